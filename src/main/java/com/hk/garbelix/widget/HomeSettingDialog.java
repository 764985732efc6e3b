/*
 * The constructor builds the menu from a view binding: the device name, a camera switch tied to
 * the flag stored in DeviceInfoUtil, and two rows that open the settings or sharing screen.
 * showBottomDialog is the way to display it, because it sets the window layout right after show.
 */
package com.hk.garbelix.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.databinding.DialogHomeSettingBinding;
import com.hk.garbelix.util.ToastUtil;

/**
 * The "more" menu of an owned device's card (whose settings button the card hides): the camera
 * switch, settings and sharing.
 */
public class HomeSettingDialog extends Dialog {
    private final Device device;

    public HomeSettingDialog(Context context, Device device) {
        super(context, R.style.dialog);
        this.device = device;
        DialogHomeSettingBinding binding = DialogHomeSettingBinding.inflate(LayoutInflater.from(context));
        binding.tvDeviceName.setText(device.getDeviceName());
        // The stored flag is applied before the listener is attached, so this initial state sends
        // no request.
        binding.cilTrack.setChecked(DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId()), false);
        // Each toggle sends the new state for this device. The reply is posted to the switch's
        // view, so the switch and the toast are updated on the UI thread.
        binding.cilTrack.setOnCheckedChangeListener((button, isChecked) ->
                DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), isChecked, (type, alias, o) ->
                        binding.cilTrack.post(() -> {
                            // Type 1 is success; on failure the switch goes back.
                            if (type != 1) {
                                binding.cilTrack.setChecked(!isChecked, false);
                            }
                            // For example, a failed switch-on shows the failure text, and a
                            // successful one shows CAMERA_OPEN.
                            ToastUtil.showToast(context, context.getString(type != 1 ? R.string.home_camera_switch_failed
                                    : isChecked ? R.string.CAMERA_OPEN : R.string.CAMERA_CLOSE));
                        })));
        binding.llSetting.setOnClickListener(v -> open(new Intent(context, HiseexDeviceSettingActivity.class)));
        binding.reShared.setOnClickListener(v -> open(new Intent(context, NearSharedActivity.class)));
        setContentView(binding.getRoot());
    }

    private void open(Intent intent) {
        // The device travels as the "CIDINFO" extra, and the menu closes once the screen is
        // started.
        getContext().startActivity(intent.putExtra("CIDINFO", device));
        dismiss();
    }

    /** Shows the menu across the bottom of the activity. */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        show();
        Window window = getWindow();
        // After show the window takes the full width and wraps its content in height, anchored at
        // the bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
