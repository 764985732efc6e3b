/*
 * Shows the account's device list in a RecyclerView with pull-to-refresh, and keeps it current
 * from server messages. A list request goes out through MyApp.wsRequest on create, resume, pull,
 * reconnect and a local broadcast. The enabled scene's devices come back through
 * onEnabledSceneChanged, which refills singleHomeAdapter and the empty-state views.
 * handleMsgpackMsg and handlePush patch fields of adapter items matched by cid and then notify the
 * adapter, while session callbacks turn pull-to-refresh on and off. The host must be MyVideos, and
 * setRelateFragment must supply the AccountFragment before the view is created, because scene,
 * alias, unbind and config handling delegate to it.
 */
package com.talririo.smartcall.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.SmartCall;
import com.talririo.smartcall.activity.add.HiseexCameraSeries;
import com.talririo.smartcall.activity.dialog.GridSettingDialog;
import com.talririo.smartcall.activity.doorbell.DoorBellActivity;
import com.talririo.smartcall.activity.doorbell.HistoryPower;
import com.talririo.smartcall.activity.doorbell.detail.DoorBellDetailActivity;
import com.talririo.smartcall.activity.efamily.CaptureActivity;
import com.talririo.smartcall.activity.efamily.EFamilySettingActivity;
import com.talririo.smartcall.activity.efamily.magnetic.MagneticActivity;
import com.talririo.smartcall.activity.efamily.main.EfamilyMainActivity;
import com.talririo.smartcall.activity.video.HiseexPlayerVideoActivity;
import com.talririo.smartcall.activity.video.TOCOPlayerVideoActivity;
import com.talririo.smartcall.activity.video.addDevice.ChooesConnectTypeActivity;
import com.talririo.smartcall.activity.video.setting.DeviceSettingActivity;
import com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity;
import com.talririo.smartcall.adapter.HomeVisitorHelper;
import com.talririo.smartcall.adapter.SingleHomeAdapter;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.engine.SdkInitializerProvider;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgClientPushSimpleNotice;
import com.talririo.smartcall.entity.msg.MsgClientReportSim;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncCidOnline;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.MsgSyncUrl;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientSceneCidListReq;
import com.talririo.smartcall.entity.msg.req.MsgCidlistReq;
import com.talririo.smartcall.entity.msg.req.MsgDeleteSceneReq;
import com.talririo.smartcall.entity.msg.req.MsgGetAccountinfoReq;
import com.talririo.smartcall.entity.msg.rsp.LoginRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgRelayMaskInfoRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgSetCidAliasRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgUnbindCidRsp;
import com.talririo.smartcall.utils.AppConnector;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.HandlerThreadUtils;
import com.talririo.smartcall.utils.MtaManager;
import com.talririo.smartcall.utils.MyImageLoader;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.talririo.smartcall.utils.OEMConf;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.utils.UpdateManager;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.talririo.smartcall.widget.RefreshListView;
import com.talririo.smartcall.worker.UploadLogWorker;
import com.hk.hiseex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 设备列表界面更新
 */

public class HomeFragment extends Fragment implements View.OnClickListener, RefreshListView.OnRefreshListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,DevicePropsManager.DevicePropObserver,
    OnLoadMoreListener, AppConnector.SessionChangedListener, OnRefreshListener{
    /**
     * Tag passed to MtaManager.trackCustomEvent when the settings entry of the long-press menu is
     * chosen.
     */
    private static final String MTATAG = "MainActivity";
    /**
     * Host activity, cast in onCreate; row callbacks and result handling call its msgClick,
     * ossClick and setBarPaddingHeight, so any other host fails at that cast with a
     * ClassCastException.
     */
    MyVideos activity;


    /**
     * Current list layout, true for one column and false for the two-column grid; it is saved
     * under "show_linear_tabs" and restored in initView.
     */
    private boolean isLinearLayout = true;
    /**
     * Set by the first forced-logout message (msgId 1009), so later ones bring no second dialog.
     */
    private boolean isLogout = false;
    public static final int DEFAULT_NULL_PIC_INDEX = -1;
    public static final int DEFAULT_PIC_INDEX = 1;
    public static final int DEFAULT_MIN_PIC_INDEX = 1;
    public static final int DEFAULT_MAX_PIC_INDEX = 10;
    /**
     * Request code for the player screen; a RESULT_OK reply whose "goto_oss" extra is true
     * forwards to activity.ossClick.
     */
    public static final int RESULT_TO_OSS = 8;

    /**
     * Message codes for mHandler; it acts on HANDLER_HTTP_GET_LIST, HANDLER_TO_SAVE_SCENE_COVER
     * and HANDLER_CLICK_BACK.
     */
    public static final int HANDLER_MSG_TOAST_GONE = 1;
    public static final int HANDLER_TO_SAVE_SCENE_COVER = 2;
    public static final int HANDLER_TO_SET_THEME = 3;
    public static final int HANDLER_HTTP_GET_LIST = 4;
    public static final int HANDLER_CLICK_BACK = 5;

    public static final int HANDLER_TO_SET_DEVICE = 7;
    public static final int RESULT_TO_SET_COVER = 1;
    public static final int RESULT_TO_ADD_SCENE = 2;

    /**
     * Request code for CaptureActivity, which is started once the camera permission is granted.
     */
    public static final int RESULT_TO_ADD_IHOME_EXCEPTION = 3;

    /**
     * Request types that Request understands.
     */
    private static final int TCP_GET_LIST = 1;


    /**
     * Request code for the device setting screen; a RESULT_OK reply shows the success toast.
     */
    private static final int TO_SET_DEVICE = 1;
    CheckBox mChangeView;
    TextView mModeView;
    ImageView mPreview;
    private ProgressDialogUtil mProgressDialog;
    public static final int HANDLER_HOMECOVER_COMPLETE = 6;
    /**
     * Context from getContext(), taken in onCreate before any view exists; used for preferences,
     * dialogs and intents throughout.
     */
    Context ctx;
    private SmartRefreshLayout smartRefreshLayout;
    private boolean isClickExit;

    private TextView mDateView;
    private ImageView ivKoreanLogo;
    private ImageView mAddBtn;
    private RecyclerView mListView;
    private View barLayout;
    private HomeMenuDialog mMenuDialog;

    private NotifyDialog notifyDlg;
    private UpdateManager mUpdateManager;

    private View searchBtn;
    /**
     * 判断是否是第一次加载监听
     */
    public boolean firstLoadListener ;
    private SingleHomeAdapter singleHomeAdapter;
    /**
     * Account value copied from the AccountInfo replies (msgId 1025 and 1027).
     */
    private int vid;
    private AccountFragment mAccountFragment;
    private static final int TCP_DELETE_SCENC = 2;
    /**
     * Bound to the local "com.talririo.MyVideos.NewRecord" broadcast in registerReceiver; each
     * broadcast sends a new list request. onDestroy unregisters it and sets it to null, so it is
     * never unregistered twice.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Request(TCP_GET_LIST, useBigNumber);
        }
    };
    private View mNoVideoLayout;

    /**
     * Chooses the list request: true sends ClientSceneCidListReq, false sends MsgCidlistReq with
     * the stored session id.
     */
    public boolean useBigNumber = true;//是否使用大量设备拉取

    private BroadcastReceiver mScreenBroadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hiseex_fragment_home_layout, container, false);
        mProgressDialog = new ProgressDialogUtil(getActivity());
        // initView must run before initData, because initData reads singleHomeAdapter and
        // mNoVideoLayout, which initView creates and looks up.
        initView(view);
        initData();
        // A login failure recorded before this view existed shows once as a forced dialog;
        // clearing the flag keeps a recreated view from showing it again.
        if (MyApp.isLoginFail) {
            MyApp.showForceNotifyDialog(ctx, MyApp.loginFailMsg);
            MyApp.isLoginFail = false;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logs the time elapsed since SdkInitializerProvider recorded the app start.
        Log.e("START:", "create app cost:" + (System.currentTimeMillis() - SdkInitializerProvider.sAppStartedTimeInMillis) + "ms");
        super.onCreate(savedInstanceState);
        // ctx and activity are captured here, before onCreateView, because initView and initData
        // use both.
        ctx = getContext();
        activity = (MyVideos) getActivity();
        // Registered here and removed in onDestroy, so session changes arrive for the fragment's
        // whole life and not only while it is visible.
        AppConnector.getInstance().addSessionListener(this);
        // Marks the first connected session callback as already covered by the request sent a few
        // lines below.
        firstLoadListener = true;
        registerReceiver();
        // Sends the first list request before any view exists; the devices reach the list later
        // through onEnabledSceneChanged.
        onRefresh();//获取设备列表
    }

    /**
     * Must be called before onCreateView, because resumeWithCacheDataIfNeeded and the scene,
     * alias, unbind and device-config handlers all call mAccountFragment.
     */
    public void setRelateFragment(AccountFragment accountFragment) {
        this.mAccountFragment = accountFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh listener is set on each start. Adding the DevicePropsManager observer here
        // pairs with its removal in onStop, so onDevicePropChanged fires only while the fragment
        // is started.
        smartRefreshLayout.setOnRefreshListener(this);
        DevicePropsManager.getInstance().addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DevicePropsManager.getInstance().removeObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1010, each CAMERA entry that was granted opens CaptureActivity. Every
        // other entry, whether another permission or a denied camera, shows the settings prompt,
        // so several entries can open several dialogs.
        if (requestCode == 1010) {
            for (int i = 0; i < permissions.length; i++) {
                //当camera权限被允许
                if (permissions[i].equals(Manifest.permission.CAMERA)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ctx, CaptureActivity.class);
                    startActivityForResult(intent, RESULT_TO_ADD_IHOME_EXCEPTION);
                } else {
                    showErrorDialog();
                }
            }
        }
    }

    private void initView(View view) {
        mDateView = view.findViewById(R.id.top_date);
        mModeView = view.findViewById(R.id.top_model);
        mPreview = view.findViewById(R.id.preview);
        mChangeView = view.findViewById(R.id.change_view);
        mAddBtn = view.findViewById(R.id.adddevice);
        mListView = view.findViewById(R.id.video_list);
        smartRefreshLayout = view.findViewById(R.id.srf_content);
        mNoVideoLayout = view.findViewById(R.id.no_video_layout);
        mAddBtn.setOnClickListener(this);
        mNoVideoLayout.setOnClickListener(this);
        mChangeView.setOnClickListener(this);
        barLayout = view.findViewById(R.id.bar_layout);
        // Lets the host pad the top bar area.
        activity.setBarPaddingHeight(barLayout);
        // Built only for what its constructor does; the instance is not kept.
        new OssPresenter(getActivity());//初始化一次
        mUpdateManager = new UpdateManager(ctx);
        // One adapter serves both layouts. Its callback routes row actions by type: 1 calls
        // msgClick, 2 opens playback with the device, 3 calls ossClick, 4 opens the device setting
        // screen and 5 opens the device's own screen.
        singleHomeAdapter = new SingleHomeAdapter(getActivity(), new ArrayList<MsgCidData>());
        singleHomeAdapter.setcallback((data, type) -> {
            // Taps that ViewUtils.isClickFast flags are dropped, so a quick double tap opens only
            // one screen.
            if (!ViewUtils.isClickFast()) {
                switch (type) {
                    case 1:
                        activity.msgClick();
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), PlayBackActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("dev", data);
                        getActivity().startActivity(intent);
                        break;
                    case 3:
                        activity.ossClick();
                        break;
                    case 4:
                        // Started for a result so that a RESULT_OK return shows the success toast
                        // in onActivityResult.
                        startActivityForResult(
                                new Intent(ctx, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", data.cid),
                                TO_SET_DEVICE);
                        break;
                    case 5:
                        // the row's screen by the device's type (what onItemClick does for a list row)
                        openDevice(data);
                        break;

                }
            }
        });
        // Restores the layout the user last chose; linear is the default.
        isLinearLayout = PreferencesUtils.getBoolean(ctx, "show_linear_tabs", true);
        if (isLinearLayout) {
            setLinearView();
        } else {
            setGridView();
        }
    }

    /**
     * Both layout setters replace the layout manager, reattach the same adapter and give it the
     * layout type (1 for linear, 2 for the two-column grid) before rebinding.
     */
    private void setLinearView() {
        mListView.setLayoutManager(new LinearLayoutManager(ctx));
        mListView.setAdapter(singleHomeAdapter);
        singleHomeAdapter.setLayoutType(1);
        singleHomeAdapter.notifyDataSetChanged();
    }

    private void setGridView() {
        mListView.setLayoutManager(new GridLayoutManager(ctx, 2));
        mListView.setAdapter(singleHomeAdapter);
        singleHomeAdapter.setLayoutType(2);
        singleHomeAdapter.notifyDataSetChanged();
    }


    private void initData() {
        // The first-entry flag is used up on the first visit.
        if (PreferenceUtil.getIsFirstInHome(ctx)) {
            PreferenceUtil.setIsFirstInHome(ctx);
        }

        if (Utils.isNetworkConnected(ctx)) {
            // Runs the update check with false as its argument, and only while a network is
            // connected.
            mUpdateManager.checkAppUpdate(false);
        }

        // Skipped when safe login is already set or when the user signed in with a third-party
        // login type.
        if (!PreferenceUtil.getIsSafeLogin(ctx) && !PreferenceUtil.getIsOtherLoginType(ctx)) {//第三方不要弹出此提示
            showSafeSubmitData();
        }

        // Cached scene data comes first, so the list can fill before the server replies; then the
        // account settings are requested and the battery prompt is checked.
        resumeWithCacheDataIfNeeded();
        getSettingData();
        checkBatteryIgnore();
    }

    private void checkBatteryIgnore() {
        // From API 23 on, if the app is not exempt from battery optimizations, the system request
        // screen opens; because initData runs on every view creation, the screen can come back
        // until the user grants the exemption.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(ctx.getPackageName())){
                startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + ctx.getPackageName())));
            }
        }
    }

    /**
     * With an enabled scene cached, AccountFragment is told about it; without one, only the empty
     * state is updated. getSceneDataList is called on the manager in both cases.
     */
    private void resumeWithCacheDataIfNeeded() {
        DevicePropsManager dpm = DevicePropsManager.getInstance();
        MsgSceneData rtData = dpm.getEnableSceneData();
        if (rtData != null) {
            this.mAccountFragment.onEnabledSceneChanged(rtData.scene_id, rtData);
        } else {
            onEmptyEnableSceneList();
        }
        dpm.getSceneDataList();
    }

    private void onEmptyEnableSceneList() {
        // Empty state: with no items the add-device layout shows, the layout toggle becomes
        // INVISIBLE so it keeps its space, and the host background is bg_f0. With items these
        // reverse and the background is hiseex_bg_light.
        mNoVideoLayout.setVisibility(singleHomeAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        mChangeView.setVisibility(singleHomeAdapter.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        ((MyVideos) getActivity()).HomeView.setBackgroundResource(singleHomeAdapter.isEmpty() ? R.color.bg_f0 : R.drawable.hiseex_bg_light);
    }


    /**
     * Asks the server for account settings over the websocket. AccountInfo replies are handled in
     * handleMsgpackMsg under msgIds 1025 and 1027.
     */
    private void getSettingData() {
        MsgGetAccountinfoReq req = new MsgGetAccountinfoReq();
        MyApp.wsRequest(req.toBytes());
        DswLog.i("send MsgGetAccountinfoReq from MyVideos-->" + req.toString());
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("START:", "resume app cost:" + (System.currentTimeMillis() - SdkInitializerProvider.sAppStartedTimeInMillis) + "ms");
        // Rebinds in case items changed while the fragment was stopped.
        singleHomeAdapter.notifyDataSetChanged();
        setDate();
        // Each return to this screen clears the call counter and the launcher badge to 0.
        MyService.setFaceTimeNum(0);
        MyService.setShortcutBadger(ctx, 0);
        // Every resume requests the list again.
        Request(TCP_GET_LIST, useBigNumber);
        boolean isSessionAvailable = AppConnector.getInstance().isSessionAvailable();//获取会话状态
        // Pull-to-refresh is allowed only while the session is up; session callbacks change this
        // later.
        smartRefreshLayout.setEnableRefresh(isSessionAvailable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // While hidden the host background is white; when shown again it follows the same empty
        // rule as onEmptyEnableSceneList.
        super.onHiddenChanged(hidden);
        if (hidden) {
            ((MyVideos)getActivity()).HomeView.setBackgroundResource(R.color.white);
        }else {
            boolean isEmpty = singleHomeAdapter.isEmpty();
            ((MyVideos)getActivity()).HomeView.setBackgroundResource(isEmpty ? R.color.bg_f0 : R.drawable.hiseex_bg_light);
        }
    }

    private void setDate() {
        try {
            // Builds "<weekday> <date>". Language types 0 and 10 use "M月d日" and all others use
            // "MMMM d", so 5 March gives "3月5日" or, in an English locale, "March 5".
            int languageType = Utils.getLanguageType(ctx);
            String isCHN = (languageType == 0 || languageType == 10)?"M月d日":"MMMM d";
            SimpleDateFormat sdf = new SimpleDateFormat(isCHN, Locale.getDefault());
            String format = sdf.format(Calendar.getInstance().getTime());
            // Today is formatted as yyyy-MM-dd and parsed back, which gives getWeekOfDate a Date
            // at midnight; it picks its label from R.array.xingqi.
            String format1 = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
            String weekString = StringUtils.getWeekOfDate(getResources().getStringArray(
                    R.array.xingqi), new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()).parse(format1));
            weekString += " " + format;
            mDateView.setText(weekString);
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggles between the two layouts and saves the choice for the next initView.
        if (id == R.id.change_view) {
            if (isLinearLayout) {
                isLinearLayout = false;
                setGridView();
                // The grid tip shows when the grid is chosen while "isFirstshowGridTip" reads
                // true; writing false stops it from showing again.
                if (PreferencesUtils.getBooleanOther(ctx, "isFirstshowGridTip")) {
                    PreferencesUtils.putBoolean(ctx, "isFirstshowGridTip", false);
                    new GridSettingDialog(ctx).show();
                }
            } else {
                isLinearLayout = true;
                setLinearView();
            }
            PreferencesUtils.putBoolean(ctx, "show_linear_tabs", isLinearLayout);
        } else if (id == R.id.adddevice || id == R.id.no_video_layout) {
            // The add button and the empty-state layout both open the connection-type screen with
            // the camera series list.
            HiseexCameraSeries hiseexCameraSeries = new HiseexCameraSeries();
            startActivity(new Intent(ctx, ChooesConnectTypeActivity.class).
                    putParcelableArrayListExtra("dev_serise_list",hiseexCameraSeries.getDevTypeList()));
        }
    }

    public void Request(int type, boolean useBigNumber) {
        switch (type) {
            // Sends the list request chosen by useBigNumber. The refresh spinner is stopped later
            // by a reply or by the failure branch below.
            case TCP_GET_LIST:
                boolean ok = MyApp.wsRequest((useBigNumber?
                        new ClientSceneCidListReq()
                        :
                        new MsgCidlistReq(PreferenceUtil.getSessionId(ctx))).toBytes());
                // When wsRequest returns false, no reply will come, so finishRefresh runs 200 ms
                // later through the decor view to stop the spinner.
                if (!ok){
                    getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishRefresh();
                        }
                    },200);
                }
                break;
            // Asks the server to delete the enabled scene, identified by its id and the bound
            // phone number; any other type is ignored.
            case TCP_DELETE_SCENC:
                int scene_id = DevicePropsManager.getInstance().getEnabledSceneId();
                String openId = PreferenceUtil.getBindingPhone(ctx);
                MsgDeleteSceneReq req2 = new MsgDeleteSceneReq(openId, scene_id);
                MyApp.wsRequest(req2.toBytes());
                break;
        }
    }

    void httpGetCidList() {
        // Same request as a pull, but with the loading dialog, which dismissDialog in
        // onEnabledSceneChanged hides.
        mProgressDialog.showDialog(R.string.LOADING);
        Request(TCP_GET_LIST, useBigNumber);
    }


    /**
     * Main-thread handler: HANDLER_HTTP_GET_LIST loads the list with a dialog,
     * HANDLER_TO_SAVE_SCENE_COVER tells AccountFragment that the scene changed, and
     * HANDLER_CLICK_BACK clears isClickExit. Every message returns true as handled, and onDestroy
     * removes the pending ones.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_HTTP_GET_LIST:
                    httpGetCidList();
                    break;
                case HANDLER_TO_SAVE_SCENE_COVER:
                    mAccountFragment.notifySceneChange();
                    break;
                case HANDLER_CLICK_BACK:
                    isClickExit = false;
                    break;
            }
            return true;
        }
    });

    private void updateView() {
        // With no items the list is hidden; with items the refresh ends and the adapter is
        // attached again. Both paths end with the empty-state update.
        if (singleHomeAdapter.isEmpty()) {
            mListView.setVisibility(View.GONE);
        } else {
            finishRefresh();
            mListView.setVisibility(View.VISIBLE);
            mListView.setAdapter(singleHomeAdapter);
        }
        onEmptyEnableSceneList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DswLog.e("MyVideos destroy");
        AppConnector.getInstance().removeSessionListener(this);
        // Clears the adapter and drops queued messages, such as the delayed
        // HANDLER_MSG_TOAST_GONE, so none of them run after destruction.
        singleHomeAdapter.clear();
        mHandler.removeCallbacksAndMessages(null);
        mProgressDialog.dismissDialog();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
            receiver = null;
        }
        if (mScreenBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(mScreenBroadcastReceiver);
            mScreenBroadcastReceiver = null;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4009 is handled before the RESULT_OK filter. RESULT_OK records privacy
        // acceptance and continues; any other result restarts at SmartCall and finishes the host.
        if (requestCode == 4009 && resultCode == Activity.RESULT_OK) {
            OEMConf.updatePrivacyAccepted(true);
        } else if (requestCode == 4009) {
            Intent mStartActivity = new Intent(ctx, SmartCall.class);
            startActivity(mStartActivity);
            getActivity().finish();
            return;
        } else {
            // For every other request code, only RESULT_OK continues.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
        }
        if (requestCode == TO_SET_DEVICE || requestCode == RESULT_TO_ADD_SCENE) {
            if (requestCode == TO_SET_DEVICE) {
                ToastUtil.showSuccessToast(ctx, getString(R.string.PWD_OK_2));
            }
        } else if (requestCode == RESULT_TO_ADD_IHOME_EXCEPTION) {
            // CaptureActivity returning without data shows the settings prompt.
            if (data == null) {
                showErrorDialog();
            } else {
                int flags = data.getFlags();
            }
        }
        else if (requestCode == RESULT_TO_OSS && data != null){
            // "goto_oss" defaults to false, so a player result without it changes nothing.
            if (data.getBooleanExtra("goto_oss", false)){
                activity.ossClick();
            }
        }
    }


    @Override
    public void onRefresh() {
        // RefreshListView callback; it is also called from onCreate, on reconnect and for several
        // server messages.
        DswLog.i("AAAAA " + "myVideo onRefresh device list");
        Request(TCP_GET_LIST, useBigNumber);
    }

    @Override
    public void onDevicePropChanged() {
        // Posting through mListView runs the notify on the main thread, whatever thread reports
        // the change.
        mListView.post(() -> singleHomeAdapter.notifyDataSetChanged());
    }

    /**
     * app 远程消息通道状态变化监听
     **/
    @Override
    public void onSessionStatusChanged(String number, boolean isConnected, int stateCode, String strFormat) {
        // Example: after onCreate the flag is true, so the first connect skips the refresh that
        // onCreate already sent and sets the flag to false. A later disconnect and connect then
        // re-enable pull-to-refresh and refresh the list.
        if (isConnected) {
            if (!firstLoadListener) {
                connectServer();
                DswLog.i("AAAAA " + "onSessionStatusChanged onRefresh");
                this.onRefresh();
            }
            firstLoadListener = false;
        } else {
            // A lost session disables pull-to-refresh and clears the relay cache; the next connect
            // is a reconnect and refreshes.
            firstLoadListener = false;
            disconnectServer();
        }
    }




    public void onEnabledSceneChanged(MsgSceneData data) {
        // The loading dialog and the refresh spinner end first, whatever arrives. A non-null scene
        // replaces every adapter item with getCidDataCompat; null leaves the items as they are and
        // only updates the empty state.
        dismissDialog();
        finishRefresh();
        if (data != null) {
            singleHomeAdapter.clear();
            singleHomeAdapter.addAll(data.getCidDataCompat());
            mListView.setVisibility(singleHomeAdapter.isEmpty() ? View.GONE : View.VISIBLE);
            // The adapter is attached only when the list has none; otherwise it is only notified.
            if (mListView.getAdapter() == null) {
                mListView.setAdapter(singleHomeAdapter);
            } else {
                singleHomeAdapter.notifyDataSetChanged();
            }
        }
        onEmptyEnableSceneList();
    }

    public void showDialog() {
        // Checking isShow makes repeated showDialog and dismissDialog calls harmless.
        if (mProgressDialog != null && !mProgressDialog.isShow()) {
            mProgressDialog.showDialog(R.string.LOADING);
        }
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
    }


    public void handleMsgpackMsg(int type, MsgpackMsg.MsgHeader data) {
        // Dispatches on msgId, and each branch casts data to the class that goes with that id.
        // Item fixes match on cid, and the adapter is notified even when no item matched.
        Log.e("MyVideo:","handleMsgpackMsg: "+type+",value:"+data.toString());
        if (data.msgId == 1066) {
            MsgPush pushData = (MsgPush) data;
            int push_type = pushData.push_type;
            handlePush(push_type, pushData);
        } else if (data.msgId == 113) {
            // Only the first item whose cid equals the caller gets the new net value.
            MsgClientReportSim simData = (MsgClientReportSim) data;
            if (singleHomeAdapter != null) {
                for (int i = 0; i < singleHomeAdapter.getItemCount(); i++) {
                    if (singleHomeAdapter.getItem(i).cid.equals(simData.caller)) {
                        singleHomeAdapter.getItem(i).net = simData.net;
                        break;
                    }
                }
                singleHomeAdapter.notifyDataSetChanged();
            }
        } else if (data.msgId == 114) {
            // Carries nothing read here; the branch only rebinds.
            if (singleHomeAdapter != null) {
                singleHomeAdapter.notifyDataSetChanged();
            }
        }else if (data.msgId == 1068) {
            // Stores the update URL and runs the update check again while a network is connected.
            String url = ((MsgSyncUrl) data).url;
            MyApp.setUpdateUrl(ctx, url);
            if (Utils.isNetworkConnected(ctx)) {
                mUpdateManager.checkAppUpdate(false);
            }

        } else if (data.msgId == 1064) {
            // Copies net, netName and version into the first matching item.
            MsgSyncCidOnline message = (MsgSyncCidOnline) data;
            String cid = message.cid;
            int net = message.net;
            if (singleHomeAdapter != null) {
                for (int i = 0; i < singleHomeAdapter.getItemCount(); i++) {
                    if (singleHomeAdapter.getItem(i).cid.equals(cid)) {
                        singleHomeAdapter.getItem(i).net = net;
                        singleHomeAdapter.getItem(i).netName = message.name;
                        singleHomeAdapter.getItem(i).version = message.version;
                        break;
                    }
                }
                singleHomeAdapter.notifyDataSetChanged();
            }
        } else if (data.msgId == 1065) {
            String cid = ((MsgSyncCidOffline) data).cid;
            // The device's relay mask cache entry, saved under msgId 21, is removed off the main
            // thread. The item is reset to net 0 with an empty name and version.
            HandlerThreadUtils.post(() -> CacheUtil.remove(CacheUtil.getCID_RELAYMASKINFO_KEY(cid)));
            if (singleHomeAdapter != null) {
                for (int i = 0; i < singleHomeAdapter.getItemCount(); i++) {
                    if (singleHomeAdapter.getItem(i).cid.equals(cid)) {
                        singleHomeAdapter.getItem(i).net = 0;
                        singleHomeAdapter.getItem(i).netName = "";
                        singleHomeAdapter.getItem(i).version = "";
                        break;
                    }
                }
                singleHomeAdapter.notifyDataSetChanged();
            }

        } else if (data.msgId == 1013) {
            // Messages 1013 and 1015 both stop the spinner; ret 11, 22 or 33 logs out and shows
            // the server's message in a forced dialog. Only 1015 with ret 0 goes on to refresh the
            // list.
            finishRefresh();
            RspMsgHeader rspData = (RspMsgHeader) data;
            if (rspData.ret == 11 || rspData.ret == 22 || rspData.ret == 33) {
                MyApp.logout(ctx);
                MyApp.showForceNotifyDialog(ctx, rspData.msg);
            } else if (rspData.ret == 0) {
                LoginRsp m = (LoginRsp) rspData;
            }
        } else if (data.msgId == 1015) {
            finishRefresh();
            RspMsgHeader rspData = (RspMsgHeader) data;
            if (rspData.ret == 11 || rspData.ret == 22 || rspData.ret == 33) {
                MyApp.logout(ctx);
                MyApp.showForceNotifyDialog(ctx, rspData.msg);
            } else if (rspData.ret == 0) {
                LoginRsp m = (LoginRsp) rspData;
                DswLog.i("AAAAA receive 1015 onRefresh");
                onRefresh();
            }
        } else if (data.msgId == 1021) {
            // AccountFragment updates its own copy of the alias and returns an index. The alias is
            // applied at the same adapter position only when 0 <= index < item count, so a
            // negative index changes nothing here.
            RspMsgHeader rspData = (RspMsgHeader) data;
            if (rspData.ret == 0) {
                MsgSetCidAliasRsp rsp1 = (MsgSetCidAliasRsp) rspData;
                String cid = rsp1.cid;
                String alias = rsp1.alias;
                int index = mAccountFragment.onAliceChange(cid, alias);
                if (index >= 0 && index < this.singleHomeAdapter.getItemCount()) {
                    this.singleHomeAdapter.getItem(index).alias = alias;
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
            }
        } else if (data.msgId == 1019) {//解除绑定
            // Reply to the unbind sent by showDelMessageDialog. The stored OSS login and status
            // are cleared and the progress dialog closes whatever ret is. On success the cid's
            // visitors are removed, and a valid index from onDeviceDelete leads to a rebind and
            // updateView.
            PreferenceUtil.setOssLoginResult(ctx, "");
            PreferenceUtil.setOssStatus(ctx, "");//注销掉阿里云
            mProgressDialog.dismissDialog();
            RspMsgHeader msg = (RspMsgHeader) data;
            if (msg.ret == 0) {
                MsgUnbindCidRsp rsp = (MsgUnbindCidRsp) msg;
                String cid = rsp.cid;
                //访客列表内容删除
                HomeVisitorHelper.getInstance().deleteVisitorByCID(cid);
                int index = mAccountFragment.onDeviceDelete(cid);
                if (index >= 0 && index < this.singleHomeAdapter.getItemCount()) {
                    this.singleHomeAdapter.notifyDataSetChanged();
                    updateView();
                }
            }
        } else if (data.msgId == 1017) {
            // Clears the same OSS values; a failure toast shows only when the activity named by
            // ctx's simple class name is on top.
            PreferenceUtil.setOssLoginResult(ctx, "");
            PreferenceUtil.setOssStatus(ctx, "");

            RspMsgHeader m = (RspMsgHeader) data;
            if (m.ret == 0) {
                DswLog.i("AAAAA myvideo receive 1017");
            } else {
                if (AppManager.getAppManager().isActivityTop(ctx.getClass().getSimpleName())) {
                    ToastUtil.showFailToast(ctx, m.msg);
                }
            }
        } else if (1027 == data.msgId) {
            // Messages 1027 and 1025 store vid, cache the AccountInfo and map sound and vibrate to
            // booleans, where 1 means on and any other value off. 1027 writes on the calling
            // thread, while 1025 posts its writes to HandlerThreadUtils.
            RspMsgHeader msg = (RspMsgHeader) data;
            if (msg.ret == 0) {
                AccountInfo m = (AccountInfo) msg;
                vid = m.vid;
                CacheUtil.saveObject(m, CacheUtil.getMSG_ACCOUNT_KEY());
                int sound = m.sound;
                int shake = m.vibrate;
                PreferenceUtil.setKeySetIsOpenVoice(ctx, (sound == 1));
                PreferenceUtil.setKeySetIsOpenVibrate(ctx, (shake == 1));
            }
        } else if (1025 == data.msgId) {
            RspMsgHeader msg = (RspMsgHeader) data;
            if (msg.ret == 0) {
                AccountInfo m = (AccountInfo) msg;
                vid = m.vid;
                HandlerThreadUtils.post(() ->CacheUtil.saveObject(m, CacheUtil.getMSG_ACCOUNT_KEY()));
                int sound = m.sound;
                int shake = m.vibrate;
                HandlerThreadUtils.post(() -> {
                    PreferenceUtil.setKeySetIsOpenVoice(ctx, (sound == 1));
                    PreferenceUtil.setKeySetIsOpenVibrate(ctx, (shake == 1));
                });
            }
        } else if (1057 == data.msgId || 1059 == data.msgId) {
            // The config goes to AccountFragment. When the location-changed flag is set it is
            // cleared before the refresh, so one change leads to one refresh.
            MsgDeviceConfig cfg = (MsgDeviceConfig) data;
            mAccountFragment.changeVideoVid(cfg);
            if (PreferenceUtil.getLocationisChange(ctx)) {//重新拉列表
                PreferenceUtil.setLocationisChange(ctx, false);
                DswLog.i("AAAAA receive 1057 ||1059 onRefresh");
                onRefresh();
            }
        } else if (119 == data.msgId) {//格式化成功
            // Copies the SD card and error values into the first matching item.
            MsgCidSdcardFormatRsp rsp = (MsgCidSdcardFormatRsp) data;
            int sdcard = rsp.sdcard;
            int err = rsp.err;
            String cid = rsp.caller;
            if (singleHomeAdapter != null) {
                for (int i = 0; i < singleHomeAdapter.getItemCount(); i++) {
                    if (singleHomeAdapter.getItem(i).cid.equals(cid)) {
                        singleHomeAdapter.getItem(i).sdcard = sdcard;
                        singleHomeAdapter.getItem(i).err = err;
                        break;
                    }
                }
                singleHomeAdapter.notifyDataSetChanged();
            }

        } else if (21 == data.msgId) {
            // Caches the relay mask info under the caller's key; it is removed on msgId 1065 and
            // cleared through AccountFragment on disconnect.
            MsgRelayMaskInfoRsp msg = (MsgRelayMaskInfoRsp) data;
            CacheUtil.saveObject(msg, CacheUtil.getCID_RELAYMASKINFO_KEY(msg.caller));
        } else if (1072 == data.msgId || 1074 == data.msgId) {
            // Same one-shot location-changed refresh as for 1057 and 1059.
            if (PreferenceUtil.getLocationisChange(ctx)) {//重新拉列表
                PreferenceUtil.setLocationisChange(ctx, false);
                DswLog.i("AAAAA receive 1017 || 1074 onRefresh");
                onRefresh();
            }
        }else if (1094 == data.msgId) {
            // Rebinds all items first; push_type 3 also updates the cached low-power list.
            MsgClientPushSimpleNotice snData = (MsgClientPushSimpleNotice) data;
            singleHomeAdapter.notifyDataSetChanged();//先全部notify
            if (snData.push_type == 3) {//电量上报
                // With a cached list, the first entry for the caller that is marked shown is reset
                // to not shown once count exceeds 20: 35 resets it and 15 keeps it. A caller with
                // no entry is not added. With no cached list, a new one holds only this caller,
                // with its count as power and shown set to false. The list is saved back in every
                // case.
                List<HistoryPower> powers = (List<HistoryPower>) CacheUtil.readObject(CacheUtil.getListLowpower());
                if (powers != null && powers.size() > 0) {
                    for (int i = 0; i < powers.size(); i++) {
                        //如果已经提示低电量，则不再提示，直到电量大于20%
                        if (powers.get(i).getCid().equals(snData.caller) && powers.get(i).isShown()) {
                            if (snData.count > 20) {//充值到大于20%，则可以继续提示低电量
                                powers.get(i).setIsShown(false);
                            }
                            break;
                        }
                    }
                } else {
                    powers = new ArrayList<>();
                    HistoryPower power = new HistoryPower();
                    power.setCid(snData.caller);
                    power.setPower(snData.count);
                    power.setIsShown(false);//默认false
                    powers.add(power);
                }
                CacheUtil.saveObject((Serializable) powers, CacheUtil.getListLowpower());
            }
        } else if (120 == data.msgId) {
            // Runs UploadLogWorker on the thread pool with a URL built from the session id.
            ThreadPoolUtils.execute(new UploadLogWorker(Utils.getPostLogUrl(PreferenceUtil.getSessionId(ctx))));
        } else if (1009 == data.msgId) {//服务器强制下线
            // Only the first forced-logout message shows a dialog: trigger_id 1010 or 1007 gives
            // the PWD_CHANGED text, and any other trigger gives RET_ESESSION_NOT_EXIST.
            MsgSyncLogout msg = (MsgSyncLogout) data;
            if (!isLogout) {
                if (msg.trigger_id == 1010 || msg.trigger_id == 1007)
                    MyApp.showForceNotifyDialog(ctx, getString(R.string.PWD_CHANGED));
                else
                    MyApp.showForceNotifyDialog(ctx, getString(R.string.RET_ESESSION_NOT_EXIST));
            }

            isLogout = true;
        }
    }


    /**
     * True when any entry equals 1, so {2, 1} gives true and {2, 3} false; a null or empty array
     * gives false.
     */
    private boolean hasHuman(int[] objects) {
        boolean hashHuman = false;
        if (objects != null) {
            for (int i : objects) {
                if (i == 1) {
                    hashHuman = true;
                    break;
                }
            }
        }
        return hashHuman;
    }

    public void handlePush(int pushType, MsgPush pushData) {
        // Only push types 18, 19, 7, 13, 3, 11 and 14 change anything; every other type is
        // ignored.
        switch (pushType) {
            // Types 18 and 19 update every item with the cid, not just the first. 18 sets magstate
            // to 1 and 19 sets it to 0, and both set noAnswerBC to 1 for the red dot, which
            // openDevice clears.
            case 18://门磁报警
                if (this.singleHomeAdapter != null) {
                    for (int i = 0; i < this.singleHomeAdapter.getItemCount(); i++) {
                        if (this.singleHomeAdapter.getItem(i).cid.equals(pushData.cid)) {
                            this.singleHomeAdapter.getItem(i).magstate = pushData.push_type == 18 ? 1 : 0;
                            this.singleHomeAdapter.getItem(i).noAnswerBC = 1;//统一这个字段设置亮红点显示
                        }
                    }
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
                break;
            case 19:
                if (this.singleHomeAdapter != null) {
                    for (int i = 0; i < this.singleHomeAdapter.getItemCount(); i++) {
                        if (this.singleHomeAdapter.getItem(i).cid.equals(pushData.cid)) {
                            this.singleHomeAdapter.getItem(i).magstate = pushData.push_type == 19 ? 0 : 1;
                            this.singleHomeAdapter.getItem(i).noAnswerBC = 1;
                        }
                    }
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
                break;

            // Type 7 sets sdcard to 0 and type 13 sets it to 1; err is copied; only the first
            // match changes.
            case 7:
            case 13:
                if (this.singleHomeAdapter != null) {
                    int itemCount = this.singleHomeAdapter.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        if (this.singleHomeAdapter.getItem(i).cid.equals(pushData.cid)) {
                            this.singleHomeAdapter.getItem(i).sdcard = pushData.push_type != 7 ? 1 : 0;
                            this.singleHomeAdapter.getItem(i).err = pushData.err;
                            break;
                        }
                    }
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                onWarnPush(pushData);
                break;

            // Copies the new version into the first matching item.
            case 11:
                if (this.singleHomeAdapter != null) {
                    int itemCount = this.singleHomeAdapter.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        if (this.singleHomeAdapter.getItem(i).cid.equals(pushData.cid)) {
                            this.singleHomeAdapter.getItem(i).version = pushData.version;
                            break;
                        }
                    }
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
                break;
            case 14:
                // Refreshes list visibility through updateView, then rebinds.
                if (this.singleHomeAdapter != null) {
                    for (int i = 0; i < this.singleHomeAdapter.getItemCount(); i++) {
                        if (this.singleHomeAdapter.getItem(i).cid.equals(pushData.cid)) {
                            break;
                        }
                    }
                    updateView();
                    this.singleHomeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    void onWarnPush(@NonNull MsgPush pushData) {
        Log.e("AAAAA", "onWarnPush: " + pushData);
        // The device is looked up in DevicePropsManager, not in the adapter, and an unknown cid
        // stops here. When objects contains 1 the text is the quoted alias, or the cid if the
        // alias is empty, followed by MESSAGE_HUMAN_DETECTION; otherwise it is XX_DISCOVERY with
        // getFinalAlias.
        MsgCidData data = DevicePropsManager.getInstance().getCidDataByCid(pushData.cid);
        if (data == null) return;
        this.singleHomeAdapter.notifyDataSetChanged();
        if (hasHuman(pushData.objects)) {
            String alias = TextUtils.isEmpty(data.alias) ? data.cid : data.alias;
            String xx = "\"" + alias + "\"";
            showPushMsg(xx + getString(R.string.MESSAGE_HUMAN_DETECTION), true);
        } else {
            showPushMsg(getString(R.string.XX_DISCOVERY, data.getFinalAlias()), true);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only for the video_list view; a null item is ignored.
        int parentId = parent.getId();
        if (parentId == R.id.video_list) {
            MsgCidData cidData = (MsgCidData) parent.getItemAtPosition(position);
            if (cidData != null) {
                openDevice(cidData);
            }
        }
    }

    /** Opens the screen of the device's type. */
    private void openDevice(MsgCidData cidData) {
        // The eFamily, doorbell (os 6 or 15) and door sensor (os 11) screens
        // clear the red dot; the others do not.
        if (cidData.os == 8) {//eFamily
            startActivity(new Intent(ctx, EfamilyMainActivity.class).putExtra("CIDINFO", cidData));
            cidData.noAnswerBC = 0;
        } else if (cidData.os == 6 || cidData.os == 15) {//猫眼
            cidData.noAnswerBC = 0;
            startActivity(new Intent(ctx, DoorBellActivity.class).putExtra("CIDINFO", cidData.cid));
        } else if (cidData.os == 11) {//门磁
            cidData.noAnswerBC = 0;
            startActivity(new Intent(ctx, MagneticActivity.class).putExtra("CIDINFO", cidData));
        } else if (DeviceParamUtil.isTOCODevice(cidData.os)) {
            startActivity(new Intent(ctx, TOCOPlayerVideoActivity.class).putExtra("cid", cidData.cid));
        } else {//海思
            // All remaining devices open the player for a result under RESULT_TO_OSS, so its reply
            // can forward to ossClick.
            startActivityForResult(
                    new Intent(ctx, HiseexPlayerVideoActivity.class).putExtra("CIDINFO", cidData.cid),
                    RESULT_TO_OSS);
        }
        // Rebinding right away shows the cleared red dot when the user comes back.
        singleHomeAdapter.notifyDataSetChanged();
    }

    private void showPushMsg(String msg, Boolean isRefresh) {
        // true schedules HANDLER_MSG_TOAST_GONE after 2000 ms. false disables pull-to-refresh,
        // which is how disconnectServer turns it off until connectServer turns it back on.
        if (isRefresh) {
            mHandler.sendEmptyMessageDelayed(HANDLER_MSG_TOAST_GONE, 2000);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    private void showSafeSubmitData() {
        // Sets each icon's bounds to its minimum width and height.
        Drawable drawable2 = getResources().getDrawable(R.drawable.ico_nextstep_arrow);
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ico_warning_symbol);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }

    public void connectServer() {
        // Turns pull-to-refresh back on after reconnecting.
        smartRefreshLayout.setEnableRefresh(true);
    }

    public void disconnectServer() {
        // An open loading dialog is closed with a no-network toast prefixed "(-" +
        // MyApp.getMsgID() + ")". Relay mask info is cleared on the handler thread when an
        // AccountFragment is set.
        showPushMsg("(-" + MyApp.getMsgID() + ")" + getString(R.string.connecting), false);
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
            ToastUtil.showFailToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
        }
        HandlerThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mAccountFragment != null) mAccountFragment.clearRelayMaskInfo();//连接服务器断开的时候清除缓存
            }
        });

    }


    /**
     * Positions are offset by one: position 0 returns with no menu, and position p maps to adapter
     * item p - 1. Door sensors (os 11) get no menu, and shared devices get a menu without the
     * settings button. Returning true in every case consumes the long press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (singleHomeAdapter != null && MyApp.getIsLogin()) {
            if (position == 0) {
                return true;
            }

            if (singleHomeAdapter.getItem(position - 1).os == 11) {//门磁是否可以删除
                return true;
            }

            // A new menu dialog is built for each long press.
            mMenuDialog = new HomeMenuDialog(ctx);
            if (!StringUtils.isEmptyOrNull(singleHomeAdapter.getItem(position - 1).
                    share_account) ) {
                mMenuDialog.hideSettingBtn();
            }
            mMenuDialog.setListenter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuDialog.dismiss();
                    MsgCidData item = singleHomeAdapter.getItem(position - 1);
                    MtaManager.trackCustomEvent(ctx, MTATAG, getString(R.string.SETTINGS));
                    // Settings screen by device type: efamily gets the whole item, doorbells and
                    // all others get only the cid.
                    if (item.os == 8) {//efamily
                        startActivity(new Intent(ctx, EFamilySettingActivity.class)
                                .putExtra("CIDINFO", item));
                    }else if (DeviceParamUtil.isDoorbell(item.os)) {
                        startActivity(new Intent(ctx, DoorBellDetailActivity.class).putExtra("CIDINFO", item.cid));
                    } else {
                        startActivity(new Intent(ctx, DeviceSettingActivity.class)
                                .putExtra("CIDINFO", item.cid));
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuDialog.dismiss();
                    // Delete passes the adapter index, already shifted by one, to the confirmation
                    // dialog.
                    MsgCidData data = singleHomeAdapter.getItem(position - 1);
                    if (data != null) {
                        showDelMessageDialog(position - 1, data.getFinalAlias());
                    }
                }
            });
            mMenuDialog.show();

            //长按震动
            Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
            // A 50 ms vibration confirms the long press.
            vibrator.vibrate(50L);

        }
        return true;
    }

    private void showDelMessageDialog(int index, String alias) {
        // Asks for confirmation using the device's alias. On delete, when logged in and the item
        // exists, it shows progress, sends the unbind request, and clears the preview cache keyed
        // by bound phone plus cid and the stored corner setting. The 1019 reply in
        // handleMsgpackMsg closes the progress dialog. When not logged in, a no-network toast
        // shows instead.
        final NotifyDialog dialog = new NotifyDialog(ctx);
        dialog.setButtonText(R.string.CANCEL, R.string.DELETE);
        dialog.setNegRedTheme(R.drawable.bg_dialogdel_selector, getResources().getColor(R.color.mycount_not_set));
        dialog.show(String.format(getString(R.string.SURE_DELETE_1), alias), view -> dialog.dismiss(),
                view -> {
                    MtaManager.trackCustomEvent(ctx, "deleteDeviceClicked", "osType",
                            singleHomeAdapter.getItem(index).os + "");
                    dialog.dismiss();
                    if (MyApp.getIsLogin()) {
                        if (singleHomeAdapter.getItem(index) == null) {
                            return;
                        }
                        mProgressDialog.showDialog(getString(R.string.DELETEING));
                        MyApp.wsRequest(RequestMessage.getMsgUnbindCidReq(singleHomeAdapter.getItem(index).cid).toBytes());
                        MyImageLoader.clearVideoPreviewCache(PreferenceUtil.getBindingPhone(ctx) + singleHomeAdapter.getItem(index).cid);
                        PreferenceUtil.setRoundConfig(ctx,singleHomeAdapter.getItem(index).cid,""); // 解绑设备式, 同时也需要删除存储本地的圆角
                    } else {
                        ToastUtil.showFailToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
                    }
                });
    }

    private void showErrorDialog() {
        // The message is permission_auth formatted with the app name and camera_auth. OK opens
        // this app's details page in system settings (API 9 and up) or the older
        // InstalledAppDetails screen, as a new task.
        final NotifyDialog mDialog = new NotifyDialog(ctx);
        mDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        String packageName = Utils.getApplicationName(ctx);
        String authoritySetting = getString(R.string.camera_auth);
        String tieleID = getString(R.string.permission_auth);
        String strInfo = String.format(tieleID, packageName, authoritySetting);
        mDialog.show(strInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (android.os.Build.VERSION.SDK_INT >= 9) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", ctx.getPackageName());
                }
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void registerReceiver() {
        // Local-only registration, undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talririo.MyVideos.NewRecord");
        intentFilter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter);
    }

    /**
     * SmartRefreshLayout pull callback; the spinner stops when a reply calls finishRefresh or the
     * send fails.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        Request(TCP_GET_LIST, useBigNumber);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {

    }

    /**
     * Ends both the load-more and refresh animations, so one call serves either gesture.
     */
    private void finishRefresh() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
