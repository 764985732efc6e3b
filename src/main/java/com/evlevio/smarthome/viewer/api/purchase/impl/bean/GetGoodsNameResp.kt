/*
 * Response wrapper for a goods-name lookup, holding the status code, description and localized
 * name entries.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean

data class GetGoodsNameResp(
    var code: String,
    var data: List<Data>,
    var desc: String
) {
    override fun toString(): String {
        return "GetGoodsNameResp(code='$code', `data`=$data, desc='$desc')"
    }
}
