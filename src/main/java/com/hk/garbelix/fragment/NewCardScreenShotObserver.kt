/*
 * Passes each Uri delivered through onResultNext to the card playback fragment's screenshot
 * animation.
 */
package com.hk.garbelix.fragment

import android.net.Uri
import com.hk.garbelix.util.CommonObserver

class NewCardScreenShotObserver(private val fragment: ElraNorNewCardPlayBackFragment) : CommonObserver<Uri>(fragment) {
    override fun onResultNext(t: Uri) {
        fragment.showScreenShotAnim(t)
    }
}
