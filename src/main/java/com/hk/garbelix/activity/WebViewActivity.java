package com.hk.garbelix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AliPayBean;
import com.hk.garbelix.bean.CloudServiceByOrderReq;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.FourOrderDetailBean;
import com.hk.garbelix.bean.GPRSQueryBean;
import com.hk.garbelix.bean.MallOpenBean;
import com.hk.garbelix.bean.MallWxBean;
import com.hk.garbelix.bean.NewSuborderReqesBean;
import com.hk.garbelix.bean.PayInfoBean;
import com.hk.garbelix.bean.PayUpgradeBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.SuborderReqesBean;
import com.hk.garbelix.bean.UserInfoBean;
import com.hk.garbelix.bean.UserLoginInfo;
import com.hk.garbelix.bean.WaitPayBean;
import com.hk.garbelix.bean.oss.HHH5RspBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.manager.PayManager;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BeanUtil;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Single-screen browser activity. It holds the WebView, the payment state in payValidBean, and the
 * 4G device list that is built up for the page.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra key for the start address. It is also the key under which onSaveInstanceState
     * stores the last finished address, so a recreated activity reopens that page instead of the
     * first one.
     */
    public static final String URL = "web_url";
    public static final String TITLE = "page_title";
    public static final String SESSION_STR = "session_str";
    /**
     * Boolean extra read in handleIntent. It picks LOAD_CACHE_ELSE_NETWORK over LOAD_DEFAULT in
     * initWebSetting.
     */
    public static final String LOAD_CACHE = "load_from_cache";

    private static final String TAG = "supportweb";

    /**
     * Pseudo-addresses the page navigates to in order to request an order. Both
     * shouldOverrideUrlLoading overloads consume them, so they are never loaded. dealHankGOrder
     * chooses its branch by which of these strings the URL contains, and the order JSON comes
     * after the '?'.
     */
    public static final String INTERCEPT_CREATE_ORDER = "https://jsbridge/HK/buyCloudServiceByskuId";
    public static final String INTERCEPT_HAS_ORDER = "https://jsbridge/HK/buyCloudServiceByNo";
    public static final String INTERCEPT_CREATE_MALL_ORDER = "https://jsbridge/HK/mallShoppingByOrderSn";
    public static final String INTERCEPT_UPGRAAD_ORDER = "https://jsbridge/HK/buyUpgradeServiceByskuId";


    /**
     * Request code that links the file chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    private ProgressBar pbLoading;
    private WebView webView;
    private FrameLayout webViewContainer;
    /**
     * Pending file-chooser callback from the page. At most one is kept at a time, and it must be
     * answered exactly once (a Uri array, an empty array or null) and then cleared, or the page's
     * file input stays waiting.
     */
    private ValueCallback<Uri[]> uploadMessage;

    /**
     * Payment record shared by the pay methods. It collects the platform, the order number (wxPay
     * and aliPay only) and the SDK result string, and sendSucToServe sends it once a payment
     * succeeds.
     */
    private PayValidBean payValidBean;

    /**
     * Address of the last page to finish loading. It is updated in onPageFinished and saved in
     * onSaveInstanceState, so it wins over the intent extra after recreation.
     */
    private String currentUrl;
    private String pageTitle;
    /**
     * Set in handleIntent, which runs before initWebSetting reads it. Changing it later has no
     * effect on the cache mode already set.
     */
    private boolean needLoadCache = false;//是否优选加载缓存的html页面

    /**
     * Only PAYPLATFORM_WEIXIN is compared against the page's platform field in onJsPrompt. Any
     * other value, including an empty one, goes down the Alipay path there.
     */
    private final String PAYPLATFORM_PAYPAL = "paypal";
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_GOOGLE = "google";
    private final String PAYPLATFORM_WEIXIN = "weixin";

    private IWXAPI iwxapi;
    /**
     * Device list passed in the intent. initWebView drops its first element, so the 4G list
     * handler and the 296 counter both work on the remaining devices.
     */
    private ArrayList<DeviceStatuBean> listDevice;
    private GPRSQueryBean gprsQueryBean;
    /**
     * 4G device entries built by the get4GDeviceListInfo prompt. It stays null until that prompt
     * has run, which is why toFlowDetails only finds a device after the page has asked for the
     * list.
     */
    private ArrayList<GPRSQueryBean.Data> list;
    /**
     * Count of 296 messages handled. When it reaches the size of listDevice, showFourList sends
     * the collected list to the page.
     */
    private int size;
    /**
     * Created with the no-argument Handler constructor during activity construction, so it runs on
     * the main thread. Payment work on the worker thread posts here to show toasts and dialogs.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Alipay result posted by aliPay and hhaliPay. msg.obj holds the raw string
                // returned by PayTask.pay.
                case 295:
                    // Constant.PAY_URL picks out the status part of the result. If nothing
                    // matches, no toast or dialog is shown at all.
                    Matcher matcher = Constant.PAY_URL.matcher((String) msg.obj);
                    if (matcher.find()) {
                        String group = matcher.group();
                        if (!TextUtils.isEmpty(group)) {
                            // Keeps the text between the first '{' and the last character. For
                            // example, a match of resultStatus={9000} gives 9000.
                            String resultStatus = group.substring(group.indexOf("{") + 1, group.length() - 1);
                            // Only status 9000 counts as success and runs showPaySuc, which
                            // reports payValidBean and shows the completion dialog. The other
                            // known codes each map to their own toast string.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                showPaySuc();
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_SUC));
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_USER_RESULT));
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_USER_CANCEL));
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_NET_ERROR));
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_DUPLICATE_REQUEST));
                            } else {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.PAY_FAILD));
                            }

                        }
                    }
                    break;
                // Counts device responses. Because the count is compared with equality, a total
                // above listDevice.size() never triggers showFourList a second time.
                case 296:
                    size++;
                    if (size == listDevice.size()) {
                        showFourList();
                    }
                    break;

            }
        }


    };

    /**
     * Puts the collected 4G entries into gprsQueryBean and hands them to the page with the fixed
     * callback id 10000. gprsQueryBean must already exist, which the get4GDeviceListInfo prompt
     * ensures before calling this.
     */
    private void showFourList() {
        gprsQueryBean.data = list;
        // The JSON is placed inside a single-quoted JavaScript string literal, so the page
        // receives it as text and must parse it itself.
        String js = "javascript:torrelia.success(10000, '" + GsonUtil.GsonString(gprsQueryBean) + "');";
        // evaluateJavascript is used only above KITKAT; on KITKAT and below the script is run as a
        // javascript: URL through loadUrl.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl(js);
        }

    }

    /**
     * Set-up order matters: saved state, extras, views, handleIntent, then initWebView. The cookie
     * and cache choice have to be in place before the first loadUrl, which happens at the end of
     * initWebView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved address is used, and handleIntent then skips the intent's URL
        // extra.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString(URL);
        }
        // device comes from the CIDINFO extra and may be null. Several paths read it directly, so
        // those paths need a device to have been passed in.
        listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.support_web_view_activity_layout);
        webViewContainer = findViewById(R.id.fl_webview_container);
        pbLoading = findViewById(R.id.pb_loadweb);
        payValidBean = new PayValidBean();
        // handleIntent must run before initWebView, because initWebView loads currentUrl and reads
        // needLoadCache, both of which handleIntent sets.
        handleIntent();
        initWebView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reads the launch extras into fields, sets the title, and adds a settings button for one
     * case. It also installs the session cookie before any page loads.
     */
    private void handleIntent() {

        // Keeps a restored address if there is one; the URL extra is used only for a fresh start.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = getIntent().getStringExtra(URL);
        }
        LogExtKt.loge("当前webView第一次加载的URL地址： " + currentUrl, "app_LOG");
        pageTitle = getIntent().getStringExtra(TITLE);

        // The right-hand settings button appears only when the title equals CLOUD_SERVICE_OLD, a
        // device was passed, its platform is "hank" (ignoring case) and the user owns it. The
        // button opens CloudSettingActivity for that device.
        if (!TextUtils.isEmpty(pageTitle) && pageTitle.equals(getString(R.string.CLOUD_SERVICE_OLD)) && device != null && "hank".equalsIgnoreCase(device.getPlatform()) && device.isOwner()) {
            setRightImageView(R.drawable.more_options, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WebViewActivity.this, CloudSettingActivity.class).putExtra("CIDINFO", device));
                }
            });
        }
        // When a session string is supplied, it is set as a cookie on the start address's host so
        // the first request carries it.
        String sessionStr = getIntent().getStringExtra(SESSION_STR);
        if (!TextUtils.isEmpty(sessionStr)) {
            asyncCookie(getHost(currentUrl), sessionStr);
        }
        setTitle(pageTitle);
        // Read after the title is set but still before initWebView applies the cache mode.
        needLoadCache = getIntent().getBooleanExtra(LOAD_CACHE, false);
    }

    private String getHost(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        return uri.getHost();
    }

    /**
     * Stores sessionStr as a cookie for the given host and makes sure it is written before
     * loading. Before LOLLIPOP this uses CookieSyncManager, which has to be created before its
     * sync call; from LOLLIPOP on, CookieManager.flush does the same job.
     */
    private void asyncCookie(String daminStr, String sessionStr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(daminStr, sessionStr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Builds the WebView in code, fills the container with it, and attaches settings, clients and
     * the androidJs bridge before loading. The URL loads last, so the clients see the first page.
     */
    private void initWebView() {

        // Drops the first device before any use. On an empty or null list this is skipped.
        if (listDevice != null && listDevice.size() != 0) {
            listDevice.remove(0);
        }
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The WebView is built with the application context rather than the activity. Calls that
        // need the activity, such as dialogs and startActivity, are made on WebViewActivity.this
        // instead.
        webView = new WebView(getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Exposes this activity's @JavascriptInterface methods to page script as window.androidJs.
        webView.addJavascriptInterface(WebViewActivity.this, "androidJs");

        WebSettings webSettings = webView.getSettings();
        initWebSetting(webSettings);

        initWebClient();
        initWebChromeClient();

        // Loads only when there is an address and the new WebView has not loaded anything yet.
        if (!TextUtils.isEmpty(currentUrl) && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
        }
    }

    /**
     * Answers a getUserLoginInfo prompt. It builds the user's identity from the viewer SDK, app
     * data and DeviceInfoUtil, and returns it to the page as torrelia.success(successId, json),
     * where successId is the callback id taken from the prompt message.
     */
    private void interceptOrder(String js, String successId) {
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id("YOUR_COMPANY_ID");
        userLoginInfo.setApp_id("YOUR_APP_ID");
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userLoginInfo.setAppVersion(Utils.getAppVersionName(WebViewActivity.this));
        userLoginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        userLoginInfo.setFace("");

        // For successId 10001 this produces javascript:torrelia.success(10001, '{…}'); where the
        // user JSON sits inside single quotes.
        String successJs = "javascript:torrelia.success(" + successId + ", '" + GsonUtil.GsonString(userLoginInfo) + "');";
        Log.d("info", "============onJsPrompt interceptOrder " + successJs);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(successJs, new ValueCallback<String>() {//适合4.4(KITKAT)以上
                @Override
                public void onReceiveValue(String value) {
                    LogExtKt.loge("完成回调:" + value, "app_LOG");
                }
            });
        } else {
            webView.loadUrl(successJs);
        }
    }

    /**
     * Pays a server-created order through the Alipay SDK. It records the platform and order number
     * first, so a later success report names this order, then runs the SDK call on a worker
     * thread.
     */
    private void aliPay(AliPayBean aliPayBean) {
        try {
            // aliPayBean.getData() is read here before the null checks that follow, so a response
            // without data throws inside the try and is only printed.
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(aliPayBean.getData().getOrderno());
            }
            if (aliPayBean != null && aliPayBean.getData() != null) {
                if (!TextUtils.isEmpty(aliPayBean.getData().getPackageValue())) {
                    // PayTask.pay blocks while the Alipay app runs, which is why it runs on
                    // ThreadPoolUtils (the existing comment marks it as required). Passing true
                    // lets the SDK show its own loading state.
                    ThreadPoolUtils.execute(() -> {
                        //必须异步
                        PayTask alipay = new PayTask(WebViewActivity.this);
                        String result = alipay.pay(aliPayBean.getData().getPackageValue(), true);
                        if (payValidBean != null) {
                            payValidBean.setPayedId(result);
                        }
                        // The result is handed to the main-thread handler as message 295, because
                        // toasts and showPaySuc there touch the UI.
                        Message msg = Message.obtain();
                        msg.what = 295;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    });

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts WeChat payment for a response in the SuborderReqesBean shape. The WeChat install
     * check comes first, and without the app only a toast is shown. Signing fields are copied
     * one-to-one from the server response into PayReq.
     */
    private void wxPay(SuborderReqesBean wxPayBean) {
        if (!isWxInstall(WebViewActivity.this)) {
            ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                // Only this WeChat path and aliPay store an order number in payValidBean; hhwxPay
                // leaves the previous one in place.
                payValidBean.setOrderno(wxPayBean.getDate().getOrderno());
            }
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = wxPayBean.getDate().getPartnerid();
            request.prepayId = wxPayBean.getDate().getPrepayid();
            request.nonceStr = wxPayBean.getDate().getNoncestr();
            request.timeStamp = wxPayBean.getDate().getTimestamp();
            request.packageValue = wxPayBean.getDate().getPackageValue();
            request.sign = wxPayBean.getDate().getSign();
            // sendReq only hands the request to WeChat and returns no outcome here. A successful
            // payment reaches this activity as an ObjectEvent of type 8, which onEventMainThread
            // turns into showPaySuc.
            iwxapi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same WeChat launch as wxPay, but for the NewSuborderReqesBean response shape used by
     * dealHankGOrder and dealBackstage. Its fields have underscore names and the package value
     * comes from getSignPackage.
     */
    private void hhwxPay(NewSuborderReqesBean wxPayBean) {
        if (!isWxInstall(WebViewActivity.this)) {
            ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
            }
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = wxPayBean.getPartner_id();
            request.prepayId = wxPayBean.getPrepay_id();
            request.nonceStr = wxPayBean.getNonce_str();
            request.timeStamp = wxPayBean.getTime_stamp();
            request.packageValue = wxPayBean.getSignPackage();
            request.sign = wxPayBean.getSign();
            iwxapi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the server request for a buyCloudServiceByMoney prompt. It fills in user, app and
     * language values that the page does not send.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean payInfoBean) {
        SuborderReqBean suborderReqBean = new SuborderReqBean();
        // The page's did wins when it is not blank. Otherwise the current device's id is used, or
        // an empty string if no device was passed. For example, a blank did with device id D1
        // gives D1.
        suborderReqBean.setDid(StringUtils.isBlank(payInfoBean.getDid()) ? (device == null ? "" : device.getDeviceId()) : payInfoBean.getDid());
        suborderReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        suborderReqBean.setPoid(payInfoBean.getPoid());
        suborderReqBean.setApp_id("YOUR_APP_ID");
        suborderReqBean.setCompany_id("YOUR_COMPANY_ID");
        suborderReqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        suborderReqBean.setPlatform(payInfoBean.getPlatform());
        // The page's phoneNo field is sent as the iccid.
        suborderReqBean.setIccid(payInfoBean.getPhoneNo());
        return suborderReqBean;

    }

    /**
     * Configures the WebView before the first load. JavaScript and DOM storage are turned on
     * because the bridge pages rely on script and page-side storage.
     */
    private void initWebSetting(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);

        // needLoadCache has already been set by handleIntent. With it on, cached copies are used
        // even when stale, and the network is used only on a cache miss.
        if (needLoadCache) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setAllowFileAccess(true);
        // A fixed 100% text zoom keeps the page layout independent of the system font-size
        // setting.
        webSettings.setTextZoom(100);

        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        // File-scheme pages may not read other file URLs or other origins; this applies on API 17
        // and above.
        if (Build.VERSION.SDK_INT > 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // From LOLLIPOP on, an HTTPS page cannot load HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Installs the navigation filter and page-load hooks. Both shouldOverrideUrlLoading overloads
     * share the same decision order, so a change to one has to be mirrored in the other.
     */
    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogExtKt.loge("拦截URL地址:" + url, "app_LOG");

                // tel, sms, mailto and geo links are checked first. If the activity is finishing,
                // handleCommonLink returns false and such a link falls through to the default
                // branch.
                if (handleCommonLink(url)) return true;

                if (url.startsWith("intent://")) {
                    handleIntentUrl(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (isWxInstall(WebViewActivity.this)) startToActivity(url);
                    else {
                        ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_WeChat));
                        return false;
                    }
                } else if (url.startsWith(INTERCEPT_CREATE_ORDER) || url.startsWith(INTERCEPT_HAS_ORDER) || url.startsWith("https://jsbridge/HK/buyTrafficComboByPkgId") || url.startsWith(INTERCEPT_CREATE_MALL_ORDER) || url.startsWith(INTERCEPT_UPGRAAD_ORDER)) {
                    // All five jsbridge order addresses, including the buyTrafficComboByPkgId one
                    // that is written inline, go to dealHankGOrder.
                    dealHankGOrder(url);
                } else {
                    // Any other address is left to the default WebViewClient decision, which
                    // normally loads it in this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogExtKt.loge("22拦截URL地址:" + url, "app_LOG");
                if (handleCommonLink(url)) return true;

                if (url.startsWith("intent://")) {
                    handleIntentUrl(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (isWxInstall(WebViewActivity.this)) startToActivity(url);
                    else {
                        ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_WeChat));
                        return false;
                    }
                } else if (url.startsWith(INTERCEPT_CREATE_ORDER) || url.startsWith(INTERCEPT_HAS_ORDER) || url.startsWith("https://jsbridge/HK/buyTrafficComboByPkgId") || url.startsWith(INTERCEPT_CREATE_MALL_ORDER) || url.startsWith(INTERCEPT_UPGRAAD_ORDER)) {
                    dealHankGOrder(url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbLoading.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                // This is the value saved in onSaveInstanceState, so a recreated activity reopens
                // the last fully loaded page.
                currentUrl = url;
                Log.d("info", "===onPageFinished: errorCode " + url);
                // On the mall pages, injected script hides the first uni-page-head element and
                // removes the refresh-area top margin, while the native title bar is kept visible.
                // The script assumes these elements exist; if they don't, the script errors inside
                // the page only.
                if (url.equals(Constant.UrL.HH_MAMLL) || url.startsWith(Constant.UrL.HH_MAMLL_OTHER)) {
                    webView.loadUrl("javascript:(function() {" +
                            "document.getElementsByTagName(\"uni-page-head\")[0].style.display='none';" +
                            "document.getElementsByClassName(\"uni-page-refresh\")[0].style.marginTop='0';" +
                            "})()");
                    setBaseTitlebarVisbitly(true);
                } else if (url.contains("https://mall.vendor.example/mallApp/#/")) {
                    // On the other mall address the native title bar is hidden.
                    setBaseTitlebarVisbitly(false);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Log.d("info", "===onReceivedSslError: errorCode " + error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("info", "===onReceivedError: errorCode :" + errorCode + " description:" + description);
            }
        });
    }


    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbLoading.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleFromWebview();
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d("info", "============onJsPrompt" + url + " message " + message);
                LogExtKt.loge("WebViewActivity onJsPrompt: " + url + "\nmessage: " + message, "app_LOG");
                if (message.contains("buyCloudServiceByOrderNo")) {
                    // Parses the JSON after the first '?' into the order request; the uid is then
                    // filled in natively rather than taken from the page.
                    CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(message
                            .substring(message.indexOf("?") + 1), CloudServiceByOrderReq.class);
                    cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());

                    // Asks the server to pay an existing order again. The response shape depends
                    // on the platform the page chose, and errors are ignored.
                    HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            // weixin gives a WeChat request; any other platform is treated as an
                            // Alipay response.
                            if (cloudServiceByOrderReq.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                                SuborderReqesBean suborderReqesBean = GsonUtil.GsonToBean(jsonObject.toString(), SuborderReqesBean.class);
                                wxPay(suborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(jsonObject.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (message.contains("buyCloudServiceByMoney")) {
                    // Pays by amount. The page's fields go through createSuborderReq, which adds
                    // the ids and language before the order is created.
                    PayInfoBean payInfoBean = GsonUtil.GsonToBean(message.substring(message.indexOf("?") + 1), PayInfoBean.class);
                    HttpUtil.payInfo(createSuborderReq(payInfoBean), new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            // Same platform split as above: weixin leads to wxPay, anything else
                            // to aliPay.
                            if (payInfoBean.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                                SuborderReqesBean suborderReqesBean = GsonUtil.GsonToBean(jsonObject.toString(), SuborderReqesBean.class);
                                wxPay(suborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(jsonObject.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (message.endsWith("getUserLoginInfo?{}")) {
                    String[] parameter = message.split("/");
                    // The prompt's url argument is passed but interceptOrder only uses the
                    // callback id.
                    interceptOrder(url, parameter[3]);

                } else if (message.endsWith("getDeviceList?{}")) {
                    String[] parameter = message.split("/");
                    // An empty device id asks CloudChargePackage for the list without singling out
                    // a device, and the result is sent back under the page's callback id.
                    String deviceListStr = CloudChargePackage.getInstance().getDeviceList(WebViewActivity.this, "");
                    String js = "javascript:torrelia.success(" + parameter[3] + ", '" + deviceListStr + "');";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(js, null);
                    } else {
                        webView.loadUrl(js);
                    }
                } else if (message.endsWith("get4GDeviceListInfo?{}")) {
                    // Starts a fresh result and entry list on every request, so entries never pile
                    // up across calls.
                    gprsQueryBean = new GPRSQueryBean();
                    gprsQueryBean.code = "10000";
                    list = new ArrayList<>();
                    // With no devices the page still gets an answer: code 10000 and an empty list.
                    if (listDevice != null && listDevice.size() != 0) {
                        for (DeviceStatuBean deviceStatuBean : listDevice) {
                            GPRSQueryBean.Data data = new GPRSQueryBean.Data();
                            data.did = deviceStatuBean.getDeviceId();
                            // Uses the device photo as base64 when one is set, otherwise the demo
                            // thumbnail drawable.
                            data.imgurl = TextUtils.isEmpty(deviceStatuBean.getPhotoPic()) ? PathGetter.getBase64byDrawable(getResources(), R.drawable.demo_video_thumbnail) : PathGetter.getBase64ByPath(deviceStatuBean.getPhotoPic());
                            // Only the OFFLINE network status maps to 0; every other status,
                            // including unknown ones, maps to 1.
                            data.isOnline = deviceStatuBean.getNet() == DeviceStatusEnum.OFFLINE.intValue() ? 0 : 1;
                            data.deviceName = DeviceInfoUtil.getInstance().getDeviceName(deviceStatuBean.getDeviceId());
                            data.license = DeviceInfoUtil.getInstance().getDeviceLisence(deviceStatuBean.getDeviceId());
                            data.simCard = DeviceInfoUtil.getInstance().getSimCard(deviceStatuBean.getDeviceId());
                            // Devices without SIM card info are left out of the list. For example,
                            // three devices of which one has SIM info give a one-entry list.
                            if (!TextUtils.isEmpty(deviceStatuBean.getSimCardInfo())) {
                                data.phoneNo = deviceStatuBean.getSimCardInfo();
                                list.add(data);
                            }
                        }
                    }
                    // Replies at once with the entries built here, without waiting for 296
                    // messages.
                    showFourList();
                } else if (message.endsWith("getCurrentDeviceInfo?{}")) {
                    // Same list query, but narrowed to the current device's id, or an empty id
                    // when there is no device.
                    String deviceListStr = CloudChargePackage.getInstance().getDeviceList(WebViewActivity.this, device == null ? "" : device.getDeviceId());
                    String[] parameter = message.split("/");
                    String js = "javascript:torrelia.success(" + parameter[3] + ", '" + deviceListStr + "');";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(js, null);
                    } else {
                        webView.loadUrl(js);
                    }
                } else if (message.startsWith("https://jsbridge/999999/skipToOhterPages")) {
                    String openUrl = message.substring(message.indexOf("?") + 9, message.length() - 2);
                    webView.loadUrl(openUrl);
                } else if (message.startsWith("https://jsbridge/10004/toFlowDetails")) {
                    // Reads the phoneNo query parameter from the message, and acts only when it is
                    // present.
                    String phoneNo = Utils.readValueFromUrlStrByParamName(message, "phoneNo");
                    if (!TextUtils.isEmpty(phoneNo)) {
                        GPRSQueryBean.Data deviceObject = null;
                        // Works only after get4GDeviceListInfo has filled list; before that,
                        // nothing happens.
                        if (list != null && list.size() != 0) {
                            for (GPRSQueryBean.Data data : list) {
                                // The first entry whose simCard equals phoneNo is chosen.
                                if (data.simCard.equals(phoneNo)) {
                                    deviceObject = data;
                                    break;
                                }
                            }
                            // The license type decides the page: XS_URL for one kind, HBYX_URL for
                            // the other, each formatted with the SIM card. Any other license
                            // leaves the page unchanged.
                            if (deviceObject != null && DeviceUtil.isLicenseXS(deviceObject.license)) {
                                webView.loadUrl(String.format(Constant.XS_URL, deviceObject.simCard));
                            } else if (deviceObject != null && DeviceUtil.isLicenseJD(deviceObject.license)) {
                                webView.loadUrl(String.format(Constant.HBYX_URL, deviceObject.simCard));
                            }

                        }
                    }

                }
                // After any handling, control passes to the default prompt behaviour; the
                // JsPromptResult is not confirmed here.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogExtKt.loge("onConsoleMessage: " + consoleMessage.message(), "app_LOG");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser still waiting is answered with null before a new one is stored, so the
                // earlier request never stays pending.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // Uses the page's accept types through createIntent. onActivityResult answers the
                // stored callback under REQUEST_SELECT_FILE.
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_SELECT_FILE);
                return true;
            }

        });
    }

    /**
     * hankg的订单
     */
    private void dealHankGOrder(String url) {
        // The order JSON is the URL-decoded text after the first '?'. For example,
        // ?%7B%22sku_id%22%3A5%7D becomes {"sku_id":5}.
        String direct_url = URLDecoder.decode(url.substring(url.indexOf("?") + 1));
        Log.e("info", "=====================direct_url dealHankGOrder " + direct_url + " " + url);
        // Creates a new cloud order. device must be set, because its license is read to build the
        // AES value.
        if (url.contains(INTERCEPT_CREATE_ORDER)) {//创建云订单
            HHH5RspBean hhh5RspBean = new HHH5RspBean();
            HHH5RspBean pageRequest = GsonUtil.GsonToBean(direct_url, HHH5RspBean.class);
            // The AES value is built from the device's license together with a password that
            // BeanUtil derives from the same license.
            hhh5RspBean.setAesResult(OssUtil.getAesString(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense(), BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense())));
            hhh5RspBean.setApp_user_id(PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()));
            hhh5RspBean.setSku_id(pageRequest.getSku_id());
            hhh5RspBean.setOperate(1);
            hhh5RspBean.setAppId("YOUR_PAY_APP_ID");
            // Timestamp in whole seconds; for example, 1234567890123 ms becomes "1234567890".
            hhh5RspBean.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
            // The cloud expiry is sent only for devices on the Hy package; otherwise it is an
            // empty string.
            if (device.isHyPackage())
                hhh5RspBean.setCloudExpire(String.valueOf(device.getServiceEnd()));
            else
                hhh5RspBean.setCloudExpire("");
            // The signature is computed last, after every field is filled, so it covers the final
            // values; setting a field after this line would leave it out of the signature.
            hhh5RspBean.setSign(OssUtil.getSign(hhh5RspBean));
            Log.e("info", "===========================" + hhh5RspBean);
            // paid_type 2 goes through Alipay, split by whether automatic renewal is requested;
            // paid_type 1 goes through WeChat. Any other value makes no request.
            if (pageRequest.getPaid_type() == 2) {//支付宝
                if (pageRequest.isAutomatic_renewal()) {//签约
                    // The renewal contract response carries an address under "data", which is
                    // opened with a VIEW intent. Without that key, the server's "msg" is shown
                    // instead.
                    HttpUtil.creatAliAuto(hhh5RspBean, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            if (!isAliPayInstalled()) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_ALIPAY));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The whole response text is searched for "data", so the key or the
                            // word anywhere in a value both count.
                            if (jsonObject.toString().contains("data")) {
                                String lightAppUrl = jsonObject.getString("data");
                                intent.setData(Uri.parse(lightAppUrl));
                                startActivity(intent);
                            } else {
                                try {
                                    ToastUtil.showToast(WebViewActivity.this, jsonObject.getString("msg"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    // A one-time order returns an Alipay order string under "data", which hhaliPay
                    // hands to the SDK.
                    HttpUtil.createHhOrder(hhh5RspBean, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            Log.e("info", "===========================" + jsonObject.getString("data"));
                            String data = jsonObject.getString("data");
                            hhaliPay(data);
                        }

                        @Override
                        public void onError() {
                            Log.e("info", "===========================onError");
                        }
                    });
                }

            } else if (pageRequest.getPaid_type() == 1) {
                // WeChat's prepay fields come nested as a JSON string under "data".
                HttpUtil.createWxOrder(hhh5RspBean, new IHttpCallListener() {
                    @Override
                    public void onSuccess(String key, JSONObject jsonObject) {
                        Log.e("info", "===========================" + jsonObject.toString());
                        NewSuborderReqesBean newSuborderReqesBean = GsonUtil.GsonToBean(jsonObject.getString("data"), NewSuborderReqesBean.class);
                        hhwxPay(newSuborderReqesBean);
                    }

                    @Override
                    public void onError() {
                        Log.e("info", "===========================onError");
                    }
                });
            }

        } else if (url.contains("buyTrafficComboByPkgId")) {
            // A traffic package order: the page's JSON is parsed into FourOrderDetailBean and
            // completed with the same license-based AES value as a cloud order.
            FourOrderDetailBean fourOrderDetailBean = GsonUtil.GsonToBean(direct_url, FourOrderDetailBean.class);

            String salt = OssUtil.getAesString(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense(), BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense()));
            fourOrderDetailBean.getParams().setAesResult(salt);

            // PayManager creates the order; dealBackstage then decides between WeChat and Alipay
            // from the shape of the response.
            PayManager.INSTANCE.deal4GOrder(fourOrderDetailBean, new IHttpCallListener() {
                @Override
                public void onSuccess(String key, JSONObject jsonObject) {
                    LogExtKt.loge("key: " + key + "JSONObject: " + jsonObject.toString(), "app_LOG");
                    dealBackstage(jsonObject);
                }

                @Override
                public void onError() {
                }
            });
        } else if (url.contains(INTERCEPT_HAS_ORDER)) {

            // Pays an order that already exists. The page gives the order number, pay type and
            // renewal choice; the account and signature are added natively.
            WaitPayBean tempBean = GsonUtil.GsonToBean(direct_url, WaitPayBean.class);
            // The signature covers the login account, the order number and the pay type, in that
            // order.
            String osssign = OssUtil.setWaitSign(PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), tempBean.getNo(), tempBean.getPaid_type());
            WaitPayBean waitPayBean = new WaitPayBean(tempBean.getNo(), tempBean.getPaid_type(), false, PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()), "YOUR_PAY_APP_ID", osssign);
            HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String key, JSONObject jsonObject) {
                    // The page's pay type and renewal flag, not the server response, decide how
                    // the response is used. The branches match those for a new cloud order.
                    if (tempBean.getPaid_type() == 2) {

                        if (tempBean.getAutomatic_renewal()) {
                            if (!isAliPayInstalled()) {
                                ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_ALIPAY));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            if (jsonObject.toString().contains("data")) {
                                String lightAppUrl = jsonObject.getString("data");
                                intent.setData(Uri.parse(lightAppUrl));
                                startActivity(intent);
                            } else {
                                try {
                                    ToastUtil.showToast(WebViewActivity.this, jsonObject.getString("msg"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            String data = jsonObject.getString("data");
                            hhaliPay(data);
                        }
                    } else if (tempBean.getPaid_type() == 1) {
                        NewSuborderReqesBean newSuborderReqesBean = GsonUtil.GsonToBean(jsonObject.getString("data"), NewSuborderReqesBean.class);
                        hhwxPay(newSuborderReqesBean);
                    }
                }

                @Override
                public void onError() {

                }
            });
            httpManger.payWaitOrder(waitPayBean);
        } else if (url.contains(INTERCEPT_CREATE_MALL_ORDER)) {
            // A mall order: payType 1 means WeChat (per the existing comment), and any other value
            // means Alipay.
            MallWxBean mallWxBean = GsonUtil.GsonToBean(direct_url, MallWxBean.class);
            Log.e("info", "=====================direct_url dealHankGOrder " + mallWxBean);
            if (mallWxBean != null) {
                if (mallWxBean.getPayType() == 1) {//微信支付
                    HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            Log.e("info", "========================" + jsonObject.toString());
                            NewSuborderReqesBean newSuborderReqesBean = GsonUtil.GsonToBean(jsonObject.getString("data"), NewSuborderReqesBean.class);
                            hhwxPay(newSuborderReqesBean);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    // The total is passed both as a string and in its original form, along with
                    // the order number and phone.
                    httpManger.createWxOrder(String.valueOf(mallWxBean.getTotal()), mallWxBean.getOrderSn(), mallWxBean.getPhone(), mallWxBean.getTotal());
                } else {//支付宝支付
                    HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            MallOpenBean mallOpenBean = GsonUtil.GsonToBean(jsonObject.toString(), MallOpenBean.class);
                            // Only a code of 200 starts payment. The SDK launch is moved to the UI
                            // thread so hhaliPay's checks and toasts run there.
                            if (mallOpenBean != null && mallOpenBean.getCode() == 200) {
                                runOnUiThread(() -> hhaliPay(mallOpenBean.getData()));
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    httpManger.createMallAliOrder(String.valueOf(mallWxBean.getTotal()), mallWxBean.getOrderSn());
                }
            }
        } else if (url.contains(INTERCEPT_UPGRAAD_ORDER)) {//支付宝处理商城升级
            // An upgrade order is always paid with Alipay here. A null parse result means no
            // request is made.
            PayUpgradeBean bean = GsonUtil.GsonToBean(direct_url, PayUpgradeBean.class);
            if (bean != null) {//支付宝支付
                // The price difference goes through DecimalUtil.divideOther with 10000 before
                // being sent as a string. The device license is also read here, so device must be
                // set.
                new HttpManger(new IHttpCallListener() {
                    @Override
                    public void onSuccess(String key, JSONObject jsonObject) {
                        String data = jsonObject.getString("data");
                        hhaliPay(data);
                    }

                    @Override
                    public void onError() {
                        Log.e("info", "===========================createUpgradeAliPay onError  ");
                    }
                }).createUpgradeAliPay(bean.getSku_id(),
                        PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()),
                        bean.getPaid_type(),
                        String.valueOf(DecimalUtil.divideOther(bean.getDiff_price(), 10000)),
                        DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()));
            }

        }

    }

    /**
     * Picks the payment app from the response shape: data containing "partner_id" is WeChat JSON,
     * and anything else is taken as an Alipay order string.
     */
    private void dealBackstage(JSONObject jsonObject) {
        String data = jsonObject.getString("data");
        if (data.contains("partner_id")) {
            NewSuborderReqesBean mNewSuborderReqes = GsonUtil.GsonToBean(data, NewSuborderReqesBean.class);
            hhwxPay(mNewSuborderReqes);//微信
        } else {
            hhaliPay(data);//支付宝
        }
    }

    /**
     * Finishes the file-chooser exchange started in onShowFileChooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_SELECT_FILE) {

            // If the callback was already answered or never set, the result is dropped.
            if (uploadMessage == null)
                return;

            // Cancelled, failed or empty results all become null here; only the single getData Uri
            // is returned.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (result != null) {
                uploadMessage.onReceiveValue(new Uri[]{result});
            } else {
                // The page gets an empty array rather than null when nothing was chosen, so its
                // file input still completes.
                uploadMessage.onReceiveValue(new Uri[]{});
            }

            // Cleared so the next chooser starts clean and this callback is not answered twice.
            uploadMessage = null;
        }

    }

    /**
     * Chooses which title to show. The launch title is used only on the first page (no back
     * history) and when it is not HOME_MALL; otherwise the current history entry's title is used.
     */
    private void setTitleFromWebview() {
        if (!TextUtils.isEmpty(pageTitle) && !webView.canGoBack() && !pageTitle.equals(getString(R.string.HOME_MALL))) {
            setTitle(pageTitle);
        } else {
            WebHistoryItem currentHistoryItem = webView.copyBackForwardList().getCurrentItem();
            if (currentHistoryItem != null) {
                setTitle(currentHistoryItem.getTitle());
                // The right-hand button is shown only when the page title equals one fixed label,
                // and hidden on every other page.
                setRightImageViewVisibility(currentHistoryItem.getTitle().equals("流量卡信息"));

            }
        }
    }

    /**
     * Back steps through the WebView history first and closes the activity only on the first page.
     * The title is refreshed after stepping back.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            setTitleFromWebview();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases the WebView after clearing its cache, form data and history. It is taken out of the
     * container before destroy, and the EventBus registration made in onCreate is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webViewContainer.removeAllViews();
        webView.destroy();
        Log.d(TAG, "support release");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detects Alipay by whether any activity resolves its app scheme. It gives the same answer as
     * isAliPayInstalled, but for any context.
     */
    public boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Shows a dialog with a title, a message and a single positive button that only closes it.
     */
    public void showDialog(Context context, String cancel, String content, String negativeText, String positiveText) {

        AlertDialog builder = new AlertDialog.Builder(context)
                .setTitle(cancel)
                .setMessage(content)
                .setPositiveButton(positiveText, null)
                .create();
        builder.show();
    }

    /**
     * Detects WeChat by scanning every installed package for the name com.tencent.mm. It returns
     * false when the list is null or has no match.
     */
    public static boolean isWxInstall(Context context) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the last finished address so onCreate can restore it in place of the intent's URL.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    /**
     * EventBus event handler registered in onCreate. Only type 8 is acted on and leads to the
     * payment-success flow; other types and null are ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event != null) {
            if (event.getType() == 8) {
                showPaySuc();
            }
        }


    }

    /**
     * Success flow shared by Alipay code 9000 and event type 8. It first reports payValidBean to
     * the server, then asks the user what to do next.
     */
    private void showPaySuc() {
        sendSucToServe();
        NotifyDialog notifyDialog = new NotifyDialog(WebViewActivity.this);
        notifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
        notifyDialog.show(R.string.COMPLETED_PAYMENT_POP, v -> {
            // Confirming on the mall page (title HOME_MALL) opens the mall order list; on any
            // other page it closes the activity. Either button then dismisses the dialog.
            if (!TextUtils.isEmpty(pageTitle) && pageTitle.equals(getString(R.string.HOME_MALL))) {
                if (webView != null)
                    webView.loadUrl(Constant.UrL.HH_MAMLL_ORDER);
            } else {
                finish();
            }
            notifyDialog.dismiss();
        }, v -> {
            notifyDialog.dismiss();
        });
    }


    /**
     * Sends the collected platform, order number and SDK result to the server. Neither the success
     * nor the error response is acted on.
     */
    private void sendSucToServe() {
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String key, JSONObject jsonObject) {

            }
        });
    }

    /**
     * Alipay launch for a ready order string. Unlike aliPay, it sets no platform or order number
     * on payValidBean and only records the SDK result.
     */
    private void hhaliPay(String aliPayBean) {//支付宝支付
        try {
            // Without Alipay installed, only a toast is shown and the order string is not used.
            if (!isAliPayInstalled()) {
                ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_ALIPAY));
                return;
            }
            if (!TextUtils.isEmpty(aliPayBean)) {
                ThreadPoolUtils.execute(() -> {
                    //必须异步
                    PayTask alipay = new PayTask(WebViewActivity.this);
                    String result = alipay.pay(aliPayBean, true);
                    if (payValidBean != null) {
                        payValidBean.setPayedId(result);
                    }
                    Message msg = Message.obtain();
                    msg.what = 295;
                    msg.obj = result;
                    handler.sendMessage(msg);
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same scheme check as checkAliPayInstalled, using this activity's package manager.
     */
    private boolean isAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    /**
     * Opens tel, sms, mailto and geo links in outside apps. It returns true once the link has been
     * handed off, even if no app could take it, and false when the activity is closing or the link
     * is not one of these schemes.
     */
    private boolean handleCommonLink(String url) {
        if (url.startsWith(WebView.SCHEME_TEL) || url.startsWith("sms:")
                || url.startsWith(WebView.SCHEME_MAILTO) || url.startsWith(WebView.SCHEME_GEO)) {
            if (!isDestroyed() && !isFinishing()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //ignore
                }
                return true;
            }
            return false;
        }
        return false;
    }

    private void handleIntentUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.startsWith("intent://")) {
                lookup(url);
            }
        } catch (Throwable th) {
        }
    }

    private boolean lookup(String intentUrl) {
        try {
            if (!isDestroyed() && !isFinishing()) {
                PackageManager manager = getPackageManager();
                Intent intent = Intent.parseUri(intentUrl, 1);
                // only allow browsable targets chosen by the system, not explicit components from the page
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // The intent is started only if some activity can handle it, after the component
                // and selector have been removed.
                if (manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    return false;
                }
                startActivity(intent);
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Download handler that saves a linked file through the system DownloadManager into the public
     * Pictures folder and tells the user.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String names[] = url.split("/");
            String name = names[names.length - 1];

            // The extension is the text after the last dot. For photo.jpg this is jpg; a name
            // without a dot uses the whole name as its extension, which usually leaves the MIME
            // type null.
            String ext = name.substring(name.lastIndexOf(".") + 1);
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
            request.setVisibleInDownloadsUi(true);

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            manager.enqueue(request);
            ToastUtil.showToast(WebViewActivity.this, getString(R.string.SAVED_PHOTOS), Gravity.CENTER, Toast.LENGTH_LONG);
        }
    }

    private void startToActivity(String url) {
        try {
            if (!isDestroyed() && !isFinishing()) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Called by page script as androidJs.finishPage on the bridge thread. It returns RESULT_OK to
     * the caller and closes the page; params is only logged.
     */
    @JavascriptInterface
    public void finishPage(String params){
        LogExtKt.loge("h5调用安卓方法,传递参数: "+params, "app_LOG");
        setResult(Activity.RESULT_OK);
        finish();
    }
    /**
     * Flag set by the page through finishedWxPay.
     */
    private boolean finishedWxPay=false;
    @JavascriptInterface
    public void finishedWxPay(String params){
        LogExtKt.loge("22 h5调用安卓方法,传递参数: "+params, "app_LOG");
        // Only the exact string "true" sets the flag; any other value, including null, clears it.
        finishedWxPay = "true".equals(params);
    }

    /**
     * Returns the current user's nickname, mobile and email to page script as a JSON string.
     */
    @JavascriptInterface
    public String getUserInfo(){
        String userName = DeviceInfoUtil.getInstance().getCurrentUserNickName();
        String mobile = DeviceInfoUtil.getInstance().getCurrentMoblie();
        String email = DeviceInfoUtil.getInstance().getCurrentEmail();
        UserInfoBean userInfoBean = new UserInfoBean(userName,mobile,email);
        return GsonUtil.GsonString(userInfoBean);
    }


    /**
     * Returns DeviceListManager's entry for the given value as JSON, looked up with getDeviceById.
     */
    @JavascriptInterface
    public String getDeviceInfoByLicense(String license){
        return GsonUtil.GsonString(DeviceListManager.getInstance().getDeviceById(license));
    }

}
