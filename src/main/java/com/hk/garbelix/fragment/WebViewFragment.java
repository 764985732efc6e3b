/*
 * Hosts the service-store web page in a WebView inside a fragment and answers its prompt-based
 * bridge calls with user, device and payment actions. Pages talk to the app through window.prompt
 * messages; onJsPrompt reads the message, runs the matching action, and replies by running
 * torrelia.success with a callback id and a JSON string. Payment requests go to the server through
 * HttpUtil, and its reply starts a WeChat or Alipay payment. The Alipay result comes back through
 * the Handler, which on success reports the payment and shows a dialog. The device list from
 * setDevicData is filtered into the intents that open the device pages.
 */
package com.hk.garbelix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.webkit.WebBackForwardList;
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
import com.hk.garbelix.activity.CloudDeviceActivity;
import com.hk.garbelix.activity.FourDeviceActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AliPayBean;
import com.hk.garbelix.bean.CloudServiceByOrderReq;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.GPRSQueryBean;
import com.hk.garbelix.bean.PayInfoBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.SuborderReqesBean;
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

public class WebViewFragment extends Fragment {

    /**
     * Log tag used only by onDestroy's release message; the other logs use "info".
     */
    private static final String TAG = "supportweb";
    /**
     * Intent extra keys; URL carries the address handed to WebViewActivity when the page asks to
     * open another page.
     */
    public final static String TITLE = "page_title";
    public final static String URL = "web_url";

    private WebView webView;
    private FrameLayout webViewContainer;
    private ProgressBar pbLoading;
    /**
     * Created in initWebView, so wxPay relies on the view having been built before any payment
     * starts.
     */
    private IWXAPI iwxapi;
    /**
     * Starts as the service address read in onCreateView, and onPageFinished overwrites it with
     * each finished page's address.
     */
    private String currentUrl;
    /**
     * Set in onAttach; every WebView, toast, dialog and intent here is built from it.
     */
    private Context context;
    private String pageTitle;
    /**
     * list holds what setDevicData built, with the help entry at index 0; listDevice is counted
     * against by the 296 message and has its first entry removed in initWebView.
     */
    private ArrayList<DeviceStatuBean> list,listDevice;
    private GPRSQueryBean gprsQueryBean;
    /**
     * Filled with platform and order number when a payment starts and with the Alipay result
     * string when it returns; sendSucToServe posts it to the server.
     */
    private PayValidBean payValidBean;
    /**
     * Count of 296 messages received; showFourList runs once it equals listDevice's size.
     */
    private int size;

    /**
     * Platform tags compared with the platform the page sends; any value other than the WeChat one
     * is routed to Alipay.
     */
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_WEIXIN = "weixin";

    /**
     * 是否启用缓存
     */
    private boolean needLoadCache = false;

    /**
     * Rebuilds list from scratch each call, so earlier entries are dropped; the owner flag maps to
     * 0 for the owner and 1 otherwise, and a null or empty input leaves only the help entry.
     */
    public void setDevicData(List<Device> deviceList){
        list = new ArrayList<>();
        if(deviceList!=null && deviceList.size()!=0){
            for(Device device : deviceList){
                DeviceStatuBean bean = new DeviceStatuBean(device.getDeviceId(),device.getNet(),
                        device.isOwner()?0:1,device.getOwnerId(),
                        device.getBitmap(),device.getSimCardInfo());
                list.add(bean);
            }
        }
        // The help entry uses the localized help string as its device id with net 5; the non-4G
        // filter later drops it by comparing device ids with that same string.
        DeviceStatuBean bean = new DeviceStatuBean(MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5,0,"","","");
        list.add(0,bean);
    }

    /**
     * Keeps the host context before onCreateView runs, since initWebView builds the WebView and
     * the WeChat API from it.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

    }

    /**
     * Sends gprsQueryBean as JSON to the page with the fixed callback id 10000; on API above 19
     * evaluateJavascript runs it, older versions load it as a javascript: URL.
     */
    private void showFourList(){

        String js = "javascript:torrelia.success(10000, '"+ GsonUtil.GsonString(gprsQueryBean)+"');";
        if (Build.VERSION.SDK_INT > 19) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl(js);
        }
    }

    /**
     * Inflates the layout, resets currentUrl to the service address and builds a fresh WebView, so
     * a recreated view always starts from the service page rather than the last visited one.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webViewContainer = view.findViewById(R.id.fl_webview_container);
        pbLoading = view.findViewById(R.id.pb_loadweb);
        currentUrl= DeviceInfoUtil.getInstance().getIntelligentService();
        initWebView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when the WebView has no page yet, so returning to the fragment with onStart
        // does not reload a page already shown; an empty or invalid address loads nothing.
        if (!TextUtils.isEmpty(currentUrl) && URLUtil.isValidUrl(currentUrl) && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
        }
    }


    private void initWebView() {
        // Drops the first entry of listDevice on each view build when it has one.
        if(listDevice!=null && listDevice.size()!=0){
            listDevice.remove(0);
        }
        // Registers the app with the WeChat SDK so wxPay's sendReq can reach the WeChat app.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The WebView holds the application context instead of the activity, and the container is
        // emptied first so only this one WebView sits in it.
        webView = new WebView(context.getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings settings = webView.getSettings();

        initWebSetting(settings);
        initWebClient();
        initWebChromeClient();
    }

    /**
     * Answers getUserLoginInfo: builds the user's ids, app version and nickname, serializes them
     * with Gson and passes them to torrelia.success under the page's callback id, given in method.
     */
    private void interceptOrder(String baseUrl,String method){
        UserLoginInfo userLoginInfo = new UserLoginInfo();
        userLoginInfo.setCompany_id("YOUR_COMPANY_ID");
        userLoginInfo.setApp_id("YOUR_APP_ID");
        userLoginInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userLoginInfo.setAppVersion(Utils.getAppVersionName(context));
        userLoginInfo.setName(DeviceInfoUtil.getInstance().getCurrentUserNickName());
        userLoginInfo.setFace("");
        String js = "javascript:torrelia.success("+method+", '"+ GsonUtil.GsonString(userLoginInfo)+"');";
        Log.d("info","============onJsPrompt interceptOrder "+js);
        if (Build.VERSION.SDK_INT > 19) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl(js);
        }
    }

    /** Whether the page is of the origin this view loads, the service store's: only its pages get the bridge's answers. */
    private static boolean isAppPage(String url){
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(DeviceInfoUtil.getInstance().getIntelligentService());
        return page.getHost() != null && page.getHost().equals(app.getHost())
                && TextUtils.equals(page.getScheme(), app.getScheme()) && page.getPort() == app.getPort();
    }

    /**
     * Records the platform and order on payValidBean, then returns early when there is no order
     * string to pay.
     */
    private void aliPay(AliPayBean body){
        try {
            if(payValidBean!=null){
                payValidBean.setPlatform(PAYPLATFORM_ALIPAY);
                payValidBean.setOrderno(body.getData().getOrderno());
            }
            if(body==null || body.getData()==null || TextUtils.isEmpty(body.getData().getPackageValue())){
                return;
            }

            // PayTask.pay blocks until the Alipay flow ends, so it runs on a pool thread and hands
            // its result string to the Handler with what 295 to be read on the Handler's thread.
            ThreadPoolUtils.execute(() -> {

                PayTask alipay = new PayTask((Activity)context);
                String result = alipay.pay(body.getData().getPackageValue(), true);
                if(payValidBean!=null){
                    payValidBean.setPayedId(result);
                }
                Message msg = Message.obtain();
                msg.what = 295;
                msg.obj = result;
                handler.sendMessage(msg);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast and stops when WeChat is not installed; otherwise copies the server's prepay
     * fields into a PayReq and hands it to the WeChat app, and any exception while reading the
     * reply, such as a missing data object, is only printed.
     */
    private void wxPay(SuborderReqesBean result){

        if(!isWxInstall(context)){
            ToastUtil.showToast(context, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if(payValidBean!=null){
                payValidBean.setPlatform(PAYPLATFORM_WEIXIN);
                payValidBean.setOrderno(result.getDate().getOrderno());
            }
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = result.getDate().getPartnerid();
            request.prepayId= result.getDate().getPrepayid();
            request.nonceStr= result.getDate().getNoncestr();
            request.timeStamp= result.getDate().getTimestamp();
            request.packageValue = result.getDate().getPackageValue();
            request.sign= result.getDate().getSign();
            iwxapi.sendReq(request);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Maps the page's payment info to the server's sub-order request; the phone number field is
     * sent as iccid and the language code is turned into a string by concatenation.
     */
    public SuborderReqBean createSuborderReq(PayInfoBean payInfoBean){
        SuborderReqBean suborderReqBean = new SuborderReqBean();
        suborderReqBean.setDid(payInfoBean.getDid());
        suborderReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        suborderReqBean.setPoid(payInfoBean.getPoid());
        suborderReqBean.setApp_id("YOUR_APP_ID");
        suborderReqBean.setCompany_id("YOUR_COMPANY_ID");
        suborderReqBean.setLanguage(ZJUtil.getCurLanguage()+"");
        suborderReqBean.setPlatform(payInfoBean.getPlatform());
        suborderReqBean.setIccid(payInfoBean.getPhoneNo());
        return suborderReqBean;
    }


    /**
     * JavaScript must stay on for the prompt bridge; with needLoadCache false the cache mode is
     * LOAD_DEFAULT, and a text zoom of 100 keeps page text from following the system font scale.
     */
    private void initWebSetting(WebSettings webSetting) {
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);
        //辅助缩放支持
        webSetting.setDisplayZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);
        //使用DOMStorage
        webSetting.setDomStorageEnabled(true);
        //保存密码
        webSetting.setSavePassword(true);
        //内容可以被访问
        webSetting.setAllowContentAccess(true);
        //设置是否支持缩放
        webSetting.setSupportZoom(true);
        //设置是否显示缩放按钮
        webSetting.setBuiltInZoomControls(true);
        //将图片调整到适合webView大小
        webSetting.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSetting.setLoadWithOverviewMode(true);
        // This later call replaces the true set a few lines above, so the wide viewport stays off.
        webSetting.setUseWideViewPort(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSetting.setSafeBrowsingEnabled(false);
        }
        // From API 17 on, pages loaded from file URLs may not read other files or other origins.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, allows some insecure subresources on secure pages in the
            // WebView's compatibility mode instead of blocking all of them.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }




    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    @SuppressLint("QueryPermissionsNeeded") Intent weixinIntent = new Intent();
                    weixinIntent.setAction(Intent.ACTION_VIEW);
                    weixinIntent.setData(Uri.parse(url));
                    startActivity(weixinIntent);
                    return true;
                }
                return false;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown at each page start, updated by onProgressChanged and
                // hidden when the page finishes.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                currentUrl = url;
                Log.d("info", "===onPageFinished: errorCode "+url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on an SSL error, so such pages do not
                // open; the error is only logged.
                super.onReceivedSslError(view, handler, error);
                Log.d("info", "===onReceivedSslError: errorCode "+error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("info", "===onReceivedError: errorCode :"+errorCode+" description:"+description);
            }
        });

    }



    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100, matching the bar's range.
                pbLoading.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs each time a page reports its title.
                setTitleFromWebview();
            }

            // Bridge entry point: the page's prompt text names the action, with its JSON arguments
            // after the first '?', and only pages of the service origin get actions run.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d("info","============onJsPrompt"+url+" message "+message);
                // Pages from other origins fall through to the jsbridge check below, so their
                // bridge prompts are still confirmed without any action.
                if(!isAppPage(url)){
                    // a page of another site (a link followed) gets no answer and starts nothing
                }else if(message.contains("buyCloudServiceByOrderNo")){
                    // The JSON after the first '?' is parsed as the re-pay request and stamped
                    // with the signed-in user id before the server call.
                    int ind = message.indexOf("?");
                    String str = message.substring(ind + 1);
                    CloudServiceByOrderReq cloudServiceByOrderReq = GsonUtil.GsonToBean(str, CloudServiceByOrderReq.class);
                    cloudServiceByOrderReq.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
                    HttpUtil.payAgain(cloudServiceByOrderReq, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String method, JSONObject object) {
                            // The server reply is parsed as a WeChat prepay body when the
                            // request's platform is the WeChat tag, and as an Alipay body
                            // otherwise.
                            if(cloudServiceByOrderReq.getPlatform().equals(PAYPLATFORM_WEIXIN)){
                                SuborderReqesBean suborderReqesBean = GsonUtil.GsonToBean(object.toString(), SuborderReqesBean.class);
                                wxPay(suborderReqesBean);
                            }else{
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(object.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }
                        @Override
                        public void onError() {

                        }
                    });

                }else if(message.contains("buyCloudServiceByMoney")){
                    int ind = message.indexOf("?");
                    String str = message.substring(ind + 1);
                    // Builds a new sub-order from the page's device, package, platform and phone
                    // number, then pays with whichever platform the page chose.
                    PayInfoBean payInfoBean = GsonUtil.GsonToBean(str, PayInfoBean.class);
                    SuborderReqBean suborderReqBean = createSuborderReq(payInfoBean);
                    HttpUtil.payInfo(suborderReqBean, new IHttpCallListener() {
                        @Override
                        public void onSuccess(String method, JSONObject object) {
                            if(payInfoBean.getPlatform().equals(PAYPLATFORM_WEIXIN)){
                                SuborderReqesBean suborderReqesBean = GsonUtil.GsonToBean(object.toString(), SuborderReqesBean.class);
                                wxPay(suborderReqesBean);
                            }else{
                                AliPayBean aliPayBean = GsonUtil.GsonToBean(object.toString(), AliPayBean.class);
                                aliPay(aliPayBean);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }else if(message.endsWith("getUserLoginInfo?{}")){
                    String[] split = message.split("/");
                    interceptOrder(url, split[3]);
                }else if(message.endsWith("getDeviceList?{}")){
                    String[] split = message.split("/");
                    // Both device requests reply with the same device list JSON from
                    // CloudChargePackage, under the callback id taken from the message.
                    String deviceData = CloudChargePackage.getInstance().getDeviceList(context,"");
                    String js = "javascript:torrelia.success("+split[3]+", '"+ deviceData +"');";
                    if (Build.VERSION.SDK_INT > 19) {
                        webView.evaluateJavascript(js, null);
                    } else {
                        webView.loadUrl(js);
                    }
                }
                else if(message.endsWith("get4GDeviceListInfo?{}")){
                    // 该请求不做处理
                } else if(message.endsWith("getCurrentDeviceInfo?{}")){
                    String deviceData = CloudChargePackage.getInstance().getDeviceList(context,"");
                    String[] split = message.split("/");
                    String js = "javascript:torrelia.success("+split[3]+", '"+ deviceData +"');";
                    if (Build.VERSION.SDK_INT > 19) {
                        webView.evaluateJavascript(js, null);
                    } else {
                        webView.loadUrl(js);
                    }

                } else if(message.contains("skipToOhterPages")){

                    // 跳过 "?" 之后的前缀，并去掉末尾两个字符
                    String jumpUrl = message.substring(message.indexOf("?")+9,
                            (message.length())-2);

                        // For an argument written as {"url":"X"}, skipping '?' plus eight
                        // characters drops {"url":" and cutting the last two drops "}, leaving X;
                        // the care-service index page opens the cloud device screen, the 4G charge
                        // page opens the 4G device screen, and any other address opens a new
                        // WebViewActivity.
                        if(jumpUrl.startsWith("https://testweb.cloudvendor.example/careProcloud/#/index")
                    || jumpUrl.startsWith("https://websvr.cloudvendor.example/careProcloud/#/index")
                    ){
                        // Keeps devices without 4G and leaves out the help entry by its device id;
                        // when setDevicData was never called the list sent is empty.
                        ArrayList<DeviceStatuBean> noSupport4GList = new ArrayList<>();
                            if(list!=null && list.size()!=0){
                                for(DeviceStatuBean listDeviceStatuBean:list){
                                    if(!DeviceInfoUtil.getInstance().isSupport4G(listDeviceStatuBean.getDeviceId()) &&
                                            !listDeviceStatuBean.getDeviceId().equals(getResources().getString
                                                    (R.string.ACCOUNT_HELP_APP_LOG))){
                                        noSupport4GList.add(listDeviceStatuBean);
                                    }
                                }
                            }
                            startActivity(new Intent(context,CloudDeviceActivity.class).
                                    putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA,
                                    noSupport4GList));
                    }else if(jumpUrl.startsWith("https://testweb.cloudvendor.example/4G/charge/queryAge")
                    || jumpUrl.startsWith("https://websvr.cloudvendor.example/4G/charge/queryAge")){

                        // Keeps only devices that DeviceInfoUtil reports as 4G-capable.
                        ArrayList<DeviceStatuBean> support4GList = new ArrayList<>();
                        if(list!=null && list.size()!=0){
                            for(DeviceStatuBean listDeviceStatuBean:list){
                                if(DeviceInfoUtil.getInstance().isSupport4G(listDeviceStatuBean.getDeviceId())){
                                    support4GList.add(listDeviceStatuBean);
                                }
                            }
                        }
                        startActivity(new Intent(context,FourDeviceActivity.class).
                                putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA,
                                support4GList));
                    }else{
                        // Passes the address and the whole device list, help entry included, on to
                        // the new web screen.
                        Intent gotoWebView = new Intent(context, WebViewActivity.class);
                        gotoWebView.putExtra(URL,jumpUrl).
                                putParcelableArrayListExtra(Constant.DEVICE_LIST_DATA,list);
                        startActivity(gotoWebView);
                    }
                }






                // Prompts starting with the jsbridge address are confirmed with no value, which
                // closes them without a dialog; any other prompt falls back to the default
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

    private void setTitleFromWebview() {
        // Reads the current history item when no title is set or when the WebView can go back; the
        // item is not kept.
        if (TextUtils.isEmpty(pageTitle) || webView.canGoBack()) {
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            backForwardList.getCurrentItem();

        }
    }


    /**
     * The WebView is taken out of its container before destroy, since WebView.destroy expects a
     * view already detached from the window; the EventBus subscriber is unregistered only when a
     * WebView was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webViewContainer.removeAllViews();
            webView.destroy();
            Log.d(TAG, "support release");
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Scans every installed package for the WeChat package name; a null package list counts as not
     * installed.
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
     * 支付的异步消息
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // A Handler built without a Looper binds to the thread that creates the fragment, so the
        // pay thread's 295 message is handled there; 295 carries the Alipay result string and 296
        // counts device replies.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 295: {
                     // Finds the status part of the Alipay result with Constant.PAY_URL.
                     Matcher m = Constant.PAY_URL.matcher(msg.obj.toString() ) ;

                     boolean result = m.find() ;
                     if(result){
                         String payResult = m.group();
                         if(!TextUtils.isEmpty(payResult)){
                             // Keeps the text between the first '{' and the last character, so a
                             // match like resultStatus={9000} gives 9000.
                             payResult = payResult.substring(payResult.indexOf("{")+1,payResult.length()-1);
                             /** 支付结果状态码：
                              9000	订单支付成功
                              8000	正在处理中，支付结果未知
                              6001	用户中途取消
                              6002	网络连接出错
                              5000	重复请求
                              其它	其它支付错误
                              */
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(payResult, "9000")) {
                                    // Only status 9000 reports the payment to the server and shows
                                    // the completion dialog; each other known code shows its own
                                    // toast and any unknown code shows the generic failure toast.
                                    showPaySuc();
                                    ToastUtil.showToast(context,getString(R.string.PAY_SUC));
                                } else if(TextUtils.equals(payResult, "8000")){
                                       ToastUtil.showToast(context,getString(R.string.PAY_USER_RESULT));
                                    } else if(TextUtils.equals(payResult, "6001")){
                                    ToastUtil.showToast(context,getString(R.string.PAY_USER_CANCEL));
                                }else if(TextUtils.equals(payResult, "6002")) {
                                    ToastUtil.showToast(context,getString(R.string.PAY_NET_ERROR));
                                }
                                else if(TextUtils.equals(payResult, "5000")){
                                    ToastUtil.showToast(context,getString(R.string.PAY_DUPLICATE_REQUEST));
                                }else {
                                       ToastUtil.showToast(context,getString(R.string.PAY_FAILD));
                                    }
                            }
                     }
                    break;
                }
                case 296:
                    // When the count reaches listDevice's size, the collected data is sent to the
                    // page; this case then falls into default, which only breaks.
                    size++;
                    if(size==listDevice.size()){
                       showFourList();
                    }
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event != null && event.getType() == 8) {
            showPaySuc();
        }
    }

    /**
     * Reports the payment first, then shows a confirmation dialog whose two buttons both just
     * dismiss it.
     */
    private void showPaySuc(){
        sendSucToServe();
        final NotifyDialog dialog = new NotifyDialog(context);
        dialog.setButtonText(R.string.Button_Yes,R.string.Button_No);
        dialog.show(R.string.COMPLETED_PAYMENT_POP,view -> {
            dialog.dismiss();
        },view -> {
            dialog.dismiss();
        });
    }

    private void sendSucToServe(){
        // Posts payValidBean with the platform, order number and result gathered during payment;
        // both the success and the error reply are ignored.
        HttpUtil.payInvalid(payValidBean, new IHttpCallListener() {
            @Override
            public void onSuccess(String method, JSONObject object) {

            }

            @Override
            public void onError() {

            }
        });
    }



}
