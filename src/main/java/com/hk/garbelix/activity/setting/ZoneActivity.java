/*
 * Lets the user view and edit a device's clock settings: auto-sync on or off, a date and time, and
 * a daylight-saving area. onCreate calls initData, which wires the save button and the sync
 * switch, then getData fetches the device's ZoneBean and fills the rows. The date, time and zone
 * rows all edit that one shared ZoneBean in place, and the save button sends it back through
 * DeviceInfoUtil. Nothing is sent while zoneBean is still null. The phone-clock snapshot fields
 * cap what the date and time pickers accept.
 */
package com.hk.garbelix.activity.setting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.ZoneAreaBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Calendar;

public class ZoneActivity extends BaseActivity {
    @BindView(R.id.cil_asyn_time)
    ConfigItemLayout cilAsynTime;
    @BindView(R.id.cil_asyn_date)
    ConfigItemLayout cilData;
    @BindView(R.id.cil_time)
    ConfigItemLayout cilTime;
    @BindView(R.id.cil_zone)
    ConfigItemLayout cilZone;

    /**
     * Device clock settings as loaded by getData, or created locally by selectZone or the date
     * picker; every row edits this object and saveData sends it.
     */
    private ZoneBean zoneBean;

    /**
     * Snapshot of the phone's clock, taken in initData. The pickers use it as an upper bound for
     * the picked date and time. phontMonth is a zero-based Calendar month.
     */
    private int phontYear;
    private int phontMonth;
    private int phontday;
    private int phontHour;
    private int phontMin;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_zone);
        setTitle(getResources().getString(R.string.TIMEZONE_CHOOSE));
        initData();
    }

    private void initData() {
        // A device asleep in low-battery mode is woken first; saveData then runs from the wake
        // callback whatever code that callback reports.
        setRightBtn(R.string.NEW_SAVE, v -> {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
                DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object data) {
                        mProgressDialog.dismissDialog();
                        saveData();
                    }
                });
            } else {
                saveData();
            }
        });

        // Auto-sync on shows only the zone row; off shows only the date and time rows, and the
        // flag is copied into the bean so a save sends it.
        cilAsynTime.setOnCheckedChangeListener((buttonView, b) -> {
            cilZone.setVisibility(b ? View.VISIBLE : View.GONE);
            cilData.setVisibility(b ? View.GONE : View.VISIBLE);
            cilTime.setVisibility(b ? View.GONE : View.VISIBLE);
            if (zoneBean != null) {
                zoneBean.setAutoSync(b);
            }
        });
        // getData only starts an asynchronous request, so the phone-clock snapshot below is taken
        // right after the request goes out, not after the reply.
        getData();
        Calendar calendar = Calendar.getInstance();
        phontYear = calendar.get(Calendar.YEAR);
        phontMonth = calendar.get(Calendar.MONTH);
        phontday = calendar.get(Calendar.DAY_OF_MONTH);
        phontHour = calendar.get(Calendar.HOUR_OF_DAY);
        phontMin = calendar.get(Calendar.MINUTE);
    }

    /**
     * Sends the sync flag, time string, zone and DST area with a fixed 0 argument; result code 1
     * shows a success toast and closes the screen, any other code shows a failure toast and keeps
     * the screen open.
     */
    private void saveData() {
        if (zoneBean != null) {
            DeviceInfoUtil.getInstance().saveZoneAndTime(
                    device.getDeviceId(), zoneBean.isAutoSync(), zoneBean.getTime(),
                    zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
                        @Override
                        public void callBack(int resultCode, String action, Object result) {
                            if (resultCode == 1) {
                                ToastUtil.showToast(ZoneActivity.this, getString(R.string.SETTING_SAVE_SUC));
                                finish();
                            } else {
                                ToastUtil.showToast(ZoneActivity.this, getString(R.string.SETTING_SAVE_FAILED));
                            }
                        }
                    });
        }
    }

    /**
     * Shows a loading dialog and asks the device for its zone settings; only a reply with code 1
     * and a non-null ZoneBean fills the rows, any other reply just closes the dialog.
     */
    private void getData() {
        mProgressDialog.showDialog(R.string.LOADING);
        DeviceInfoUtil.getInstance().getDeviceZone(device.getDeviceId(), (code, msg, data) -> {
            mProgressDialog.dismissDialog();
            if (code == 1) {
                zoneBean = (ZoneBean) data;
                if (zoneBean != null) {
                    // An empty device time is filled from DateUtil.parseTime so the split on a
                    // space below yields a date part and a time part, as in a value of the form
                    // "yyyy-MM-dd HH:mm:ss".
                    if (TextUtils.isEmpty(zoneBean.getTime())) {
                        zoneBean.setTime(DateUtil.parseTime());
                    }
                    cilAsynTime.setSwitchState(zoneBean.isAutoSync(), true);
                    cilData.setValueText(zoneBean.getTime().split(" ")[0]);
                    cilTime.setValueText(zoneBean.getTime().split(" ")[1]);
                    // The stored area id is looked up in the area list to show its display name;
                    // if no entry matches, the zone row keeps whatever text it had.
                    if (!TextUtils.isEmpty(zoneBean.getDstArea())) {
                        for (ZoneAreaBean a : Utils.getAreaDatas(ZoneActivity.this)) {
                            if (a.getArea().equals(zoneBean.getDstArea())) {
                                cilZone.setValueText(a.getName());
                                break;
                            }
                        }

                    } else {
                        // With no stored area, the row shows the Beijing label and the bean gets
                        // "Asia/Shanghai", so a later save always carries an area.
                        cilZone.setValueText(getString(R.string.SETTING_BEIJING));
                        zoneBean.setDstArea("Asia/Shanghai");
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation first; OK opens the zone list through selectZone, Cancel only closes
     * the dialog.
     */
    @OnClick(R.id.cil_zone)
    public void settingZone() {

        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL));
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.SETTING_CHANGE_ZONE), v -> {
            selectZone();
            notifyDialog.dismiss();
        }, v -> notifyDialog.dismiss());

    }

    /**
     * Makes sure a ZoneBean with a non-empty area exists, then opens TimeZoneActivity with request
     * code 290, passing the current area under Constant.DEFALUT_AREA.
     */
    private void selectZone() {
        if (zoneBean == null) {
            zoneBean = new ZoneBean(false, "", 0, "Asia/Shanghai", "");

        } else if (TextUtils.isEmpty(zoneBean.getDstArea())) {
            zoneBean.setDstArea("Asia/Shanghai");
        }
        startActivityForResult(new Intent(ZoneActivity.this, TimeZoneActivity.class).putExtra(Constant.DEFALUT_AREA, zoneBean.getDstArea()), 290);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back without an Intent changes nothing.
        if (data == null) {
            return;
        }
        // Only request 290 is handled, and only once a bean exists; the returned area id goes into
        // the bean and the returned zone text into the row.
        if (requestCode == 290 && zoneBean != null) {
            String area = data.getStringExtra(Constant.DEFALUT_AREA);
            String zone = data.getStringExtra(Constant.DEFALUT_ZONE);
            cilZone.setValueText(zone);
            zoneBean.setDstArea(area);
        }
    }

    /**
     * Opens the date picker at the bean's stored date, parsed from the "yyyy-MM-dd" part of its
     * time, or at today when no time is stored; tMonth holds a 1-based month, hence tMonth - 1
     * when the picker is built.
     */
    @OnClick(R.id.cil_asyn_date)
    public void settingDate() {
        int tYear = 0;
        int tMonth = 0;
        int tDay = 0;
        if (zoneBean != null && !TextUtils.isEmpty(zoneBean.getTime())) {
            String[] d = zoneBean.getTime().split(" ")[0].split("-");
            if (d != null && d.length != 0) {
                tYear = Integer.parseInt(d[0]);
                tMonth = Integer.parseInt(d[1]);
                tDay = Integer.parseInt(d[2]);
            }
        }
        if (tYear == 0) {
            Calendar calendar = Calendar.getInstance();
            tYear = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to match the 1-based month parsed from
            // the stored string.
            tMonth = calendar.get(Calendar.MONTH) + 1;
            tDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {

            // A date later than the phone snapshot is replaced by the snapshot date.
            if (year > phontYear || (year == phontYear && (month > phontMonth
                    || (month == phontMonth && dayOfMonth > phontday)))) {
                year = phontYear;
                month = phontMonth;
                dayOfMonth = phontday;
            }
            // A pick made before getData filled the bean creates one with an empty time, which the
            // next step fills so the split below has a time part.
            if (zoneBean == null) {
                zoneBean = new ZoneBean(false, "", 0, getString(R.string.SETTING_BEIJING), "");
            }
            if (TextUtils.isEmpty(zoneBean.getTime())) {
                zoneBean.setTime(DateUtil.parseTime());
            }
            String[] times = zoneBean.getTime().split(" ");
            // Only the date part is replaced and the stored time part is kept; the picker's month
            // is zero-based, so picking year Y, month 0, day 5 with stored time "08:30:00" gives
            // "Y-01-05 08:30:00".
            final String finalTime = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth) + " " + times[1];
            zoneBean.setTime(finalTime);
            cilData.setValueText(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));

        }, tYear, tMonth - 1, tDay);
        datePickerDialog.show();
    }

    /**
     * Opens a picker at the stored hour and minute, parsed from the "HH:mm:ss" part of the bean's
     * time, or at the current time when none is stored.
     */
    @OnClick(R.id.cil_time)
    public void settingTime() {
        int tHour = 0;
        int tMin = 0;
        if (zoneBean != null && !TextUtils.isEmpty(zoneBean.getTime())) {
            String[] times = zoneBean.getTime().split(" ")[1].split(":");
            if (times != null && times.length != 0) {
                tHour = Integer.parseInt(times[0]);
                tMin = Integer.parseInt(times[1]);
            }
        }
        if (tHour == 0) {
            Calendar calendar = Calendar.getInstance();
            tHour = calendar.get(Calendar.HOUR_OF_DAY);
            tMin = calendar.get(Calendar.MINUTE);
        }
        // 24-hour picker. The pick is applied only when zoneBean exists. A time later than the
        // phone snapshot is replaced by the snapshot time.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view, hourOfDay, minute) -> {
            if (zoneBean != null) {
                if (zoneBean == null) {
                    zoneBean = new ZoneBean(false, "", 0, getString(R.string.SETTING_BEIJING), "");
                }
                if (hourOfDay > phontHour || (hourOfDay == phontHour && minute > phontMin)) {
                    hourOfDay = phontHour;
                    minute = phontMin;
                }
                String[] times = zoneBean.getTime().split(" ");
                // Only the time part is replaced and seconds are always written as "00"; picking
                // 9:05 keeps the stored date and gives "<date> 09:05:00".
                zoneBean.setTime(times[0] + " " + String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + "00");
                cilTime.setValueText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + "00");
            }
        }, tHour, tMin, true);
        timePickerDialog.show();
    }
}
