package com.hk.garbelix.activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ShotPhotoAnimation;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    private Disposable disposable;
    private Disposable disposableBatter;
    private Disposable disposablePtz;
    private Disposable disposableTemplate;

    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;
    @BindView(R.id.ico_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_speek)
    TextView tvSpeek;
    @BindView(R.id.ico_speek)
    ImageView ivSpeek;
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;
    @BindView(R.id.tb_horizontal_mic)
    ImageView htbMic;
    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;
    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;
    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;
    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;
    @BindView(R.id.re_power_content)
    RelativeLayout rePowerContent;
    @BindView(R.id.re_power_content_land)
    RelativeLayout rePowerContentLand;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;
    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;
    @BindView(R.id.view_tip)
    LinearLayout llTip;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;
    @BindView(R.id.layout_template)
    View viewTemplate;
    @BindView(R.id.layout_template_land)
    View viewTemplateLand;

    @BindView(R.id.ll_stop_cruise)
    View stopCruise;

    private boolean horizontal;
    private boolean isLocal;
    private String screenShotPath;
    private String videoPath;

    private ZJMediaRenderView zjMediaRenderView;

    private WeakHandler handler;
    private boolean isOpenCruise;
    IRecvCustomCmdListener iRecvCustomCmdListener;

    private boolean isSelectVideo;
    private boolean isSupportTemplate;
    private boolean isSpeakOpen;
    private int ctrlPtzSpeed;
    int hdValue;
    private List<String> hdsdStr;

    private ITask iTaskTypeNet;

    @OnClick({R.id.ico_remote_hd_sd, R.id.hd_sd_tv, R.id.ico_land_remote_hd_sd, R.id.hd_sd_tv_land})
    public void changeHdSd() {
        // Switching resolution is refused while a recording runs.
        if (isSelectVideo) {
            ToastUtil.showToast(this, getString(R.string.IS_START_RECORD));
            return;
        }
        showHDSDDialog();
    }

    private void startRecord() {
        setVideStatu(true);
        // The file name is the current time followed by the device id, with an .mp4 suffix, inside
        // the per-app video folder.
        videoPath = PathGetter.getHiseexVideo(this) + File.separator + DateUtil.getTime() + device.getDeviceId() + ".mp4";
        zjMediaRenderView.startLocalRecord(videoPath, (code, msg) -> Log.e("info", "==========onRecordResult" + msg));
        // This subscription is disposed only in onDestroy, so the timer keeps ticking until the
        // screen goes away.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The shown count runs two ahead of the tick index. The first tick comes
                        // after 1000 ms and emits 0, which is shown as 2.
                        hiseexVideoContainer.setVideTimeText((int) (aLong + 2));
                    }
                }, e -> e.printStackTrace());
    }

    private void setVideStatu(boolean isStar) {
        //开始录像，停止录像
        ivVideo.setSelected(isStar);
        tvVideo.setSelected(isStar);
        hiseexVideoContainer.setVideoView(isStar);
    }

    private void showHDSDDialog() {
        // hdValue only ever flips between 0 and 1, and it indexes both hdsdStr and the flipper's
        // children, so each needs at least two entries. For example, 1 becomes 0 and 0 becomes 1.
        hdValue = 1 == hdValue ? 0 : 1;
        setPlayCtrlBtnStyle(false);
        sendStreamMode(hdValue);
        if (null != landHdSdFliper) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (isSelectVideo) {
            screenVedio();
        }
    }

    /**
     * The resolution preference is written only when a render view exists. The stored mode
     * therefore changes only together with a real stream switch.
     */
    private void sendStreamMode(int type) {
        if (null != zjMediaRenderView) {
            zjMediaRenderView.switchStream(type);
            PreferenceUtil.setResolutionMode(this, device.getDeviceId(), type);
        }
    }

    private boolean isActivityHorizontal() {
        // Only plain LANDSCAPE counts here. REVERSE_LANDSCAPE, which setHorizontalStyle(true)
        // requests, returns false.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == this.getRequestedOrientation();
    }

    /**
     * This variant is used for devices that hide the buzzer. In landscape it shows
     * horizontalSpeakPanel, and in portrait it shows switcher child 0.
     */
    private void setSpeakViewNew(boolean horizontal, boolean isCanSpeek) {
        // This does nothing while speaking is closed.
        if (!isSpeakOpen) {
            return;
        }
        if (horizontal) {
            horizontalSpeakPanel.setVisibility(View.VISIBLE);
        } else {
            vsSpeak.setVisibility(View.VISIBLE);
            vsSpeak.setDisplayedChild(0);
        }
        ivSpeek.setSelected(true);
        tvSpeek.setSelected(true);
        htbMic.setSelected(true);
    }

    /**
     * In landscape this shows the single panel, and in portrait it shows switcher child 1.
     */
    private void setSpeakView(boolean horizontal, boolean isCanSpeek) {
        if (!isSpeakOpen) {
            return;
        }
        if (horizontal) {
            horizontalSpeakPanelSingle.setVisibility(View.VISIBLE);
        } else {
            vsSpeak.setVisibility(View.VISIBLE);
            vsSpeak.setDisplayedChild(1);
        }
        ivSpeek.setSelected(true);
        tvSpeek.setSelected(true);
        htbMic.setSelected(true);
    }

    private void setVoice(boolean isSelect) {
        tvSpeek.setSelected(isSelect);
        ivSpeek.setSelected(isSelect);
        htbMic.setSelected(isSelect);
    }

    /**
     * A selected voice icon means sound is on, so selection calls stopMute and deselection calls
     * startMute.
     */
    public void changeVoice(boolean isCheck) {
        ivVoice.setSelected(isCheck);
        htbVoice.setChecked(isCheck, false);
        if (ivVoice.isSelected()) {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.stopMute();
            }
        } else {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.startMute();
            }
        }
    }

    private void setVerticalStyle() {
        rlTitleContent.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // horizontal must be false before setReslution, handleSystemBar and the speak view calls,
        // because they follow the current mode.
        horizontal = false;
        setReslution();
        horizontalHide(true);
        handleSystemBar();
        ctrlScreenClick();
        // Both landscape speak panels are hidden first, so only the portrait switcher remains
        // after setSpeakView.
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
            setSpeakViewNew(horizontal, false);
        } else {
            setSpeakView(horizontal, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When sound is on, it is muted before the stream stops.
        if (ivVoice.isSelected()) {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.startMute();
            }
        }
        if (null != zjMediaRenderView) {
            zjMediaRenderView.stopStream();
        }
        setBtnClick(false);
        setStopStyle();
        // The battery subscription and the network task are nulled after release, so the null
        // checks treat them as gone.
        if (null != disposableBatter) {
            disposableBatter.dispose();
            disposableBatter = null;
        }
        if (null != iTaskTypeNet) {
            iTaskTypeNet.cancelRequest();
            iTaskTypeNet = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrientationUtil.getInstance(this).removeCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != zjMediaRenderView) {
            // The stream is stopped before the render view is destroyed.
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();
        }
        OrientationUtil.getInstance(this).disable();
        EventBus.getDefault().unregister(this);
        // The record timer is disposed here so it cannot update the container after teardown.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        stopCruise();
        if (null != disposablePtz) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
        if (null != disposableTemplate) {
            disposableTemplate.dispose();
            disposableTemplate = null;
        }
        if (null != handler) {
            // Cruise is reopened before the handler's queued messages are cleared.
            setAutoCruise(1);
            handler.removeCallbacksAndMessages(null);
        }
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    /**
     * Nothing happens without a render view. Every failure, including a failed save, is caught and
     * only printed.
     */
    private void saveLastPhoto() {
        if (null != zjMediaRenderView) {
            try {
                Bitmap bitmap = zjMediaRenderView.captureVideoImage();
                screenShotPath = PathGetter.saveDevicePic(MyApp.myApp.getApplicationContext(), device.getDeviceId(), PreferenceUtil.getLoginAccount(this));
                boolean isSuccess = BitmapUtil.saveBitmap(bitmap, screenShotPath);
                if (isSuccess) {
                    // Local devices update the direct list and post event 4. Server devices update
                    // the server list and post nothing.
                    if (isLocal) {
                        List<Device> deviceList = CacheUtil.getDirecetDeviceList(this);
                        // An empty or missing list returns silently, leaving the saved picture
                        // unlinked.
                        if (null == deviceList || 0 == deviceList.size()) {
                            return;
                        }
                        for (Device d : deviceList) {
                            // Every entry with a matching id gets the path, so duplicates are
                            // updated too.
                            if (d.getDeviceId().equals(device.getDeviceId())) {
                                d.setBitmap(screenShotPath);
                            }
                        }
                        CacheUtil.saveDirectDeviceList(this, deviceList);
                        EventBus.getDefault().post(new ObjectEvent<>(4, ""));
                    } else {
                        ArrayList<Device> deviceList = DeviceListManager.getInstance().getServerList();
                        if (null == deviceList || 0 == deviceList.size()) {
                            return;
                        }
                        for (Device d : deviceList) {
                            if (d.getDeviceId().equals(device.getDeviceId())) {
                                d.setBitmap(screenShotPath);
                            }
                        }
                        CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), deviceList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRockerEdgeChanged(float angle, int ctrlDistance) {
        ZJLog.e("info", "===============onRockerEdgeChanged" + angle);
        // Devices on battery power at or below 20 cannot be steered. The rocker input is dropped
        // before cruise is paused.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(this, getString(R.string.low_batter_tip));
            return;
        }
        // Auto cruise is switched off before any PTZ move. onDestroy switches it back on with
        // setAutoCruise(1).
        setAutoCruise(0);
        // The values 1, 5, 7 and 3 map to up, down, left and right. Every other value, including
        // 0, sends UNKNOWN.
        switch (ctrlDistance) {
            case 1:
                upDirection(PTZCtrlTypeEnum.UP);
                break;
            case 5:
                upDirection(PTZCtrlTypeEnum.DOWN);
                break;
            case 7:
                upDirection(PTZCtrlTypeEnum.LEFT);
                break;
            case 3:
                upDirection(PTZCtrlTypeEnum.RIGHT);
                break;
            default:
                upDirection(PTZCtrlTypeEnum.UNKNOWN);
                break;
        }
        if (isActivityHorizontal()) {
            // In landscape, a ctrlDistance of 0 schedules message 295 after 6000 ms. Any other
            // value cancels a pending one.
            if (0 == ctrlDistance) {
                handler.sendEmptyMessageDelayed(295, 6000);
            } else {
                handler.removeMessages(295);
            }
        }
    }

    /**
     * Cruise state is checked before the PTZ stop is sent.
     */
    @Override
    public void onRockerEnd() {
        isCruise();
        stopCtrlPtz();
    }

    public void upDirection(PTZCtrlTypeEnum ctrlType) {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).startCtrlPtz(ctrlType, 360, ctrlPtzSpeed, null);
    }

    public void stopCtrlPtz() {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).stopCtrlPtz(null);
    }

    private void setAutoCruise(int openFlag) {
        // This does nothing unless cruise was opened and the device supports preset cruise. The
        // result callback is ignored.
        if (isOpenCruise && DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            CruiseBean bean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
            bean.setOpenFlag(openFlag);
            DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), bean, new AddDeviceCallBack() {
                @Override
                public void callBack(int rs, String msg, Object data1) {

                }
            });
        }
    }

    private void savePicAnimation() {
        // The animation is created through root's message queue, so it runs on the UI thread after
        // pending work.
        root.post(() -> {
            ShotPhotoAnimation shotPhotoAnimation = new ShotPhotoAnimation(this, root);
        });
    }

    @OnClick(R.id.fullscreen_btn)
    public void onFullscreen(View view) {
        setHorizontalStyle(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 263:
                // Each request code acts only when exactly one result comes back and it is
                // granted.
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDoubleSpeek();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
            case 1:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case 292:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenVedio();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case 262:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Code 262 only reports the outcome. It does not start talking.
                    ToastUtil.showToast(this, getString(R.string.SPEEK_TIP));
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
        }
    }

    private void setHorizontalStyle(boolean isFromReBtn) {
        rlTitleContent.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
        // A call from the rotate button requests reverse landscape. Any other call requests normal
        // landscape.
        setRequestedOrientation(!isFromReBtn ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        // horizontal is set to true before setReslution and handleSystemBar run, because
        // handleSystemBar reads it to add the fullscreen flag.
        horizontal = true;
        horizontalHide(false);
        hiseexVideoContainer.setDefaultIndex(0);
        ctrlScreenClick();
        if (null != zjMediaRenderView) {
            zjMediaRenderView.orientationChanged(1);
        }
        setReslution();
        handleSystemBar();
        if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
            setSpeakViewNew(horizontal, false);
        } else {
            setSpeakView(horizontal, false);
        }
        // The rocker follows sbRocket's selection only for normal landscape. Reverse landscape
        // always hides it.
        if (!isFromReBtn) {
            if (!sbRocket.isSelected()) {
                hiseexVideoContainer.setRocketView(false);
            } else {
                hiseexVideoContainer.setRocketView(true);
            }
        } else {
            hiseexVideoContainer.setRocketView(false);
        }
    }

    protected void handleSystemBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Portrait clears FLAG_FULLSCREEN and landscape sets it. The new flags take effect only
        // through setAttributes.
        if (!horizontal) {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(params);
    }

    /**
     * visable is true for portrait. Portrait controls are shown and their landscape twins are
     * hidden, and the reverse happens for false.
     */
    private void horizontalHide(boolean visable) {
        hiseexVideoContainer.hideCtrl(!visable);
        hiseexVideoContainer.hideLandCtrl(visable);
        hiseexVideoContainer.hideVerticalRateView(!visable);
        // Template views are left untouched unless the device supports templates.
        if (isSupportTemplate) {
            viewTemplate.setVisibility(visable ? View.VISIBLE : View.GONE);
            viewTemplateLand.setVisibility(!visable ? View.VISIBLE : View.GONE);
        }
        // Only solar panel devices show a power view. Every other type hides both power views.
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            rePowerContent.setVisibility(visable ? View.VISIBLE : View.GONE);
            rePowerContentLand.setVisibility(!visable ? View.VISIBLE : View.GONE);
        } else {
            rePowerContent.setVisibility(View.GONE);
            rePowerContentLand.setVisibility(View.GONE);
        }
        setWindow(visable);
        setDeviceStatu(visable);
        // The banner is changed only when the preference allows it, and then it appears only in
        // landscape.
        if (PreferenceUtil.getBannerIsShow(this)) {
            hiseexVideoContainer.setBannerShow(!visable);
        }
        hiseexVideoContainer.setVideoTimeMarginBototm(!visable);

    }
}
