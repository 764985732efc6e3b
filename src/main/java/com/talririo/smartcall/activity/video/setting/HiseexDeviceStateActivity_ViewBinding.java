/*
 * Connects the device info screen's layout rows to its fields and attaches click handlers to the
 * name and firmware upgrade rows. The constructor looks up every row by id in the root view. The
 * name and upgrade rows also get a listener that calls modifyAlias or upgradeDeviceFirmware on the
 * activity. unbind() clears all of the activity's bound fields, removes both listeners and throws
 * if called a second time.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class HiseexDeviceStateActivity_ViewBinding implements Unbinder {
	private HiseexDeviceStateActivity target;
	/**
	 * The two clickable rows are kept so unbind can detach their listeners; the other rows are
	 * only stored on the activity.
	 */
	private View modifyAliasView;
	private View firmwareUpgradeView;

	/**
	 * Searches from the window's decor view, so the activity must have set its content view before
	 * this runs.
	 */
	@UiThread
	public HiseexDeviceStateActivity_ViewBinding(HiseexDeviceStateActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HiseexDeviceStateActivity_ViewBinding(final HiseexDeviceStateActivity target, View source) {
		this.target = target;

		View view;
		// Throws with this description if the name row is missing from the layout; castView then
		// checks that it is a ConfigItemLayout.
		view = Utils.findRequiredView(source, R.id.item_info_name, "field 'ilName' and method 'modifyAlias'");
		target.ilName = Utils.castView(view, R.id.item_info_name, "field 'ilName'", ConfigItemLayout.class);
		modifyAliasView = view;
		// The listener captures the activity and suppresses rapid repeat clicks before calling
		// modifyAlias.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.modifyAlias();
			}
		});
		target.ilModel = Utils.findRequiredViewAsType(source, R.id.item_info_model, "field 'ilModel'", ConfigItemLayout.class);
		target.ilSn = Utils.findRequiredViewAsType(source, R.id.item_info_sn, "field 'ilSn'", ConfigItemLayout.class);
		target.ilMac = Utils.findRequiredViewAsType(source, R.id.item_info_mac, "field 'ilMac'", ConfigItemLayout.class);
		target.ilSysVersion = Utils.findRequiredViewAsType(source, R.id.item_info_sys_version, "field 'ilSysVersion'", ConfigItemLayout.class);
		target.ilVersion = Utils.findRequiredViewAsType(source, R.id.item_info_version, "field 'ilVersion'", ConfigItemLayout.class);
		target.ilWifi = Utils.findRequiredViewAsType(source, R.id.item_info_wifi, "field 'ilWifi'", ConfigItemLayout.class);
		target.ilMobile = Utils.findRequiredViewAsType(source, R.id.item_info_mobile, "field 'ilMobile'", ConfigItemLayout.class);
		target.ilWired = Utils.findRequiredViewAsType(source, R.id.item_info_wired, "field 'ilWired'", ConfigItemLayout.class);
		target.ilSdcard = Utils.findRequiredViewAsType(source, R.id.item_info_sdcard, "field 'ilSdcard'", ConfigItemLayout.class);
		target.ilBattery = Utils.findRequiredViewAsType(source, R.id.item_info_battery, "field 'ilBattery'", ConfigItemLayout.class);
		target.ilRun = Utils.findRequiredViewAsType(source, R.id.item_info_run, "field 'ilRun'", ConfigItemLayout.class);
		view = Utils.findRequiredView(source, R.id.item_info_firmware_upgrade, "field 'ilFirmwareUpgrade' and method 'upgradeDeviceFirmware'");
		target.ilFirmwareUpgrade = Utils.castView(view, R.id.item_info_firmware_upgrade, "field 'ilFirmwareUpgrade'", ConfigItemLayout.class);
		firmwareUpgradeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.upgradeDeviceFirmware();
			}
		});
		// The upgrade container is stored as a LinearLayout so the activity can hide it; it has no
		// click handler of its own.
		target.llFirmwareUpgradeContainer = Utils.findRequiredViewAsType(source, R.id.device_firmware_upgrade_container, "field 'llFirmwareUpgradeContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HiseexDeviceStateActivity target = this.target;
		// Nulling target right after this check makes a repeated unbind fail fast instead of
		// clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ilName = null;
		target.ilModel = null;
		target.ilSn = null;
		target.ilMac = null;
		target.ilSysVersion = null;
		target.ilVersion = null;
		target.ilWifi = null;
		target.ilMobile = null;
		target.ilWired = null;
		target.ilSdcard = null;
		target.ilBattery = null;
		target.ilRun = null;
		target.ilFirmwareUpgrade = null;
		target.llFirmwareUpgradeContainer = null;

		// Removing the listeners drops the views' references to the activity held by the anonymous
		// listener classes.
		modifyAliasView.setOnClickListener(null);
		modifyAliasView = null;
		firmwareUpgradeView.setOnClickListener(null);
		firmwareUpgradeView = null;
	}
}
