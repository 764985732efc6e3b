/*
 * Immutable-except-one data holder pairing payment amounts, identifiers and a nested PkgInfo.
 */
package com.hk.garbelix.bean

/**
 * Only aesResult is var, so it alone can change after construction.
 */
data class Params (
    var aesResult: String,
    val amount: Double,
    val discountFee: Int,
    val iccId: String,
    val payFee: Double,
    val pkgInfo: PkgInfo,
    val userId: String
)
