/*
 * Startup screen that, after privacy consent, may start push, and starts crash reporting and ad
 * SDKs, requests banner data, and then shows a splash ad or moves on. The choice rests on a saved
 * four-part "_"-separated ad config and the user's cloud status; the ad comes from the YF SDK when
 * Utils.isYifan() holds, otherwise from the CSJ SDK. Ad callbacks, onPause and onResume share the
 * isClicked, isAdDismiss and isLeftActivity flags so that leaving for an ad landing page defers
 * navigation until the user returns. Navigation ends in goToMainActivity, which opens MainActivity
 * or LoginActivity and finishes this screen.
 */
package com.hk.garbelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HHBannerBean;
import com.hk.garbelix.bean.MallOpenBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.task.TaskListManager;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.BugCenter;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OEMConf;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.SDKhelper;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ad.CsjUIUtils;
import com.hk.garbelix.util.ad.TTAdManagerHolder;
import com.hk.garbelix.widget.dialog.PrivacyPolicyDialog;
import com.hk.garbelix.widget.yifan.base.AbsListener;
import com.igexin.sdk.PushManager;
import com.pribefen.android.YFAdsConfig;
import com.pribefen.android.YFAdsManager;
import com.pribefen.android.core.splash.YFAdSplashAds;
import com.pribefen.android.core.splash.YFSplashListener;
import com.pribefen.android.model.YFAdError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity implements PrivacyPolicyDialog.DialogClickListener {
    private static final String TAG = "SplashActivity";
    /**
     * Load timeout in milliseconds, passed to the CSJ loadSplashAd call.
     */
    private static final int AD_TIME_OUT = 3000;
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    private boolean mIsSplashClickEye = false;
    /**
     * Set on CSJ load success; render success and later callbacks use this field rather than their
     * own argument.
     */
    private CSJSplashAd mSplashAd;
    /**
     * YF splash ad, created in loadSplash and destroyed and cleared in onDestroy.
     */
    private YFAdSplashAds fcAdSplash;
    private PrivacyPolicyDialog privacyPolicyDialog;
    private Device device;//点击推送消息跳转到信息详情模块
    private EventBean eventBean;//点击消息跳转到信息详情
    private int clickType;//推送消息ClickType类型
    private MallOpenBean mallOpenBean;//点击推送消息来源

    /**
     * Created lazily in initData; cancelHandler is the only place that clears it.
     */
    private Handler handler;
    private boolean handlerStop = false;//跳转完成，不再需要占位图预留时间
    private boolean isAdDismiss = false;//是否广告关闭；
    private boolean isClicked = false;//是否点击广告
    /**
     * True from onPause until the next onResume, so ad callbacks that arrive while the user is
     * away only record state and leave navigation to onResume.
     */
    private boolean isLeftActivity = false;//是否离开此页面
    /**
     * Reads the launch extras first so goToMainActivity can forward them; clickType stays 0 on a
     * normal launch and is non-zero when opened from a push notification.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.fl_splash);
        clickType = getIntent().getIntExtra("NOTICE_CLICK", 0);
        device = (Device)getIntent().getSerializableExtra("CIDINFO");
        // The "EVNET_BEAN" key must match the sender's key and the one reused in goToMainActivity.
        eventBean = (EventBean) getIntent().getParcelableExtra("EVNET_BEAN");
        //创建缓存图片的文件夹
        PathGetter.mkdirs(getFilesDir().getAbsolutePath() + File.separator +
                        "timesicon");
        //设置App的默认状态
        AppStatusManager.getInstance().setAppStatus(1);

        //开始运行任务
        TaskListManager.INSTANCE.startMessageTask();
        initData();
    }

    /**
     * Until the "user_privacy" preference is true, only the privacy dialog is shown and the rest
     * waits for onAgree; otherwise loading starts at once.
     */
    private void initData(){
        if(handler == null){
            handler = new Handler();
        }
        if (!PreferencesUtils.getBoolean(SplashActivity.this, "user_privacy", false)) {
            // Skips creating a second dialog when one is already added and visible.
            if(privacyPolicyDialog == null || !privacyPolicyDialog.isAdded() || !privacyPolicyDialog.isVisible()){
                privacyPolicyDialog = OEMConf.openPrivacy(this, true);
                privacyPolicyDialog.setListener(this);
            }
        }else {
            //已同意隐私政策
            loadSplashView();
        }
    }

    /**
     * 同意隐私政策回调
     * */
    @Override
    public void onAgree() {
        // Persists acceptance and then joins the same path an already-consented launch takes.
        MyApp.clickSplashAgree = true;
        OEMConf.updatePrivacyAccepted(this, true);
        privacyPolicyDialog.dismiss();
        loadSplashView();
    }

    /**
     * 正式开始加载SplashView
     *
     */
    private void loadSplashView(){
        //初始化广告SDK
        initSDK();
        // Push is initialised here only when DeviceUtil.hasSetBrand() returns false.
        if (!DeviceUtil.hasSetBrand()) {
            PushManager.getInstance().preInit(this);//此方法需要在PushManager.getInstance().initialize之前调用
            PushManager.getInstance().initialize(this);
        }
        BugCenter.INSTANCE.init(this);
        SDKhelper.getInstance(SplashActivity.this);
        //请求Banner数据
        getBannerData();
        //获取保存的开屏广告配置
        String adSplash = PreferenceUtil.getAdSplash5();
        LogExtKt.loge("获取保存的请求广告数据：" + adSplash ,"app_LOG");
        String mCloudUsername = PreferenceUtil.getLoginAccount(SplashActivity.this);
        int iscloud = PreferenceUtil.getUserISCloud(mCloudUsername);

        // Example: a saved value "887_2_1_X" splits into four parts, so slot id "887" is loaded; a
        // value with trailing "_" such as "887_2_1_" yields three parts, because String.split
        // drops trailing empty strings, and goes straight to the next screen.
        if (!TextUtils.isEmpty(adSplash)) {
            String[] strings = adSplash.split("_");
            if(strings == null || 4 != strings.length){
                goToMainActivity();
            }else{
                // Part 2 equal to "1", or a cloud status of 0, is required before any ad is
                // considered.
                if (strings[2].equals("1") || iscloud == 0) {
                    // Mode "2" shows an ad on every launch; mode "1" shows one only if today is
                    // not yet marked as shown and part 3 differs from today's date. Both ad
                    // loaders mark today as shown, so mode "1" yields at most one ad per day.
                    if (strings[1].equals("2") || (strings[1].equals("1") &&
                            (!PreferenceUtil.getShowadvertisment(DateUtil.getCurrentDate()) && !strings[3].equals(DateUtil.getCurrentDate())))) {
                        if(Utils.isYifan()){
                            loadSplash(strings[0]);
                        }else{
                            initTTAd(strings[0]);
                        }
                    } else {
                        goToMainActivity();
                    }
                }else{
                    goToMainActivity();
                }
            }
        } else {
            goToMainActivity();
        }

    }

    /**
     * Runs on every consented launch, whether or not an ad is later shown.
     */
    private void initSDK(){
        // 结构化数据参数
        YFAdsConfig config =
                new YFAdsConfig.YFAdsConfigBuilder("YOUR_YFADS_APP_ID").setCustomDefine(getCustomValue()).builder();
        YFAdsManager.getInstance().init(MyApp.getInstance(), config);
    }

    /*
     *获取需要上传的结构化数据
     **/
    private Map<String, Object> getCustomValue(){
        Map<String, Object> customMap = new HashMap<>();
        // The single "c1" entry is "HK-" followed by the preference value keyed by the logged-in
        // account.
        customMap.put("c1","HK-"+PreferenceUtil.getDeviceUserChm(PreferenceUtil.getLoginAccount(MyApp.myApp.getBaseContext())));
        return customMap;
    }
    /**
     * Marks today as shown before the SDK starts, so even a failed start counts for the mode "1"
     * rule.
     */
    private void initTTAd(final String splashid){
        PreferenceUtil.setShowadvertisment(DateUtil.getCurrentDate(), true);

        TTAdManagerHolder.init(SplashActivity.this);

        //启动SDK
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                loadSplashAd(splashid);
            }

            //SDK启动失败回调
            @Override
            public void fail(int code, String msg) {
                // A start failure is only logged; no navigation follows from this callback.
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
    }

    @Override
    public void disAgree() {
        // Declining closes the splash without opening another screen.
        finish();
    }

    /**
     * Fire-and-forget request that does not hold up navigation; errors are ignored.
     */
    private void getBannerData() {
        HttpManger mHttpManger = new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject jsonObject) {
                HHBannerBean bannerBean = GsonUtil.GsonToBean(jsonObject.toString(), HHBannerBean.class);
                // Only a code-200 reply with a non-empty image list replaces the stored banner
                // list.
                if (bannerBean != null && bannerBean.getCode() == 200) {
                    if (bannerBean.getData().getImage() == null || bannerBean.getData().getImage().size() == 0) {
                        return;
                    }
                    //拿到Banner数据
                    DeviceListManager.getInstance().setBannerList(bannerBean.getData().getImage());
                }
            }

            @Override
            public void onError() {

            }
        });

        mHttpManger.getBannberData(OssUtil.getBannerSign(1), 1);
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(String splashId) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //-----获取设备分辨率
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // This value is passed as the width to setExpressViewAcceptedSize, which takes dp, while
        // the image size below is in pixels.
        float density = CsjUIUtils.getScreenWidthDp(this);
        int screenWidth = CsjUIUtils.getScreenWidthInPx(this);
        int screenHeight = CsjUIUtils.getScreenHeight(this);
        float dpHeight = CsjUIUtils.px2dip(this, screenHeight);

        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(splashId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(density, dpHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        // Built before loading but attached only in onSplashRenderSuccess.
        CSJSplashAd.SplashAdListener listener = new SplashAdListener(this, mIsSplashClickEye);
        // Callback order: load success shows the ad in the container, render success attaches the
        // listeners, and either load or render failure goes to the next screen.
        mTTAdNative.loadSplashAd(mAdSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                mSplashAd = ad;
                //等待页面渲染 后面会回调onSplashRenderSuccess
                mSplashAd.showSplashView(mSplashContainer);

            }
            //加载失败----打开首页
            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                String errorMsg = adError.getMsg();
                ZJLog.e("info","========================onSplashLoadFail "+errorMsg+" "+splashId);
                goToMainActivity();
            }

            //渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ZJLog.e("info","========================onSplashRenderSuccess ");
                //设置开屏广告点击事件监听
                mSplashAd.setSplashAdListener(listener);

                // Only ads with interaction type 4 get the download listener.
                if (ad.getInteractionType() == 4) {
                    //设置开屏广告的下载监听
                    SplashActivity.SplashDownloadListener listener = new SplashActivity.SplashDownloadListener();
                    mSplashAd.setDownloadListener(listener);
                }
            }

            //渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                String errorMsg = error.getMsg();
                ZJLog.e("info","========================onSplashRenderFail "+ errorMsg);
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }
    /**
     * 跳转到下一个Activity
     * */
    private void goToMainActivity() {
        // Cancels the handler first; the push extras are forwarded only when clickType is
        // non-zero, while "MALL_OPEN" goes to either target. finish() runs on both branches.
        cancelHandler();
        //已登录进入首页，否则去登录
        if (ZJViewerSdk.getInstance().getUserInstance().isLogin()) {
            Intent intent;
            intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("MALL_OPEN",mallOpenBean);
            if(clickType!=0){//若是点击推送消息，则跳转消息详情模块
                intent.putExtra("CIDINFO", device).putExtra("EVNET_BEAN", eventBean).
                        putExtra("NOTICE_CLICK",clickType);
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class).
                    putExtra("MALL_OPEN", mallOpenBean));
        }
        //---关闭Splash页面
        finish();
    }
    /**
     * Only loads here; showing waits for CYFSplashListener.onAdSuccess, which calls showAds.
     */
    private void loadSplash(String splashId){
        PreferenceUtil.setShowadvertisment(DateUtil.getCurrentDate(), true);

        fcAdSplash = new YFAdSplashAds(SplashActivity.this,new CYFSplashListener(this));
        //设备dp高度
        int screenHeight = ScreenUtils.getScreenHeightYf(this);

        ScreenUtils.px2dip(this,screenHeight);

        fcAdSplash.loadOnly(splashId);
    }

    /**
     * 广告视图渲染失败回调
     */
    private void onAdRenderFailed() {

        // If the user is away on a landing page, the toast is shown and navigation waits for
        // onResume, which sees isAdDismiss set.
        isAdDismiss = true;
        if (isLeftActivity) {//广告拉起后跳转至第三方落地页，处于停留状态。
            ToastUtil.showToast(this, "onAdFailed. 广告失败了，忽略此回调");
            return;
        }
        goToMainActivity();
    }

    /**
     * Recorded so that returning from the ad's landing page navigates in onResume.
     */
    public void onClick() {
        isClicked = true;
    }

    public void onAdClosed() {
        Log.i("test","onAdClosed ");
        isAdDismiss = true;
        if (isLeftActivity) {
            return;
        }
        goToMainActivity();
    }

    /**
     * 显示广告
     */
    private void showAds() {
        // Null after onDestroy, so a late success callback does nothing.
        if (fcAdSplash != null) {
            fcAdSplash.showAds(this, mSplashContainer);
        }
    }

    /**
     * 请求广告失败，或者点击广告关闭
     *
     * @param error 失败原因
     */
    private void onAdFailed(YFAdError error) {
        isAdDismiss = true;
        if (isLeftActivity) {
            return;
        }
        goToMainActivity();
    }

    private void cancelHandler() {
        // Once the handler is null, repeat calls only set the flag.
        handlerStop = true;
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On a normal first resume both flags are false and nothing happens; after a click or
        // dismissal, coming back moves on.
        if (isClicked || isAdDismiss) {
            goToMainActivity();
        }
        // Cleared after the check, so the flags decide, not this one.
        isLeftActivity = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isLeftActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TEST","SplashActivity onDestroy ");
        if (fcAdSplash != null) {
            fcAdSplash.destroy();
            fcAdSplash = null;
        }
        // Also sets handlerStop, which goToMainActivity does too.
        cancelHandler();
    }

    /**
     * Static nested class, so it carries no implicit reference to the activity; every callback is
     * forwarded only when get() returns non-null, then logged.
     */
    private static class CYFSplashListener extends AbsListener<SplashActivity>
            implements YFSplashListener{
        public CYFSplashListener(SplashActivity splashActivity) {
            super(splashActivity);
        }

        @Override
        public void onAdSuccess() {
            if(get() != null){
                get().showAds();
            }
            Log.e("info","==========================CYFSplashListener =onAdSuccess");
        }

        @Override
        public void onAdExposure() {
            // Exposure stops the handler, as goToMainActivity would.
            if(get() != null){
                get().cancelHandler();
            }
            Log.e("info","===========================CYFSplashListener onAdExposure");
        }

        @Override
        public void onAdClicked() {
            if(get() != null){
                get().onClick();
            }
            Log.e("info","===========================CYFSplashListener onAdClicked");
        }

        @Override
        public void onAdClosed() {
            if(get() != null){
                get().onAdClosed();
            }
            Log.e("info","===========================CYFSplashListener onAdClosed");
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            if(get() != null){
                get().onAdFailed(yfAdError);
            }
            Log.e("info","===========================CYFSplashListener onAdFailed"+yfAdError);
        }

        @Override
        public void onAdRenderFailed() {
            if(get() != null){
                get().onAdRenderFailed();
            }
            Log.e("info","===========================CYFSplashListener onAdRenderFailed");
        }
    }
    /**
     * Non-static inner class, so it can call goToMainActivity on the enclosing activity directly.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        //使用弱引用持有Activity
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;
        public SplashAdListener(Activity activity, boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(activity);
            mIsSplashClickEye = isSplashClickEye;
        }
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            ZJLog.e("info","========================onSplashAdShow ");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            ZJLog.e("info","========================onSplashAdClick ");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            ZJLog.e("info","========================onSplashAdClose ");
            // Unlike the YF path, closing the CSJ ad navigates at once, without checking
            // isLeftActivity.
            goToMainActivity();

        }
    }

    /**
     * 开屏广告下载监听
     * */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Makes the "downloading" line log once per listener; each render success with type 4
         * creates a new listener.
         */
        private boolean hasShow = false;
        @Override
        public void onIdle() { }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }

    }
}
