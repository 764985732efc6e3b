/*
 * Combines a time ruler with a range seek bar so the user can pick a span of the day, such as a
 * stretch of recording to download. The seek bar's values are second offsets from the ruler's
 * current time, so each reported range is that time plus the two offsets. Ruler moves and seek bar
 * drags both end in the listener's onRangeChange or onRangeFinalChange. Final callbacks and
 * setCurrentTime also test the range against the recorded parts and report the result through
 * containsRangeCallback. setTimerViewModel is what gives the seek bar its span and length limits.
 */
package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.TimeRuleModel;
import com.hk.garbelix.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadSeekView extends FrameLayout implements
        OnRangeSeekbarChangeListener, TimeRuleView.OnTimeChangedListener {

    private RangeSeekbar mSeekBar;
    private TimeRuleView mTimeRulerView;
    private TimeBean mTimeBean;

    /**
     * Lengths in seconds: 30 is the shortest selection, 1800 (30*60) the longest in card mode and
     * 180 the longest in cloud mode.
     */
    public static final int MIN_LIMIT_SECOND=30;
    public static final int MAX_CARD_LIMIT_SECOND=30*60;
    public static final int MAX_CLOUD_LIMIT_SECOND=180;


    /**
     * The setters change these limits, but they reach the seek bar only on the next
     * setTimerViewModel call, which also overwrites maxLimitSeconds for the card and cloud models.
     */
    private int minLimitSeconds=MIN_LIMIT_SECOND;//最小下载时长
    private int maxLimitSeconds=MAX_CLOUD_LIMIT_SECOND;//最大下载时长

    private DownloadViewRangeChangeListener rangeChangeListener;

    /**
     * The initializer of selectedMaxValue also assigns 0 to selectedMinValue, so both offsets
     * start at 0 and a ruler move before any seek bar change reports start equal to end.
     */
    private Number selectedMinValue , selectedMaxValue = selectedMinValue = 0;

    private int currentTime=0;

    /**
     * Recorded parts in seconds of the day; the same list object is handed to the ruler and is
     * what checkTimeOutOfRange scans.
     */
    private List<TimeRuleView.TimePart> timePartList = new ArrayList<>();

    public DownloadSeekView(Context context) {
        this(context, null);
    }

    public DownloadSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout to this FrameLayout, so both
        // children are looked up inside it.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.download_timeline_view_layout, this);
        this.mTimeRulerView = mView.findViewById(R.id.timeRuleView);
        mSeekBar = mView.findViewById(R.id.rangeSeekBar);
        mSeekBar.setOnRangeSeekbarChangeListener(this);
        this.mTimeRulerView.setOnTimeChangedListener(this);
    }


    public void setTimerViewModel(TimeRuleModel model){
        // Card mode allows selections up to 1800 seconds and zooms the ruler to scale 0.8; cloud
        // mode allows 180 seconds and restores the ruler defaults; any other model keeps the
        // current limits.
        if(TimeRuleModel.TIME_RULE_MODEL_CARD==model){
            if(this.mTimeRulerView!=null){
                this.maxLimitSeconds=MAX_CARD_LIMIT_SECOND;
                this.mTimeRulerView.setScale(0.8f);
            }
        }else if(TimeRuleModel.TIME_RULE_MODEL_CLOUD==model){
            if(this.mTimeRulerView!=null){
                this.maxLimitSeconds=MAX_CLOUD_LIMIT_SECOND;
                this.mTimeRulerView.setDefaultValue();
            }
        }
        // Posted to the UI thread so the seek bar reads the ruler's full-screen span after the
        // change above; the bar then runs from 0 to that span, with selections no shorter than
        // minLimitSeconds and no longer than maxLimitSeconds.
        this.mTimeRulerView.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar
                        .setMaxValue(getFullScreenSeconds())
                        .setMinValue(0)
                        .setGap(minLimitSeconds)
                        .setMaxGap(maxLimitSeconds)
                        .apply();
            }
        });
    }

    public void setTimePartList(List<TimeRuleView.TimePart> list) {
        if (this.mTimeRulerView != null) {
            this.mTimeRulerView.setTimePartList(list);
        }
    }

    public void setCurrentTime(int time) {
        if (mTimeRulerView != null) {
            mTimeRulerView.setCurrentTime(time);
        }
        if (mSeekBar != null) {
            Number value1 = mSeekBar.getSelectedMinValue();
            Number value2 = mSeekBar.getSelectedMaxValue();
            // Slides the selection to begin at offset 0 with the same width, so offsets 20..80
            // become 0..60 and the selection starts at the new current time.
            mSeekBar.changeMinMaxStartValue(0, value2.floatValue() - value1.floatValue());
        }
        if (rangeChangeListener != null && mSeekBar != null) {
            Number value1 = mSeekBar.getSelectedMinValue();
            Number value2 = mSeekBar.getSelectedMaxValue();
            int start, end;
            // With offsets 0..60 and a time of 3600 this reports 3600..3660; unlike the drag and
            // ruler callbacks, these values are not clamped to 0..86400.
            start = (int) (time + value1.floatValue());
            end = (int) (time + value2.floatValue());
            rangeChangeListener.onRangeChange(start, end);
            checkTimeOutOfRange(start,end);
        }
    }

    /**
     * Reports through containsRangeCallback whether any recorded part overlaps the selection; with
     * no parts it returns without calling back.
     */
    private void checkTimeOutOfRange(int start,int end){
        if (timePartList.isEmpty()) {
            return;
        }
        boolean isIn=false;
        for (int index = 0; index < timePartList.size(); index++) {
            TimeRuleView.TimePart timePart = timePartList.get(index);
            int startSeconds = timePart.startTime;
            // The 5-second margins mean an edge overlap must last at least 5 s: with a selection
            // of 100..160, a part 50..104 fails all three tests, while 50..110 passes the second.
            int endSeconds = timePart.endTime;
            /**
             * 用户框选的值，完全在录像包含内,或者开始时间半包含在，或者结束时间半包含在，就算命中
             */
            if ((startSeconds >= start && endSeconds <= end)
                    ||(startSeconds <= start && endSeconds >= start+5)
                    ||(startSeconds <= end-5 && endSeconds >= end)) {
                isIn=true;
                break;
            }

        }

        if(rangeChangeListener!=null){
            this.rangeChangeListener.containsRangeCallback(isIn);
        }
    }

    /**
     * 跳转播放后，更新进度
     *
     * @param currentTime
     */
    public void setCurrentTime(String currentTime) {
        // After DateUtil turns the string into a second count, the steps match
        // setCurrentTime(int).
        int time = DateUtil.getHHmmss2Seconds(currentTime);
        if (mTimeRulerView != null) {
            mTimeRulerView.setCurrentTime(time);
        }
        if (mSeekBar != null) {
            Number value1 = mSeekBar.getSelectedMinValue();
            Number value2 = mSeekBar.getSelectedMaxValue();
            mSeekBar.changeMinMaxStartValue(0, value2.floatValue() - value1.floatValue());
        }
        if (rangeChangeListener != null && mSeekBar != null) {
            Number value1 = mSeekBar.getSelectedMinValue();
            Number value2 = mSeekBar.getSelectedMaxValue();
            int start, end;
            start = (int) (time + value1.floatValue());
            end = (int) (time + value2.floatValue());
            rangeChangeListener.onRangeChange(start, end);
            checkTimeOutOfRange(start,end);
        }
    }

    /**
     * 全屏秒数
     *
     * @return
     */
    public int getFullScreenSeconds() {
        if (mTimeRulerView != null) {
            return mTimeRulerView.getFullScreenSeconds();
        }
        // Without a ruler the span is 0, which leaves the seek bar with an empty range.
        return 0;
    }

    public int getMinLimitSeconds() {
        return minLimitSeconds;
    }
    /**
     * 限制
     */
    public void setMinLimitSeconds(int minLimitSeconds) {
        this.minLimitSeconds=minLimitSeconds;
    }

    public int getMaxLimitSeconds() {
        return maxLimitSeconds;
    }
    /**
     * 限制
     */
    public void setMaxLimitSeconds(int maxLimitSeconds) {
        this.maxLimitSeconds=maxLimitSeconds;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        // Runs while the seek bar is dragged; the offsets are stored so later ruler moves keep the
        // same selection.
        selectedMinValue = minValue;
        selectedMaxValue = maxValue;
        if (mTimeRulerView != null) {
            int currentTime = mTimeRulerView.getCurrentTime();
            if (rangeChangeListener != null) {
                int start, end;
                start = (int) (currentTime + minValue.floatValue());
                end = (int) (currentTime + maxValue.floatValue());
                // 86400 is the number of seconds in a day. end is capped at it, and only when end
                // stays below it is a non-positive start raised to 0.
                if (end >= 86400) {
                    end = 86400;
                }else if (start <= 0) {
                    start = 0;
                }
                rangeChangeListener.onRangeChange(start, end);
            }
        }
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {
        // Same steps as valueChanged at the end of a drag, plus the check against the recorded
        // parts.
        selectedMinValue = minValue;
        selectedMaxValue = maxValue;
        if (mTimeRulerView != null) {
            int currentTime = mTimeRulerView.getCurrentTime();
            if (rangeChangeListener != null) {
                int start, end;
                start = (int) (currentTime + minValue.floatValue());
                end = (int) (currentTime + maxValue.floatValue());
                if (rangeChangeListener != null) {
                    if (end >= 86400) {
                        end = 86400;
                    }else if (start <= 0) {
                        start = 0;
                    }
                    rangeChangeListener.onRangeFinalChange(start, end);
                }
                checkTimeOutOfRange(start,end);
            }
        }
    }

    /**
     * 正在移动
     */
    @Override
    public void onActionMove() {
        // While the bar moves, the containment result is reported as false; finalValue recomputes
        // it when the drag ends.
        if (rangeChangeListener != null) {
            rangeChangeListener.containsRangeCallback(false);
        }
    }


    /**
     * 时间变更，中间态
     */
    @Override
    public void onTimeChanged(int time) {
        // Adds the offsets stored by the seek bar callbacks, so the selected span follows the
        // ruler's time and keeps its length.
        currentTime=time;
        if (mSeekBar != null) {
            if (rangeChangeListener != null) {
                int start, end;
                start = (int) (currentTime + selectedMinValue.floatValue());
                end = (int) (currentTime + selectedMaxValue.floatValue());

                LogExtKt.loge(  "时间改变:" + start + "  " + end , "elranor_LOG" );

                if (end >= 86400) {
                    end = 86400;
                }else if (start <= 0) {
                    start = 0;
                }
                rangeChangeListener.onRangeChange(start, end);
            }
        }
    }

    /**
     * 时间变更，结束态
     */
    @Override
    public void onFinalTimeChanged(int time) {
        // Only this final ruler callback runs the containment check; the intermediate
        // onTimeChanged does not.
        currentTime=time;
        if (mSeekBar != null) {
            if (rangeChangeListener != null) {
                int start, end;
                start = (int) (time + selectedMinValue.floatValue());
                end = (int) (time + selectedMaxValue.floatValue());
                if (end >= 86400) {
                    end = 86400;
                }else if (start <= 0) {
                    start = 0;
                }
                rangeChangeListener.onRangeFinalChange(start, end);
                checkTimeOutOfRange(start,end);
            }
        }
    }

       public void setDownloadViewRangeChangeListener(DownloadViewRangeChangeListener listener) {
        this.rangeChangeListener = listener;
    }


    /**
     * 设置录像列表
     *
     * @param currentDayRecordBeanList
     */
    public void setVideoList(List<RecordBean> currentDayRecordBeanList) {
        // A null or empty list clears the previous parts from the ruler and containment checks.
        if (currentDayRecordBeanList == null || currentDayRecordBeanList.isEmpty()) {
            timePartList.clear();
            setTimePartList(timePartList);
            return;
        }
        if (this.mTimeBean == null) {
            this.mTimeBean = new TimeBean();
        }
        timePartList.clear();
        for (int i = 0; i < currentDayRecordBeanList.size(); i++) {
            RecordBean recordPart = currentDayRecordBeanList.get(i);
            TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
            // DateUtil.getCurSeconds turns each record's start and end times into seconds before
            // they are stored as a ruler part.
            int start = DateUtil.getCurSeconds(recordPart.getStartTime());
            int end = DateUtil.getCurSeconds(recordPart.getEndTime());
            timePart.startTime = start;
            timePart.endTime = end;
            timePartList.add(timePart);
        }
        //刻度尺设置录像列表，用以显示一段一段的录像
        setTimePartList(timePartList);
    }

    /**
     * 设置录像分段列表
     *
     * @param timePartList
     */
    public void setVideoPartList(List<TimeRuleView.TimePart> timePartList) {
        // Unlike setVideoList, a null or empty list leaves the earlier parts in place.
        if (timePartList == null || timePartList.isEmpty()) {
            return;
        }
        if (this.mTimeBean == null) {
            this.mTimeBean = new TimeBean();
        }
        // The parts are copied into the view's own list, so later changes to the caller's list do
        // not affect the containment check.
        this.timePartList.clear();
        this.timePartList.addAll(timePartList);
        //刻度尺设置录像列表，用以显示一段一段的录像
        setTimePartList(this.timePartList);
    }



}
