/*
 * A vertically scrolling one-day timeline in which later times sit higher. initScaleValue fills
 * scalePosMap with the content y of each hour tick. getPositionByTime and getTimeByPos convert
 * between a time string and a scroll offset that puts that time under an indicator line
 * indicateLine pixels below the top. Recordings and events are merged into gap-separated segments
 * and drawn as bars and bands inside one container child. onScrollChanged keeps stopTime and
 * curHour current while scrolling, and a main-thread handler polls the offset every 200 ms after a
 * release to clamp it to [topPos, bottomPos] and report the stop. initScaleValue must run before
 * any drawing or position lookup, since they all read scalePosMap, topPos and bottomPos.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ScrollView accepts a single direct child, so every label, tick, bar and filter column is added
 * to container, and container is the only view this scroll view holds.
 */
public abstract class BaseTimeLineView extends ScrollView {

    protected FrameLayout container;
    public final String TAG = BaseTimeLineView.class.getSimpleName();
    protected Context mContext;
    protected int screenWidth;
    private int larTickMarkWidth;
    private int midTickMarkWidth;
    private int smlTickMarkWidth;
    private int tickMarkHeight;
    private int scaleHeight;
    private int scaleTextSize;
    /**
     * Scale labels and tick views; drawTimeLineVideoView raises them above the data bands.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    private List<View> eventViewList = new ArrayList<>(0);
    /**
     * Hour to content y of that hour's tick; higher hours get smaller y, so scrolling up moves
     * later in the day.
     */
    protected Map<Integer, Integer> scalePosMap = new HashMap<>(0);
    /**
     * Pixel distance between two hour ticks; every time-to-pixel conversion scales by it.
     */
    public int scaleValue;
    private int timeLineWidth;
    /**
     * The handler's switch uses the literals 1000 and 1001, so those literals must stay equal to
     * these two codes.
     */
    private final int MSG_IS_SCROLL_STOP = 1000;
    private final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    /**
     * Interval in ms between scroll-stop polls.
     */
    private final int delay_ms = 200;
    private OnTimeScrollListener onScrollListener;
    protected OnPlayTimeLineListener playTimeLineListener;
    /**
     * Scroll y seen at the previous stop poll; an unchanged value means scrolling has stopped.
     */
    private int lastY;
    /**
     * Milliseconds covered by dp_10 of track: pixels times seconds per pixel times 1000, e.g. 10
     * px at 15 s/px gives 150000 ms.
     */
    protected long adsorbDist;
    private TimeBean mTimeBean;
    protected int axisLeftMargin;
    protected int picLeftMargin;
    protected int picWidth;
    protected int picHeight;
    protected int facePicHeight;
    protected int picIndicDis;
    protected int picDis;
    private int timeLineWidthBase;
    /**
     * Selects the gap threshold in mergeTimeLineList: 35 s when it is 1, 15 s for any other value.
     */
    public int scale = 1;
    public int rateMax;
    private int filterAxisInterval;
    private int indicateLineWidth;

    /**
     * Each constructor ends in init, which casts the context to Activity, so these views must be
     * inflated with an Activity context.
     */
    public BaseTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rebuilds the whole timeline into a new container: the old container is emptied, positions
     * are recomputed, and the scale and base axis are redrawn before the new container replaces
     * the old child.
     */
    protected void reload(boolean isStop) {
        container.removeAllViews();
        // Filter columns belong to the discarded container, so their map entries are dropped here
        // as well.
        axis.clear();
        container = new FrameLayout(mContext);
        // Positions must be computed before drawing, since drawScaleView and drawTimeLineAxisView
        // read scalePosMap, topPos and bottomPos.
        initScaleValue();
        drawScaleView(isStop);
        drawTimeLineAxisView();
        // Detaching the old child first is required; ScrollView throws if a second direct child is
        // added.
        removeAllViews();
        addView(container);
    }

    /**
     * First build of the timeline into the existing container; it works only while the scroll view
     * has no child, because addView below would otherwise throw.
     */
    protected void initTimeLineView() {
        container.removeAllViews();
        initScaleValue();
        drawScaleView(false);
        drawTimeLineAxisView();
        addView(container);
        axis.clear();
    }

    /**
     * Draws the list as given; mergeTimeLineList is not applied here.
     */
    protected void setTimeLineVideoData(List<RecordBean> list) {
        drawTimeLineVideoView(list);
    }

    /**
     * Empty or null lists are ignored, so the carried segment and the drawing are left unchanged.
     */
    protected void setTimeLineEventData(List<EventBean> list) {
        if (list != null && list.size() > 0) {
            if (beforeLastEvent != null) {
                // The newest merged segment of the previous batch is re-merged so that a run
                // crossing batch boundaries is not split into two bars.
                list.add(beforeLastEvent);
            }
            // Asks the JDK array sort to use its legacy merge sort instead of TimSort; this is a
            // process-wide system property.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sorts newest first by comparing createTime strings, which matches chronological
            // order only for fixed-width zero-padded "day HH:mm:ss" values.
            Collections.sort(list, new Comparator<EventBean>() {
                @Override
                public int compare(EventBean eval1, EventBean eval2) {
                    return eval2.getCreateTime().compareTo(eval1.getCreateTime());
                }
            });
            List<EventBean> eventBeans = mergeTimeEventList(this.currentDay, list);
            // mergeTimeEventList returns at least one segment for a non-empty list, and index 0 is
            // the newest, which is kept for the next batch.
            this.beforeLastEvent = eventBeans.get(0);
            // Drawing is handed to the main-looper handler, so callers off the UI thread do not
            // touch views.
            this.handler.sendMessage(handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, eventBeans));
        }
    }

    private Scroller mScroller;

    /**
     * Converts dimension resources to pixels once; the time-to-pixel ratios used by every later
     * method come from the values set here.
     */
    private void init(Context context) {
        // In the layout editor nothing is set up, so the fields stay null; computeScroll returns
        // early for the same reason.
        if (isInEditMode()) {
            return;
        }
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        mContext = context;
        // screenWidth is the width of the default display, not of this view; it sizes the
        // full-width bands and the filler view.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);
        // Both bar widths start equal; event bars use timeLineWidth, while recordings, the base
        // axis and filter columns use timeLineWidthBase.
        timeLineWidth = timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_13);
        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Integer seconds per pixel; with 240 px per hour this gives 3600 / 240 = 15.
        rateMax = 3600 / scaleValue;
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;
        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_84);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_201);
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);
        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Turns a touch on an alarm picture into a tap that scrolls the timeline to time, while
     * letting drags on the picture scroll as usual.
     */
    protected void setAlarmPicClickListener(final RoundedImageView view, final String time) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //图片滑动的时候," 不触发图片的点击"
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouch = true;
                        // Each press restarts the movement totals and the press timer.
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is summed as absolute steps between events, so a drag out and
                        // back still counts its full length.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release counts as a tap if the press lasted under 200 ms or the summed
                        // movement stayed under 20 px on both axes; e.g. 300 ms with 8 px and 5 px
                        // of movement is a tap, while 300 ms with 40 px of vertical movement is
                        // not.
                        if ((System.currentTimeMillis() - currentMS < 200) || (moveX < 20.0f && moveY < 20.0f)) {
                            smoothScroll(time);
                            isTouch = false;
                        }
                        // Every release, tap or not, starts the stop poll that clamps the offset
                        // and reports onScrollStopped.
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                    default:
                        break;
                }
                // The gesture is consumed unless downloading; while downloading,
                // onInterceptTouchEvent already routes every event to the scroll view.
                return !downloading;
            }
        });
    }

    public void setOnScrollListener(final OnTimeScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setPlayTimeLineListener(OnPlayTimeLineListener listener) {
        this.playTimeLineListener = listener;
    }

    /**
     * Adds a 1 px horizontal line that starts just right of the base axis at content y marginTop +
     * indicateLine, which turns a scroll position into a content coordinate.
     */
    protected void setAlarmPicIndicate(final int marginTop) {
        View v = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(indicateLineWidth, 1);
        layoutParams.topMargin = marginTop + indicateLine;
        layoutParams.setMarginStart(axisLeftMargin + timeLineWidthBase);
        v.setLayoutParams(layoutParams);
        v.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));
        container.addView(v);
    }

    /**
     * While downloading, every hour tick moves up by amount pixels in scalePosMap; views already
     * in the container keep their margins until they are drawn again.
     */
    protected void setDownloading(boolean recording, int amount) {
        downloading = recording;
        offset = amount;
        initScaleValue();
    }

    /**
     * Animates through this view's own Scroller; computeScroll advances it frame by frame.
     */
    private void smoothScrollToSlow(int x, int y, int duration) {
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (isInEditMode()) {
            return;
        }
        // Each frame applies the Scroller's current point and invalidates again until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * Collapses recordings, given newest first, into spans for currentDay, joining neighbours
     * whose gap is below the scale-dependent threshold; each output span runs from stopTime, the
     * start of its oldest member, to latestTime, the end of its newest.
     */
    protected List<RecordBean> mergeTimeLineList(String currentDay, List<RecordBean> list) {
        List<RecordBean> mList = new ArrayList<>();
        // "00:00:00" marks that no record has been kept yet; after the first kept record, stopTime
        // holds a full date-time and never equals it again.
        String stopTime = "00:00:00", latestTime = "00:00:00";
        for (int i = 0; i < list.size(); i++) {
            String startTime = list.get(i).getStartTime();
            String endTime = list.get(i).getEndTime();
            // Records that neither start nor end on currentDay are skipped entirely.
            if (startTime.split(" ")[0].equals(currentDay) || endTime.split(" ")[0].equals(currentDay)) {
                // A record crossing midnight is clipped to the day: its end becomes 23:59:59 or
                // its start becomes 00:00:00.
                if (startTime.split(" ")[0].equals(currentDay) && !endTime.split(" ")[0].equals(currentDay)) {
                    endTime = currentDay + " " + "23:59:59";
                } else if (!startTime.split(" ")[0].equals(currentDay)) {
                    startTime = currentDay + " " + "00:00:00";
                }
                if (stopTime.equals("00:00:00") && latestTime.equals("00:00:00")) {
                    latestTime = endTime;
                } else {
                    // The gap is the previous start minus this end; e.g. at scale 1, a previous
                    // start at 10:05:00 and an end here at 10:04:30 gives 30 s, which stays in the
                    // span, while an end at 10:04:00 gives 60 s, which closes it.
                    if (NativeClient.getInstance().dateToStamp(stopTime) - NativeClient.getInstance().dateToStamp(endTime) >= (scale == 1 ? 35 : 15) * 1000) {
                        RecordBean beanBefore = new RecordBean();
                        beanBefore.setStartTime(stopTime);
                        beanBefore.setEndTime(latestTime);
                        mList.add(beanBefore);
                        latestTime = endTime;
                    }
                }
                stopTime = startTime;
            }
        }
        // The open span is always emitted, so a list with no record on currentDay yields one span
        // from "00:00:00" to "00:00:00".
        RecordBean beanLast = new RecordBean();
        beanLast.setStartTime(stopTime);
        beanLast.setEndTime(latestTime);
        mList.add(beanLast);
        return mList;
    }

    /**
     * Collapses events, given newest first, into segments that break at gaps of 35 s or more; a
     * null or empty list gives an empty result.
     */
    protected List<EventBean> mergeTimeEventList(String currentDay, List<EventBean> list) {
        List<EventBean> mList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            String startTime = list.get(0).getCreateTime();
            String endTime = list.get(0).getEndTime();
            int eventId = list.get(0).getEventId();
            int eventType = list.get(0).getEventType();
            String cloudEid = list.get(0).getCloudEid();
            String picFileId = list.get(0).getPicFileID();
            String localEid = list.get(0).getLocalEid();
            String deviceId = list.get(0).getDeviceId();
            // Only the newest event's end is clipped to 23:59:59 of currentDay; later segment ends
            // are used as they are.
            String stopDay = endTime.split(" ")[0];
            if (!stopDay.equals(currentDay)) {
                endTime = currentDay + " 23:59:59";
            }
            for (int i = 1; i < list.size(); i++) {
                String startTimeTemp = list.get(i).getCreateTime();
                String endTimeTemp = list.get(i).getEndTime();
                int eventTypeTemp = list.get(i).getEventType();
                int eventIdTemp = list.get(i).getEventId();
                String cloudEidTemp = list.get(i).getCloudEid();
                String localEidTemp = list.get(i).getLocalEid();
                String picFileIdTemp = list.get(i).getPicFileID();
                String deviceIdTemp = list.get(i).getDeviceId();
                // a gap of 35 s or more between this event's end and the previous start closes the segment
                if (NativeClient.getInstance().dateToStamp(startTime) - NativeClient.getInstance().dateToStamp(endTimeTemp) >= 35000) {
                    // A closed segment takes its start time and every attribute from its oldest
                    // merged event, and its end from its newest; e.g. events at 10:05–10:06,
                    // 10:04:00–10:04:40 and 10:00–10:01 give 10:04–10:06 with the second event's
                    // ids, then 10:00–10:01.
                    EventBean bean = new EventBean();
                    bean.setCreateTime(startTime);
                    bean.setEndTime(endTime);
                    bean.setEventType(eventType);
                    bean.setEventId(eventId);
                    bean.setCloudEid(cloudEid);
                    bean.setPicFileID(picFileId);
                    bean.setLocalEid(localEid);
                    bean.setDeviceId(deviceId);
                    mList.add(bean);
                    // The event that opened the gap becomes the newest member of the next segment,
                    // so its end becomes that segment's end.
                    endTime = endTimeTemp;
                }
                // Start and attributes always advance to the current event, so they end up
                // belonging to the oldest event of the open segment.
                startTime = startTimeTemp;
                eventType = eventTypeTemp;
                eventId = eventIdTemp;
                cloudEid = cloudEidTemp;
                localEid = localEidTemp;
                deviceId = deviceIdTemp;
                picFileId = picFileIdTemp;
            }
            EventBean bean = new EventBean();
            bean.setCreateTime(startTime);
            bean.setEndTime(endTime);
            bean.setEventType(eventType);
            bean.setEventId(eventId);
            bean.setCloudEid(cloudEid);
            bean.setLocalEid(localEid);
            bean.setPicFileID(picFileId);
            bean.setDeviceId(deviceId);
            mList.add(bean);
        }
        return mList;
    }

    /**
     * Reads ScrollView's private mScroller field by reflection and calls its isFinished; any
     * reflection failure is printed and reported as false.
     */
    public boolean isfinishScroll() {
        Field mScrollerField = null;
        boolean scrollFinished = false;
        try {
            mScrollerField = ScrollView.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            Object mScroller = mScrollerField.get(this);
            Class<?> mScrollerClass = mScrollerField.getType();

            Method method = mScrollerClass.getMethod("isFinished");
            method.setAccessible(true);
            scrollFinished = (Boolean) method.invoke(mScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return scrollFinished;
    }

    /**
     * Flings are suppressed while downloading or while the indicator layout is shown.
     */
    @Override
    public void fling(int velocityY) {
        if (downloading) {
            super.fling(0);
        } else {
            if (scrollToLatest) {
                super.fling(0);
            } else {
                // Otherwise momentum is cut to a quarter, e.g. 4000 px/s becomes 1000 px/s.
                super.fling(velocityY / 4);
            }
        }
    }

    /**
     * Shows or hides each filter column and packs the visible ones left to right in list order.
     */
    protected void showFilterView(List<EventFilterBean> eventFilterBeans) {
        int k = 0;
        for (EventFilterBean filterBean : eventFilterBeans) {
            FrameLayout axis1 = this.axis.get(filterBean.getEventId());
            if (axis1 != null) {
                axis1.setVisibility(filterBean.isChecked() ? View.VISIBLE : View.GONE);
            }
            if (filterBean.isChecked()) {
                if (filterBean.isChecked()) {
                    k++;
                }
                FrameLayout.LayoutParams axisLayoutParams = (FrameLayout.LayoutParams) axis1.getLayoutParams();
                // The k-th checked filter sits k intervals right of the base axis; with A checked,
                // B unchecked and C checked, A is at 1 interval and C at 2.
                axisLayoutParams.setMarginStart(axisLeftMargin + k * filterAxisInterval);
                axis1.setLayoutParams(axisLayoutParams);
            }
        }
    }

    public interface OnTimeScrollListener {

        /**
         * Fired on every scroll change with the time under the indicator and the scroll offset,
         * clamped at the ends.
         */
        void onScrolled(String time, int offset);

        /**
         * Fired when a finger goes down on the timeline.
         */
        void onScrollStart();

        /**
         * Fired once the scroll offset has stayed unchanged across one poll interval.
         */
        void onScrollStopped(String time, int offset);
    }

    public interface OnPlayTimeLineListener {
        void onPlayTimeChanged(String time);
    }

    /**
     * Scroll limits: topPos is the offset of the latest time, or of 24:00 on past days, and
     * bottomPos is the offset of 00:00.
     */
    protected float bottomPos;
    protected float topPos;
    /**
     * Time under the indicator, refreshed on each scroll change and reported on stop.
     */
    protected String stopTime;
    private String lastStopTime;
    protected String latestTime;
    /**
     * Pixels from the view top to the indicator; a scroll offset plus this value is the content y
     * of the time shown there.
     */
    public int indicateLine;
    private boolean downloading;
    /**
     * Pixel shift applied to every tick while downloading.
     */
    private int offset;
    /**
     * Newest merged event segment, carried into the next event batch.
     */
    protected EventBean beforeLastEvent;
    /**
     * Highest hour drawn: the hour of latestTime today, 24 on other days.
     */
    private int latestHour;
    /**
     * Pixels from the latest hour's tick up to the top of the track: the latest time's minute and
     * second pixels plus indicateLine.
     */
    private float latestOffset;
    protected boolean isToday;
    protected boolean isTouch;

    protected String currentDay;

    /**
     * For each hour from latestHour down to 0, draws a label centred on the tick and a long tick;
     * with isDrawBySecond it also draws nine minor ticks beneath it.
     */
    private void drawScaleView(boolean isDrawBySecond) {
        for (int i = latestHour; i >= 0; i--) {
            int lineY = scalePosMap.get(i);
            TextView scaleTextView = new TextView(mContext);
            scaleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            scaleTextView.setTextColor(mContext.getResources().getColor(R.color.color_979797));
            if (i < 10) {
                // Labels are zero-padded, e.g. hour 7 reads "07:00" in second mode and "07"
                // otherwise.
                scaleTextView.setText(isDrawBySecond ? "0" + i + ":" + "00" : "0" + i);
            } else {
                scaleTextView.setText(isDrawBySecond ? (i + ":" + "00") : String.valueOf(i));
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            layoutParams.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
            layoutParams.topMargin = lineY - scaleHeight / 2;
            scaleTextView.setLayoutParams(layoutParams);
            container.addView(scaleTextView);
            View view = new View(mContext);
            FrameLayout.LayoutParams layoutParamsView = new FrameLayout.LayoutParams(larTickMarkWidth, tickMarkHeight);
            layoutParamsView.topMargin = lineY;
            view.setLayoutParams(layoutParamsView);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
            container.addView(view);
            scaleViewList.add(scaleTextView);
            scaleViewList.add(view);
            if (isDrawBySecond) {
                for (int j = 1; j < 10; j++) {
                    // Hour 0 is the bottom of the day, so no minor ticks are drawn below it.
                    if (i == 0) {
                        break;
                    }
                    // Minor ticks divide the hour into tenths going down toward the earlier hour;
                    // at 240 px they fall every 24 px, which is 6 minutes.
                    int scaleLineYTemp = scaleValue / 10 * j + lineY;
                    // The fifth tick is medium-length and labelled with the half hour of the hour
                    // below, e.g. tick 5 under hour 13 reads "12:30".
                    if (j == 5) {
                        TextView scaleMidTextView = new TextView(mContext);
                        scaleMidTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                        scaleMidTextView.setTextColor(mContext.getResources().getColor(R.color.color_979797));
                        if ((i - 1) < 10) {
                            scaleMidTextView.setText("0" + (i - 1) + ":" + "30");
                        } else {
                            scaleMidTextView.setText((i - 1) + ":" + "30");
                        }
                        FrameLayout.LayoutParams layoutParamsMid = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
                        layoutParamsMid.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
                        layoutParamsMid.topMargin = scaleLineYTemp - scaleHeight / 2;
                        scaleMidTextView.setLayoutParams(layoutParamsMid);
                        container.addView(scaleMidTextView);
                    }
                    View viewTemp = new View(mContext);
                    FrameLayout.LayoutParams layoutParamsTemp = new FrameLayout.LayoutParams(j == 5 ? midTickMarkWidth : smlTickMarkWidth, tickMarkHeight);
                    layoutParamsTemp.topMargin = scaleLineYTemp;
                    viewTemp.setLayoutParams(layoutParamsTemp);
                    viewTemp.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    container.addView(viewTemp);
                    scaleViewList.add(viewTemp);
                }
            }
        }
        // Empty filler whose top margin and height are counted in the container's measured height,
        // leaving room below bottomPos so 00:00 can be scrolled up to the indicator.
        View view = new View(mContext);
        FrameLayout.LayoutParams layoutParamsView = new FrameLayout.LayoutParams(screenWidth, scaleValue * 6);
        layoutParamsView.gravity = Gravity.BOTTOM;
        layoutParamsView.topMargin = (int) bottomPos;
        view.setLayoutParams(layoutParamsView);
        container.addView(view);
    }

    /**
     * Sets curHour from latestTime and scrolls there after 500 ms; the listener is notified right
     * away, even for an empty time, so it must be set before this call.
     */
    protected void locateCurTime(String latestTime) {
        if (!TextUtils.isEmpty(latestTime)) {
            NativeClient.getInstance().parseTime(latestTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int topY = (int) getPositionByTime(latestTime);
                    scrollTo(0, topY);
                }
            }, 500);
        }
        playTimeLineListener.onPlayTimeChanged(latestTime);
    }

    /**
     * Rebuilds scalePosMap and the scroll limits from latestTime, today's flag and the download
     * offset.
     */
    private void initScaleValue() {
        initLatestTime();
        // The first tick starts below 0 by latestOffset today and is pulled up by offset while
        // downloading.
        int sum = (int) ((downloading ? (isToday ? (-offset + latestOffset) : -offset) : latestOffset));
        // On a past day at 240 px per hour, hour 24 lands at 240, hour 12 at 3120 and hour 0 at
        // 6000.
        for (int i = latestHour; i >= 0; i--) {
            sum += scaleValue;
            scalePosMap.put(i, sum);
        }
        // Today an extra entry one hour above the latest hour lets position lookups resolve times
        // in that next hour.
        if (isToday)
            scalePosMap.put(latestHour + 1, scalePosMap.get(latestHour) - scaleValue);
        // Today this equals getPositionByTime(latestTime); e.g. at 10:30:00, with 240 px and
        // indicateLine 60, tick 10 is at 420 and 420 - 180 = 240.
        topPos = scalePosMap.get(latestHour) - (isToday ? latestOffset : indicateLine);
        // The offset that puts 00:00 under the indicator.
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    /**
     * Draws each recording as a pale full-width band plus a bar on the base axis, spanning from
     * its end position down to its start position.
     */
    private void drawTimeLineVideoView(List<RecordBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                float topMargin = getPositionByTime(list.get(i).getStartTime());
                float bottomMargin = getPositionByTime(list.get(i).getEndTime());
                float lineHeight = Math.abs(topMargin - bottomMargin);
                if (lineHeight == 0)
                    lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
                View viewTimeLineBg = new View(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, (int) lineHeight);
                // The later end time has the smaller offset and marks the top; e.g. 12:00–12:30 on
                // a past day gives offsets 3060 and 2940, height 120 and top margin 3000.
                layoutParams.topMargin = (int) (indicateLine + bottomMargin);
                viewTimeLineBg.setLayoutParams(layoutParams);
                viewTimeLineBg.setBackgroundColor(getResources().getColor(R.color.color_1A30B5FF));
                container.addView(viewTimeLineBg);
                View viewTimeLine = new View(getContext());
                FrameLayout.LayoutParams layoutParamsPos = new FrameLayout.LayoutParams(timeLineWidthBase, (int) lineHeight);
                layoutParamsPos.topMargin = (int) (indicateLine + bottomMargin);
                layoutParamsPos.setMarginStart(axisLeftMargin);
                viewTimeLine.setLayoutParams(layoutParamsPos);
                viewTimeLine.setBackgroundColor(getResources().getColor(R.color.color_C6E0EF));
                container.addView(viewTimeLine);
            }
            ZJLog.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + list.size() + " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // With nothing to draw, the listener is told to clear its time.
            playTimeLineListener.onPlayTimeChanged("");
        }
        // Raising the scale views after the bands keeps the ticks and labels drawn on top of them.
        if (scaleViewList != null && scaleViewList.size() > 0) {
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * Base axis from topPos down to bottomPos, moved into content coordinates by indicateLine.
     */
    private void drawTimeLineAxisView() {
        View view = new View(mContext);
        view.setBackgroundColor(getResources().getColor(R.color.time_line_base_bg));
        FrameLayout.LayoutParams layoutParamsView = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        layoutParamsView.setMarginStart(axisLeftMargin);
        layoutParamsView.topMargin = (int) topPos + indicateLine;
        view.setLayoutParams(layoutParamsView);
        container.addView(view);
    }

    /**
     * Event segments use the same geometry as recordings, drawn on the base axis with
     * timeLineWidth and tracked in eventViewList.
     */
    private void drawTimeLineEventView(List<EventBean> eventTimeLineListTemp) {
        if (eventTimeLineListTemp != null && eventTimeLineListTemp.size() != 0) {
            for (int i = 0; i < eventTimeLineListTemp.size(); i++) {
                String startTime = eventTimeLineListTemp.get(i).getCreateTime();
                String endTime = eventTimeLineListTemp.get(i).getEndTime();
                float topMargin = getPositionByTime(startTime);
                float bottomMargin = getPositionByTime(endTime);
                float lineHeight = Math.abs(topMargin - bottomMargin);
                if (lineHeight == 0)
                    lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
                View viewTimeLine = new View(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(timeLineWidth, (int) lineHeight);
                layoutParams.topMargin = (int) (bottomMargin + indicateLine);
                layoutParams.setMarginStart(axisLeftMargin);
                viewTimeLine.setLayoutParams(layoutParams);
                viewTimeLine.setBackgroundColor(getResources().getColor(R.color.color_333333));
                container.addView(viewTimeLine);
                eventViewList.add(viewTimeLine);
            }
        }
    }

    private HashMap<Integer, FrameLayout> axis = new HashMap<>();

    /**
     * Columns must exist before event views are drawn, because the event views are added into the
     * columns held in axis.
     */
    protected void drawFilterView(List<EventBean> eventTimeLineListTemp, int indicatePos, List<EventFilterBean> eventFilterBeans) {
        drawFilterTimeLineAxisView(eventFilterBeans);
        drawFilterEventView(eventTimeLineListTemp, indicatePos, eventFilterBeans);
    }

    private void drawFilterTimeLineAxisView(List<EventFilterBean> eventFilterBeans) {
        if (eventFilterBeans == null) {
            return;
        }
        for (int i = 0; i < eventFilterBeans.size(); i++) {
            EventFilterBean filterBean = eventFilterBeans.get(i);
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setBackgroundColor(filterBean.getTimeLineColorRes());
            FrameLayout.LayoutParams layoutParamsFrame = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            // Column i sits i + 1 intervals right of the base axis, before showFilterView packs
            // the visible ones.
            layoutParamsFrame.setMarginStart(axisLeftMargin + (i + 1) * filterAxisInterval);
            layoutParamsFrame.topMargin = (int) topPos + indicateLine;
            frameLayout.setLayoutParams(layoutParamsFrame);
            container.removeView(frameLayout);
            container.addView(frameLayout);
            // Keyed by event id, so a repeated id keeps only its last column.
            axis.put(filterBean.getEventId(), frameLayout);
        }
    }

    private void drawFilterEventView(List<EventBean> eventTimeLineListTemp, int indicatePos, List<EventFilterBean> eventFilterBeans) {
        if (eventTimeLineListTemp == null || eventTimeLineListTemp.size() == 0) {
            return;
        }
        // Groups events by id in first-seen order, keeping each group newest first for merging.
        LinkedHashMap<Integer, ArrayList<EventBean>> eventMap = new LinkedHashMap<>();
        for (int i = 0; i < eventTimeLineListTemp.size(); i++) {
            EventBean bean = eventTimeLineListTemp.get(i);
            if (eventMap.containsKey(bean.getEventId())) {
                ArrayList<EventBean> list = eventMap.get(bean.getEventId());
                list.add(bean);
            } else {
                ArrayList<EventBean> list = new ArrayList<>();
                list.add(bean);
                eventMap.put(bean.getEventId(), list);
            }
        }
        for (int i = 0; i < eventFilterBeans.size(); i++) {
            EventFilterBean bean = eventFilterBeans.get(i);
            ArrayList<EventBean> list = eventMap.get(bean.getEventId());
            // A filter with no events looks up a null group, and the merge then returns an empty
            // list, so nothing is drawn for it.
            List<EventBean> mList = mergeTimeEventList(currentDay, list);
            for (int j = 0; j < mList.size(); j++) {
                View view = newEventView(mList.get(j), indicatePos);
                view.setBackgroundColor(bean.getSelectTextColorRes());
                FrameLayout frameLayout = axis.get(bean.getEventId());
                if (frameLayout != null) {
                    frameLayout.addView(view);
                }
            }
        }
    }

    /**
     * Builds one segment bar for a filter column, with no start margin, so it sits at the column's
     * left edge.
     */
    private View newEventView(EventBean indicateEvent, int indicatePos) {
        String startTime = indicateEvent.getCreateTime();
        String endTime = indicateEvent.getEndTime();
        float topMargin = getPositionByTime(startTime);
        float bottomMargin = getPositionByTime(endTime);
        float lineHeight = Math.abs(topMargin - bottomMargin);
        if (lineHeight == 0)
            lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        View viewTimeLine = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(timeLineWidth, (int) lineHeight);
        // The top margin is relative to the column, not the container; e.g. indicatePos 1 gives
        // bottomMargin - 3 * indicateLine.
        layoutParams.topMargin = (int) (bottomMargin - indicateLine * (indicatePos * 4 - 1));
        viewTimeLine.setLayoutParams(layoutParams);
        eventViewList.add(viewTimeLine);
        return viewTimeLine;
    }

    /**
     * Today, derives the top hour and pixel offset from latestTime; on other days the full 24
     * hours are shown.
     */
    private void initLatestTime() {
        if (isToday) {
            NativeClient.getInstance().parseTime(latestTime, mTimeBean);
            int hour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            latestHour = hour;
            // Integer division truncates before the float conversion; e.g. at 240 px, 30 min gives
            // 120 px and 14 s gives 0 px.
            float topMargin = minute * scaleValue / 60;
            float topMargin2 = second * scaleValue / 3600;
            float bottomMargin = (scaleValue - topMargin - topMargin2) - indicateLine;
            latestOffset = scaleValue - bottomMargin;
        } else {
            latestHour = 24;
            latestOffset = 0;
        }
    }

    /**
     * Maps a "day HH:mm:ss" time to the scroll offset that places it under the indicator: the hour
     * tick minus the minute and second pixels minus indicateLine, e.g. 12:30:00 on a past day
     * gives 3120 - 120 - 0 - 60 = 2940.
     */
    public float getPositionByTime(String currentTime) {
        try {
            // An empty time or an empty map gives 0, and so does any exception, such as an hour
            // missing from scalePosMap.
            if (TextUtils.isEmpty(currentTime) || scalePosMap == null || scalePosMap.size() == 0) {
                return 0f;
            }
            if (mTimeBean == null) {
                mTimeBean = new TimeBean();
            }
            NativeClient.getInstance().parseTime(currentTime, mTimeBean);
            int hour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            int topMargin = scalePosMap.get(hour);
            int bottomMargin = second * scaleValue / 3600;
            int leftMargin = minute * scaleValue / 60;
            return topMargin - leftMargin - bottomMargin - indicateLine;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    long currentMS;
    float downX, downY, moveX, moveY;
    /**
     * Reference hour for turning offsets back into times; it stays -1 until a time is located, and
     * while it is -1 the map lookup throws, so no time is produced.
     */
    private int curHour = -1;

    /**
     * Places the given layout, dp_20 tall, centred on the time's content y, and blocks flings
     * until removeIndicateLine is called.
     */
    public void addIndicateLine(final LinearLayout indicateLayout, String time) {
        float scrollY = getPositionByTime(time);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.dp_20));
        params.topMargin = (int) (scrollY + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));
        indicateLayout.setLayoutParams(params);
        // The add is posted to the handler, so it happens on the main thread after the current
        // message.
        handler.post(new Runnable() {
            public void run() {
                container.addView(indicateLayout);
            }
        });
        scrollToLatest = true;
    }

    public void removeIndicateLine(final LinearLayout indicateLayout) {
        handler.post(new Runnable() {
            public void run() {
                container.removeView(indicateLayout);
            }
        });
        scrollToLatest = false;
    }

    private boolean scrollToLatest;

    /**
     * A press cancels any pending stop poll, and a release or cancel starts a new one; the event
     * is still passed to ScrollView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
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

    /**
     * Converts an offset to a time relative to curHour:00:00; e.g. curHour 12 at 3120 and posY
     * 2940 give (2940 + 60 - 3120) * 3600 / 240 = -1800, so 12:00:00 plus 1800 s = 12:30:00.
     */
    public void getTimeByPosition(int posY) {
        try {
            String temp = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            String time = currentDay + " " + temp + ":00:00";
            long timeStamp = NativeClient.getInstance().dateToStamp(time);
            long delta = (posY + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue;
            time = NativeClient.getInstance().stampToDate(timeStamp - delta * 1000);
            stopTime = time;
            if (onScrollListener != null && !TextUtils.isEmpty(stopTime)) {
                onScrollListener.onScrolled(stopTime, posY);
            }
            // curHour follows the result, so the next conversion starts from a nearby hour tick.
            NativeClient.getInstance().parseTime(time, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as getTimeByPosition without side effects; any failure returns "".
     */
    public String getTimeByPos(int posY) {
        try {
            String temp = curHour < 10 ? ("0" + curHour) : ("" + curHour);
            String time = currentDay + " " + temp + ":00:00";
            long timeStamp = NativeClient.getInstance().dateToStamp(time);
            long delta = (posY + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue;
            return NativeClient.getInstance().stampToDate(timeStamp - delta * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Scrolls to the time, notifies the play listener and moves curHour to that hour; the listener
     * must be set before this call.
     */
    public void smoothScroll(String time) {
        smoothScrollTo(0, (int) getPositionByTime(time));
        playTimeLineListener.onPlayTimeChanged(time);
        NativeClient.getInstance().parseTime(time, mTimeBean);
        curHour = mTimeBean.getHour();
    }

    /**
     * While downloading, the scroll view takes every touch, so children such as alarm pictures
     * receive none.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (downloading) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Beyond either limit the time snaps to 24:00:00 or 00:00:00 of currentDay, and the reported
     * offset is the limit, not t.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= topPos) {
            stopTime = currentDay + " " + "24:00:00";
            // At the top today, curHour becomes the latest hour, whose tick is in scalePosMap.
            curHour = isToday ? latestHour : 24;
            if (onScrollListener != null) {
                onScrollListener.onScrolled(stopTime, (int) topPos);
            }
        } else if (t >= bottomPos) {
            stopTime = currentDay + " " + "00:00:00";
            curHour = 00;
            if (onScrollListener != null) {
                onScrollListener.onScrolled(stopTime, (int) bottomPos);
            }
        } else {
            getTimeByPosition(t);
        }


    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Runs on the main looper and handles both stop polling and event drawing.
     */
    private static class TimeLineHandler extends Handler {

        /**
         * Message handling reads and writes this view's private fields directly.
         */
        private final BaseTimeLineView timeLineView;

        public TimeLineHandler(Looper mainLooper, BaseTimeLineView timeLineView) {
            super(mainLooper);
            WeakReference<BaseTimeLineView> weakReference = new WeakReference<>(timeLineView);
            this.timeLineView = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The scroll counts as stopped once two polls 200 ms apart see the same offset.
                case 1000: // MSG_IS_SCROLL_STOP
                    if (timeLineView.lastY == timeLineView.getScrollY()) {
                        timeLineView.isTouch = false;
                        // An offset past either limit is snapped back; scrollTo runs
                        // onScrollChanged at once, so stopTime becomes the boundary time before it
                        // is reported.
                        if (timeLineView.lastY >= timeLineView.bottomPos) { //超出时间线底部
                            timeLineView.lastY = (int) timeLineView.bottomPos;
                            timeLineView.scrollTo(0, (int) timeLineView.bottomPos);
                        } else if (timeLineView.lastY <= timeLineView.topPos) { //超出时间线头部
                            timeLineView.lastY = (int) timeLineView.topPos;
                            timeLineView.scrollTo(0, (int) timeLineView.topPos);
                        }
                        if (timeLineView.onScrollListener != null && !TextUtils.isEmpty(timeLineView.stopTime)) {
                            timeLineView.lastStopTime = timeLineView.stopTime;
                            timeLineView.onScrollListener.onScrollStopped(timeLineView.stopTime, timeLineView.lastY);
                        }
                    } else {
                        // Still moving: poll again after the interval and record this offset for
                        // comparison.
                        timeLineView.handler.sendEmptyMessageDelayed(timeLineView.MSG_IS_SCROLL_STOP, timeLineView.delay_ms);
                        timeLineView.lastY = timeLineView.getScrollY();
                    }
                    break;
                case 1001: // DRAW_TIMELINE_EVENT_VIEW
                    // Carries the merged segments posted by setTimeLineEventData.
                    List<EventBean> eventTimeLineList = (List<EventBean>) msg.obj;
                    timeLineView.drawTimeLineEventView(eventTimeLineList);
                    break;
            }
        }
    }

    /**
     * Bound to the main looper, so posted work and delayed messages run on the UI thread whatever
     * thread sends them.
     */
    private final Handler handler = new TimeLineHandler(Looper.getMainLooper(), this);

}
