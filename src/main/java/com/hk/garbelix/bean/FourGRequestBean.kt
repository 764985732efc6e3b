/*
 * Mutable data holder grouping userId and iccId with package fields, payment amounts, aesResult
 * and pkgInfo; sign is the only field that may be null.
 */
package com.hk.garbelix.bean

data class FourGRequestBean(
        var userId: String
        , var iccId: String
        , var aesResult: String
        , var pkgId: Int
        , var pkgName: String
        , var pkgFlowsize: Int
        , var pkgFpdaytype: Int
        , var pkgAvldays: Int
        , var pkgAvailmths: Int
        , var pkgPrice: String
        , var pkgExp: Int
        , var amount: String
        , var payFee: String
        , var discountFee: Int
        , var pkgInfo: String
        , var sign: String?
)
