/*
 * Plain mutable holder of three integer fields: sku_id, paid_type and diff_price.
 */
package com.hk.garbelix.bean

/**
 * Not a data class, so instances compare by reference, not field values.
 */
class PayUpgradeBean(var sku_id:Int,var paid_type:Int,var diff_price:Int){


}
