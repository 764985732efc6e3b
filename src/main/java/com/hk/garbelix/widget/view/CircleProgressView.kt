/*
 * Draws a square circular countdown ring: a full background circle, an arc for progress out of
 * maxPro, and the remaining count with an s suffix in the middle. Callers advance prog with
 * incrementCircleProgressBy, complete it with loadFinish, or switch to a failure look with
 * loadFail, and each of these redraws. The loading flag picks which look onDraw renders.
 */
package com.hk.garbelix.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.hk.garbelix.R
import com.hk.garbelix.util.ScreenUtils

class CircleProgressView(context: Context, attributeSet: AttributeSet) : ProgressBar(context, attributeSet) {
    lateinit var progressPaint: Paint
    lateinit var progTextPaint:Paint
    lateinit var darkPaint: Paint
    lateinit var failPaint:Paint
    lateinit var rect:RectF
    /**
     * A new stroke width updates all three ring paints and rebuilds rect from the current size,
     * keeping the stroke inset by half its width. Before layout, width and height are 0.
     */
    var strokeW:Float =  20.0f
        set(value) {
            field=value
            progressPaint.strokeWidth=value
            darkPaint.strokeWidth=value
            failPaint.strokeWidth=value
            rect = RectF(value/2, value/2, width-value/2, height-value/2)
            invalidate()
        }
    var prog:Int = 0
        set(value) {
            field=value
            invalidate()
        }
    var maxPro:Int  = 120
    var fontH:Float = 0f
    var loading:Boolean =true

    init {
        loading = true
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth=strokeW
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = resources.getColor(R.color.bg_73)
        progressPaint.strokeCap= Paint.Cap.ROUND
        progTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progTextPaint.style=Paint.Style.FILL
        progTextPaint.color = resources.getColor(R.color.contents_text)
        progTextPaint.textAlign=Paint.Align.CENTER
        progTextPaint.textSize=80f
        darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        darkPaint.strokeWidth=strokeW
        darkPaint.style = Paint.Style.STROKE
        darkPaint.color = resources.getColor(R.color.bg_bcd)
        failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.style = Paint.Style.STROKE
        failPaint.strokeWidth=strokeW
        failPaint.color = resources.getColor(R.color.dark_grey)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are taken from the width spec, so the view is always a square as wide as
        // that spec's size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke keeps the whole stroke inside the view bounds.
        rect = RectF(strokeW/2, strokeW/2, w-strokeW/2, h-strokeW/2)

    }


    override fun onDraw(canvas: Canvas) {
        if(loading){
            canvas.drawArc(rect,-90f,360f,false,darkPaint)
            // The sweep grows clockwise from the top: with maxPro 120 and prog 30 the arc spans 90
            // degrees and the text reads 90s.
            canvas.drawArc(rect,-90f,360*(prog.toFloat()/maxPro) ,false,progressPaint)
            canvas.drawText("${maxPro-prog}s",width/2f,height/2f+ScreenUtils.dp2xp(8f),progTextPaint)

        }else{
            canvas.drawArc(rect,-90f,360f,false,darkPaint)
            canvas.drawArc(rect,-90f,360*(prog.toFloat()/maxPro) ,false,failPaint)
            // The failure image is decoded on each draw and centered; if decoding yields null,
            // only the rings are drawn.
            val bitmap: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.load_fail)
            bitmap?.let { canvas.drawBitmap(it, width/2f - bitmap.width/2f, height/2f - bitmap.height/2f, failPaint) }
        }
    }

    fun incrementCircleProgressBy(by:Int){
        if (by <= 0 )
            return
        // An increment that would pass maxPro is dropped whole, not clamped, so with prog 110 a
        // call with 15 changes nothing.
        if(by + prog <= maxPro){
            prog += by
            loading=true
            invalidate()
        }
    }

    fun loadFinish(){
        prog = maxPro
        loading=true
        invalidate()
    }

    fun loadFail(){
        // A quarter ring is drawn in the grey fail paint beside the failure image; maxPro 120
        // gives prog 30, a 90 degree arc.
        prog = maxPro/4
        loading=false
        invalidate()
    }



}
