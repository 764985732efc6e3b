/*
 * Connection option whose name, description and icon are integers, plus a showSupTitle flag.
 */
package com.hk.garbelix.bean

data class ConnectType(
    val typeName: Int,
    var typeDescription: Int,
    var iconRid: Int,
    var showSupTitle: Boolean
)
