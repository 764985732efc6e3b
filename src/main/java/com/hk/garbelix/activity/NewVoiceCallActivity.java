/*
 * Turns a notification deep link into a launch of SplashActivity. It reads the JSON in the data
 * URI's "message" query parameter and picks the JSON shape by the device brand string. It builds a
 * Device, plus an EventBean when the event is a touch call, then passes them on with a
 * NOTICE_CLICK code and closes itself. Nothing is launched when the URI, the parameter or a
 * matching brand is absent.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.VoiceBean;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;

public class NewVoiceCallActivity extends BaseActivity {
    /**
     * Built in initData only while still null. It holds the device id, and in the second and third
     * brand branches also the event time, for the touch-call hand-off to the splash screen.
     */
    private EventBean eventBean;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        initData();
    }

    /**
     * Each guard must pass in order: a data URI, then a non-null "message" parameter, then an
     * exact, case-sensitive brand match. If any guard fails, the activity just shows its layout
     * and stays open.
     */
    private void initData(){
        if(getIntent().getData()!=null){
            if(getIntent().getData().getQueryParameter("message")!=null){
                if(DeviceUtil.getBrand().equals("Huawei")){
                    // In this branch and the third, the payload is a full VoiceBean whose device
                    // fields sit in a nested media-info object.
                    VoiceBean voiceBean = GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"),VoiceBean.class);
                    // Keeps only the part of the DID before the first underscore, e.g. "cam01_2"
                    // becomes "cam01". For "_cam01", split gives an empty first part, so the DID
                    // is left unchanged.
                    if(voiceBean.getMediaInfoBean().getDID().contains("_")){
                        String picList[] = voiceBean.getMediaInfoBean().getDID().split("_");
                        if(!TextUtils.isEmpty(picList[0])){
                            voiceBean.getMediaInfoBean().setDID(picList[0]);
                        }
                    }
                    device = new Device();
                    device.setDeviceId(voiceBean.getMediaInfoBean().getDID());
                    // Falls back to the cleaned DID as the display name when the payload has no
                    // device name.
                    device.setDeviceName(TextUtils.isEmpty(voiceBean.getMediaInfoBean().getDeviceName()) ? voiceBean.getMediaInfoBean().getDID() : voiceBean.getMediaInfoBean().getDeviceName());
                    device.setOwner(true);
                    if(eventBean==null){
                        eventBean = new EventBean();
                        eventBean.setDeviceId(voiceBean.getMediaInfoBean().getDID());
                    }
                    // The event id must be numeric, since Integer.parseInt throws on anything
                    // else. Any event other than TOUCHCALL goes out as NOTICE_CLICK 2 with net set
                    // to 1 and no event bean. A touch call goes out as NOTICE_CLICK 1 with the
                    // event bean attached.
                    if (voiceBean != null && voiceBean.getMediaInfoBean()!= null && Integer.parseInt(voiceBean.getMediaInfoBean().getEventID()) != EventTypeID.TOUCHCALL) {
                        device.setNet(1);
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("NOTICE_CLICK",2));
                        // Finishing right after the launch keeps this pass-through screen off the
                        // back stack.
                        finish();
                    }else{
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("EVNET_BEAN", eventBean)
                                .putExtra("NOTICE_CLICK", 1));
                        finish();
                    }
                }else if(DeviceUtil.getBrand().equals("OPPO")){
                    // In this branch the message JSON is the media-info object itself, not wrapped
                    // in a VoiceBean, so it is parsed straight into MediaInfoBean.
                    VoiceBean.MediaInfoBean mediaInfoBean = GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"),VoiceBean.MediaInfoBean.class);
                    if(mediaInfoBean.getDID().contains("_")){
                        String picList[] = mediaInfoBean.getDID().split("_");
                        if(!TextUtils.isEmpty(picList[0])){
                            mediaInfoBean.setDID(picList[0]);
                        }
                    }
                    device = new Device();
                    device.setDeviceId(mediaInfoBean.getDID());
                    device.setDeviceName(TextUtils.isEmpty(mediaInfoBean.getDeviceName()) ? mediaInfoBean.getDID() : mediaInfoBean.getDeviceName());
                    device.setOwner(true);
                    if(eventBean==null){
                        eventBean = new EventBean();
                        eventBean.setDeviceId(mediaInfoBean.getDID());
                        // The first branch sets no create time; this branch and the third copy the
                        // payload time into the event.
                        eventBean.setCreateTime(mediaInfoBean.getTime());
                    }
                    if (mediaInfoBean != null && Integer.parseInt(mediaInfoBean.getEventID()) != EventTypeID.TOUCHCALL) {
                        device.setNet(1);
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("NOTICE_CLICK",2));
                        finish();
                    }else{
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("EVNET_BEAN", eventBean)
                                .putExtra("NOTICE_CLICK", 1)
                        );
                        finish();
                    }
                }else if(DeviceUtil.getBrand().equals("VIVO")){
                    VoiceBean voiceBean = GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"),VoiceBean.class);
                    if(voiceBean.getMediaInfoBean().getDID().contains("_")){
                        String picList[] = voiceBean.getMediaInfoBean().getDID().split("_");
                        if(!TextUtils.isEmpty(picList[0])){
                            voiceBean.getMediaInfoBean().setDID(picList[0]);
                        }
                    }
                    device = new Device();
                    device.setDeviceId(voiceBean.getMediaInfoBean().getDID());
                    device.setDeviceName(TextUtils.isEmpty(voiceBean.getMediaInfoBean().getDeviceName()) ? voiceBean.getMediaInfoBean().getDID() : voiceBean.getMediaInfoBean().getDeviceName());
                    device.setOwner(true);
                    if(eventBean==null){
                        eventBean = new EventBean();
                        eventBean.setDeviceId(voiceBean.getMediaInfoBean().getDID());
                        eventBean.setCreateTime(voiceBean.getMediaInfoBean().getTime());
                    }
                    if (voiceBean != null && Integer.parseInt(voiceBean.getMediaInfoBean().getEventID()) != EventTypeID.TOUCHCALL) {
                        device.setNet(1);
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("NOTICE_CLICK",2));
                        finish();
                    }else{
                        startActivity(new Intent(this,SplashActivity.class)
                                .putExtra("CIDINFO", device)
                                .putExtra("EVNET_BEAN", eventBean)
                                .putExtra("NOTICE_CLICK", 1));
                        finish();
                    }
                }
            }
        }
    }


}
