/*
 * Custom View whose four constructors all call initView after the superclass constructor; initView
 * has an empty body, so the view behaves like a plain View.
 */
package com.talririo.smartcall.activity.video;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class VideoSpkeakView extends View {

    public VideoSpkeakView(Context context) {
        super(context);
        initView(context);
    }

    public VideoSpkeakView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSpkeakView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Marked for API 21 because the matching four-argument View constructor exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoSpkeakView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared setup step run by every constructor after the View state is initialised.
     */
    private void initView(Context context) {

    }
}
