/*
 * Routes the viewer SDK's callbacks into the app. One lazily created instance initialises the SDK
 * and registers itself for each listener it implements. Server, device, group and event
 * notifications then become EventBus ObjectEvent posts, SDK re-fetches, local notifications or
 * broadcasts. Server status and per-device presence live in public fields, so a device coming
 * online is announced only after the server has reported SUCCESS. Event callbacks shorten
 * underscore device IDs, look the device up in DeviceListManager and branch on its platform
 * string. Foreground state and the per-device notice setting choose between a system notification
 * and an in-app broadcast.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.ObjectEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * It implements two event-notice listener interfaces, so onNewEventNotify has two overloads: one
 * takes a full EventBean, the other only a count and an event ID string.
 */
public class SDKhelper implements IDeviceCfgUpdateListener, IServerStatusListener, IUserCfgUpdateListener, IDeviceStatusListener, IOwnerCfgUpdateListener, IDeviceP2PStatusListener, ISystemNoticeListener, IGroupStatusListener, IEventNoticeListener1, IEventNoticeListener {

    /**
     * It stays set until destroy clears it; the next getInstance then runs SDK init and every
     * listener registration again.
     */
    private static SDKhelper instance;
    private Context context;
    private final String TAG = "SDKhelper";
    /**
     * This is the last status passed to onServerStatusChange. It is null until the first report,
     * and onDeviceStatusChange checks for that before posting anything.
     */
    public ServerStatusEnum serverStatus;
    /**
     * It holds the latest presence per device ID and is overwritten on each onDeviceStatusChange;
     * this class never removes entries.
     */
    public HashMap<String, DeviceStatusEnum> devicesStatus = new HashMap<>();
    /**
     * The count-based event callback sets this before its cloud fetch, and nothing in this class
     * clears it. Later counts are therefore ignored while this instance lives.
     */
    private boolean hasUpDate;


    /**
     * It initialises the SDK and logs whether init succeeded, passing the app's files directory
     * for both path arguments. It then registers this object with the same SDK singleton for each
     * callback type.
     */
    private SDKhelper(Context context) {
        this.context = context;
        LogExtKt.loge("初始化成功 : " + ZJViewerSdk.getInstance().init(context,
                context.getFilesDir().getAbsolutePath(),
                context.getFilesDir().getAbsolutePath(),
                "YOUR_ACCOUNT_BASE",
                "YOUR_APP_TOKEN"), "devlog");
        ZJViewerSdk.getInstance().setDebugMode(true);

        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerServerStatusListener(this);
        ZJViewerSdk.getInstance().registerUserCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this);
        ZJViewerSdk.getInstance().registerOwnerCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceP2PStatusListener(this);
        ZJViewerSdk.getInstance().registerSystemNoticeListener(this);
        ZJViewerSdk.getInstance().registerGroupStatusListener(this);
        ZJViewerSdk.getInstance().registerEventNoticeListener(this);
        // The alarm-event registration adds a second event feed beside the event-notice one; both
        // deliver to this object.
        ZJViewerSdk.getInstance().registerAlarmEventListener(this);
    }


    /**
     * The Context from the first call is kept, and later calls ignore their argument until destroy
     * resets the instance.
     */
    public static SDKhelper getInstance(Context c) {

        if (instance == null) {
            instance = new SDKhelper(c);
        }
        return instance;
    }


    /**
     * It destroys the SDK and drops the instance, so the next getInstance call builds and
     * registers everything from scratch.
     */
    public void destroy() {
        ZJViewerSdk.getInstance().destroy();
        instance = null;
    }

    /**
     * Each changed config item triggers a re-fetch of that item through a fresh SDK instance for
     * the device. Items not listed in the switch are ignored.
     */
    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItem) {
        switch (cfgItem) {
            case IOT_HUB: // 获取组网设备列表信息
                ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                        .getIoTHubInfo();
                break;
            case IN_IOT: // 获取组网设备在线信息
                ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                        .getInnerIoTInfo();
                break;
            case DEVICE://设备配置信息更新，获取
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
                ZJLog.e("onDeviceConfigUpdate", "deviceId is =" + deviceId + " " + DeviceInfoUtil.getInstance().isBridDevice(deviceId));

                // For devices where isBridDevice returns true, the alarm duration is set to 10 on
                // every device-config update, after the info fetch is requested.
                if (DeviceInfoUtil.getInstance().isBridDevice(deviceId)) {
                    DeviceInfoUtil.getInstance().setAlarmDuration(deviceId, 10);
                }


                break;
            case CAMERA://云台配置信息更新
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
                break;
            case TIME_POLICY://时间策略配置信息更新
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
                break;
            case ALARM_POLICY://报警策略配置信息更新
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
                break;

            // 设备AI能力配置项
            case AI:
                ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
                break;
        }
    }

    /**
     * Any user config change re-fetches that user's shared VCard info, whatever the item is.
     */
    @Override
    public void onUserCfgUpdate(String userId, UserCfgItemEnum userCfgItem) {
        ZJLog.i(TAG, "onUserCfgUpdate userId:" + userId + ",item:" + userCfgItem);
        ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
    }

    /**
     * Presence is stored first. ObjectEvent code 11 with the device ID is posted only when the
     * server status is SUCCESS and the device is CANUSE, compared by intValue. Example: a device
     * that turns CANUSE before login succeeds is stored but not announced.
     */
    @Override
    public void onDeviceStatusChange(String sourceId, String deviceId, DeviceStatusEnum devicePresenceState) {
        ZJLog.writeLogToFile("info","=========="+"onDeviceStatusChange"+sourceId+" deviceId "+deviceId+" ,devicePresenceState: "+devicePresenceState.intValue());
        devicesStatus.put(deviceId, devicePresenceState);
        if (serverStatus != null && serverStatus.intValue() == ServerStatusEnum.SUCCESS.intValue() && DeviceStatusEnum.CANUSE.intValue() == devicePresenceState.intValue()) {
            EventBus.getDefault().post
                    (new ObjectEvent<String>(11, deviceId));

        }

    }

    /**
     * Posts code 4 with an empty payload for any group change, without saying what changed.
     */
    @Override
    public void onGroupStatusChange() {
        ZJLog.writeLogToFile("info","=========="+"onGroupStatusChange");
        LogExtKt.loge("SDKHelper  onGroupStatusChange  群组发生变化", "acme_LOG");
        EventBus.getDefault().post
                (new ObjectEvent<String>(4, ""));
    }


    /**
     * The status is stored before branching so onDeviceStatusChange sees it. A UTOKEN_NOT_EXIST
     * error posts code 3 and takes priority over the status. Otherwise SUCCESS posts code 9 and
     * asks DeviceInfoUtil to refresh device status.
     */
    @Override
    public void onServerStatusChange(ServerStatusEnum serverStatus, int hmError) {
        this.serverStatus = serverStatus;
        if (hmError == ErrorEnum.UTOKEN_NOT_EXIST.intValue()) {//utoken失效
            EventBus.getDefault().post
                    (new ObjectEvent<String>(3, ""));

        } else if (serverStatus == ServerStatusEnum.SUCCESS) {


            EventBus.getDefault().post
                    (new ObjectEvent<String>(9, ""));
            DeviceInfoUtil.getInstance().refreshDeviceStatu();
        }

        ZJLog.e("info", "==========" + "onServerStatusChange" + serverStatus.intValue() + ",hmError:" + hmError);
    }

    /**
     * Any owner config change refreshes both the owner account and the VCard info, whatever the
     * item is.
     */
    @Override
    public void onOwnerCfgUpdate(UserCfgItemEnum userCfgItem) {
        ZJLog.i(TAG, "onOwnerCfgUpdate: userCfgItem:" + userCfgItem);
        ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo();
        ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
    }

    @Override
    public void onP2PStatus(String deviceId, boolean isP2p, NatTypeEnum natType, NatTypeEnum natRemoteType) {
        ZJLog.i(TAG, "onP2PStatus deviceid = " + deviceId + "   isP2p = " + isP2p);
    }

    /**
     * It acts on event ID 103700 or on a nonzero push flag. A device ID such as "abc_2" becomes
     * "abc". An ID like "_2" keeps its full form because its first piece is empty. Mode 1 is
     * passed on to the posted ObjectEvent.
     */
    @Override
    public void onNewEventNotify(String deviceId, EventBean eventBean) {
        // 只处理一键呼叫事件或需要推送的事件
        if (eventBean.getEventId() == 103700 || eventBean.getPushFlag() != 0) {
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
                String[] ids = deviceId.split("_");
                if (!TextUtils.isEmpty(ids[0])) {
                    deviceId = ids[0];
                }
            }
            setPushData(eventBean, deviceId, 1);
        }
    }

    /**
     * Returns at once when PreferenceUtil.isMsgSetting is false, so nothing is logged, posted or
     * shown. Otherwise it looks up the device and branches on its platform string, ignoring case.
     */
    private void setPushData(EventBean eventBean, String deviceId, int mode) {
        LogExtKt.loge("报警事件： " + eventBean.toString(), "acme_LOG");

        if (!PreferenceUtil.isMsgSetting()) return;

        Device device = DeviceListManager.getInstance().getDeviceById(deviceId);

        ZJLog.e("info", "======setPushData " + eventBean.getPushFlag() + " " + eventBean + " " + deviceId + " " + device.getPlatform() + " isMsgSetting  " + !PreferenceUtil.isMsgSetting());

        // First platform: only event 103700 is handled, and only while DeviceInfoUtil reports
        // notices as open for that device.
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            eventBean.setDeviceId(deviceId);
            if (eventBean.getEventId() == 103700) {
                if (DeviceInfoUtil.getInstance().isDeviceNoticeOpen(eventBean.getDeviceId())) {
                    // In the background a local notification is shown. In the foreground the event
                    // is broadcast, limited to receivers holding the package-scoped permission
                    // string.
                    if (!MyApp.isForeground) {
                        alarmEventLocalNotification(eventBean);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(context.getPackageName() + ".sdk.event.broadcast.MyReceiver");
                        intent.putExtra("eventbean", eventBean);
                        context.sendBroadcast(intent, context.getPackageName() + ".sdk.event.MyReceiver");
                    }
                }
            }

        } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
            eventBean.setDeviceId(deviceId);

            // Second platform: for these six event IDs, code 5 with the device ID and mode is
            // posted whatever the notice setting. The same notification-or-broadcast choice then
            // follows.
            if (eventBean.getEventId() == 100000 || eventBean.getEventId() == 100001 || eventBean.getEventId() == 200002 || eventBean.getEventId() == 200003 || eventBean.getEventId() == 103700 || eventBean.getEventId() == 101201) {//事件通知
                //通知有新消息
                EventBus.getDefault().post
                        (new ObjectEvent<String>(5, deviceId, mode));
                if (DeviceInfoUtil.getInstance().isDeviceNoticeOpen(eventBean.getDeviceId())) {
                    if (!MyApp.isForeground) {
                        alarmEventLocalNotification(eventBean);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(context.getPackageName() + ".sdk.event.broadcast.MyReceiver");
                        intent.putExtra("eventbean", eventBean);
                        context.sendBroadcast(intent, context.getPackageName() + ".sdk.event.MyReceiver");
                    }
                }
            }
        }
    }

    /**
     * Count-only feed. It acts when the device's platform is the second one, the count is positive
     * and no fetch has happened yet. The lookup uses the raw ID and the fetch uses the
     * underscore-shortened one. hasUpDate is set before fetching, so repeated callbacks start no
     * further fetches.
     */
    @Override
    public void onNewEventNotify(String deviceId, int eventCount, String eventId) {

        ZJLog.e("info", "======onNewEventNotify " + deviceId + " " + eventCount);

        Device device = DeviceListManager.getInstance().getDeviceById(deviceId);


        if (!"hank".equalsIgnoreCase(device.getPlatform()) && "torrelia".equalsIgnoreCase(device.getPlatform())
                && eventCount > 0 && !hasUpDate) {
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
                String[] ids = deviceId.split("_");
                if (!TextUtils.isEmpty(ids[0])) {
                    deviceId = ids[0];
                }
            }
            hasUpDate = true;
            getNewEvent(deviceId, eventCount);
        }


    }


    /**
     * Fetches the cloud event list for today's date, formatted yyyy-MM-dd, and tags every event
     * with the device ID. Code 5 is posted with the device ID and the original count only if the
     * first event has one of the six tracked IDs. Null or empty lists and errors post nothing.
     */
    private void getNewEvent(String deviceId, int eventCount) {
        String mm = DateUtil.date2String("yyyy-MM-dd", new Date());
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(mm, new IEventListCallback() {

            @Override
            public void onSuccess(boolean hasMore, List<EventBean> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                for (EventBean ev : list) {
                    ev.setDeviceId(deviceId);
                }
                if (list.get(0).getEventId() == 100000 ||
                        list.get(0).getEventId() == 100001 ||
                        list.get(0).getEventId() == 103700 ||
                        list.get(0).getEventId() == 200002 ||
                        list.get(0).getEventId() == 200003 ||
                        list.get(0).getEventId() == 101201) {
                    EventBus.getDefault().post
                            (new ObjectEvent<String>(5, deviceId, eventCount));
                }
            }

            @Override
            public void onError(int hmError) {

            }
        });

    }


    /**
     * System notices are received but not acted on.
     */
    @Override
    public void onSystemNotice(SystemNoticeBean systemNoticeBean) {

    }


    /**
     * Builds a minimal Device from cached DeviceInfoUtil data for the CIDINFO extra. For devices
     * where isGunBallDevice is true, GunHiseexPlayerVideoActivity opens even for event 103700.
     * Otherwise 103700 opens VoiceCallActivity with its own text, stripped of HTML tags, and other
     * events open HiseexPlayerVideoActivity.
     */
    private void alarmEventLocalNotification(EventBean eventBean) {
        Device bean = new Device();
        bean.setDeviceId(eventBean.getDeviceId());
        bean.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()));
        bean.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), eventBean.getDeviceId()));
        bean.setOwner(DeviceInfoUtil.getInstance().isOwer(eventBean.getDeviceId()));
        String notify = String.format(MyApp.myApp.getResources().getString(R.string.ADD_DEVICE_METHOD_PUSH), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()));
        Intent intent = null;

        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {

            intent = new Intent(context, GunHiseexPlayerVideoActivity.class).putExtra("CIDINFO", bean);
        } else {

            if (eventBean.getEventId() == 103700) {
                notify = MyApp.myApp.getResources().getString(R.string.VOVICE_CALL_CONTENT);
                //去掉html字符串中的标签
                notify = Html.fromHtml(String.format(notify, (DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId())))).toString();

                intent = new Intent(context, VoiceCallActivity.class);
                intent.putExtra("CIDINFO", bean);
                intent.putExtra("EVNET_BEAN", eventBean);
            } else {
                intent = new Intent(context, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", bean);
            }
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing instance of the target activity
        // rather than stacking a new one. The random notification ID keeps a new alert from
        // replacing the previous one, except when two IDs happen to match.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationUtil.notifycation(MyApp.myApp.getApplicationContext(), new Random().nextInt(),
                R.drawable.ic_launcher, Utils.getApplicationName(context), notify, true, intent);

    }

}
