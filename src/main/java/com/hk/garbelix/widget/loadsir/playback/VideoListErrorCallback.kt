/*
 * Supplies the cloud service error layout as this LoadSir state page's view.
 */
package com.hk.garbelix.widget.loadsir.playback

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class VideoListErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.view_cloud_service_error
    }
}
