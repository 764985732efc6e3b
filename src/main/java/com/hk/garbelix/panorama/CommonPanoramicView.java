/*
 * Renders a panorama in a GL texture view, passing each renderer callback, most touch gestures and
 * every device-motion reading to mCommonPanoJni, which must be set before the surface is created
 * or input arrives. Images and snapshot requests can be made from any thread. They are parked in
 * fields under the view's monitor and consumed inside onDrawFrame, so they take effect only on a
 * later drawn frame. A separately registered native object is drawn once per ReDraw call, guarded
 * by nativeFunctionLock. Snapshots and the first-frame event are posted to mHandler and run on the
 * thread that built the view.
 */
package com.hk.garbelix.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CommonPanoramicView
        extends GLTextureView
        implements GLSurfaceView.Renderer,
        PGesture.OnGestureListener,
        PDeviceMotionSensor.DeviceMotionListener {

    private static final String TAG = "CommonPanoramicView";

    public interface PanoramaEventListener {
        void onSnapshot(Bitmap bitmap, boolean takeSnapShotFlag);

        void onSingleTap(float x, float y);
    }

    /**
     * May stay null; both uses check for null, so snapshots and single taps are then dropped.
     */
    protected PanoramaEventListener mEventListener = null;

    protected Context mContext;
    /**
     * Created on the constructing thread, which needs a Looper; posted snapshot and first-frame
     * callbacks run there.
     */
    Handler mHandler = null;

    /**
     * Last size from onSurfaceChanged, used as the snapshot area; both stay 0 until the first
     * change.
     */
    protected int mWidth = 0, mHeight = 0;

    protected PGesture mGesture;

    protected PDeviceMotionSensor mGyroSensor;

    /// ConstantRender
    protected ConstantRender mConstRender = null;

    /// PanoramaFirstFrameEvent
    boolean mEnableFirstFrameEvent = false;

    /// SurfaceCreated
    boolean mSurfaceCreated = false;

    /**
     * Set by takeSnapshot and cleared by onDrawFrame, so several requests before one frame yield a
     * single capture.
     */
    protected boolean mNeedTakeSnapshot = false;

    /**
     * Handed back unchanged to onSnapshot alongside the captured bitmap; the latest request's
     * value wins.
     */
    protected boolean mTakeSnapshotTag = false;

    /**
     * Pending bitmap from loadImage_gl; only the latest survives until the next frame loads it and
     * clears the field.
     */
    protected Bitmap mBitmapTexture;

    ///corelogic implementation.
    protected CommonPanoJniInterface mCommonPanoJni = null;

    /**
     * These counters only feed the renderer log lines.
     */
    private int count_surfaceCreated = 0;
    private int count_surfaceChanged = 0;

    public CommonPanoramicView(Context context) {
        super(context);

        setEGLContextClientVersion(2);

        /// Check GL ES 2.0 support.
        if (GLUtils.IsSupportedGLES20(context)) {
            GLUtils.Logi("check_GLES20_support yes");
        } else {
            GLUtils.Loge("check_GLES20_support failed");
        }

        mContext = context;

        mHandler = new Handler();

        mGesture = new PGesture(context, (PGesture.OnGestureListener) this);
        mGyroSensor = new PDeviceMotionSensor(context, (PDeviceMotionSensor.DeviceMotionListener) this);

        setRenderer(this);

        // Frames are drawn only when a render is requested, so queued images and snapshots wait
        // for something to trigger a frame, such as the 40 ms loop of mConstRender once started.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        setPreserveEGLContextOnPause(true);

        // mHandler must exist first, because ConstantRender posts its render loop on it.
        mConstRender = new ConstantRender(mHandler, this);
    }

    public void setEventListener(PanoramaEventListener listener) {
        mEventListener = listener;
    }

    public void enableFirstFrameEvent(boolean enable) {
        mEnableFirstFrameEvent = enable;
    }

    public void detectOrientationChange() {
        final WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        // Display.getRotation yields 0 to 3 for the four quarter turns, passed on as is.
        mCommonPanoJni.setOrientation(display.getRotation());
    }

    /// GLSurfaceView.Renderer
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        count_surfaceCreated++;
        GLUtils.Logi("onSurfaceCreated, count " + count_surfaceCreated);
        mSurfaceCreated = true;
        mCommonPanoJni.onSurfaceCreated();
    }

    /// GLSurfaceView.Renderer
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        count_surfaceChanged++;
        GLUtils.Logi(String.format("onSurfaceChanged(%d, %d), thread(%d), count %d", width, height,
                                   Thread.currentThread().getId(), count_surfaceChanged));
        // Stored before forwarding so a snapshot in any later frame reads the new size.
        mWidth = width;
        mHeight = height;
        mCommonPanoJni.onSurfaceChanged(width, height);
    }

    /// GLSurfaceView.Renderer
    @Override
    public void onDrawFrame(GL10 gl) {
        // Draw order matters: core scene, then the native object if ReDraw flagged it, then the
        // snapshot, so the capture reads pixels from both draws. A newly queued bitmap is loaded
        // only after this frame's drawing.
        mCommonPanoJni.onDraw_gl();
        DrawNativeGL(1);
        // Same monitor as takeSnapshot and loadImage_gl, so a request cannot be half-written while
        // it is consumed.
        synchronized (this) {
            if (mNeedTakeSnapshot) {
                mNeedTakeSnapshot = false;
                takeSnapshot_gl(gl);
            }
            if (null != mBitmapTexture) {
                mCommonPanoJni.loadImage(mBitmapTexture);
                // Cleared so the bitmap is handed over once, not on every frame.
                mBitmapTexture = null;
                onTextureUpdated();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After onDestroy clears mGesture, touches are reported as unhandled.
        if (mGesture != null) return mGesture.onTouchEvent(event);
        return false;
    }

    /// PGesture.OnGestureListener
    @Override
    public void onPan(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {

        mCommonPanoJni.onPan(e1.getX(), e1.getY(), e2.getX(), e2.getY(), distanceX, distanceY);
    }

    /// PGesture.OnGestureListener
    @Override
    public void onTouchBegin() {
        mCommonPanoJni.onTouchBegin();
    }

    /// PGesture.OnGestureListener
    @Override
    public void onFling(final float velocityX, final float velocityY) {
        mCommonPanoJni.onFling(velocityX, velocityY);
    }

    /// PGesture.OnGestureListener
    @Override
    public void onTouchEnd() {
        mCommonPanoJni.onTouchEnd();
    }

    /// PGesture.OnGestureListener
    @Override
    public void onPinch(final float scaleFactor, final float focusX, final float focusY) {
        mCommonPanoJni.onPinch(scaleFactor, focusX, focusY);
    }

    /// PGesture.OnGestureListener
    @Override
    public void onDoubleTap(final float x, final float y) {
        mCommonPanoJni.onDoubleTap(x, y);
    }

    /// PGesture.OnGestureListener
    @Override
    public void onSingleTap(final float x, final float y) {
        // Single taps go to the listener rather than the core; every other gesture goes to
        // mCommonPanoJni.
        if (mEventListener != null) {
            mEventListener.onSingleTap(x, y);
        }
    }

    /// PDeviceMotionSensor.DeviceMotionListener
    @Override
    public void onDeviceMotionChanged(float x, float y, float z, float w) {
        mCommonPanoJni.onDeviceMotionChanged(x, y, z, w);
    }

    public void loadImage(int id) {
        // Decoded synchronously on the caller's thread without density scaling; a failed decode
        // gives null, which loadImage_gl only logs.
        Bitmap b = GLUtils.getImageFromResource(mContext, id);
        loadImage_gl(b);
    }

    public void loadImage(Bitmap bitmap) {
        loadImage_gl(bitmap);
    }

    public void loadImage(String filepath) {
        // A missing file yields null, which is logged and ignored, so the current image stays.
        Bitmap b = GLUtils.getImageFromPath(filepath);
        loadImage_gl(b);
    }

    private void loadImage_gl(Bitmap bitmap) {
        if (bitmap == null) {
            Log.e("CommonPanoramicView", " loadImage_gl bitmap empty!!!!!!! ");
            return;
        }
        // Overwrites any bitmap not yet consumed; onDrawFrame picks it up under the same lock.
        synchronized (this) {
            mBitmapTexture = bitmap;
        }
    }

    public void takeSnapshot(boolean _takeSnapshotTag) {
        synchronized (this) {
            mTakeSnapshotTag = _takeSnapshotTag;
            mNeedTakeSnapshot = true;
        }
    }

    /**
     * Must run with the GL context current, as it does when onDrawFrame calls it; it reads the
     * whole mWidth by mHeight surface.
     */
    public void takeSnapshot_gl(GL10 gl) {

        long t0 = GLUtils.now();
        // Null when glReadPixels reports an error, and that null still reaches onSnapshot.
        Bitmap bitmap = GLUtils.createBitmapFromGLSurface(0, 0, mWidth, mHeight, gl);
        Log.i("CommonPanoramicView", "takeSnapshot time " + GLUtils.elapsed(t0));

        // mTakeSnapshotTag is read at capture time, under the lock held by onDrawFrame.
        final boolean takeSnapshotTag = mTakeSnapshotTag;
        // The bitmap is delivered later on mHandler's thread, after this frame has returned.
        mHandler.post(
                new Runnable() {
                    public void run() {
                        if (mEventListener != null) {
                            mEventListener.onSnapshot(bitmap, takeSnapshotTag);
                        }
                    }
                });
    }

    public static boolean UseFisheye(Object _window) {
        // Class.isInstance is true for this class and any subclass, and false for null or other
        // objects.
        boolean instanceof_panoview = CommonPanoramicView.class.isInstance(_window);
        GLUtils.Logi("UseFisheye: window " + _window
                             + ", isPano " + instanceof_panoview
                      );
        return instanceof_panoview;
    }

    /// tag native object

    public void RegisterNativeObject(long _pNativeObject) {
        // Pointer and flag change together under the lock, so DrawNativeGL never sees one without
        // the other.
        nativeFunctionLock.lock();
        nativeObject = _pNativeObject;
        nativeFunctionsRegisted = true;
        nativeFunctionLock.unlock();
    }

    public void DeRegisterNativeObject() {
        nativeFunctionLock.lock();
        nativeFunctionsRegisted = false;
        // After this, DrawNativeGL skips DrawNative even if a ReDraw is pending; nativeUpdated
        // stays set, so the next registration draws at once.
        nativeObject = 0;
        nativeFunctionLock.unlock();
    }

    public void resetFirstFrameFlag() {
        // Lets the next ReDraw post the first-frame event again.
        mFirstFrameRendered = false;
    }

    private boolean mFirstFrameRendered = false;

    /**
     * Marks native content dirty for the next onDrawFrame; repeated calls before that frame
     * collapse into one draw.
     */
    public void ReDraw() {
        nativeFunctionLock.lock();
        nativeUpdated = true;
        nativeFunctionLock.unlock();
        // The first-frame event is posted once until resetFirstFrameFlag is called, and
        // mEnableFirstFrameEvent is read when the runnable runs, not when it is posted.
        if (!mFirstFrameRendered) {
            mFirstFrameRendered = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    GLUtils.Logi(String.format("FirstFrameRendered, enableFirstFrameEvent %b", mEnableFirstFrameEvent));
                    if (mEnableFirstFrameEvent) {
                        mCommonPanoJni.onFirstFrameEvent();
                    }
                }
            });
        }
    }

    /**
     * Guards nativeFunctionsRegisted, nativeObject and nativeUpdated, shared by the register
     * calls, ReDraw and DrawNativeGL.
     */
    private ReentrantLock nativeFunctionLock = new ReentrantLock();
    private boolean nativeFunctionsRegisted = false;
    private long nativeObject = 0;
    private boolean nativeUpdated = false;

    /**
     * Draws only when a native object is registered and ReDraw flagged new content, then clears
     * the flag. The lock is held through DrawNative, so a deregister waits for the draw to finish.
     */
    private void DrawNativeGL(int status) {
        nativeFunctionLock.lock();
        if (nativeFunctionsRegisted && nativeUpdated) {
            DrawNative(nativeObject, status);
            onTextureUpdated();
            nativeUpdated = false;
        }
        nativeFunctionLock.unlock();
    }

    private native int CreateOpenGLNative(long p, int width, int height);

    private native void DrawNative(long p, int status);

    public void FirstFrameRendered() {

    }

    /**
     * Empty hook; it runs after a queued bitmap is loaded and after each native draw, so override
     * it to react to texture changes.
     */
    public void onTextureUpdated() {

    }

    public void onDestroy() {
        // Only drops the gesture detector; the motion sensor and mConstRender are left as they
        // are.
        mGesture = null;
    }

}
