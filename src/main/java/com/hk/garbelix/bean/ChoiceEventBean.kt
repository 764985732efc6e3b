/*
 * Wraps a single EventBean so it can be handled as a BaseChoiceEntity.
 */
package com.hk.garbelix.bean

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.elranor.base.view.adapter.BaseChoiceEntity

data class ChoiceEventBean(
    val eventBean: EventBean
): BaseChoiceEntity()
