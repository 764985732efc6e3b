/*
 * Supplies the no-video-data layout as this LoadSir state page's view.
 */
package com.hk.garbelix.widget.loadsir.playback

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class NoVideoEmptyCallback : Callback(){
    override fun onCreateView(): Int {
        return R.layout.view_no_video_data
    }
}
