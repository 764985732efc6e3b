/*
 * Renders a vertical playback timeline inside a ScrollView. A single FrameLayout container holds
 * the hour labels, tick marks, a coloured axis bar, recording bands and event segments, each
 * placed by a top margin computed from scalePosMap, where later hours sit higher. Subclasses set
 * currentDay, isToday and latestTime, then call initTimeLineView or reload; these recompute the
 * scale and draw the static layers before record and event data are added. getPositionByTime and
 * getTimeByPosition convert between time strings and scroll offsets, with NativeClient doing the
 * parsing and timestamp conversion. Scrolling reports times through OnScrollListener, and after a
 * touch ends a handler polls to detect when scrolling has stopped, then clamps it between topPos
 * and bottomPos.
 */
package com.hk.garbelix.widget.view.timeview;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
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
 * 回放时间轴
 */

public abstract class NewBaseTimeLineView extends ScrollView {
    /**
     * Interval between the polls that decide whether scrolling has stopped; it is also the delay
     * before the first poll after a finger lifts.
     */
    private static final int delay_ms = 200;
    /**
     * Message that runs one scroll-stop poll; it is queued on finger up or cancel and removed on
     * finger down, so a poll left pending from an earlier gesture is dropped when a new gesture
     * starts.
     */
    private static final int MSG_IS_SCROLL_STOP = 1000;
    /**
     * Message whose obj is a merged List<EventBean>; handling it draws the event segments on the
     * main looper.
     */
    public static final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    private final Handler handler;
    private Scroller mScroller;
    /**
     * Scroll y seen at the previous poll; a poll that finds getScrollY() unchanged treats the
     * scroll as settled, and the edge clamping also writes this value.
     */
    private int lastY;
    private OnScrollListener onScrollListener;
    public boolean isTouch;//手指是否按下
    private int tickMarkHeight;
    private int larTickMarkWidth, midTickMarkWidth, smlTickMarkWidth;
    /**
     * Time under the indicator, updated on each scroll change and passed to onScrollStop when
     * polling finds the scroll settled.
     */
    protected String stopTime;
    private String lastStopTime;
    protected int axisLeftMargin, picLeftMargin;
    private int scaleTextSize;
    private int scaleHeight;
    /**
     * scaleValue is the pixel height of one hour. indicateLine is the pixel distance from the
     * scroll top to the indicator, so the time shown at scroll y is the one drawn at content y +
     * indicateLine.
     */
    public int scaleValue, indicateLine;
    private TimeBean mTimeBean;
    private int timeLineWidthBase, timeLineWidth;
    protected int picHeight, picWidth;
    protected int facePicHeight;
    protected int picDis, picIndicDis;
    protected int screenWidth;
    public final String TAG = "NewBaseTimeLineView";
    protected Context mContext;
    protected FrameLayout container;//总布局 父布局
    private int filterAxisInterval;
    private FrameLayout motionAxis;
    private FrameLayout humanAxis;
    private FrameLayout faceAxis;
    /**
     * latestHour is the topmost hour on the scale: 24 for a past day, or latestTime's hour for
     * today. curHour is the reference hour that getTimeByPosition measures from, and it is kept
     * near the current position.
     */
    private int latestHour, curHour = -1;
    private float latestOffset;
    public float topPos, bottomPos;//时间段 结束时间距离滚动顶部的距离 ，开始时间距离滚动顶部的距离
    public String latestTime;//当前系统“最新时间”
    protected EventBean beforeLastEvent;
    protected boolean isToday;//是否是当天的时间

    /**
     * Whole seconds per pixel, by integer division; with scaleValue at 240 px this is 3600 / 240 =
     * 15, and a scaleValue above 3600 would give 0.
     */
    public int rateMax;
    /**
     * Ten dp expressed in milliseconds of timeline time; with dp_10 at 10 px and rateMax 15 it is
     * 10 * 15 * 1000 = 150000.
     */
    public long adsorbDist;
    private int indicateLineWidth;

    protected String currentDay;
    private List<View> scaleViewList = new ArrayList<>(0);
    private List<View> eventViewList = new ArrayList<>(0);
    /**
     * Maps each hour to the content y of that hour's tick. initScaleValue fills it for latestHour
     * down to 0, plus latestHour + 1 on today, and every time/position conversion reads it.
     */
    public Map<Integer, Integer> scalePosMap = new HashMap<>(0);

    /**
     * Shift in pixels subtracted from every scale position while downloading is true; set by
     * setDownloading.
     */
    private int offset;
    private boolean downloading;
    /**
     * True while addIndicateLine has a live line attached; fling then does not carry the scroll
     * on.
     */
    private boolean scrollToLatest;

    /**
     * Tap tracking for alarm pictures. The down coordinates are moved along with each move event,
     * moveX and moveY sum the distance travelled, and currentMS holds the down time.
     */
    float downX;
    float moveX;
    float downY;
    float moveY;
    long currentMS;

    /**
     * Main-looper handler that runs the scroll-stop polling and draws the event segments posted
     * from setTimeLineEventData; it reads and writes the view's private fields directly.
     */
    private static class MyHandler extends Handler {

        private final NewBaseTimeLineView thisView;

        public MyHandler(Looper mainLooper, NewBaseTimeLineView thisView) {
            super(mainLooper);
            this.thisView = new WeakReference<>(thisView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IS_SCROLL_STOP:
                    // A scroll unchanged since the previous poll counts as settled. Otherwise the
                    // else branch records the new y and polls again, repeating until two
                    // consecutive polls agree.
                    if (this.thisView.lastY == this.thisView.getScrollY()) {
                        this.thisView.isTouch = false;
                        // Snaps a scroll that ended past either limit back to bottomPos (00:00) or
                        // topPos. When this moves the view, scrollTo passes through
                        // onScrollChanged, which sets stopTime to the edge time before it is
                        // reported below.
                        if (this.thisView.lastY >= this.thisView.bottomPos) {
                            this.thisView.lastY = (int) this.thisView.bottomPos;
                            this.thisView.scrollTo(0, (int) this.thisView.bottomPos);
                        } else if (this.thisView.lastY <= this.thisView.topPos) {
                            this.thisView.lastY = (int) this.thisView.topPos;
                            this.thisView.scrollTo(0,  (int)this.thisView.topPos);
                        }
                        // The stop is reported only when a listener is set and stopTime is
                        // non-empty, and it passes the possibly clamped lastY as the position.
                        if (this.thisView.onScrollListener != null && !TextUtils.isEmpty(this.thisView.stopTime)) {
                            this.thisView.lastStopTime = this.thisView.stopTime;
                            this.thisView.onScrollListener.onScrollStop(this.thisView.stopTime, this.thisView.lastY);
                        }
                    } else {
                        this.thisView.handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        this.thisView.lastY = this.thisView.getScrollY();
                    }
                    break;
                case DRAW_TIMELINE_EVENT_VIEW:
                    // Unchecked cast; the sender in setTimeLineEventData passes the list returned
                    // by mergeTimeEventList.
                    List<EventBean> eventList = (List<EventBean>) msg.obj;
                    this.thisView.drawTimeLineEventView(eventList);
                    break;

            }
        }
    }

    /**
     * Each constructor creates the handler on the main looper before init runs, so the handler
     * exists before any touch or data call.
     */
    public NewBaseTimeLineView(Context context) {
        super(context);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    public NewBaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    public NewBaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new MyHandler(Looper.getMainLooper(), this);
        init(context);
    }

    /**
     * Reads the screen width and converts each dimension resource to pixels once; these values fix
     * the geometry used by all later drawing.
     */
    private void init(Context context) {
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);
        timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_16);
        timeLineWidth = timeLineWidthBase;
        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        rateMax = (3600 / scaleValue);//最大倍数
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;

        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_90);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_201);
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);
        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);
        this.setVerticalScrollBarEnabled(false);//去除滚动条
    }

    /**
     * Rebuilds the whole scale into a fresh container, optionally with minute ticks. The old
     * container is emptied and dropped, and removeAllViews detaches it so the new one becomes the
     * ScrollView's single child. The filter axes are nulled so that drawFilterTimeLineAxisView
     * recreates them inside the new container.
     */
    protected void reload(boolean isDetailed) {
        container.removeAllViews();
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
        container = new FrameLayout(mContext);
        initScaleValue();
        drawScaleView(isDetailed);
        drawTimeLineAxisView();
        removeAllViews();
        addView(container);
    }

    /**
     * 初始化刻度尺
     */
    public void initTimeLineView() {
        // Draws the scale into the existing container without minute ticks. The addView below
        // requires that this ScrollView has no child yet and that container has no parent, so this
        // suits first setup, while reload is the rebuild path. currentDay, isToday and latestTime
        // must be set before the call.
        container.removeAllViews();
        // Must run before the draws, because they read scalePosMap, topPos and bottomPos.
        initScaleValue();
        drawScaleView(false);
        drawTimeLineAxisView();
        addView(container);
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
    }

    /**
     * Recomputes scalePosMap and the scroll limits with every position shifted up by pos; views
     * already drawn keep their old margins until the scale is redrawn.
     */
    public void setDownloading(boolean downloading, int pos) {
        this.downloading = downloading;
        offset = pos;
        initScaleValue();
    }

    /**
     * 设置时间轴上的video数据
     *
     * @param videosBean
     */
    protected void setTimeLineVideoData(List<RecordBean> videosBean) {
        drawTimeLineVideoView(videosBean);
    }

    /**
     * 设置时间轴上的event数据
     *
     * @param eventsBean
     */
    protected void setTimeLineEventData(List<EventBean> eventsBean) {
        // Null or empty input does nothing. The list must be modifiable, because the newest merged
        // segment from the previous call is appended to it so a segment split across batches can
        // be merged again.
        if (eventsBean != null && eventsBean.size() > 0) {
            if (beforeLastEvent != null) {
                eventsBean.add(beforeLastEvent);
            }

            // This sets a process-wide system property, not one limited to this sort.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            Collections.sort(eventsBean, new Comparator<EventBean>() {
                @Override
                public int compare(EventBean o1, EventBean o2) {
                    // Sorts descending by createTime, newest first, as mergeTimeEventList
                    // requires. The comparison is lexical, so it matches time order only when
                    // every string has the same fixed-width format.
                    return o2.getCreateTime().compareTo(o1.getCreateTime());
                }
            });

            List<EventBean> timeEventBeanList = mergeTimeEventList(currentDay, eventsBean);

            // Non-empty input always yields at least one merged segment, so get(0) exists; it is
            // the newest segment and is carried into the next call.
            beforeLastEvent = timeEventBeanList.get(0);
            // Drawing goes through the main-looper handler, so the event views are created and
            // added only on that thread.
            handler.sendMessage(handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, timeEventBeanList));

        }
    }

    /**
     * The axes are drawn first, because drawFilterEventView adds its segments into motionAxis,
     * humanAxis and faceAxis and would fail on a null axis.
     */
    protected void drawFilterView(List<EventBean> eventsBean, int eventType) {
        drawFilterTimeLineAxisView();
        drawFilterEventView(eventsBean, eventType);
    }

    /**
     * Must follow drawFilterView, since building a new scale nulls the three axes. Visible axes
     * are packed into consecutive slots to the right of the main axis, each slot
     * filterAxisInterval wide.
     */
    protected void showFilterView(boolean isMotionDetection, boolean isHumanDetection, boolean isFaceDetection) {
        if (isMotionDetection) {
            motionAxis.setVisibility(View.VISIBLE);
        } else {
            motionAxis.setVisibility(View.GONE);
        }

        if (isHumanDetection) {
            humanAxis.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) humanAxis.getLayoutParams();
            // The human axis takes slot 2 when the motion axis is visible, and slot 1 otherwise.
            if (isMotionDetection) {
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            } else {
                params.setMarginStart(axisLeftMargin + filterAxisInterval);
            }
            humanAxis.setLayoutParams(params);
        } else {
            humanAxis.setVisibility(View.GONE);
        }

        if (isFaceDetection) {
            faceAxis.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) faceAxis.getLayoutParams();
            // The face axis takes slot 1 when it is alone, slot 3 when both others are shown, and
            // slot 2 when exactly one of them is.
            if (!isMotionDetection && !isHumanDetection) {
                params.setMarginStart(axisLeftMargin + filterAxisInterval);
            } else if (isMotionDetection && isHumanDetection) {
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
            } else {
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            }

            faceAxis.setLayoutParams(params);
        } else {
            faceAxis.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化当前时间
     */
    private void initLatestTime() {
        // Sets latestHour and latestOffset, the pixel shift that places the latest time at topPos.
        if (!isToday) {//判断是否是今天
            latestHour = 24;//获取最新的时间的小时
            latestOffset = 0f;
        } else {
            NativeClient.a().parseTime(latestTime, mTimeBean);
            latestHour = mTimeBean.getHour();//获取最新的时间的小时
            int latestMin = mTimeBean.getMinute();//获取最新的时间的分钟
            int latestSec = mTimeBean.getSecond();//获取最新的时间的秒
            // Simplifies to min*scaleValue/60 + sec*scaleValue/3600 + indicateLine, with each term
            // in integer pixels; for 14:30:00 with scaleValue 240 and indicateLine 60 this is 120
            // + 0 + 60 = 180.
            latestOffset = scaleValue - ((scaleValue - latestMin * scaleValue / 60 - latestSec * scaleValue / (60 * 60)) - indicateLine);
        }
    }

    //初始化刻度的位置信息以及topPos bottomPos
    private void initScaleValue() {
        initLatestTime();
        // Start offset: latestOffset normally, -offset while downloading a past day, and
        // latestOffset - offset while downloading today.
        int posY = (int) (downloading ? (isToday ? (-offset + latestOffset) : -offset) : latestOffset);
        // Each hour lies one scaleValue below the next later hour. For a past day starting at 0:
        // map[24] = 240, map[23] = 480, and so on down to map[0] = 25 * 240 = 6000.
        for (int hour = latestHour; hour >= 0; hour--) {
            posY = posY + scaleValue;
            scalePosMap.put(hour, posY);
        }
        // Adds an entry for the hour after latestTime's hour, at latestOffset, so times and
        // positions in that hour still convert instead of hitting a missing key.
        if (isToday) {//如果当天的时间 需要占位避免滑倒0点
            int preTime = scalePosMap.get(latestHour);
            scalePosMap.put(latestHour + 1, preTime - scaleValue);
        }
        // For a past day topPos = 240 - 60 = 180, the scroll that puts 24:00 on the indicator. For
        // today at 14:30 with the numbers above, map[14] is 420 and 420 - 180 = 240, which is what
        // getPositionByTime gives for 14:30 itself.
        topPos = scalePosMap.get(latestHour) - (isToday ? latestOffset : indicateLine);
        // bottomPos puts 00:00 on the indicator: 6000 - 60 = 5940 for a past day.
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    /**
     * 移动当前录像片段到时间轴的指定位置
     *
     * @param currentTime
     */
    protected void locateCurTime(final String currentTime) {
        // Sets curHour from the time immediately but scrolls only after 500 ms on the main looper.
        // The listener call below also runs for empty input, so playTimeLineListener must be set
        // before this is called.
        if (!TextUtils.isEmpty(currentTime)) {
            NativeClient.a().parseTime(currentTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int offset = (int) getPositionByTime(currentTime);
                    scrollTo(0, offset);
                }
            }, 500);
        }
        Log.i("HMTimeLineViewBase", "locateCurTime: currentTime:" + currentTime);
        playTimeLineListener.onPlayTimeLine(currentTime);
    }


    //在时间轴中间划一条线 主体
    private void drawTimeLineAxisView() {
        View line = new View(mContext);
        line.setBackgroundColor(getResources().getColor(R.color.color_15_82D754));
        // The axis spans from topPos's content y (topPos + indicateLine) down to map[0]; for a
        // past day its top is 240 (24:00) and its height is 5940 - 180 = 5760, ending at 6000
        // (00:00).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        params.setMarginStart(axisLeftMargin);
        params.topMargin = (int) (topPos) + indicateLine;
        line.setLayoutParams(params);
        container.addView(line);

    }

    private void drawFilterTimeLineAxisView() {
        // The axes are created once and reused across calls, and their layout is reset to the
        // default slots 1 to 3 each time.
        if (motionAxis == null) {
            motionAxis = new FrameLayout(mContext);
        }
        motionAxis.setBackgroundColor(getResources().getColor(R.color.color_15_82D754));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        params.setMarginStart(axisLeftMargin + filterAxisInterval);
        params.topMargin = (int) (topPos) + indicateLine;
        motionAxis.setLayoutParams(params);
        // Removing before adding lets this run repeatedly without adding a view that already has
        // this parent, and re-adding places the axis above any views added since.
        container.removeView(motionAxis);
        container.addView(motionAxis);

        if (humanAxis == null) {
            humanAxis = new FrameLayout(mContext);
        }
        humanAxis.setBackgroundColor(getResources().getColor(R.color.color_15_6B96F6));
        FrameLayout.LayoutParams humanParams = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        humanParams.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
        humanParams.topMargin = (int) (topPos) + indicateLine;
        humanAxis.setLayoutParams(humanParams);
        container.removeView(humanAxis);
        container.addView(humanAxis);

        if (faceAxis == null) {
            faceAxis = new FrameLayout(mContext);
        }
        faceAxis.setBackgroundColor(getResources().getColor(R.color.color_15_EB6394));
        FrameLayout.LayoutParams faceParams = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        faceParams.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
        faceParams.topMargin = (int) (topPos) + indicateLine;
        faceAxis.setLayoutParams(faceParams);
        container.removeView(faceAxis);
        container.addView(faceAxis);
    }

    /**
     * Each record gets a full-width translucent band and a matching segment on the axis, both
     * spanning start to end; records are not merged here.
     */
    private void drawTimeLineVideoView(List<RecordBean> timeLineVideoList) {
        float yPosStart, yPosEnd, lineHeight;
        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
            for (int i = 0; i < timeLineVideoList.size(); i++) {
                yPosStart = getPositionByTime(timeLineVideoList.get(i).getStartTime());
                yPosEnd = getPositionByTime(timeLineVideoList.get(i).getEndTime());
                lineHeight = Math.abs(yPosStart - yPosEnd);
                int viewHeight = (int) lineHeight;

                // A start and end at the same position still draw a 1 dp line, so the record stays
                // visible.
                if (lineHeight == 0) {
                    viewHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
                }
                View axisView = new View(getContext());
                FrameLayout.LayoutParams axisParams = new FrameLayout.LayoutParams(screenWidth, viewHeight);
                // The end time is later, so it sits higher; yPosEnd is a scroll offset, and adding
                // indicateLine turns it back into the content y of the band's top.
                axisParams.topMargin = (int) (yPosEnd + indicateLine);
                axisView.setLayoutParams(axisParams);
                axisView.setBackgroundColor(getResources().getColor(R.color.color_1A30B5FF));//半透明蓝色
                container.addView(axisView);

                View line = new View(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(timeLineWidthBase, viewHeight);
                layoutParams.topMargin = (int) (yPosEnd + indicateLine);
                layoutParams.setMarginStart(axisLeftMargin);
                line.setLayoutParams(layoutParams);
                line.setBackgroundColor(getResources().getColor(R.color.color_C6E0EF));//白蓝
                container.addView(line);

            }
            Log.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + timeLineVideoList.size() + " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // With no records the player is told an empty time, so playTimeLineListener must be
            // set.
            playTimeLineListener.onPlayTimeLine("");
        }
        // Raises the hour labels and tick marks above the bands just added so the bands do not
        // cover them.
        for (int i = 0; scaleViewList != null && i < scaleViewList.size() && scaleViewList.size() > 0; i++) {
            scaleViewList.get(i).bringToFront();
        }
    }

    /**
     * 在时间上画刻度尺 例如00:00 01:00 02:00 ……
     *
     * @param isDetailed
     */
    private void drawScaleView(boolean isDetailed) {
        // Draws one label and one long tick per hour, from latestHour down to 0, at the positions
        // initScaleValue stored, and then a bottom spacer; scaleViewList collects these views for
        // bringToFront.
        for (int hour = latestHour; hour >= 0; hour--) {
            int posY = scalePosMap.get(hour);//刻度对应像素点
            TextView scaleTextView = new TextView(mContext);
            scaleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            scaleTextView.setTextColor(mContext.getResources().getColor(R.color.color_979797));
            if (hour < 10) {
                scaleTextView.setText("0" + hour + ":00");
            } else {
                scaleTextView.setText(hour + ":00");
            }
            FrameLayout.LayoutParams stvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            stvParams.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
            // Centres the label vertically on the tick.
            stvParams.topMargin = posY - scaleHeight / 2;
            scaleTextView.setLayoutParams(stvParams);
            container.addView(scaleTextView);

            View ltCenterLine = new View(mContext);
            FrameLayout.LayoutParams planeParams = new FrameLayout.LayoutParams(larTickMarkWidth, tickMarkHeight);
            planeParams.topMargin = posY;
            ltCenterLine.setLayoutParams(planeParams);
            ltCenterLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
            container.addView(ltCenterLine);

            scaleViewList.add(scaleTextView);
            scaleViewList.add(ltCenterLine);

            if (isDetailed) {//显示分钟刻度
                // Nine ticks split the hour below each label into ten steps of scaleValue/10, six
                // minutes each; hour 0 gets none because nothing lies below it.
                for (int j = 1; j < 10; j++) {
                    if (hour == 0) {//最后一个时间刻度
                        break;
                    }
                    int calPosY = posY;
                    calPosY = calPosY + (scaleValue / 10) * j;
                    if (j == 5) {
                        //分钟刻度
                        TextView scaleTVMin = new TextView(mContext);
                        scaleTVMin.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                        scaleTVMin.setTextColor(mContext.getResources().getColor(R.color.color_979797));
                        // Moving down means earlier, so the midpoint below hour h is (h - 1):30,
                        // zero-padded when under 10.
                        scaleTVMin.setText(hour - 1 < 10 ? ("0" + (hour - 1) + ":30") : (hour - 1) + ":30");
                        FrameLayout.LayoutParams tvMinParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
                        tvMinParams.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
                        tvMinParams.topMargin = calPosY - scaleHeight / 2;
                        scaleTVMin.setLayoutParams(tvMinParams);
                        container.addView(scaleTVMin);
                    }
                    View scaleLine = new View(mContext);
                    FrameLayout.LayoutParams minParams = new FrameLayout.LayoutParams((j == 5 ? midTickMarkWidth : smlTickMarkWidth), tickMarkHeight);
                    minParams.topMargin = calPosY;
                    scaleLine.setLayoutParams(minParams);
                    scaleLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    container.addView(scaleLine);
                    scaleViewList.add(scaleLine);
                }
            }
        }

        View bottomView = new View(mContext);
        // Spacer six hours tall. In a FrameLayout both its top margin and its height count toward
        // the container's measured height, so the content continues past bottomPos and the scroll
        // can reach it.
        FrameLayout.LayoutParams bvParams = new FrameLayout.LayoutParams(screenWidth, scaleValue * 6);
        bvParams.gravity = Gravity.BOTTOM;
        bvParams.topMargin = (int) bottomPos;
        bottomView.setLayoutParams(bvParams);
        container.addView(bottomView);
    }

    /**
     * 画时间轴上的报警信息
     * 事件  计算事件的开始时间和结束时间换算坐标位置，画直线表示
     *
     * @param eventList
     */
    private void drawTimeLineEventView(List<EventBean> eventList) {
        // Draws one dark segment on the main axis for each already-merged event, with the end time
        // at the top; it is called through the handler.
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        String fromTime, endTime;
        float yPosFrom, yPosEnd, lineHeight;
        for (int i = 0; i < eventList.size(); i++) {
            fromTime = eventList.get(i).getCreateTime();
            endTime = eventList.get(i).getEndTime();

            yPosFrom = getPositionByTime(fromTime);
            yPosEnd = getPositionByTime(endTime);
            lineHeight = Math.abs(yPosFrom - yPosEnd);
            if (lineHeight == 0) {
                lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
            }

            View line = new View(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(timeLineWidth, (int) lineHeight);
            layoutParams.topMargin = (int) (yPosEnd + indicateLine);
            layoutParams.setMarginStart(this.axisLeftMargin);
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(getResources().getColor(R.color.color_333333));
            container.addView(line);
            eventViewList.add(line);
        }
    }

    /**
     * Splits events by event id into motion, human and face lists, dropping any other id, then
     * merges each list separately and draws it inside its own axis. The input must be newest first
     * for the merge.
     */
    private void drawFilterEventView(List<EventBean> eventList, int index) {
        if (eventList == null || eventList.size() == 0) {
            return;
        }

        List<EventBean> motion = new ArrayList<>();
        List<EventBean> human = new ArrayList<>();
        List<EventBean> face = new ArrayList<>();

        for (int i = 0; i < eventList.size(); i++) {
            EventBean eventBean = eventList.get(i);
            if (eventBean.getEventId() == 100000) {//移动侦测
                motion.add(eventBean);
            } else if (eventBean.getEventId() == 100001) {//人形侦测
                human.add(eventBean);
            } else if (eventBean.getEventId() == 100002) {//人脸侦测
                face.add(eventBean);
            }
        }

        // Merging each type separately keeps a gap in one type from being bridged by events of
        // another type.
        List<EventBean> motionBeanList = mergeTimeEventList(currentDay, motion);
        List<EventBean> humanBeanList = mergeTimeEventList(currentDay, human);
        List<EventBean> faceBeanList = mergeTimeEventList(currentDay, face);

        for (int i = 0; i < motionBeanList.size(); i++) {
            View view = newEventView(motionBeanList.get(i), index);
            view.setBackgroundColor(getResources().getColor(R.color.color_82D754));
            motionAxis.addView(view);
        }

        for (int i = 0; i < humanBeanList.size(); i++) {
            View view = newEventView(humanBeanList.get(i), index);
            view.setBackgroundColor(getResources().getColor(R.color.color_6B96F6));
            humanAxis.addView(view);
        }

        for (int i = 0; i < faceBeanList.size(); i++) {
            View view = newEventView(faceBeanList.get(i), index);
            view.setBackgroundColor(getResources().getColor(R.color.color_EB6394));
            faceAxis.addView(view);
        }
    }

    /**
     * Builds an event segment sized like the main-axis ones. Its margin is relative to the axis
     * view it is added to, and that axis itself starts at topPos + indicateLine.
     */
    private View newEventView(EventBean eventBean, int index) {
        String fromTime, endTime;
        float yPosFrom, yPosEnd, lineHeight;
        fromTime = eventBean.getCreateTime();
        endTime = eventBean.getEndTime();
        yPosFrom = getPositionByTime(fromTime);
        yPosEnd = getPositionByTime(endTime);
        lineHeight = Math.abs(yPosFrom - yPosEnd);
        if (lineHeight == 0) {
            lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        }
        View line = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(timeLineWidth, (int) lineHeight);
        // With index 0 the margin is yPosEnd + indicateLine, and each increase of index raises the
        // segment by 4 * indicateLine.
        layoutParams.topMargin = (int) (yPosEnd - indicateLine * (index * 4 - 1));
        line.setLayoutParams(layoutParams);
        eventViewList.add(line);
        return line;
    }

    /**
     * 根据pos点，画event报警后的图片指示线
     * 场景：滚动时间轴时，从点A开始滚动，经过图片指示线，最后滚动停止，停在B点
     *
     * @param pos
     */
    protected void setAlarmPicIndicate(int pos) {
        // Adds a 1 px horizontal line that starts at the main axis's right edge, at scroll
        // position pos.
        View picLine = new View(getContext());
        FrameLayout.LayoutParams planeParams = new FrameLayout.LayoutParams(indicateLineWidth, 1);
        planeParams.topMargin = pos + indicateLine; //+indicateLine 因为前面有container添加过一条indicateLine高度；
        planeParams.setMarginStart(axisLeftMargin + timeLineWidthBase);
        picLine.setLayoutParams(planeParams);
        picLine.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));
        container.addView(picLine);
    }

    /**
     * 事件相关图片添加点击事件，否则添加，点击事件在onTouch中执行，点击图片的响应事件会消耗掉滚动事件
     *
     * @param pic
     */
    protected void setAlarmPicClickListener(RoundedImageView pic, String clickTime) {
        // Treats a short press as a tap that scrolls to clickTime. The down/up bookkeeping mirrors
        // onTouchEvent, so stop polling still runs.
        pic.setOnTouchListener(new View.OnTouchListener() {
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
                    case MotionEvent.ACTION_UP:

                        // Either condition is enough: under 200 ms regardless of movement, or
                        // under 20 px of total travel on both axes regardless of duration.
                        if ((System.currentTimeMillis() - currentMS < 200) || ((moveX < 20) && moveY < 20)) {
                            smoothScroll(clickTime);
                            isTouch = false;
                        }

                        // Polls for the stop after every up, tap or not, so onScrollStop reports
                        // the final position.
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();
                        break;
                }
                // Consumes the gesture unless downloading; while downloading it returns false and
                // leaves the event unconsumed.
                return !downloading;
            }
        });
    }

    /**
     * 平滑滚动到某个时间处
     *
     * @param smoothTime
     */
    public void smoothScroll(String smoothTime) {
        // Animates to the time's position and notifies the player immediately, before the
        // animation ends; playTimeLineListener must be set.
        Log.i("HMTimeLineViewBase", "smoothScroll: time:" + smoothTime);
        int pos = (int) getPositionByTime(smoothTime);
        smoothScrollTo(0, pos);
        playTimeLineListener.onPlayTimeLine(smoothTime);

        // Sets curHour to the target hour so getTimeByPosition measures from the right hour during
        // the animation.
        NativeClient.a().parseTime(smoothTime, mTimeBean);
        curHour = mTimeBean.getHour();
    }

    /**
     * 根据时间确定时间轴滚动的位置
     *
     * @param time
     * @return
     */
    public float getPositionByTime(String time) {
        // Maps a time to the scroll y that places it on the indicator. Empty input, an empty map,
        // a parse failure, or an hour missing from scalePosMap each return 0.
        if (TextUtils.isEmpty(time)) {
            return 0;//异常处理 return 0
        }
        if (scalePosMap == null || scalePosMap.size() == 0) {
            return 0;
        }

        if (mTimeBean == null) {
            mTimeBean = new TimeBean();
        }

        float yPos;

        try {
            NativeClient.a().parseTime(time, mTimeBean);
            int hour = mTimeBean.getHour();
            int min = mTimeBean.getMinute();
            int sec = mTimeBean.getSecond();

            int hourPos = scalePosMap.get(hour);

            // The terms use integer math before the float is stored; for 23:30:00 on a past day
            // with scaleValue 240 this is 480 - 120 - 0 = 360, and subtracting indicateLine 60 on
            // the next line gives 300.
            yPos = hourPos - min * scaleValue / 60 - sec * scaleValue / (60 * 60);
            yPos = yPos - indicateLine;// container中多画的一个indicate高度偏移
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return yPos;
    }

    /**
     * 滚动到最新时间，期间可能会触发快速增大录像感觉页面抖动，需要处理一下
     *
     * @param liveLine
     * @param lastTime
     */
    public void addIndicateLine(LinearLayout liveLine, String lastTime) {
        // Places a 20 dp tall row centred on lastTime's content y. The add is posted to the
        // handler, so the view appears only when the main looper runs it.
        float topMargin = getPositionByTime(lastTime);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
        params.topMargin = (int) (topMargin + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));//-height/2
        liveLine.setLayoutParams(params);
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(liveLine);
            }
        });
        // Disables fling until removeIndicateLine is called.
        scrollToLatest = true;
    }

    public void removeIndicateLine(LinearLayout liveLine) {
        // The removal is posted like the add, so an add followed by a remove runs in that order on
        // the looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(liveLine);
            }
        });
        scrollToLatest = false;
    }


    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // At or above topPos, stopTime becomes currentDay + " 24:00:00" and curHour becomes
        // latestHour; at or below bottomPos it becomes " 00:00:00" and curHour becomes 0. In both
        // cases the edge offset is reported instead of y; in between, the time is computed from y.
        if (y <= topPos) {//滚到最上面的情况
            stopTime = currentDay + " 24:00:00";
            curHour = latestHour;
            if (onScrollListener != null) {
                onScrollListener.onScroll(stopTime, (int) topPos);
            }
        } else if (y >= bottomPos) {//滚到最下面的情况
            stopTime = currentDay + " 00:00:00";
            curHour = 0;
            if (onScrollListener != null) {
                onScrollListener.onScroll(stopTime, (int) bottomPos);
            }
        } else {
            // Updates stopTime and curHour and notifies onScroll.
            getTimeByPosition(y);
        }
    }

    @Override
    public void fling(int velocityY) {//fling 灵敏度 值越小越灵敏 修改此处不影响自动滚动

        // While downloading or while the live line is shown, fling(0) stops the scroll from
        // continuing after the finger lifts; otherwise the velocity is quartered, so flings travel
        // a quarter as far.
        if (downloading || scrollToLatest) {
            super.fling(0);
            return;
        }

        super.fling(velocityY / 4);
    }

    //根据位置计算时间
    public void getTimeByPosition(int pos) {
        // Converts a scroll offset to a time by measuring from curHour's tick: seconds after that
        // hour = (map[curHour] - (pos + indicateLine)) * 3600 / scaleValue. Failures, such as
        // curHour having no entry, are printed and leave stopTime unchanged.
        try {
            String hourTime = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            long hourTimeStamp = NativeClient.a().dateToStamp(currentDay + " " + hourTime + ":00:00");
            // Example for a past day with curHour 23 and pos 300: 300 + 60 - 480 = -120 px, and
            // -120 * 3600 / 240 = -1800 s, so the result is 23:00:00 plus 1800 s, which is
            // 23:30:00.
            long diff = (pos + indicateLine - scalePosMap.get(curHour));
            diff = diff * 60 * 60 / scaleValue;
            stopTime = NativeClient.a().stampToDate(hourTimeStamp - diff * 1000);
            if (onScrollListener != null && !TextUtils.isEmpty(stopTime)) {
                onScrollListener.onScroll(stopTime, pos);
            }

            // Reading the hour back from the result moves curHour across hour boundaries as
            // scrolling continues, so the next call measures from a nearby tick.
            NativeClient.a().parseTime(stopTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as getTimeByPosition but without touching stopTime, curHour or the listener;
     * it returns an empty string on failure.
     */
    public String getTimeByPos(int pos) {
        try {
            String hourTime = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            long hourTimeStamp = NativeClient.a().dateToStamp(currentDay + " " + hourTime + ":00:00");
            long diff = (pos + indicateLine - scalePosMap.get(curHour));
            diff = diff * 60 * 60 / scaleValue;
            return NativeClient.a().stampToDate(hourTimeStamp - diff * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While downloading, every touch is intercepted, so child views such as alarm pictures
        // receive none.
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
    public boolean onTouchEvent(MotionEvent ev) {
        // A press cancels any pending stop poll and reports onScrollStart; up or cancel starts
        // polling, which ends in MyHandler with onScrollStop.
        switch (ev.getAction()) {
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
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrollStart();

        void onScroll(String time, int pos);

        void onScrollStop(String time, int pos);
    }

    protected PlayTimeLineListener playTimeLineListener;

    public void setPlayTimeLineListener(PlayTimeLineListener listener) {
        this.playTimeLineListener = listener;
    }

    public interface PlayTimeLineListener {
        void onPlayTimeLine(String playTime);
    }

    /**
     * Starts this class's own Scroller from the current scroll position toward (x, y) over
     * duration ms; computeScroll then steps it.
     */
    private void smoothScrollToSlow(int x, int y, int duration) {
        int scrollX = getScrollX();
        int delta = x - scrollX;
        int scrollY = getScrollY();
        int deltaY = y - scrollY;
        mScroller.startScroll(getScrollX(), getScrollY(), delta, deltaY, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller is running, each frame moves to its current point and invalidates to
        // request the next frame.
        if (mScroller.computeScrollOffset()) {//判断Scroller是否执行完毕：
            this.smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            //通知View重绘-invalidate()->onDraw()->computeScroll()
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * Reads ScrollView's private mScroller field by reflection and calls its isFinished; any
     * caught reflection failure is printed and reported as false.
     */
    public boolean isfinishScroll() {
        boolean mScrollerFinishFlag = false;
        try {
            Field field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Object scroller = field.get(this);
            Class<?> scrollerClass = field.getType();
            Method isFinishedMethod = scrollerClass.getMethod("isFinished");
            isFinishedMethod.setAccessible(true);
            mScrollerFinishFlag = (boolean) isFinishedMethod.invoke(scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return mScrollerFinishFlag;
    }

    /**
     * Merges the day's recordings into continuous spans and expects the list newest first. Records
     * entirely off the day are skipped, and those crossing midnight are clipped to it. Empty input
     * still returns one record with both times set to "00:00:00".
     */
    protected List<RecordBean> mergeTimeLineList(String day, List<RecordBean> recordBeanList) {

        List<RecordBean> timeLineList = new ArrayList<>();
        String tempStrartTime = "00:00:00";
        String tempEndTime = "00:00:00";
        for (int i = 0; i < recordBeanList.size(); i++) {
            String startTime = recordBeanList.get(i).getStartTime();
            String endTime = recordBeanList.get(i).getEndTime();

            // The date is the text before the first space, so times must be "date time" strings.
            if (!startTime.split(" ")[0].equals(day) && !endTime.split(" ")[0].equals(day)) {
                continue;
            }

            if (startTime.split(" ")[0].equals(day)) {
                if (!endTime.split(" ")[0].equals(day)) {
                    endTime = day + " 23:59:59";//当天最后一秒
                }
            } else {
                startTime = day + " 00:00:00";
            }

            // Both temps still at "00:00:00" marks the first kept record, whose end opens the
            // first span.
            if (tempStrartTime.equals("00:00:00") && tempEndTime.equals("00:00:00")) {
                tempEndTime = endTime;
            } else {
                long startDilatation = NativeClient.a().dateToStamp(tempStrartTime);
                long endDilatation = NativeClient.a().dateToStamp(endTime);
                // A gap of 35 s or more between the span's start and this record's end closes the
                // span; for example, a span starting 10:05:00 and a record ending 10:04:50 are 10
                // s apart, so they merge.
                if (startDilatation - endDilatation >= 35 * 1000) {//相差35s以上则断开
                    RecordBean bean = new RecordBean();
                    bean.setStartTime(tempStrartTime);
                    bean.setEndTime(tempEndTime);
                    timeLineList.add(bean);
                    tempEndTime = endTime;
                }

            }
            tempStrartTime = startTime;

        }

        // The open span is added last, whatever the loop did.
        RecordBean lastRecord = new RecordBean();
        lastRecord.setStartTime(tempStrartTime);
        lastRecord.setEndTime(tempEndTime);
        timeLineList.add(lastRecord);

        return timeLineList;
    }

    /**
     * Merges newest-first events into spans using the same 35 s rule as mergeTimeLineList; each
     * span keeps the type and ids of the oldest event it absorbed. Null or empty input returns an
     * empty list.
     */
    protected List<EventBean> mergeTimeEventList(String day, List<EventBean> eventList) {
        List<EventBean> mergeList = new ArrayList<>();
        if (eventList != null && eventList.size() > 0) {
            String tempStrartTime = eventList.get(0).getCreateTime();
            String tempEndTime = eventList.get(0).getEndTime();
            int eventType = eventList.get(0).getEventType();
            int eventId = eventList.get(0).getEventId();
            String cloudEid = eventList.get(0).getCloudEid();
            String locadEid = eventList.get(0).getLocalEid();
            String dveiceId = eventList.get(0).getDeviceId();


            // Only the first (newest) event's end is clipped to the day's last second; start times
            // are never clipped.
            if (!tempEndTime.split(" ")[0].equals(day)) {
                tempEndTime = day + " 23:59:59";//当天最后一秒
            }
            for (int i = 1; i < eventList.size(); i++) {
                String startTime = eventList.get(i).getCreateTime();
                String endTime = eventList.get(i).getEndTime();
                int eType = eventList.get(i).getEventType();
                int id = eventList.get(i).getEventId();
                String cId = eventList.get(i).getCloudEid();
                String lId = eventList.get(i).getLocalEid();
                String deviceId = eventList.get(i).getDeviceId();

                // Example with A 10:05:00-10:06:00, B 10:04:00-10:04:50 and C 10:00:00-10:01:00: B
                // ends 10 s before A starts, so it joins and the start moves to 10:04:00. C ends
                // 180 s before that, so [10:04:00, 10:06:00] is emitted with B's ids and C opens a
                // new span.
                long startDilatation = NativeClient.a().dateToStamp(tempStrartTime);
                long endDilatation = NativeClient.a().dateToStamp(endTime);
                //时间连续性判断
                if (startDilatation - endDilatation >= 35 * 1000) {//相差35s以上则断开
                    EventBean bean = new EventBean();
                    bean.setCreateTime(tempStrartTime);
                    bean.setEndTime(tempEndTime);
                    bean.setEventType(eventType);
                    bean.setEventId(eventId);
                    bean.setCloudEid(cloudEid);
                    bean.setLocalEid(locadEid);
                    bean.setDeviceId(dveiceId);
                    mergeList.add(bean);

                    tempEndTime = endTime;
                }
                // The metadata follows each event as it is absorbed, so an emitted span carries
                // the oldest event's ids, not the newest event's.
                eventType = eType;
                eventId = id;
                cloudEid = cId;
                locadEid = lId;
                dveiceId = deviceId;
                tempStrartTime = startTime;
            }

            // The final open span is added, so non-empty input yields at least one entry.
            EventBean bean = new EventBean();
            bean.setCreateTime(tempStrartTime);
            bean.setEndTime(tempEndTime);
            bean.setEventType(eventType);
            bean.setEventId(eventId);
            bean.setCloudEid(cloudEid);
            bean.setLocalEid(locadEid);
            bean.setDeviceId(dveiceId);
            mergeList.add(bean);
        }


        return mergeList;
    }


}
