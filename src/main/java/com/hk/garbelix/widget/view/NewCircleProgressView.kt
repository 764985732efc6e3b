/*
 * Draws a square percentage ring from float progress: a full background circle, an arc for the
 * part of maxPro not yet reached, and the rounded percent reached in the middle. Progress moves
 * through incrementCircleProgressBy, loadFinish and loadFail, and setting prog redraws. When
 * loading is false, onDraw instead shows a quarter grey arc with a failure image.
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

class NewCircleProgressView(context: Context, attributeSet: AttributeSet) : ProgressBar(context, attributeSet) {
    lateinit var progressPaint: Paint
    lateinit var progTextPaint:Paint
    lateinit var darkPaint: Paint
    lateinit var failPaint:Paint
    lateinit var rect:RectF
    /**
     * Read only during init and onSizeChanged; changing it later does not update the paints.
     */
    var strokeW:Float =  20.0f
    var prog:Float = 0f
        set(value) {
            field=value
            invalidate()
        }
    var maxPro:Float  = 100.0f
    var fontH:Float = 0f
    var loading:Boolean =true

    init {
        loading = true
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth=strokeW
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = resources.getColor(R.color.bg_73)
        progTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progTextPaint.style=Paint.Style.FILL
        progTextPaint.color = resources.getColor(R.color.contents_text)
        progTextPaint.textAlign=Paint.Align.CENTER
        progTextPaint.textSize=50f

        darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        darkPaint.strokeWidth=strokeW
        darkPaint.style = Paint.Style.STROKE
        darkPaint.color = resources.getColor(R.color.bg_b9)

        failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.style = Paint.Style.STROKE
        failPaint.strokeWidth=strokeW
        failPaint.color = resources.getColor(R.color.dark_grey)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions come from the width spec, so the view is square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(strokeW/2, strokeW/2, w-strokeW/2, h-strokeW/2)

    }


    override fun onDraw(canvas: Canvas) {
        // Rounds half-even to a whole number, like DecimalFormat "#0", so 99.6% gives 100.
        val progressPercent = Math.rint((prog / maxPro * 100).toDouble()).toInt()
        // When more than 5242 units remain but rounding reached 100, the text shows 99. For
        // example, with maxPro 10,000,000 and prog 9,960,000, 40,000 units remain and the text
        // reads 99% instead of 100%.
        val p = if (maxPro - prog > 5242f && progressPercent == 100) 99 else progressPercent

        if(loading){
            canvas.drawArc(rect,-90f,360f,false,darkPaint)
            // This arc shrinks as prog grows: with maxPro 100 and prog 25 it sweeps 270 degrees,
            // the part not yet reached, while the text reads 25%.
            canvas.drawArc(rect, -90f, (maxPro - prog) / maxPro * 360, false, progressPaint)
            // With maxPro 0 the fixed text 0% is shown instead of the computed percent.
            if (maxPro == 0f) {
                canvas.drawText("0%",width/2f,height/2f+ScreenUtils.dp2xp(4f),progTextPaint)
            }else
            canvas.drawText("${p}%",width/2f,height/2f+ScreenUtils.dp2xp(4f),progTextPaint)

        }else{
            canvas.drawArc(rect,-90f,360f,false,darkPaint)
            canvas.drawArc(rect,-90f,360*(prog/maxPro) ,false,failPaint)
            val bitmap: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.load_fail)
            bitmap?.let { canvas.drawBitmap(it, width/2f - bitmap.width/2f, height/2f - bitmap.height/2f, failPaint) }
        }
    }

    fun incrementCircleProgressBy(by:Int){
        if (by <= 0 )
            return
        // An increment that would exceed maxPro is dropped entirely, not clamped; integer steps
        // are added to the float progress.
        if((by.toFloat() + prog) <= maxPro){
            prog += by
            loading=true
            invalidate()
        }
    }

    fun loadFinish(){
        // Setting prog to maxPro leaves no remaining arc and shows 100%.
        prog = maxPro
        loading=true
        invalidate()
    }

    fun loadFail(){
        prog = maxPro/4
        loading=false
        invalidate()
    }



}
