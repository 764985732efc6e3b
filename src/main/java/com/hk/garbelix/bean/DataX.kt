/*
 * Immutable record of one order's identifiers, card number, times, payment details, price, status
 * and type codes.
 */
package com.hk.garbelix.bean

data class DataX(
    val DID: String,
    val appID: String,
    val cardno: String,
    val createTime: String,
    val currency_symbol: String,
    val name: String,
    val orderno: String,
    val payTime: String,
    val payment: String,
    val price: String,
    val status: Int,
    val type: Int,
    val uid: String
)
