package com.hk.garbelix.webrtc.videoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.hk.garbelix.panorama.GLTextureView;
import com.hk.garbelix.panorama.GLUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The flat (non-panoramic) video surface of the video engine. Its frames are drawn by the engine;
 * a snapshot reads the current frame back and hands it to the listener on the main thread. An
 * engine that decodes to pictures hands each one here (drawFrame): a snapshot is then that picture.
 */
public class ViEAndroidGLES20 extends GLTextureView implements GLSurfaceView.Renderer {

    public interface ViEAndroidGLES20Listener {
        void onTakeSnapshot(Bitmap bitmap, boolean saveToGallery);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViEAndroidGLES20Listener mListener;
    private int mViewWidth, mViewHeight;
    private boolean mSnapshotPending;
    private boolean mSnapshotToGallery;
    private int mSnapshotWidth, mSnapshotHeight;
    private volatile Bitmap mFrame;

    public ViEAndroidGLES20(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setViEAndroidGLES20Listener(ViEAndroidGLES20Listener listener) {
        mListener = listener;
    }

    /** The engine's latest decoded picture. */
    public void drawFrame(Bitmap frame) {
        mFrame = frame;
        requestRender();
    }

    /**
     * Reads the next frame back at the given size (the view's size when 0) and reports it.
     */
    public void takeSnapshot(boolean saveToGallery, int width, int height) {
        Bitmap frame = mFrame;
        if (frame != null) {
            Bitmap shot = width > 0 && height > 0 ? Bitmap.createScaledBitmap(frame, width, height, true) : frame;
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onTakeSnapshot(shot, saveToGallery);
                }
            });
            return;
        }
        synchronized (this) {
            mSnapshotPending = true;
            mSnapshotToGallery = saveToGallery;
            mSnapshotWidth = width;
            mSnapshotHeight = height;
        }
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        boolean toGallery;
        int width, height;
        synchronized (this) {
            if (!mSnapshotPending) {
                return;
            }
            mSnapshotPending = false;
            toGallery = mSnapshotToGallery;
            width = mSnapshotWidth > 0 ? Math.min(mSnapshotWidth, mViewWidth) : mViewWidth;
            height = mSnapshotHeight > 0 ? Math.min(mSnapshotHeight, mViewHeight) : mViewHeight;
        }
        Bitmap bitmap = GLUtils.createBitmapFromGLSurface(0, 0, width, height, gl);
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onTakeSnapshot(bitmap, toGallery);
            }
        });
    }
}
