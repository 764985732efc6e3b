// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: the base of its unified ads. No ad server
// stands behind it, so each load reports a "no ad" error on the main thread, and there is never a price or anything
// to show.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class UnfilledVivoAd {
    /** Where a failed load is reported: the listener's onAdFailed. */
    protected interface FailureListener {
        void onAdFailed(VivoAdError error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FailureListener failureListener;
    private boolean destroyed;

    protected UnfilledVivoAd(FailureListener failureListener) {
        this.failureListener = failureListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!destroyed) {
                failureListener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, "no ad"));
            }
        });
    }

    public void setMediaListener(MediaListener listener) {
    }

    public int getPrice() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int winPrice) {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
