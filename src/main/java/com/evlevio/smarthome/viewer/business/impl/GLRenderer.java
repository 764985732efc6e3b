/*
 * Renders decoded YUV video frames into a GLSurfaceView for one camera stream, and handles digital
 * zoom, panning, lens switching and frame pacing for it. On each onDrawFrame the GL thread gets a
 * frame in one of two ways: the SDK's software decoder fills the Y, U, V and UV byte arrays
 * directly, or encoded data is fed to a HardwareDecoder that writes into the same arrays. The
 * arrays are then wrapped as buffers and drawn with a planar or a semi-planar shader program.
 * Setters and gesture handlers on other threads only set pending fields (viewScale, pan deltas,
 * flags) or queue work with queueEvent, and onDrawFrame applies them before drawing.
 * onSurfaceCreated builds the programs and textures, and configureFrame and setLiveStreamId must
 * be called before any frame is read.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.YUVRenderData;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import norvilin.DriftTracker;

public final class GLRenderer implements GLSurfaceView.Renderer, HardwareDecoder.OutputListener {
    /**
     * Static, so every renderer in the process shares one value. It starts at 2 and is read only
     * when pacing by timestamp. Any nonzero value keeps the 10 ms drain, but only 2 is ever set
     * back to 0 here.
     */
    public static int frameSkipMode = 2;
    /**
     * Last sleep length in ms chosen by the pacing step of whichever instance slept last.
     */
    public static long lastSleepMillis;

    private final String tag;

    /**
     * Draw buffers. After each decoded frame onDrawFrame rewraps them around the plane arrays, so
     * they share storage with yData and the others. After a size change they hold copies instead.
     */
    private ByteBuffer yBuffer;
    /**
     * Copies made by backupFrameBuffers. While lensSwitching is true these are drawn instead of
     * the live planes, so the picture stays frozen during a switch.
     */
    ByteBuffer yBackupBuffer;
    private ByteBuffer uvBuffer;
    ByteBuffer uvBackupBuffer;
    private ByteBuffer uBuffer;
    ByteBuffer uBackupBuffer;
    private ByteBuffer vBuffer;
    ByteBuffer vBackupBuffer;
    boolean lensSwitching;
    /**
     * Set by postLensSwitched when lens 1 is selected. applyScale then subtracts lensQuotient - 1
     * from the requested scale.
     */
    boolean needSubScale;

    private IntBuffer frameBufferIds;
    private IntBuffer renderBufferIds;
    private IntBuffer renderWidthBuffer;
    private IntBuffer renderHeightBuffer;

    /**
     * Size of the viewport rectangle the video is drawn into. It may be larger than the surface,
     * with playPosX/playPosY as its bottom-left corner, and that corner may be negative.
     */
    public int displayWidth;
    public int displayHeight;
    public int lastDisplayWidth;
    public int lastDisplayHeight;
    /**
     * Display size at zoom 1.0, captured by onSurfaceChanged. applyZoom multiplies it by
     * viewScale.
     */
    public int baseDisplayWidth;
    public int baseDisplayHeight;
    public int playPosX;
    public int playPosY;
    public int lastSurfaceWidth;
    public int lastSurfaceHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public int frameWidth;
    public int frameHeight;
    /**
     * Viewport origin at the start of the current pan. applyPan adds the pan delta to it.
     * resetPanAndLens and applyZoom move it to the current playPos.
     */
    public int viewportX;
    public int viewportY;
    public int initialViewportX;
    public int initialViewportY;

    private int[] planarYTexIds;
    private int[] planarUTexIds;
    private int[] planarVTexIds;
    private int samplerYLoc;
    private int samplerULoc;
    private int samplerVLoc;
    private int scaleLoc;
    private int planarScaleLoc;
    private int[] yTexIds;
    private int[] uvTexIds;
    private int textureYLoc;
    private int textureUVLoc;
    private int planarProgram;
    private int planarPositionLoc;
    private int planarTexCoordLoc;
    private int nv12Program;
    private int positionLoc;
    private int texCoordLoc;

    /**
     * Plane arrays the decoders write into. yData holds width*height bytes, uData and vData a
     * quarter of that each, and uvData half of it.
     */
    byte[] yData;
    byte[] uData;
    byte[] vData;
    byte[] uvData;
    /**
     * Input buffer for encoded frames read from the stream. configureFrame gives it a fixed length
     * of 3110400 bytes whatever the video size.
     */
    byte[] encodedFrame;

    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;

    private int ySize;
    private int chromaSize;
    private int frameSize;

    /**
     * Out array filled by the SDK calls. Index 0 is read as the timestamp and index 2 as the
     * buffered frame count. Index 1 is the encoded length after getVideoFrame and is passed to
     * setVideoRate. readSpeedFrame treats index 3 as the frame type, with 1 handled as a key
     * frame.
     */
    int[] frameInfo;
    /**
     * Four vertices of a full-screen quad, five floats each: x, y, z, then texture s, t. The t
     * value is 0 where y is 1, so the first row of each uploaded plane lands at the top of the
     * quad.
     */
    private final float[] vertexData;
    /**
     * Two triangles, 0-1-2 and 0-2-3, cover the quad.
     */
    private short[] drawOrder;
    private int panLimitX;
    private int panLimitY;
    /**
     * User zoom factor, kept in [1.0, 3.0] by clampScale, and used to size the viewport. zoomScale
     * is separate: it goes into the shader's scale uniform, which multiplies the vertex positions.
     */
    private double viewScale;
    double zoomScale;
    /**
     * When this is 1, FIT_CENTER derives a 16:9 width from the surface height. Any other value
     * makes it use the surface width.
     */
    private int orientation;
    /**
     * Pending pan offset in pixels relative to viewportX/viewportY. A positive x moves the image
     * origin right, and a positive y moves it up in GL coordinates.
     */
    private int panDeltaX;
    private int panDeltaY;
    public int frameRate;
    /**
     * Set from other threads and consumed in onDrawFrame. Both are cleared only after a frame is
     * drawn, so a request made during a pass that draws nothing stays pending.
     */
    private boolean zoomChanged;
    private boolean panPending;
    String nv12FragmentShader;
    String yuvFragmentShader;
    String vertexShader;
    private HardwareDecoder hardDecoder;
    public boolean hardDecodeEnabled;
    int liveStreamId;
    Context context;
    int renderCount;
    boolean frameRateControlEnabled;
    boolean firstFrameShown;
    boolean hardDecoderSemiPlanar;
    boolean hardDecoderFlag;
    /**
     * When false the pacing interval is 0, so a drawn frame never causes a pacing sleep.
     */
    boolean paceByTimestamp;
    int bufferedFrameCount;
    long frameStartMillis;
    private boolean resetBuffersPending;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private int videoWidth;
    private int videoHeight;
    GLSurfaceView glSurfaceView;
    private Handler mainHandler;
    private String deviceId;
    private IZJViewerDevice device;
    private int wideLensId;
    private int teleLensId;
    private int currentLensId;
    /**
     * Ratio of the two fixed lens focal lengths, or of a zoom lens's max to its min, set by
     * checkCamLens and checkZoomLens. applyScale picks the lens by comparing the requested scale
     * with it. Example: focal lengths 4 and 12 give 3.0.
     */
    float lensQuotient;
    private boolean renderEnabled;
    /**
     * onDrawFrame tests for 1002 together with speed playback to fire the play-end callback. The
     * default is 1003.
     */
    private int playMode;
    private int viewMode;
    private final boolean humanRegionSupported;
    private boolean autoCruise;
    /**
     * Pan step in pixels for handleTap, about 1/250 of the width by which the display overflows
     * the surface.
     */
    private int cruiseStep;
    private int cameraId;
    private double focalLength1;
    private double focalLength2;
    private DriftTracker syncListener;
    private IResultCallback lensCallback;
    private SplitScreenRendererHelper splitHelper;
    private ScreenSplitBean splitConfig;
    public boolean splitScreenEnabled;
    private int splitViewportWidth;
    private int splitViewportHeight;
    private int splitViewportY;
    private boolean zoomLensSupported;
    /**
     * Frame size as [width, height], written by the decoder calls. Zeroes mean no new size is
     * known.
     */
    public int[] videoSize;
    boolean viewportInitialized;
    public boolean frameReady;
    private int lastTimestamp;
    private boolean syncSkipDone;
    private int syncSkipCount;
    private boolean stopped;
    private int hardDecodeErrorCount;
    boolean hardFrameDecoded;
    boolean zeroTimestampFrame;
    private boolean speedPlayback;
    private int playSpeed;
    private int gopLength;
    private int framesSinceKeyFrame;
    /**
     * True for 100 ms after a zoom change. addPanOffset drops moves while it is set.
     */
    private boolean panCooldown;
    private Disposable cooldownDisposable;
    private boolean resetViewRequested;
    private PTZCtrlTypeEnum cruiseDirection;
    /**
     * Bounds that match the literals 1.0 and 3.0 in clampScale.
     */
    public final float minZoom;
    public final float maxZoom;
    private boolean focalZoomingIn;
    private boolean focalZoomingOut;
    /**
     * Display size when the last focal command was sent. 0 means none has been sent yet.
     */
    private int lastZoomWidth;
    private int lastZoomHeight;
    private Callback playEndCallback;
    private VideoRenderType renderType;
    private VideoRenderType lastRenderType;

    /**
     * Sets defaults, builds the direct vertex and index buffers, reads camera capabilities from
     * the SDK and decides whether split screen applies. splitConfig must not be null, because
     * isOpen and getHalfPercent are read here. Lens data is read once, through checkCamLens, so
     * lens changes after construction are not picked up. Split screen is used only when it is open
     * and its split camera id equals this cameraId.
     */
    public GLRenderer(Context context, GLSurfaceView view, String deviceId, int cameraId,
            DriftTracker syncListener, ScreenSplitBean splitConfig) {
        tag = "GLRenderer";
        frameInfo = new int[4];
        vertexData = new float[]{-1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F,
                1.0F, 1.0F, 0.0F, 1.0F, 0.0F};
        drawOrder = new short[]{0, 1, 2, 0, 2, 3};
        panLimitX = -30;
        panLimitY = -30;
        viewScale = 1.0;
        zoomScale = 1.0;
        orientation = 1;
        nv12FragmentShader = "varying lowp vec2 tc;\nuniform sampler2D textureY;\nuniform sampler2D textureUV;\nvoid main(void)\n{\nmediump vec3 yuv; \nlowp vec3 rgb; \nyuv.x = texture2D(textureY, tc).r; \nyuv.y = texture2D(textureUV, tc).r - 0.5; \nyuv.z = texture2D(textureUV, tc).a - 0.5; \nrgb = mat3( 1,       1,         1, \n0,       -0.39465,  2.03211, \n1.13983, -0.58060,  0) * yuv; \ngl_FragColor = vec4(rgb, 1); \n}\n";
        yuvFragmentShader = "varying lowp vec2 tc;\nuniform sampler2D SamplerY;\nuniform sampler2D SamplerU;\nuniform sampler2D SamplerV;\nvoid main(void)\n{\nmediump vec3 yuv;\nlowp vec3 rgb;\nyuv.x = texture2D(SamplerY, tc).r;\nyuv.y = texture2D(SamplerU, tc).r - 0.5;\nyuv.z = texture2D(SamplerV, tc).r - 0.5;\nrgb = mat3( 1,   1,   1,\n0,       -0.39465,  2.03211,\n1.13983,   -0.58060,  0) * yuv;\ngl_FragColor = vec4(rgb, 1);\n}\n";
        vertexShader = "attribute vec4 vPosition;attribute vec2 a_texCoord;uniform float scale;varying vec2 tc;void main(){gl_Position = vPosition * vec4(scale, scale, scale, 1.0);tc = a_texCoord;}";
        renderCount = 0;
        frameRateControlEnabled = true;
        bufferedFrameCount = 0;
        // First-frame and timestamp callbacks are posted through this handler so that they run on
        // the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        renderEnabled = true;
        playMode = 1003;
        viewMode = 1;
        lensCallback = null;
        zoomLensSupported = false;
        videoSize = new int[2];
        viewportInitialized = false;
        lastTimestamp = 0;
        stopped = false;
        hardDecodeErrorCount = 0;
        hardFrameDecoded = false;
        zeroTimestampFrame = false;
        speedPlayback = false;
        playSpeed = 0;
        gopLength = 0;
        framesSinceKeyFrame = 0;
        panCooldown = false;
        resetViewRequested = false;
        cruiseDirection = PTZCtrlTypeEnum.RIGHT;
        minZoom = 1.0F;
        maxZoom = 3.0F;
        focalZoomingIn = false;
        focalZoomingOut = false;
        lastZoomWidth = 0;
        lastZoomHeight = 0;
        lastRenderType = renderType = VideoRenderType.FIT_CENTER;
        this.context = context;
        glSurfaceView = view;
        this.deviceId = deviceId;
        this.cameraId = cameraId;
        ((Buffer) (vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer()).put(vertexData))
                .position(0);
        ((Buffer) (indexBuffer = ByteBuffer.allocateDirect(drawOrder.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer()).put(drawOrder))
                .position(0);
        // device must be assigned before checkCamLens runs, since that method reads it.
        device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        humanRegionSupported = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getHumanRegionAbility() == 1;
        // With an asynchronous hardware decoder the pacing sleeps are turned off here, and
        // setFrameTiming cannot turn them back on.
        if (HardwareDecoder.asyncMode) {
            frameRateControlEnabled = false;
        }
        this.syncListener = syncListener;
        checkCamLens();
        this.splitConfig = splitConfig;
        splitScreenEnabled = splitConfig.isOpen() && cameraId == splitConfig.getSplitCamID();
        // The split helper gets the same vertex shader, so the scale uniform behaves the same in
        // both halves.
        splitHelper = new SplitScreenRendererHelper(vertexShader, splitConfig.getHalfPercent());
    }

    // Keeps a copy of the current frame to show while the camera switches lenses.
    private void backupFrameBuffers() {
        // Runs on the GL thread so the copies are not taken while onDrawFrame is writing the
        // planes. Copy lengths come from ySize and chromaSize, and each source array is copied
        // whole, so every source must be no longer than its target. A null plane leaves its copy
        // zero-filled.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                byte[] uvCopy = new byte[GLRenderer.this.chromaSize * 2];
                byte[] yCopy = new byte[GLRenderer.this.ySize];
                byte[] uCopy = new byte[GLRenderer.this.chromaSize];
                byte[] vCopy = new byte[GLRenderer.this.chromaSize];
                byte[] y = GLRenderer.this.yData;
                if (y != null) {
                    System.arraycopy(y, 0, yCopy, 0, y.length);
                }
                byte[] u = GLRenderer.this.uData;
                if (u != null) {
                    System.arraycopy(u, 0, uCopy, 0, u.length);
                }
                byte[] v = GLRenderer.this.vData;
                if (v != null) {
                    System.arraycopy(v, 0, vCopy, 0, v.length);
                }
                byte[] uv = GLRenderer.this.uvData;
                if (uv != null) {
                    System.arraycopy(uv, 0, uvCopy, 0, uv.length);
                }
                GLRenderer.this.yBackupBuffer = ByteBuffer.wrap(yCopy);
                GLRenderer.this.uBackupBuffer = ByteBuffer.wrap(uCopy);
                GLRenderer.this.vBackupBuffer = ByteBuffer.wrap(vCopy);
                GLRenderer.this.uvBackupBuffer = ByteBuffer.wrap(uvCopy);
                // Set only after all four backups are assigned. Both this event and onDrawFrame
                // run on the GL thread, so a draw sees either no switch or a complete set of
                // backups.
                GLRenderer.this.lensSwitching = true;
            }
        });
    }

    private void disposeCooldown() {
        Disposable disposable = cooldownDisposable;
        // Cancels any pending end-of-cooldown task, so a new zoom restarts the full 100 ms window.
        if (disposable != null && !disposable.isDisposed()) {
            cooldownDisposable.dispose();
        }
    }

    private void toggleCruiseDirection() {
        PTZCtrlTypeEnum current = cruiseDirection;
        PTZCtrlTypeEnum left = PTZCtrlTypeEnum.LEFT;
        // LEFT becomes RIGHT, and any other direction, UP and DOWN included, becomes LEFT.
        cruiseDirection = current == left ? PTZCtrlTypeEnum.RIGHT : left;
    }

    // Blocks panning for a short time after a zoom change.
    private void startPanCooldown() {
        disposeCooldown();
        panCooldown = true;
        // The timer runs on the main thread and clears the flag after 100 ms. onScroll does not
        // check the flag, so drag panning is not blocked by it.
        cooldownDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> panCooldown = false, 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the GL thread from onDrawFrame. On a zoom lens it compares the scaled size with the
     * size at the last focal command and sends a continuous zoom-in or zoom-out. The focalZooming
     * flags stop the same command repeating during one gesture, and resetPanAndLens sends the matching
     * call with 0 in place of 1. Without a zoom lens it resizes the viewport and keeps the same
     * relative pan position. lastZoomWidth 0 means no reference size yet, as after a reset.
     */
    private void applyZoom() {
        if (lastZoomWidth == 0) {
            lastZoomWidth = displayWidth;
            lastZoomHeight = displayHeight;
        }
        double scale = this.viewScale;
        if (scale >= 1.0 || scale <= 3.0) {
            int baseWidth = baseDisplayWidth;
            // Example: a base of 1920x1080 at scale 1.5 gives 2880x1620.
            int scaledWidth = (int) (baseWidth * scale);
            int scaledHeight = (int) (baseDisplayHeight * scale);
            if (zoomLensSupported) {
                // Equal or smaller in both dimensions counts as zooming out. Growth in either
                // dimension counts as zooming in.
                if (scaledWidth <= lastZoomWidth && scaledHeight <= lastZoomHeight) {
                    if (focalZoomingOut) {
                        return;
                    }
                    CameraBean cameraBean = device.getCameraBean(true);
                    focalZoomingOut = true;
                    focalZoomingIn = false;
                    if (cameraBean != null) {
                        cameraBean.getCamid();
                        cameraBean.getZoomLensId();
                        device.setLenFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 1, 2, 0.0, lensCallback);
                    }
                } else {
                    if (focalZoomingIn) {
                        return;
                    }
                    CameraBean cameraBean = device.getCameraBean(true);
                    focalZoomingIn = true;
                    focalZoomingOut = false;
                    if (cameraBean != null) {
                        cameraBean.getCamid();
                        cameraBean.getZoomLensId();
                        device.setLenFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 1, 1, 0.0, lensCallback);
                    }
                }
                lastZoomWidth = displayWidth;
                lastZoomHeight = displayHeight;
            } else {
                int posX = playPosX;
                float ratioX;
                // ratioX is how far across its pannable range the view was, from 0 at the left
                // edge to 1 at the right. A view that exactly fills the width has no range yet, so
                // the first zoom-in from it starts centred at 0.5. playPosX is set to -1 so the
                // negative branch below applies. Example: display 2000 on a 1000 surface at
                // playPosX -250 gives 0.25.
                if (posX == 0 && baseWidth == surfaceWidth && scale > 1.0) {
                    playPosX = -1;
                    ratioX = 0.5F;
                } else {
                    ratioX = (float) Math.abs(posX) / (displayWidth - surfaceWidth);
                }
                float absY = Math.abs(playPosY);
                int oldHeight = displayHeight;
                int surfHeight = surfaceHeight;
                // Same relative position for y, measured from the bottom of the pannable range.
                float ratioY = absY / (oldHeight - surfHeight);
                displayWidth = scaledWidth;
                displayHeight = scaledHeight;
                int surfWidth = surfaceWidth;
                // A display wider than the surface keeps its relative pan. Example: ratio 0.25 and
                // a new width of 3000 on a 1000 surface give playPosX -500. A narrower display is
                // centred: width 800 on a 1000 surface gives playPosX 100. A centred (positive)
                // offset snaps to 0 once the width grows past the surface.
                if (scaledWidth >= surfWidth) {
                    if (playPosX < 0) {
                        playPosX = (int) -((scaledWidth - surfWidth) * ratioX);
                    } else {
                        playPosX = 0;
                    }
                } else {
                    playPosX = (int) (0.0F - (scaledWidth - surfWidth) / 2.0F);
                }
                // A positive y offset from a centred view snaps to 0 once the height grows past
                // the surface.
                if (scaledHeight >= surfHeight) {
                    if (playPosY <= 0) {
                        playPosY = (int) -((scaledHeight - surfHeight) * ratioY);
                    } else {
                        playPosY = 0;
                    }
                } else {
                    playPosY = (lastSurfaceHeight - scaledHeight) / 2;
                }
                // viewportX and viewportY take the new origin too, so the next pan starts from it.
                GLES20.glViewport(viewportX = playPosX, viewportY = playPosY, scaledWidth, scaledHeight);
            }
        }
    }

    /**
     * Called on the GL thread for each frame. The order is: pick a frame source and read; report
     * the timestamp; handle a size change, which ends the pass; choose buffers; apply a pending
     * reset, zoom or pan; draw; then sleep for pacing and fire the first-frame callback. Any
     * Exception or OutOfMemoryError is logged and ends the pass.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // With no stream set there is nothing to read or draw.
        if (liveStreamId <= 0) {
            return;
        }
        if (!renderEnabled) {
            return;
        }
        try {
            if (frameRateControlEnabled) {
                frameStartMillis = System.currentTimeMillis();
            }
            DriftTracker listener;
            int timestamp;
            // While the sync listener reports slow video on a camera other than 0, reads are
            // skipped for three passes and done on the fourth. The third skip sets syncSkipDone,
            // the next pass takes the else branch and clears it, and the cycle repeats as long as
            // the state lasts. Skipped passes still redraw the last buffers.
            if (cameraId != 0 && (listener = this.syncListener) != null && listener.getSyncState() == DriftTracker.VIDEO_SLOW_DETECTED && !syncSkipDone) {
                if (++syncSkipCount == 3) {
                    syncSkipCount = 0;
                    syncSkipDone = true;
                }
                timestamp = -1;
            } else {
                syncSkipCount = 0;
                syncSkipDone = false;
                // Hardware path. A read happens only when the plane arrays exist, because the
                // decoder writes its output into them.
                if (hardDecodeEnabled) {
                    if (this.yData != null && uData != null && vData != null) {
                        if (speedPlayback) {
                            timestamp = readSpeedFrame(liveStreamId);
                        } else {
                            timestamp = readHardFrame(liveStreamId);
                        }
                    } else {
                        timestamp = -1;
                    }
                } else if (this.yData != null && uData != null && vData != null) {
                    int decodeResult;
                    if (speedPlayback) {
                        // Software path. The SDK decodes straight into the plane arrays, writes
                        // the size to videoSize and fills frameInfo.
                        decodeResult = ZJViewerSdk.getInstance().getStreamInstance()
                                .getVideoDecodedFrameEx(cameraId, liveStreamId, this.yData, uData, vData, this.videoSize, this.playSpeed, this.frameInfo);
                    } else {
                        decodeResult = ZJViewerSdk.getInstance().getStreamInstance()
                                .getVideoDecodedFrame(cameraId, liveStreamId, this.yData, uData, vData, this.videoSize, this.frameInfo);
                    }
                    // In speed playback, a try-again result ends the pass with no draw and no 10
                    // ms wait.
                    if (speedPlayback && decodeResult == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                        return;
                    }
                    if (decodeResult == ErrorEnum.SUCCESS.intValue()) {
                        if (!speedPlayback) {
                            ZJMediaRenderView.setVideoRate(this.frameInfo[1]);
                        }
                        this.frameReady = true;
                        int[] info = this.frameInfo;
                        timestamp = info[0];
                        bufferedFrameCount = info[2];
                    } else {
                        timestamp = -1;
                    }
                } else {
                    timestamp = -1;
                }
            }
            // Every frame actually read is reported to the sync listener with this camera id.
            if (timestamp != -1) {
                DriftTracker frameListener = this.syncListener;
                if (frameListener != null) {
                    frameListener.onFrameRendered(cameraId, timestamp);
                }
            }
            System.currentTimeMillis();
            // This callback runs directly on the GL thread, on each pass while the condition
            // holds.
            if (this.frameInfo[2] == 0 && renderEnabled && speedPlayback && playMode == 1002) {
                playEndCallback.onCall();
            }
            boolean ready = this.frameReady;
            if (ready) {
                int[] size = this.videoSize;
                // A size change means the decoder reported a width or height different from
                // frameWidth/frameHeight, or ySize no longer matches them. Example: a decoded
                // 1920x1080 frame gives ySize 2073600, chromaSize 518400 and frameSize 3110400.
                if (size[0] > 0 && size[0] != frameWidth || size[1] > 0 && size[1] != frameHeight || ySize != frameWidth * frameHeight) {
                    // A zero dimension leaves every size unchanged, but the pass still ends
                    // without drawing.
                    if (size[0] != 0 && size[1] != 0) {
                        int newYSize = (frameWidth = size[0]) * (frameHeight = size[1]);
                        ySize = newYSize;
                        int newChromaSize = newYSize / 4;
                        this.chromaSize = newChromaSize;
                        frameSize = newYSize * 3 / 2;
                        byte[] y = this.yData;
                        // When the old arrays hold at least the new sizes, the draw buffers are
                        // refilled with copies of their first bytes. These copies match the
                        // capacities the draw step checks.
                        if (y.length >= newYSize && uData.length >= newChromaSize) {
                            byte[] yCopy = new byte[newYSize];
                            byte[] uCopy = new byte[newChromaSize];
                            byte[] vCopy = new byte[newChromaSize];
                            byte[] uvCopy = new byte[newChromaSize * 2];
                            System.arraycopy(y, 0, yCopy, 0, newYSize);
                            System.arraycopy(uData, 0, uCopy, 0, this.chromaSize);
                            System.arraycopy(vData, 0, vCopy, 0, this.chromaSize);
                            System.arraycopy(uvData, 0, uvCopy, 0, this.chromaSize * 2);
                            yBuffer = ByteBuffer.wrap(yCopy);
                            uBuffer = ByteBuffer.wrap(uCopy);
                            vBuffer = ByteBuffer.wrap(vCopy);
                            uvBuffer = ByteBuffer.wrap(uvCopy);
                        }
                        // The new arrays start black. Y is 0, and chroma is -128, which the shader
                        // reads as about 0.5; subtracting 0.5 leaves near 0, so no colour is
                        // added.
                        byte[] newY = this.yData = new byte[ySize];
                        int chroma = this.chromaSize;
                        uData = new byte[chroma];
                        vData = new byte[chroma];
                        uvData = new byte[chroma * 2];
                        Arrays.fill(newY, (byte) 0);
                        Arrays.fill(uData, (byte) -128);
                        Arrays.fill(vData, (byte) -128);
                        Arrays.fill(uvData, (byte) -128);
                        // Recomputes the viewport for the new frame size. frameReady is cleared so
                        // the empty new arrays are not wrapped for drawing until a decode fills
                        // them.
                        onSurfaceChanged(gl, lastSurfaceWidth, lastSurfaceHeight);
                        viewportInitialized = true;
                        this.frameReady = false;
                    }
                    // Returns even when the arrays were not resized, so nothing is drawn in this
                    // pass.
                    return;
                }
            }
            // The first time a size is known, the viewport is set up and the pass ends without
            // drawing.
            if (!viewportInitialized && this.videoSize[0] > 0) {
                onSurfaceChanged(gl, lastSurfaceWidth, lastSurfaceHeight);
                viewportInitialized = true;
                return;
            }
            // Fresh frame: the draw buffers are rewrapped around the plane arrays so they see the
            // decoder's latest writes, and the timestamp is posted to the main thread.
            if (ready) {
                yBuffer = ByteBuffer.wrap(this.yData);
                uBuffer = ByteBuffer.wrap(uData);
                vBuffer = ByteBuffer.wrap(vData);
                uvBuffer = ByteBuffer.wrap(uvData);
                if (timestamp != -1 && timeStampCallback != null) {
                    final int changedTimestamp = timestamp;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            GLRenderer.this.timeStampCallback.onTimeStampChanged(changedTimestamp);
                        }
                    });
                }
            } else if (hardDecodeEnabled && hardDecoderSemiPlanar) {
                if (yBuffer == null || uvBuffer == null) {
                    return;
                }
            } else if (yBuffer == null || uBuffer == null || vBuffer == null) {
                return;
            }
            // A draw happens only when the buffer capacities match the sizes computed for the
            // current frame. Otherwise the pass ends with no draw, no pacing and no first-frame
            // callback.
            if (yBuffer.capacity() == ySize && uBuffer.capacity() == this.chromaSize && vBuffer.capacity() == this.chromaSize) {
                if (renderCount % 200 == 0) {
                    ZJLog.i("GLRenderer", "rendering liveStreamId:" + liveStreamId + "," + this.videoSize[0] + "," + this.videoSize[1]);
                }
                renderCount++;
                // Zoom runs only when no pan or reset is pending, and pan only when no zoom is. If
                // zoom and pan are both pending, neither runs and both flags are cleared below,
                // which drops them.
                if (zoomChanged && !panPending && !resetViewRequested) {
                    applyZoom();
                }
                if (panPending && !zoomChanged) {
                    applyPan(autoCruise);
                }
                // A reset returns to scale 1 with no pan, recomputes the display rectangle from
                // the render type and applies it. With lastZoomWidth at 0, the next applyZoom
                // takes a new reference size.
                if (resetViewRequested) {
                    resetViewRequested = false;
                    lastZoomWidth = 0;
                    lastZoomHeight = 0;
                    viewportX = 0;
                    viewportY = 0;
                    panDeltaX = 0;
                    panDeltaY = 0;
                    panPending = false;
                    viewScale = 1.0;
                    computeDisplayRect(surfaceWidth, surfaceHeight);
                    ZJLog.d("GLRenderer66",
                            "play_pos_x = " + playPosX + " play_pos_y = " + playPosY + " display_w = " + displayWidth + "  display_h = " + displayHeight);
                    GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
                }
                panPending = false;
                zoomChanged = false;
                // While a lens switch is in progress the frozen backup copies are drawn instead of
                // the live frame.
                boolean useBackup = lensSwitching;
                YUVRenderData data = new YUVRenderData(frameWidth, frameHeight, useBackup ? yBackupBuffer : yBuffer,
                        useBackup ? uBackupBuffer : uBuffer, useBackup ? vBackupBuffer : vBuffer,
                        useBackup ? uvBackupBuffer : uvBuffer);
                boolean semiPlanar;
                if (hardDecodeEnabled && hardDecoderSemiPlanar) {
                    semiPlanar = true;
                } else {
                    semiPlanar = false;
                }
                if (semiPlanar) {
                    GLES20.glClear(16640);
                } else {
                    GLES20.glClear(16640);
                }
                // Split screen draws the same frame twice, side by side, each half as wide as the
                // display and vertically placed by splitViewportY. The helper is given a left and
                // a right direction.
                if (splitScreenEnabled) {
                    GLES20.glViewport(playPosX, splitViewportY, this.splitViewportWidth, this.splitViewportHeight);
                    SplitScreenRendererHelper helper = this.splitHelper;
                    SplitScreenRendererHelper.Companion companion = SplitScreenRendererHelper.Companion;
                    helper.drawYUV(semiPlanar, companion.getLEFT_HALF_SCREEN_DIRECTION(), (float) zoomScale, data);
                    int posX = playPosX;
                    int halfWidth = this.splitViewportWidth;
                    GLES20.glViewport(posX + halfWidth, splitViewportY, halfWidth, this.splitViewportHeight);
                    this.splitHelper.drawYUV(semiPlanar, companion.getRIGHT_HALF_SCREEN_DIRECTION(), (float) zoomScale, data);
                } else {
                    drawYUV(semiPlanar, data);
                }
                GLES20.glUseProgram(0);
                // No new frame in this pass: after the redraw, wait 10 ms and skip both pacing and
                // the first-frame callback.
                if (timestamp == -1) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Target interval is 1000 / frameRate ms, less the time this pass has already
                // taken. configureFrame stores 16 when fps is 0 or above 50. Example: 25 fps gives
                // 40 ms; if the pass took 15 ms, it sleeps 25 ms.
                if (frameRateControlEnabled && !speedPlayback) {
                    long now = System.currentTimeMillis();
                    int fps = this.frameRate;
                    long frameInterval = 1000 / fps;
                    long elapsed = now - frameStartMillis;
                    // Timestamp pacing stretches the interval to the gap between frame timestamps
                    // when that gap is larger. Gaps over 200 count as 200, and the first frame
                    // counts as 0. Example: at 25 fps the interval is 40; timestamps 1000 then
                    // 1080 give 80, so the interval becomes 80.
                    if (paceByTimestamp) {
                        int previousTimestamp = this.lastTimestamp;
                        long timestampDelta = 200L;
                        if (previousTimestamp != 0) {
                            long diff = timestamp - previousTimestamp;
                            if (diff <= 200L) {
                                timestampDelta = diff;
                            }
                        } else {
                            timestampDelta = 0L;
                        }
                        this.lastTimestamp = timestamp;
                        if (frameInterval < timestampDelta) {
                            frameInterval = timestampDelta;
                        }
                        // frameSkipMode is static and shared by all renderers. While it is nonzero
                        // and more than 2 frames are buffered, frames are drawn every 10 ms to
                        // drain the buffer. Once the buffer is down to 2, mode 2 switches to 0 for
                        // every instance.
                        int mode = frameSkipMode;
                        if (mode != 0) {
                            if (bufferedFrameCount <= 2) {
                                if (mode == 2) {
                                    frameSkipMode = 0;
                                }
                            } else {
                                frameInterval = 10L;
                            }
                        } else {
                            // Speed up when frames pile up in the buffer.
                            int buffered = bufferedFrameCount;
                            // Example at 25 fps with an interval of 40: 25 or more buffered frames
                            // halve it to 20, 12 or more give 26, and 8 or more give 30.
                            if (buffered >= fps) {
                                frameInterval /= 2L;
                            } else if (buffered >= fps / 2) {
                                frameInterval = frameInterval * 2L / 3L;
                            } else if (buffered >= fps / 3) {
                                frameInterval = frameInterval * 3L / 4L;
                            }
                        }
                    } else {
                        // Without timestamp pacing the interval is 0, so no sleep follows.
                        frameInterval = 0L;
                    }
                    long sleepMillis;
                    if (frameInterval > elapsed) {
                        sleepMillis = frameInterval - elapsed;
                    } else {
                        sleepMillis = 0L;
                    }
                    if (sleepMillis > 0L) {
                        try {
                            lastSleepMillis = sleepMillis;
                            Thread.sleep(sleepMillis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Fires once per start, and only after a decoded frame. stop, resetDecoder and
                // requestBufferReset re-arm it.
                if (this.frameReady && firstFrameCallback != null && !firstFrameShown) {
                    firstFrameShown = true;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            GLRenderer.this.firstFrameCallback.onFirstVideoFrameShow();
                        }
                    });
                    ZJLog.d("GlRenderer1", "first video frame handler:" + (mainHandler != null));
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            ZJLog.d("GlRenderer1", "read frame exception e:" + e.getMessage() + "e:" + e.toString());
        }
    }

    /**
     * Called on the GL thread when the surface size changes, and by onDrawFrame when the frame
     * size changes. Before any frame width is known the whole surface is the viewport. After that,
     * the render type's rectangle becomes the base for zoom and the start point for pan. The
     * split-screen viewport is recomputed from the display size in both cases.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        ZJLog.d("onSurfaceChanged",
                "SurfaceWidth = " + width + " SurfaceHeight = " + height + " videoWidth = " + videoWidth + " videoHeight = " + videoHeight);
        GLES20.glActiveTexture(34016);
        try {
            lastSurfaceWidth = width;
            lastSurfaceHeight = height;
            if (frameWidth == 0) {
                GLES20.glViewport(0, 0, width, height);
            } else {
                computeDisplayRect(width, height);
                int posX = playPosX;
                viewportX = posX;
                int posY = playPosY;
                viewportY = posY;
                // The initial, base and last values all start from the same rectangle, and
                // applyZoom later scales from the base.
                initialViewportX = posX;
                initialViewportY = posY;
                int dispWidth = displayWidth;
                baseDisplayWidth = dispWidth;
                int dispHeight = displayHeight;
                baseDisplayHeight = dispHeight;
                lastDisplayWidth = dispWidth;
                lastDisplayHeight = dispHeight;
                GLES20.glViewport(posX, posY, dispWidth, dispHeight);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            }
            // Example: a 2000x1000 display with a half percent of 0.5 gives halves 1000 wide and
            // 1000 high at y 0. With 1.0 the halves are 500 high at y 250.
            splitViewportWidth = displayWidth / 2;
            int halfHeight = splitViewportHeight = (int) (displayHeight / (this.splitConfig.getHalfPercent() * 2.0F));
            splitViewportY = (displayHeight - halfHeight) / 2;
        } catch (Exception e) {
            ZJLog.d("onSurfaceChanged",
                    "Exception SurfaceWidth = " + width + " SurfaceHeight = " + height + " videoWidth = " + videoWidth
                    + " videoHeight = " + videoHeight);
        }
    }

    /**
     * Creates a framebuffer with a 1280x720 renderbuffer attached, reads the renderbuffer's size
     * back into renderWidthBuffer and renderHeightBuffer, rebinds the default framebuffer and then
     * builds both shader programs and their textures. GL objects belong to the context, so this
     * must run again whenever GLSurfaceView creates a new context.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        frameBufferIds = IntBuffer.allocate(1);
        renderBufferIds = IntBuffer.allocate(1);
        GLES20.glEnable(3553);
        GLES20.glGenFramebuffers(1, frameBufferIds);
        GLES20.glGenRenderbuffers(1, renderBufferIds);
        GLES20.glActiveTexture(34016);
        GLES20.glBindFramebuffer(36160, frameBufferIds.get(0));
        GLES20.glClear(0);
        GLES20.glBindRenderbuffer(36161, renderBufferIds.get(0));
        GLES20.glRenderbufferStorage(36161, 33189, 1280, 720);
        renderHeightBuffer = IntBuffer.allocate(1);
        GLES20.glGetRenderbufferParameteriv(36161, 36162, renderWidthBuffer = IntBuffer.allocate(1));
        GLES20.glGetRenderbufferParameteriv(36161, 36163, renderHeightBuffer);
        GLES20.glFramebufferRenderbuffer(36160, 36064, 36161, renderBufferIds.get(0));
        GLES20.glCheckFramebufferStatus(36160);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glClear(0);
        initPrograms();
    }

    /**
     * Only sets a flag. The reset itself happens on the GL thread in the next pass that draws.
     */
    public void resetViewState() {
        resetViewRequested = true;
    }

    /**
     * Queued on the GL thread so it cannot overlap a decode in onDrawFrame. The decoder is stopped
     * and flushed but kept, whereas stop also releases it. The first-frame callback is re-armed.
     */
    public void resetDecoder() {
        glSurfaceView.queueEvent(() -> {
            firstFrameShown = false;
            frameReady = false;
            HardwareDecoder decoder = this.hardDecoder;
            if (decoder != null) {
                decoder.stop();
                this.hardDecoder.flush();
            }
        });
    }

    /**
     * Stops the hardware decoder on the calling thread, without queueing. It neither releases the
     * decoder nor clears the frame flags.
     */
    public void stopDecode() {
        HardwareDecoder decoder = this.hardDecoder;
        if (decoder != null) {
            decoder.stop();
        }
    }

    /**
     * Used only for cameras without a zoom lens. With two or more fixed lenses, they are sorted by
     * focal length: index 0, the shortest, becomes wideLensId and index 1 becomes teleLensId. A
     * list of fewer than two leaves the lens ids and lensQuotient unchanged.
     */
    private void checkCamLens() {
        if (!checkZoomLens()) {
            List<LensBean> lensList = device.getCamInfo().getLensList();
            if (lensList != null && lensList.size() >= 2) {
                Collections.sort(lensList, new Comparator<LensBean>() {
                    @Override
                    public int compare(LensBean bean, LensBean bean1) {
                        return Double.compare(bean.getFocalLength(), bean1.getFocalLength());
                    }
                });
                focalLength1 = lensList.get(0).getFocalLength();
                this.focalLength2 = lensList.get(1).getFocalLength();
                currentLensId = device.getCamInfo().getCurLensId();
                wideLensId = lensList.get(0).getLensId();
                teleLensId = lensList.get(1).getLensId();
                double length2 = this.focalLength2;
                // Both lengths 0 gives a quotient of 1.0. Otherwise the quotient is tele over
                // wide, for example 4.0 and 12.0 give 3.0.
                if (length2 == 0.0 && focalLength1 == 0.0) {
                    lensQuotient = 1.0F;
                } else {
                    lensQuotient = (float) (length2 / focalLength1);
                }
                Log.e("GLRenderer", "checkCamLens: length1:" + focalLength1 + ",length2:" + this.focalLength2 + ",quotient:" + lensQuotient);
            }
        }
    }

    /**
     * Returns true once any lens has a focal range, that is, a min below its max. lensQuotient
     * ends up as max/min of the last lens in the list, whichever lens set the flag. An empty
     * deviceId returns false before the device is read.
     */
    private boolean checkZoomLens() {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        if (device != null) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        }
        // getCameraBean(true) must not return null here, since its lens list is read without a
        // check.
        List<LensBean> lensList = device.getCameraBean(true).getLensList();
        if (lensList != null && lensList.size() > 0) {
            for (LensBean bean : lensList) {
                double minfocalLength = bean.getMinfocalLength();
                double maxfocalLength = bean.getMaxfocalLength();
                if (maxfocalLength == 0.0 && minfocalLength == 0.0) {
                    lensQuotient = 1.0F;
                } else {
                    lensQuotient = (float) (maxfocalLength / minfocalLength);
                }
                if (minfocalLength < maxfocalLength) {
                    zoomLensSupported = true;
                }
            }
        }
        return zoomLensSupported;
    }

    /**
     * Loads two programs, looks up their attributes and uniforms, and creates one texture per
     * plane. The semi-planar program reads Y from one texture, and U and V from the red and alpha
     * channels of a second. The planar program uses three textures. Existing id arrays are reused,
     * but new texture names are generated into them on every call. The split helper gets its own
     * GL setup only when split screen is enabled.
     */
    private void initPrograms() {
        GLUtil util = GLUtil.INSTANCE;
        nv12Program = util.loadProgram(vertexShader, nv12FragmentShader);
        GLES20.glEnable(3553);
        textureYLoc = GLES20.glGetUniformLocation(nv12Program, "textureY");
        if (yTexIds == null) {
            yTexIds = new int[1];
        }
        GLES20.glGenTextures(1, yTexIds, 0);
        GLES20.glEnable(3553);
        textureUVLoc = GLES20.glGetUniformLocation(nv12Program, "textureUV");
        if (uvTexIds == null) {
            uvTexIds = new int[1];
        }
        GLES20.glGenTextures(1, uvTexIds, 0);
        positionLoc = GLES20.glGetAttribLocation(nv12Program, "vPosition");
        texCoordLoc = GLES20.glGetAttribLocation(nv12Program, "a_texCoord");
        scaleLoc = GLES20.glGetUniformLocation(nv12Program, "scale");
        planarProgram = util.loadProgram(vertexShader, yuvFragmentShader);
        GLES20.glEnable(3553);
        samplerYLoc = GLES20.glGetUniformLocation(planarProgram, "SamplerY");
        if (planarYTexIds == null) {
            planarYTexIds = new int[1];
        }
        GLES20.glGenTextures(1, planarYTexIds, 0);
        GLES20.glEnable(3553);
        samplerULoc = GLES20.glGetUniformLocation(planarProgram, "SamplerU");
        if (planarUTexIds == null) {
            planarUTexIds = new int[1];
        }
        GLES20.glGenTextures(1, planarUTexIds, 0);
        GLES20.glEnable(3553);
        samplerVLoc = GLES20.glGetUniformLocation(planarProgram, "SamplerV");
        if (planarVTexIds == null) {
            planarVTexIds = new int[1];
        }
        GLES20.glGenTextures(1, planarVTexIds, 0);
        planarPositionLoc = GLES20.glGetAttribLocation(planarProgram, "vPosition");
        planarTexCoordLoc = GLES20.glGetAttribLocation(planarProgram, "a_texCoord");
        planarScaleLoc = GLES20.glGetUniformLocation(planarProgram, "scale");
        if (splitScreenEnabled) {
            splitHelper.initGLSplitParam();
        }
    }

    /**
     * Calls stop, which queues the decoder release on the GL thread, then drops the context,
     * pending main-thread callbacks and the plane arrays. With yData null, onDrawFrame reads
     * nothing. configureFrame allocates new arrays the next time it sees a changed configuration,
     * because uvData is null.
     */
    public void release() {
        try {
            stop();
            if (context != null) {
                context = null;
            }
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            encodedFrame = null;
            yData = null;
            uData = null;
            uvData = null;
            vData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRenderMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Always between 1.0 and 3.0, since every setter clamps it or sets 1.0.
     */
    public double getZoomLevel() {
        return viewScale;
    }

    /**
     * Frame flags are reset and the decoder is released on the GL thread, so a decode in progress
     * finishes first. A later configureFrame with hardware decoding creates a new decoder.
     */
    public void stop() {
        glSurfaceView.queueEvent(() -> {
            firstFrameShown = false;
            frameReady = false;
            HardwareDecoder decoder = this.hardDecoder;
            if (decoder != null) {
                decoder.stop();
                this.hardDecoder.flush();
                this.hardDecoder.release();
                this.hardDecoder = null;
            }
        });
    }

    /**
     * Makes the current position the start point for the next pan and drops pending zoom and pan.
     * On a zoom lens, it ends whichever focal command applyZoom started; if both flags are set,
     * the zoom-in one is handled and the other flag stays set.
     */
    public void resetPanAndLens() {
        panDeltaX = 0;
        lastDisplayWidth = displayWidth;
        lastDisplayHeight = displayHeight;
        viewportX = playPosX;
        viewportY = playPosY;
        zoomChanged = false;
        panPending = false;
        boolean zoomLens = this.zoomLensSupported;
        boolean zoomingIn = focalZoomingIn;
        boolean zoomingOut = focalZoomingOut;
        if (zoomLens) {
            if (zoomingIn) {
                focalZoomingIn = false;
                CameraBean cameraBean = device.getCameraBean(true);
                if (cameraBean != null) {
                    cameraBean.getCamid();
                    cameraBean.getZoomLensId();
                    device.setLenFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 0, 1, 0.0, lensCallback);
                }
            } else if (zoomingOut) {
                focalZoomingOut = false;
                CameraBean cameraBean = device.getCameraBean(true);
                if (cameraBean != null) {
                    cameraBean.getCamid();
                    cameraBean.getZoomLensId();
                    device.setLenFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 0, 2, 0.0, lensCallback);
                }
            }
        }
    }

    /**
     * Returns null unless all four plane arrays exist and the frame size is known. toYuvImage adds
     * the frameReady check. Exceptions are logged and turned into null.
     */
    private YuvImage createYuvImage() {
        YuvImage image = null;
        try {
            byte[] y = this.yData;
            if (y != null) {
                byte[] u = this.uData;
                if (u != null) {
                    byte[] v = this.vData;
                    if (v != null) {
                        byte[] uv = this.uvData;
                        if (uv != null) {
                            int width = this.frameWidth;
                            if (width != 0) {
                                int height = this.frameHeight;
                                if (height != 0) {
                                    image = toYuvImage(y, u, v, uv, width, height);
                                }
                            }
                        }
                    }
                }
            }
            return image;
        } catch (Exception e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
            return null;
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * onDrawFrame checks for 1002 before firing the play-end callback.
     */
    public void setDisplayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Ignored while a switch is in progress. On success the lens id is recorded and
     * postLensSwitched is scheduled; on error a log is written and the frozen frame is dropped.
     */
    private void switchLens(int lensId, boolean click) {
        if (lensSwitching) {
            return;
        }
        // switchLens is called from applyScale on the GL thread, so the queued backup runs after
        // the current event ends. lensSwitching becomes true only then.
        backupFrameBuffers();
        device.switchCamLens(lensId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                // The flag is cleared on the GL thread, where onDrawFrame reads it, so the two
                // stay in step.
                GLRenderer.this.glSurfaceView.queueEvent(() -> GLRenderer.this.lensSwitching = false);
            }

            @Override
            public void onSuccess() {
                // currentLensId changes here, but the frozen frame stays on screen until
                // postLensSwitched clears lensSwitching.
                GLRenderer.this.currentLensId = lensId;
                GLRenderer.this.postLensSwitched(lensId, click);
            }
        });
    }

    /**
     * A positive id lets onDrawFrame start reading. paceByTimestamp chooses timestamp pacing.
     */
    public void setLiveStreamId(int liveStreamId, boolean paceByTimestamp) {
        this.liveStreamId = liveStreamId;
        this.paceByTimestamp = paceByTimestamp;
    }

    /**
     * Records the stream format and, when anything has changed, resets state and allocates
     * buffers. fps of 0 or above 50 is stored as 16, and gop 0 as 100. The change check normalises
     * the new values the same way, so repeating a call with fps 0 and gop 0 counts as no change.
     */
    public void configureFrame(int width, int height, boolean decoderFlag, int fps, int gop, boolean hardDecode) {
        Objects.toString(glSurfaceView);
        if (hardDecode) {
            GLSurfaceView view = glSurfaceView;
            if (view != null) {
                // The queued event reads hardDecoderFlag, videoWidth and videoHeight when it runs
                // on the GL thread, not the arguments of this call.
                view.queueEvent(() -> createHardDecoder(hardDecoderFlag, videoWidth, videoHeight));
            }
        }
        if (videoWidth != width || videoHeight != height || hardDecoderFlag != decoderFlag
                || frameRate != (fps != 0 && fps <= 50 ? fps : 16) || gopLength != (gop == 0 ? 100 : gop)) {
            hardFrameDecoded = false;
            videoWidth = width;
            videoHeight = height;
            hardDecoderFlag = decoderFlag;
            // The planes take the configured size. onDrawFrame reallocates them when the decoded
            // size differs from frameWidth/frameHeight.
            if (uvData == null || resetBuffersPending) {
                // Example: 1280x720 gives 921600 Y bytes, 230400 bytes each for U and V, and
                // 460800 for UV.
                int pixels = width * height;
                ySize = pixels;
                chromaSize = pixels / 4;
                frameSize = pixels * 3 / 2;
                uvData = new byte[chromaSize * 2];
                byte[] y = yData = new byte[ySize];
                uData = new byte[chromaSize];
                vData = new byte[chromaSize];
                Arrays.fill(y, (byte) 0);
                Arrays.fill(uData, (byte) -128);
                Arrays.fill(vData, (byte) -128);
                Arrays.fill(uvData, (byte) -128);
            }
            // encodedFrame is reallocated on every change, even when the plane arrays are kept.
            encodedFrame = new byte[3110400];
            // A pending reset also writes the configured size into videoSize, where it stays until
            // a decoder writes a new size, and the flag is cleared.
            if (resetBuffersPending) {
                int[] size = this.videoSize;
                if (size != null) {
                    resetBuffersPending = false;
                    size[0] = width;
                    size[1] = height;
                }
            }
            frameRate = fps == 0 || fps > 50 ? 16 : fps;
            gopLength = gop == 0 ? 100 : gop;
        }
    }

    /**
     * Takes effect only at the next configureFrame call that sees a change, and re-arms the
     * first-frame callback.
     */
    public void requestBufferReset() {
        resetBuffersPending = true;
        firstFrameShown = false;
    }

    // Reads frames for fast playback, dropping non-key frames depending on the speed.
    private int readSpeedFrame(int streamId) {
        // Reads encoded frames in a loop and decodes the kept ones into the plane arrays. It
        // returns the timestamp of the frame it reports, or -1 when there is no frame or the
        // decode fails. videoSize is zeroed first, so a call with no decode reports no size.
        int[] size = this.videoSize;
        size[0] = 0;
        size[1] = 0;
        int speed = this.playSpeed;
        int skipFrames;
        int dropCount;
        // At speed 4 the last frameRate/2 non-key frames of each GOP are skipped without decoding,
        // and at speed 8 the last frameRate-4. Example: GOP 100 at 25 fps and speed 4 gives a
        // limit of 88, so non-key frames 89 onward are read and discarded.
        if (speed == 4) {
            skipFrames = frameRate / 2;
            dropCount = 1;
        } else if (speed == 8) {
            skipFrames = frameRate - 4;
            dropCount = 2;
        } else {
            skipFrames = 0;
            dropCount = 0;
        }
        while (true) {
            int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(cameraId, streamId, encodedFrame, this.frameInfo);
            int[] info = this.frameInfo;
            int frameTimestamp = info[0];
            int frameLength = info[1];
            int frameType = info[3];
            // No data, or an SDK error, ends the call with -1 before anything is decoded.
            if (frameLength <= 0 || result != 0) {
                return -1;
            }
            int count = framesSinceKeyFrame + 1;
            framesSinceKeyFrame = count;
            if (frameType != 1 && this.playSpeed >= 4) {
                int limit = gopLength - skipFrames;
                if (limit < count) {
                    continue;
                }
                if (limit == count) {
                    dropCount = 0;
                }
            } else {
                framesSinceKeyFrame = 0;
                dropCount = 0;
            }
            int decoded = hardDecoder.decode(encodedFrame, frameLength, frameTimestamp, yData, uData, vData, uvData, this.videoSize);
            // dropCount frames are decoded but not reported before the next one is. At speed 4 a
            // call decodes two frames and returns the second; at speed 8 it decodes three. Errors
            // on dropped frames are not counted.
            if (--dropCount < 0) {
                mainHandler.post(() -> {
                    if (timeStampCallback != null) {
                        timeStampCallback.onTimeStampChanged(frameTimestamp);
                    }
                });
                if (decoded < 0) {
                    // After 20 reported failures in a row, or one -2 result, hardware decoding is
                    // turned off and onDrawFrame uses the SDK's software decode from then on.
                    if (++hardDecodeErrorCount == 20 || decoded == -2) {
                        ZJLog.e("GLRenderer", "hardDecoder error, switch softDecoder!");
                        hardDecodeEnabled = false;
                        hardDecoder.release();
                        hardDecoder = null;
                    }
                    return -1;
                }
                hardDecodeErrorCount = 0;
                if (decoded == 0) {
                    ZJLog.e("GLRenderer", "--------------------size=0 ---------------------");
                } else {
                    frameReady = true;
                }
                int[] decodedInfo = this.frameInfo;
                bufferedFrameCount = decodedInfo[2];
                return decodedInfo[0];
            }
        }
    }

    private void clampScale() {
        // Example: 0.8 becomes 1.0 and 3.4 becomes 3.0.
        if (viewScale < 1.0) {
            viewScale = 1.0;
        }
        if (viewScale > 3.0) {
            viewScale = 3.0;
        }
    }

    public void setRenderEnabled(boolean renderEnabled) {
        // When false, onDrawFrame returns at once, so frames are neither read nor drawn.
        this.renderEnabled = renderEnabled;
    }

    /**
     * Posts a one-second animation to the main thread that moves zoomScale between 1.0 and 1.5. It
     * goes down from 1.5 for the wide lens and up to 1.5 for any other lens. Each step queues a
     * uniform update on the GL thread, and drawYUV also sets the uniform from zoomScale on every
     * draw. When the animation ends, zoomScale returns to 1.0.
     */
    public void animateLensSwitch(int lensId) {
        mainHandler.post(() -> {
            Animator.AnimatorListener endListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    GLRenderer.this.glSurfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            GLRenderer.this.zoomScale = 1.0;
                            GLES20.glUniform1f(GLRenderer.this.planarScaleLoc, (float) GLRenderer.this.zoomScale);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}

                @Override
                public void onAnimationStart(Animator animation) {}
            };
            if (lensId == wideLensId) {
                ValueAnimator animator = ValueAnimator.ofFloat(1.5F, 1.0F);
                animator.setDuration(1000L);
                animator.addUpdateListener(animation -> {
                    zoomScale = ((Float) animation.getAnimatedValue()).floatValue();
                    glSurfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            GLES20.glUniform1f(GLRenderer.this.planarScaleLoc, (float) GLRenderer.this.zoomScale);
                        }
                    });
                });
                animator.addListener(endListener);
                animator.start();
                // currentLensId changes when the animation starts, not when it ends.
                currentLensId = lensId;
            } else {
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.5F);
                animator.setDuration(1000L);
                animator.addUpdateListener(animation -> {
                    zoomScale = ((Float) animation.getAnimatedValue()).floatValue();
                    glSurfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            GLES20.glUniform1f(GLRenderer.this.planarScaleLoc, (float) GLRenderer.this.zoomScale);
                        }
                    });
                });
                animator.addListener(endListener);
                animator.start();
                currentLensId = lensId;
            }
        });
    }

    public void setOrientation(int orientation) {
        // Read by computeDisplayRect at the next surface or frame size change.
        this.orientation = orientation;
    }

    public void setFirstFrameCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstFrameCallback = callback;
    }

    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        timeStampCallback = callback;
    }

    /**
     * Runs on the GL thread. On API 21 and above, any existing decoder is stopped, flushed and
     * released, and a new one is created with this renderer as its output listener. Below 21,
     * hardDecodeEnabled becomes false and the software path is used. The error count restarts at 0
     * for the new decoder.
     */
    private void createHardDecoder(boolean decoderFlag, int width, int height) {
        try {
            boolean supported;
            if (Build.VERSION.SDK_INT >= 21) {
                supported = true;
            } else {
                supported = false;
            }
            hardDecodeEnabled = supported;
            if (supported) {
                HardwareDecoder decoder = this.hardDecoder;
                if (decoder != null) {
                    decoder.stop();
                    this.hardDecoder.flush();
                    this.hardDecoder.release();
                    this.hardDecoder = null;
                }
                (this.hardDecoder = new HardwareDecoder(decoderFlag)).setListener(this);
                this.hardDecoder.init(width, height);
                hardDecodeErrorCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("GLRenderer", "create hard_decoder fail: " + e.getMessage());
        }
    }

    /**
     * Sets displayWidth/displayHeight and playPosX/playPosY for the given surface size according
     * to renderType. NATIVE_CENTER matches no case and leaves them as they were.
     */
    private void computeDisplayRect(int width, int height) {
        switch (renderType) {
            case CENTER_CROP:
                {
                    // Fills the height and centres horizontally, cropping the sides when the
                    // result is wider. Example: 1920x1080 video on an 800x540 surface gives a
                    // ratio of 0.5, a width of 960 and playPosX -80.
                    float ratio = (float) height / videoHeight;
                    int scaledWidth = displayWidth = (int) (videoWidth * ratio);
                    displayHeight = height;
                    playPosX = (int) (0.0F - (scaledWidth - width) / 2.0F);
                    playPosY = 0;
                    ZJLog.d("onSurfaceChanged",
                            "CENTER_CROP orientation = " + orientation + " display_w = " + displayWidth + "   display_h = " + displayHeight
                            + " play_pos_x = " + playPosX + " play_pos_y = " + playPosY);
                    break;
                }
            case FIT_CENTER:
                // Example for orientation 1: a 2000x900 surface gives a width of 1600 and playPosX
                // 200.
                if (orientation == 1) {
                    displayWidth = height * 16 / 9;
                } else {
                    displayWidth = width;
                }
                displayHeight = height;
                playPosX = (int) (0.0F - (displayWidth - width) / 2.0F);
                playPosY = 0;
                ZJLog.d("onSurfaceChanged",
                        "FIT_CENTER orientation = " + orientation + " display_w = " + displayWidth + "   display_h = " + displayHeight
                        + " play_pos_x = " + playPosX + " play_pos_y = " + playPosY);
                break;
            case FIT_XY_WITH_RATIO:
                {
                    int imageHeight = this.frameHeight;
                    int imageWidth = this.frameWidth;
                    // When the surface's aspect is wider than the frame's, the width is filled and
                    // the height follows the frame's aspect, centred vertically. Otherwise the
                    // height is filled and the width is centred. Example: a 1920x1080 frame on a
                    // 2000x900 surface gives 2000x1125 at y -112.
                    if (imageHeight * ((float) width / height) > imageWidth) {
                        displayWidth = width;
                        int fittedHeight = displayHeight = width * imageHeight / imageWidth;
                        playPosX = 0;
                        playPosY = (lastSurfaceHeight - fittedHeight) / 2;
                        break;
                    }
                    int fittedWidth = displayWidth = imageWidth * height / imageHeight;
                    displayHeight = height;
                    playPosX = (width - fittedWidth) / 2;
                    playPosY = 0;
                    break;
                }
            case FIT_XY:
                // Stretches to the whole surface, ignoring the frame's aspect.
                displayWidth = width;
                displayHeight = height;
                playPosX = 0;
                playPosY = 0;
                break;
            default:
                break;
        }
    }

    public void setFrameTiming(boolean enabled) {
        // Has no effect while the decoder runs asynchronously; pacing then stays off.
        if (HardwareDecoder.asyncMode) {
            frameRateControlEnabled = false;
            return;
        }
        frameRateControlEnabled = enabled;
    }

    public void movePtz(PTZCtrlTypeEnum direction, int step) {
        // A manual move turns off auto-cruise, so applyPan no longer flips cruiseDirection at an
        // edge.
        autoCruise = false;
        addPanOffset(direction, step);
    }

    /**
     * Runs on the GL thread. The new origin is viewportX/viewportY plus the pan delta, kept within
     * [-(display - surface), 0] so the oversized image never leaves a gap. At a limit the delta is
     * trimmed to the distance actually moved, and in auto-cruise the x direction flips. An axis
     * that fits in the surface does not move. Example: display 2000, surface 1000, viewportX -900
     * and delta -300: playPosX is clamped to -1000 and the delta becomes -100.
     */
    private void applyPan(boolean reverseAtEdge) {
        int deltaX = this.panDeltaX;
        if (deltaX == 0 && this.panDeltaY == 0) {
            return;
        }
        int width = displayWidth;
        int surfWidth = surfaceWidth;
        if (width > surfWidth) {
            if (deltaX > 0) {
                int startX = this.viewportX;
                if ((playPosX = deltaX + startX) >= 0) {
                    playPosX = 0;
                    this.panDeltaX = Math.abs(startX);
                    if (reverseAtEdge) {
                        toggleCruiseDirection();
                    }
                }
            } else {
                int minX = -(width - surfWidth);
                if ((playPosX = this.viewportX + deltaX) <= minX) {
                    playPosX = minX;
                    this.panDeltaX = minX - this.viewportX;
                    if (reverseAtEdge) {
                        toggleCruiseDirection();
                    }
                }
            }
        }
        int height = displayHeight;
        int surfHeight = surfaceHeight;
        if (height > surfHeight) {
            int deltaY = this.panDeltaY;
            if (deltaY > 0) {
                int startY = this.viewportY;
                if ((playPosY = deltaY + startY) >= 0) {
                    playPosY = 0;
                    this.panDeltaY = Math.abs(startY);
                }
            } else {
                int minY = -(height - surfHeight);
                int startY = this.viewportY;
                if ((playPosY = deltaY + startY) <= minY) {
                    playPosY = minY;
                    this.panDeltaY = minY - startY;
                }
            }
        }
        // cruiseStep is recomputed from the current overflow each time a pan is applied.
        cruiseStep = Math.round((displayWidth - surfaceWidth) / 250.0F);
        GLES20.glViewport(playPosX, playPosY, displayWidth, displayHeight);
    }

    /**
     * Binds the chosen program and points both attributes at the interleaved vertex buffer:
     * position at float 0 and texture coordinate at float 3, with a 20-byte stride. It then
     * uploads each plane into its texture, with the samplers on units 0, 1 and 2. Y goes through
     * GLUtil with the size in data, and the chroma planes are uploaded here at half frameWidth and
     * half frameHeight. Finally it sets the scale from zoomScale and draws the two triangles.
     */
    private void drawYUV(boolean semiPlanar, YUVRenderData data) {
        int program;
        int coordLoc;
        int yTex;
        int ySampler;
        int posLoc;
        int vSampler;
        int scaleUniform;
        int vTex;
        int uvSampler;
        int uSampler;
        int uvTex;
        int uTex;
        if (semiPlanar) {
            program = this.nv12Program;
            posLoc = this.positionLoc;
            coordLoc = this.texCoordLoc;
            yTex = yTexIds[0];
            ySampler = this.textureYLoc;
            uvTex = uvTexIds[0];
            uvSampler = this.textureUVLoc;
            scaleUniform = scaleLoc;
            vSampler = 0;
            vTex = 0;
            uSampler = 0;
            uTex = 0;
        } else {
            program = planarProgram;
            posLoc = planarPositionLoc;
            coordLoc = planarTexCoordLoc;
            yTex = planarYTexIds[0];
            ySampler = samplerYLoc;
            uTex = planarUTexIds[0];
            uSampler = samplerULoc;
            vTex = planarVTexIds[0];
            vSampler = samplerVLoc;
            scaleUniform = planarScaleLoc;
            uvSampler = 0;
            uvTex = 0;
        }
        GLES20.glUseProgram(program);
        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(posLoc, 3, 5126, false, 20, vertexBuffer);
        ((Buffer) vertexBuffer).position(3);
        GLES20.glVertexAttribPointer(coordLoc, 2, 5126, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glEnableVertexAttribArray(coordLoc);
        GLUtil.INSTANCE.setGLYUVTexture(yTex, ySampler, 0, data.getRenderWidth(), data.getRenderHeight(), data.getYBuffer());
        if (semiPlanar) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, uvTex);
            // During a lens switch the chroma planes come from the backups, matching the Y buffer
            // chosen in data.
            GLES20.glTexImage2D(3553, 0, 6410, frameWidth / 2, frameHeight / 2, 0, 6410, 5121, lensSwitching ? uvBackupBuffer : uvBuffer);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(uvSampler, 1);
        } else {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, uTex);
            GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, lensSwitching ? uBackupBuffer : uBuffer);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(uSampler, 1);
            GLES20.glActiveTexture(33986);
            GLES20.glBindTexture(3553, vTex);
            GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, lensSwitching ? vBackupBuffer : vBuffer);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(vSampler, 2);
        }
        // The shader multiplies vertex x and y by this value about the viewport centre, on top of
        // the viewport-based zoom.
        GLES20.glUniform1f(scaleUniform, (float) zoomScale);
        GLES20.glDrawElements(4, 6, 5123, indexBuffer);
    }

    /**
     * Reads one encoded frame and decodes it into the plane arrays. Returns its timestamp, or -1
     * when nothing was read or the decode failed.
     */
    private int readHardFrame(int streamId) {
        int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(cameraId, streamId, encodedFrame, this.frameInfo);
        int[] info = this.frameInfo;
        // A 4-byte frame at timestamp 0 whose fourth byte is 1 sets zeroTimestampFrame. The next
        // read clears the flag and resets zoomScale to 1.0.
        if (info[1] == 4 && encodedFrame[3] == 1 && info[0] == 0 && !zeroTimestampFrame) {
            zeroTimestampFrame = true;
        } else if (zeroTimestampFrame) {
            zeroTimestampFrame = false;
            zoomScale = 1.0;
        }
        if (info[1] > 0 && result == 0) {
            int decoded = hardDecoder.decode(encodedFrame, info[1], info[0], yData, uData, vData, uvData, this.videoSize);
            // Failure handling depends on the decoder mode. In async mode the decoder is dropped
            // only on -2; other negative results fall through and are handled like a decoded
            // frame. In sync mode it is dropped after 20 failures in a row or one -2, and every
            // failure returns -1.
            if (decoded < 0) {
                boolean asyncMode = HardwareDecoder.asyncMode;
                if (asyncMode && decoded == -2) {
                    ZJLog.e("GLRenderer", "hardDecoder error, switch softDecoder!");
                    hardDecodeEnabled = false;
                    hardDecoder.release();
                    hardDecoder = null;
                    return -1;
                }
                if (!asyncMode) {
                    if (++hardDecodeErrorCount == 20 || decoded == -2) {
                        ZJLog.e("GLRenderer", "hardDecoder error, switch softDecoder!");
                        hardDecodeEnabled = false;
                        hardDecoder.release();
                        hardDecoder = null;
                    }
                    return -1;
                }
            }
            ZJMediaRenderView.setVideoRate(this.frameInfo[1]);
            hardDecodeErrorCount = 0;
            if (decoded == 0) {
                ZJLog.e("GLRenderer", "--------------------size=0 ---------------------");
            } else {
                frameReady = true;
            }
            int[] decodedInfo = this.frameInfo;
            bufferedFrameCount = decodedInfo[2];
            if (decodedInfo[0] != -1) {
                hardFrameDecoded = true;
            }
            return decodedInfo[0];
        }
        // Nothing was read, so videoSize is zeroed and onDrawFrame sees no new size.
        int[] size = this.videoSize;
        size[0] = 0;
        size[1] = 0;
        return -1;
    }

    /**
     * Speeds 4 and 8 select frame dropping in readSpeedFrame. The software path passes playSpeed
     * to the SDK.
     */
    public void setPlaySpeed(boolean speedPlayback, int playSpeed) {
        ZJLog.e("GLRenderer", "setPlaySpeed flag:" + speedPlayback + ",speed\uff1a" + playSpeed);
        this.speedPlayback = speedPlayback;
        this.playSpeed = playSpeed;
    }

    /**
     * Converts the current planes to a YuvImage, compresses it to JPEG at quality 100 and decodes
     * that back into a Bitmap. Returns null when no frame is ready or the planes are missing.
     */
    public Bitmap captureBitmap() {
        YuvImage image = createYuvImage();
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, stream);
        byte[] jpeg = stream.toByteArray();
        stream.reset();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        try {
            stream.close();
        } catch (IOException e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
        }
        return bitmap;
    }

    private YuvImage toYuvImage(byte[] y, byte[] u, byte[] v, byte[] uv, int width, int height) {
        if (!frameReady) {
            return null;
        }
        ZJLog.d("GLRenderer555551", "yuv_w = " + width + "  yuv_h = " + height);
        YuvImage image;
        // The semi-planar flag follows the same test drawYUV uses: hardware decoding with
        // semi-planar output.
        image = new YuvImage(YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(hardDecodeEnabled && hardDecoderSemiPlanar, y, u, v, uv, width, height), 17, width,
                height, null);
        return image;
    }

    /**
     * Queued on the GL thread. The requested scale picks the lens: below lensQuotient the wide
     * lens, otherwise the tele lens, with a switch if needed. A click only switches the lens, or
     * sets zoomScale to 1.0 when already on the right one.
     */
    public void applyScale(double scale, boolean click) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("GlRenderer212",
                        "scale:" + scale + " quotient:" + GLRenderer.this.lensQuotient + " curLensId:" + GLRenderer.this.currentLensId
                        + "  lensID1:" + GLRenderer.this.wideLensId + " lensID2:" + GLRenderer.this.teleLensId + " zoomScale:"
                        + GLRenderer.this.zoomScale + "  click:" + click + "  needSubScale:" + GLRenderer.this.needSubScale);
                if (scale < GLRenderer.this.lensQuotient) {
                    if (GLRenderer.this.currentLensId != GLRenderer.this.wideLensId) {
                        GLRenderer renderer = GLRenderer.this;
                        renderer.switchLens(renderer.wideLensId, click);
                    } else if (click) {
                        GLRenderer.this.zoomScale = 1.0;
                    }
                } else if (GLRenderer.this.currentLensId != GLRenderer.this.teleLensId) {
                    GLRenderer renderer = GLRenderer.this;
                    renderer.switchLens(renderer.teleLensId, click);
                } else if (click) {
                    GLRenderer.this.zoomScale = 1.0;
                }
                if (click) {
                    return;
                }
                // When needSubScale is set and the result is positive, zoomScale is the scale
                // minus (lensQuotient - 1). Example: quotient 3.0 and scale 3.5 give 1.5.
                // Otherwise it equals the scale, and 1.0 is the floor.
                if (GLRenderer.this.needSubScale && scale + 1.0 > GLRenderer.this.lensQuotient) {
                    GLRenderer renderer = GLRenderer.this;
                    renderer.zoomScale = scale + 1.0 - renderer.lensQuotient;
                } else {
                    GLRenderer.this.zoomScale = scale;
                }
                if (GLRenderer.this.zoomScale < 1.0) {
                    GLRenderer.this.zoomScale = 1.0;
                }
            }
        });
    }

    // Adjusts the shader scale after the lens switch and drops the backup frame.
    private void postLensSwitched(int lensId, boolean click) {
        // Waits 100 ms on the main thread, then queues the rest on the GL thread. Lens 1 turns
        // needSubScale on and lowers zoomScale by lensQuotient - 1; any other lens turns it off
        // and raises zoomScale by the same amount; a click sets 1.0. Example: quotient 3.0 and
        // zoomScale 3.5 on lens 1 give 1.5.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GLRenderer.this.glSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (lensId == 1) {
                            GLRenderer.this.needSubScale = true;
                            if (click) {
                                GLRenderer.this.zoomScale = 1.0;
                            } else {
                                GLRenderer renderer = GLRenderer.this;
                                renderer.zoomScale = renderer.zoomScale + 1.0 - GLRenderer.this.lensQuotient;
                            }
                        } else {
                            GLRenderer.this.needSubScale = false;
                            if (click) {
                                GLRenderer.this.zoomScale = 1.0;
                            } else {
                                GLRenderer renderer = GLRenderer.this;
                                renderer.zoomScale = renderer.zoomScale - 1.0 + GLRenderer.this.lensQuotient;
                            }
                        }
                        if (GLRenderer.this.zoomScale < 1.0) {
                            GLRenderer.this.zoomScale = 1.0;
                        }
                        GLRenderer.this.lensSwitching = false;
                        ((Buffer) GLRenderer.this.yBackupBuffer).clear();
                        ((Buffer) GLRenderer.this.uBackupBuffer).clear();
                        ((Buffer) GLRenderer.this.vBackupBuffer).clear();
                        ((Buffer) GLRenderer.this.uvBackupBuffer).clear();
                    }
                });
            }
        }, 100L);
    }

    /**
     * Stores a clamped zoom, blocks pans for 100 ms and flags the change, which applyZoom handles
     * in the next pass that draws. Any pan requested before this is cancelled.
     */
    public void setZoomLevel(double viewScale) {
        this.viewScale = viewScale;
        clampScale();
        startPanCooldown();
        zoomChanged = true;
        panPending = false;
    }

    /**
     * Relative form. Example: viewScale 2.8 plus 0.5 is clamped to 3.0.
     */
    public void adjustZoom(float delta) {
        viewScale += (double) delta;
        clampScale();
        startPanCooldown();
        zoomChanged = true;
        panPending = false;
    }

    /**
     * With a non-zero cruiseStep and no reset, adds one step in cruiseDirection, and applyPan
     * flips the direction at an edge when autoCruise is set. Otherwise only cruiseStep is
     * recomputed. Example: a 1600 display on a 1000 surface gives round(2.4) = 2.
     */
    public void handleTap(boolean autoCruise, boolean reset) {
        if (!reset) {
            int step = this.cruiseStep;
            if (step != 0) {
                this.autoCruise = autoCruise;
                addPanOffset(cruiseDirection, step);
                return;
            }
        }
        Objects.toString(cruiseDirection);
        this.cruiseStep = Math.round((displayWidth - surfaceWidth) / 250.0F);
    }

    /**
     * Accumulates step pixels into the pan delta, which applyPan uses in the next pass that draws.
     * LEFT adds to x and RIGHT subtracts; UP subtracts from y and DOWN adds. Moves during the zoom
     * cooldown are dropped.
     */
    private void addPanOffset(PTZCtrlTypeEnum direction, int step) {
        if (panCooldown) {
            return;
        }
        switch (direction) {
            case UP:
                panDeltaY -= step;
                break;
            case DOWN:
                panDeltaY += step;
                break;
            case LEFT:
                panDeltaX += step;
                break;
            case RIGHT:
                panDeltaX -= step;
                break;
            default:
                break;
        }
        panPending = true;
    }

    public void onScroll(float x, float y) {
        // x and y are the shift since the gesture began, so they replace the deltas; screen y grows
        // down and GL y up. glViewport only works on the GL thread, so call it there.
        glSurfaceView.queueEvent(() -> {
            panDeltaX = (int) x;
            panDeltaY = -(int) y;
            applyPan(autoCruise);
        });
    }

    /**
     * Called by HardwareDecoder. While hardware decoding is on, this selects the semi-planar
     * program in drawYUV and the semi-planar conversion in toYuvImage.
     */
    @Override
    public void onSemiPlanarOutput(boolean semiPlanar) {
        hardDecoderSemiPlanar = semiPlanar;
    }

    /**
     * onDrawFrame calls this without a null check, so set it before speed playback in mode 1002.
     */
    public void setRenderCallback(Callback callback) {
        playEndCallback = callback;
    }

    /**
     * Takes effect at the next computeDisplayRect: a surface or frame size change, or a view
     * reset.
     */
    public void setRenderType(VideoRenderType type) {
        renderType = type;
        lastRenderType = type;
    }

    /**
     * Layout modes for computeDisplayRect. NATIVE_CENTER has no case there.
     */
    public enum VideoRenderType {
        FIT_CENTER,
        FIT_XY,
        FIT_XY_WITH_RATIO,
        NATIVE_CENTER,
        CENTER_CROP
    }
}
