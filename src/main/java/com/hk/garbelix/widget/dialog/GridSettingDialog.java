/*
 * Full-screen, top-anchored dialog showing a guide icon placed by computed margins and a text view
 * that dismisses it. onCreate sets the layout and makes the window screen-sized and cancelable by
 * touch or back. initView then places the icon.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class GridSettingDialog extends Dialog {
    private Context mContext;
    private ImageView ivIcon;

    public GridSettingDialog(Context context) {
        this(context, R.style.Dialog);
    }


    public GridSettingDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected GridSettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window covers the whole screen as reported by ScreenUtils.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        lp.height = ScreenUtils.getScreenHeight(mContext);
        window.setGravity(Gravity.TOP);
        window.setAttributes(lp);

        initView();
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Half of the screen width left over after removing 82dp. Example: a 1080px screen where
        // 82dp converts to 246px gives (1080 - 246) / 2 = 417px.
        int halfWidth = (screenWidth - ScreenUtils.dip2px(mContext, 82)) / 2;

        // The left margin is halfWidth less 15dp, and the top margin adds 42dp to that. With the
        // numbers above, 15dp = 45px and 42dp = 126px, giving a left margin of 372px and a top
        // margin of 498px.
        layoutParams.setMargins(halfWidth - ScreenUtils.dip2px(mContext, 15), ScreenUtils.dip2px(mContext, 42) + halfWidth - ScreenUtils.dip2px(mContext, 15), 0, 0);
        ivIcon.setLayoutParams(layoutParams);

        findViewById(R.id.tv_text).setOnClickListener(v -> GridSettingDialog.this.dismiss());
    }


}
