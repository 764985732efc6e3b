/*
 * Models a charge response: three int flags, an error code and an imei, plus a ReaultChargeBean
 * result that holds usage, package and expiry fields and a list of ServiceInfosBean records. A
 * Gson SerializedName annotation binds the JSON key package to packageName. Calling toString on
 * the outer bean chains through result and the service list, so one call prints the whole tree.
 * Both nested classes are non-static inner classes, so building one in code needs an enclosing
 * NewChargeBean, and Java serialization of a nested bean also writes its enclosing bean.
 */
package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewChargeBean implements Serializable {

    /**
     * BuyFlag, PendFlag and PlatCard start with a capital letter, so under Gson's default field
     * naming the JSON keys must match that exact case. A key such as buyFlag would leave the field
     * at 0.
     */
    private int BuyFlag;
    private int PendFlag;
    private int PlatCard;
    /**
     * Unset int fields read 0, so an error of 0 cannot be told apart from a missing one.
     */
    private int error;
    private String imei;
    /**
     * Null until it is set or parsed; toString then prints result=null, and callers that
     * dereference getResult() must check for null first.
     */
    private ReaultChargeBean result;

    /**
     * Setters assign the fields directly, with no range or value checks.
     */
    public void setBuyFlag(int buyFlag) {
        BuyFlag = buyFlag;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPendFlag(int pendFlag) {
        PendFlag = pendFlag;
    }

    public void setPlatCard(int platCard) {
        PlatCard = platCard;
    }

    public void setResult(ReaultChargeBean result) {
        this.result = result;
    }

    public int getBuyFlag() {
        return BuyFlag;
    }

    public int getError() {
        return error;
    }

    public int getPendFlag() {
        return PendFlag;
    }

    public ReaultChargeBean getResult() {
        return result;
    }

    public int getPlatCard() {
        return PlatCard;
    }

    public String getImei() {
        return imei;
    }

    @Override
    public String toString() {
        // The concatenation calls result.toString(), which in turn prints serviceInfos through
        // List.toString and each element's toString.
        return "NewChargeBean{" +
                "BuyFlag=" + BuyFlag +
                ", PendFlag=" + PendFlag +
                ", PlatCard=" + PlatCard +
                ", error=" + error +
                ", imei='" + imei + '\'' +
                ", result=" + result +
                '}';
    }

    public class ReaultChargeBean implements Serializable {
        /**
         * The usage amounts are doubles that default to 0.0 when absent. total_surplus_usage is
         * the only String among them, so combining it with the others needs parsing first.
         */
        private double amount_usage;
        private String auth;
        private String expire_date;
        private String first_active;
        private String iccid;
        private double month_usage;
        /**
         * package is a Java keyword and cannot name a field, so the annotation binds the JSON key
         * package to packageName.
         */
        @SerializedName("package")
        private String packageName;
        private String packagesn;
        private int status;
        private int surplus_period;
        private double surplus_usage;
        private String total_surplus_usage;
        private double total_usage;
        /**
         * Null, not an empty list, when it was never set; iterate only after a null check.
         */
        private List<ServiceInfosBean> serviceInfos;

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAmount_usage(double amount_usage) {
            this.amount_usage = amount_usage;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setExpire_date(String expire_date) {
            this.expire_date = expire_date;
        }

        public void setFirst_active(String first_active) {
            this.first_active = first_active;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setMonth_usage(double month_usage) {
            this.month_usage = month_usage;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackagesn(String packagesn) {
            this.packagesn = packagesn;
        }

        public void setServiceInfos(List<ServiceInfosBean> serviceInfos) {
            this.serviceInfos = serviceInfos;
        }

        public void setSurplus_period(int surplus_period) {
            this.surplus_period = surplus_period;
        }

        public void setSurplus_usage(double surplus_usage) {
            this.surplus_usage = surplus_usage;
        }

        public void setTotal_surplus_usage(String total_surplus_usage) {
            this.total_surplus_usage = total_surplus_usage;
        }

        public void setTotal_usage(double total_usage) {
            this.total_usage = total_usage;
        }

        public int getStatus() {
            return status;
        }

        public double getAmount_usage() {
            return amount_usage;
        }

        public double getMonth_usage() {
            return month_usage;
        }

        public double getSurplus_usage() {
            return surplus_usage;
        }

        public double getTotal_usage() {
            return total_usage;
        }

        public int getSurplus_period() {
            return surplus_period;
        }

        public List<ServiceInfosBean> getServiceInfos() {
            return serviceInfos;
        }

        public String getAuth() {
            return auth;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getFirst_active() {
            return first_active;
        }

        public String getIccid() {
            return iccid;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagesn() {
            return packagesn;
        }

        public String getTotal_surplus_usage() {
            return total_surplus_usage;
        }

        /**
         * Prints every field in declaration order and quotes the String ones. A null serviceInfos
         * prints as null, and a filled one expands through ServiceInfosBean.toString.
         */
        @Override
        public String toString() {
            return "ReaultChargeBean{" +
                    "amount_usage=" + amount_usage +
                    ", auth='" + auth + '\'' +
                    ", expire_date='" + expire_date + '\'' +
                    ", first_active='" + first_active + '\'' +
                    ", iccid='" + iccid + '\'' +
                    ", month_usage=" + month_usage +
                    ", packageName='" + packageName + '\'' +
                    ", packagesn='" + packagesn + '\'' +
                    ", status=" + status +
                    ", surplus_period=" + surplus_period +
                    ", surplus_usage=" + surplus_usage +
                    ", total_surplus_usage='" + total_surplus_usage + '\'' +
                    ", total_usage=" + total_usage +
                    ", serviceInfos=" + serviceInfos +
                    '}';
        }
    }

    /**
     * Holds one entry of the serviceInfos list. Like ReaultChargeBean, it keeps a hidden reference
     * to its enclosing NewChargeBean.
     */
    public class ServiceInfosBean implements Serializable {


        /**
         * The service times are raw Strings, with no parsing or format check.
         */
        private String serviceCreateTime;
        private String serviceEndTime;
        private String serviceName;
        private String serviceStartTime;
        /**
         * serviceStatus, total and used default to 0 and 0.0 when absent, which cannot be told
         * apart from real zeros.
         */
        private int serviceStatus;
        private double total;
        private double used;

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceCreateTime(String serviceCreateTime) {
            this.serviceCreateTime = serviceCreateTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setServiceStatus(int serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setUsed(double used) {
            this.used = used;
        }

        public String getServiceCreateTime() {
            return serviceCreateTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public double getTotal() {
            return total;
        }

        public double getUsed() {
            return used;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        /**
         * ReaultChargeBean.toString reaches this through the list's own toString, so each entry
         * appears inside the serviceInfos brackets.
         */
        @Override
        public String toString() {
            return "ServiceInfosBean{" +
                    "serviceCreateTime='" + serviceCreateTime + '\'' +
                    ", serviceEndTime='" + serviceEndTime + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceStartTime='" + serviceStartTime + '\'' +
                    ", serviceStatus=" + serviceStatus +
                    ", total=" + total +
                    ", used=" + used +
                    '}';
        }
    }
}
