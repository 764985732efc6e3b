/*
 * Edits one alarm schedule entry taken from an AlarmPolicyBean passed in the intent: its start
 * time, end time and weekday mask. onCreate reads the extras, then initData picks the
 * PolicyEventBean to edit and fills the labels. The time picker and the weekday screen write
 * straight back into that same bean. The save button returns it as the result with code 1. Times
 * are held as seconds since midnight and shown as HH:mm, and a start later than the end marks a
 * range that runs into the next day.
 */
package com.hk.garbelix.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

public class MultiAlarmActivity extends BaseActivity {

    @BindView(R.id.alarm_start_time)
    public TextView startTime;

    @BindView(R.id.alarm_end_time)
    public TextView endTime;

    @BindView(R.id.tv_other_day)
    public TextView tvOther;

    @BindView(R.id.tv_content)
    public TextView cilWeek;


    private PolicyEventBean policyEventBean;
    private AlarmPolicyBean alarmPolicyBean;
    private int policyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmPolicyBean = getIntent().getParcelableExtra(Constant.ALARMINFO);
        policyType = getIntent().getIntExtra(Constant.POLICY_TYPE, 0);
        setContentView(R.layout.activity_multialarm);
        setTitle(getString(R.string.WARN_TIME));
        // Save returns the edited bean itself, carrying every change the pickers and the weekday
        // screen made; leaving any other way sets no such result.
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black),v -> {
            this.setResult(1, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, policyEventBean));
            finish();
        });
        initData();
    }

    private void initData() {
        // A policyType of 0, which is also the default when the extra is absent, edits the first
        // event. Any other value selects the first event whose event id equals it.
        if (policyType == 0) {
            policyEventBean = alarmPolicyBean.getPolicyEventList().get(0);
        } else {
            for (PolicyEventBean p : alarmPolicyBean.getPolicyEventList()) {
                if (policyType != p.getEventId()) {
                    continue;
                }
                policyEventBean = p;
                break;
            }
        }

        // The label text is later split on ':' by startTime() and endTime(), so it must hold the
        // hour and the minute separated by a colon.
        startTime.setText(TimeUtil.secToTime(policyEventBean.getStartTime()));
        endTime.setText(TimeUtil.secToTime(policyEventBean.getEndTime()));
        // The "other day" note shows only when start is greater than end. For example, 22:00
        // (79200) to 06:00 (21600) shows it, while equal times hide it.
        tvOther.setVisibility(policyEventBean.getStartTime() > policyEventBean.getEndTime() ? View.VISIBLE : View.GONE);
        setWeekDay();
    }

    private void setWeekDay() {
        String content = "";
        // Bits 0 to 6 of weekFlag stand for Monday through Sunday, and each set bit appends that
        // day's string. For example, flag 5 (1 + 4) gives Monday's text followed by Wednesday's.
        content += (policyEventBean.getWeekFlag() & 1) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON) : "";
        content += (policyEventBean.getWeekFlag() & 2) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE) : "";
        content += (policyEventBean.getWeekFlag() & 4) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED) : "";
        content += (policyEventBean.getWeekFlag() & 8) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU) : "";
        content += (policyEventBean.getWeekFlag() & 16) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI) : "";
        content += (policyEventBean.getWeekFlag() & 32) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT) : "";
        content += (policyEventBean.getWeekFlag() & 64) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN) : "";
         // Only one trailing comma is removed, so any separators must come from the day strings
         // themselves.
         if(content.endsWith(",")){
            content = content.substring(0,content.length()-1);
        }
        // 127 is all seven day bits set, so any mask at or above it shows the daily label instead
        // of the day list.
        cilWeek.setText(policyEventBean.getWeekFlag() >= 127 ? getString(R.string.SETTING_ALARM_DAILY) : content);
    }

    /**
     * 开始时间弹框
     */
    @OnClick(R.id.alarm_start)
    public void startTime() {
        // The picker is seeded with the hour and minute parsed from the label. The first argument
        // 0 makes confirm write the start time; 1 makes it write the end time.
        pickupTime(0, Integer.parseInt(startTime.getText().toString().split(":")[0]),
                Integer.parseInt(startTime.getText().toString().split(":")[1]));
    }

    /**
     * 结束时间弹框
     */
    @OnClick(R.id.alarm_end)
    public void endTime() {
        pickupTime(1, Integer.parseInt(endTime.getText().toString().split(":")[0]),
                Integer.parseInt(endTime.getText().toString().split(":")[1]));
    }


    /**
     * The dialog and its wheels are built once, on first use, and reused. Later calls only rebind
     * the buttons and reset the wheel positions.
     */
    Dialog mTimeDialog;
    private WheelView hours;
    private WheelView mins;
    private TextView cancel;
    private TextView confirm;

    /**
     * 弹出时间选择框
     */
    void pickupTime(int isStartTime, int curentHour, int currentMin) {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.func_custom_dialog);
            View view = View.inflate(this, R.layout.dialog_pickup_time, null);
            cancel = view.findViewById(R.id.cancle);
            confirm = view.findViewById(R.id.confirm);
            hours = view.findViewById(R.id.hour);
            // On each change the adapter's current index is kept in step with the wheel, and the
            // adapter is refreshed.
            hours.addChangingListener((wheel, oldValue, newValue) -> {
                if (hours.getViewAdapter() != null) {
                    ((MyNumercWheelAdapter) hours.getViewAdapter()).setCurrent(newValue);
                    ((MyNumercWheelAdapter) hours.getViewAdapter()).notifyDataSetChanged();
                }
            });
            // Hours run from 0 to 23 and minutes from 0 to 59, both with two digits. Because the
            // ranges start at 0, a wheel's item index equals its hour or minute value, which the
            // confirm handler relies on.
            MyNumercWheelAdapter adapter = new MyNumercWheelAdapter(MultiAlarmActivity.this, 0, 23, "%02d");
            hours.setViewAdapter(adapter);
            mins = view.findViewById(R.id.mins);
            mins.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (mins.getViewAdapter() != null) {
                        ((MyNumercWheelAdapter) mins.getViewAdapter()).setCurrent(newValue);
                        ((MyNumercWheelAdapter) mins.getViewAdapter()).notifyDataSetChanged();
                    }
                }
            });
            MyNumercWheelAdapter adapterMin = new MyNumercWheelAdapter(MultiAlarmActivity.this, 0, 59, "%02d");
            mins.setViewAdapter(adapterMin);
            // Tapping an item scrolls that wheel to it with animation.
            OnWheelClickedListener wheelListener = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
            hours.addClickingListener(wheelListener);
            mins.addClickingListener(wheelListener);
            mTimeDialog.setContentView(view);
            mTimeDialog.setOwnerActivity(this);
            mTimeDialog.setCanceledOnTouchOutside(true);
        }
        // Both listeners are reassigned on every call because the confirm lambda captures this
        // call's isStartTime; the dialog itself is reused.
        cancel.setOnClickListener(v ->
                mTimeDialog.dismiss()
        );
        confirm.setOnClickListener(v -> {
            mTimeDialog.dismiss();
            if (isStartTime == 0) {
                startTime.setText(String.format("%02d", hours.getCurrentItem())
                        + ":" + String.format("%02d", mins.getCurrentItem()));
                // The stored value is seconds since midnight. For example, 07:30 becomes 7*3600 +
                // 30*60 = 27000.
                policyEventBean.setStartTime(hours.getCurrentItem() * 60 * 60 + mins.getCurrentItem() * 60);
            } else {
                endTime.setText(String.format("%02d", hours.getCurrentItem())
                        + ":" + String.format("%02d", mins.getCurrentItem()));
                policyEventBean.setEndTime(hours.getCurrentItem() * 60 * 60 + mins.getCurrentItem() * 60);
            }

            // After either edit, the next-day note and the span flag are recomputed from the same
            // comparison, so the two stay in agreement.
            tvOther.setVisibility(policyEventBean.getStartTime() > policyEventBean.getEndTime() ? View.VISIBLE : View.GONE);
            policyEventBean.setSpanFlag(policyEventBean.getStartTime() > policyEventBean.getEndTime());
        });

        // The positions are set before show, so the dialog opens at the time in the label that was
        // tapped.
        hours.setCurrentItem(curentHour);
        mins.setCurrentItem(currentMin);
        mTimeDialog.setOnDismissListener(dialog -> {
        });
        // The window is widened to the display width only after show(). Any exception here is
        // caught and ignored, which leaves the dialog at its default width.
        try {
            mTimeDialog.show();
            Display d = getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = mTimeDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();  //宽度设置为屏幕
            mTimeDialog.getWindow().setAttributes(p);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.motion_day)
    public void settingWeek() {
        Intent intent = new Intent(MultiAlarmActivity.this, BaseSettingActivity.class);
        // The current mask and the multi-select flag are passed on; request code 279 must match
        // the check in onActivityResult.
        intent.putExtra(Constant.SELECT_INDEX, policyEventBean.getWeekFlag());
        intent.putExtra(Constant.IS_MULTI, true);
        intent.putExtra("type", Constant.SETTING_WEEK_DAY);
        startActivityForResult(intent, 279);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 279 is handled. A result without the extra yields mask 0, meaning no days,
        // and the label is rebuilt from the new mask.
        if (requestCode == 279) {
            int week = data.getIntExtra(Constant.SELECT_INDEX, 0);
            policyEventBean.setWeekFlag(week);
            setWeekDay();
        }
    }
}
