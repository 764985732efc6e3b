/*
 * Plays back recorded video for one device, with a cloud tab (defaultIndex 0) and an SD-card tab
 * (defaultIndex 1), and hosts a HankTimeLineView that startTimeLine rebuilds on each start.
 * onCreate reads the intent extras, and initData chooses the tab and the status overlay from
 * online state, TF-card presence and card info, or wakes a sleeping battery device first.
 * Downloads requested by the timeline view take one of two routes. SDK record tasks (startTask,
 * downloadLocalRecord) report to startDown, with segment files collected in imgStrs by the MP4
 * listener; cloud playlists fetched through M3u8Download or M3U8Helper report to the startDownNew
 * overloads. A finished download opens DownLoaingSucActivity with the file list, and fields such
 * as defaultIndex, sizeData, allTime, imgStrs and downloadCancelled carry state between these
 * callbacks.
 */
package com.hk.garbelix.activity.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.tools.FileTools;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.DownLoaingSucActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.manager.M3U8DataHelper;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.FileUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.M3U8Helper;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
import com.hk.garbelix.util.oss.M3u8Download;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HHTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HankTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HankPlaybackActivity extends BaseActivity {
    @BindView(R.id.cpv_loading)
    public
    NCircleProgressView cpvLoading;
    @BindView(R.id.htlv_content)
    public RelativeLayout flContent;
    /**
     * Output file paths handed to the result screen. recordMP4Listener appends paths as the SDK
     * reports them, and onStart and each new download clear the list. Completion code either
     * replaces the list with one path, appends leg outputs, or swaps the pieces for a merged file.
     */
    private ArrayList<String> imgStrs = new ArrayList<>();
    /**
     * 0 selects the cloud tab and 1 the SD-card tab. initData overwrites the start value through
     * setDevcieTitle before anything reads it, and download routing, file paths and the VIDEO_TYPE
     * extra all branch on it.
     */
    private int defaultIndex = 1;
    private boolean isSecondChan = false;
    /**
     * Device state read once in initData and compared only against DeviceStatusEnum.OFFLINE; the
     * tab clicks and startTimeLine reuse this stored value without reading it again.
     */
    private int deviceType;
    @BindView(R.id.tv_cloud)
    public
    TextView tvCloud;
    @BindView(R.id.tv_sdcard)
    public
    TextView tvTitle;
    @BindView(R.id.ico_land_title)
    public
    TextView tvTitleLand;
    @BindView(R.id.titlebar)
    public
    View viewTitle;
    @BindView(R.id.horizontal_titlebar)
    public
    View viewTitleLand;
    @BindView(R.id.view_no_open_cloud)
    public
    View noOpenCloud;
    @BindView(R.id.view_no_open_cloud_land)
    public
    View noOpenCloudLand;
    @BindView(R.id.view_no_sdcard_land)
    public
    View noSdcardLand;
    @BindView(R.id.view_offline)
    public
    View viewOffline;
    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public
    TextView tvFromatSdcard;
    @BindView(R.id.ll_content_tip)
    public
    View viewContentTip;
    @BindView(com.hk.hiseex.R.id.tv_empty_content)
    public
    TextView tvErrorContent;
    @BindView(com.hk.hiseex.R.id.tv_emtpty_msg)
    public
    TextView tvErrorMsg;
    @BindView(R.id.re_loading)
    public
    RelativeLayout rlLoading;
    /**
     * Null until startTimeLine runs. It is replaced on every call, after the previous view's
     * stream is stopped and the view destroyed.
     */
    public
    HankTimeLineView htlvContent;
    @BindView(R.id.re_content)
    public
    RelativeLayout reContentView;
    /**
     * getFormatData maps a time string to the key used by the playlist maps from getM3U8Date and
     * getSecondM3U8Date. Each range and grouped download looks up its keys through it.
     */
    private M3U8DataHelper m3U8DataHelper;
    /**
     * Created lazily and reused by parseEventBean, but replaced with a new instance whenever a
     * range download spans two playlist keys; onDestroy calls onDetroy on whichever instance is
     * current.
     */
    private M3U8Helper m3U8Helper;
    // Set when the user cancels a download from the loading overlay; the playlist downloads,
    // which cannot be stopped, report to startDownNew until the next download starts.
    private boolean downloadCancelled;
    /**
     * Holds only the most recent SDK download task; destory cancels it, while cloud playlist
     * downloads are not tracked here.
     */
    private ITask mITask;
    private String deviceId;
    private String createTime;
    private boolean isLocal;
    private int defautOritation;
    /**
     * Updated only in onConfigurationChanged, so it holds 0 (Configuration.ORIENTATION_UNDEFINED)
     * until the first configuration change. This holds even when the activity was launched in
     * landscape.
     */
    private int orientation;
    private NotifyDialog dialog;
    private int width;
    private int height;
    private CustomLoadDialog customLoadDialog;
    /**
     * Two message codes are handled. 295 is sent 3 s after the last touch by hideLandTitle and
     * hides the landscape title bar. 277 is the format timeout sent 60 s after showLoadView and
     * removed as soon as the format callback answers.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 295) {
                viewTitleLand.setVisibility(View.GONE);
            } else if (msg.what == 277 && customLoadDialog != null) {
                customLoadDialog.dismiss();
                ToastUtil.showToast(HankPlaybackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
            }
        }
    };


    /**
     * The SDK reports each recorded MP4 path here and the index is ignored. startTimeLine
     * registers the listener and onDestroy unregisters it.
     */
    IRecordMP4Listener recordMP4Listener = (index, s) -> imgStrs.add(s);

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The caller can force landscape by passing Configuration.ORIENTATION_LANDSCAPE under
        // Constant.DEFALUT_ORITATION. The orientation is requested before the layout is set.
        super.onCreate(savedInstanceState);
        setStatusBar(this.getResources().getColor(R.color.white), true);
        m3U8DataHelper = new M3U8DataHelper();
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        createTime = getIntent().getStringExtra(Constant.CREATE_TIME);
        defautOritation = getIntent().getIntExtra(Constant.DEFALUT_ORITATION, 0);
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.hank_playback_activity);
        setBaseTitlebarVisbitly(false);
        // Binding must come before initData, which immediately reads and changes bound views.
        ButterKnife.bind(this);
        initData();
        // A landscape launch shows the landscape title bar at once. The orientation field still
        // stays 0 until a configuration change arrives.
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandTitle(true);
            setScreenSize();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
        }
        // Request code 256 gets no handling in onRequestPermissionsResult, which reacts only to
        // 257, so a denial here has no further effect.
        if (!checkStoragePermission()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestStoragePermission(256);
            }
        }

    }


    /**
     * The cloud tab applies only to non-local devices for which isHideBuzzer and isSupport4G are
     * both false. For example, IS_LOCAL true gives false, which makes the SD-card tab the default.
     */
    private boolean showCloudTitle() {
        return (!isLocal && !DeviceInfoUtil.getInstance().isHideBuzzer(deviceId))
                && !DeviceInfoUtil.getInstance().isSupport4G(deviceId);
    }

    /**
     * Picks the first screen. On the cloud tab, a package id of 0 shows the not-opened-cloud
     * overlay and anything else starts the timeline. On the SD-card tab it shows the offline
     * overlay, the no-card overlay, or checks card info before starting. The offline branch
     * returns before the EventBus registration at the end.
     */
    private void initData() {
        viewContentTip.setVisibility(View.GONE);
        device = DeviceListManager.getInstance().getDeviceById(deviceId);
        tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
        setDevcieTitle(showCloudTitle());


        deviceType = DeviceInfoUtil.getDeviceState(this, deviceId);
        // defaultIndex was just set by setDevcieTitle, so 0 here means showCloudTitle returned
        // true.
        if (defaultIndex == 0) {
            // A package id of 0 leads to the not-opened-cloud overlay, whose buttons call
            // openCloud.
            if (device.getPackageId() == 0) {
                if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
                    tvTitleLand.setText(getString(R.string.CLOUD_VIDEO_NEW));
                    viewTitleLand.setPadding(0, 52, 0, 0);
                    viewTitleLand.setBackgroundColor(HankPlaybackActivity.this.getResources().getColor(R.color.black));
                    StatusBarUtils.with(HankPlaybackActivity.this).hideNavigationBar(true).init();
                    noOpenCloudLand.setVisibility(View.VISIBLE);
                } else {
                    noOpenCloud.setVisibility(View.VISIBLE);
                }
            } else {
                initDataView();
            }

        } else {
            if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
                viewOffline.setVisibility(View.VISIBLE);
                return;
            } else {
                if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
                    if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
                        viewTitleLand.setPadding(0, 52, 0, 0);
                        viewTitleLand.setBackgroundColor(HankPlaybackActivity.this.getResources().getColor(R.color.black));
                        StatusBarUtils.with(HankPlaybackActivity.this).hideNavigationBar(true).init();
                        noSdcardLand.setVisibility(View.VISIBLE);
                    } else {
                        showNoScard();
                    }
                } else {
                    // A sleeping battery device is woken first; startWake then starts the timeline
                    // after its fixed delay.
                    if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
                        startWake();
                    } else {
                        mProgressDialog.showDialog(getString(R.string.LOADING));
                        // On code 1 the result is turned into a string and split on ':', and the
                        // first field is parsed as an int. For example "0:..." shows the
                        // unusable-card view and "2:..." starts playback. A non-numeric first
                        // field makes Integer.parseInt throw NumberFormatException, and any other
                        // code shows the no-card overlay.
                        DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, message, data) -> {
                            mProgressDialog.dismissDialog();
                            if (code == 1) {
                                if (Integer.parseInt(String.valueOf(data).split(":")[0]) == 0) {
                                    errorSdcard();
                                } else {
                                    initDataView();
                                }
                            } else {
                                showNoScard();
                            }
                        });
                    }
                }
            }
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Shows a wake-up progress dialog and asks the device to wake. Whatever code the callback
     * returns, it waits 8000 ms on the main-thread handler, then closes the dialog and starts the
     * timeline.
     */
    private void startWake() {
        mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
        DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismissDialog();
                        startTimeLine(deviceId);
                    }
                }, 8000);
            }
        });
    }

    /**
     * Goes through startWake when the device is in low-battery sleep, otherwise starts the
     * timeline directly. The format-success path and the card-info check both use it.
     */
    private void initDataView() {
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
            startWake();
        } else {
            startTimeLine(deviceId);
        }
    }

    /**
     * 设置设备标题
     */
    private void setDevcieTitle(boolean iscloud) {
        // Every later branch (getVideoPath, the download route, the VIDEO_TYPE extra) reads
        // defaultIndex. It must therefore be set before startTimeLine when the tab changes.
        defaultIndex = iscloud ? 0 : 1;
        tvCloud.setSelected(iscloud ? true : false);
        tvTitle.setSelected(iscloud ? false : true);

        tvTitleLand.setText(getString(iscloud ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
    }

    /**
     * Tapping the tab that is already active does nothing. Otherwise it switches to cloud and
     * shows the offline or not-opened overlay, or restarts the timeline.
     */
    @OnClick(R.id.tv_cloud)
    public void clickCloud() {
        if (defaultIndex == 0) {
            return;
        }
        viewOffline.setVisibility(View.GONE);
        setDevcieTitle(true);
        // Uses the deviceType stored by initData, so a device that came online after the screen
        // opened still counts as offline here.
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
            return;
        }

        if (device.getPackageId() == 0) {
            noOpenCloud.setVisibility(View.VISIBLE);
            return;
        }
        startTimeLine(deviceId);

    }

    /**
     * Same checks as the SD-card branch of initData, but the card-info query runs without the
     * loading dialog.
     */
    @OnClick(R.id.tv_sdcard)
    public void clickSdcard() {
        if (defaultIndex == 1) {
            return;
        }
        setDevcieTitle(false);
        noOpenCloud.setVisibility(View.GONE);
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
            return;
        }

        if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            showNoScard();
        } else {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
                startWake();
            } else {
                DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, message, data) -> {
                    if (code == 1) {
                        // First field 0 shows the unusable-card view with the format button; any
                        // other number restarts the timeline, and a failed query shows the no-card
                        // overlay.
                        if (Integer.parseInt(String.valueOf(data).split(":")[0]) == 0) {
                            errorSdcard();
                        } else {
                            startTimeLine(deviceId);
                        }
                    } else {
                        showNoScard();
                    }
                });
            }
        }
    }

    /**
     * Reuses the offline overlay as the card-error view and reveals the format button, which
     * showNoScard hides again.
     */
    private void errorSdcard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(getString(R.string.SDCARD_ERROR_NO_USE));
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));
    }

    /**
     * Reuses the offline overlay with the no-card icon and text, and hides the format button
     * because there is no card to format.
     */
    private void showNoScard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.GONE);
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));

        tvErrorMsg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.replay_icon_sdabnormal_nw), null, null);
        tvErrorMsg.setText(getString(R.string.NOT_FIND_SDCARD));
    }

    /**
     * 格式化TF
     */
    @OnClick(R.id.tv_fromat_sdcard)
    public void formatSdcard() {
        // This check reads device.getNet(), not the deviceType captured in initData.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            ToastUtil.showToast(this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        showDialog(HankPlaybackActivity.this.getString(R.string.CANCEL), HankPlaybackActivity.this.getString(R.string.FORMAT_DATA), R.string.Clear_SDCARD_tips);

    }

    /**
     * A single NotifyDialog is reused, and a tap while it is showing returns early so dialogs do
     * not stack. The first button only dismisses, and the second dismisses and starts formatting
     * through showLoadView.
     */
    private void showDialog(String string, String string1, int mes) {
        if (dialog == null) {
            dialog = new NotifyDialog(this);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setButtonText(string, string1);
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mycount_not_set));
        dialog.show(mes, view -> {
            dialog.dismiss();
        }, view -> {
            dialog.dismiss();
            showLoadView();
        });
        dialog.show();
    }

    /**
     * Opens the format progress dialog, whose button shows the loading dialog, sends the format
     * request, and arms message 277. If no answer comes within 60 s, the handler closes the dialog
     * with a failure toast.
     */
    private void showLoadView() {
        customLoadDialog = new CustomLoadDialog(HankPlaybackActivity.this, getString(R.string.FORMAT_DATA_TIP), getString(R.string.WELL_OK), view -> {
            mProgressDialog.showDialog(getString(R.string.LOADING));
        }, getString(R.string.FORMAT_DATA_NOW), this);
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                // Any answer cancels the pending timeout, so the timeout toast never follows a
                // real result.
                handler.removeMessages(277);
                if (1 == code) {
                    // Success is acted on only while the progress dialog is still showing. The
                    // dialog is closed 3 s later and the card is then loaded again.
                    if (customLoadDialog != null && customLoadDialog.isShowing()) {
                        tvFromatSdcard.postDelayed(() -> {
                            customLoadDialog.suc();
                            customLoadDialog.dismiss();
                            customLoadDialog = null;
                            runOnUiThread(() -> {
                                viewOffline.setVisibility(View.GONE);
                                initDataView();
                            });
                            ToastUtil.showToast(HankPlaybackActivity.this, getString(R.string.FORMAT_DATA_SUC));
                        }, 3000);
                    }
                } else {
                    // On any code other than 1, the dialog is closed and the failure toast shown;
                    // the overlay is left as it was.
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(HankPlaybackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });
        // Sent after the request, and removed in the callback, so the timeout only fires when the
        // callback has not arrived within 60 s.
        handler.sendEmptyMessageDelayed(277, 60_000);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitleLand.setText(title);
    }

    /**
     * Returns early while the SD-card tab is selected and the device is offline. Otherwise it
     * tears down the previous view (stopStream, then destroy) and builds a fresh HankTimeLineView
     * in flContent. It then configures the view for gun-ball devices, registers the MP4 listener
     * and wires the download callbacks and the landscape touch handling.
     */
    public void startTimeLine(String deviceId) {
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue() && defaultIndex == 1) {
            return;
        }
        flContent.removeAllViews();
        if (htlvContent != null) {
            htlvContent.stopStream();
            htlvContent.destroy();
            htlvContent = null;
        }
        htlvContent = new HankTimeLineView(this, deviceId);
        flContent.addView(htlvContent);
        htlvContent.showNavigationBar(false);
        htlvContent.showFaceImage(true);
        htlvContent.setSpeedPlayVisible(false);
        htlvContent.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 3 : 0);
        htlvContent.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        if (!isLocal) {
            // Only non-local devices apply the isHideBuzzer flag to the download control.
            htlvContent.hideDownLoad(DeviceInfoUtil.getInstance().isHideBuzzer(deviceId));
        }
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener);
        // Each download callback first clears downloadCancelled. Progress reports that still
        // arrive from a cancelled playlist download are ignored until the next download starts,
        // and reports from the new one are then shown.
        htlvContent.setDownloadVideoCallback(new NewHMTimeLineView.DownloadVideoCallback() {
            @Override
            public void onDownloadByTime(List<EventBean> bean) {
                downloadCancelled = false;
                Map<String, String> mapData = htlvContent.getM3U8Date();
                Map<String, String> mapSecondData = htlvContent.getSecondM3U8Date();
                Log.e("info", "===================start " + bean);
                // Cloud events go to parseEventBean, which groups them by playlist key; SD-card
                // events are downloaded one after another by startTask.
                if (defaultIndex == 0) {
                    parseEventBean(bean, mapData);
                } else {
                    allTime = 0;
                    sizeData = 0;
                    for (int i = 0; i < bean.size(); i++) {
                        EventBean bean1 = bean.get(i);
                        // allTime is the total length in milliseconds. For example, events of 10,
                        // 20 and 30 s give 60000, which startDown later compares the running total
                        // against.
                        allTime += bean1.duration() * 1000;
                    }
                    // Files still listed from an earlier download are deleted from disk, so the
                    // list holds only this download's segments.
                    if (imgStrs != null) {
                        for (String path : imgStrs) {
                            FileUtil.deleteFile(path);
                        }
                        imgStrs.clear();
                    }
                    startTask(bean);
                }
            }

            @Override
            public void onDownloadByRange(String startTime, String endTime) {
                downloadCancelled = false;
                if (imgStrs != null) {
                    for (String path : imgStrs) {
                        FileUtil.deleteFile(path);
                    }
                    imgStrs.clear();
                }
                String fileName = getVideoPath();
                Log.e("info", "=================" + startTime + " " + endTime);
                if (defaultIndex == 0) {
                    Map<String, String> mapData = htlvContent.getM3U8Date();
                    if (mapData != null) {
                        String newStartTime = startTime;
                        String newEndTime = endTime;
                        String time = m3U8DataHelper.getFormatData(newStartTime);
                        String endTimeFormat = m3U8DataHelper.getFormatData(newEndTime);
                        // Start and end fall under the same key K, so a single playlist from
                        // getHost(K) covers the range, trimmed to the two times.
                        if (time.equals(endTimeFormat)) {
                            if (mapData.containsKey(time)) {
                                String m3u8Key = mapData.get(time);
                                String m3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                                LogExtKt.loge("临时签名的数据： ", "app_LOG");

                                M3u8Download.getM3u8Content(getHost(time), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int progress, int total, String outpath) {
                                        Log.e("info", "=================progress  " + progress + " " + total);
                                        startDownNew(total, progress, false, outpath, false, startTime, endTime);
                                    }

                                });
                            }
                        } else {
                            // Only the start key is known, so the start playlist is used for the
                            // whole range.
                            if (mapData.containsKey(time) && !mapData.containsKey(endTimeFormat)) {
                                String m3u8Key = mapData.get(time);
                                String m3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                                M3u8Download.getM3u8Content(getHost(time), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int progress, int total, String path) {
                                        Log.e("info", "=================progress  " + progress + " " + total);
                                        startDownNew(total, progress, false, path, false, startTime, endTime);
                                    }
                                });
                            } else {
                                // Only the end key is known, so the end playlist and the end key's
                                // host are used.
                                if (mapData.containsKey(endTimeFormat) && !mapData.containsKey(time)) {
                                    String m3u8Key = mapData.get(endTimeFormat);
                                    String m3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                                    M3u8Download.getM3u8Content(getHost(endTimeFormat), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                        @Override
                                        public void callBack(int progress, int total, String path) {
                                            Log.e("info", "=================progress  " + progress + " " + total);
                                            startDownNew(total, progress, false, path, false, startTime, endTime);
                                        }
                                    });
                                } else {
                                    // The range spans two known playlists. M3U8Helper gets both
                                    // signed URLs and both hosts and starts with the first
                                    // playlist at index 0.
                                    if (mapData.containsKey(endTimeFormat) && mapData.containsKey(time)) {
                                        String startM3u8Key = mapData.get(time);
                                        String endM3u8Key = mapData.get(endTimeFormat);
                                        String startM3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), startM3u8Key, PreferenceUtil.getExpireation());
                                        String endM3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), endM3u8Key, PreferenceUtil.getExpireation());
                                        m3U8Helper = new M3U8Helper(HankPlaybackActivity.this);
                                        m3U8Helper.setHost(getHost(time));
                                        m3U8Helper.setTwoHost(getHost(endTimeFormat));
                                        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                            @Override
                                            public void callBack(int progress, int total, String path) {
                                                startDownNew(total, progress, false, path, false, startTime, endTime);
                                            }
                                        });
                                        m3U8Helper.setUrl(startM3u8Url, endM3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT));
                                        m3U8Helper.downloadM3U8(startM3u8Url, 0);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The SDK receives 65535 for gun-ball devices and 0 otherwise. For
                    // non-gun-ball devices completion merges the pieces collected in imgStrs, and
                    // an error closes the loading view on the UI thread.
                    mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(startTime, endTime,
                            DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, fileName, new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(int progress, int total) {
                            ZJLog.d("info", "==========onDownloadProgress " + progress + " " + total + fileName);
                            startDown(progress, total, !DeviceInfoUtil.getInstance().isGunBallDevice(deviceId));
                        }

                        @Override
                        public void onError(int errorCode) {
                            ZJLog.d("info", "==========onError" + errorCode);
                            runOnUiThread(() -> closeLoading());
                        }
                    });
                }
            }

            @Override
            public void onPurchaseCloud(String url) {
            }

            @Override
            public void onRequestStoragePermiss() {
                if (checkStoragePermission()) {
                    htlvContent.setCanDownload();
                } else {
                    requirStorgePermisson(257);
                }

            }
        });
        // In landscape a touch shows the title bar, and hideLandTitle schedules it to hide again 3
        // s later. Returning false lets the touch reach the views underneath.
        reContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewTitleLand.setVisibility(View.VISIBLE);
                }
                hideLandTitle();
                return false;
            }
        });
        setScreenSize();
        // A landscape launch switches the new view into its landscape render layout, because no
        // configuration change will arrive to do it.
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            htlvContent.setHmMediaRenderViewChange();
        }
    }

    /**
     * 下载视频
     */

    private void downLoadVideo(String startTime, String endTime) {
        Map<String, String> mapData = htlvContent.getSecondM3U8Date();
        LogExtKt.loge("开始第二路视频下载： ", "app_LOG");
        if (mapData != null) {
            String newStartTime = startTime;
            String newEndTime = endTime;
            String time = m3U8DataHelper.getFormatData(newStartTime);
            String endTimeFormat = m3U8DataHelper.getFormatData(newEndTime);
            if (time.equals(endTimeFormat)) {
                if (mapData.containsKey(time)) {
                    String m3u8Key = mapData.get(time);
                    String m3u8Url = OssHelper.getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                    LogExtKt.loge("临时签名的数据： ", "app_LOG");
                    M3u8Download.getM3u8Content(getNewHost(time, "01"), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                        @Override
                        public void callBack(int progress, int total, String outpath) {
                            Log.e("info", "=================progress  " + progress + " " + total);
                            startDownNew(total, progress, false, outpath, true, "", "");
                        }

                    });
                }
            } else {
                if (mapData.containsKey(time) && !mapData.containsKey(endTimeFormat)) {
                    String m3u8Key = mapData.get(time);
                    String m3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                    M3u8Download.getM3u8Content(getNewHost(time, "01"), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                        @Override
                        public void callBack(int progress, int total, String path) {
                            Log.e("info", "=================progress  " + progress + " " + total);
                            startDownNew(total, progress, false, path, true, "", "");
                        }
                    });
                } else {
                    if (mapData.containsKey(endTimeFormat) && !mapData.containsKey(time)) {
                        String m3u8Key = mapData.get(endTimeFormat);
                        String m3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), m3u8Key, PreferenceUtil.getExpireation());
                        M3u8Download.getM3u8Content(getNewHost(endTimeFormat, "01"), m3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                            @Override
                            public void callBack(int progress, int total, String path) {
                                Log.e("info", "=================progress  " + progress + " " + total);
                                startDownNew(total, progress, false, path, true, "", "");
                            }
                        });
                    } else {
                        if (mapData.containsKey(endTimeFormat) && mapData.containsKey(time)) {
                            String startM3u8Key = mapData.get(time);
                            String endM3u8Key = mapData.get(endTimeFormat);
                            String startM3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), startM3u8Key, PreferenceUtil.getExpireation());
                            String endM3u8Url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), endM3u8Key, PreferenceUtil.getExpireation());
                            m3U8Helper = new M3U8Helper(HankPlaybackActivity.this);
                            m3U8Helper.setHost(getNewHost(time, "01"));
                            m3U8Helper.setTwoHost(getNewHost(endTimeFormat, "01"));
                            m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                @Override
                                public void callBack(int progress, int total, String path) {
                                    startDownNew(total, progress, false, path, true, "", "");
                                }
                            });
                            m3U8Helper.setUrl(startM3u8Url, endM3u8Url, DateUtil.getCurrent(newStartTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(newEndTime, DateUtil.DATE_FOMAT));
                            m3U8Helper.downloadM3U8(startM3u8Url, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups the events by the playlist key of their create time and keeps each key's events in
     * input order. For example, events with keys A, A, B give {A: [e1, e2], B: [e3]}. Key order is
     * not defined because a HashMap is used. M3U8Helper gets the groups and playlists and reports
     * to the four-argument startDownNew.
     */
    private void parseEventBean(List<EventBean> bean, Map<String, String> mapData) {
        Map<String, List<EventBean>> map = new HashMap<>();
        for (EventBean eventBean : bean) {
            String formatData = m3U8DataHelper.getFormatData(eventBean.getCreateTime());
            if (map.containsKey(formatData)) {
                List<EventBean> list = map.get(formatData);
                list.add(eventBean);
                map.put(formatData, list);
            } else {
                List<EventBean> list = new ArrayList<>();
                list.add(eventBean);
                map.put(formatData, list);
            }
        }
        // The helper is reused here. A range download that spanned two playlists may have replaced
        // it with an instance that never received a device id, so setDeviceId is called again each
        // time.
        if (m3U8Helper == null) {
            m3U8Helper = new M3U8Helper(HankPlaybackActivity.this);
        }
        m3U8Helper.setDeviceId(deviceId);
        m3U8Helper.setMapDate(mapData);
        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
            @Override
            public void callBack(int progress, int total, String path) {
                startDownNew(total, progress, false, path);
            }
        });
        m3U8Helper.setMap(map);
        m3U8Helper.start();
    }

    /**
     * Fills the download host template with the device license, the first eight characters of the
     * key and the full key. A key shorter than eight characters throws
     * StringIndexOutOfBoundsException.
     */
    private String getHost(String startTime) {
        return String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), startTime.substring(0, 8), startTime);
    }

    /**
     * Same as getHost with a channel inserted into the template; the only caller, the
     * second-channel download, passes "01".
     */
    private String getNewHost(String startTime, String channel) {
        return String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_NEW_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), channel, startTime.substring(0, 8), startTime);
    }

    /**
     * Used by the grouped cloud download in parseEventBean. Each report, unless the user cancelled
     * the download, hides the timeline and shows the progress view. A zero second argument is ignored. Once the first value reaches the
     * second, the list is replaced with the single output path, the result screen opens after 800
     * ms, and the stream resumes 500 ms later.
     */
    private void startDownNew(int total, int progress, boolean needmerge, String outpath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != 0 && !downloadCancelled) {
                    htlvContent.setVisibility(View.GONE);
                    tvCloud.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.VISIBLE);
                    cpvLoading.setProp(total * 100 / progress);
                    setTitle(getString(R.string.MSG_VIDEO_DOWN));
                    if (total >= progress) {
                        Log.e("info", "==========setViewList " + outpath);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (imgStrs != null) {
                                    imgStrs.clear();
                                    imgStrs.add(outpath);
                                }
                                htlvContent.cancelDownload();
                                tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
                                setTitle(getString(R.string.CARD_VIDEO));
                                startActivity(new Intent(HankPlaybackActivity.this, DownLoaingSucActivity.class).putStringArrayListExtra(Constant.PIC_STR, imgStrs).putExtra(Constant.VIDEO_TYPE, defaultIndex));
                                handler.postDelayed(() -> {
                                    htlvContent.continueStream();
                                    htlvContent.setVisibility(View.VISIBLE);
                                    rlLoading.setVisibility(View.GONE);
                                }, 500);
                            }
                        }, 800);

                    }
                }
            }
        });
    }

    /**
     * Completion chains the two cloud channels: when the first channel finishes with hasSecondChan
     * false, downLoadVideo starts the "01" channel for the same range when its playlists hold the
     * range, and the completion with hasSecondChan true opens the result screen. Both channels pass their own
     * startTime and endTime only on the first leg; the second leg passes empty strings because it
     * never chains further.
     */
    private void startDownNew(int total, int progress, boolean needmerge, String outpath, boolean hasSecondChan, String startTime, String endTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != 0 && !downloadCancelled) {
                    htlvContent.setVisibility(View.GONE);
                    tvCloud.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.VISIBLE);
                    // The progress view gets the first argument times 100 divided by the second,
                    // in integer division. For example, 30 and 120 give 25, and a zero second
                    // argument was already filtered out above.
                    cpvLoading.setProp(total * 100 / progress);
                    setTitle(getString(R.string.MSG_VIDEO_DOWN));
                    if (total >= progress) {
                        Log.e("info", "==========setViewList " + outpath);
                        if (hasSecondChan) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (imgStrs != null) {
                                        imgStrs.add(outpath);
                                    }
                                    htlvContent.cancelDownload();
                                    tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
                                    setTitle(getString(R.string.CARD_VIDEO));
                                    startActivity(new Intent(HankPlaybackActivity.this, DownLoaingSucActivity.class).putStringArrayListExtra(Constant.PIC_STR, imgStrs).putExtra(Constant.VIDEO_TYPE, defaultIndex));
                                    handler.postDelayed(() -> {
                                        htlvContent.continueStream();
                                        htlvContent.setVisibility(View.VISIBLE);
                                        rlLoading.setVisibility(View.GONE);
                                    }, 500);
                                }
                            }, 800);
                        } else {
                            LogExtKt.loge("马上进行第二路的视频下载： ", "app_LOG");
                            Map<String, String> secondData = htlvContent.getSecondM3U8Date();
                            // No second-channel playlist for either end of the range finishes at
                            // once: the recursive call with hasSecondChan true opens the result
                            // screen with the first leg's path still to be added. Otherwise the
                            // first leg's file is stored before the second leg starts, so the
                            // result list ends up holding both.
                            if (secondData == null || (!secondData.containsKey(m3U8DataHelper.getFormatData(startTime)) && !secondData.containsKey(m3U8DataHelper.getFormatData(endTime)))) {
                                startDownNew(total, progress, needmerge, outpath, true, "", "");
                            } else {
                                if (imgStrs != null) {
                                    imgStrs.add(outpath);
                                }
                                downLoadVideo(startTime, endTime);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Total duration in milliseconds of the events in the current SD-card time download, set in
     * onDownloadByTime before startTask runs.
     */
    private int allTime = 0;
    /**
     * Index of the next event that startTask downloads, advanced after each segment finishes or
     * fails.
     */
    int sizeData = 0;

    /**
     * Sums the durations, in milliseconds, of the events before index sizeData, bounded by the
     * list size. For example, durations 10, 20 and 30 s with sizeData 2 give 30000.
     */
    private int finishedTime(List<EventBean> bean) {
        int time = 0;
        for (int i = 0; i < sizeData && i < bean.size(); i++) {
            time += bean.get(i).duration() * 1000;
        }
        return time;
    }

    /**
     * Downloads the event at index sizeData and returns once the index reaches the list size. Each
     * finished or failed segment advances the index and calls this again, so the segments run
     * strictly one after another. In this class it is reached from the SD-card branch of
     * onDownloadByTime and from its own callbacks.
     */
    private void startTask(List<EventBean> bean) {
        if (sizeData >= bean.size()) {
            return;
        }
        EventBean eventBean = bean.get(sizeData);
        String fileName = getVideoPath();
        // The end time is the create time plus the duration in milliseconds. For example, a 15 s
        // event ends 15000 ms after it starts.
        String endTime = DateUtil.stampToDate(DateUtil.dateToStamp(eventBean.getCreateTime()) + eventBean.duration() * 1000L);
        if (defaultIndex == 0) {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(bean.get(sizeData).getCreateTime(), endTime,
                    DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, fileName, new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(int progress, int total) {
                            // Progress across segments is the summed durations of the finished
                            // events in milliseconds plus the progress inside the current one. For
                            // example, with 10 s events, index 2 and inner progress 4000, it
                            // reports 24000 against allTime.
                            startDown(finishedTime(bean) + progress, allTime, false);
                            if (progress == total) {
                                // A segment counts as done only when progress equals total, and
                                // the next one is then started by recursion. sizeData is shared
                                // state, reset to zero in onStart and for each new download.
                                sizeData++;
                                startTask(bean);
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            // A failed segment is skipped. Its duration still counts in
                            // finishedTime for the reports of later segments.
                            sizeData++;
                            startTask(bean);
                        }
                    });
        } else {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(eventBean.getCreateTime(), endTime,
                    DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, fileName, new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(int progress, int total) {
                            ZJLog.d("info", "==========newRecordInstance " + progress + " " + total + " " + allTime);
                            // No merge is requested here, so every segment file reported through
                            // the MP4 listener reaches the result screen separately.
                            startDown(finishedTime(bean) + progress, allTime, false);
                            if (progress == total) {
                                sizeData++;
                                startTask(bean);
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            sizeData++;
                            startTask(bean);
                        }
                    });
        }

    }

    /**
     * Returns the cloud or SD-card video path for the current tab; every download writes its
     * output there.
     */
    private String getVideoPath() {
        return defaultIndex == 0 ? PathGetter.getHiseexCloudVideo(this) : PathGetter.getHiseexScardVideo(this);
    }

    /**
     * The progress view shows the first argument times 100 over the second, and completion is
     * reached when the first is at least the second. Callers pass (done, total), so
     * startDown(30000, 60000) shows 50 and startDown(60000, 60000) completes. Unlike startDownNew
     * it does not post to the UI thread or check downloadCancelled; closeLoading stops this route
     * by cancelling mITask through destory.
     */
    private void startDown(int total, int progress, boolean needmerge) {
        if (progress != 0) {
            htlvContent.setVisibility(View.GONE);
            tvCloud.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            cpvLoading.setProp(total * 100 / progress);
            setTitle(getString(R.string.MSG_VIDEO_DOWN));
            // With sequential segments only the final report reaches this branch. For example,
            // with 10 s and 20 s events, the first segment's end reports 10000 of 30000 (33), and
            // the second segment's end reports 30000 of 30000.
            if (total >= progress) {
                htlvContent.cancelDownload();
                if (needmerge) {
                    mergeFilePath();
                }
                tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
                setTitle(getString(R.string.CARD_VIDEO));
                startActivity(new Intent(this, DownLoaingSucActivity.class).putStringArrayListExtra(Constant.PIC_STR, imgStrs).putExtra(Constant.VIDEO_TYPE, defaultIndex));
                handler.postDelayed(() -> {
                    htlvContent.continueStream();
                    htlvContent.setVisibility(View.VISIBLE);
                    rlLoading.setVisibility(View.GONE);
                }, 500);
            }
        }
    }

    /**
     * Wraps each collected path in a MediaFileBean and merges them into a new file at
     * getVideoMergePath. When mergeMediaFile returns 0, the pieces are deleted and the list is
     * replaced with the merged path. Any other result leaves the separate pieces in the list for
     * the result screen.
     */
    private void mergeFilePath() {
        List<MediaFileBean> mediaFileBeans = new ArrayList<>();
        for (String path : imgStrs) {
            MediaFileBean bean = new MediaFileBean();
            bean.setFilePath(path);
            mediaFileBeans.add(bean);
        }
        String mergePath = getVideoMergePath();
        MediaFileBean outMediaBean = new MediaFileBean();
        outMediaBean.setFilePath(mergePath);
        if (FileTools.Companion.mergeMediaFile(mediaFileBeans, outMediaBean) == 0) {
            Iterator<String> iterator = imgStrs.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                FileUtil.deleteFile(path);
                iterator.remove();
            }
            imgStrs.add(outMediaBean.getFilePath());
        }
    }

    /**
     * The name argument comes from System.currentTimeMillis, so merges started at different
     * milliseconds write to different files.
     */
    private String getVideoMergePath() {
        return defaultIndex == 0 ? PathGetter.getHiseexCloudVideo(this, String.valueOf(System.currentTimeMillis())) : PathGetter.getHiseexScardVideo(this, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Forwards the device id, start time and orientation to the given view's startTimeLine.
     */
    public void startTimeLine(HankTimeLineView htlvContent, String deviceId, String curentime, int oritation) {
        htlvContent.startTimeLine(deviceId, curentime, oritation);
    }

    /**
     * Looks for the first MOTION entry in the device's IoT list and deserializes its prop. It
     * enables event filtering with a human filter when getHuman is non-null and a face filter when
     * the AI info supports faces, and stops at that first match.
     */
    private void enableFilterEvent(HHTimeLineView content, String deviceId) {
        List<InnerIoTBean> bean = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean innerIoTBean : bean) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                //动检
                MotionProp motionProp = JsonSerializer.deSerialize(innerIoTBean.getProp(), MotionProp.class);
                content.enableFilterEvent(true, motionProp.getHuman() != null, ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo().isSupportAIFace());
                break;
            }
        }
    }


    /**
     * Cancels only the last SDK download task; closeLoading and onDestroy call it.
     */
    public void destory() {
        if (null != mITask) {
            mITask.cancelRequest();
        }
    }

    /**
     * Runs each time the screen becomes visible again, for example on return from
     * DownLoaingSucActivity. It clears the file list and the segment index so the next download
     * starts fresh, and resumes the stream that onPause stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (imgStrs != null) {
            imgStrs.clear();
        }
        sizeData = 0;
        if (htlvContent != null) {
            htlvContent.continueStream();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (htlvContent != null) {
            // Mutes and stops the stream whenever the activity leaves the foreground; onStart
            // resumes it.
            htlvContent.stopMute();
            htlvContent.stopStream();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler work (title hide, format timeout, delayed wake start, result-screen
        // runnables) is dropped first, so none of it runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        destory();
        // The timeline view is kept alive when the current activity is HiseexPlayerVideoActivity
        // and destroyed otherwise.
        if (htlvContent != null && AppManager.getAppManager().currentActivity() != null && !(AppManager.getAppManager().currentActivity() instanceof HiseexPlayerVideoActivity)) {
            htlvContent.destroy();
            htlvContent = null;
        }
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener);
        if (m3U8Helper != null) {
            m3U8Helper.onDetroy();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 取消下载
     */
    @OnClick(R.id.cancel_loading)
    public void closeLoading() {
        // The flag is set first, so progress runnables from startDownNew that have not yet run see
        // it and leave the restored timeline visible.
        downloadCancelled = true;
        htlvContent.cancelDownload();
        rlLoading.setVisibility(View.GONE);
        htlvContent.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.CARD_VIDEO));
        destory();
    }

    @Override
    public void onBackPressed() {
        // Back first cancels a running download, then leaves landscape, and only then finishes.
        // Because the orientation field changes only on configuration changes, a landscape launch
        // with no rotation finishes directly.
        if (rlLoading.isShown()) {
            closeLoading();
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.ico_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.ico_title_left)
    public void landBack() {
        // A screen launched in landscape closes outright. Otherwise playback switches to
        // aspect-fill scaling and the screen returns to portrait.
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        } else {
            htlvContent.setBaseOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation must be stored before hideLandTitle runs, because hideLandTitle only
        // schedules the hide when the stored value is landscape.
        setLandTitle(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false);
        orientation = newConfig.orientation;
        hideLandTitle();
        setScreenSize();

    }

    private void setScreenSize() {
        height = ScreenUtils.getScreenWidthN(this);
        width = ScreenUtils.getScreenWidthN(this);
    }

    /**
     * Removing the pending 295 first restarts the 3 s countdown on every call. For example,
     * touches at 0 s and 2 s hide the bar at 5 s, not 3 s.
     */
    private void hideLandTitle() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(295);
            handler.sendEmptyMessageDelayed(295, 3000);
        }
    }

    /**
     * Shows exactly one of the two title bars, the landscape one when the argument is true.
     */
    private void setLandTitle(boolean is) {
        viewTitleLand.setVisibility(is ? View.VISIBLE : View.GONE);
        viewTitle.setVisibility(is ? View.GONE : View.VISIBLE);
    }

    /**
     * 打开云存储
     */
    @OnClick({R.id.tv_open_cloud, R.id.tv_open_cloud_land})
    public void openCloud() {
        // Opens the device's cloud-service URL in WebViewActivity and passes the device object
        // under "CIDINFO".
        String cloudUrl = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
        startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", cloudUrl)
                .putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device));
    }

    @Override
    public boolean checkStoragePermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked; onCreate and onRequestStoragePermiss both rely
        // on this result.
        int hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (hasStoragePermission == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void requestStoragePermission(int result) {
        // Runtime permission requests exist only from API 23, so older versions return without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 257 is handled. It needs exactly one result, and that result granted, before
        // download is enabled on the current timeline view; anything else shows the open-settings
        // toast.
        if (257 == requestCode) {
            if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != htlvContent) {
                    htlvContent.setCanDownload();
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            }
        }
    }

    @Subscribe()
    public void onEventMainThread(ObjectEvent event) {
    }

}
