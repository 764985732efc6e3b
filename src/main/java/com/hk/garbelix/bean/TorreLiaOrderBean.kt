/*
 * Order page with four Int counts, a nullable DataX list and non-null pageinfo.
 */
package com.hk.garbelix.bean

data class TorreLiaOrderBean(
    val count0: Int,
    val count1: Int,
    val count2: Int,
    val count3: Int,
    val data: List<DataX>?,
    val pageinfo: Pageinfo
)
