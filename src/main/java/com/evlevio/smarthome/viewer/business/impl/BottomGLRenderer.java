/*
 * Draws one camera's YUV frames as textured triangles on a GLSurfaceView. Each onDrawFrame pulls a
 * frame, either by decoding it (decodeFrame) or by borrowing the planes another GLRenderer filled
 * (copyMainFrame). It then resizes the planes and reruns onSurfaceChanged when the decoded size
 * changes, applies any pending zoom or pan flag, uploads the planes and draws, and sleeps to pace
 * output to the stream rate. Public setters mostly store fields or flags that the next draw
 * consumes. Timed work (PTZ unlock, pan animation, the 5 s return to center, lens-switch
 * completion) runs on the main looper. Lens zoom works differently: renderZoom scales vertices in
 * the shader, and during a switch frozen copies of the last frame are drawn until LensSwitchApply
 * clears bufferSwapPending.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.YUVRenderData;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

/**
 * Renders camera camId's frames onto a GLSurfaceView. With selfDecode it reads and decodes frames
 * itself: hardware through HardwareDecoder, falling back to software. Otherwise it reuses the arrays
 * the main GLRenderer filled. Zoom, PTZ stepping, human tracking and split screen all work by
 * moving and resizing the GL viewport. Several changes pass through glView.queueEvent so they run
 * on the GL thread between draws.
 */
public final class BottomGLRenderer implements GLSurfaceView.Renderer, HardwareDecoder.OutputListener {
    // Non-zero until the frame buffer first drains; until then a backlog is drawn at a fixed 20 ms pace.
    public static int startupSkipFrames = 2;

    private final String TAG;
    private final float minScale;
    private final float maxScale;
    private final int smoothSteps;
    /**
     * Filled by the stream calls for each frame: [0] is the timestamp and [2] the buffered frame
     * count on every path; [1] is the encoded length for getVideoFrame but is passed to
     * setVideoRate after a software decode; [3] is the frame type, where 1 resets framesSinceKey.
     * copyMainFrame replaces this array with the main renderer's.
     */
    int[] frameInfo;
    /**
     * Four interleaved vertices of five floats each (x, y, z, then s, t) spanning clip space from
     * -1 to 1. t is 0 at the top edge, so the first row of each plane is drawn at the top.
     * drawFrame's 20-byte stride and 3-float offset depend on this layout.
     */
    private final float[] vertexData;
    /**
     * Two triangles, (0,1,2) and (0,2,3), which together cover the quad.
     */
    private short[] drawOrder;
    /**
     * Direct, native-order copies of the arrays above; glVertexAttribPointer and glDrawElements
     * read from them, so they must not be reallocated between draws.
     */
    private FloatBuffer vertexBuffer;
    private ShortBuffer drawOrderBuffer;

    /**
     * Handles for the two programs, which share vertexShader and its scale uniform. The NV12
     * program samples Y plus one interleaved UV texture; the YUV program samples three separate
     * planes. drawFrame picks one per frame.
     */
    private int nv12Program;
    private int nv12PositionHandle;
    private int nv12TexCoordHandle;
    private int nv12SamplerY;
    private int nv12SamplerUV;
    private int nv12ScaleHandle;
    private int[] nv12YTextureIds;
    private int[] nv12UVTextureIds;

    private int yuvProgram;
    private int yuvPositionHandle;
    private int yuvTexCoordHandle;
    private int yuvSamplerY;
    private int yuvSamplerU;
    private int yuvSamplerV;
    private int yuvScaleHandle;
    private int[] yTextureIds;
    private int[] uTextureIds;
    private int[] vTextureIds;

    /**
     * Fragment shaders subtract 0.5 from both chroma samples and multiply by a fixed matrix to get
     * RGB, so a chroma byte of 128 adds no colour.
     */
    String nv12FragmentShader;
    String yuvFragmentShader;
    String vertexShader;

    /**
     * Buffers handed to the textures. The Alt set holds the frozen copy made by snapshotFrame;
     * while bufferSwapPending is true, draws use the Alt set in place of the live one. The flag is
     * set on the GL thread by snapshotFrame and cleared by LensSwitchApply or by a failed switch,
     * and while it is set switchLens ignores new requests.
     */
    private ByteBuffer bufferY;
    ByteBuffer bufferYAlt;
    private ByteBuffer bufferUV;
    ByteBuffer bufferUVAlt;
    private ByteBuffer bufferU;
    ByteBuffer bufferUAlt;
    private ByteBuffer bufferV;
    ByteBuffer bufferVAlt;
    boolean bufferSwapPending;
    /**
     * Set by LensSwitchApply to true after switching to lens id 1. applyLensZoom then applies only
     * scale + 1 - lensFocalRatio.
     */
    boolean isZoomingIn;

    /**
     * Offscreen framebuffer and renderbuffer names, plus the renderbuffer size read back in
     * onSurfaceCreated.
     */
    private IntBuffer frameBufferIds;
    private IntBuffer renderBufferIds;
    private IntBuffer renderBufferWidth;
    private IntBuffer renderBufferHeight;

    /**
     * Plane storage sized from the video area: ySize = width*height, chromaSize = ySize/4 for each
     * of U and V, and uvData is twice chromaSize for interleaved chroma. In shared mode these
     * fields point at the main renderer's own arrays.
     */
    private byte[] yData;
    private byte[] uData;
    private byte[] vData;
    private byte[] uvData;
    private byte[] frameData;
    private int ySize;
    private int chromaSize;
    private int frameSize;
    /**
     * Width [0] and height [1] last reported by the decoder, where 0 means unknown. onDrawFrame
     * compares them with videoWidth/videoHeight to detect a resolution change.
     */
    public int[] decodedSize;
    /**
     * True once the planes hold a decoded frame. A resize, pause or release clears it, so
     * captureBitmap returns null and the region flag is sent again on the next frame.
     */
    private boolean hasFrame;
    /**
     * Ensures onSurfaceChanged runs once after the first decoded size is known, because an earlier
     * layout call may have seen videoWidth 0.
     */
    boolean surfaceAdjusted;

    private HardwareDecoder hardDecoder;
    private boolean useHardDecoder;
    private boolean nv12Output;
    private boolean h265;
    private int paramWidth;
    private int paramHeight;
    /**
     * Consecutive hardware decode failures. Reaching 100 in decodeHard or 20 in
     * decodeHardSkipping, or any -2 result, switches this renderer to software decoding.
     */
    private int decodeErrorCount;
    /**
     * Set by setStreamChange so that the next setVideoParams reallocates the planes and seeds
     * decodedSize with the new size.
     */
    private boolean streamChanged;
    /**
     * Makes onDrawFrame send setStreamReginModelOpenFlag once per decode session.
     */
    private boolean regionFlagSent;

    int liveStreamId;
    long frameStartTime;
    int renderCount;
    /**
     * While true, every draw samples frameStartTime and sleeps afterwards to pace output.
     */
    private boolean throttleFrames;
    /**
     * Frames waiting in the stream, from frameInfo[2]. Larger backlogs shorten the pacing delay.
     */
    int bufferedFrames;
    private boolean lowLatency;
    private int frameRate;
    /**
     * -1 when this draw obtained no frame. Such draws sleep 10 ms instead of pacing.
     */
    private int frameTimestamp;
    private int lastTimestamp;
    /**
     * Counters for the three-draw skip that decodeFrame applies while driftTracker reports this
     * camera running slow.
     */
    private boolean frameSkipDone;
    private int skippedFrames;
    /**
     * Frame-dropping mode. skipLevel 4 or 8 selects how many non-key frames decodeHardSkipping
     * drops, and frameInterval is the stream's key-frame spacing (0 is stored as 100).
     */
    private boolean skipFrameMode;
    private int skipLevel;
    private int frameInterval;
    private int framesSinceKey;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;

    /**
     * renderWidth/renderHeight is the current viewport size, which is larger than the view when
     * zoomed or filling. viewportX/viewportY is its lower-left corner and goes negative when the
     * picture overhangs the view. baseWidth/baseHeight and the initial fields keep the layout from
     * onSurfaceChanged, which zoom multiplies; panStartX/panStartY is the origin that PTZ offsets
     * are added to.
     */
    public int renderWidth;
    public int renderHeight;
    public int initialWidth;
    public int initialHeight;
    public int baseWidth;
    public int baseHeight;
    public int viewportX;
    public int viewportY;
    public int surfaceWidth;
    public int surfaceHeight;
    public int viewWidth;
    public int viewHeight;
    public int videoWidth;
    public int videoHeight;
    public int panStartX;
    public int panStartY;
    public int initialX;
    public int initialY;

    /**
     * PTZ offsets accumulated by pan() and added to panStart by applyPan. panFrom and panTo are
     * the end points of the pan animation; both targets start at -30, which trackHumanRegion reads
     * as "no target yet".
     */
    private int panOffsetX;
    private int panOffsetY;
    private int panToY;
    private int panToX;
    private int panFromX;
    private int panFromY;
    /**
     * Viewport zoom, kept in 1..3 by clampZoomScale. renderZoom is the separate shader scale used
     * for lens zoom.
     */
    private double zoomScale;
    double renderZoom;
    /**
     * 1 gives FIT_CENTER a 16:9 width and forces FIT_XY in split screen.
     */
    private int displayMode;
    /**
     * Set by the zoom and PTZ setters and consumed and cleared by the next draw. When both are set
     * in the same draw, neither is applied.
     */
    private boolean zoomChanged;
    private boolean panChanged;
    /**
     * True while a human-region lookup or its animation is in progress; no new lookup starts until
     * it clears.
     */
    private boolean humanTracking;
    private boolean resetViewport;
    private boolean animating;
    private boolean autoReverse;
    /**
     * Pixels per automatic PTZ step, set to 1/250 of the horizontal overhang.
     */
    private int ptzStep;
    /**
     * Set for 100 ms after every zoom change; pan() drops steps while it is set.
     */
    private boolean ptzLocked;
    private boolean panPaused;
    private Disposable ptzLockDisposable;
    private PTZCtrlTypeEnum panDirection;
    private GLRenderer.VideoRenderType renderType;

    /**
     * Zoom gesture mode. 1 records the focus under the touch and 2 steps towards it; touch, focus
     * and step fields belong to getZoomRunnable.
     */
    private int zoomMode;
    private int touchX;
    private int touchY;
    private double stepX;
    private double stepY;
    private float focusX;
    private float focusY;
    private float smoothFocusX;
    private float smoothFocusY;
    private Runnable zoomRunnable;

    /**
     * Lenses sorted by focal length in checkCamLens: wide is the shortest, tele the next.
     * lensFocalRatio is tele over wide, and all three stay 0 with fewer than two lenses.
     */
    private int wideLensId;
    private int teleLensId;
    private int curLensId;
    float lensFocalRatio;
    private LensSwitchCallback lensSwitchCallback;

    /**
     * Reused scratch region for native lookups, plus the animation objects and tasks that run on
     * the main-looper handler.
     */
    private HumanRegion humanRegion;
    private ValueAnimator panXAnimator;
    private ValueAnimator panYAnimator;
    private AnimatorSet panAnimatorSet;
    private PanAnimator panAnimator;
    private ResetPanTask resetPanTask;
    private RenderHandler handler;
    /**
     * When false, draws are skipped and the pan target is moved back to center.
     */
    private boolean drawEnabled;
    private int messageCode;

    private ZJMediaRenderView renderView;
    Context context;
    GLSurfaceView glView;
    private GLRenderer mainRenderer;
    private String deviceId;
    private boolean selfDecode;
    private int camId;
    private DriftTracker driftTracker;
    private IZJViewerDevice device;
    private final boolean supportsHumanRegion;
    private ScreenSplitBean screenSplit;
    /**
     * True only when split screen is open, this camera is the split camera and the renderer
     * decodes itself. The split viewport fields give each half's size and vertical offset.
     */
    public boolean splitScreen;
    private int splitViewportWidth;
    private int splitViewportHeight;
    private int splitViewportY;
    private SplitScreenRendererHelper splitHelper;

    /**
     * Only builds client-side buffers and reads device info; GL objects are made later in
     * onSurfaceCreated. Lens and human-region abilities are read once here, so later changes to
     * the cam info are not seen.
     */
    public BottomGLRenderer(Context context, GLSurfaceView view, GLRenderer renderer, String deviceId, boolean selfDecode,
            int camId, DriftTracker driftTracker, ScreenSplitBean screenSplit) {
        TAG = "BottomGLRenderer";
        minScale = 1.0F;
        maxScale = 3.0F;
        smoothSteps = 20;
        frameInfo = new int[4];
        vertexData = new float[]{-1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, 1.0F,
                1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F};
        drawOrder = new short[]{0, 1, 2, 0, 2, 3};
        panToY = -30;
        panToX = -30;
        zoomScale = 1.0;
        renderZoom = 1.0;
        displayMode = 1;
        nv12FragmentShader = "varying lowp vec2 tc;\nuniform sampler2D textureY;\nuniform sampler2D textureUV;\nvoid main(void)\n{\nmediump vec3 yuv; \nlowp vec3 rgb; \nyuv.x = texture2D(textureY, tc).r; \nyuv.y = texture2D(textureUV, tc).r - 0.5; \nyuv.z = texture2D(textureUV, tc).a - 0.5; \nrgb = mat3( 1,       1,         1, \n0,       -0.39465,  2.03211, \n1.13983, -0.58060,  0) * yuv; \ngl_FragColor = vec4(rgb, 1); \n}\n";
        yuvFragmentShader = "varying lowp vec2 tc;\nuniform sampler2D SamplerY;\nuniform sampler2D SamplerU;\nuniform sampler2D SamplerV;\nvoid main(void)\n{\nmediump vec3 yuv;\nlowp vec3 rgb;\nyuv.x = texture2D(SamplerY, tc).r;\nyuv.y = texture2D(SamplerU, tc).r - 0.5;\nyuv.z = texture2D(SamplerV, tc).r - 0.5;\nrgb = mat3( 1,   1,   1,\n0,       -0.39465,  2.03211,\n1.13983,   -0.58060,  0) * yuv;\ngl_FragColor = vec4(rgb, 1);\n}\n";
        vertexShader = "attribute vec4 vPosition;attribute vec2 a_texCoord;uniform float scale;varying vec2 tc;void main(){gl_Position = vPosition * vec4(scale, scale, scale, 1.0);tc = a_texCoord;}";
        renderCount = 0;
        throttleFrames = true;
        bufferedFrames = 0;
        handler = new RenderHandler(Looper.getMainLooper(), this);
        drawEnabled = true;
        messageCode = 1003;
        frameTimestamp = -1;
        decodedSize = new int[2];
        surfaceAdjusted = false;
        lastTimestamp = 0;
        animating = false;
        touchX = 0;
        touchY = 0;
        stepX = 0.0;
        stepY = 0.0;
        focusX = 0.0F;
        focusY = 0.0F;
        smoothFocusX = 0.0F;
        smoothFocusY = 0.0F;
        decodeErrorCount = 0;
        skipFrameMode = false;
        skipLevel = 0;
        frameInterval = 0;
        framesSinceKey = 0;
        ptzLocked = false;
        panPaused = false;
        panDirection = PTZCtrlTypeEnum.RIGHT;
        renderType = GLRenderer.VideoRenderType.FIT_CENTER;
        this.context = context;
        glView = view;
        mainRenderer = renderer;
        this.deviceId = deviceId;
        this.selfDecode = selfDecode;
        this.camId = camId;
        this.driftTracker = driftTracker;
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexData).position(0);
        drawOrderBuffer = ByteBuffer.allocateDirect(drawOrder.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        drawOrderBuffer.put(drawOrder).position(0);
        device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        supportsHumanRegion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getHumanRegionAbility() == 1;
        checkCamLens();
        this.screenSplit = screenSplit;
        splitScreen = screenSplit.isOpen() && camId == screenSplit.getSplitCamID() && selfDecode;
        splitHelper = new SplitScreenRendererHelper(vertexShader, screenSplit.getHalfPercent());
    }

    /**
     * Runs on the GL thread for each frame and is the only caller of applyZoom, applyPan and
     * trackHumanRegion, so the view state they change is only touched here or in code queued onto
     * this thread. Exceptions and OutOfMemoryError are caught and printed, dropping the frame so
     * the render loop keeps going.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // No stream assigned yet: return before clearing or drawing anything.
        if (liveStreamId <= 0) {
            return;
        }
        // Moves the pan target to horizontal center and cancels a queued PanAnimator without
        // drawing. The center is -(renderWidth - viewWidth)/2; for example, 2560 wide in a 1280
        // view gives -640.
        if (!drawEnabled) {
            int centerX = (int) (0.0F - (renderWidth - viewWidth) / 2.0F);
            panFromX = panToX;
            panFromY = panToY;
            panToX = centerX;
            panToY = 0;
            handler.removeCallbacks(panAnimator);
            return;
        }
        try {
            // Taken before decoding, so decode time counts against the pacing delay below.
            if (throttleFrames) {
                frameStartTime = System.currentTimeMillis();
            }
            if (selfDecode) {
                frameTimestamp = decodeFrame();
            } else {
                frameTimestamp = copyMainFrame();
            }
            boolean frameReady = hasFrame;
            if (frameReady) {
                int[] size = decodedSize;
                // A non-zero decoded width or height that differs from the current one, or planes
                // not sized for the current area, starts a resize. For example, a 1920x1080 frame
                // arriving while 1280x720 planes are in use. This draw then returns without
                // drawing.
                if (size[0] > 0 && size[0] != videoWidth || size[1] > 0 && size[1] != videoHeight
                        || ySize != videoWidth * videoHeight) {
                    // Only reallocate when both dimensions are known; otherwise the draw is just
                    // skipped.
                    if (size[0] != 0 && size[1] != 0) {
                        videoWidth = size[0];
                        videoHeight = size[1];
                        int lumaSize = videoWidth * videoHeight;
                        ySize = lumaSize;
                        int quarterSize = lumaSize / 4;
                        chromaSize = quarterSize;
                        frameSize = lumaSize * 3 / 2;
                        byte[] oldY = yData;
                        // keep the current picture until the resized buffers are filled
                        if (oldY.length >= lumaSize && uData.length >= quarterSize) {
                            // Only possible when the new frame is no larger than the old planes,
                            // since the copies take the first lumaSize and chromaSize bytes of the
                            // old arrays.
                            byte[] y = new byte[lumaSize];
                            byte[] u = new byte[quarterSize];
                            byte[] v = new byte[quarterSize];
                            byte[] uv = new byte[quarterSize * 2];
                            System.arraycopy(oldY, 0, y, 0, lumaSize);
                            System.arraycopy(uData, 0, u, 0, chromaSize);
                            System.arraycopy(vData, 0, v, 0, chromaSize);
                            System.arraycopy(uvData, 0, uv, 0, chromaSize * 2);
                            bufferY = ByteBuffer.wrap(y);
                            bufferU = ByteBuffer.wrap(u);
                            bufferV = ByteBuffer.wrap(v);
                            bufferUV = ByteBuffer.wrap(uv);
                        }
                        // Fresh planes start black: Y is 0 and chroma is -128 (128 unsigned),
                        // which the shaders turn into zero colour difference.
                        yData = new byte[ySize];
                        int chroma = chromaSize;
                        uData = new byte[chroma];
                        vData = new byte[chroma];
                        uvData = new byte[chroma * 2];
                        Arrays.fill(yData, (byte) 0);
                        Arrays.fill(uData, (byte) -128);
                        Arrays.fill(vData, (byte) -128);
                        Arrays.fill(uvData, (byte) -128);
                        // Lays the viewport out for the new aspect. With hasFrame false, later
                        // draws reuse the buffers wrapped above until a frame fills the new
                        // planes.
                        onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
                        surfaceAdjusted = true;
                        hasFrame = false;
                    }
                    return;
                }
            }
            // A size is known but the viewport was never laid out for it, so lay it out once and
            // skip this draw.
            if (!surfaceAdjusted && decodedSize[0] > 0) {
                onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
                surfaceAdjusted = true;
                return;
            }
            // A new frame rewraps the live arrays. Otherwise the previously wrapped buffers are
            // drawn again, and nothing is drawn before any exist; NV12 output only needs Y and UV.
            if (frameReady) {
                bufferY = ByteBuffer.wrap(yData);
                bufferU = ByteBuffer.wrap(uData);
                bufferV = ByteBuffer.wrap(vData);
                bufferUV = ByteBuffer.wrap(uvData);
            } else if (useHardDecoder && nv12Output) {
                if (bufferY == null || bufferUV == null) {
                    return;
                }
            } else if (bufferY == null || bufferU == null || bufferV == null) {
                return;
            }
            // Draws only when the wrapped buffers match the current plane sizes, which skips a
            // frame caught mid-resize. U and V capacities are checked even for NV12 output.
            if (bufferY.capacity() == ySize && bufferU.capacity() == chromaSize && bufferV.capacity() == chromaSize) {
                // Logs once every 200 draws.
                if (renderCount % 200 == 0) {
                    ZJLog.i("BottomGLRenderer", "rendering liveStreamId:" + liveStreamId + "," + decodedSize[0] + ","
                            + decodedSize[1]);
                }
                renderCount++;
                if (zoomChanged && !panChanged) {
                    applyZoom();
                }
                if (panChanged && !zoomChanged) {
                    applyPan(autoReverse);
                }
                // Human tracking runs only in shared mode, with a render view attached and no zoom
                // or pan pending. A positive timestamp starts a lookup unless one is already
                // running. Otherwise, during a tracking animation or after ResetPanTask, the
                // animator's viewport is applied and the PTZ offsets are zeroed, so later steps
                // start from there.
                if (renderView != null && !panChanged && !zoomChanged && !selfDecode) {
                    int timestamp = frameTimestamp;
                    if (timestamp > 0 && !humanTracking) {
                        trackHumanRegion(timestamp);
                    } else if (animating && humanTracking || resetViewport) {
                        int x = panStartX = viewportX;
                        int y = panStartY = viewportY;
                        panOffsetX = 0;
                        panOffsetY = 0;
                        GLES20.glViewport(x, y, renderWidth, renderHeight);
                        resetViewport = false;
                    }
                }
                panChanged = false;
                zoomChanged = false;
                // During a lens switch the frozen Alt buffers are drawn instead of the live
                // planes.
                boolean useAlt = bufferSwapPending;
                YUVRenderData data = new YUVRenderData(videoWidth, videoHeight, useAlt ? bufferYAlt : bufferY,
                        useAlt ? bufferUAlt : bufferU, useAlt ? bufferVAlt : bufferV, useAlt ? bufferUVAlt : bufferUV);
                boolean nv12 = useHardDecoder && nv12Output;
                if (nv12) {
                    // 16640 clears the colour and depth buffers together.
                    GLES20.glClear(16640);
                } else {
                    GLES20.glClear(16640);
                }
                // The same frame is drawn twice side by side, each half at splitViewportWidth,
                // with the helper told which half it is drawing.
                if (splitScreen) {
                    GLES20.glViewport(viewportX, splitViewportY, splitViewportWidth, splitViewportHeight);
                    SplitScreenRendererHelper.Companion companion = SplitScreenRendererHelper.Companion;
                    splitHelper.drawYUV(nv12, companion.getLEFT_HALF_SCREEN_DIRECTION(), (float) renderZoom, data);
                    GLES20.glViewport(viewportX + splitViewportWidth, splitViewportY, splitViewportWidth,
                            splitViewportHeight);
                    splitHelper.drawYUV(nv12, companion.getRIGHT_HALF_SCREEN_DIRECTION(), (float) renderZoom, data);
                } else {
                    drawFrame(nv12, data);
                }
                // Unbinds the program.
                GLES20.glUseProgram(0);
                // No frame this draw: sleep 10 ms and skip pacing.
                if (frameTimestamp == -1) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // pace the drawing to the stream's frame rate
                if (throttleFrames && !skipFrameMode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    int fps = frameRate;
                    // One frame period; for example, 25 fps gives 40 ms. setVideoParams stores 16
                    // in place of 0 or anything above 50.
                    long delay = 1000 / fps;
                    long elapsed = currentTimeMillis - frameStartTime;
                    // The delay stretches to the gap between stream timestamps. Timestamps 1000
                    // then 1066 turn a 40 ms period into 66 ms; a jump over 200 counts as 200; the
                    // first frame counts 0; a backward jump leaves the period unchanged.
                    if (lowLatency) {
                        int last = lastTimestamp;
                        long gap = 200L;
                        if (last != 0) {
                            long diff = frameTimestamp - last;
                            if (diff <= 200L) {
                                gap = diff;
                            }
                        } else {
                            gap = 0L;
                        }
                        lastTimestamp = frameTimestamp;
                        if (delay < gap) {
                            delay = gap;
                        }
                        // startupSkipFrames is static, so one renderer clearing it ends fast start for
                        // every instance. Only mode 2 is cleared here; any other non-zero value
                        // keeps the 20 ms pace whenever more than 2 frames are buffered.
                        int mode = startupSkipFrames;
                        if (mode != 0) {
                            if (bufferedFrames <= 2) {
                                if (mode == 2) {
                                    startupSkipFrames = 0;
                                }
                            } else {
                                delay = 20L;
                            }
                        } else {
                            // Catch-up when the backlog grows. At 25 fps the 40 ms delay becomes
                            // 20 with 25 or more frames buffered, 26 with 12 or more, and 30 with
                            // 8 or more.
                            int buffered = bufferedFrames;
                            if (buffered >= fps) {
                                delay /= 2L;
                            } else if (buffered >= fps / 2) {
                                delay = delay * 2L / 3L;
                            } else if (buffered >= fps / 3) {
                                delay = delay * 3L / 4L;
                            }
                        }
                    } else if (bufferedFrames <= fps) {
                        delay += elapsed;
                    }
                    long sleepTime;
                    if (delay > elapsed) {
                        sleepTime = delay - elapsed;
                    } else {
                        sleepTime = 0L;
                    }
                    if (sleepTime > 0L) {
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sent after the first drawn frame. releaseDecoder and pauseDecoder clear
                // regionFlagSent, so it is sent again after they run.
                if (hasFrame && !regionFlagSent) {
                    regionFlagSent = true;
                    NativeMedia.getInstance().setStreamReginModelOpenFlag(liveStreamId, 1);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by GLSurfaceView on size change and directly by onDrawFrame after a video resize. It
     * lays out the viewport for renderType and records that layout as the base for zoom and pan.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // 34016 selects texture unit 0.
        GLES20.glActiveTexture(34016);
        try {
            surfaceWidth = width;
            surfaceHeight = height;
            // Before any video size is known, the whole surface is used.
            if (videoWidth == 0) {
                GLES20.glViewport(0, 0, width, height);
            } else {
                // Also stores FIT_XY in renderType, so later layouts keep it.
                if (splitScreen && displayMode == 1) {
                    renderType = GLRenderer.VideoRenderType.FIT_XY;
                }
                switch (renderType) {
                    case FIT_CENTER: {
                        // Shared mode lays the picture out at twice the view size, so the view
                        // shows its central part; selfDecode uses 1x. Mode 1 takes a 16:9 width
                        // from the height: a 1080x720 view with selfDecode gives 1280 wide at
                        // viewportX -100.
                        int factor;
                        if (selfDecode) {
                            factor = 1;
                        } else {
                            factor = 2;
                        }
                        if (displayMode == 1) {
                            renderWidth = height * 16 / 9 * factor;
                        } else {
                            renderWidth = width * factor;
                        }
                        int h = renderHeight = factor * height;
                        viewportX = (int) (0.0F - (renderWidth - width) / 2.0F);
                        viewportY = (int) (0.0F - (h - height) / 2.0F);
                        break;
                    }
                    // Scales to the video aspect and fills the view, cropping the overhang evenly.
                    // For a 1920x1080 view showing 640x480 video, the width fills and the height
                    // becomes 1440 with viewportY -180.
                    case FIT_XY_WITH_RATIO: {
                        int vHeight = videoHeight;
                        int vWidth = videoWidth;
                        if (vHeight * ((float) width / height) > vWidth) {
                            renderWidth = width;
                            int h = renderHeight = width * vHeight / vWidth;
                            viewportX = 0;
                            viewportY = (surfaceHeight - h) / 2;
                            break;
                        }
                        int w = renderWidth = vWidth * height / vHeight;
                        renderHeight = height;
                        viewportX = (width - w) / 2;
                        viewportY = 0;
                        break;
                    }
                    // Stretches the picture to the whole view.
                    case FIT_XY:
                        renderWidth = width;
                        renderHeight = height;
                        viewportX = 0;
                        viewportY = 0;
                        break;
                    default:
                        break;
                }
                // This layout becomes the pan origin, the base that zoom multiplies, and the
                // initial state.
                int x = viewportX;
                panStartX = x;
                int y = viewportY;
                panStartY = y;
                initialX = x;
                initialY = y;
                int w = renderWidth;
                baseWidth = w;
                int h = renderHeight;
                baseHeight = h;
                initialWidth = w;
                initialHeight = h;
                GLES20.glViewport(x, y, w, h);
                // Transparent black clear colour.
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            }
            // Mode 1 halves the width at full height. Otherwise each half gets
            // renderHeight/(2*halfPercent) and is centered vertically, so halfPercent 0.5 keeps
            // the full height and 0.75 gives two thirds.
            if (splitScreen && displayMode == 1) {
                splitViewportWidth = renderWidth / 2;
                splitViewportHeight = renderHeight;
                splitViewportY = 0;
            } else {
                splitViewportWidth = renderWidth / 2;
                int h = splitViewportHeight = (int) (renderHeight / (screenSplit.getHalfPercent() * 2.0F));
                splitViewportY = (renderHeight - h) / 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        renderBufferHeight = IntBuffer.allocate(1);
        renderBufferWidth = IntBuffer.allocate(1);
        GLES20.glGetRenderbufferParameteriv(36161, 36162, renderBufferWidth);
        GLES20.glGetRenderbufferParameteriv(36161, 36163, renderBufferHeight);
        GLES20.glFramebufferRenderbuffer(36160, 36064, 36161, renderBufferIds.get(0));
        GLES20.glCheckFramebufferStatus(36160);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glClear(0);
        initPrograms();
    }

    /**
     * Obtains one frame in selfDecode mode and returns its timestamp, or -1 when none was
     * obtained. The hardware path goes through decodeHard or decodeHardSkipping; the software path
     * has the stream decode straight into the planes. Each success is reported to driftTracker.
     */
    private int decodeFrame() {
        // skip a few frames while the other camera catches up
        if (camId != 0 && driftTracker.getSyncState() == DriftTracker.VIDEO_SLOW_DETECTED && !frameSkipDone) {
            // Skips at most three draws in a row. The third sets frameSkipDone, so the next call
            // decodes even if the camera is still slow, and the cycle can then start again. Camera
            // 0 is never skipped.
            if (++skippedFrames == 3) {
                skippedFrames = 0;
                frameSkipDone = true;
            }
            return -1;
        }
        skippedFrames = 0;
        frameSkipDone = false;
        int timestamp;
        if (useHardDecoder) {
            // The planes exist only after setVideoParams or copyMainFrame has run.
            if (yData != null && uData != null && vData != null) {
                if (skipFrameMode) {
                    timestamp = decodeHardSkipping(liveStreamId);
                } else {
                    timestamp = decodeHard(liveStreamId);
                }
            } else {
                timestamp = -1;
            }
        } else if (yData != null && uData != null && vData != null) {
            int result;
            if (skipFrameMode) {
                result = ZJViewerSdk.getInstance().getStreamInstance()
                        .getVideoDecodedFrameEx(camId, liveStreamId, yData, uData, vData, decodedSize, skipLevel, frameInfo);
            } else {
                result = ZJViewerSdk.getInstance().getStreamInstance()
                        .getVideoDecodedFrame(camId, liveStreamId, yData, uData, vData, decodedSize, frameInfo);
            }
            // In skip mode, ERR_TRYAGAIN means no frame is ready yet.
            if (skipFrameMode && result == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                return -1;
            }
            if (result == ErrorEnum.SUCCESS.intValue()) {
                if (!skipFrameMode) {
                    ZJMediaRenderView.setVideoRate(frameInfo[1]);
                }
                hasFrame = true;
                int[] info = frameInfo;
                timestamp = info[0];
                bufferedFrames = info[2];
            } else {
                timestamp = -1;
            }
        } else {
            timestamp = -1;
        }
        if (timestamp != -1) {
            driftTracker.onFrameRendered(camId, timestamp);
        }
        return timestamp;
    }

    /**
     * Built once and reused; setZoomMode queues it on the GL thread for modes 1 and 2. Mode 1 only
     * records the focus as the fraction of the zoomed picture under the touch: a touch at 640 with
     * viewportX -320 over 1920 gives 0.5. It also sets each step to 1/20 of the distance from the
     * smoothed focus. Mode 2 moves the smoothed focus one step closer and lays out the zoomed
     * viewport around it.
     */
    private Runnable getZoomRunnable() {
        if (zoomRunnable == null) {
            zoomRunnable = () -> {
                double scale = zoomScale;
                if (scale >= 1.0 || scale <= 3.0) {
                    int width = (int) (baseWidth * scale);
                    int height = (int) (baseHeight * scale);
                    if (zoomMode == 1) {
                        int dx = touchX - viewportX;
                        int dy = touchY - viewportY;
                        float fx = focusX = (float) dx / width;
                        focusY = (float) dy / height;
                        float smoothX = smoothFocusX;
                        if (smoothX > 0.0F && smoothFocusY > 0.0F) {
                            stepX = Math.abs(smoothX - fx) / 20.0F;
                            double dyStep = stepY = Math.abs(smoothFocusY - focusY) / 20.0F;
                            // Steps below 0.001 become 0, which stops the smoothed focus from
                            // moving.
                            if (stepX < 0.001) {
                                stepX = 0.0;
                            }
                            if (dyStep < 0.001) {
                                stepY = 0.0;
                            }
                        }
                        return;
                    }
                    float fx = focusX;
                    float fy = focusY;
                    float smoothX = smoothFocusX;
                    // move the focus towards its target one step at a time
                    if (smoothX > 0.0F && smoothFocusY > 0.0F) {
                        double distX = Math.abs(fx - smoothX);
                        double stepH = stepX;
                        // Within one step of the target, the target itself is used. A smoothed
                        // focus that was never set by mode 3 (still 0) also uses the target
                        // directly.
                        if (distX > stepH) {
                            float target = focusX;
                            float current = smoothFocusX;
                            if (target < current) {
                                smoothFocusX = (float) (current - stepH);
                            } else {
                                smoothFocusX = (float) (current + stepH);
                            }
                            fx = smoothFocusX;
                        }
                        double distY = Math.abs(focusY - smoothFocusY);
                        double stepV = stepY;
                        if (distY > stepV) {
                            float target = focusY;
                            float current = smoothFocusY;
                            if (target < current) {
                                smoothFocusY = (float) (current - stepV);
                            } else {
                                smoothFocusY = (float) (current + stepV);
                            }
                            fy = smoothFocusY;
                        }
                    }
                    renderWidth = width;
                    renderHeight = height;
                    // A picture at least as wide as the view is shifted by focus times the extra
                    // width: base 1280 zoomed to 2560 with focus 0.5 gives -640. A narrower one is
                    // offset by half the difference from the base width.
                    if (width >= viewWidth) {
                        viewportX = (int) ((width - baseWidth) * -1 * fx);
                    } else {
                        viewportX = (int) (0.0F - (width - baseWidth) / 2.0F);
                    }
                    if (height >= viewHeight) {
                        viewportY = (int) ((height - baseHeight) * -1 * fy);
                    } else {
                        // A picture shorter than the view is placed a quarter of the spare surface
                        // height up.
                        viewportY = (surfaceHeight - height) / 4;
                    }
                    // Positive offsets are capped at 0.
                    if (viewportX > 0) {
                        viewportX = 0;
                    }
                    if (viewportY > 0) {
                        viewportY = 0;
                    }
                    // The new position becomes the pan origin and both pan end points, so a later
                    // pan or animation starts from here.
                    int x = viewportX;
                    panToX = x;
                    int y = viewportY;
                    panToY = y;
                    panFromX = x;
                    panFromY = y;
                    panStartX = x;
                    panStartY = y;
                    GLES20.glViewport(x, y, width, height);
                }
            };
        }
        return zoomRunnable;
    }

    /**
     * With at least two lenses, sorts them by focal length and keeps the two shortest as wide and
     * tele. lensFocalRatio is their quotient; for example, 4 and 12 give 3.0. With fewer lenses
     * nothing is set.
     */
    private void checkCamLens() {
        List lensList = device.getCamInfo().getLensList();
        if (lensList != null && lensList.size() >= 2) {
            Collections.sort(lensList, new Comparator<LensBean>() {
                @Override
                public int compare(LensBean bean, LensBean other) {
                    return Double.compare(bean.getFocalLength(), other.getFocalLength());
                }
            });
            double focalLength = ((LensBean) lensList.get(0)).getFocalLength();
            double focalLength1 = ((LensBean) lensList.get(1)).getFocalLength();
            curLensId = device.getCamInfo().getCurLensId();
            wideLensId = ((LensBean) lensList.get(0)).getLensId();
            teleLensId = ((LensBean) lensList.get(1)).getLensId();
            lensFocalRatio = (float) (focalLength1 / focalLength);
            Log.e("BottomGLRenderer",
                    "checkCamLens: length1:" + focalLength + ",length2:" + focalLength1 + ",quotient:" + lensFocalRatio);
        }
    }

    /**
     * Compiles both programs with the shared vertex shader and generates one texture name per
     * plane. Its only caller is onSurfaceCreated, so a context is current. The id arrays are
     * reused across contexts, but new names are generated each time.
     */
    private void initPrograms() {
        GLUtil util = GLUtil.INSTANCE;
        nv12Program = util.loadProgram(vertexShader, nv12FragmentShader);
        GLES20.glEnable(3553);
        nv12SamplerY = GLES20.glGetUniformLocation(nv12Program, "textureY");
        if (nv12YTextureIds == null) {
            nv12YTextureIds = new int[1];
        }
        GLES20.glGenTextures(1, nv12YTextureIds, 0);
        GLES20.glEnable(3553);
        nv12SamplerUV = GLES20.glGetUniformLocation(nv12Program, "textureUV");
        if (nv12UVTextureIds == null) {
            nv12UVTextureIds = new int[1];
        }
        GLES20.glGenTextures(1, nv12UVTextureIds, 0);
        nv12PositionHandle = GLES20.glGetAttribLocation(nv12Program, "vPosition");
        nv12TexCoordHandle = GLES20.glGetAttribLocation(nv12Program, "a_texCoord");
        nv12ScaleHandle = GLES20.glGetUniformLocation(nv12Program, "scale");
        yuvProgram = util.loadProgram(vertexShader, yuvFragmentShader);
        GLES20.glEnable(3553);
        yuvSamplerY = GLES20.glGetUniformLocation(yuvProgram, "SamplerY");
        if (yTextureIds == null) {
            yTextureIds = new int[1];
        }
        GLES20.glGenTextures(1, yTextureIds, 0);
        GLES20.glEnable(3553);
        yuvSamplerU = GLES20.glGetUniformLocation(yuvProgram, "SamplerU");
        if (uTextureIds == null) {
            uTextureIds = new int[1];
        }
        GLES20.glGenTextures(1, uTextureIds, 0);
        GLES20.glEnable(3553);
        yuvSamplerV = GLES20.glGetUniformLocation(yuvProgram, "SamplerV");
        if (vTextureIds == null) {
            vTextureIds = new int[1];
        }
        GLES20.glGenTextures(1, vTextureIds, 0);
        yuvPositionHandle = GLES20.glGetAttribLocation(yuvProgram, "vPosition");
        yuvTexCoordHandle = GLES20.glGetAttribLocation(yuvProgram, "a_texCoord");
        yuvScaleHandle = GLES20.glGetUniformLocation(yuvProgram, "scale");
        // The helper sets up its own GL state only when split screen is on.
        if (splitScreen) {
            splitHelper.initGLSplitParam();
        }
    }

    // Freezes the current picture into the alternate buffers while the lens switches.
    private void snapshotFrame() {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                // Runs on the GL thread between draws, so the copies are the planes as they stand
                // after the last draw.
                byte[] uv = new byte[chromaSize * 2];
                byte[] y = new byte[ySize];
                byte[] u = new byte[chromaSize];
                byte[] v = new byte[chromaSize];
                if (yData != null) {
                    System.arraycopy(yData, 0, y, 0, yData.length);
                }
                if (uData != null) {
                    System.arraycopy(uData, 0, u, 0, uData.length);
                }
                if (vData != null) {
                    System.arraycopy(vData, 0, v, 0, vData.length);
                }
                if (uvData != null) {
                    System.arraycopy(uvData, 0, uv, 0, uvData.length);
                }
                bufferYAlt = ByteBuffer.wrap(y);
                bufferUAlt = ByteBuffer.wrap(u);
                bufferVAlt = ByteBuffer.wrap(v);
                bufferUVAlt = ByteBuffer.wrap(uv);
                // From here on onDrawFrame and drawFrame read these copies.
                bufferSwapPending = true;
            }
        });
    }

    /**
     * Cancels a pending unlock so lockPtz can restart the window.
     */
    private void disposePtzLock() {
        Disposable disposable = ptzLockDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            ptzLockDisposable.dispose();
        }
    }

    /**
     * LEFT becomes RIGHT; any other direction becomes LEFT.
     */
    private void togglePanDirection() {
        PTZCtrlTypeEnum current = panDirection;
        PTZCtrlTypeEnum left = PTZCtrlTypeEnum.LEFT;
        panDirection = current == left ? PTZCtrlTypeEnum.RIGHT : left;
    }

    // Ignores PTZ pans for 100 ms after a zoom change.
    private void lockPtz() {
        disposePtzLock();
        ptzLocked = true;
        // The unlock runs on the main thread. Calling lockPtz again cancels the old unlock and
        // restarts the 100 ms.
        ptzLockDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> ptzLocked = false, 100L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the GL thread from onDrawFrame. It resizes the viewport to base times zoomScale and
     * keeps the relative pan position: the old offset as a fraction of the old overhang is applied
     * to the new overhang. viewportX -320 with 2560 in a 1280 view is 0.25; zooming to 3840 gives
     * -640.
     */
    private void applyZoom() {
        double scale = zoomScale;
        if (scale >= 1.0 || scale <= 3.0) {
            int base = baseWidth;
            int width = (int) (base * scale);
            int height = (int) (baseHeight * scale);
            int x = viewportX;
            float ratioX;
            // An unzoomed full-width picture has no overhang to take a fraction of, so zooming in
            // starts centered. viewportX -1 routes it through the negative branch below.
            if (x == 0 && base == viewWidth && scale > 1.0) {
                viewportX = -1;
                ratioX = 0.5F;
            } else {
                ratioX = (float) Math.abs(x) / (renderWidth - viewWidth);
            }
            float absY = Math.abs(viewportY);
            int oldHeight = renderHeight;
            int vHeight = viewHeight;
            float ratioY = absY / (oldHeight - vHeight);
            renderWidth = width;
            renderHeight = height;
            int vWidth = viewWidth;
            if (width >= vWidth) {
                if (viewportX < 0) {
                    viewportX = (int) -((width - vWidth) * ratioX);
                } else {
                    viewportX = 0;
                }
            } else {
                viewportX = (int) (0.0F - (width - vWidth) / 2.0F);
            }
            // Vertical placement follows the same fraction rule. A picture shorter than the view
            // sits a quarter of the spare surface height up.
            if (height >= vHeight) {
                if (viewportY <= 0) {
                    viewportY = (int) -((height - vHeight) * ratioY);
                } else {
                    viewportY = 0;
                }
            } else {
                viewportY = (surfaceHeight - height) / 4;
            }
            // The result becomes the pan origin and both pan end points.
            int newX = viewportX;
            panToX = newX;
            int newY = viewportY;
            panToY = newY;
            panFromX = newX;
            panFromY = newY;
            panStartX = newX;
            panStartY = newY;
            GLES20.glViewport(newX, newY, width, height);
        }
    }

    public long getFrameTimestamp() {
        return frameTimestamp;
    }

    public double getZoomScale() {
        return zoomScale;
    }

    /**
     * The flags are cleared through the GL queue, while the decoder is stopped, flushed and
     * released at once on the calling thread.
     */
    public void releaseDecoder() {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                regionFlagSent = false;
                hasFrame = false;
            }
        });
        HardwareDecoder decoder = hardDecoder;
        if (decoder != null) {
            decoder.stop();
            hardDecoder.flush();
            hardDecoder.release();
            hardDecoder = null;
        }
    }

    /**
     * Unlike releaseDecoder, keeps the decoder and does all of its work on the GL thread between
     * draws, so it cannot overlap a decode in onDrawFrame.
     */
    public void pauseDecoder() {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                regionFlagSent = false;
                hasFrame = false;
                if (hardDecoder != null) {
                    hardDecoder.stop();
                    hardDecoder.flush();
                }
            }
        });
    }

    // Shares the frame already decoded by the main renderer.
    private int copyMainFrame() {
        byte[] y = yData;
        GLRenderer renderer = mainRenderer;
        byte[] mainY = renderer.yData;
        // Already sharing the arrays and the main renderer reports no new hardware frame: return
        // the last timestamp. hasFrame keeps its value, so the same planes are drawn again.
        if (y == mainY && !renderer.hardFrameDecoded) {
            return frameInfo[0];
        }
        // Otherwise every array field is taken by reference, so frameInfo and decodedSize are now
        // the main renderer's arrays and its later writes show up here.
        frameRate = renderer.frameRate;
        int[] info = renderer.frameInfo;
        frameInfo = info;
        hasFrame = renderer.frameReady;
        bufferedFrames = info[2];
        decodedSize = renderer.videoSize;
        nv12Output = renderer.hardDecoderSemiPlanar;
        useHardDecoder = renderer.hardDecodeEnabled;
        frameData = renderer.encodedFrame;
        yData = mainY;
        uData = renderer.uData;
        vData = renderer.vData;
        uvData = renderer.uvData;
        return info[0];
    }

    /**
     * Modes 1 and 2 queue the zoom runnable on the GL thread. Mode 3 snaps the smoothed focus to
     * the current focus, so later steps start from there. Other values only store the mode.
     */
    public void setZoomMode(int mode) {
        zoomMode = mode;
        if (mode == 1 || mode == 2) {
            glView.queueEvent(getZoomRunnable());
        } else if (mode == 3) {
            smoothFocusX = focusX;
            smoothFocusY = focusY;
        }
    }

    public void setLiveStreamId(int streamId) {
        liveStreamId = streamId;
    }

    // Pans the view towards the person detected in the frame with the given timestamp.
    private void trackHumanRegion(int timestamp) {
        // Stops onDrawFrame from starting another lookup. It is cleared when no region is found or
        // when the animation ends.
        humanTracking = true;
        HumanRegion region = humanRegion;
        if (region == null) {
            humanRegion = new HumanRegion();
        } else {
            region.setHumanRegionX(0);
            humanRegion.setHumanRegionY(0);
            humanRegion.setHumanRegionW(0);
            humanRegion.setHumanRegionH(0);
        }
        // Fills humanRegion for this timestamp. Fields that are not filled stay at the zeros set
        // above.
        NativeMedia.getInstance().getStreamRegionInfByTimeStamp(liveStreamId, timestamp, humanRegion);
        if (humanRegion.getHumanRegionH() > 0 && humanRegion.getHumanRegionW() > 0) {
            AnimatorSet animatorSet = panAnimatorSet;
            if (animatorSet != null && animatorSet.isRunning()) {
                panAnimatorSet.pause();
            }
            if (resetPanTask == null) {
                resetPanTask = new ResetPanTask();
            }
            // Restarts the 5 s timer after which ResetPanTask pans back to center.
            handler.removeCallbacks(resetPanTask);
            handler.postDelayed(resetPanTask, 5000L);
            // region values are percentages of the rendered picture
            humanRegion.setHumanRegionX(renderWidth / 100 * humanRegion.getHumanRegionX());
            // The division happens first in integers: renderWidth 2560 gives 25 per percent, so x
            // 40 becomes 1000, and 1080 gives 10 per percent rather than 10.8.
            humanRegion.setHumanRegionY(renderHeight / 100 * humanRegion.getHumanRegionY());
            humanRegion.setHumanRegionW(renderWidth / 100 * humanRegion.getHumanRegionW());
            humanRegion.setHumanRegionH(renderHeight / 100 * humanRegion.getHumanRegionH());
            // zoomScale is clamped here to 1..3 before it is used as a divisor.
            clampZoomScale();
            // The horizontal target puts the region's center at mid-view. A center at 1600 in a
            // 1280 view gives -(1600-640) = -960; a center left of mid-view keeps 0.
            float centerX = humanRegion.getHumanRegionX() + humanRegion.getHumanRegionW() / 2.0F;
            float halfViewWidth = viewWidth / 2.0F;
            int targetX;
            if (centerX > halfViewWidth) {
                targetX = (int) ((centerX - halfViewWidth) * -1.0F);
            } else {
                targetX = 0;
            }
            float halfRegionHeight = humanRegion.getHumanRegionH() / 2.0F;
            double halfHeight = halfRegionHeight;
            // renderHeight - y - h/2 flips the region's y, which the code measures from the top,
            // into viewport space. zoomOffset adds h/2 * (1 - 1/zoomScale), which is 0 at zoom 1.
            double zoomOffset = halfHeight - halfHeight / zoomScale;
            double centerY = renderHeight - humanRegion.getHumanRegionY() - halfRegionHeight + zoomOffset;
            int vHeight = viewHeight;
            double halfViewHeight = vHeight / 2.0F;
            int targetY;
            if (centerY > halfViewHeight) {
                targetY = (int) ((centerY - halfViewHeight) * -1.0);
            } else {
                targetY = 0;
            }
            // The -30,-30 marker means no target yet, so the first animation starts from the
            // current viewport.
            if (panToX == -30 && panToY == -30) {
                panToX = viewportX;
                panToY = viewportY;
            }
            panFromX = panToX;
            panFromY = panToY;
            panToX = targetX;
            panToY = targetY;
            // Clamps both targets to the range from -(overhang) to 0.
            if (targetX > 0) {
                panToX = 0;
            }
            if (targetY > 0) {
                panToY = 0;
            }
            int minX = -(renderWidth - viewWidth);
            if (panToX < minX) {
                panToX = minX;
            }
            int minY = -(renderHeight - vHeight);
            if (panToY < minY) {
                panToY = minY;
            }
            if (panAnimator == null) {
                panAnimator = new PanAnimator();
            }
            handler.post(panAnimator);
        } else {
            // Nothing found: clear the flag so the next frame's timestamp is looked up.
            humanTracking = false;
        }
    }

    /**
     * Returns null when any plane or the video size is missing, or when no frame has been decoded.
     * Exceptions are logged and also give null.
     */
    private YuvImage buildYuvImage() {
        YuvImage image = null;
        try {
            byte[] y = yData;
            byte[] u = uData;
            byte[] v = vData;
            byte[] uv = uvData;
            int width = videoWidth;
            int height = videoHeight;
            if (y != null && u != null && v != null && uv != null && width != 0 && height != 0) {
                image = toYuvImage(y, u, v, uv, width, height);
            }
            return image;
        } catch (Exception e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
            return null;
        }
    }

    /**
     * Drops the render view, the decoder, pending main-thread callbacks and the plane references.
     * After this, decodeFrame returns -1 because the planes are null.
     */
    public void release() {
        try {
            renderView = null;
            releaseDecoder();
            if (context != null) {
                context = null;
            }
            Handler renderHandler = handler;
            if (renderHandler != null) {
                renderHandler.removeCallbacksAndMessages(null);
            }
            frameData = null;
            yData = null;
            uData = null;
            uvData = null;
            vData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStreamChange() {
        streamChanged = true;
    }

    public void setStreamAndLowLatency(int streamId, boolean lowLatency) {
        liveStreamId = streamId;
        this.lowLatency = lowLatency;
    }

    // Hardware decoding that drops non-key frames depending on the skip level.
    private int decodeHardSkipping(int streamId) {
        // Zeroed first, so a call that ends without decoding reports no size and onDrawFrame does
        // not resize.
        int[] size = decodedSize;
        size[0] = 0;
        size[1] = 0;
        int level = skipLevel;
        int skipMargin;
        int pending;
        // skipMargin widens the dropping window, and pending is how many extra decoded frames are
        // fed to the decoder before one is returned. Level 4 at 20 fps gives margin 10 and pending
        // 1; level 8 gives margin 16 and pending 2; other levels drop nothing.
        if (level == 4) {
            skipMargin = frameRate / 2;
            pending = 1;
        } else if (level == 8) {
            skipMargin = frameRate - 4;
            pending = 2;
        } else {
            skipMargin = 0;
            pending = 0;
        }
        while (true) {
            int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(camId, streamId, frameData, frameInfo);
            int[] info = frameInfo;
            final int timestamp = info[0];
            int length = info[1];
            int frameType = info[3];
            // No frame or a read error ends the call.
            if (length <= 0 || result != 0) {
                return -1;
            }
            int count = framesSinceKey + 1;
            framesSinceKey = count;
            // Non-key frames past frameInterval - skipMargin since the last key frame are read and
            // dropped without decoding. With interval 100, level 4 and 20 fps, frames after the
            // 90th are dropped, and the 90th itself is returned at once.
            if (frameType != 1 && skipLevel >= 4) {
                int limit = frameInterval - skipMargin;
                if (limit < count) {
                    continue;
                }
                if (limit == count) {
                    pending = 0;
                }
            } else {
                // A key frame, or any frame below level 4, restarts the count and is returned once
                // decoded.
                framesSinceKey = 0;
                pending = 0;
            }
            int decoded = hardDecoder.decode(frameData, length, timestamp, yData, uData, vData, uvData, decodedSize);
            // Only the frame that ends the loop posts its timestamp to the main thread and is
            // checked for errors; earlier ones are only fed to the decoder.
            if (--pending < 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeStampCallback.onTimeStampChanged(timestamp);
                    }
                });
                if (decoded < 0) {
                    // 20 consecutive failures or a -2 result fall back to software decoding.
                    if (++decodeErrorCount == 20 || decoded == -2) {
                        ZJLog.e("BottomGLRenderer", "hardDecoder error, switch softDecoder!");
                        useHardDecoder = false;
                        hardDecoder.release();
                        hardDecoder = null;
                    }
                    return -1;
                }
                decodeErrorCount = 0;
                if (decoded == 0) {
                    ZJLog.e("BottomGLRenderer", "--------------------size=0 ---------------------");
                } else {
                    hasFrame = true;
                }
                int[] result2 = frameInfo;
                bufferedFrames = result2[2];
                return result2[0];
            }
        }
    }

    public void setRenderView(ZJMediaRenderView renderView) {
        this.renderView = renderView;
    }

    /**
     * Called when stream parameters arrive. Frame rate 0 or above 50 becomes 16 and interval 0
     * becomes 100, and nothing changes unless some parameter differs from the stored one. Planes
     * are reallocated only on the first change or after setStreamChange.
     */
    public void setVideoParams(int width, int height, boolean isH265, int fps, int interval, boolean useHard) {
        ZJLog.i("HardDecoder",
                "setVideoParamInfo bottom width:" + width + ",frameInterval " + interval + "  height:" + height
                + "   h265 = " + isH265 + "  glSurfaceView = " + glView + "  useHardDecoder = " + useHard);
        if (useHard) {
            GLSurfaceView view = glView;
            if (view != null) {
                // The lambda reads h265, paramWidth and paramHeight when it runs on the GL thread,
                // not when it is queued.
                view.queueEvent(() -> createHardDecoder(h265, paramWidth, paramHeight));
            }
        }
        if (paramWidth != width || paramHeight != height || h265 != isH265
                || frameRate != (fps != 0 && fps <= 50 ? fps : 16) || frameInterval != (interval == 0 ? 100 : interval)) {
            paramWidth = width;
            paramHeight = height;
            h265 = isH265;
            if (uvData == null || streamChanged) {
                int size = width * height;
                ySize = size;
                chromaSize = size / 4;
                frameSize = size * 3 / 2;
                uvData = new byte[chromaSize * 2];
                yData = new byte[ySize];
                uData = new byte[chromaSize];
                vData = new byte[chromaSize];
                Arrays.fill(yData, (byte) 0);
                Arrays.fill(uData, (byte) -128);
                Arrays.fill(vData, (byte) -128);
                Arrays.fill(uvData, (byte) -128);
            }
            // The encoded-frame buffer, a fixed 3110400 bytes, is reallocated on each parameter
            // change.
            frameData = new byte[3110400];
            // Seeds decodedSize, so the draw loop sees the new size at once.
            if (streamChanged) {
                int[] size = decodedSize;
                if (size != null) {
                    streamChanged = false;
                    size[0] = width;
                    size[1] = height;
                }
            }
            frameRate = fps == 0 || fps > 50 ? 16 : fps;
            frameInterval = interval == 0 ? 100 : interval;
        }
    }

    /**
     * Takes effect at the next onSurfaceChanged.
     */
    public void setFitMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getCamId() {
        return camId;
    }

    /**
     * Binds the program that matches the plane layout and points both attributes into the
     * interleaved vertex buffer. It uploads every plane as a texture each frame and draws the quad
     * as two triangles. Y goes to unit 0 through GLUtil, and chroma goes to unit 1, or units 1 and
     * 2, at half width and height.
     */
    private void drawFrame(boolean nv12, YUVRenderData data) {
        int program;
        int texCoordHandle;
        int yTexture;
        int ySampler;
        int positionHandle;
        int vSampler;
        int scaleHandle;
        int vTexture;
        int uvSampler;
        int uSampler;
        int uvTexture;
        int uTexture;
        if (nv12) {
            program = nv12Program;
            positionHandle = nv12PositionHandle;
            texCoordHandle = nv12TexCoordHandle;
            yTexture = nv12YTextureIds[0];
            ySampler = nv12SamplerY;
            uvTexture = nv12UVTextureIds[0];
            uvSampler = nv12SamplerUV;
            scaleHandle = nv12ScaleHandle;
            vSampler = 0;
            vTexture = 0;
            uSampler = 0;
            uTexture = 0;
        } else {
            program = yuvProgram;
            positionHandle = yuvPositionHandle;
            texCoordHandle = yuvTexCoordHandle;
            yTexture = yTextureIds[0];
            ySampler = yuvSamplerY;
            uTexture = uTextureIds[0];
            uSampler = yuvSamplerU;
            vTexture = vTextureIds[0];
            vSampler = yuvSamplerV;
            scaleHandle = yuvScaleHandle;
            uvSampler = 0;
            uvTexture = 0;
        }
        GLES20.glUseProgram(program);
        // Offset 0 holds x, y, z and offset 3 holds s, t, with a 20-byte stride of five floats.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, 5126, false, 20, vertexBuffer);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLUtil.INSTANCE.setGLYUVTexture(yTexture, ySampler, 0, data.getRenderWidth(), data.getRenderHeight(),
                data.getYBuffer());
        if (nv12) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, uvTexture);
            // Interleaved chroma is a two-channel texture of (w/2)x(h/2) texels, matching uvData's
            // 2*chromaSize bytes: 1280x720 gives 640x360, or 460800 bytes.
            GLES20.glTexImage2D(3553, 0, 6410, videoWidth / 2, videoHeight / 2, 0, 6410, 5121,
                    bufferSwapPending ? bufferUVAlt : bufferUV);
            // Linear filtering and clamp-to-edge wrapping.
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(uvSampler, 1);
        } else {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, uTexture);
            // U and V are single-channel textures of a quarter of the Y area each.
            GLES20.glTexImage2D(3553, 0, 6409, videoWidth / 2, videoHeight / 2, 0, 6409, 5121,
                    bufferSwapPending ? bufferUAlt : bufferU);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(uSampler, 1);
            GLES20.glActiveTexture(33986);
            GLES20.glBindTexture(3553, vTexture);
            GLES20.glTexImage2D(3553, 0, 6409, videoWidth / 2, videoHeight / 2, 0, 6409, 5121,
                    bufferSwapPending ? bufferVAlt : bufferV);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glUniform1i(vSampler, 2);
        }
        // renderZoom becomes the shader scale; values above 1 push the quad past clip space, and
        // the viewport crops it.
        GLES20.glUniform1f(scaleHandle, (float) renderZoom);
        GLES20.glDrawElements(4, 6, 5123, drawOrderBuffer);
    }

    /**
     * Ignored while a switch is in progress. It freezes the picture, notifies the callback, then
     * asks the device to switch. On success it records the lens, and 100 ms later LensSwitchTask
     * adjusts renderZoom and resumes live frames; on failure live frames resume at once.
     */
    private void switchLens(final int lensId, final boolean reset) {
        if (bufferSwapPending) {
            return;
        }
        snapshotFrame();
        LensSwitchCallback callback = lensSwitchCallback;
        if (callback != null) {
            callback.startSwitch(lensId);
        }
        device.switchCamLens(lensId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                // The flag is cleared through the GL queue, wherever this callback runs.
                glView.queueEvent(() -> bufferSwapPending = false);
            }

            @Override
            public void onSuccess() {
                curLensId = lensId;
                postLensSwitched(lensId, reset);
            }
        });
    }

    /**
     * Manual step: never reverses at an edge.
     */
    public void panWithPtz(PTZCtrlTypeEnum direction, int step) {
        autoReverse = false;
        pan(direction, step);
    }

    /**
     * Runs on the GL thread from onDrawFrame. It adds the accumulated offset to panStart and
     * clamps each overhanging axis to the range from -(overhang) to 0. At a clamp the offset is
     * rewritten to the exact distance to the edge, so steps into the edge do not pile up. With
     * reverse, a horizontal edge flips panDirection.
     */
    private void applyPan(boolean reverse) {
        int offsetX = panOffsetX;
        if (offsetX == 0 && panOffsetY == 0) {
            return;
        }
        int width = renderWidth;
        int vWidth = viewWidth;
        if (width > vWidth) {
            if (offsetX > 0) {
                int startX = panStartX;
                if ((viewportX = offsetX + startX) >= 0) {
                    viewportX = 0;
                    panOffsetX = Math.abs(startX);
                    if (reverse) {
                        togglePanDirection();
                    }
                }
            } else {
                int minX = -(width - vWidth);
                int startX = panStartX;
                if ((viewportX = offsetX + startX) <= minX) {
                    viewportX = minX;
                    panOffsetX = minX - startX;
                    if (reverse) {
                        togglePanDirection();
                    }
                }
            }
            panFromX = panToX = viewportX;
        }
        int height = renderHeight;
        int vHeight = viewHeight;
        if (height > vHeight) {
            int offsetY = panOffsetY;
            if (offsetY > 0) {
                int startY = panStartY;
                if ((viewportY = offsetY + startY) >= 0) {
                    viewportY = 0;
                    panOffsetY = Math.abs(startY);
                }
            } else {
                int minY = -(height - vHeight);
                int startY = panStartY;
                if ((viewportY = offsetY + startY) <= minY) {
                    viewportY = minY;
                    panOffsetY = minY - startY;
                }
            }
            panFromY = panToY = viewportY;
        }
        // Step size is 1/250 of the horizontal overhang: 2560 in a 1280 view gives round(5.12) = 5
        // px, and 0 with no overhang.
        ptzStep = Math.round((renderWidth - viewWidth) / 250.0F);
        GLES20.glViewport(viewportX, viewportY, renderWidth, renderHeight);
    }

    private void clampZoomScale() {
        if (zoomScale < 1.0) {
            zoomScale = 1.0;
        }
        if (zoomScale > 3.0) {
            zoomScale = 3.0;
        }
    }

    /**
     * Truncated to whole pixels; used by zoom mode 1.
     */
    public void setTouchPoint(float x, float y) {
        touchX = (int) x;
        touchY = (int) y;
    }

    /**
     * Reads one encoded frame and decodes it into the planes. 100 consecutive failures or a -2
     * result switch to software decoding, with frameInfo reset to zeros. A returned size of 0 is
     * logged and leaves hasFrame as it was.
     */
    private int decodeHard(int streamId) {
        int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(camId, streamId, frameData, frameInfo);
        int[] info = frameInfo;
        if (info[1] > 0 && result == 0) {
            int decoded = hardDecoder.decode(frameData, info[1], info[0], yData, uData, vData, uvData, decodedSize);
            if (decoded < 0) {
                if (++decodeErrorCount == 100 || decoded == -2) {
                    frameInfo = new int[]{0, 0, 0, 0};
                    ZJLog.e("BottomGLRenderer", "hardDecoder error, switch softDecoder!");
                    useHardDecoder = false;
                    hardDecoder.release();
                    hardDecoder = null;
                }
                return -1;
            }
            decodeErrorCount = 0;
            if (decoded == 0) {
                ZJLog.e("BottomGLRenderer", "--------------------size=0 ---------------------");
            } else {
                hasFrame = true;
            }
            int[] result2 = frameInfo;
            bufferedFrames = result2[2];
            return result2[0];
        }
        // No frame: reports 0x0 so onDrawFrame does not resize.
        int[] size = decodedSize;
        size[0] = 0;
        size[1] = 0;
        return -1;
    }

    /**
     * Converts the current planes to a YuvImage, compresses it to JPEG at quality 100, decodes
     * that back to a Bitmap and resamples it when the device's setting asks. Returns null before
     * the first decoded frame.
     */
    public Bitmap captureBitmap() {
        YuvImage image = buildYuvImage();
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, videoWidth, videoHeight), 100, stream);
        byte[] jpeg = stream.toByteArray();
        stream.reset();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        AppSettingBean peerAppSetting = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPeerAppSetting();
        if (peerAppSetting.getJpgReSampleFlag() == 1) {
            bitmap = resample(bitmap, peerAppSetting);
        }
        try {
            stream.close();
        } catch (IOException e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Scales to exactly the configured width and height, with filtering: 1920x1080 to 1280x720
     * scales both axes by 2/3. A target of another shape changes the aspect.
     */
    private Bitmap resample(Bitmap bitmap, AppSettingBean setting) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int resamplewidth = setting.getResamplewidth();
        int resampleHeight = setting.getResampleHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) resamplewidth / width, (float) resampleHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * YUVOperation repacks the planes into one array, told whether chroma is interleaved. Format
     * 17 is ImageFormat.NV21, and null strides mean tightly packed rows.
     */
    private YuvImage toYuvImage(byte[] y, byte[] u, byte[] v, byte[] uv, int width, int height) {
        if (!hasFrame) {
            return null;
        }
        YuvImage image;
        image = new YuvImage(YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(useHardDecoder && nv12Output, y, u, v, uv,
                width, height), 17, width, height, null);
        return image;
    }

    public void setZoomAndListener(double scale, boolean reset, LensSwitchCallback callback) {
        lensSwitchCallback = callback;
        applyLensZoom(scale, reset);
    }

    /**
     * On the GL thread, chooses the lens for the requested scale: wide below lensFocalRatio, tele
     * otherwise, switching if needed. With reset, renderZoom becomes 1 here when no switch is
     * needed, or in LensSwitchApply after one. Values below 1 are raised to 1.
     */
    private void applyLensZoom(final double scale, final boolean reset) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("GlRenderer212",
                        "scale:" + scale + " quotient:" + lensFocalRatio + " curLensId:" + curLensId + "  lensID1:"
                        + wideLensId + " lensID2:" + teleLensId + " zoomScale:" + renderZoom);
                if (scale < lensFocalRatio) {
                    if (curLensId != wideLensId) {
                        switchLens(wideLensId, reset);
                    } else if (reset) {
                        renderZoom = 1.0;
                    }
                } else if (curLensId != teleLensId) {
                    switchLens(teleLensId, reset);
                } else if (reset) {
                    renderZoom = 1.0;
                }
                if (reset) {
                    return;
                }
                // After a switch to lens id 1, only the remainder beyond the lens ratio is applied
                // in the shader: scale 4 with ratio 3 gives 2.
                if (isZoomingIn && scale + 1.0 > lensFocalRatio) {
                    renderZoom = scale + 1.0 - lensFocalRatio;
                } else {
                    renderZoom = scale;
                }
                if (renderZoom < 1.0) {
                    renderZoom = 1.0;
                }
            }
        });
    }

    /**
     * Posted 100 ms late on the main looper; LensSwitchTask then forwards to the GL thread.
     */
    private void postLensSwitched(int lensId, boolean reset) {
        handler.postDelayed(new LensSwitchTask(this, lensId, reset), 100L);
    }

    /**
     * Clamps to 1..3, blocks PTZ steps for 100 ms and flags the zoom for the next draw, dropping
     * any pan pending for that draw.
     */
    public void setZoomScale(double zoomScale) {
        this.zoomScale = zoomScale;
        clampZoomScale();
        lockPtz();
        zoomChanged = true;
        panChanged = false;
    }

    /**
     * Same as setZoomScale but relative: 1.5 plus 0.8 clamps to 3.
     */
    public void adjustZoomScale(float delta) {
        zoomScale += (double) delta;
        clampZoomScale();
        lockPtz();
        zoomChanged = true;
        panChanged = false;
    }

    /**
     * Takes one automatic step in panDirection of ptzStep pixels. When resetStep is set or the
     * step is still 0, it only recomputes ptzStep from the current overhang and does not move.
     */
    public void startPtzPan(boolean autoReverse, boolean resetStep) {
        if (!resetStep) {
            int step = ptzStep;
            if (step != 0) {
                this.autoReverse = autoReverse;
                pan(panDirection, step);
                return;
            }
        }
        Objects.toString(panDirection);
        ptzStep = Math.round((renderWidth - viewWidth) / 250.0F);
    }

    /**
     * Every call, even while locked, pushes the 5 s return to center back, and while ptzLocked the
     * step itself is dropped. LEFT raises panOffsetX, moving the picture right so content further
     * left comes into view; UP lowers panOffsetY.
     */
    private void pan(PTZCtrlTypeEnum direction, int step) {
        if (resetPanTask == null) {
            resetPanTask = new ResetPanTask();
        }
        handler.removeCallbacks(resetPanTask);
        handler.postDelayed(resetPanTask, 5000L);
        if (ptzLocked) {
            return;
        }
        switch (direction) {
            case UP:
                panOffsetY -= step;
                break;
            case DOWN:
                panOffsetY += step;
                break;
            case LEFT:
                panOffsetX += step;
                break;
            case RIGHT:
                panOffsetX -= step;
                break;
            default:
                break;
        }
        panChanged = true;
    }

    @Override
    public void onSemiPlanarOutput(boolean nv12Output) {
        this.nv12Output = nv12Output;
    }

    /**
     * Needs API 21 or later; below that useHardDecoder stays false. Any existing decoder is
     * stopped, flushed and released before the new one, and the error count is reset.
     */
    private void createHardDecoder(boolean isH265, int width, int height) {
        try {
            boolean supported;
            if (Build.VERSION.SDK_INT >= 21) {
                supported = true;
            } else {
                supported = false;
            }
            useHardDecoder = supported;
            if (supported) {
                HardwareDecoder decoder = hardDecoder;
                if (decoder != null) {
                    decoder.stop();
                    hardDecoder.flush();
                    hardDecoder.release();
                    hardDecoder = null;
                }
                hardDecoder = new HardwareDecoder(isH265);
                hardDecoder.setListener(this);
                hardDecoder.init(width, height);
                decodeErrorCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("BottomGLRenderer", "create hard_decoder fail: " + e.getMessage());
        }
    }

    /**
     * Takes effect at the next onSurfaceChanged.
     */
    public void setRenderType(GLRenderer.VideoRenderType renderType) {
        this.renderType = renderType;
    }

    private static class RenderHandler extends Handler {
        public RenderHandler(Looper looper, BottomGLRenderer renderer) {
            super(looper);
        }
    }

    // Animates the viewport from the pan start to the pan target.
    private class PanAnimator implements Runnable {
        @Override
        public void run() {
            if (panXAnimator == null) {
                panXAnimator = new ValueAnimator();
            }
            // Both ends are stored as fractions of the rendered size. Going from -640 to -960 over
            // 2560 animates 0.25 to 0.375. Each update writes -(fraction * size), clamped at the
            // far edge, and onDrawFrame applies the result while the animation runs.
            float fromX = (float) Math.abs(panFromX) / renderWidth;
            float toX = (float) Math.abs(panToX) / renderWidth;
            panXAnimator.setFloatValues(fromX, toX);
            panXAnimator.removeAllUpdateListeners();
            panXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float floatValue = (Float) animator.getAnimatedValue();
                    int width = renderWidth;
                    int minX = -(width - viewWidth);
                    if ((viewportX = (int) -(floatValue * width)) <= minX) {
                        viewportX = minX;
                    }
                    animating = true;
                }
            });
            if (panYAnimator == null) {
                panYAnimator = new ValueAnimator();
            }
            float fromY = (float) Math.abs(panFromY) / renderHeight;
            float toY = (float) Math.abs(panToY) / renderHeight;
            panYAnimator.setFloatValues(fromY, toY);
            panYAnimator.removeAllUpdateListeners();
            panYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float floatValue = (Float) animator.getAnimatedValue();
                    int height = renderHeight;
                    int minY = -(height - viewHeight);
                    if ((viewportY = (int) -(floatValue * height)) <= minY) {
                        viewportY = minY;
                    }
                    animating = true;
                }
            });
            panAnimatorSet = new AnimatorSet();
            panAnimatorSet.playTogether(panXAnimator, panYAnimator);
            // Both axes run together for 1 s. End or cancel clears tracking, so the next frame's
            // timestamp can start a new lookup.
            panAnimatorSet.setDuration(1000L);
            panAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    humanTracking = false;
                    animating = false;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    humanTracking = false;
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {}
            });
            panAnimatorSet.start();
        }
    }

    // Pans back to the horizontal center.
    private class ResetPanTask implements Runnable {
        @Override
        public void run() {
            // humanTracking blocks new lookups until the animation ends. resetViewport makes the
            // next draw apply the viewport and zero the PTZ offsets.
            humanTracking = true;
            resetViewport = true;
            int centerX = (int) (0.0F - (renderWidth - viewWidth) / 2.0F);
            panFromX = panToX;
            panFromY = panToY;
            panToX = centerX;
            panToY = 0;
            if (panAnimator == null) {
                panAnimator = new PanAnimator();
            }
            handler.post(panAnimator);
        }
    }
}
