/*
 * Immutable data class of package attributes, embedded in Params as pkgInfo.
 */
package com.hk.garbelix.bean

/**
 * Price is a String while every other field is Int.
 */
data class PkgInfo (
    val pkgAvailmths: Int,
    val pkgAvldays: Int,
    val pkgFlowsize: Int,
    val pkgFpdaytype: Int,
    val pkgId: Int,
    val pkgName: String,
    val pkgPrice: String,
    val pkgExp: Int
)
