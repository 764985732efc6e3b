/*
 * Plays back one device's recordings on a timeline and turns selected clips into saved video
 * files. Card mode (defaultIndex 1) reads the device's SD card; cloud mode (defaultIndex 0)
 * fetches M3U8 data from cloud storage. Arguments from newInstance are read in onCreate.
 * lazyLoadData then checks the device: offline, no card, low-battery sleep or a card error. It
 * wakes the device if needed and starts the timeline once, through the gates in initTimeLine.
 * Download callbacks from the timeline view drive a progress overlay and collect file paths in
 * imgStrs, which goes to DownLoaingSucActivity when a download completes. Orientation changes
 * switch the back handling, the landscape title bar and a flag on the activity-scoped view model.
 */
package com.hk.garbelix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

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
import com.elranor.base.base.viewmodel.BaseViewModel;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.DownLoaingSucActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.fragment.base.SafeResourceVmFragment;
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
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HHTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Views come from the inflation and ButterKnife binding in onCreateView, so layoutId returns 0 and
 * the base-class hooks initView, initData, showLoading and dismissLoading are left empty.
 */
public class ElraNorCardPlayBackFragment extends SafeResourceVmFragment<BaseViewModel,ViewDataBinding> {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use these
     * same constants.
     */
    private static final String BUNDLE_DEVICE_ID = "bundle_device_id";
    private static final String BUNDLE_START_TIME = "bundle_start_time";
    private static final String BUNDLE_DEFAULT_ORIENTATION = "bundle_default_orientation";
    private static final String BUNDLE_IS_LOCAL = "bundle_is_local";

    /**
     * Circular progress inside rlLoading; startDown and startDownNew set it to a whole-number
     * percentage of the current download.
     */
    @BindView(R.id.cpv_loading)
    public NCircleProgressView cpvLoading;
    /**
     * Container that startTimeLine empties and refills with a fresh HHTimeLineView each time it
     * runs.
     */
    @BindView(R.id.htlv_content)
    public RelativeLayout flContent;


    /**
     * Download overlay that replaces the timeline while a clip is saved; while it is shown,
     * onBackPressed cancels the download instead of leaving the screen.
     */
    @BindView(R.id.re_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.ll_content_tip)
    public View viewContentTip;
    /**
     * Landscape-only no-card view, shown by initFragmentData when the fragment was opened with
     * orientation 2 and the device reports no TF card.
     */
    @BindView(R.id.view_no_sdcard_land)
    public View noSdcardLand;
    /**
     * Shared error panel for the offline, no-card and card-error states; errorSdcard and
     * showNoScard rewrite its texts, and a click on it opens the cloud service page.
     */
    @BindView(R.id.view_offline)
    public View viewOffline;
    /**
     * Visible only in the card-error state set by errorSdcard; tapping it starts the format
     * confirmation in formatSdcard.
     */
    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public TextView tvFromatSdcard;
    @BindView(com.hk.hiseex.R.id.tv_emtpty_msg)
    public TextView tvErrorMsg;
    @BindView(com.hk.hiseex.R.id.tv_empty_content)
    public TextView tvErrorContent;
    /**
     * Landscape title text; setDevcieTitle switches it between the card and cloud captions.
     */
    @BindView(R.id.ico_land_title)
    public TextView tvTitleLand;
    /**
     * Landscape title bar; touches and orientation changes show it, and handler message 295 hides
     * it again after the delay set in hideLandTitle.
     */
    @BindView(R.id.horizontal_titlebar)
    public View viewTitleLand;
    /**
     * Root content view whose touch listener brings back the landscape title bar.
     */
    @BindView(R.id.re_content)
    public RelativeLayout reContentView;

    /**
     * Confirmation dialog, created lazily in showDialog and reused afterwards.
     */
    private NotifyDialog dialog;
    /**
     * Progress dialog for an SD card format; set in showLoadView and cleared to null after a
     * successful format.
     */
    private CustomLoadDialog customLoadDialog;

    /**
     * Back handler that starts disabled; onConfigurationChanged enables it only in landscape while
     * the fragment is resumed, so portrait back presses go to the activity as usual.
     */
    private OnBackPressedCallback backPressCallBack;

    /**
     * Current timeline view. It is null until the first startTimeLine call, and each later call
     * destroys the old instance before building a new one.
     */
    public HHTimeLineView htlvContent;
    /**
     * Playback source: 1 means SD card, 0 means cloud. It picks the timeline event type, the
     * download route, the save directory and the VIDEO_TYPE extra sent to the result screen.
     */
    private int defaultIndex = 1;
    /**
     * Bound to the looper of the thread that constructs the fragment; it handles only message 295,
     * and onDestroy removes all pending messages and posted runnables.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 295) {
                viewTitleLand.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Stays null until onActivityCreated, so initFragmentData, startWake and the format dialog
     * must not run before that.
     */
    private ProgressDialogUtil mProgressDialog = null;
    /**
     * Set by lazyLoadData; one of the three conditions initTimeLine checks before starting the
     * timeline.
     */
    private boolean lazyInit = false;
    // 低电自动唤醒设备
    private boolean hasWakeDevice = false;
    private Device device;
    /**
     * When 2, initFragmentData forces landscape, startTimeLine adjusts the render view, and
     * landBack finishes the activity instead of rotating back to portrait.
     */
    private int defautOritation;
    /**
     * Paths of downloaded files. It is filled by recordMP4Listener and startDownNew, handed to
     * DownLoaingSucActivity, cleared in onStart and before each new download, and its files are
     * deleted in destory.
     */
    private ArrayList<String> imgStrs = new ArrayList<>();
    private M3U8DataHelper m3U8DataHelper;
    /**
     * Device state from DeviceInfoUtil.getDeviceState; only compared against the OFFLINE value.
     */
    private int deviceType;
    /**
     * Created lazily in parseEventBean, or created anew for a two-day range download; onDestroy
     * releases it.
     */
    private M3U8Helper m3U8Helper;
    private int width;
    private int height;
    /**
     * Last download task started through the SDK; destory cancels it.
     */
    private ITask mITask;
    private boolean isLocal;
    private CloudPlayBackViewModel mPlayerViewModel;
    /**
     * True between onResume and onPause; onConfigurationChanged only toggles back handling and the
     * view-model flag while this holds.
     */
    private boolean fragmentResume;
    private String createTime;
    private String deviceId;
    /**
     * Last orientation reported to onConfigurationChanged. It keeps the int default 0 until a
     * change arrives, so the landscape checks fail before that.
     */
    private int orientation;
    /**
     * Registered in startTimeLine and unregistered in onDestroy; each recorded MP4 path the SDK
     * reports is appended to imgStrs.
     */
    IRecordMP4Listener recordMP4Listener = (sessionId, savePath) -> imgStrs.add(savePath);
    /**
     * Total length of the events chosen for a card download, in milliseconds; onDownloadByTime
     * sums it, and startDown compares progress against it.
     */
    private int allTime = 0;
    /**
     * Index of the event startTask is fetching, which is also the count of events already finished
     * or skipped.
     */
    int sizeData = 0;

    /**
     * Builds the fragment with its four arguments in a Bundle, so onCreate can read them back
     * after the system recreates the fragment.
     */
    public static ElraNorCardPlayBackFragment newInstance(String deviceId, String startTime, boolean isLocal, int defautOritation) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_DEVICE_ID, deviceId);
        args.putString(BUNDLE_START_TIME, startTime);
        args.putBoolean(BUNDLE_IS_LOCAL, isLocal);
        args.putInt(BUNDLE_DEFAULT_ORIENTATION, defautOritation);
        ElraNorCardPlayBackFragment fragment = new ElraNorCardPlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments is expected to be non-null here, as newInstance always sets it.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        deviceId = bundle.getString(BUNDLE_DEVICE_ID);
        createTime = bundle.getString(BUNDLE_START_TIME);
        isLocal = bundle.getBoolean(BUNDLE_IS_LOCAL, false);
        defautOritation = bundle.getInt(BUNDLE_DEFAULT_ORIENTATION, 0);
        initViewModel();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hh_fragment_card_hiseexplayback, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog needs the host activity, so it is created here rather than in
        // onCreate.
        mProgressDialog = new ProgressDialogUtil(getActivity());
    }

    private void initViewModel() {
        // Scoped to the host activity, so the activity and other fragments share this view model
        // instance, including its title-line and OSS-init LiveData.
        mPlayerViewModel = new ViewModelProvider(getActivity()).get(CloudPlayBackViewModel.class);
    }

    @Override
    public void onStart() {
        // Only the list of paths is emptied and the download counter reset; files on disk are not
        // touched here.
        super.onStart();
        if (imgStrs != null) {
            imgStrs.clear();
        }
        sizeData = 0;
    }


    private void initView() {
        m3U8DataHelper = new M3U8DataHelper();
        // Created disabled (false) and added with this fragment as lifecycle owner, so the
        // dispatcher drops it when the fragment is destroyed.
        backPressCallBack = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        getActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallBack);
    }

    /**
     * Chooses the first state that applies, in this order: offline panel, no-card view, wake for a
     * sleeping device, or a TF card query that leads to errorSdcard, initDataView or showNoScard.
     * Each branch leaves the screen in one state.
     */
    private void initFragmentData() {
        if (defautOritation == 2) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        viewContentTip.setVisibility(View.GONE);
        device = DeviceListManager.getInstance().getDeviceById(deviceId);
        setDevcieTitle(false);
        deviceType = DeviceInfoUtil.getDeviceState(getActivity(), deviceId);
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
        } else if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            if (defautOritation == 2) {
                // In a landscape-default start, the title bar gets top padding and a black
                // background, and the navigation bar is hidden before the no-card view appears.
                viewTitleLand.setPadding(0, 52, 0, 0);
                viewTitleLand.setBackgroundColor(safeGetColor(R.color.black));
                StatusBarUtils.with(getActivity()).hideNavigationBar(true).init();
                noSdcardLand.setVisibility(View.VISIBLE);
            } else {
                showNoScard();
            }
        } else if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
            startWake();
        } else {
            mProgressDialog.showDialog(safeGetString(R.string.LOADING));
            // A callback type of 1 means the query succeeded. The first colon-separated field of
            // the result is parsed as a status: "0:x" leads to errorSdcard, and any other number
            // leads to initDataView. Integer.parseInt throws if that field is not numeric.
            DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (type, s, o) -> {
                mProgressDialog.dismissDialog();
                if (type == 1) {
                    String[] temps = String.valueOf(o).split(":");
                    int status = Integer.parseInt(temps[0]);
                    if (status == 0) {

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

    /**
     * Only a callback type of 1 moves on to building and starting the timeline; on any other
     * result the dialog closes and the screen stays as it was.
     */
    private void startWake() {
        mProgressDialog.showDialog(safeGetString(R.string.MSG_WAKEUP_DEVICE));
        DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {
            @Override
            public void callBack(int type, String msg, Object t) {
                mProgressDialog.dismissDialog();
                if (1 == type) {
                    hasWakeDevice = true;
                    startTimeLine(deviceId);
                    initTimeLine();
                }
            }
        });
    }

    private void initTimeLine() {
        // Guards a single start that needs both a finished lazy load and an awake device,
        // whichever arrives last. For example, if the wake succeeds before lazyLoadData, the call
        // at the end of lazyLoadData does the start, and hasInit blocks later calls.
        if (hasWakeDevice && lazyInit && !hasInit) {
            hasInit = true;
            // Uses whatever htlvContent currently holds, so startTimeLine(deviceId) must have
            // built the view first; cloud mode (index 0) passes 1003 and card mode passes 1002.
            startTimeLine(htlvContent, deviceId, createTime, defaultIndex == 0 ? 1003 : 1002);
        }
    }

    /**
     * Same wake-or-start choice as startWake's success path, used once the card is known to be
     * usable.
     */
    private void initDataView() {
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
            startWake();
        } else {
            hasWakeDevice = true;
            startTimeLine(deviceId);
            initTimeLine();
        }
    }

    /**
     * Writes defaultIndex as well as the caption, so calling it switches every mode-dependent path
     * in the fragment.
     */
    private void setDevcieTitle(boolean isCloud) {
        defaultIndex = isCloud ? 0 : 1;
        tvTitleLand.setText(safeGetString(isCloud ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
    }

    /**
     * Switches to card playback; returns at once if already in card mode. It runs the same state
     * chain as initFragmentData but shows no loading dialog, and initTimeLine here only starts the
     * timeline while hasInit is still false.
     */
    public void clickSdcard() {
        if (defaultIndex == 1) {
            return;
        }
        setDevcieTitle(false);
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
        } else if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            showNoScard();
        } else if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
            startWake();
        } else {
            DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (type, s, o) -> {
                if (type == 1) {
                    String[] temps = String.valueOf(o).split(":");
                    int status = Integer.parseInt(temps[0]);
                    if (status == 0) {
                        errorSdcard();
                    } else {
                        hasWakeDevice = true;
                        startTimeLine(deviceId);
                        initTimeLine();
                    }
                } else {
                    showNoScard();
                }
            });

        }
    }


    /**
     * Reuses the offline panel as a card-error panel and shows the format button.
     */
    private void errorSdcard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(safeGetString(R.string.SDCARD_ERROR_NO_USE));
        tvErrorContent.setText(safeGetString(R.string.MSG_NO_SDCARD));
    }

    /**
     * Reuses the offline panel for a missing card, hides the format button and sets the
     * card-abnormal icon above the message.
     */
    private void showNoScard() {
        viewOffline.setVisibility(View.VISIBLE);
        tvFromatSdcard.setVisibility(View.GONE);
        tvErrorContent.setText(safeGetString(R.string.MSG_NO_SDCARD));
        tvErrorMsg.setCompoundDrawablesWithIntrinsicBounds(null, safeGetDrawable(R.drawable.replay_icon_sdabnormal_nw), null, null);
        tvErrorMsg.setText(safeGetString(R.string.NOT_FIND_SDCARD));
    }

    

    @OnClick(R.id.tv_fromat_sdcard)
    public void formatSdcard() {
        // Reads the device's net state from the Device object rather than deviceType before asking
        // to format.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            ToastUtil.showToast(getActivity(), safeGetString(R.string.DEVICE_OFFLINE));
            return;
        }
        showDialog(safeGetString(R.string.CANCEL), safeGetString(R.string.FORMAT_DATA), R.string.Clear_SDCARD_tips);
    }

    /**
     * Shows nothing if the dialog is already open. The negative button only closes it; the
     * positive button closes it and starts the format via showLoadView.
     */
    private void showDialog(String cancel, String content, int resId) {
        if (dialog == null) {
            dialog = new NotifyDialog(getActivity());
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setButtonText(cancel, content);
        dialog.setNegRedTheme(0, safeGetColor(R.color.mycount_not_set));
        dialog.show(resId, view -> {
            dialog.dismiss();
        }, view -> {
            dialog.dismiss();
            showLoadView();
        });
        dialog.show();
    }

    private void showLoadView() {
        // The dialog's button handler shows the shared loading dialog; the format request is sent
        // right after construction.
        customLoadDialog = new CustomLoadDialog(getActivity(), safeGetString(R.string.FORMAT_DATA_TIP), safeGetString(R.string.WELL_OK), view -> {
            mProgressDialog.showDialog(safeGetString(R.string.LOADING));
        }, safeGetString(R.string.FORMAT_DATA_NOW), getActivity());
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int type, String msg, Object t) {
                // Message 277 is removed when any result arrives; it was queued 60 seconds after
                // the request at the end of this method.
                handler.removeMessages(277);
                if (type == 1) {
                    // Success is handled only while the format dialog is still showing. After a
                    // 3000 ms delay it marks success, drops the dialog and reruns initFragmentData
                    // so the card state is checked again.
                    if (customLoadDialog != null && customLoadDialog.isShowing()) {
                        tvFromatSdcard.postDelayed(() -> {
                            customLoadDialog.suc();
                            customLoadDialog.dismiss();
                            customLoadDialog = null;
                            getActivity().runOnUiThread(() -> {
                                viewOffline.setVisibility(View.GONE);
                                initFragmentData();
                            });
                            ToastUtil.showToast(getActivity(), safeGetString(R.string.FORMAT_DATA_SUC));
                        }, 3000);
                    }
                } else {
                    // On failure the dialog is dismissed and a failure toast shown; the panel
                    // stays in the card-error state.
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(getActivity(), safeGetString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });
        handler.sendEmptyMessageDelayed(277, 60 * 1000);
    }

    public void startTimeLine(String deviceId) {
        //离线则返回，不要进入画面
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue() && defaultIndex == 1) {
            return;
        }
        // The previous view is stopped and destroyed before the new one is added, so only one
        // stream and one timeline exist at a time.
        flContent.removeAllViews();
        if (htlvContent != null) {
            htlvContent.stopStream();
            htlvContent.destroy();
            htlvContent = null;
        }
        htlvContent = new HHTimeLineView(getActivity(), deviceId);
        flContent.addView(htlvContent);
        htlvContent.showNavigationBar(false);
        htlvContent.showFaceImage(true);
        htlvContent.setSpeedPlayVisible(false);
        // Gun-ball devices use screen mode 3 and other devices mode 0; the same check also turns
        // on gun-and-ball handling.
        htlvContent.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 3 : 0);
        htlvContent.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        if (!isLocal) {
            htlvContent.hideDownLoad(DeviceInfoUtil.getInstance().isHideBuzzer(deviceId));
        }
        // Registered on every call; onDestroy unregisters the same listener object.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener);
        htlvContent.setDownloadVideoCallback(new NewHMTimeLineView.DownloadVideoCallback() {
            @Override
            public void onPurchaseCloud(String releaseState) {
                String url = String.format("http://websvr.cloud.example/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=8",
                        ZJUtil.getCurLanguage(),
                        TextUtils.isEmpty(releaseState) ? 1 : 2);
            }

            @Override
            public void onDownloadByTime(List<EventBean> list) {
                //2.时间轴下载云端视频分片解析成完整的视频
                Map<String, String> m3U8Date = htlvContent.getM3U8Date();
                Log.e("info", "===================start " + list);
                if (defaultIndex == 0) {//云端
                    parseEventBean(list, m3U8Date);
                } else {
                    allTime = 0;
                    sizeData = 0;
                    for (int i = 0; i < list.size(); i++) {
                        allTime += list.get(i).duration() * 1000;
                    }
                    if (imgStrs != null) {
                        for (String strs : imgStrs) {
                            FileUtil.deleteFile(strs);
                        }
                        imgStrs.clear();
                    }
                    startTask(list);
                }
            }

            @Override
            public void onDownloadByRange(String startTime, String endTime) {
                if (imgStrs != null) {
                    for (String strs : imgStrs) {
                        FileUtil.deleteFile(strs);
                    }
                    imgStrs.clear();
                }
                String videoPath = getVideoPath();
                Log.e("info", "=================" + startTime + " " + endTime);
                if (defaultIndex == 0) {
                    Map<String, String> m3U8Date = htlvContent.getM3U8Date();
                    if (m3U8Date != null) {
                        // Both times are turned into m3U8Date keys; equal keys mean the range
                        // falls under one entry and needs a single playlist.
                        String startFormatData = m3U8DataHelper.getFormatData(startTime);
                        String endFormatData = m3U8DataHelper.getFormatData(endTime);
                        String startMinute = DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6);
                        String endMinute = DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6);
                        if (startFormatData.equals(endFormatData)) {//同一天

                            if (m3U8Date.containsKey(startFormatData)) {
                                String key = m3U8Date.get(startFormatData);
                                // Builds a signed access string for the stored object key, using
                                // the bucket name and expiry held in preferences.
                                String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());
                                LogExtKt.loge("临时签名的数据： ", "elranor_LOG");
                                M3u8Download.getM3u8Content(getHost(startFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int size, int pro, String str) {
                                        Log.e("info", "=================progress  " + size + " " + pro);
                                        startDownNew(pro, size, false, str);
                                    }
                                });
                            }
                        } else {//不同天
                            // When the range spans two keys and only one of them has data, only
                            // that entry's playlist is fetched for the whole range; if neither has
                            // data, nothing starts.
                            if (m3U8Date.containsKey(startFormatData) && !m3U8Date.containsKey(endFormatData)) {
                                String key = m3U8Date.get(startFormatData);
                                String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());
                                M3u8Download.getM3u8Content(getHost(startFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int size, int pro, String str) {
                                        Log.e("info", "=================progress  " + size + " " + pro);
                                        startDownNew(pro, size, false, str);
                                    }
                                });
                            } else if (m3U8Date.containsKey(endFormatData) && !m3U8Date.containsKey(startFormatData)) {
                                String key = m3U8Date.get(endFormatData);
                                String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());
                                M3u8Download.getM3u8Content(getHost(endFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int size, int pro, String str) {
                                        Log.e("info", "=================progress  " + size + " " + pro);
                                        startDownNew(pro, size, false, str);
                                    }
                                });
                            } else if (m3U8Date.containsKey(endFormatData) && m3U8Date.containsKey(startFormatData)) {
                                // When both keys have data, M3U8Helper gets one host and one
                                // signer per key. The download begins with the start entry, and
                                // progress comes back through startDownNew.
                                String startKey = m3U8Date.get(startFormatData);
                                String endKey = m3U8Date.get(endFormatData);
                                String startSigner = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), startKey, PreferenceUtil.getExpireation());
                                String endSigner = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), endKey, PreferenceUtil.getExpireation());
                                m3U8Helper = new M3U8Helper(getActivity());
                                m3U8Helper.setHost(getHost(startFormatData));
                                m3U8Helper.setTwoHost(getHost(endFormatData));
                                m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int size, int pro, String str) {
                                        startDownNew(pro, size, false, str);
                                    }
                                });
                                m3U8Helper.setUrl(startSigner, endSigner, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT));
                                m3U8Helper.downloadM3U8(startSigner, 0);
                            }
                        }
                    }
                } else {
                    mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId)
                            .downloadLocalRecord(startTime, endTime, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                                @Override
                                public void onDownloadProgress(int current, int total) {
                                    ZJLog.d("info", "==========onDownloadProgress " + current + " " + total + videoPath);
                                    startDown(current, total, !DeviceInfoUtil.getInstance().isGunBallDevice(deviceId));
                                }

                                @Override
                                public void onError(int error) {
                                    // Errors are only logged here, so the overlay stays at its
                                    // last percentage until the user closes it.
                                    ZJLog.d("info", "==========onError" + error);
                                }

                            });
                }
            }


            @Override
            public void onRequestStoragePermiss() {
                if (checkStoragePermission()) {
                    htlvContent.setCanDownload();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requirStorgePermisson(257);
                    } else {
                        ToastUtil.showToast(getActivity(), safeGetString(R.string.OPEN_SETTING));
                    }
                }
            }
        });
        reContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the landscape title and restarts its hide timer; returning false leaves
                // the touch unconsumed.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewTitleLand.setVisibility(View.VISIBLE);
                }
                hideLandTitle();
                return false;
            }
        });

        if (defautOritation == 2) {
            // Applied after the view is set up, only for fragments opened with orientation 2.
            htlvContent.setHmMediaRenderViewChange();
        }
    }

    private void parseEventBean(List<EventBean> list, Map<String, String> m3U8Date) {
        // Groups events by their m3U8Date key. For example, two events under key A and one under
        // key B give a map of two lists, sized 2 and 1.
        Map<String, List<EventBean>> mapTest = new HashMap<>();
        for (EventBean bean : list) {
            String data = m3U8DataHelper.getFormatData(bean.getCreateTime());
            if (mapTest.containsKey(data)) {
                List<EventBean> beanList = mapTest.get(data);
                beanList.add(bean);
                mapTest.put(data, beanList);
            } else {
                List<EventBean> beanList = new ArrayList<>();
                beanList.add(bean);
                mapTest.put(data, beanList);
            }
        }
        // The helper is reused across cloud downloads; each call resets its device, date map,
        // callback and event map before start.
        if (m3U8Helper == null) {
            m3U8Helper = new M3U8Helper(getActivity());
        }
        m3U8Helper.setDeviceId(deviceId);
        m3U8Helper.setMapDate(m3U8Date);
        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
            @Override
            public void callBack(int size, int pro, String str) {
                startDownNew(pro, size, false, str);
            }
        });
        m3U8Helper.setMap(mapTest);
        m3U8Helper.start();
    }

    private String getHost(String data) {
        // Chooses between the two host templates using AwsS3Util.isOssDevice, and fills each with
        // the device license, the first 8 characters of the key and the whole key; a key shorter
        // than 8 characters makes substring throw.
        return AwsS3Util.INSTANCE.isOssDevice() ? String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), data.substring(0, 8), data) : String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST_S3, DeviceInfoUtil.getInstance().getLicense(deviceId), data.substring(0, 8), data);
    }

    private void startDownNew(int pro, int size, boolean isMp4, String imgStr) {
        // Called from download callbacks, so the UI work is moved to the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A size of 0 is ignored, which also avoids dividing by zero below.
                if (size == 0) {
                    return;
                }
                htlvContent.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                // Integer percentage, e.g. pro 3 of size 12 gives 25; the product is taken before
                // the division so small ratios do not round to 0.
                cpvLoading.setProp(pro * 100 / size);
                // On completion, after 800 ms the list is replaced by the single finished file,
                // the download is cancelled and the result screen opened; after a further 500 ms
                // the timeline comes back.
                if (pro >= size) {
                    Log.e("info", "==========setViewList " + imgStr);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imgStrs != null) {
                                imgStrs.clear();
                                imgStrs.add(imgStr);
                            }
                            htlvContent.cancelDownload();
                            startActivity(new Intent(getActivity(), DownLoaingSucActivity.class).putStringArrayListExtra(Constant.PIC_STR, imgStrs).putExtra(Constant.VIDEO_TYPE, defaultIndex));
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


    private int finishedTime(List<EventBean> list) {
        // Sums the durations of the first sizeData events in milliseconds, capped at the list
        // size. For example, durations 10 s and 20 s with sizeData 1 give 10000.
        int time = 0;
        for (int i = 0; i < sizeData && i < list.size(); i++) {
            time += list.get(i).duration() * 1000;
        }
        return time;
    }

    /**
     * Downloads the events one at a time. sizeData is both the index of the item being fetched and
     * the count of items already done. Each finished item (current == total) advances the index
     * and calls this method again, and the guard below ends the chain once every item has been
     * tried. Progress is reported against allTime as the summed durations of the finished items
     * times 1000, plus current. For example, after a 10 s first item (sizeData 1) and current 4000,
     * position 14000 of allTime 30000 shows 46%.
     */
    private void startTask(List<EventBean> list) {
        // Ends the chain once every event has been finished or skipped.
        if (sizeData >= list.size()) {
            return;
        }
        EventBean bean = list.get(sizeData);
        String videoPath = getVideoPath();
        // End time is the start stamp plus the duration in milliseconds; the 1000L keeps the
        // product in long arithmetic.
        long endStamp = DateUtil.dateToStamp(bean.getCreateTime()) + bean.duration() * 1000L;
        String dateEnd = DateUtil.stampToDate(endStamp);
        // Cloud and card items go through the same counter and progress logic and differ only in
        // the SDK download call.
        if (defaultIndex == 0) {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord(list.get(sizeData).getCreateTime(), dateEnd, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                @Override
                public void onDownloadProgress(int current, int total) {
                    startDown(finishedTime(list) + current, allTime, false);
                    // The index advances only on a complete item, so each event is requested once,
                    // in list order.
                    if (current == total) {
                        sizeData++;
                        startTask(list);
                    }
                }

                @Override
                public void onError(int i) {
                    // A failed item is skipped, and because sizeData advances, its duration still
                    // counts in finishedTime, so progress jumps past it.
                    sizeData++;
                    startTask(list);
                }
            });
        } else {
            mITask = ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord(bean.getCreateTime(), dateEnd, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {

                @Override
                public void onDownloadProgress(int current, int total) {
                    ZJLog.d("info", "==========newRecordInstance " + current + " " + total + " " + allTime);
                    startDown(finishedTime(list) + current, allTime, false);
                    if (current == total) {
                        sizeData++;
                        startTask(list);
                    }
                }

                @Override
                public void onError(int i) {
                    sizeData++;
                    startTask(list);
                }
            });
        }


    }

    /**
     * Save directory follows the current mode, so changing defaultIndex during a download changes
     * where later pieces go.
     */
    private String getVideoPath() {
        return defaultIndex == 0 ? PathGetter.getHiseexCloudVideo(getActivity()) : PathGetter.getHiseexScardVideo(getActivity());
    }

    private void startDown(int current, int total, boolean isMp4) {
        // A total of 0 means nothing to show, and returning also avoids dividing by zero.
        if (total == 0) {
            return;
        }
        htlvContent.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        cpvLoading.setProp(current * 100 / total);
        // On completion the pieces are merged into one file only when isMp4 is set. imgStrs is
        // then sent to the result screen, and the timeline is restored 500 ms later.
        if (current >= total) {
                    htlvContent.cancelDownload();
                    if(isMp4) {
                        mergeFilePath();
                    }
                    startActivity(new Intent(getActivity(), DownLoaingSucActivity.class).putStringArrayListExtra(Constant.PIC_STR, imgStrs).putExtra(Constant.VIDEO_TYPE, defaultIndex));
                    handler.postDelayed(() -> {
                        htlvContent.continueStream();
                        htlvContent.setVisibility(View.VISIBLE);
                        rlLoading.setVisibility(View.GONE);
                    }, 500);

        }
    }

    private void mergeFilePath() {
        // Files are merged in imgStrs order, so the list must hold the pieces in playback order.
        List<MediaFileBean> list=new ArrayList<>();
        for(String path:imgStrs){
            MediaFileBean fileBean = new MediaFileBean();
            fileBean.setFilePath(path);
            list.add(fileBean);
        }
        MediaFileBean outFile = new MediaFileBean();
        outFile.setFilePath(getVideoMergePath());

        int ret = FileTools.Companion.mergeMediaFile(list,outFile);
        // Only a return code of 0 replaces the pieces with the merged file; on any other code the
        // pieces stay and are sent as they are.
        if(ret == 0){
            Iterator<String> iterator=imgStrs.iterator();
            while(iterator.hasNext()) {
                String piecePath = iterator.next();
                FileUtil.deleteFile(piecePath);
                iterator.remove();
            }
            imgStrs.add(outFile.getFilePath());
        }
    }

    private String getVideoMergePath(){
        // The output name is the current time in milliseconds, so two merges in the same
        // millisecond would share a path.
        return defaultIndex == 0 ?PathGetter.getHiseexCloudVideo(getActivity(),String.valueOf(System.currentTimeMillis())):PathGetter.getHiseexScardVideo(getActivity(),String.valueOf(System.currentTimeMillis()));
    }

    public void startTimeLine(HHTimeLineView htlv, String deviceId, String createTime, int eventTypeOriginal) {
        // Thin wrapper so the event type chosen in initTimeLine reaches the view's own
        // startTimeLine.
        htlv.startTimeLine(deviceId, createTime, eventTypeOriginal);
    }

    private void enableFilterEvent(HHTimeLineView htlv, String deviceId) {
        // Only the first MOTION entry is used: the human filter is turned on when its prop has a
        // human part, and the face filter follows the device's AI face support.
        List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean bean : list) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp prop = JsonSerializer.deSerialize(bean.getProp(), MotionProp.class);
                htlv.enableFilterEvent(true, prop.getHuman() != null, ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo().isSupportAIFace());
                break;
            }
        }
    }

    public void destory() {
        // Files are deleted only when a task was started; with no task, imgStrs and its files are
        // left alone.
        if (mITask != null) {
            mITask.cancelRequest();
            if (imgStrs != null) {
                for (String strs : imgStrs) {
                    FileUtil.deleteFile(strs);
                }
                imgStrs.clear();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stream resumes only if a timeline view exists.
        fragmentResume = true;
        if (htlvContent != null) {
            htlvContent.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before pausing so orientation changes while paused leave the back callback and
        // view-model flag unchanged.
        fragmentResume = false;
        if (htlvContent != null) {
            htlvContent.pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters: the download is cancelled and the handler cleared first, so delayed UI
        // runnables cannot touch views after destroy.
        destory();
        handler.removeCallbacksAndMessages(null);
        if (htlvContent != null) {
            // The timeline is torn down only when the current activity is known and is not
            // HiseexPlayerVideoActivity; otherwise the view and its stream are left in place.
            if (AppManager.getAppManager().currentActivity() != null && !(AppManager.getAppManager().currentActivity() instanceof HiseexPlayerVideoActivity)) {
                htlvContent.stopMute();
                htlvContent.stopStream();
                htlvContent.destroy();
                htlvContent = null;
            }
        }
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener);
        if (m3U8Helper != null) {
            m3U8Helper.onDetroy();
        }
    }

    @OnClick(R.id.tv_close_loading)
    public void closeLoading() {
        htlvContent.cancelDownload();
        rlLoading.setVisibility(View.GONE);
        htlvContent.setVisibility(View.VISIBLE);
        destory();
    }

    /**
     * Only reached while the back callback is enabled. An active download is cancelled first, then
     * landscape rotates to portrait, and otherwise the activity finishes.
     */
    private void onBackPressed() {
        if (rlLoading.isShown()) {
            closeLoading();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.homepage_live_menu)
    public void landBack() {
        // A landscape-default fragment has no portrait screen to return to, so it finishes;
        // otherwise the video goes back to aspect-fill and portrait.
        if (defautOritation == 2) {
            getActivity().finish();
        } else {
            htlvContent.setBaseOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored before hideLandTitle runs, which reads it to decide whether to schedule the hide.
        orientation = newConfig.orientation;
        hideLandTitle();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fragmentResume) {
                backPressCallBack.setEnabled(true);
                // Posts the landscape state to the shared view model; setValue requires the main
                // thread.
                mPlayerViewModel.getHideTitleLineLiveData().setValue(true);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (fragmentResume) {
                backPressCallBack.setEnabled(false);
                mPlayerViewModel.getHideTitleLineLiveData().setValue(false);
            }
        }
    }

    /**
     * 隐藏系统导航栏
     */
    private void hideSysBar() {
        // Adds hide-navigation to the current flags instead of replacing them, adds
        // immersive-sticky on KitKat and above, and sets the window to fullscreen.
        ViewGroup decorView = getDecorView();
        if (decorView != null && getActivity() != null) {
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            decorView.setSystemUiVisibility(uiOptions);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 显示系统导航栏
     */
    private void showSysBar() {
        // Clears only the flags hideSysBar set and leaves any other system UI flags as they were.
        ViewGroup decorView = getDecorView();
        if (decorView != null && getActivity() != null) {
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            decorView.setSystemUiVisibility(uiOptions);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private ViewGroup getDecorView() {
        Activity activity = getActivity();
        // Returns null when detached, which both system-bar methods check before use.
        if (activity == null) {
            return null;
        }

        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private void hideLandTitle() {
        // Each call removes any pending hide and starts a new 3000 ms wait. For example, touches
        // at 0 s and 2 s hide the title at 5 s.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(295);
            handler.sendEmptyMessageDelayed(295, 3000);
        }
    }
    @OnClick({R.id.root_viewOffline, R.id.tv_no_sdcard})
    public void openCloud() {
        // Opens the device's cloud service page in a web view, passing the Device object as an
        // extra.
        String url = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("web_url", url).putExtra("page_title", safeGetString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device));
    }
    //检查读写权限
    public boolean checkStoragePermission() {
        // Checks only WRITE_EXTERNAL_STORAGE.
        int permission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    //申请读写权限
    public void requestStoragePermission(int requestCode) {
        // Below Android M nothing is requested; the answer arrives in onRequestPermissionsResult
        // under the given code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 257) {
            // Downloading is enabled only when exactly one result came back and it was granted;
            // anything else shows the settings toast.
            if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (htlvContent != null) {
                    htlvContent.setCanDownload();
                }
            } else {
                ToastUtil.showToast(getActivity(), safeGetString(R.string.OPEN_SETTING));
            }
        }
    }

    public void requirStorgePermisson(int code) {
        // Explanation dialog: the first button requests the permission and closes, the second only
        // closes.
        NotifyDialog notifyDialog = new NotifyDialog(getActivity());
        notifyDialog.setButtonText(safeGetString(R.string.PERMISSION_OK), safeGetString(R.string.PERMISSION_No));
        notifyDialog.show(safeGetString(R.string.PERMISSION_STORGE), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission(code);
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

    /**
     * Set once by initTimeLine and never reset, so the timeline event start happens at most once
     * per fragment instance.
     */
    private boolean hasInit=false;
    @Override
    public void lazyLoadData() {
        // lazyInit is set first so initTimeLine can pass its gate. The direct startTimeLine call
        // makes sure htlvContent exists even while the checks in initFragmentData are still
        // running.
        lazyInit = true;
        initFragmentData();
        startTimeLine(deviceId);
        initTimeLine();
    }

    @Override
    public int layoutId() {
        return 0;
    }

    /**
     * Empty: views are set up in onCreateView and initView() rather than in the base-class hooks.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void createObserver() {
        if(mPlayerViewModel!=null){
            // A true value retries initTimeLine, which still starts the timeline only once all its
            // conditions hold.
            mPlayerViewModel.getMInitOssResultLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean!=null){
                        if(aBoolean){
                            initTimeLine();
                        }
                    }
                }
            });
        }
    }

    /**
     * EventBus subscriber whose body is empty, so ObjectEvent posts reach it and are ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {

    }

}
