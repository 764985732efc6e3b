/*
 * Keeps one app-wide WebSocket to the host from ApiService and turns its events into app actions.
 * getInstance() creates the singleton and, through init(), builds the RxWebSocket and subscribes
 * listeners for open, closing, closed, text and failure events, all delivered on the main thread.
 * connect(), close() and sendMsg() then act on that socket. Incoming text is routed by its headers
 * id into EventBus posts, alarm notifications or a log upload, while the static flags isConnect
 * and isLogin record link state for other classes. A closed event nulls both the socket and the
 * singleton, so the next getInstance() starts over with a new socket.
 */
package com.hk.garbelix.util;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.LogSendBean;
import com.hk.garbelix.bean.LogUpdateMessageBean;
import com.hk.garbelix.bean.wb.AlarmSettingBean;
import com.hk.garbelix.bean.wb.HhAlaramRspBean;
import com.hk.garbelix.bean.wb.HhTransferRsp;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.s3.AwsS3Util;
import com.hk.garbelix.widget.rxwebsocket.RxWebSocket;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosedEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketClosingEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketFailureEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketMessageEvent;
import com.hk.garbelix.widget.rxwebsocket.entities.SocketOpenEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SocketUtil {

    /**
     * Evaluated once when the class loads, so every socket this class builds uses the host that
     * ApiService returned at that moment.
     */
    public final static String WB_ADDRESS = ApiService.Companion.getOSS_SOCKET_HOST();

    /**
     * Shared static socket; it is null before the first getInstance() and again after a closed
     * event, and while it is null connect, close and sendMsg do nothing.
     */
    private static RxWebSocket webSocket;
    private static SocketUtil socketUtil;

    /**
     * Set on open and cleared on failure, close and closed; nothing in this class sets isLogin to
     * true, so that step belongs to other classes.
     */
    public static boolean isConnect;//是否链接成功
    /**
     * Holds the last message handed to either sendMsg overload, and is updated even when there is
     * no socket to send it on.
     */
    public static Object object;
    public static boolean isLogin;//是否登录成功

    private SocketUtil() {}

    /**
     * Creates the singleton and its socket on first use; init() returns early when a socket
     * already exists, so an existing socket is not subscribed a second time.
     */
    public static SocketUtil getInstance() {
        if (socketUtil == null) {
            synchronized (SocketUtil.class) {
                socketUtil = new SocketUtil();
                // Only builds the socket and subscribes its listeners; nothing connects until
                // connect() is called.
                init();
            }
        }
        return socketUtil;
    }

    private static void init() {
        if (webSocket != null) return;
        webSocket = new RxWebSocket(WB_ADDRESS);

        // After setting isConnect, posts event code 17 with an empty payload to EventBus.
        final Consumer<SocketOpenEvent> socketOpenEventConsumer =
                socketOpenEvent -> {
                    isConnect = true;
                    Log.e("info", "=======================WebSocket opened");
                    EventBus.getDefault().post(new ObjectEvent<>(17, ""));
                };

        final Consumer<SocketFailureEvent> socketFailureEventConsumer =
                socketFailureEvent -> {
                    // A failure clears the flags but keeps the socket and the singleton, which the
                    // closed listener drops.
                    isConnect = false;
                    isLogin = false;
                    LogExtKt.loge("Websocket Failure " + socketFailureEvent.getException().getMessage(), "elranor_LOG");
                };

        final Consumer<SocketClosingEvent> socketClosingEventConsumer =
                socketClosingEvent -> {
                    ZJLog.e("info", "=======================WebSocket is closing.");
                };

        final Consumer<SocketClosedEvent> socketClosedEventConsumer =
                socketClosedEvent -> {
                    // The flags are reset so MyService reconnects. Nulling both fields makes
                    // getInstance() build and subscribe a new socket.
                    isConnect = false;
                    isLogin = false;
                    webSocket = null;
                    socketUtil = null;
                    Log.e("info", "=======================WebSocket onClosed");
                };
        // Each stream is subscribed on the io scheduler and observed on the main thread, so flag
        // updates, logging and EventBus posts in the listeners run on the main thread; stream
        // errors are only printed.
        webSocket.onOpen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketOpenEventConsumer, Throwable::printStackTrace);
        webSocket.onClosed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketClosedEventConsumer, Throwable::printStackTrace);
        webSocket.onClosing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketClosingEventConsumer, Throwable::printStackTrace);

        //文本消息
        final Consumer<SocketMessageEvent> socketMessageEventConsumer =
                socketMessageEvent -> {
                    ZJLog.writeLogToFile("info", "=======================WebSocket socketMessageEvent getText " + socketMessageEvent.getText());
                    LogExtKt.loge("=======================WebSocket socketMessageEvent getText " + socketMessageEvent.getText(), "elranor_LOG");
                    if (socketMessageEvent == null || TextUtils.isEmpty(socketMessageEvent.getText())) {
                        return;
                    }
                    // The text must be a JSON object with a headers field that parses again as
                    // JSON carrying an id; a message without headers or without an id is dropped
                    // after logging.
                    JSONObject messageJson = JSONObject.parseObject(socketMessageEvent.getText());
                    String headerStr = messageJson.getString("headers");

                    // This server reply only gets an extra log line and then goes on through
                    // normal routing.
                    if (socketMessageEvent.getText().contains("未登录，需要登录才能进行此操作")) {
                        LogExtKt.loge("未登录,需要登录才能进行此操作:","elranor_LOG");
                    }

                    if (TextUtils.isEmpty(headerStr)) return;
                    JSONObject jsonObject = JSONObject.parseObject(headerStr);
                    // Routing is by headers.id. Alert picture replies are posted as an
                    // HhAlaramRspBean under event code 12. Device transfers are split further by
                    // keywords in the raw text. Log requests start an upload.
                    String headerId = jsonObject.getString("id");

                    if (TextUtils.isEmpty(headerId)) return;
                    //查询报警设备
                    if (headerId.equals("app_get_alert_pics_req_rsp") ) {
                        HhAlaramRspBean hhAlaramRspBean = GsonUtil.GsonToBean(socketMessageEvent.getText(),HhAlaramRspBean.class);
                        EventBus.getDefault().post(new ObjectEvent<>(12, hhAlaramRspBean));
                    }
                    else if (headerId.equals("dev_app_transfer")) {
                        // The sub-type comes from a substring search of the whole message text,
                        // not from a parsed field, and the first match wins in this order: alert
                        // report, capacity query reply, capacity set reply.
                        if (socketMessageEvent.getText().contains("dev_alert_events_report")) {
                            HhTransferRsp hhTransferRsp = GsonUtil.GsonToBean(socketMessageEvent.getText(), HhTransferRsp.class);
                            // The body's msg is itself a JSON string, so it is parsed a second
                            // time into HHTransferMsg before setToastView decides what to show.
                            String msgStr = hhTransferRsp.getBody().getMsg();
                            HhTransferRsp.HHTransferMsg hhTransferMsg = GsonUtil.GsonToBean(msgStr, HhTransferRsp.HHTransferMsg.class);
                            LogExtKt.loge("后台服务发送了相关消息： " + hhTransferMsg.toString(), "elranor_LOG");
                            setToastView(hhTransferMsg);

                        } else if (socketMessageEvent.getText().contains("capacity_inquire_rsp")) {
                            HhTransferRsp hhAlaramRspBean = GsonUtil.GsonToBean(socketMessageEvent.getText(), HhTransferRsp.class);
                            Log.e("info", "=================list " + hhAlaramRspBean.getBody().getMsg());
                            LogExtKt.loge("能力集查询结果： " + hhAlaramRspBean.getBody().getMsg(), "elranor_LOG");
                            AlarmSettingBean alarmSettingBean =  GsonUtil.GsonToBean(hhAlaramRspBean.getBody().getMsg(), AlarmSettingBean.class);
                            // The capacity query reply is posted under event code 14 as the raw
                            // msg JSON string, so the receiver parses it itself.
                            EventBus.getDefault().post(new ObjectEvent<>(14,hhAlaramRspBean.getBody().getMsg()));
                        }else if (socketMessageEvent.getText().contains("capacity_set_rsp")) {
                            //后台设置成功,默认成功
                            //通知界面刷新
                            EventBus.getDefault().post(new ObjectEvent<>(15,""));
                        }

                    }else if(headerId.equals("app_log_send_by_license")){
                        // The request names a device sn and a directory. The upload to S3 is
                        // handed to ThreadPoolUtils instead of running on the main thread this
                        // listener uses, and nothing happens when the body is null.
                        LogSendBean logSendBean = GsonUtil.GsonToBean(socketMessageEvent.getText(), LogSendBean.class);

                        LogUpdateMessageBean messageBean = logSendBean.getBody();
                        if(messageBean!=null){
                            try{
                                ThreadPoolUtils.execute(() -> AwsS3Util.INSTANCE.uploadLog(messageBean.getSn(),messageBean.getDir()));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                };
        webSocket.onTextMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketMessageEventConsumer, Throwable::printStackTrace);

        webSocket.onFailure()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(socketFailureEventConsumer, Throwable::printStackTrace);
    }

    /**
     * A SocketUtil kept from before a closed event finds webSocket null here and does nothing, so
     * fetch getInstance() again to get a fresh socket first.
     */
    public void connect() {
        if (webSocket != null) {
            webSocket.connect();
        }
    }

    /**
     * Closes on the computation scheduler and clears both flags when that completes, ignoring
     * errors; a later closed event, if one is reported, also drops the socket and the singleton.
     */
    public void close() {
        if (webSocket != null) {
            webSocket.close().subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        ZJLog.e("info", "====================close ");
                        isConnect = false;
                        isLogin = false;
                    }, e -> {
                    });
        }
    }

    /**
     * Serializes the object to JSON with GsonUtil, then logs and sends that text; the result,
     * either true or an error, is only logged.
     */
    public void sendMsg(Object object) {
        LogExtKt.loge("Android 向后台发送消息：" + GsonUtil.GsonString(object), "elranor_LOG");
        this.object = object;
        if (webSocket != null) {
            webSocket.sendMessage(GsonUtil.GsonString(object))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            LogExtKt.loge("向后台发送消息成功:" + aBoolean, "elranor_LOG");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogExtKt.loge("向后台发送消息失败:" + throwable.getMessage(), "elranor_LOG");
                        }
                    });
        }

    }

    /**
     * Sends the text exactly as given, with no serialization or logging, and ignores both success
     * and failure.
     */
    public void sendMsg(String object) {
        this.object = object;
        if (webSocket != null) {
            webSocket.sendMessage(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }


    /**
     * Passes one set of temporary storage credentials to OssHelper, APPConfig and AwsS3Util, then
     * saves each value through PreferenceUtil. The three callees take key id, secret, token and
     * endpoint in different orders, so check each argument list when changing one.
     */
    public static void initOssHelperAndS3Client(String ACCESS_KEY_ID, String ACCESS_KEY_SECRET,
                                                String SECURITY_TOKEN, String ENDPOINT, String bucketName, long expiration) {
        OssHelper.getInstance().initBucketSts(MyApp.myApp.getApplicationContext(), ENDPOINT, ACCESS_KEY_ID,
                ACCESS_KEY_SECRET, SECURITY_TOKEN, expiration);
        APPConfig.INSTANCE.setOssStsBean(ACCESS_KEY_SECRET, ACCESS_KEY_ID, bucketName, ENDPOINT, expiration, SECURITY_TOKEN);
        AwsS3Util.INSTANCE.initS3(ACCESS_KEY_ID, ACCESS_KEY_SECRET, SECURITY_TOKEN, ENDPOINT);
        PreferenceUtil.setAccessKey(ACCESS_KEY_SECRET);
        PreferenceUtil.setAccessKeyId(ACCESS_KEY_ID);
        PreferenceUtil.setBucketName(bucketName);
        PreferenceUtil.setExpireation(expiration);
        PreferenceUtil.setSecurityToken(SECURITY_TOKEN);
        PreferenceUtil.setEndPoint(ENDPOINT);
    }

    /**
     * Returns false when the text contains any of the five registration or device info ids and
     * true otherwise; for example, a message containing app_unregister_req gives false.
     */
    private boolean fitterMessage(String msg) {
        if (msg.contains("app_register_req")
                || msg.contains("app_unregister_req")
                || msg.contains("app_devinfo_notify")
                || msg.contains("app_devinfo_add_req")
                || msg.contains("app_devinfo_del_req")) {
            return false;
        }
        return true;
    }


    /**
     * @param hhTransferMsg 后台推送过来的相关通知
     * @desc : 对应的功能操作,比如人体检测，移动侦测，振铃
     * 操作:
     * 1.全局消息通知开关关闭时不执行任何操作
     * 2.设备消息开关打开时,APP在前台发送广播
     * 3.设备消息开关打开时,APP不在前台发送本地通知
     */
    private static void setToastView(HhTransferRsp.HHTransferMsg hhTransferMsg) {
        String deviceId = DeviceListManager.getInstance().getDeviceIdByLicence(hhTransferMsg.getSn());
        EventBean eventBean = new EventBean();
        eventBean.setDeviceId(deviceId);
        // Maps the event name to an EventBean id: move to 100000, human to 100001, touchcall to
        // 103700.
        if (hhTransferMsg.getEvent().equals("move")) {
            eventBean.setEventId(100000);
        } else if (hhTransferMsg.getEvent().equals("human")) {
            eventBean.setEventId(100001);
        }else if (hhTransferMsg.getEvent().equals("touchcall")) /*振铃*/{
            eventBean.setEventId(103700);
        }
        // Any other event stops here with no event id set. The global message switch gates
        // everything below, including the event 5 post.
        if (hhTransferMsg.getEvent().equals("move") || hhTransferMsg.getEvent().equals("human") || hhTransferMsg.getEvent().equals("touchcall") /*振铃*/) {
            //判断全局的信息通知开关
            if(!PreferenceUtil.isMsgSetting()) return;
            LogExtKt.loge("eventBus 马上要发消息","elranor_LOG");
            // Event code 5 with the device id and 1 is posted whenever the global switch is on,
            // even when this device's notices are off.
            EventBus.getDefault().post(new ObjectEvent<>(5, deviceId,1));
            //判断设备的消息开关
            if (DeviceInfoUtil.getInstance().isDeviceNoticeOpen(deviceId)) {
                if (!MyApp.isForeground) {
                    alarmEventLocalNotification(hhTransferMsg);
                } else {
                    // In the foreground the EventBean is sent as a broadcast whose action is built
                    // from the package name, and only receivers holding the package-based
                    // permission get it.
                    Intent intent = new Intent();
                    intent.setAction(MyApp.myApp.getApplicationContext().getPackageName() + ".sdk.event.broadcast.MyReceiver");
                    intent.putExtra("eventbean", eventBean);
                    MyApp.myApp.getApplicationContext().sendBroadcast(intent, MyApp.myApp.getApplicationContext().getPackageName() + ".sdk.event.MyReceiver");
                }
            }
        }
    }


    /**
     * app在后台
     * 本地通知推送localNotification
     *
     * @param hhTransferMsg
     */
    private static void alarmEventLocalNotification(HhTransferRsp.HHTransferMsg hhTransferMsg) {
        LogExtKt.loge("APP 在后台消息推送转Notification", "elranor_LOG");
        // Builds the Device that the opened screen receives under CIDINFO, filling in name,
        // network state and owner flag from DeviceInfoUtil.
        Device device = new Device();
        // The player opens the camera by its device id, looked up from the licence sn.
        String deviceId = DeviceListManager.getInstance().getDeviceIdByLicence(hhTransferMsg.getSn());
        device.setDeviceId(deviceId);
        device.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(deviceId));
        device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), deviceId));
        device.setOwner(DeviceInfoUtil.getInstance().isOwer(deviceId));
        // The default text puts the device name, looked up by sn, into the ADD_DEVICE_METHOD_PUSH
        // string.
        String message = String.format(MyApp.myApp.getResources().getString(R.string.ADD_DEVICE_METHOD_PUSH), DeviceInfoUtil.getInstance().getDeviceName(hhTransferMsg.getSn()));
        Intent intentAcitivty = null;
        // The gun-ball check runs first, so a touchcall from such a device opens
        // GunHiseexPlayerVideoActivity with the default text. Other touchcalls open
        // VoiceCallActivity with the voice call text (markup stripped by Html.fromHtml) and the
        // raw message. Every other case opens HiseexPlayerVideoActivity.
        if(DeviceInfoUtil.getInstance().isGunBallDevice(hhTransferMsg.getSn())){
            intentAcitivty = new Intent(MyApp.myApp, GunHiseexPlayerVideoActivity.class).putExtra("CIDINFO", device);
        }else if(hhTransferMsg.getEvent().equals("touchcall")){
            message = Html.fromHtml(String.format(MyApp.myApp.getResources().getString(R.string.VOVICE_CALL_CONTENT), DeviceInfoUtil.getInstance().getDeviceName(hhTransferMsg.getSn()))).toString();
            intentAcitivty = new Intent(MyApp.myApp, VoiceCallActivity.class);
            intentAcitivty.putExtra("CIDINFO", device);
            intentAcitivty.putExtra("EVNET_BEAN", hhTransferMsg);
        }
        else intentAcitivty = new Intent(MyApp.myApp, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", device);
        intentAcitivty.addCategory(Intent.CATEGORY_LAUNCHER);
        // If the target activity is already in the task, the activities above it are cleared and
        // the existing instance receives the intent through onNewIntent instead of a new one being
        // stacked.
        intentAcitivty.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationUtil.notifycation(MyApp.myApp.getApplicationContext(), 1,
                R.drawable.ic_launcher, Utils.getApplicationName(MyApp.myApp), message, true, intentAcitivty);
    }
}
