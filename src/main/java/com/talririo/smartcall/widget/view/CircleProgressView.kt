/*
 * Draws a circular progress ring with a centred percentage, or a grey ring with a failure icon.
 * Callers move prog through incrementCircleProgressBy, loadFinish and loadFail, and each of them
 * invalidates the view. onDraw then reads prog, maxPro and loading and draws into the ring bounds
 * that onSizeChanged computes, so the view must have a size before its first draw.
 */
package com.talririo.smartcall.widget.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.hk.hiseex.R

class CircleProgressView(context: Context, attributeSet: AttributeSet) : ProgressBar(context, attributeSet) {

    /**
     * Setting prog directly also redraws, and nothing here clamps it to maxPro.
     */
    var prog = 0
        set(value) {
            field = value
            invalidate()
        }

    // Always square: the height follows the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = parentWidth
        setMeasuredDimension(parentWidth, parentHeight)
    }
    var strokeW = 20.0f

    /**
     * Progress is a fraction of this value, not of ProgressBar's own max.
     */
    var maxPro = 180

    lateinit var rect: RectF

    var progressPaint: Paint
    var darkPaint: Paint
    var progTextPaint: Paint
    var failPaint: Paint

    var fontH: Float = 0.toFloat()
    var loading: Boolean = true

    init {
        loading = true
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth = strokeW
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = resources.getColor(R.color.bg_73)

        progTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progTextPaint.style = Paint.Style.FILL
        progTextPaint.color = resources.getColor(R.color.contents_text)
        progTextPaint.textAlign = Paint.Align.CENTER
        progTextPaint.textSize = 80f

        darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        darkPaint.strokeWidth = strokeW
        darkPaint.style = Paint.Style.STROKE
        darkPaint.color = resources.getColor(R.color.bg_b9)

        failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.style = Paint.Style.STROKE
        failPaint.strokeWidth = strokeW
        failPaint.color = resources.getColor(R.color.dark_grey)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke width keeps the stroke inside the view instead of clipping
        // it at the edges.
        rect = RectF(strokeW / 2, strokeW / 2, w - strokeW / 2, h - strokeW / 2)
    }

    override fun onDraw(canvas: Canvas) {
        if (loading) {

            canvas?.drawArc(rect, -90f, 360f, false, darkPaint)

            // The arc starts at the top (-90°) and sweeps clockwise in proportion: prog 90 of 180
            // sweeps 180° and the text reads 50%.
            canvas?.drawArc(rect, -90f, 360 * (prog.toFloat() / maxPro), false, progressPaint)

            canvas?.drawText("${(prog.toFloat() / maxPro * 100).toInt()}%", width.toFloat() / 2, height / 2.toFloat(), progTextPaint)

        } else {
            canvas?.drawArc(rect, -90f, 360f, false, darkPaint)

            canvas?.drawArc(rect, -90f, 360 * (prog.toFloat() / maxPro), false, failPaint)
            // The failure icon is decoded on every failed-state draw and centred on the view.
            val bitMap= BitmapFactory.decodeResource(context.resources,R.drawable.load_fail)
            bitMap?.let {
               canvas?.drawBitmap(bitMap,width.toFloat() /2 - bitMap.width / 2f, height/2.toFloat() - bitMap.height / 2f, failPaint)
            }

        }
    }

    fun incrementCircleProgressBy(by: Int) {
        // Non-positive steps and steps that would pass maxPro are ignored rather than clamped: at
        // prog 170, a step of 20 does nothing.
        if (by > 0 && by + prog <= maxPro) {
            prog += by
            loading = true
            invalidate()
        }

    }
  fun loadFinish(){
      // A finished load always shows a full ring and 100%, whatever prog was before.
      prog=maxPro
      loading=true
      invalidate()
  }
    fun loadFail() {
        // Shows a quarter ring: 180 / 4 = 45, a 90° sweep in the failure paint.
        prog = maxPro / 4
        loading=false
        invalidate()
    }
}
