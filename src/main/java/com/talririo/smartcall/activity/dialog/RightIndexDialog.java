/*
 * A tip dialog covers the whole screen, anchored to the top-right, and shows the right tip layout.
 * Its window is sized from ScreenUtils when it is created. Tapping the tip text, tapping outside
 * the dialog or pressing back closes it.
 */
package com.talririo.smartcall.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.hk.hiseex.R;

import com.hk.garbelix.util.ScreenUtils;

public class RightIndexDialog extends Dialog{

    private Context mContext;

    public RightIndexDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public RightIndexDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected RightIndexDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        this(context, R.style.Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_right_tip);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(mContext);
        wl.height = ScreenUtils.getScreenHeight(mContext);
        // The top-right gravity places the tip content in the upper-right corner of the
        // full-screen window.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setAttributes(wl);
        // The tip text acts as the close button, in addition to the outside touch allowed above.
        findViewById(R.id.tv_tip).setOnClickListener(v -> dismiss());
    }
}
