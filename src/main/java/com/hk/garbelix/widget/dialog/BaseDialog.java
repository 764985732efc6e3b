/*
 * Abstract dialog base that holds a Device for subclasses and can show itself as a full-width
 * bottom panel whose height fits its content.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;

public abstract class BaseDialog extends Dialog {
    protected Device device;

    public BaseDialog(Context context, Device device) {
        super(context, R.style.Dialog);
        this.device = device;
        // initView runs before the subclass constructor body and its field initializers, so it may
        // rely only on context and device.
        initView(context);
    }

     public abstract void initView(Context context);

    public void showBottomDialog(Activity context) {
        setOwnerActivity(context);
        setCanceledOnTouchOutside(true);
        try {
            show();
            // The attributes are changed after show so the width applies to the live window; any
            // exception is caught and ignored.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = context.getWindowManager().getDefaultDisplay().getWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    protected void dissmissView() {
        if (isShowing()) dismiss();
    }
}
