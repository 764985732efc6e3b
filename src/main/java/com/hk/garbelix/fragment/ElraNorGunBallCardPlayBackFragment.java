/*
 * Shows one device's recorded video on a timeline view and lets the user download clips from it,
 * from either cloud storage or the device's memory card as selected by defaultIndex. Loading
 * starts in lazyLoadData. It checks whether the device is online, whether it has a card and the
 * card's status, and whether it needs waking. Only then does startTimeLine build a
 * HankTimeLineView, and initTimeLine starts it once. Download requests from that view go either to
 * the ZJViewerSdk record task or to M3U8 playlist downloads over signed storage URLs, and progress
 * drives a loading overlay until DownLoaingSucActivity is opened. The rest of the fragment handles
 * card formatting with a 60 s timeout, landscape title auto-hide, back handling tied to
 * orientation, and the storage permission.
 */
package com.hk.garbelix.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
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
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;
import com.hk.garbelix.widget.dialog.CustomLoadDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HHTimeLineView;
import com.hk.garbelix.widget.view.newtimeview.HankTimeLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Binds its views with ButterKnife and inflates its own layout in onCreateView. Shared state ties
 * the steps together: imgStrs collects downloaded file paths, sizeData and allTime track
 * sequential event downloads, and hasWakeDevice, lazyInit and hasInit gate the one-time timeline
 * start.
 */
public class ElraNorGunBallCardPlayBackFragment extends SafeResourceVmFragment<BaseViewModel, ViewDataBinding> {
    /**
     * Argument keys written by newInstance and read back in onCreate; the two must use the same
     * keys.
     */
    private static final String BUNDLE_DEVICE_ID = "bundle_device_id";
    private static final String BUNDLE_IS_LOCAL = "bundle_is_local";
    private static final String BUNDLE_START_TIME = "bundle_start_time";
    private static final String BUNDLE_DEFAULT_ORIENTATION = "bundle_default_orientation";

    @BindView(R.id.horizontal_titlebar)
    public View viewTitleLand;

    @BindView(R.id.ico_land_title)
    public TextView tvTitleLand;

    @BindView(R.id.view_no_open_cloud_land)
    public View noOpenCloudLand;

    @BindView(R.id.view_no_sdcard_land)
    public View noSdcardLand;

    /**
     * Read from arguments with default 0. A value of 2 makes the fragment show the landscape
     * no-card view, switch the render view after building the timeline, and finish the activity
     * from the landscape back button.
     */
    private int defautOritation;

    @BindView(R.id.re_content)
    public RelativeLayout reContentView;

    @BindView(R.id.view_no_open_cloud)
    public View noOpenCloud;

    @BindView(R.id.ll_content_tip)
    public View viewContentTip;

    @BindView(R.id.view_offline)
    public View viewOffline;

    @BindView(R.id.htlv_content)
    public RelativeLayout flContent;

    @BindView(R.id.re_loading)
    public RelativeLayout rlLoading;

    @BindView(R.id.cpv_loading)
    public NCircleProgressView cpvLoading;

    @BindView(com.hk.hiseex.R.id.tv_empty_content)
    public TextView tvErrorContent;

    @BindView(com.hk.hiseex.R.id.tv_emtpty_msg)
    public TextView tvErrorMsg;

    @BindView(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public TextView tvFromatSdcard;

    /**
     * Created in parseEventBean if absent, and replaced by a new instance for each download whose
     * start and end fall on two indexed days. onDestroy releases whichever instance is current.
     */
    private M3U8Helper m3U8Helper;
    private M3U8DataHelper m3U8DataHelper;

    private String createTime;
    /**
     * Rebuilt on each startTimeLine call, which stops and destroys the previous instance first. It
     * stays null until the device is found online with a usable card or wakes up.
     */
    public HankTimeLineView htlvContent;
    /**
     * Changed only by setDevcieTitle. It picks the download path (getVideoPath), the timeline mode
     * passed in initTimeLine, and whether download callbacks take the cloud or the card branch.
     */
    private int defaultIndex = 1; // 0 云录 1 本地

    private Device device;
    private String deviceId;
    private int deviceType;

    private CustomLoadDialog customLoadDialog;

    /**
     * The arguments bundle survives fragment recreation, so the values are restored in onCreate
     * instead of being kept in constructor fields.
     */
    public static ElraNorGunBallCardPlayBackFragment newInstance(String deviceId, String startTime, boolean isLocal, int defautOritation) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_DEVICE_ID, deviceId);
        args.putString(BUNDLE_START_TIME, startTime);
        args.putBoolean(BUNDLE_IS_LOCAL, isLocal);
        args.putInt(BUNDLE_DEFAULT_ORIENTATION, defautOritation);

        ElraNorGunBallCardPlayBackFragment fragment = new ElraNorGunBallCardPlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Paths of the files produced by the last download. recordMP4Listener appends to it and the
     * M3U8 completion path replaces its contents. It is cleared in onStart and before each new
     * download, with the old files deleted first, and it is passed to DownLoaingSucActivity.
     */
    private ArrayList<String> imgStrs = new ArrayList<>();

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * fragment. Message 295 is posted by hideLandTitle and hides the landscape title. Message 277
     * is the 60 s format timeout posted by showLoadView; it closes the dialog and shows the
     * failure toast unless the format callback removed it first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 295: //定时关闭横屏标题。
                    viewTitleLand.setVisibility(View.GONE);
                    break;
                case 277:
                    if (customLoadDialog != null) customLoadDialog.dismiss();
                    ToastUtil.showToast(getActivity(), safeGetString(R.string.SDCARD_ERROR_FAIL));
                    break;
            }
        }
    };

    private boolean isSecondChan = false;

    /**
     * Arguments must be set (newInstance does this); getArguments() returning null would make the
     * first getString call throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        deviceId = args.getString(BUNDLE_DEVICE_ID);
        createTime = args.getString(BUNDLE_START_TIME);
        isLocal = args.getBoolean(BUNDLE_IS_LOCAL, false);
        defautOritation = args.getInt(BUNDLE_DEFAULT_ORIENTATION, 0);

        // The activity is attached by onCreate, so getActivity() here is non-null for the
        // ViewModelProvider scope.
        initViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Scoped to the host activity, so it is the same instance anyone else gets for this class from
     * that activity.
     */
    private CloudPlayBackViewModel mPlayerViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Methods that show or dismiss mProgressDialog need this step to have run first.
        mProgressDialog = new ProgressDialogUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here directly, and ButterKnife fills every @BindView field from
        // it; the view fields are null before this runs.
        View view = inflater.inflate(R.layout.hh_fragment_gun_ball_card_hiseexplayback, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The back callback is removed before a new one is added, so rebuilding the view does not
     * leave two callbacks registered. It starts disabled, and onConfigurationChanged enables it
     * only in landscape while the fragment is resumed.
     */
    private void initView() {
        m3U8DataHelper = new M3U8DataHelper();

        if (backPressCallBack != null) {
            backPressCallBack.remove();
        }
        backPressCallBack = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };

        // Registering with the fragment as lifecycle owner lets the dispatcher drop the callback
        // when the fragment is destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallBack);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViewModel() {
        mPlayerViewModel = new ViewModelProvider(getActivity()).get(CloudPlayBackViewModel.class);
    }

    /**
     * Checks run in order and stop at the first failing one: offline device, then no card, then
     * low-battery sleep (wake first), then card status. Only a good card reaches initDataView. The
     * storage request here uses code 256, which onRequestPermissionsResult does not act on.
     */
    private void initFragmentData() {
        // 为了适配6.0
        if (!checkStoragePermission() && Build.VERSION.SDK_INT >= 23) {
            this.requestStoragePermission(256);
        }

        viewContentTip.setVisibility(View.GONE);
        device = DeviceListManager.getInstance().getDeviceById(deviceId);

        setDevcieTitle(false);

        // Cached in deviceType; clickSdcard and startTimeLine compare against this value without
        // querying again.
        deviceType = DeviceInfoUtil.getDeviceState(getActivity(), deviceId);
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
            return;
        }

        // 先获取此设备是否加过硬盘卡
        if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            // The landscape-start variant shows a separate no-card view with a black, padded title
            // and a hidden navigation bar instead of the shared error view.
            if (defautOritation == 2) {
                viewTitleLand.setPadding(0, 52, 0, 0);
                viewTitleLand.setBackgroundColor(safeGetColor(R.color.black));

                StatusBarUtils.with(getActivity())
                        .hideNavigationBar(true)
                        .init();
                noSdcardLand.setVisibility(View.VISIBLE);
            } else {
                showNoScard();
            }

        } else {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
                startWake();
            } else {
                //请稍后..
                mProgressDialog.showDialog(safeGetString(R.string.LOADING));
                // device comes from DeviceListManager above and must be non-null here. The
                // progress dialog is dismissed before branching, so each outcome replaces it with
                // its own view.
                DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, msg1, result) -> {
                    mProgressDialog.dismissDialog();
                    if (code == 1) {
                        // The status is the integer before the first ':' in the result text; for
                        // example "1:..." gives 1 and continues to initDataView, while "0:..."
                        // shows the card-error view. A non-numeric first part makes parseInt
                        // throw.
                        int status = Integer.parseInt(String.valueOf(result).split(":")[0]);

                        if (status == 0) {
                            //硬盘卡错误.
                            errorSdcard();
                        } else {
                            initDataView();
                        }
                    } else {
                        //请求失败.
                        showNoScard();
                    }
                });
            }
        }
    }

    /**
     * 低电休眠状态
     */
    private void startWake() {
        // On success it marks the device awake, builds the timeline view and tries the one-time
        // start. On any other code the dialog is dismissed and no view is built.
        mProgressDialog.showDialog(safeGetString(R.string.MSG_WAKEUP_DEVICE));
        DeviceInfoUtil.getInstance().wakeDevice(deviceId, new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object object) {
                mProgressDialog.dismissDialog();
                if (1 == code) {
                    hasWakeDevice = true;
                    startTimeLine(deviceId);
                    initTimeLine();
                }
            }
        });
    }

    /**
     * 拉取默认显示
     */
    private void initDataView() {
        // Checks sleep state again before building the timeline, so a device that fell asleep
        // after the card query is woken first.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
            startWake();
        } else {
            hasWakeDevice = true;
            startTimeLine(deviceId);
            initTimeLine();
        }
    }

    /**
     * The only writer of defaultIndex, so the title and the cloud/card mode cannot drift apart.
     */
    private void setDevcieTitle(boolean isCloud) {
        defaultIndex = isCloud ? 0 : 1;
        tvTitleLand.setText(safeGetString(isCloud ? R.string.CLOUD_VIDEO_NEW : R.string.CARD_VIDEO));
    }

    /**
     * Repeats the card checks of initFragmentData for a switch back to card mode, but shows no
     * loading dialog and has no landscape variant. Selecting card mode while already in it returns
     * at once.
     */
    public void clickSdcard() {
        if (defaultIndex == 1) {
            return;
        }
        setDevcieTitle(false);

        // 选择硬盘卡的时候 隐藏无云服务界面。
        noOpenCloud.setVisibility(View.GONE);

        if (deviceType == DeviceStatusEnum.OFFLINE.intValue()) {
            viewOffline.setVisibility(View.VISIBLE);
            return;
        }

        // 先获取此设备是否加过硬盘卡
        if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)) {
            showNoScard();

        } else {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(getActivity(), deviceId)) {
                startWake();
            } else {
                DeviceInfoUtil.getInstance().getTFCardInfo(device.getDeviceId(), (code, msg, result) -> {
                    if (code == 1) {
                        int status = Integer.parseInt(String.valueOf(result).split(":")[0]);
                        if (status == 0) {
                            //硬盘卡错误.
                            errorSdcard();
                        } else {
                            // Same ending as initDataView without its second sleep check, because
                            // the sleep state was checked just above.
                            hasWakeDevice = true;
                            startTimeLine(deviceId);
                            initTimeLine();
                        }
                    } else {
                        //请求失败.
                        showNoScard();
                    }
                });
            }
        }
    }

    /**
     * Reuses the offline view as the card-error screen and adds the format button that the no-card
     * screen hides.
     */
    private void errorSdcard() {
        viewOffline.setVisibility(View.VISIBLE);
        // 出现硬盘卡错误的时候 需要添加格式化按钮
        tvFromatSdcard.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(safeGetString(R.string.SDCARD_ERROR_NO_USE));
        tvErrorContent.setText(safeGetString(R.string.MSG_NO_SDCARD));
    }

    /**
     * Hides the format button, because a missing card cannot be formatted, and swaps the icon to
     * the abnormal-card drawable.
     */
    private void showNoScard() {
        viewOffline.setVisibility(View.VISIBLE);

        tvFromatSdcard.setVisibility(View.GONE);
        tvErrorContent.setText(safeGetString(R.string.MSG_NO_SDCARD));
        tvErrorMsg.setCompoundDrawablesWithIntrinsicBounds(null, safeGetDrawable(R.drawable.replay_icon_sdabnormal_nw), null, null);
        tvErrorMsg.setText(safeGetString(R.string.NOT_FIND_SDCARD));
    }

    /**
     * Set once the device is known to be reachable, either after waking, on a good card, or when
     * the ViewModel reports the storage setup is done; initTimeLine waits for it.
     */
    private boolean hasWakeDevice = false;

    /**
     * Set when the base class lazy load runs; initTimeLine also waits for it so the timeline is
     * not started before the fragment's data load.
     */
    private boolean lazyInit;

    @Override
    public void lazyLoadData() {
        // lazyInit must be set before initFragmentData, because its callbacks may reach
        // initTimeLine, which checks the flag.
        lazyInit = true;
        initFragmentData();
    }

    @OnClick(com.hk.hiseex.R.id.tv_fromat_sdcard)
    public void formatSdcard() {
        // Uses the net field of the cached Device, not deviceType, to refuse formatting when
        // offline.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            //设备离线,不能格式化硬盘卡！
            ToastUtil.showToast(getActivity(), safeGetString(R.string.DEVICE_OFFLINE));
            return;
        }

        String cancel = safeGetString(R.string.CANCEL);
        String msg = safeGetString(R.string.FORMAT_DATA);
        showDialog(cancel, msg, R.string.Clear_SDCARD_tips);
    }

    private NotifyDialog dialog;

    /**
     * One NotifyDialog is reused across calls, and a second call while it is showing does nothing.
     * Only the confirm action leads to showLoadView and the actual format.
     */
    private void showDialog(String cancel, String msg, int ok) {
        if (dialog == null) {
            dialog = new NotifyDialog(getActivity());
        }
        if (dialog.isShowing()) {
            return;
        }

        dialog.setButtonText(cancel, msg);
        dialog.setNegRedTheme(0, safeGetColor(R.color.mycount_not_set));
        dialog.show(ok, v -> dialog.dismiss(), v -> {
            dialog.dismiss();
            showLoadView();
        });
        dialog.show();
    }

    /**
     * 显示格式化硬盘卡到进度条界面
     */
    private void showLoadView() {
        //初始化dialog
        customLoadDialog = new CustomLoadDialog(getActivity(), safeGetString(R.string.FORMAT_DATA_TIP),
                safeGetString(R.string.WELL_OK), v -> {
            mProgressDialog.showDialog(safeGetString(R.string.LOADING));
        }, safeGetString(R.string.FORMAT_DATA_NOW), getActivity());

        // On success with the progress dialog still showing, the success state is held for 3 s,
        // then the card view reloads.
        DeviceInfoUtil.getInstance().formatTFCard(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object result) {
                //取消60s倒计时..
                handler.removeMessages(277);
                if (code == 1) {
                    if (customLoadDialog != null) {
                        // If the progress dialog was already closed, for example by the timeout, a
                        // late success shows nothing and does not reload the view.
                        if (customLoadDialog.isShowing()) {
                            //成功100%.
                            tvFromatSdcard.postDelayed(() -> {
                                customLoadDialog.suc();
                                customLoadDialog.dismiss();
                                // Clearing the field lets the timeout handler's null check skip a
                                // dialog that no longer exists. The reload below runs the full
                                // device and card check again on the newly formatted card.
                                customLoadDialog = null;
                                //成功做的事...
                                getActivity()
                                        .runOnUiThread(() -> {
                                            viewOffline.setVisibility(View.GONE);
                                            initFragmentData();
                                        });
                                ToastUtil.showToast(getActivity(), safeGetString(R.string.FORMAT_DATA_SUC));
                            }, 3000);
                        }
                    }
                } else {
                    //失败弹框.
                    customLoadDialog.dismiss();
                    ToastUtil.showToast(getActivity(), safeGetString(R.string.SDCARD_ERROR_FAIL));
                }
            }
        });

        //启动60s倒计时..
        handler.sendEmptyMessageDelayed(277, 60 * 1000);
    }


    public void setTitle(String title) {
        tvTitleLand.setText(title);
    }

    /**
     * Card mode on an offline device leaves the current view in place. Otherwise any old view is
     * stopped and destroyed before a new one is added, so only one stream stays open. Gun-ball
     * devices get screen mode 3 and the dual-camera flag; other devices get mode 0.
     */
    public void startTimeLine(String deviceId) {
        if (deviceType == DeviceStatusEnum.OFFLINE.intValue() && defaultIndex == 1) {
            return;
        }
        flContent.removeAllViews();
        if (this.htlvContent != null) {
            this.htlvContent.stopStream();
            this.htlvContent.destroy();
            this.htlvContent = null;

        }
        this.htlvContent = new HankTimeLineView(getActivity(), deviceId);
        flContent.addView(this.htlvContent);

        this.htlvContent.showNavigationBar(false);
        this.htlvContent.showFaceImage(true);
        this.htlvContent.setSpeedPlayVisible(false);
        this.htlvContent.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 3 : 0);
        this.htlvContent.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));

        // The download control is hidden or shown by isHideBuzzer only when the fragment was not
        // opened in local mode.
        if (!isLocal) {
            this.htlvContent.hideDownLoad(DeviceInfoUtil.getInstance().isHideBuzzer(deviceId));
        }
        // Lets the SDK report each MP4 it writes, so the paths land in imgStrs for the success
        // screen.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener);
        this.htlvContent.setDownloadVideoCallback(new NewHMTimeLineView.DownloadVideoCallback() {
            @Override
            public void onDownloadByTime(List<EventBean> eventBeans) {
                // Events come in chronological order from the view. Cloud events are grouped by
                // day and fetched as M3U8 playlists. Card events are fetched one after another by
                // startTask, after the totals are reset and old files deleted.
                Map<String, String> m3U8Date = htlvContent.getM3U8Date();
                htlvContent.getSecondM3U8Date();
                Log.e("info", "===================start " + eventBeans);
                if (defaultIndex == 0) {//云录
                    parseEventBean(eventBeans, m3U8Date);
                } else {
                    allTime = 0;
                    sizeData = 0;
                    for (EventBean eventBean : eventBeans) {
                        // Total length in ms across all events, the denominator of the progress
                        // bar; for example events of 10 s and 20 s give 30000.
                        allTime += eventBean.duration() * 1000;
                    }
                    if (imgStrs != null) {
                        for (String strings : imgStrs) {
                            FileUtil.deleteFile(strings);
                        }
                        imgStrs.clear();
                    }
                    startTask(eventBeans);
                }
            }

            @Override
            public void onDownloadByRange(String startTime, String endTime) {
                if (imgStrs != null) {
                    for (String strings : imgStrs) {
                        FileUtil.deleteFile(strings);
                    }
                    imgStrs.clear();
                }
                String videoPath = getVideoPath();
                int isRetryTime = 0;
                Log.e("info", "=================" + startTime + " " + endTime);
                // The day keys of both ends are looked up in the day-to-key map, with four cases.
                // The same day uses one signed playlist. Only the start day or only the end day
                // present uses that day's playlist and host. Both days present uses a two-host
                // M3U8Helper. With neither day present no download starts.
                if (defaultIndex == 0) {//云录

                    Map<String, String> m3U8Date = htlvContent.getM3U8Date();

                    if (m3U8Date != null) {
                        String startFormatData = m3U8DataHelper.getFormatData(startTime);
                        String endFormatData = m3U8DataHelper.getFormatData(endTime);
                        // For example, a range from 10:00 to 10:05 on one day maps both ends to
                        // the same key, so one signed playlist covers it.
                        if (startFormatData.equals(endFormatData)) {
                            if (m3U8Date.containsKey(startFormatData)) {
                                /**
                                 * 当前日期文件的key值
                                 */
                                String key = m3U8Date.get(startFormatData);
                                String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                                LogExtKt.loge("临时签名的数据已生成", "demo_LOG");

                                //开始进行下载.
                                M3u8Download.getM3u8Content(getHost(startFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int total, int progress, String outPath) {
                                        Log.e("info", "=================progress  " + total + " " + progress);
                                        // The first channel reports with isSecondChan false, so on
                                        // completion startDownNew goes on to download the second
                                        // channel over the same range.
                                        startDownNew(progress, total, false, outPath, false, startTime, endTime);
                                    }

                                });
                            }
                        } else {
                            if (m3U8Date.containsKey(startFormatData) && !m3U8Date.containsKey(endFormatData)) {
                                String key = m3U8Date.get(startFormatData);
                                String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                                M3u8Download.getM3u8Content(getHost(startFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                    @Override
                                    public void callBack(int total, int progress, String outPath) {
                                        Log.e("info", "=================progress  " + total + " " + progress);
                                        startDownNew(progress, total, false, outPath, false, startTime, endTime);
                                    }

                                });
                            } else {
                                if (m3U8Date.containsKey(endFormatData) && !m3U8Date.containsKey(startFormatData)) {
                                    String key = m3U8Date.get(endFormatData);
                                    String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                                    M3u8Download.getM3u8Content(getHost(endFormatData), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                                        @Override
                                        public void callBack(int total, int progress, String outPath) {
                                            Log.e("info", "=================progress  " + total + " " + progress);
                                            startDownNew(progress, total, false, outPath, false, startTime, endTime);
                                        }

                                    });
                                } else {
                                    // A range crossing midnight with both days indexed needs two
                                    // playlists, so the helper is given one host per day and
                                    // starts from the first day's signed key.
                                    if (m3U8Date.containsKey(endFormatData) && m3U8Date.containsKey(startFormatData)) {
                                        String startKey = m3U8Date.get(startFormatData);
                                        String endKey = m3U8Date.get(endFormatData);

                                        startKey = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), startKey, PreferenceUtil.getExpireation());
                                        endKey = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), endKey, PreferenceUtil.getExpireation());

                                        m3U8Helper = new M3U8Helper(getActivity());
                                        m3U8Helper.setHost(getHost(startFormatData));
                                        m3U8Helper.setTwoHost(getHost(endFormatData));
                                        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                            @Override
                                            public void callBack(int total, int progress, String outPath) {
                                                startDownNew(progress, total, false, outPath, false, startTime, endTime);
                                            }

                                        });

                                        m3U8Helper.setUrl(startKey, endKey, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT));
                                        m3U8Helper.downloadM3U8(startKey, isRetryTime);
                                    }
                                }
                            }
                        }
                    }

                } else {

                    // Card mode asks the device directly for the whole range. The channel argument
                    // is 65535 for gun-ball devices and 0 otherwise. Only non-gun-ball downloads
                    // pass canDel true, so only they are merged into one file on completion.
                    mITask = ZJViewerSdk.getInstance()
                            .newRecordInstance(deviceId)
                            .downloadLocalRecord(startTime, endTime, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(int index, int total) {
                            ZJLog.d("info", "==========onDownloadProgress " + index + " " + total + videoPath);
                            startDown(index, total, !DeviceInfoUtil.getInstance().isGunBallDevice(deviceId));
                        }

                        @Override
                        public void onError(int code) {
                            // Errors are only logged, so the loading overlay stays until the user
                            // closes it.
                            ZJLog.d("info", "==========onError" + code);
                        }
                    });

                }
            }

            @Override
            public void onPurchaseCloud(String deviceId) {
            }

            @Override
            public void onRequestStoragePermiss() {
                //要求打开读写权限...
                if (checkStoragePermission()) {
                    htlvContent.setCanDownload();
                } else {

                    if (Build.VERSION.SDK_INT >= 23) {
                        requestStoragePermission(257);
                    } else {
                        //去设置..
                        ToastUtil.showToast(getActivity(), safeGetString(R.string.OPEN_SETTING));
                    }
                }
            }
        });


        // Any touch in landscape shows the title and restarts its 3 s hide timer. Returning false
        // leaves the touch unconsumed, so normal touch handling of the view still runs.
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
        if (defautOritation == 2) {
            this.htlvContent.setHmMediaRenderViewChange();
        }
    }

    /**
     * Groups events by the day key of their creation time; for example two events on one day and
     * one on the next give two entries of two and one. The helper is reused if one exists and is
     * given the device, the day-to-key map and the groups. It reports through the four-argument
     * startDownNew, which ends the download with no second-channel step.
     */
    private void parseEventBean(List<EventBean> eventBeans, Map<String, String> map) {
        /**
         * 按照日期key值来分离事件
         */
        Map<String, List<EventBean>> mapKey = new HashMap<>();
        for (EventBean eventBean : eventBeans) {
            String key = m3U8DataHelper.getFormatData(eventBean.getCreateTime());

            if (mapKey.containsKey(key)) {
                /**
                 * 当前key值已经添加过。
                 */
                List<EventBean> list = mapKey.get(key);
                list.add(eventBean);

                mapKey.put(key, list);
            } else {
                List<EventBean> list = new ArrayList<>();
                list.add(eventBean);
                mapKey.put(key, list);
            }
        }

        if (m3U8Helper == null) {
            m3U8Helper = new M3U8Helper(getActivity());
        }

        m3U8Helper.setDeviceId(deviceId);
        m3U8Helper.setMapDate(map);
        m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
            @Override
            public void callBack(int total, int progress, String outPath) {
                startDownNew(progress, total, false, outPath);
            }

        });
        m3U8Helper.setMap(mapKey);
        m3U8Helper.start();
    }

    /**
     * Fills the download host template with the device license, the first eight characters of the
     * day key and the whole key; a key shorter than eight characters makes substring throw.
     */
    private String getHost(String date) {
        return String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), date.substring(0, 8), date);
    }

    /**
     * Same as getHost with a channel part added; the second-channel download passes "01".
     */
    private String getNewHost(String date, String channel) {
        return String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_NEW_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), channel, date.substring(0, 8), date);
    }

    /**
     * Runs on the UI thread whatever thread the download callback uses, because it touches views.
     * Progress is integer percent: 45 of 120 gives 4500 / 120 = 37. A total of 0 is ignored so the
     * division cannot fail.
     */
    private void startDownNew(int index, int total, boolean canDel, String outPath) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (total == 0) {
                    return;
                }
                htlvContent.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                cpvLoading.setProp(index * 100 / total);
                setTitle(safeGetString(R.string.MSG_VIDEO_DOWN));

                if (index >= total) {
                    Log.e("info", "==========setViewList " + outPath);

                    // At completion it waits 800 ms, keeps only the final output path in imgStrs,
                    // opens the success screen, then after 500 ms more resumes the stream and
                    // hides the overlay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imgStrs != null) {
                                imgStrs.clear();
                                imgStrs.add(outPath);
                            }

                            htlvContent.cancelDownload();
                            setTitle(safeGetString(R.string.CARD_VIDEO));
                            startActivity(new Intent(getActivity(), DownLoaingSucActivity.class)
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
     * Same progress display as the four-argument form, but completion depends on isSecondChan.
     * False means the first channel has finished, and the second channel is started with the same
     * range. True means both are done, and the success screen opens. The second channel passes
     * empty times, since they are not used once it finishes.
     */
    private void startDownNew(int index, int total, boolean canDel, String outPath, boolean isSecondChan, String startTime, String endTime) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (total == 0) {
                    return;
                }
                htlvContent.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                cpvLoading.setProp(index * 100 / total);
                setTitle(safeGetString(R.string.MSG_VIDEO_DOWN));

                if (index >= total) {
                    Log.e("info", "==========setViewList " + outPath);

                    if (isSecondChan) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (imgStrs != null) {
                                    imgStrs.clear();
                                    imgStrs.add(outPath);
                                }

                                htlvContent.cancelDownload();
                                setTitle(safeGetString(R.string.CARD_VIDEO));
                                startActivity(new Intent(getActivity(), DownLoaingSucActivity.class)
                                        .putStringArrayListExtra(Constant.PIC_STR, imgStrs)
                                        .putExtra(Constant.VIDEO_TYPE, defaultIndex));
                                handler.postDelayed(() -> {
                                    htlvContent.continueStream();
                                    htlvContent.setVisibility(View.VISIBLE);
                                    rlLoading.setVisibility(View.GONE);
                                }, 500);
                            }
                        }, 800);

                    } else {
                        LogExtKt.loge("马上进行第二路的视频下载： ", "demo_LOG");

                        downLoadVideo(startTime, endTime);
                    }
                }
            }
        });
    }

    /**
     * Uses the same four-case day branching as the first-channel range download, but with the
     * second channel's day-to-key map and hosts built with channel "01". If the map is null or
     * neither day is indexed, nothing is downloaded.
     */
    private void downLoadVideo(String startTime, String endTime) {
        Map<String, String> secondMap = htlvContent.getSecondM3U8Date();

        LogExtKt.loge("开始第二路视频下载： ", "demo_LOG");

        if (secondMap != null) {
            String startFormatData = m3U8DataHelper.getFormatData(startTime);
            String endFormatData = m3U8DataHelper.getFormatData(endTime);
            if (startFormatData.equals(endFormatData)) {
                if (secondMap.containsKey(startFormatData)) {
                    /**
                     * 当前日期文件的key值
                     */
                    String key = secondMap.get(startFormatData);
                    // Called on the class here, while the other branches call the same method
                    // through getInstance().
                    String signer = OssHelper.getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                    LogExtKt.loge("临时签名的数据已生成", "demo_LOG");

                    //开始进行下载.
                    M3u8Download.getM3u8Content(getNewHost(startFormatData, "01"), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                        @Override
                        public void callBack(int total, int progress, String outPath) {
                            Log.e("info", "=================progress  " + total + " " + progress);
                            startDownNew(progress, total, false, outPath, true, "", "");
                        }

                    });
                }
            } else {
                if (secondMap.containsKey(startFormatData) && !secondMap.containsKey(endFormatData)) {
                    String key = secondMap.get(startFormatData);
                    String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                    M3u8Download.getM3u8Content(getNewHost(startFormatData, "01"), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                        @Override
                        public void callBack(int total, int progress, String outPath) {
                            Log.e("info", "=================progress  " + total + " " + progress);
                            startDownNew(progress, total, false, outPath, true, "", "");
                        }

                    });
                } else {
                    if (secondMap.containsKey(endFormatData) && !secondMap.containsKey(startFormatData)) {
                        String key = secondMap.get(endFormatData);
                        String signer = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), key, PreferenceUtil.getExpireation());

                        M3u8Download.getM3u8Content(getNewHost(endFormatData, "01"), signer, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT), new M3u8Download.CallBackProgress() {
                            @Override
                            public void callBack(int total, int progress, String outPath) {
                                Log.e("info", "=================progress  " + total + " " + progress);
                                startDownNew(progress, total, false, outPath, true, "", "");
                            }

                        });
                    } else {
                        if (secondMap.containsKey(endFormatData) && secondMap.containsKey(startFormatData)) {
                            String startKey = secondMap.get(startFormatData);
                            String endKey = secondMap.get(endFormatData);

                            startKey = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), startKey, PreferenceUtil.getExpireation());
                            endKey = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), endKey, PreferenceUtil.getExpireation());

                            m3U8Helper = new M3U8Helper(getActivity());
                            m3U8Helper.setHost(getNewHost(startFormatData, "01"));
                            m3U8Helper.setTwoHost(getNewHost(endFormatData, "01"));
                            m3U8Helper.setCallBack(new M3u8Download.CallBackProgress() {
                                @Override
                                public void callBack(int total, int progress, String outPath) {
                                    startDownNew(progress, total, false, outPath, true, "", "");
                                }

                            });

                            m3U8Helper.setUrl(startKey, endKey, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT));
                            m3U8Helper.downloadM3U8(startKey, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sum of all event durations in ms for the current card download; set in onDownloadByTime.
     */
    private int allTime = 0;

    /**
     * Index of the next event startTask will fetch, which is also the count of events already done
     * or skipped.
     */
    int sizeData = 0;

    /**
     * Adds the durations in ms of the first sizeData events, capped at the list length; with
     * sizeData 2 and three 30 s events it returns 60000.
     */
    private int finishedTime(List<EventBean> list) {
        int time = 0;
        for (int i = 0; i < sizeData && i < list.size(); i++) {
            time += list.get(i).duration() * 1000;
        }
        return time;
    }

    private void startTask(List<EventBean> list) {
        // sizeData is the position of the next event to download, and each completed event calls
        // startTask again for the next one. It is reset in onStart and for each new download.
        if (sizeData >= list.size()) {
            return;
        }
        EventBean eventBean = list.get(sizeData);
        String videoPath = getVideoPath();

        // The clip end is creation time plus duration in ms; for example a 30 s event created at
        // 12:00:00 ends at 12:00:30.
        long stampTime = DateUtil.dateToStamp(eventBean.getCreateTime());

        String endTime = DateUtil.stampToDate(stampTime + (eventBean.duration() * 1000L));

        // The cloud branch uses the SDK's cloud record download with the same sequential stepping
        // as the card branch below.
        if (defaultIndex == 0) {//云录
            mITask = ZJViewerSdk.getInstance()
                    .newRecordInstance(deviceId)
                    .downloadCloudRecord(list.get(sizeData).getCreateTime(), endTime, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                @Override
                public void onError(int i) {
                    // A failed event is skipped and the chain continues, so one error does not
                    // stop the rest of the list.
                    sizeData++;
                    startTask(list);
                }

                @Override
                public void onDownloadProgress(int index, int total) {

                    // Overall progress across the event list is the summed durations of the
                    // finished events in ms, plus the current index, measured against allTime.
                    // For example, with three 30 s events, the third at index 5000 gives
                    // 2 * 30000 + 5000 = 65000 of 90000.
                    startDown(finishedTime(list) + index, allTime, false);

                    // Completion is detected by index equal to total; only then does the chain
                    // move to the next event.
                    if (index == total) {
                        sizeData++;
                        startTask(list);
                    }
                }
            });
        } else {
            mITask = ZJViewerSdk.getInstance()
                    .newRecordInstance(deviceId)
                    .downloadLocalRecord(eventBean.getCreateTime(), endTime, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId) ? 65535 : 0, videoPath, new IDownloadProgressCallback() {
                        @Override
                        public void onError(int i) {
                            sizeData++;
                            startTask(list);
                        }

                        @Override
                        public void onDownloadProgress(int index, int total) {
                            ZJLog.d("info", "==========newRecordInstance " + index + " " + total + " " + allTime);
                            // Uses the same overall progress sum as the cloud branch. When the
                            // last event reaches its total, the sum equals allTime, so startDown
                            // treats the whole download as complete.
                            startDown(finishedTime(list) + index, allTime, false);

                            if (index == total) {
                                sizeData++;
                                startTask(list);
                            }
                        }
                    });
        }

    }


    /**
     * Chooses the cloud or card download folder from defaultIndex.
     */
    private String getVideoPath() {
        return defaultIndex == 0 ? PathGetter.getHiseexCloudVideo(getActivity()) : PathGetter.getHiseexScardVideo(getActivity());
    }

    /**
     * 开始下载
     */
    private void startDown(int index, int total, boolean canDel) {
        if (total == 0) {
            return;
        }
        htlvContent.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        cpvLoading.setProp(index * 100 / total);

        setTitle(safeGetString(R.string.MSG_VIDEO_DOWN));

        if (index >= total) {
            htlvContent.cancelDownload();
            if (canDel) {
                mergeFilePath();
            }
            setTitle(safeGetString(R.string.CARD_VIDEO));

            startActivity(new Intent(getActivity(), DownLoaingSucActivity.class)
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
     * Merges every file in imgStrs into one new file. When mergeMediaFile returns 0, the source
     * files are deleted and imgStrs ends up holding only the merged path. On any other result
     * imgStrs and the source files are left as they were.
     */
    private void mergeFilePath() {
        List<MediaFileBean> listPath = new ArrayList<>();
        for (String string : imgStrs) {
            MediaFileBean mediaFileBean = new MediaFileBean();
            mediaFileBean.setFilePath(string);

            listPath.add(mediaFileBean);
        }
        MediaFileBean inputFile = new MediaFileBean();
        inputFile.setFilePath(getVideoMergePath());

        if (FileTools.Companion.mergeMediaFile(listPath, inputFile) == 0) {
            for (Iterator<String> ite = imgStrs.iterator(); ite.hasNext(); ) {
                FileUtil.deleteFile(ite.next());
                ite.remove();
            }
            imgStrs.add(inputFile.getFilePath());
        }
    }

    /**
     * Adds the current time in ms to the name, so each merge writes a new file.
     */
    private String getVideoMergePath() {
        return defaultIndex == 0 ? PathGetter.getHiseexCloudVideo(getActivity(),String.valueOf(System.currentTimeMillis())) : PathGetter.getHiseexScardVideo(getActivity(),String.valueOf(System.currentTimeMillis()));
    }


    /**
     * Delegates to the view; index is the mode chosen in initTimeLine (1003 or 1002).
     */
    public void startTimeLine(HankTimeLineView hankTimeLineView, String deviceId, String startTime, int index) {
        hankTimeLineView.startTimeLine(deviceId, startTime, index);
    }

    /**
     * Uses the first MOTION entry in the device's IoT list only: human filtering follows whether
     * its prop has a human field, and face filtering follows the AI info. Without a MOTION entry
     * the view is left unchanged.
     */
    private void enableFilterEvent(HHTimeLineView hiseexTimeLineView, String deviceId) {
        List<InnerIoTBean> ioTList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean innerIoTBean : ioTList) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.deSerialize(innerIoTBean.getProp(), MotionProp.class);
                hiseexTimeLineView.enableFilterEvent(true, motionProp.getHuman() != null, ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo().isSupportAIFace());
                return;
            }
        }
    }

    /**
     * The SDK download currently running, replaced by each new card or cloud record download;
     * destory cancels it.
     */
    private ITask mITask;

    /**
     * Adds each reported path to imgStrs whatever the channel; registered in startTimeLine and
     * removed in onDestroy.
     */
    IRecordMP4Listener recordMP4Listener = (channel, path) -> imgStrs.add(path);

    /**
     * Cancels only the SDK task in mITask; M3U8 downloads are not held in it.
     */
    public void destory() {
        if (mITask != null) {
            mITask.cancelRequest();
        }
    }

    private boolean isLocal;
    private ProgressDialogUtil mProgressDialog;

    /**
     * Starts each visible period with an empty file list and the event index at 0, so a download
     * chain left from before does not resume at a later event.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (imgStrs != null) {
            imgStrs.clear();
        }
        sizeData = 0;
    }

    private boolean fragmentResume;
    
    private int height, width;

    @Override
    public void onResume() {
        super.onResume();
        // Read by onConfigurationChanged so the back callback and the shared title LiveData change
        // only while this fragment is in the foreground.
        fragmentResume = true;
        if (htlvContent != null) {
            htlvContent.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentResume = false;

        if (htlvContent != null) {
            htlvContent.pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destory();
        // Drops pending title hides, format timeouts and posted completion runnables, so none of
        // them runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);

        if (htlvContent != null) {

            // The timeline's stream is left running when the current activity is
            // HiseexPlayerVideoActivity or when no current activity is known; otherwise it is
            // muted, stopped and destroyed.
            if (AppManager.getAppManager().currentActivity() != null
                    && !(AppManager.getAppManager().currentActivity() instanceof HiseexPlayerVideoActivity)) {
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

    /**
     * Cancels the timeline's download mode and the SDK task and brings the timeline back. It does
     * not delete files already written.
     */
    @OnClick(R.id.land_cancle)
    public void closeLoading() {
        htlvContent.cancelDownload();
        rlLoading.setVisibility(View.GONE);
        htlvContent.setVisibility(View.VISIBLE);
        setTitle(safeGetString(R.string.CARD_VIDEO));
        destory();
    }

    /**
     * Reached only while the callback is enabled, which is landscape while resumed. An open
     * loading overlay is closed first. Otherwise landscape turns to portrait and disables the
     * callback so the next back press goes to the activity; in any other orientation the activity
     * finishes.
     */
    private void onBackPressed() {
        if(rlLoading.isShown()){
            closeLoading();
        }else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (backPressCallBack != null) {
                    backPressCallBack.setEnabled(false);
                }
            } else {
                getActivity().finish();
            }
        }
    }

    private OnBackPressedCallback backPressCallBack;

    /**
     * Started in landscape (defautOritation 2), there is no portrait view to return to, so the
     * activity finishes. Otherwise the scale mode is reset to aspect fill and the screen turns to
     * portrait.
     */
    @OnClick(R.id.land_back_plb)
    public void landBack() {
        if (defautOritation == 2) {
            getActivity().finish();
        } else {
            htlvContent.setBaseOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so landscape-only steps stay off
     * until the first configuration change arrives.
     */
    private int orientation;

    /**
     * Called when the host takes the configuration change without being recreated. The title
     * visibility follows the new orientation, and hideLandTitle sees the new value because
     * orientation is updated first.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        setLandTitle(isLandscape);

        orientation = newConfig.orientation;
        hideLandTitle();

        setScreenSize();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            if (fragmentResume) {

                backPressCallBack.setEnabled(true);
                // Tells observers of the shared ViewModel to hide their title line in landscape
                // and show it again in portrait.
                mPlayerViewModel.getHideTitleLineLiveData().setValue(true);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (fragmentResume) {
                backPressCallBack.setEnabled(false);
                mPlayerViewModel.getHideTitleLineLiveData().setValue(false);
            }
        }
    }

    private void setScreenSize() {
        height = ScreenUtils.getScreenWidthN(getActivity());
        width = ScreenUtils.getScreenWidthN(getActivity());
    }

    /**
     * Removing the pending message first restarts the 3 s window; touches at 0 s and 2 s hide the
     * title at 5 s, not 3 s. In portrait nothing is scheduled.
     */
    private void hideLandTitle() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(295);
            handler.sendEmptyMessageDelayed(295, 3000);
        }
    }

    private void setLandTitle(boolean show) {
        viewTitleLand.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // 打开云服务
    @OnClick({R.id.btn_hs_open_board, R.id.tv_empty_content})
    public void openCloud() {
        // Both the open button and the empty-content text lead here, with the Device passed to the
        // web page screen.
        String cloudUrl = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
        startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra("web_url", cloudUrl)
                .putExtra("page_title", safeGetString(R.string.CLOUD_SERVICE_OLD))
                .putExtra("CIDINFO", device));
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE.
     */
    public boolean checkStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 23 permissions are granted at install time, so nothing is requested.
     */
    public void requestStoragePermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Only code 257, the download request, is handled. One permission is requested, so one result
     * is expected, and 0 is PackageManager.PERMISSION_GRANTED. A denial or an unexpected result
     * count shows the open-settings toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 257) {
            if (grantResults != null && 1 == grantResults.length) {
                if (grantResults[0] == 0) {
                    if (htlvContent != null) {
                        htlvContent.setCanDownload();
                    }
                } else {
                    ToastUtil.showToast(getActivity(), safeGetString(R.string.OPEN_SETTING));
                }
            } else {
                ToastUtil.showToast(getActivity(), safeGetString(R.string.OPEN_SETTING));
            }
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void createObserver() {
        // mPlayerViewModel is set in onCreate, so this is skipped only if the observer is created
        // before that.
        if (mPlayerViewModel != null) {
            mPlayerViewModel.getMInitOssResultLiveData().observe(this, result -> {
                // A null or false result is ignored; true marks the device ready and tries the
                // one-time timeline start.
                if (result != null && result) {
                    hasWakeDevice = true;
                    initTimeLine();
                }
            });
        }
    }

    private boolean hasInit = false;

    /**
     * All three flags must hold. hasInit makes the start happen once per fragment instance, so
     * later calls, even after startTimeLine builds a new view, return without starting it.
     */
    private void initTimeLine() {
        if (hasWakeDevice && lazyInit && !hasInit) {
            hasInit = true;
            // 1003 云录, 1002 卡录
            startTimeLine(htlvContent, deviceId, createTime, defaultIndex == 0 ? 1003 : 1002);
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The layout is inflated in onCreateView, not through this value.
     */
    @Override
    public int layoutId() {
        return 0;
    }
}
