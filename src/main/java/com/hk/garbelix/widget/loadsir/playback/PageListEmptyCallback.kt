/*
 * Supplies the view_no_open_cloud layout as this LoadSir state page's view.
 */
package com.hk.garbelix.widget.loadsir.playback

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

class PageListEmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.view_no_open_cloud
    }
}
