// Stand-in for the native panorama core (fisheye and crystal-ball dewarping) behind the panoramic views, which no
// registry serves. It keeps the view state the views hand it (camera parameters, mount mode, pan, zoom, device
// orientation and the latest picture) and clears the frame instead of drawing the dewarped picture.
package com.hk.garbelix.panorama;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public class PanoramicCore implements CommonPanoJniInterface {

    public static final int PROJECTION_FISHEYE = 0;
    public static final int PROJECTION_CRYSTAL_BALL = 1;

    public static final int MOUNT_TOP = 0;
    public static final int MOUNT_WALL = 1;

    private final int projection;
    private CameraParam cameraParam = CameraParam.getTopPreset();
    private int mountMode = MOUNT_TOP;
    private int orientation;
    private float yaw, pitch, zoom = 1f;
    private int width, height;
    private Bitmap picture;
    private final float[] deviceMotion = new float[4];

    public PanoramicCore(int projection) {
        this.projection = projection;
    }

    public int getProjection() {
        return projection;
    }

    public void config(CameraParam param) {
        if (param != null) {
            cameraParam = param;
        }
    }

    public CameraParam getCameraParam() {
        return cameraParam;
    }

    public void setMountMode(int mode) {
        mountMode = mode;
        yaw = 0;
        pitch = 0;
    }

    public int getMountMode() {
        return mountMode;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDraw_gl() {
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onPinch(float scaleFactor, float focusX, float focusY) {
        zoom = Math.max(1f, Math.min(4f, zoom * scaleFactor));
    }

    @Override
    public void onDoubleTap(float x, float y) {
        zoom = zoom > 1f ? 1f : 2f;
    }

    @Override
    public void onTouchBegin() {
    }

    @Override
    public void onPan(float firstX, float firstY, float secondX, float secondY, float distanceX, float distanceY) {
        float degreesPerPixel = width > 0 ? 90f / width / zoom : 0f;
        yaw = (yaw + distanceX * degreesPerPixel) % 360f;
        pitch = Math.max(-90f, Math.min(90f, pitch + distanceY * degreesPerPixel));
    }

    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onDeviceMotionChanged(float x, float y, float z, float w) {
        deviceMotion[0] = x;
        deviceMotion[1] = y;
        deviceMotion[2] = z;
        deviceMotion[3] = w;
    }

    @Override
    public void setOrientation(int val) {
        orientation = val;
    }

    @Override
    public void loadImage(Bitmap bitmap) {
        picture = bitmap;
    }

    @Override
    public void dispose() {
        picture = null;
    }

    @Override
    public void onFirstFrameEvent() {
    }
}
