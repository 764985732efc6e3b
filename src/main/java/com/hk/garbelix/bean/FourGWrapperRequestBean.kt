/*
 * Groups the fields of one package purchase: user and ICC IDs, an aesResult string, package
 * details, price and payment amounts, package info and a nullable sign. Every property is a var,
 * so any value can be filled in or replaced after construction. Price, amount and payFee are
 * strings, while discountFee is an Int.
 */
package com.hk.garbelix.bean

data class FourGWrapperRequestBean(
    /**
     * 用户ID
     */
    var userId: String,
    var iccId: String,
    var aesResult: String,
    /**
     * 套餐ID
     */
    var pkgId: Int,
    /**
     * 套餐名称
     */
    var pkgName: String,
    /**
     * 流量
     */
    var pkgFlowsize: Int,
    var pkgFpdaytype: Int,
    /**
     * 天数
     */
    var pkgAvldays: Int,
    /**
     * 归属月数
     */
    var pkgAvailmths: Int,
    /**
     * 面值
     */
    var pkgPrice: String,
    var pkgExp: Int,
    /**
     * 实际金额
     */
    var amount: String,
    /**
     * 实际支付金额
     */
    var payFee: String,
    /**
     * 优惠金额
     */
    var discountFee: Int,
    var pkgInfo: String,
    var sign: String?,
    )
