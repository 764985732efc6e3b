/*
 * Holds a SIM slot number and two card identifiers as plain fields.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A SIM card of a device.
 */
public class SimBean {

    private int simSlotId;
    private String iCcid;
    private String iMsi;

    public int getSimSlotId() {
        return simSlotId;
    }

    public void setSimSlotId(int simSlotId) {
        this.simSlotId = simSlotId;
    }

    /**
     * The getter and setter names keep the lowercase i after get and set, following the field
     * names.
     */
    public String getiCcid() {
        return iCcid;
    }

    public void setiCcid(String iCcid) {
        this.iCcid = iCcid;
    }

    public String getiMsi() {
        return iMsi;
    }

    public void setiMsi(String iMsi) {
        this.iMsi = iMsi;
    }

}
