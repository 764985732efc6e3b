/*
 * Mutable two-string holder of a title and its subtitle.
 */
package com.hk.garbelix.bean

/**
 * Plain class, so equality is by reference, not by content.
 */
class SetttingLampBean(var title:String,var subTitle:String){
}
