// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: the base of its unified ads. No ad server
// stands behind it, so each load reports a "no ad" error on the main thread, and there is never a price or anything
// to show.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class UnfilledVivoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected abstract void onFailed(VivoAdError error);

    public void loadAd() {
        handler.post(() -> {
            if (!destroyed) {
                onFailed(new VivoAdError(VivoAdError.NO_AD, "no ad"));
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
