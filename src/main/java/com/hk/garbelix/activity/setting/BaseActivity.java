package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.RootActivity;

/**
 * Base of the setting choice screens (BaseSettingActivity): the common_activity_with_title_template frame with a
 * back icon, a title and a right text. The screen gives its layout in layoutRes and sets it up in initView.
 */
public abstract class BaseActivity extends RootActivity {
    private ImageView backIcon;
    private TextView titleTv;
    private TextView rightText;

    protected abstract int layoutRes();

    protected abstract void initView();

    /** Whether the title bar shows. */
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.common_activity_with_title_template, null);
        FrameLayout content = root.findViewById(R.id.contentDefine);
        inflater.inflate(layoutRes(), content, true);
        setContentView(root);
        backIcon = root.findViewById(R.id.backIcon);
        titleTv = root.findViewById(R.id.titleTv);
        rightText = root.findViewById(R.id.rightText);
        backIcon.setOnClickListener(v -> onBackPressed());
        View statusBar = root.findViewById(R.id.statusBar);
        statusBar.getLayoutParams().height = getStatusBarHeight();
        int titleVisibility = useCommonTitle() ? View.VISIBLE : View.GONE;
        statusBar.setVisibility(titleVisibility);
        root.findViewById(R.id.titleBar).setVisibility(titleVisibility);
        setTranslucentStatus();
        setStatusBarColor(ContextCompat.getColor(this, R.color.base_app_title_bg));
        initView();
    }

    public void initTilte(String title) {
        titleTv.setText(title);
    }

    /** Shows text at the right of the title bar; a tap on it calls listener. */
    public void initRightText(String text, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(listener);
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setBackBtnOnClickListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }
}
