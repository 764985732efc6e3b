/*
 * Receives the page title, URL, session string and login state that OssJumper would otherwise use
 * to open the web page itself.
 */
package com.talririo.smartcall.interfaces;

public interface JumpCallback {
    void onJumpCallback(String title, String url, String sessionStr, boolean isLogin);
}
