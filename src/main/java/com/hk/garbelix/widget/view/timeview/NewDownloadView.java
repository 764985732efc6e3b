/*
 * Paints a translucent band that starts just below the view's vertical middle and reaches as far
 * as startPos - endPos, with a solid line at its far edge and an optional duration label. Callers
 * feed the two positions and a duration; only setDownloadEndPos and clear trigger a redraw.
 */
package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.hk.garbelix.R;

public class NewDownloadView extends View {


    private String TAG = "NewDownloadView";

    private Paint paint;
    private Paint textPaint;
    private Paint linePaint;

    // 顶部/底部位置
    private float startPos;
    private float endPos;

    // 绘制时间
    private String time;

    private int width = 0;
    private int height = 0;

    public NewDownloadView(Context context) {
        super(context);
        init();
    }

    public NewDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * A translucent fill for the band, and one solid color shared by the label and the edge line.
     */
    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        textPaint = new Paint();
        linePaint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_4BF5A623));
        textPaint.setColor(getResources().getColor(R.color.color_F5A623));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
        linePaint.setColor(getResources().getColor(R.color.color_F5A623));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }

    /**
     * 更新下载的开始位置
     *
     * @param startPos 开始位置
     */
    public void setDownloadStartPos(float startPos) {
        // No invalidate here: set the start before the end, since the band is redrawn only when
        // the end position arrives.
        this.startPos = startPos;

        Log.e(TAG, "setDownloadStartPos startPos:" + startPos);
    }

    /**
     * 更新下载的结束位置
     *
     * @param endPos 结束位置
     */
    public void setDownloadEndPos(float endPos) {
        this.endPos = endPos;

        Log.e(TAG, "setDownloadEndPos endPos:" + endPos);

        invalidate();
    }

    public void setDuration(long duration) {
        // Converts milliseconds to whole seconds, then keeps seconds and minutes each below 60;
        // 125,000 ms gives 2 and 5. No redraw here; the text shows on the next draw.
        int second = (int) (duration / 1000) % 60;
        int min = (int) (duration / 1000) / 60 % 60;
        time = String.format(getResources().getString(R.string.video_list_video_time_duration_label), min, second);
    }

    public void clear() {
        // Equal positions make top and bottom coincide, so the next draw paints no band, label or
        // line.
        startPos = endPos = 0;
        time = "";
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; both stay 0 until the first size change, so nothing shows before
        // layout.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.e(TAG, "onSizeChanged: width:" + width + ",height:" + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //中线加上 dp_5 的偏移
        float tempTop = height / 2f + getResources().getDimensionPixelSize(R.dimen.dp_5);
        // With height 400 and dp_5 at 10 px, top is 210; startPos 300 and endPos 200 give bottom
        // 310, a band below the middle, while endPos above startPos puts bottom above top.
        float tempBottom = startPos - endPos + tempTop;
        Log.e(TAG, "onDraw: top:" + tempTop + ",bottom:" + tempBottom
                + " this.startPos " + this.startPos + " this.endPos " + this.endPos);
        canvas.drawRect(0, tempTop, width, tempBottom, paint);

        if (!TextUtils.isEmpty(time)) {
            float dis = Math.abs(tempBottom - tempTop);
            int disPx = (int) dis;
            float mDurationTop;
            // A band shorter than dp_20 cannot hold the label, so it goes dp_5 above the upper
            // edge; otherwise its baseline sits three fifths of the way down from the upper edge,
            // at two fifths of the width.
            if (disPx < getResources().getDimensionPixelSize(R.dimen.dp_20)) {
                if (tempTop > tempBottom) {
                    mDurationTop = tempBottom - getResources().getDimensionPixelSize(R.dimen.dp_5);
                } else {
                    mDurationTop = tempTop - getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
            } else {
                if (tempTop > tempBottom) {
                    mDurationTop = disPx * 3 / 5.0f + tempBottom;
                } else {
                    mDurationTop = disPx * 3 / 5.0f + tempTop;
                }
            }
            canvas.drawText(time, width * 2 / 5f, mDurationTop, textPaint);
        }
        if (tempTop != tempBottom) {
            canvas.drawLine(0, tempBottom,
                    width, tempBottom, linePaint);
        }
    }

}
