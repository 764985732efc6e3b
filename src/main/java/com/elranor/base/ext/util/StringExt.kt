package com.elranor.base.ext.util

import android.util.Patterns

/**
 * Whether the string is an e-mail address.
 */
fun String?.isEmail(): Boolean {
    return !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Whether the string is a mainland mobile number: 11 digits starting with 1.
 */
fun String?.isPhone(): Boolean {
    return !isNullOrEmpty() && Regex("^1\\d{10}$").matches(this)
}
