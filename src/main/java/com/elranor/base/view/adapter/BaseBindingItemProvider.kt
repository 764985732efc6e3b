/*
 * Binds each item view with data binding once, when its holder is created, then on every convert
 * fetches that binding and hands it, with the item and layout position, to the subclass.
 */
package com.elranor.base.view.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingItemProvider<T, Binding : ViewDataBinding> : BaseItemProvider<T>() {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val binding = DataBindingUtil.getBinding<Binding>(helper.itemView)
        convert(helper, binding, item, helper.layoutPosition)
        // Pending changes are applied now rather than on the next frame, so a recycled row does
        // not briefly show the previous item's values.
        binding?.executePendingBindings()
    }

    protected abstract fun convert(holder: BaseViewHolder, binding: Binding?, item: T, position: Int)
}
