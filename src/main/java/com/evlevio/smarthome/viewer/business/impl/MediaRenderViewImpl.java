/*
 * Connects a ZJMediaRenderView container to the viewer SDK's video streams and picks the drawing
 * surface from the stream's encoding: an ImagePlayView for JPEG, or a GLSurfaceView driven by a
 * flat GLRenderer or a VrRenderer. Live, record, cloud and local-file streams are opened through
 * the SDK, and each stream id is handed to the active renderer, to AudioDevice and to a BaseTask
 * registered with NativeInternal. Stream events come back through streamStateCallback; a CREATE
 * event reads the stream description, configures the renderers and starts RenderControlThread's
 * redraw pacing. Device status events reconnect live and record streams, and touch input is split
 * between pinch zoom, PTZ drag and scroll, 3D tap positioning and VR gestures. The stream-start
 * methods use the views that startLiveStream or startLocalFileStream build, so one of those must
 * run first, and destroy or stopRender releases everything.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import norvilin.DriftTracker;

/**
 * Implements RenderView and also acts as the IRecordMP4Listener registered with NativeInternal, so
 * MP4 recording results reach whichever listener startLocalRecord stored.
 */
public final  class MediaRenderViewImpl implements RenderView, IRecordMP4Listener {

    /**
     * Static, so every instance shares it. streamStateCallback compares event stream ids against
     * it and passes only the first event seen for a new id on to onVodState.
     */
    private static int lastStreamId = 0;
    private  Context context;
    private  final String logTag = "MediaRenderViewImpl";
    private  ZJMediaRenderView renderView;
    private  ImagePlayView jpegView;
    private  GLSurfaceView glView;
    private  SurfaceHolder.Callback surfaceCallback;
    private  String deviceId;
    private  IZJViewerDevice device;
    private  CameraBean cameraBean;
    /**
     * The value 0xFFFF marks multi-camera mode (see isMultiCameraMode). In that mode the secondary
     * renderer is fed the same stream, and stopStream also closes stream id streamId + 1.
     */
    private  int camIdTag;

    /**
     * A value of 0 means no stream is held, and openStream only opens a new live stream while the
     * value is 0 or less. A failed live open leaves -1, which openStream handles with a delayed
     * retry.
     */
    private  int streamId = 0;
    /**
     * Passed unchanged as the quality argument of openLiveStreamEx; nothing in this class changes
     * it.
     */
    private  int streamQuality = 1;
    /**
     * The mode also decides which reconnect path runs, and it gates operations: pause and resume
     * refuse mode 0, while switchStream and startLocalRecord require it.
     */
    private  int streamMode = 0;//0实时流，1录像回放流，2云存储回放流，3本地文件流
    /**
     * Set by setThreeDMode. It turns single taps into startPeer3DPosition requests and blocks
     * pinch zoom through zoomAllowed.
     */
    private  boolean threeDEnabled;
    private  boolean secondaryEnabled;
    private  boolean ptzEnabled;
    private  String localFilePath;//本地文件地址
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCallback;
    private ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private ZJMediaRenderView.PlayCallback playCallback;
    private IMediaStreamStateListener streamStateListener;
    private GLRenderer glRenderer;
    private GLRenderer renderer;
    private BottomGLRenderer secondaryRenderer;
    private GLSurfaceView secondGlView;
    private VrRenderer vrRenderer;
    /**
     * Scale factor computed when a second finger goes down, clamped to 0..1. Every pinch step's
     * relative span change is multiplied by it.
     */
    private float zoomScale = 1.0f;
    private Handler mainHandler;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private String recordStartTime;//录像回放、云录像的开始时间
    /**
     * Background thread that calls requestRender on the GL or JPEG view. It is created lazily and
     * set to null by releaseResources.
     */
    private RenderControlThread renderCtrlThread;
    JNISoundTouch mSoundTouch;
    private GestureDetector gestureDetector;
    /**
     * BaseTask registered with NativeInternal for the current live stream. startRealTimeStream
     * cancels the previous task and drops its id from AudioDevice before replacing it.
     */
    private BaseTask streamTask;
    /**
     * False while 3D mode is on; the pinch-zoom branch of handleTouch and applyZoom do nothing
     * while it is false.
     */
    private boolean zoomAllowed = true;
    private int streamIndex;

    /**
     * Set once onScroll has sent a PTZ start command, so that ACTION_UP sends stopCtrlPtz even
     * when cruising, disabled PTZ or 3D mode would otherwise skip it.
     */
    private boolean ptzStarted;
    /**
     * Created only for VR rendering. setVrMode posts mode changes onto it instead of calling the
     * VR renderer directly.
     */
    private GlTaskQueue glTaskQueue;
    /**
     * Receives lifecycle events for every stream registered through a BaseTask, and for the talk
     * channel through startTalk. It turns them into onVodState calls, live-stream reconnects and
     * client notifications.
     */
    IMediaStreamStateCallback streamStateCallback = new IMediaStreamStateCallback() {
        // The single-argument error form only logs; no client callback is told.
        @Override
        public void onError(int erroCode) {
            ZJLog.i(logTag, "onMediaStreamState onError errorCode = " + erroCode);
        }

        // Re-reads the encoding from the camera info on every event. It separates talk-channel
        // events (AudioDevice's receive stream id) from video events, and on a TEARDOWN of the
        // newest live video stream it closes the stream and reopens it with the stored stream
        // index and talk callback.
        @Override
        public void onSuccess(int streamID ,VODTypeEnum type, int errorCode) {
            refreshVideoEncType();

            boolean fromChannel =  streamID == AudioDevice.getInstance().getRevStreamId();

            // Example: events for ids 5, 5, 7 in that order reach onVodState only for the first 5
            // and for 7. Because lastStreamId is updated here first, a TEARDOWN carrying a new id
            // also passes the equality test below.
            if(lastStreamId != streamID && !fromChannel){
                lastStreamId = streamID;
                onVodState(type);
            }
            if (type == VODTypeEnum.TEARDOWN) {
                if (streamMode == 0) {//重连实时设备流
                    if(lastStreamId == streamID && !fromChannel) {//必须和最新的流一致才能重连
                        ZJLog.i(logTag, "teradown wait startRealTime");
                        if (streamId > 0) {
                            // stopStream resets streamId to 0, so the following
                            // setTalkVolumeCallback2 makes openStream request a fresh stream
                            // instead of reusing the torn-down id.
                            stopStream();
                        }
                        setTalkVolumeCallback2(streamIndex, talkVolumeCallback);
                    }
                }
            }
            if (streamStateListener != null) {
                // Reports this instance's current streamId, not the event's streamID, so a
                // reconnect already in progress shows up under the new id.
                streamStateListener.onMediaStreamState(streamId, type);
            }

            // Every branch passes type and errorCode through unchanged, so playCallback, when set,
            // sees each event.
            if(null != playCallback && fromChannel
                    && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)){

                playCallback.onPlayState(type,errorCode);
            } else if (null != playCallback && VODTypeEnum.CREATE == type
                    && (ErrorEnum.SUCCESS.intValue() == errorCode)) {
                playCallback.onPlayState(type,errorCode);
            } else if (playCallback != null) {
                playCallback.onPlayState(type, errorCode);
            }
        }

        // Talk-channel errors for speaker limit or full are forwarded to playCallback. Every
        // error, from any stream, is reported to streamStateListener as CLOSE of the current
        // streamId.
        @Override
        public void onError(int streamID,VODTypeEnum type, int errorCode) {
            ZJLog.i(logTag, "onMediaStreamState errorCode:" + errorCode);

            int streamIdRev = AudioDevice.getInstance().getRevStreamId();

            if (playCallback != null && streamID  == streamIdRev
                    && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)) {
                playCallback.onPlayState(type,errorCode);
            }

            if (streamStateListener != null) {
                streamStateListener.onMediaStreamState(streamId, VODTypeEnum.CLOSE);
            }
        }
    };
    /**
     * Last known device status as its DeviceStatusEnum int value. It is seeded from
     * NativeInternal's status map when a stream starts and then updated by deviceStatusListener.
     */
    private int deviceStatus;
    /**
     * Becomes true once a status event for this device's id has arrived.
     */
    private boolean deviceStatusReceived;

    /**
     * Registered by startLiveInternal and startRecordStream and removed in stopStream and
     * releaseResources. It only acts on events for the current deviceId.
     */
    IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        // Reconnects only on a transition from OFFLINE to ONLINE or CANUSE: live mode reopens
        // through setTalkVolumeCallback2, and record mode restarts at recordStartTime. Cloud and
        // local-file streams are not restarted.
        @Override
        public void onDeviceStatusChange(String userId,String did, DeviceStatusEnum deviceStatusEnum) {
            if(!TextUtils.isEmpty(did) && did.equals(deviceId)) {
                if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue() && (deviceStatusEnum == DeviceStatusEnum.ONLINE || deviceStatusEnum == DeviceStatusEnum.CANUSE)) {
                    if (streamId > 0) {
                        stopStream();
                    }
                    //重连实时设备流
                    if (streamMode == 0)
                        setTalkVolumeCallback2(streamIndex, talkVolumeCallback);
                    else if (streamMode == 1)//重连录像回放流
                        startRecordStream(recordStartTime, timeStampCallback);
                }
                // Stored only after the check above, so the transition test compares against the
                // previous status, not the new one.
                deviceStatus = deviceStatusEnum.intValue();
                deviceStatusReceived = true;
            }
        }
    };
    /**
     * Set by setZoomGestureEnabled. It gates pinch zoom on the main GL renderer and the pan/lens
     * reset on finger lift.
     */
    private boolean renderEnabled = true;
    /**
     * Set by userHardDecoder and read only when a stream description configures a renderer, so a
     * change applies from the next CREATE event on.
     */
    private boolean softDecodeEnabled = true;
    private VRMode vrMode = VRMode.None;
    private final int stateIdle = 0;
    private final int stateLoading = 1;
    private final int stateReady = 2;
    private final int stateError = 3;
    /**
     * Selects the JPEG view or the GL path in almost every method. It stays UNKNOWN until
     * fetchEncType, refreshVideoEncType or updateRenderView set it, and fetchEncType does not
     * query again once it is known.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;
    /**
     * Counts stopCtrlPtz retries after errors; it is reset to 0 when a stop succeeds or when
     * retries run out.
     */
    private int ptzRetryCount;
    private boolean touchEnabled = true;
    private boolean ptzMoving;//手指移动正在ptz

    /**
     * Tracker shared with GLRenderer and RenderControlThread: prepareStreamDesc resets it for each
     * new stream description, and the thread reports each GL redraw request to it.
     */
    private DriftTracker frameSync;

    /**
     * Disposes the pending debounce timer if one is still running; otherwise it does nothing.
     */
    private void cancelDebounce() {
        if (debounceDisposable != null && !debounceDisposable.isDisposed()) {
            debounceDisposable.dispose();
        }
    }

    /**
     * True for one second after the last pinch-move event. While it is set, single-finger moves do
     * not call handlePtzDrag, so lifting one finger of a pinch does not start a pan.
     */
    private boolean gestureDebounced = false;
    private Disposable debounceDisposable;
    private Disposable renderFlagDisposable;

    /**
     * Each call restarts the one-second window on the main-thread scheduler. Example: pinch moves
     * at 0 s and 0.5 s clear the flag at 1.5 s.
     */
    private void startDebounce() {
        cancelDebounce();
        gestureDebounced = true;
        debounceDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            gestureDebounced = false;
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * Only handleTouch feeds this listener, and only for events with at most one pointer.
     */
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        // Returning true makes GestureDetector keep tracking the gesture, which it needs to
        // deliver later scroll and tap callbacks.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        // Always forwards the tap as a click on the container. In 3D mode, when bit 0 of the
        // camera's support3dpositon is set, the tap is also sent as percentages of the view size.
        // Example: x = 540 on an effective width of 1080 gives 50.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (null != renderView) {
                renderView.performClick();
            }
            if(!TextUtils.isEmpty(deviceId) && threeDEnabled){
                CameraBean bean = device.getCamInfo();
                if(bean != null && (bean.getSupport3dpositon() & 1) == 1){
                    if(renderView != null){
                        float x = e.getX();
                        float y = e.getY();
                        // The width is reduced by the status bar height read from system resources
                        // before the tap position is scaled.
                        int width = renderView.getWidth() - getStatusBarHeight();
                        int height = renderView.getHeight();
                        // Skips the request while the view has no size yet, which also keeps the
                        // percentage division away from zero.
                        if(width == 0 || height == 0){
                            return false;
                        }
                        device.startPeer3DPosition((int) (x/width*100),(int) (y/height*100),null);
                        // After a 3D positioning request, the renderer frame-skip flags switch to
                        // their short-term value for two seconds.
                        scheduleRenderFlagReset();
                    }
                }
            }
            return false;
        }

        // Only the first scroll of a gesture starts PTZ, because ptzMoving stays true until
        // stopCtrlPtz succeeds or runs out of retries. The dominant axis picks the direction: a
        // delta of (120, -30) gives RIGHT, and equal magnitudes fall to the vertical branch.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean isCruising = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
            if (!isCruising && !ptzMoving && touchEnabled && e1 != null && e2 != null) {
                ptzMoving = true;
                float startX = e1.getX();
                float endX = e2.getX();
                float startY = e1.getY();
                float endY = e2.getY();
                float deltaX = endX - startX;
                float deltaY = endY - startY;
                if (device == null) {
                    device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
                }

                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (deltaX > 0) {
                        device.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                    } else {
                        device.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                    }
                } else {
                    if (deltaY > 0) {
                        device.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                    } else {
                        device.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                    }
                }
                ptzStarted = true;
                return true;
            }
            // While the device is cruising, scrolling reports IN_CRUISE to the failure listener
            // instead of moving the camera.
            if (failureListener != null && touchEnabled && isCruising) {
                failureListener.failureAlert(FunctionFailureEnum.IN_CRUISE);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };
    /**
     * Receives FunctionFailureEnum alerts for cruise and 3D conflicts; set through
     * setFailureLisener.
     */
    private IFailureLisener failureListener;
    /**
     * Finger span at the previous pinch step. handleTouch divides by it, so each move zooms
     * relative to the step before rather than to the start of the gesture.
     */
    private float zoomStartDistance;
    /**
     * Position of the last ACTION_DOWN. It is used for the 10-pixel drag threshold and for
     * deciding whether a touch falls in the lower, main half of the screen.
     */
    float touchDownX, touchDownY;

    /**
     * Registers this instance with NativeInternal for MP4 record results; releaseResources removes
     * the registration.
     */
    public MediaRenderViewImpl(Context context, ZJMediaRenderView renderView, DriftTracker drifttracker) {
        this.context = context;
        this.renderView = renderView;
        gestureDetector = new GestureDetector(context, gestureListener);
        NativeInternal.getInstance().addRecordMP4Listener(this);
        this.frameSync = drifttracker;
    }

    /**
     * Full release, including the VR renderer's release call, which stopRender skips.
     */
    @Override
    public void destroy() {
        releaseResources(true);
    }

    @Override
    public LocalFileParam getLocalFileParam(String filePath) {
        return ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(filePath);
    }

    /**
     * Results arriving before startLocalRecord, or after release has cleared recordListener, are
     * dropped.
     */
    @Override
    public void onRecordResult(int code, String path) {
        if (recordListener == null) return;
        recordListener.onRecordResult(code, path);
    }

    /**
     * Builds the voice-change processor for mono 8 kHz audio with neutral tempo, pitch and rate.
     * The three extra settings use integer ids from the soundSequenceKey, soundSeekWindowKey and
     * soundOverlapKey fields declared further down. setSoundType creates it lazily the first time.
     */
    private void initSoundTouch(){
        mSoundTouch = new JNISoundTouch();
        int channels = 1,sampleRate = 8000;
        mSoundTouch.setSampleRate(sampleRate);
        mSoundTouch.setChannels(channels);
        mSoundTouch.setTempoChange(0);
        mSoundTouch.setPitchSemiTones(0);
        mSoundTouch.setRateChange(0);

        mSoundTouch.setSetting(soundSequenceKey,40);
        mSoundTouch.setSetting(soundSeekWindowKey,16);
        mSoundTouch.setSetting(soundOverlapKey,8);
    }
    /**
     * Binds the current streamId to the callback task, to the renderer that matches the encoding
     * and VR mode, and to AudioDevice. It must run after openStream has set streamId.
     */
    private void startRealTimeStream(int streamIndex){
        // Cancels the previous task and removes its id from AudioDevice so that events and audio
        // for the old stream stop reaching this view.
        if (streamTask != null) {
            AudioDevice.getInstance().removeStreamId(streamTask.getTaskId());
            streamTask.cancelRequest();
        }
        streamTask = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, streamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, streamTask);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView != null) {
                jpegView.startRealTimeStream(deviceId);
            }
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    glRenderer.setRenderMode(streamIndex);
                    glRenderer.setLiveStreamId(streamId, true);
                }
                // In multi-camera mode the secondary renderer gets the same stream id with low
                // latency enabled.
                if (secondaryRenderer != null && isMultiCameraMode()) {
                    secondaryRenderer.setStreamAndLowLatency(streamId,true);
                }
            } else {
                if (vrRenderer != null) {
                    vrRenderer.setStreamId(streamId);
                }
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);
        ZJLog.e(logTag,"startRealTimeStream: mStreamId: " + streamId);
    }

    /**
     * Runs on each CREATE event through onVodState. It reads the main camera's stream description,
     * configures the renderer and audio parameters, and re-arms redraw pacing. Local-file mode
     * also turns on audio here, and multi-camera mode additionally configures the secondary
     * renderer from the second camera's description.
     */
    private void prepareStreamDesc(){
        if (streamId == 0 && renderer != null) {
            streamId = renderer.liveStreamId;
        }
        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
        stream.setVideoEncType(videoEncType);
        StreamDescBean desc = stream.getStreamDesc(streamId, getCameraId(true));
        if(desc != null){
            applyStreamDesc(desc);
            AudioParamBean audioParamBean = desc.getAudioParam();
            desc.getAudioParam().getEncType().intValue();
            AudioDevice.getInstance().setAudioParam(audioParamBean);
            if (null == renderCtrlThread) {
                renderCtrlThread = new RenderControlThread(this, frameSync);
                renderCtrlThread.setEncType(videoEncType);
            }
            // The tracker is reset before renderActive is raised, so drift measurement starts
            // fresh with the new stream's first redraw.
            frameSync.reset();
            renderCtrlThread.renderActive = true;
            // Local-file streams (mode 3) turn audio on immediately, which activateVoice otherwise
            // leaves to the caller.
            if (streamMode == 3) {
                activateVoice();
            }
        }
        if(isMultiCameraMode()){
            int camId = getCameraId(false);
            StreamDescBean bean = stream.getStreamDesc(streamId, camId);
            ZJLog.d(logTag,"dddddmediaStreamId2222  getStreamDesc mStreamId:"+streamId+"   camId:"+camId);
            applySecondaryStreamDesc(bean);
        }
    }

    /**
     * Reads the device's time zone and time and passes the device and phone time strings to the
     * JPEG view. It is skipped when no deviceId is set, as for local files, and errors are
     * ignored.
     */
    private void syncTimeZone() {
        if (TextUtils.isEmpty(deviceId)) return;
        device.getZoneAndTime(new IGetTimeZoneCallback() {

            @Override
            public void onSuccess(boolean supportTimeZone, String TZ, int DST, String devTime, String pcTime) {
                jpegView.setTimeZone(devTime, pcTime);
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * Takes the encoding from the first entry of the camera's streamer list. When the list is
     * empty or that entry is null, the previous videoEncType is kept.
     */
    private void refreshVideoEncType(){
        if(device == null){
            device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        }
        List<StreamBean> streamList = device.getCamInfo().getStreamerList();
        if(streamList == null || streamList.size() == 0){
            ZJLog.e(logTag, "getVideoEncType streamList is null");
            return;
        }
        StreamBean stream = streamList.get(0);
        if (stream == null) {
            ZJLog.e(logTag, "getVideoEncType stream is null");
            return;
        }
        videoEncType = stream.getVideoParam().getEncodeType();
        ZJLog.e(logTag, "getVideoEncType videoEncType:" + videoEncType);
    }

    private boolean isMultiCameraMode() {
        return camIdTag == 0xFFFF;
    }

    /**
     * Screen y grows downward, so a touch-down below half the container height counts as the lower
     * half.
     */
    private boolean isTouchInLowerHalf() {
        return renderView != null && touchDownY > renderView.getHeight() / 2f;
    }

    /**
     * Applies the resource only to the view that matches the current encoding, so calling it
     * before the view exists has no effect.
     */
    @Override
    public void setBackgroundResource(int defaultPictureRID) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView != null) {
                jpegView.setBackgroundResource(defaultPictureRID);
            }
        } else {
            if (glView != null) {
                glView.setBackgroundResource(defaultPictureRID);
            }
        }
    }

    /**
     * Does nothing in live mode or while no stream is held.
     */
    @Override
    public void resumeRecordStream() {
        if (streamMode == 0) {
            ZJLog.e(logTag, "resumeRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(logTag, "resumeRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().resumeStream(streamId);
        }
    }

    @Override
    public boolean seekLocalFile(int value) {
        return ZJViewerSdk.getInstance().getStreamInstance().seekLocalFileStream(streamId, value);
    }

    /**
     * Closes the current live stream, records the new index, and makes the renderer drop its
     * buffered frames. It then reopens through setTalkVolumeCallback2 with the talk callback
     * stored earlier.
     */
    @Override
    public void switchStream(int streamIndex) {
        ZJLog.i(logTag,"switchStream streamIndex:"+streamIndex);
        if (streamMode != 0) {
            ZJLog.e(logTag, "switchStream only support realtime streaming");
            return;
        }
        stopStream();
        this.streamIndex = streamIndex;

        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (vrMode == VRMode.None) {
                glRenderer.setRenderMode(streamIndex);
                glRenderer.requestBufferReset();
                if(isMultiCameraMode() && secondaryRenderer != null){
                    secondaryRenderer.setStreamChange();
                }
            } else {
                vrRenderer.resetStream();
            }
        }

        setTalkVolumeCallback2(streamIndex, talkVolumeCallback);
    }

    /**
     * Enabling 3D turns pinch zoom off and resets the GL renderer's view state so that no earlier
     * zoom or pan stays applied.
     */
    @Override
    public void setThreeDMode(boolean enabled) {
        threeDEnabled = enabled;
        zoomAllowed = !enabled;
        if(glRenderer != null && enabled){
            glRenderer.resetViewState();
        }
    }

    @Override
    public void setReadFrameVideo(boolean isRender) {
        glRenderer.setRenderEnabled(isRender);
    }

    /**
     * In flat mode the capture falls back to vrRenderer when no glRenderer exists. The bitmap then
     * goes through applyResample, which may scale it; the result can be null when no source is
     * available.
     */
    @Override
    public Bitmap captureImage() {
        Bitmap bitmap = null;
        if (videoEncType == VideoEncTypeEnum.JPEG && jpegView != null) {
            bitmap = jpegView.captureVideoImage();
        } else {
            if (vrMode == VRMode.None) {
                if (glRenderer != null) {
                    bitmap = glRenderer.captureBitmap();
                } else if (vrRenderer != null){
                    bitmap = vrRenderer.captureBitmap();
                }
            }else {
                if (vrRenderer != null) {
                    bitmap = vrRenderer.captureBitmap();
                }
            }
        }
        return applyResample(bitmap);
    }

    @Override
    public void unmute() {
        ZJLog.i(logTag, "stopMute");
        AudioDevice.getInstance().resumeAudioPlay();
    }

    /**
     * The static frame-skip flags on GLRenderer and BottomGLRenderer are shared by every renderer
     * instance. They go to 1 now and to 2 two seconds later on the io scheduler, and a new call
     * cancels the pending reset, so the two-second window restarts.
     */
    @Override
    public void scheduleRenderFlagReset() {
        if (renderFlagDisposable != null && !renderFlagDisposable.isDisposed()) {
            renderFlagDisposable.dispose();
        }
        GLRenderer.frameSkipMode = 1;
        BottomGLRenderer.startupSkipFrames = 1;
        renderFlagDisposable = Schedulers.io().createWorker().schedule(() -> {
            GLRenderer.frameSkipMode = 2;
            BottomGLRenderer.startupSkipFrames = 2;
        }, 2, TimeUnit.SECONDS);
    }

    @Override
    public void stopLocalRecord() {
        ZJLog.i(logTag, "stopRecord streamId:" + streamId);
        ZJViewerSdk.getInstance().getStreamInstance().stopRecordMP4(streamId);
    }

    /**
     * Does nothing in live mode or while no stream is held.
     */
    @Override
    public void pauseRecordStream() {
        if (streamMode == 0) {
            ZJLog.e(logTag, "pauseRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(logTag, "pauseRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().pauseStream(streamId);
        }
    }

    /**
     * Starts audio playback for the current stream and hands the stored talk-volume callback to
     * AudioDevice.
     */
    @Override
    public void activateVoice() {
        ZJLog.i(logTag, "activateVoice");
        AudioDevice.getInstance().activateVoice(context,deviceId,streamId);
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCallback);
    }

    /**
     * JPEG gives a single resampled image. Flat GL mode adds the main picture and then the
     * secondary one, the latter only when the device reports more than one camera; VR mode gives
     * one picture. The list is empty when no renderer exists.
     */
    @Override
    public List<Bitmap> captureImageList() {
        List<Bitmap> bitmapList = new ArrayList<>();
        if (videoEncType == VideoEncTypeEnum.JPEG && jpegView != null) {
            Bitmap bitmap = jpegView.captureVideoImage();
            bitmap = applyResample(bitmap);
            bitmapList.add(bitmap);
            return bitmapList;
        }
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        int count = viewerDevice.getDeviceCamCount();
        if (vrMode == VRMode.None) {
            if(glRenderer != null){
                Bitmap bitmap = glRenderer.captureBitmap();
                bitmap = applyResample(bitmap);
                bitmapList.add(bitmap);
            }
            if (secondaryRenderer != null && count > 1) {
                Bitmap bitmap = secondaryRenderer.captureBitmap();
                bitmap = applyResample(bitmap);
                bitmapList.add(bitmap);
            }
        } else {
            if (vrRenderer != null) {
                Bitmap bitmap = vrRenderer.captureBitmap();
                bitmap = applyResample(bitmap);
                bitmapList.add(bitmap);
            }
        }
        return bitmapList;
    }

    public GLRenderer getRenderer() {
        return glRenderer;
    }

    /**
     * Looks up the system status_bar_height dimension and returns 0 when the lookup fails.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Opens a live stream only when none is held. If the encoding is known, the render view is
     * (re)built. If the open failed or the encoding is still unknown on a first open, one retry is
     * scheduled one second later with updateRenderV false, so the retry cannot schedule another.
     */
    private void openStream(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean updateRenderV) {
        if (streamId <= 0) {
            streamId = ZJViewerSdk.getInstance().getStreamInstance().openLiveStreamEx(deviceId, streamQuality,
                camIdTag, streamIndex);
        }
        // fetchEncType may ask native code for the main camera's stream description; it returns
        // true once an encoding other than UNKNOWN is known.
        if(streamId != -1 && fetchEncType(streamId,device.getCameraID(true))){
            ZJLog.i(logTag,"startRealTimeStream FLAG1 mStreamId = " + streamId + " videoEncType = " + videoEncType);
            updateRenderView(videoEncType);
        }else if(updateRenderV && (streamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN)){
            ZJLog.i(logTag,"startRealTimeStream FLAG2 mStreamId = " + streamId + " videoEncType = " + videoEncType);
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // 编码类型未知时延迟一秒重试一次
            mainHandler.postDelayed(()->{
                ZJLog.i(logTag,"startRealTimeStream FLAG_RETRY mDeviceId = " + deviceId + " mStreamId = " + streamId + " streamIndex = " + streamIndex);
                openStream(streamIndex, talkVolumeCallback, false);
                // A retry after a failed open finds streamId at -1, which is not greater than 0,
                // so openStream requests a new id, and startRealTimeStream then rebinds that id to
                // the renderer and audio.
                startRealTimeStream(streamIndex);
            }, 1000);
        }
    }

    /**
     * Pauses microphone capture; the talk channel is not closed.
     */
    @Override
    public void stopTalk() {
        ZJLog.i(logTag, "stopTalk");
        AudioDevice.getInstance().pauseAudioRecord();
    }

    /**
     * Only VR mode has a gesture switch; in flat mode the call is ignored.
     */
    @Override
    public void setSupportGestureDetector(boolean value) {
        if (vrMode == VRMode.None) return;
        vrRenderer.setEnabled(value);
    }

    /**
     * Same teardown as destroy except that the VR renderer is stopped but not released.
     */
    @Override
    public void stopRender() {
        releaseResources(false);
    }

    /**
     * Passes streamStateCallback so that talk-channel results, identified by AudioDevice's receive
     * stream id, reach playCallback.
     */
    @Override
    public void startTalk() {
        ZJLog.i(logTag, "startTalk");
        AudioDevice.getInstance().resumeAudioRecord(streamStateCallback);
    }

    /**
     * Forwards the zoom mode to the secondary renderer only when the last touch counts as the main
     * screen: in portrait the lower half, in landscape when the container's current main camera id
     * equals the secondary camera id.
     */
    @Override
    public void setTouchState(int i) {
        if (renderView == null) return;

        int height = renderView.getHeight();
        int currMainId = renderView.getCurrMainCamId();
        boolean inMainScreen = (orientation == Configuration.ORIENTATION_PORTRAIT && touchDownY > height / 2f)
            || (orientation != Configuration.ORIENTATION_PORTRAIT && currMainId == getCameraId(false));

        if (secondaryRenderer != null && secondaryEnabled && inMainScreen) {
            secondaryRenderer.setZoomMode(i);
        }
    }

    /**
     * Creates the device instance on demand and returns 0 when none is available.
     */
    private int getCameraId(boolean isMain) {
        ZJViewerSdk viewerSdk = ZJViewerSdk.getInstance();
        if (device == null) {
            device = viewerSdk.newDeviceInstance(deviceId);
        }
        return device == null ? 0 : device.getCameraID(isMain);
    }

    @Override
    public GLSurfaceView getFirstGlView() {
        return glView;
    }

    @Override
    public void setSmoothMode(boolean isDewarpModeSelf) {
        if(vrMode != VRMode.None){
            return;
        }
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            glRenderer.setFrameTiming(isDewarpModeSelf);
        }
    }

    /**
     * Stores the device, callbacks and modes and builds the drawing view; it does not open a
     * stream. Passing null makes updateRenderView take the encoding from the camera info.
     * Streaming starts later through setTalkVolumeCallback2.
     */
    @Override
    public void startLiveStream(String deviceId, int camIdTag, VRMode vrMode, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback,
                                ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback, ZJMediaRenderView.PlayCallback playCallback) {
        device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        cameraBean = device.getCameraBean(true);
        this.deviceId = deviceId;
        this.streamChannelCallback = streamChannelCreatedCallback;
        this.firstFrameCallback = firstFrameCallback;
        this.playCallback = playCallback;
        this.vrMode = vrMode;
        this.camIdTag = camIdTag;

        updateRenderView(null);
    }

    /**
     * Ignored in VR mode. The stored orientation also decides how touches are routed between the
     * main and secondary screens.
     */
    @Override
    public void setOrientation(int orientation) {
        if(vrMode != VRMode.None){
            return;
        }
        this.orientation = orientation;
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if(jpegView != null){
                jpegView.orientationChanged(orientation);
            }
        } else {
            if (glRenderer != null) {
                glRenderer.setOrientation(orientation);
            }
            if (secondaryRenderer != null) {
                secondaryRenderer.setFitMode(orientation);
            }
        }
    }

    /**
     * The secondary renderer's zoom takes precedence while it is enabled; 1 is returned when
     * neither renderer exists.
     */
    @Override
    public double getZoom() {
        if(secondaryEnabled && secondaryRenderer != null){
            return secondaryRenderer.getZoomScale();
        }

        if(glRenderer != null){
            return glRenderer.getZoomLevel();
        }

        return 1d;
    }

    @Override
    public void setTouchEnabled(boolean value) {
        touchEnabled = value;
    }

    /**
     * 0 stops the voice effect. Presets 1 to 5 set pitch, rate and tempo, and any other value
     * starts the effect with all three at 0. The processor is handed to AudioDevice before its
     * parameters are set.
     */
    @Override
    public void setSoundType(int value) {
        if(value == 0){
            AudioDevice.getInstance().stopChangeSound();
            return;
        }
        if(mSoundTouch == null){
            initSoundTouch();
        }
        int pitch = 0;
        float rate = 0, tempo = 0;

        AudioDevice.getInstance().startChangeSound(mSoundTouch);

        switch (value){
            case 1:
                pitch = 12;
                rate = 0.5f;
                tempo = -0.7f;
                break;
            case 2:
                pitch = -7;
                rate = 0.5f;
                tempo = -0.7f;
                break;
            case 3:
                pitch = -10;
                rate = 50f;
                tempo = -10f;
                break;
            case 4:
                pitch = 8;
                rate = -30f;
                tempo = -10f;
                break;
            case 5:
                pitch = 10;
                rate = 50f;
                tempo = -10f;
                break;
            default:
                break;
        }
        mSoundTouch.setPitchSemiTones(pitch);
        mSoundTouch.setRateChange(rate);
        mSoundTouch.setTempoChange(tempo);
        ZJLog.i(logTag, "setSoundType:" + value);
    }

    @Override
    public void stopDecoder() {
        glRenderer.resetDecoder();
    }

    /**
     * Setting ids that initSoundTouch passes to JNISoundTouch.setSetting.
     */
    int soundSequenceKey = 3;
    int soundSeekWindowKey = 4;
    int soundOverlapKey = 5;

    @Override
    public void setTimeLineMode(int displayMode) {
        if (glRenderer != null) {
            glRenderer.setDisplayMode(displayMode);
        }
    }

    /**
     * Distance between pointers 0 and 1; for example (0, 0) and (30, 40) give 50. When a second
     * pointer is missing, getX(1) throws and 1 is returned instead of 0, since the result is later
     * used as a divisor.
     */
    private float getFingerDistance(MotionEvent event) {
        float distance = 0;
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            distance = (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 1f;
        }
        return distance;
    }

    /**
     * Empties deviceId, so calls that test for an empty id (time zone sync, status lookup) skip
     * device work. The view is built from the file's own encoding, and the path is stored for the
     * later startLocalFileStream(callback) call.
     */
    @Override
    public void startLocalFileStream(String filePath, int camIdTag, ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback, ZJMediaRenderView.PlayCallback playCallback) {
        deviceId = "";
        device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        localFilePath = filePath;
        this.firstFrameCallback = firstFrameCallback;
        this.playCallback = playCallback;
        this.camIdTag = camIdTag;
        LocalFileParam fileParam = getLocalFileParam(filePath);
        ZJLog.i(logTag, "initLocalFileStream filePath = " + filePath + ", localFileParam = " + fileParam.toString());

        updateRenderView(fileParam.getEncType());
    }

    /**
     * Queries only while the encoding is UNKNOWN: first native code for this camera and stream,
     * then the camera info. Once known, the cached value is returned for later streams too.
     */
    private boolean fetchEncType(int streamId,int camId){
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean bean = new StreamDescBean();
            NativeMedia.getInstance().getStreamDesc(camId,streamId,bean);
            videoEncType = bean.getVideoParam().getEncodeType();
            if(videoEncType == VideoEncTypeEnum.UNKNOWN){
                refreshVideoEncType();
            }
            ZJLog.d("mediaRenderViewImpl","dddddmediaStreamId3333  getEncType2 streamId = " + streamId + "  videoEncType = " + videoEncType + " camId:"+camId);
        }

        return videoEncType != VideoEncTypeEnum.UNKNOWN;
    }

    @Override
    public void showStream() {
        if (jpegView != null) syncTimeZone();
    }

    /**
     * Order: stop redraw pacing, detach the stream callback and status listener, release audio,
     * close the secondary stream in multi-camera mode, stop decoding, close the main stream, then
     * clear streamId. Because the status listener is removed, reconnects stop until a start method
     * registers it again. Nothing happens when streamId is 0 or less.
     */
    @Override
    public void stopStream() {
        if (streamId > 0) {
            if (null != renderCtrlThread) renderCtrlThread.renderActive = false;
            ZJLog.i(logTag, "RenderView stopStream enter streamId: " + streamId);
            NativeInternal.getInstance().removeCallback(streamId);
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener);
            ZJLog.i(logTag,"removeDeviceStatusListener: " + deviceStatusListener);
            AudioDevice.getInstance().removeStreamId(streamId);
            AudioDevice.getInstance().releaseAudio();

            if(isMultiCameraMode()){
                // In multi-camera mode the second camera's stream uses id streamId + 1, so it is
                // closed separately before the main stream.
                ZJViewerSdk.getInstance().getStreamInstance().closeStream(streamId + 1);
            }

            if (null != jpegView && videoEncType == VideoEncTypeEnum.JPEG) {
                jpegView.stop();
            } else {
                if (vrMode == VRMode.None) {
                    if (null != glRenderer) {
                        glRenderer.stopDecode();
                    }
                } else {
                    if (null != vrRenderer) {
                        vrRenderer.stop();
                    }
                }
            }
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(streamId);

            // Resetting to 0 makes the next openStream request a fresh live stream.
            streamId = 0;
            ZJLog.i(logTag, "RenderView stopStream return");
        }
    }

    /**
     * Falls back to the container's context when none is held. Each kind of view is built once:
     * later calls reuse an existing jpegView or glView. The render thread is started on the first
     * call, and its encoding is updated on every call.
     */
    private void updateRenderView(VideoEncTypeEnum encType) {
        if (context == null) {
            if (null == renderView) return;
            context = renderView.getContext();
        }
        if (context == null) {
            return;
        }
        // A null or UNKNOWN argument means the encoding is read from the camera info; otherwise
        // the argument wins.
        if (encType == null || encType == VideoEncTypeEnum.UNKNOWN) {
            refreshVideoEncType();
        }else {
            videoEncType = encType;
        }
        ZJLog.d(logTag," initRenderView   videoEncType = " + videoEncType + "  vrMode = " + vrMode + "   glSurfaceView = " + glView);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView == null) {
                jpegView = new ImagePlayView(context);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                jpegView.setLayoutParams(lp);
                syncTimeZone();
                // Clearing the container first keeps exactly one drawing surface in it.
                renderView.removeAllViews();
                jpegView.setTag("一");
                renderView.addView(jpegView);
                jpegView.setFirstVideoFrameShowCallback(firstFrameCallback);
                jpegView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != renderView) {
                            renderView.performClick();
                        }
                    }
                });
            }
        } else {
            if (glView == null) {
                glView = new GLSurfaceView(context);
                glView.getHolder().setSizeFromLayout();
                // Surface events go to whatever callback setSurfaceCallback holds when the event
                // fires, so the callback may be set after the view is built.
                glView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceCreated(holder);
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceChanged(holder, format, width, height);
                        }
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceDestroyed(holder);
                        }
                    }
                });

                // OpenGL ES 2 context with 8-bit RGBA channels, a 16-bit depth buffer and no
                // stencil buffer.
                glView.setEGLContextClientVersion(2);
                glView.setEGLConfigChooser(8, 8, 8, 8,16, 0);
                if (vrMode == VRMode.None) {
                    int camId = 0;
                    // Zoom-capable devices render the main camera id; other devices use camera id
                    // 0.
                    if(device.isZoomDevice()){
                        camId = getCameraId(true);
                    }
                    ZJLog.d("initRenderView","set camId deviceId:"+deviceId +"  camId:" + camId);
                    AppSettingBean peerAppSetting = device.getPeerAppSetting();
                    glRenderer = new GLRenderer(context, glView, deviceId, camId,frameSync,peerAppSetting.getScreenSplit());
                    glView.setRenderer(glRenderer);
                    glRenderer.setFirstFrameCallback(firstFrameCallback);
                    glView.setTag("一");
                } else {
                    vrRenderer = new VrRenderer(context, glView, deviceId, vrMode);
                    glView.setRenderer(vrRenderer);
                    glTaskQueue = new GlTaskQueue();
                    vrRenderer.setTaskQueue(glTaskQueue);
                    vrRenderer.setFirstFrameCallback(firstFrameCallback);

                    glView.setTag("一");
                }
                // In dirty mode frames are drawn only when requestRender is called, which
                // RenderControlThread does at a fixed pace.
                glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                glView.setZOrderOnTop(false);
                glView.setZOrderMediaOverlay(false);

                renderView.removeAllViews();
                renderView.addView(glView);
            }
        }
        Log.e(logTag, "initRenderView: renderCtrlThread = " + renderCtrlThread);
        // The thread is started once and lives until releaseResources stops it; later calls only
        // update its encoding.
        if (null == renderCtrlThread) {
            renderCtrlThread = new RenderControlThread(this, frameSync);
            renderCtrlThread.start();
        }
        Log.e(logTag, "initRenderView: renderCtrlThread.setVideoEncType = " + videoEncType);
        renderCtrlThread.setEncType(videoEncType);
    }

    @Override
    public void mute() {
        ZJLog.i(logTag, "startMute");
        AudioDevice.getInstance().pauseAudioPlay();
    }

    /**
     * Opens a cloud stream (mode 2) and binds it the same way as a record stream. No status
     * listener is registered, so device status changes do not restart it.
     */
    @Override
    public void startCloudStream(String time, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        streamMode = 2;
        ZJLog.i(logTag, "startCloudStream deviceId:" + deviceId + ",startTime:" + time);
        streamId = ZJViewerSdk.getInstance().getStreamInstance().openCloudStream(deviceId, camIdTag, time);
        fetchEncType(streamId, 0);

        BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, streamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, task);

        if (videoEncType == VideoEncTypeEnum.JPEG) {
            jpegView.startRecordStream(deviceId, time);
            jpegView.setTimeStampChangedCallback(timeStampCallback);
        } else {
            if (vrMode == VRMode.None) {
                glRenderer.setTimeStampCallback(timeStampCallback);
                glRenderer.setLiveStreamId(streamId, false);
                if (secondaryRenderer != null && isMultiCameraMode()) {
                    secondaryRenderer.setStreamAndLowLatency(streamId, false);
                }
            } else {
                vrRenderer.setTimeStampCallback(timeStampCallback);
                vrRenderer.setStreamId(streamId);
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);
    }

    /**
     * Unregisters the listeners, cancels the flag timer, stops and joins the render thread,
     * destroys audio, and releases the renderers for the current encoding and mode. It then drops
     * the references. Any exception is printed and the steps after it are skipped; isClearRenderer
     * only matters for the VR renderer.
     */
    private void releaseResources(boolean isClearRenderer) {
        try {
            ZJLog.i(logTag, "RenderView destroy enter");
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener);
            NativeInternal.getInstance().removeRecordMP4Listener(this);
            NativeInternal.getInstance().removeCallback(streamId);
            if (renderFlagDisposable != null && !renderFlagDisposable.isDisposed()) {
                renderFlagDisposable.dispose();
            }
            if (null != renderCtrlThread) {
                renderCtrlThread.running = false;
                renderCtrlThread.renderActive = false;
                renderCtrlThread.interrupt();
                // interrupt wakes the thread out of its sleep, and join then blocks the caller
                // until run returns.
                renderCtrlThread.join();
                renderCtrlThread.release();
                renderCtrlThread = null;
            }
            AudioDevice.getInstance().destroyAudio();
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                if (null != jpegView) {
                    jpegView.destroy();
                }
            } else if (vrMode == VRMode.None) {
                if (null != glRenderer) {
                    glRenderer.release();
                }
            } else {
                if (vrRenderer != null) {
                    vrRenderer.stop();
                    if (isClearRenderer) {
                        vrRenderer.release();
                    }
                }
            }
            if (secondaryRenderer != null) {
                secondaryRenderer.release();
            }
            renderFlagDisposable = null;
            // With both context and renderView set to null, a later updateRenderView returns at
            // once, so this instance cannot rebuild views after release.
            context = null;
            glView = null;
            mSoundTouch = null;
            talkVolumeCallback = null;
            recordListener = null;
            renderView = null;
            ZJLog.i(logTag, "RenderView destroy return");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the file whose path startLocalFileStream(path, ...) stored, so that call must come
     * first. Mode 3 also makes prepareStreamDesc activate audio once the stream is created.
     */
    @Override
    public void startLocalFileStream(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        ZJLog.i(logTag, "startLocalFileStream filePath: " + localFilePath);
        streamMode = 3;
        streamId = ZJViewerSdk.getInstance().getStreamInstance().openLocalFileStream(localFilePath);
        fetchEncType(streamId, 0);
        BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM, streamStateCallback);
        NativeInternal.getInstance().addCallback(streamId, task);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            jpegView.setTimeStampChangedCallback(timeStampChangedCallback);
        } else {
            if (vrMode == VRMode.None) {
                glRenderer.setTimeStampCallback(timeStampChangedCallback);
                glRenderer.setLiveStreamId(streamId, false);
                if (secondaryRenderer != null && isMultiCameraMode()) {
                    secondaryRenderer.setStreamAndLowLatency(streamId, false);
                }
            } else {
                vrRenderer.setTimeStampCallback(timeStampChangedCallback);
                vrRenderer.setStreamId(streamId);
            }
        }
        AudioDevice.getInstance().addStreamId(streamId);
    }

    /**
     * When enabled, pinch zoom, zoom queries and digital pans go to the secondary renderer instead
     * of the main one.
     */
    @Override
    public void setBottomRendererEnabled(boolean enabled) {
        secondaryEnabled = enabled;
    }

    /**
     * Ignores moves within 10 pixels of touch-down on both axes. Offsets are halved, rightward and
     * downward drags map to LEFT and UP, and both axes send a move each time. Trace: down at x =
     * 100 and moves to 140 then 160 give speed 20 and then 20, with ptzDeltaX at 20 and then 10.
     */
    private void handlePtzDrag(MotionEvent event) {
        if (glRenderer != null && touchEnabled) {
            if (Math.abs(event.getX() - touchDownX) < 10f && Math.abs(event.getY() - touchDownY) < 10f) {
                return;
            }

            if (renderView != null) renderView.stopPtzMove();
            float deltaXInched = (event.getX() - touchDownX) / 2f;
            float deltaYInched = (event.getY() - touchDownY) / 2f;
            if (deltaXInched < 0f) {
                ptzMove(PTZCtrlTypeEnum.RIGHT, (int) Math.abs(ptzDeltaX == 0 ? deltaXInched : ptzDeltaX));
            } else {
                ptzMove(PTZCtrlTypeEnum.LEFT, (int) Math.abs(ptzDeltaX == 0 ? deltaXInched : ptzDeltaX));
            }
            ptzDeltaX = deltaXInched - ptzDeltaX;

            if (deltaYInched < 0f) {
                ptzMove(PTZCtrlTypeEnum.DOWN, (int) Math.abs(ptzDeltaY == 0 ? deltaYInched : ptzDeltaY));
            } else {
                ptzMove(PTZCtrlTypeEnum.UP, (int) Math.abs(ptzDeltaY == 0 ? deltaYInched : ptzDeltaY));
            }
            ptzDeltaY = deltaYInched - ptzDeltaY;
        }
    }

    @Override
    public void setZoomGestureEnabled(boolean isRender) {
        renderEnabled = isRender;
    }

    /**
     * Carried between drag steps by handlePtzDrag and reset to 0 on ACTION_UP.
     */
    private float ptzDeltaX, ptzDeltaY;

    @Override
    public int getStreamId() {
        return streamId;
    }

    /**
     * Stores the decode flag; it is read only when a stream description configures a renderer.
     */
    @Override
    public void userHardDecoder(boolean bSoft) {
        softDecodeEnabled = bSoft;
    }

    @Override
    public void switchLens(int type) {
        if (glRenderer != null) {
            glRenderer.animateLensSwitch(type);
        }
    }

    /**
     * Unlike getFingerDistance this catches nothing, so handlePinch calls it only when exactly two
     * pointers are present.
     */
    private float getFingerSpan(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Flat mode configures the GL renderer with width, height, an H.265 flag, frame rate, frame
     * interval and the decode flag. In VR mode, a description whose second-circle y exceeds 10000
     * has its circle overwritten with fixed constants before the VR renderer reads it. The angle
     * falls back to 0 when there is no circle.
     */
    private void applyStreamDesc(StreamDescBean streamDescBean) {
        VideoParamBean videoParamBean = streamDescBean.getVideoParam();
        if (videoParamBean == null) {
            ZJLog.e(logTag, "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            jpegView.setMediaDescribe(streamId, streamDescBean);
        } else {
            if (vrMode == VRMode.None) {
                if (null != glRenderer) {
                    glRenderer.configureFrame(videoParamBean.getVideoWidth(), videoParamBean.getVideoHeight(), videoParamBean.getEncodeType() == VideoEncTypeEnum.H265
                            , videoParamBean.getFrameRate(), videoParamBean.getFrameInterval(), softDecodeEnabled);
                }
            } else {
                if (streamDescBean.getVideoCircle() != null && streamDescBean.getVideoCircle().getC2y() > 10000) {
                    VideoCircleBean videoCircleBean = streamDescBean.getVideoCircle();
                    videoCircleBean.setC1X(896);
                    videoCircleBean.setC1y(528);
                    videoCircleBean.setC2x(0);
                    videoCircleBean.setC2y(0);
                    videoCircleBean.setAngle(54.07918);
                    videoCircleBean.setRadius(900);
                }
                if (null != vrRenderer) {
                    VideoCircleBean videoCircleBean = streamDescBean.getVideoCircle();
                    float angle = videoCircleBean == null ? 0 : (float) videoCircleBean.getAngle();
                    vrRenderer.setVideoParams(videoParamBean.getVideoWidth(), videoParamBean.getVideoHeight(), angle, streamDescBean);
                }
            }
        }
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }

    /**
     * Only width and height are copied onto the view's existing params, so their type and other
     * fields stay unchanged.
     */
    @Override
    public void setLayoutParam(ViewGroup.LayoutParams params) {

        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView != null) {
                ViewGroup.LayoutParams lp = jpegView.getLayoutParams();
                lp.width = params.width;
                lp.height = params.height;
                jpegView.setLayoutParams(lp);
            }
        } else {
            if (glView != null) {
                ViewGroup.LayoutParams lp = glView.getLayoutParams();
                lp.width = params.width;
                lp.height = params.height;
                glView.setLayoutParams(lp);
            }
        }
        renderView.requestLayout();
    }

    @Override
    public void setVisible(int visibility) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView != null) {
                jpegView.setVisibility(visibility);
            }
        } else {
            if (glView != null) {
                glView.setVisibility(visibility);
            }
        }
    }

    /**
     * Public entry for live streaming; it passes isFirstOpen true, so openStream may schedule its
     * single delayed retry.
     */
    @Override
    public void setTalkVolumeCallback2(int streamIndex,ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback){
        startLiveInternal(streamIndex,talkVolumeCallback,true);
    }

    /**
     * Reads the device status from NativeInternal's map: an Integer value is used as is, any other
     * value counts as ONLINE, and a missing entry as OFFLINE. The stream opens when the status is
     * ONLINE, CANUSE or SLEEP, or when the id contains "_". Otherwise it waits for
     * deviceStatusListener to see the device come online.
     */
    private void startLiveInternal(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean isFirstOpen) {
        if (renderCtrlThread != null) {
            renderCtrlThread.renderActive = true;
        }
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        AudioDevice.getInstance().setTalkVolumeCallback(deviceId,talkVolumeCallback);
        Map map = NativeInternal.getInstance().getDeviceStatusMap();
        final String separator = "_";
        if (!TextUtils.isEmpty(deviceId) && map != null && map.containsKey(deviceId)) {
            Object devStatus = map.get(deviceId);
            try {
                if (devStatus instanceof Integer) {
                    deviceStatus = (int) devStatus;
                } else {
                    deviceStatus = DeviceStatusEnum.ONLINE.intValue();
                }
            } catch (Exception e) {
                deviceStatus = DeviceStatusEnum.ONLINE.intValue();
            }
        } else {
            deviceStatus = DeviceStatusEnum.OFFLINE.intValue();
        }
        ZJLog.i(logTag, "startRealTimeStream deviceId:" + deviceId + ",streamIndex:" + streamIndex +
            ",initStatus:" + deviceStatus + "  videoEncType = " + videoEncType);
        streamMode = 0;
        // The listener is registered before the open attempt, so an offline device still
        // reconnects when it comes online.
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener);
        if (deviceStatus == DeviceStatusEnum.ONLINE.intValue()
            || deviceStatus == DeviceStatusEnum.CANUSE.intValue()
            || deviceStatus == DeviceStatusEnum.SLEEP.intValue()) {
            openStream(streamIndex, talkVolumeCallback, isFirstOpen);

            ZJLog.i(logTag,"startRealTimeStream FLAG3 setLiveStream streamIndex = " + streamIndex);
            startRealTimeStream(streamIndex);
        } else if (!TextUtils.isEmpty(deviceId) && deviceId.contains(separator)) {
            openStream(streamIndex, talkVolumeCallback, isFirstOpen);

            ZJLog.i(logTag,"startRealTimeStream FLAG3 setLiveStream streamIndex = " + streamIndex);
            startRealTimeStream(streamIndex);
        }
    }

    /**
     * Stops any current stream, then looks up status under the id's first "_"-separated part, so
     * "abc_2" is looked up as "abc". Only CANUSE opens the record stream now. Otherwise
     * recordStartTime is kept so that deviceStatusListener can restart it when the device comes
     * online.
     */
    @Override
    public void startRecordStream(String startTime, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();

        recordStartTime = startTime;
        this.timeStampCallback = timeStampCallback;
        Map map = NativeInternal.getInstance().getDeviceStatusMap();
        String statusDid = "";
        if (!TextUtils.isEmpty(deviceId)) {
            String[] strings = deviceId.split("_");
            ZJLog.d(logTag, "lenths:" + strings.length);
            if (strings.length > 1) {
                statusDid = strings[0];
            } else {
                statusDid = deviceId;
            }
            ZJLog.d(logTag, "statusDid:" + statusDid);
        }
        if (!TextUtils.isEmpty(statusDid) && map != null && map.containsKey(statusDid)) {
            Object devStatus = map.get(statusDid);
            try {
                if (devStatus instanceof Integer) {
                    deviceStatus = (int) devStatus;
                } else {
                    deviceStatus = DeviceStatusEnum.ONLINE.intValue();
                }
            } catch (Exception e) {
                deviceStatus = DeviceStatusEnum.ONLINE.intValue();
            }
        } else {
            deviceStatus = DeviceStatusEnum.OFFLINE.intValue();
        }

        streamMode = 1;
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener);
        if (deviceStatus == DeviceStatusEnum.CANUSE.intValue()) {
            streamId = ZJViewerSdk.getInstance().getStreamInstance().openRecordStream(deviceId, camIdTag, startTime);

            ZJLog.writeLogToFile(logTag, "startRecordStream deviceId:" + deviceId + ",startTime:" + startTime + ",streamId:" + streamId
                + " openLiveCamIdTag = " + camIdTag);
            BaseTask task = new BaseTask(streamId, BaseTask.TASK_TYPE_STREAM,streamStateCallback);
            NativeInternal.getInstance().addCallback(streamId, task);
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                jpegView.startRecordStream(deviceId, startTime);
                jpegView.setTimeStampChangedCallback(timeStampCallback);
            } else {
                if (vrMode == VRMode.None) {
                    glRenderer.setTimeStampCallback(timeStampCallback);
                    glRenderer.setLiveStreamId(streamId,false);
                    if(secondaryRenderer != null && isMultiCameraMode()){
                        secondaryRenderer.setStreamAndLowLatency(streamId,false);
                    }
                } else {
                    vrRenderer.setTimeStampCallback(timeStampCallback);
                    vrRenderer.setStreamId(streamId);
                }
            }
            AudioDevice.getInstance().addStreamId(streamId);
        }
    }

    /**
     * Scaling applies only to the first stream index and only when the device's app settings set
     * the resample flag to 1.
     */
    private Bitmap applyResample(Bitmap bitmap){
        if (bitmap != null && streamIndex == 0) {
            AppSettingBean appSettingBean = device.getPeerAppSetting();
            if (appSettingBean.getJpgReSampleFlag() == 1) {
                return resampleBitmap(bitmap, appSettingBean);
            }
        }
        return bitmap;
    }

    /**
     * 缩放图片
     */
    private Bitmap resampleBitmap(Bitmap bitmap,AppSettingBean appSettingBean){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int resampleWidth = appSettingBean.getResamplewidth();
        int resampleHeight = appSettingBean.getResampleHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so the output matches the configured size
        // whatever the source's aspect ratio. Example: 1920x1080 to 640x360 gives 1/3 on both
        // axes.
        float scaleWidth = ((float)resampleWidth)/width;
        float scaleHeight = ((float)resampleHeight)/height;
        matrix.postScale(scaleWidth,scaleHeight);

        return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
    }

    /**
     * Set by startLocalRecord and cleared by releaseResources; onRecordResult forwards to it.
     */
    private IRecordMP4Listener recordListener;

    /**
     * Recording is only allowed on live streams (mode 0); other modes log and return.
     */
    @Override
    public void startLocalRecord(String filePath, IRecordMP4Listener recordMP4Listener) {
        if (streamMode != 0) {
            ZJLog.e(logTag, "startRecord fail streamType:" + streamMode);
            return;
        }
        recordListener = recordMP4Listener;
        ZJLog.i(logTag, "startRecord streamId:" + streamId + ",filePath:" + filePath);
        ZJViewerSdk.getInstance().getStreamInstance().startRecordMP4(streamId, filePath);
    }

    /**
     * Differs from setOrientation(int) in one case: a JPEG stream with audio open takes the GL
     * renderer branch instead of the JPEG view.
     */
    @Override
    public void setOrientation(int orientation,boolean isAudioOpen) {
        if(vrMode != VRMode.None){
            return;
        }
        this.orientation = orientation;
        if (videoEncType == VideoEncTypeEnum.JPEG && !isAudioOpen) {
            if(jpegView != null){
                jpegView.orientationChanged(orientation);
            }
        } else {
            if (glRenderer != null) {
                glRenderer.setOrientation(orientation);
            }
            if (secondaryRenderer != null) {
                secondaryRenderer.setFitMode(orientation);
            }
        }
    }

    /**
     * Ignored in VR mode. Any type not mapped explicitly falls back to FIT_CENTER, and the
     * secondary renderer follows only in multi-camera mode.
     */
    @Override
    public void setVideoRenderType(ZJMediaRenderView.VideoRenderType type) {
        if(vrMode != VRMode.None){
            return;
        }
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (jpegView == null) return;
            jpegView.setRenderType(type);
        }else {
            GLRenderer.VideoRenderType t = GLRenderer.VideoRenderType.FIT_CENTER;
            if (type == ZJMediaRenderView.VideoRenderType.FIT_XY) {
                t = GLRenderer.VideoRenderType.FIT_XY;
            } else if (type == ZJMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO) {
                t = GLRenderer.VideoRenderType.FIT_XY_WITH_RATIO;
            } else if (type == ZJMediaRenderView.VideoRenderType.CENTER_CROP) {
                t = GLRenderer.VideoRenderType.CENTER_CROP;
            }

            if(glRenderer != null){
                glRenderer.setRenderType(t);
            }

            if (isMultiCameraMode()) {
                if(secondaryRenderer != null){
                    secondaryRenderer.setRenderType(t);
                }
            }
        }
    }

    @Override
    public void seekStream(String startTime) {
        ZJViewerSdk.getInstance().getStreamInstance().seekStream(streamId, startTime);
    }

    /**
     * Ignored while the current mode is None, so it only switches between VR modes. The change
     * runs through the GL task queue when that queue exists.
     */
    @Override
    public void setVrMode(VRMode vrMode) {
        if (this.vrMode == VRMode.None) return;
        this.vrMode = vrMode;
        if (glTaskQueue != null) {
            final VRMode mode = vrMode;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    vrRenderer.setVrMode(mode);
                }
            };
            glTaskQueue.post(r);
        }
    }

    @Override
    public void moveVirtualJoystick(VRVirtualJoysticDirection direction) {
        if (vrMode == VRMode.None) {
            return;
        }
        vrRenderer.moveJoystick(direction);
    }

    /**
     * Replacing the detector cuts gestureListener off, so PTZ scroll starts and 3D taps stop
     * unless the new detector handles them.
     */
    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void setZoomScale(double zoomLevel, boolean isUsable) {
        if (glRenderer != null) {
            glRenderer.applyScale(zoomLevel, isUsable);
        }
    }

    @Override
    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        // A JPEG stream is drawn by jpegView, without a GL renderer.
        if (glRenderer == null) {
            if (jpegView != null) jpegView.setTimeStampChangedCallback(callback);
            return;
        }
        glRenderer.setTimeStampCallback(callback);
    }

    /**
     * The callback receives camera id and timestamp pairs for up to two cameras.
     */
    @Override
    public void setDoubleFlowTimeStampCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback callback) {
        // A JPEG stream has one picture (camera 0) and no GL renderer.
        if (glRenderer == null) {
            if (jpegView != null) jpegView.setTimeStampChangedCallback(t -> callback.onTimeStampChanged(0, t, 0, 0));
            return;
        }
        // With a secondary renderer, the callback fires only when the two camera ids differ,
        // pairing the main timestamp with the secondary's latest frame timestamp. Without one, the
        // second pair is reported as zeros.
        glRenderer.setTimeStampCallback(new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timeStampMsec) {
                int id1 = glRenderer.getCameraId();
                if(secondaryRenderer != null){
                    int id2 = secondaryRenderer.getCamId();
                    if(id1 != id2){
                        long time = secondaryRenderer.getFrameTimestamp();
                        callback.onTimeStampChanged(id1,timeStampMsec,id2,time);
                    }
                }else {
                    if (callback != null) {
                        callback.onTimeStampChanged(id1,timeStampMsec,0,0);
                    }
                }
            }
        });
    }

    /**
     * Only the JPEG view draws a time overlay; GL streams ignore this call.
     */
    @Override
    public void changeTimeOsdSize(float scaleLevel) {
        if (jpegView != null) {
            jpegView.changeTimeOSDSize(scaleLevel);
        }
    }

    @Override
    public void setPlaySpeed(boolean pause, int delayms) {
        glRenderer.setPlaySpeed(pause,delayms);
    }

    @Override
    public void setFrameCountCallback(Callback callback) {
        glRenderer.setRenderCallback(callback);
    }

    @Override
    public void setPlayScale(int width, int height) {
        ZJViewerSdk.getInstance().getStreamInstance().setStreamPlayScale(streamId,width,height);
    }

    /**
     * Follows the same precedence as getZoom: the secondary renderer while enabled, otherwise the
     * main GL renderer.
     */
    @Override
    public void setZoom(double factor) {
        if(secondaryEnabled && secondaryRenderer != null){
            secondaryRenderer.setZoomScale(factor);
        }else {
            if (glRenderer != null) {
                glRenderer.setZoomLevel(factor);
            }
        }
    }

    /**
     * Pinch state for handlePinch: the span and midpoint when the second finger landed, the latest
     * span and midpoint, and the accumulated scale.
     */
    private float pinchStartDistance;
    private float pinchDistance;
    private float pinchScale = 1.0f;
    private float pinchStartMidX;
    private float pinchStartMidY;
    private float pinchMidX;
    private float pinchMidY;
    private float pinchDeltaX;
    private float pinchDeltaY;
    /**
     * Set to 0 on first touch, 2 when a second finger lands, and 1 during a multi-finger move.
     */
    int touchMode = 0;

    /**
     * In flat mode handlePinch runs first for midpoint panning, then the action switch handles
     * zoom, drag and PTZ stop. VR mode hands the whole event to the VR gesture handler, installing
     * a tap listener that forwards clicks each time. The detector's result is returned for
     * single-pointer events, and false otherwise.
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        if (vrMode == VRMode.None) {
            handlePinch(event);
        } else {
            VrGestureHandler handler = vrRenderer.getController().getGestureHandler();
            if (handler == null) return false;
            handler.setTouchListener(new VrGestureHandler.VrTouchListener() {
                @Override
                public void onSingleTap(MotionEvent event) {
                    if (null != renderView) {
                        renderView.performClick();
                    }
                }
            });
            return handler.onTouchEvent(event, 0);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                if (event.getPointerCount() < 2) {
                    zoomStartDistance = 0;
                }
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = 2;
                if (event.getPointerCount() > 1) {
                    // Example: a container 900 pixels high gives a divisor of 300; a span of 150
                    // yields 0.5, while a span of 450 yields 1.5, clamped to 1.
                    zoomStartDistance = getFingerDistance(event);
                    if (renderView != null && glRenderer != null) {
                        int h = renderView.getBottom() - renderView.getTop();
                        zoomScale = zoomStartDistance / (h / 3.0f);
                    }
                    if (zoomScale > 1) {
                        zoomScale = 1;
                    }
                    if (zoomScale < 0) {
                        zoomScale = 0;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a multi-finger touch resets pan and lens on the main
                // renderer when zoom gestures are enabled.
                if (event.getPointerCount() > 1 && glRenderer != null && renderEnabled) {
                    glRenderer.resetPanAndLens();
                }

                if (threeDEnabled && failureListener != null
                    && glRenderer != null
                    && renderEnabled
                    && event.getPointerCount() > 1){
                    if(!zoomAllowed){
                        failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (glRenderer != null && renderEnabled && !threeDEnabled) {
                    glRenderer.resetPanAndLens();
                }
                boolean isCruising = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                boolean isPtzEnabled = ptzEnabled;
                // The stop command is skipped when cruising, disabled PTZ or 3D mode applies and
                // no PTZ start was sent. A sent start always gets a stop. In 3D mode with cruising
                // and PTZ both on, the failure listener gets THREE_D_NOT_SUPPORTED_ZOOM.
                if ((isCruising || !isPtzEnabled || threeDEnabled) && !ptzStarted) {
                    if (this.threeDEnabled) {
                        if (failureListener != null && isCruising && isPtzEnabled) {
                            failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                        }
                    }
                } else {
                    // On error, the same callback retries while the count is at most 3, giving up
                    // to four retries after the first failure. ptzMoving is cleared on success or
                    // once the retries run out, which lets onScroll start PTZ again.
                    device.stopCtrlPtz(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ptzMoving = false;
                            ptzRetryCount = 0;
                        }

                        @Override
                        public void onError(int i) {
                            if (ptzRetryCount <= 3) {
                                ptzRetryCount++;
                                device.stopCtrlPtz(this);
                            } else {
                                ptzMoving = false;
                                ptzRetryCount = 0;
                            }
                        }
                    });
                    ptzStarted = false;
                }

                ptzDeltaX = 0;
                ptzDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: previous span 200, current span 220, zoomScale 0.5 gives 20 / 200 * 0.5
                // = 0.05. Each move then stores the current span, so steps are incremental.
                if (event.getPointerCount() > 1) {
                    isCruising = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                    if (!isCruising) {
                        touchMode = 1;
                        if (zoomAllowed) {
                            startDebounce();

                            if (secondaryEnabled || renderEnabled) {
                                float zoomDistance = getFingerDistance(event);
                                float finaldeltaZoom = (zoomDistance - zoomStartDistance) / zoomStartDistance * zoomScale;

                                int currMainId = renderView != null ? renderView.getCurrMainCamId() : 0;
                                boolean inMainScreen = (orientation == Configuration.ORIENTATION_PORTRAIT && touchDownY > (renderView != null ? renderView.getHeight() / 2f : 0f))
                                    || (orientation != Configuration.ORIENTATION_PORTRAIT && currMainId == getCameraId(false));

                                // Touches on the main screen zoom the secondary renderer.
                                // Otherwise the main GL renderer zooms digitally, but only for
                                // devices without a zoom lens; those go through applyZoom.
                                if (secondaryEnabled && secondaryRenderer != null && inMainScreen) {
                                    secondaryRenderer.adjustZoomScale(finaldeltaZoom);
                                } else if (glRenderer != null && renderEnabled && !device.isZoomDevice()) {
                                    glRenderer.adjustZoom(finaldeltaZoom);
                                }
                                zoomStartDistance = zoomDistance;
                            }
                        }
                    }
                } else if (!gestureDebounced && event.getPointerCount() == 1) {
                    handlePtzDrag(event);
                }
                break;
        }
        // Multi-finger events are kept from the detector so that a pinch is not also read as a
        // scroll that starts PTZ.
        if (gestureDetector != null && event.getPointerCount() <= 1) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Records span and midpoint when the second finger lands. Each two-finger move adds the span's
     * relative change since that moment to pinchScale, so a span going from 200 to 250 adds 0.25
     * on every such event. It also passes the midpoint's offset from its start to
     * glRenderer.onScroll.
     */
    private void handlePinch(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (motionEvent.getPointerCount() == 2) {
                    pinchStartDistance = getFingerSpan(motionEvent);
                    pinchStartMidX = getMidpoint(motionEvent, true);
                    pinchStartMidY = getMidpoint(motionEvent, false);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() == 2) {
                    pinchDistance = getFingerSpan(motionEvent);
                    pinchScale += (pinchDistance - pinchStartDistance) / pinchStartDistance;

                    pinchMidX = getMidpoint(motionEvent, true);
                    pinchMidY = getMidpoint(motionEvent, false);

                    pinchDeltaX = pinchMidX - pinchStartMidX;
                    pinchDeltaY = pinchMidY - pinchStartMidY;
                    float moveX = pinchDeltaX;
                    if (glRenderer != null) {
                        glRenderer.onScroll(moveX, pinchDeltaY);
                    }
                }

                break;
        }
    }

    /**
     * Midpoint of pointers 0 and 1 on the x axis when x is true, otherwise on the y axis.
     */
    private float getMidpoint(MotionEvent event, boolean x) {
        return x ? (event.getX(1) + event.getX(0)) / 2F : (event.getY(1) + event.getY(0)) / 2F;
    }

    @Override
    public void setFailureLisener(IFailureLisener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * Pans the picture digitally rather than moving the camera: the secondary renderer takes the
     * pan when it is enabled and the touch began in the lower half, and the main GL renderer only
     * when secondary rendering is off. With secondary enabled and a touch in the upper half,
     * nothing moves.
     */
    @Override
    public void ptzMove(PTZCtrlTypeEnum direction, int speed) {
        if (secondaryEnabled && secondaryRenderer != null && isTouchInLowerHalf()) {
            secondaryRenderer.panWithPtz(direction, speed);
        } else if (glRenderer != null && !secondaryEnabled) {
            glRenderer.movePtz(direction, speed);
        }
    }

    @Override
    public void startPtzPan(boolean isZoom, boolean isChangeMode) {
        if (glRenderer != null) {
            glRenderer.handleTap(isZoom, isChangeMode);
        }
    }

    /**
     * CREATE notifies the channel callback and then reads the stream description to configure
     * renderers. Every other state is reported to playCallback as SUCCESS.
     */
    public void onVodState(VODTypeEnum vodType) {
        if(vodType == VODTypeEnum.CREATE){
            if(streamChannelCallback != null){
                streamChannelCallback.onStreamChannelCreated();
            }
            prepareStreamDesc();
        }else {
            if (playCallback != null) {
                playCallback.onPlayState(vodType,ErrorEnum.SUCCESS.intValue());
            }
        }
    }

    /**
     * Stored as ptzEnabled, which ACTION_UP reads when deciding whether to send a PTZ stop.
     */
    @Override
    public void setCruiseEnabled(boolean enabled) {
        ptzEnabled = enabled;
    }

    /**
     * RenderControlThread also calls requestRender on this view on each GL pass.
     */
    @Override
    public void setSecondGlView(GLSurfaceView secondGlView) {
        this.secondGlView = secondGlView;
    }

    /**
     * The renderer is cast to BottomGLRenderer, so any other renderer type throws
     * ClassCastException.
     */
    @Override
    public void setSecondaryRenderer(GLSurfaceView.Renderer renderer) {
        this.secondaryRenderer = (BottomGLRenderer) renderer;
    }

    /**
     * Configures the secondary renderer from the second camera's description, only for non-JPEG
     * flat rendering; a null description or null video parameters only log.
     */
    private void applySecondaryStreamDesc(StreamDescBean streamDescBean){
        if (streamDescBean == null) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc streamDesc null");
            return;
        }
        VideoParamBean videoParamBean = streamDescBean.getVideoParam();
        if (videoParamBean == null) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType != VideoEncTypeEnum.JPEG && vrMode == VRMode.None && null != secondaryRenderer) {
            ZJLog.e("setStreamDescSecond","second setVideoParam");
            secondaryRenderer.setVideoParams(videoParamBean.getVideoWidth(), videoParamBean.getVideoHeight(), videoParamBean.getEncodeType() == VideoEncTypeEnum.H265
                    , videoParamBean.getFrameRate(), videoParamBean.getFrameInterval(), softDecodeEnabled);
        }
    }

    /**
     * Receives the zoom value reported by applyZoom; set through setDeviceZoomCallback.
     */
    private IResultValueCallback<Float> zoomCallback;

    @Override
    public void setDeviceZoomCallback(IResultValueCallback<Float> callback) {
        this.zoomCallback = callback;
    }

    /**
     * Does nothing while cruising, for devices without a zoom lens, or while zoom is disallowed,
     * and acts only when the touch is not on the main screen. With callback false the focal length
     * is sent to the device and its current zoom is reported on success; with callback true
     * tempValue is reported at once without a device call.
     */
    @Override
    public void applyZoom(float tempValue, boolean callback) {
        boolean cruising = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
        boolean zoomDevice = device.isZoomDevice();

        int currMainId = renderView != null ? renderView.getCurrMainCamId() : 0;
        boolean inMainScreen = (orientation == Configuration.ORIENTATION_PORTRAIT && touchDownY > (renderView != null ? renderView.getHeight() / 2f : 0f))
            || (orientation != Configuration.ORIENTATION_PORTRAIT && currMainId == getCameraId(false));
        if (cruising || !zoomDevice || !zoomAllowed) return;
        if (glRenderer != null && renderEnabled && !inMainScreen) {
            if (!callback) {
                device.setLenFocalLenth(deviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 1, 1, tempValue, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        double zoom = device.getCameraBean(true).getCurZoom();
                        if (zoomCallback != null) {
                            zoomCallback.onResult((float) zoom);
                        }
                        ZJLog.d("setLenFocalLenth", "curZoom:" + zoom + "  isStart:" + callback);
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            } else {
                if (zoomCallback != null) {
                    zoomCallback.onResult(tempValue);
                    ZJLog.d("setLenFocalLenth", "curZoom:" + tempValue + "  isStart:" + callback);
                }
            }
        }
    }

    /**
     * The pinch center goes to the secondary renderer only when it is enabled and the last touch
     * counts as the main screen under the same rule as setTouchState.
     */
    @Override
    public void setPinchCenter(float outX, float inY) {
        if (renderView != null) {
            boolean inMainScreen = (orientation == Configuration.ORIENTATION_PORTRAIT && touchDownY > renderView.getHeight() / 2f)
            || (orientation != Configuration.ORIENTATION_PORTRAIT && renderView.getCurrMainCamId() == getCameraId(false));
            if (secondaryRenderer != null && secondaryEnabled && inMainScreen) {
                secondaryRenderer.setTouchPoint(outX, inY);
            }
        }
    }

    /**
     * Paces redraws for the render-on-demand views: while running and active, it requests a JPEG
     * redraw every 50 ms or GL redraws (main and second view) every 25 ms. Each GL pass is
     * reported to the drift tracker.
     */
    public static class RenderControlThread extends Thread {

        /**
         * Volatile because other threads write these flags: releaseResources ends the loop through
         * running, and stream start and stop toggle renderActive.
         */
        private volatile boolean running = true;
        private volatile boolean renderActive = false;
        private VideoEncTypeEnum encType;
        /**
         * Held weakly so the thread does not keep the view alive; run returns once the owner has
         * been collected.
         */
        private WeakReference<MediaRenderViewImpl> ownerRef;
        private DriftTracker frameSync;


        public RenderControlThread(MediaRenderViewImpl owner, DriftTracker tracker) {
            ownerRef = new WeakReference<>(owner);
            frameSync = tracker;
        }

        public void setEncType(VideoEncTypeEnum encType) {
            this.encType = encType;
        }

        /**
         * Reads encType afresh on each pass, so setEncType switches between the JPEG and GL paths
         * without restarting the thread.
         */
        @Override
        public void run() {
            String threadName = Thread.currentThread().getName();
            while (running) {
                if (renderActive) {
                    try {
                        MediaRenderViewImpl owner = null;
                        if (null != ownerRef) {
                            owner = ownerRef.get();
                            if (null == owner) return;

                            if (encType == VideoEncTypeEnum.JPEG) {
                                owner.jpegView.requestRender();
                                // 1000 / 20 = 50 ms between JPEG redraw requests, about 20 per
                                // second.
                                Thread.sleep(1000 / 20);
                            } else {
                                owner.glView.requestRender();
                                if(owner.secondGlView != null){
                                    owner.secondGlView.requestRender();
                                }
                                // 1000 / 40 = 25 ms between GL redraw requests, about 40 per
                                // second, and each is reported to the tracker after the sleep.
                                Thread.sleep(1000 / 40);
                                frameSync.onFrameRendered();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Called by releaseResources after join has returned, dropping the thread's link to its
         * owner.
         */
        public void release() {
            ownerRef.clear();
            ownerRef = null;
        }
    }
}
