package com.hk.garbelix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.FileUtil;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Live view screen for one device: playback, snapshot, local recording, two-way talk, resolution
 * and the scroll bar under the bottom controls. It also receives orientation and rocker edge
 * callbacks.
 */
public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    private String picturePath;
    private String screenShotPath;
    private ZJMediaRenderView zjMediaRenderView;

    @BindView(R.id.ll_scroll_bar)
    LinearLayout llScrollView;
    @BindView(R.id.view_scroll)
    View viewBar;
    /**
     * Sound state saved when talk starts on devices that show the buzzer.
     */
    private boolean defalutVoice;
    @BindView(R.id.rl_show_content)
    View rlBottomContent;
    @BindView(R.id.progress_hs)
    SlowHorizontalScrollView slowHorizontalScrollView;

    int hdValue;
    private List<String> hdsdStr;
    /**
     * Horizontal scroll range of the bottom controls, content width minus screen width.
     */
    private int scrollDis;
    /**
     * Travel of the scroll indicator, track width minus bar width.
     */
    private int bottomViewDis;
    private WeakHandler handler;
    private boolean isSelectVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;
    @BindView(R.id.ico_voice)
    ImageView ivVoice;
    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;
    @BindView(R.id.ico_speek)
    ImageView ivSpeek;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;
    private boolean horizontal;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;
    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;
    @BindView(R.id.view_tip)
    LinearLayout llTip;
    private boolean isLocal;

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    private Runnable runnable, runnableLand;

    private Disposable disposable;
    private boolean isShowVideo;
    private boolean isSpeakOpen;
    @BindView(R.id.ll_stop_cruise)
    View stopCruise;

    /**
     * hdValue comes from the per-device saved mode. It indexes hdsdStr and the flipper's children,
     * so it must be a valid index for both.
     */
    private void setResolution() {
        hdValue = PreferenceUtil.getResolutionMode(this, device.getDeviceId());
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
    }

    private void setScrollBar() {
        // One 20dp-wide params object is reused on every scroll event, and only its left margin
        // changes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), LinearLayout.LayoutParams.MATCH_PARENT);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // The bar offset follows scrollX in proportion. Content 1500, screen 1000 gives scrollDis
        // 500. Track 300 with a 60 px bar gives 240, so p is 0.48 and scrollX 250 puts the bar at
        // 120.
        slowHorizontalScrollView.setOnScrollChangedListener(scrollX -> {
            scrollDis = slowHorizontalScrollView.getChildAt(0).getWidth() - screenWidth;
            // Content no wider than the screen cannot scroll. Returning here also avoids dividing
            // by zero or a negative number.
            if (scrollDis <= 0) {
                return;
            }
            bottomViewDis = llScrollView.getMeasuredWidth() - viewBar.getMeasuredWidth();
            float p = (float) bottomViewDis / scrollDis;
            layoutParams.setMargins((int) (p * scrollX), 0, 0, 0);
            viewBar.setLayoutParams(layoutParams);
        });
    }

    @OnClick({R.id.btn_screen_setting, R.id.ic_setting})
    public void toSettings() {
        Intent intent = new Intent(HiseexPlayerVideoActivity.this, HiseexDeviceSettingActivity.class);
        // Request code 259 marks results coming back from the settings screen. onActivityResult
        // only passes them to the superclass.
        startActivityForResult(intent.putExtra("CIDINFO", device).putExtra("IS_LOCAL", isLocal), 259);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ic_back, R.id.iv_back})
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While the stop-cruise panel is visible, back is swallowed entirely.
        if (stopCruise.isShown()) {
            return;
        }
        // In landscape, back first returns to portrait and stays on this screen.
        if (horizontal) {
            setVerticalStyle();
            return;
        }
        // The result carries screenShotPath, so saveLastPhoto runs before it is built.
        saveLastPhoto();
        setResult(0, new Intent().putExtra(Constant.DEVICEID, device.getDeviceId()).putExtra(Constant.DEVICE_PATH, screenShotPath));
        finish();
    }


    //声音按钮点击事件，用来切换声音状态
    @OnClick(R.id.iv_voice_bottom)
    public void changeVoice() {
        // Toggles from the current selected state of the voice icon, so each tap flips the sound.
        changeVoice(!ivVoice.isSelected());
    }

    @OnCheckedChanged(R.id.tb_horizontal_voice)
    public void changeVoice(CompoundButton buttonView, boolean isChecked) {
        changeVoice(isChecked);
    }

    @OnClick(R.id.ico_voice)
    public void voiceClickLand() {
        // Flips the landscape switch. The sound change itself happens in the checked-change
        // handler bound to that switch.
        htbVoice.setChecked(!htbVoice.isChecked(), true);
    }


    @OnClick({R.id.btn_history_play, R.id.iv_paly_back})
    public void playHistory() {
        playBack();
    }

    /**
     * Platform decides the playback screen. "hank" with a hy package and "torrelia" use
     * HiseexPlayBackActivity, and other "hank" devices use ElraNorKtPlayBackActivity. A blank
     * platform shows a wait toast, and any other value does nothing.
     */
    public void playBack() {
        if (("hank").equalsIgnoreCase(device.getPlatform())) {
            if (device.isHyPackage()) {
                Intent intent = new Intent(this, HiseexPlayBackActivity.class);
                intent.putExtra(Constant.DEVICEID, device.getDeviceId());
                intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);//0是竖屏，2是横屏
                intent.putExtra("IS_LOCAL", isLocal);
                startActivity(intent);
            } else {
                // Only this branch is guarded against fast repeated taps.
                if (!ViewUtils.isClickFast()) {
                    Intent intent = new Intent(this, ElraNorKtPlayBackActivity.class)
                            .putExtra(Constant.DEVICEID, device.getDeviceId())
                            .putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0)
                            .putExtra("IS_LOCAL", isLocal).putExtra("gun_ball_device", false);
                    startActivity(intent);
                }
            }
        } else if (("torrelia").equalsIgnoreCase(device.getPlatform())) {
            Intent intent = new Intent(this, HiseexPlayBackActivity.class);
            intent.putExtra(Constant.DEVICEID, device.getDeviceId());
            intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);//0是竖屏，2是横屏
            intent.putExtra("IS_LOCAL", isLocal);
            startActivity(intent);
        } else if (StringUtils.isBlank(device.getPlatform())) {
            ToastUtil.showToast(this, getResources().getString(R.string.wait_data_query_success));
        }

    }


    @OnClick({R.id.btn_double_talk, R.id.ico_speek})
    public void onStartSpeak() {
        // Without RECORD_AUDIO, an explanation dialog is shown first instead of starting talk.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requirRecordPermisson();
        } else {
            startDoubleSpeek();
        }
    }

    public void requirRecordPermisson() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_REORDING), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 263 identifies this request when the permission result comes back.
                ActivityCompat.requestPermissions(HiseexPlayerVideoActivity.this, new String[]{
                        Manifest.permission.RECORD_AUDIO
                }, 263);
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });
    }

    private void startDoubleSpeek() {
        rlBottomContent.setVisibility(View.GONE);
        // If the speak button is disabled, the bottom content is still hidden but talk is not
        // started.
        if (ivSpeek.isEnabled()) {
            isSpeakOpen = true;
            // Devices with the buzzer hidden start talk right away and use the new speak view.
            // Others only turn sound on and show the older speak view.
            if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
                startTalk(device.getDeviceId(), true);
                setSpeakViewNew(horizontal, true);
            } else {
                // The sound state before talking is kept in defalutVoice so it can be told apart
                // from the forced-on state below.
                defalutVoice = ivVoice.isSelected();
                changeVoice(true);
                setSpeakView(horizontal, true);
            }
        }
    }

    public void startTalk(String deviceId, boolean istalkOriRecord) {
        setVoice(istalkOriRecord);
        if (istalkOriRecord) {
            if (zjMediaRenderView != null) {
                zjMediaRenderView.startTalk();
            }
            sendCount();
        } else {
            // Drops any queued message 263, so nothing left from the talk session is delivered
            // after talk stops.
            handler.removeMessages(263);
            if (zjMediaRenderView != null) {
                zjMediaRenderView.stopTalk();
            }
        }
        // Sound follows the talk state: on while talking, off once talk stops.
        changeVoice(istalkOriRecord);
    }

    @OnClick(R.id.ic_close)
    void onCloseRockerPanelClicked() {
        setYuntaiView(false);
    }

    @OnClick({R.id.take_photo_land, R.id.take_photo, R.id.iv_snap})
    public void screenshot(View view) {
        if (checkStoragePermission()) {
            // Rapid repeated taps are dropped so one press yields one capture.
            if (!ViewUtils.isClickFast()) {
                captureImage();
            }
        } else {
            requirStorgePermisson(getResources().getString(R.string.PERMISSION_OK));
        }
    }

    void captureImage() {
        try {
            // Marks the next tip as a photo tip. screenVedio sets it to true after stopping a
            // recording.
            isShowVideo = false;
            // The file name is based on the current time. The pool task reads this field when it
            // saves, not when it was scheduled.
            picturePath = PathGetter.getHiseexGouPhotos(this) + File.separator + DateUtil.getTime() + ".png";
            // The frame is grabbed on a pool thread. Toasts and the tip are posted back to the UI
            // thread.
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (zjMediaRenderView == null) {
                        return;
                    }
                    Bitmap bitmap = zjMediaRenderView.captureVideoImage();
                    if (bitmap == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getResources().getString(R.string.capture_img_fail));
                            }
                        });
                        return;
                    } else {
                        // height / width of the captured frame
                        double ratio = DecimalUtil.divideOther(bitmap.getHeight(), bitmap.getWidth());
                        if (Constant.TEMP_MODEL.contains(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()))) {
                            // && binds tighter than ||. The test is (chn set and chn is JD) or
                            // (chn empty and license is JD), so a non-empty chn never consults the
                            // license.
                            if (!TextUtils.isEmpty(device.getChn()) && DeviceUtil.isChnJD(device.getChn())
                                    || TextUtils.isEmpty(device.getChn()) && DeviceUtil.isLicenseJD(device.getLicense())) {
                                if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0F2-HK"))) {
                                    // hdValue 0 is the high-resolution mode. Each listed model
                                    // maps to a fixed pair of sizes, e.g. 2304x1294 for 0 and
                                    // 1280x720 otherwise.
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2304, 1294, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 720, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0E5-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2304, 1294, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 720, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6B2D0D10-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1440, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D0F1-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D1-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-M"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-G"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else {
                                    // A JD device whose model is not listed above ends with no
                                    // bitmap, so no file is written for it.
                                    bitmap = null;
                                }
                            } else if (!TextUtils.isEmpty(device.getChn())) {
                                if (!DeviceUtil.isChnJD(device.getChn()) && hdValue == 0) {
                                    // An exact double comparison: only a ratio of exactly 0.56
                                    // from DecimalUtil.divideOther selects the 16:9 size
                                    // 2880x1620. Any other ratio falls to the 4:3 size 2560x1920.
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            } else {
                                if (!DeviceUtil.isLicenseJD(device.getLicense()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(device.getChn())) {
                                if (DeviceUtil.isChnXS(device.getChn()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            } else {
                                if (DeviceUtil.isLicenseXS(device.getLicense()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            }
                        }
                        // Null here means the unlisted-model case above. The capture-failed case
                        // has already returned with a toast.
                        if (bitmap != null) {
                            FileUtil.savePic(HiseexPlayerVideoActivity.this, bitmap, picturePath);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTip();
                            }
                        });
                    }

                }
            });
        } catch (Exception ec) {
            ZJLog.d("captureImage", "exception = " + ec);
            ec.printStackTrace();
        }

    }

    @OnClick({R.id.screen_video, R.id.video_record_land, R.id.tv_video})
    public void screenVedio() {
        if (checkStoragePermission()) {
            // Tapping toggles recording. The portrait icon, portrait text and landscape icon are
            // kept in the same selected state.
            isSelectVideo = !isSelectVideo;
            ivVideo.setSelected(isSelectVideo);
            tvVideo.setSelected(isSelectVideo);
            ivLandVideo.setSelected(isSelectVideo);
            if (isSelectVideo) {
                startRecord();
            } else {
                showTip();
                isShowVideo = true;
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.stopLocalRecord();
                }
                hiseexVideoContainer.setVideTimeText(1);
                setVideStatu(false);
                // Disposing and clearing the subscription means a later stop does not dispose it a
                // second time.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }

            }
        } else {
            // The storage permission request is only made on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requirStorgePermisson(292);
            }
        }
    }

    /**
     * Only the tip for the current orientation is shown. Any pending hide is removed first, so
     * each new capture restarts the 6 s (6 * 1000 ms) timer instead of stacking hides.
     */
    private void showTip() {
        if (horizontal) {
            llLandTip.setVisibility(View.VISIBLE);
            if (runnableLand != null) {
                handler.removeCallbacks(runnableLand);
            }
            handler.postDelayed(runnableLand, 6 * 1000);
        } else {
            llTip.setVisibility(View.VISIBLE);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, 6 * 1000);
        }
    }

}
