/*
 * Passes each Uri delivered through onResultNext to the cloud fragment's screenshot animation.
 */
package com.hk.garbelix.fragment

import android.net.Uri
import com.hk.garbelix.util.CommonObserver

class CloudScreenShotObserver(private val fragment: ElraNorCloudFragment) : CommonObserver<Uri>(fragment) {
    override fun onResultNext(t: Uri) {
        fragment.showScreenShotAnim(t)
    }
}
