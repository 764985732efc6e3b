package com.hk.garbelix.widget.loadsir.base

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir empty state of the base screens: a picture and a no-data text.
 */
class DefaultEmptyCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.root_res_page_layout_empty
    }
}
