/*
 * Edits one cruise time policy and hands it back to the calling screen. onCreate reads the type,
 * cruise id, an optional TimePolicyBean and an index from the Intent; if no bean came, initData
 * builds one. initData then fills the labels and sets up four wheels. Every wheel change goes
 * through MyOnWheelChangedListener, which writes start and end seconds or the interval JSON param
 * straight into defalutValue. Weekday choice goes to BaseSettingActivity and comes back through
 * onActivityResult. The save button returns the same mutated bean with the untouched index via
 * setResult. Type 2 shows the time-point layout and any other type the time-slot layout.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.setting.BaseSettingActivity;
import com.hk.garbelix.bean.CruiseIntervalBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CruiseTimeActivity extends BaseActivity {

    @BindView(R.id.re_time_point)
    public RelativeLayout reTimePoint;
    @BindView(R.id.re_time_slot)
    public RelativeLayout reTimeSlot;
    @BindView(R.id.tv_repeat_time)
    public TextView tvWeek;
    @BindView(R.id.tv_starttme)
    public TextView tvStartTime;
    @BindView(R.id.tv_duration)
    public TextView tvDuration;
    @BindView(R.id.tv_interval)
    public TextView tvInterval;
    @BindView(R.id.wv_start_hour)
    public WheelView wvStartHoure;
    @BindView(R.id.wv_start_minute)
    public WheelView wvStartMinute;
    @BindView(R.id.wv_interval)
    public WheelView wvInterval;
    @BindView(R.id.wv_duration)
    public WheelView wvDuration;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.lL_duration)
    public View llDuration;
    @BindView(R.id.ll_interval)
    public View llInterval;
    @BindView(R.id.tv_tip)
    public View viewTip;
    @BindView(R.id.iv_time)
    public ImageView ivTime;
    @BindView(R.id.iv_time_point)
    public ImageView ivPoint;

    /**
     * Stays true until 500 ms after startTime() has positioned the start wheels. Until then,
     * start-wheel changes update the bean but not the start-time label.
     */
    private boolean isFirst = true;

    /**
     * Read from the Intent (default -1) and returned unchanged with the result; nothing on this
     * screen uses it otherwise.
     */
    private int defaultIndex;

    private MyNumercWheelAdapter startHourAdapter;
    private MyNumercWheelAdapter startMinuteAdapter;
    private MyNumercWheelAdapter intervalAdapter;
    /**
     * Duration wheel adapter, where item i means i+1 hours. Its current index is what the
     * start-time cases use to keep the duration when the start moves.
     */
    private MyNumercWheelAdapter startDration;
    /**
     * Loop type written into the bean on save: 2 after a time-point tap, 0 after a slot tap,
     * otherwise the Intent value (default 2).
     */
    private int type;
    private int cruiseId;
    /**
     * The policy being edited. The save button and every wheel listener mutate this one object,
     * and this same object is the returned result.
     */
    private TimePolicyBean defalutValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cruisetime);
        type = getIntent().getIntExtra("cruise_time_type", 2);
        cruiseId = getIntent().getIntExtra("cruise_time_cruiseid", 1);
        defalutValue = getIntent().getParcelableExtra("cruise_time_value");
        defaultIndex = getIntent().getIntExtra("interval_DEFALUT_INDEX", -1);
        setTitle(getString(R.string.PLAY_CAMERA_PATROL_TIME));
        initData();
    }

    private void initData() {
        // With no policy supplied, a new one is built: week flag 0x7f (seven low bits set),
        // enabled, start from TimeUtil.getNumberByTime(), end 14400 s (4 h) later. It also gets
        // one output entry whose param is the serialized interval bean with DelayTime "0".
        if (defalutValue == null) {
            defalutValue = new TimePolicyBean();
            defalutValue.setWeekFlag(0x7f);
            defalutValue.setOpenFlag(true);
            defalutValue.setStartTime(TimeUtil.getNumberByTime());
            defalutValue.setEndTime(TimeUtil.getNumberByTime() + 4 * 3600);
            OutputBean bean = new OutputBean();
            bean.setIoTType(1006);
            bean.setIoTId(0L);
            CruiseIntervalBean bean1 = new CruiseIntervalBean();
            bean1.setCruiseId(String.valueOf(cruiseId));
            bean1.setCtrlType("2");
            bean1.setDelayTime("0");
            bean.setParam(JsonSerializer.serialize(bean1));
            List<OutputBean> outputBeanList = new ArrayList<>();
            outputBeanList.add(bean);
            defalutValue.setOutputList(outputBeanList);
        }
        // The returned extra is the bean itself, after the loop type is set and any end time past
        // the day is wrapped.
        setRightBtn(R.string.NEW_SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defalutValue.setLoopType(type);
                // an end time past 23:59 wraps into the next day
                if (defalutValue.getEndTime() > 86340) {
                    // For example, a start of 22:00 (79200) plus 4 h gives 93600, which is saved
                    // as 7200, i.e. 02:00.
                    defalutValue.setEndTime(defalutValue.getEndTime() - 86400);
                }
                setResult(0, new Intent().putExtra("interval_back_value", defalutValue)
                        .putExtra("interval_DEFALUT_INDEX", defaultIndex));
                finish();
            }
        });
        setInitView();
        tvWeek.setText(TimeUtil.getWeekDay(this, defalutValue.getWeekFlag()));
        tvStartTime.setText(TimeUtil.secToTime(defalutValue.getStartTime()));
        tvDuration.setText(getDuration() + getString(R.string.PLAY_CAMERA_PATROL_TIME_HOUR));
        // The interval label is read from DelayTime in the first output's JSON param, stored in
        // seconds, so "1800" shows 30. A missing or empty list or a JSON error shows 0, and an
        // empty param leaves the label unchanged.
        if (defalutValue.getOutputList() == null || defalutValue.getOutputList().size() == 0) {
            tvInterval.setText(String.format(getString(R.string.PLAY_CAMERA_PATROL_TIME_MIN_N), 0));
        } else {
            OutputBean outputBean = defalutValue.getOutputList().get(0);
            if (outputBean != null) {
                try {
                    if (!TextUtils.isEmpty(outputBean.getParam())) {
                        JSONObject jsonObject = new JSONObject(outputBean.getParam());
                        tvInterval.setText(String.format(getString(R.string.PLAY_CAMERA_PATROL_TIME_MIN_N),
                                Integer.parseInt(jsonObject.getString("DelayTime")) / 60));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvInterval.setText(String.format(getString(R.string.PLAY_CAMERA_PATROL_TIME_MIN_N), 0));
                }
            }
        }

        // The adapters must exist before the last line, which marks duration item getDuration() -
        // 1; for example, 4 h becomes index 3.
        setStartTime();
        setDuration();
        setInterval();
        startDration. setCurrent(getDuration() - 1);
    }

    // duration in whole hours; an end time of 0 or before the start lies on the next day
    private int getDuration() {
        int endTime = defalutValue.getEndTime();
        if (endTime == 0)
            endTime = 24 * 3600;
        else if (endTime < defalutValue.getStartTime())
            endTime += 24 * 3600;
        // Example: start 22:00 (79200) and end 02:00 (7200) give an end of 93600, so (93600 -
        // 79200) / 3600 = 4. A partial hour is truncated by integer division.
        return (endTime - defalutValue.getStartTime()) / 3600;
    }

    /**
     * Shared by all four wheels: tapping an item scrolls that wheel to it with animation.
     */
    public OnWheelClickedListener listener = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);

    private void setInterval() {
        // Interval choices are in minutes. Case 4 of the listener multiplies the picked value by
        // 60, and interval() maps a stored value back to an index in this list.
        intervalAdapter = new MyNumercWheelAdapter(this, new ArrayList<Integer>() {
            {
                add(0);
                add(10);
                add(20);
                add(30);
                add(60);
            }
        }, getString(R.string.PLAY_CAMERA_PATROL_TIME_MIN));
        wvInterval.setViewAdapter(intervalAdapter);
        wvInterval.addChangingListener(new MyOnWheelChangedListener(4));
        wvInterval.addClickingListener(listener);
    }

    private void setDuration() {
        // Index i stands for i+1 hours, hence the +1 in the listener and the -1 at the end of
        // initData().
        startDration = new MyNumercWheelAdapter(this, new ArrayList<Integer>() {
            {
                add(1);
                add(2);
                add(3);
                add(4);
                add(5);
                add(6);
                add(7);
                add(8);
                add(9);
                add(10);
                add(11);
                add(12);
            }
        }, getString(R.string.PLAY_CAMERA_PATROL_TIME_HOUR));
        wvDuration.setViewAdapter(startDration);
        wvDuration.addChangingListener(new MyOnWheelChangedListener(3));
        wvDuration.addClickingListener(listener);

    }

    /**
     * Each wheel gets its own instance, and the wheelType given to the constructor chooses which
     * part of defalutValue a scroll rewrites.
     */
    public class MyOnWheelChangedListener implements OnWheelChangedListener {

        // 1: start hour, 2: start minute, 3: duration, 4: interval
        private int wheelType;

        public MyOnWheelChangedListener(int wheelType) {
            this.wheelType = wheelType;
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            switch (wheelType) {
                case 1:
                    startHourAdapter.setCurrent(newValue);
                    startHourAdapter.notifyDataSetChanged();
                    // The start is rebuilt from both wheels, so hour 8 and minute 30 give 30600 s.
                    // The end keeps the marked duration: with duration index 3 it becomes 30600 +
                    // 14400 = 45000, and it may exceed 86400 until save wraps it.
                    defalutValue.setStartTime(wvStartHoure.getCurrentItem() * 3600 + wvStartMinute.getCurrentItem() * 60);
                    defalutValue.setEndTime(defalutValue.getStartTime() + (startDration.getCurrent() + 1) * 3600);
                    if (!isFirst)
                        tvStartTime.setText(String.format("%02d:%02d", wvStartHoure.getCurrentItem(), wvStartMinute.getCurrentItem()));
                    break;
                case 2:
                    startMinuteAdapter.setCurrent(newValue);
                    startMinuteAdapter.notifyDataSetChanged();
                    defalutValue.setStartTime(wvStartHoure.getCurrentItem() * 3600 + wvStartMinute.getCurrentItem() * 60);
                    defalutValue.setEndTime(defalutValue.getStartTime() + (startDration.getCurrent() + 1) * 3600);
                    if (!isFirst)
                        tvStartTime.setText(String.format("%02d:%02d", wvStartHoure.getCurrentItem(), wvStartMinute.getCurrentItem()));
                    break;
                case 3:
                    startDration.setCurrent(newValue);
                    startDration.notifyDataSetChanged();
                    // The end is the start plus (index + 1) hours, so index 0 means 1 h; the label
                    // shows the same newValue + 1.
                    defalutValue.setEndTime(defalutValue.getStartTime() + (wvDuration.getCurrentItem() + 1) * 3600);
                    tvDuration.setText(String.format(getString(R.string.PLAY_CAMERA_PATROL_TIME_HOUR_N), newValue + 1));
                    break;
                case 4:
                    intervalAdapter.setCurrent(newValue);
                    intervalAdapter.notifyDataSetChanged();
                    CruiseIntervalBean bean = new CruiseIntervalBean();
                    bean.setCruiseId(String.valueOf(cruiseId));
                    bean.setCtrlType("2");
                    // Minutes become seconds, so 30 gives "1800". A missing or empty output list
                    // gets one entry here.
                    bean.setDelayTime(String.valueOf(intervalAdapter.getCurrentData() * 60));
                    if (defalutValue.getOutputList() == null || defalutValue.getOutputList().isEmpty()) {
                        OutputBean output = new OutputBean();
                        output.setIoTType(1006);
                        output.setIoTId(0L);
                        List<OutputBean> outputs = new ArrayList<>();
                        outputs.add(output);
                        defalutValue.setOutputList(outputs);
                    }
                    // Only the first output's param is overwritten; any later entries in the list
                    // keep their old params.
                    defalutValue.getOutputList().get(0).setParam(JsonSerializer.serialize(bean));
                    tvInterval.setText(String.format(getString(R.string.PLAY_CAMERA_PATROL_TIME_MIN_N), intervalAdapter.getCurrentData()));
                    break;
            }
        }
    }

    private void setStartTime() {
        // The hour wheel covers 0 to 23 and the minute wheel 0 to 59, so a wheel index equals its
        // hour or minute. Both the listener and startTime() rely on this when converting to and
        // from seconds.
        startHourAdapter = new MyNumercWheelAdapter(this, 0, 23, "%02d");
        wvStartHoure.setViewAdapter(startHourAdapter);
        wvStartHoure.addChangingListener(new MyOnWheelChangedListener(1));
        wvStartHoure.addClickingListener(listener);
        startMinuteAdapter = new MyNumercWheelAdapter(this, 0, 59, "%02d");
        wvStartMinute.setViewAdapter(startMinuteAdapter);
        wvStartMinute.addChangingListener(new MyOnWheelChangedListener(2));
        wvStartMinute.addClickingListener(listener);
    }


    // type 2 is a single time point, any other type a time slot
    private void setInitView() {

        // Duration, interval, the clock icon and the tip belong to slot mode, so they hide for
        // type 2. The two rows' selected states mark the active mode.
        llDuration.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        llInterval.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        ivTime.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        ivPoint.setVisibility(2 == type ? View.VISIBLE : View.GONE);
        reTimePoint.setSelected(2 == type);
        reTimeSlot.setSelected(2 != type);
        viewTip.setVisibility(2 != type ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.re_time_point)
    public void timePont() {
        // Only the layout changes here and in timeSlot(); the chosen type reaches the bean when
        // Save is pressed.
        type = 2;
        setInitView();
    }

    @OnClick(R.id.re_time_slot)
    public void timeSlot() {
        type = 0;
        setInitView();
    }

    @OnClick(2131298912)
    public void rePeatTime() {
        // Opens the weekday picker in multi-select mode with the current flag preselected. The
        // result comes back to onActivityResult under request 279.
        startActivityForResult(new Intent(this, BaseSettingActivity.class).putExtra(Constant.SELECT_INDEX, defalutValue.getWeekFlag()).putExtra(Constant.IS_MULTI, true)
                .putExtra("type", Constant.SETTING_WEEK_DAY), 279);
    }

    @OnClick(R.id.lL_duration)
    public void durationClick() {
        wvDuration.setVisibility(wvDuration.isShown() ? View.GONE : View.VISIBLE);
        // isShown is read after the visibility change, so the expand icon appears when the wheel
        // is now open and the arrow when it is closed.
        tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, wvDuration.isShown() ?
                getResources().getDrawable(R.drawable.expand) : getResources().getDrawable(R.drawable.doorbell_setting_arrow), null);
    }

    @OnClick(R.id.ll_interval)
    public void interval() {
        wvInterval.setVisibility(wvInterval.isShown() ? View.GONE : View.VISIBLE);
        tvInterval.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, wvInterval.isShown() ?
                getResources().getDrawable(R.drawable.expand) : getResources().getDrawable(R.drawable.doorbell_setting_arrow), null);
        // After 200 ms the wheel scrolls to the stored interval: DelayTime "1800" gives 30, found
        // at index 3 of 0, 10, 20, 30, 60. A value not in that list, a missing or empty output
        // list, or a JSON error selects index 0; an empty param leaves the wheel where it is.
        wvInterval.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defalutValue.getOutputList() == null || defalutValue.getOutputList().size() == 0)
                    wvInterval.setCurrentItem(0, true);
                else {
                    OutputBean outputBean = defalutValue.getOutputList().get(0);
                    if (outputBean != null) {
                        try {
                            if (!TextUtils.isEmpty(outputBean.getParam())) {
                                JSONObject jsonObject = new JSONObject(outputBean.getParam());
                                int value = Integer.parseInt(jsonObject.getString("DelayTime")) / 60;
                                int index = 0;
                                List<Integer> datas = intervalAdapter.getList();
                                for (int i = 0; i < datas.size(); i++) {
                                    if (datas.get(i) == value) {
                                        index = i;
                                        break;
                                    }
                                }
                                wvInterval.setCurrentItem(index, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wvInterval.setCurrentItem(0, true);
                        }
                    }
                }
            }
        }, 200);
    }

    @OnClick(R.id.re_starttime)
    public void startTime() {
        // Toggles the start-time wheels, then 200 ms later moves them to the bean's current start
        // time.
        llStartTime.setVisibility(llStartTime.isShown() ? View.GONE : View.VISIBLE);
        tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, llStartTime.isShown() ?
                getResources().getDrawable(R.drawable.expand) : getResources().getDrawable(R.drawable.doorbell_setting_arrow), null);
        wvStartHoure.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The start seconds are formatted by secToTime and split on ':'; the first two
                // fields are used directly as the hour and minute wheel indexes.
                String[] startTime = TimeUtil.secToTime(defalutValue.getStartTime()).split(":");
                wvStartHoure.setCurrentItem(Integer.parseInt(startTime[0]), true);
                wvStartMinute.setCurrentItem(Integer.parseInt(startTime[1]), true);
                // isFirst is cleared 500 ms after the wheels are positioned. From then on,
                // start-wheel changes also refresh the start-time label.
                wvStartHoure.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirst = false;
                    }
                }, 500);
            }
        }, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 279 is handled: the returned weekday flag (0 if absent) replaces the bean's
        // flag, and the weekday label is redrawn.
        if (requestCode == 279) {
            int week = data.getIntExtra(Constant.SELECT_INDEX, 0);
            defalutValue.setWeekFlag(week);
            tvWeek.setText(TimeUtil.getWeekDay(CruiseTimeActivity.this, defalutValue.getWeekFlag()));
        }
    }
}
