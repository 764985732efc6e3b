/*
 * Mutable response holder carrying msg, code and a single integer data value.
 */
package com.hk.garbelix.bean

/**
 * Plain class: no generated equals, hashCode or copy.
 */
class QureyFourBean(var msg:String,var code:Int,var data:Int){

}
