package com.hk.garbelix.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.activity.setting.NearSharedActivity;
import com.hk.garbelix.bean.Device;

/**
 * The "more" menu of an owned device's card, whose settings button the card hides: settings and
 * sharing.
 */
public class HomeSettingDialog extends Dialog {
    private final Device device;

    public HomeSettingDialog(Context context, Device device) {
        super(context, R.style.dialog);
        this.device = device;
        View view = View.inflate(context, R.layout.home_setting_dialog, null);
        view.findViewById(R.id.tv_home_setting).setOnClickListener(v ->
                open(new Intent(context, HiseexDeviceSettingActivity.class)));
        view.findViewById(R.id.tv_home_share).setOnClickListener(v ->
                open(new Intent(context, NearSharedActivity.class)));
        view.findViewById(R.id.tv_home_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    private void open(Intent intent) {
        getContext().startActivity(intent.putExtra("CIDINFO", device));
        dismiss();
    }

    /** Shows the menu across the bottom of the activity. */
    public void showBottomDialog(Activity activity) {
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
