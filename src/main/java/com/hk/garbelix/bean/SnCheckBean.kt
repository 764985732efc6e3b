/*
 * Data class wrapping one SnCheckDataBean together with code and msg.
 */
package com.hk.garbelix.bean

/**
 * Field-based equals and copy are generated because this is a data class.
 */
data class SnCheckBean(var data:SnCheckDataBean,var code:Int,var msg:String){

}
