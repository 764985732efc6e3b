/*
 * Binds a single-choice list of region entries, turning each item's checked flag and whether it
 * has a child city list into which markers show.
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
 * 省份adapter
 */
class ProvinceChooseAdapter : BaseChoiceAdapter<AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean, AppItemAddressChooseBinding>(
    ChoiceModel.SINGLE_CHOICE, R.layout.app_item_address_choose) {
    override fun checkWithClickItem(): Boolean {
        return true
    }

    override fun bindingViewHolder(holder: BaseViewHolder, binding: AppItemAddressChooseBinding?, item: AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean, position: Int) {
        binding?.let {
            // All three markers are hidden first, so a recycled row never keeps markers left over
            // from its previous item.
            it.tvChooseTag.gone()
            it.ivRightArrow.gone()
            it.ivCheckedIcon.gone()

            // A checked leaf (null or empty city list) shows the check icon, while a checked entry
            // that has children shows the tag instead.
            if(item.itemChecked){
                if(ListUtil.isNullOrEmpty(item.city)){
                    it.ivCheckedIcon.visible()
                }else {
                    it.tvChooseTag.visible()
                }
            }

            // The arrow depends only on having children, so an entry with cities shows it whether
            // or not it is checked.
            if(!ListUtil.isNullOrEmpty(item.city)){
                it.ivRightArrow.visible()
            }

            it.tvName.text = item.name

            // The last row hides its divider: with 5 items, only position 4 loses it.
            if(position == data.size - 1){
                it.viewLine.gone()
            }else {
                it.viewLine.visible()
            }
        }
    }
}
