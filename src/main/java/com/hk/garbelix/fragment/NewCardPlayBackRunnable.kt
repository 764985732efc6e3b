/*
 * Resolves taps counted in fragment.clickNum once its delay ends. One tap toggles the control
 * overlay. Any other count changes video state and forces the overlay visible.
 */
package com.hk.garbelix.fragment

import android.view.View

class NewCardPlayBackRunnable(private val fragment: ElraNorNewCardPlayBackFragment) : Runnable {
    override fun run() {
        if (fragment.clickNum == 1) {
            fragment.mDatabind.viewControl.root.visibility =
                if (fragment.mDatabind.viewControl.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        } else {
            fragment.changeVideoStatus()
            fragment.mDatabind.viewControl.root.visibility = View.VISIBLE
        }
        // The null token clears every pending callback and message on this handler before the
        // count resets to 0.
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.clickNum = 0
    }

}
