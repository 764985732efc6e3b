/*
 * Receives Xiaomi push callbacks. Notification taps decode the message content into a VoiceBean
 * and open SplashActivity with extras describing the device and, for event 103700, the event;
 * arrivals and command results only record values in fields. onReceiveRegisterResult stores a
 * successful registration id and uploads it through PushServerUtils, so the token reaches the
 * server once registration succeeds.
 */
package com.hk.garbelix.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.VoiceBean;
import com.hk.garbelix.push.PushServerUtils;
import com.hk.garbelix.util.GsonUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    /**
     * Last values reported by the SDK callbacks on this instance; mMessage feeds the click handler
     * and mRegId the token upload.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    private String mMessage;
    private String mReason;

    private long mResultCode = -1;


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Topic, alias and user account are checked in that order, and only the first non-empty
        // one is recorded.
        mMessage = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
        // The content is JSON mapped to VoiceBean by Gson; its media info carries the device id,
        // name, event id and time used below.
        VoiceBean voiceBean = GsonUtil.GsonToBean(mMessage, VoiceBean.class);
        // Without media info there is nothing to target, so the splash screen opens with no
        // extras.
        if (voiceBean.getMediaInfoBean() == null) {
            // NEW_TASK is required because a receiver context is not an activity.
            context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // As in the igexin service, a DID like "ABC_2" is cut to "ABC", and one starting with an
        // underscore is kept whole.
        if(voiceBean.getMediaInfoBean().getDID().contains("_")){
            String[] didParts = voiceBean.getMediaInfoBean().getDID().split("_");
            if(!TextUtils.isEmpty(didParts[0])){
                voiceBean.getMediaInfoBean().setDID(didParts[0]);
            }
        }
        Device device = new Device();
        device.setDeviceId(voiceBean.getMediaInfoBean().getDID());
        device.setDeviceName(voiceBean.getMediaInfoBean().getDeviceName());
        device.setOwner(true);
        device.setNet(1);
        // Event 103700 sends NOTICE_CLICK 1 with an EventBean holding the device id and creation
        // time; every other event sends NOTICE_CLICK 2 with only the Device. EventID must parse as
        // an int.
        if(voiceBean.getMediaInfoBean() == null || Integer.parseInt(voiceBean.getMediaInfoBean().getEventID()) == 103700 ){
            EventBean eventBean = new EventBean();
            eventBean.setDeviceId(voiceBean.getMediaInfoBean().getDID());
            eventBean.setCreateTime(voiceBean.getMediaInfoBean().getTime());
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("CIDINFO", device).putExtra("EVNET_BEAN",eventBean).putExtra("NOTICE_CLICK", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else {
            context.startActivity(new Intent(context, SplashActivity.class).putExtra("CIDINFO", device).putExtra("NOTICE_CLICK", 2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // Arrival records the same fields as a click but opens nothing.
        mMessage = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Missing or short argument lists give null, so register with one argument sets cmdArg1
        // and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each command updates its field only when the result code is 0.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        // mRegId may still hold a value from an earlier call on this instance; a null or empty id
        // skips the upload.
        if(!TextUtils.isEmpty(mRegId)){
            PushServerUtils.setupToken(context,PushPlatformEnum.XIAOMI, mRegId,"10",10);
        }
    }
}
