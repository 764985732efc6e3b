// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only what the app calls.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

/** Base for the app's WebChromeClient; it also moves AgentWeb's progress indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    View indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            int width = view.getWidth() * newProgress / 100;
            indicator.getLayoutParams().width = width;
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            indicator.requestLayout();
        }
    }
}
