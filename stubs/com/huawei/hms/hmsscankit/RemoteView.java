// Stand-in for Huawei Scan Kit's camera scan view (com.huawei.hms.hmsscankit), which no registry serves. There is no
// camera preview here, so the view stays blank and reports no result; only the torch switch keeps its state.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean lightOn;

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
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }
}
