/*
 * Supplies the no-video-list-data layout as this LoadSir state page's view; its onViewCreate only
 * passes through to the base class.
 */
package com.hk.garbelix.widget.loadsir.playback

import android.content.Context
import android.view.View
import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class NoVideoListEmptyCallback : Callback(){
    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
    }
    override fun onCreateView(): Int {
        return R.layout.view_no_video_list_data
    }
}
