/*
 * Serializable per-device information holder covering storage package details, an ability
 * description, platform, channel, serial number and a 4G flag, each with a plain getter and
 * setter. A nested StorageBean groups storage service fields as nullable Integers.
 */
package com.hk.garbelix.bean;

import com.hk.garbelix.bean.oss.HhChargePackageBean;

import java.io.Serializable;

public class AllDeviceInfoBean implements Serializable {
    /**
     * Typed as the charge package's sub-bean, not as the nested StorageBean below; setStorage and
     * getStorage use that same type.
     */
    private HhChargePackageBean.ChargeSubBean storage;
    private ViewNighDatatBean ability;
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public ViewNighDatatBean getAbility() {
        return ability;
    }

    public void setAbility(ViewNighDatatBean ability) {
        this.ability = ability;
    }

    private String chn;

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    /**
     * Boxed Integer, so it is null when never set; unboxing it into an int in that case throws
     * NullPointerException.
     */
    private Integer hide_4g;

    public Integer getHide_4g() {
        return hide_4g;
    }

    public void setHide_4g(Integer hide_4g) {
        this.hide_4g = hide_4g;
    }

    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public HhChargePackageBean.ChargeSubBean getStorage() {
        return storage;
    }

    public void setStorage(HhChargePackageBean.ChargeSubBean storage) {
        this.storage = storage;
    }

    /**
     * Static nested holder whose fields are all boxed Integers and stay null until their setter is
     * called, so check for null before unboxing any of them.
     */
    public static class StorageBean {

        private Integer status;
        private Integer packageDay;
        /**
         * serviceStart and serviceEnd are independent Integers; no ordering between them is
         * enforced here.
         */
        private Integer serviceEnd;
        private Integer serviceStart;
        private Integer serviceType;
        private Integer storageType;

        public Integer getPackageDay() {
            return packageDay;
        }

        public void setPackageDay(Integer packageDay) {
            this.packageDay = packageDay;
        }

        public Integer getServiceEnd() {
            return serviceEnd;
        }

        public void setServiceEnd(Integer serviceEnd) {
            this.serviceEnd = serviceEnd;
        }

        public Integer getServiceStart() {
            return serviceStart;
        }

        public void setServiceStart(Integer serviceStart) {
            this.serviceStart = serviceStart;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getStorageType() {
            return storageType;
        }

        public void setStorageType(Integer storageType) {
            this.storageType = storageType;
        }
    }
}
