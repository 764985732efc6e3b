// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the self-render ad loader and its
// callbacks.
package com.alimm.tanx.core.ad.loader;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

import java.util.List;

public interface ITanxRequestLoader {
    interface ITanxRequestListener<T> {
        void onSuccess(List<T> ads);

        void onError(TanxError error);

        void onTimeOut();
    }

    void request(TanxAdSlot slot, ITanxRequestListener<ITanxFeedAd> listener);
}
