/*
 * Shows a single-choice list of countries or regions with one name per row. A checked row with no
 * cities under its state shows a check icon, while a checked row that has cities shows a tag
 * instead. Any row with cities also shows a right arrow. The last row hides its divider line.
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
import com.hk.garbelix.util.ListUtil

/**
 * 国家选择列表
 */
class CountryChooseAdapter :

    BaseChoiceAdapter<AddressBean.LocationBean.CountryRegionBean, AppItemAddressChooseBinding>(
       ChoiceModel.SINGLE_CHOICE,
       R.layout.app_item_address_choose
    ) {

    override fun bindingViewHolder(holder: BaseViewHolder, binding: AppItemAddressChooseBinding?, item: AddressBean.LocationBean.CountryRegionBean, position: Int) {
        binding?.run {
            // Holders are recycled, so all three markers are hidden first and only the ones that
            // match this item are shown again.
            tvChooseTag.gone()
            ivRightArrow.gone()
            ivCheckedIcon.gone()
            if(item.itemChecked){
                if (ListUtil.isNullOrEmpty(item.state?.city)) {
                    ivCheckedIcon.visible()
                } else {
                    tvChooseTag.visible()
                }
            }
            if (!ListUtil.isNullOrEmpty(item.state?.city)) {
                ivRightArrow.visible()
            }
            tvName.text = item.name
            // The last row drops its divider: with 5 countries, only position 4 hides viewLine.
            if (position == data.size - 1) {
                viewLine.gone()
            } else {
                viewLine.visible()
            }
        }
    }

    override fun checkWithClickItem(): Boolean {
        return true
    }
}
