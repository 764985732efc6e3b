/*
 * Pairs a chn string with an Int status in a plain class without data-class equality.
 */
package com.hk.garbelix.bean

class MallSubBean(
    var chn: String, var status: Int)
