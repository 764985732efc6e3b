/*
 * Result callbacks for a URL-signing request, including a skipped request.
 */
package com.hk.garbelix.widget.player.aliyun.videoview;

public interface SignUrlRequestCallback {
    void onSignUrlRequestSuccess(String signUrl);
    void onSignUrlRequestFail(String sourceUrl);
    void onSignUrlNoChange();
}
