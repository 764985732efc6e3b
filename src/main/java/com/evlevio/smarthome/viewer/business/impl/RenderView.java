/*
 * Gathers the calls ZJMediaRenderView makes on a playing view. These cover starting and switching
 * live, record, cloud and local-file streams; pausing, seeking, speed and stopping; sound and
 * talk; snapshots and MP4 recording; zoom, PTZ and VR moves; touch and gesture routing; and
 * layout. It holds no state of its own. Callbacks are passed in with a start call or through the
 * setters. The callback types are the ZJMediaRenderView ones that ImagePlayView and VrRenderer
 * invoke on the main thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.util.List;

/**
 * What ZJMediaRenderView asks of the view that plays a stream (MediaRenderViewImpl).
 */
public interface RenderView {

    void destroy();

    /**
     * Takes a path and returns that file's parameters as a LocalFileParam.
     */
    LocalFileParam getLocalFileParam(String filePath);

    void setBackgroundResource(int defaultPictureRID);

    void resumeRecordStream();

    /**
     * Seeks by an int and returns a boolean, unlike seekStream, which takes a start time string
     * and returns nothing.
     */
    boolean seekLocalFile(int value);

    void switchStream(int streamIndex);

    void setThreeDMode(boolean enabled);

    void setReadFrameVideo(boolean isRender);

    Bitmap captureImage();

    void unmute();

    void scheduleRenderFlagReset();

    void stopLocalRecord();

    void pauseRecordStream();

    void activateVoice();

    List<Bitmap> captureImageList();

    void stopTalk();

    void setSupportGestureDetector(boolean value);

    void stopRender();

    void startTalk();

    void setTouchState(int i);

    GLSurfaceView getFirstGlView();

    void setSmoothMode(boolean isDewarpModeSelf);

    /**
     * The start call carries its own callbacks for stream-channel creation, the first frame and
     * play state.
     */
    void startLiveStream(String deviceId, int camIdTag, VRMode vrMode, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback, ZJMediaRenderView.PlayCallback playCallback);

    void setOrientation(int orientation);

    double getZoom();

    void setTouchEnabled(boolean value);

    void setSoundType(int value);

    void stopDecoder();

    void setTimeLineMode(int displayMode);

    /**
     * This overload names the file and takes first-frame and play callbacks. The other overload
     * takes only a timestamp callback.
     */
    void startLocalFileStream(String filePath, int camIdTag, ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback, ZJMediaRenderView.PlayCallback playCallback);

    void showStream();

    void stopStream();

    void mute();

    /**
     * Cloud and record streams both take a start time as a string and report progress through a
     * TimeStampChangedCallback.
     */
    void startCloudStream(String time, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback);

    void startLocalFileStream(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void setBottomRendererEnabled(boolean enabled);

    void setZoomGestureEnabled(boolean isRender);

    /**
     * ImagePlayView and VrRenderer treat a stream id of 0 or below as no stream.
     */
    int getStreamId();

    void userHardDecoder(boolean bSoft);

    void switchLens(int type);

    void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback);

    void setLayoutParam(ViewGroup.LayoutParams params);

    void setVisible(int visibility);

    void setTalkVolumeCallback2(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback);

    void startRecordStream(String startTime, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback);

    void startLocalRecord(String filePath, IRecordMP4Listener recordMP4Listener);

    /**
     * This overload of setOrientation also passes whether audio is open.
     */
    void setOrientation(int orientation, boolean isAudioOpen);

    /**
     * Takes the same VideoRenderType that ImagePlayView.fitFrame switches on: FIT_XY, CENTER_CROP
     * or a fitting type.
     */
    void setVideoRenderType(ZJMediaRenderView.VideoRenderType type);

    void seekStream(String startTime);

    void setVrMode(VRMode vrMode);

    void moveVirtualJoystick(VRVirtualJoysticDirection direction);

    void setGestureDetector(GestureDetector gestureDetector);

    void setZoomScale(double zoomLevel, boolean isUsable);

    void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback);

    void setDoubleFlowTimeStampCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback callback);

    void changeTimeOsdSize(float scaleLevel);

    void setPlaySpeed(boolean pause, int delayms);

    void setFrameCountCallback(Callback callback);

    void setPlayScale(int width, int height);

    void setZoom(double factor);

    boolean handleTouch(MotionEvent event);

    void setFailureLisener(IFailureLisener failureListener);

    void ptzMove(PTZCtrlTypeEnum direction, int speed);

    void startPtzPan(boolean isZoom, boolean isChangeMode);

    void setCruiseEnabled(boolean enabled);

    /**
     * Two GL views are involved: the first is read back through getFirstGlView, and the second and
     * its renderer are supplied from outside.
     */
    void setSecondGlView(GLSurfaceView secondGlView);

    void setSecondaryRenderer(GLSurfaceView.Renderer renderer);

    /**
     * Zoom values come back as a Float through an IResultValueCallback.
     */
    void setDeviceZoomCallback(IResultValueCallback<Float> callback);

    void applyZoom(float tempValue, boolean callback);

    void setPinchCenter(float outX, float inY);
}
