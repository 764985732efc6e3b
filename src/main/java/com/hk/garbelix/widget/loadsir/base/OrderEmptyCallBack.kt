package com.hk.garbelix.widget.loadsir.base

import com.hk.garbelix.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir empty state of the order lists.
 */
class OrderEmptyCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.order_res_page_layout_empty
    }
}
