/*
 * Hosts live, cloud, recorded and local-file video playback in a FrameLayout, handing decoding and
 * drawing to the MediaRenderViewImpl kept in mediaRenderView while adding its own layout for
 * dual-camera screens. In the multi-screen modes it adds child views that onLayout finds by string
 * tag and places according to videoScreenMode and orientation: a second GLSurfaceView driven by a
 * BottomGLRenderer, a white divider, a background frame for the inner window, and a 3D positioning
 * crosshair. Every touch passes through pinch-zoom and two-finger tracking, then inner-window
 * dragging or swapping and crosshair dragging; dropping the crosshair sends a percent-coordinate
 * position request to the device. Timers run on the view's handler or on RxJava: a playback
 * timeout, a 2-second bit rate report, repeating PTZ and cruise steps, and a 5-second crosshair
 * auto-hide. initStream creates the timeout task and the scale detector that later calls rely on.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.MediaRenderViewImpl;
import com.evlevio.smarthome.viewer.business.impl.RenderView;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import norvilin.DriftTracker;

/**
 * 视频播放View
 */
public class ZJMediaRenderView extends FrameLayout {

    /**
     * Values for videoScreenMode; onLayout picks a layout routine from the mode combined with the
     * current orientation.
     */
    public static final int SINGLE_VIDEO_MODE = 0;
    public static final int DOUBLE_VIDEO_MODE = 1;
    public static final int LAND_DOUBLE_INNER_MODE = 2;//横向上下双屏
    public static final int PORT_SINGLE_INNER_MODE = 3;//竖向画中画
    public static final int PORT_SINGLE_LAND_INNER_MODE = 4;//横向画中画
    public static final int EACH_CRUISE_TIME = 5000;//每个巡航多久
    /**
     * Interval in milliseconds between automatic cruise steps in startAutoPtzMove.
     */
    public static final int EACH_CRUISE_STEP_TIME = 20;//巡航转动步长
    /**
     * Side length of the square crosshair icon, measured in _3DViewInMiddle and reused by
     * _3DViewInXY; it stays 0 until the icon has been centred once.
     */
    private int centerIvWidth;
    private View threeDCenterView;
    private ImageView threeDCenterIv;
    private View threeBottomLine;
    private View threeTopLine;
    private View threeLeftLine;
    private View threeRightLine;
    /**
     * Last touch point in view coordinates, updated on every accepted move so each inner-window
     * drag step is relative to the previous one; it is cleared to 0 on ACTION_UP.
     */
    private float innerDownX;
    private float innerDownY;
    /**
     * True from a down on a draggable inner window until a move beyond the 5 px threshold; if it
     * is still true at ACTION_UP, the touch counts as a tap and the two videos are swapped.
     */
    private boolean isClickDoubleScreenView;
    /**
     * Set by orientationChanged and consumed once by orientationPortOnLayout, which detaches and
     * re-attaches the second surface before clearing it.
     */
    private boolean changeOri;
    /**
     * White divider tagged "line" that sits between the two screens in the stacked layouts.
     */
    private TextView view;
    /**
     * Inner window size computed by innerVideoOnLayout and used to clamp drags so the window stays
     * inside this view.
     */
    private int innerVideoHeight;
    private int innerVideoWidth;
    /**
     * Position the inner window was last dragged to; -1 means there is none, so innerVideoOnLayout
     * places the window at its default spot on the right.
     */
    private int innerVideoLastTop = -1;
    private int innerVideoLastLeft = -1;
    private View innerVideoBgView;
    /**
     * A single tracker instance shared by both MediaRenderViewImpl and BottomGLRenderer.
     */
    private DriftTracker videoFrameControl;
    /**
     * Holds the one repeating subscription used for both manual PTZ and cruise, so starting either
     * one cancels whichever was running.
     */
    private Disposable fishEyePtzDisposable;
    /**
     * One-shot task that resumes cruise 5 seconds after a manual PTZ move stops.
     */
    private Disposable openAutoPtzMoveDisposable;
    /**
     * Marks that switchStream paused cruise, so the next first frame restarts it with the same
     * renderer choice.
     */
    private boolean isSwitchStream;
    private int streamIndex;
    private TalkVolumeCallback talkVolumeCallback;
    private Disposable hide3DPositionDisposable;
    private TimeOutTask timeOutTask;
    private PlayCallback playCallback;
    private boolean autoPtzUseBottomGL;
    private int currMainCamIdOnLand = -1;//横屏时主头id(视频区域左上角)，-1表示未设置
    private GLSurfaceView firstGLSurfaceView;
    private GLSurfaceView secondGLSurfaceView;
    private BottomGLRenderer bottomGLRenderer;
    private ScaleGestureDetector scaleGestureListener;
    /**
     * Timeout in milliseconds for a real-time stream; initStream raises it from 15 s to 20 s for
     * save-energy devices.
     */
    private int mDelayTime = 15 * 1000;
    private VideoRateTask videoRateTask;
    /**
     * Static counters shared by every instance; setVideoRate and setAudeoRate add to them, and
     * VideoRateTask reports their sum and clears them every 2 seconds.
     */
    private static volatile long videoRate;
    private static volatile long audeoRate;
    /**
     * Ensures only one report loop starts per stream start; stopStream clears it so the next first
     * frame can start a new loop.
     */
    private boolean isVideoRate = false;
    private VideoRateLisener videoRateLisener;
    /**
     * -1 until the crosshair is first dropped; after that it holds the drop point as a fraction of
     * the second surface's width and height, which reset3DPositionView uses to restore the
     * crosshair.
     */
    private float up3DXPercent = -1;
    private float up3DYPercent = -1;
    /**
     * Set on a down inside a draggable inner window; while true, moves drag the window instead of
     * reaching the renderer.
     */
    private boolean canMoveVideo;
    /**
     * Set when a down lands on the visible crosshair icon; while true, moves drag the crosshair,
     * and the release sends a position request.
     */
    private boolean canMove3DPosition;
    private Runnable clickListener;
    private OnAutoPtzListener onAutoPtzListener;
    /**
     * Set when the 5-second auto-hide fires; layouts then skip re-showing the crosshair until
     * something clears it.
     */
    private boolean isAutoHide3DPosition;
    private String deviceid;
    private RenderView mediaRenderView;
    private boolean isShowInnerVideo = true;
    /**
     * Pinch centre from the last second-finger down, passed to the renderer as the zoom anchor.
     */
    private float oldCenterX;
    private float oldCenterY;
    private int videoScreenMode = SINGLE_VIDEO_MODE;
    private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;
    /**
     * True only for the first cruise tick after a start, so the renderer recalculates its step
     * once.
     */
    private boolean isRecalculateAutoStep;
    private boolean isOpenAutoPtzMove;
    private boolean isPtzMoving;
    /**
     * Returned by onInterceptTouchEvent; while true, children never receive touches and every
     * event goes to onTouchEvent.
     */
    private boolean interceptEvent;
    private boolean isShowLand3DPosition;
    private boolean isGunAndBallCamera;
    /**
     * Current pinch zoom factor, seeded from the camera's current zoom and clamped by
     * ScaleListener to the range from 1 to the lens maximum.
     */
    private float currentScale = 1.0f;
    /**
     * Child index where the "二" surface was first found by innerVideoOnLayout; later layouts
     * restore the inner surface to this index.
     */
    private int defaultChangeVideoIndex = -1;
    /**
     * Last orientation handed to orientationChanged; onLayout and the touch handling branch on it
     * instead of reading the configuration.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Stores the device id before init runs, so calls made before initStream already see it.
     */
    public ZJMediaRenderView(Context context, String deviceid) {
        super(context);
        this.deviceid = deviceid;
        init(context);
    }

    public ZJMediaRenderView(Context context) {
        super(context);
        init(context);
    }

    public ZJMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZJMediaRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Runs in every constructor: builds the shared tracker and the render implementation, which
     * gets the application context and this view.
     */
    void init(Context context) {
        // Deferred through post, which runs once the view is attached; only an Activity context
        // has a window to flag, so other contexts skip the keep-screen-on flag.
        post(() -> {
            if (context instanceof Activity) {
                Window win = ((Activity) context).getWindow();
                win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        videoFrameControl = new DriftTracker();
        mediaRenderView = new MediaRenderViewImpl(context.getApplicationContext(), this, videoFrameControl);
    }

    /**
     * 初始化流播放，在播放前调用
     *
     * @param deviceid
     * @param vrMode
     * @param streamChannelCreatedCallback
     * @param showFirstFrameCallback       第一帧图像显示调起的回调
     * @param playCallback
     */
    public void initStream(String deviceid, VRMode vrMode, StreamChannelCreatedCallback streamChannelCreatedCallback,
                           FirstVideoFrameShowCallback showFirstFrameCallback, PlayCallback playCallback) {
        // Delegates with isDecodeAllChannel set to false, so only the main camera channel is
        // decoded.
        initStream(deviceid, vrMode, false, streamChannelCreatedCallback, showFirstFrameCallback, playCallback);
    }

    /**
     * 初始化流播放，在播放前调用
     *
     * @param activity
     * @param deviceid
     * @param vrMode
     * @param streamChannelCreatedCallback
     * @param showFirstFrameCallback       第一帧图像显示调起的回调
     * @param playCallback
     */
    public void initStream(Activity activity, String deviceid, VRMode vrMode, StreamChannelCreatedCallback streamChannelCreatedCallback,
                           FirstVideoFrameShowCallback showFirstFrameCallback, PlayCallback playCallback) {
        // Sets the keep-screen-on flag at once on the given activity, without waiting for the
        // posted flag from init.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStream(deviceid, vrMode, streamChannelCreatedCallback, showFirstFrameCallback, playCallback);
    }

    /***
     * @param deviceid
     * @param vrMode
     * @param isDecodeAllChannel           是否解码全通道，不是指全摄像头，请注意区分
     * @param streamChannelCreatedCallback
     * @param showFirstFrameCallback       第一帧图像显示调起的回调
     * @param playCallback
     */
    public void initStream(String deviceid, VRMode vrMode, boolean isDecodeAllChannel,
                           StreamChannelCreatedCallback streamChannelCreatedCallback,
                           FirstVideoFrameShowCallback showFirstFrameCallback, PlayCallback playCallback) {
        this.playCallback = playCallback;
        this.deviceid = deviceid;
        // Save-energy devices get a 20-second timeout for real-time streams instead of 15.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceid).isSaveEnergyDevice()) {
            mDelayTime = 20 * 1000;
        }

        // Created once and reused across stream starts, because removeCallbacks and postDelayed
        // elsewhere need the same instance.
        if (timeOutTask == null) {
            timeOutTask = new TimeOutTask();
        }

        // The detector is built only once; currentScale starts from the camera's current zoom so
        // the first pinch continues from the real zoom.
        if (scaleGestureListener == null) {
            currentScale = (float) ZJViewerSdk.getInstance().newDeviceInstance(this.deviceid).getCameraBean(true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(), new ScaleListener());
        }

        int camId = getCamId(true);
        // 0xFFFF asks for every channel; otherwise only the main camera id is requested.
        int cameraId = isDecodeAllChannel ? 0xFFFF : camId;
        // The first-frame callback binds the second renderer to the stream in multi-screen modes,
        // cancels the timeout, starts the rate report loop, and resumes cruise if switchStream
        // paused it.
        mediaRenderView.startLiveStream(deviceid, cameraId, vrMode, streamChannelCreatedCallback, () -> {
            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            showFirstFrameCallback.onFirstVideoFrameShow();

            if (timeOutTask != null)
                removeCallbacks(timeOutTask);
            if (getHandler() != null && videoRateLisener != null) {
                if (!isVideoRate) {
                    isVideoRate = true;
                    if (videoRateTask == null) {
                        videoRateTask = new VideoRateTask();
                        // Sends one report right away with whatever has accumulated, and only when
                        // the task is first created.
                        videoRateLisener.onVideoRate(videoRate + audeoRate);
                    }
                    getHandler().removeCallbacks(videoRateTask);
                    // The first periodic report follows 2 seconds later; after that the task
                    // schedules itself again.
                    getHandler().postDelayed(videoRateTask, 2000);
                }
            }

            if (isSwitchStream) {
                isSwitchStream = false;
                startAutoPtzMove(autoPtzUseBottomGL);
            }
        }, playCallback);
        // The main surface comes from the render implementation, not from a child this class
        // creates.
        firstGLSurfaceView = mediaRenderView.getFirstGlView();

        // In multi-screen modes the extra children are created here in a fixed order: divider,
        // second surface, crosshair, then inner background, which sets their drawing order.
        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                view.setTag("line");
                addView(view);
            } else if (view.getParent() == null) {
                addView(view);
            }

            addSecondGLSurfaceView();

            if (is3DPosition()) {
                addThreeDCenterView();
            }

            addInnerVideoBgView();
        }
        invalidate();
    }

    /**
     * 视频放大倍数
     *
     * @param channel
     * @param zoom
     */
    public void setLenFocalLenth(String deviceId, int channel, int lensType, int x, int y, double zoom) {
        // Keeps the pinch state in step with a zoom set from outside, so the next pinch starts
        // from this value.
        currentScale = (float) zoom;
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLenFocalLenth(deviceId, channel, lensType, x, y, zoom, null);
    }

    public void changeTimeOSDSize(float percent) {
        mediaRenderView.changeTimeOsdSize(percent);
    }

    public void setTimeLIneMode(int timeLineMode) {
        mediaRenderView.setTimeLineMode(timeLineMode);
    }

    /**
     * Returns the midpoint of the first two pointers; a y value below half the view height is
     * shifted up by that half before averaging. Example: height 1000 with pointers at y 700 and
     * 100 gives 200 and 100, so the result is 150. Needs at least two pointers.
     */
    private float calculateCenter(MotionEvent event, boolean x) {
        float viewHeight = getHeight() / 2.0f;
        float otherPointY = event.getY(1);
        float downPointY = event.getY(0);
        if (otherPointY > viewHeight) {
            otherPointY = otherPointY - viewHeight;
        }

        if (downPointY > viewHeight) {
            downPointY = downPointY - viewHeight;
        }

        return x ? (event.getX(1) + event.getX(0)) / 2.0f : (otherPointY + downPointY) / 2.0f;
    }


    private float calculateDistance(MotionEvent event) {
        float x1 = event.getX(0);
        float x2 = event.getX(1);
        float y1 = event.getY(0);
        float y1Master = event.getY(1);

        float offsetX = x1 - x2;
        float offsetY = y1 - y1Master;

        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    /**
     * Adds to the shared counter until VideoRateTask reports and clears it.
     */
    public static void setVideoRate(long rate) {
        videoRate += rate;
    }

    public static void setAudeoRate(long rate) {
        audeoRate += rate;
    }

    /**
     * Centres the square icon of side centerIvWidth on (x, y) in crosshair coordinates, then
     * shifts it to stay inside the container. Example: side 100 in a 500x300 container at (20,
     * 280) gives left -30, clamped to 0; top 230 gives bottom 330, clamped to 300, so top becomes
     * 200.
     */
    private void _3DViewInXY(float x, float y) {
        int contentViewWidth = threeDCenterView.getWidth();
        int contentViewHeight = threeDCenterView.getHeight();

        int centerX = (int) (x);
        int centerY = (int) (y);

        int left = centerX - centerIvWidth / 2;
        int top = centerY - centerIvWidth / 2;

        if (left < 0) {
            left = 0;
        }
        if (top < 0) {
            top = 0;
        }

        int right = left + centerIvWidth;
        int bottom = top + centerIvWidth;

        if (right > contentViewWidth) {
            right = contentViewWidth;
            left = right - centerIvWidth;
        }

        if (bottom > contentViewHeight) {
            bottom = contentViewHeight;
            top = bottom - centerIvWidth;
        }

        threeDCenterIv.layout(left, top, right, bottom);
        layout3DPositionLines(centerIvWidth / 2, contentViewWidth, contentViewHeight);
    }

    /**
     * Measures the icon from its current bounds, then centres it. Example: a 400x200 container
     * with a 60 px icon gives left 170 and top 70.
     */
    private void _3DViewInMiddle() {
        centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
        int contentViewWidth = threeDCenterView.getWidth();
        int contentViewHeight = threeDCenterView.getHeight();
        int centerX = contentViewWidth / 2;
        int centerY = contentViewHeight / 2;

        int left = centerX - centerIvWidth / 2;
        int top = centerY - centerIvWidth / 2;

        int right = left + centerIvWidth;
        int bottom = top + centerIvWidth;
        threeDCenterIv.layout(left, top, right, bottom);
        layout3DPositionLines(centerIvWidth / 2, contentViewWidth, contentViewHeight);
    }

    public boolean seekLocalFileStream(int percent) {
        return mediaRenderView.seekLocalFile(percent);
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        if (mediaRenderView != null) {
            mediaRenderView.setSurfaceCallback(callback);
        }
    }

    public Bitmap captureVideoImage() {
        return mediaRenderView.captureImage();
    }

    public List<Bitmap> captureVideoImages() {
        return mediaRenderView.captureImageList();
    }

    /**
     * 暂停录制流
     */
    public void pauseRecordStream() {
        mediaRenderView.pauseRecordStream();
    }

    /**
     * 恢复录制流
     */
    public void resumeRecordStream() {
        mediaRenderView.resumeRecordStream();
    }


    /**
     * 设置巡航是否可用
     *
     * @param enable
     */
    public void enableAutoCruise(boolean enable) {
        mediaRenderView.setCruiseEnabled(enable);
    }

    /**
     * 添加GLSurfaceView
     */
    private void addSecondGLSurfaceView() {
        // Built only once. It uses GLES 2 with 8-bit RGBA and a 16-bit depth buffer, and its
        // renderer shares the main GLRenderer. The cast works because init always creates a
        // MediaRenderViewImpl.
        if (secondGLSurfaceView == null) {
            secondGLSurfaceView = new GLSurfaceView(getContext());
            secondGLSurfaceView.getHolder().setSizeFromLayout();
            secondGLSurfaceView.setEGLContextClientVersion(2);
            secondGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            GLRenderer renderer = ((MediaRenderViewImpl) mediaRenderView).getRenderer();

            ZJLog.d("addSecondGLSurfaceView", "deviceId:" + deviceid + "  camId:" + getBottomCamId());
            AppSettingBean appSettingBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getPeerAppSetting();
            // The camera id comes from getBottomCamId, and the screen split comes from the
            // device's peer app settings.
            bottomGLRenderer = new BottomGLRenderer(getContext(), secondGLSurfaceView, renderer, deviceid,
                    isGunAndBallCamera, getBottomCamId(), videoFrameControl, appSettingBean.getScreenSplit());

            bottomGLRenderer.setRenderView(this);
            secondGLSurfaceView.setRenderer(bottomGLRenderer);
            // The tag "二" is how onLayout and the touch handling find this surface.
            secondGLSurfaceView.setTag("二");
            // Frames are drawn only when a render is requested, not continuously.
            secondGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

            secondGLSurfaceView.setZOrderOnTop(false);
            secondGLSurfaceView.setZOrderMediaOverlay(false);

            addView(secondGLSurfaceView);
            // Registered with the render implementation both as the second view and as the
            // secondary renderer.
            mediaRenderView.setSecondGlView(secondGLSurfaceView);
            mediaRenderView.setSecondaryRenderer(bottomGLRenderer);
        }
    }

    /**
     * 3D定位点视图
     */
    private void addThreeDCenterView() {
        // Inflated once; the child references are cached for the layout and colouring code.
        if (threeDCenterView == null) {
            threeDCenterView = View.inflate(getContext(), R.layout.three_d_position_view, null);
            threeDCenterView.setTag("3D");
            threeDCenterIv = threeDCenterView.findViewById(R.id.three_d_center_iv);
            threeBottomLine = threeDCenterView.findViewById(R.id.three_d_bottom_line);
            threeTopLine = threeDCenterView.findViewById(R.id.three_d_top_line);
            threeLeftLine = threeDCenterView.findViewById(R.id.three_d_left_line);
            threeRightLine = threeDCenterView.findViewById(R.id.three_d_right_line);
            addView(threeDCenterView);
        }
    }

    /**
     * Binds the bottom renderer to the current stream id; does nothing until both the second
     * surface and its renderer exist.
     */
    private void startRender() {
        if (secondGLSurfaceView != null && bottomGLRenderer != null) {
            int currentStreamId = mediaRenderView.getStreamId();
            bottomGLRenderer.setLiveStreamId(currentStreamId);
        }
    }

    /**
     * 添加内嵌窗口的背景视图
     */
    private void addInnerVideoBgView() {
        // Inflated once and tagged "innerBg" so innerVideoOnLayout can place it behind the inner
        // window.
        if (innerVideoBgView == null) {
            innerVideoBgView = View.inflate(getContext(), R.layout.second_screen_top_bg, null);
            innerVideoBgView.setTag("innerBg");
            addView(innerVideoBgView);
        }
    }

    /**
     * 设置视频显示模式
     *
     * @param mode SINGLE_VIDEO_MODE,DOUBLE_VIDEO_MODE
     */
    public void setVideoScreenMode(int mode) {
        // Multi-screen modes attach any missing children. A child is created only once a stream id
        // greater than 0 exists; one that already exists but is detached is re-attached. Single
        // mode removes every child except index 0.
        videoScreenMode = mode;
        switch (mode) {
            case DOUBLE_VIDEO_MODE:
            case LAND_DOUBLE_INNER_MODE:
            case PORT_SINGLE_INNER_MODE:
            case PORT_SINGLE_LAND_INNER_MODE:
                if (view == null) {
                    view = new TextView(getContext());
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    view.setTag("line");
                    addView(view);
                } else if (view.getParent() == null) {
                    addView(view);
                }

                // Without a live stream, the second surface is not created here; initStream
                // creates it later.
                if (secondGLSurfaceView == null && mediaRenderView.getStreamId() > 0) {
                    addSecondGLSurfaceView();
                    startRender();
                } else if (secondGLSurfaceView != null && secondGLSurfaceView.getParent() == null) {
                    addView(secondGLSurfaceView);
                }

                // Here the crosshair and the inner background are added only for cameras that
                // support 3D positioning.
                if (is3DPosition()) {
                    if (threeDCenterView == null && mediaRenderView.getStreamId() > 0) {
                        addThreeDCenterView();
                    } else if (threeDCenterView != null && threeDCenterView.getParent() == null) {
                        addView(threeDCenterView);
                    }

                    if (innerVideoBgView == null && mediaRenderView.getStreamId() > 0) {
                        addInnerVideoBgView();
                    } else if (innerVideoBgView != null && innerVideoBgView.getParent() == null) {
                        addView(innerVideoBgView);
                    }
                }
                break;
            case SINGLE_VIDEO_MODE:
            default:
                int childCount = getChildCount();
                if (childCount > 1) {
                    // Walks backwards so removing a child does not shift the indices still to be
                    // visited; GL surfaces are paused before removal.
                    for (int i = childCount - 1; i >= 1; i--) {
                        View innerView = getChildAt(i);
                        if (innerView instanceof GLSurfaceView) {
                            GLSurfaceView glSurfaceView = (GLSurfaceView) getChildAt(i);
                            glSurfaceView.onPause();
                        }
                        removeView(innerView);
                    }
                }
                break;
        }
        invalidate();
    }


    /**
     * GLSurfaceView隐藏
     */
    public void glSurfaceViewHide() {
        // Takes both surfaces off the top of the window's z-order so other views can cover them.
        if (firstGLSurfaceView != null) {
            firstGLSurfaceView.setZOrderOnTop(false);
        }
        if (secondGLSurfaceView != null) {
            secondGLSurfaceView.setZOrderOnTop(false);
        }
    }

    public void setZOrderMediaOverlay(boolean isOn) {
        if (firstGLSurfaceView != null) {
            firstGLSurfaceView.setZOrderMediaOverlay(isOn);
        }
    }

    /**
     * Stops rendering and the rate loop but keeps the stream objects for reuse.
     */
    public void clearDataAndCallback() {
        if (mediaRenderView != null) {
            mediaRenderView.stopRender();
        }

        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }

    }

    /**
     * Stops PTZ and cruise timers, the timeout and the rate loop, and releases the render
     * implementation.
     */
    public void destroy() {
        stopAutoPtzMove();
        removeCallbacks(timeOutTask);
        if (mediaRenderView != null) {
            mediaRenderView.destroy();
        }

        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged(newConfig.orientation);
    }


    /**
     * Records the orientation for onLayout and forgets the dragged inner-window position, so the
     * window returns to its default spot, then notifies the renderer.
     */
    public void orientationChanged(int orientation) {
        changeOri = true;
        this.orientation = orientation;
        resetInnerVideoPoint();
        mediaRenderView.setOrientation(orientation);
        invalidate();
    }

    /**
     * Same as the other variant, except the inner window keeps its dragged position and the
     * renderer is told whether the change was manual.
     */
    public void orientationChanged(int orientation, boolean isFromManual) {
        changeOri = true;
        this.orientation = orientation;
        mediaRenderView.setOrientation(orientation, isFromManual);
        invalidate();

    }

    /**
     * While interceptEvent is true, children never see touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent;
    }

    /**
     * Ignores the given bounds and places children from getWidth and getHeight; when the
     * orientation is neither portrait nor landscape, the orientation-dependent modes lay out
     * nothing.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (videoScreenMode) {
            case SINGLE_VIDEO_MODE:
            default:
                orientationPortSingleOnLayout();
                break;
            case PORT_SINGLE_LAND_INNER_MODE:
                if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortSingleOnLayout();
                } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            case DOUBLE_VIDEO_MODE:
                if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortOnLayout();
                } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationLandOnLayout();
                }
                break;
            case LAND_DOUBLE_INNER_MODE:
                if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortInnerVideoOnLayout();
                } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            case PORT_SINGLE_INNER_MODE:
                innerVideoOnLayout();
                break;

        }
    }

    private void orientationPortOnLayout() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            String tag = (String) childAt.getTag();

            int lineWidth = com.evlevio.smarthome.viewer.util.DisplayUtil.dpToPx(getContext(), 1);
            int topViewHeight = getHeight() / 2;
            int line = topViewHeight - lineWidth / 2;

            if ("一".equals(tag)) {
                childAt.layout(0, 0, getWidth(), line);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                // After an orientation change the second surface is detached and re-attached once,
                // then the flag is cleared.
                if (changeOri) {
                    removeView(childAt);
                }
                childAt.setVisibility(View.VISIBLE);
                childAt.layout(0, topViewHeight + lineWidth, getWidth(), getHeight());
                if (changeOri) {
                    addView(childAt);
                    changeOri = false;
                }
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("line".equals(tag)) {
                childAt.layout(0, line, getWidth(), line + lineWidth + 1);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the main surface at a 16:9 height of the view width on top and the second surface below
     * the divider, filling the rest. Example: width 1080 gives a top height of 607.
     */
    private void orientationPortInnerVideoOnLayout() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            String tag = (String) childAt.getTag();
            int viewHeight = (int) ((getWidth() / 16f) * 9);
            int lineWidth = com.evlevio.smarthome.viewer.util.DisplayUtil.dpToPx(getContext(), 1);

            if ("一".equals(tag)) {
                childAt.setVisibility(View.VISIBLE);
                childAt.layout(0, 0, getWidth(), viewHeight);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                childAt.setVisibility(View.VISIBLE);
                childAt.layout(0, viewHeight + lineWidth, getWidth(), getHeight());
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("3D".equals(tag)) {
                // The crosshair container keeps its current height, fills the width (-1 is
                // MATCH_PARENT) and covers the second surface's area.
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int heightHasNav = childAt.getBottom() - childAt.getTop();
                layoutParams.height = heightHasNav;
                layoutParams.width = -1;
                childAt.setLayoutParams(layoutParams);
                childAt.layout(0, viewHeight + lineWidth, getWidth(), getHeight());
                // Re-shown on each layout unless the 5-second auto-hide has already fired.
                if (!isAutoHide3DPosition) {
                    reset3DPositionView();
                }
            } else if ("line".equals(tag)) {
                childAt.layout(0, viewHeight, getWidth(), viewHeight + lineWidth);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the bottom renderer asks for a lens switch, the request is forwarded to the main render
     * implementation.
     */
    private LensSwitchCallback newBottomScaleCallback() {
        return new LensSwitchCallback() {
            @Override
            public void startSwitch(int lensType) {
                mediaRenderView.switchLens(lensType);
            }
        };
    }

    /**
     * Only the "一" surface is shown, filling the view; every other child is hidden.
     */
    private void orientationPortSingleOnLayout() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            String tag = (String) childAt.getTag();

            if ("一".equals(tag)) {
                childAt.layout(0, 0, getWidth(), getHeight());
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like the single layout, except the hidden children are also moved just below the view's
     * bottom edge.
     */
    private void orientationLandOnLayout() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            String tag = (String) childAt.getTag();
            if ("一".equals(tag)) {
                childAt.layout(0, 0, getWidth(), getHeight());
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else {
                childAt.setVisibility(View.GONE);
                childAt.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
            }

        }
    }

    /**
     * Lays out picture-in-picture: the main surface fills the view and the inner window is 36% of
     * the height at 16:9. Example: 2000x1000 gives 640x360, placed at left 1360, top 200, right
     * 2000, bottom 560 when there is no saved point.
     */
    private void innerVideoOnLayout() {
        int childCount = getChildCount();
        int secondGlViewIndex = -1;
        int firstGlViewIndex = -1;
        innerVideoHeight = (int) (getHeight() * 0.36f);
        innerVideoWidth = innerVideoHeight * 16 / 9;
        // 仅当上次的左、上坐标都已记录时沿用上次位置，否则放在右侧默认位置
        boolean hasLastPoint = innerVideoLastTop > -1 && innerVideoLastLeft > -1;
        int innerViewTop = hasLastPoint ? innerVideoLastTop : (int) (getHeight() * 0.2f);
        int innerViewLeft = hasLastPoint ? innerVideoLastLeft : (getWidth() - innerVideoWidth);
        int innerViewRight = hasLastPoint ? innerViewLeft + innerVideoWidth : getWidth();
        int innerViewBottom = innerViewTop + innerVideoHeight;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            String tag = (String) childAt.getTag();
            // innerVideoTag decides which surface is the small one; the other becomes the
            // full-screen surface.
            if ("一".equals(tag) || "二".equals(tag)) {

                // The first index where "二" is seen becomes the slot the inner surface is kept in
                // from then on.
                if (defaultChangeVideoIndex == -1 && "二".equals(tag)) {
                    defaultChangeVideoIndex = index;
                }

                if (this.innerVideoTag.equals(tag)) {
                    secondGlViewIndex = index;
                } else {
                    firstGlViewIndex = index;
                }
            } else if ("3D".equals(tag)) {
                // The crosshair container covers the whole view and is shown only when landscape
                // 3D is on and the auto-hide has not fired.
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int heightHasNav = getHeight();
                layoutParams.height = heightHasNav;
                layoutParams.width = -1;
                childAt.setLayoutParams(layoutParams);
                childAt.layout(0, 0, getWidth(), heightHasNav);
                boolean needShow3DPosition = isShowLand3DPosition && !isAutoHide3DPosition;
                childAt.setVisibility(needShow3DPosition ? View.VISIBLE : View.GONE);
                if (needShow3DPosition) {
                    reset3DPositionView();
                }
            } else if ("innerBg".equals(tag)) {
                // The background frame has the same size as the window, shifted up and left by 0.5
                // dp.
                int width = com.evlevio.smarthome.viewer.util.DisplayUtil.dpToPx(getContext(), 0.5F);
                childAt.layout(innerViewLeft - width, innerViewTop - width, innerViewRight - width, innerViewBottom - width);
                childAt.setVisibility(isShowInnerVideo ? View.VISIBLE : View.GONE);
            } else {
                // Any other child, such as the divider, is hidden and moved below the view.
                childAt.setVisibility(View.GONE);
                childAt.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
            }
        }

        if (secondGlViewIndex > -1) {
            View secondGLSurfaceView = getChildAt(secondGlViewIndex);
            View firstGLSurfaceView = getChildAt(firstGlViewIndex);
            // When the inner surface is not at its remembered index, both are re-added with the
            // main surface at index 0 and the inner one at that index, which restores the drawing
            // order.
            if (secondGlViewIndex != defaultChangeVideoIndex) {
                removeView(firstGLSurfaceView);
                removeView(secondGLSurfaceView);
                addView(firstGLSurfaceView, 0);
                addView(secondGLSurfaceView, defaultChangeVideoIndex);
            }
            // The media-overlay flag puts the inner surface above the main one.
            if (isShowInnerVideo) {
                if (firstGLSurfaceView instanceof GLSurfaceView) ((GLSurfaceView) firstGLSurfaceView).setZOrderMediaOverlay(false);
                if (secondGLSurfaceView instanceof GLSurfaceView) ((GLSurfaceView) secondGLSurfaceView).setZOrderMediaOverlay(true);
            } else {
                // With the inner window hidden, the order and overlay flags are reversed so the
                // full-screen surface covers the inner one.
                removeView(firstGLSurfaceView);
                removeView(secondGLSurfaceView);
                addView(secondGLSurfaceView, 0);
                addView(firstGLSurfaceView, 1);
                if (firstGLSurfaceView instanceof GLSurfaceView) ((GLSurfaceView) firstGLSurfaceView).setZOrderMediaOverlay(true);
                if (secondGLSurfaceView instanceof GLSurfaceView) ((GLSurfaceView) secondGLSurfaceView).setZOrderMediaOverlay(false);
            }
            secondGLSurfaceView.layout(innerViewLeft, innerViewTop, innerViewRight, innerViewBottom);
            secondGLSurfaceView.setVisibility(View.VISIBLE);
            firstGLSurfaceView.layout(0, 0, getWidth(), getHeight());
            firstGLSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event feeds the pinch detector and the two-finger tracker first; the renderer gets
        // the event only when the inner-window and crosshair handling does not consume it.
        if (scaleGestureListener != null) {
            scaleGestureListener.onTouchEvent(ev);
        }
        twoFingerDrag(ev);
        return innerVideoOnTouchEvent(ev) || (mediaRenderView != null && mediaRenderView.handleTouch(ev));
    }

    /**
     * Tag of the surface shown as the small inner window; "二" by default, flipped by
     * changeGLRendererCamId.
     */
    private String innerVideoTag = "二";

    private boolean innerVideoOnTouchEvent(MotionEvent event) {
        // The click listener runs on every ACTION_UP, before and regardless of the handling below.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            clickListener.run();
        }
        // Inner-window and crosshair handling applies only to gun-and-ball cameras in one of the
        // three inner modes with a second surface.
        if (!isGunAndBallCamera || secondGLSurfaceView == null || (videoScreenMode != PORT_SINGLE_INNER_MODE && videoScreenMode != LAND_DOUBLE_INNER_MODE && videoScreenMode != PORT_SINGLE_LAND_INNER_MODE)) {
            return false;
        }
        int glTop = 0;
        int glLeft = 0;
        int glRight = 0;
        int glBottom = 0;

        // Reads the bounds of whichever surface is currently the inner window.
        if (innerVideoTag.equals("二")) {
            glTop = secondGLSurfaceView.getTop();
            glLeft = secondGLSurfaceView.getLeft();
            glRight = secondGLSurfaceView.getRight();
            glBottom = secondGLSurfaceView.getBottom();
        } else if (innerVideoTag.equals("一")) {
            glTop = firstGLSurfaceView.getTop();
            glLeft = firstGLSurfaceView.getLeft();
            glRight = firstGLSurfaceView.getRight();
            glBottom = firstGLSurfaceView.getBottom();
        }


        int actionMask = event.getAction() & MotionEvent.ACTION_MASK;
        boolean isClickInnerVideo = false;
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                innerDownX = event.getX();
                innerDownY = event.getY();
                // Strict comparisons, so a touch exactly on an edge is outside.
                isClickInnerVideo = innerDownX < glRight && innerDownX > glLeft && innerDownY < glBottom && innerDownY > glTop;
                // The window can be dragged only if it is narrower than the view and currently
                // shown.
                canMoveVideo = (glRight - glLeft) < getWidth() && isClickInnerVideo && isShowInnerVideo;

                ZJLog.d("ZjMediaRenderView12", "isClickInnerVideo:" + isClickInnerVideo + "   isShowInnerVideo:" + isShowInnerVideo + "  canMoveVideo:" + canMoveVideo);
                if (canMoveVideo) {
                    isClickDoubleScreenView = true;
                    // 拖动画中画中，子View不处理触摸事件
                    return true;
                }
                // 拖动3D点时，子View不处理触摸事件
                if ((isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) && is3DPosition()) {
                    // 触摸点是否落在内嵌窗口中
                    boolean insideInnerVideo = innerDownX < secondGLSurfaceView.getRight() && innerDownX > secondGLSurfaceView.getLeft()
                            && innerDownY < secondGLSurfaceView.getBottom() && innerDownY > secondGLSurfaceView.getTop();
                    // 触摸点是否落在内嵌窗口中，且处于画中画或上下双屏模式
                    insideInnerVideo = (videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE ||
                            videoScreenMode == PORT_SINGLE_LAND_INNER_MODE) && insideInnerVideo;
                    // This test uses the second surface's bounds whatever the current inner tag
                    // is.
                    if (insideInnerVideo) {
                        // A touch while the crosshair is hidden shows it and consumes the event.
                        if (threeDCenterView.getVisibility() == View.GONE) {
                            // 显示定位点
                            reset3DPositionView();
                            checkCanMove3DPosition();
                            return true;
                        } else if (threeDCenterView.getVisibility() == View.VISIBLE) {
                            // 检测是否可移动
                            checkCanMove3DPosition();
                            if (canMove3DPosition) {
                                return true;
                            }
                        }
                    }
                }
                break;
            // Moves are consumed here only while dragging the inner window or the crosshair;
            // otherwise they go to the renderer.
            case MotionEvent.ACTION_MOVE:
                if (canMoveVideo) {
                    float moveX = event.getX() - innerDownX;
                    float moveY = event.getY() - innerDownY;

                    // A move under 5 px in both axes is ignored and the touch still counts as a
                    // tap.
                    if (Math.abs(moveX) < 5 && Math.abs(moveY) < 5) {
                        return true;
                    }
                    isClickDoubleScreenView = false;
                    //更新x，y坐标
                    innerDownX = event.getX();
                    innerDownY = event.getY();

                    // The new position is the window's current bounds plus the delta, kept inside
                    // the view. Example: in 2000x1000 with a 640-wide window at left 1300, a move
                    // of +100 gives right 2040, so right becomes 2000 and left 1360.
                    int left = (int) (glLeft + moveX);
                    int top = (int) (glTop + moveY);

                    if (left < 0) {
                        left = 0;
                    }

                    if (top < 0) {
                        top = 0;
                    }

                    int right = left + innerVideoWidth;
                    int bottom = top + innerVideoHeight;

                    if (right > getWidth()) {
                        right = getWidth();
                        left = right - innerVideoWidth;
                    }

                    if (bottom > getHeight()) {
                        bottom = getHeight();
                        top = bottom - innerVideoHeight;
                    }
                    // Saved so later layouts keep the window where it was dropped.
                    innerVideoLastTop = top;
                    innerVideoLastLeft = left;

                    if (innerVideoTag.equals("二")) {
                        secondGLSurfaceView.layout(left, top, right, bottom);
                    } else if (innerVideoTag.equals("一")) {
                        firstGLSurfaceView.layout(left, top, right, bottom);
                    }

                    if (null != innerVideoBgView) {
                        int width = com.evlevio.smarthome.viewer.util.DisplayUtil.dpToPx(getContext(), 0.5F);
                        innerVideoBgView.layout(left - width, top - width, right - width, bottom - width);
                    }
                    return true;
                } else {
                    if (canMove3DPosition && is3DPosition()) {
                        move3DPositionView(event.getX(), event.getY());
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            // Clears the drag anchor, then either finishes an inner-window drag or sends the
            // crosshair drop point.
            case MotionEvent.ACTION_UP:

                // 画中画滑动放下时，重置数据
                innerDownX = 0;
                innerDownY = 0;
                // A release with no real move swaps the two videos.
                if (canMoveVideo) {
                    canMoveVideo = false;
                    //点击窗口交换视频
                    if (isClickDoubleScreenView) {
                        changeGLRendererCamId();
                    }
                    isClickDoubleScreenView = false;
                    return true;
                }


                // The drop point is clamped to the second surface's vertical range, made relative
                // to its top in portrait, then turned into fractions and integer percents.
                // Example: a 1080x900 surface at top 610 released at (540, 1060) gives 0.5 and
                // 0.5, so 50 and 50.
                if (canMove3DPosition) {
                    canMove3DPosition = false;
                    up3DXPercent = event.getX();
                    up3DYPercent = event.getY();
                    if (null != secondGLSurfaceView) {
                        float eventX = event.getX();
                        float eventY = event.getY();
                        if (eventY < secondGLSurfaceView.getTop()) {
                            eventY = secondGLSurfaceView.getTop();
                        }
                        if (eventY > secondGLSurfaceView.getBottom()) {
                            eventY = secondGLSurfaceView.getBottom();
                        }

                        // 设置相对secondGLSurfaceView左上角的坐标
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            eventY -= secondGLSurfaceView.getTop();
                        }

                        int width = secondGLSurfaceView.getWidth();
                        int height = secondGLSurfaceView.getHeight();

                        // A zero-sized surface would divide by zero, so the request is skipped in
                        // that case.
                        if (width != 0 && height != 0) {
                            up3DXPercent = eventX / width;
                            up3DYPercent = eventY / height;
                            int xPercent = (int) (up3DXPercent * 100);
                            int yPercent = (int) (up3DYPercent * 100);
                            if (!TextUtils.isEmpty(deviceid)) {
                                IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
                                if (device.getCameraBean(true) != null) {
                                    if (is3DPosition()) {
                                        // Sent only when the device has a camera record and
                                        // supports 3D positioning.
                                        ZJViewerSdk.getInstance().newDeviceInstance(deviceid).startPeer3DPosition(1, xPercent, yPercent, null);
                                        if (null != mediaRenderView) {
                                            mediaRenderView.scheduleRenderFlagReset();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The icon and lines go back to the unselected colour once the drag ends.
                    set3DPositionChildColor(false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
        return false;
    }

    /**
     * Returns 0 when no device instance is available.
     */
    private int getCamId(boolean isMain) {
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        if (null == device) {
            return 0;
        } else {
            return device.getCameraID(isMain);
        }
    }

    /**
     * Zoom devices report their secondary camera id; every other device uses 1.
     */
    private int getBottomCamId() {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceid).isZoomDevice() ? getCamId(false) : 1;
    }

    /**
     * Checks bit 0x02 of the bottom camera's support flags. Example: 3 gives 2, so true; 1 gives
     * 0, so false.
     */
    private boolean is3DPosition() {
        int support3dpositon = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCamInfo(getBottomCamId()).getSupport3dpositon();
        return (support3dpositon & 0x02) == 0x02;
    }


    /**
     * 拖动3D定位点
     *
     * @param eventX 3D定位点居中的X坐标
     * @param eventY 3D定位点居中的Y坐标
     */
    private void move3DPositionView(float eventX, float eventY) {
        // Makes y relative to the second surface, restarts the 5-second hide timer, and shows the
        // crosshair highlighted at the point.
        if (!(threeDCenterView == null || threeDCenterIv == null)) {
            eventY = eventY - secondGLSurfaceView.getTop();
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(View.VISIBLE);
            _3DViewInXY(eventX, eventY);
            set3DPositionChildColor(true);
        }
    }

    /**
     * Movable only if the crosshair is visible and the down point lies inside the icon; y is
     * shifted by the second surface's top to match container coordinates, while x is used as is.
     */
    private void checkCanMove3DPosition() {

        float downY = 0;
        boolean isClickMoveIcon = false;

        downY = innerDownY - secondGLSurfaceView.getTop();
        isClickMoveIcon = innerDownX < threeDCenterIv.getRight() &&
                innerDownX > threeDCenterIv.getLeft() &&
                downY < threeDCenterIv.getBottom() &&
                downY > threeDCenterIv.getTop();


        boolean isDownIn3DHotBlock = threeDCenterView.getVisibility() == View.VISIBLE && isClickMoveIcon;
        canMove3DPosition = isDownIn3DHotBlock;
    }

    /**
     * Clears the auto-hide flag, restarts the hide timer, and places the icon at the last drop
     * point scaled to the current surface size, or in the middle before any drop.
     */
    private void reset3DPositionView() {
        if (!(threeDCenterView == null || threeDCenterIv == null)) {
            isAutoHide3DPosition = false;
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(View.VISIBLE);
            // -1 表示首次进入，居中显示
            if (up3DXPercent >= 0 || up3DYPercent >= 0) {
                _3DViewInXY(up3DXPercent * secondGLSurfaceView.getWidth(),
                        up3DYPercent * secondGLSurfaceView.getHeight());
            } else {
                _3DViewInMiddle();
            }
            set3DPositionChildColor(canMove3DPosition);
        }
    }

    /**
     * Selected uses the highlight drawable and colour for the four lines; unselected uses the
     * plain drawable and white.
     */
    private void set3DPositionChildColor(boolean isSelected) {
        if (isSelected) {
            threeDCenterIv.setImageResource(R.drawable.three_d_center_selected);
            threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"));
        } else {
            threeDCenterIv.setImageResource(R.drawable.three_d_center_unselected);

            threeTopLine.setBackgroundColor(Color.parseColor("#ffffff"));
            threeBottomLine.setBackgroundColor(Color.parseColor("#ffffff"));
            threeLeftLine.setBackgroundColor(Color.parseColor("#ffffff"));
            threeRightLine.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Draws vertical lines above and below the icon and horizontal lines left and right of it,
     * each lineWidth thick, through the icon centre minus lineOffset. lineOffset is lineWidth when
     * that is at least 2 px, otherwise 1. Example: a 3 px line with icon left 170 and half-width
     * 30 gives a vertical line from x 197 to 200.
     */
    private void layout3DPositionLines(int centerIviDiff, int contentViewWidth, int contentViewHeight) {
        int lineWidth = com.evlevio.smarthome.viewer.util.DisplayUtil.dpToPx(getContext(), 1);
        int lineOffset = 1;
        if (lineWidth / 2 >= 1) {
            lineOffset = lineWidth;
        }
        int halfCenterIvWidth = centerIviDiff;
        int topBottomLeft = (threeDCenterIv.getLeft() + halfCenterIvWidth) - lineOffset;
        int topBottomRight = topBottomLeft + lineWidth;
        threeTopLine.layout(topBottomLeft, 0, topBottomRight, threeDCenterIv.getTop());
        threeBottomLine.layout(topBottomLeft, threeDCenterIv.getBottom(), topBottomRight, contentViewHeight);

        int leftRightTop = (threeDCenterIv.getTop() + halfCenterIvWidth) - lineOffset;
        int leftRightBottom = leftRightTop + lineWidth;
        threeLeftLine.layout(0, leftRightTop, threeDCenterIv.getLeft(), leftRightBottom);
        threeRightLine.layout(threeDCenterIv.getRight(), leftRightTop, contentViewWidth, leftRightBottom);
    }

    public void stopDecoderCatch() {
        mediaRenderView.stopDecoder();
    }

    public void userHardDecoder(boolean useHardDecoder) {
        mediaRenderView.userHardDecoder(useHardDecoder);
    }

    public void switchVRMode(VRMode vrMode) {
        mediaRenderView.setVrMode(vrMode);
    }

    /**
     * Stops the current stream and re-arms a 15-second timeout before the cloud stream starts.
     */
    public void startCloudStream(String cloudPath, TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.stopStream();

        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        mediaRenderView.startCloudStream(cloudPath, timeStampChangedCallback);
    }

    /**
     * Same sequence as the cloud stream: stop, re-arm the 15-second timeout, then start the
     * recording.
     */
    public void startRecordStream(String recordPath, TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.stopStream();

        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        mediaRenderView.startRecordStream(recordPath, timeStampChangedCallback);
    }

    /**
     * Clears isVideoRate only when a task exists, so the next first frame restarts the report
     * loop.
     */
    public void stopStream() {
        removeCallbacks(timeOutTask);
        if (mediaRenderView != null)
            mediaRenderView.stopStream();

        if (getHandler() != null && videoRateTask != null) {
            isVideoRate = false;
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void seekStream(String time) {
        mediaRenderView.seekStream(time);
    }

    public void setZoomScale(double scale, boolean isScaling) {
        mediaRenderView.setZoomScale(scale, isScaling);
    }

    /**
     * With needIntervalSave the zoom goes to the bottom renderer with a callback that can switch
     * lenses; otherwise the main renderer applies it as a finished zoom.
     */
    public void setZoomScale(boolean needIntervalSave, double scale) {
        if (needIntervalSave) {
            if (bottomGLRenderer != null) {
                LensSwitchCallback scaleCallback = newBottomScaleCallback();
                bottomGLRenderer.setZoomAndListener(scale, false, scaleCallback);
            }
        } else {
            mediaRenderView.setZoomScale(scale, false);
        }
    }

    /**
     * Resets electronic zoom to 1 before switching which renderer handles zoom.
     */
    public void setZoomUseBottomGLRenderer(boolean isUse) {
        if (mediaRenderView != null) {
            mediaRenderView.setZoom(1.0);
            mediaRenderView.setBottomRendererEnabled(isUse);
        }
    }

    public void enableGesturePtz(boolean isGesturePtz) {
        mediaRenderView.setTouchEnabled(isGesturePtz);
    }

    /**
     * The layout pass re-applies the inner window's visibility and z-order.
     */
    public void showInnerVideo(boolean isShowInnerVideo) {
        this.isShowInnerVideo = isShowInnerVideo;
        requestLayout();
    }

    /**
     * Showing it clears the auto-hide flag so the next layout displays the crosshair.
     */
    public void showLand3DPosition(boolean isShow) {
        if (isShow) {
            isAutoHide3DPosition = false;
        }
        this.isShowLand3DPosition = isShow;
        requestLayout();
    }

    public void set3DPositionSwitch(boolean isOpen) {
        if (mediaRenderView != null) {
            mediaRenderView.setThreeDMode(isOpen);
        }
    }


    /**
     * 重置内嵌画面坐标
     */
    private void resetInnerVideoPoint() {
        innerVideoLastTop = -1;
        innerVideoLastLeft = -1;
    }

    /**
     * 交换两个GLSurfaceView中的视频
     */
    private void changeGLRendererCamId() {
        // Flips which surface is the inner window and works out the new main camera id: the bottom
        // camera when "二" becomes main, otherwise the main camera (0 or 1 on non-zoom devices). It
        // then resets the dragged position, stores the id, notifies the listener and lays out
        // again.
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        int currMainCamId = 0;
        IZJViewerDevice iZjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        if (innerVideoTag.equals("二")) {
            innerVideoTag = "一";
            currMainCamId = iZjViewerDevice.isZoomDevice() ? getCamId(false) : 1;
        } else if (innerVideoTag.equals("一")) {
            innerVideoTag = "二";
            currMainCamId = iZjViewerDevice.isZoomDevice() ? getCamId(true) : 0;
        }
        resetInnerVideoPoint();
        currMainCamIdOnLand = currMainCamId;
        if (onMainGLSurfaceChangedListener != null) {
            onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(currMainCamId);
        }
        requestLayout();
    }

    /**
     * Restores only the default tag; the stored landscape main camera id is left as it is.
     */
    public void resetGLRenderCamId() {
        if (firstGLSurfaceView != null && secondGLSurfaceView != null) {
            innerVideoTag = "二";
            requestLayout();
        }
    }

    /**
     * In portrait this is always 0. In landscape it is the swapped-in id, or the device's main
     * camera id if no swap has happened and a device id is set; otherwise -1.
     */
    public int getCurrMainCamId() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? (currMainCamIdOnLand == -1 && !TextUtils.isEmpty(deviceid) ? ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getCamid() : currMainCamIdOnLand) : 0;
    }

    public void enableGestureZoom(boolean isGestureZoom) {
        mediaRenderView.setZoomGestureEnabled(isGestureZoom);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    /**
     * 设置视频播放速度比例
     *
     * @param isNormal
     * @param frames
     */
    public void setPlaySpeed(boolean isNormal, int frames) {
        mediaRenderView.setPlaySpeed(isNormal, frames);
    }

    public void setNotFrameCountCallback(Callback callback) {
        mediaRenderView.setFrameCountCallback(callback);
    }

    public void setDeviceZoomCallback(IResultValueCallback<Float> l) {
        if (mediaRenderView != null)
            mediaRenderView.setDeviceZoomCallback(l);
    }

    public void setFailureLisener(IFailureLisener l) {
        if (mediaRenderView != null)
            mediaRenderView.setFailureLisener(l);
    }

    public enum VideoRenderType {
        FIT_CENTER,//按比例拉伸，居中，全屏适配
        FIT_XY,//全屏平铺
        FIT_XY_WITH_RATIO,
        CENTER_CROP//按比例拉伸，居中，全屏后裁切
    }

    public void setVideoRenderType(VideoRenderType type) {
        mediaRenderView.setVideoRenderType(type);
    }

    public interface PlayCallback {
        void onPlayState(VODTypeEnum state, int error);
    }

    public interface StreamChannelCreatedCallback {
        void onStreamChannelCreated();
    }

    public interface FirstVideoFrameShowCallback {
        void onFirstVideoFrameShow();
    }

    public interface TimeStampChangedCallback {
        void onTimeStampChanged(long timestampValue);
    }

    public interface DoubleFlowTimeStampChangedCallback {
        void onTimeStampChanged(int streamId1, long timestampValue1, int streamId2, long timestampValue2);
    }

    public void setTimeStampChangedCallback(TimeStampChangedCallback callback) {
        mediaRenderView.setTimeStampCallback(callback);
    }

    public void setTimeStampChangedCallback(DoubleFlowTimeStampChangedCallback callback) {
        mediaRenderView.setDoubleFlowTimeStampCallback(callback);
    }

    public void activateVoice() {
        mediaRenderView.activateVoice();
    }

    public void setSoundType(int model) {
        mediaRenderView.setSoundType(model);
    }

    /**
     * Stores the stream index and volume callback, arms the timeout with mDelayTime, then shows
     * the stream.
     */
    public void startRealTimeStream(int streamIndex, TalkVolumeCallback talkVolumeCallback) {
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;

        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, mDelayTime);
        startRealTimeStream();
    }

    /**
     * Same as the other overload but with a caller-chosen timeout in milliseconds.
     */
    public void startRealTimeStream(int streamIndex, int timeout, TalkVolumeCallback talkVolumeCallback) {
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;

        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, timeout);
        startRealTimeStream();
    }

    /**
     * Skipped when there is no context; the timeout is still armed.
     */
    private void startRealTimeStream() {
        if (getContext() != null) {
            mediaRenderView.setTalkVolumeCallback2(this.streamIndex, talkVolumeCallback);
            mediaRenderView.showStream();
        }
    }

    /**
     * Cruise is stopped and flagged first, so the first frame of the new stream restarts it.
     */
    public void switchStream(int streamIndex) {
        if (isOpenAutoPtzMove) {
            isSwitchStream = true;
            stopAutoPtzMove();//需要先停止巡航
        }
        this.streamIndex = streamIndex;
        mediaRenderView.switchStream(streamIndex);
    }

    public void startLocalRecord(String savePath, IRecordMP4Listener iRecordMP4Listener) {
        mediaRenderView.startLocalRecord(savePath, iRecordMP4Listener);
    }

    public void stopLocalRecord() {
        mediaRenderView.stopLocalRecord();
    }

    public void startTalk() {
        mediaRenderView.startTalk();
    }

    public void stopTalk() {
        mediaRenderView.stopTalk();
    }

    public void startMute() {
        mediaRenderView.mute();
    }

    public void stopMute() {
        mediaRenderView.unmute();
    }

    public void setSupportGestureDetector(boolean supportGestureDetector) {
        mediaRenderView.setSupportGestureDetector(supportGestureDetector);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        mediaRenderView.setGestureDetector(gestureDetector);
    }

    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        mediaRenderView.moveVirtualJoystick(direction);
    }

    public interface TalkVolumeCallback {
        void onProgressChange(int progress);
    }

    public void startStreamPlayScale(int scale, int streamId) {
        mediaRenderView.setPlayScale(scale, streamId);
    }

    public void setVideoRateLisener(VideoRateLisener videoRateLisener) {
        this.videoRateLisener = videoRateLisener;
    }

    /**
     * Reports the sum of both counters, clears them, and reschedules itself every 2 seconds; the
     * loop ends once the listener is null or the view has no handler.
     */
    private class VideoRateTask implements Runnable {

        @Override
        public void run() {
            if (videoRateLisener != null) {
                videoRateLisener.onVideoRate(videoRate + audeoRate);

                videoRate = 0;
                audeoRate = 0;

                if (getHandler() != null) {
                    getHandler().postDelayed(this, 2000);
                }
            }
        }
    }

    public interface OnAutoPtzListener {
        void onAutoPtzChanged(boolean isOpenAuto);
    }

    public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
        this.onAutoPtzListener = onAutoPtzListener;
    }

    public interface OnMainGLSurfaceChangedListener {
        void onMainGLSurfaceChanged(int currCamId);
    }

    public void setOnInnerGLSurfaceViewChangedListener(OnMainGLSurfaceChangedListener listener) {
        onMainGLSurfaceChangedListener = listener;
    }

    public void setOnVideoClickListener(Runnable clickListener) {
        this.clickListener = clickListener;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private int maxZoom = 0;

        /**
         * Uses the integer part of the max focal length of the first lens whose range is not
         * empty; 0 means none was found, and 0 is never cached, so the lens list is read again on
         * the next call.
         */
        private int getMaxZoom() {
            if (maxZoom != 0) {
                return maxZoom;
            }

            List<LensBean> lensBeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getLensList();
            if (lensBeans != null && lensBeans.size() > 0) {
                for (LensBean bean : lensBeans) {
                    double minfocalLength = bean.getMinfocalLength();
                    double maxfocalLength = bean.getMaxfocalLength();
                    if (minfocalLength < maxfocalLength) {
                        maxZoom = (int) (maxfocalLength);
                        return maxZoom;
                    }
                }

            }
            return maxZoom;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            /**
             * 比例因子=当前事件 / 上一次事件
             * 上一次事件=当前事件
             * 当前倍数=当前倍数*比例因子
             */
            int i = getMaxZoom();
            // Multiplies by this frame's factor and clamps between 1 and the larger of maxZoom and
            // 1. Example: 2.0 times 1.5 with a maximum of 4 gives 3.0; a factor of 3 would give 6,
            // clamped to 4. When maxZoom is 0 the zoom stays at 1.
            currentScale *= detector.getScaleFactor();
            currentScale = Math.min(Math.max(currentScale, 1.0f), Math.max(i, 1));
            // true marks the zoom as still changing.
            mediaRenderView.setZoomScale(currentScale, true);
            return true; /*代表此次缩放事件在上次的基础上完成*/
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Commits the final zoom as finished when the pinch ends.
            mediaRenderView.setZoomScale(currentScale, false);
        }
    }

    /**
     * 双指拖动（电子放大）
     * @param event
     */
    private void twoFingerDrag(MotionEvent event) {
        // Sends the renderer touch state 1 when a second finger lands, together with the pinch
        // centre; 2 for moves with exactly two pointers; and 3 on the final release.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() != 2) {
                    break;
                }
                mediaRenderView.setTouchState(2);
                break;
            case MotionEvent.ACTION_UP:
                mediaRenderView.setTouchState(3);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() != 2) {
                    break;
                }
                oldCenterX = this.calculateCenter(event, true);
                oldCenterY = this.calculateCenter(event, false);

                float viewHeight = getHeight() / 2.0f;

                if (oldCenterY > viewHeight) {
                    oldCenterY = oldCenterY - viewHeight;
                }

                mediaRenderView.setTouchState(1);
                mediaRenderView.setPinchCenter(oldCenterX, oldCenterY);
                break;
        }

    }

    /**
     * The render implementation receives the parameters before the view itself applies them.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParam(params);
        super.setLayoutParams(params);
    }

    public void setLayoutParam(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParam(params);
    }

    public void setElectronicZoom(double scale) {
        if (mediaRenderView != null) {
            mediaRenderView.setZoom(scale);
        }
    }

    public double getElectronicZoom()
    {
        if (mediaRenderView != null) {
            return mediaRenderView.getZoom();
        }
        return 1;
    }

    public void setSmoothMode(boolean smoothMode) {
        mediaRenderView.setSmoothMode(smoothMode);
    }

    /**
     * Replaces any running PTZ or cruise subscription with one that moves every interval
     * milliseconds on the main thread, through the bottom renderer when isPeerControl is true.
     * Errors end it without any action.
     */
    public void startPtzMove(PTZCtrlTypeEnum operateType, int controlMode, int interval, boolean isPeerControl) {
        _stopPtzDisposable();
        isPtzMoving = true;
        fishEyePtzDisposable = Observable.interval(interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isPeerControl) {
                        bottomGLRenderer.panWithPtz(operateType, controlMode);
                    } else {
                        mediaRenderView.ptzMove(operateType, controlMode);
                    }
                }, throwable -> {
                });
    }

    /**
     * If cruise was on, it resumes 5 seconds later with the same renderer choice.
     */
    public void stopPtzMove() {
        isPtzMoving = false;
        _stopPtzDisposable();
        if (isOpenAutoPtzMove) {
            openAutoPtzMoveDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                startAutoPtzMove(autoPtzUseBottomGL);
            }, 5, TimeUnit.SECONDS);
        }
    }

    /**
     * stopAutoPtzMove runs first and reports false to the listener, then true is reported. A tick
     * runs every 20 ms, and only the first tick asks for a step recalculation.
     */
    public void startAutoPtzMove(boolean isPeerControl) {
        stopAutoPtzMove();
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(true);
        }
        autoPtzUseBottomGL = isPeerControl;
        isOpenAutoPtzMove = true;
        isRecalculateAutoStep = true;
        fishEyePtzDisposable = Observable.interval(EACH_CRUISE_STEP_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isPeerControl) {
                        bottomGLRenderer.startPtzPan(true, isRecalculateAutoStep);
                    } else {
                        mediaRenderView.startPtzPan(true, isRecalculateAutoStep);
                    }
                    isRecalculateAutoStep = false;
                }, throwable -> {
                });
    }

    public void stopAutoPtzMove() {
        isOpenAutoPtzMove = false;
        isRecalculateAutoStep = false;
        isPtzMoving = false;
        _stopPtzDisposable();
    }

    public boolean isOpenAutoPtzMove() {
        return isOpenAutoPtzMove;
    }

    public boolean isPtzMoving() {
        return isPtzMoving;
    }

    /**
     * Cancels both timers and always reports false to the listener, including when only a manual
     * PTZ move stops.
     */
    private void _stopPtzDisposable() {
        if (fishEyePtzDisposable != null && !fishEyePtzDisposable.isDisposed()) {
            fishEyePtzDisposable.dispose();
        }
        if (openAutoPtzMoveDisposable != null && !openAutoPtzMoveDisposable.isDisposed()) {
            openAutoPtzMoveDisposable.dispose();
        }
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(false);
        }
    }

    /**
     * 设置禁用摄像头解码
     *
     * @param disabled
     */
    public void setReadFrameVideo(boolean disabled) {
        mediaRenderView.setReadFrameVideo(disabled);
    }

    public int getCurrentStreamId() {
        return mediaRenderView.getStreamId();
    }

    public LocalFileParam getLocalFileParam(String deviceId) {
        return mediaRenderView.getLocalFileParam(deviceId);
    }

    public void setVisibleState() {
        mediaRenderView.showStream();
    }

    @Override
    public void setVisibility(int visibility) {
        mediaRenderView.setVisible(visibility);
        super.setVisibility(visibility);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        mediaRenderView.setBackgroundResource(resid);
    }

    public void setGunAndBallCamera(boolean gunAndBallCamera) {
        isGunAndBallCamera = gunAndBallCamera;
    }

    /**
     * Starts local file playback for the given camera; no timeout is armed on this path.
     */
    public void initStream(String deviceid, int cameraId, FirstVideoFrameShowCallback streamChannelCreatedCallback, PlayCallback playCallback) {
        mediaRenderView.startLocalFileStream(deviceid, cameraId, streamChannelCreatedCallback, playCallback);
    }

    public void initStream(String deviceid, FirstVideoFrameShowCallback streamChannelCreatedCallback, PlayCallback playCallback) {
        initStream(deviceid, 0, streamChannelCreatedCallback, playCallback);
    }

    public void startLocalFileStream(TimeStampChangedCallback callback) {
        mediaRenderView.startLocalFileStream(callback);
    }

    /**
     * When it fires, stops the stream, pauses the bottom decoder if one exists, and reports a
     * CREATE state with the TIME_OUT error.
     */
    private class TimeOutTask implements Runnable {

        private boolean isCancel = false;

        @Override
        public void run() {
            if (!isCancel) {
                if (mediaRenderView != null) {
                    mediaRenderView.stopStream();
                    if (bottomGLRenderer != null) {
                        bottomGLRenderer.pauseDecoder();
                    }
                }
                if (playCallback != null) {
                    playCallback.onPlayState(VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue());
                }
            }
        }
    }

    /**
     * Cancels any pending hide first, so only the latest 5-second timer counts; when it fires, it
     * marks the crosshair auto-hidden, ends any drag, and hides it.
     */
    private void hide3DPositionViewAfter5Second() {
        reHide3DPositionView();
        hide3DPositionDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            isAutoHide3DPosition = true;
            canMove3DPosition = false;
            if (threeDCenterView != null) {
                threeDCenterView.setVisibility(View.GONE);
            }
        }, 5, TimeUnit.SECONDS);
    }

    private void reHide3DPositionView() {
        if (hide3DPositionDisposable != null && !hide3DPositionDisposable.isDisposed()) {
            hide3DPositionDisposable.dispose();
        }
    }
}
