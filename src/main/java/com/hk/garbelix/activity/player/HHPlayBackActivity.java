/*
 * Shows recorded video for one camera on a scrollable timeline and saves chosen clips to the
 * phone, from either cloud storage or the device's SD card, as picked by defaultIndex. onCreate
 * reads the intent extras and calls initData, which checks whether the device is online, has a
 * card, has a cloud plan or is asleep, and then either shows a status view or reaches
 * startTimeLine. startTimeLine builds a fresh HHTimeLineView and wires its download callbacks:
 * cloud downloads fetch playlists and report to startDownNew, and card downloads use SDK record
 * tasks that report to startDown. Both paths drive the shared progress overlay and open
 * DownLoaingSucActivity with the saved paths in imgStrs. The handler, the selected tab and the
 * file list are shared by all of these paths, so a new download clears them first.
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
import android.text.TextUtils;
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
import com.evlevio.smarthome.viewer.util.ZJUtil;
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
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
import com.hk.garbelix.util.oss.M3u8Download;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.s3.AwsS3Util;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HHTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Must be started with the device id extra, because initData looks up the device by it and
 * dereferences the result.
 */
public class HHPlayBackActivity extends BaseActivity {
    @BindView(com.hk.hiseex.R.id.tv_empty_content)
    public TextView tvErrorContent;
    @BindView(com.hk.hiseex.R.id.tv_emtpty_msg)
    public TextView tvErrorMsg;
    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public TextView tvFromatSdcard;
    @BindView(R.id.htlv_content)
    public RelativeLayout flContent;
    @BindView(R.id.view_offline)
    public View viewOffline;
    @BindView(R.id.view_no_open_cloud)
    public View noOpenCloud;
    @BindView(R.id.cpv_loading)
    public NCircleProgressView cpvLoading;
    @BindView(R.id.horizontal_titlebar)
    public View viewTitleLand;
    @BindView(R.id.ico_land_title)
    public TextView tvTitleLand;
    @BindView(R.id.view_no_sdcard_land)
    public View noSdcardLand;
    @BindView(R.id.titlebar)
    public View viewTitle;
    @BindView(R.id.view_no_open_cloud_land)
    public View noOpenCloudLand;
    @BindView(R.id.tv_cloud)
    public TextView tvCloud;
    @BindView(R.id.tv_sdcard)
    public TextView tvTitle;
    @BindView(R.id.re_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.ll_content_tip)
    public View viewContentTip;
    @BindView(R.id.re_content)
    public RelativeLayout reContentView;
    /**
     * Rebuilt on every startTimeLine call, and left null until the first call, so code that uses
     * it between onCreate and the timeline start must check for null.
     */
    public HHTimeLineView htlvContent;

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    private M3U8DataHelper m3U8DataHelper;
    private String deviceId;
    private int deviceType;
    /**
     * Read from the IS_LOCAL extra. When true the cloud tab is never shown and the download button
     * keeps its default visibility.
     */
    private boolean isLocal;
    /**
     * Handle of the latest SDK record download. destory only cancels it and deletes files while it
     * is non-null.
     */
    private ITask mITask;
    private NotifyDialog dialog;
    private CustomLoadDialog customLoadDialog;
    /**
     * Orientation from the last configuration change. It stays 0 until the first change, so before
     * that it never equals ORIENTATION_LANDSCAPE, even for a screen opened in landscape.
     */
    private int orientation;
    private String createTime;
    /**
     * Paths of the files written by the current download. recordMP4Listener appends to it,
     * startDownNew replaces it with one path, mergeFilePath may swap many paths for one, and
     * onStart, destory and each new download clear it.
     */
    private ArrayList<String> imgStrs = new ArrayList<>();
    private int defaultIndex = 1;//0:cloud,1:sdCard
    /**
     * Reused for event downloads from the cloud by parseEventBean, but replaced with a new
     * instance for a range that spans two days. onDestroy releases whichever one is held last.
     */
    private M3U8Helper m3U8Helper;
    // Set when the user cancels a download from the loading overlay; the playlist downloads,
    // which cannot be stopped, report to startDownNew until the next download starts.
    private boolean downloadCancelled;
    /**
     * Value 2 from the intent means the screen opens in landscape; then the back arrow in
     * landscape closes the screen instead of rotating to portrait.
     */
    private int defautOritation;
    private int height;
    private int width;
    /**
     * Main-thread handler for delayed UI work. onDestroy removes all its messages and callbacks so
     * no timeout or title hide runs after the screen is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // hide the landscape title bar
                case 295:
                    viewTitleLand.setVisibility(View.GONE);
                    break;
                // format request timed out
                case 277:
                    if (customLoadDialog != null) customLoadDialog.dismiss();
                    ToastUtil.showToast(HHPlayBackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
                    break;
            }
        }
    };

    @Subscribe
    public void onEventMainThread(ObjectEvent objectEvent) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(getResources().getColor(R.color.white), true);
        m3U8DataHelper = new M3U8DataHelper();
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        createTime = getIntent().getStringExtra(Constant.CREATE_TIME);
        LogExtKt.loge("开始时间:" + createTime,"PlayBackLog");
        // Read before setContentView so that the landscape request is made before the layout is
        // inflated.
        defautOritation = getIntent().getIntExtra(Constant.DEFALUT_ORITATION, 0);
        if (defautOritation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.hh_activity_hiseexplayback);
        setBaseTitlebarVisbitly(false);
        // Views must be bound before initData, which sets their visibility straight away.
        ButterKnife.bind(this);
        initData();
        if (defautOritation == 2) {
            setLandTitle(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
        }
    }

    /**
     * Returns false, hiding the cloud tab, when the screen is local or the device reports hidden
     * buzzer or 4G support; every other device shows it.
     */
    private boolean showCloudTitle() {
        if (isLocal || (DeviceInfoUtil.getInstance().isHideBuzzer(deviceId) || DeviceInfoUtil.getInstance().isSupport4G(deviceId)))
            return false;
        return true;
    }

    /**
     * Picks the first view to show. setDevcieTitle runs before the branch and sets defaultIndex,
     * so a device with a cloud tab starts on cloud and one without starts on the card.
     */
    private void initData() {
        viewContentTip.setVisibility(View.GONE);
        device = DeviceListManager.getInstance().getDeviceById(deviceId);
        tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
        setDevcieTitle(showCloudTitle());
        deviceType = DeviceInfoUtil.getDeviceState(this, deviceId);
        // On cloud, a package id of 0 means no cloud plan. In landscape the landscape variant of
        // the no-plan view is shown together with a black, padded title bar.
        if (defaultIndex == 0) {
            if (device.getPackageId() == 0) {
                if (defautOritation == 2) {
                    tvTitleLand.setText(getString(R.string.CLOUD_VIDEO_NEW));
                    viewTitleLand.setPadding(0, 52, 0, 0);
                    viewTitleLand.setBackgroundColor(getResources().getColor(R.color.black));
                    StatusBarUtils.with(this).hideNavigationBar(true).init();
                    noOpenCloudLand.setVisibility(View.VISIBLE);
                } else
                    noOpenCloud.setVisibility(View.VISIBLE);
            } else {
                initDataView();
            }
        } else if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
            return;
        } else if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            if (defautOritation == 2) {
                viewTitleLand.setPadding(0, 52, 0, 0);
                viewTitleLand.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.with(this).hideNavigationBar(true).init();
                noSdcardLand.setVisibility(View.VISIBLE);
            } else
                showNoScard();
        } else if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
            startWake();
        } else {
            mProgressDialog.showDialog(getString(R.string.LOADING));
            // The card info answer is text whose first colon-separated field is read as a number.
            // For example "0:..." counts as an unusable card and shows the format prompt; any
            // other number loads the timeline, and a code other than 1 counts as no card.
            DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, msg, data) -> {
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
        EventBus.getDefault().register(this);
    }

    /**
     * Sends a wake request and then waits 8 seconds after the answer before loading the timeline,
     * whatever code the answer carries, giving the device time to come up.
     */
    private void startWake() {
        mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
        DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object object) {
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
     * Goes through the wake path first when the device sleeps because of low battery; otherwise it
     * loads the timeline at once.
     */
    private void initDataView() {
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, deviceId)) {
            startWake();
        } else {
            startTimeLine(deviceId);
        }
    }

    /**
     * Keeps defaultIndex, the selected state of both tabs and the landscape title in step. Every
     * other method reads defaultIndex to choose between the cloud and card paths.
     */
    private void setDevcieTitle(boolean isCloud) {
        defaultIndex = isCloud ? 0 : 1;
        tvCloud.setSelected(isCloud);
        tvTitle.setSelected(!isCloud);
        tvTitleLand.setText(getString(isCloud ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
    }

    @OnClick(R.id.tv_cloud)
    public void clickCloud() {
        // Does nothing when cloud is already selected. Otherwise it hides the offline view left
        // over from the card tab before checking the cloud plan.
        if (defaultIndex == 0) return;
        viewOffline.setVisibility(View.GONE);
        setDevcieTitle(true);
        if (device.getPackageId() == 0) {
            noOpenCloud.setVisibility(View.VISIBLE);
        } else {
            startTimeLine(deviceId);
        }
    }

    @OnClick(R.id.tv_sdcard)
    public void clickSdcard() {
        // Does nothing when the card is already selected. It repeats initData's card checks in the
        // same order: offline, no card, asleep, then the card info query, but without the loading
        // dialog.
        if (defaultIndex == 1) return;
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
                DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, msg, data) -> {
                    if (code == 1) {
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
     * Reuses the offline view as the card-error panel and shows the format button; showNoScard
     * uses the same panel but hides that button.
     */
    private void errorSdcard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(getString(R.string.SDCARD_ERROR_NO_USE));
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));
    }

    private void showNoScard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.GONE);
        tvErrorContent.setText(getString(R.string.MSG_NO_SDCARD));
        tvErrorMsg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.replay_icon_sdabnormal_nw), null, null);
        tvErrorMsg.setText(getString(R.string.NOT_FIND_SDCARD));
    }

    @OnClick(R.id.tv_fromat_sdcard)
    public void formatSdcard() {
        // Formatting needs the device online, judged by its network state rather than by
        // deviceType.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            ToastUtil.showToast(this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        showDialog(getString(R.string.CANCEL), getString(R.string.FORMAT_DATA), R.string.Clear_SDCARD_tips);
    }

    /**
     * One NotifyDialog is created and then reused. A second request while it is showing is
     * ignored, and only the positive button starts the format through showLoadView.
     */
    private void showDialog(String negStr, String posStr, int id) {
        if (dialog == null) {
            dialog = new NotifyDialog(this);
        }
        if (dialog.isShowing()) return;
        dialog.setButtonText(negStr, posStr);
        dialog.setNegRedTheme(0, getResources().getColor(R.color.mycount_not_set));
        dialog.show(id, (View v) -> dialog.dismiss(), (View v) -> {
            dialog.dismiss();
            showLoadView();
        });
        dialog.show();
    }

    /**
     * Starts the format and arms message 277 to fire after 60 seconds as a timeout. The format
     * callback removes it, so a toast appears only if no answer comes in time.
     */
    private void showLoadView() {
        customLoadDialog = new CustomLoadDialog(this, getString(R.string.FORMAT_DATA_TIP), getString(R.string.WELL_OK), (View v) -> mProgressDialog.showDialog(getString(R.string.LOADING)), getString(R.string.FORMAT_DATA_NOW), this);
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object object) {
                handler.removeMessages(277);
                // On success the loading dialog stays up for another 3 seconds before it closes
                // and the timeline reloads. If the dialog was already closed, nothing further is
                // done.
                if (code == 1) {
                    if (customLoadDialog != null && customLoadDialog.isShowing()) {
                        tvFromatSdcard.postDelayed(() -> {
                            customLoadDialog.suc();
                            customLoadDialog.dismiss();
                            customLoadDialog = null;
                            runOnUiThread(() -> {
                                viewOffline.setVisibility(View.GONE);
                                initDataView();
                            });
                            ToastUtil.showToast(HHPlayBackActivity.this, getString(R.string.FORMAT_DATA_SUC));
                        }, 3000);
                    }
                } else {
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(HHPlayBackActivity.this, getString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });
        handler.sendEmptyMessageDelayed(277, 60000);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitleLand.setText(title);
    }

    /**
     * Tears down any earlier timeline, stopping its stream before destroying it, so only one
     * player is ever attached to flContent. It then configures the new view and wires its download
     * callbacks.
     */
    public void startTimeLine(String deviceID) {
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue() && defaultIndex == 1) return;
        flContent.removeAllViews();
        if (null != htlvContent) {
            htlvContent.stopStream();
            htlvContent.destroy();
            htlvContent = null;
        }
        htlvContent = new HHTimeLineView(this, deviceID);
        flContent.addView(htlvContent);
        htlvContent.showNavigationBar(false);
        htlvContent.showFaceImage(true);
        htlvContent.setSpeedPlayVisible(false);
        // Gun-ball cameras use screen mode 3 and all others use mode 0; the same check turns on
        // the camera's combined mode.
        if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()))
            htlvContent.setVideoScreenMode(3);
        else htlvContent.setVideoScreenMode(0);
        htlvContent.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        if (!isLocal)
            htlvContent.hideDownLoad(DeviceInfoUtil.getInstance().isHideBuzzer(deviceID));
        // The listener adds each recorded file path to imgStrs, and the download paths below read
        // that list when they finish.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener);
        htlvContent.setDownloadVideoCallback(new NewHMTimeLineView.DownloadVideoCallback() {
            @Override
            public void onPurchaseCloud(String pageFrom) {
                String cloudStore = String.format("http://websvr.cloudstore.example/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=8", ZJUtil.getCurLanguage(), TextUtils.isEmpty(pageFrom) ? 1 : 2);
            }

            // Cloud selections go through parseEventBean. For card selections, allTime is the
            // summed length of the events in milliseconds, for example three 20 s events give
            // 60000, which startTask uses as the total for progress.
            @Override
            public void onDownloadByTime(List<EventBean> eventBeans) {
                downloadCancelled = false;
                Map<String, String> m3U8Date = htlvContent.getM3U8Date();
                Log.e("info", "===================start " + eventBeans);
                if (defaultIndex == 0) {
                    parseEventBean(eventBeans, m3U8Date);
                } else {
                    allTime = 0;
                    sizeData = 0;
                    for (int i = 0; i < eventBeans.size(); i++) {
                        allTime += eventBeans.get(i).duration() * 1000;
                    }
                    // Deletes and forgets the files of the previous download, so the success
                    // screen lists only this download's files.
                    if (imgStrs != null) {
                        for (String path : imgStrs) {
                            FileUtil.deleteFile(path);
                        }
                        imgStrs.clear();
                    }
                    startTask(eventBeans);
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
                String videoPath = getVideoPath();
                Log.e("info", "=================" + startTime + " " + endTime);
                if (defaultIndex == 0) {
                    Map<String, String> m3U8Date = htlvContent.getM3U8Date();
                    if (null != m3U8Date) {
                        String startDate = m3U8DataHelper.getFormatData(startTime);
                        String endDate = m3U8DataHelper.getFormatData(endTime);
                        String startTime1 = DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6);
                        String endTime1 = DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6);
                        // Same day: one signed playlist URL is fetched for the range. If that day
                        // has no playlist, nothing is downloaded and no progress is shown.
                        if (startDate.equals(endDate)) {
                            if (m3U8Date.containsKey(startDate)) {
                                String name = m3U8Date.get(startDate);
                                String url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), name, PreferenceUtil.getExpireation());
                                LogExtKt.loge("临时签名的数据： " + name,"app_LOG");
                                M3u8Download.getM3u8Content(getHost(startDate), url, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT),
                                        new M3u8Download.CallBackProgress() {
                                            @Override
                                            public void callBack(int totalLength, int currentLength, String path) {
                                                Log.e("info", "=================progress  " + totalLength + " " + currentLength);
                                                startDownNew(currentLength, totalLength, false, path);
                                            }
                                        });
                            }
                        } else {
                            // Range across two days with a playlist on only one of them: just that
                            // day's playlist is fetched, still with the full start and end times.
                            if (m3U8Date.containsKey(startDate) && !m3U8Date.containsKey(endDate)) {
                                String name = m3U8Date.get(startDate);
                                String url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), name, PreferenceUtil.getExpireation());
                                M3u8Download.getM3u8Content(getHost(startDate), url, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT),
                                        new M3u8Download.CallBackProgress() {
                                            @Override
                                            public void callBack(int totalLength, int currentLength, String path) {
                                                Log.e("info", "=================progress  " + totalLength + " " + currentLength);
                                                startDownNew(currentLength, totalLength, false, path);
                                            }
                                        });
                            } else if (m3U8Date.containsKey(endDate) && !m3U8Date.containsKey(startDate)) {
                                String name = m3U8Date.get(endDate);
                                String url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), name, PreferenceUtil.getExpireation());
                                M3u8Download.getM3u8Content(getHost(endDate), url, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT),
                                        new M3u8Download.CallBackProgress() {
                                            @Override
                                            public void callBack(int totalLength, int currentLength, String path) {
                                                Log.e("info", "=================progress  " + totalLength + " " + currentLength);
                                                startDownNew(currentLength, totalLength, false, path);
                                            }
                                        });
                            } else if (m3U8Date.containsKey(endDate) && m3U8Date.containsKey(startDate)) {
                                String name = m3U8Date.get(startDate);
                                String nameEnd = m3U8Date.get(endDate);
                                String url = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), name, PreferenceUtil.getExpireation());
                                String urlEnd = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), nameEnd, PreferenceUtil.getExpireation());
                                m3U8Helper = new M3U8Helper(HHPlayBackActivity.this);
                                m3U8Helper.setHost(getHost(startDate));
                                m3U8Helper.setTwoHost(getHost(endDate));
                                m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int totalLength, int currentLength, String path) {
                                        startDownNew(currentLength, totalLength, false, path);
                                    }
                                });
                                m3U8Helper.setUrl(url, urlEnd, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT));
                                m3U8Helper.downloadM3U8(url, 0);
                            }
                        }
                    }
                } else
                    mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceID).downloadLocalRecord(startTime, endTime, DeviceInfoUtil.getInstance().isGunBallDevice(deviceID) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int i) {
                            ZJLog.d("info", "==========onError" + i);
                        }

                        @Override
                        public void onDownloadProgress(int current, int total) {
                            ZJLog.d("info", "==========onDownloadProgress " + current + " " + total + videoPath);
                            startDown(current, total, !DeviceInfoUtil.getInstance().isGunBallDevice(deviceID));
                        }
                    });


            }

            @Override
            public void onRequestStoragePermiss() {
                // With storage permission already granted the timeline may download at once;
                // otherwise permission is requested with code 257, which
                // onRequestPermissionsResult matches.
                if (checkStoragePermission()) {
                    htlvContent.setCanDownload();
                } else {
                    requirStorgePermisson(257);
                }
            }
        });
        // Returns false so the touch still reaches the player. In landscape each touch shows the
        // title bar and restarts its 3 second hide timer.
        reContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    viewTitleLand.setVisibility(View.VISIBLE);
                hideLandTitle();
                return false;
            }
        });
        // The S3 client is set up from the stored credentials before any download can ask getHost
        // for a URL.
        AwsS3Util.INSTANCE.initS3(PreferenceUtil.getAccessKeyId(), PreferenceUtil.getAccessKey(),
                PreferenceUtil.getSecurityToken(), PreferenceUtil.geEndPoint());
        // Waits 500 ms after the view is added before starting the timeline, passing 1003 for
        // cloud and 1002 for card. defaultIndex is read when the runnable runs, not when it is
        // posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimeLine(htlvContent, deviceID, createTime, defaultIndex == 0 ? 1003 : 1002);
            }
        }, 500);
        if (defautOritation == 2) htlvContent.setHmMediaRenderViewChange();
    }

    /**
     * Groups the picked events by the day key of their start time; for example three events, two
     * on one day, give a map of two lists of sizes 2 and 1. M3U8Helper then downloads each day
     * from the playlist map.
     */
    private void parseEventBean(List<EventBean> eventBeans, Map<String, String> m3U8Date) {
        Map<String, List<EventBean>> eventMap = new HashMap<>();
        for (EventBean bean : eventBeans) {
            String key = m3U8DataHelper.getFormatData(bean.getCreateTime());
            if (eventMap.containsKey(key)) {
                List<EventBean> beanList = eventMap.get(key);
                beanList.add(bean);
                eventMap.put(key, beanList);
            } else {
                List<EventBean> beanList = new ArrayList<>();
                beanList.add(bean);
                eventMap.put(key, beanList);
            }
        }
        if (m3U8Helper == null)
            m3U8Helper = new M3U8Helper(HHPlayBackActivity.this);
        m3U8Helper.setDeviceId(deviceId);
        m3U8Helper.setMapDate(m3U8Date);
        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
            @Override
            public void callBack(int totalLength, int currentLength, String path) {
                startDownNew(currentLength, totalLength, false, path);
            }
        });
        m3U8Helper.setMap(eventMap);
        m3U8Helper.start();
    }

    /**
     * Chooses the host pattern by storage type. Both patterns get the device license, the first
     * eight characters of the key and the whole key.
     */
    private String getHost(String startTime) {
        String url;
        if (AwsS3Util.INSTANCE.isOssDevice()) {
            url = String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), startTime.substring(0, 8), startTime);
        } else {
            url = String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST_S3, DeviceInfoUtil.getInstance().getLicense(deviceId), startTime.substring(0, 8), startTime);
        }
        return url;
    }

    /**
     * Progress can arrive from download threads, so all view work is posted to the main thread.
     * The percentage is loading * 100 / length, for example 30 of 120 shows 25.
     */
    private void startDownNew(int loading, int length, boolean isPh, String path) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A zero total would divide by zero in the percentage below, so nothing is shown
                // until a length is known. Nothing is shown for a download the user cancelled.
                if (length == 0 || downloadCancelled) return;
                htlvContent.setVisibility(View.GONE);
                tvCloud.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                cpvLoading.setProp(loading * 100 / length);
                setTitle(getString(R.string.MSG_VIDEO_DOWN));
                // On completion it waits 800 ms, keeps only the final path, opens the success
                // screen and restores the player 500 ms later. The isPh argument is not read here.
                if (loading >= length) {
                    Log.e("info", "==========setViewList " + path);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imgStrs != null) {
                                imgStrs.clear();
                                imgStrs.add(path);
                            }
                            htlvContent.cancelDownload();
                            tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
                            setTitle(getString(R.string.CARD_VIDEO));
                            startActivity(new Intent(HHPlayBackActivity.this, DownLoaingSucActivity.class)
                                    .putStringArrayListExtra(Constant.PIC_STR, imgStrs)
                                    .putExtra(Constant.VIDEO_TYPE, defaultIndex));
                            handler.postDelayed(() -> {
                                htlvContent.continueStream();
                                htlvContent.setVisibility(View.VISIBLE);
                                rlLoading.setVisibility(View.GONE);
                            }, 500);
                        }
                    }, 800);

                }
            }
        });
    }

    /**
     * Total length in milliseconds of the events picked for a card download; startDown divides by
     * it, and its zero-length check covers an empty selection.
     */
    private int allTime = 0;
    /**
     * Index of the event startTask is downloading. Each finish or error moves it forward, and
     * onStart resets it to 0.
     */
    int sizeData = 0;

    /**
     * Downloads the picked events one after another, starting from index sizeData. A completed
     * download (progress == max) moves to the next index and calls startTask again. onError also
     * moves the index forward and calls startTask. The call returns at once when the index is past the end of the
     * list.
     */
    private void startTask(List<EventBean> eventBeans) {
        if (sizeData >= eventBeans.size()) return;
        EventBean eventBean = eventBeans.get(sizeData);
        String videoPath = getVideoPath();
        // End of the event is its start stamp plus duration in milliseconds; the duration is cast
        // to long first so the product is computed in long.
        String end = DateUtil.stampToDate((DateUtil.dateToStamp(eventBean.getCreateTime()) + ((long) eventBean.duration() * 1000)));
        if (defaultIndex == 0) {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(eventBeans.get(sizeData).getCreateTime(), end, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0,
                    videoPath, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int errorCode) {
                            sizeData++;
                            startTask(eventBeans);
                        }

                        @Override
                        public void onDownloadProgress(int progress, int max) {
                            // Overall progress is the summed durations of the earlier events, plus
                            // the current progress. For example, at the third event (sizeData
                            // 2) with 20 s events and progress 5000, this gives 2 * 20000 + 5000 =
                            // 45000 of allTime.
                            startDown(finishedTime(eventBeans, sizeData) + progress, allTime, false);
                            if (progress == max) {
                                sizeData++;
                                startTask(eventBeans);
                            }
                        }
                    });
        } else
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(eventBean.getCreateTime(), end, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0,
                    videoPath, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int errorCode) {
                            sizeData++;
                            startTask(eventBeans);
                        }

                        @Override
                        public void onDownloadProgress(int progress, int max) {
                            ZJLog.d("info", "==========newRecordInstance " + progress + " " + max + " " + allTime);
                            startDown(finishedTime(eventBeans, sizeData) + progress, allTime, false);
                            if (progress == max) {
                                sizeData++;
                                startTask(eventBeans);
                            }
                        }
                    });

    }

    /**
     * Sums the durations in milliseconds of the first count events, capped at the list size. For
     * example a count of 2 with 20 s events gives 40000.
     */
    private int finishedTime(List<EventBean> eventBeans, int count) {
        int time = 0;
        for (int i = 0; i < count && i < eventBeans.size(); i++) {
            time += eventBeans.get(i).duration() * 1000;
        }
        return time;
    }

    /**
     * The folder follows the selected tab, so downloads from cloud and card are stored apart.
     */
    private String getVideoPath() {
        String path;
        if (defaultIndex == 0) path = PathGetter.getHiseexCloudVideo(this);
        else path = PathGetter.getHiseexScardVideo(this);
        return path;
    }

    /**
     * Main-thread progress display for SDK downloads. It returns early on a zero total, and at or
     * past the total it opens the success screen once, merging the collected files first when isPh
     * is true.
     */
    private void startDown(int loading, int length, boolean isPh) {
        if (length == 0) return;
        htlvContent.setVisibility(View.GONE);
        tvCloud.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        cpvLoading.setProp(loading * 100 / length);
        setTitle(getString(R.string.MSG_VIDEO_DOWN));
        if (loading >= length) {
            htlvContent.cancelDownload();
            if (isPh) mergeFilePath();
            tvCloud.setVisibility(showCloudTitle() ? View.VISIBLE : View.GONE);
            setTitle(getString(R.string.CARD_VIDEO));
            startActivity(new Intent(this, DownLoaingSucActivity.class)
                    .putStringArrayListExtra(Constant.PIC_STR, imgStrs)
                    .putExtra(Constant.VIDEO_TYPE, defaultIndex));
            handler.postDelayed(() -> {
                htlvContent.continueStream();
                htlvContent.setVisibility(View.VISIBLE);
                rlLoading.setVisibility(View.GONE);
            }, 500);

        }
    }

    /**
     * Merges every path in imgStrs into one new file. Only when the merge returns 0 are the parts
     * deleted and replaced by the merged path; on any other result the list is left as it was.
     */
    private void mergeFilePath() {
        List<MediaFileBean> files = new ArrayList<>();
        for (String path : imgStrs) {
            MediaFileBean fileBean = new MediaFileBean();
            fileBean.setFilePath(path);
            files.add(fileBean);
        }
        MediaFileBean outFile = new MediaFileBean();
        outFile.setFilePath(getVideoMergePath());
        int ret = FileTools.Companion.mergeMediaFile(files, outFile);
        if (ret == 0) {
            Iterator<String> iterator = imgStrs.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                FileUtil.deleteFile(path);
                iterator.remove();
            }
            imgStrs.add(outFile.getFilePath());
        }
    }

    /**
     * Passes the current time in milliseconds as the name part, giving each merge a fresh output
     * file in the tab's folder.
     */
    private String getVideoMergePath() {
        String path;
        if (defaultIndex == 0)
            path = PathGetter.getHiseexCloudVideo(this, String.valueOf(System.currentTimeMillis()));
        else path = PathGetter.getHiseexScardVideo(this, String.valueOf(System.currentTimeMillis()));
        return path;
    }

    public void startTimeLine(HHTimeLineView htlvContent, String deviceID, String start, int videoType) {
        htlvContent.startTimeLine(deviceID, start, videoType);
    }

    /**
     * Uses the first MOTION entry in the device's IoT list: human filtering is on when its prop
     * has a human setting, and face filtering follows the AI info.
     */
    private void enableFilterEvent(HHTimeLineView htlvContent, String deviceID) {
        for (InnerIoTBean bean : ZJViewerSdk.getInstance().newIoTInstance(deviceID).getInnerIoTInfo().getIoTList()) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.deSerialize(bean.getProp(), MotionProp.class);
                htlvContent.enableFilterEvent(true, motionProp.getHuman() != null, ZJViewerSdk.getInstance().newAIInstance(deviceID).getAIInfo().isSupportAIFace());
                break;
            }
        }
    }

    IRecordMP4Listener recordMP4Listener = (code, path) -> imgStrs.add(path);

    /**
     * Cancels the current SDK download and deletes its partial files; when no task was ever
     * started, the file list is left alone.
     */
    public void destory() {
        if (mITask != null) {
            mITask.cancelRequest();
            if (imgStrs != null) {
                for (String path : imgStrs) {
                    FileUtil.deleteFile(path);
                }
                imgStrs.clear();
            }
        }
    }

    /**
     * Coming back to the screen, for example from the success screen, clears the list and the
     * event index so the next download starts fresh, then resumes the player stopped in onPause.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (imgStrs != null)
            imgStrs.clear();
        sizeData = 0;
        if (htlvContent != null) htlvContent.continueStream();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All pending handler work is removed first, so a queued title hide, format timeout or
        // delayed timeline start cannot run on destroyed views.
        handler.removeCallbacksAndMessages(null);
        destory();
        // The timeline view is kept, not destroyed, when the current activity is
        // HiseexPlayerVideoActivity or when no current activity is known.
        if (htlvContent != null) {
            if (AppManager.getAppManager().currentActivity() != null && !(AppManager.getAppManager().currentActivity() instanceof HiseexPlayerVideoActivity)) {
                htlvContent.destroy();
                htlvContent = null;
            }
        }
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener);
        if (m3U8Helper != null)
            m3U8Helper.onDetroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != htlvContent) {
            htlvContent.stopMute();
            htlvContent.stopStream();
        }
    }

    /**
     * The flag set here makes later playlist progress reports be ignored; SDK tasks are cancelled
     * through destory instead.
     */
    @OnClick(R.id.cancel_loading)
    public void closeLoading() {
        downloadCancelled = true;
        htlvContent.cancelDownload();
        rlLoading.setVisibility(View.GONE);
        htlvContent.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.CARD_VIDEO));
        destory();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a running download overlay, then turns landscape back to portrait, and
        // only then closes the screen.
        if (rlLoading.isShown())
            closeLoading();
        else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    /**
     * A screen opened in landscape closes; one rotated by the user returns to portrait with fill
     * scaling.
     */
    @OnClick(R.id.iv_land_back)
    public void landBack() {
        if (defautOritation == 2) finish();
        else {
            htlvContent.setBaseOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // orientation is stored before hideLandTitle is called, because that method reads the
        // field to decide whether to schedule the hide.
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setLandTitle(land);
        orientation = newConfig.orientation;
        hideLandTitle();
    }

    /**
     * Removing the pending message first keeps only one hide timer, so the title bar hides 3
     * seconds after the latest touch or rotation.
     */
    private void hideLandTitle() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(295);
            handler.sendEmptyMessageDelayed(295, 3000);

        }
    }

    private void setLandTitle(boolean land) {
        viewTitleLand.setVisibility(land ? View.VISIBLE : View.GONE);
        viewTitle.setVisibility(land ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.view_open_cloud, R.id.view_open_cloud_land})
    public void openCloud() {
        // Opens the device's cloud service page in the in-app browser and passes the device along
        // with it.
        String url = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
        startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", url)
                .putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device));
    }

    @Override
    public boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestStoragePermission(int code) {
        // Runtime permission requests exist only from Android 6.0 on; below that the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断是否为安卓6.0及以上系统
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 257) {
            // Anything but exactly one granted result, including an empty array from a cancelled
            // request, shows the settings hint instead of enabling download.
            if (grantResults == null || 1 != grantResults.length || PackageManager.PERMISSION_GRANTED != grantResults[0]) {
                ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            } else {
                if (null != htlvContent) htlvContent.setCanDownload();
            }
        }
    }

}
