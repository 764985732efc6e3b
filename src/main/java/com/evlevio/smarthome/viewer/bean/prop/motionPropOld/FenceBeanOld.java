/*
 * Serializable holder for a fence's region list, exclusivity flag and status, with all values kept
 * and returned as unparsed objects or text.
 */
package com.evlevio.smarthome.viewer.bean.prop.motionPropOld;

import java.io.Serializable;
import java.util.List;

public class FenceBeanOld implements Serializable {
    /**
     * Despite the ID name, this is a Regions wrapper holding a list of integers.
     */
    private Regions FenceID;
    private String OnlyFlag;
    private String Status;

    public Regions getFenceID() {
        return FenceID;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public String getStatus() {
        return Status;
    }

    public void setFenceID(Regions fenceID) {
        FenceID = fenceID;
    }

    public void setOnlyFlag(String onlyFlag) {
        OnlyFlag = onlyFlag;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Regions is a non-static inner class, so it carries a reference to its enclosing
     * FenceBeanOld, and serializing it also serializes that outer instance.
     */
    class Regions implements Serializable {
        private List<Integer> Regions;

        public List<Integer> getRegions() {
            return Regions;
        }

        public void setRegions(List<Integer> regions) {
            this.Regions = regions;
        }
    }
}
