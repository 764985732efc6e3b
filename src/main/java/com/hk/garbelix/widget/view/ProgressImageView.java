/*
 * ImageView that paints a filled bar over its image. The bar's length is progress percent of a
 * maximum from ScreenUtils.dp2xp(28), inset 0.8dp on the left, top and bottom, with its height
 * from the height field in dp (default 15). setHeight and setContentColor redraw; setProgress only
 * stores its value, so the bar changes on the next draw.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class ProgressImageView extends ImageView {

    private Paint paint;
    private int progress;
    private int height = 15;
    private float maxSize;
    private Context context;

    public ProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void setHeight(int height) {
        this.height = height;
        invalidate();
    }

    public void setContentColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.light_green));
        maxSize = ScreenUtils.dp2xp(28);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The right edge is progress*maxSize/100 in floats, so 50 ends at half of maxSize; the
        // bottom is height minus 0.8dp, 14.2dp by default.
        canvas.drawRect(new RectF(ScreenUtils.dip2px(context, 0.8f), ScreenUtils.dip2px(context, 0.8f), progress * maxSize / 100,
                ScreenUtils.dip2px(context, height) - ScreenUtils.dip2px(context, 0.8f)), paint);
    }
}
