/*
 * Wraps one int type; equality compares only that int and the hash is the int itself, so type 7
 * hashes to 7.
 */
package com.evlevio.smarthome.viewer.bean.config

data class RegisterAccountTypeId(val type: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterAccountTypeId) return false

        if (type != other.type) return false

        return true
    }

    override fun toString(): String {
        return "RegisterAccountTypeId(type=$type)"
    }

    override fun hashCode(): Int {
        return type
    }
}
