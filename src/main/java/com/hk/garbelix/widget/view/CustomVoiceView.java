/*
 * Animated level meter that fills its width with rounded bars of random height, centred
 * vertically, and redraws every 450 ms. Each onDraw picks new heights and schedules a message on
 * the view's Handler. The Handler's handleMessage calls postInvalidate, so the loop keeps running
 * for as long as the view keeps being drawn.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ViewUtils;

import java.util.Random;

public class CustomVoiceView extends View {

    private static final int MSG_CODE = 0x000003;

    private Paint paint;

    // 记录view的最大高度 ，以及最多可绘制小条的条数
    private int maxHeight = 0;
    private int maxCount = 0;
    private RectF rectF;
    private int padding = 0;
    private static final int minHeight = 6;
    private Random random;

    /**
     * Bar width and gap in pixels: each bar takes a 20 px slot, with 10 px drawn and 10 px left
     * empty.
     */
    private static final int widthSpace = 10;

    public CustomVoiceView(Context context) {
        this(context, null);
    }

    public CustomVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.mian_color));
        paint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
        random = new Random();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        padding = getPaddingLeft();
        // Bar half-heights are random below maxHeight/2, floored at 6 px. The random bound is
        // kept at 1 or more, so heights under 16 dp + 2 px draw minimum-height bars.
        maxHeight = getHeight() - ViewUtils.dp2px(16);
        // Example: a 205 px wide view gives 205 / 20 = 10 bars; bar 1 spans padding+0 to
        // padding+10, and bar 2 spans padding+20 to padding+30.
        maxCount = (int) (Math.floor(getWidth()) / (2 * widthSpace));

        int centerHeight = getHeight() / 2;
        for (int i = 1; i < maxCount + 1; i++) {
            // 获取自己的最大高度的 某一个随机值，作为小条高度
            int value = Math.max(minHeight, random.nextInt(Math.max(1, maxHeight / 2)));
            rectF.left = padding + (i - 1) * 2 * widthSpace;
            rectF.right = padding + (i * 2 - 1) * widthSpace;
            rectF.top = (centerHeight - value);
            rectF.bottom = (centerHeight + value);
            canvas.drawRoundRect(rectF, minHeight, minHeight, paint);
        }
        // Dropping the pending message first keeps a single 450 ms timer, even when the view is
        // redrawn for other reasons.
        handler.removeMessages(MSG_CODE);
        handler.sendEmptyMessageDelayed(MSG_CODE, 450);


    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                postInvalidate();
            }
        }
    };

}
