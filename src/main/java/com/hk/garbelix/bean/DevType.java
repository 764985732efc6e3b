/*
 * Parcelable description of one addable device type. It holds resource ids for the icon, name,
 * bind result icon and tips, along with search screen drawables, tips and button texts for a Wi-Fi
 * mode and a wired mode, plus the connect type, pre-alias, force-bind and QR-bind flags.
 * getSearchDrawable, getSearchTips and getSearchBtnText pick the Wi-Fi or wired resource from
 * addDeviceType. setConnectType couples the connect type to force binding. writeToParcel and the
 * Parcel constructor move 19 values in one fixed order that both must keep.
 */
package com.hk.garbelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hk.garbelix.R;

public class DevType implements Parcelable {
    /**
     * Values for connectType; WIRE is the only one that setConnectType reacts to.
     */
    public static final int DEV_CONNECT_TYPE_WIFI = 0;
    public static final int DEV_CONNECT_TYPE_WIRE = 1;
    public static final int DEV_CONNECT_TYPE_QR = 2;
    public static final int DEV_CONNECT_TYPE_4G = 3;
    private int deviceType; // 设备类型
    /**
     * Public and mutable, defaulting to a string resource id; setBindResultTips changes it in
     * chained style, and it travels in the parcel.
     */
    public int bindResultTips = R.string.PLEASE_WAIT_2;
    private int iconRes;
    private int devnameRes;
    private int typeId;
    /**
     * Neither constructor sets this; only setConnectType or the parcel changes it from the Wi-Fi
     * default.
     */
    private int connectType = DEV_CONNECT_TYPE_WIFI;      //连接类型：wifi连接，wired线连接
    private String preAlias;
    private int bindResultIcon;
    /**
     * Starts true and is cleared by setConnectType(DEV_CONNECT_TYPE_WIRE); switching later to
     * another type does not set it again.
     */
    private boolean isSupportForceBind = true;  //是否支持强制绑定
    private int preDevNameRes;

    private int searchDrawableOfWifiMode;
    private int searchTipsOfWifiMode;
    private int searchBtnTextOfWifiMode;

    private int searchDrawableOfWiredMode;
    private int searchTipsOfWiredMode;
    private int searchBtnTextOfWiredMode;
    private boolean mQRBind = false; //是否是二维码绑定

    private int deviceTyepRes;
    /**
     * Drives the Wi-Fi or wired choice in the getSearch methods: 1, 3 and 4 select Wi-Fi
     * resources, and any other value, including the default 0, selects wired ones.
     */
    private int addDeviceType;  //添加设备的连接类型
    public int getDeviceType() {
        return deviceType;
    }

    public int getAddDeviceType() {
        return addDeviceType;
    }

    public void setAddDeviceType(int addDeviceType) {
        this.addDeviceType = addDeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    /**
     * Fills only the Wi-Fi search resources; the wired resources, addDeviceType and deviceType
     * stay 0, so the getSearch methods return the wired value 0 unless addDeviceType is set later.
     */
    public DevType(int i_res, int n_res, int earnNRes, int bindResultIcon, int wifiModeDrawable, int wifiModeTips, int wifiModeBtnTxt, int typeId,int dev_type_res) {
        this.typeId = typeId;
        this.iconRes = i_res;
        this.devnameRes = n_res;
        this.preDevNameRes = earnNRes;
        this.bindResultIcon = bindResultIcon;

        this.searchDrawableOfWifiMode = wifiModeDrawable;
        this.searchTipsOfWifiMode = wifiModeTips;
        this.searchBtnTextOfWifiMode = wifiModeBtnTxt;
        this.deviceTyepRes=dev_type_res;
    }

    /**
     * Delegates to the shorter constructor first, then adds the wired resources, addDeviceType and
     * deviceType; the wired arguments come as tips, button text, drawable, unlike the Wi-Fi ones,
     * which start with the drawable.
     */
    public DevType(int i_res, int n_res, int earnNRes, int bindResultIcon, int wifiModeDrawable, int wifiModeTips, int wifiModeBtnTxt, int wiredModeTips, int wiredModeBtnTxt, int wiredModeDrawable, int typeId,int dev_type_res, int addDeviceType, int deviceType) {
        this(i_res, n_res, earnNRes, bindResultIcon, wifiModeDrawable, wifiModeTips, wifiModeBtnTxt, typeId,dev_type_res);
        this.searchDrawableOfWiredMode = wiredModeDrawable;
        this.searchTipsOfWiredMode = wiredModeTips;
        this.searchBtnTextOfWiredMode = wiredModeBtnTxt;
        this.addDeviceType = addDeviceType;
        this.deviceType = deviceType;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Setter for typeId despite its shorter name.
     */
    public void setId(int typeId) {
        this.typeId = typeId;
    }

    public int getConnectType() {
        return connectType;
    }

    /**
     * Passing DEV_CONNECT_TYPE_WIRE also turns force binding off; for example, setConnectType(1)
     * leaves isSupportForceBind false, and a later setConnectType(0) keeps it false.
     */
    public void setConnectType(int type) {
        this.connectType = type;
        if (connectType == DEV_CONNECT_TYPE_WIRE) {
            setSupportForceBind(false);
        }
    }

    /**
     * Returns this so the call can be chained after a constructor.
     */
    public DevType setBindResultTips(int bindResultTips) {
        this.bindResultTips = bindResultTips;
        return this;
    }

    /**
     * Reads the 19 values in exactly the order writeToParcel writes them; each boolean comes back
     * from one byte, with nonzero meaning true. Adding a field means adding it at the same
     * position in both methods.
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
        deviceTyepRes=in.readInt();
        addDeviceType=in.readInt();
        deviceType = in.readInt();

    }

    public String getPreAlias() {
        return preAlias;
    }

    public void setPreAlias(String preAlias) {
        this.preAlias = preAlias;
    }

    public void setQRBind(boolean qrBind) {
        this.mQRBind = qrBind;
    }

    public boolean isQRBind() {
        return mQRBind;
    }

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
     * With addDeviceType 1, 3 or 4 this returns searchDrawableOfWifiMode; with 2, for example, it
     * returns searchDrawableOfWiredMode. The choice ignores connectType.
     */
    public int getSearchDrawable() {
        return addDeviceType==3||addDeviceType==4||addDeviceType==1?searchDrawableOfWifiMode:searchDrawableOfWiredMode;  //根据设备来判断设备是好要走有线还是无线的绑定流程

    }

    /**
     * Same addDeviceType rule as getSearchDrawable, applied to the tips.
     */
    public int getSearchTips() {
        return addDeviceType==3||addDeviceType==4||addDeviceType==1?searchTipsOfWifiMode:searchTipsOfWiredMode;

    }

    /**
     * Same rule again for the button text.
     */
    public int getSearchBtnText() {
        return addDeviceType==3||addDeviceType==4||addDeviceType==1?searchBtnTextOfWifiMode:searchBtnTextOfWiredMode;

    }

    /**
     * The only setter among the six search resources; the rest are fixed by the constructors or
     * the parcel.
     */
    public void setSearchDrawableOfWiredMode(int searchDrawableOfWiredMode) {
        this.searchDrawableOfWiredMode = searchDrawableOfWiredMode;
    }

    /**
     * Leaves out deviceTyepRes, addDeviceType and deviceType.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; each boolean goes out as a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeInt(addDeviceType);
        dest.writeInt(deviceType);
    }
}
