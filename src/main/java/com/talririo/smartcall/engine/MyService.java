/*
 * Opens the native connection on create and moves each callback from the channel's thread onto the
 * main thread, so connected, login, lastEvent and mainRequest are written from one thread. A
 * msgpack message is read twice: first as a bare header to get its msgId, then as its class in
 * MESSAGES. DP messages stop at DPManager. Other readable messages first update login, session and
 * devices in onServerMessage, then reach CallbackManager's observers. A bound page's request 16016
 * binds SupportService once, and the 16017 answer is later handed to it.
 */
package com.talririo.smartcall.engine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.MainSupport;
import com.hk.hiseex.WebSupport;
import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.CallMessageCallBack.MSG_TO_UI;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.websupport.SupportService;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.AddDeviceMsgRsp;
import com.talririo.smartcall.entity.msg.MsgClientPushSimpleNotice;
import com.talririo.smartcall.entity.msg.MsgClientReportSim;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.MsgStatusSdcardToClient;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncCidOnline;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.MsgSyncSdcard;
import com.talririo.smartcall.entity.msg.MsgSyncUrl;
import com.talririo.smartcall.entity.msg.RegisterFacePush;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.push.ServerPushMsg;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;
import com.talririo.smartcall.entity.msg.req.DeactivateCodeReq;
import com.talririo.smartcall.entity.msg.req.HistoryBitRsp;
import com.talririo.smartcall.entity.msg.rsp.AppversionRsp;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.entity.msg.rsp.CheckCodeRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateAccountRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateCodeRsp;
import com.talririo.smartcall.entity.msg.rsp.LoginRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientSetCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgRspTly;
import com.talririo.smartcall.entity.msg.rsp.MsgDeviceHasMobileRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgHistoryListBaseRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgRelayMaskInfoRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgSetCidAliasRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgUnbindCidRsp;
import com.talririo.smartcall.entity.msg.rsp.ReportRandomRsp;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.utils.AppConnector;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DevicePropsManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The link to SmartCall's message server (PreferenceUtil.getIP/getPort) through the native channel, while the app
 * runs: it logs the stored account in again on each connect, keeps the login state and the device list, reads each
 * message as the class its msgId names (MESSAGES) and hands events and messages to the observers on the main
 * thread. DP answers go to DPManager, DPs a device syncs to the RobotSyncCallBacks. Bound, it gives the pages their
 * WebSupport; the answer to a request they ask for there goes back to them through SupportService (MainSupport).
 */
public class MyService extends Service implements CallMessageCallBack {

    /** The class each message from the server is read as, by msgId; any other is read as its header. */
    public static final Map<Integer, Class<? extends MsgpackMsg.MsgHeader>> MESSAGES = new HashMap<>();

    static {
        // Keys are msgIds. handle() looks them up with getOrDefault, so a message missing here
        // still arrives as a plain MsgpackMsg.MsgHeader. onServerMessage casts 1013, 1015, 1064,
        // 1065, 1081 and 16017 to the classes set here, so those entries must keep matching those
        // casts.
        MESSAGES.put(1004, RspMsgHeader.class);
        MESSAGES.put(1006, RspMsgHeader.class);
        MESSAGES.put(1008, RspMsgHeader.class);
        MESSAGES.put(1009, MsgSyncLogout.class);
        MESSAGES.put(1011, RspMsgHeader.class);
        MESSAGES.put(1013, LoginRsp.class);
        MESSAGES.put(1015, LoginRsp.class);
        MESSAGES.put(1017, BindingDevRsp.class);
        MESSAGES.put(1019, MsgUnbindCidRsp.class);
        MESSAGES.put(1021, MsgSetCidAliasRsp.class);
        MESSAGES.put(1025, AccountInfo.class);
        MESSAGES.put(1027, AccountInfo.class);
        MESSAGES.put(1029, RspMsgHeader.class);
        MESSAGES.put(1057, MsgDeviceConfig.class);
        MESSAGES.put(1059, MsgDeviceConfig.class);
        MESSAGES.put(1064, MsgSyncCidOnline.class);
        MESSAGES.put(1065, MsgSyncCidOffline.class);
        MESSAGES.put(1066, MsgPush.class);
        MESSAGES.put(1067, MsgStatusSdcardToClient.class);
        MESSAGES.put(1068, MsgSyncUrl.class);
        MESSAGES.put(1081, SceneList.class);
        MESSAGES.put(1088, MsgDeviceHasMobileRsp.class);
        MESSAGES.put(1094, MsgClientPushSimpleNotice.class);
        MESSAGES.put(1117, MsgDevGYROCfgRspTly.class);
        MESSAGES.put(113, MsgClientReportSim.class);
        MESSAGES.put(114, MsgSyncSdcard.class);
        MESSAGES.put(119, MsgCidSdcardFormatRsp.class);
        MESSAGES.put(21, MsgRelayMaskInfoRsp.class);
        MESSAGES.put(13, com.talririo.smartcall.entity.msg.MsgHistoryInfo.class);
        MESSAGES.put(15, MsgHistoryListBaseRsp.class);
        MESSAGES.put(28, HistoryBitRsp.class);
        MESSAGES.put(16005, CheckCodeRsp.class);
        MESSAGES.put(16015, DeactivateAccountRsp.class);
        MESSAGES.put(16017, DeactivateCodeRsp.class);
        MESSAGES.put(16223, ReportRandomRsp.class);
        MESSAGES.put(16225, MIDClientSetCidPresetRsp.class);
        MESSAGES.put(16227, MIDClientListCidPresetRsp.class);
        MESSAGES.put(16229, AddDeviceMsgRsp.class);
        MESSAGES.put(17207, AppversionRsp.class);
        MESSAGES.put(20007, MsgpackMsg.MsgForwardDataAck.class);
        MESSAGES.put(15011, RegisterFacePush.class);
        MESSAGES.put(20299, ServerPushMsg.class);
    }

    /** The scene list (1081): the account's scenes with their devices. */
    @org.msgpack.annotation.Message
    public static class SceneList extends RspMsgHeader {
        /**
         * msgpack reads the scene list from position 5 of the packed array.
         */
        @org.msgpack.annotation.Index(5)
        public java.util.List<MsgSceneData> scenes;
    }

    /**
     * Static and volatile: handle() and onDestroy write them on the main thread, and the static
     * getters read them from any thread.
     */
    private static volatile boolean connected;
    private static volatile boolean login;
    private static volatile int lastEvent;
    /**
     * Both setFaceTimeNum and setShortcutBadger write this same count.
     */
    private static int faceTimeNum;
    /**
     * Every channel callback and every page request runs through this main-thread handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /** SupportService's interface, bound when a page first asks for a request (setRequestByMain): the answer goes there. */
    private MainSupport mainSupport;
    /**
     * True once bindService succeeded, and onDestroy unbinds only then. A false result leaves it
     * false, so the next 16016 request tries to bind again.
     */
    private boolean supportBound;
    /** The request a page asked for whose answer is still to come (0: none). */
    private int mainRequest;
    /**
     * mainSupport stays null until SupportService connects. A 16017 answer arriving before then
     * reaches only the observers, and mainRequest stays 16016.
     */
    private final ServiceConnection supportConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mainSupport = MainSupport.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mainSupport = null;
        }
    };

    public static void addObserver(RequestCallback callback) {
        CallbackManager.getInstance().addObserver(callback);
    }

    public static void delObserver(RequestCallback callback) {
        CallbackManager.getInstance().delObserver(callback);
    }

    /**
     * True only while the link is up and the last login answer had ret 0; both flags drop when the
     * link fails.
     */
    public static boolean getIsLogin() {
        return connected && login;
    }

    public static boolean getIsConnected() {
        return connected;
    }

    /**
     * The ordinal of the latest MSG_TO_UI event handled; it is set for every event, failures
     * included.
     */
    public static int getLastEvent() {
        return lastEvent;
    }

    /** The calls missed while the app was away (cleared when the home screen shows). */
    public static void setFaceTimeNum(int num) {
        faceTimeNum = num;
    }

    /** The count on the launcher icon; SmartCall keeps no badge (faceTimeNum is the count). */
    public static void setShortcutBadger(Context context, int count) {
        // The context is not used; only the count is kept.
        faceTimeNum = count;
    }

    public static void onLogout() {
        // Only login is cleared and the link stays up; a later reconnect logs in again unless
        // PreferenceUtil records a logout.
        login = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Connection results come back later through onMessage, with this service as the callback;
        // CONNECT_SERVER_SUCCESS then triggers autoLogin.
        JniPlay.Connect(PreferenceUtil.getIP(this), PreferenceUtil.getPort(this), this);
        // the link is up already (the service made again in one process): the stored account logs in on it
        if (connected) autoLogin();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null one on restart changes nothing.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unbinds SupportService only if it was bound, then closes the link and clears both flags,
        // so the static getters report the logged-out state at once.
        if (supportBound) unbindService(supportConnection);
        JniPlay.Disconnect();
        connected = false;
        login = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is made for each bind, and its methods may run on binder threads.
        return new WebSupport.Stub() {
            @Override
            public String getFinalAddress() {
                return com.talririo.smartcall.entity.msg.dp.RobotAddressV2.get().getFinalAddress();
            }

            @Override
            public boolean hasDevice() {
                // Reads the device list that the last successful 1081 scene list set.
                return !JFGDevices.getInstance().getAllDevices().isEmpty();
            }

            // Any request value other than 16016 is ignored. The work is posted to main, so
            // mainRequest is written on the thread that reads it in onServerMessage.
            @Override
            public void setRequestByMain(int request) throws RemoteException {
                // 16016: a code to deactivate the account, mailed to it (answered by 16017, handed to SupportService)
                if (request == 16016) main.post(() -> {
                    mainRequest = request;
                    // Binding and sending happen together: the request does not wait for
                    // SupportService to connect.
                    if (!supportBound) supportBound = bindService(new Intent(MyService.this, SupportService.class), supportConnection, BIND_AUTO_CREATE);
                    MyApp.wsRequest(new DeactivateCodeReq(MyService.this).toBytes());
                });
            }
        };
    }

    /** From the channel's thread: handled on the main thread. */
    @Override
    public void onMessage(MSG_TO_UI what, byte[] data) {
        // The byte array is used as passed, once the main thread gets to it.
        main.post(() -> handle(what, data));
    }

    private void handle(MSG_TO_UI what, byte[] data) {
        lastEvent = what.ordinal();
        Object obj = data;
        switch (what) {
            case CONNECT_SERVER_SUCCESS:
                // A fresh link logs the stored account in again, and its LoginRsp then sets login.
                connected = true;
                autoLogin();
                break;
            case CONNECT_SERVER_FAILED:
            case RESOLVE_SERVER_FAILED:
            case SERVER_DISCONNECTED:
                // Any failure or drop clears both flags and tells AppConnector the session is
                // gone.
                connected = false;
                login = false;
                AppConnector.getInstance().onSessionChanged(false);
                break;
            case MSGPACK_MESSAGE:
                int msgId;
                try {
                    // Only the header is read here, to learn msgId; the full message is read
                    // further down.
                    msgId = MsgPackUtils.unpack(data, MsgpackMsg.MsgHeader.class).msgId;
                } catch (IOException e) {
                    DswLog.ex("unreadable message: " + e);
                    return;
                }
                // DP messages, msgId 20200 to 20298, go to DPManager and return here, so the
                // RequestCallbacks never see them. 20299 falls outside this range and is read as
                // ServerPushMsg.
                if (msgId >= 20200 && msgId < 20299) {
                    DPManager.get().onDpCallBack(data);
                    // 20211 also reaches the RobotSyncCallBacks, with the raw bytes.
                    if (msgId == 20211) CallbackManager.getInstance().notifySync(msgId, data);
                    return;
                }
                try {
                    // onServerMessage runs before the observers, so login, session and devices are
                    // already current when they get the message. For example, msgId 1013 is read
                    // as LoginRsp, and an unlisted one as MsgpackMsg.MsgHeader.
                    MsgpackMsg.MsgHeader header = MsgPackUtils.unpack(data, MESSAGES.getOrDefault(msgId, MsgpackMsg.MsgHeader.class));
                    onServerMessage(header);
                    obj = header;
                } catch (IOException e) {
                    DswLog.ex("message " + msgId + " unreadable: " + e);
                    return;
                }
                break;
            default:
                break;
        }
        // Observers get the unpacked message for MSGPACK_MESSAGE and the raw bytes for any other
        // event, keyed by the event's ordinal.
        CallbackManager.getInstance().notifyObservers(what.ordinal(), obj);
    }

    /** Logs the stored account in again (1014) unless the user logged out. */
    private void autoLogin() {
        String account = PreferenceUtil.getLoginAccount(this);
        // Nothing is sent after a recorded logout or when no account is stored.
        if (PreferenceUtil.getIsLogout(this) || TextUtils.isEmpty(account)) return;
        ClientLoginReq req = new ClientLoginReq(ClientLoginReq.LoginType.AutoLogin, this);
        req.account = account;
        req.pass = PreferenceUtil.getPSW(this);
        // Sent straight on the native channel, with the stored password.
        JniPlay.SendBytes(req.toBytes());
    }

    /** What every screen relies on: the login, the session and the device list. */
    private void onServerMessage(MsgpackMsg.MsgHeader header) {
        switch (header.msgId) {
            case 1013:
            case 1015:
                LoginRsp rsp = (LoginRsp) header;
                // Any ret other than 0 marks the app logged out.
                login = rsp.ret == 0;
                if (login) {
                    // The session is stored before the observers hear the LoginRsp.
                    PreferenceUtil.setSessionId(this, rsp.sessid);
                    AppConnector.getInstance().setSession(rsp.sessid);
                    AppConnector.getInstance().onSessionChanged(true);
                }
                break;
            case 1009:
                login = false;
                AppConnector.getInstance().onSessionChanged(false);
                break;
            case 1081:
                // A failed scene list leaves the stored devices as they were.
                if (((SceneList) header).ret != 0) break;
                // JFGDevices and DevicePropsManager are fed the same scenes.
                JFGDevices.getInstance().setDevs(((SceneList) header).scenes);
                DevicePropsManager.getInstance().onSceneList(((SceneList) header).scenes);
                break;
            case 1064:
                MsgSyncCidOnline online = (MsgSyncCidOnline) header;
                DevicePropsManager.getInstance().setNet(online.cid, online.net, online.name);
                break;
            case 1065:
                // Going offline is recorded as net 0 with an empty name.
                DevicePropsManager.getInstance().setNet(((MsgSyncCidOffline) header).cid, 0, "");
                break;
            // Forwarded only while a page's 16016 is pending and SupportService is connected;
            // otherwise only the observers see it.
            case 16017:
                // the answer to a page's request goes back to the pages through SupportService (its result, the token)
                if (mainRequest == 16016 && mainSupport != null) {
                    // Cleared before forwarding, so a later 16017 that no page asked for is not
                    // forwarded.
                    mainRequest = 0;
                    try {
                        // SupportService gets the msgId, the result code and the token.
                        mainSupport.basicTypes(16017, ((RspMsgHeader) header).ret, ((DeactivateCodeRsp) header).token);
                    } catch (RemoteException e) {
                        // A failed remote call is only logged, and the answer is not sent again.
                        DswLog.ex("SupportService gone: " + e);
                    }
                }
                break;
            default:
                break;
        }
    }
}
