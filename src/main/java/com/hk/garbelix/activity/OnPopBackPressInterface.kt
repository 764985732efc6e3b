/*
 * Declares a single callback for objects that handle a back press.
 */
package com.hk.garbelix.activity

interface OnPopBackPressInterface {
    fun onPopBackPressed()
}
