package com.evlevio.smarthome.viewer.ui.timeline.callback

/**
 * A row of a pick list was tapped (position may carry the picked value), or the list's window
 * should close.
 */
interface OnItemClickLisener<T> {
    fun onItemClick(t: T, position: Int)
    fun onFinishWindow()
}
