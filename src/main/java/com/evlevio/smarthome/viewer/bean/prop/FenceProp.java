package com.evlevio.smarthome.viewer.bean.prop;

import java.util.List;

/**
 * The Fence section of the motion alarm prop: Status "1" when guarding is on, and the ids of the
 * guarded regions.
 */
public class FenceProp {

    private String Status;
    private List<Integer> FenceID;

    public String getStatus() {
        return Status;
    }

    public List<Integer> getFenceID() {
        return FenceID;
    }
}
