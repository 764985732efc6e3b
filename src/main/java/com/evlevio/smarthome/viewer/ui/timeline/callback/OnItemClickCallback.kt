package com.evlevio.smarthome.viewer.ui.timeline.callback

/**
 * A row of a list was tapped.
 */
interface OnItemClickCallback<T> {
    fun onItemClick(t: T)
}
