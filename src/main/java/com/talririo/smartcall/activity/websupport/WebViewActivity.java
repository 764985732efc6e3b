/*
 * Loads the URL from the extra in a WebView with JavaScript enabled, and shows a progress bar
 * until a page finishes. The title comes from the extra; when none is given, the page's own title
 * replaces it once the page loads. Every URL loads inside the view except the two pay schemes,
 * which leave as an ACTION_VIEW intent or, if nothing can handle them, as an install prompt.
 */
package com.talririo.smartcall.activity.websupport;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;

/**
 * A web page of the app (privacy policy, terms, help, cloud store): web_url in the page, page_title above it. The
 * store's pay links open the pay app, as the cloud tab's page does; a phone without it is told to install it.
 */
public class WebViewActivity extends BaseActivity {
    public static final String URL = "web_url";
    public static final String TITLE = "page_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartcall_web);
        String title = getIntent().getStringExtra(TITLE);
        // A missing title shows as empty, while the local stays null so that onPageFinished knows
        // to use the page's title.
        setTitle(title == null ? "" : title);
        ProgressBar loading = findViewById(R.id.pb_loadweb);
        WebView web = findViewById(R.id.webview);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; only these two prefixes
                // are handled here.
                if (!url.startsWith("alipays://platformapi/startApp") && !url.startsWith("weixin://wap/pay?")) return false;
                Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
                // A null result means no installed app handles the scheme; starting the intent
                // anyway would throw ActivityNotFoundException.
                if (pay.resolveActivity(getPackageManager()) != null) {
                    startActivity(pay);
                } else if (url.startsWith("weixin:")) {
                    ToastUtil.showToast(WebViewActivity.this, getString(R.string.INSTALL_WeChat));
                } else {
                    new AlertDialog.Builder(WebViewActivity.this).setTitle(R.string.TIPS).setMessage(R.string.INSTALL_ALIPAY)
                            .setPositiveButton(R.string.OK, null).show();
                }
                // True tells the WebView not to load the pay scheme itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after the first page finishes and never shown again for later navigation.
                loading.setVisibility(View.GONE);
                // For example, with no title extra and a page titled "Help", the screen title
                // becomes "Help" after each load.
                if (title == null && view.getTitle() != null) setTitle(view.getTitle());
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        // The URL extra is passed to loadUrl unchecked.
        web.loadUrl(getIntent().getStringExtra(URL));
    }
}
