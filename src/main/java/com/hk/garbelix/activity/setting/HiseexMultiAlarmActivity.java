/*
 * Lets the user edit an alarm's start time, end time and weekdays, and returns them as one string.
 * A policy string such as "08:00-18:00 Mon Wed" arrives in the intent; initData splits it into a
 * time range and day tokens, and getWeekFlag turns the tokens into a seven-bit mask held in
 * weekDay. The time rows open one wheel dialog, built on first use in pickupTime. The day row
 * starts another screen whose result replaces the mask. Saving rebuilds the string from the two
 * labels and getWeekDay and returns it with result code 1.
 */
package com.hk.garbelix.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

public class HiseexMultiAlarmActivity extends BaseActivity {
    @BindView(R.id.alarm_start_time)
    public TextView startTime;
    @BindView(R.id.alarm_end_time)
    public TextView endTime;
    @BindView(R.id.tv_other_day)
    public TextView tvOther;
    @BindView(R.id.tv_content)
    public TextView cilWeek;
    /**
     * Raw policy string from the intent; when it is null or empty, initData changes nothing and
     * weekDay stays 0.
     */
    private String alarmPolicyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmPolicyBean = getIntent().getStringExtra(Constant.ALARMINFO);
        setContentView(R.layout.activity_multialarm);

        setTitle(getString(R.string.WARN_TIME));
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), view -> {
            // Composes "start-end days"; e.g. weekDay 17 gives "22:00-06:00 Mon Fri ", keeping the
            // trailing space that getWeekDay leaves after "Fri".
            String data = startTime.getText().toString() + "-" + endTime.getText().toString() + " " + getWeekDay();
            setResult(1, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, data));
            finish();
        });
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(alarmPolicyBean)) {
            // times[0] holds the range and times[1..] the day tokens; times is kept as a field
            // because getWeekFlag reads it.
            times = alarmPolicyBean.split(" ");
            String[] split = times[0].split("-");
            if (split != null && split.length != 0) {
                startTime.setText(split[0]);
                endTime.setText(split[1]);
                int start = DateUtil.parseTime(split[0]);
                int end = DateUtil.parseTime(split[1]);
                // tvOther is shown only when the start parses to a larger value than the end.
                tvOther.setVisibility(start > end ? View.VISIBLE : View.GONE);
            }
            cilWeek.setText(DateUtil.getWeek(times));
            // The mask is derived after times is set, since getWeekFlag reads that field.
            weekDay = getWeekFlag();
        }
    }

    /**
     * Created once by pickupTime and reused for both start and end picks.
     */
    Dialog mTimeDialog;

    private TextView cancel;
    private TextView confirm;
    private WheelView hours;
    private WheelView mins;
    /**
     * Day bit mask with bit 0 for Monday through bit 6 for Sunday; 127 sets all seven days.
     */
    private int weekDay;
    private String[] times;

    /**
     * Builds the English day tokens that go into the saved string, the same words getWeekFlag
     * parses back. Any mask of 127 or more yields "everyday"; e.g. 5 gives "Mon Wed " with a
     * trailing space, and 0 gives an empty string.
     */
    public String getWeekDay() {
        if (weekDay >= 127) {
            return "everyday";
        } else
            return ((weekDay & 1) != 0 ? "Mon " : "") + ((weekDay & 2) != 0 ? "Tues "
                    : "") + ((weekDay & 4) != 0 ? "Wed " : "") + ((weekDay & 8) != 0 ? "Thur "
                    : "") + ((weekDay & 16) != 0 ? "Fri " : "") + ((weekDay & 32) != 0 ? "Sat "
                    : "") + ((weekDay & 64) != 0 ? "Sun" : "");
    }

    /**
     * Builds the on-screen label from localized day strings in mask order, removes one trailing
     * comma if present, and shows the daily string instead when the mask is 127 or more.
     */
    private void setWeekDay() {
        String weekDayName = ((weekDay & 1) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON) : "") + ((weekDay & 2) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE) : "") + ((weekDay & 4) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED) : "") + ((weekDay & 8) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU) : "") + ((weekDay & 16) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI) : "") + ((weekDay & 32) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT) : "") + ((weekDay & 64) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN) : "");
        if (weekDayName.endsWith(","))
            weekDayName = weekDayName.substring(0, weekDayName.length() - 1);
        cilWeek.setText(weekDay >= 127 ? getString(R.string.SETTING_ALARM_DAILY) : weekDayName);
    }

    @OnClick({R.id.alarm_start})
    public void startTime() {
        // Splits the current "HH:mm" label into hour and minute and passes them as the wheel
        // positions; type 0 marks the start field.
        pickupTime(0, Integer.parseInt(startTime.getText().toString().split(":")[0]),
                Integer.parseInt(startTime.getText().toString().split(":")[1]));
    }

    @OnClick({R.id.alarm_end})
    public void endTime() {
        // Type 1 sends the confirmed value to the end label.
        pickupTime(1, Integer.parseInt(endTime.getText().toString().split(":")[0]),
                Integer.parseInt(endTime.getText().toString().split(":")[1]));
    }

    /**
     * The dialog, wheels and adapters are built only on the first call; later calls reuse them and
     * only rebind the buttons and set the positions.
     */
    void pickupTime(final int type, int hours, int mins) {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.func_custom_dialog);
            View view = View.inflate(this, R.layout.dialog_pickup_time, null);
            cancel = view.findViewById(R.id.cancle);
            confirm = view.findViewById(R.id.confirm);

            this.hours = view.findViewById(R.id.hour);
            // Each change passes the new index to the adapter and refreshes it, so the adapter's
            // current item follows the wheel.
            this.hours.addChangingListener((wheel, oldValue, newValue) -> {
                if (HiseexMultiAlarmActivity.this.hours.getViewAdapter() != null) {
                    ((MyNumercWheelAdapter) HiseexMultiAlarmActivity.this.hours
                            .getViewAdapter()).setCurrent(newValue);
                    ((MyNumercWheelAdapter) HiseexMultiAlarmActivity.this.hours
                            .getViewAdapter()).notifyDataSetChanged();
                }
            });
            // Hours run 0 to 23 and minutes 0 to 59, so a wheel index equals its value; that lets
            // setCurrentItem take the parsed hour and minute directly.
            this.hours.setViewAdapter(new MyNumercWheelAdapter(this, 0, 23, "%02d"));
            this.mins = view.findViewById(R.id.mins);
            this.mins.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (HiseexMultiAlarmActivity.this.mins.getViewAdapter() != null) {
                        ((MyNumercWheelAdapter) HiseexMultiAlarmActivity.this.mins
                                .getViewAdapter()).setCurrent(newValue);
                        ((MyNumercWheelAdapter) HiseexMultiAlarmActivity.this.mins
                                .getViewAdapter()).notifyDataSetChanged();
                    }
                }

            });
            this.mins.setViewAdapter(new MyNumercWheelAdapter(this, 0, 59, "%02d"));

            // Tapping an item scrolls that wheel to it with animation.
            OnWheelClickedListener listener = (WheelView wheel, int itemIndex) -> wheel.setCurrentItem(itemIndex, true);

            this.hours.addClickingListener(listener);
            this.mins.addClickingListener(listener);

            mTimeDialog.setContentView(view);
            mTimeDialog.setOwnerActivity(this);
            mTimeDialog.setCanceledOnTouchOutside(true);
        }
        // Listeners are replaced on every call because confirm captures this call's type, and a
        // listener from an earlier call would write into the wrong label.
        cancel.setOnClickListener(v -> mTimeDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mTimeDialog.dismiss();
            if (type == 0) {
                startTime.setText(String.format("%02d", HiseexMultiAlarmActivity.this.hours.getCurrentItem()) + ":" + String.format("%02d", HiseexMultiAlarmActivity.this.mins.getCurrentItem()));
            } else {
                endTime.setText(String.format("%02d", HiseexMultiAlarmActivity.this.hours.getCurrentItem()) + ":" + String.format("%02d", HiseexMultiAlarmActivity.this.mins.getCurrentItem()));
            }
            // After either label changes, the tvOther hint is recomputed from both labels.
            tvOther.setVisibility(DateUtil.parseTime(startTime.getText().toString()) > DateUtil.parseTime(endTime.getText().toString()) ? View.VISIBLE : View.GONE);
        });
        this.hours.setCurrentItem(hours);
        this.mins.setCurrentItem(mins);

        mTimeDialog.setOnDismissListener(dialog -> {
        });

        // The dialog is shown before its window attributes are read and widened to the display
        // width; any exception here is swallowed, so a failed show or resize passes silently.
        try {
            mTimeDialog.show();
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            android.view.WindowManager.LayoutParams p = mTimeDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕的1.0
            mTimeDialog.getWindow().setAttributes(p); // 设置生效
        } catch (Exception ignored) {
        }
    }

    @OnClick({R.id.motion_day})
    public void settingWeek() {
        // Request code 279 is matched in onActivityResult; the current mask goes out as the
        // initial selection in multi-select mode.
        startActivityForResult(new Intent(this, BaseSettingActivity.class)
                .putExtra(Constant.SELECT_INDEX, weekDay)
                .putExtra(Constant.IS_MULTI, true)
                .putExtra("type", Constant.SETTING_WEEK_DAY), 279);
    }

    /**
     * Parses times[1..] back into the mask; e.g. "Mon" and "Sun" give 1 + 64 = 65. "everyday"
     * anywhere in the raw string, or a null times, gives 127; unknown tokens add nothing, and a
     * repeated token adds its bit twice.
     */
    public int getWeekFlag() {
        int flags = 0;
        if (alarmPolicyBean.contains("everyday")) {
            flags = 127;
        } else if (times != null) {
            for (int i = 1; i < times.length; i++) {
                if (times[i].equals("Mon")) {
                    flags += 1;
                } else if (times[i].equals("Tues")) {
                    flags += 2;
                } else if (times[i].equals("Wed")) {
                    flags += 4;
                } else if (times[i].equals("Thur")) {
                    flags += 8;
                } else if (times[i].equals("Fri")) {
                    flags += 16;
                } else if (times[i].equals("Sat")) {
                    flags += 32;
                } else if (times[i].equals("Sun")) {
                    flags += 64;
                }
            }
        } else {
            flags = 127;
        }

        return flags;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 279:
                // A missing extra falls back to 127, all days, before the label is redrawn.
                weekDay = data.getIntExtra(Constant.SELECT_INDEX, 127);
                setWeekDay();
                break;
        }
    }
}
