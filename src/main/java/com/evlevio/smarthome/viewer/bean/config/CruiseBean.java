/*
 * Holds one PTZ cruise: its id, name, settings, the presets it visits and the outputs tied to it.
 * The visited points are CruisePointBeans, each naming a preset and a stay time. The actions are
 * OutputBeans. Both lists are stored and returned by reference and stay null until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import java.util.List;

/**
 * A PTZ cruise over presets.
 */
public class CruiseBean {

    private int cruiseId;
    private String name;
    /**
     * An int here, while ChargePackageBean, InnerIoTBean and NetworkBean hold openFlag as a
     * boolean.
     */
    private int openFlag;
    private int cruiseType;
    private int autohome;
    private int speed;
    /**
     * Nothing here sorts the points or checks that their preset ids exist.
     */
    private List<CruisePointBean> cruisePointList;
    private List<OutputBean> cruiseActionList;

    public int getCruiseId() {
        return cruiseId;
    }

    public void setCruiseId(int cruiseId) {
        this.cruiseId = cruiseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getCruiseType() {
        return cruiseType;
    }

    public void setCruiseType(int cruiseType) {
        this.cruiseType = cruiseType;
    }

    public int getAutohome() {
        return autohome;
    }

    public void setAutohome(int autohome) {
        this.autohome = autohome;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public List<CruisePointBean> getCruisePointList() {
        return cruisePointList;
    }

    public void setCruisePointList(List<CruisePointBean> cruisePointList) {
        this.cruisePointList = cruisePointList;
    }

    public List<OutputBean> getCruiseActionList() {
        return cruiseActionList;
    }

    public void setCruiseActionList(List<OutputBean> cruiseActionList) {
        this.cruiseActionList = cruiseActionList;
    }

}
