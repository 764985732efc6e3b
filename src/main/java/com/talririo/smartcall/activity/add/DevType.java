/*
 * Describes one device type that can be added: its list icon and name resources, its type id and
 * connect type, and the search screen's image, tip and button text for a Wi-Fi mode and a wired
 * mode. The object is passed between screens as a Parcelable. The connect type decides which
 * resource set the search getters return, and setting it to wired turns off force binding. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.talririo.smartcall.activity.add;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hk.hiseex.R;

public class DevType implements Parcelable {

    /**
     * Connect type codes. WIFI and QR select the Wi-Fi resource set; WIRE, 4G and any other value
     * select the wired set.
     */
    public static final int DEV_CONNECT_TYPE_WIFI = 0;
    public static final int DEV_CONNECT_TYPE_WIRE = 1;
    public static final int DEV_CONNECT_TYPE_QR = 2;
    public static final int DEV_CONNECT_TYPE_4G = 3;
    /**
     * Rebuilds instances from a Parcel for the Parcelable contract; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<DevType> CREATOR = new Creator<DevType>() {
        @Override
        public DevType createFromParcel(Parcel in) {
            return new DevType(in);
        }

        @Override
        public DevType[] newArray(int size) {
            return new DevType[size];
        }
    };
    /**
     * Public, and holds PLEASE_WAIT_2 until setBindResultTips replaces it. It is parcelled, so a
     * custom value survives the move to the next screen.
     */
    @StringRes
    public int bindResultTips = R.string.PLEASE_WAIT_2;
    @DrawableRes
    private int iconRes;
    @DrawableRes
    private int searchDrawableOfWifiMode;
    @StringRes
    private int searchTipsOfWifiMode;
    @StringRes
    private int searchBtnTextOfWifiMode;
    @DrawableRes
    private int searchDrawableOfWiredMode;
    @StringRes
    private int searchTipsOfWiredMode;
    @StringRes
    private int searchBtnTextOfWiredMode;
    @StringRes
    private int devnameRes;
    /**
     * Device type id that the series classes compare against their multi-way binding lists; setId
     * can change it after construction.
     */
    private int typeId;
    /**
     * Starts as Wi-Fi, so the search getters return Wi-Fi resources until setConnectType is
     * called.
     */
    private int connectType = DEV_CONNECT_TYPE_WIFI;
    private String preAlias;
    private int bindResultIcon;
    /**
     * True by default. setConnectType clears it for wired mode, and only setSupportForceBind sets
     * it back.
     */
    private boolean isSupportForceBind = true;
    private int preDevNameRes;
    private int deviceTyepRes;
    private boolean mQRBind = false;

    /**
     * Wi-Fi-only constructor. The three wired-mode resource fields stay 0, so with a wired or 4G
     * connect type the search getters return 0.
     */
    public DevType(@DrawableRes int iconRes, @StringRes int devnameRes, @StringRes int preDevNameRes,
                   @DrawableRes int bindResultIcon, @DrawableRes int searchDrawableOfWifiMode, @StringRes int searchTipsOfWifiMode,
                   @StringRes int searchBtnTextOfWifiMode, int typeId, int deviceTyepRes) {
        this.typeId = typeId;
        this.iconRes = iconRes;
        this.devnameRes = devnameRes;
        this.preDevNameRes = preDevNameRes;
        this.bindResultIcon = bindResultIcon;
        this.searchDrawableOfWifiMode = searchDrawableOfWifiMode;
        this.searchTipsOfWifiMode = searchTipsOfWifiMode;
        this.searchBtnTextOfWifiMode = searchBtnTextOfWifiMode;
        this.deviceTyepRes = deviceTyepRes;
    }

    /**
     * wifi mode param and wire mode param
     */
    public DevType(@DrawableRes int iconRes, @StringRes int devnameRes, @StringRes int preDevNameRes, @DrawableRes int bindResultIcon,
                   int searchDrawableOfWifiMode, int searchTipsOfWifiMode, int searchBtnTextOfWifiMode,
                   int searchDrawableOfWiredMode, int searchTipsOfWiredMode, int searchBtnTextOfWiredMode, int typeId, int deviceTyepRes) {
        // Delegates the shared fields first, then adds the wired-mode resources that the shorter
        // constructor leaves at 0.
        this(iconRes, devnameRes, preDevNameRes, bindResultIcon, searchDrawableOfWifiMode, searchTipsOfWifiMode, searchBtnTextOfWifiMode, typeId, deviceTyepRes);
        this.searchDrawableOfWiredMode = searchDrawableOfWiredMode;
        this.searchTipsOfWiredMode = searchTipsOfWiredMode;
        this.searchBtnTextOfWiredMode = searchBtnTextOfWiredMode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later value.
     */
    protected DevType(Parcel in) {
        iconRes = in.readInt();
        devnameRes = in.readInt();
        typeId = in.readInt();
        connectType = in.readInt();
        preAlias = in.readString();
        bindResultIcon = in.readInt();
        isSupportForceBind = in.readByte() != 0;
        preDevNameRes = in.readInt();
        searchDrawableOfWifiMode = in.readInt();
        searchTipsOfWifiMode = in.readInt();
        searchBtnTextOfWifiMode = in.readInt();
        searchDrawableOfWiredMode = in.readInt();
        searchTipsOfWiredMode = in.readInt();
        searchBtnTextOfWiredMode = in.readInt();
        mQRBind = in.readByte() != 0;
        bindResultTips = in.readInt();
        deviceTyepRes = in.readInt();
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getDevnameRes() {
        return devnameRes;
    }

    public int getDeviceTyepRes() {
        return deviceTyepRes;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Replaces the type id, which changes the page that the series getNextPage methods choose.
     */
    public void setId(int id) {
        this.typeId = id;
    }

    public int getConnectType() {
        return connectType;
    }

    /**
     * Switching from wired to another type later leaves force binding off; a later
     * setSupportForceBind(true) call is the only way back.
     */
    public void setConnectType(int connectType) {
        this.connectType = connectType;
        //有线模式不允许强绑
        if (connectType == DEV_CONNECT_TYPE_WIRE) {
            setSupportForceBind(false);
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public DevType setBindResultTips(@StringRes int bindResultTips) {
        this.bindResultTips = bindResultTips;
        return this;
    }

    public String getPreAlias() {
        return preAlias;
    }

    public void setPreAlias(String preAlias) {
        this.preAlias = preAlias;
    }

    public void setQRBind(boolean bind) {
        this.mQRBind = bind;
    }

    public boolean isQRBind() {
        return mQRBind;
    }

    public boolean isSupportForceBind() {
        return isSupportForceBind;
    }

    public void setSupportForceBind(boolean supportForceBind) {
        isSupportForceBind = supportForceBind;
    }

    public int getPreDevNameRes() {
        return preDevNameRes;
    }

    public void setPreDevNameRes(int preDevNameRes) {
        this.preDevNameRes = preDevNameRes;
    }

    public int getBindResultIcon() {
        return bindResultIcon;
    }

    public void setBindResultIcon(int bindResultIcon) {
        this.bindResultIcon = bindResultIcon;
    }

    /**
     * For example, connectType DEV_CONNECT_TYPE_QR (2) returns searchDrawableOfWifiMode, while
     * DEV_CONNECT_TYPE_4G (3) returns searchDrawableOfWiredMode. The two getters below follow the
     * same rule.
     */
    public int getSearchDrawable() {
        return (connectType == DEV_CONNECT_TYPE_WIFI || connectType == DEV_CONNECT_TYPE_QR) ? searchDrawableOfWifiMode : searchDrawableOfWiredMode;
    }

    public int getSearchTips() {
        return (connectType == DEV_CONNECT_TYPE_WIFI || connectType == DEV_CONNECT_TYPE_QR) ? searchTipsOfWifiMode : searchTipsOfWiredMode;
    }

    public int getSearchBtnText() {
        return (connectType == DEV_CONNECT_TYPE_WIFI || connectType == DEV_CONNECT_TYPE_QR) ? searchBtnTextOfWifiMode : searchBtnTextOfWiredMode;
    }

    /**
     * Only the wired drawable has a setter; the wired tips and button text can be set only through
     * the twelve-argument constructor or a Parcel.
     */
    public void setSearchDrawableOfWiredMode(int searchDrawableOfWiredMode) {
        this.searchDrawableOfWiredMode = searchDrawableOfWiredMode;
    }

    @Override
    public String toString() {
        return "DevType{" +
                "iconRes=" + iconRes +
                ", devnameRes=" + devnameRes +
                ", typeId=" + typeId +
                ", connectType=" + connectType +
                ", preAlias='" + preAlias + '\'' +
                ", bindResultIcon=" + bindResultIcon +
                ", bindResultTips=" + bindResultTips +
                ", isSupportForceBind=" + isSupportForceBind +
                ", preDevNameRes=" + preDevNameRes +
                ", searchDrawableOfWifiMode=" + searchDrawableOfWifiMode +
                ", searchTipsOfWifiMode=" + searchTipsOfWifiMode +
                ", searchBtnTextOfWifiMode=" + searchBtnTextOfWifiMode +
                ", searchDrawableOfWiredMode=" + searchDrawableOfWiredMode +
                ", searchTipsOfWiredMode=" + searchTipsOfWiredMode +
                ", searchBtnTextOfWiredMode=" + searchBtnTextOfWiredMode +
                ", mQRBind=" + mQRBind +
                '}';
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 or 0, and preAlias as a string that may be null;
        // keep this order in step with the Parcel constructor.
        dest.writeInt(iconRes);
        dest.writeInt(devnameRes);
        dest.writeInt(typeId);
        dest.writeInt(connectType);
        dest.writeString(preAlias);
        dest.writeInt(bindResultIcon);
        dest.writeByte((byte) (isSupportForceBind ? 1 : 0));
        dest.writeInt(preDevNameRes);
        dest.writeInt(searchDrawableOfWifiMode);
        dest.writeInt(searchTipsOfWifiMode);
        dest.writeInt(searchBtnTextOfWifiMode);
        dest.writeInt(searchDrawableOfWiredMode);
        dest.writeInt(searchTipsOfWiredMode);
        dest.writeInt(searchBtnTextOfWiredMode);
        dest.writeByte((byte) (mQRBind ? 1 : 0));
        dest.writeInt(bindResultTips);
        dest.writeInt(deviceTyepRes);
    }
}
