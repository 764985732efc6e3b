// Stand-in for the TOCO native player library (com.tocoding.playlibrary), a private native library that no registry
// serves. Its QR helper would wait for a camera to join after showing it a Wi-Fi QR; there is no camera here, so
// the wait ends at once without one.
package com.tocoding.playlibrary;

public final class TOCOPlayer {
    /** What the helper returns when no camera joined. */
    public static final int NOT_CONNECTED = -1;

    public enum DEV_LANG_TYPE {
        DEVICE_LANG_EN, DEV_LANG_CN_SIM, DEVICE_LANG_CN_TRAN
    }

    private TOCOPlayer() {
    }

    public static int TOOC_QRCode_WaitingForConnect(String qrContent) {
        return NOT_CONNECTED;
    }
}
