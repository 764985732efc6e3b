/*
 * Data class holding one record's sn, id, type, capabilitySet and creation time.
 */
package com.hk.garbelix.bean

data class SnCheckDataBean (var created_at:String,var id:Int,var sn:String,var type:Int,var capabilitySet:String){
}
