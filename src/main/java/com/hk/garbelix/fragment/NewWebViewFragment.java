/*
 * Hosts a web page in a WebView and acts as a JavaScript bridge for it. The page sends requests as
 * prompt() messages, onJsPrompt matches them by substring, and the answer goes back by running
 * torrelia.success(callbackId, json) in the page. Payment requests go to the server through
 * HttpUtil, and the response becomes either a WeChat PayReq or an Alipay PayTask call. Alipay runs
 * on a pool thread and posts its result string to the handler, which maps the status to a toast. A
 * success, from that handler or from an EventBus event of type 8, reaches showPaySuc, which
 * reports payValidBean to the server and shows a dialog.
 */
package com.hk.garbelix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.CloudWebViewActivity;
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
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.GsonUtil;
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

public class NewWebViewFragment extends Fragment {
    /**
     * Log tag used only by the release message in onDestroy.
     */
    private static final String TAG = "supportweb";

    /**
     * Intent extra keys for the URL and title handed to CloudWebViewActivity when the page asks to
     * open another page.
     */
    public static final String URL = "web_url";
    public static final String TITLE = "page_title";

    /**
     * Platform names written into payValidBean just before a payment starts, so sendSucToServe can
     * report which channel was used.
     */
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_WEIXIN = "weixin";
    /**
     * Starts as the service URL read in onCreateView and is replaced by each finished page's URL
     * in onPageFinished.
     */
    private String currentUrl;
    private String pageTitle;
    /**
     * Left false, so initWebSetting picks LOAD_DEFAULT rather than cache-first loading.
     */
    private boolean needLoadCache = false;
    private WebView webView;
    private ProgressBar pbLoading;
    private FrameLayout webViewContainer;
    private Context context;
    private IWXAPI iwxapi;
    /**
     * Built by setDevicData and forwarded as a parcelable extra to every CloudWebViewActivity
     * opened from the page.
     */
    private ArrayList<DeviceStatuBean> list;
    private ArrayList<DeviceStatuBean> listDevice;
    private GPRSQueryBean gprsQueryBean;
    /**
     * Counts type 296 messages; when it equals listDevice's size, showFourList pushes the result
     * to the page once, and further messages do not fire it again.
     */
    private int size;
    /**
     * Collects platform, order number and Alipay result string; sendSucToServe sends whatever it
     * holds.
     */
    private PayValidBean payValidBean;

    /**
     * Rebuilds list on each call, mapping every Device to a DeviceStatuBean with 0 for an owned
     * device and 1 otherwise. It then inserts a resource-string entry with value 5 at index 0. The
     * list therefore has at least one element even for a null or empty input, and two devices give
     * three entries, the fixed one first.
     */
    public void setDevicData(List<Device> deviceList) {
        list = new ArrayList<>();
        if ((deviceList == null) || (deviceList.size() == 0)) {
        } else {
            for (Device device : deviceList) {
                list.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), device.isOwner() ? 0 : 1, device.getOwnerId(), device.getBitmap(), device.getSimCardInfo()));
            }
        }
        list.add(0, new DeviceStatuBean(MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""));
    }

    //处理支付宝支付结果及设备流量查询结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The Alipay result string is searched with Constant.PAY_URL, and the status is
                // the text between the first '{' and the last character of the match. For example,
                // a match "resultStatus={9000}" gives "9000". If there is no match, nothing is
                // shown.
                case 295:
                    String usefulResult = msg.obj.toString();
                    Matcher m = Constant.PAY_URL.matcher(usefulResult);
                    if (m.find()) {
                        String aliResult = m.group();
                        if (TextUtils.isEmpty(aliResult)) {
                            return;
                        }
                        String paySate = aliResult.substring(aliResult.indexOf("{") + 1, aliResult.length() - 1);
                        // Only 9000 counts as paid and triggers showPaySuc; 8000, 6001, 6002 and
                        // 5000 each get their own toast, and any other code gets the generic
                        // failure toast.
                        if (TextUtils.equals(paySate, "9000")) {
                            showPaySuc();
                            ToastUtil.showToast(context, context.getString(R.string.PAY_SUC));
                        } else {
                            if (TextUtils.equals(paySate, "8000")) {
                                ToastUtil.showToast(context, context.getString(R.string.PAY_USER_RESULT));
                            } else if (TextUtils.equals(paySate, "6001")) {
                                ToastUtil.showToast(context, context.getString(R.string.PAY_USER_CANCEL));
                            } else if (TextUtils.equals(paySate, "6002")) {
                                ToastUtil.showToast(context, context.getString(R.string.PAY_NET_ERROR));
                            } else if (TextUtils.equals(paySate, "5000")) {
                                ToastUtil.showToast(context, context.getString(R.string.PAY_DUPLICATE_REQUEST));
                            } else {
                                ToastUtil.showToast(context, context.getString(R.string.PAY_FAILD));
                            }
                        }
                    }
                    break;
                // Each 296 message counts one device; the page is answered only when the count
                // reaches listDevice's size.
                case 296:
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for every later call (toasts, WebView creation, PayTask, dialogs), so those methods
        // must run after the fragment is attached.
        this.context = context;
    }

    private void showFourList() {
        // Callback id is the fixed 10000 and the JSON sits inside single quotes in the script.
        // Above API 19 it runs through evaluateJavascript, otherwise as a javascript: URL, the
        // same pattern every bridge reply uses.
        String jssdk4G = "javascript:torrelia.success(" + 10000 + ", '" + GsonUtil.GsonString(gprsQueryBean) + "');";
        if (android.os.Build.VERSION.SDK_INT > 19) {
            webView.evaluateJavascript(jssdk4G, null);
        } else {
            webView.loadUrl(jssdk4G);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container and progress bar must be found before initWebView, which puts the WebView
        // into that container and uses the bar in its clients.
        View webview = inflater.inflate(R.layout.fragment_webview, container, false);
        webViewContainer = webview.findViewById(R.id.fl_webview_container);
        pbLoading = webview.findViewById(R.id.pb_loadweb);
        currentUrl = DeviceInfoUtil.getInstance().getIntelligentService();
        initWebView();
        return webview;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only a non-empty, valid URL and only while the WebView has no URL yet, so
        // returning to the fragment (onStart again) keeps the current page instead of reloading
        // the start page.
        if (!TextUtils.isEmpty(currentUrl)
                && URLUtil.isValidUrl(currentUrl)
                && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Drops the first element of listDevice when it has one.
        if (listDevice != null && listDevice.size() != 0) {
            listDevice.remove(0);
        }
        // The WeChat API object is created and registered each time the view is built; wxPay sends
        // its requests through it.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");


        // Built from the application context and added to fill the container; removeAllViews first
        // clears any earlier child so only one WebView sits there.
        webView = new WebView(context.getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WebSettings webSettings = webView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // Remote WebView debugging is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Settings are applied before the clients are attached, and both before onStart loads the
        // first URL.
        initWebSetting(webSettings);
        initWebClient();
        initWebChromeClient();
    }

    //web客户端--获取用户信息
    private void interceptOrder(String url, String callBackId) {
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id("YOUR_COMPANY_ID");
        userLoginInfo.setApp_id("YOUR_APP_ID");
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userLoginInfo.setAppVersion(Utils.getAppVersionName(context));
        userLoginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        userLoginInfo.setFace("");
        final String jssdk = "javascript:torrelia.success(" + callBackId + ", '" + GsonUtil.GsonString(userLoginInfo) + "');";
        Log.d("info", "============WebViewFragment onJsPrompt interceptOrder " + jssdk);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            webView.evaluateJavascript(jssdk, null);
        } else {
            webView.loadUrl(jssdk);
        }
    }

    /**
     * 阿里支付
     *
     * @param mAliPayBean 数据源
     */
    private void aliPay(AliPayBean mAliPayBean) {
        // Records platform and order number before paying. PayTask.pay blocks until Alipay
        // returns, so it runs on ThreadPoolUtils; its raw result becomes payValidBean's payedId
        // and is posted as message 295 for the handler to decode. Any exception is only printed.
        try {
            if (payValidBean != null){
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(mAliPayBean.getData().getOrderno());
            }

            if (mAliPayBean != null && mAliPayBean.getData() != null && !TextUtils.isEmpty(mAliPayBean.getData().getPackageValue())) {
                ThreadPoolUtils.execute(() -> {
                    // PayTask needs an Activity, so the host context from onAttach is cast to one.
                    PayTask alipay = new PayTask((Activity) context);
                    final String result = alipay.pay(mAliPayBean.getData().getPackageValue(), true);

                    if (payValidBean != null){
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

    //微信支付
    private void wxPay(CloudSuborderReqesBean mWXBean) {
        // Without WeChat installed it toasts and returns before payValidBean is touched. Otherwise
        // it copies the server's prepay fields from getDate() into a PayReq and hands it to
        // iwxapi; the payment result does not come back through this method.
        if (!isWxInstall(context)) {
            ToastUtil.showToast(context, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null){
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                payValidBean.setOrderno(mWXBean.getDate().getOrderno());
            }
            final PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = mWXBean.getDate().getPartnerid();
            req.prepayId = mWXBean.getDate().getPrepayid();
            req.nonceStr = mWXBean.getDate().getNoncestr();
            req.timeStamp = mWXBean.getDate().getTimestamp();
            req.packageValue = mWXBean.getDate().getPackageValue();
            req.sign = mWXBean.getDate().getSign();
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the page's PayInfoBean into the server request. It adds the current user id, fixed app
     * and company ids and the current language code, and puts the phone number into the iccid
     * field.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean payInfoBean) {
        SuborderReqBean reqBean = new SuborderReqBean();
        reqBean.setDid(payInfoBean.getDid());
        reqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        reqBean.setPoid(payInfoBean.getPoid());
        reqBean.setApp_id("YOUR_APP_ID");
        reqBean.setCompany_id("YOUR_COMPANY_ID");
        reqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        reqBean.setPlatform(payInfoBean.getPlatform());
        reqBean.setIccid(payInfoBean.getPhoneNo());
        return reqBean;
    }

    private void initWebSetting(WebSettings webSettings) {
        // JavaScript must stay on, since the whole bridge runs through prompt() calls and injected
        // scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        // A fixed 100% text zoom keeps the page's fonts from following the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while setDisplayZoomControls(false)
        // above hides the on-screen buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Later calls win, so the wide viewport ends up off even though it was enabled two lines
        // earlier.
        webSettings.setUseWideViewPort(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        if (android.os.Build.VERSION.SDK_INT > 16) {
            // Pages loaded from file URLs may not read other files or other origins, even though
            // general file access is allowed above.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images,
            // instead of blocking all of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown when a page starts, filled by onProgressChanged and
                // hidden in onPageFinished.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                // Tracks the last finished URL, so currentUrl follows in-page navigation after the
                // first load.
                currentUrl = url;
                Log.d("info", "===onPageFinished: errorCode " + url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler webResourceError, SslError request) {
                // The base WebViewClient cancels the load on an SSL error; this override only adds
                // a log line.
                super.onReceivedSslError(webView, webResourceError, request);
                Log.d("info", "===onReceivedSslError: errorCode " + request);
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
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                pbLoading.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleFromWebview();
            }


            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d("info", "============onJsPrompt" + url + " message " + message);
                if (message.contains("buyCloudServiceByOrderNo")) {//判断字符串是否包含
                    // The JSON after the first '?' becomes the request, and its uid is overwritten
                    // with the logged-in user. On success, "weixin" goes to wxPay and any other
                    // platform to aliPay. Errors are ignored and the page gets no callback.
                    int data = message.indexOf("?");
                    final CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(message.substring(data + 1), CloudServiceByOrderReq.class);
                    cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
                    HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String flag, JSONObject response) {
                            if (cloudServiceByOrderReq.getPlatform().equals("weixin")) {
                                CloudSuborderReqesBean wxPayBean = GsonUtil.GsonToBean(response.toString(), CloudSuborderReqesBean.class);
                                wxPay(wxPayBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(response.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (message.contains("buyCloudServiceByMoney")) {
                    int data = message.indexOf("?");
                    // Same flow as the order-number branch, but the request is built by
                    // createSuborderReq and sent through payInfo.
                    final PayInfoBean payInfoBean = GsonUtil.GsonToBean(message.substring(data + 1), PayInfoBean.class);
                    HttpUtil.payInfo(createSuborderReq(payInfoBean), new IHttpCallListener() {
                        @Override
                        public void onSuccess(String flag, JSONObject response) {
                            if (payInfoBean.getPlatform().equals("weixin")) {
                                CloudSuborderReqesBean wxPayBean = GsonUtil.GsonToBean(response.toString(), CloudSuborderReqesBean.class);
                                wxPay(wxPayBean);
                            } else {
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(response.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (message.endsWith("getUserLoginInfo?{}")) {//获取登陆者信息
                    String callBackid[] = message.split("/");
                    interceptOrder(url, callBackid[3]);

                } else if (message.endsWith("getDeviceList?{}")) {//获取云存储设备列表
                    String callbackId[] = message.split("/");
                    // getDeviceList and getCurrentDeviceInfo both return the same device list from
                    // CloudChargePackage with an empty second argument, inserted unescaped inside
                    // single quotes.
                    String callBack = CloudChargePackage.getInstance().getDeviceList(context, "");
                    String jssdk = "javascript:torrelia.success(" + callbackId[3] + ", '" + callBack + "');";
                    if (android.os.Build.VERSION.SDK_INT > 19) {
                        webView.evaluateJavascript(jssdk, null);
                    } else {
                        webView.loadUrl(jssdk);
                    }
                } else if (message.endsWith("get4GDeviceListInfo?{}")) {
                    //4G设备列表信息：不处理
                } else if (message.endsWith("getCurrentDeviceInfo?{}")) {//获取当前设备信息
                    String callbackId[] = message.split("/");
                    String callBack = CloudChargePackage.getInstance().getDeviceList(context, "");
                    String jssdk = "javascript:torrelia.success(" + callbackId[3] + ", '" + callBack + "');";
                    if (android.os.Build.VERSION.SDK_INT > 19) {
                        webView.evaluateJavascript(jssdk, null);
                    } else {
                        webView.loadUrl(jssdk);
                    }
                } else if (message.contains("skipToOhterPages")) {//跳转到其他界面
                    int data = message.indexOf("?");
                    // Skips the '?' plus eight more characters and drops the last two, so the URL
                    // must sit at that fixed offset. For a payload {"abc":"U"}, the eight
                    // characters {"abc":" are skipped and "} is dropped, leaving U.
                    String skipPath = message.substring(data + 9, message.length() - 2);
                    Log.e("info", "=====================" + skipPath);
                    // The two cloud-service index pages open with one title, the two traffic query
                    // pages with another, and any other URL with no title; every case forwards
                    // list.
                    if (skipPath.startsWith("https://testweb.cloudsite.example/careProcloud/#/index") || skipPath.startsWith("https://websvr.cloudsite.example/careProcloud/#/index")) {
                        startActivity(new Intent(context, CloudWebViewActivity.class)
                                .putExtra(URL, skipPath)
                                .putExtra(TITLE, context.getResources().getString(R.string.CLOUD_SERVICE_OLD))
                                .putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list));
                    } else if (skipPath.startsWith("https://testweb.cloudsite.example/4G/charge/queryAge") || skipPath.startsWith("https://websvr.cloudsite.example/4G/charge/queryAge")) {
                        startActivity(new Intent(context, CloudWebViewActivity.class)
                                .putExtra(URL, skipPath)
                                .putExtra(TITLE, context.getResources().getString(R.string.CAMERA_TRAFFIC))
                                .putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list));
                    } else {
                        startActivity(new Intent(context, CloudWebViewActivity.class)
                                .putExtra(URL, skipPath)
                                .putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA, list));
                    }
                }
                // Confirming the result ends the page's prompt() call without a dialog; returning
                // true tells the WebView the prompt is handled.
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

    private void setTitleFromWebview() {
        // Runs on every received title and reads the current history entry when pageTitle is empty
        // or there is back history.
        if (TextUtils.isEmpty(pageTitle) || webView.canGoBack()) {
            webView.copyBackForwardList().getCurrentItem();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cache including disk files, form data and history, then removes the WebView from
        // the container before destroy(), since a WebView still attached to a view hierarchy
        // should not be destroyed.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webViewContainer.removeAllViews();
        webView.destroy();
        Log.d(TAG, "support release");

        // Unregisters from EventBus together with the WebView teardown.
        EventBus.getDefault().unregister(this);
    }

    //--检测是否安装支付宝
    public boolean checkAliPayInstalled(Context context) {
        // Returns true when some activity resolves an ACTION_VIEW intent for the alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    // 检测是否安装微信
    public static boolean isWxInstall(Context context) {
        // Scans every installed package for WeChat's package name and stops at the first hit; a
        // null list counts as not installed.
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
     * With no threadMode given, EventBus calls this on the thread that posts the event; only type
     * 8 leads to showPaySuc, and a null event is ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event == null) return;
        if (event.getType() == 8) {
            showPaySuc();
        }
    }

    private void showPaySuc() {
        // The server report is sent even when the fragment is no longer added; only the dialog
        // needs isAdded(), since it uses the stored context.
        sendSucToServe();
        if (!isAdded()) {
            return;
        }
        final NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
        // Both buttons only dismiss the dialog, whichever answer the user gives.
        notifyDialog.show(R.string.COMPLETED_PAYMENT_POP, new View.OnClickListener() {//已完成支付
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        }, new View.OnClickListener() {//未完成支付
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
    }

    private void sendSucToServe() {
        // Posts payValidBean through payInvalid. Both callbacks are empty, so neither success nor
        // failure changes anything here.
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onSuccess(String flag, JSONObject response) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
