/*
 * Runs a GLSurfaceView.Renderer against a TextureView's SurfaceTexture on a dedicated thread. The
 * view listens to its own surface callbacks: an available texture starts a GLThread, size changes
 * and render requests reach it under its monitor, and destruction makes it exit and joins it.
 * Renderer and client version must be set before the texture becomes available; with no renderer
 * no thread starts and requestRender does nothing.
 */
package com.hk.garbelix.panorama;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that drives a GLSurfaceView.Renderer on its own GL thread, as GLSurfaceView does
 * for a SurfaceView: the renderer is called once the surface exists, again when its size changes,
 * and to draw each frame, continuously or on requestRender.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * EGL attribute key for the context client version, passed to eglCreateContext followed by
     * mClientVersion.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private GLSurfaceView.Renderer mRenderer;
    /**
     * A value of 2 or more also makes eglChooseConfig ask for an ES 2 renderable config.
     */
    private int mClientVersion = 1;
    /**
     * Read by the GL thread in its wait loop; in continuous mode it never waits, so every pass
     * draws a frame.
     */
    private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean mPreserveEGLContextOnPause;
    private GLThread mThread;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        mClientVersion = version;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;
    }

    /**
     * GLSurfaceView.RENDERMODE_WHEN_DIRTY or RENDERMODE_CONTINUOUSLY.
     */
    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        // Switching to continuous mode needs this wake-up, or a waiting GL thread would sleep
        // until the next size change or render request.
        requestRender();
    }

    public int getRenderMode() {
        return mRenderMode;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        mPreserveEGLContextOnPause = preserve;
    }

    public boolean getPreserveEGLContextOnPause() {
        return mPreserveEGLContextOnPause;
    }

    /**
     * Asks the GL thread for one more frame.
     */
    public void requestRender() {
        GLThread thread = mThread;
        if (thread != null) {
            thread.requestRender();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mRenderer == null) {
            return;
        }
        mThread = new GLThread(surface, width, height);
        mThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLThread thread = mThread;
        if (thread != null) {
            thread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread thread = mThread;
        // Cleared before joining so later requestRender and size calls from the UI thread skip the
        // exiting thread.
        mThread = null;
        if (thread != null) {
            thread.requestExitAndWait();
        }
        // Returning true tells TextureView to release the SurfaceTexture itself; the join above
        // has already waited for the GL thread to destroy its EGL surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private class GLThread extends Thread {
        private final SurfaceTexture mSurfaceTexture;
        private int mWidth, mHeight;
        /**
         * Both flags start true so the first pass calls onSurfaceChanged with the initial size and
         * draws once, even in RENDERMODE_WHEN_DIRTY.
         */
        private boolean mSizeChanged = true;
        private boolean mRequestRender = true;
        private boolean mExit;

        GLThread(SurfaceTexture surfaceTexture, int width, int height) {
            super("GLTextureView");
            mSurfaceTexture = surfaceTexture;
            mWidth = width;
            mHeight = height;
        }

        synchronized void requestRender() {
            mRequestRender = true;
            notifyAll();
        }

        synchronized void onSizeChanged(int width, int height) {
            mWidth = width;
            mHeight = height;
            mSizeChanged = true;
            mRequestRender = true;
            notifyAll();
        }

        void requestExitAndWait() {
            synchronized (this) {
                mExit = true;
                notifyAll();
            }
            try {
                join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the join is abandoned, so the GL thread may still
                // be tearing down.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            int[] configSpec = {
                    EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_DEPTH_SIZE, 16,
                    EGL10.EGL_RENDERABLE_TYPE, mClientVersion >= 2 ? EGL_OPENGL_ES2_BIT : 1,
                    EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Asks for one config with 8 bits per color channel and alpha and a 16-bit depth
            // buffer; with no match the thread logs and ends without calling the renderer.
            if (!egl.eglChooseConfig(display, configSpec, configs, 1, count) || count[0] == 0) {
                GLUtils.Loge("GLTextureView: no EGL config");
                return;
            }
            EGLConfig config = configs[0];
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, mClientVersion, EGL10.EGL_NONE});
            EGLSurface surface = egl.eglCreateWindowSurface(display, config, mSurfaceTexture, null);
            if (surface == null || surface == EGL10.EGL_NO_SURFACE || !egl.eglMakeCurrent(display, surface, surface, context)) {
                GLUtils.Loge("GLTextureView: EGL surface failed, " + egl.eglGetError());
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
                return;
            }
            GL10 gl = (GL10) context.getGL();
            mRenderer.onSurfaceCreated(gl, config);
            while (true) {
                int width, height;
                boolean sizeChanged;
                synchronized (this) {
                    // Sleeps only in WHEN_DIRTY mode with no pending request; an interrupt counts
                    // as an exit request.
                    while (!mExit && !mRequestRender && mRenderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            mExit = true;
                        }
                    }
                    if (mExit) {
                        break;
                    }
                    // Flags and size are copied under the lock and the renderer runs outside it,
                    // so UI-thread calls never wait on a frame; a size change arriving mid-frame
                    // sets the flags again for the next pass.
                    mRequestRender = false;
                    sizeChanged = mSizeChanged;
                    mSizeChanged = false;
                    width = mWidth;
                    height = mHeight;
                }
                if (sizeChanged) {
                    mRenderer.onSurfaceChanged(gl, width, height);
                }
                mRenderer.onDrawFrame(gl);
                // Only a lost context ends the loop; other swap failures are ignored and drawing
                // continues.
                if (!egl.eglSwapBuffers(display, surface) && egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
                    break;
                }
            }
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(display, surface);
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
        }
    }
}
