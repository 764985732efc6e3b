/*
 * Base for ListView-style adapters that hold an Activity and a list; subclasses supply getView,
 * and each row's id is its position.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import android.widget.BaseAdapter

abstract class NewBaseAdapter<T>( actiivty: Activity,  list: List<T>) : BaseAdapter() {

    var actiivty: Activity? = actiivty

    var list: List<T>? = list
    override fun getCount(): Int {
        return list?.size!!
    }

    override fun getItem(position: Int): T {
        return list?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
