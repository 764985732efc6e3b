package com.hk.garbelix.widget.view.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame over the snapshot of the detection area screen; it holds the EffectLayout rectangle,
 * whose layout params are this frame's.
 */
public class CropLayout extends FrameLayout {

    public CropLayout(Context context) {
        super(context);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
