/*
 * Plain holder for no, an Int paid_type, an automatic_renewal flag, app_user_id, appid and sign,
 * all non-null.
 */
package com.hk.garbelix.bean

class WaitPayBean(
                  var no:String,
                  var paid_type:Int,
                  var automatic_renewal:Boolean,
                  var app_user_id:String,
                  var appid:String,
                  var sign:String
) {
}
