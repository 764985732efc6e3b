// Stand-in for the camera cloud and the cameras behind the native library (libbusiness): not the
// vendor's code. A plain in-process store that lets the SDK's own code run: accounts with password
// check and verification codes, the user's group with the devices the add-device calls bind, each
// device's config and properties (commands answered and kept, so a value saved reads back), presets,
// records and events over a time range, and the notices the real server would push.
package com.evlevio.smarthome.viewer.business.impl;

import android.util.Log;

import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class NativeCloud {

    static final String TAG = "NativeCloud";

    // The account server's answers, as the login, register and reset screens read them.
    static final int ACCOUNT_EXISTS = 2001;
    static final int WRONG_CODE = 2002;
    static final int NOT_REGISTERED = 2004;
    static final int WRONG_PASSWORD = 2005;

    static final class Account {
        String userId;
        String account;
        String password;
        final UserVCardBean card = new UserVCardBean();
    }

    static final class Device {
        final DeviceBean info = new DeviceBean();
        final List<CameraBean> cameras = new ArrayList<>();
        final InnerIoTInfo ioT = new InnerIoTInfo();
        final PresetInfo presets = new PresetInfo();
        /** Properties set by commands, read back by the getters (key: command name). */
        final Map<String, Object> props = new LinkedHashMap<>();
        final List<com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean> alarmPolicies = new ArrayList<>();
        final List<com.evlevio.smarthome.viewer.bean.config.TimePolicyBean> timePolicies = new ArrayList<>();
        /** Events the camera raised, oldest first, each with its picture file as picFileID. */
        final List<com.evlevio.smarthome.viewer.bean.config.EventBean> events = new ArrayList<>();
        /** Cloud packages sold for it on the second platform: poid, start and end (GMT yyyy-MM-dd HH:mm:ss). */
        final List<String[]> packages = new ArrayList<>();
        String groupId;
        int status = DeviceStatusEnum.CANUSE.intValue();
        /** The day it was set up: its card holds records from then on. */
        final String firstDay = now().substring(0, 10);
    }

    private static final NativeCloud INSTANCE = new NativeCloud();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final AtomicInteger nextRequestId = new AtomicInteger(1000);
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Verification codes issued, by account (mail or "areaCode-mobile"). */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, GroupBean> groups = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    /** Latest firmware the cloud offers, by device model. */
    final Map<String, String> firmware = new LinkedHashMap<>();
    Account current;
    String token = "";
    boolean started;
    /** Where downloaded files go: the SDK cache folder, else the temp folder. */
    java.io.File fileDir = new java.io.File(System.getProperty("java.io.tmpdir"));

    static NativeCloud get() {
        return INSTANCE;
    }

    int newRequestId() {
        return nextRequestId.incrementAndGet();
    }

    /** A request that cannot go out before the client runs gets ERR, which the SDK retries. */
    boolean linkReady() {
        return started;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Issues a six-digit code for the account. It is written to the log (tag NativeCloud), where
     * the user or a test reads it, as the real server would send it by mail or SMS.
     */
    String issueCode(String account) {
        String code = String.format(Locale.ENGLISH, "%06d", RANDOM.nextInt(1000000));
        codes.put(account, code);
        Log.i(TAG, "verification code for " + account + ": " + code);
        return code;
    }

    boolean checkCode(String account, String code) {
        String issued = codes.get(account);
        return issued != null && issued.equals(code);
    }

    int register(String account, String code, String password) {
        if (accounts.containsKey(account)) {
            return ACCOUNT_EXISTS;
        }
        if (!checkCode(account, code)) {
            return WRONG_CODE;
        }
        codes.remove(account);
        Account a = new Account();
        a.account = account;
        a.password = password;
        a.userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        if (account.contains("@")) {
            a.card.setEmail(account);
        } else {
            a.card.setMobile(account);
        }
        a.card.setUserId(a.userId);
        a.card.setNickName(account);
        accounts.put(account, a);
        return ErrorEnum.SUCCESS.intValue();
    }

    int login(String account, String password) {
        Account a = accounts.get(account);
        if (a == null) {
            return NOT_REGISTERED;
        }
        if (password == null || !password.equals(a.password)) {
            return WRONG_PASSWORD;
        }
        current = a;
        token = UUID.randomUUID().toString();
        NativeInternal hub = NativeInternal.getInstance();
        hub.setServerStatus(ServerStatusEnum.SUCCESS, ErrorEnum.SUCCESS.intValue());
        for (Device d : myDevices()) {
            hub.setDeviceStatus(d.groupId, d.info.getDeviceId(), d.status);
        }
        hub.fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return ErrorEnum.SUCCESS.intValue();
    }

    void logout() {
        current = null;
        token = "";
        NativeInternal.getInstance().clearDeviceStatus();
    }

    int resetPassword(String account, String code, String password) {
        Account a = accounts.get(account);
        if (a == null) {
            return NOT_REGISTERED;
        }
        if (!checkCode(account, code)) {
            return WRONG_CODE;
        }
        codes.remove(account);
        a.password = password;
        return ErrorEnum.SUCCESS.intValue();
    }

    /** The user's own group, made on first use. */
    GroupBean myGroup() {
        for (GroupBean g : groups.values()) {
            if (current != null && current.userId.equals(g.getOwnerId())) {
                return g;
            }
        }
        return current == null ? null : createGroup("My home");
    }

    GroupBean createGroup(String name) {
        GroupBean g = new GroupBean();
        g.setGroupId(String.valueOf(100000 + groups.size() + 1));
        g.setGroupName(name);
        g.setGroupToken(UUID.randomUUID().toString().replace("-", ""));
        g.setOwnerId(current.userId);
        g.setDeviceList(new ArrayList<>());
        List<GroupUserBean> users = new ArrayList<>();
        GroupUserBean owner = new GroupUserBean();
        owner.setUserId(current.userId);
        users.add(owner);
        g.setUserList(users);
        groups.put(g.getGroupId(), g);
        return g;
    }

    /** Groups the logged-in user owns or was invited to. */
    List<GroupBean> myGroups() {
        List<GroupBean> list = new ArrayList<>();
        if (current == null) {
            return list;
        }
        for (GroupBean g : groups.values()) {
            for (GroupUserBean u : g.getUserList()) {
                if (current.userId.equals(u.getUserId())) {
                    list.add(g);
                    break;
                }
            }
        }
        return list;
    }

    List<Device> myDevices() {
        List<Device> list = new ArrayList<>();
        for (GroupBean g : myGroups()) {
            for (GroupDeviceBean gd : g.getDeviceList()) {
                Device d = devices.get(gd.getDeviceId());
                if (d != null) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    /** A camera that is not bound yet, as it answers on its hotspot or on the LAN. */
    Device newCamera() {
        Device d = new Device();
        String id = newDeviceId();
        d.info.setDeviceId(id);
        d.info.setDeviceName("Camera " + id.substring(12));
        d.info.setDeviceModel("IPC-S1");
        d.info.setDeviceVersion("1.0.0");
        d.info.setDeviceType(DeviceTypeEnum.CAMERA);
        d.info.setAwakeAbility(AwakeAbilityEnum.NOT_SUPPORT);
        d.info.setLicense(id.toUpperCase(Locale.ENGLISH));
        d.info.setSdkVersion(50725632);
        d.info.setSupportLogCollect(true);
        d.cameras.add(camera(0));
        List<InnerIoTBean> ioTList = new ArrayList<>();
        for (AIIoTTypeEnum type : new AIIoTTypeEnum[]{AIIoTTypeEnum.MOTION, AIIoTTypeEnum.EVENT, AIIoTTypeEnum.RECORD,
                AIIoTTypeEnum.CLOUD_RECORD, AIIoTTypeEnum.SNAP_SHORT, AIIoTTypeEnum.BUZZER, AIIoTTypeEnum.PTZ,
                AIIoTTypeEnum.INFRARED_MODE}) {
            ioTList.add(ioT(type));
        }
        d.ioT.setIoTList(ioTList);
        d.presets.setPresetList(new ArrayList<>());
        d.presets.setCruiseList(new ArrayList<>());
        // it patrols its presets (smart cruise)
        d.presets.setCruiseAbility(1);
        devices.put(id, d);
        // The motion alarm policy it reports: the SDK's default with human tracking offered (Trace), off.
        com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean motion =
                new com.evlevio.smarthome.viewer.api.policy.PolicyFactoryImpl().createMotionAlarmPolicy(id).getAlarmPolicyBean();
        motion.setProp("{\"Motion\":{\"Status\":\"1\",\"Sensitive\":\"50\",\"Interval\":\"30\"},"
                + "\"Human\":{\"Status\":\"1\",\"Sensitive\":\"50\",\"Interval\":\"30\",\"Trace\":\"0\"}}");
        d.alarmPolicies.add(motion);
        return d;
    }

    /** A lens of the camera: switched on with its microphone, PTZ and infrared LEDs, a card, an HD and an SD stream of the test picture. */
    private static CameraBean camera(int camId) {
        CameraBean cam = new CameraBean();
        cam.setCamid(camId);
        cam.setCameraOpenFlag(true);
        cam.setMicOpenFlag(true);
        cam.setSupportPtz(true);
        cam.setSupportIRLed(true);
        cam.setHasTFCard(true);
        VideoParamBean video = new VideoParamBean();
        video.setEncodeType(VideoEncTypeEnum.JPEG);
        video.setVideoWidth(NativeMedia.WIDTH);
        video.setVideoHeight(NativeMedia.HEIGHT);
        video.setFrameRate(NativeMedia.FPS);
        cam.setVideoParam(video);
        StreamBean stream = new StreamBean();
        stream.setVideoParam(video);
        List<StreamBean> streams = new ArrayList<>();
        streams.add(stream);
        // A main (HD) and a sub (SD) stream; both carry the test picture.
        StreamBean sub = new StreamBean();
        sub.setStreamId(1);
        sub.setVideoParam(video);
        streams.add(sub);
        cam.setStreamerList(streams);
        LensBean lens = new LensBean();
        lens.setLensType(0);
        List<LensBean> lenses = new ArrayList<>();
        lenses.add(lens);
        cam.setLensList(lenses);
        return cam;
    }

    /** A part of the camera (IoT) of the type, switched on. */
    private static InnerIoTBean ioT(AIIoTTypeEnum type) {
        InnerIoTBean bean = new InnerIoTBean();
        bean.setIoTType(type);
        bean.setIoTId(0);
        bean.setOpenFlag(true);
        // The speaker's volume (0-10) lives in the buzzer's prop; the recorder's, the stream it records (main).
        bean.setProp(type == AIIoTTypeEnum.BUZZER ? "{\"Volume\":\"5\"}" : type == AIIoTTypeEnum.RECORD ? "{\"StreamID\":\"0\"}" : "{}");
        bean.setCreateTime(now());
        return bean;
    }

    /**
     * Makes the new camera the kind that its licence names by its first three letters (README lists them): BAT a
     * low-power camera that sleeps and is woken remotely, TRL one of the other platform (torrelia, as the app's
     * backend records it), GUN a gun-and-dome camera (a second lens, working as a pair), FSH a fisheye (a 360°
     * lens), PTZ a dome whose PTZ reports its type (it scans between set bounds), LMP one with a white lamp, RNG one
     * whose alarm ringtone can be chosen. False for any other licence.
     */
    boolean fitKind(Device d, String license) {
        String kind = license.toUpperCase(Locale.ENGLISH);
        if (kind.startsWith("BAT")) {
            d.info.setDeviceModel("IPC-B1");
            d.info.setAwakeAbility(AwakeAbilityEnum.REMOTE_AWAKE);
        } else if (kind.startsWith("GUN")) {
            d.cameras.add(camera(1));
        } else if (kind.startsWith("FSH")) {
            // it streams H.264, which the app dewarps
            d.cameras.get(0).getLensList().get(0).setLensType(com.evlevio.smarthome.viewer.constant.CamLensTypeEnum.LENS_360.intValue());
            d.cameras.get(0).getVideoParam().setEncodeType(VideoEncTypeEnum.H264);
        } else if (kind.startsWith("PTZ")) {
            d.ioT.getInnerIotBean(AIIoTTypeEnum.PTZ).setProp("{\"PTZType\":\"1\"}");
        } else if (kind.startsWith("LMP")) {
            d.ioT.getIoTList().add(ioT(AIIoTTypeEnum.INNER_LAMP));
        } else if (kind.startsWith("RNG")) {
            d.cameras.get(0).setRingToneSetAbility(com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum.SUPPORT);
        } else {
            return kind.startsWith("TRL");
        }
        return true;
    }

    /**
     * Binds the device to the group and tells the listeners, as the server does when a camera
     * comes online with a bind code.
     */
    int bind(String deviceId, String groupId) {
        Device d = devices.get(deviceId);
        // A QR code made without a group (empty token) binds the camera to the user's own group.
        GroupBean g = groupId == null || groupId.isEmpty() ? myGroup() : groups.get(groupId);
        if (d == null || g == null) {
            return ErrorEnum.ERR_NOT_EXIST.intValue();
        }
        if (d.groupId != null) {
            return d.groupId.equals(g.getGroupId()) ? ErrorEnum.ERR_EXIST.intValue() : ErrorEnum.DEVICE_IS_IN_GROUP.intValue();
        }
        d.groupId = g.getGroupId();
        d.info.setGroupId(d.groupId);
        GroupDeviceBean gd = new GroupDeviceBean();
        gd.setDeviceId(deviceId);
        gd.setLicense(d.info.getLicense());
        gd.setJoinTime(now());
        g.getDeviceList().add(gd);
        NativeInternal hub = NativeInternal.getInstance();
        hub.setDeviceStatus(d.groupId, deviceId, d.status);
        hub.fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return ErrorEnum.SUCCESS.intValue();
    }

    int unbind(String deviceId) {
        Device d = devices.get(deviceId);
        if (d == null || d.groupId == null) {
            return ErrorEnum.ERR_NOT_EXIST.intValue();
        }
        GroupBean g = groups.get(d.groupId);
        if (g != null) {
            g.getDeviceList().removeIf(gd -> deviceId.equals(gd.getDeviceId()));
        }
        d.groupId = null;
        d.info.setGroupId(null);
        NativeInternal.getInstance().getDeviceStatusMap().remove(deviceId);
        NativeInternal.getInstance().fire(IGroupStatusListener.class, IGroupStatusListener::onGroupStatusChange);
        return ErrorEnum.SUCCESS.intValue();
    }

    /** The firmware version newer than the one the device runs, or null. */
    String newerFirmware(Device d) {
        String latest = firmware.get(d.info.getDeviceModel());
        return latest != null && compareVersions(latest, d.info.getDeviceVersion()) > 0 ? latest : null;
    }

    /** Compares dotted versions number by number ("1.0.10" is newer than "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOr0(x[i]) : 0;
            int q = i < y.length ? parseOr0(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseOr0(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Device device(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    /**
     * Start times of what a camera kept on a day: one motion clip at every full hour of the days
     * since it was set up, up to now.
     */
    List<String> clipTimes(Device d, String day) {
        List<String> list = new ArrayList<>();
        if (d == null || day == null || day.compareTo(d.firstDay) < 0) {
            return list;
        }
        String nowText = now();
        for (int hour = 0; hour < 24; hour++) {
            String time = String.format(Locale.ENGLISH, "%s %02d:00:00", day.length() >= 10 ? day.substring(0, 10) : day, hour);
            if (time.compareTo(nowText) <= 0) {
                list.add(time);
            }
        }
        return list;
    }

    static String plusSeconds(String time, int seconds) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return f.format(new Date(f.parse(time).getTime() + seconds * 1000L));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    /** The days (yyyy-MM-dd) the camera recorded from the given one on: from the later of it and the camera's first day, to today. */
    static List<String> daysFrom(Device d, String startDay) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date day = f.parse(startDay.compareTo(d.firstDay) < 0 ? d.firstDay : startDay);
            String today = f.format(new Date());
            while (f.format(day).compareTo(today) <= 0) {
                days.add(f.format(day));
                day = new Date(day.getTime() + 24L * 3600 * 1000);
            }
        } catch (java.text.ParseException | NullPointerException e) {
            days.add(f.format(new Date()));
        }
        return days;
    }

    /** A picture of the camera at that time: a grey frame with the time written on it, as JPEG. */
    static java.io.File snapshot(String deviceId, String time, java.io.File dir) {
        java.io.File file = new java.io.File(dir, deviceId + "_" + time.replaceAll("[^0-9]", "") + ".jpg");
        if (file.isFile()) {
            return file;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(0xFF607080);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(20);
        canvas.drawText(time, 20, 100, paint);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        } catch (java.io.IOException e) {
            Log.e(TAG, "snapshot not written: " + e.getMessage());
        }
        return file;
    }

    com.evlevio.smarthome.viewer.bean.config.EventBean event(Device d, String time, boolean cloud) {
        com.evlevio.smarthome.viewer.bean.config.EventBean e = new com.evlevio.smarthome.viewer.bean.config.EventBean();
        // A person is seen at even hours (100001), plain motion at odd ones (100000).
        e.setEventId(hourOf(time) % 2 == 0 ? 100001 : 100000);
        e.setIoTType(AIIoTTypeEnum.MOTION.intValue());
        e.setCreateTime(time);
        e.setEndTime(plusSeconds(time, 15));
        e.setDeviceId(d.info.getDeviceId());
        e.setDuration(15);
        String eid = time.replaceAll("[^0-9]", "");
        if (cloud) {
            e.setCloudEid(eid);
        } else {
            e.setLocalEid(eid);
        }
        return e;
    }

    /**
     * The camera raises an event (100000 motion, 100001 human, 200002 bird, 200003 squirrel,
     * 101201 low battery, 103700 call): the cloud keeps it with a snapshot for the event lists and
     * pushes it to the app, then the count of the day's events.
     */
    com.evlevio.smarthome.viewer.bean.config.EventBean raise(String deviceId, int eventId) {
        Device d = device(deviceId);
        if (d == null || d.groupId == null) {
            return null;
        }
        String time = now();
        com.evlevio.smarthome.viewer.bean.config.EventBean e = event(d, time, true);
        e.setEventId(eventId);
        e.setIoTType(eventId == 100000 || eventId == 100001 || eventId == 200002 || eventId == 200003
                ? AIIoTTypeEnum.MOTION.intValue() : AIIoTTypeEnum.EVENT.intValue());
        e.setPushFlag(1);
        e.setPicFileID(snapshot(deviceId, time, fileDir).getAbsolutePath());
        int count;
        synchronized (d.events) {
            d.events.add(e);
            count = eventsOf(d, time.substring(0, 10)).size();
        }
        NativeInternal.getInstance().newEvent(deviceId, e, count, time.substring(0, 10));
        return e;
    }

    /** Events of the device on the day (yyyy-MM-dd), newest first. */
    List<com.evlevio.smarthome.viewer.bean.config.EventBean> eventsOf(Device d, String day) {
        List<com.evlevio.smarthome.viewer.bean.config.EventBean> list = new ArrayList<>();
        if (d == null || day == null) {
            return list;
        }
        synchronized (d.events) {
            for (com.evlevio.smarthome.viewer.bean.config.EventBean e : d.events) {
                if (e.getCreateTime().startsWith(day.length() >= 10 ? day.substring(0, 10) : day)) {
                    list.add(0, e);
                }
            }
        }
        return list;
    }

    private static int hourOf(String time) {
        try {
            return Integer.parseInt(time.substring(11, 13));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    com.evlevio.smarthome.viewer.bean.config.RecordBean record(Device d, String time, boolean cloud) {
        com.evlevio.smarthome.viewer.bean.config.RecordBean r = new com.evlevio.smarthome.viewer.bean.config.RecordBean();
        r.setDeviceId(d.info.getDeviceId());
        r.setStartTime(time);
        r.setEndTime(plusSeconds(time, 5 * 60));
        r.setCreateTime(time);
        r.setEventId(100000);
        String eid = time.replaceAll("[^0-9]", "");
        if (cloud) {
            r.setCloudEid(eid);
        } else {
            r.setLocalEid(eid);
        }
        return r;
    }

    /**
     * A device id as the cloud gives them: 16 hex digits, top six bits 000100, bits 30-31 equal to
     * bits 0-1.
     */
    static String newDeviceId() {
        long value = (0x4L << 58) | (RANDOM.nextLong() & ((1L << 58) - 1));
        long low = value & 0x3L;
        value = (value & ~(0x3L << 30)) | (low << 30);
        return String.format(Locale.ENGLISH, "%016x", value);
    }
}
