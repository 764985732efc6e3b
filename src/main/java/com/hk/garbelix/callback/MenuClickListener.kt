/*
 * Callback contract for the left, right and middle buttons of a menu.
 */
package com.hk.garbelix.callback

interface MenuClickListener {
    fun leftButtonClick()

    fun rightButtonClick()

    fun midButtonClick()
}
