/*
 * Holds one calendar cell's size, grid position, label, colors and date string, and paints it at
 * the current canvas origin. draw sizes the circle and text from the shorter side, then paints the
 * optional circle and centers the label over it with the caller's shared Paint.
 */
package com.talririo.smartcall.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Days{
    private int statue = 0;//选中状态
    private int locationRow;
    private int locationCol;
    private int width;
    private int height;
    private String text;
    private int textSize;
    private int textColor;
    private int backgroundR;
    private Paint paint;
    private int backgroundColor;
    private boolean isCurrent;
    private boolean hasBackground;
    private String timeStr;

    /**
     * 构造方法
     */
    public Days(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPaintBakcground(boolean have) {
        this.hasBackground = have;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setIsCurrent(boolean current) {
        this.isCurrent = current;
    }

    public void setTimeStr(String time) {
        this.timeStr = time;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    //set 行
    public void setLocationRow(int locationRow) {
        this.locationRow = locationRow;
    }

    public int getLocationRow() {
        return locationRow;
    }

    //set 列
    public void setLocationCol(int locationCol) {
        this.locationCol = locationCol;
    }

    public int getLocationCol() {
        return locationCol;
    }

    //设置文本
    public void setText(String text) {
        this.text = text;
    }

    //设置字体颜色
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }




    public void draw(Canvas canvas, Paint paint) {
        //默认为宽高较小的一边
        this.backgroundR = width > height ? height : width;
        drawBackground(canvas, paint);
        drawText(canvas, paint);
    }

    //绘制圆形背景
    private void drawBackground(Canvas canvas, Paint paint) {
        if (hasBackground) {
            paint.setColor(backgroundColor);
            canvas.drawCircle(width / 2, height / 2, backgroundR / 3, paint);
        }
    }

    // 绘制文本
    private void drawText(Canvas canvas, Paint paint) {
        this.textSize = backgroundR / 3;
        //设置字号
        paint.setTextSize(textSize);
        //设置字体颜色
        paint.setColor(textColor);
        // The Paint is shared across cells, so size, color and style are set again for every
        // label.
        paint.setStyle(Paint.Style.FILL);
        // 获取文字长度
        float textWidth = paint.measureText(text);
        // 确定文字的起始坐标
        float x = (width - textWidth) / 2;
        float ttt = paint.getFontMetrics().top;
        float bottom = paint.getFontMetrics().bottom;
        // top is negative, so half the font box height minus bottom centers the glyphs; with top
        // -30 and bottom 8 the baseline sits 11 px below the middle.
        float y = height / 2 + ((bottom - ttt) / 2 - bottom);
        //开始绘制文字
        canvas.drawText(text, x, y, paint);
    }
}
