/*
 * Binds playback speed options in a single-choice list, registering each row's speed label with
 * addActivatedViews before setting the bound item.
 */
package com.hk.garbelix.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.elranor.base.view.adapter.ChoiceModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.PlayerSpeedBean
import com.hk.garbelix.databinding.ItemPopSpeedChoiceBinding

class PlayerSpeedChoiceAdapter: BaseChoiceAdapter<PlayerSpeedBean, ItemPopSpeedChoiceBinding>(ChoiceModel.SINGLE_CHOICE,R.layout.item_pop_speed_choice) {
    override fun bindingViewHolder(
        holder: BaseViewHolder,
        binding: ItemPopSpeedChoiceBinding?,
        item: PlayerSpeedBean,
        position: Int
    ) {
        if (binding != null) {
            addActivatedViews(binding.tvSpeedName.id)
            binding.item=item
        }
    }

    /**
     * Returns true for every row, the same answer ElraNorEventListAdapter gives for this
     * base-class hook.
     */
    override fun checkWithClickItem(): Boolean {
        return true
    }

}
