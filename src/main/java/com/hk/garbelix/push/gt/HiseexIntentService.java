/*
 * Handles callbacks from the igexin push SDK. onReceiveMessageData decodes a JSON payload into a
 * MediaInfoBean and builds a Device and an Intent for a video player or voice-call screen. It then
 * posts a local notification that fires that Intent when tapped. onReceiveClientId forwards the
 * client id to the app through sendMessage and MyApp.sendMessage, while the other callbacks only
 * log.
 */
package com.hk.garbelix.push.gt;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.VoiceBean;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.NotificationUtil;
import com.hk.garbelix.util.Utils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Random;

public class HiseexIntentService extends GTIntentService {
    public HiseexIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("intentSer", "=============onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        String s = new String(payload);
        Log.d("intentSer", "=============onReceiveMessageData  payload" + s);
        // Decoding takes three steps: the payload text is parsed as a JSON object, its push_body
        // string is parsed again as JSON, and the media_info string inside that is mapped to
        // MediaInfoBean with Gson.
        JSONObject jsonObject = JSONObject.parseObject(s);
        Object parse = JSON.parse(jsonObject.getString("push_body"));
        Log.e("intentSer", "=============onReceiveMessageData" + JSONObject.parseObject(parse.toString()).getString("media_info"));
        VoiceBean.MediaInfoBean mediaInfoBean = GsonUtil.GsonToBean(JSONObject.parseObject(parse.toString()).getString("media_info"), VoiceBean.MediaInfoBean.class);
        Log.e("intentSer", "=============onReceiveMessageData end   w   ");
        // A DID with an underscore keeps only the text before the first one, so "ABC_2" becomes
        // "ABC"; if that part is empty, as in "_2", the DID stays unchanged.
        if(mediaInfoBean.getDID().contains("_")){
            String[] didParts = mediaInfoBean.getDID().split("_");
            if(!TextUtils.isEmpty(didParts[0])){
                mediaInfoBean.setDID(didParts[0]);
            }
        }
        // The Device travels to the opened screen as the CIDINFO extra, always marked as owned
        // with net set to 1.
        Device device = new Device();
        device.setDeviceId(mediaInfoBean.getDID());
        device.setDeviceName(mediaInfoBean.getDeviceName());
        device.setOwner(true);
        device.setNet(1);
        Intent intent = null;
        // The gun-ball check runs first, so a gun-ball device opens GunHiseexPlayerVideoActivity
        // even for event 103700; EventID must be decimal integer text, or Integer.parseInt throws
        // NumberFormatException.
        if(DeviceInfoUtil.getInstance().isGunBallDevice(mediaInfoBean.getDID())){
            intent = new Intent(context, GunHiseexPlayerVideoActivity.class);
        }else  if(Integer.parseInt(mediaInfoBean.getEventID()) == 103700){
            intent = new Intent(context, VoiceCallActivity.class);
        }else {
            intent = new Intent(context, HiseexPlayerVideoActivity.class);
        }
        intent.putExtra("CIDINFO", device);
        // The EVNET_BEAN extra depends only on the event id, so it is added for 103700 whichever
        // activity was chosen above.
        if(Integer.parseInt(mediaInfoBean.getEventID()) == 103700) {
            EventBean eventBean = new EventBean();
            eventBean.setDeviceId(mediaInfoBean.getDID());
            intent.putExtra("EVNET_BEAN",eventBean);
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target screen on top is
        // handed the Intent instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A random notification id keeps a new alert from replacing an earlier one still shown,
        // unless two ids happen to match.
        NotificationUtil.notifycation(context, new Random().nextInt(),R.drawable.about_img_logo, Utils.getApplicationName(context), mediaInfoBean.getBody(),true, intent);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("intentSer", "=========================getui onReceiveClientId " + clientId);
        // what = 1 tells the app's handler that obj is the push client id.
        sendMessage(clientId, 1);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.e("intentSer", "=============onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("intentSer", "=============onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("intentSer", "=============onNotificationMessageArrived");

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("intentSer", "=============onNotificationMessageClicked");
    }

    private void sendMessage(String data, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        MyApp.sendMessage(msg);
    }

}
