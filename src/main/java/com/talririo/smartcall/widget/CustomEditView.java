/*
 * Text field with a clear icon, inflated from view_edit. Hint, input type and maximum length come
 * from the CustomEditTextView attributes and are applied as the field is set up. A text watcher
 * shows the clear icon only while there is text and passes each change to the CallBack, and
 * tapping the icon empties the field.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.hiseex.R;

public class CustomEditView extends LinearLayout {
    private View view;
    private EditText editText;
    private ImageView ivClear;
    private String hinText;
    private int inputType;
    private int maxLength;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    private Context context;

    public CustomEditView(Context context) {
        this(context, null);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The attributes are read into fields before initView because initView applies them. TYPE_NULL
     * and -1 act as "not set".
     */
    public CustomEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView);
        hinText = typedArray.getString(0);
        inputType = typedArray.getInteger(1, InputType.TYPE_NULL);
        maxLength = typedArray.getInteger(2, -1);
        initView(context);
        typedArray.recycle();
    }

    private void initView(Context context) {
        this.context = context;
        removeAllViews();
        view = LayoutInflater.from(context).inflate(R.layout.view_edit, this, false);
        editText = view.findViewById(R.id.et_name);
        ivClear = view.findViewById(R.id.iv_user);
        editText.setHint(hinText);
        // An unset input type keeps the one from the layout.
        if (InputType.TYPE_NULL != inputType) {
            editText.setInputType(inputType);
        }
        if (-1 != maxLength) {
            // setFilters replaces any filters from the layout with this one length filter.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback gets the text untrimmed, whereas getText trims it.
                ivClear.setVisibility(s.toString().length() == 0 ? GONE : VISIBLE);
                if (callBack != null) {
                    callBack.callBack(s.toString());
                }
            }
        });
        ivClear.setOnClickListener(v -> {
            // Emptying the text runs afterTextChanged, which hides the icon and reports "" to the
            // callback.
            editText.setText("");
        });
        addView(view);
    }

    /**
     * Leading and trailing spaces are trimmed, so "  ab " comes back as "ab".
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * Removes the background of the inflated root, not of this container.
     */
    public void setNullBackgroud() {
        if (null != view) {
            view.setBackground(null);
        }
    }


    public void setText(String content) {
        if (null != editText) {
            editText.setText(content);
        }
    }

    public interface CallBack {
        void callBack(String content);
    }
}
