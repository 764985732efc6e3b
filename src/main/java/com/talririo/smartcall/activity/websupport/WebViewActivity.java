package com.talririo.smartcall.activity.websupport;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;

/** A web page of the app (privacy policy, terms, help, cloud store): web_url in the page, page_title above it. */
public class WebViewActivity extends BaseActivity {
    public static final String URL = "web_url";
    public static final String TITLE = "page_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartcall_web);
        String title = getIntent().getStringExtra(TITLE);
        setTitle(title == null ? "" : title);
        ProgressBar loading = findViewById(R.id.pb_loadweb);
        WebView web = findViewById(R.id.webview);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
                if (title == null && view.getTitle() != null) setTitle(view.getTitle());
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(getIntent().getStringExtra(URL));
    }
}
