/*
 * Shows a stream whose frames arrive as JPEG bytes. requestRender pulls one frame from the SDK's
 * stream instance into a shared buffer, decodes it, and publishes the bitmap through a volatile
 * field. The main thread then fires the first-frame and timestamp callbacks and redraws. onDraw
 * places the bitmap with fitFrame and, for live streams only, writes the phone time shifted by the
 * device offset. A stream id of 0 or below makes requestRender return at once, so nothing is read
 * until setMediaDescribe has run.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Plays a JPEG stream: each requestRender (from MediaRenderViewImpl's render thread) reads the
 * stream's next frame, decodes it and draws it with the device time over it (live) or reports the
 * frame's timestamp (record and cloud streams).
 */
public class ImagePlayView extends View {

    private static final String TAG = "ImagePlayView";
    /**
     * Base OSD text height in dp; it is multiplied by the display density and by osdScale.
     */
    private static final float OSD_TEXT_DP = 12f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint osdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat osdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Filled by getVideoFrame: index 0 holds the frame timestamp and index 1 the JPEG length in
     * bytes.
     */
    private final int[] frameInfo = new int[4];
    private final RectF dst = new RectF();

    private String deviceId;
    private boolean live;
    /**
     * Volatile so that a stop() from one thread is seen by requestRender on the render thread.
     */
    private volatile int streamId;
    /**
     * Starts at 512 KiB (524,288 bytes) and is only ever replaced by a larger buffer.
     */
    private byte[] frameData = new byte[512 * 1024];
    /**
     * Written by the render thread in requestRender and read on the main thread by onDraw and
     * captureVideoImage; each reader copies it to a local first, so a swap partway through cannot
     * leave it null.
     */
    private volatile Bitmap frame;
    private boolean firstFrameShown;
    /**
     * Milliseconds to add to the phone clock to get the device clock; 0 when unknown.
     */
    private long deviceTimeOffset;
    private float osdScale = 1f;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private ZJMediaRenderView.VideoRenderType renderType = ZJMediaRenderView.VideoRenderType.FIT_CENTER;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;

    public ImagePlayView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        osdPaint.setColor(Color.WHITE);
        osdPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Base size in pixels: 12 dp at density 3 gives 36 px. onDraw applies osdScale on top of
        // this and then restores this value.
        osdPaint.setTextSize(OSD_TEXT_DP * getResources().getDisplayMetrics().density);
    }

    public void setFirstVideoFrameShowCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstFrameCallback = callback;
    }

    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        timeStampCallback = callback;
    }

    public void startRealTimeStream(String deviceId) {
        this.deviceId = deviceId;
        live = true;
        // Re-arms the first-frame callback for the new stream.
        firstFrameShown = false;
    }

    public void startRecordStream(String deviceId, String startTime) {
        this.deviceId = deviceId;
        live = false;
        firstFrameShown = false;
        ZJLog.i(TAG, "startRecordStream " + deviceId + " at " + startTime);
    }

    /**
     * Frames are read from this stream from now on; the buffer fits the largest JPEG the stream's
     * picture size can give.
     */
    public void setMediaDescribe(int streamId, StreamDescBean desc) {
        VideoParamBean video = desc.getVideoParam();
        if (video != null) {
            // The worst-case JPEG is taken as one and a half bytes per pixel. For 1920 x 1080 this
            // gives 3,110,400 bytes, above the initial 524,288, so a new buffer is made. For 640 x
            // 360 it gives 345,600, and the old buffer is kept.
            int needed = video.getVideoWidth() * video.getVideoHeight() * 3 / 2;
            if (needed > frameData.length) {
                frameData = new byte[needed];
            }
        }
        // Set last, so requestRender only starts reading this stream once the buffer is sized.
        this.streamId = streamId;
    }

    /**
     * The device clock minus the phone clock, for the time written over the live picture. Both
     * are "yyyy-MM-dd HH:mm:ss".
     */
    public void setTimeZone(String devTime, String pcTime) {
        try {
            // Example: a device clock one hour ahead of the phone gives 3,600,000 ms. A parse
            // failure or a null argument leaves the offset at 0, so the OSD shows phone time.
            deviceTimeOffset = osdFormat.parse(devTime).getTime() - osdFormat.parse(pcTime).getTime();
        } catch (Exception e) {
            deviceTimeOffset = 0;
        }
    }

    public void changeTimeOSDSize(float scale) {
        osdScale = scale;
        // postInvalidate may be called from any thread; the new scale takes effect on the next
        // onDraw.
        postInvalidate();
    }

    public void orientationChanged(int orientation) {
        this.orientation = orientation;
        postInvalidate();
    }

    public void setRenderType(ZJMediaRenderView.VideoRenderType type) {
        renderType = type;
        postInvalidate();
    }

    /**
     * Reads and decodes the next frame, if the stream has one; called off the main thread.
     */
    public void requestRender() {
        int id = streamId;
        // The id is 0 after stop() or before setMediaDescribe, and nothing is read.
        if (id <= 0) {
            return;
        }
        // A non-zero result or an empty length means no new frame this pass, and the previous
        // bitmap stays on screen.
        int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(0, id, frameData, frameInfo);
        if (result != 0 || frameInfo[1] <= 0) {
            return;
        }
        // Only the first frameInfo[1] bytes belong to this frame; the rest of the buffer may hold
        // an older, longer one.
        Bitmap decoded = BitmapFactory.decodeByteArray(frameData, 0, frameInfo[1]);
        if (decoded == null) {
            return;
        }
        frame = decoded;
        // Reports the frame's byte count.
        ZJMediaRenderView.setVideoRate(frameInfo[1]);
        // The timestamp is read as an unsigned 32-bit value, so a stored -1 becomes 4,294,967,295.
        long timestamp = frameInfo[0] & 0xffffffffL;
        // Callbacks and invalidate run on the main thread. firstFrameShown is only set here, so
        // the first-frame callback fires once per start call, and only if a callback was set by
        // that time.
        mainHandler.post(() -> {
            if (!firstFrameShown && firstFrameCallback != null) {
                firstFrameShown = true;
                firstFrameCallback.onFirstVideoFrameShow();
            }
            if (timeStampCallback != null) {
                timeStampCallback.onTimeStampChanged(timestamp);
            }
            invalidate();
        });
    }

    public Bitmap captureVideoImage() {
        Bitmap current = frame;
        // Returns a copy, so the caller's bitmap stays valid when the render thread replaces
        // frame.
        return current == null ? null : current.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void stop() {
        streamId = 0;
    }

    public void destroy() {
        stop();
        // Drops posted frame callbacks that have not run yet, so none of them fires after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        firstFrameCallback = null;
        timeStampCallback = null;
        frame = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap current = frame;
        if (current == null) {
            return;
        }
        fitFrame(current.getWidth(), current.getHeight());
        canvas.save();
        // The clip is needed because CENTER_CROP makes dst larger than the view.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(current, new Rect(0, 0, current.getWidth(), current.getHeight()), dst, bitmapPaint);
        canvas.restore();
        if (live) {
            float size = osdPaint.getTextSize();
            // Scales the base size by osdScale for this draw only; the original size is put back
            // after the text is drawn.
            osdPaint.setTextSize(OSD_TEXT_DP * getResources().getDisplayMetrics().density * osdScale);
            String time = osdFormat.format(new Date(System.currentTimeMillis() + deviceTimeOffset));
            // The text starts half a text height in from the picture's left edge, with its
            // baseline one and a half heights below the picture's top, so it follows the picture
            // inside any letterbox.
            canvas.drawText(time, dst.left + osdPaint.getTextSize() / 2, dst.top + osdPaint.getTextSize() * 1.5f, osdPaint);
            osdPaint.setTextSize(size);
        }
    }

    /**
     * Sets dst for the render type: FIT_XY fills the view, CENTER_CROP fills it keeping the aspect
     * (cropping the overflow), the others fit the whole picture inside it.
     */
    private void fitFrame(int width, int height) {
        // Example with a 1080 x 1920 view and a 1920 x 1080 frame: scaleX is 0.5625 and scaleY
        // about 1.78. Fitting uses 0.5625, giving 1080 x 607.5 at top 656.25. CENTER_CROP uses
        // 1.78, giving about 3413 x 1920 at left about -1167.
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // A zero-sized frame would divide by zero below, so it is stretched over the view instead.
        if (renderType == ZJMediaRenderView.VideoRenderType.FIT_XY || width == 0 || height == 0) {
            dst.set(0, 0, viewWidth, viewHeight);
            return;
        }
        float scaleX = viewWidth / width;
        float scaleY = viewHeight / height;
        float scale = renderType == ZJMediaRenderView.VideoRenderType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float drawWidth = width * scale;
        float drawHeight = height * scale;
        float left = (viewWidth - drawWidth) / 2;
        float top = (viewHeight - drawHeight) / 2;
        dst.set(left, top, left + drawWidth, top + drawHeight);
    }
}
