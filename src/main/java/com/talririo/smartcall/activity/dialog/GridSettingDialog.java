/*
 * A tip dialog covers the whole screen, anchored to the top, and shows an icon placed by margins
 * computed from the screen width. The window size comes from ScreenUtils when the dialog is
 * created, and initView then positions the icon. Tapping the text, tapping outside the dialog or
 * pressing back closes it.
 */
package com.talririo.smartcall.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.talririo.smartcall.utils.DensityUtil;
import com.hk.hiseex.R;

import com.hk.garbelix.util.ScreenUtils;

public class GridSettingDialog extends Dialog {

    private Context mContext;
    private ImageView ivIcon;

    public GridSettingDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public GridSettingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected GridSettingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        this(context, R.style.Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grid_setting);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(mContext);
        wl.height = ScreenUtils.getScreenHeight(mContext);
        // Top gravity together with the full-screen size means the icon margins below are measured
        // from the screen's top-left corner.
        window.setGravity(Gravity.TOP);
        window.setAttributes(wl);
        initView();
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This centres an 82 dp slot horizontally, then moves it 15 dp to the left. If dip2px
        // gives 246 px for 82 dp and 45 px for 15 dp on a 1080 px wide screen, the margin is (1080
        // - 246) / 2 - 45 = 372.
        int margin = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 82))/2 - DensityUtil.dip2px(mContext, 15);
        // The same margin plus 42 dp is used for the top, so the icon's vertical offset follows
        // the screen width rather than the height.
        params.setMargins(margin, margin + DensityUtil.dip2px(mContext, 42), 0, 0);
        ivIcon.setLayoutParams(params);

        findViewById(R.id.tv_text).setOnClickListener(view -> dismiss());
    }
}
