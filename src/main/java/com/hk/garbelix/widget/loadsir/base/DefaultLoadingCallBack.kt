package com.hk.garbelix.widget.loadsir.base

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir loading state of the base screens: a spinner.
 */
class DefaultLoadingCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.root_res_page_layout_loading_iv
    }
}
