package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text field with a delete button of the add-device forms: a ClearEditText.
 */
public class EditDelText extends ClearEditText {

    public EditDelText(Context context) {
        super(context);
    }

    public EditDelText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditDelText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
