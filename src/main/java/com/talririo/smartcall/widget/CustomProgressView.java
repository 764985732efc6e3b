/*
 * Draws a horizontally scrollable 24-hour timeline with two background rules, one gradient bar per
 * MsgTimeData entry, and hour marks labelled every 30 minutes. init converts every dp size once
 * and derives timeLineWidth, which spans 24 hour widths, and mWidthFull from it. setMinuteDis
 * recomputes the same values and relayouts. onMeasure reports mWidthFull, so the view covers the
 * whole timeline plus one screen width, and every x position is shifted by offsetX. onDraw paints
 * the background, then the segments, then the marks, so marks sit on top of segments.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.TimeUtils;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION:
 * play video ProgressBar
 */

public class CustomProgressView extends View {

    private static final String TAG = "CustomProgressView";

    private Paint mPaint;//画笔
    private Paint bgPaint;//背景画笔
    private Paint markPaint;//分点画笔

    private int mHeight; //控件高度

    private int mWidthFull; // 控件总宽度


    private float top; //content Top
    private float topMin;//1/6,2/6,4/6,5/6 小标记的高度

    private float textHeight;//文字bottom
    private float markHeight;//标记的高度（Title）

    /**
     * Screen width, read once in init; setMinuteDis reuses it when it recomputes mWidthFull.
     */
    private int originWidth;
    private float timeLineWidth;
    /**
     * Pixel width of one hour, always timeLineWidth / 24.
     */
    private float hourDistance;
    /**
     * X position of 0:00, half the screen width; on a 1080px screen the timeline starts at 540px.
     */
    private float offsetX;
    private int fontHeight;

    private List<MsgTimeData> list = new ArrayList<>();
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * 每小时的宽度==dp
     */
    private int minuteDis = 100;

    /**
     * 测量宽度条目的宽度
     *
     * @param minuteDis dp
     */
    public void setMinuteDis(int minuteDis) {
        this.minuteDis = minuteDis;
        timeLineWidth = DensityUtil.dp2xp(minuteDis * 24);
        hourDistance = timeLineWidth / 24;
        // Must stay in step with init: minuteDis 100 gives timeLineWidth = dp2xp(2400) and
        // hourDistance = dp2xp(2400) / 24.
        mWidthFull = (int) (originWidth + timeLineWidth);
        // The width comes from onMeasure, so a new hour width needs a layout pass as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public int getMinuteDis() {
        return minuteDis;
    }

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        top = DensityUtil.dp2xp(18);
        topMin = DensityUtil.dp2xp(32);
        textHeight = DensityUtil.dp2xp(4);
        markHeight = DensityUtil.dp2xp(28);

        // Bars and major marks run from top to mHeight - top, that is 18dp to 68dp.
        mHeight = (int) DensityUtil.dp2xp(86);// content height

        timeLineWidth = DensityUtil.dp2xp(minuteDis * 24);
        hourDistance = timeLineWidth / 24;

        originWidth = DensityUtil.getScreenWidth(getContext());
        mWidthFull = (int) (originWidth + timeLineWidth);
        offsetX = originWidth / 2;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(getResources().getColor(R.color.bg_db));
        bgPaint.setStrokeWidth(DensityUtil.dp2xp(1));

        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(getResources().getColor(R.color.text_999999));
        markPaint.setTextSize(DensityUtil.dp2xp(13));

        markPaint.getFontMetrics(fontMetrics);
        fontHeight = Math.abs((int) (fontMetrics.descent - fontMetrics.ascent));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        //base bg
        drawBg(canvas);
        //draw content
        drawContent(canvas);
        //draw mark
        drawMark(canvas);
    }

    // draw content
    private void drawContent(Canvas canvas) {

        float jumpx, left;
        for (int i = 0; i < list.size(); i++) {

            //each cell width（begin + duration)
            float jump = list.get(i).duration * DensityUtil.dp2xp(minuteDis) / 3600.0F;
            // jump is the segment width, with duration scaled so that 3600 equals one hour width:
            // duration 1800 at minuteDis 100 gives half of dp2xp(100). The start comes from
            // TimeUtils.getMaginLeft plus offsetX, the same origin the marks use.
            jumpx = TimeUtils.getMaginLeft(list.get(i).begin, this.minuteDis) + offsetX;
            left = jumpx;

            // A new vertical gradient is made for each segment, anchored at that segment's left
            // edge. The right edge stops one pixel short of left + jump, which leaves a 1px gap
            // between touching segments.
            mPaint.setShader(new LinearGradient(left, top, left, mHeight - top,
                    getResources().getColor(R.color.bg_2d), getResources().getColor(R.color.bg_white), Shader.TileMode.CLAMP));
            //draw:start-top,end-bottom
            canvas.drawRect(left, top, jump + left - 1, mHeight - top, mPaint);
        }
    }

    //draw base bg
    private void drawBg(Canvas canvas) {
        // The top rule sits half a stroke down so the 1dp line is not cut off at y 0. The bottom
        // rule lies along mHeight, the lower edge of the content band.
        canvas.drawLine(0, bgPaint.getStrokeWidth() / 2, mWidthFull, bgPaint.getStrokeWidth() / 2, bgPaint);
        canvas.drawLine(0, mHeight, mWidthFull, mHeight, bgPaint);
    }

    private void drawMark(Canvas canvas) {
        float startX = offsetX;
        float cellWidth = 1;
        // Steps one hour width per pass, from offsetX to offsetX + timeLineWidth, giving passes
        // for 0:00 through 24:00.
        for (int i = 0; startX <= timeLineWidth + offsetX; startX += hourDistance, ++i) {
            markPaint.setStrokeWidth(cellWidth);
            if (i <= 24) {//24小时 0:00==24:00合并
                // On the 24th pass only j == 1 runs, so 24:00 gets a single labelled mark and no
                // minute ticks past the end.
                for (int j = 1; j <= (i == 24 ? 1 : 60); ++j) {//1 每小时又分为60分钟
                    //两个小时之间的分隔标记：0:00到23:00
                    // 1 ）draw each text = min.30,minute:30
                    if (1 == j || j == 31) {
                        // Full-height mark with a label at minute 0 and minute 30. The label
                        // prints as "%02d:%d0", for example "05:00" and "05:30". It is shifted
                        // left by 16dp to sit roughly under the mark.
                        canvas.drawLine(startX + DensityUtil.dp2xp(minuteDis) / 60 * (j - 1), top, startX + DensityUtil.dp2xp(minuteDis) / 60 * (j - 1),
                                mHeight - top, markPaint);
                        canvas.drawText(String.format("%02d:%d0", i, (j == 1 ? 0 : 3)),
                                startX + DensityUtil.dp2xp(minuteDis) / 60 * (j - 1) - DensityUtil.dp2xp(16), mHeight - textHeight, markPaint);
                    }
                    // 2)小坐标线：（10,20,40,50分钟）
                    if (j == 10 || j == 20 || j == 40 || j == 50) {
                        // Minor ticks are placed at j minutes, while labelled marks use j - 1 so
                        // that j == 1 lands on the hour. They run from topMin to mHeight - topMin,
                        // 32dp to 54dp, which is shorter than the 18dp to 68dp major marks.
                        canvas.drawLine(startX + DensityUtil.dp2xp(minuteDis) / 60 * j, topMin, startX + DensityUtil.dp2xp(minuteDis) / 60 * j,
                                mHeight - topMin, markPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored: width is mWidthFull and height is mHeight + markHeight,
        // 86dp + 28dp = 114dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = mWidthFull;
        int heightSize = (int) (mHeight + markHeight) ;
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setList(List<MsgTimeData> list) {
        // Replaces the segments and redraws; the size does not depend on the list, so no relayout
        // is requested.
        this.list = list;
        invalidate();
    }

    public int getCount() {
        return list.size();
    }
}
