/*
 * Each invoke returns a new empty ArrayList that accepts null EventBean entries.
 */
package com.hk.garbelix.viewmodel

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlin.jvm.functions.Function0

internal object AlarmEventListInitializer : Function0<MutableList<EventBean?>> {
    override fun invoke(): MutableList<EventBean?> = ArrayList()
}
