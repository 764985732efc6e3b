/*
 * Holds msg, code and a string data, and implements Serializable so Java serialization can write
 * instances.
 */
package com.hk.garbelix.bean

import java.io.Serializable

class MallOpenBean(var msg: String, var code: Int, var data: String) : Serializable
