/*
 * A list of strings created holding one element, the license DeviceInfoUtil returns for the
 * constructor argument. Every overridden member only forwards to ArrayList, so it otherwise acts
 * as a plain list.
 */
package com.hk.garbelix.viewmodel

import com.hk.garbelix.adddvice.DeviceInfoUtil

class EventLicenseList(s: String?) : ArrayList<String>() {
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    init {
        // The argument may be null and is passed to getLicense unchanged.
        add(DeviceInfoUtil.getInstance().getLicense(s))
    }
}
