/*
 * Shows a remote page in a WebView inside this fragment. It loads a URL taken from the arguments
 * and, when a session string is given, first sets it as a cookie for that URL's host. Special
 * links are taken out of the WebView: media links go to a download listener, the payment-app
 * schemes go to other apps, and play links open PlayBackActivity. onCreate reads the arguments and
 * binds to MyService, whose WebSupport proxy later supplies a Referer header for tenpay links.
 * onCreateView builds the WebView and its clients, and onStart loads the URL. Page callbacks keep
 * currentUrl set to the last finished page for retries, saved state and the resume prompt.
 */
package com.talririo.smartcall.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.activity.cloud.cloudevent.WebViewUtils;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.utils.HtmlUrlGetter;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.hk.hiseex.WebSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewFragment extends Fragment {

    /**
     * Keys for the arguments bundle read in handleArgument; URL is also the key under which
     * onSaveInstanceState stores the current page.
     */
    public static final String URL = "web_url";
    public static final String TITLE = "page_title";
    public static final String SESSION_STR = "session_str";
    public static final String MUTI_PAGE_WEB = "muti_page";
    public static final String LOAD_CACHE = "load_from_cache";

    private static final String TAG = "supportweb";
    /**
     * onCreate restores this from saved state, but handleArgument runs after that and reassigns it
     * from the arguments, so the arguments value wins. After that, each onPageFinished replaces it
     * with the finished page's URL.
     */
    private String currentUrl;
    private String pageTitle;

    private FrameLayout webViewContainer;
    private ProgressBar pbLoading;
    private View failsView;
    private Button retryBtn;
    private TextView failsTips;

    private boolean mutiPageWeb = false;
    /**
     * initWebSetting reads this when onCreateView runs, so it has to be set in onCreate, which
     * handleArgument does.
     */
    private boolean needLoadCache = false;                // 是否加载缓存

    private WebView webView;
    private long time;
    private WebServiceConn webServiceConn;
    /**
     * Stays null until WebServiceConn connects and again after a disconnect, so the tenpay branch
     * checks it before use.
     */
    private WebSupport webSupport;
    MyVideos activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString(URL);
        }
        time = System.currentTimeMillis();
        // getArguments() is dereferenced with no null check, so the fragment has to be created
        // with an arguments bundle.
        handleArgument();
        initConnBridge();
    }

    @Override
    public void onAttach(@NonNull Activity act) {
        super.onAttach(act);
        // The cast throws ClassCastException unless the host activity is a MyVideos.
        activity = (MyVideos) act;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webViewContainer = view.findViewById(R.id.fl_webview_container);
        pbLoading = view.findViewById(R.id.pb_loadweb);
        TextView tv = (view.findViewById(R.id.titleview));
        tv.setText("云服务");
        view.findViewById(R.id.ico_back).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.ico_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through the WebView history only for multi-page use; otherwise the
                // host activity's homeClick handles the press.
                if (webView.canGoBack() && mutiPageWeb) {
                    webView.goBack();
                    setTitleFromWebview();
                } else {
                    activity.homeClick();
                }
            }
        });

        // Must run after webViewContainer is found, because initWebView adds the new WebView to
        // it.
        initWebView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no network, the fail page shows the no-network text and the load is skipped.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            showFailPage(1);
            return;
        }
        // Loads only while the WebView has no URL yet, so coming back to the foreground does not
        // reload the page the user is on.
        if (!TextUtils.isEmpty(currentUrl)
                && URLUtil.isValidUrl(currentUrl) && TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl);
            DswLog.d("webview URL -->" + currentUrl);
        }
    }

    private void initConnBridge() {
        webServiceConn = new WebServiceConn();
        Intent intent = new Intent();
        // An explicit intent built from this app's own package name and the service class name.
        intent.setClassName(getActivity().getApplicationInfo().packageName, MyService.class.getName());
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later, asynchronously,
        // through WebServiceConn.onServiceConnected.
        getActivity().bindService(intent, webServiceConn, Context.BIND_AUTO_CREATE);
    }

    private void releaseConn() {
        // Clearing the field after unbinding lets initConnBridge build a fresh connection object
        // when the tenpay branch rebinds.
        getActivity().unbindService(webServiceConn);
        webServiceConn = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume while the last finished page is an order page, the user is asked whether
        // the payment was completed.
        if (currentUrl.contains("get_order")) {
            final NotifyDialog notifyDialog = new NotifyDialog(getActivity());
            notifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
            notifyDialog.show(R.string.COMPLETED_PAYMENT_POP, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                    // Yes only acts when history has more than two entries and entry 1 is a device
                    // list. For example, with history [home, device_list, X, get_order] it reloads
                    // home and opens PlayBackActivity with X's URL.
                    if (webBackForwardList.getSize() > 2 && webBackForwardList.getItemAtIndex(1).getUrl().contains("device_list"))
                    {
                        webView.loadUrl(webBackForwardList.getItemAtIndex(0).getUrl());
                        startActivity(new Intent(v.getContext(), PlayBackActivity.class).putExtra("currentUrl",
                                webBackForwardList.getItemAtIndex(2).getUrl()));
                    }
                    notifyDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                }
            });
        }
    }

    private void handleArgument() {
        currentUrl = getArguments().getString(URL);
        pageTitle = getArguments().getString(TITLE);
        mutiPageWeb = getArguments().getBoolean(MUTI_PAGE_WEB, false);

        // Bundle.getString returns null for a missing key, and TextUtils.isEmpty treats null like
        // an empty string, so the cookie step is skipped in both cases.
        String sessionStr = getArguments().getString(SESSION_STR);
        if (!TextUtils.isEmpty(sessionStr)) {
            asyncCookie(getHost(currentUrl), sessionStr);
        }
        setTitle(pageTitle);
        needLoadCache = getArguments().getBoolean(LOAD_CACHE, false);
    }

    private String getHost(String url) {
        // Keeps only the host part of the URL, with no scheme or path, and the cookie is set
        // against that.
        return Uri.parse(url).getHost();
    }

    private void asyncCookie(String hostUrl, String sessionStr) {
        // CookieSyncManager.getInstance throws unless createInstance has run first, so these two
        // calls must stay in this order. sync() then flushes the new cookie to storage.
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(hostUrl, sessionStr);
        CookieSyncManager.getInstance().sync();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Created with the application context rather than the activity and added to the container
        // in code, not from the layout.
        webView = new WebView(getActivity().getApplicationContext());
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings webSettings = webView.getSettings();
        int sdkVersion = Build.VERSION.SDK_INT;
        initWebSetting(webSettings);
        initWebClient();
        initWebChromeClient();
        // Page JavaScript reaches InJavaScriptLocalObj's annotated methods through a global object
        // named local_obj.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
    }

    private void initWebSetting(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        // When load_from_cache is true, cached copies are used even if expired, and the network is
        // used only when nothing is cached.
        webSettings.setCacheMode(needLoadCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextZoom(100);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);

        webSettings.setSupportZoom(true);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            webSettings.setSafeBrowsingEnabled(false);
        }
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // After the toast, control reaches the final return false, so the WebView still
                // loads this URL.
                if (url.contains("404.html")) {
                    Toast.makeText(getActivity(), R.string.NO_NETWORK_DOOR, Toast.LENGTH_LONG).show();
                } else if (url.contains(".jpg") || url.contains(".mp4")) {
                    WebViewFragment.this.webView.setDownloadListener(new MyWebViewDownLoadListener());
                    webView.loadUrl(url);
                    return true;
                } else if (url.contains("alipays://platformapi/startApp")) {

                    if (checkAliPayInstalled(getActivity())) {
                        try {
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            // BROWSABLE plus a null component limits the parsed intent to
                            // activities that accept browser links, instead of a component named
                            // inside the URI. Parse or launch failures are ignored.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    } else {
                        // When no app handles the scheme, a tips dialog is shown and the launch is
                        // still attempted in the same way as the installed case.
                        final String implicate = getResources().getString(R.string.OK);
                        final String implicate2 = getResources().getString(R.string.INSTALL_ALIPAY);
                        final String implicate4 = getResources().getString(R.string.TIPS);
                        showDialog(getActivity(), implicate4, implicate2, "", implicate);
                        try {
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {

                        }

                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // The ACTION_VIEW launch can still fail after the package check passes, so
                    // ActivityNotFoundException shows the same install hint.
                    boolean install = isWxInstall(getActivity());
                    if (install) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showToast(getActivity(), getString(R.string.INSTALL_WeChat));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.INSTALL_WeChat));
                    }
                    webView.goBack();  // 取消这次请求
                    return true;

                } else if (url.contains("wx.tenpay")) {
                    try {
                        if (webSupport != null) {
                            String finalAddress = webSupport.getFinalAddress();
                            if (TextUtils.isEmpty(finalAddress)) {
                                return false;
                            }
                            Map<String, String> map = new HashMap<>(16);
                            map.put("Referer", finalAddress);
                            webView.loadUrl(url, map);
                            return true;
                        } else {
                            releaseConn();
                            initConnBridge();
                        }
                    } catch (RemoteException e) {
                        releaseConn();
                        initConnBridge();
                    }
                } else if (url.contains("get_play_page")) {

                    // The play page always opens in PlayBackActivity and is never loaded in the
                    // WebView.
                    Intent intent = new Intent(getActivity(), PlayBackActivity.class).putExtra("url", url);
                    startActivity(intent);
                    WebBackForwardList webBackForwardList = WebViewFragment.this.webView.copyBackForwardList();
                    int size = webBackForwardList.getSize();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            Log.d(TAG, "url =>" + webBackForwardList.getItemAtIndex(i).getUrl());
                        }
                        // If the newest history entry is a price page, a paid event is tracked,
                        // history is cleared and the type-1 page from HtmlUrlGetter is loaded in
                        // place of the price page.
                        if (webBackForwardList.getItemAtIndex(size - 1).getUrl().contains("get_price")) {
                            MtaManager.trackCustomEvent(getActivity(), "CloudStorage_Paid", "Pop-CloudStorage_Open");
                            webView.clearHistory();
                            webView.loadUrl(HtmlUrlGetter.getOssPageUrlByType(1, ""));
                        }
                    }
                    return true;
                } else {
                    return false;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Shown at each page start and hidden in onPageFinished; onProgressChanged fills
                // it in between.
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                pbLoading.setVisibility(View.GONE);
                // This is where currentUrl follows the page, so a retry reloads the last finished
                // page rather than the first URL.
                currentUrl = s;
                DswLog.d("webview currentUrl -->" + s);
                CookieManager instance = CookieManager.getInstance();
                // Reads the cookie back for the same host form used by asyncCookie, so the log
                // shows what the page received.
                String cookie = instance.getCookie(Uri.parse(s).getHost());
                Log.d(TAG, "onPageFinished: cookie " + cookie);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The superclass handles the SSL error first; then the fail page shows the
                // load-failure text, because any reason other than 1 selects it.
                showFailPage(2);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Log.d(TAG, "onReceivedError: errorCode :" + errorCode + " description:" + description);
                // Only host-lookup and connect errors bring up the fail page; any other error code
                // is only logged.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
                    DswLog.e("页面加载失败： url=>" + failingUrl + "  description:" + description);
                    showFailPage(2);

                }
            }
        });
    }

    private void showFailPage(int reason) {
        // The fail view is inflated once, on first use, and then reused by showing or hiding it.
        if (failsView == null) {
            failsView = getLayoutInflater().inflate(R.layout.load_or_net_fails_layout, webViewContainer, false);
            webViewContainer.addView(failsView);
            failsTips = failsView.findViewById(R.id.tips_show);
            retryBtn = failsView.findViewById(R.id.retry_btn);
        }
        // Reason 1 selects the no-network text; any other value selects the generic load-failure
        // text.
        failsTips.setText(reason == 1 ? R.string.NO_NETWORK_DOOR : R.string.Item_LoadFail);
        // The click listener is set again on every call, replacing the previous one.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry with network hides the fail view and reloads currentUrl. Without network
                // it calls showFailPage(1) again, which keeps the view up with the no-network
                // text.
                if (NetUtil.isNetworkAvailable(getActivity())) {
                    failsView.setVisibility(View.GONE);
                    webView.loadUrl(currentUrl);
                } else {
                    showFailPage(1);
                }
            }
        });

        failsView.setVisibility(View.VISIBLE);
    }

    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // WebChromeClient reports progress from 0 to 100, which matches the ProgressBar's
                // default maximum of 100.
                pbLoading.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The title is worked out again from history each time the page reports one,
                // rather than using the reported string s directly.
                setTitleFromWebview();
            }
        });
    }

    /**
     * Methods exposed to page JavaScript as local_obj. The WebView calls them on its own
     * background thread, not on the UI thread.
     */
    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void openWeixin() {
            WebViewUtils.launchWeixin();
        }

        @JavascriptInterface
        public void openFaceBook() {
            WebViewUtils.launchFacebook();
        }

        @JavascriptInterface
        public void showLanguage(String language) {
            DswLog.e("当前语言:" + language);
        }

        @JavascriptInterface
        public void agreePrivacy() {
        }

    }

    private void setTitleFromWebview() {
        // The title from the arguments is used only when one was given and the WebView is at the
        // root of its history. Otherwise the title comes from the current history item, if there
        // is one.
        if (!TextUtils.isEmpty(pageTitle) && !webView.canGoBack()) {
            setTitle(pageTitle);
        } else {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
            if (currentItem != null) {
                setTitle(currentItem.getTitle());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache, form data and history are cleared and the WebView is detached from its container
        // before destroy() is called; the service binding is released last.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webViewContainer.removeAllViews();
        webView.destroy();
        releaseConn();
        Log.d(TAG, "support release");
    }

    private class WebServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // asInterface turns the raw binder into a WebSupport proxy, which the tenpay branch
            // uses for getFinalAddress.
            webSupport = WebSupport.Stub.asInterface(iBinder);
            Log.d(TAG, "链接成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            webSupport = null;
            Log.d(TAG, "链接断开");
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            // 指定下载地址  webview要下载的URL
            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String filename;
            // The file name is the last '/'-separated piece of the URL, so "…/clip.mp4" gives
            // "clip.mp4" and the extension "mp4". With no dot, lastIndexOf gives -1, so the whole
            // name becomes the extension.
            filename = url.split("/")[url.split("/").length - 1];
            String extension = filename.substring(filename.lastIndexOf(".") + 1);
            // Derives the MIME type from the file extension through MimeTypeMap rather than using
            // the mimetype argument passed in.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            request.setVisibleInDownloadsUi(true);
            // 设置下载的路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, filename);
            //显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The toast appears as soon as the request is queued, before the download has
            // finished.
            downloadManager.enqueue(request);
            ToastUtil.showToast(getActivity(), getString(R.string.SAVED_PHOTOS), Gravity.CENTER, Toast.LENGTH_LONG);

        }
    }


    /**
     * Counts as installed when any activity resolves a VIEW intent for the alipays scheme.
     */
    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public void showDialog(final Context mContext, String title, String message, String implicate2, String implicate) {
        // The positive button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setPositiveButton(implicate, null).create().show();
    }

    public static boolean isWxInstall(Context context) {
        // Scans every installed package for the one package name compared below; a null list
        // counts as not installed.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if ("com.tencent.mm".equals(pinfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same URL key that onCreate reads back from savedInstanceState.
        outState.putString(URL, currentUrl);
        super.onSaveInstanceState(outState);
    }

    private void setTitle(String title) {

    }

}
