/*
 * Hosts a WebView for a cloud-service purchase page and links it to native payment code through
 * JavaScript prompt() messages. onCreate builds and configures the WebView, then handleIntent
 * reads the start URL, title, cookie and cache flag, and onStart loads the URL once. onJsPrompt
 * dispatches on the prompt text: it answers data requests by calling torrelia.success(callbackId,
 * json) in the page, and turns purchase requests into HttpUtil calls whose responses go to wxPay
 * or aliPay. Alipay results return through the Handler and payment events arrive over EventBus;
 * both can reach showPaySuc, which reports the shared payValidBean to the server.
 */
package com.hk.garbelix.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.GPRSQueryBean;
import com.hk.garbelix.bean.PayInfoBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.UserLoginInfo;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.CUrlUtil;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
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

/**
 * Subscribes to EventBus from onCreate until onDestroy, so onEventMainThread only receives events
 * while the activity exists.
 */
public class CloudWebViewActivity extends BaseActivity {

    /**
     * Used only for the release log in onDestroy; the other logs use the "info" tag.
     */
    private static final String TAG = "supportweb";

    /**
     * Built in initWebView with the application context rather than the activity, added to
     * webViewContainer, and destroyed in onDestroy after it has been removed from the container.
     */
    private WebView webView;

    //存放 加载web 的控件
    private FrameLayout webViewContainer;

    // loading progress bar
    private ProgressBar pbLoading;

    //页面跳转首先访问的url
    public static final String URL = "web_url";

    /**
     * Comes from saved state first, from the intent only if still empty, and is updated in
     * onPageFinished. onSaveInstanceState stores it, so a recreated activity reopens the last
     * finished page instead of the first URL.
     */
    private String currentUrl;

    //标题
    public static final String TITLE = "page_title";

    //cookie
    public static final String SESSION_STR = "session_str";

    /**
     * Intent-supplied title; setTitleFromWebview uses it only while the WebView has no back
     * history.
     */
    private String pageTitle;

    //当前支持的支付平台
    private final String PAYPLATFORM_PAYPAL = "paypal";
    /**
     * Written into payValidBean by aliPay and wxPay, so the server report in sendSucToServe
     * carries the platform used.
     */
    public static final String PAYPLATFORM_ALIPAY = "alipay";
    public static final String PAYPLATFORM_WEIXIN = "weixin";
    private final String PAYPLATFORM_GOOGLE = "google";

    //是否从缓存加载页面
    public static final String LOAD_CACHE = "load_from_cache";

    /**
     * Read from the intent in handleIntent, which runs after initWebView, so initWebSetting always
     * sees false here and handleIntent sets the cache mode again with the real value.
     */
    private boolean needLoadCache = false;//是否从缓存加载页面

    /**
     * The activity itself; used as the Context when starting WebViewActivity from inside the
     * anonymous WebChromeClient.
     */
    private Context ctx;

    //微信支付工具
    private IWXAPI iwxapi;


    //支付验证使用
    private PayValidBean payValidBean;

    /**
     * Parcelable list from the intent; initWebView removes its first entry before any page request
     * reads it.
     */
    private ArrayList<DeviceStatuBean> listDevice;
    /**
     * Rebuilt on every get4GDeviceListInfo request; showFourList serializes it, so it must already
     * be set when showFourList runs.
     */
    private GPRSQueryBean gprsQueryBean;

    /**
     * Holds only the devices that have SIM card info; toFlowDetails searches it, so that request
     * finds nothing until get4GDeviceListInfo has run.
     */
    private ArrayList<GPRSQueryBean.Data> list;

    /**
     * Counter for Handler message 296; when it equals listDevice.size() the list is sent to the
     * page again.
     */
    private int size;

    /**
     * Attaches list to gprsQueryBean, serializes it with GsonUtil and hands it to the page's
     * torrelia.success with callback id 10000, placing the JSON between single quotes in the
     * script.
     */
    private void showFourList() {
        gprsQueryBean.data = list;
        String json = GsonUtil.GsonString(gprsQueryBean);
        String webCall = "javascript:" + "torrelia.success(" + 10000 + ", '" + json + "');";
        // evaluateJavascript is used above KITKAT; at KITKAT and below the script runs as a
        // javascript: URL through loadUrl.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(webCall, null);
        } else {
            webView.loadUrl(webCall);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored URL takes precedence because handleIntent reads the intent URL only when
        // currentUrl is still empty.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString(URL);
        }

        // Must be read before initWebView, which drops the first element of this list.
        listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);

        setContentView(R.layout.cloud_support_web_view_activity_layout);
        webViewContainer = findViewById(R.id.fl_webview_container);
        pbLoading = findViewById(R.id.pb_loadweb);
        payValidBean = new PayValidBean();

        ctx = this;

        Log.e("info", "=====================CloudWebViewActivity onCreate currentUrl: " + currentUrl);

        // initWebView must run before handleIntent, because handleIntent changes the WebView's
        // settings and would fail on a null webView.
        initWebView();
        handleIntent();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when the WebView has no URL yet, so returning to this activity (for example
        // from a payment app) does not reload the page; empty or invalid URLs are skipped.
        if (!TextUtils.isEmpty(currentUrl) && URLUtil.isValidUrl(currentUrl)
                && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
            Log.e("info", "=====================CloudWebViewActivity onStart currentUrl: " + currentUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Takes the start URL (unless one was restored), the title, an optional login cookie and the
     * cache flag from the launching intent.
     */
    private void handleIntent() {
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = getIntent().getStringExtra(URL);
        }
        pageTitle = getIntent().getStringExtra(TITLE);
        String testCookie = getIntent().getStringExtra(SESSION_STR);//login Cookie 信息
        // The cookie is installed for the host of the start URL before onStart loads it, so the
        // first request already carries the session.
        if (!TextUtils.isEmpty(testCookie)) {
            asyncCookie(getHost(currentUrl), testCookie);
        }
        setTitle(pageTitle);
        needLoadCache = getIntent().getBooleanExtra(LOAD_CACHE, false);
        // Replaces the cache mode that initWebSetting set while needLoadCache was still false.
        webView.getSettings().setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
    }


    /**
     * 获取url 的host
     *
     * @param url url
     * @return host
     */
    private String getHost(String url) {
        // Uri.parse does not validate; a string without a scheme and authority yields a null host.
        Uri uri = Uri.parse(url);
        return uri.getHost();
    }

    /**
     * 设置cookie
     *
     * @param host   host
     * @param cookie cookie
     */
    private void asyncCookie(String host, String cookie) {
        // On API levels below 21 CookieSyncManager.getInstance throws unless createInstance has
        // been called, so this must precede the sync call below.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The cookie is keyed by host only, not by a full URL with scheme.
        cookieManager.setCookie(host, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * init a webview
     */
    private void initWebView() {
        //去掉第一个设备数据
        if (listDevice != null && listDevice.size() != 0) {
            // Removing the first entry shortens the list used by get4GDeviceListInfo and by the
            // size check for message 296.
            listDevice.remove(0);
        }

        //应用 注册到微信
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Using the application context keeps the WebView from holding a reference to this
        // activity.
        webView = new WebView(getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WebSettings settings = webView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        initWebSetting(settings);
        initWebClient();
        initWebChromeClient();

        // Exposes InJavaScriptLocalObj to page scripts as local_obj; only its @JavascriptInterface
        // methods are callable from the page.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
    }

    /**
     * Builds the current user's login info from the SDK user id, app version and nickname, and
     * returns it to the page under the given callback id.
     */
    private void interceptOrder(String url, String callbackId) {
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setCompany_id("YOUR_COMPANY_ID");
        loginInfo.setApp_id("YOUR_APP_ID");
        loginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        loginInfo.setAppVersion(Utils.getAppVersionName(this));
        loginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        loginInfo.setFace("");
        //调用js的回调方法，把json字符串传递给页面的js
        String json = GsonUtil.GsonString(loginInfo);

        String webCall = "javascript:" + "torrelia.success(" + callbackId + ", '" + json + "');";
        Log.d("info", "============onJsPrompt interceptOrder " + webCall);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(webCall, null);
        } else {
            webView.loadUrl(webCall);
        }

    }


    /**
     * 支付宝支付
     *
     * @param bean
     */
    private void aliPay(AliPayBean bean) {
        // Records the Alipay platform and order number, then runs PayTask.pay on a pool thread
        // because it blocks until the Alipay flow ends. The raw result is stored in payValidBean
        // and posted as message 295 so the Handler can read it on the main thread. Nothing is paid
        // when the package value is empty, and any exception is only printed.
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(bean.getData().getOrderno());
            }
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPackageValue())) {
                ThreadPoolUtils.execute(() -> {
                    PayTask alipay = new PayTask(CloudWebViewActivity.this);
                    String result = alipay.pay(bean.getData().getPackageValue(), true);
                    if (payValidBean != null) {
                        payValidBean.setPayedId(result);
                    }
                    Message msg = Message.obtain();
                    msg.what = 295;
                    msg.obj = result;
                    handler.sendMessage(msg);
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 微信支付
     *
     * @param bean
     */
    private void wxPay(CloudSuborderReqesBean bean) {
        // Returns with a toast if WeChat is not installed, leaving payValidBean untouched.
        // Otherwise copies the server-signed fields into a PayReq and sends it; the outcome is not
        // awaited here.
        if (!isWxInstall(this)) {
            ToastUtil.showToast(this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                payValidBean.setOrderno(bean.getDate().getOrderno());
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = bean.getDate().getPartnerid();
            req.prepayId = bean.getDate().getPrepayid();
            req.nonceStr = bean.getDate().getNoncestr();
            req.timeStamp = bean.getDate().getTimestamp();
            req.packageValue = bean.getDate().getPackageValue();
            req.sign = bean.getDate().getSign();
            iwxapi.sendReq(req);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the page's PayInfoBean to a suborder request, adding the SDK user id, fixed app and
     * company ids and the current language; the page's phoneNo is sent as the iccid.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean bean) {
        SuborderReqBean suborderReqBean = new SuborderReqBean();
        suborderReqBean.setDid(bean.getDid());
        suborderReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        suborderReqBean.setPoid(bean.getPoid());
        suborderReqBean.setApp_id("YOUR_APP_ID");
        suborderReqBean.setCompany_id("YOUR_COMPANY_ID");
        suborderReqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        suborderReqBean.setPlatform(bean.getPlatform());
        suborderReqBean.setIccid(bean.getPhoneNo());
        return suborderReqBean;
    }


    /**
     * Runs from initWebView before handleIntent. Where a setting is written twice, the last call
     * wins: wide view port ends up false.
     */
    private void initWebSetting(WebSettings wSet) {
        wSet.setJavaScriptEnabled(true);
        wSet.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wSet.setAllowFileAccess(true);
        wSet.setTextZoom(100);

        wSet.setDisplayZoomControls(false);

        wSet.setLoadWithOverviewMode(true);

        wSet.setDomStorageEnabled(true);
        wSet.setSavePassword(true);

        wSet.setAllowContentAccess(true);

        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true);

        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setUseWideViewPort(false);

        wSet.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Safe Browsing checks are turned off on API 26 and above.
            wSet.setSafeBrowsingEnabled(false);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs may not read other files or other origins, even though
            // file access itself is allowed above.
            wSet.setAllowFileAccessFromFileURLs(false);
            wSet.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP sub-resources inside an HTTPS page are always blocked.
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                // Only finished pages are recorded, so onSaveInstanceState never stores a page
                // that failed midway.
                currentUrl = url;
                Log.d("info", "===onPageFinished: errorCode " + url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps the default WebViewClient behaviour, which cancels the load
                // on an SSL error.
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
            //指定一个网页正在加载的进度
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                pbLoading.setProgress(newProgress);
            }

            //指定当前网页的标题
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title can change during navigation, so the activity title is recomputed
                // each time one arrives.
                setTitleFromWebview();
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                Log.d("info", "============onJsPrompt url: " + url + " message " + message);

                //回调传递参数给 H5: javascript:torrelia.success(callbackId, 'json')
                if (message.contains("buyCloudServiceByOrderNo")) {//继续支付(续费)
                    // Everything after the first "?" is the JSON body; for
                    // ...buyCloudServiceByOrderNo?{"platform":"weixin"} this yields
                    // {"platform":"weixin"}.
                    String paraStr = message.substring(message.indexOf("?") + 1);//获取参数
                    final CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(paraStr, CloudServiceByOrderReq.class);
                    cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());//设置userId
                    // The platform from the page request picks the payment path: exactly "weixin"
                    // goes to WeChat, any other value is parsed as an Alipay response. onError is
                    // empty, so a failed request sends no reply to the page.
                    HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String tag, JSONObject obj) {
                            if (cloudServiceByOrderReq.getPlatform().equals("weixin")) {
                                CloudSuborderReqesBean cloudSuborderReqesBean = GsonUtil.GsonToBean(obj.toString(), CloudSuborderReqesBean.class);
                                wxPay(cloudSuborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(obj.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } else if (message.contains("buyCloudServiceByMoney")) {//购买
                    String paraStr = message.substring(message.indexOf("?") + 1);//获取参数
                    final PayInfoBean payInfoBean = GsonUtil.GsonToBean(paraStr, PayInfoBean.class);
                    // Same flow as renewal, but a new suborder is created from the page's
                    // PayInfoBean.
                    HttpUtil.payInfo(createSuborderReq(payInfoBean), new IHttpCallListener() {
                        @Override
                        public void onSuccess(String tag, JSONObject obj) {
                            if (payInfoBean.getPlatform().equals("weixin")) {
                                CloudSuborderReqesBean cloudSuborderReqesBean = GsonUtil.GsonToBean(obj.toString(), CloudSuborderReqesBean.class);
                                wxPay(cloudSuborderReqesBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(obj.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (message.endsWith("getUserLoginInfo?{}")) {//请求用户信息
                    // When the page URL carries a did parameter, the page steps back and the
                    // device's cloud page opens in WebViewActivity; without it, login info is
                    // returned to the page.
                    String deviceId = CUrlUtil.getUrlPramNameAndValue(url).get("did");
                    if (deviceId != null && !deviceId.isEmpty()) {
                        Device device = DeviceListManager.getInstance().getDeviceById(deviceId);
                        Log.d("info", "============onJsPrompt getUserLoginInfo deviceId: " + device.getDeviceId());
                        webView.goBack();
                        startActivity(new Intent(ctx, WebViewActivity.class)
                                .putExtra("web_url", DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId()))
                                .putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD))
                                .putExtra("CIDINFO", device));
                    } else {
                        String[] spilt = message.split("/");
                        interceptOrder(url, spilt[3]);
                    }
                } else if (message.endsWith("getDeviceList?{}")) {//获取我的设备列表
                    String[] spilt = message.split("/");
                    // An empty device id asks CloudChargePackage for the whole device list.
                    String msg = CloudChargePackage.getInstance().getDeviceList(CloudWebViewActivity.this, "");
                    String webCall = "javascript:" + "torrelia.success(" + spilt[3] + ", '" + msg + "');";
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(webCall, null);
                    } else {
                        webView.loadUrl(webCall);
                    }
                } else if (message.endsWith("get4GDeviceListInfo?{}")) {//获取我的流量卡设备列表
                    // Builds a fresh reply each time with code "10000". Each remaining device gets
                    // a base64 image (its stored photo, or the default thumbnail when it has no
                    // photo path), isOnline 0 when its net status equals OFFLINE and 1 otherwise,
                    // and a name, license and SIM. It is added only when its SIM card info is
                    // non-empty.
                    gprsQueryBean = new GPRSQueryBean();
                    gprsQueryBean.code = "10000";
                    list = new ArrayList<>();
                    if (listDevice != null && listDevice.size() != 0) {
                        for (DeviceStatuBean deviceStatuBean : listDevice) {
                            GPRSQueryBean.Data data = new GPRSQueryBean.Data();
                            data.did = deviceStatuBean.getDeviceId();//id
                            data.imgurl = TextUtils.isEmpty(deviceStatuBean.getPhotoPic()) ? PathGetter.getBase64byDrawable(getResources(), R.drawable.demo_video_thumbnail) : PathGetter.getBase64ByPath(deviceStatuBean.getPhotoPic());//图片url 为空显示默认图片
                            data.isOnline = deviceStatuBean.getNet() == DeviceStatusEnum.OFFLINE.intValue() ? 0 : 1;//是否在线
                            data.deviceName = DeviceInfoUtil.getInstance().getDeviceName(deviceStatuBean.getDeviceId());//设备名称
                            data.license = DeviceInfoUtil.getInstance().getDeviceLisence(deviceStatuBean.getDeviceId());
                            data.simCard = DeviceInfoUtil.getInstance().getSimCard(deviceStatuBean.getDeviceId());
                            if (!TextUtils.isEmpty(deviceStatuBean.getSimCardInfo())) {
                                data.phoneNo = deviceStatuBean.getSimCardInfo();//sim卡号
                                list.add(data);
                            }
                        }

                    }
                    // Replies at once with whatever was collected; an empty or null device list
                    // sends an empty data array.
                    showFourList();

                } else if (message.endsWith("getCurrentDeviceInfo?{}")) {//获取当前设备信息
                    String msg = CloudChargePackage.getInstance().getDeviceList(CloudWebViewActivity.this, device != null ? device.getDeviceId() : "");
                    String[] spilt = message.split("/");
                    String webCall = "javascript:" + "torrelia.success(" + spilt[3] + ", '" + msg + "');";
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(webCall, null);
                    } else {
                        webView.loadUrl(webCall);
                    }
                } else if (message.startsWith("https://jsbridge/999999/skipToOhterPages")) {//app内部跳转到H5
                    // The cut expects a body like {"abc":"<link>"} with a three-character key: +9
                    // skips the "?" and the eight characters {"abc":", and length-2 drops the
                    // closing "}. Only http and https results are loaded.
                    String did = message.substring(message.indexOf("?") + 9, message.length() - 2);
                    if (URLUtil.isHttpsUrl(did) || URLUtil.isHttpUrl(did)) {
                        webView.loadUrl(did);
                    }

                } else if (message.startsWith("https://jsbridge/10004/toFlowDetails")) {//跳转到流量详情
                    // Looks up the phoneNo parameter against each entry's simCard field and loads
                    // the formatted XS_URL only when the matched entry's license passes
                    // DeviceUtil.isLicenseXS.
                    String phoneNo = Utils.readValueFromUrlStrByParamName(message, "phoneNo");
                    GPRSQueryBean.Data data = null;
                    if (!TextUtils.isEmpty(phoneNo) && list != null && list.size() != 0) {
                        for (GPRSQueryBean.Data item : list) {
                            if (phoneNo.equals(item.simCard)) {
                                data = item;
                                break;
                            }
                        }
                        if (data != null) {
                            if (DeviceUtil.isLicenseXS(data.license)) {
                                webView.loadUrl(String.format(Constant.XS_URL, data.simCard));
                            }
                        }
                    }
                }
                // Every jsbridge message is confirmed with no value, so no prompt dialog appears
                // and the page's prompt() returns; any other message falls through to the default
                // prompt handling.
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
     * if page website has setted title,then use website's title,else use activity's
     */
    private void setTitleFromWebview() {
        // Uses the page's own title when no title was passed in or when there is back history;
        // otherwise the intent title. The right image is shown only while the page title is
        // "流量卡信息".
        if (TextUtils.isEmpty(pageTitle) || webView.canGoBack()) {  //pageTitle为传入页面的title
            WebHistoryItem webHistoryItem = webView.copyBackForwardList().getCurrentItem();
            if (webHistoryItem != null) {//H5页面自带title
                setTitle(webHistoryItem.getTitle());
                setRightImageViewVisibility(webHistoryItem.getTitle().equals("流量卡信息"));
            }
        } else {
            setTitle(pageTitle);//使用app传入的title
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and closes the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            setTitleFromWebview();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its container before destroy() and is not used afterwards;
        // unregistering here pairs with the register call in onCreate.
        super.onDestroy();
        webView.clearCache(true);//清除缓存
        webView.clearFormData();//清除填充数据
        webView.clearHistory();//清除历史记录

        // remove webView
        webViewContainer.removeAllViews();
        webView.destroy();
        Log.d(TAG, "support release");
        EventBus.getDefault().unregister(this);
    }

    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * A positive button with a null listener simply dismisses the dialog.
     */
    public void showDialog(Context context, String title, String msg, String tag, String firstBtn) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(firstBtn, null)
                .create()
                .show();
    }


    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void openFaceBook() {

        }

        @JavascriptInterface
        public void agreePrivacy() {


        }

        @JavascriptInterface
        public void showLanguage(String currentLanguage) {

        }


        @JavascriptInterface
        public void openWeixin() {
        }
    }

    //判断微信是否安装
    public static boolean isWxInstall(Context ctx) {
        // Scans every installed package for WeChat's package name and stops at the first match.
        List<PackageInfo> packageInfos = ctx.getPackageManager().getInstalledPackages(0);
        if (null != packageInfos) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the last finished URL so onCreate can restore it.
        outState.putString(URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    /**
     * Queues a download through DownloadManager into the public Pictures directory. The file name
     * is the last "/" segment and the MIME type comes from the text after its last dot: for
     * .../a/photo.jpg, img is "photo.jpg", format is "jpg", and MimeTypeMap maps that to
     * image/jpeg.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String img = url.split("/")[url.split("/").length - 1];
            String format = img.substring(img.lastIndexOf(".") + 1);
            //搜索下载使用数据的MIME类型
            String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
            request.setMimeType(mimeString);
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir("Pictures", img);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            dm.enqueue(request);
            ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.SAVED_PHOTOS), Gravity.CENTER, Toast.LENGTH_LONG);
        }
    }

    /**
     * 监听支付
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        // Only events of type 8 are treated as a completed payment.
        if (event != null && event.getType() == 8) {
            showPaySuc();
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views and show dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 295: {
                    // Message 295 carries the raw Alipay result. The status code is the text
                    // between the first "{" and the last character of the regex match: a match
                    // such as x={9000} gives "9000". Code 9000 reports success and opens the
                    // completion dialog, the listed codes show their own toasts, and any other
                    // code shows a failure toast. If there is no match, nothing is shown.
                    Matcher matcher = Constant.PAY_URL.matcher((String) msg.obj);
                    if (matcher.find()) {
                        String text = matcher.group();
                        if (!TextUtils.isEmpty(text)) {
                            String code = text.substring(text.indexOf("{") + 1, text.length() - 1);
                            if (TextUtils.equals(code, "9000")) {
                                showPaySuc();
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_SUC));
                            } else if (TextUtils.equals(code, "8000")) {
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_USER_RESULT));
                            } else if (TextUtils.equals(code, "6001")) {
                                // 用户取消
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_USER_CANCEL));
                            } else if (TextUtils.equals(code, "6002")) {
                                // 网络连接
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_NET_ERROR));
                            } else if (TextUtils.equals(code, "5000")) {
                                // 重复请求
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_DUPLICATE_REQUEST));
                            } else {
                                ToastUtil.showToast(CloudWebViewActivity.this, getString(R.string.PAY_FAILD));
                            }
                        }
                    }

                }
                break;
                case 296:
                    // Each 296 message counts one device; the list is sent again only when the
                    // count reaches exactly listDevice.size().
                    size++;
                    if (size == listDevice.size()) {
                        showFourList();
                    }
                    break;
            }
        }
    };


    //支付完成
    private void showPaySuc() {
        // Reports the payment to the server before asking the user; Yes closes the activity and No
        // only dismisses the dialog.
        sendSucToServe();
        final NotifyDialog notifyDialog = new NotifyDialog(this);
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

    private void sendSucToServe() {
        // Posts payValidBean as filled by aliPay or wxPay; both callbacks are empty, so the result
        // does not change what the user sees.
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onSuccess(String tag, JSONObject obj) {


            }

            @Override
            public void onError() {

            }
        });
    }


}
