/*
 * Bottom tab item that inflates my_tab_view into itself and shows its label in the tab_text
 * TextView at a fixed 20sp. Both constructors run init, so setText always has a TextView to
 * forward to.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hk.garbelix.R;

/**
 * 底部按钮自定义
 *
 */
public class MyTabView extends FrameLayout {

    private TextView mTextView;

    public MyTabView(Context context) {
        super(context);
        init(context);
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.my_tab_view, this);
        mTextView = findViewById(R.id.tab_text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }
}
