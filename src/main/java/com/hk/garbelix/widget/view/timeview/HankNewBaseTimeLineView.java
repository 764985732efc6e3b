/*
 * Draws a vertical, scrollable day timeline and converts between scroll positions and times of
 * day. It draws hour ticks from the top hour down to 00:00, with recording bands and event strips
 * laid over a coloured axis. initScaleValue fills scalePosMap with the y of each hour tick, and
 * getPositionByTime and getTimeByPosition both work from that map, scaleValue pixels per hour and
 * the indicateLine offset. initTimeLineView or reload draws the scale and base axis into a single
 * FrameLayout child, and the protected setters then add recordings, events and filter axes to it.
 * A touch release starts a 200 ms poll on a main-looper handler, which clamps the scroll into
 * topPos..bottomPos and reports the stop time; the merge methods collapse descending time lists
 * into segments split at gaps of 35 s or more.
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
 * 功能描述: 时间轴
 */
public abstract class HankNewBaseTimeLineView extends ScrollView {

    public final String TAG = "HankNewBaseTimeLineView";

    /**
     * Runs on the main looper and handles two messages: the scroll-stop poll that touch releases
     * start, and drawing event strips built off the UI thread by setTimeLineEventData.
     */
    private static final class MyHandler extends Handler {

        private final HankNewBaseTimeLineView mGalleryBaseAdapterView;

        public MyHandler(Looper looper, HankNewBaseTimeLineView hankNewTimeLineView) {
            super(looper);
            mGalleryBaseAdapterView = new WeakReference<>(hankNewTimeLineView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Scrolling counts as stopped once two polls 200 ms apart see the same scrollY; lastY
            // holds the value from the previous poll.
            if (msg.what == MSG_IS_SCROLL_STOP) {
                if (mGalleryBaseAdapterView.lastY == mGalleryBaseAdapterView.getScrollY()) {
                    mGalleryBaseAdapterView.isTouch = false;
                    // The blank view under the scale lets content scroll past bottomPos, and
                    // scroll values below topPos are reachable too, so a stopped scroll is snapped
                    // back to the nearer limit.
                    if (mGalleryBaseAdapterView.lastY >= mGalleryBaseAdapterView.bottomPos) {
                        mGalleryBaseAdapterView.lastY = (int) mGalleryBaseAdapterView.bottomPos;
                        mGalleryBaseAdapterView.scrollTo(0, (int) mGalleryBaseAdapterView.bottomPos);
                    } else if (mGalleryBaseAdapterView.lastY <= mGalleryBaseAdapterView.topPos) {
                        mGalleryBaseAdapterView.lastY = (int) mGalleryBaseAdapterView.topPos;
                        mGalleryBaseAdapterView.scrollTo(0, (int) mGalleryBaseAdapterView.topPos);
                    }
                    // Reports the stop only when onScrollChanged has produced a time, so an idle
                    // release before any scroll stays silent.
                    if (mGalleryBaseAdapterView.onScrollListener != null && !TextUtils.isEmpty(mGalleryBaseAdapterView.stopTime)) {
                        mGalleryBaseAdapterView.lastStopTime = mGalleryBaseAdapterView.stopTime;
                        mGalleryBaseAdapterView.onScrollListener.onScrollStop(mGalleryBaseAdapterView.stopTime, mGalleryBaseAdapterView.lastY);
                    }
                } else {
                    // Still moving: schedules the next poll and records this position for the next
                    // comparison.
                    mGalleryBaseAdapterView.handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                    mGalleryBaseAdapterView.lastY = mGalleryBaseAdapterView.getScrollY();
                }
            } else if (msg.what == DRAW_TIMELINE_EVENT_VIEW) {
                // Drawing happens here so that views are added to the container on the UI thread.
                List<EventBean> timeLineEventList = (List<EventBean>) msg.obj;
                mGalleryBaseAdapterView.drawTimeLineEventView(timeLineEventList);
            }
        }
    }

    /**
     * Bound to the main looper, so the messages and runnables posted through it run on the UI
     * thread whichever thread sends them.
     */
    private final Handler handler = new MyHandler(Looper.getMainLooper(), this);

    public static final int DRAW_TIMELINE_EVENT_VIEW = 1001;

    private static final int MSG_IS_SCROLL_STOP = 1000;//控制滑动停止

    /**
     * Interval in milliseconds between scroll-stop polls.
     */
    private static final int delay_ms = 200;

    protected Context mContext;//上下文对象
    public float topPos;//最顶端的坐标（从上到下增加）
    public float bottomPos;//最底部的坐标（从上到下增加）
    /**
     * 每个像素对应的秒数
     */
    public int rateMax;

    protected int screenWidth; //屏幕宽度
    private int larTickMarkWidth, midTickMarkWidth, smlTickMarkWidth, tickMarkHeight, scaleHeight, scaleTextSize;//刻度尺寸
    private int timeLineWidthBase;//时间轴宽度
    public int scaleValue; //刻度间距
    public int indicateLine; //指示线距离屏幕上边位置的距离

    public String latestTime; //最新录像的时间
    public boolean isTouch;//是否是手动滑动
    public long adsorbDist;//吸附距离，单位毫秒
    /**
     * scrollY seen by the previous stop poll, also overwritten with the clamped limit when the
     * poll snaps the scroll.
     */
    private int lastY;

    /**
     * Scratch object that NativeClient.parseTime fills; every parse overwrites it, so its fields
     * are read right after each call.
     */
    private TimeBean mTimeBean;//时间bean
    /**
     * Time of the last ACTION_DOWN on an alarm picture, used to measure press length.
     */
    long currentMS;

    protected int picLeftMargin;
    protected String currentDay;
    /**
     * Last time derived from the scroll position by onScrollChanged, as "currentDay HH:mm:ss"; it
     * is what the stop poll reports.
     */
    protected String stopTime;
    protected int picHeight;
    protected int picWidth;
    protected int facePicHeight;
    protected int picDis;
    protected int picIndicDis;

    protected int axisLeftMargin;
    private int timeLineWidth;
    /**
     * Horizontal step between the base axis and each filter axis; filter axes sit one, two or
     * three steps to its right.
     */
    private int filterAxisInterval;
    /**
     * Created lazily by drawFilterTimeLineAxisView and reset to null whenever the container is
     * rebuilt, so showFilterView needs drawFilterView to have run first.
     */
    private FrameLayout motionAxis, humanAxis, faceAxis;
    private int indicateLineWidth;
    private String lastStopTime; //记录最后停止的时间

    private OnScrollListener onScrollListener;

    private Scroller mScroller;

    private int latestHour;//latestHour：小时

    protected FrameLayout container;

    /**
     * Pixels between the top of the content and the top hour tick minus one scale step; 0 when the
     * day is not today.
     */
    private float latestOffset;

    /**
     * 每个刻度对应的位置
     */
    public Map<Integer, Integer> scalePosMap;

    /**
     * While true, touches are intercepted from children, flings are stopped and hour positions are
     * shifted up by offset.
     */
    private boolean downloading;

    /**
     * Pixels subtracted from every hour position while downloading.
     */
    private int offset;

    protected boolean isToday;//是否是今天

    protected PlayTimeLineListener playTimeLineListener;//回放监听

    /**
     * Set while an indicate line is shown; blocks flinging.
     */
    private boolean scrollToLatest;

    /**
     * Hour whose tick getTimeByPosition measures from; it must be a key in scalePosMap, otherwise
     * the lookup fails and no time is produced.
     */
    private int curHour = -1;//滑动的小时

    /**
     * Scale labels and ticks, raised above recording bands after those are drawn; the half-hour
     * labels are not in it.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    /**
     * Every event strip added, both on the base axis and on the filter axes.
     */
    private List<View> eventViewList = new ArrayList<>(0);

    /**
     * Last pointer position on an alarm picture; the move values accumulate distance travelled
     * between successive move events.
     */
    float downX;

    float downY;

    float moveX;

    float moveY;

    /**
     * Newest merged event from the previous call to setTimeLineEventData, added into the next
     * batch so a segment spanning two batches can merge again.
     */
    protected EventBean beforeLastEvent;

    public HankNewBaseTimeLineView(Context context) {
        super(context);

        // The map must exist before init, because later scale and position code reads it.
        scalePosMap = new HashMap<>(0);
        init(context);
    }

    public HankNewBaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scalePosMap = new HashMap<>(0);
        init(context);
    }

    public HankNewBaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scalePosMap = new HashMap<>(0);
        init(context);
    }

    private void init(Context context) {
        mTimeBean = new TimeBean();

        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        mContext = context;
        // The context must be an Activity, since the screen width comes from its window manager.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);
        // Event strips use timeLineWidth and the axis uses the base width; both start equal.
        timeLineWidth = timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_16);
        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);

        // Seconds per pixel with integer division: a 240 px hour gives 3600 / 240 = 15.
        rateMax = 3600 / scaleValue;
        // Ten dp worth of pixels times seconds per pixel, in milliseconds: 10 px at 15 s/px gives
        // 150000 ms.
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;//吸附的移动距离

        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_90);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_201);
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);
        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);

        setVerticalScrollBarEnabled(false);
    }

    /**
     * Positions must be computed before anything is drawn, since the scale and axis read
     * scalePosMap, topPos and bottomPos.
     */
    public void initTimeLineView() {
        container.removeAllViews();
        initScaleValue();
        drawScaleView(false);//初始化时分别描绘时间轴标尺
        drawTimeLineAxisView();//初始化时分别描绘时间轴轴线
        // ScrollView accepts only one direct child, so this is for the first build; reload removes
        // the old child before adding a new container.
        addView(container);
        // The container was just emptied, so cached filter axes would point at views no longer
        // shown; nulling them forces recreation.
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
    }

    /**
     * Rebuilds everything from the current downloading, offset, isToday and latestTime state;
     * isDrawCloud adds the minor ticks and half-hour labels.
     */
    protected void reload(boolean isDrawCloud) {
        container.removeAllViews();
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
        // A fresh container is used because the old one is still attached as the ScrollView's
        // child until removeAllViews below.
        container = new FrameLayout(mContext);
        initScaleValue();
        drawScaleView(isDrawCloud);//初始化时分别描绘时间轴标尺
        drawTimeLineAxisView();//初始化时分别描绘时间轴轴线
        removeAllViews();
        addView(container);
    }

    /**
     * 设置下载状态并重新计算刻度位置
     *
     * @param downloading 是否在下载
     * @param offset      历史页的偏移量
     */
    public void setDownloading(boolean downloading, int offset) {
        this.downloading = downloading;
        this.offset = offset;
        // Only recomputes positions; views already placed keep their margins until reload redraws
        // them.
        initScaleValue();
    }

    protected void setTimeLineVideoData(List<RecordBean> timeLineVideoList) {
        drawTimeLineVideoView(timeLineVideoList);//初始化时描绘时间轴视频轴范围
    }

    protected void setTimeLineEventData(List<EventBean> timeLineEventList) {
        // An empty or null list draws nothing and leaves beforeLastEvent unchanged.
        if (timeLineEventList != null && timeLineEventList.size() > 0) {
            // Adds to the caller's list, so the carried event is merged with the new batch.
            if (beforeLastEvent != null) timeLineEventList.add(beforeLastEvent);
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(timeLineEventList, new Comparator<EventBean>() {
                @Override
                public int compare(EventBean o1, EventBean o2) {
                    // Compares createTime strings, newest first, which is the order
                    // mergeTimeEventList expects.
                    return o2.getCreateTime().compareTo(o1.getCreateTime());
                }
            });//根据时间降序排列

            //合并同一天的时间线数据
            List<EventBean> listTemp = mergeTimeEventList(currentDay, timeLineEventList);
            // Index 0 of the merged list is the newest segment, kept for the next batch.
            beforeLastEvent = listTemp.get(0);

            // Drawing is handed to the main-looper handler so this method may be called off the UI
            // thread.
            Message message = handler.obtainMessage();
            message.obj = listTemp;
            message.what = DRAW_TIMELINE_EVENT_VIEW;
            handler.sendMessage(message);
        }
    }

    /**
     * The axes must exist before events are added to them, hence this order.
     */
    protected void drawFilterView(List<EventBean> timeLineEventList, int level) {
        drawFilterTimeLineAxisView();
        drawFilterEventView(timeLineEventList, level);
    }

    /**
     * Visible axes are packed left: each checked axis moves one step further right for every
     * checked axis before it.
     */
    protected void showFilterView(boolean isMotionTimeChecked, boolean isHumanTimeChecked, boolean isFaceTimeChecked) {
        if (isMotionTimeChecked) {
            motionAxis.setVisibility(VISIBLE);
        } else {
            motionAxis.setVisibility(GONE);
        }
        if (isHumanTimeChecked) {
            humanAxis.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) humanAxis.getLayoutParams();
            if (isMotionTimeChecked) {
                // With motion shown, human goes to the second slot, e.g. 90 dp + 2 × 28 dp;
                // otherwise it takes the first slot.
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            } else {
                params.setMarginStart(axisLeftMargin + filterAxisInterval);
            }
            humanAxis.setLayoutParams(params);
        } else {
            humanAxis.setVisibility(GONE);
        }
        if (isFaceTimeChecked) {
            faceAxis.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) faceAxis.getLayoutParams();
            // Face takes slot one when alone, slot three when both others show, and slot two when
            // one other shows.
            if (!isMotionTimeChecked && !isHumanTimeChecked) {
                params.setMarginStart(axisLeftMargin + filterAxisInterval);
            } else if (isMotionTimeChecked && isHumanTimeChecked) {
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
            } else {
                params.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            }
            faceAxis.setLayoutParams(params);
        } else {
            faceAxis.setVisibility(GONE);
        }
    }

    private void initLatestTime() {
        if (isToday) {
            NativeClient.a().parseTime(latestTime, mTimeBean);
            latestHour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            // Simplifies to the pixels already used in the latest hour plus indicateLine; at
            // 10:30:15 with 240 px per hour and indicateLine 60 this is 120 + 1 + 60 = 181, each
            // term using integer division.
            latestOffset = scaleValue - (scaleValue - (scaleValue * minute / 60) - (scaleValue * second / 3600) - indicateLine);
        } else {
            // A past day shows all hours up to a 24:00 tick.
            latestHour = 24;
            latestOffset = 0;
        }
    }

    /**
     * Hour keys run from latestHour down to 0, each scaleValue below the previous; higher hours
     * sit higher on screen.
     */
    private void initScaleValue() {
        initLatestTime();
        int scalePos;
        if (downloading) {//下载录像情况
            if (isToday) {
                // While downloading, all positions shift up by offset; for today the latest-time
                // offset is still added.
                scalePos = (int) (-offset + latestOffset);
            } else {
                scalePos = -offset;
            }
        } else {//非下载录像情况
            scalePos = (int) latestOffset;
        }

        // Not today and not downloading with 240 px per hour: 24 maps to 240, 23 to 480, and 0 to
        // 6000.
        for (int i = latestHour; i >= 0; i--) {//具体刻度值
            scalePos = scalePos + scaleValue;
            scalePosMap.put(i, scalePos);
        }
        // For today, an extra key one hour above latestHour is added at latestOffset, so times in
        // the next hour can still be placed and measured.
        if (isToday)
            scalePosMap.put(latestHour + 1, scalePosMap.get(latestHour) - scaleValue);

        // For today, topPos equals the scroll position of latestTime; at 10:30:00 with 240 px and
        // indicateLine 60, key 10 is 420, latestOffset 180 and topPos 240. For a past day it is
        // the scroll position of 24:00.
        if (isToday)
            topPos = scalePosMap.get(latestHour) - latestOffset;//最顶端坐标
        else topPos = scalePosMap.get(latestHour) - indicateLine;//最顶端坐标

        // Scroll position that puts 00:00 under the indicator, e.g. 6000 - 60 = 5940 for a past
        // day.
        bottomPos = scalePosMap.get(0) - indicateLine;//最底端坐标
    }

    /**
     * 可自定义位置定位
     */
    protected void locateCurTime(final String currentTime) {//定位到当前时间位置
        // An empty time skips the scroll but still notifies the play listener below.
        if (!TextUtils.isEmpty(currentTime)) {
            NativeClient.a().parseTime(currentTime, mTimeBean);
            // Sets the base hour so position-to-time conversions during and after the scroll start
            // from the right tick.
            if (mTimeBean != null) curHour = mTimeBean.getHour();

            //延时在主线程中定位
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The scroll is applied 500 ms later on the main thread.
                    int scrollToY = (int) getPositionByTime(currentTime);
                    scrollTo(0, scrollToY);
                }
            }, 500);
        }

        Log.i("HMTimeLineViewBase", "locateCurTime: currentTime:" + currentTime);
        // Notifies the listener immediately, before the delayed scroll.
        if (playTimeLineListener != null) playTimeLineListener.onPlayTimeLine(currentTime);
    }

    private void drawTimeLineAxisView() {
        {//正常时间轴视图
            View view = new View(mContext);
            view.setBackgroundColor(getResources().getColor(R.color.color_15_82D754));
            // Spans from the top limit to 00:00 in content coordinates; content y is a scroll
            // position plus indicateLine.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            params.setMarginStart(axisLeftMargin);
            params.topMargin = (int) topPos + indicateLine;
            view.setLayoutParams(params);
            container.addView(view);
        }
    }

    /**
     * Axes are reused when they exist; removing before adding avoids adding a view that already
     * has a parent and puts it on top of the container.
     */
    private void drawFilterTimeLineAxisView() {
        {//移动侦测
            if (motionAxis == null) motionAxis = new FrameLayout(mContext);
            motionAxis.setBackgroundColor(getResources().getColor(R.color.color_15_82D754));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            params.setMarginStart(axisLeftMargin + filterAxisInterval);
            params.topMargin = (int) topPos + indicateLine;
            motionAxis.setLayoutParams(params);
            container.removeView(motionAxis);
            container.addView(motionAxis);
        }
        {//人形侦测
            if (humanAxis == null) humanAxis = new FrameLayout(mContext);
            humanAxis.setBackgroundColor(getResources().getColor(R.color.color_15_6B96F6));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            params.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            params.topMargin = (int) topPos + indicateLine;
            humanAxis.setLayoutParams(params);
            container.removeView(humanAxis);
            container.addView(humanAxis);
        }
        {//人脸侦测
            if (faceAxis == null) faceAxis = new FrameLayout(mContext);
            faceAxis.setBackgroundColor(getResources().getColor(R.color.color_15_EB6394));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            params.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
            params.topMargin = (int) topPos + indicateLine;
            faceAxis.setLayoutParams(params);
            container.removeView(faceAxis);
            container.addView(faceAxis);
        }
    }

    private void drawTimeLineVideoView(List<RecordBean> timeLineList) {
        if (timeLineList != null && timeLineList.size() > 0) {
            //所有视频区域的填充
            for (int i = 0; i < timeLineList.size(); i++) {

                float startPos = getPositionByTime(timeLineList.get(i).getStartTime());
                float endPos = getPositionByTime(timeLineList.get(i).getEndTime());
                float posDiff = Math.abs(startPos - endPos);
                // Zero-length records still get a 1 dp band so they remain visible.
                posDiff = posDiff == 0 ? getResources().getDimensionPixelSize(R.dimen.dp_1) : posDiff;

                //第一个参数是View的宽，第二个View的高。height为获取到的高
                View bandView = new View(getContext());
                // A full-width band marks the range, and a strip of the same height colours the
                // axis.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) posDiff);
                // The end time is later and therefore higher on screen, so the band starts at its
                // position.
                params.topMargin = (int) (endPos + indicateLine);
                bandView.setLayoutParams(params);
                bandView.setBackgroundColor(getResources().getColor(R.color.color_1A30B5FF));
                container.addView(bandView);

                View axisStripView = new View(getContext());
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(timeLineWidthBase, (int) posDiff);
                params2.topMargin = (int) (endPos + indicateLine);
                params2.setMarginStart(axisLeftMargin);
                axisStripView.setLayoutParams(params2);
                axisStripView.setBackgroundColor(getResources().getColor(R.color.color_C6E0EF));
                container.addView(axisStripView);
            }
            Log.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + timeLineList.size() +
                    " currentDay = " + currentDay +
                    " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // No recordings: the play listener gets an empty time.
            if (playTimeLineListener != null) playTimeLineListener.onPlayTimeLine("");
        }

        // Scale ticks and labels go back on top so the bands do not hide them.
        if (scaleViewList != null && scaleViewList.size() > 0) {
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    private void drawScaleView(boolean isDrawCloud) {//画时间轴刻度尺
        for (int scaleKey = latestHour; scaleKey >= 0; scaleKey--) {
            //时间刻度前一段
            int curScalePos = scalePosMap.get(scaleKey);
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_979797));
            // Hours below 10 get a leading zero, e.g. 9 becomes "09:00".
            if (scaleKey < 10)
                tv.setText("0" + scaleKey + ":00");
            else tv.setText(scaleKey + ":00");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            params.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
            // Centres the label vertically on the tick.
            params.topMargin = curScalePos - scaleHeight / 2;
            tv.setLayoutParams(params);
            container.addView(tv);

            View tickMork = new View(mContext);
            FrameLayout.LayoutParams tickMorkParam = new FrameLayout.LayoutParams(larTickMarkWidth, tickMarkHeight);
            tickMorkParam.topMargin = curScalePos;
            tickMork.setLayoutParams(tickMorkParam);
            tickMork.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
            container.addView(tickMork);

            scaleViewList.add(tv);
            scaleViewList.add(tickMork);//刻度集合

            //每小时细分成的格子中，每一格对应的y值
            if (isDrawCloud) {
                for (int miniScaleKey = 1; miniScaleKey < 10; miniScaleKey++) {
                    // Hour 0 is the bottom tick, so nothing is drawn below it.
                    if (scaleKey == 0) {
                        break;
                    }
                    // Nine minor ticks split each hour into tenths below its tick; with 240 px per
                    // hour they fall every 24 px, six minutes apart.
                    int miniScalePos = curScalePos + (scaleValue / 10) * miniScaleKey;
                    // The fifth tick is the half hour and gets a label and a medium tick.
                    if (miniScaleKey == 5) {
                        TextView halfHourLabel = new TextView(mContext);
                        halfHourLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                        halfHourLabel.setTextColor(mContext.getResources().getColor(R.color.color_979797));
                        // Below hour H lies the hour before it, so the label is H-1:30, e.g. 10
                        // gives "09:30".
                        if (scaleKey - 1 < 10)
                            halfHourLabel.setText("0" + (scaleKey - 1) + ":30");//时间刻度后一段
                        else halfHourLabel.setText((scaleKey - 1) + ":30");
                        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
                        params2.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
                        params2.topMargin = miniScalePos - scaleHeight / 2;

                        halfHourLabel.setLayoutParams(params2);
                        container.addView(halfHourLabel);
                    }

                    View mView = new View(mContext);
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(miniScaleKey == 5 ? midTickMarkWidth : smlTickMarkWidth, tickMarkHeight);
                    params2.topMargin = miniScalePos;
                    mView.setLayoutParams(params2);
                    mView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    container.addView(mView);

                    scaleViewList.add(mView);
                }
            }
        }
        // This blank view is sized to make the container taller than bottomPos, so the scroll can
        // reach bottomPos.
        View scaleVolumeView = new View(mContext);//生成空白区域
        FrameLayout.LayoutParams scaleParams = new FrameLayout.LayoutParams(screenWidth, scaleValue * 6);
        scaleParams.gravity = Gravity.BOTTOM;
        scaleParams.topMargin = (int) bottomPos;
        scaleVolumeView.setLayoutParams(scaleParams);
        container.addView(scaleVolumeView);
    }

    private void drawTimeLineEventView(List<EventBean> timeLineEventList) {
        if (timeLineEventList != null && timeLineEventList.size() != 0) {
            for (int i = 0; i < timeLineEventList.size(); i++) {
                String startTime = timeLineEventList.get(i).getCreateTime();
                String endTime = timeLineEventList.get(i).getEndTime();
                float startPos = getPositionByTime(startTime);
                float endPos = getPositionByTime(endTime);
                float height = Math.abs(startPos - endPos);
                // Zero-length events still get a 1 dp strip.
                height = height == 0 ? getResources().getDimensionPixelSize(R.dimen.dp_1) : height;

                View view = new View(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
                params.topMargin = (int) (endPos + indicateLine);
                params.setMarginStart(axisLeftMargin);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(R.color.color_333333));
                container.addView(view);
                eventViewList.add(view);
            }
        }
    }

    /**
     * Splits events by eventId into the three filter axes, dropping any other id; each list keeps
     * the input order, which must be newest first for merging.
     */
    private void drawFilterEventView(List<EventBean> timeLineEventList, int level) {
        if (timeLineEventList != null && timeLineEventList.size() != 0) {
            List<EventBean> listMotion = new ArrayList<>();
            List<EventBean> listHuman = new ArrayList<>();
            List<EventBean> listFace = new ArrayList<>();
            for (int i = 0; i < timeLineEventList.size(); i++) {
                EventBean eventBean = timeLineEventList.get(i);
                if (eventBean.getEventId() == 100000) {
                    listMotion.add(eventBean);
                } else if (eventBean.getEventId() == 100001) {
                    listHuman.add(eventBean);
                } else if (eventBean.getEventId() == 100002) {
                    listFace.add(eventBean);
                }
            }

            // Each type is merged on its own, so gaps are judged only between events of one type.
            listMotion = mergeTimeEventList(currentDay, listMotion);
            listHuman = mergeTimeEventList(currentDay, listHuman);
            listFace = mergeTimeEventList(currentDay, listFace);

            for (int i = 0; i < listMotion.size(); i++) {
                View view = newEventView(listMotion.get(i), level);
                view.setBackgroundColor(getResources().getColor(R.color.color_82D754));
                motionAxis.addView(view);
            }
            for (int i = 0; i < listHuman.size(); i++) {
                View view = newEventView(listHuman.get(i), level);
                view.setBackgroundColor(getResources().getColor(R.color.color_6B96F6));
                humanAxis.addView(view);
            }
            for (int i = 0; i < listFace.size(); i++) {
                View view = newEventView(listFace.get(i), level);
                view.setBackgroundColor(getResources().getColor(R.color.color_EB6394));
                faceAxis.addView(view);
            }
        }

    }

    private View newEventView(EventBean eventBean, int level) {
        String startTime = eventBean.getCreateTime();
        String endTime = eventBean.getEndTime();
        float startPos = getPositionByTime(startTime);
        float endPos = getPositionByTime(endTime);
        float height = Math.abs(startPos - endPos);
        height = height == 0 ? getResources().getDimensionPixelSize(R.dimen.dp_1) : height;

        View view = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
        // Margin is relative to the axis FrameLayout the view joins, not the container: level 1
        // gives endPos - 3 × indicateLine, level 2 endPos - 7 × indicateLine.
        params.topMargin = (int) (endPos - indicateLine * (level * 4 - 1));
        view.setLayoutParams(params);
        eventViewList.add(view);
        return view;
    }

    /**
     * The parameter shadows the picHeight field; it is a content y measured before adding
     * indicateLine.
     */
    protected void setAlarmPicIndicate(int picHeight) {
        View indicate = new View(getContext());
        // A 1 px horizontal line starting at the right edge of the base axis.
        FrameLayout.LayoutParams indicateParams = new FrameLayout.LayoutParams(indicateLineWidth, 1);

        indicateParams.topMargin = picHeight + indicateLine;
        indicateParams.setMarginStart(axisLeftMargin + timeLineWidthBase);
        indicate.setLayoutParams(indicateParams);
        indicate.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));
        container.addView(indicate);
    }

    /**
     * Lets a touch on an alarm picture start the scroll-stop poll like a scroll, and treats short
     * or still presses as taps that scroll to clickTime.
     */
    protected void setAlarmPicClickListener(RoundedImageView view, final String clickTime) {
        view.setOnTouchListener(new OnTouchListener() {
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
                        // Sums the absolute movement between move events, so back-and-forth travel
                        // adds up.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long time = System.currentTimeMillis() - currentMS;
                        // Either test is enough: a 150 ms press that moved 40 px counts as a tap,
                        // and so does a 500 ms press that moved 10 px.
                        if (time < 200 || (moveX < 20 && moveY < 20)) {
                            smoothScroll(clickTime);
                            isTouch = false;
                        }
                        // The poll runs after every release, tap or not, so the stop listener
                        // still fires.
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                    default:
                        break;
                }
                // While downloading the picture does not consume the touch.
                return !downloading;
            }
        });
    }

    public void smoothScroll(String time) {//移动到指定时间的位置
        Log.i("HMTimeLineViewBase", "smoothScroll: time:" + time);
        int scalePos = (int) getPositionByTime(time);
        smoothScrollTo(0, scalePos);
        if (playTimeLineListener != null) playTimeLineListener.onPlayTimeLine(time);

        // Updates the base hour from the target time so position-to-time conversion follows the
        // scroll.
        NativeClient.a().parseTime(time, mTimeBean);
        curHour = mTimeBean.getHour();
    }

    public float getPositionByTime(String startTime) {
        // Empty time or an empty map gives 0, which is also a valid scroll value.
        if (TextUtils.isEmpty(startTime)) return 0;
        if (scalePosMap == null || scalePosMap.size() == 0) return 0;
        if (mTimeBean == null) mTimeBean = new TimeBean();

        int curHour;
        int curMinute;
        int curSecond;

        float startPos;
        try {
            NativeClient.a().parseTime(startTime, mTimeBean);
            curHour = mTimeBean.getHour();
            curMinute = mTimeBean.getMinute();
            curSecond = mTimeBean.getSecond();

            // Only hour, minute and second are used, with integer division; at 09:30:00 with 240
            // px, key 9 at 3840 and indicateLine 60 this gives 3840 - 120 - 0 - 60 = 3660.
            startPos = (scalePosMap.get(curHour) - scaleValue * curMinute / 60 - scaleValue * curSecond / 3600) - indicateLine;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return startPos;
    }

    public void addIndicateLine(final LinearLayout timeLine, String alarmTime) {
        float adjustMargin = getPositionByTime(alarmTime);//告警时间对应的位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
        // Centres the 20 dp view on the alarm time in content coordinates.
        params.topMargin = (int) (adjustMargin + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));
        timeLine.setLayoutParams(params);
        // Posted so the container is changed on the UI thread; add and remove posts run in the
        // order sent.
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(timeLine);
            }
        });

        // Disables flinging while the line is shown.
        scrollToLatest = true;
    }

    public void removeIndicateLine(final LinearLayout timeLine) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(timeLine);
            }
        });
        // Set right away, while the removal itself runs later on the UI thread.
        scrollToLatest = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {//判断滚动位置
        // At or above topPos the time is reported as 24:00:00 of currentDay, and at or below
        // bottomPos as 00:00:00. curHour is set to the top hour (latestHour) or 0, so later lookups
        // start from an hour that has a tick.
        if (t <= topPos) {
            stopTime = currentDay + " 24:00:00";
            curHour = latestHour;
            if (onScrollListener != null) onScrollListener.onScroll(stopTime, (int) topPos);
        } else if (t >= bottomPos) {
            stopTime = currentDay + " 00:00:00";
            curHour = 0;
            if (onScrollListener != null) onScrollListener.onScroll(stopTime, (int) bottomPos);
        } else {
            getTimeByPosition(t);//获取停留的点所对应的时间
        }
    }

    @Override
    public void fling(int velocityY) {//快速滑动时将速率降为四分之一，避免滑动过快
        // Downloading or showing an indicate line stops a fling instead of slowing it.
        if (downloading || scrollToLatest) {
            super.fling(0);
        } else {
            super.fling(velocityY / 4);
        }
    }

    /**
     * Measures pixels below the current base hour's tick and converts them to seconds back from
     * that hour; a negative distance gives a later time.
     */
    public void getTimeByPosition(int t) {//根据滚动位置获取回放的时间点
        try {
            String curHourStr = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            String baseTime = currentDay + " " + curHourStr + ":00:00";
            long baseTimeStamp = NativeClient.a().dateToStamp(baseTime);

            // With 240 px, indicateLine 60, key 10 at 3600 and t 3660, value is 120 px.
            int value = t + indicateLine - scalePosMap.get(curHour);
            // 120 × 3600 / 240 = 1800 s, so the time is 10:00:00 minus 30 minutes, 09:30:00.
            long dis = value * 3600 / scaleValue;
            // Stamps are milliseconds here, hence seconds times 1000.
            String curTime = NativeClient.a().stampToDate(baseTimeStamp - dis * 1000L);
            stopTime = curTime;

            if (onScrollListener != null && !TextUtils.isEmpty(curTime))
                onScrollListener.onScroll(stopTime, t);

            NativeClient.a().parseTime(curTime, mTimeBean);
            // The base moves to the resulting hour, so a scroll across hour ticks keeps measuring
            // from a nearby tick.
            if (mTimeBean != null) curHour = mTimeBean.getHour();//更新时间小时 保证发生跨小时/天切换时能够正常显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as getTimeByPosition without touching stopTime, curHour or listeners;
     * returns an empty string on failure.
     */
    public String getTimeByPos(int t) {
        try {
            String curHourStr = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            String baseTime = currentDay + " " + curHourStr + ":00:00";
            long baseTimeStamp = NativeClient.a().dateToStamp(baseTime);

            int value = t + indicateLine - scalePosMap.get(curHour);
            long dis = value * 3600 / scaleValue;
            return NativeClient.a().stampToDate(baseTimeStamp - dis * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While downloading, all touches go to this view and none reach its children.
        if (downloading) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any pending stop poll so a new drag is not reported as stopped.
                handler.removeMessages(MSG_IS_SCROLL_STOP);
                isTouch = true;
                if (onScrollListener != null) onScrollListener.onScrollStart();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel starts the 200 ms stop poll, which ends in onScrollStop.
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * onScroll gets each derived time with its scroll position, onScrollStop the final one after
     * the poll clamps.
     */
    public interface OnScrollListener {
        void onScrollStart();

        void onScroll(String time, int pos);

        void onScrollStop(String time, int pos);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface PlayTimeLineListener {
        void onPlayTimeLine(String currentTime);
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    /**
     * Animates to a point over the given duration using this class's own Scroller; computeScroll
     * drives the frames.
     */
    private void smoothScrollToSlow(int fx, int fy, int duration) {
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves toward the Scroller's current point and invalidates to get another
            // frame until the animation ends.
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * Reads ScrollView's private mScroller field by reflection and asks it isFinished. Returns
     * false if the field or method cannot be reached.
     */
    public boolean isfinishScroll() {
        boolean bfinish = false;

        try {
            Class<?> ownerClass = ScrollView.class;

            Field scrollerField = ownerClass.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Passing this reads the field held by ScrollView, which is separate from this class's
            // own mScroller.
            Object scroller = scrollerField.get(this);
            Class<?> scrollerClass = scrollerField.getType();
            Method isFinishedMethod = scrollerClass.getMethod("isFinished");
            isFinishedMethod.setAccessible(true);
            Boolean finished = (Boolean) isFinishedMethod.invoke(scroller);
            bfinish = finished.booleanValue();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return bfinish;
    }

    /**
     * 合并时间线数据
     *
     * @param curDate     当天日期
     * @param timeRecords 按时间降序排列的录像数据
     */
    protected List<RecordBean> mergeTimeLineList(String curDate, List<RecordBean> timeRecords) {
        // Requires a non-null list, newest first; records not touching curDate are skipped, and
        // one record is always appended at the end, even for empty input.
        List<RecordBean> resultList = new ArrayList<>();

        // "00:00:00" marks that no record has been taken yet; real values carry a date, so they
        // never equal it.
        String preStart = "00:00:00", preEnd = "00:00:00";

        for (int i = 0; i < timeRecords.size(); i++) {
            RecordBean timeBean = timeRecords.get(i);
            String start = timeBean.getStartTime();
            String end = timeBean.getEndTime();

            //只获取当日时间点为准（防止跨天情况）
            if (start.split(" ")[0].equals(curDate) || end.split(" ")[0].equals(curDate)) {
                // A record starting on curDate but ending later is cut at 23:59:59; one starting
                // earlier and ending on curDate keeps its end.
                end = (!start.split(" ")[0].equals(curDate) || end.split(" ")[0].equals(curDate)) ? end : curDate + " 23:59:59";
                // A record starting on an earlier day starts at 00:00:00 of curDate.
                start = start.split(" ")[0].equals(curDate) ? start : curDate + " 00:00:00";

                // The first kept record only sets preEnd; later ones are compared with the open
                // segment.
                if (!preStart.equals("00:00:00") || !preEnd.equals("00:00:00")) {
                    //间隔35秒以内进行拼接，否则分段
                    if (NativeClient.a().dateToStamp(preStart) - NativeClient.a().dateToStamp(end) >= 35000) {
                        // A gap of 35 s or more closes the segment; with 10:05:00–10:06:00 then
                        // 10:04:40–10:04:50 the gap is 10 s, so they merge into 10:04:40–10:06:00.
                        RecordBean curRecord = new RecordBean();
                        curRecord.setStartTime(preStart);
                        curRecord.setEndTime(preEnd);
                        resultList.add(curRecord);
                        // The new segment ends where this older record ends.
                        preEnd = end;
                    }
                } else {
                    preEnd = end;
                }
                // The segment always extends down to the start of the record just read.
                preStart = start;
            }
        }

        // The open segment is closed after the loop.
        RecordBean curRecord = new RecordBean();
        curRecord.setStartTime(preStart);
        curRecord.setEndTime(preEnd);
        resultList.add(curRecord);

        return resultList;
    }

    /**
     * 合并时间线 Event 数据
     *
     * @param curDate   当天日期
     * @param timeEvent 按时间降序排列的事件数据
     */
    protected List<EventBean> mergeTimeEventList(String curDate, List<EventBean> timeEvent) {
        // Same merge as mergeTimeLineList for events, newest first, except that the list is not
        // filtered by date and an empty or null input gives an empty result.
        List<EventBean> resultList = new ArrayList<>();
        if (timeEvent != null && timeEvent.size() > 0) {
            // The newest event opens the first segment.
            String preStart = timeEvent.get(0).getCreateTime();
            String preEnd = timeEvent.get(0).getEndTime();
            int eventType = timeEvent.get(0).getEventType();
            int eventId = timeEvent.get(0).getEventId();
            String cloudEid = timeEvent.get(0).getCloudEid();
            String localEid = timeEvent.get(0).getLocalEid();
            String deviceId = timeEvent.get(0).getDeviceId();
            // Only the first event's end is cut to 23:59:59 when it falls on another day.
            preEnd = preEnd.split(" ")[0].equals(curDate) ? preEnd : curDate + " 23:59:59";

            for (int i = 1; i < timeEvent.size(); i++) {
                EventBean timeBean = timeEvent.get(i);
                String start = timeBean.getCreateTime();
                String end = timeBean.getEndTime();
                int eventType1 = timeBean.getEventType();
                int eventId1 = timeBean.getEventId();
                String cloudEid1 = timeBean.getCloudEid();
                String localEid1 = timeBean.getLocalEid();
                String deviceId1 = timeBean.getDeviceId();

                //间隔35秒以内进行拼接，否则分段
                if (NativeClient.a().dateToStamp(preStart) - NativeClient.a().dateToStamp(end) >= 35000) {
                    // Events 10:05:00–10:06:00, 10:04:40–10:04:50 and 10:00:00–10:01:00 give
                    // 10:04:40–10:06:00, then 10:00:00–10:01:00, since the last gap is 220 s.
                    EventBean curRecord = new EventBean();
                    curRecord.setCreateTime(preStart);
                    curRecord.setEndTime(preEnd);
                    curRecord.setEventType(eventType);
                    curRecord.setEventId(eventId);
                    curRecord.setCloudEid(cloudEid);  //存储云存储
                    curRecord.setLocalEid(localEid);
                    curRecord.setDeviceId(deviceId);
                    resultList.add(curRecord);
                    // The new segment ends at this older event's end.
                    preEnd = end;
                }

                // Each segment takes the type, ids and device of its oldest event, because these
                // are overwritten with every event read.
                preStart = start;
                eventType = eventType1;
                eventId = eventId1;
                cloudEid = cloudEid1;
                localEid = localEid1;
                deviceId = deviceId1;
            }
            // Closes the last segment after the loop.
            EventBean curRecord = new EventBean();
            curRecord.setCreateTime(preStart);
            curRecord.setEndTime(preEnd);
            curRecord.setEventType(eventType);
            curRecord.setEventId(eventId);
            curRecord.setCloudEid(cloudEid);
            curRecord.setLocalEid(localEid);
            curRecord.setDeviceId(deviceId);
            resultList.add(curRecord);
        }

        return resultList;
    }
}
