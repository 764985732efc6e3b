/*
 * Draws one day as a vertical, scrollable timeline made of plain child views inside a single
 * FrameLayout: ten-minute labels, the axis, ruler ticks, recording segments, event blocks and
 * three optional filter axes. initScaleValue fills scalePosMap, which maps a ten-minute index to a
 * content y with later times placed higher. It must run before any drawing, because every draw
 * step and each time/position conversion reads that map. getPositionByTime gives the scroll y that
 * puts a time on the indicator line, and getTimeByPosition reverses it, anchored on curHour. After
 * a drag, a main-looper handler polls scrollY every 200 ms until it settles, clamps it to
 * topPos..bottomPos and reports the stop time.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.ListUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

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

public abstract class PlayerBaseTimeLineView extends ScrollView {

    public final String                       TAG                     = "PlayerBaseTimeLineView";
    /**
     * Hour used as the anchor by getTimeByPosition and getTimeByPos. It starts at -1 and is set by
     * locateCurTime, smoothScroll, onScrollChanged at either bound, and after each
     * position-to-time conversion.
     */
    private       int                         curHour                 = -1;
    protected     Context                     mContext;
    protected     int                         picWidth;
    protected     int                         picHeight;
    protected     int                         screenWidth;
    protected     int                         picDis;
    protected     int                         picIndicDis;
    protected     FrameLayout                 container;
    private       int                         timeLineWidthBase;
    private       int                         larTickMarkWidth;
    private       int                         midTickMarkWidth;
    private       int                         smlTickMarkWidth;
    private       int                         tickMarkHeight;
    private       int                         scaleTextSize;
    private       int                         scaleHeight;
    public        int                         scaleValue;
    protected     int                         axisLeftMargin;
    protected     int                         picLeftMargin;
    protected     int                         picRightMargin;
    private       int                         timeLineWidth;                                    //时间轴的宽度
    /**
     * Distance in px from the top of the viewport to the indicator line. getPositionByTime
     * subtracts it, so its result is a scroll y that puts the time on this line; drawing code adds
     * it back to get a content y.
     */
    public        int                         indicateLine;
    private       int                         filterAxisInterval;
    private       int                         indicateLineWidth;
    public        int                         rateMax;
    protected     String                      currentDay;
    private       int                         scaleTextColor;
    private       List<String>                intervalList            = new ArrayList<>();
    private       List<View>                  scaleViewList           = new ArrayList<>(0);
    private       List<View>                  eventViewList           = new ArrayList<>(0);
    /**
     * Maps a ten-minute index counted from 00:00 (hour * 6 + minute / 10) to the content y of that
     * mark. Higher indexes get smaller y, so later times sit higher. initScaleValue overwrites
     * entries but does not clear the map.
     */
    public        Map<Integer, Integer>       scalePosMap             = new HashMap<>(0);
    public        String                      latestTime;
    protected     boolean                     isToday;                                                  // 当前是否是今天
    protected     String                      stopTime;                                                 // 记录停止时间
    public        boolean                     isTouch;                                                  // 是否是通过手势滑动
    private       TimeBean                    mTimeBean;
    public static final int                   DRAW_TIMELINE_EVENT_VIEW = 1001;
    private       int                         rulerLineIntervalCount;                            //标尺线条之间的间隔数量
    private       int                         rulerLineNormalWidth;                              //标尺所有线条的宽
    private       int                         rulerLineMaxWidth;                                 //标尺最大标尺线宽
    private       int                         rulerLineLimitWidth;                               //标尺时刻整点宽
    private       int                         rulerLineNormalHeight;                             //标尺线条高
    private       int                         rulerLineLimitHeight;                              //标尺时刻整点处高
    private       int                         rulerLineIntervalHeight;                           //标尺线条间间隔
    /**
     * Set by initLatestTime to hour * 6 of latestTime for today, or to 144 (24:00) for an earlier
     * day. It is the highest labelled index and the upper loop bound for the ruler.
     */
    private       int                         latestInterval;                                    //截止到最近时间有多少个时间节点 (10分钟)
    /**
     * For today, the px from the latest hour mark up to latestTime, plus indicateLine; 0 for an
     * earlier day.
     */
    private       float                       latestOffset;
    protected     int                         facePicHeight;                                     //抓拍快照高度
    private       Scroller                    mScroller;
    /**
     * Scroll y that puts 00:00 on the indicator line. onScrollChanged reports 00:00:00 at or past
     * it, and the stop poll snaps back to it.
     */
    public        float                       bottomPos;
    /**
     * scrollY seen at the previous scroll-stop poll; two equal readings 200 ms apart count as
     * stopped.
     */
    private       int                         lastY;
    /**
     * Scroll y that puts the day's last time on the indicator line: latestTime for today, 24:00
     * otherwise. It is the upper scroll bound.
     */
    public        float                       topPos;
    private       String                      lastStopTime;                                             //滑动停止后对应时间点
    protected     PlayTimeLineListener        playTimeLineListener;
    private       OnScrollListener            onScrollListener;
    private       boolean                     scrollToLatest;                                           //是否滑动到最近时间
    public        long                        adsorbDist;                                               //吸附视频的最小滑动距离(单位：毫秒ms)
    private       FrameLayout                 motionAxis;                                               //移动侦测轴
    private       FrameLayout                 humanAxis;                                                //人形追踪轴
    private       FrameLayout                 faceAxis;                                                 //人脸轴
    public        boolean                     showFaceImage;
    /**
     * Newest event of the list last sorted in setTimeLineEventData. It is written inside the Rx
     * subscription and read by the next call, so it is volatile for cross-thread visibility.
     */
    protected     volatile EventBean          beforeLastEvent;
    /**
     * While true, touches are intercepted, fling velocity is zeroed, image touches are not
     * consumed, and scale positions are shifted up by offset.
     */
    private       boolean                     downloading;
    private       int                         offset;                                                   //下拉刷新最大偏移量
    /**
     * Touch bookkeeping for setAlarmPicClickListener: moveX and moveY add up absolute travel
     * between move events since the last down, while downX and downY hold the previous point.
     */
    float moveX, moveY;
    float downX, downY;
    long  currentMS;                                                  //按下的时候时间
    private       Disposable imageDurationDispose;                    //合并报警事件的订阅
    /**
     * Per-day flag keyed by currentDay. It is set once event blocks are requested for that day and
     * cleared by reload.
     */
    protected     Map<String, Boolean>        showColorRectMap         = new HashMap<>();
    private       long                        downTimes                = -1;                            //按下的系统时间
    private       float                       lastDownY                = 0;
    /**
     * Bound to the main looper, so the scroll-stop poll and event drawing it runs always handle
     * views on the main thread.
     */
    private final Handler                     handler                  = new MyHandler(Looper.getMainLooper(), this);
    private static final int delay_ms               = 200;
    /**
     * Message id for the scroll-stop poll, which is sent with a delay of delay_ms (200 ms).
     */
    private static final int MSG_IS_SCROLL_STOP     = 0x3E8;
    // 检查滑动是否停止

    private static class MyHandler extends Handler {
        /**
         * Holds the view directly; both message kinds read and write its fields.
         */
        private final PlayerBaseTimeLineView thisView;

        public MyHandler(Looper looper, PlayerBaseTimeLineView view) {
            super(looper);
            WeakReference<PlayerBaseTimeLineView> weakReference = new WeakReference<>(view);
            thisView = weakReference.get();
        }

        /**
         * Scroll-stop poll: if scrollY matches the last reading, scrolling has settled, so the
         * position is clamped and reported; otherwise the poll is re-sent and the reading stored.
         * Draw messages carry a merged event list in obj.
         */
        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            if (msgWhat == MSG_IS_SCROLL_STOP) {
                if (thisView.lastY == thisView.getScrollY()) {
                    thisView.isTouch = false;
                    // Positions outside topPos..bottomPos are reachable (the axis extends below
                    // bottomPos), so a settled position beyond either bound is snapped back before
                    // it is reported.
                    if (thisView.lastY >= thisView.bottomPos) {
                        thisView.lastY = (int) thisView.bottomPos;
                        thisView.scrollTo(0, (int) thisView.bottomPos);
                        LogExtKt.loge("超过底部", "elranor_LOG");
                    } else if (thisView.lastY <= thisView.topPos) {
                        thisView.lastY = (int) thisView.topPos;
                        thisView.scrollTo(0, (int) thisView.topPos);
                        LogExtKt.loge("超过顶部", "elranor_LOG");
                    }
                    // stopTime is whatever onScrollChanged last computed; lastY is the clamped
                    // position.
                    if (thisView.onScrollListener != null && !TextUtils.isEmpty(thisView.stopTime)) {
                        thisView.lastStopTime = thisView.stopTime;
                        thisView.onScrollListener.onScrollStop(thisView.stopTime, thisView.lastY);
                    }
                } else {
                    // Still moving, so check again in 200 ms. Example: readings of 1200 and then
                    // 1350 re-send; a further reading of 1350 ends the poll.
                    thisView.handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                    thisView.lastY = thisView.getScrollY();
                }
            } else if (msgWhat == DRAW_TIMELINE_EVENT_VIEW) {
                // obj is the merged list posted by the observer in setTimeLineEventData.
                List<EventBean> eventBeans = (List<EventBean>) msg.obj;
                thisView.drawTimeLineEventView(eventBeans);
            }
        }
    }

    public PlayerBaseTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public PlayerBaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerBaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All sizes come from dimension resources, so the px values vary with screen density;
     * scaleValue px stands for ten minutes.
     */
    private void init(Context context) {
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        mContext = context;
        // The cast on the next line needs an Activity context; any other Context throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10); // 大刻度线的宽度
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);  // 中刻度线的宽度
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);  // 小刻度线的宽度
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);    // 刻度线的高度
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);    // 刻度上文字的大小
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);      // 刻度高度
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_90);       // 每个刻度（10分钟）的px值
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);     // 指示线的位置距顶端距离
        timeLineWidth = timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_16);  // 轴线的宽度
        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);          // 设置图片的高度
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);           // 设置图片的宽度
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);           // 设置人脸图片的高度
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);           // 设置图片间的间隔像素值
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);      // 图片与指示线的距离
        // Integer division; with scaleValue 90 px, rateMax is 40.
        rateMax = 3600 / scaleValue;
        // Example with dp_10 = 10 px and rateMax 40: 10 * 40 * 1000 = 400000.
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;  // 录像吸附的最小滑动距离（单位：毫秒ms）

        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_36);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_168);
        picRightMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        //过滤轴之间的间隔
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);
        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);

        //标尺刻度线
        rulerLineIntervalCount = 10;
        rulerLineNormalHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        rulerLineLimitHeight = getResources().getDimensionPixelSize(R.dimen.dp_2);

        // Gap between ruler ticks, chosen so that ten ticks of height rulerLineNormalHeight plus
        // their gaps fill one scale step. Example: scaleValue 90 and height 1 give a gap of 8 and
        // a step of 9. The gap is never below 1.
        rulerLineIntervalHeight = Math.max(scaleValue / rulerLineIntervalCount - rulerLineNormalHeight, 1);
        rulerLineNormalWidth = getResources().getDimensionPixelSize(R.dimen.dp_8);
        rulerLineMaxWidth = getResources().getDimensionPixelSize(R.dimen.dp_12);
        rulerLineLimitWidth = getResources().getDimensionPixelSize(R.dimen.dp_28);
        //刻度颜色
        scaleTextColor = mContext.getResources().getColor(R.color.bg_26);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * First build. initScaleValue must run before the draw steps, which read scalePosMap, topPos
     * and bottomPos. The container is then added as this ScrollView's child, which ScrollView
     * allows only once, so later rebuilds go through reload.
     */
    public void initTimeLineView() {
        container.removeAllViews();
        initScaleValue();
        drawScaleView(false);          // 控制布局绘制刻度
        drawTimeLineAxisView();    // 添加控件长轴
        drawRulerLine();           // 绘画出标尺刻度
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, containerLp);
        // Nulling the filter axes makes drawFilterTimeLineAxisView create fresh ones.
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
    }

    //切换日期的时候进行重绘
    protected void reload(boolean update) {
        // Rebuilds for a new day: clears the per-day event flag, drops the filter axes, and draws
        // into a brand-new container that replaces the old child of this ScrollView.
        container.removeAllViews();
        showColorRectMap.clear();
        motionAxis = null;
        humanAxis = null;
        faceAxis = null;
        container = new FrameLayout(mContext);
        initScaleValue();
        drawScaleView(update);          // 控制布局绘制刻度
        drawTimeLineAxisView();    // 添加控件长轴
        drawRulerLine();           // 绘画出标尺刻度
        removeAllViews();
        addView(container);
    }

    /**
     * 设置是否可下拉刷新
     */
    public void setDownloading(boolean downloading, int offset) {
        // Only recomputes scalePosMap, topPos and bottomPos; views already drawn keep their places
        // until the next initTimeLineView or reload.
        this.downloading = downloading;
        this.offset = offset;
        initScaleValue();
    }

    /**
     * 重写此方法进行绘制录像 section
     */
    public void setTimeLineVideoData(List<RecordBean> data) {
        // Each record is drawn as given; callers may merge the records first with
        // mergeTimeLineList.
        drawTimeLineVideoView(data);
    }

    /**
     * 设置通用报警数据
     */
    public void setTimeLineEventData(final List<EventBean> timeLineEventList, int offsetY) {
        // Runs at most once per currentDay until reload. The flag is set only for a non-empty
        // list, so a later call for the same day can still draw after an empty one.
        if (!showFaceImage) {
            return;
        }
        Boolean aBoolean = showColorRectMap.get(currentDay);
        if (aBoolean != null && aBoolean) return;
        if (timeLineEventList != null && timeLineEventList.size() > 0) {
            showColorRectMap.put(currentDay, true);
            LogExtKt.loge("开始设置报警色块:" + timeLineEventList.size(), "elranor_LOG");
            // Appends the newest event of the previous call for the same day to the caller's
            // list, which this mutates, so segments can join across calls.
            EventBean lastEvent = beforeLastEvent;
            // Only the date part before the first space is compared with currentDay.
            if (lastEvent != null && lastEvent.getCreateTime() != null
                    && lastEvent.getCreateTime().split(" ")[0].equals(currentDay)) {
                timeLineEventList.add(lastEvent);
            }
            // Disposing the previous subscription drops any result it has not yet delivered, so a
            // newer list is not overtaken by an older one.
            if (imageDurationDispose != null) {
                imageDurationDispose.dispose();
            }
            ObservableUtil.io2Main(Observable.create(new ObservableOnSubscribe<List<EventBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<EventBean>> emitter) throws Exception {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    // Sorts newest first by comparing the createTime strings, which matches time
                    // order only while all share one fixed-width format; mergeTimeEventList relies
                    // on this order. The caller's list is sorted in place.
                    Collections.sort(timeLineEventList, new Comparator<EventBean>() {
                        @Override
                        public int compare(EventBean o1, EventBean o2) {
                            return o2.getCreateTime().compareTo(o1.getCreateTime());
                        }
                    });
                    // Index 0 is the newest event after the sort; it is carried into the next call
                    // for this day.
                    beforeLastEvent = timeLineEventList.get(0);
                    emitter.onNext(mergeTimeEventList(currentDay, timeLineEventList));
                }
            })).subscribe(new CommonObserver<List<EventBean>>() {
                @Override
                public void onResultNext(List<EventBean> eventBeans) {
                    if (!ListUtil.isNullOrEmpty(eventBeans)) {
                        // Drawing is handed to the main-looper handler; an empty merge result
                        // draws nothing.
                        handler.sendMessage(handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, eventBeans));
                    }
                }

                @Override
                public void onResultDisposable(Disposable d) {
                    super.onResultDisposable(d);
                    // Kept so that the next call can dispose this subscription.
                    imageDurationDispose = d;
                }
            });
        }
    }

    /**
     * Must run before showFilterView, which reads the three axes this creates.
     */
    protected void drawFilterView(List<EventBean> timeLineEventList, int alarmLevel) {
        drawFilterTimeLineAxisView();       //创建过滤轴
        drawFilterEventView(timeLineEventList, alarmLevel);
    }

    /**
     * Packs the visible axes right of the main axis in the order motion, human, face, each slot
     * filterAxisInterval wide. Example: motion hidden with human and face shown puts human in slot
     * 1 and face in slot 2. Throws NullPointerException if drawFilterView has not run since the
     * last rebuild.
     */
    protected void showFilterView(boolean visible, boolean humanVisible, boolean faceVisible) {
        if (visible) {
            motionAxis.setVisibility(View.VISIBLE);
        } else {
            motionAxis.setVisibility(View.GONE);
        }
        if (humanVisible) {
            humanAxis.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) humanAxis.getLayoutParams();
            if (visible) {
                layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
            } else {
                layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval);
            }
            humanAxis.setLayoutParams(layoutParams);
        } else {
            humanAxis.setVisibility(View.GONE);
        }
        if (faceVisible) {
            faceAxis.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) faceAxis.getLayoutParams();
            if (!visible && !humanVisible) {        //都不可见
                layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval);
            } else {
                if (visible && humanVisible) {      //追踪和侦测都可见
                    layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
                } else {
                    layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
                }
            }
            faceAxis.setLayoutParams(layoutParams);
        } else {
            faceAxis.setVisibility(View.GONE);
        }
    }

    // 初始化
    private void initLatestTime() {
        // For today, splits latestTime into whole hours, counted in ten-minute steps, and the
        // remainder in px.
        if (isToday) { //当前日期是今天
            NativeClient.a().parseTime(latestTime, mTimeBean);

            latestInterval = mTimeBean.getHour() * 6;

            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            // Simplifies to minute * scaleValue / 10 + second * scaleValue / 600 + indicateLine,
            // with integer division in each product. Example with scaleValue 90: 14:25:30 gives
            // latestInterval 84 and latestOffset 225 + 4 + indicateLine.
            latestOffset = scaleValue - ((float) scaleValue - minute * scaleValue / 10 - second * scaleValue / 600 - indicateLine);
        } else { //当前日期是以前天
            // Earlier days run to index 144, which is 24:00.
            latestInterval = 144;
            latestOffset = 0;
        }
    }

    /**
     * Fills scalePosMap from the top down, then derives the scroll bounds. Call it again whenever
     * isToday, latestTime, downloading or offset changes, and before drawing.
     */
    private void initScaleValue() {
        initLatestTime();
        int basePos = 0;
        // Starting y is latestOffset, shifted up by offset while downloading; an earlier day that
        // is not downloading starts at 0.
        basePos = (int) (downloading ? isToday ? -offset + latestOffset : -offset : latestOffset);
        // Index latestInterval lands at base + scaleValue, and index 0 at base + (latestInterval +
        // 1) * scaleValue. Example, earlier day with scaleValue 90: index 144 is at 90, index 84
        // (14:00) at 61 * 90 = 5490, and index 0 at 13050.
        for (int i = latestInterval; i >= 0; i--) {
            basePos = basePos + scaleValue;   //累计值 后面放出去
            scalePosMap.put(i, basePos);
        }
        // For today, the key one step past the latest hour mark is placed one scaleValue above
        // that mark.
        if (isToday) { //最后一个时间小于当前时间 给补一个时间点
            int latestPos = scalePosMap.get(latestInterval);
            scalePosMap.put(latestInterval + 1, latestPos - scaleValue);
        }
        // topPos is the scroll y of latestTime for today (the latest hour mark minus latestOffset)
        // or of 24:00 otherwise; bottomPos is the scroll y of 00:00. Example, earlier day with
        // scaleValue 90 and indicateLine 60: topPos 30, bottomPos 12990.
        topPos = scalePosMap.get(latestInterval) - (isToday ? latestOffset : indicateLine);
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    // 滚动到指定时间
    protected void locateCurTime(final String time) {

        // Sets curHour at once, so position-to-time conversion anchors on the target hour; the
        // scroll itself waits 500 ms on the handler.
        if (!TextUtils.isEmpty(time)) {
            NativeClient.a().parseTime(time, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = (int) getPositionByTime(time);
                    scrollTo(0, pos);
                }
            }, 500);
        }
        Log.e("HMTimeLineViewBase", "locateCurTime: currentTime:" + time);
        // The listener is told even when time is empty.
        if (playTimeLineListener != null) {
            playTimeLineListener.onPlayTimeLine(time);
        }
    }

    // 添加控件长轴
    private void drawTimeLineAxisView() {
        int topHeight = 0;

        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            topHeight = ((ViewGroup) parent).getMeasuredHeight();
        }

        //上面的
        View topLine = new View(mContext);
        topLine.setBackgroundColor(getResources().getColor(R.color.bg_time_line));
        // The upper axis runs from content y 0 down to bottomPos.
        LayoutParams topParam = new LayoutParams(timeLineWidthBase, (int) bottomPos);
        topParam.setMarginStart(axisLeftMargin);
        topLine.setLayoutParams(topParam);
        container.addView(topLine);


        //下面的
        View bottomLine = new View(mContext);
        // Below bottomPos the axis extends by the parent's measured height plus one step, or by
        // four steps if the parent has not been measured yet.
        LayoutParams bottomParam = new LayoutParams(timeLineWidthBase, topHeight > 0 ? topHeight + scaleValue : scaleValue * 4);
        bottomParam.setMarginStart(axisLeftMargin);
        bottomParam.topMargin = (int) bottomPos;
        bottomLine.setLayoutParams(bottomParam);
        bottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.bg_time_line));
        container.addView(bottomLine);
    }

    //绘制标尺线，在刻度的间距内绘制其他线，线之间的间距相等
    private void drawRulerLine() {
        // Each ten-minute step i gets ten ticks, drawn upward from its mark at scalePosMap[i], one
        // tick step apart. The first tick of each step is wider, and the tick at index 0 is the
        // thick accent mark.
        for (int i = 0; i < latestInterval; i++) {          //24h 144段
            for (int j = 0; j < rulerLineIntervalCount; j++) {  //10段
                int basePos = (int) scalePosMap.get(i);
                View sLine = new View(mContext);
                LayoutParams sLineParams;
                // Despite the name, this is the tick's width.
                int leftMargin = (j == 0 ? rulerLineMaxWidth : rulerLineNormalWidth);
                int topMargin = rulerLineNormalHeight;
                if (i == 0 && j == 0) {   //最后一个补上矩形色块
                    leftMargin = rulerLineLimitWidth;
                    topMargin = rulerLineLimitHeight;
                    sLine.setBackgroundColor(getResources().getColor(R.color.mian_color));
                } else {
                    sLine.setBackgroundColor(getResources().getColor(R.color.bg_ruler_line));
                    // After the last tick of the top step, one more accent mark closes the scale
                    // at index latestInterval.
                    if ((i == latestInterval - 1) && (j == rulerLineIntervalCount - 1)) {
                        addLastLimitLine(i, j);
                    }
                }
                sLineParams = new LayoutParams(leftMargin, topMargin);
                sLineParams.setMarginStart(axisLeftMargin);
                // Tick j sits j steps above the mark. Raising it by the accent mark's extra height
                // makes thin ticks share the accent mark's top edge; with heights 2 and 1, every
                // tick top is base - 1 - j * step.
                sLineParams.topMargin = basePos - j * rulerLineIntervalHeight - j * rulerLineNormalHeight - (rulerLineLimitHeight - rulerLineNormalHeight);
                sLine.setLayoutParams(sLineParams);
                container.addView(sLine);
                sLine.bringToFront();
            }
        }
    }

    private void addLastLimitLine(int i, int j) {
        int basePos = (int) scalePosMap.get(i);
        View sLine;
        sLine = new View(mContext);
        LayoutParams sLineParams;
        sLine.setBackgroundColor(getResources().getColor(R.color.mian_color));
        sLineParams = new LayoutParams(rulerLineLimitWidth, rulerLineLimitHeight);
        sLineParams.setMarginStart(axisLeftMargin);
        // One step above the last tick, plus one normal height. When the step is exactly
        // scaleValue / 10, this equals scalePosMap[i] - scaleValue - rulerLineNormalHeight; for
        // example, with scaleValue 90 it is 10 * 9 = 90 above the last tick plus 1.
        sLineParams.topMargin = basePos - (j + 1) * rulerLineIntervalHeight - (j + 1) * rulerLineNormalHeight - rulerLineNormalHeight;
        sLine.setLayoutParams(sLineParams);
        container.addView(sLine);
    }

    //创建移动侦测轴等
    private void drawFilterTimeLineAxisView() {
        // Axes are reused until a rebuild nulls them. Each spans topPos + indicateLine to
        // bottomPos + indicateLine, which is the content range of the day.
        if (motionAxis == null) {
            motionAxis = new FrameLayout(mContext);
        }
        motionAxis.setBackgroundColor(getResources().getColor(R.color.bg_time_line));
        LayoutParams motionParam = new LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        motionParam.setMarginStart(axisLeftMargin + filterAxisInterval);
        motionParam.topMargin = (int) topPos + indicateLine;
        motionAxis.setLayoutParams(motionParam);
        // Removing first avoids adding a view that is already a child of container, which would
        // throw IllegalStateException.
        container.removeView(motionAxis);
        container.addView(motionAxis);

        if (humanAxis == null) {
            humanAxis = new FrameLayout(mContext);
        }
        humanAxis.setBackgroundColor(getResources().getColor(R.color.color_15_6B96F6));
        LayoutParams humanParam = new LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        humanParam.setMarginStart(axisLeftMargin + filterAxisInterval * 2);
        humanParam.topMargin = (int) topPos + indicateLine;
        humanAxis.setLayoutParams(humanParam);
        container.removeView(humanAxis);
        container.addView(humanAxis);

        if (faceAxis == null) {
            faceAxis = new FrameLayout(mContext);
        }
        faceAxis.setBackgroundColor(getResources().getColor(R.color.color_15_EB6394));   //15EB6394
        LayoutParams faceParam = new LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        faceParam.setMarginStart(axisLeftMargin + filterAxisInterval * 3);
        faceParam.topMargin = (int) topPos + indicateLine;
        faceAxis.setLayoutParams(faceParam);
        container.removeView(faceAxis);
        container.addView(faceAxis);
    }

    private void drawTimeLineVideoView(List<RecordBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Later times have smaller y, so endPos is the top of the block; adding
                // indicateLine turns the scroll y from getPositionByTime back into a content y.
                float startPos = getPositionByTime(data.get(i).getStartTime());
                float endPos = getPositionByTime(data.get(i).getEndTime());
                float size = Math.abs(startPos - endPos);
                // Zero-length records still show as a block dp_1 px tall.
                if (size == 0) {
                    size = getResources().getDimensionPixelSize(R.dimen.dp_1);
                }
                View view = new View(getContext());
                LayoutParams params = new LayoutParams(timeLineWidthBase, (int) (size));
                params.topMargin = (int) (endPos + indicateLine);
                params.setMarginStart(axisLeftMargin);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(R.color.bg_time_line_selected));
                container.addView(view);
            }

            Log.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + data.size() +
                    " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // A null or empty list makes the listener receive an empty time.
            if (playTimeLineListener != null) {
                playTimeLineListener.onPlayTimeLine("");
            }
        }
        // 将刻度值放置于录像轴的上层
        if (scaleViewList != null && scaleViewList.size() > 0) {
            // Labels are raised above the segment views just added.
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * 更改刻度值颜色
     */
    public void changeScaleTextColor(int color) {
        // Removes and redraws only the labels, using the current scalePosMap.
        scaleTextColor = color;
        for (View scaleView : scaleViewList) {
            container.removeView(scaleView);
        }
        scaleViewList.clear();
        this.drawScaleView(false);
    }

    private void drawScaleView(boolean allScale) {
        if (scalePosMap == null || scalePosMap.size() == 0) return;
        int basePos, hour, minute;
        String scaleText;
        int count = latestInterval;
        // Draws labels for indexes 0 to latestInterval: the hour is i / 6 and the tens of minutes
        // are i % 6. Example: i 3 gives 00:30, i 87 gives 14:30, and i 144 gives 24:00.
        for (int i = 0; i < count + 1; i++) {
            basePos = scalePosMap.get(i);

            TextView scale = new TextView(mContext);
            scale.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            scale.setTextColor(scaleTextColor);
            hour = i / 6;
            minute = i % 6;
            if (hour < 10) {
                scaleText = "0" + hour + ":" + minute + "0";
            } else {
                scaleText = hour + ":" + minute + "0";
            }
            scale.setText(scaleText);
            LayoutParams scalParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            // Centres the label vertically on its mark.
            scalParams.topMargin = basePos - scaleHeight / 2;
            scale.setLayoutParams(scalParams);
            container.addView(scale);
            scaleViewList.add(scale);
        }
    }

    //绘制事件
    private void drawTimeLineEventView(List<EventBean> data) {
        LogExtKt.loge("移动侦测：100000   人行追踪：100001", "elranor_LOG");
        if (data == null || data.size() == 0) return;
        for (int i = 0; i < data.size(); i++) {
            EventBean eventBean = data.get(i);
            String startTime = eventBean.getCreateTime();
            String endTime = eventBean.getEndTime();
            // Uses the same geometry as recording segments, but on the main axis with width
            // timeLineWidth; only event id 100000 gets a separate colour.
            float startPos = getPositionByTime(startTime);
            float endPos = getPositionByTime(endTime);
            float size = Math.abs(startPos - endPos);
            if (size == 0) {
                size = getResources().getDimensionPixelSize(R.dimen.dp_1);
            }
            View view = new View(getContext());
            LayoutParams params = new LayoutParams(timeLineWidth, (int) (size));
            params.topMargin = (int) (endPos + indicateLine);
            params.setMarginStart(axisLeftMargin);
            view.setLayoutParams(params);
            LogExtKt.loge("事件id：" + eventBean.getEventId(), "elranor_LOG");
            if (100000 == eventBean.getEventId()) {
                view.setBackgroundColor(getResources().getColor(R.color.color_orange2));
            } else if (100001 == eventBean.getEventId()) {
                view.setBackgroundColor(getResources().getColor(R.color.color_yellow_light1));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.color_yellow_light1));
            }
            container.addView(view);
            eventViewList.add(view);
        }
    }

    //绘制不同类型的事件
    private void drawFilterEventView(List<EventBean> data, int alarmLevel) {
        // Splits events by id into the three filter axes (other ids are dropped), merges each
        // group, and adds one child per merged segment to that group's axis.
        if (data == null || data.size() == 0) return;
        List<EventBean> motionList = new ArrayList<>();
        List<EventBean> humanList = new ArrayList<>();
        List<EventBean> faceList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EventBean eventBean = data.get(i);
            if (eventBean.getEventId() == 100000) {
                motionList.add(eventBean);
            } else if (eventBean.getEventId() == 100001) {
                humanList.add(eventBean);
            } else if (eventBean.getEventId() == 100002) {
                faceList.add(eventBean);
            }
        }
        // Each group keeps the order of data, and the merge treats that order as newest first.
        List<EventBean> mergeMotionEventList = mergeTimeEventList(currentDay, motionList);
        List<EventBean> mergeHumanEventList = mergeTimeEventList(currentDay, humanList);
        List<EventBean> mergeFaceEventList = mergeTimeEventList(currentDay, faceList);
        for (int i = 0; i < mergeMotionEventList.size(); i++) {
            View eventView = newEventView(mergeMotionEventList.get(i), alarmLevel);
            eventView.setBackgroundColor(getResources().getColor(R.color.color_82D754));
            motionAxis.addView(eventView);
        }
        for (int i = 0; i < mergeHumanEventList.size(); i++) {
            View eventView = newEventView(mergeHumanEventList.get(i), alarmLevel);
            eventView.setBackgroundColor(getResources().getColor(R.color.color_6B96F6));
            humanAxis.addView(eventView);
        }
        for (int i = 0; i < mergeFaceEventList.size(); i++) {
            View eventView = newEventView(mergeFaceEventList.get(i), alarmLevel);
            eventView.setBackgroundColor(getResources().getColor(R.color.color_EB6394));
            faceAxis.addView(eventView);
        }
    }

    private View newEventView(EventBean eventBean, int alarmLevel) {
        String startTime = eventBean.getCreateTime();
        String endTime = eventBean.getEndTime();
        float startPos = getPositionByTime(startTime);
        float endPos = getPositionByTime(endTime);
        float size = Math.abs(startPos - endPos);
        if (size == 0) {
            size = getResources().getDimensionPixelSize(R.dimen.dp_1);
        }
        View view = new View(getContext());
        LayoutParams params = new LayoutParams(timeLineWidth, (int) (size));
        // Position inside the filter axis, whose top is at content y topPos + indicateLine.
        params.topMargin = (int) (endPos - topPos);
        view.setLayoutParams(params);
        // Also tracked in eventViewList; the caller sets the colour and the parent.
        eventViewList.add(view);
        return view;
    }

    protected void setAlarmPicIndicate(int top) {
        View line = new View(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // top is a scroll y, as returned by getPositionByTime; adding indicateLine makes it a
        // content y.
        params.topMargin = top + indicateLine;
        params.setMarginStart(axisLeftMargin + timeLineWidthBase);
        params.setMarginEnd(picRightMargin);
        line.setLayoutParams(params);
        line.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));
        container.addView(line);
    }

    protected void setAlarmPicClickListener(RoundedImageView riv, final String formatTime) {
        riv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A tap scrolls to formatTime when the press lasted under 200 ms, or when
                    // total travel stayed under 20 px on both axes.
                    case MotionEvent.ACTION_UP:
                        //按下时间短或移动距离小视为有效点击
                        if (System.currentTimeMillis() - currentMS < 200 || (moveX < 20 && moveY < 20)) {
                            LogExtKt.loge("点击图片时间:" + formatTime, "elranor_LOG");
                            smoothScroll(formatTime);
                            isTouch = false;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        isTouch = true;
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Travel adds up step by step, so small back-and-forth moves still count
                        // toward the 20 px limit.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();

                        break;
                    default:
                        break;
                }
                // Touches are consumed unless downloading.
                return !downloading;
            }
        });
    }

    public void smoothScroll(final String time) {
        Log.i("HMTimeLineViewBase", "smoothScroll: time:" + time);
        // Animates to the scroll y of time, notifies the listener, and updates curHour so later
        // position-to-time conversion anchors on this hour.
        final int pos = (int) getPositionByTime(time);
        smoothScrollTo(0, pos);

        if (playTimeLineListener != null) {
            playTimeLineListener.onPlayTimeLine(time);
        }
        NativeClient.a().parseTime(time, mTimeBean);

        curHour = mTimeBean.getHour();
    }

    /**
     * 根据时间获取对应的滑动位置
     */
    public float getPositionByTime(String time) {
        // Returns 0 for an empty time, an empty map, or any failure during parsing or lookup, such
        // as an hour whose mark is not in scalePosMap.
        if (TextUtils.isEmpty(time)) return 0;
        if (scalePosMap == null || scalePosMap.size() == 0) return 0;
        if (mTimeBean == null) {
            mTimeBean = new TimeBean();
        }
        try {
            NativeClient.a().parseTime(time, mTimeBean);
            int hour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            float offset = 0;
            // The hour mark minus the px for minutes and seconds, each with integer division, then
            // minus indicateLine. Example, earlier day with scaleValue 90 and indicateLine 60:
            // 14:25:30 gives 5490 - 225 - 4 - 60 = 5201.
            offset = scalePosMap.get(hour * 6) - minute * scaleValue / 10 - second * scaleValue / 600;
            offset -= indicateLine;
            return offset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 往控件中添加自定义布局时使用
     */
    public void addIndicateLine(final LinearLayout timeLine, String formatTime) {
        // Places a view of height dp_24 so that the time's content y falls dp_10 below its top.
        float pos = getPositionByTime(formatTime);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_24));
        params.topMargin = (int) (pos + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));
        timeLine.setLayoutParams(params);
        // Added through the handler, so the view appears on a later main-looper pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(timeLine);
            }
        });

        // While this flag is set, fling is cancelled.
        scrollToLatest = true;
    }

    /**
     * 移除自定义的布局
     */
    public void removeIndicateLine(final LinearLayout timeLine) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(timeLine);
            }
        });

        scrollToLatest = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A scroll y at or above topPos reports 24:00:00 of currentDay, even for today; at or
        // below bottomPos it reports 00:00:00. Between the two, the time is computed from the
        // position.
        if (t <= topPos) {
            stopTime = currentDay + " 24:00:00";
            curHour = 24;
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
            getTimeByPosition(t);
        }
    }

    @Override
    public void fling(int velocityY) {
        // Flings travel at half speed, and not at all while downloading or while an indicator view
        // is shown.
        if (downloading || scrollToLatest) {
            super.fling(0);
        } else {
            super.fling(velocityY / 2);
        }
    }

    /**
     * 根据滑动的点获取对应的时间
     */
    public void getTimeByPosition(int position) {
        // Inverse of getPositionByTime, anchored on curHour: the px between the position and the
        // curHour mark become seconds that are subtracted from that hour's stamp. curHour then
        // moves to the result's hour, so long drags stay anchored nearby.
        try {
            String dateStr;
            String hourStr;
            if (curHour < 10) {
                hourStr = "0" + curHour;
            } else {
                hourStr = "" + curHour;
            }
            dateStr = currentDay + " " + hourStr + ":00:00";
            long baseStamp = NativeClient.a().dateToStamp(dateStr);
            // Integer px * 600 / scaleValue, truncated toward zero; positive below the mark, which
            // means earlier. Example: curHour 14, position 5201, scaleValue 90, indicateLine 60
            // gives (5201 + 60 - 5490) * 600 / 90 = -1526 s, so stopTime is 14:25:26, four seconds
            // short of 14:25:30 from rounding.
            long offsetStamp = (position + indicateLine - scalePosMap.get(curHour * 6)) * 600 / scaleValue;    //左移时间差为正
            stopTime = NativeClient.a().stampToDate(baseStamp - offsetStamp * 1000);      //左移右减
            if (onScrollListener != null && !TextUtils.isEmpty(stopTime)) {
                onScrollListener.onScroll(stopTime, position);
            }
            NativeClient.a().parseTime(stopTime, mTimeBean);
            if (mTimeBean != null)
                curHour = mTimeBean.getHour();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据位移获取对应的时间
     */
    public String getTimeByPos(int position) {
        // Same conversion as getTimeByPosition, but it only returns the time: it does not notify
        // or move curHour, and it returns an empty string on failure.
        try {
            String dateStr;
            String hourStr;
            if (curHour < 10) {
                hourStr = "0" + curHour;
            } else {
                hourStr = "" + curHour;
            }
            dateStr = currentDay + " " + hourStr + ":00:00";
            long baseStamp = NativeClient.a().dateToStamp(dateStr);
            long offsetStamp = (position + indicateLine - scalePosMap.get(curHour * 6)) * 600 / scaleValue;

            return NativeClient.a().stampToDate(baseStamp - offsetStamp * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While downloading, all touches go to this view instead of its children.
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press cancels any pending stop poll and marks the scroll as user-driven.
                lastDownY = event.getY();
                downTimes = System.currentTimeMillis();
                handler.removeMessages(MSG_IS_SCROLL_STOP);
                isTouch = true;
                if (onScrollListener != null) {
                    onScrollListener.onScrollStart();
                }

                break;
            case MotionEvent.ACTION_UP:
                float curDownY = event.getY();   //按下之后到离开的Y轴距离
                // A lift under 10 px from the press skips the stop poll, so no onScrollStop is
                // sent for it.
                if (Math.abs(curDownY - lastDownY) < 10) {      //防止小范围内滑动手势，过滤数据不准问题
                    LogExtKt.loge("点击事件距离过短", "elranor_LOG");
                    return super.onTouchEvent(event);
                }
                LogExtKt.loge("手势抬起", "elranor_LOG");
                // Starts the poll that waits for any fling to settle.
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                break;
            case MotionEvent.ACTION_MOVE:
                LogExtKt.loge("手势取消", "elranor_LOG");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogExtKt.loge("手势取消", "elranor_LOG");
                // A cancel also starts the stop poll.
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                LogExtKt.loge("手势取消", "elranor_LOG");
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * onScroll fires on every scroll change with the current time; onScrollStop fires once the
     * poll sees scrolling settle.
     */
    public interface OnScrollListener {
        void onScrollStart();        // 开始滑动

        void onScroll(String stopTime, int y);          // 滑动中

        void onScrollStop(String stopTime, int y);      // 停止滑动
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface PlayTimeLineListener {
        void onPlayTimeLine(String playTime);
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    private void smoothScrollToSlow(int scrollX, int scrollY, int duration) {        //根据偏移量
        int x = scrollX - getScrollX();                     //根据左上角坐标点 
        int y = scrollY - getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), x, y, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Advances this view's own Scroller, while it is running, one frame at a time.
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * Reads ScrollView's private mScroller by reflection and asks whether it has finished; returns
     * false when any reflective step fails.
     */
    public boolean isfinishScroll() {
        boolean isFinish = false;
        try {
            Field declaredField = ScrollView.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            Object scroller = declaredField.get(this);
            Class<?> clazz = declaredField.getType();
            Method method = clazz.getMethod("isFinished");
            method.setAccessible(true);
            isFinish = (boolean) method.invoke(scroller);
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

    /**
     * 合并连续区间的片段
     */
    protected List<RecordBean> mergeTimeLineList(String currentTime, List<RecordBean> data) {
        // Merges records clipped to currentTime into segments, treating data as newest first. On
        // an empty list, or when no record touches currentTime, the result is one record from
        // 00:00:00 to 00:00:00.
        List<RecordBean> mergeTimeLineList = new ArrayList<>();
        String startTime = "00:00:00", endTime = "00:00:00";
        for (int i = 0; i < data.size(); i++) {
            String startT = data.get(i).getStartTime();
            String endT = data.get(i).getEndTime();
            // Skips records with neither endpoint on currentTime. A record that starts the day
            // before but ends on currentTime starts at 00:00:00.
            if (!startT.split(" ")[0].equals(currentTime) && !endT.split(" ")[0].equals(currentTime)) {      //不在一天内
                continue;
            }
            // Records crossing midnight are clipped: an end on another day becomes 23:59:59 of
            // currentTime, and a start on another day becomes 00:00:00.
            if (startT.split(" ")[0].equals(currentTime) && !endT.split(" ")[0].equals(currentTime)) {      //不在一天内
                endT = currentTime + " 23:59:59";
            } else if (!startT.split(" ")[0].equals(currentTime)) {
                startT = currentTime + " 00:00:00";
            }
            // Both values equal the initial 00:00:00 only before the first kept record, which
            // opens the segment with its end.
            if (startTime.equals("00:00:00") && endTime.equals("00:00:00")) {
                endTime = endT;
            } else {
                // A gap under 35000 ms between the segment's start and this record's end (negative
                // when they overlap) extends the segment. Otherwise the segment is emitted and
                // this record opens a new one.
                if (NativeClient.a().dateToStamp(startTime) - NativeClient.a().dateToStamp(endT) < 35000) {
                } else {
                    RecordBean r = new RecordBean();
                    r.setStartTime(startTime);
                    r.setEndTime(endTime);
                    mergeTimeLineList.add(r);
                    endTime = endT;
                }
            }
            // The segment's start moves back to the current record's start for every kept record.
            startTime = startT;
        }

        // The open segment is always appended, even when nothing was kept.
        RecordBean recordBean = new RecordBean();
        recordBean.setStartTime(startTime);
        recordBean.setEndTime(endTime);
        mergeTimeLineList.add(recordBean);
        return mergeTimeLineList;
    }

    /**
     * 合并连续区间的片段
     */
    protected List<EventBean> mergeTimeEventList(String currentTime, List<EventBean> data) {
        // Merges events ordered newest first into segments; a null or empty list gives an empty
        // result.
        List<EventBean> mergeTimeLineList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            String startTime = data.get(0).getCreateTime();
            String endTime = data.get(0).getEndTime();
            int type = data.get(0).getEventType();
            int eventId = data.get(0).getEventId();
            String cloudEid = data.get(0).getCloudEid();
            String localEid = data.get(0).getLocalEid();
            String deviceId = data.get(0).getDeviceId();
            // Only the newest event's end is clipped to 23:59:59 of currentTime; other ends are
            // used as given.
            if (!endTime.split(" ")[0].equals(currentTime)) {      //不在一天内，使第一个endTime在一天内
                endTime = currentTime + " 23:59:59";
            }
            for (int i = 1; i < data.size(); i++) {
                String startT = data.get(i).getCreateTime();
                String endT = data.get(i).getEndTime();
                int typeT = data.get(i).getEventType();
                int eventIdT = data.get(i).getEventId();
                String cloudEidT = data.get(i).getCloudEid();
                String localEidT = data.get(i).getLocalEid();
                String deviceIdT = data.get(i).getDeviceId();
                // Measures the gap from this older event's end to the segment's current start;
                // under 35000 ms, including overlaps, the event joins the segment. Example: A
                // 10:05:00–10:05:40, B 10:04:30–10:04:50 and C 10:00:00–10:00:20 give [10:04:30,
                // 10:05:40] with B's type and ids, then [10:00:00, 10:00:20].
                if (NativeClient.a().dateToStamp(startTime) - NativeClient.a().dateToStamp(endT) < 35000) {   //如果距离小于35s，不拆分
                    //拼接开始时间为 下一段开始时间
                } else {
                    EventBean r = new EventBean();
                    r.setCreateTime(startTime);
                    r.setEndTime(endTime);
                    r.setEventType(type);
                    r.setEventId(eventId);
                    r.setCloudEid(cloudEid);
                    r.setLocalEid(localEid);
                    r.setDeviceId(deviceId);
                    mergeTimeLineList.add(r);
                    // The new segment ends where this event ends.
                    endTime = endT;
                }
                // Type and ids follow the oldest event taken into the segment so far, so an
                // emitted segment carries those of its earliest event.
                startTime = startT;
                type = typeT;
                eventId = eventIdT;
                cloudEid = cloudEidT;
                localEid = localEidT;
                deviceId = deviceIdT;
            }
            // The last open segment is appended, and the result stays newest first.
            EventBean eventBean = new EventBean();
            eventBean.setCreateTime(startTime);
            eventBean.setEndTime(endTime);
            eventBean.setEventType(type);
            eventBean.setEventId(eventId);
            eventBean.setCloudEid(cloudEid);
            eventBean.setLocalEid(localEid);
            eventBean.setDeviceId(deviceId);
            mergeTimeLineList.add(eventBean);
        }
        return mergeTimeLineList;
    }
}
