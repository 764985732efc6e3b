/*
 * Hosts a full-screen WebView that opens a URL from the launch intent and answers requests that
 * page scripts send through prompt() calls. onJsPrompt reads each prompt message, gathers user,
 * device or payment data, and writes the reply back into the page as a torrelia.success call built
 * by successScript. Payment requests go to a server through HttpUtil, then to WeChat or Alipay.
 * The outcome comes back through the main-thread handler or an EventBus event and ends in
 * showPaySuc, which reports payValidBean to the server. currentUrl survives recreation through the
 * saved instance state.
 */
package com.hk.garbelix.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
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
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AliPayBean;
import com.hk.garbelix.bean.CloudServiceByOrderReq;
import com.hk.garbelix.bean.CloudSuborderReqesBean;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.GPRSQueryBean;
import com.hk.garbelix.bean.PayInfoBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.UserLoginInfo;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeWebViewActivity extends BaseActivity {

    private static final String TAG = "supportweb";
    /**
     * Intent extra keys read in handleIntent; URL is also the key under which onSaveInstanceState
     * stores currentUrl and onCreate reads it back.
     */
    public final static String TITLE = "page_title";
    public final static String URL = "web_url";
    public final static String LOAD_CACHE = "load_from_cache";
    public final static String SESSION_STR = "session_str";

    /**
     * WEIXIN_APPID registers the WeChat API in initWebView and is copied into the PayReq built by
     * wxPay; the other two ids are sent with user info and suborder requests.
     */
    private static final String WEIXIN_APPID = "YOUR_WECHAT_APP_ID";
    private static final String TORRELIA_APPID = "YOUR_APP_ID";
    private static final String TORRELIA_COMPANY_TAG_ID = "YOUR_COMPANY_ID";

    private WebView webView;
    private FrameLayout webViewContainer;
    private String currentUrl;
    private String pageTitle;
    /**
     * Device list from the launch intent; initWebView drops its first entry, and the rest feed the
     * get4GDeviceListInfo reply and the count checked by handler message 296.
     */
    private ArrayList<DeviceStatuBean> listDevice;
    /**
     * Reply object for get4GDeviceListInfo; it and list must both be set before showFourList runs,
     * since that method copies list into it and serializes it.
     */
    private GPRSQueryBean gprsQueryBean;
    private IWXAPI iwxapi;
    private ProgressBar pbLoading;
    /**
     * Filled with platform, order number and, for Alipay, the raw result string before or during
     * payment; sendSucToServe posts it once payment success is shown.
     */
    private PayValidBean payValidBean;
    private ArrayList<GPRSQueryBean.Data> list;

    /**
     * Number of handler messages with code 296 handled so far; showFourList runs when it reaches
     * the size of listDevice.
     */
    private int size;
    /**
     * Set from the LOAD_CACHE extra in handleIntent; initWebSetting runs earlier and sees false,
     * which is why handleIntent sets the cache mode a second time.
     */
    private boolean needLoadCache = false;


    /**
     * Platform names matched against payment data; only the weixin value picks the WeChat path in
     * onJsPrompt, and every other value goes to Alipay.
     */
    private final String PAYPLATFORM_PAYPAL = "paypal";
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_GOOGLE = "google";
    private final String PAYPLATFORM_WEIXIN = "weixin";

    /**
     * Sends the 4G device list to the page under the fixed callback id 10000, not an id taken from
     * the prompt message. On versions above KitKat the script runs through evaluateJavascript;
     * otherwise it is loaded as a javascript: URL, which runs it in the current page. Both
     * branches build the same script.
     */
    private void showFourList() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            gprsQueryBean.data = list;
            String backValue = successScript("10000", GsonUtil.GsonString(gprsQueryBean));
            webView.evaluateJavascript(backValue, null);
        } else {
            gprsQueryBean.data = list;
            String backValue = successScript("10000", GsonUtil.GsonString(gprsQueryBean));
            webView.loadUrl(backValue);
        }

    }

    /**
     * Builds the script that answers a bridge call. A purely numeric id is inlined as a number and
     * any other id is JSON-quoted, while the payload is always JSON-quoted so the page gets it as
     * one string argument. Example: ("10000", payload {"a":1}) gives
     * javascript:torrelia.success(10000, "{\"a\":1}");.
     */
    private String successScript(String callbackId, String payload) {
        String id = !TextUtils.isEmpty(callbackId) && TextUtils.isDigitsOnly(callbackId)
                ? callbackId : JSONObject.toJSONString(callbackId);
        return "javascript:torrelia.success(" + id + ", " + JSONObject.toJSONString(payload) + ");";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A URL saved by an earlier instance takes priority, because handleIntent reads the intent
        // URL only while currentUrl is still empty.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString(URL);
        }
        listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        setContentView(R.layout.support_web_view_activity_layout);
        webViewContainer = findViewById(R.id.fl_webview_container);
        pbLoading = findViewById(R.id.pb_loadweb);
        payValidBean = new PayValidBean();
        // initWebView must run before handleIntent, which sets the cache mode on the WebView
        // created there.
        initWebView();
        handleIntent();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives payment
        // events only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when the WebView has no URL yet, so coming back from the background keeps the
        // current page instead of reloading it; an empty or invalid currentUrl loads nothing.
        if (!TextUtils.isEmpty(currentUrl) && URLUtil.isValidUrl(currentUrl) && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the launch extras: target URL, title, optional session cookie and the cache flag.
     */
    private void handleIntent() {
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = getIntent().getStringExtra(URL);
        }
        pageTitle = getIntent().getStringExtra(TITLE);
        String sessionStr = getIntent().getStringExtra(SESSION_STR);
        if (!TextUtils.isEmpty(sessionStr)) {
            // The cookie is stored against the host part of currentUrl, not the full URL.
            asyncCookie(getHost(currentUrl), sessionStr);
        }
        setTitle(pageTitle);
        needLoadCache = getIntent().getBooleanExtra(LOAD_CACHE, false);
        webView.getSettings().setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
    }

    /**
     * Uri.getHost returns null when the string has no host part, such as a relative path.
     */
    private String getHost(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost();
    }

    /**
     * Stores the session string as a cookie for the given key. Before Lollipop the
     * CookieSyncManager must be created before its getInstance can be used, and the final sync
     * pushes the cookie to storage before onStart loads the page.
     */
    @SuppressWarnings("deprecation")
    private void asyncCookie(String url, String session) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, session);
        CookieSyncManager.getInstance().sync();
    }

    private void initWebView() {
        // Drops the first device before any bridge reply reads the list; a missing or empty list
        // is left as it is.
        if (listDevice != null && listDevice.size() != 0) {
            listDevice.remove(0);
        }
        iwxapi = WXAPIFactory.createWXAPI(this, WEIXIN_APPID);
        //将应用注册到微信
        iwxapi.registerApp(WEIXIN_APPID);

        // The WebView is built on the application context and added in code to fill the container,
        // so onDestroy can detach and destroy it.
        webView = new WebView(getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is enabled only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        initWebSetting(webSettings);
        initWebClient();
        initWebChromeClient();
        // Exposes InJavaScriptLocalObj to page scripts as the global object local_obj.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
    }
    /**
     * Answers getUserLoginInfo: gathers the app and company ids, the SDK user id, the app version
     * and the nickname into a UserLoginInfo, and sends it to the page under the callback id in
     * value, with the same version switch as showFourList.
     */
    private void interceptOrder(String url, String value) {
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id(TORRELIA_COMPANY_TAG_ID);
        userLoginInfo.setApp_id(TORRELIA_APPID);
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());

        String appVersionName = Utils.getAppVersionName(this);
        userLoginInfo.setAppVersion(appVersionName);
        userLoginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        userLoginInfo.setFace("");

        String backValue = successScript(value, GsonUtil.GsonString(userLoginInfo));
        Log.d("info", "============onJsPrompt interceptOrder " + backValue);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(backValue, null);
        } else {
            webView.loadUrl(backValue);
        }
    }

    /**
     * Records platform and order number in payValidBean, then starts the Alipay payment when the
     * response carries a package value. PayTask.pay blocks until the user finishes, so it runs on
     * the thread pool, and its result string is posted as message 295 so the handler parses it on
     * the main thread. An exception thrown before the task is queued is printed, and nothing else
     * happens.
     */
    private void aliPay(AliPayBean data) {

        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(data.getData().getOrderno());
            }
            if (data != null && data.getData() != null &&
                    !TextUtils.isEmpty(data.getData().getPackageValue())) {
                ThreadPoolUtils.execute(() -> {
                    PayTask alipay = new PayTask(this);
                    //true表示开启动态支付进度条
                    String result = alipay.pay(data.getData().getPackageValue(), true);
                    if (payValidBean != null)
                        payValidBean.setPayedId(result);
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
     * Stops with a toast when WeChat is not installed. Otherwise copies the signed prepay fields
     * from the server response into a PayReq and hands it to the WeChat API registered in
     * initWebView; no result comes back to this method.
     */
    private void wxPay(CloudSuborderReqesBean data) {
        if (!isWxInstall(this)) {
            ToastUtil.showToast(this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                payValidBean.setOrderno(data.getDate().getOrderno());
            }
            PayReq payReq = new PayReq();
            payReq.appId = WEIXIN_APPID;
            payReq.partnerId = data.getDate().getPartnerid();
            payReq.prepayId = data.getDate().getPrepayid();
            payReq.nonceStr = data.getDate().getNoncestr();
            payReq.timeStamp = data.getDate().getTimestamp();
            payReq.packageValue = data.getDate().getPackageValue();
            payReq.sign = data.getDate().getSign();
            iwxapi.sendReq(payReq);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a page payment request into the server suborder request. It adds the signed-in user
     * id, the fixed app and company ids and the current language, and sends the page's phoneNo as
     * the iccid.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean data) {
        SuborderReqBean suborderReqBean = new SuborderReqBean();
        suborderReqBean.setDid(data.getDid());
        suborderReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        suborderReqBean.setPoid(data.getPoid());
        suborderReqBean.setApp_id(TORRELIA_APPID);
        suborderReqBean.setCompany_id(TORRELIA_COMPANY_TAG_ID);
        suborderReqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        suborderReqBean.setPlatform(data.getPlatform());
        suborderReqBean.setIccid(data.getPhoneNo());
        return suborderReqBean;
    }

    /**
     * Runs before handleIntent, so the cache mode set here is always the default one. Later calls
     * override earlier ones: setUseWideViewPort ends as false, and setLoadWithOverviewMode is set
     * to true twice.
     */
    @SuppressWarnings("deprecation")
    private void initWebSetting(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);

        //设置布局，会引起WebView的重新布局(relayout)，
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // File URLs may be loaded, but the JELLY_BEAN block below stops scripts in file pages from
        // reading other files or other origins.
        webSettings.setAllowFileAccess(true);
        //默认缩放比例
        webSettings.setTextZoom(100);
        // 设置不显示默认的缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置使漱WebView图像适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        //保存密码
        webSettings.setSavePassword(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, https pages may not load http subresources.
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(android.net.Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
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
                // The last finished URL is what onSaveInstanceState stores, so a recreated
                // activity reopens this page.
                currentUrl = url;
                Log.d("info", "===onPageFinished: errorCode " + url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling in super cancels the load; this override only adds a log
                // line.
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
                // Progress from 0 to 100 drives the bar shown in onPageStarted and hidden in
                // onPageFinished.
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
                if (message.contains("buyCloudServiceByOrderNo")) {
                    // The JSON after the first "?" becomes the request; with no "?", indexOf gives
                    // -1, so the whole message is parsed. The signed-in user id is added before
                    // payAgain sends it.
                    String substring = message.substring(message.indexOf("?") + 1);
                    CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(substring, CloudServiceByOrderReq.class);
                    cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
                    HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String state, JSONObject data) {
                            // The response is parsed as WeChat prepay data only for the weixin
                            // platform; any other platform value is parsed as an Alipay response.
                            if (cloudServiceByOrderReq.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                                CloudSuborderReqesBean cloudSuborderReqesBean = GsonUtil.GsonToBean(data.toString(), CloudSuborderReqesBean.class);
                                wxPay(cloudSuborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(data.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } else if (message.contains("buyCloudServiceByMoney")) {

                    // Parsed the same way as above; the bean is converted by createSuborderReq and
                    // sent to payInfo.
                    String substring = message.substring(message.indexOf("?") + 1);
                    PayInfoBean payInfoBean = GsonUtil.GsonToBean(substring, PayInfoBean.class);


                    HttpUtil.payInfo(createSuborderReq(payInfoBean), new IHttpCallListener() {
                        @Override
                        public void onSuccess(String state, JSONObject data) {
                            if (payInfoBean.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                                CloudSuborderReqesBean cloudSuborderReqesBean = GsonUtil.GsonToBean(data.toString(), CloudSuborderReqesBean.class);
                                wxPay(cloudSuborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(data.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } else if (message.endsWith("getUserLoginInfo?{}")) {
                    // split[3] is the callback id, passed on to interceptOrder.
                    String[] split = message.split("/");
                    interceptOrder(url, split[3]);
                } else if (message.endsWith("getDeviceList?{}")) {
                    String[] split = message.split("/");
                    // An empty device id is passed here, while getCurrentDeviceInfo passes the id
                    // of the current device.
                    String deviceList = CloudChargePackage.getInstance().getDeviceList(HomeWebViewActivity.this, "");
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        String backValue = successScript(split[3], deviceList);
                        webView.evaluateJavascript(backValue, null);
                    } else {
                        String backValue = successScript(split[3], deviceList);
                        webView.loadUrl(backValue);
                    }
                } else if (message.endsWith("get4GDeviceListInfo?{}")) {
                    // A fresh reply and list are built for each call, so rows from an earlier call
                    // do not carry over.
                    gprsQueryBean = new GPRSQueryBean();
                    gprsQueryBean.code = "10000";
                    list = new ArrayList<>();
                    if (listDevice != null && listDevice.size() != 0) {
                        for (DeviceStatuBean bean : listDevice) {
                            GPRSQueryBean.Data data = new GPRSQueryBean.Data();
                            data.did = bean.getDeviceId();
                            // Each image is sent inline as Base64: a bundled thumbnail when the
                            // device has no photo path, otherwise the photo file at that path.
                            if (TextUtils.isEmpty(bean.getPhotoPic())) {
                                String thumbnail = PathGetter.getBase64byDrawable(getResources(), R.drawable.demo_video_thumbnail);
                                data.imgurl = thumbnail;
                            } else {
                                String base64 = PathGetter.getBase64ByPath(bean.getPhotoPic());
                                data.imgurl = base64;
                            }
                            // Only the OFFLINE status gives 0; every other status counts as online
                            // (1).
                            data.isOnline = bean.getNet() == DeviceStatusEnum.OFFLINE.intValue() ? 0 : 1;
                            data.deviceName = DeviceInfoUtil.getInstance().getDeviceName(bean.getDeviceId());
                            // Devices without SIM card info are left out, so the reply can hold
                            // fewer rows than listDevice.
                            if (!TextUtils.isEmpty(bean.getSimCardInfo())) {
                                data.phoneNo = bean.getSimCardInfo();
                                list.add(data);
                            }
                        }
                    }

                    showFourList();
                } else if (message.endsWith("getCurrentDeviceInfo?{}")) {
                    // Uses the id of device when it is set and an empty string otherwise.
                    String deviceList = CloudChargePackage.getInstance().getDeviceList(HomeWebViewActivity.this, device != null ? device.getDeviceId() : "");

                    String[] split = message.split("/");
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        String backValue = successScript(split[3], deviceList);
                        webView.evaluateJavascript(backValue, null);
                    } else {
                        String backValue = successScript(split[3], deviceList);
                        webView.loadUrl(backValue);
                    }
                } else if (message.startsWith("https://jsbridge/999999/skipToOhterPages")) {
                    // Worked example: for a tail ?{"url":"X"}, indexOf plus 9 skips the question
                    // mark, brace, quoted key, colon and opening quote. Dropping the last two
                    // characters removes the closing quote and brace, which leaves X to load.
                    int indexOf = message.indexOf("?");
                    String targetUrl = message.substring(indexOf + 9, message.length() - 2);
                    webView.loadUrl(targetUrl);
                }

                // Checked after the branches, so every bridge message, handled or not, is
                // confirmed here and no prompt dialog appears; other messages get the default
                // handling.
                if (message.startsWith("https://jsbridge/")) {
                    result.confirm();
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * On the first page, when the intent gave a title, that title is kept. After navigation the
     * current history entry's title is used, and the right image view is shown only when that
     * title equals one fixed string.
     */
    private void setTitleFromWebview() {
        if (!TextUtils.isEmpty(pageTitle) && !webView.canGoBack()) {
            setTitle(pageTitle);
        } else {
            final WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            final WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
            if (currentItem != null) {
                setTitle(currentItem.getTitle());

                if (currentItem.getTitle().equals("\u6d41\u91cf\u5361\u4fe1\u606f")) {
                    setRightImageViewVisibility(true);
                } else {
                    setRightImageViewVisibility(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history and refreshes the title; at the first page the back
        // press closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            setTitleFromWebview();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cache, form data and history are cleared, and the view is detached from its container
        // before it is destroyed.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webViewContainer.removeAllViews();
        webView.destroy();
        Log.d(TAG, "support release");
        EventBus.getDefault().unregister(this);
    }


    /**
     * True when some installed activity can open an alipays: URI.
     */
    public boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Adds only a positive button, with no click action, so tapping it just dismisses the dialog.
     */
    public void showDialog(Context context, String title, String message, String negative, String positive) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, null)
                .create()
                .show();
    }

    /**
     * True when any installed package has the WeChat package name; a null package list gives
     * false.
     */
    public static boolean isWxInstall(Context context) {
        PackageManager pManager;
        List<PackageInfo> packageInfo;
        boolean isWxInstsll = false;
        pManager = context.getPackageManager();
        packageInfo = pManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String packageName = packageInfo.get(i).packageName;
                if ("com.tencent.mm".equals(packageName)) {
                    isWxInstsll = true;
                }
            }
        }
        return isWxInstsll;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the last finished page URL; onCreate reads it back under the same key.
        outState.putString(URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showLanguage(String language) {
        }

        @JavascriptInterface
        public void openWeixin() {

        }

        @JavascriptInterface
        public void agreePrivacy() {
        }

        @JavascriptInterface
        public void openFaceBook() {
        }

    }

    /**
     * Only events of type 8 start the payment-success flow; null events and other types are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event != null && event.getType() == 8) {
            showPaySuc();
        }
    }

    /**
     * Reports payValidBean to the server first, then shows a dialog: the first listener closes the
     * activity and the dialog, and the second closes only the dialog.
     */
    private void showPaySuc() {
        sendSucToServe();
        NotifyDialog notifyDialog = new NotifyDialog(HomeWebViewActivity.this);
        notifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
        notifyDialog.show(R.string.COMPLETED_PAYMENT_POP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                notifyDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();

            }
        });
    }

    /**
     * Posts payValidBean through payInvalid; both success and failure callbacks do nothing, so the
     * dialog appears whatever the server replies.
     */
    private void sendSucToServe() {
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onSuccess(String state, JSONObject data) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Created during activity construction on the main thread, so message 295 posted from the
     * payment thread is handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 295:
                    // Constant.PAY_URL picks the status part out of the Alipay result. The text
                    // after the first "{" up to, but not including, the last character of the
                    // match is the status, so a match ending in {9000} gives 9000.
                    Matcher matcher = Constant.PAY_URL.matcher((String) msg.obj);
                    if (matcher.find()) {
                        String group = matcher.group();
                        if (!TextUtils.isEmpty(group)) {
                            String resultStatus = group.substring(group.indexOf("{") + 1, group.length() - 1);
                            // 9000 runs the success flow plus a success toast; 8000, 6001, 6002
                            // and 5000 each show their own message, and any other value shows the
                            // failure toast.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                showPaySuc();
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_SUC));
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_USER_RESULT));
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_USER_CANCEL));
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_NET_ERROR));
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_DUPLICATE_REQUEST));
                            } else {
                                // 其它值判断为支付失败
                                ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.PAY_FAILD));
                            }
                        }
                    }
                    break;
                case 296:
                    // Counts arrivals of message 296; when the count equals the number of devices
                    // in listDevice, the 4G list is sent.
                    size++;
                    if (size == listDevice.size()) {
                        showFourList();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Queues a WebView download with the system DownloadManager into the public Pictures folder
     * and tells the user it was saved.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, final String mimetype, long contentLength) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            //获取下载文件的名称
            String fileName = url.split("/")[url.split("/").length - 1];
            // The file name is the last "/" segment of the URL and the extension is what follows
            // its last dot. For example, .../a/photo.jpg gives photo.jpg and jpg; with no dot,
            // lastIndexOf gives -1 and the whole name is used as the extension.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            // getMimeTypeFromExtension returns null for an extension it does not know.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));

            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            // The download notification stays visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            //将要下载的文件加到下载列表中
            downloadManager.enqueue(request);
            ToastUtil.showToast(HomeWebViewActivity.this, getString(R.string.SAVED_PHOTOS), Gravity.CENTER, Toast.LENGTH_LONG);
        }
    }


}
