/*
 * Orders RecordBean items by startTime, latest first, because o2 is compared against o1.
 */
package com.hk.garbelix.viewmodel

import com.evlevio.smarthome.viewer.bean.config.RecordBean

class ParseTsTimeComparator internal constructor() : Comparator<RecordBean> {
    override fun compare(o1: RecordBean, o2: RecordBean): Int {
        return o2.startTime.compareTo(o1.startTime)
    }
}
