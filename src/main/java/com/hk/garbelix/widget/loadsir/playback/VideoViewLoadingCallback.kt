/*
 * Supplies the video loading layout as this LoadSir state page's view.
 */
package com.hk.garbelix.widget.loadsir.playback

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class VideoViewLoadingCallback : Callback(){
    override fun onCreateView(): Int {
        return R.layout.view_video_loading_layout
    }
}
