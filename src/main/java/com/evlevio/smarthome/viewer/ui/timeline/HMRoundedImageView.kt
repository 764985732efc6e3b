/*
 * Extends RoundedImageView with helpers that read the screen size and test whether a given view is
 * visible on screen; the window visibility callback only delegates to the parent.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.makeramen.roundedimageview.RoundedImageView

class HMRoundedImageView(context: Context): RoundedImageView(context) {

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Returns what getLocalVisibleRect reports for the view, with the screen-sized rect as the
     * target it overwrites.
     */
    protected fun checkIsVisible(context: Context, view: View): Boolean {
        val screenWidth = getScreenMetrics(context).x
        val screenHeight = getScreenMetrics(context).y
        val mRect = Rect(0, 0, screenWidth, screenHeight)
        view.getLocationInWindow(intArrayOf(0, 0))
        return if (view.getLocalVisibleRect(mRect)) {  // 可见
            true
        } else {
            false
        }
    }

    /**
     * Reads the display size in pixels, with x as width and y as height.
     */
    fun getScreenMetrics(context: Context): Point {
        val dm = context.resources.displayMetrics
        val w_screen = dm.widthPixels
        val h_screen = dm.heightPixels
        return Point(w_screen, h_screen)
    }

    /**
     * True when the view has no globally visible part; when it has one, false only if this view's
     * width and height are at least the view's x and y, for example width 100 and x 20, height 80
     * and y 10 gives false.
     */
    protected fun isCover(view: View): Boolean {
        val isGlobalVisible = view.getGlobalVisibleRect(Rect())
        if (isGlobalVisible) {
            checkIsVisible(view.getContext(), view)
            if (width >= view.x && height >= view.y) return !isGlobalVisible
        }
        return true
    }

}
