// Stand-in for Huawei Scan Kit's camera scan view (com.huawei.hms.hmsscankit), which no registry serves. There is no
// camera preview here, so the view stays blank; a code is seen only when one is held up to the camera (show), and
// the torch switch keeps its state.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    /** The scanning views, in the order they started. */
    private static final java.util.List<RemoteView> SCANNING = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean lightOn;
    private OnResultCallback callback;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The scan frame on the screen; the stand-in scans nothing, so it is not kept. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int type, int... moreTypes) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** Stand-in only: a QR code reading this text is held up to the phone's camera; the scanning view reads it. */
    public static boolean show(String text) {
        for (int i = SCANNING.size() - 1; i >= 0; i--) {
            RemoteView v = SCANNING.get(i);
            if (v.callback != null) {
                v.callback.onResult(new com.huawei.hms.ml.scan.HmsScan[] {new com.huawei.hms.ml.scan.HmsScan(text)});
                return true;
            }
        }
        return false;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The camera starts (again, after onPause or onStop) and the view scans. */
    public void onStart() {
        SCANNING.remove(this);
        SCANNING.add(this);
    }

    public void onResume() {
        onStart();
    }

    public void onPause() {
        SCANNING.remove(this);
    }

    public void onStop() {
        SCANNING.remove(this);
    }

    public void onDestroy() {
        SCANNING.remove(this);
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }
}
