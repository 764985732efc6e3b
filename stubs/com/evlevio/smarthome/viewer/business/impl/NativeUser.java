// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. Account
// and cloud requests, answered by the in-process stand-in (NativeCloud): each request returns its id
// and the answer comes later through NativeInternal; ErrorEnum.ERR means the link is not ready yet.
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class NativeUser {

    private static final NativeUser INSTANCE = new NativeUser();
    private final NativeCloud cloud = NativeCloud.get();
    private final NativeInternal hub = NativeInternal.getInstance();
    private int language;

    public static NativeUser getInstance() {
        return INSTANCE;
    }

    public static NativeUser a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    public void SetLocalLanguage(int languageType) {
        language = languageType;
    }

    public void setCountryCode(String countryCode) {
    }

    public void cancelRequest(int requestId) {
        hub.removeCallback(requestId);
    }

    /** Sends the result code of an account step: success, or the error as is. */
    private int answer(int code) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        if (code == ErrorEnum.SUCCESS.intValue()) {
            hub.reply(id, "onSuccess");
        } else {
            hub.replyError(id, code);
        }
        return id;
    }

    private int loggedIn(String method, Object... values) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        if (cloud.current == null) {
            hub.replyError(id, ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        } else {
            hub.reply(id, method, values);
        }
        return id;
    }

    public int getVerifyCodeByEmail(String email, int verifyCodeType) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        cloud.issueCode(email);
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    public int getVerifyCodeByMobile(String mobile, int verifyCodeType, int verifyCodePlat) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        cloud.issueCode(mobile);
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    // The app hands the password before the code (RegisterByPhoneActivity, ForgetPwdActivity), and the SDK passes them on in that order.
    public int registerByEmail(String email, String password, String verifyCode, int verifyCodeType) {
        return cloud.linkReady() ? answer(cloud.register(email, verifyCode, password)) : ErrorEnum.ERR.intValue();
    }

    public int registerByMobile(String mobile, String password, String verifyCode, int verifyCodePlat) {
        return cloud.linkReady() ? answer(cloud.register(mobile, verifyCode, password)) : ErrorEnum.ERR.intValue();
    }

    public int loginByEmail(String email, String password) {
        return login(email, password);
    }

    public int loginByMobile(String mobile, String password) {
        return login(mobile, password);
    }

    private int login(String account, String password) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        int code = cloud.login(account, password);
        if (code == ErrorEnum.SUCCESS.intValue()) {
            hub.reply(id, "onSuccess", cloud.current.userId, 7 * 24 * 3600, "");
        } else {
            hub.replyError(id, code);
        }
        return id;
    }

    /** Third-party sign-in needs the provider's server, which is not here: it is refused. */
    public int loginByThirdParty(int accountType, String userId, String accessToken) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public int bindAccountEx(int accountType, String token, String userId, int verifyCodePlat, int flag) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public void logout() {
        cloud.logout();
    }

    public String getUsrToken() {
        return cloud.token;
    }

    public String getUsrId() {
        return cloud.current == null ? "" : cloud.current.userId;
    }

    public int resetPasswordByEmail(String email, String newPassword, String verifyCode) {
        return cloud.linkReady() ? answer(cloud.resetPassword(email, verifyCode, newPassword)) : ErrorEnum.ERR.intValue();
    }

    public int resetPasswordByMobile(String mobile, String newPassword, String verifyCode, int verifyCodePlat) {
        return cloud.linkReady() ? answer(cloud.resetPassword(mobile, verifyCode, newPassword)) : ErrorEnum.ERR.intValue();
    }

    public int bindEmail(String email, String verifyCode) {
        return bindAccount(email, verifyCode);
    }

    public int bindMobile(String mobile, String verifyCode, int verifyCodePlat) {
        return bindAccount(mobile, verifyCode);
    }

    private int bindAccount(String account, String verifyCode) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        if (cloud.current == null) {
            return answer(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (!cloud.checkCode(account, verifyCode)) {
            return answer(ErrorEnum.ERR_VERIFY_CODE.intValue());
        }
        if (account.contains("@")) {
            cloud.current.card.setEmail(account);
        } else {
            cloud.current.card.setMobile(account);
        }
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    public int getUserIdByEmail(String email) {
        return userIdOf(email);
    }

    public int getUserIdByMobile(String mobile) {
        return userIdOf(mobile);
    }

    private int userIdOf(String account) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        NativeCloud.Account a = cloud.accounts.get(account);
        if (a == null) {
            hub.replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
        } else {
            hub.reply(id, "onSuccess", a.userId);
        }
        return id;
    }

    /** Refused while a group of the user still holds a device (the SDK checks it first too). */
    public int deleteAccount() {
        if (cloud.current == null) {
            return answer(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        for (GroupBean g : cloud.myGroups()) {
            if (!g.getDeviceList().isEmpty()) {
                return answer(ErrorEnum.DEVICE_NOT_REMOVE.intValue());
            }
        }
        cloud.accounts.remove(cloud.current.account);
        cloud.logout();
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    public UserBean getOwnerAccountInfo() {
        UserBean bean = new UserBean();
        if (cloud.current != null) {
            bean.setUserId(cloud.current.userId);
            bean.setEmail(cloud.current.card.getEmail());
            bean.setMobile(cloud.current.card.getMobile());
            bean.setUserToken(cloud.token);
        }
        return bean;
    }

    public UserVCardBean getOwnerVCardInfo() {
        return cloud.current == null ? new UserVCardBean() : cloud.current.card;
    }

    public void setOwnerVCardInfo(UserVCardBean card) {
        if (cloud.current != null && card != null) {
            if (card.getNickName() != null) {
                cloud.current.card.setNickName(card.getNickName());
            }
            if (card.getHeadIcon() != null) {
                cloud.current.card.setHeadIcon(card.getHeadIcon());
            }
        }
    }

    /** Card of another user, by mail, phone or user id. */
    public UserVCardBean getShareUserVCardInfo(String key) {
        for (NativeCloud.Account a : cloud.accounts.values()) {
            if (a.account.equals(key) || a.userId.equals(key)) {
                return a.card;
            }
        }
        return new UserVCardBean();
    }

    public int refreshUserVCardInfo(String key) {
        return loggedIn("onGetUserVcardInfo", getShareUserVCardInfo(key));
    }

    public int refreshDevicesStatus() {
        if (cloud.current != null) {
            for (NativeCloud.Device d : cloud.myDevices()) {
                hub.setDeviceStatus(d.groupId, d.info.getDeviceId(), d.status);
            }
        }
        return loggedIn("onSuccess");
    }

    /**
     * A bind code for the group with this token; a camera that connects with it is bound to the
     * group (see NativeClient's activators).
     */
    public int getBindCode(String groupToken) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        bindCodes.put(code, groupToken);
        return loggedIn("onSuccess", code, 600);
    }

    /** The camera of the licence answers: its id, or who already holds it. */
    public int getDeviceIdByCTEI(String ctei, String imei, String license) {
        if (!cloud.linkReady()) {
            return ErrorEnum.ERR.intValue();
        }
        int id = cloud.newRequestId();
        NativeCloud.Device found = null;
        for (NativeCloud.Device d : cloud.devices.values()) {
            if (d.info.getLicense() != null && d.info.getLicense().equalsIgnoreCase(license)) {
                found = d;
            }
        }
        if (found == null && license != null && !license.isEmpty()) {
            found = cloud.newCamera();
            found.info.setLicense(license);
            if (!cloud.fitKind(found, license)) {
                // A camera that answers by its licence is online through its own SIM: a 4G camera with its card's ICCID.
                found.info.setSupport4G(true);
                found.info.setSimCard(String.format(Locale.ENGLISH, "8986%016d", Math.abs((long) license.hashCode())));
            }
        }
        if (found == null) {
            hub.replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
        } else if (found.groupId == null) {
            hub.reply(id, "onSuccess", found.info.getDeviceId());
        } else if (cloud.current != null && cloud.current.userId.equals(cloud.groups.get(found.groupId).getOwnerId())) {
            hub.reply(id, "isBinding");
        } else {
            hub.reply(id, "isBindOtherOwner", cloud.groups.get(found.groupId).getOwnerId());
        }
        return id;
    }

    /**
     * Stand-in only: a new camera is plugged by cable into the router of the phone's network; its licence picks its
     * kind as a scanned one's does. Not bound yet, it answers the LAN search.
     */
    public static void plugInWired(String license) {
        NativeCloud cloud = NativeCloud.get();
        NativeCloud.Device d = cloud.newCamera();
        d.info.setLicense(license);
        cloud.fitKind(d, license);
    }

    /** Cameras not bound yet answer the LAN search. */
    public void startLansearch() {
        for (NativeCloud.Device d : new ArrayList<>(cloud.devices.values())) {
            if (d.groupId == null) {
                String did = d.info.getDeviceId();
                String license = d.info.getLicense();
                hub.fire(ILanSearchListener.class, l -> l.onLanSearchResult(license, did, "127.0.0.1", OSTypeEnum.ANDROID, DeviceTypeEnum.CAMERA));
            }
        }
    }

    public int setPushToken(int language, String platform, String token, String osVersion, String sdkVersion, String appVersion) {
        return loggedIn("onSuccess");
    }

    public int getWeChatCurStatus(String userId) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public int getWeChatQRCode(String userId, String appId) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public int setWeChatPushFlag(String userId, int flag) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public int userAgreeMergeAccout(String email) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    public void userIgnoreNewAppVersion(int version) {
    }

    public int getSupportRegistAccoutTyps(String filterType) {
        return loggedIn("getAccountTypeList", 0, new ArrayList<>());
    }

    public int getResourceByEventID(List<EventIdBean> eventIds) {
        return loggedIn("onSuccess", new ArrayList<>());
    }

    /** Uploads a picture file to the cloud store; the file id is its path. */
    public int uploadPTZImageToCloud(String deviceId, String fileName) {
        return uploadFile(fileName);
    }

    public int uploadFaceImageToCloud(String server, String fileName) {
        return uploadFile(fileName);
    }

    private int uploadFile(String fileName) {
        if (fileName == null || !new java.io.File(fileName).isFile()) {
            return answer(ErrorEnum.ERR_NOT_EXIST.intValue());
        }
        return loggedIn("onSuccess", fileName);
    }

    public int deleteCloudFile(String date, String fileName) {
        return loggedIn("onSuccess");
    }

    public int uploadSoundFile(String fileName, String param) {
        return loggedIn("onSuccess");
    }

    public int delCloudSoundFile(List<RingFileBn> soundList) {
        return loggedIn("onSuccess");
    }

    public int modifyCloudSoundInfo(String fileId, String newName) {
        return loggedIn("onSuccess");
    }

    /** Web pages of the vendor are not served here. */
    public String GetWebPageUrlByType(int type) {
        return "";
    }

    // ---- groups ----

    public List<GroupBean> getGroupList() {
        return cloud.myGroups();
    }

    public int createGroup(String name) {
        if (cloud.current == null) {
            return answer(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        GroupBean g = cloud.createGroup(name);
        return loggedIn("onSuccess", g.getGroupId(), g.getGroupToken());
    }

    public int addDeviceToGroup(String groupId, String deviceId) {
        return answer(cloud.current == null ? ErrorEnum.UTOKEN_NOT_EXIST.intValue() : cloud.bind(deviceId, groupId));
    }

    public int removeDeviceFromGroup(String groupId, String deviceId) {
        return answer(cloud.current == null ? ErrorEnum.UTOKEN_NOT_EXIST.intValue() : cloud.unbind(deviceId));
    }

    public int inviteUser(String groupId, String userId) {
        GroupBean g = cloud.groups.get(groupId);
        if (g == null) {
            return answer(ErrorEnum.ERR_NOT_EXIST.intValue());
        }
        com.evlevio.smarthome.viewer.bean.config.GroupUserBean user = new com.evlevio.smarthome.viewer.bean.config.GroupUserBean();
        user.setUserId(userId);
        g.getUserList().add(user);
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    public int removeUser(String groupId, String userId) {
        GroupBean g = cloud.groups.get(groupId);
        if (g == null || !g.getUserList().removeIf(u -> u.getUserId().equals(userId))) {
            return answer(ErrorEnum.ERR_NOT_EXIST.intValue());
        }
        hub.fire(com.evlevio.smarthome.viewer.callback.IGroupStatusListener.class, l -> l.onGroupStatusChange());
        return answer(ErrorEnum.SUCCESS.intValue());
    }

    // ---- cloud files, events and records ----

    /** Writes the cloud file (a picture) into the SDK cache folder and answers its path. */
    public int downloadCloudFile(String deviceId, String fileId) {
        if (fileId != null && new java.io.File(fileId).isFile()) {
            return loggedIn("onSuccess", fileId);
        }
        return loggedIn("onSuccess", NativeCloud.snapshot(deviceId == null ? "cloud" : deviceId, NativeCloud.now(), cloud.fileDir).getAbsolutePath());
    }

    /**
     * The cloud packages bought for the device through the app's store (none for a new device), in
     * effect until they end; answered afresh each time (the app turns their times to local ones).
     */
    public int getDeviceChargePackage(String deviceId) {
        List<com.evlevio.smarthome.viewer.bean.config.ChargePackageBean> list = new ArrayList<>();
        NativeCloud.Device d = cloud.device(deviceId);
        for (String[] p : d == null ? new ArrayList<String[]>() : d.packages) {
            com.evlevio.smarthome.viewer.bean.config.ChargePackageBean bean = new com.evlevio.smarthome.viewer.bean.config.ChargePackageBean();
            bean.setPoId(p[0]);
            bean.setPackageId(Integer.parseInt(p[0]));
            bean.setBuyTime(p[1]);
            bean.setActiveTime(p[1]);
            bean.setExpireTime(p[2]);
            bean.setStatus(p[2].compareTo(CloudWeb.gmt(System.currentTimeMillis())) > 0 ? com.evlevio.smarthome.viewer.constant.ChargeStatusEnum.IN_EFFECT : com.evlevio.smarthome.viewer.constant.ChargeStatusEnum.EXPIRED);
            list.add(bean);
        }
        return loggedIn("onSuccess", list, 0);
    }

    public int get4GPackage(String deviceId) {
        return answer(ErrorEnum.ERR_SUPPORT.intValue());
    }

    /** The pictures of the events the device raised on the day (records need a cloud package). */
    public int getCloudImageList(String deviceId, String day) {
        List<com.evlevio.smarthome.viewer.bean.config.ImageBean> list = new ArrayList<>();
        for (com.evlevio.smarthome.viewer.bean.config.EventBean e : cloud.eventsOf(cloud.device(deviceId), day)) {
            com.evlevio.smarthome.viewer.bean.config.ImageBean bean = new com.evlevio.smarthome.viewer.bean.config.ImageBean();
            bean.setDeviceId(deviceId);
            bean.setImageTime(e.getCreateTime());
            bean.setCreateTime(e.getCreateTime());
            bean.setImageName(new java.io.File(e.getPicFileID()).getName());
            bean.setEventId(e.getEventId());
            list.add(bean);
        }
        return loggedIn("onSuccess", list);
    }

    /**
     * The picture of an event, by the name getCloudImageList gave, decoded as the answer comes: on the main thread,
     * as parseCloudImage decodes, not on the caller's (Glide's loaders call from their worker threads, several at once).
     */
    public int downloadCloudImage(String deviceId, String fileName, String createTime) {
        java.io.File file = fileName == null ? null : new java.io.File(cloud.fileDir, new java.io.File(fileName).getName());
        if (file == null || !file.isFile()) {
            return answer(ErrorEnum.ERR_NOT_EXIST.intValue());
        }
        if (!cloud.linkReady() || cloud.current == null) {
            return loggedIn("onSuccess"); // not sent: the error loggedIn gives
        }
        int id = cloud.newRequestId();
        hub.parseCloudImage(file.getPath(), new NativeInternal.IParseCloudImageCallback() {
            @Override
            public void a(List<android.graphics.Bitmap> bitmapList) {
                hub.reply(id, "onSuccess", fileName, bitmapList);
            }

            @Override
            public void a() {
                hub.replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** The events the device raised on the day, newest first. */
    public int getCloudEventList(String deviceId, String day) {
        return loggedIn("onSuccess", false, cloud.eventsOf(cloud.device(deviceId), day));
    }

    public int getCloudCalendar(String deviceId, String startDay) {
        return loggedIn("onSuccess", new ArrayList<>());
    }

    public int getCloudRecordList(String deviceId, String day) {
        return loggedIn("onSuccess", new ArrayList<>());
    }

    public int setCloudEventInfo(String deviceId, String eventJson) {
        return loggedIn("onSuccess");
    }

    // ---- adding devices ----

    /**
     * Answers of an activation, in the order the device gives them.
     */
    public interface ActivationListener {
        void onLinked(String deviceId);

        void onWiFiList(List<com.evlevio.smarthome.viewer.bean.config.WiFiBean> list);

        void onConnectWiFi(String ssid, String info);

        void onBindResult(String deviceId, String ownerId, int errorCode);
    }

    private final java.util.Set<ActivationListener> activations = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The camera behind each hotspot the phone joined (by SSID): the same camera answers each time. */
    private final java.util.Map<String, NativeCloud.Device> hotspots = new java.util.concurrent.ConcurrentHashMap<>();

    /** The phone is on the hotspot of a camera (a new one on an unknown network): it answers with its id. */
    public void startApDirect(ActivationListener listener) {
        activations.add(listener);
        String ssid = currentSsid();
        NativeCloud.Device d = ssid.isEmpty() ? cloud.newCamera() : hotspots.computeIfAbsent(ssid, k -> cloud.newCamera());
        main.post(() -> {
            if (activations.contains(listener)) {
                // over its hotspot the camera answers the phone directly, so the library sees it reachable
                NativeInternal.getInstance().setDeviceStatus("", d.info.getDeviceId(), d.status);
                listener.onLinked(d.info.getDeviceId());
            }
        });
    }

    public void getApWiFiList(String deviceId, ActivationListener listener) {
        List<com.evlevio.smarthome.viewer.bean.config.WiFiBean> list = new ArrayList<>();
        com.evlevio.smarthome.viewer.bean.config.WiFiBean wifi = new com.evlevio.smarthome.viewer.bean.config.WiFiBean();
        wifi.setWifiSSID("HomeWiFi");
        wifi.setSignalStrength(80);
        list.add(wifi);
        main.post(() -> {
            if (activations.contains(listener)) {
                listener.onWiFiList(list);
            }
        });
    }

    /** The camera joins the Wi-Fi, then binds to the group with the user's bind code. */
    public void activateDevice(String deviceId, String groupId, String ssid, String password, ActivationListener listener) {
        activations.add(listener);
        main.post(() -> {
            if (!activations.contains(listener)) {
                return;
            }
            listener.onConnectWiFi(ssid, password);
            NativeCloud.Device d = cloud.device(deviceId);
            if (d != null) {
                d.props.put("wifi", ssid);
            }
            int code = d == null ? ErrorEnum.ERR_NOT_EXIST.intValue() : cloud.bind(deviceId, groupId);
            String owner = d == null || d.groupId == null ? "" : cloud.groups.get(d.groupId).getOwnerId();
            activations.remove(listener);
            listener.onBindResult(deviceId, owner, code);
        });
    }

    /** A new camera scans the QR code shown to it (it takes a few seconds), joins the Wi-Fi and binds to the group. */
    public void startQrActivation(String groupId, String ssid, ActivationListener listener) {
        activations.add(listener);
        main.postDelayed(() -> {
            if (activations.contains(listener)) {
                NativeCloud.Device d = cloud.newCamera();
                activateDevice(d.info.getDeviceId(), groupId, ssid, "", listener);
            }
        }, 1500);
    }

    private final java.util.Map<String, String> bindCodes = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A new camera got the Wi-Fi and a bind code over Bluetooth: it answers with its licence, then joins the Wi-Fi
     * and binds to the group of the code (a moment later, as joining takes a while).
     */
    public String configureOverBle(String ssid, String password, String bindCode) {
        NativeCloud.Device d = cloud.newCamera();
        String groupId = bindCodes.get(bindCode);
        main.postDelayed(() -> {
            d.props.put("wifi", ssid);
            if (groupId != null) {
                cloud.bind(d.info.getDeviceId(), groupId);
            }
        }, 1500);
        return d.info.getLicense();
    }

    public void stopActivation(ActivationListener listener) {
        activations.remove(listener);
    }

    /** Whether the phone is on the camera's hotspot, where the camera answers it directly (a direct link). */
    boolean onHotspotOf(NativeCloud.Device d) {
        String ssid = currentSsid();
        return !ssid.isEmpty() && hotspots.get(ssid) == d;
    }

    /** The network the phone is on, or "" when it is not known. */
    private static String currentSsid() {
        try {
            android.content.Context app = (android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            android.net.wifi.WifiInfo info = ((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            return ssid == null || ssid.equals("<unknown ssid>") ? "" : ssid;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
