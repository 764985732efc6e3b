// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the self-render ad loader. It never fills:
// each request reports a "no ad" error on the main thread.
package com.alimm.tanx.core.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

public class TanxRequestLoader implements ITanxRequestLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void request(TanxAdSlot slot, ITanxRequestListener<ITanxFeedAd> listener) {
        handler.post(() -> listener.onError(new TanxError(TanxError.NO_AD, "no ad")));
    }
}
