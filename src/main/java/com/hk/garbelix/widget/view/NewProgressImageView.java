/*
 * ImageView that paints a filled horizontal bar over its image. The bar's length is progress
 * percent of a fixed maximum from ScreenUtils.dp2xp(15), and its height comes from the height
 * field in dp (default 12). setHeight and setContentColor redraw at once; setProgress only stores
 * its value, which appears on the next draw.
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

public class NewProgressImageView extends ImageView {

    private Paint paint;
    private int progress;
    private int height = 12;
    private float maxSize;
    private Context context;

    public NewProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    public void setColor(int color) {
        this.color = color;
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
        // No invalidate here, so callers must trigger a redraw.
        this.progress = progress;
    }

    public NewProgressImageView(Context context) {
        this(context, null);
    }

    public NewProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private int color;

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.light_green));
        maxSize = ScreenUtils.dp2xp(15);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At progress 0 the left and top edges are 0; otherwise both are inset by 2dp. The right
        // edge is progress*maxSize/100 in floats, so 50 ends at half of maxSize. The bottom is
        // height minus 2dp, 10dp by default.
        canvas.drawRect(new RectF(progress == 0 ? 0 : ScreenUtils.dip2px(context, 2), progress != 0 ? ScreenUtils.dip2px(context, 2) : 0, progress * maxSize / 100,
                ScreenUtils.dip2px(context, height) - ScreenUtils.dip2px(context, 2)), paint);

    }
}
