/*
 * Binds a list of common-problem entries, passing the adapter to the layout as host so
 * gotoMainItem can hand a chosen entry to the callback. Every row except the last shows a divider,
 * and the last row uses a different background drawable.
 */
package com.hk.garbelix.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.databinding.AdapterCustomerMainBinding

class CustomerMainAdapter :
    BaseSingleBindingAdapter<HhCommonProblemBean.HhCommonProblemDataBean, AdapterCustomerMainBinding>(R.layout.adapter_customer_main) {

    /**
     * Receives entries passed to gotoMainItem; while it is null, they are dropped.
     */
    var callBack: CustomerMainCallBack? = null
    override fun convert(
        holder: BaseViewHolder,
        binding: AdapterCustomerMainBinding?,
        item: HhCommonProblemBean.HhCommonProblemDataBean,
        position: Int
    ) {
        binding?.run {
            this.item = item
            host = this@CustomerMainAdapter
            // With 4 entries, positions 0–2 show viewLine and position 3 hides it.
            viewLine.visibility = if (position != data.size - 1) View.VISIBLE else View.GONE
            clContent.background = context.getDrawable(
                if (position == data.size - 1) R.drawable.select_bg_f5f5_bottom else R.drawable.select_f5f5_0
            )
        }
    }

    /**
     * Forwards the entry to the callback and does nothing if no callback is set.
     */
    fun gotoMainItem(hhCommonProblemBean: HhCommonProblemBean.HhCommonProblemDataBean) {
        callBack?.callBack(hhCommonProblemBean)
    }

    interface CustomerMainCallBack {
        fun callBack(hhCommonProblemBean: HhCommonProblemBean.HhCommonProblemDataBean)
    }
}
