/*
 * Connects the device-settings screens with a camera's data points (DP) and its full config.
 * Config reads start with a websocket request; the reply arrives later through handleMsgpackMsg,
 * which caches the config and hands it to the single stored DPMsgCallback. querySingleDp and
 * queryMultiDp instead subscribe to DPManager observables and decode QueryDPRsp into raw values,
 * labels on a ConfigItemLayout and DPCallback calls. Writes go through submitDp, reboot and
 * submitSet. One shared instance from getInstance holds the current cid, the config callback and
 * some last-read values, so a later query replaces the earlier cid and callback.
 */
package com.talririo.smartcall.activity.video.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.RxBus;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.HttpResult;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgCidGetReq;
import com.talririo.smartcall.entity.msg.req.MsgCidSetReq;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.listener.ServerMessage;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.ContextUtils;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DecimalUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

public class BaseDpPresenter implements RequestCallback, ServerMessage {
    private Context ctx;
    /**
     * The last infrared mode read for DP 524 in querySingleDp.
     */
    private int infraferType;
    private int speed;
    private int temperaturePushValue;
    /**
     * The last alarm temperature threshold read or defaulted for DP 555, kept in the unit the user
     * chose; for example, a device value of 37.3 is kept as 99.14 when Fahrenheit is selected.
     */
    private float oldTemperatureRange = 0f;
    /**
     * Camera id shared by the whole instance: handleMsgpackMsg accepts only configs with this cid
     * and submitSet sends to it. setCid and queryMsgDeviceConfig set it.
     */
    String cid;
    static BaseDpPresenter sInstance;

    public BaseDpPresenter() {
        // Registers with MyService so incoming server messages reach handleMsg.
        MyService.addObserver(this);
        ctx = ContextUtils.getContext();
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Only one config callback is held. Each queryMsgDeviceConfig call overwrites it, and it is
     * not cleared after a reply, so later 1059 replies for the same cid still reach it.
     */
    private DPMsgCallback mDPMsgCallback;

    public static BaseDpPresenter getInstance() {
        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock on DevicePropsManager.class stops two racing threads from both constructing
        // one.
        if (sInstance == null) {
            synchronized (DevicePropsManager.class) {
                if (sInstance == null) {
                    sInstance = new BaseDpPresenter();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void handleMsg(int msgId, Object msg) {
        // msgId is used as an ordinal of MSG_TO_UI, and only MSGPACK_MESSAGE is acted on; a msgId
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        CallMessageCallBack.MSG_TO_UI type = CallMessageCallBack.MSG_TO_UI.values()[msgId];
        switch (type) {
            case MSGPACK_MESSAGE:
                try {
                    MsgpackMsg.MsgHeader header = (MsgpackMsg.MsgHeader) msg;
                    handleMsgpackMsg(msgId, header);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private boolean isOk(RspMsgHeader header) {
        // A reply counts as successful only when it is present and its ret is 0; a null header
        // left by a failed cast counts as failure.
        return header != null && header.ret == 0;
    }

    @Override
    public void connectServer() {

    }

    @Override
    public void disconnectServer() {

    }

    @Override
    public void handleMsgpackMsg(int msgId, MsgpackMsg.MsgHeader msgpack) throws IOException {
        RspMsgHeader rspMsgHeader = null;
        try {
            // A message that is not an RspMsgHeader makes the cast throw; the empty catch leaves
            // rspMsgHeader null, which isOk then treats as failure.
            rspMsgHeader = (RspMsgHeader) msgpack;
        } catch (Exception e) {

        }

        switch (msgpack.msgId) {
            case 1059: {
                if (isOk(rspMsgHeader)) {
                    MsgDeviceConfig config = (MsgDeviceConfig) msgpack;
                    // A successful reply for another camera is dropped without any callback, so
                    // the screen only hears about the cid it last queried.
                    if (config.cid.equals(cid)) {
                        DswLog.i("save settings.....");
                        CacheUtil.saveObject(config, CacheUtil.getMSG_VIDEO_CONFIG_KEY(cid));
                        if (mDPMsgCallback != null) {
                            mDPMsgCallback.onSuc(config);
                        }
                    }

                } else {
                    if (mDPMsgCallback != null) {
                        // On failure, the server's msg text is forwarded, or null when the reply
                        // was not an RspMsgHeader; this branch does not compare cids.
                        mDPMsgCallback.onError(rspMsgHeader != null ? rspMsgHeader.msg : null);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void httpDone(HttpResult result) {

    }


    public void setDeviceConfigValue(ConfigItemLayout item, MsgDeviceConfig msg, int type) {
        if (item == null) {
            return;
        }
        switch (type) {
            case 1: {
                // 按录像类型的取值查找对应的显示文字
                String[] recordTypes = ctx.getResources().getStringArray(R.array.record_type);
                int[] recordValues = ctx.getResources().getIntArray(R.array.record_type_value);
                // When auto_record matches no entry of record_type_value, index stays 0 and the
                // first label is shown; a value matching the third entry gives index 2 and the
                // third record_type label.
                int index = 0;
                for (int k = 0; k < recordValues.length; k++) {
                    if (recordValues[k] == msg.auto_record) {
                        index = k;
                        break;
                    }
                }
                item.setValueText(recordTypes[index]);
                break;
            }
            case 2:
                int direction = msg.direction;
                // direction, sensitivity and isNTSC are used directly as indices into their string
                // arrays, so each must lie between 0 and the array length minus one.
                String dirtionValue = ctx.getResources().getStringArray(R.array.video_direction)[direction];
                item.setValueText(dirtionValue);
                break;
            case 8:
                int sensitivity = msg.sensitivity;
                String sensitivityValue = ctx.getResources().getStringArray(R.array.show_sensitive)[sensitivity];
                item.setValueText(sensitivityValue);
                break;
            case 9:
                item.setSwitchState(msg.warn_enable == 1, false);
                break;
            case 7: {
                item.setSwitchState(msg.isNTSC == 1, false);
                String isNTSCValue = ctx.getResources().getStringArray(R.array.video_isNTSC)[msg.isNTSC];
                item.setValueText(isNTSCValue);
                break;
            }
            default:
                break;
        }

    }


    /**
     * Reads the first entry of a boolean DP from a query reply, shows it on the switch and returns
     * it. A missing or empty entry turns the switch off and returns false; an IOException while
     * unpacking also returns false but leaves the switch untouched.
     */
    public boolean setConfigItemBooleanMsgSwitch(DP.QueryDPRsp queryDPRsp, int DPID, ConfigItemLayout view) {
        boolean value = true;
        try {
            DP.MapArray auto_body_Trace = queryDPRsp.map.get(DPID);

            if (auto_body_Trace != null && auto_body_Trace.size() != 0) {
                value = MsgPackUtils.unpackBoolean(auto_body_Trace.get(0).value);
                // For 523, the switch is on only when the cached AccountInfo has a non-empty
                // wechatOpenid and the DP is true, while the value returned is the raw DP.
                if (DPID == 523) {
                    AccountInfo accountInfo = (AccountInfo) CacheUtil.readObject(CacheUtil.getMSG_ACCOUNT_KEY());
                    if (view != null) {
                        view.setSwitchState(!TextUtils.isEmpty(accountInfo.wechatOpenid) && value, false);
                    }
                } else if (view != null) {
                    view.setSwitchState(value, false);
                }

                return value;
            } else {
                if (view != null) {
                    view.setSwitchState(false, false);
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * Unpacks an int DP into TRACE_REST, chooses a label array by DPID and returns the raw value.
     * TRACE_REST stays -1 when the entry is absent or unpacking fails, and -1 means no label is
     * set.
     */
    public int setConfigItemIntMsg(DP.QueryDPRsp queryDPRsp, int DPID, ConfigItemLayout view) {
        String[] stringArray = null;
        int TRACE_REST = -1;
        try {
            DP.MapArray trace_rest = queryDPRsp.map.get(DPID);
            if (trace_rest != null && trace_rest.size() != 0) {
                TRACE_REST = MsgPackUtils.unpackInt(trace_rest.get(0).value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only 560, 561 and 575 choose a label array; any other DPID leaves stringArray null, so
        // the label is skipped and only the raw value is returned.
        if (DPID == 560) {
            stringArray = ctx.getResources().getStringArray(R.array.show_sensitive);
        } else if (DPID == 561) {
            stringArray = ctx.getResources().getStringArray(R.array.motion_track_rest);
        } else if (DPID == 575) {
            stringArray = ctx.getResources().getStringArray(R.array.show_night_sight);
        }

        if (stringArray != null && TRACE_REST != -1) {
            if (view != null) {
                if (DPID == 575) {
                    // For 575, the values 0 and 1 both show the first label and higher values
                    // shift down by one; for example, 3 shows stringArray[2].
                    if (TRACE_REST == 0 || TRACE_REST == 1) {
                        view.setValueText(stringArray[0]);
                    } else {
                        view.setValueText(stringArray[TRACE_REST - 1]);
                    }
                } else if (DPID == 554) {

                    view.setValueText(stringArray[TRACE_REST]);
                } else {
                    // The 560 and 561 values are 1-based, so a value of 2 shows stringArray[1].
                    view.setValueText(stringArray[TRACE_REST - 1]);
                }

            }
        }

        return TRACE_REST;
    }

    /**
     * Packs the boolean, sends it as a single DP set for cid and subscribes with no handlers, so
     * the reply is neither checked nor reported. The subscription is registered with RxBus under
     * this instance.
     */
    public void submitDp(String cid, boolean isOpen, int dp_id) {
        try {
            long observable = DPManager.get().setSingleDP(cid, dp_id, MsgPackUtils.pack(isOpen));
            Disposable disposable = DPManager.get().getTargetObservable(observable).subscribe();
            RxBus.get().addSubscription(this, disposable);
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * Same flow as the boolean overload, for int values.
     */
    public void submitDp(String cid, int value, int dp_id) {
        try {
            long observable = DPManager.get().setSingleDP(cid, dp_id, MsgPackUtils.pack(value));
            Disposable disposable = DPManager.get().getTargetObservable(observable).subscribe();
            RxBus.get().addSubscription(this, disposable);
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }


    /**
     * Sends the config request over the websocket and remembers the callback and cid; the reply
     * comes later through handleMsgpackMsg, which matches it against this cid.
     */
    public void queryMsgDeviceConfig(String cid, DPMsgCallback dpMsgCallback) {
        MsgCidGetReq msgCidGetReq = new MsgCidGetReq(cid);
        MyApp.wsRequest(msgCidGetReq.toBytes());
        mDPMsgCallback = dpMsgCallback;
        this.cid = cid;
    }


    public void submitSet(MsgDeviceConfig deviceConfig) {
        // When not logged in, nothing is sent; a failure toast shows the no-network text, preceded
        // by MyApp.getMsgID() in parentheses with a minus sign.
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(ctx, "(-" + MyApp.getMsgID() + ")" + ctx.getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }

        MsgCidSetReq msgSetInfo = new MsgCidSetReq();
        // Targets this.cid rather than deviceConfig.cid, so setCid or queryMsgDeviceConfig must
        // already have selected the intended camera.
        msgSetInfo.cid = this.cid;

        msgSetInfo.warn_enable = deviceConfig.warn_enable;
        msgSetInfo.warn_begin_time = deviceConfig.warn_begin_time;
        msgSetInfo.warn_end_time = deviceConfig.warn_end_time;
        msgSetInfo.warn_week = deviceConfig.warn_week;
        msgSetInfo.led = deviceConfig.led;
        // sound is always sent as -1, whatever deviceConfig holds, while the other listed fields
        // are copied across.
        msgSetInfo.sound = -1;
        msgSetInfo.direction = deviceConfig.direction;
        msgSetInfo.timezonestr = deviceConfig.timezonestr;

        msgSetInfo.sound_long = deviceConfig.sound_long;
        msgSetInfo.sensitivity = deviceConfig.sensitivity;
        msgSetInfo.auto_record = deviceConfig.auto_record;
        msgSetInfo.location = deviceConfig.location;
        msgSetInfo.isMobile = deviceConfig.isMobile;
        msgSetInfo.isNTSC = deviceConfig.isNTSC;


        MyApp.wsRequest(msgSetInfo.toBytes());
        DswLog.i("set dev: " + msgSetInfo.toString());
    }


    public interface DPMsgCallback {
        void onSuc(MsgDeviceConfig deviceConfig);

        void onError(String msg);
    }


    /**
     * Queries several DPs by the given versions, starting from 0, and passes the decoded
     * QueryDPRsp to the callback when one is given.
     */
    public void queryMultiDp(String cid, long version[], DPCallback callback) {
        long ob = DPManager.get().queryMultDPByVersion(cid, version, 0L);
        DPManager.get().getTargetObservable(ob)
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader mHeader) throws Exception {
                        DP.QueryDPRsp queryDPRsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);

                        if (callback != null) {
                            callback.onDpCallback(queryDPRsp);
                        }
                    }
                });

    }

    public void querySingleDp(String cid, ConfigItemLayout view, int DPId, String arr[], DPCallback callback) {
        // Asks for one DP with the current time as the version bound and decodes the reply. An
        // empty reply gets defaults; otherwise the stored value becomes chooseValue, which goes to
        // the callback.
        long singleObservable = DPManager.get().querySingleDP(cid, DPId, System.currentTimeMillis());
        Disposable disposable = DPManager.get().getTargetObservable(singleObservable).subscribe(new Consumer<DP.MHeader>() {
            @Override
            public void accept(DP.MHeader mHeader) throws Exception {
                DP.QueryDPRsp queryDPRsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                // With an empty map or no entries for DPId, defaults are shown and the method
                // returns early: only 575, 577, 504 and 303 report 0 to the callback, and the
                // other ids report nothing.
                if (queryDPRsp.map.isEmpty() || queryDPRsp.map.get(DPId).isEmpty()) {
                    if (DPId == 554) {
                        if (view != null) {
                            view.setValueText(arr[0]);
                        }

                    } else if (DPId == 555) {
                        if (PreferenceUtil.getTempeartureUnit()) {
                            if (view != null) {
                                view.setValueText("99.14℉");
                            }
                            // Both defaults are the same threshold, since 37.3℃ × 1.8 + 32 =
                            // 99.14℉, and oldTemperatureRange follows the unit the user chose.
                            oldTemperatureRange = 99.14f;
                        } else {
                            if (view != null) {
                                view.setValueText("37.3℃");
                            }
                            oldTemperatureRange = 37.3f;
                        }
                    } else if (DPId == 575) {
                        view.setValueText("智能模式");
                        callback.onDpCallback(0);
                    } else if (DPId == 577 ||
                            DPId == 504 ||
                            DPId == 303) {
                        callback.onDpCallback(0);
                    }
                    return;
                }
                // chooseValue stays -1 for ids that only set the view (523, 524, 532, 555) and for
                // unlisted ids, so their callbacks receive -1.
                int chooseValue = -1;
                switch (DPId) {
                    case 303:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(303).get(0).value);
                        break;
                    case 501:
                        boolean value = MsgPackUtils.unpackBoolean(queryDPRsp.map.get(501).get(0).value);
                        // Booleans are reported as 1 for true and 0 for false.
                        chooseValue = value ? 1 : 0;
                        break;
                    case 523:
                        boolean auto_body_Trace = MsgPackUtils.unpackBoolean(queryDPRsp.map.get(523).get(0).value);
                        setConfigItemBooleanMsgSwitch(queryDPRsp, DPId, view);
                        break;
                    case 503:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(503).get(0).value);
                        break;
                    case 504:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(504).get(0).value);
                        break;
                    case 513:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(513).get(0).value);
                        break;
                    case 524:
                        int infer = MsgPackUtils.unpackInt(queryDPRsp.map.get(524).get(0).value);
                        //1 关、2 开、其余为自动
                        if (view != null) {
                            if (infer == 1) {
                                view.setValueText(R.string.MAGNETISM_OFF);
                            } else if (infer == 2) {
                                view.setValueText(R.string.OPEN);
                            } else {
                                view.setValueText(R.string.Tap1_Camera_Video_Auto);
                            }
                        }
                        infraferType = infer;
                        DswLog.i("查到的红外开关为：" + infer);
                        break;
                    case 554:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(DPId).get(0).value);
                        setConfigItemIntMsg(queryDPRsp, DPId, view);
                        // The raw 554 value is also saved as the temperature push type preference.
                        PreferenceUtil.setTempearturePushType(chooseValue);
                        break;

                    case 555:
                        float temperatureNum = 0;
                            temperatureNum = MsgPackUtils.unpackFloat(queryDPRsp.map.get(DPId).get(0).value);

                        if (PreferenceUtil.getTempeartureUnit()) {
                            // Converts the Celsius value, for example 37.3 × 1.8 + 32 = 99.14, and
                            // stores the result; the label is formatted by decimalformatFahrenheit
                            // from the same Celsius number.
                            oldTemperatureRange = temperatureNum * 1.8f + 32;
                            if (view != null) {
                                view.setValueText(DecimalUtil.decimalformatFahrenheit(temperatureNum) + "℉");
                            }
                        } else {
                            oldTemperatureRange = temperatureNum;
                            if (view != null) {
                                view.setValueText(DecimalUtil.decimalformat(temperatureNum) + "℃");
                            }
                        }
                        break;
                    case 532:
                        // The value is unpacked again for each use. A null result leaves the label
                        // empty; otherwise the first two array elements are shown as "a/b", so [3,
                        // 5] shows "3/5".
                        if (MsgPackUtils.unpackValue(queryDPRsp.map.get(DPId).get(0).value) == null) {
                            if (view != null) {
                                view.setValueText("");
                            }
                            break;
                        }
                        int chooseValue1 = MsgPackUtils.unpackValue(queryDPRsp.map.get(DPId).get(0).value).asArrayValue().get(0).asIntegerValue().getInt();
                        int chooseValue2 = MsgPackUtils.unpackValue(queryDPRsp.map.get(DPId).get(0).value).asArrayValue().get(1).asIntegerValue().getInt();
                        if (view != null) {
                            view.setValueText(chooseValue1 + "/" + chooseValue2);
                        }
                        break;
                    case 577:
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(577).get(0).value);
                        break;
                    case 543:
                        boolean storedValue = MsgPackUtils.unpackBoolean(queryDPRsp.map.get(543).get(0).value);
                        // 543 is reported inverted: a stored false yields 1 and true yields 0.
                        chooseValue = !storedValue ? 1 : 0;
                        break;
                    case 549:
                    case 575:
                        // 549 and 575 are stored 1-based and reported 0-based, so 3 becomes 2;
                        // setConfigItemIntMsg then sets the label for 575.
                        chooseValue = MsgPackUtils.unpackInt(queryDPRsp.map.get(DPId).get(0).value) - 1;
                        setConfigItemIntMsg(queryDPRsp, DPId, view);
                        break;
                    default:

                        break;
                }

                if (callback != null) {
                    callback.onDpCallback(chooseValue);
                }
            }
        });

        // Registered under this instance so RxBus can dispose of it together with the instance's
        // other subscriptions.
        RxBus.get().addSubscription(this, disposable);

    }

    /**
     * Packs isOpen, whatever its type, into a reboot DP for cid and shows a success toast when a
     * reply arrives; any exception during packing or sending is logged and swallowed.
     */
    public void reboot(String cid, Object isOpen, int dp_id) {
        try {
            long observable = DPManager.get().setRebootDP(cid, dp_id, MsgPackUtils.pack(isOpen));
            Disposable disposable = DPManager.get().getTargetObservable(observable).subscribe(mHeader -> {
                        ToastUtil.showSuccessToast(ctx, ctx.getString(R.string.PWD_OK_2));
                    }
            );
            RxBus.get().addSubscription(this, disposable);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("info", "=====reboot" + e.getMessage());
        }
    }

    /**
     * Lets MsgPackUtils.pack handle any value type. Primitive boolean and int arguments resolve to
     * the overloads above, so this one runs for boxed values and everything else.
     */
    public void submitDp(String cid, Object value, int dp_id) {
        try {
            long observable = DPManager.get().setSingleDP(cid, dp_id, MsgPackUtils.pack(value));
            Disposable disposable = DPManager.get().getTargetObservable(observable).subscribe();
            RxBus.get().addSubscription(this, disposable);
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * value is an Integer when it comes from querySingleDp and a QueryDPRsp when it comes from
     * queryMultiDp, so receivers must check its type.
     */
    public interface DPCallback {
        void onDpCallback(Object value);
    }

}
