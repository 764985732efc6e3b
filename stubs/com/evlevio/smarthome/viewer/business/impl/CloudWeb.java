// Stand-in for the camera cloud's web side of device sharing (not the vendor's code): the share and
// owner-change codes that the backend stand-in's share routes hand out and take back, acting on the
// groups and devices of the stand-in cloud (NativeCloud).
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CloudWeb {

    /** Code -> {groupId, deviceId}; each code is taken back once. */
    private static final Map<String, String[]> SHARE_CODES = new HashMap<>();
    private static final Map<String, String[]> OWNER_CODES = new HashMap<>();

    private CloudWeb() {
    }

    /** A cloud package that the second platform's store sold for the device (its goods' poid) runs from now for its days. */
    public static void chargePackage(String deviceId, String poId, int days) {
        NativeCloud.Device d = NativeCloud.get().device(deviceId);
        if (d != null) {
            long now = System.currentTimeMillis();
            d.packages.add(new String[]{poId, gmt(now), gmt(now + days * 86_400_000L)});
        }
    }

    /** The time as the cloud writes it: GMT, yyyy-MM-dd HH:mm:ss. */
    static String gmt(long millis) {
        java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return gmt.format(new java.util.Date(millis));
    }

    /** A code that lets another account into the group of the device; null unless the caller owns both. */
    public static String shareCode(String utoken, String groupId, String deviceId) {
        return code(SHARE_CODES, utoken, groupId, deviceId);
    }

    /** A code that lets another account take the device over; null unless the caller owns it. */
    public static String ownerChangeCode(String utoken, String groupId, String deviceId) {
        return code(OWNER_CODES, utoken, groupId, deviceId);
    }

    /** The caller joins the group that the share code names. */
    public static int joinGroup(String utoken, String code) {
        NativeCloud cloud = NativeCloud.get();
        synchronized (cloud) {
            if (!signedIn(cloud, utoken)) {
                return ErrorEnum.UTOKEN_NOT_EXIST.intValue();
            }
            String[] share = SHARE_CODES.remove(code);
            GroupBean group = share == null ? null : cloud.groups.get(share[0]);
            if (group == null) {
                return ErrorEnum.ERR_NOT_EXIST.intValue();
            }
            for (GroupUserBean user : group.getUserList()) {
                if (cloud.current.userId.equals(user.getUserId())) {
                    return ErrorEnum.ERR_EXIST.intValue();
                }
            }
            GroupUserBean user = new GroupUserBean();
            user.setUserId(cloud.current.userId);
            group.getUserList().add(user);
            NativeCloud.Device device = cloud.device(share[1]);
            if (device != null) {
                NativeInternal.getInstance().setDeviceStatus(device.groupId, share[1], device.status);
            }
            NativeInternal.getInstance().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
            return ErrorEnum.SUCCESS.intValue();
        }
    }

    /** The device that the owner-change code names moves into the caller's group dstGroupId. */
    public static int changeOwner(String utoken, String code, String dstGroupId) {
        NativeCloud cloud = NativeCloud.get();
        synchronized (cloud) {
            if (!signedIn(cloud, utoken)) {
                return ErrorEnum.UTOKEN_NOT_EXIST.intValue();
            }
            GroupBean dst = cloud.groups.get(dstGroupId);
            if (dst == null || !cloud.current.userId.equals(dst.getOwnerId())) {
                return ErrorEnum.ERR_NOT_EXIST.intValue();
            }
            String[] change = OWNER_CODES.remove(code);
            NativeCloud.Device device = change == null ? null : cloud.device(change[1]);
            if (device == null || !change[0].equals(device.groupId)) {
                return ErrorEnum.ERR_NOT_EXIST.intValue();
            }
            cloud.unbind(change[1]);
            return cloud.bind(change[1], dstGroupId);
        }
    }

    private static String code(Map<String, String[]> codes, String utoken, String groupId, String deviceId) {
        NativeCloud cloud = NativeCloud.get();
        synchronized (cloud) {
            GroupBean group = groupId == null ? null : cloud.groups.get(groupId);
            NativeCloud.Device device = cloud.device(deviceId);
            if (!signedIn(cloud, utoken) || group == null || device == null || !groupId.equals(device.groupId)
                    || !cloud.current.userId.equals(group.getOwnerId())) {
                return null;
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, new String[]{groupId, deviceId});
            return code;
        }
    }

    private static boolean signedIn(NativeCloud cloud, String utoken) {
        return cloud.current != null && !cloud.token.isEmpty() && cloud.token.equals(utoken);
    }
}
