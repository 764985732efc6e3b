/*
 * Holds one localized goods-name entry. is_default is untyped, so toString prints it unquoted.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean

data class Data(
    var is_default: Any,
    var lang: String,
    var name: String,
    var poid: String
) {
    override fun toString(): String {
        return "Data(is_default=$is_default, lang='$lang', name='$name', poid='$poid')"
    }
}
