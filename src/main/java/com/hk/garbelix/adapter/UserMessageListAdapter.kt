/*
 * Shows user notices by passing each UserNoticeDataBean to the row's data-binding layout as its
 * item variable, which fills the row's views.
 */
package com.hk.garbelix.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.UserNoticeDataBean
import com.hk.garbelix.databinding.ItemUserMessageBinding

class UserMessageListAdapter : BaseSingleBindingAdapter<UserNoticeDataBean, ItemUserMessageBinding>(R.layout.item_user_message){
    override fun convert(
        holder: BaseViewHolder,
        binding: ItemUserMessageBinding?,
        item: UserNoticeDataBean,
        position: Int
    ) {
        // A row whose binding is null is left as inflated.
        binding?.let {
                binding.item = item
            }
    }
}
