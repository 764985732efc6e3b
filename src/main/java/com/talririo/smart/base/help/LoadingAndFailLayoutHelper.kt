/*
 * Adds one full-size white TextView over the content layout at construction and switches it
 * between a loading text, an empty-data message and a tappable failure text; loadSuccess hides it
 * so the content shows through, and any later call shows it again.
 */
package com.talririo.smart.base.help

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hk.hiseex.R

/** Covers a content layout while it loads, when it holds nothing, or when loading failed (a tap retries). */
class LoadingAndFailLayoutHelper<T : ViewGroup>(contentLayout: T) {
    private val state = TextView(contentLayout.context).apply {
        gravity = Gravity.CENTER
        setBackgroundResource(R.color.white)
        contentLayout.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun loadBegin() = show(state.context.getString(R.string.LOADING), null)

    fun loadSuccess() {
        state.visibility = View.GONE
    }

    fun loadNoData(msg: String) = show(msg, null)

    fun loadFails(retry: View.OnClickListener) = show(state.context.getString(R.string.Item_LoadFail), retry)

    private fun show(text: String, retry: View.OnClickListener?) {
        state.text = text
        state.setOnClickListener(retry)
        // setOnClickListener makes a view clickable even when given null, so clickable is reset
        // here; the loading and no-data covers thus ignore taps.
        state.isClickable = retry != null
        state.visibility = View.VISIBLE
    }
}
