/*
 * Plain holder for two non-null strings, chn and sm, with no generated equality.
 */
package com.hk.garbelix.bean

class ViewLightDataBean (
    var  chn:String,
    var  sm:String
)
