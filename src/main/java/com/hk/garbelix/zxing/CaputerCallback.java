package com.hk.garbelix.zxing;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * What a camera QR scanner screen offers to CaptureActivityHandler: the camera, the handler the
 * decode results come back on, the part of the preview to decode, and where a result goes.
 */
public interface CaputerCallback {

    CameraManager getCameraManager();

    Handler getHandler();

    /** The scan frame in preview coordinates; null decodes the whole preview. */
    Rect getCropRect();

    void handleDecode(Result result, Bundle bundle);

    void setResultCallBack(int type, Intent intent);
}
