/*
 * Operations CommonPanoramicView delegates to its core implementation: surface setup and per-frame
 * drawing from its renderer callbacks, touch gestures in view coordinates, device-motion
 * quaternions, display rotation from detectOrientationChange, bitmaps queued for onDrawFrame, and
 * the first-frame event posted through the view's handler.
 */
package com.hk.garbelix.panorama;

import android.graphics.Bitmap;

public interface CommonPanoJniInterface {
    void onSurfaceCreated();

    void onSurfaceChanged(final int width, final int height);

    void onDraw_gl();

    void onFling(final float velocity_x, final float velocity_y);

    void onPinch(final float scaleFactor, final float focusX, final float focusY);

    void onDoubleTap(final float x, final float y);

    void onTouchBegin();

    void onPan(final float firstX, final float firstY, final float secondX, final float secondY,
               final float distanceX, final float distanceY);

    void onTouchEnd();

    void onDeviceMotionChanged(float x, float y, float z, float w);

    void setOrientation(int val);

    void loadImage(Bitmap bitmap);

    void dispose();

    void onFirstFrameEvent();
}
