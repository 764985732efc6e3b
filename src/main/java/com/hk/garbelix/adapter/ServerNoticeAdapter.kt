/*
 * Shows server notices by handing each ServerNoticeDataBean to the row's data-binding layout as
 * its item variable, which fills the row's views.
 */
package com.hk.garbelix.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.ServerNoticeDataBean
import com.hk.garbelix.databinding.AdapterServerNoticeBinding

class ServerNoticeAdapter : BaseSingleBindingAdapter<ServerNoticeDataBean, AdapterServerNoticeBinding>(R.layout.adapter_server_notice){
    override fun convert(
        holder: BaseViewHolder,
        binding: AdapterServerNoticeBinding?,
        item: ServerNoticeDataBean,
        position: Int
    ) {
        // A null binding leaves the row as inflated.
        binding?.let {
            binding.item = item
        }
    }
}
