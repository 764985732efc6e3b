/*
 * Single-choice adapter for area entries of the address hierarchy. It shows each area's name and a
 * check icon when itemChecked is set, always hides the tag and arrow, and drops the divider under
 * the last row. checkWithClickItem returns true.
 */
package com.hk.garbelix.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.elranor.base.view.adapter.ChoiceModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.AddressBean
import com.hk.garbelix.databinding.AppItemAddressChooseBinding

class CityChooseAdapter : BaseChoiceAdapter<AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean.AreaBean, AppItemAddressChooseBinding>(ChoiceModel.SINGLE_CHOICE, R.layout.app_item_address_choose) {

    override fun bindingViewHolder(holder: BaseViewHolder, binding: AppItemAddressChooseBinding?, item: AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean.AreaBean, position: Int) {
        binding?.run {
            // All three views are reset to gone on every bind, so a recycled row keeps no earlier
            // state. Only the check icon is shown again, following item.itemChecked.
            tvChooseTag.gone()
            ivRightArrow.gone()
            ivCheckedIcon.gone()
            if (item.itemChecked) {
                ivCheckedIcon.visible()
            }
            tvName.text = item.name
            // The last row, for example position 2 of 3 areas, hides viewLine. All other rows show
            // it.
            if (position == data.size - 1) {
                viewLine.gone()
            } else {
                viewLine.visible()
            }
        }
    }

    override fun checkWithClickItem(): Boolean = true
}
