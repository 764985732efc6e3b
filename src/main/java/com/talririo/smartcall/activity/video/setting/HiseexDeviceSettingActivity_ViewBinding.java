/*
 * Connects the device settings screen's layout rows to its fields and click handlers, and undoes
 * that link. The constructor looks up each row by id in the given root view. It stores the
 * configurable rows into the activity's fields and attaches a click listener that calls the
 * matching activity method. Clickable views are also kept in this object's own fields. unbind()
 * must run at most once: it clears the activity's fields, then removes every listener it attached.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class HiseexDeviceSettingActivity_ViewBinding implements Unbinder {
	private HiseexDeviceSettingActivity target;
	/**
	 * One field per clickable row, so unbind can detach the listener later; rows that only fill an
	 * activity field and take no clicks have no entry here.
	 */
	private View devInfoView;
	private View wifiView;
	private View cloudView;
	private View sdcardView;
	private View timezoneView;
	private View humanAlarmView;
	private View remindAlarmView;
	private View infraredView;
	private View alarmView;
	private View shareDeviceView;
	private View deleteDeviceView;
	private View restartView;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view must already
	 * be set or the required lookups fail.
	 */
	@UiThread
	public HiseexDeviceSettingActivity_ViewBinding(HiseexDeviceSettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HiseexDeviceSettingActivity_ViewBinding(final HiseexDeviceSettingActivity target, View source) {
		// Kept so unbind can clear the activity's fields; a null value later marks this binding as
		// already released.
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the root view, and the description
		// string names the field and method that needed it in that error.
		view = Utils.findRequiredView(source, R.id.ly_devinfo, "field 'lyDevInfo' and method 'devInfo'");
		// castView checks that the found view is a ConfigItemLayout, so a layout change to another
		// widget type fails here rather than at first use.
		target.lyDevInfo = Utils.castView(view, R.id.ly_devinfo, "field 'lyDevInfo'", ConfigItemLayout.class);
		devInfoView = view;
		// The anonymous listener captures the activity; DebouncingOnClickListener suppresses rapid
		// repeat clicks so devInfo is not started twice from a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.devInfo();
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_wifi, "field 'lyWifi' and method 'devWifi'");
		target.lyWifi = Utils.castView(view, R.id.ly_wifi, "field 'lyWifi'", ConfigItemLayout.class);
		wifiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.devWifi();
			}
		});
		// The mobile row is only looked up and stored, with no click handler, so it has no View
		// field to clean up.
		target.lyMobile = Utils.findRequiredViewAsType(source, R.id.ly_mobile, "field 'lyMobile'", ConfigItemLayout.class);
		view = Utils.findRequiredView(source, R.id.ly_cloud, "field 'lyCloud' and method 'openCloudService'");
		target.lyCloud = Utils.castView(view, R.id.ly_cloud, "field 'lyCloud'", ConfigItemLayout.class);
		cloudView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openCloudService();
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_sdcard, "field 'lySDCard' and method 'openSdcardInfo'");
		target.lySDCard = Utils.castView(view, R.id.ly_sdcard, "field 'lySDCard'", ConfigItemLayout.class);
		sdcardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openSdcardInfo();
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_timezone, "field 'lyTimezone' and method 'modifyTimezone'");
		target.lyTimezone = Utils.castView(view, R.id.ly_timezone, "field 'lyTimezone'", ConfigItemLayout.class);
		timezoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.modifyTimezone();
			}
		});
		view = Utils.findRequiredView(source, R.id.human_alarm, "field 'humanAlarmItem' and method 'jumpTohumanAlarm'");
		target.humanAlarmItem = Utils.castView(view, R.id.human_alarm, "field 'humanAlarmItem'", ConfigItemLayout.class);
		humanAlarmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jumpTohumanAlarm();
			}
		});
		view = Utils.findRequiredView(source, R.id.remind_alarm, "field 'remindAlarm' and method 'jumpToRemindAlarm'");
		target.remindAlarm = Utils.castView(view, R.id.remind_alarm, "field 'remindAlarm'", ConfigItemLayout.class);
		remindAlarmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jumpToRemindAlarm();
			}
		});
		// The progress bar is typed as ProgressBar rather than ConfigItemLayout and, like the
		// mobile row, takes no clicks.
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.init_sdcard_loading, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.ly_infrared, "field 'lyInfrared' and method 'changeInfraredType'");
		target.lyInfrared = Utils.castView(view, R.id.ly_infrared, "field 'lyInfrared'", ConfigItemLayout.class);
		infraredView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changeInfraredType();
			}
		});
		// The alarm, share, delete and restart rows only receive click handlers and are never
		// stored on the activity, so the activity cannot reach them through a field.
		view = Utils.findRequiredView(source, R.id.ly_alarm, "method 'jumptoAlarmSetting'");
		alarmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jumptoAlarmSetting();
			}
		});
		view = Utils.findRequiredView(source, R.id.ly_share_dev, "method 'shareDevice'");
		shareDeviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shareDevice();
			}
		});
		view = Utils.findRequiredView(source, R.id.delete_device, "method 'delDevice'");
		deleteDeviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delDevice();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_restart, "method 'reStart'");
		restartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.reStart();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Read into a local first so the activity's fields can still be cleared after this.target
		// is nulled.
		HiseexDeviceSettingActivity target = this.target;
		// A second call to unbind reaches this check and throws instead of running the cleanup
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lyDevInfo = null;
		target.lyWifi = null;
		target.lyMobile = null;
		target.lyCloud = null;
		target.lySDCard = null;
		target.lyTimezone = null;
		target.humanAlarmItem = null;
		target.remindAlarm = null;
		target.progressBar = null;
		target.lyInfrared = null;

		// Detaching each listener drops the captured activity reference from these views; every
		// View field is then nulled, so each one must be non-null here.
		devInfoView.setOnClickListener(null);
		devInfoView = null;
		wifiView.setOnClickListener(null);
		wifiView = null;
		cloudView.setOnClickListener(null);
		cloudView = null;
		sdcardView.setOnClickListener(null);
		sdcardView = null;
		timezoneView.setOnClickListener(null);
		timezoneView = null;
		humanAlarmView.setOnClickListener(null);
		humanAlarmView = null;
		remindAlarmView.setOnClickListener(null);
		remindAlarmView = null;
		infraredView.setOnClickListener(null);
		infraredView = null;
		alarmView.setOnClickListener(null);
		alarmView = null;
		shareDeviceView.setOnClickListener(null);
		shareDeviceView = null;
		deleteDeviceView.setOnClickListener(null);
		deleteDeviceView = null;
		restartView.setOnClickListener(null);
		restartView = null;
	}
}
