/*
 * Runs an incoming-call screen for a device event. The event comes from the "EVNET_BEAN" extra, or
 * from a JSON "message" query parameter on the launch URI for two phone brands, which is parsed
 * into a Device. Any event other than a touch call goes straight to a video player activity. A
 * touch call plays a ringtone, starts a live preview stream and closes itself after 60 seconds.
 * Hang up and answer both record the answered flag through DeviceInfoUtil, and answer also opens
 * the player. onDestroy cancels the timer, releases the ringtone and stops the stream.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.VoiceBean;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.SDKhelper;

public class VoiceCallActivity extends BaseActivity {


    @BindView(R.id.zrv_content)
    public ZJMediaRenderView zjMediaRenderView;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_content)
    public ImageView ivConent;
    private EventBean eventBean;
    private MediaPlayer mMediaPlayer;
    /**
     * Carries the 60-second auto-close; onDestroy clears it so it cannot fire after the screen is
     * gone.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        eventBean = getIntent().getParcelableExtra("EVNET_BEAN");
        ButterKnife.bind(this);
        initView();
        initData();
        AppStatusManager.getInstance().setAppStatus(1);
    }

    private void initView() {
        // Runs before initData, so it sees device as it stands before any push payload is parsed.
        hideBack();
        if (device!=null)
            setTitle(device.getDeviceName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();
        }
    }

    private void initData() {
        SDKhelper.getInstance(this);
        if (getIntent().getData() != null) {
            if (getIntent().getData().getQueryParameter("message") != null) {
                if (DeviceUtil.getBrand().equals("Huawei")) {

                    // For this brand the payload wraps its media info in a VoiceBean. In the other
                    // branch the payload is the media info itself.
                    VoiceBean bean= GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"),VoiceBean.class);

                    // Keeps only the part before the first underscore, so "ABC_2" becomes "ABC".
                    // For "_X" the first part is empty and the ID is left unchanged.
                    if(bean.getMediaInfoBean().getDID().contains("_")){
                        String[] didParts=bean.getMediaInfoBean().getDID().split("_");
                        if(!TextUtils.isEmpty(didParts[0]))
                            bean.getMediaInfoBean().setDID(didParts[0]);
                    }

                    device = new Device();
                    device.setDeviceId(bean.getMediaInfoBean().getDID());
                    device.setDeviceName(bean.getMediaInfoBean().getDeviceName());
                    device.setOwner(true);

                    // An event built here carries only the device ID; the other brand's branch
                    // also sets the creation time.
                    if (eventBean == null) {
                        eventBean = new EventBean();
                        eventBean.setDeviceId(bean.getMediaInfoBean().getDID());
                    }

                    // Any event ID other than TOUCHCALL hands off to the player and returns, so no
                    // ringtone or preview starts. A non-numeric ID makes parseInt throw
                    // NumberFormatException.
                    if (bean!=null&&bean.getMediaInfoBean()!=null&&Integer.parseInt(bean.getMediaInfoBean().getEventID())!=EventTypeID.TOUCHCALL) {
                        setPlayVideo();
                        return;
                    }


                } else if (DeviceUtil.getBrand().equals("OPPO")) {
                    VoiceBean.MediaInfoBean bean= GsonUtil.GsonToBean(getIntent().getData().getQueryParameter("message"),VoiceBean.MediaInfoBean.class);
                    if(bean.getDID().contains("_")){
                        String[] didParts=bean.getDID().split("_");
                        if(!TextUtils.isEmpty(didParts[0]))
                            bean.setDID(didParts[0]);
                    }

                    device = new Device();
                    device.setDeviceId(bean.getDID());
                    device.setDeviceName(bean.getDeviceName());
                    device.setOwner(true);

                    if (eventBean == null) {
                        eventBean = new EventBean();
                        eventBean.setDeviceId(bean.getDID());
                        eventBean.setCreateTime(bean.getTime());
                    }

                    if (bean!=null&&Integer.parseInt(bean.getEventID())!=EventTypeID.TOUCHCALL) {
                        setPlayVideo();
                        return;
                    }
                }


            }
        }

        // Reached for touch calls, for other brands and when there is no launch URI.
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice);
        mMediaPlayer.start();
        tvTime.setText(DateUtil.parseTime());
        zjMediaRenderView.initStream(device.getDeviceId(), VRMode.None, null, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
            @Override
            public void onFirstVideoFrameShow() {
                // The placeholder image stays until the first decoded frame arrives, then it is
                // hidden.
                ivConent.setVisibility(View.GONE);
            }
        }, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum type, int taskId) {
                if (VODTypeEnum.CREATE == type) {
                    ErrorEnum.ERR_SPEAK_LIMIT.intValue();
                }
            }
        });
        // The preview uses hardware decoding, stretches to fill the view and ignores zoom and
        // gesture input.
        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        zjMediaRenderView.enableGestureZoom(false);
        zjMediaRenderView.setSupportGestureDetector(false);
        zjMediaRenderView.set3DPositionSwitch(false);
        // The stream count for this device comes from DeviceInfoUtil; talk-volume progress is
        // ignored.
        zjMediaRenderView.startRealTimeStream(DeviceInfoUtil.getStreamCount(this,device.getDeviceId()), new ZJMediaRenderView.TalkVolumeCallback() {
            @Override
            public void onProgressChange(int i) {
            }
        });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 60L * 1000);
    }

    private void setPlayVideo() {
        // Both player choices receive this device as "CIDINFO". Calling finish removes the call
        // screen from the back stack.
        device.setNet(1);
        Intent intent=new Intent();
        if(DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())){
            intent.setClass(this, GunHiseexPlayerVideoActivity.class);
        }else{
            intent.setClass(this, HiseexPlayerVideoActivity.class);

        }
        intent.putExtra("CIDINFO",device);
        startActivity(intent);

        finish();
    }

    @OnClick(R.id.tv_hang_up)
    public void hangUp() {
        if(eventBean != null) {
            eventBean.isAnswered(false);
        }
        // The answered flag is recorded before finish; eventBean may still be null when it is
        // passed here.
        DeviceInfoUtil.getInstance().setAcceptDevCallStatus(device.getDeviceId(),eventBean);
        finish();
    }

    @OnClick(R.id.tv_answer)
    public void answer() {
        if(eventBean != null) {
            eventBean.isAnswered(true);
        }
        DeviceInfoUtil.getInstance().setAcceptDevCallStatus(device.getDeviceId(),eventBean);
        // The ringtone is released before the player opens so it does not play on during the
        // switch; onDestroy then finds it null and skips it.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // Uses the same player choice as setPlayVideo, but tests device's ID rather than
        // eventBean's.
        Class<?> target = DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? GunHiseexPlayerVideoActivity.class : HiseexPlayerVideoActivity.class;
        startActivity(new Intent(VoiceCallActivity.this, target).putExtra("CIDINFO", device));
        finish();
    }

}
