// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: feed ad video callbacks.
package com.alimm.tanx.core.ad.ad.feed;

import android.view.View;

import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;

public interface ITanxFeedVideoAdListener<T> {
    void onProgressUpdate(long progress, long duration);

    void onVideoLoad(T ad);

    void onVideoAdStartPlay(T ad);

    void onVideoAdPaused(T ad);

    void onVideoComplete();

    void onVideoError(TanxPlayerError error);

    void onError(TanxError error);

    View onCustomLoadingIcon();

    View onCustomPlayIcon();
}
