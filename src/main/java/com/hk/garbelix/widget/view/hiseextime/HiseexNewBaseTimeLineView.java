/*
 * Draws a vertical, scrollable day timeline in which each hour takes scaleValue pixels, with the
 * latest hour at the top and hour 0 at the bottom, and converts between time strings and scroll
 * positions. initScaleValue fills scalePosMap with each hour's pixel position and sets the scroll
 * limits topPos and bottomPos, so it must run before the drawing methods and the time/position
 * conversions, which read them. Recording bands, merged event ranges and per-type filter axes are
 * added as plain coloured views inside one FrameLayout container that is the ScrollView's child.
 * After a touch ends, a main-looper handler polls scrollY every delay_ms, snaps back inside the
 * limits and reports the time under the indicator line to an OnScrollListener, while
 * PlayTimeLineListener is told which time to play. Subclasses supply latestTime, currentDay and
 * isToday and call the protected draw methods.
 */
package com.hk.garbelix.widget.view.hiseextime;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.hk.garbelix.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A time's scroll position is the scrollY that puts it indicateLine pixels below the viewport top,
 * so views for that time are placed at the position plus indicateLine in container coordinates.
 */
public abstract class HiseexNewBaseTimeLineView extends ScrollView {
    public final String TAG = "HiseexNewBaseTimeLineView";
    /**
     * Width of event strips; init sets it equal to timeLineWidthBase.
     */
    private int timeLineWidth;
    /**
     * 时间轴起点到屏幕的距离
     */
    protected int axisLeftMargin;
    /**
     * 图片到屏幕的距离
     */
    protected int picLeftMargin;
    /**
     * Message code for drawing merged event ranges on the main looper; handled by MyHandler.
     */
    public static final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    /**
     * 时间轴大刻度的宽度*
     */
    private int larTickMarkWidth;
    /**
     * 时间轴中刻度的宽度*
     */
    private int midTickMarkWidth;
    /**
     * 时间轴小刻度的宽度*
     */
    private int smlTickMarkWidth;



    /**
     * 刻度的高度*
     */
    private int tickMarkHeight;

    /**
     * 刻度的文字大小*
     */
    private int scaleTextSize;

    /**
     * 刻度的高度*
     */
    private int scaleHeight;

    /**
     * 每小时的刻度值*
     */
    public int scaleValue;

    /**
     * 指示时间轴底部到最新时间播放处的距离
     */
    public int indicateLine;
    /**
     * 时间轴基础宽度
     */
    private int timeLineWidthBase;
    /**
     * 时间轴刻度点图片的高度*
     */
    protected int picHeight;
    /**
     * 时间轴刻度点图片的宽度*
     */
    protected int picWidth;
    /**
     * 人脸偷拍图片的高度*
     */
    protected int facePicHeight;
    /**
     * 画在时间轴的图片之间的距离*
     */
    protected int picDis;

    /**
     * 图片到指示线的距离
     */
    protected int picIndicDis;

    /**
     * 每像素代表的秒数*
     */
    public int rateMax;
    /**
     * 到屏幕顶部或底部的距离*
     */
    protected float topPos;
    /**
     * Largest allowed scrollY, the scroll position of hour 0 (scalePosMap.get(0) - indicateLine);
     * the stop check snaps back to it and onScrollChanged pins the time to 00:00:00 beyond it.
     */
    protected float bottomPos;
    /**
     * Milliseconds covered by 10dp: dp_10 pixels times rateMax seconds per pixel times 1000, e.g.
     * 10 px * 15 s * 1000 = 150000.
     */
    protected long adsorbDist;
    /**
     * 屏幕宽度*
     */
    protected int screenWidth;

    /**
     * 手机的上下文*
     */
    protected Context mContext;

    /**
     * Single child of the ScrollView holding the drawn views; reload swaps in a new instance.
     */
    protected FrameLayout container;
    /**
     * scrollY seen at the previous stop check; equality with the current scrollY means scrolling
     * has settled.
     */
    private int lastY;
    /**
     * Last time passed to onScrollStop.
     */
    private String lastStopTime;
    private static final int MSG_IS_SCROLL_STOP = 1000;
    /**
     * Bound to the main looper so posted draws, view additions and stop checks run on the UI
     * thread whatever thread calls in.
     */
    private final Handler handler;

    private OnScrollListener onScrollListener;
    protected PlayTimeLineListener playTimeLineListener;

    /**
     * Time of the newest data; parsed only when isToday, to place the top of the axis.
     */
    protected String latestTime;

    /**
     * 偏移到最下面的时候，是否滑动到最新时间处（有指示线），如果是，不允许快速滑动
     */
    private boolean scrollToLatest;

    /**
     * Reused parse target for NativeClient.parseTime; each conversion overwrites it, so its fields
     * hold only the most recent parse.
     */
    private TimeBean mTimeBean;
    /**
     * Hour at the top of the axis: 24 for past days, the hour of latestTime for today.
     */
    private int latestHour;
    protected String currentDay;
    /**
     * Hour used as the reference line in getTimeByPosition; -1 until a time is parsed or a scroll
     * limit is reached.
     */
    private int curHour = -1;
    /**
     * Position given to the line one hour above latestHour: the minute and second offsets plus
     * indicateLine, so that the latest time itself lands at scroll position scaleValue; 0 for past
     * days.
     */
    private float latestOffset;

    /**
     * 手指按下
     */
    float downX;
    float downY;

    /**
     * Summed absolute movement along each axis since ACTION_DOWN on a picture, compared against 20
     * px to tell a tap from a drag.
     */
    float moveX;
    float moveY;

    /**
     * Time of ACTION_DOWN on a picture, in milliseconds, for the delay_ms tap test.
     */
    long currentMS;

    /**
     * Pixels the whole scale is shifted up while downloading; applied in initScaleValue.
     */
    private int offset;
    /**
     * Selects whether the top of the axis is latestTime or 24:00.
     */
    protected boolean isToday;
    /**
     * Newest merged event from the previous setTimeLineEventData batch; added back to the next
     * batch so a range spanning two batches merges.
     */
    protected EventBean beforeLastEvent;
    /**
     * While true, touches are intercepted, fling is disabled and the scale is shifted by offset.
     */
    private boolean downloading;

    /**
     * Both the stop-polling interval and the longest press still counted as a tap, in
     * milliseconds.
     */
    private static final int delay_ms = 200;

    /**
     * Hour labels and tick marks, raised above recording bands after each drawTimeLineVideoView.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    private List<View> eventViewList = new ArrayList<>(0);

    /**
     * key:hour
     * value:position(px)
     */
    protected Map<Integer, Integer> scalePosMap = new HashMap<>(0);


    /**
     * The context must be an Activity, since init casts it to read the display width.
     */
    public HiseexNewBaseTimeLineView(Context context) {
        super(context);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    public HiseexNewBaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    public HiseexNewBaseTimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    /**
     * 定义Handler类
     */
    private static class MyHandler extends Handler {
        /**
         * View whose scroll state and drawing the messages act on.
         */
        private final HiseexNewBaseTimeLineView thisView;

        public MyHandler(Looper looper, HiseexNewBaseTimeLineView thisView) {
            super(looper);
            WeakReference<HiseexNewBaseTimeLineView> mRef = new WeakReference<>(thisView);
            this.thisView = mRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stop check: scrolling counts as settled once scrollY is unchanged across one
                // delay_ms interval.
                case MSG_IS_SCROLL_STOP:
                    int scrollY = thisView.getScrollY();
                    if (thisView.lastY == scrollY) {
                        thisView.isTouch = false;
                        // Settled beyond a limit: snap back to bottomPos or topPos so the
                        // indicator stays between 00:00 and the top time.
                        if (thisView.lastY >= thisView.bottomPos) {
                            thisView.lastY = (int) thisView.bottomPos;
                            thisView.scrollTo(0, (int) thisView.bottomPos);
                        } else if (thisView.lastY <= thisView.topPos) {
                            thisView.lastY = (int) thisView.topPos;
                            thisView.scrollTo(0, (int) thisView.topPos);
                        }
                        // Reports the stopTime last computed by onScrollChanged; skipped while it
                        // is empty or null, e.g. before any scroll.
                        if (thisView.onScrollListener != null && !TextUtils.isEmpty(thisView.stopTime)) {
                            thisView.lastStopTime = thisView.stopTime;
                            thisView.onScrollListener.onScrollStop(thisView.stopTime, thisView.lastY);
                        }
                    } else {
                        // Still moving: check again after delay_ms and remember this scrollY for
                        // the next comparison.
                        thisView.handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        thisView.lastY = thisView.getScrollY();
                    }
                    break;
                // Draws the event ranges that setTimeLineEventData merged, on the main looper.
                case DRAW_TIMELINE_EVENT_VIEW:
                    List<EventBean> timeLineVideoList = (List<EventBean>) msg.obj;
                    thisView.drawTimeLineEventView(timeLineVideoList);
                    break;
            }
        }
    }


    private FrameLayout motionAxis;
    private FrameLayout humanAxis;
    private FrameLayout faceAxis;

    /**
     * Horizontal spacing of the filter axes; slot n sits at axisLeftMargin + n *
     * filterAxisInterval.
     */
    private int filterAxisInterval;
    /**
     * Length of the horizontal line from the axis to an alarm picture.
     */
    private int indicateLineWidth;

    /**
     * Time currently under the indicator line, set by onScrollChanged and getTimeByPosition.
     */
    protected String stopTime;

    /**
     * Reads all sizes from dimension resources once; vertical positions derive from scaleValue,
     * the pixel height of one hour.
     */
    private void init(Context context) {
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);

        container = new FrameLayout(context);
        mContext = context;
        //设备宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Used as the width of full-width recording bands and the tail filler.
        screenWidth = displayMetrics.widthPixels;

        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);

        timeLineWidth = timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_13);

        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);

        // Seconds per pixel by integer division, e.g. a scaleValue of 240 px gives 15; it is 0
        // once scaleValue exceeds 3600 px.
        rateMax = 3600 / scaleValue;
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;

        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_84);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_201);
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);

        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);

        this.setVerticalScrollBarEnabled(false);
    }


    /**
     * init TimeLineView
     */
    protected void initTimeLineView() {
        // Positions must be computed before drawing: drawScaleView reads scalePosMap and
        // drawTimeLineAxisView reads topPos and bottomPos.
        container.removeAllViews();
        initScaleValue();
        drawScaleView(false);
        drawTimeLineAxisView();
        // Attaches container as the ScrollView's one child, so this runs once before other
        // drawing; reload handles later rebuilds.
        addView(container);
        // Filter axes belong to earlier content; nulled so drawFilterTimeLineAxisView builds new
        // ones.
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
    }


    /**
     * Rebuilds the scale in a fresh container, optionally with minute ticks; recording, event and
     * filter views are not carried over and must be drawn again.
     */
    protected void reload(boolean drawMinute) {
        container.removeAllViews();
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
        container = new FrameLayout(mContext);
        initScaleValue();
        drawScaleView(drawMinute);
        drawTimeLineAxisView();
        // ScrollView accepts only one direct child, so the old container is removed before the new
        // one is added.
        this.removeAllViews();
        addView(container);
    }

    /**
     * 是否下载
     */
    protected void setDownloading(boolean downloading, int offset) {
        // Only positions are recomputed here; views already added keep their margins until
        // redrawn, e.g. via reload.
        this.downloading = downloading;
        this.offset = offset;
        initScaleValue();
    }

    /**
     * set time line video data
     */
    protected void setTimeLineVideoData(List<RecordBean> timeLineVideoList) {
        drawTimeLineVideoView(timeLineVideoList);
    }

    /**
     * 显示事件视图的控件
     *
     * @param createTimeList 时间数据列表
     */
    protected void setTimeLineEventData(List<EventBean> createTimeList) {
        // Nothing is drawn for a null or empty batch, and beforeLastEvent is left as is.
        if (createTimeList == null || createTimeList.size() <= 0) {
            return;
        }
        // Adds the previous batch's newest merged range to the caller's list so an event
        // continuing across batches merges with it.
        if (beforeLastEvent != null) {
            createTimeList.add(beforeLastEvent);
        }

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Sorts newest first by comparing createTime strings, which matches time order for a
        // fixed-width date-time format; mergeTimeEventList relies on that order.
        Collections.sort(createTimeList, new Comparator<EventBean>() {
            @Override
            public int compare(EventBean o1, EventBean o2) {
                return o2.getCreateTime().compareTo(o1.getCreateTime());
            }
        });
        List<EventBean> tCreateTimeList = mergeTimeEventList(currentDay, createTimeList);
        // The newest merged range is kept for the next batch; the list is non-empty here because
        // mergeTimeEventList returns at least one entry for non-empty input.
        beforeLastEvent = tCreateTimeList.get(0);
        Handler downloadHandler = handler;
        // Drawing goes through the main-looper handler so callers on other threads don't add views
        // directly.
        Message downloadMessage = downloadHandler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, tCreateTimeList);
        downloadHandler.sendMessage(downloadMessage);
    }

    /**
     * 显示筛选视图
     *
     * @param createTimeList 时间数据列表
     */
    protected void drawFilterView(List<EventBean> createTimeList, int type) {
        // Axes are attached first because drawFilterEventView adds child views to them.
        drawFilterTimeLineAxisView();
        drawFilterEventView(createTimeList, type);
    }

    /**
     * 显示某一事件视图的控件
     */
    protected void showFilterView(boolean showMotion, boolean showHuman, boolean showFace) {
        // Requires drawFilterView to have run since the last initTimeLineView or reload, as the
        // axes are null otherwise. Visible axes pack into slots 1 to 3 in the order motion, human,
        // face; e.g. motion hidden with human and face shown puts human in slot 1 and face in slot
        // 2.
        if (showMotion) {
            motionAxis.setVisibility(VISIBLE);
        } else {
            motionAxis.setVisibility(GONE);
        }
        if (showHuman) {
            humanAxis.setVisibility(VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) humanAxis.getLayoutParams();
            if (showMotion) {
                lp.setMarginStart(axisLeftMargin + 2 * filterAxisInterval);
            } else {
                lp.setMarginStart(axisLeftMargin + filterAxisInterval);
            }
            humanAxis.setLayoutParams(lp);
        } else {
            humanAxis.setVisibility(GONE);
        }
        if (showFace) {
            faceAxis.setVisibility(VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) faceAxis.getLayoutParams();
            // Face takes slot 1 plus the number of visible axes before it.
            if ((!showMotion) && (!showHuman)) {
                lp.setMarginStart(axisLeftMargin + filterAxisInterval);
            } else if (showMotion && showHuman) {
                lp.setMarginStart(axisLeftMargin + 3 * filterAxisInterval);
            } else {
                lp.setMarginStart(axisLeftMargin + 2 * filterAxisInterval);
            }
            faceAxis.setLayoutParams(lp);
        } else {
            faceAxis.setVisibility(GONE);
        }
    }


    private void initLatestTime() {
        // Past days show the full day with 24:00 at the top; today starts from latestTime's hour.
        if (!isToday) {
            latestHour = 24;
            latestOffset = 0;
            return;
        }
        NativeClient.a().parseTime(latestTime, mTimeBean);
        latestHour = mTimeBean.getHour();
        int minute = mTimeBean.getMinute();
        int second = mTimeBean.getSecond();
        // Reduces to minute*scaleValue/60 + second*scaleValue/3600 + indicateLine in integer
        // steps; e.g. 14:30:00 with scaleValue 240 and indicateLine 60 gives 240 - (120 - 0 - 60)
        // = 180, so hour 14 maps to 420 and 14:30:00 lands at scroll position 240, which is
        // scaleValue.
        latestOffset = (scaleValue - ((scaleValue - minute * scaleValue / 60) - second * scaleValue / 3600 - indicateLine));
    }

    private void initScaleValue() {
        initLatestTime();
        // While downloading, the scale shifts up by offset; for today latestOffset still applies
        // on top of it.
        int startPos = (int) (downloading ? (isToday ? (-offset + latestOffset) : -offset) : (latestOffset));
        // Each hour lies scaleValue below the next later one, latest hour first; e.g. a past day
        // with scaleValue 240 maps 24 to 240, 23 to 480 and 0 to 6000.
        for (int i = latestHour; i >= 0; i--) {
            startPos = startPos + scaleValue;
            scalePosMap.put(i, startPos);
        }

        // Today also maps the hour after latestHour, one band above, so conversions find an entry
        // for times in it.
        if (isToday) {
            int latestPos = scalePosMap.get(latestHour);
            scalePosMap.put(latestHour + 1, latestPos - scaleValue);
        }

        // Top limit: today it is the latest time's scroll position, for past days the 24:00
        // line's; with the example above, 240 - 60 = 180.
        topPos = scalePosMap.get(latestHour) - (isToday ? latestOffset : indicateLine);

        // Bottom limit puts the 00:00 line at the indicator: 6000 - 60 = 5940 in that example.
        bottomPos = scalePosMap.get(0) - indicateLine;

    }


    /**
     * 定位到当前位置上
     */
    protected void locateCurTime(final String currentTime) {
        // An empty time skips parsing and scrolling but still reaches playTimeLineListener, which
        // must be set.
        if (!TextUtils.isEmpty(currentTime)) {
            NativeClient.a().parseTime(currentTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
            // Delayed 500 ms; ScrollView.scrollTo clamps to the child's laid-out size, so the
            // delay gives newly added views time to be measured.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = (int) getPositionByTime(currentTime);
                    HiseexNewBaseTimeLineView.this.scrollTo(0, position);
                }
            }, 500);
        }
        Log.i("HMTimeLineViewBase", "locateCurTime: currentTime:" + currentTime);
        playTimeLineListener.onPlayTimeLine(currentTime);
    }


    private void drawTimeLineAxisView() {
        View timeLineAxisView = new View(mContext);
        Resources r = getResources();
        timeLineAxisView.setBackgroundColor(r.getColor(R.color.time_line_base_bg));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                timeLineWidthBase, (int) (bottomPos - topPos));
        lp.setMarginStart(axisLeftMargin);
        lp.topMargin = ((int) topPos) + indicateLine;
        timeLineAxisView.setLayoutParams(lp);
        container.addView(timeLineAxisView);
    }

    private void drawFilterTimeLineAxisView() {
        // Existing axis views are reused; each is removed before being added so it sits in
        // container once and above views added earlier, and all three share the main axis's
        // vertical span.
        if (motionAxis == null) {
            motionAxis = new FrameLayout(mContext);
        }
        Resources r = getResources();
        motionAxis.setBackgroundColor(r.getColor(R.color.color_15_82D754));
        FrameLayout.LayoutParams timeLine1LayoutParams = new FrameLayout.LayoutParams(
                timeLineWidthBase, (int) (bottomPos - topPos));
        timeLine1LayoutParams.setMarginStart(axisLeftMargin + filterAxisInterval);
        timeLine1LayoutParams.topMargin = ((int) topPos) + indicateLine;
        motionAxis.setLayoutParams(timeLine1LayoutParams);

        container.removeView(motionAxis);
        container.addView(motionAxis);

        if (humanAxis == null) {
            humanAxis = new FrameLayout(mContext);
        }
        humanAxis.setBackgroundColor(r.getColor(R.color.color_15_6B96F6));
        FrameLayout.LayoutParams timeLine2LayoutParams = new FrameLayout.LayoutParams(
                timeLineWidthBase, (int) (bottomPos - topPos));
        timeLine2LayoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
        timeLine2LayoutParams.topMargin = ((int) topPos) + indicateLine;
        humanAxis.setLayoutParams(timeLine2LayoutParams);

        container.removeView(humanAxis);
        container.addView(humanAxis);

        if (faceAxis == null) {
            faceAxis = new FrameLayout(mContext);
        }
        faceAxis.setBackgroundColor(r.getColor(R.color.color_15_EB6394));
        FrameLayout.LayoutParams timeLine3LayoutParams = new FrameLayout.LayoutParams(
                timeLineWidthBase, (int) (bottomPos - topPos));
        timeLine3LayoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
        timeLine3LayoutParams.topMargin = ((int) topPos) + indicateLine;
        faceAxis.setLayoutParams(timeLine3LayoutParams);

        container.removeView(faceAxis);
        container.addView(faceAxis);
    }

    /**
     * 画TimeLineVideo的时间轴
     */
    private void drawTimeLineVideoView(List<RecordBean> timeLineVideoList) {
        // Each record becomes a full-width translucent band plus a strip on the axis, reaching
        // from the end time's position down to the start time's, since later times sit higher.
        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
            for (int i = 0; i < timeLineVideoList.size(); i++) {

                float startPos = getPositionByTime(timeLineVideoList.get(i).getStartTime());
                float endPos = getPositionByTime(timeLineVideoList.get(i).getEndTime());
                float height = Math.abs(startPos - endPos);
                // A zero-length record still gets a 1dp band so it stays visible.
                if (height == 0) {
                    height = getResources().getDimensionPixelSize(R.dimen.dp_1);
                }
                View bandView = new View(getContext());
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        screenWidth, (int) height);
                // The later end time has the smaller position, so it gives the top edge; adding
                // indicateLine converts scroll position to container coordinates.
                lp2.topMargin = (int) (endPos + indicateLine);
                bandView.setLayoutParams(lp2);
                bandView.setBackgroundColor(getResources().getColor(R.color.color_1A30B5FF));
                container.addView(bandView);


                View axisStripView = new View(getContext());
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(
                        timeLineWidthBase, (int) height);
                lp3.topMargin = (int) (endPos + indicateLine);
                lp3.setMarginStart(axisLeftMargin);
                axisStripView.setLayoutParams(lp3);
                axisStripView.setBackgroundColor(getResources().getColor(R.color.color_C6E0EF));
                container.addView(axisStripView);
            }
            Log.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + timeLineVideoList.size()
                    + " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // No recordings: the listener gets an empty time and must be set.
            playTimeLineListener.onPlayTimeLine("");
        }

        // Bands are added after the scale, so hour labels and ticks are raised back on top of
        // them.
        if (scaleViewList != null && scaleViewList.size() > 0) {
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * 画刻度
     */
    private void drawScaleView(boolean drawMinute) {
        // One label and one large tick per hour from latestHour down to 0; the extra hour that
        // initScaleValue maps for today gets none.
        for (int i = latestHour; i >= 0; i--) {
            int pos = scalePosMap.get(i);
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_979797));
            // Zero-pads single-digit hours, e.g. 9 becomes 09:00.
            if (i < 10) {
                textView.setText("0" + i + ":00");
            } else {
                textView.setText(i + ":00");
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, scaleHeight);
            lp.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
            // Centres the label on the tick line.
            lp.topMargin = pos - scaleHeight / 2;
            textView.setLayoutParams(lp);
            container.addView(textView);

            View largeTickMarkView = new View(mContext);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(larTickMarkWidth,
                    tickMarkHeight);
            lp2.topMargin = pos;
            largeTickMarkView.setLayoutParams(lp2);
            largeTickMarkView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
            container.addView(largeTickMarkView);

            scaleViewList.add(textView);
            scaleViewList.add(largeTickMarkView);

            if (!drawMinute) {
                continue;
            }

            // Nine minor ticks split the band below hour i into tenths of scaleValue, six minutes
            // each; lying below the line, they belong to hour i - 1.
            for (int j = 1; j < 10; j++) {
                // 0点以下没有分钟刻度
                if (i == 0) {
                    break;
                }
                // E.g. scaleValue 240 and j 3 give 72 px below the hour line, 18 minutes before
                // hour i.
                int k = (scaleValue / 10) * j + pos;
                // The fifth tick is half past hour i - 1, e.g. 09:30 when i is 10, and gets a
                // label and a mid-length tick.
                if (j == 5) {
                    TextView halfHourLabel = new TextView(mContext);
                    halfHourLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                    halfHourLabel.setTextColor(mContext.getResources().getColor(R.color.color_979797));
                    if (i - 1 < 10) {
                        halfHourLabel.setText("0" + (i - 1) + ":30");
                    } else {
                        halfHourLabel.setText((i - 1) + ":30");
                    }
                    FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, scaleHeight);
                    lp3.setMarginStart((larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2)));
                    lp3.topMargin = k - scaleHeight / 2;
                    halfHourLabel.setLayoutParams(lp3);
                    container.addView(halfHourLabel);
                }


                View subScaleMarkView = new View(mContext);
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(
                        j == 5 ? midTickMarkWidth : smlTickMarkWidth, tickMarkHeight);
                lp3.topMargin = k;
                subScaleMarkView.setLayoutParams(lp3);
                subScaleMarkView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                container.addView(subScaleMarkView);
                scaleViewList.add(subScaleMarkView);
            }
        }
        // ScrollView limits scrollY to child height minus viewport height; this filler, six hours
        // tall, extends the container below bottomPos so scrolling can reach bottomPos.
        View tailPadding = new View(mContext);
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(screenWidth, scaleValue * 6);
        lp4.gravity = Gravity.BOTTOM;
        lp4.topMargin = (int) (bottomPos);
        tailPadding.setLayoutParams(lp4);
        container.addView(tailPadding);
    }

    /**
     * 画事件的时间轴
     */
    private void drawTimeLineEventView(List<EventBean> timeLineVideoList) {
        // Expects merged ranges; each becomes a dark strip over the main axis and is recorded in
        // eventViewList.
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            return;
        }
        for (int i = 0; i < timeLineVideoList.size(); i++) {
            String startTime = timeLineVideoList.get(i).getCreateTime();
            String endTime = timeLineVideoList.get(i).getEndTime();
            float startPos = getPositionByTime(startTime);
            float endPos = getPositionByTime(endTime);
            float height = Math.abs(startPos - endPos);
            if (height == 0) {
                height = getResources().getDimensionPixelSize(R.dimen.dp_1);
            }
            View v = new View(getContext());
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                    timeLineWidth, (int) height);
            lp2.topMargin = (int) (endPos + indicateLine);
            lp2.setMarginStart(axisLeftMargin);
            v.setLayoutParams(lp2);
            v.setBackgroundColor(getResources().getColor(R.color.color_333333));
            container.addView(v);

            eventViewList.add(v);
        }
    }

    /**
     * 画事件的事件轴
     */
    private void drawFilterEventView(List<EventBean> timeLineVideoList, int type) {
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            return;
        }
        // Events are routed by id: 100000 to motionAxis, 100001 to humanAxis, 100002 to faceAxis;
        // other ids are dropped.
        List<EventBean> motionlist = new ArrayList<>();
        List<EventBean> humanlist = new ArrayList<>();
        List<EventBean> facelist = new ArrayList<>();
        for (int i = 0; i < timeLineVideoList.size(); i++) {
            if (timeLineVideoList.get(i).getEventId() == 100000) {
                motionlist.add(timeLineVideoList.get(i));
            } else if (timeLineVideoList.get(i).getEventId() == 100001) {
                humanlist.add(timeLineVideoList.get(i));
            } else if (timeLineVideoList.get(i).getEventId() == 100002) {
                facelist.add(timeLineVideoList.get(i));
            }
        }
        // Each type is merged on its own, keeping the caller's order, which mergeTimeEventList
        // expects to be newest first.
        List<EventBean> motionMergeList = mergeTimeEventList(currentDay, motionlist);
        List<EventBean> humanMergeList = mergeTimeEventList(currentDay, humanlist);
        List<EventBean> faceMergeList = mergeTimeEventList(currentDay, facelist);

        for (int i = 0; i < motionMergeList.size(); i++) {
            View v = newEventView(motionMergeList.get(i), type);
            v.setBackgroundColor(getResources().getColor(R.color.color_82D754));
            // Requires motionAxis and the other axes from drawFilterTimeLineAxisView, which
            // drawFilterView calls first.
            motionAxis.addView(v);
        }
        for (int i = 0; i < humanMergeList.size(); i++) {
            View v = newEventView(humanMergeList.get(i), type);
            v.setBackgroundColor(getResources().getColor(R.color.color_6B96F6));
            humanAxis.addView(v);
        }
        for (int i = 0; i < faceMergeList.size(); i++) {
            View v = newEventView(faceMergeList.get(i), type);
            v.setBackgroundColor(getResources().getColor(R.color.color_EB6394));
            faceAxis.addView(v);
        }
    }

    /**
     * Sized like event strips but placed inside a filter axis, whose own top margin is topPos +
     * indicateLine.
     */
    private View newEventView(EventBean eventBean, int type) {
        String startTime = eventBean.getCreateTime();
        String endTime = eventBean.getEndTime();
        float startPos = getPositionByTime(startTime);
        float endPos = getPositionByTime(endTime);
        float height = Math.abs(startPos - endPos);
        if (height == 0) {
            height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        }
        View v = new View(getContext());
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
        // The offset depends on type: type 1 gives endPos - 3 * indicateLine, e.g. endPos - 180
        // for indicateLine 60; type 0 gives endPos + indicateLine.
        lp2.topMargin = (int) (endPos - (indicateLine * (type * 4 - 1)));
        v.setLayoutParams(lp2);
        eventViewList.add(v);
        return v;
    }


    /**
     * 图片与时间点之间的横线
     */
    protected void setAlarmPicIndicate(int pos) {
        // pos is a scroll position as returned by getPositionByTime; the 1px line starts at the
        // axis's right edge.
        View view = new View(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                indicateLineWidth, 1);
        lp.topMargin = pos + indicateLine;
        lp.setMarginStart(axisLeftMargin + timeLineWidthBase);
        view.setLayoutParams(lp);
        view.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));
        container.addView(view);
    }

    /**
     * 设置图片的点击事件
     *
     * @param imageView 图片
     * @param clickTime 点击后滚动到的时间
     */
    protected void setAlarmPicClickListener(RoundedImageView imageView, final String clickTime) {
        // Uses the same stop-check handler as the ScrollView, so a press on a picture pauses
        // snapping just like a scroll touch.
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeMessages(MSG_IS_SCROLL_STOP);
                        isTouch = true;
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Adds the length of each move step, so moveX and moveY measure path
                        // length rather than net displacement.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Counts as a tap if the press lasted under delay_ms or moved less than 20
                        // px along both axes; either condition is enough.
                        if (System.currentTimeMillis() - currentMS < delay_ms
                                || (moveX < 20 && moveY < 20)) {
                            {
                                smoothScroll(clickTime);
                                isTouch = false;
                            }
                        }
                        // The stop check is scheduled after every release, tap or not, so snapping
                        // and onScrollStop still happen.
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                }
                // Consumes the touch except while downloading.
                return !downloading;
            }
        });
    }

    /**
     * scroll to the position by time string
     *
     * @param timeStr time string
     */
    public void smoothScroll(String timeStr) {
        Log.i("HMTimeLineViewBase", "smoothScroll: time:" + timeStr);
        // Animates to the time's scroll position, tells the player, then sets curHour to the
        // target hour so getTimeByPosition measures from there.
        smoothScrollTo(0, (int) getPositionByTime(timeStr));
        playTimeLineListener.onPlayTimeLine(timeStr);
        NativeClient.a().parseTime(timeStr, mTimeBean);
        curHour = mTimeBean.getHour();
    }

    /**
     * 通过时间获取到在时间轴上的位置
     */
    public float getPositionByTime(String stampToDate) {
        float pos;
        // Returns 0 for empty input, an empty map, or any parse or lookup failure such as an hour
        // missing from scalePosMap.
        if (TextUtils.isEmpty(stampToDate)) {
            return 0;
        }
        if (scalePosMap == null || scalePosMap.size() == 0) {
            return 0;
        }
        if (mTimeBean == null) {
            mTimeBean = new TimeBean();
        }
        try {
            NativeClient.a().parseTime(stampToDate, mTimeBean);
            int hour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            // Later minutes and seconds move up from the hour line; e.g. 09:30:00 with hour 9 at
            // 3840 and scaleValue 240 gives 3840 - 120 - 0 = 3720, then 3660 after subtracting
            // indicateLine.
            pos = scalePosMap.get(hour)
                    - (minute * scaleValue / 60)
                    - (second * scaleValue / 3600);
            pos -= indicateLine;
        } catch (Exception e) {
            e.printStackTrace();
            pos = 0;
        }
        return pos;
    }

    public void addIndicateLine(final LinearLayout linearLayout, String time) {
        // Centres the 20dp layout on the indicator y for the time: scroll position plus
        // indicateLine, minus 10dp.
        float currentPos = getPositionByTime(time);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
        lp.topMargin = (int) (currentPos + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));
        linearLayout.setLayoutParams(lp);
        Handler handler = this.handler;
        // Added on the main looper; scrollToLatest disables fling until removeIndicateLine clears
        // it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(linearLayout);
            }
        });
        scrollToLatest = true;
    }

    public void removeIndicateLine(final LinearLayout linearLayout) {
        Handler handler = this.handler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(linearLayout);
            }
        });
        scrollToLatest = false;
    }

    /**
     * onScrollStart fires on touch down, onScroll on each scroll change with the time under the
     * indicator, onScrollStop once the stop check finds scrollY settled.
     */
    public interface OnScrollListener {
        void onScrollStart();

        void onScroll(String time, int scrollY);

        void onScrollStop(String time, int pos);
    }

    /**
     * Told which time to play by locateCurTime and smoothScroll, and given an empty time when
     * there are no recordings.
     */
    public interface PlayTimeLineListener {
        void onPlayTimeLine(String time);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Beyond either limit, the reported time is pinned to 24:00:00 or 00:00:00 of currentDay,
        // and curHour to the top or bottom mapped hour.
        if (t <= topPos) {
            stopTime = currentDay + " 24:00:00";
            curHour = latestHour;
            if (onScrollListener != null) {
                onScrollListener.onScroll(stopTime, (int) topPos);
            }
        } else if (t >= bottomPos) {
            stopTime = currentDay + " 00:00:00";
            curHour = 0;
            if (onScrollListener != null) {
                onScrollListener.onScroll(stopTime, (int) bottomPos);
            }
        } else {
            // Inside the limits, getTimeByPosition updates stopTime and curHour and reports
            // onScroll.
            getTimeByPosition(t);
        }
    }

    @Override
    public void fling(int velocityY) {
        // Fling speed is cut to a quarter; while downloading or while an indicator line is shown,
        // fling(0) is used instead.
        if (downloading || scrollToLatest) {
            super.fling(0);
        } else {
            super.fling(velocityY / 4);
        }
    }


    /**
     * Converts from curHour's line instead of scanning the map, then moves curHour to the result's
     * hour so the next call starts nearby. If curHour has no entry (it starts at -1), the lookup
     * throws, the exception is caught and nothing changes.
     */
    public void getTimeByPosition(int position) {
        try {
            String hour = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            long origin = NativeClient.a().dateToStamp(currentDay + " " + hour + ":00:00");
            // Pixels below the hour line become seconds earlier; e.g. hour 10 at 3600, position
            // 3660, indicateLine 60: (3660 + 60 - 3600) * 3600 / 240 = 1800 s, so 10:00:00 minus
            // 30 minutes is 09:30:00, matching getPositionByTime.
            long delta = ((position + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue) * 1000;
            String curTime = NativeClient.a().stampToDate(origin - delta);
            stopTime = curTime;
            if (onScrollListener != null && !TextUtils.isEmpty(stopTime)) {
                onScrollListener.onScroll(stopTime, position);
            }
            NativeClient.a().parseTime(stopTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion without updating stopTime, curHour or the listener; returns an empty string
     * on failure.
     */
    public String getTimeByPos(int position) {
        try {
            String hour = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            long origin = NativeClient.a().dateToStamp(currentDay + " " + hour + ":00:00");
            long delta = ((position + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue) * 1000;
            return NativeClient.a().stampToDate(origin - delta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While downloading, every touch is intercepted so child pictures receive none.
        if (downloading) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch down cancels a pending stop check and reports the start; release or cancel
        // schedules one, which keeps rescheduling while a fling is still moving.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeMessages(MSG_IS_SCROLL_STOP);
                isTouch = true;
                if (onScrollListener != null) {
                    onScrollListener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    protected boolean isTouch;

    private Scroller mScroller;

    /**
     * Starts mScroller from the current offset toward the destination over duration ms; invalidate
     * triggers a redraw, after which computeScroll steps the scroll each frame.
     */
    private void smoothScrollToSlow(int destX, int destY, int duration) {
        int scrollY = getScrollY();
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        int deltaY = destY - scrollY;
        mScroller.startScroll(getScrollX(), getScrollY(), delta, deltaY, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While mScroller is running, each frame moves to its current point and requests another
        // frame.
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    public boolean isfinishScroll() {
        // Stays false if any of the caught reflection calls fails, e.g. when the field is absent.
        boolean isFinish = false;

        try {
            // 通过反射读取ScrollView内部滚动器的状态
            Field scrollerField = ScrollView.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Object scroller = scrollerField.get(this);

            Method isFinishedMethod = scrollerField.getType().getMethod("isFinished");
            isFinishedMethod.setAccessible(true);

            isFinish = ((Boolean) isFinishedMethod.invoke(scroller));

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return isFinish;
    }

    protected List<RecordBean> mergeTimeLineList(String currentDay, List<RecordBean> timeLineList) {
        // Clips records to currentDay and merges neighbours into ranges, expecting records newest
        // first. The pair "00:00:00"/"00:00:00" marks an empty group, so with no record on
        // currentDay the result is one entry holding that pair.
        List<RecordBean> list = new ArrayList<>();
        String startTime = "00:00:00";
        String endTime = "00:00:00";
        for (int i = 0; i < timeLineList.size(); i++) {
            RecordBean recordBean = timeLineList.get(i);
            String nStartTime = recordBean.getStartTime();
            String nEndTime = recordBean.getEndTime();

            // Skips records whose start and end dates both differ from currentDay, comparing the
            // text before the first space.
            if ((!nStartTime.split(" ")[0].equals(currentDay)) && (!nEndTime.split(" ")[0].equals(currentDay))) {
                continue;
            }
            // Clips a range crossing midnight: an end on another day becomes 23:59:59, a start on
            // another day becomes 00:00:00.
            if (nStartTime.split(" ")[0].equals(currentDay) && (!nEndTime.split(" ")[0].equals(currentDay))) {
                nEndTime = currentDay + " 23:59:59";
            } else if (!nStartTime.split(" ")[0].equals(currentDay)) {
                nStartTime = currentDay + " 00:00:00";
            }
            // The first kept record seeds the group.
            if (startTime.equals("00:00:00") && endTime.equals("00:00:00")) {
                startTime = nStartTime;
                endTime = nEndTime;
                continue;
            }
            long startStamp = NativeClient.a().dateToStamp(startTime);
            long endStamp = NativeClient.a().dateToStamp(nEndTime);

            // A gap under 25000 ms (25 s with the millisecond stamps used in getTimeByPosition)
            // between the group's start and this older record's end extends the group back to this
            // record's start; otherwise the group is emitted and this record starts a new one.
            if (startStamp - endStamp < 25000) {
                startTime = nStartTime;
            } else {
                RecordBean iLTime = new RecordBean();
                iLTime.setStartTime(startTime);
                iLTime.setEndTime(endTime);
                list.add(iLTime);
                startTime = nStartTime;
                endTime = nEndTime;
            }
        }
        // The open group is added after the loop, whether or not any record was kept.
        RecordBean iLTime = new RecordBean();
        iLTime.setStartTime(startTime);
        iLTime.setEndTime(endTime);
        list.add(iLTime);
        return list;
    }

    protected List<EventBean> mergeTimeEventList(String currentDay, List<EventBean> timeLineList) {
        List<EventBean> list = new ArrayList<>();
        // Null or empty input gives an empty list; otherwise the result has at least one entry. A
        // group's end comes from its newest event, while its createTime and other fields come from
        // its oldest event.
        if (timeLineList == null || timeLineList.size() <= 0) {
            return list;
        }

        String nCreateTime = timeLineList.get(0).getCreateTime();
        String nEndTime = timeLineList.get(0).getEndTime();
        int nEventType = timeLineList.get(0).getEventType();
        int nEventId = timeLineList.get(0).getEventId();
        String nSnapImgPath = timeLineList.get(0).getCloudEid();
        String nLocalEid = timeLineList.get(0).getLocalEid();
        String nDeviceId = timeLineList.get(0).getDeviceId();

        // The newest event's end is clipped to 23:59:59 of currentDay when it falls on another
        // day.
        if (!nEndTime.split(" ")[0].equals(currentDay)) {
            nEndTime = currentDay + " 23:59:59";
        }
        for (int i = 1; i < timeLineList.size(); i++) {
            EventBean recordBean = timeLineList.get(i);
            String tCreateTime = recordBean.getCreateTime();
            String tEndTime = recordBean.getEndTime();
            int tEventType = recordBean.getEventType();
            int tEventId = recordBean.getEventId();
            String tSnapImgPath = recordBean.getCloudEid();
            String tLocalEid = recordBean.getLocalEid();
            String tDeviceId = recordBean.getDeviceId();

            long startStamp = NativeClient.a().dateToStamp(nCreateTime);
            long endStamp = NativeClient.a().dateToStamp(tEndTime);

            // E.g. newest first A 10:05:00–10:06:00, B 10:04:00–10:04:50, C 10:00:00–10:01:00: B
            // ends 10000 ms before A starts and merges, C ends 180000 ms before B starts, so the
            // output is 10:04:00–10:06:00 then 10:00:00–10:01:00.
            if (startStamp - endStamp >= 25000) {
                EventBean iLTime = new EventBean();
                iLTime.setCreateTime(nCreateTime);
                iLTime.setEndTime(nEndTime);
                iLTime.setEventType(nEventType);
                iLTime.setEventId(nEventId);
                iLTime.setCloudEid(nSnapImgPath);
                iLTime.setLocalEid(nLocalEid);
                iLTime.setDeviceId(nDeviceId);
                list.add(iLTime);

                nEndTime = tEndTime;
            }
            // Every event, merged or not, moves the group's start and fields to itself, so a group
            // ends up with its oldest event's data.
            nCreateTime = tCreateTime;
            nEventType = tEventType;
            nEventId = tEventId;
            nSnapImgPath = tSnapImgPath;
            nLocalEid = tLocalEid;
            nDeviceId = tDeviceId;
        }

        // The open group is emitted last, so the output stays newest first.
        EventBean iLTime = new EventBean();
        iLTime.setCreateTime(nCreateTime);
        iLTime.setEndTime(nEndTime);
        iLTime.setEventType(nEventType);
        iLTime.setEventId(nEventId);
        iLTime.setCloudEid(nSnapImgPath);
        iLTime.setLocalEid(nLocalEid);
        iLTime.setDeviceId(nDeviceId);
        list.add(iLTime);
        return list;
    }
}
