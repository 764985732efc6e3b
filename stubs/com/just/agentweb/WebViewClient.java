// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only what the app calls.
package com.just.agentweb;

/** Base for the app's WebViewClient; AgentWeb installs it on its WebView. */
public class WebViewClient extends android.webkit.WebViewClient {
}
