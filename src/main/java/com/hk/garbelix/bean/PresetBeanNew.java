package com.hk.garbelix.bean;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;

/**
 * A preset as a row of the cruise track editor. type tells the row kind: 0 an empty cell, 1 a
 * preset on the track, 2 the title row between the two groups, 4 a preset not on the track.
 */
public class PresetBeanNew extends PresetBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
