/*
 * Lets the user set two daily local-recording time windows for the activity's device. On creation
 * it reads the device's local record time policies from the SDK, keeps the ones with ids
 * TIME_RECORD_1 and TIME_RECORD_2 (creating defaults when either is missing), and shows each
 * window's switch and start/end labels. Switch toggles and a shared hour/minute wheel dialog
 * change the two TimePolicyBean fields in place. The save button passes both beans to
 * DeviceInfoUtil, returns under DEVICE_RECORD whether either window is enabled, and finishes the
 * activity half a second later.
 */
package com.hk.garbelix.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

/**
 * 设置时间录制
 */
public class DeviceRecodActivity extends BaseActivity {

    /**
     * Result extra key; its boolean is true when at least one of the two windows has its open flag
     * set at save time.
     */
    public static final String DEVICE_RECORD = "devicerecord";

    @BindView(R.id.cil_time_one)
    ConfigItemLayout cilOne;
    @BindView(R.id.cil_time_two)
    ConfigItemLayout cilTwo;
    @BindView(R.id.ll_time_one)
    LinearLayout llOne;
    @BindView(R.id.ll_time_two)
    LinearLayout llTwo;


    /**
     * Working copies of the two windows, held in seconds since midnight; initdeviceRecord fills
     * them before any listener can run, and every switch and dialog edit mutates them directly.
     */
    TimePolicyBean timePolicyBean1;
    TimePolicyBean timePolicyBean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicerecord);
        setTitle(getString(R.string.SETTING_RECORD_TIME));
        initData();

        setRightBtn(R.string.SAVE, view -> {
            // Both beans are saved together, so a window the user never touched is still written
            // with its loaded or default values.
            DeviceInfoUtil.getInstance().saveRecordTime(device.getDeviceId(), timePolicyBean1, timePolicyBean2);

            Intent intent = new Intent();
            // For example, window one off and window two on gives true; both off gives false.
            boolean state = ((null != timePolicyBean1) && timePolicyBean1.isOpenFlag()) || ((null != timePolicyBean2) && timePolicyBean2.isOpenFlag());
            setResult(RESULT_OK, intent.putExtra(DEVICE_RECORD, state));
            // Finishing is posted 500 ms later on a bound view instead of happening immediately.
            cilOne.postDelayed(()->finish(), 500);
        });
    }

    private void initData() {
        initdeviceRecord();
        // The listeners are attached only after initdeviceRecord has set the initial switch states
        // and created both beans, so they can dereference the beans without null checks.
        cilOne.setOnCheckedChangeListener((b, open) -> {
            llOne.setVisibility(open ? View.VISIBLE : View.GONE);
            timePolicyBean1.setOpenFlag(open);
        });
        cilTwo.setOnCheckedChangeListener((b, open) -> {
            llTwo.setVisibility(open ? View.VISIBLE : View.GONE);
            timePolicyBean2.setOpenFlag(open);

            // Window two is created with end time 0, so enabling it would give an empty
            // 00:00–00:00 range; the end is moved to 23:59 (86340 s) the first time it is switched
            // on.
            if (open && timePolicyBean2.getEndTime() == 0) {
                timePolicyBean2.setEndTime(23 * 3600 + 59 * 60);
                tvTwoEnd.setText(TimeUtil.secToTime(timePolicyBean2.getEndTime()));
            }
        });
    }

    public void initdeviceRecord() {
        // Every returned policy is logged, but only the two fixed ids are kept; if an id appears
        // twice, the later bean replaces the earlier one.
        List<TimePolicyBean> beans = ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getRecordTimePolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY);
        for (TimePolicyBean policyBean : beans) {
            if (policyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                timePolicyBean1 = policyBean;
            } else if (policyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                timePolicyBean2 = policyBean;
            }
            LogExtKt.loge("定时录制配置：" + policyBean.getStartTime() + "  " + policyBean.getEndTime(), "app_LOG");
        }
        // Default for window one: switched off and covering the whole day, 0 to 86399 s
        // (23:59:59).
        if (null == timePolicyBean1) {
            timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(device.getDeviceId(), RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY,
                    new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
            timePolicyBean1.setOpenFlag(false);
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(23 * 3600 + 59 * 60 + 59);
        }

        // Window two gets a separate default from setTimePolicy2: switched off with start and end
        // both 0.
        if (null == timePolicyBean2) {
            setTimePolicy2(device.getDeviceId());
        }

        cilOne.setSwitchState(null != timePolicyBean1 && timePolicyBean1.isOpenFlag(), false);
        cilTwo.setSwitchState(null != timePolicyBean2 && timePolicyBean2.isOpenFlag(), false);
        llOne.setVisibility((null != timePolicyBean1 && timePolicyBean1.isOpenFlag()) ? View.VISIBLE : View.GONE);
        llTwo.setVisibility((null != timePolicyBean2 && timePolicyBean2.isOpenFlag()) ? View.VISIBLE : View.GONE);

        // These labels are later parsed back by setDateTime, which splits on ':' to preset the
        // wheels, so their format decides the dialog's starting position.
        tvOneStart.setText((null != timePolicyBean1) ? TimeUtil.secToTime(timePolicyBean1.getStartTime()) : "00:00");
        tvOneEnd.setText((null != timePolicyBean1) ? TimeUtil.secToTime(timePolicyBean1.getEndTime()) : "00:00");

        tvTwoStart.setText((null != timePolicyBean2) ? TimeUtil.secToTime(timePolicyBean2.getStartTime()) : "00:00");
        tvTwoEnd.setText((null != timePolicyBean2) ? TimeUtil.secToTime(timePolicyBean2.getEndTime()) : "00:00");
    }

    /**
     * Creates window two through the SDK policy factory for the given device and resets it to off,
     * 00:00–00:00, replacing the field.
     */
    private void setTimePolicy2(String deviceId) {
        timePolicyBean2 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY,
                new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())).getTimePolicyBean();
        timePolicyBean2.setOpenFlag(false);
        timePolicyBean2.setStartTime(0);
        timePolicyBean2.setEndTime(0);
    }

    @BindView(R.id.alarm_start_time_one)
    TextView tvOneStart;
    @BindView(R.id.alarm_end_time_one)
    TextView tvOneEnd;
    @BindView(R.id.alarm_start_time)
    TextView tvTwoStart;
    @BindView(R.id.alarm_end_time)
    TextView tvTwoEnd;

    /**
     * The type codes passed to setDateTime select the edited value: 0 start of window one, 1 end
     * of window one, 2 start of window two, 3 end of window two.
     */
    @OnClick(R.id.alarm_start_one)
    public void oneStartTime() {
        setDateTime(tvOneStart, 0);
    }

    @OnClick(R.id.alarm_end_one)
    public void oneEndTime() {
        setDateTime(tvOneEnd, 1);
    }

    @OnClick(R.id.alarm_start)
    public void twoStartTime() {
        setDateTime(tvTwoStart, 2);
    }

    @OnClick(R.id.alarm_end)
    public void twoEndTime() {
        setDateTime(tvTwoEnd, 3);
    }

    /**
     * Turns a label such as "08:30" into wheel positions 8 and 30; a label without ':' gives that
     * hour with minute 0, and a label with three or more parts opens at 00:00. Non-numeric parts
     * make Integer.parseInt throw NumberFormatException.
     */
    private void setDateTime(TextView tv, int type) {
        String time = tv.getText().toString();
        String[] times = time.split(":");
        if (null != times && 2 == times.length) {
            pickupTime(type, Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        } else if (null != times && 1 == times.length) {
            pickupTime(type, Integer.parseInt(times[0]), 0);
        } else {
            pickupTime(type, 0, 0);
        }
    }

    /**
     * The dialog and its views are built on the first pickupTime call and reused for later calls.
     */
    Dialog mTimeDialog;
    private TextView cancel;
    private TextView confirm;
    private WheelView hours;
    private WheelView mins;

    /**
     * Shows the time picker preset to hour parseInt and minute parseInt2; on confirm, the picked
     * value is applied to the field selected by type.
     */
    void pickupTime(final int type, int parseInt, int parseInt2) {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.func_custom_dialog);
            View view = View.inflate(this, R.layout.dialog_pickup_time, null);
            cancel = view.findViewById(R.id.cancle);
            confirm = view.findViewById(R.id.confirm);
            hours = view.findViewById(R.id.hour);
            // Keeps the adapter's highlighted item in step with the wheel while it scrolls.
            hours.addChangingListener((wheel, oldValue, newValue) -> {
                if (hours.getViewAdapter() != null) {
                    ((MyNumercWheelAdapter) hours
                            .getViewAdapter()).setCurrent(newValue);
                    ((MyNumercWheelAdapter) hours
                            .getViewAdapter()).notifyDataSetChanged();
                }
            });
            // The ranges start at 0, so the wheel index is the hour (0–23) or minute (0–59)
            // itself.
            hours.setViewAdapter(new MyNumercWheelAdapter(this, 0,
                    23, "%02d"));
            mins = view.findViewById(R.id.mins);
            mins.addChangingListener(new OnWheelChangedListener() {

                @Override
                public void onChanged(WheelView wheel, int oldValue,
                                      int newValue) {
                    if (mins.getViewAdapter() != null) {
                        ((MyNumercWheelAdapter) mins
                                .getViewAdapter()).setCurrent(newValue);
                        ((MyNumercWheelAdapter) mins
                                .getViewAdapter()).notifyDataSetChanged();
                    }
                }
            });
            mins.setViewAdapter(new MyNumercWheelAdapter(this, 0,
                    59, "%02d"));

            // Tapping an item scrolls the wheel to it with animation.
            final OnWheelClickedListener click = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
            hours.addClickingListener(click);
            mins.addClickingListener(click);
            mTimeDialog.setContentView(view);
            mTimeDialog.setOwnerActivity(this);
            mTimeDialog.setCanceledOnTouchOutside(true);
        }
        // Reassigned on every call so that confirm uses the type of the current request rather
        // than the one captured when the dialog was built.
        cancel.setOnClickListener(view1 -> mTimeDialog.dismiss());
        confirm.setOnClickListener(view12 -> {
            // Seconds since midnight; for example, 08:30 gives 8*3600 + 30*60 = 30600.
            int timeSeconds = hours.getCurrentItem() * 60 * 60 + mins.getCurrentItem() * 60;

            // A start or end that would cross the other value moves that other value by this
            // 10-minute gap.
            int RECORD_SPACE_TIME = 600;  //定义两个时间点之间的间隔，开始时间必须小于结束时间RECORD_SPACE_TIME

            // New start at or after the current end moves the end to start + 600, capped at 23:59
            // (86340). For example, 23:55 (86100) gives 86700, capped to 86340; a start of 23:59
            // leaves no gap, so a toast is shown and the dialog stays open.
            if (type == 0) {  //做起始 > 结束
                if (timeSeconds >= timePolicyBean1.getEndTime()) {
                    int pushedEnd = timeSeconds + RECORD_SPACE_TIME;
                    if (pushedEnd >= 23 * 3600 + 59 * 60) {
                        pushedEnd = 23 * 3600 + 59 * 60;
                    }
                    if (timeSeconds == pushedEnd) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }

                    // The moved end is shown with secToTime, while the picked start is formatted
                    // from the wheel values.
                    timePolicyBean1.setEndTime(pushedEnd);
                    tvOneEnd.setText(TimeUtil.secToTime(timePolicyBean1.getEndTime()));

                    tvOneStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean1.setStartTime(timeSeconds);
                    mTimeDialog.dismiss();
                } else {
                    tvOneStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean1.setStartTime(timeSeconds);
                    mTimeDialog.dismiss();
                }
            } else if (1 == type) {  //做 结束 < 起始
                if (timeSeconds <= timePolicyBean1.getStartTime()) {
                    int pushedStart = timeSeconds - RECORD_SPACE_TIME;
                    if (pushedStart <= 0) {
                        pushedStart = 0;
                    }
                    if (timeSeconds == pushedStart) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }

                    timePolicyBean1.setStartTime(pushedStart);
                    tvOneEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));

                    timePolicyBean1.setEndTime(timeSeconds);
                    tvOneStart.setText(TimeUtil.secToTime(timePolicyBean1.getStartTime()));
                    mTimeDialog.dismiss();
                } else {
                    tvOneEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean1.setEndTime(timeSeconds);
                    mTimeDialog.dismiss();
                }
            } else if (2 == type) {
                if (timeSeconds >= timePolicyBean2.getEndTime()) {
                    int pushedEnd = timeSeconds + RECORD_SPACE_TIME;
                    if (pushedEnd >= 23 * 3600 + 59 * 60) {
                        pushedEnd = 23 * 3600 + 59 * 60;
                    }
                    if (timeSeconds == pushedEnd) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }

                    timePolicyBean2.setEndTime(pushedEnd);
                    tvTwoEnd.setText(TimeUtil.secToTime(timePolicyBean2.getEndTime()));

                    tvTwoStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean2.setStartTime(timeSeconds);
                    mTimeDialog.dismiss();
                } else {
                    tvTwoStart.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean2.setStartTime(timeSeconds);
                    mTimeDialog.dismiss();
                }
            } else {
                if (timeSeconds <= timePolicyBean2.getStartTime()) {
                    int pushedStart = timeSeconds - RECORD_SPACE_TIME;
                    if (pushedStart <= 0) {
                        pushedStart = 0;
                    }
                    if (timeSeconds == pushedStart) {
                        ToastUtil.showToast(this, getString(R.string.BEGINTIME_OVER_ENDTIME));
                        return;
                    }

                    timePolicyBean2.setStartTime(pushedStart);
                    tvTwoEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));

                    timePolicyBean2.setEndTime(timeSeconds);
                    tvTwoStart.setText(TimeUtil.secToTime(timePolicyBean2.getStartTime()));
                    mTimeDialog.dismiss();
                } else {
                    tvTwoEnd.setText(String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d", mins.getCurrentItem()));
                    timePolicyBean2.setEndTime(timeSeconds);
                    mTimeDialog.dismiss();
                }
            }

        });
        // The wheels are preset after the listeners are in place so that the highlight listener
        // also marks the preset items.
        hours.setCurrentItem(parseInt);
        mins.setCurrentItem(parseInt2);
        // Replaces any earlier dismiss listener with one that does nothing.
        mTimeDialog.setOnDismissListener(dialogInterface -> {
        });
        // The width can only be changed once the dialog's window exists, so show() comes first;
        // the width is then set to the full display width, and any exception from showing or
        // resizing is caught and ignored.
        try {
            mTimeDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            // 获取对话框当前的参数值
            WindowManager.LayoutParams p = mTimeDialog.getWindow()
                    .getAttributes();
            p.width = display.getWidth(); // 宽度设置为屏幕

            mTimeDialog.getWindow().setAttributes(p); // 设置生效
        } catch (Exception e) {
        }
    }
}
