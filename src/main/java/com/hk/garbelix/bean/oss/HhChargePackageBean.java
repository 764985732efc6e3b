/*
 * Adds one data field, a ChargeSubBean, to what HhHttpBase already holds. ChargeSubBean stores a
 * service package record: id, name and type, start and end as long values, status, storageType,
 * packageDay, sn, viewTime and an auto flag. Every value is stored and returned unchanged.
 */
package com.hk.garbelix.bean.oss;

import com.hk.garbelix.bean.wb.HhHttpBase;

import java.io.Serializable;

public class HhChargePackageBean extends HhHttpBase{
    /**
     * Null until setData is called. The getter returns the same ChargeSubBean reference.
     */
    private ChargeSubBean data;

    public void setData(ChargeSubBean data) {
        this.data = data;
    }

    public ChargeSubBean getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing HhChargePackageBean and,
     * from outside, can only be created through one, as in outer.new ChargeSubBean(). Java
     * serialization of a ChargeSubBean also tries to write that enclosing instance.
     */
    public class ChargeSubBean implements Serializable{

        /**
         * Defaults to false. Its setter is named setAuto and assigns without "this." because the
         * parameter name auto differs from the field.
         */
        private boolean isAuto;
        private int packageDay;
        /**
         * serviceStart and serviceEnd are long values, while the other numbers are int. No unit or
         * range is enforced here.
         */
        private long serviceEnd;
        private int serviceId;
        private String serviceName;
        private long serviceStart;
        private int serviceType;
        private String sn;
        private int status;
        private int storageType;
        /**
         * Kept as a string, unlike the long start and end values, so no arithmetic or ordering is
         * done on it in this class.
         */
        private String viewTime;

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public String getViewTime() {
            return viewTime;
        }

        public int getPackageDay() {
            return packageDay;
        }

        public void setPackageDay(int packageDay) {
            this.packageDay = packageDay;
        }

        public void setStorageType(int storageType) {
            this.storageType = storageType;
        }

        public int getStorageType() {
            return storageType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setAuto(boolean auto) {
            isAuto = auto;
        }

        public void setServiceEnd(long serviceEnd) {
            this.serviceEnd = serviceEnd;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceStart(long serviceStart) {
            this.serviceStart = serviceStart;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getSn() {
            return sn;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getServiceType() {
            return serviceType;
        }

        public long getServiceEnd() {
            return serviceEnd;
        }

        public long getServiceStart() {
            return serviceStart;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
