package com.hk.garbelix.bean

/**
 * Wraps a code, a msg and a list of MallSubBean entries; as a plain class, instances compare by
 * reference.
 */
class MallBean(var code: Int, var msg: String, var data: List<MallSubBean>)
