// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only what the app calls.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/** The WebView that AgentWeb hosts. */
public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }
}
