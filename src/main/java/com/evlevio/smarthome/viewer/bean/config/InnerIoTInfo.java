/*
 * Answers which built-in IoT modules a device has, from the list of InnerIoTBeans it holds. Every
 * support check calls getInnerIotBean with one AIIoTTypeEnum value and reports whether a bean of
 * that type was found. isSupportCloud combines two of those checks. Nothing is cached, so setting
 * a new list changes every answer at once.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import java.util.List;

/**
 * The built-in IoT modules of a device; each support flag tells whether the module is there.
 */
public class InnerIoTInfo {

    private List<InnerIoTBean> ioTList;

    public List<InnerIoTBean> getIoTList() {
        return ioTList;
    }

    public void setIoTList(List<InnerIoTBean> ioTList) {
        this.ioTList = ioTList;
    }

    /**
     * A linear scan that returns the first bean whose type is the same enum constant; a null list
     * or no match gives null. Elements must be non-null, since getIoTType is called on each one.
     */
    public InnerIoTBean getInnerIotBean(AIIoTTypeEnum type) {
        if (ioTList != null) {
            for (InnerIoTBean bean : ioTList) {
                if (bean.getIoTType() == type) {
                    return bean;
                }
            }
        }
        return null;
    }

    public boolean isSupportBuzzer() {
        return getInnerIotBean(AIIoTTypeEnum.BUZZER) != null;
    }

    public boolean isSupportPtz() {
        return getInnerIotBean(AIIoTTypeEnum.PTZ) != null;
    }

    public boolean isSupportRecord() {
        return getInnerIotBean(AIIoTTypeEnum.RECORD) != null;
    }

    public boolean isSupportCloudRecord() {
        return getInnerIotBean(AIIoTTypeEnum.CLOUD_RECORD) != null;
    }

    public boolean isSupportCloudSnap() {
        return getInnerIotBean(AIIoTTypeEnum.CLOUD_SNAP) != null;
    }

    /** A cloud module of either kind (cloud recording or cloud snapshots). */
    public boolean isSupportCloud() {
        // For example, a list holding only a CLOUD_SNAP bean gives true here and false from
        // isSupportCloudRecord.
        return isSupportCloudRecord() || isSupportCloudSnap();
    }

    /** A status lamp on the device. */
    public boolean isSupportStatusLamp() {
        return getInnerIotBean(AIIoTTypeEnum.INNER_STATE_LAMP) != null;
    }

    public boolean isSupportSnapJpg() {
        return getInnerIotBean(AIIoTTypeEnum.SNAP_SHORT) != null;
    }

    public boolean isSupportEvent() {
        return getInnerIotBean(AIIoTTypeEnum.EVENT) != null;
    }

    public boolean isSupportWhiteLamp() {
        return getInnerIotBean(AIIoTTypeEnum.INNER_LAMP) != null;
    }
}
