/*
 * Plain holder for two integers, ad_type and id, nested inside AdConfgBean.
 */
package com.hk.garbelix.bean

class AdConfgDataBean(
    var ad_type: Int,
    var id: Int
)
