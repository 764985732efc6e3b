/*
 * Hosts a web page in an AgentWeb-managed WebView and links that page to native payment, user and
 * device data. Pages reach the app in three ways: navigations to jsbridge URLs caught by
 * CommonWebClient, prompt() messages caught by onJsPrompt, and calls on the injected androidJs
 * object. Replies go back by running torrelia.success(callbackId, json) in the page. Payment
 * requests become server calls, and each reply either sends a WeChat PayReq or runs an Alipay
 * PayTask on a pool thread. An Alipay result returns through the handler (what 295), and an
 * ObjectEvent of type 8 arrives through EventBus; either one can lead to showPaySuc, which reports
 * the shared payValidBean to the server.
 */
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
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.FourOrderDetailBean;
import com.hk.garbelix.bean.GPRSQueryBean;
import com.hk.garbelix.bean.MallOpenBean;
import com.hk.garbelix.bean.MallWxBean;
import com.hk.garbelix.bean.NewSuborderReqesBean;
import com.hk.garbelix.bean.PayInfoBean;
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
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonWebViewActivity extends BaseActivity {
    /**
     * Prefix of navigations that shouldOverrideUrlLoading sends to the mall-order branch of
     * dealHankGOrder.
     */
    public static final String INTERCEPT_CREATE_MALL_ORDER = "https://jsbridge/HK/mallShoppingByOrderSn";
    public static final String INTERCEPT_CREATE_ORDER = "https://jsbridge/HK/buyCloudServiceByskuId";
    /**
     * dealHankGOrder matches this prefix with contains() to pick the branch that pays an order the
     * server already holds.
     */
    public static final String INTERCEPT_HAS_ORDER = "https://jsbridge/HK/buyCloudServiceByNo";
    private static final String TAG = "supportweb";
    /**
     * Request code that onShowFileChooser starts the chooser with; onActivityResult uses it to
     * find the answer meant for uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Platform tags. The Alipay and WeChat tags are stored in payValidBean. Request handlers
     * compare a request's platform with PAYPLATFORM_WEIXIN only, so any other value, including
     * "paypal" or "google", goes down the Alipay path.
     */
    private final String PAYPLATFORM_PAYPAL = "paypal";
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_GOOGLE = "google";
    private final String PAYPLATFORM_WEIXIN = "weixin";
    /**
     * File-chooser callback from the page that is still waiting for an answer. At most one is held
     * at a time. It must be answered once and then cleared, or the page's file input stays
     * blocked.
     */
    private ValueCallback<Uri[]> uploadMessage;


    /**
     * Intent extra keys. URL is also the key under which onSaveInstanceState stores the last
     * finished page.
     */
    public static final String TITLE = "page_title";
    public static final String URL = "web_url";
    public static final String SESSION_STR = "session_str";
    public static final String LOAD_CACHE = "load_from_cache";
    /**
     * Last page that finished loading. It starts as the saved or launch URL, is replaced in
     * onPageFinished and is saved on rotation, so a recreated screen reopens where the user was.
     */
    private String currentUrl;
    private String pageTitle;
    private String sessionStr;
    private boolean needLoadCache = false;
    private FrameLayout webViewContainer;
    private AgentWeb mAgentWeb;
    /**
     * Set from the page through finishedWxPay. While it is true, back press closes the screen
     * instead of stepping back through the web history.
     */
    private boolean finishedWxPay;
    private IWXAPI iwxapi;
    /**
     * Payment record filled in stages: the platform and order number before paying, and the Alipay
     * result string after paying. sendSucToServe posts it once success is shown.
     */
    private PayValidBean payValidBean;
    /**
     * Card rows built by the get4GDeviceListInfo prompt branch. The toFlowDetails branch searches
     * them later, so that search finds nothing until the list has been built.
     */
    private ArrayList<GPRSQueryBean.Data> list;//四包列表
    private GPRSQueryBean gprsQueryBean;
    private WebView webView;
    /**
     * Devices passed in by the caller. initWebView drops the first one before any page can ask for
     * the card list.
     */
    private ArrayList<DeviceStatuBean> listDevice;//四包设备信息
    /**
     * Counts handler messages with what 296. When it equals listDevice.size(), showFourList sends
     * the collected list.
     */
    private int size;//用来计算请求了几个设备,全部请求完了,再请求四订列表

    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, the
     * main thread. Alipay results posted from pool threads are therefore handled where toasts and
     * dialogs may be shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 295) {//支付宝支付结果
                // The status is the text between the first "{" and the last character of the
                // matched group. For example, a group x{9000} gives 9000.
                Matcher matcher = Constant.PAY_URL.matcher((String) msg.obj);
                if (matcher.find()) {
                    String group = matcher.group();
                    if (!TextUtils.isEmpty(group)) {
                        String resultStatus = group.substring(group.indexOf("{") + 1, group.length() - 1);
                        // Only 9000 opens the success dialog and reports the payment. 8000, 6001,
                        // 6002 and 5000 each show their own toast, and any other code shows
                        // PAY_FAILD.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showPaySuc();
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_SUC));
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_USER_RESULT));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_USER_CANCEL));
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_NET_ERROR));
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_DUPLICATE_REQUEST));
                        } else {
                            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.PAY_FAILD));
                        }
                    }
                }
            } else if (msg.what == 296) {//一个设备请求完成
                // Each message with what 296 counts one device as done. The list is sent when the
                // count reaches the number of devices left after initWebView removed the first
                // one.
                size++;
                if (size == listDevice.size()) {
                    showFourList();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. A saved URL must be read before handleIntent, because
        // handleIntent only takes the intent URL when currentUrl is empty. listDevice must be read
        // before initWebView trims it. The EventBus registration here is matched by the unregister
        // in onDestroy.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString(URL);
        }
        listDevice = getIntent().getParcelableArrayListExtra(Constant.DEVICE_LIST_DATA);
        setContentView(R.layout.common_web_view_activity_layout);
        webViewContainer = findViewById(R.id.fl_webview_container);
        payValidBean = new PayValidBean();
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
        // Forwards pause and resume to AgentWeb, which is null only if initWebView has not run.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    private void handleIntent() {
        // A URL restored from saved state wins over the launch URL.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = getIntent().getStringExtra(URL);
        }
        LogExtKt.loge("当前webView第一次加载的URL地址： " + currentUrl, "elranor_LOG");
        pageTitle = getIntent().getStringExtra(TITLE);
        // The more-options button appears only when the title equals the CLOUD_SERVICE_OLD string,
        // the inherited device is set, its platform is "hank" in any letter case, and the user
        // owns the device.
        if (!TextUtils.isEmpty(pageTitle) && pageTitle.equals(getString(R.string.CLOUD_SERVICE_OLD))) {
            if (device != null && "hank".equalsIgnoreCase(device.getPlatform()) && device.isOwner()) {
                setRightImageView(R.drawable.more_options, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CommonWebViewActivity.this, CloudSettingActivity.class).putExtra("CIDINFO", device));
                    }
                });
            }
        }
        // The session cookie is written before initWebView starts loading, so the first request
        // already carries it.
        sessionStr = getIntent().getStringExtra(SESSION_STR);
        if (!TextUtils.isEmpty(sessionStr)) {
            asyncCookie(getHost(currentUrl), sessionStr);
        }

        setTitle(pageTitle);
        needLoadCache = getIntent().getBooleanExtra(LOAD_CACHE, false);
    }

    private String getHost(String currentUrl) {
        Uri uri = Uri.parse(currentUrl);
        return uri.getHost();
    }

    private void asyncCookie(String domain, String session) {
        // Below API 21, CookieSyncManager must be created before cookies are written and sync()
        // pushes them to storage. From API 21, flush() does that job.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, session);
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    private void initWebView() {
        // Runs once per onCreate, so exactly one device, the first one passed in, is left out of
        // the card list.
        if (listDevice != null && listDevice.size() != 0) {
            listDevice.remove(0);//去掉第一个设备
        }
        // The WeChat API object created here is used by wxPay and hhwxPay to send PayReq objects.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The activity builds its own AgentWebView so it keeps a direct reference. That reference
        // is used for titles, history, reading the shown URL on the main thread, and destroying
        // the view.
        webView = new AgentWebView(this);
        webViewContainer.removeAllViews();

        // Installs the progress indicator (main colour, height 2), the two clients below and the
        // prepared WebView, then go(currentUrl) starts the first load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webViewContainer, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.mian_color), 2)
                .setWebViewClient(new CommonWebClient())
                .setWebChromeClient(new CommonWebChromeClient())
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(currentUrl);
        // Exposes this activity to page scripts as androidJs. Only the methods marked
        // @JavascriptInterface (finishPage, finishedWxPay, getUserInfo, getDeviceInfoByLicense)
        // can be reached from the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidJs", this);

        webView.getSettings();
        initWebSetting(mAgentWeb.getAgentWebSettings().getWebSettings());
    }

    //url: H5js里拦截到的webView发送的jsBridge  callbackId: javabridge去回调H5的js方法需要的ID
    private void interceptOrder(String url, String callbackId) {
        // Builds the login details sent back to the page for the getUserLoginInfo prompt. The
        // avatar is always sent empty.
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id("YOUR_COMPANY_ID");
        userLoginInfo.setApp_id("YOUR_APP_ID");
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userLoginInfo.setAppVersion(Utils.getAppVersionName(this));
        userLoginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        userLoginInfo.setFace("");//用户头像

        // The callback ID goes in unquoted and the JSON goes inside single quotes. Callback ID 7
        // gives javascript:torrelia.success(7, '{...}');.
        String response = "javascript:torrelia.success(" + callbackId + ", '" + GsonUtil.GsonString(userLoginInfo) + "');";
        Log.d("info", (Thread.currentThread() == Looper.getMainLooper().getThread()) + "============onJsPrompt interceptOrder " + response);
        // Above API 19 the reply runs through quickCallJs, whose callback only logs the returned
        // value. On 19 and below it is loaded as a javascript: URL. The other reply sites in this
        // class repeat this split.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            if (mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(response, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogExtKt.loge("调用回调:" + value, "elranor_LOG");
                    }
                });
            }
        } else {
            if (mAgentWeb != null) {
                mAgentWeb.getUrlLoader().loadUrl(response);
            }
        }
    }

    private void aliPay(AliPayBean aliPayBean) {
        try {
            // The platform and order number are recorded before the package check. If the bean or
            // its data is null, getData() throws here, the catch below swallows it, and no payment
            // starts.
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(aliPayBean.getData().getOrderno());
            }
            if (aliPayBean != null && aliPayBean.getData() != null && !TextUtils.isEmpty(aliPayBean.getData().getPackageValue())) {

                // PayTask.pay blocks until the Alipay flow ends, so it runs on a pool thread. Its
                // raw result is stored as payedId and then posted to the handler as what 295.
                ThreadPoolUtils.execute(() -> {
                    PayTask alipay = new PayTask(this);
                    String result = alipay.pay(aliPayBean.getData().getPackageValue(), true);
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

    private void wxPay(SuborderReqesBean bean) {
        // Without WeChat installed the user only gets a toast and payValidBean is left as it was.
        if (!isWxInstall(this)) {
            ToastUtil.showToast(this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                payValidBean.setOrderno(bean.getDate().getOrderno());
            }
            // Copies the server's prepay fields one to one into the request. sendReq hands it to
            // WeChat, and no result is read here; the success path in this class is
            // onEventMainThread.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = bean.getDate().getPartnerid();
            req.prepayId = bean.getDate().getPrepayid();
            req.nonceStr = bean.getDate().getNoncestr();
            req.timeStamp = bean.getDate().getTimestamp();
            req.packageValue = bean.getDate().getPackageValue();
            req.sign = bean.getDate().getSign();

            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新版微信支付
     *
     * @param bean
     */
    private void hhwxPay(NewSuborderReqesBean bean) {
        if (!isWxInstall(this)) {
            ToastUtil.showToast(this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = bean.getPartner_id();
            req.prepayId = bean.getPrepay_id();
            req.nonceStr = bean.getNonce_str();
            req.timeStamp = bean.getTime_stamp();
            req.packageValue = bean.getSignPackage();
            req.sign = bean.getSign();

            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the order request for buyCloudServiceByMoney. The payer's phoneNo becomes iccid, and
     * uid, app and company IDs and language are filled from the app rather than the page.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean payInfoBean) {
        SuborderReqBean suborderReqBean = new SuborderReqBean();
        suborderReqBean.setDid(payInfoBean.getDid());
        suborderReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        suborderReqBean.setPoid(payInfoBean.getPoid());
        suborderReqBean.setApp_id("YOUR_APP_ID");
        suborderReqBean.setCompany_id("YOUR_COMPANY_ID");
        suborderReqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        suborderReqBean.setPlatform(payInfoBean.getPlatform());
        suborderReqBean.setIccid(payInfoBean.getPhoneNo());
        return suborderReqBean;
    }

    private void initWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);  //设置js功能是否打开 true或false

        // LOAD_CACHE_ELSE_NETWORK serves cached pages even if stale, and is used only when the
        // caller passed LOAD_CACHE true. Otherwise normal HTTP caching applies.
        settings.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);//需要时优先使用缓存，否则默认加载

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局

        settings.setAllowFileAccess(true);//允许访问文件

        settings.setTextZoom(100); //网页字体缩放100%

        settings.setDisplayZoomControls(false);//不显示缩放控件
        settings.setLoadWithOverviewMode(true);//以概览模式加载页面
        settings.setDomStorageEnabled(true);//开启DOM storage
        settings.setSavePassword(true);//是否保存密码 true或false
        settings.setAllowContentAccess(true);//允许访问content URL
        settings.setSupportZoom(true);  //设置是否支持缩放 true或false
        settings.setBuiltInZoomControls(true);  //设置内置的缩放控件 若为false，则该WebView不可缩放 true或false
        settings.setLoadWithOverviewMode(true);  //是否自适应屏幕
        settings.setUseWideViewPort(false);// 不使用宽视口
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);//关闭安全浏览检查
        }
        // Scripts on file: pages may not read other files or other origins, although plain file
        // access is enabled above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);//允许通过file域URL中的JavaScript读取其他文件,true或false
            settings.setAllowUniversalAccessFromFileURLs(false);//允许通过文件型的来源访问其他来源,true或false
        }
        // An https page may not load http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许https页面加载http资源
        }
    }


    class CommonWebClient extends WebViewClient {

        @Deprecated
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogExtKt.loge("拦截URL地址:" + url, "elranor_LOG");
            if (handleCommonLink(url)) {
                return true;
            }

            if (url.startsWith("intent://")) {
                handleIntentUrl(url);
                return true;
            }

            if (url.startsWith("weixin://wap/pay?")) {
                if (!isWxInstall(CommonWebViewActivity.this)) {
                    ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.INSTALL_WeChat));
                    // Returning false lets the WebView try the weixin URL itself once the toast
                    // has been shown.
                    return false;
                }
                startToActivity(url);
                return true;
            }

            if (url.startsWith("https://jsbridge/HK/buyCloudServiceByskuId")
                    || url.startsWith("https://jsbridge/HK/buyCloudServiceByNo") || url.startsWith("https://jsbridge/HK/buyTrafficComboByPkgId")
                    || url.startsWith(INTERCEPT_CREATE_MALL_ORDER)) { //商城直接下单
                // view.getUrl() is the page that asked to navigate. Only pages of the launch
                // origin may place an order, but every jsbridge order URL is consumed, so none of
                // them is ever loaded as a page.
                if (isAppPage(view.getUrl())) {
                    dealHankGOrder(url);
                }
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogExtKt.loge("22拦截URL地址:" + url, "elranor_LOG");
            if (handleCommonLink(url)) {
                return true;
            }

            if (url.startsWith("intent://")) {
                handleIntentUrl(url);
                return true;
            }

            if (url.startsWith("weixin://wap/pay?")) {
                if (!isWxInstall(CommonWebViewActivity.this)) {
                    ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.INSTALL_WeChat));
                    return false;
                }
                startToActivity(url);
                return true;
            }
            if (url.startsWith("https://jsbridge/HK/buyCloudServiceByskuId")
                    || url.startsWith("https://jsbridge/HK/buyCloudServiceByNo") || url.startsWith("https://jsbridge/HK/buyTrafficComboByPkgId") || url.startsWith(INTERCEPT_CREATE_MALL_ORDER)) { //商城直接下单
                if (isAppPage(view.getUrl())) {
                    dealHankGOrder(url);
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Recorded so onSaveInstanceState restores the last page that fully loaded.
            currentUrl = url;
            Log.d("info", "===onPageFinished: errorCode " + url);

            /**
             * 如果是商城首页，就隐藏整个头部，
             */
            if (url.equals("https://mall.shop.example/mallApp/#/") || url.startsWith("https://mall.shop.example/mallApp/#/?aesPhone=")) {
                if (mAgentWeb != null) {
                    mAgentWeb.getUrlLoader().loadUrl("javascript:(function() {" +
                            "document.getElementsByTagName(\"uni-page-head\")[0].style.display='none';" +
                            "document.getElementsByClassName(\"uni-page-refresh\")[0].style.marginTop='0';" +
                            "})()");
                }
                setBaseTitlebarVisbitly(true);
            } else if (url.contains("https://mall.shop.example/mallApp/#/")) {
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
            // Load errors are only logged; no retry or error page is shown.
            Log.d("info", "===onReceivedError: errorCode :" + errorCode + " description:" + description);
        }

    }

    class CommonWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleFromWebview();
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

            Log.d("info", "============onJsPrompt" + url + " message " + message);
            String targetUrl = "";
            LogExtKt.loge("WebViewActivity onJsPrompt: " + url + "\n" + "message: " + message, "elranor_LOG");


            // A page outside the launch origin gets no answer and starts nothing. Its jsbridge
            // prompt is still confirmed below, so no dialog appears.
            if (!isAppPage(url)) {
                // a page of another site (a link followed) gets no answer and starts nothing
            } else if (message.contains("buyCloudServiceByOrderNo")) {
                // The JSON is everything after the first "?". The server reply picks WeChat only
                // when the request's platform equals weixin.
                int i = message.indexOf("?");
                String substring = message.substring(i + 1);
                CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(substring, CloudServiceByOrderReq.class);
                cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
                //H5js里进行网络接口调用
                HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String key, JSONObject jb) {
                        if (cloudServiceByOrderReq.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                            SuborderReqesBean suborderResBean = GsonUtil.GsonToBean(jb.toString(), SuborderReqesBean.class);
                            wxPay(suborderResBean);

                        } else {
                            AliPayBean aliPayBean = GsonUtil.GsonToBean(jb.toString(), AliPayBean.class);
                            aliPay(aliPayBean);
                        }
                    }
                });
            } else if (message.contains("buyCloudServiceByMoney")) {
                int i = message.indexOf("?");
                String substring = message.substring(i + 1);
                PayInfoBean payInfoBean = GsonUtil.GsonToBean(substring, PayInfoBean.class);
                //H5js里进行网络接口调用
                HttpUtil.payInfo(createSuborderReq(payInfoBean), new IHttpCallListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String key, JSONObject jb) {
                        if (payInfoBean.getPlatform().equals(PAYPLATFORM_WEIXIN)) {
                            SuborderReqesBean suborderResBean = GsonUtil.GsonToBean(jb.toString(), SuborderReqesBean.class);
                            wxPay(suborderResBean);
                        } else {
                            AliPayBean aliPayBean = GsonUtil.GsonToBean(jb.toString(), AliPayBean.class);
                            aliPay(aliPayBean);
                        }
                    }
                });
            } else if (message.endsWith("getUserLoginInfo?{}")) {
                String[] split = message.split("/");
                interceptOrder(url, split[3]);
            } else if (message.endsWith("getDeviceList?{}")) {
                String[] split = message.split("/");
                // An empty device ID asks for the whole device list. The getCurrentDeviceInfo
                // branch below passes the current device instead.
                String deviceList = CloudChargePackage.getInstance().getDeviceList(CommonWebViewActivity.this, "");
                String response = "javascript:torrelia.success(" + split[3] + ", '" + deviceList + "');";
                if (android.os.Build.VERSION.SDK_INT > 19) {
                    if (mAgentWeb != null) {
                        mAgentWeb.getJsAccessEntrace().quickCallJs(response, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogExtKt.loge("11调用回调:" + value, "elranor_LOG");
                            }
                        });
                    }
                } else {
                    if (mAgentWeb != null) {
                        mAgentWeb.getUrlLoader().loadUrl(response);
                    }
                }
            } else if (message.endsWith("get4GDeviceListInfo?{}")) { //当前用户4G无限流量卡设备信息列表
                // Builds a fresh reply each time with code 10000. A device is kept only if it has
                // SIM card info. Its image is sent as base64, from the photo path or a default
                // drawable, and it counts as online unless its net status equals OFFLINE.
                gprsQueryBean = new GPRSQueryBean();
                gprsQueryBean.code = "10000";
                list = new ArrayList<>();
                if (listDevice != null && listDevice.size() != 0) {
                    for (DeviceStatuBean bean : listDevice) {
                        GPRSQueryBean.Data data = new GPRSQueryBean.Data();
                        data.did = bean.getDeviceId();
                        data.imgurl = TextUtils.isEmpty(bean.getPhotoPic()) ?
                                PathGetter.getBase64byDrawable(getResources(), R.drawable.demo_video_thumbnail) : PathGetter.getBase64ByPath(bean.getPhotoPic());
                        data.isOnline = bean.getNet() == DeviceStatusEnum.OFFLINE.intValue() ? 0 : 1;
                        data.deviceName = DeviceInfoUtil.getInstance().getDeviceName(bean.getDeviceId());
                        data.license = DeviceInfoUtil.getInstance().getDeviceLisence(bean.getDeviceId());
                        data.simCard = DeviceInfoUtil.getInstance().getSimCard(bean.getDeviceId());
                        if (!TextUtils.isEmpty(bean.getSimCardInfo())) {//跳过没有流量卡信息的设备
                            data.phoneNo = bean.getSimCardInfo();
                            list.add(data);
                        }
                    }
                }
                // Sent at once with the fixed callback ID 10000 rather than the ID in the message.
                showFourList();
            } else if (message.endsWith("getCurrentDeviceInfo?{}")) { //当前设备号与Uid
                String deviceList = CloudChargePackage.getInstance().getDeviceList(CommonWebViewActivity.this, device != null ? device.getDeviceId() : "");
                String[] split = message.split("/");
                String response = "javascript:torrelia.success(" + split[3] + ", '" + deviceList + "');";
                if (android.os.Build.VERSION.SDK_INT > 19) {
                    if (mAgentWeb != null) {
                        mAgentWeb.getJsAccessEntrace().quickCallJs(response, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogExtKt.loge("33调用回调:" + value, "elranor_LOG");
                            }
                        });
                    }
                } else {
                    if (mAgentWeb != null) {
                        mAgentWeb.getUrlLoader().loadUrl(response);
                    }
                }
            } else if (message.startsWith("https://jsbridge/999999/skipToOhterPages")) {//跳转到js指令中给出的页面
                // Skips the "?" and the 8 characters after it, and drops the last 2. For a tail of
                // ?{"url":"X"} this leaves X.
                targetUrl = message.substring(message.indexOf("?") + 9, message.length() - 2);
                // Only http or https targets are loaded, so a page cannot move the WebView to
                // file:, javascript: or other schemes this way.
                if (mAgentWeb != null && isWebUrl(targetUrl)) {
                    mAgentWeb.getUrlLoader().loadUrl(targetUrl);

                }
            } else if (message.startsWith("https://jsbridge/10004/toFlowDetails")) {//跳转流量卡详情
                // The phoneNo parameter is matched against each row's simCard, not its phoneNo.
                // The row's license then picks the XS or JD page template, which is filled with
                // that simCard; other licenses do nothing.
                String phoneNo = Utils.readValueFromUrlStrByParamName(message, "phoneNo");
                if (!TextUtils.isEmpty(phoneNo)) {
                    GPRSQueryBean.Data tempData = null;
                    if (list != null && list.size() != 0) {
                        for (GPRSQueryBean.Data data : list) {
                            if ((data.simCard).equals(phoneNo)) {
                                tempData = data;
                                break;
                            }
                        }
                    }
                    if (tempData != null && DeviceUtil.isLicenseXS(tempData.license)) {

                        if (mAgentWeb != null) {
                            mAgentWeb.getUrlLoader().loadUrl(String.format(Constant.XS_URL, tempData.simCard));
                        }
                    } else if (tempData != null && DeviceUtil.isLicenseJD(tempData.license)) {
                        if (mAgentWeb != null) {
                            mAgentWeb.getUrlLoader().loadUrl(String.format(Constant.HBYX_URL, tempData.simCard));
                        }
                    }
                }
            }
            // Every jsbridge message is confirmed with no value, so the page's prompt() returns
            // without showing a dialog. Other prompts get AgentWeb's default handling.
            if (message.startsWith("https://jsbridge/")) {
                result.confirm();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogExtKt.loge("onConsoleMessage: " + consoleMessage.message(), "elranor_LOG");
            return super.onConsoleMessage(consoleMessage);
        }

        // For Android  >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser that is still open is answered with null before it is replaced, so each
            // callback the WebView gives out is answered once.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            // The chooser intent comes from the page's accept types. startActivityForResult ties
            // the answer to REQUEST_SELECT_FILE.
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_SELECT_FILE);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) {
                return;
            }
            // Only a single Uri from data.getData() is passed on. A cancelled pick, or no data,
            // answers with an empty array so the page sees no file chosen.
            Uri result = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
            if (result != null) {
                uploadMessage.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessage.onReceiveValue(new Uri[0]);
            }
            uploadMessage = null;
        }
    }

    private void showFourList() {
        // Expects gprsQueryBean and list to have been built by the get4GDeviceListInfo branch. The
        // reply always uses callback ID 10000.
        gprsQueryBean.data = list;
        String response = "javascript:torrelia.success(10000, '" + GsonUtil.GsonString(gprsQueryBean) + "');";
        if (android.os.Build.VERSION.SDK_INT > 19) {
            if (mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(response, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogExtKt.loge("22调用回调:" + value, "elranor_LOG");
                    }
                });
            }
        } else {
            if (mAgentWeb != null) {
                mAgentWeb.getUrlLoader().loadUrl(response);
            }
        }
    }

    /**
     * Saves a download into the public Pictures folder. The name is the text after the last "/"
     * and the type is the text after the last "." (the whole name if there is no dot), so
     * ".../a/pic.jpg" gives "pic.jpg", type jpg, MIME image/jpeg.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = url.split("/")[url.split("/").length - 1];
            String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String mt = singleton.getMimeTypeFromExtension(fileType);
            request.setMimeType(mt);
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadManager.enqueue(request);
            ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.SAVED_PHOTOS), Gravity.CENTER, Toast.LENGTH_LONG);
        }
    }

    private void setTitleFromWebview() {
        // Without a fixed title, or once the user has moved deeper, the title comes from the
        // current history entry. The right icon shows only while that title is "流量卡信息". On the
        // first page with a fixed title, that fixed title is kept.
        if (TextUtils.isEmpty(pageTitle) || webView.canGoBack()) { //根据加载的web网页，返回的层级动态显示title
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();//得到web访问的历史记录。
            WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
            if (currentItem != null) {
                setTitle(currentItem.getTitle());
                setRightImageViewVisibility(currentItem.getTitle().equals("流量卡信息"));
            }
        } else {
            setTitle(pageTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first, unless the page has marked the WeChat payment
        // finished. In that case, or when there is no history left, the screen closes.
        if (mAgentWeb != null && !finishedWxPay) {
            if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
                setTitleFromWebview();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // AgentWeb is told first; then the activity's own WebView is cleared, detached and
        // destroyed. webView is used here without a check, so onCreate must have reached
        // initWebView.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        this.webView.clearCache(true);
        this.webView.clearFormData();
        this.webView.clearHistory();
        webViewContainer.removeAllViews();
        webView.destroy();
        Log.d(TAG, "support release");
        EventBus.getDefault().unregister(this);
    }

    //h5调用安卓方法, 通过addJavascriptInterface注入
    @JavascriptInterface
    public void finishPage(String data) {
        // Called from the page on the JavaScript bridge thread. It reports RESULT_OK to the caller
        // and closes the screen.
        LogExtKt.loge("h5调用安卓方法,传递参数: " + data, "elranor_LOG");
        setResult(RESULT_OK);
        finish();
    }

    @JavascriptInterface
    public void finishedWxPay(String data) {
        LogExtKt.loge("22 h5调用安卓方法,传递参数: " + data, "elranor_LOG");
        // Only the exact string "true" sets the flag; any other value clears it.
        finishedWxPay = "true".equals(data);
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!isAppPageShown()) {
            return null;
        }
        String nikeName = DeviceInfoUtil.getInstance().getCurrentUserNickName();
        String phoneNumber = DeviceInfoUtil.getInstance().getCurrentMoblie();
        String email = DeviceInfoUtil.getInstance().getCurrentEmail();
        UserInfoBean userInfoBean = new UserInfoBean(nikeName, phoneNumber, email);
        return GsonUtil.GsonString(userInfoBean);
    }

    @JavascriptInterface
    public String getDeviceInfoByLicense(String license) {
        if (!isAppPageShown()) {
            return null;
        }
        return GsonUtil.GsonString(DeviceListManager.getInstance().getDeviceById(license));
    }

    /** Whether the page is of the origin the screen was opened with: only its pages get the bridge's answers. */
    private boolean isAppPage(String url) {
        // Compares against the launch URL in the intent, not the restored currentUrl. A missing
        // host gives false, and a port left out on both sides (-1) still matches. http against
        // https fails.
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(getIntent().getStringExtra(URL));
        return page.getHost() != null && page.getHost().equals(app.getHost())
                && TextUtils.equals(page.getScheme(), app.getScheme()) && page.getPort() == app.getPort();
    }

    /** isAppPage for the shown page, read on the main thread: the page's calls to androidJs come on a thread of their own. */
    private boolean isAppPageShown() {
        // The page's calls arrive on a bridge thread while WebView may only be read on the main
        // thread. The task runs there and get() blocks the bridge thread until it has. Any failure
        // counts as not an app page.
        FutureTask<String> shown = new FutureTask<>(webView::getUrl);
        runOnUiThread(shown);
        try {
            return isAppPage(shown.get());
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private boolean handleCommonLink(String url) {
        // These links open the system handler. A missing handler is ignored, but the link still
        // counts as handled, so the WebView never tries to load it. While the screen is closing it
        // returns false and the WebView gets the URL.
        if (url.startsWith(WebView.SCHEME_TEL) || url.startsWith("sms:") || url.startsWith(WebView.SCHEME_MAILTO) || url.startsWith(WebView.SCHEME_GEO)) {
            if (isDestroyed() || isFinishing()) {
                return false;
            }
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

    private void handleIntentUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.startsWith("intent://")) {
                lookup(url);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns true also when the screen is closing, though nothing is started then. Any parse or
     * start error is swallowed and gives false.
     */
    private boolean lookup(String url) {
        try {
            if (!isDestroyed() && !isFinishing()) {
                Activity activity = CommonWebViewActivity.this;
                PackageManager pm = activity.getPackageManager();
                Intent appIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // 网页传来的intent只允许打开可浏览的页面
                appIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                appIntent.setComponent(null);
                appIntent.setSelector(null);

                // If no app matches, nothing starts and the WebView has already consumed the link.
                ResolveInfo info = pm.resolveActivity(appIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info == null) {
                    return false;
                }
                activity.startActivity(appIntent);
            }
            return true;

        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    private void startToActivity(String url) {
        try {
            // Opens the weixin pay URL in the app that handles it. Errors, such as no matching
            // app, are ignored.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the URL key, which onCreate reads before handleIntent.
        outState.putString(URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    public boolean checkAliPayInstalled(Context context) {
        // Checks whether any activity handles the Alipay scheme, the same test as
        // isAliPayInstalled but with a given context.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Shows only a positive button with no listener, which just closes the dialog. The negative
     * label is not used.
     */
    public void showDialog(Context activity, String title, String msg, String negative, String positive) {
        new AlertDialog.Builder(activity)
                .setTitle(title)//标题
                .setMessage(msg)//内容
                .setPositiveButton(positive, null)//右侧按钮
                .create()
                .show();
    }

    public static boolean isWxInstall(Context context) {
        // Walks the installed package list looking for the WeChat package name; an empty or null
        // list gives false.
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

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event != null) {
            if (event.getType() == 8) {//支付成功
                showPaySuc();
            }
        }
    }

    private void showPaySuc() {
        // The payment is reported before the dialog opens, so it is sent whatever the user then
        // picks.
        sendSucToServe();
        NotifyDialog dialog = new NotifyDialog(CommonWebViewActivity.this);
        dialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
        dialog.show(R.string.COMPLETED_PAYMENT_POP,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the mall screen, Yes opens the mall order page in place; on other
                        // screens it closes the activity. No only closes the dialog.
                        if (getString(R.string.HOME_MALL).equals(pageTitle)) {
                            if (mAgentWeb != null) {
                                mAgentWeb.getUrlLoader().loadUrl(Constant.UrL.HH_MAMLL_ORDER);
                            }
                        } else {
                            finish();
                        }
                        dialog.dismiss();
                    }

                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    private void sendSucToServe() {
        // Posts whatever payValidBean holds at that moment. Both callbacks are empty, so a failed
        // report is not retried or shown.
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String key, JSONObject jb) {

            }
        });
    }


    /**
     * 支付宝支付
     *
     * @param orderString
     */
    private void hhaliPay(String orderString) {
        // Newer Alipay path. It checks that the app is installed, skips an empty order string, and
        // otherwise ends in the same handler message 295 as aliPay. It does not set payValidBean's
        // platform or order number.
        try {
            boolean aliPayInstalled = isAliPayInstalled();
            if (!aliPayInstalled) {
                ToastUtil.showToast(this, getString(R.string.INSTALL_ALIPAY));
                return;
            }
            if (!TextUtils.isEmpty(orderString)) {
                ThreadPoolUtils.execute(() -> {//执行支付相关操作
                    PayTask alipay = new PayTask(this);
                    String result = alipay.pay(orderString, true);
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
     * 判断支付宝客户端是否已安装
     *
     * @return true为已安装
     */
    private boolean isAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    /**
     * entry Url:https://jsbridge/HK/buyCloudServiceByskuId
     *
     * @param url
     */
    private void dealHankGOrder(String url) {
        // The JSON is the URL-decoded text after the first "?". The branches are tried in order
        // with contains(), and each one expects the inherited device where it reads it.
        String decode = URLDecoder.decode(url.substring(url.indexOf("?") + 1));
        Log.e("info", "=====================direct_url dealHankGOrder " + decode + " " + url);
        if (url.contains("https://jsbridge/HK/buyCloudServiceByskuId")) {
            HHH5RspBean hhh5RspBean = GsonUtil.GsonToBean(decode, HHH5RspBean.class);
            HHH5RspBean resultBean = new HHH5RspBean();
            // The AES result is made from the device license and a password derived from that same
            // license.
            resultBean.setAesResult(OssUtil.getAesString(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense(),
                    BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense())));
            resultBean.setApp_user_id(PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext()));
            resultBean.setSku_id(hhh5RspBean.getSku_id());
            resultBean.setOperate(1);
            resultBean.setAppId("YOUR_PAY_APP_ID");
            // The timestamp is in whole seconds: 12345678 ms becomes "12345".
            resultBean.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000L));
            // The cloud expiry is sent only for devices on that package type; all others send an
            // empty string.
            if (device.isHyPackage()) {
                resultBean.setCloudExpire(String.valueOf(device.getServiceEnd()));
            } else {
                resultBean.setCloudExpire("");
            }
            // The sign is set after every other field so getSign sees the finished bean.
            resultBean.setSign(OssUtil.getSign(resultBean));
            Log.e("info", "===========================" + resultBean);
            // paid_type 2 means Alipay and 1 means WeChat; any other value sends no request.
            if (hhh5RspBean.getPaid_type() == 2) {//支付宝
                // Auto-renew orders get back a link that is opened with ACTION_VIEW. The
                // contains("data") test looks at the whole JSON text, so "data" anywhere in a key
                // or value counts.
                if (hhh5RspBean.isAutomatic_renewal()) {//免密支付
                    HttpUtil.creatAliAuto(resultBean, new IHttpCallListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess(String key, JSONObject jsonObject) {
                            boolean aliPayInstalled = isAliPayInstalled();
                            if (!aliPayInstalled) {
                                ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.INSTALL_ALIPAY));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            if (jsonObject.toString().contains("data")) {
                                intent.setData(Uri.parse(jsonObject.getString("data")));
                                startActivity(intent);
                            } else {
                                try {
                                    ToastUtil.showToast(CommonWebViewActivity.this, jsonObject.getString("msg"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    HttpUtil.createHhOrder(resultBean, new IHttpCallListener() {
                        @Override
                        public void onError() {
                            Log.e("info", "===========================onError");
                        }

                        @Override
                        public void onSuccess(String key, JSONObject jb) {
                            // The data string from the server is the Alipay order string passed to
                            // hhaliPay.
                            Log.e("info", "===========================" + jb.getString("data"));
                            String str = jb.getString("data");
                            hhaliPay(str);
                        }
                    });
                }
            } else if (hhh5RspBean.getPaid_type() == 1) {//微信
                HttpUtil.createWxOrder(resultBean, new IHttpCallListener() {
                    @Override
                    public void onError() {
                        Log.e("info", "===========================onError");
                    }

                    @Override
                    public void onSuccess(String key, JSONObject jb) {
                        Log.e("info", "===========================" + jb.toString());
                        NewSuborderReqesBean bean = GsonUtil.GsonToBean(jb.getString("data"), NewSuborderReqesBean.class);
                        hhwxPay(bean);
                    }
                });
            }
        } else if (url.contains("buyTrafficComboByPkgId")) { //创建四订订单
            // The page's order details are kept as sent; only the AES result is added before
            // PayManager places the order, and dealBackstage picks the payment from the reply.
            FourOrderDetailBean fourOrderDetailBean = GsonUtil.GsonToBean(decode, FourOrderDetailBean.class);
            String aesString = OssUtil.getAesString(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense(),
                    BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense()));
            fourOrderDetailBean.getParams().setAesResult(aesString);
            PayManager.INSTANCE.deal4GOrder(fourOrderDetailBean, new IHttpCallListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(String key, JSONObject jsonObject) {
                    LogExtKt.loge("key: " + key + "JSONObject: " + jsonObject.toString(), "elranor_LOG");
                    dealBackstage(jsonObject);
                }
            });
        } else if (url.contains(INTERCEPT_HAS_ORDER)) { //已有订单
            WaitPayBean tempBean = GsonUtil.GsonToBean(decode, WaitPayBean.class);
            String no = tempBean.getNo();
            String appUserId = PreferenceUtil.getLoginAccount(MyApp.myApp.getApplicationContext());
            String appId = "YOUR_PAY_APP_ID";
            String sign = OssUtil.setWaitSign(appUserId, no, tempBean.getPaid_type());
            // The resent order always carries automatic renewal false. The reply is still handled
            // by the page's original flag in tempBean.
            WaitPayBean bean = new WaitPayBean(no, tempBean.getPaid_type(), false, appUserId, appId, sign);
            HttpManger manger = new HttpManger(new IHttpCallListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(String key, JSONObject jsonObject) {
                    if (tempBean.getPaid_type() == 2) {//支付宝
                        if (tempBean.getAutomatic_renewal()) {//免密支付
                            boolean aliPayInstalled = isAliPayInstalled();
                            if (!aliPayInstalled) {
                                ToastUtil.showToast(CommonWebViewActivity.this, getString(R.string.INSTALL_ALIPAY));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            if (jsonObject.toString().contains("data")) {
                                intent.setData(Uri.parse(jsonObject.getString("data")));
                                startActivity(intent);
                            } else {
                                try {
                                    ToastUtil.showToast(CommonWebViewActivity.this, jsonObject.getString("msg"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            String str = jsonObject.getString("data");
                            hhaliPay(str);
                        }

                    } else if (tempBean.getPaid_type() == 1) {//微信支付
                        NewSuborderReqesBean bean = GsonUtil.GsonToBean(jsonObject.getString("data"), NewSuborderReqesBean.class);
                        hhwxPay(bean);
                    }
                }
            });
            manger.payWaitOrder(bean);
        } else if (url.contains("https://jsbridge/HK/mallShoppingByOrderSn")) {//商城直接下单 mallShoppingByOrderSn
            // The mall order is paid by WeChat when payType is 1 and by Alipay otherwise. The
            // total is sent both as a string and as a number.
            MallWxBean bean = GsonUtil.GsonToBean(decode, MallWxBean.class);
            Log.e("info", "=====================direct_url dealHankGOrder " + bean);
            if (bean != null) {
                if (bean.getPayType() == 1) {
                    HttpManger manger = new HttpManger(new IHttpCallListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess(String key, JSONObject jb) {
                            Log.e("info", "========================" + jb.toString());
                            NewSuborderReqesBean b = GsonUtil.GsonToBean(jb.getString("data"), NewSuborderReqesBean.class);
                            hhwxPay(b);
                        }
                    });
                    String txt = bean.getOrderSn();
                    String phone = bean.getPhone();
                    manger.createWxOrder(String.valueOf(bean.getTotal()), txt, phone, bean.getTotal());
                } else {
                    HttpManger managerMall = new HttpManger(new IHttpCallListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess(String key, JSONObject jb) {
                            MallOpenBean mallOpenBean = GsonUtil.GsonToBean(jb.toString(), MallOpenBean.class);
                            // Only a reply with code 200 starts Alipay, and the start is moved to
                            // the UI thread.
                            if (mallOpenBean != null && mallOpenBean.getCode() == 200) {
                                CommonWebViewActivity.this.runOnUiThread(() -> hhaliPay(mallOpenBean.getData()));
                            }
                        }
                    });
                    String txt = bean.getOrderSn();
                    managerMall.createMallAliOrder(String.valueOf(bean.getTotal()), txt);
                }
            }
        }
    }

    //根据返回数据选择微信或支付宝支付
    private void dealBackstage(JSONObject jsonObject) {
        // A data string with "partner_id" in it is read as WeChat prepay fields. Any other data
        // string is passed whole to Alipay as the order string.
        String param = jsonObject.getString("data");
        if (param.contains("partner_id")) {//微信支付
            NewSuborderReqesBean bean = GsonUtil.GsonToBean(param, NewSuborderReqesBean.class);
            hhwxPay(bean);
        } else {//支付宝支付
            hhaliPay(param);
        }
    }
}
