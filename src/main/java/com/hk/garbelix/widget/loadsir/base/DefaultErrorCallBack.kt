package com.hk.garbelix.widget.loadsir.base

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir error state of the base screens: the message (tv_page_error) and a retry text (tv_page_error_retry) that the screen binds.
 */
class DefaultErrorCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.root_res_page_layout_error
    }
}
