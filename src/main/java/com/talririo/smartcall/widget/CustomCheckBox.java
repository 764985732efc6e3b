/*
 * Row made of a label and a check box, inflated from view_checkbox. A tap anywhere on the row
 * toggles the box, and every check change, whether from a tap or set in code, is passed to the
 * CheckCallBack if one is set.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hk.hiseex.R;

public class CustomCheckBox extends LinearLayout {

    private TextView tvContent;
    private CheckBox checkBox;
    private RelativeLayout rlContent;
    private CheckCallBack checkCallBack;

    public void setCheckCallBack(CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CustomCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Clears any children first. The layout is inflated without attaching and then added as
        // the only child at the end of the method.
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.view_checkbox, this, false);
        tvContent = view.findViewById(R.id.tv_content);
        rlContent = view.findViewById(R.id.rl_content);
        checkBox = view.findViewById(R.id.cb_content);
        // The callback field is read when each change happens, so setCheckCallBack can be called
        // after construction.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkCallBack != null) {
                checkCallBack.checkCallBack(isChecked);
            }
        });
        // Toggling here fires the check listener above, so a row tap reaches the callback too.
        rlContent.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
        });
        addView(view);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Receives the new checked state after each change.
     */
    public interface CheckCallBack {
        void checkCallBack(boolean check);
    }
}
