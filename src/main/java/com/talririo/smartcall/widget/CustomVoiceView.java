/*
 * Animated level meter. Each draw fills the width with white rounded bars of random height,
 * centred on the vertical midpoint, then queues a Handler message that invalidates the view 350 ms
 * later, so once drawn it keeps redrawing itself. Bar geometry is recomputed from the current size
 * and left padding on every draw.
 */
package com.talririo.smartcall.widget;

import com.talririo.smartcall.utils.DensityUtil;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.Random;

/**
 * DESCRIPTION:
 * product:CustomVoiceView
 */

public class CustomVoiceView extends View {

    private int maxHeight = 0;
    private int maxCount = 0;
    private int padding = 0;
    /**
     * Bar width in pixels; a bar starts every 2 * widthSpace, so each bar is followed by a gap of
     * equal width.
     */
    private static final int widthSpace = 15;
    private static final int minHeight = 6;
    private Paint paint;
    private RectF rectF;
    private Random random;

    public CustomVoiceView(Context context) {
        this(context, null);
    }

    public CustomVoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
        random = new Random();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        padding = getPaddingLeft();
        maxHeight = getHeight() - DensityUtil.dp2px(16f); //两边各8dp间距
        // Number of bars that fit at a 30px pitch; a 300px-wide view draws 10 bars.
        maxCount = (int) (Math.floor(getWidth()) / (widthSpace * 2));
        int currentTop = getHeight() / 2;
        for (int i = 1; i < maxCount + 1; i++) {
            // The half-height is random below maxHeight / 2 and at least minHeight, and the bar
            // spans current above and below currentTop.
            int current = Math.max(minHeight, random.nextInt(maxHeight / 2));
            // For i = 1 the bar covers padding to padding + 15; for i = 2 it covers padding + 30
            // to padding + 45.
            rectF.left = padding + (i - 1) * widthSpace * 2;
            rectF.right = padding + widthSpace + (i - 1) * widthSpace * 2;
            rectF.top = currentTop - current;
            rectF.bottom = currentTop + current;
            canvas.drawRoundRect(rectF, 6f, 6f, paint);
            Log.e("info", "=====info" + rectF.right + " height " + current);
        }
        // redraw with new random bar heights
        handler.sendEmptyMessageDelayed(3, 350);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // postInvalidate leads to onDraw again, which queues the next message and so keeps the
            // loop going.
            postInvalidate();
        }
    };


}
