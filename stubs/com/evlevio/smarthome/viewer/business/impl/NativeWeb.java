// Stand-in for the camera cloud's web service (device sharing and owner change by QR code): not the
// vendor's code. It works on the same in-process cloud as the native stand-in (NativeCloud); the app
// backend stand-in serves it over HTTP. A QR link names a one-time code; the codes are kept here.
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeWeb {

    private static final NativeWeb INSTANCE = new NativeWeb();
    private final NativeCloud cloud = NativeCloud.get();
    /** Share codes: code to device id. */
    private final Map<String, String> shares = new ConcurrentHashMap<>();
    /** Owner-change codes: code to device id. */
    private final Map<String, String> transfers = new ConcurrentHashMap<>();

    public static NativeWeb get() {
        return INSTANCE;
    }

    private boolean signedIn(String utoken) {
        return cloud.current != null && cloud.token.equals(utoken);
    }

    /** A code for the owner's device, or null when the token or device is not the owner's. */
    private String code(Map<String, String> codes, String utoken, String deviceId) {
        synchronized (cloud) {
            NativeCloud.Device d = cloud.device(deviceId);
            if (!signedIn(utoken) || d == null || d.groupId == null
                    || !cloud.current.userId.equals(cloud.groups.get(d.groupId).getOwnerId())) {
                return null;
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, deviceId);
            return code;
        }
    }

    /** A share code of the owner's device; null when it is not the caller's to share. */
    public String shareCode(String utoken, String deviceId) {
        return code(shares, utoken, deviceId);
    }

    /** An owner-change code of the owner's device; null when it is not the caller's to give. */
    public String transferCode(String utoken, String deviceId) {
        return code(transfers, utoken, deviceId);
    }

    /** The code of a QR link: its last path segment, without the query. */
    private static String codeOf(String qr) {
        String path = qr == null ? "" : qr.split("\\?", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The signed-in user joins the group of the shared device; answers an ErrorEnum value. */
    public int shareToGroup(String utoken, String qr) {
        synchronized (cloud) {
            if (!signedIn(utoken)) {
                return ErrorEnum.UTOKEN_NOT_EXIST.intValue();
            }
            String deviceId = shares.get(codeOf(qr));
            NativeCloud.Device d = cloud.device(deviceId);
            GroupBean g = d == null || d.groupId == null ? null : cloud.groups.get(d.groupId);
            if (g == null) {
                return ErrorEnum.ERR_NOT_EXIST.intValue();
            }
            for (GroupUserBean u : g.getUserList()) {
                if (cloud.current.userId.equals(u.getUserId())) {
                    return ErrorEnum.ERR_EXIST.intValue();
                }
            }
            GroupUserBean user = new GroupUserBean();
            user.setUserId(cloud.current.userId);
            g.getUserList().add(user);
            NativeInternal.getInstance().setDeviceStatus(d.groupId, deviceId, d.status);
            NativeInternal.getInstance().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
            return ErrorEnum.SUCCESS.intValue();
        }
    }

    /** The device of the owner-change code moves into the signed-in user's group; the code is used up. */
    public int changeOwner(String utoken, String qr, String groupId) {
        synchronized (cloud) {
            if (!signedIn(utoken)) {
                return ErrorEnum.UTOKEN_NOT_EXIST.intValue();
            }
            GroupBean g = cloud.groups.get(groupId);
            String deviceId = transfers.get(codeOf(qr));
            if (g == null || deviceId == null || cloud.device(deviceId) == null
                    || !cloud.current.userId.equals(g.getOwnerId())) {
                return ErrorEnum.ERR_NOT_EXIST.intValue();
            }
            transfers.remove(codeOf(qr));
            cloud.unbind(deviceId);
            return cloud.bind(deviceId, groupId);
        }
    }
}
