/*
 * Paints a one-pixel strip along the bottom pixel row of each child in view; no item offsets are
 * set, so the strip overlaps the row instead of adding space.
 */
package com.talririo.smart.plugin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.hk.hiseex.R

/** A thin line under each row of a list. */
class RecyclerItemDocor(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = context.resources.getColor(R.color.bg_f0) }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so each frame draws lines just for the rows on
        // screen.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom - 1f, child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
