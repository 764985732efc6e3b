/*
 * Lets the user browse and download recorded camera video, from either the device's cloud storage
 * or its memory card. onCreate reads the device id, start time and requested orientation from the
 * intent. initData then picks a source through defaultIndex (0 for cloud, 1 for card) and either
 * shows an empty-state view or builds a NewHMTimeLineView through startTimeLine. Downloads run
 * through the SDK record instance, and their progress callbacks feed startDown, which drives the
 * loading ring. When a download completes, startDown opens DownLoaingSucActivity with the file
 * paths gathered by recordMP4Listener. A sleeping device is woken first, and its timeline is built
 * when the wake event arrives over EventBus. A Handler carries the delayed messages that hide the
 * landscape title and end card formatting after a timeout.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.FileUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.yifan.YifanBannerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HiseexPlayBackActivity extends BaseActivity {

    @BindView(R.id.view_no_open_cloud)
    public View noOpenCloud;
    @BindView(R.id.re_content)
    public RelativeLayout reContentView;
    @BindView(R.id.tv_cloud)
    public TextView tvCloud;

    @BindView(R.id.re_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.ll_content_tip)
    public View viewContentTip;
    @BindView(R.id.titlebar)
    public View viewTitle;


    @BindView(R.id.view_no_open_cloud_land)
    public View noOpenCloudLand;
    @BindView(R.id.horizontal_titlebar)
    public View viewTitleLand;
    @BindView(R.id.tv_sdcard)
    public TextView tvTitle;
    @BindView(R.id.ico_land_title)
    public TextView tvTitleLand;
    @BindView(R.id.cpv_loading)
    public NCircleProgressView cpvLoading;
    @BindView(R.id.view_no_sdcard_land)
    public View noSdcardLand;
    @BindView(R.id.htlv_content)
    public RelativeLayout flContent;
    @BindView(R.id.view_offline)
    public View viewOffline;
    @BindView(com.hk.hiseex.R.id.tv_empty_content)
    public TextView tvErrorContent;
    @BindView(com.hk.hiseex.R.id.tv_emtpty_msg)
    public TextView tvErrorMsg;
    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public TextView tvFromatSdcard;

    /**
     * Connection state from DeviceInfoUtil.getDeviceState, set once in initData. Card playback is
     * refused while it equals DeviceStatusEnum.OFFLINE.
     */
    private int deviceType;

    /**
     * Looked up from DeviceListManager in initData and dereferenced by most handlers afterwards,
     * so initData must run before them.
     */
    private Device device;
    private String deviceId;
    /**
     * Start time taken from the intent and handed to the timeline view as the position to open at.
     */
    private String createTime;
    /**
     * Rebuilt on every startTimeLine call and null until the first one, so the lifecycle methods
     * check it before use.
     */
    public NewHMTimeLineView htlvContent;
    /**
     * Orientation the caller asked for. When it is landscape, the screen opens rotated and
     * landBack finishes the activity instead of rotating back.
     */
    private int defautOritation;
    @BindView(R.id.express_container)
    public AdBannerView adBannerView;
    @BindView(R.id.yifan_playback_banner)
    public YifanBannerView yifanBannerView;
    /**
     * Set from the IS_LOCAL extra. When true, the cloud tab is never shown and the download button
     * visibility of the timeline is left unchanged.
     */
    private boolean isLocal;
    /**
     * Paths of files the SDK reports as recorded. The download callbacks, mergeFilePath and the
     * result screen all share this list, and the files are deleted before each new download
     * starts.
     */
    private ArrayList<String> imgStrs = new ArrayList<>();
    /**
     * The most recent download task; destory cancels it.
     */
    private ITask mITask;
    /**
     * 0 selects cloud and 1 selects card. initData overwrites the initial 1 through setDevcieTitle
     * before it reads the value.
     */
    private int defaultIndex = 1;
    /**
     * Current configuration orientation, written only in onConfigurationChanged, so it stays 0
     * until the first rotation.
     */
    private int orientation;


    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(getResources().getColor(R.color.white), true);
        // The extras must be read before initData, because that method reads all of them.
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        createTime = getIntent().getStringExtra(Constant.CREATE_TIME);
        defautOritation = getIntent().getIntExtra(Constant.DEFALUT_ORITATION, 0);
        // The landscape request is made before the layout is set, so the screen opens already
        // rotated.
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_hiseexplayback);
        setBaseTitlebarVisbitly(false);
        // Binding has to happen before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();

        // When starting in landscape, the landscape title bar is shown and the screen size is
        // recorded straight away, without waiting for a configuration change.
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandTitle(true);
            setScreenSize();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
        }
    }

    /**
     * The cloud tab is visible only for a non-local device that isHideBuzzer does not flag and
     * that is not 4G.
     */
    private boolean showCloudTitle() {
        if (!isLocal && !DeviceInfoUtil.getInstance().isHideBuzzer(deviceId) && !DeviceInfoUtil.getInstance().isSupport4G(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same test as showCloudTitle plus isJdNoCloud. Its result chooses the source
     * selected on entry: true means cloud.
     */
    private boolean showCloudTitleNew() {
        if (!isLocal && !DeviceInfoUtil.getInstance().isHideBuzzer(deviceId)) {
            if (DeviceInfoUtil.getInstance().isSupport4G(deviceId))
                return false;
            return !DeviceInfoUtil.getInstance().isJdNoCloud(device);
        }
        return false;
    }

    /**
     * Chooses the first view shown. For cloud, a package id of 0 shows the no-cloud view and stops
     * there; any other id builds the timeline. For card, the checks run in order: offline, no
     * card, sleeping device (woken first), then a card-info query.
     */
    private void initData() {
        viewContentTip.setVisibility(View.GONE);
        device = DeviceListManager.getInstance().getDeviceById(deviceId);
        tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
        setDevcieTitle(showCloudTitleNew());
        deviceType = DeviceInfoUtil.getDeviceState(this, deviceId);
        // Registration happens before any startWake call below, so the wake-complete event always
        // finds a subscriber.
        EventBus.getDefault().register(this);
        if (defaultIndex == 0) {
            // A package id of 0 is handled as no cloud plan: only the promotion view (plus the ad
            // in portrait) is shown, and no timeline is built.
            if (device.getPackageId() == 0) {
                if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
                    tvTitleLand.setText(getString(R.string.CLOUD_VIDEO_NEW));
                    viewTitleLand.setPadding(0, 52, 0, 0);
                    viewTitleLand.setBackgroundColor(getResources().getColor(R.color.black));
                    StatusBarUtils.with(this).hideNavigationBar(true).init();
                    noOpenCloudLand.setVisibility(View.VISIBLE);
                } else {
                    showAd();
                    noOpenCloud.setVisibility(View.VISIBLE);
                }
                return;
            }
            initDataView();
        } else {
            if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
                viewOffline.setVisibility(View.VISIBLE);
            } else {
                if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
                    if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
                        viewTitleLand.setPadding(0, 52, 0, 0);
                        viewTitleLand.setBackgroundColor(getResources().getColor(R.color.black));
                        StatusBarUtils.with(this).hideNavigationBar(true).init();
                        noSdcardLand.setVisibility(View.VISIBLE);
                    } else {
                        showNoScard();
                    }
                } else {
                    if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
                        startWake();
                    } else {
                        mProgressDialog.showDialog(getString(R.string.LOADING));
                        // The result object is turned into a string and its first colon-separated
                        // field is parsed as an int. For example, "0:…" gives 0 and shows the
                        // card-error view, while "5:…" builds the timeline. A non-numeric first
                        // field throws NumberFormatException, and any resultCode other than 1
                        // shows the no-card view.
                        DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (resultCode, resultMsg, o) -> {
                            mProgressDialog.dismissDialog();
                            if (resultCode == 1) {
                                if (Integer.parseInt(String.valueOf(o).split(":")[0]) == 0) {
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
    }

    /**
     * The positive button opens the cloud page and both buttons close the dialog. The device id
     * joined with today's date is stored through PreferenceUtil.setOverCloud.
     */
    private void showOverCloudTip(String msg) {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getString(R.string.cloud_service_renew), getString(R.string.KNOW));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.color_999999));
        notifyDialog.show(getString(R.string.over_cloud_date), (view) -> {
            openCloud();
            if (notifyDialog != null && notifyDialog.isShowing())
                notifyDialog.dismiss();
        }, (view) -> {
            if (notifyDialog != null && notifyDialog.isShowing())
                notifyDialog.dismiss();
        });
        PreferenceUtil.setOverCloud(deviceId + DateUtil.getCurrentDate());
    }

    /**
     * Clears hasWakUp so that the next wake event for this device builds the timeline. The
     * progress dialog stays open until onEventMainThread closes it.
     */
    private void startWake() {
        hasWakUp = false;
        mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
        DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {

            @Override
            public void callBack(int resultCode, String resultMsg, Object o) {

            }
        });
    }

    /**
     * A device sleeping on low battery is woken first and its timeline comes from the wake event;
     * otherwise the timeline is built right away.
     */
    private void initDataView() {
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
            startWake();
        } else {
            startTimeLine(deviceId);
        }
    }

    /**
     * Writes defaultIndex, which getVideoPath, startTask, startTimeLine and the download callbacks
     * all read, so the source must be set before any of them runs. It also selects the matching
     * tab and logs an analytics event with the same index.
     */
    private void setDevcieTitle(boolean isCloud) {
        defaultIndex = isCloud ? 0 : 1;
        tvCloud.setSelected(isCloud);
        tvTitle.setSelected(!isCloud);
        tvTitleLand.setText(getString(isCloud ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
        MobclickAgent.onEvent(
                this,
                "playbackVideoLoading",
                Utils.getMobclickPlayBack(this, device, isCloud ? 0 : 1)
        );
    }

    @OnClick(R.id.tv_cloud)
    public void clickCloud() {
        // Tapping the tab that is already selected does nothing.
        if (defaultIndex == 0) return;
        viewOffline.setVisibility(View.GONE);
        setDevcieTitle(true);
        // Same no-package rule as initData: without a plan, the ad and the promotion view replace
        // the timeline.
        if (device.getPackageId() == 0) {
            showAd();
            noOpenCloud.setVisibility(View.VISIBLE);
        } else {
            startTimeLine(deviceId);
        }
    }

    /**
     * Reads today's ad setting, which must split on "_" into exactly three fields: an ad id, a
     * show mode and a flag. The ad is considered when the flag is "1" or no device has cloud
     * opened. Mode "2" always shows it, and mode "1" shows it only if today's shown marker is not
     * yet set. For example, "abc_1_0" with no cloud opened and no marker loads ad "abc" and then
     * sets the marker, so a second call on the same day skips it.
     */
    private void showAd() {
        String adSplasStr = PreferenceUtil.getAdSplas4(DateUtil.getCurrentDate());
        if (TextUtils.isEmpty(adSplasStr)) return;
        String[] adSplas = adSplasStr.split("_");
        if (adSplas != null && 3 == adSplas.length && (adSplas[2].equals("1") || !DeviceListManager.getInstance().isHasOpenCloud())) {
            if (adSplas[1].equals("2") || (adSplas[1].equals("1") && !PreferenceUtil.getAdSplash4Show(DateUtil.getCurrentDate()))) {
                // One banner view or the other loads the ad id, depending on Utils.isYifan.
                if (Utils.isYifan()) {
                    yifanBannerView.setData(this, 0, adSplas[0]);
                } else {
                    adBannerView.loadExpressAd(adSplas[0], 0, this);
                }
                PreferenceUtil.setAdSplash4Show(DateUtil.getCurrentDate(), true);
            }
        }
    }

    @OnClick(R.id.tv_sdcard)
    public void clickSdcard() {
        // Tapping the tab that is already selected does nothing.
        if (defaultIndex == 1) return;
        setDevcieTitle(false);

        noOpenCloud.setVisibility(View.GONE);
        // Follows the same checks as the card branch of initData, but queries card info without
        // the loading dialog and calls startTimeLine directly instead of initDataView.
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
        } else {
            if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
                showNoScard();
                return;
            }
            ZJLog.writeLogToFile("hiseexplayback", "===========hiseexplayback isLowBatterSleep " + DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId));
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
                startWake();
            } else {
                ZJLog.writeLogToFile("hiseexplayback", "===========hiseexplayback getTFCardInfo start");
                DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (resultCode, resultMsg, o) -> {
                    ZJLog.writeLogToFile("hiseexplayback", "===========hiseexplayback getTFCardInfo start " + resultCode);
                    if (resultCode == 1) {
                        // Same parsing as in initData: a first field of 0 means the card cannot be
                        // used.
                        if (Integer.parseInt(String.valueOf(o).split(":")[0]) == 0) {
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
     * Reuses the offline view as an error panel and shows the format button, since a present but
     * unusable card can be formatted.
     */
    private void errorSdcard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(getString(R.string.SDCARD_ERROR_NO_USE));
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));
    }

    /**
     * Reuses the offline view as an error panel and hides the format button, since there is no
     * card to format.
     */
    private void showNoScard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.GONE);
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));
        tvErrorMsg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.replay_icon_sdabnormal_nw), null, null);
        tvErrorMsg.setText(getString(R.string.NOT_FIND_SDCARD));
    }

    @OnClick(R.id.tv_fromat_sdcard)
    public void formatSdcard() {
        // The offline check here reads the device's own net state, not deviceType.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            ToastUtil.showToast(this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        showDialog(getString(R.string.CANCEL), getString(R.string.FORMAT_DATA), R.string.Clear_SDCARD_tips);
    }

    private NotifyDialog dialog;

    /**
     * One dialog instance is reused, and the method returns if it is already showing so repeated
     * taps don't stack dialogs. The second listener dismisses the dialog and starts formatting
     * through showLoadView.
     */
    private void showDialog(String negButton, String posButton, int msg) {
        if (dialog == null)
            dialog = new NotifyDialog(this);
        if (dialog.isShowing()) return;
        dialog.setButtonText(negButton, posButton);
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mycount_not_set));
        dialog.show(msg, view -> dialog.dismiss(),
                view -> {
                    dialog.dismiss();
                    showLoadView();
                });
        dialog.show();
    }

    private CustomLoadDialog customLoadDialog;

    /**
     * Opens the progress dialog, asks the device to format its card, and starts a 60-second
     * timeout as message 277. Whichever comes first, the callback or the timeout, settles the
     * dialog.
     */
    private void showLoadView() {
        customLoadDialog = new CustomLoadDialog(this, getString(R.string.FORMAT_DATA_TIP), getString(R.string.WELL_OK), view -> {
            mProgressDialog.showDialog(getString(R.string.LOADING));
        }, getString(R.string.FORMAT_DATA_NOW), this);
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {

            @Override
            public void callBack(int resultCode, String resultMsg, Object o) {
                // Cancels the pending timeout so that a late failure toast cannot follow a real
                // result.
                mHandler.removeMessages(277);
                if (resultCode == 1) {
                    // Success is handled only while the load dialog is still open. If the timeout
                    // already closed it, nothing further happens.
                    if (customLoadDialog != null && customLoadDialog.isShowing()) {
                        // Waits 3000 ms on the view's queue, which runs on the UI thread, then
                        // marks success, closes the dialog, hides the error panel and reloads the
                        // timeline.
                        tvFromatSdcard.postDelayed(() -> {
                            customLoadDialog.suc();
                            customLoadDialog.dismiss();
                            customLoadDialog = null;
                            runOnUiThread(() -> {
                                viewOffline.setVisibility(View.GONE);
                                initDataView();
                            });
                            ToastUtil.showToast(HiseexPlayBackActivity.this, getString(R.string.FORMAT_DATA_SUC));
                        }, 3000);
                    }
                } else {
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(HiseexPlayBackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });
        // If the device hasn't answered within 60000 ms, the handler closes the dialog and shows
        // the failure toast.
        mHandler.sendEmptyMessageDelayed(277, 60000);
    }

    /**
     * Keeps the portrait and landscape titles in step.
     */
    @Override
    public void setTitle(String titleStr) {
        tvTitle.setText(titleStr);
        tvTitleLand.setText(titleStr);
    }

    /**
     * Builds a fresh timeline for the selected source. Any previous view is stopped and destroyed
     * before the new one is added, so only one stream runs at a time. An offline device on the
     * card source returns before anything is touched.
     */
    public void startTimeLine(String deviceId) {
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue() && defaultIndex == 1) return;

        flContent.removeAllViews();
        if (htlvContent != null) {
            htlvContent.stopStream();
            htlvContent.destroy();
            htlvContent = null;
        }
        htlvContent = new NewHMTimeLineView(this, deviceId);
        flContent.addView(htlvContent);
        htlvContent.showNavigationBar(false);
        htlvContent.showFaceImage(true);
        htlvContent.setSpeedPlayVisible(false);
        // Gun-ball devices get screen mode 3 and all other devices get 0. The same check also
        // switches on the dual-camera mode.
        htlvContent.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) == true ? 3 : 0);
        htlvContent.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        if (!isLocal) {
            htlvContent.hideDownLoad(DeviceInfoUtil.getInstance().isHideBuzzer(deviceId));
        }
        enableFilterEvent(htlvContent, deviceId);
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener);
        // Receives the user's download requests from the timeline. A list of events is downloaded
        // one after another through startTask, while a time range is downloaded in a single call.
        htlvContent.setDownloadVideoCallback(new NewHMTimeLineView.DownloadVideoCallback() {

            @Override
            public void onPurchaseCloud(String s) {
                String langue = String.format(
                        "http://cloud-portal.example/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=8",
                        ZJUtil.getCurLanguage(),
                        TextUtils.isEmpty(s) ? 1 : 2);
            }

            @Override
            public void onDownloadByTime(List<EventBean> eventBeans) {
                // Resets the batch. allTime becomes the total length in milliseconds; for example,
                // events of 10 s and 20 s give 30000. sizeData goes back to the first event.
                allTime = 0;
                sizeData = 0;
                for (int sle = 0; sle < eventBeans.size(); sle++) {
                    allTime += 1000 * (eventBeans.get(sle)).duration();
                }
                // Deletes files left from the previous download so they don't end up in the new
                // result list.
                if (imgStrs != null) {
                    for (String temp : imgStrs) {
                        FileUtil.deleteFile(temp);
                    }
                    imgStrs.clear();
                }
                startTask(eventBeans);
            }


            @Override
            public void onDownloadByRange(String startTime, String endTime) {
                if (imgStrs != null) {
                    for (String temp : imgStrs) {
                        FileUtil.deleteFile(temp);
                    }
                    imgStrs.clear();
                }
                // The target folder follows the selected source. The progress callbacks ask
                // startDown to merge the parts, except on gun-ball devices.
                String path = getVideoPath();
                if (defaultIndex == 0) {
                    mITask = (ZJViewerSdk.getInstance().newRecordInstance(deviceId)).downloadCloudRecord(startTime, endTime, (DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ? 65535 : 0), path, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int i) {
                            Log.e("info", "==========onError" + i);
                        }

                        @Override
                        public void onDownloadProgress(final int cur, final int total) {
                            startDown(cur, total, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ? false : true);
                        }
                    });
                } else {
                    mITask = (ZJViewerSdk.getInstance().newRecordInstance(deviceId)).downloadLocalRecord(startTime, endTime, (DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ? 65535 : 0), path, new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(final int cur, final int total) {
                            ZJLog.d("info", "==========onDownloadProgress " + cur + " " + total + path);
                            startDown(cur, total, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ? false : true);
                        }

                        @Override
                        public void onError(int i) {
                            ZJLog.d("info", "==========onError" + i);
                        }
                    });
                }
            }


            // Download is enabled at once if storage access is already granted. Otherwise the
            // permission is requested with code 257, and onRequestPermissionsResult enables
            // download when it is granted.
            @Override
            public void onRequestStoragePermiss() {
                if (checkStoragePermission()) {
                    htlvContent.setCanDownload();
                } else {
                    requirStorgePermisson(257);
                }
            }
        });
        // Any touch in landscape shows the title bar and restarts its 3-second hide timer.
        // Returning false lets the touch reach the views beneath.
        reContentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewTitleLand.setVisibility(View.VISIBLE);
                }
                hideLandTitle();
                return false;
            }
        });
        ZJLog.writeLogToFile("hiseexplayback", "===========hiseexplayback WAKE_DEVICE 111");
        // The type argument is 1003 for the cloud source and 1002 for the card source.
        startTimeLine(htlvContent, deviceId, createTime, defaultIndex == 0 ? 1003 : 1002);
        setScreenSize();
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            htlvContent.setHmMediaRenderViewChange();
        }

    }

    /**
     * Index of the next event to download in a batch, and so also the count of events already
     * finished or skipped.
     */
    int sizeData = 0;

    /**
     * Adds up the length in milliseconds of the first sizeData events. For example, with sizeData
     * 2 and durations 10 s and 20 s it returns 30000. The bound on eventBeans.size() keeps the
     * index in range.
     */
    private int finishedTime(List<EventBean> eventBeans) {
        int done = 0;
        for (int i = 0; i < sizeData && i < eventBeans.size(); i++) {
            done += 1000 * eventBeans.get(i).duration();
        }
        return done;
    }

    /**
     * Downloads the event at sizeData and chains to the next one when it completes (cur == total)
     * or fails. A failed event is skipped, not retried. The chain stops once sizeData reaches the
     * list size, and merging is always turned off, so each event stays a separate file.
     */
    private void startTask(List<EventBean> eventBeans) {
        if (sizeData >= eventBeans.size()) return;
        EventBean event = eventBeans.get(sizeData);
        String path = getVideoPath();
        // The end time is the event's start plus its duration in milliseconds; an event of 15 s
        // ends 15000 ms after its create time.
        String endTime = DateUtil.stampToDate((DateUtil.dateToStamp(event.getCreateTime()) + event.duration() * 1000L));
        if (defaultIndex == 0) {
            mITask = (ZJViewerSdk.getInstance().newRecordInstance(deviceId)).downloadCloudRecord(
                    eventBeans.get(sizeData).getCreateTime(),
                    endTime,
                    DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ?
                            65535 :
                            0, path, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int i) {
                            sizeData++;
                            startTask(eventBeans);
                        }

                        @Override
                        public void onDownloadProgress(final int cur, final int total) {
                            // Progress counts the finished events as the sum of their durations
                            // times 1000, plus cur. For example, after events of 10 s and 20 s it
                            // is 30000 + cur. The total is allTime, so the bar runs
                            // across the whole batch.
                            startDown(finishedTime(eventBeans) + cur, allTime, false);
                            if (cur == total) {
                                sizeData++;
                                startTask(eventBeans);
                            }
                        }
                    });
        } else {
            mITask = (ZJViewerSdk.getInstance().newRecordInstance(deviceId)).downloadLocalRecord(
                    event.getCreateTime(),
                    endTime,
                    DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) == true ?
                            65535 :
                            0, path, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int i) {
                            sizeData++;
                            startTask(eventBeans);
                        }

                        @Override
                        public void onDownloadProgress(final int cur, final int total) {
                            ZJLog.d("info", "==========newRecordInstance " + cur + " " + total + " " + allTime);
                            // Reports progress against the whole batch in the same way as the
                            // cloud branch.
                            startDown(finishedTime(eventBeans) + cur, allTime, false);
                            if (cur == total) {
                                sizeData++;
                                startTask(eventBeans);
                            }
                        }
                    });
        }
    }

    /**
     * The cloud source writes to the cloud-video folder; any other index writes to the card-video
     * folder.
     */
    private String getVideoPath() {
        if (defaultIndex == 0) {
            return PathGetter.getHiseexCloudVideo(this);
        }
        return PathGetter.getHiseexScardVideo(this);
    }

    /**
     * Adds a path only when the file exists on disk. This listener is how imgStrs fills during a
     * download.
     */
    IRecordMP4Listener recordMP4Listener = (code, path) -> {
        if (new File(path).exists()) {
            imgStrs.add(path);
        }
    };

    /**
     * Shows the loading panel and converts progress to a percentage. For example, cur 15000 of
     * total 30000 gives 50. A total of 0 returns before dividing.
     */
    private void startDown(int cur, int total, boolean needCombine) {
        if (total == 0)
            return;
        htlvContent.setVisibility(View.GONE);
        tvCloud.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.MSG_VIDEO_DOWN));
        // On completion the download is closed, the parts are merged if asked, and the titles are
        // restored. The result screen then receives the file list and source index, and after 500
        // ms the stream resumes and the timeline comes back.
        if (cur >= total) {
            htlvContent.cancelDownload();
            if (needCombine) {
                mergeFilePath();
            }
            tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
            setTitle(getString(R.string.CARD_VIDEO));
            startActivity(new Intent(this, DownLoaingSucActivity.class)
                    .putStringArrayListExtra(Constant.PIC_STR, imgStrs)
                    .putExtra(Constant.VIDEO_TYPE, defaultIndex));
            mHandler.postDelayed(() -> {
                htlvContent.continueStream();
                htlvContent.setVisibility(View.VISIBLE);
                rlLoading.setVisibility(View.GONE);
            }, 500);
            // Clamps cur so the ring shows at most 100.
            cur = total;
        }
        cpvLoading.setProp(cur * 100 / total);
    }

    /**
     * Total batch length in milliseconds, set in onDownloadByTime and used as the progress total
     * by startTask.
     */
    private int allTime = 0;

    /**
     * Joins every recorded part into one new file. Only when FileTools returns 0 are the parts
     * deleted and the list reduced to the merged path; otherwise the separate parts stay in the
     * list for the result screen.
     */
    private void mergeFilePath() {
        List<MediaFileBean> tempPath = new ArrayList<>();
        for (String source : imgStrs) {
            MediaFileBean mediaFileBean = new MediaFileBean();
            mediaFileBean.setFilePath(source);
            tempPath.add(mediaFileBean);
        }
        MediaFileBean newPath = new MediaFileBean();
        newPath.setFilePath(getVideoMergePath());
        if (FileTools.Companion.mergeMediaFile(tempPath, newPath) == 0) {
            Iterator<String> iterator = imgStrs.iterator();
            while (iterator.hasNext()) {
                FileUtil.deleteFile(iterator.next());
                iterator.remove();
            }
            imgStrs.add(newPath.getFilePath());
        }
    }

    /**
     * The current time in milliseconds is used as the name part, so each merge writes to a new
     * file.
     */
    private String getVideoMergePath() {
        if (defaultIndex == 0) {
            return PathGetter.getHiseexCloudVideo(this, String.valueOf(System.currentTimeMillis()));
        }
        return PathGetter.getHiseexScardVideo(this, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Starts playback on the given view with the device, the start time and the source type.
     */
    public void startTimeLine(NewHMTimeLineView timeLineView, String deviceId, String timeNow, int type) {
        timeLineView.startTimeLine(deviceId, timeNow, type);
    }

    /**
     * Finds the first MOTION entry among the device's IoT items and switches on event filtering
     * from it. Human filtering depends on the motion prop having a human part, and face filtering
     * on the AI face support flag. If no MOTION entry exists, filtering is left unchanged.
     */
    private void enableFilterEvent(NewHMTimeLineView hmTimeLineView, String deviceId) {
        List<InnerIoTBean> allInnerIoTBeans = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean it : allInnerIoTBeans) {
            if (it.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp prop = JsonSerializer.deSerialize(it.getProp(), MotionProp.class);

                hmTimeLineView.enableFilterEvent(
                        (true),
                        (prop.getHuman() != null),
                        (ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo().isSupportAIFace())
                );
                break;
            }
        }
    }

    /**
     * Runs only when a download task was created. It cancels that task and deletes the files
     * collected so far. onDestroy and closeLoading both call it.
     */
    public void destory() {
        if (mITask != null) {
            mITask.cancelRequest();
            if (imgStrs != null) {
                for (String temp : imgStrs) {
                    FileUtil.deleteFile(temp);
                }
                imgStrs.clear();
            }
        }
    }

    /**
     * On return, for example from the result screen, the path list is emptied without deleting
     * files and the batch index is reset before the stream resumes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (imgStrs != null)
            imgStrs.clear();
        sizeData = 0;
        if (htlvContent != null)
            htlvContent.continueStream();
    }

    /**
     * Mutes and stops the stream while the screen is hidden. onStart resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (htlvContent != null) {
            htlvContent.stopMute();
            htlvContent.stopStream();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
        // The timeline is kept alive when AppManager reports a HiseexPlayerVideoActivity as the
        // current activity; in every other case it is destroyed here.
        if (htlvContent != null && AppManager.getAppManager().currentActivity() != null
                && !(AppManager.getAppManager().currentActivity() instanceof HiseexPlayerVideoActivity)) {
            htlvContent.destroy();
            htlvContent = null;
        }
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener);
        EventBus.getDefault().unregister(this);
        if (adBannerView != null)
            adBannerView.onDestory();
        if (yifanBannerView != null)
            yifanBannerView.onDestroy();
    }

    /**
     * Cancels the download from the loading panel, restores the timeline, and through destory
     * removes the partial files.
     */
    @OnClick(R.id.cancel_download)
    public void closeLoading() {
        htlvContent.cancelDownload();
        rlLoading.setVisibility(View.GONE);
        htlvContent.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.CARD_VIDEO));
        destory();
    }

    /**
     * Back first cancels a download in progress. If none is running, it rotates landscape back to
     * portrait, and only from portrait does it close the screen.
     */
    @Override
    public void onBackPressed() {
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

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * A screen opened in landscape closes; one rotated by the user returns to portrait.
     */
    @OnClick(R.id.back_land)
    public void landBack() {
        if (defautOritation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // orientation is stored before hideLandTitle, because that method reads it to decide
        // whether to schedule the hide.
        setLandTitle(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        orientation = newConfig.orientation;
        hideLandTitle();
        setScreenSize();
    }

    private int height, width;

    private void setScreenSize() {
        height = ScreenUtils.getScreenHeight(this);
        width = ScreenUtils.getScreenWidth(this);
    }

    /**
     * Message 295 hides the landscape title. Message 277 is the format timeout and acts only while
     * a load dialog exists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 295) {
                viewTitleLand.setVisibility(View.GONE);
            } else if (msg.what == 277 && customLoadDialog != null) {
                customLoadDialog.dismiss();
                ToastUtil.showToast(HiseexPlayBackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
            }
        }
    };

    /**
     * Removes any pending hide before posting a new one, so the title hides 3000 ms after the last
     * touch rather than the first.
     */
    private void hideLandTitle() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mHandler.removeMessages(295);
            mHandler.sendEmptyMessageDelayed(295, 3000);
        }
    }

    private void setLandTitle(boolean landtag) {
        viewTitleLand.setVisibility(landtag ? View.VISIBLE : View.GONE);
        viewTitle.setVisibility(landtag ? View.GONE : View.VISIBLE);
    }

    /**
     * Both purchase buttons open the device's cloud page in a web view, passing the device along.
     */
    @OnClick({R.id.no_sd_buy, R.id.no_sd_buy_land})
    public void openCloud() {
        String cloudUrl = DeviceInfoUtil.getInstance().getCloudByDevice(deviceId);
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("web_url", cloudUrl)
                .putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD))
                .putExtra("CIDINFO", device));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 257) {
            // Access counts as granted only when exactly one result comes back and it equals 0,
            // the platform's granted value. Anything else shows the go-to-settings toast.
            if (grantResults != null && 1 == grantResults.length && grantResults[0] == 0) {
                if (htlvContent != null) {
                    htlvContent.setCanDownload();
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            }
        }
    }

    /**
     * Set by the first wake event after startWake and cleared by the next startWake call.
     */
    private boolean hasWakUp;

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        // Any exception while handling the event, such as a null message, is printed instead of
        // propagated.
        try {
            if (event != null) {
                // 11: device wake-up finished
                if (event.getType() == 11 && event.getMessage().equals(deviceId)) {
                    mProgressDialog.dismissDialog();
                    // Only the first wake-up event after each wake request builds the timeline.
                    // Later ones just dismiss the progress dialog.
                    if (!hasWakUp) {
                        startTimeLine(deviceId);
                        hasWakUp = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
