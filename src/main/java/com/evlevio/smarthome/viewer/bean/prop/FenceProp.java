package com.evlevio.smarthome.viewer.bean.prop;

import java.util.List;

/**
 * The Fence section of a motion prop: on ("1") or off, and the ids of the fence regions.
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
