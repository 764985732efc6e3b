/*
 * Single-choice adapter for devices. It binds each Device into its row, registers ivSelect with
 * addActivatedViews, and hides the divider under the last row. checkWithClickItem returns true.
 */
package com.hk.garbelix.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.elranor.base.view.adapter.ChoiceModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.Device
import com.hk.garbelix.databinding.AppItemChooseDeviceBinding

class ChooseDeviceAdapter : BaseChoiceAdapter<Device, AppItemChooseDeviceBinding>(ChoiceModel.SINGLE_CHOICE, R.layout.app_item_choose_device) {
    override fun checkWithClickItem(): Boolean  = true

    override fun bindingViewHolder(holder: BaseViewHolder, binding: AppItemChooseDeviceBinding?, item: Device, position: Int) {
        binding?.run {
            this.item = item
            addActivatedViews(this.ivSelect.id)
            // With 4 devices, position 3 hides bottomLine and the rest show it. Both branches are
            // needed because rows are recycled.
            if (position == data.size - 1) {
                bottomLine.gone()
            } else {
                bottomLine.visible()
            }
        }
    }
}
