/*
 * Shows one level of a three-level location picker: country, province/state, or city/area, chosen
 * by an int argument. Every instance shares an activity-scoped UserInfoEditViewModel, which holds
 * each level's list, the selected name per level and the composed address path. Each level
 * fragment observes all three list LiveData, but only the observer for its own level loads its
 * list and re-marks the item whose name matches the stored selection. A click stores the picked
 * name and pushes that item's child list to the next level. It then asks the host to show the next
 * page through positionChangeLiveData and rebuilds the slash-separated address.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.hk.garbelix.R
import com.hk.garbelix.adapter.CityChooseAdapter
import com.hk.garbelix.adapter.CountryChooseAdapter
import com.hk.garbelix.adapter.ProvinceChooseAdapter
import com.hk.garbelix.bean.AddressBean
import com.hk.garbelix.databinding.AppFragmentAddressEditBinding
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.viewmodel.EmptyAppViewModel
import com.hk.garbelix.viewmodel.UserInfoEditViewModel

class AddressEditFragment : BaseAppFragment<EmptyAppViewModel, AppFragmentAddressEditBinding>(), OnItemClickListener {

    /**
     * Activity scope lets every level fragment read and write the same selections and lists.
     */
    private val mainViewModel: UserInfoEditViewModel by activityViewModels() // 共享viewModel

    /**
     * Stays country when there are no arguments or the key is absent.
     */
    private var currentType = ADDRESS_TYPE_COUNTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here in onCreate, before initView builds the adapter that depends on it.
            currentType = it.getInt(ADDRESS_TYPE, ADDRESS_TYPE_COUNTRY)
        }
    }

    override fun layoutId() = R.layout.app_fragment_address_edit

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
    }

    private var mAdapter: BaseChoiceAdapter<*, *>? = null

    private fun initRecyclerView() {
        // Any type other than province or city falls back to the country adapter.
        mAdapter = when (currentType) {
            ADDRESS_TYPE_PROVINCE -> { // 省/州信息
                ProvinceChooseAdapter()
            }
            ADDRESS_TYPE_CITY -> { // 市/县信息
                CityChooseAdapter()
            }
            else -> { // 国家信息
                CountryChooseAdapter()
            }
        }
        mDatabind.rvAddress.adapter = mAdapter
        // The fragment itself handles clicks; onItemClick branches on currentType.
        mAdapter?.setOnItemClickListener(this)
    }

    override fun createObserver() {
        // Every level instance registers all three observers; the currentType check makes only the
        // matching page react.
        mainViewModel.addressDataLiveData.observe(this, { bean -> // 国家地区信息
            if (currentType == ADDRESS_TYPE_COUNTRY) {
                mAdapter?.resetCheckedItem() // 重置选中状态
                // With a null or empty region list, the adapter keeps its old items after the
                // reset.
                if (mAdapter is CountryChooseAdapter && !ListUtil.isNullOrEmpty(bean.location?.countryRegion)) {
                    mAdapter?.resetCheckedItem()
                    var checkedPosition = -1 // 记录选中position
                    // Clears every flag, then marks the name equal to the stored country; with
                    // items A, B, C and stored B, checkedPosition ends as 1, and if names repeat
                    // the last match wins.
                    bean.location!!.countryRegion.forEachIndexed { index, countryRegionBean ->
                        countryRegionBean.itemChecked = false
                        if (countryRegionBean.name != null) {
                            if (countryRegionBean.name == mainViewModel.countryItemLiveData.value) {
                                countryRegionBean.itemChecked = true
                                checkedPosition = index
                            }
                        }
                    }
                    (mAdapter as CountryChooseAdapter).setNewInstance(bean.location!!.countryRegion)
                    // Stays -1 when nothing matched, so no row is marked.
                    if (checkedPosition >= 0) {
                        mAdapter?.setItemChecked(checkedPosition)
                    }
                }
            }
        })
        mainViewModel.provinceListLiveData.observe(this, { list -> // 省/州信息
            if (currentType == ADDRESS_TYPE_PROVINCE) {
                mAdapter?.resetCheckedItem() // 重置选中状态
                if (mAdapter is ProvinceChooseAdapter && !ListUtil.isNullOrEmpty(list)) {
                    mAdapter?.resetCheckedItem()
                    var checkedPosition = -1 // 记录选中position
                    list.forEachIndexed { index, cityBean ->
                        cityBean.itemChecked = false
                        if (cityBean.name != null) {
                            if (cityBean.name == mainViewModel.provinceItemLiveData.value) {
                                cityBean.itemChecked = true
                                checkedPosition = index
                            }
                        }
                    }
                    (mAdapter as ProvinceChooseAdapter).setNewInstance(list)
                    if (checkedPosition >= 0) {
                        mAdapter?.setItemChecked(checkedPosition)
                    }
                }
            }
        })
        mainViewModel.cityListLiveData.observe(this, { list -> // 市/县信息
            if (currentType == ADDRESS_TYPE_CITY) {
                // Skips the null list posted when a different country is picked; unlike the other
                // levels, the checked state is reset only after this check passes.
                if (mAdapter != null && mAdapter is CityChooseAdapter && !ListUtil.isNullOrEmpty(list)) {
                    mAdapter?.resetCheckedItem()
                    var checkedPosition = -1 // 记录选中position
                    list.forEachIndexed { index, areaBean ->
                        areaBean.itemChecked = false
                        if (areaBean.name != null) {
                            if (areaBean.name == mainViewModel.cityItemLiveData.value) {
                                areaBean.itemChecked = true
                                checkedPosition = index
                            }
                        }
                    }
                    (mAdapter as CityChooseAdapter).setNewInstance(list)
                    if (checkedPosition >= 0) {
                        mAdapter?.setItemChecked(checkedPosition)
                    }
                }
            }
        })
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    /**
     * Looks the item up in this page's adapter by position and branches on the level.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter?.getItem(position)?.let {
            when (currentType) { // 切换
                ADDRESS_TYPE_COUNTRY -> {
                    // Becomes false when the already-selected country is clicked again, so
                    // lower-level choices survive.
                    var isCheckedChanged = true
                    if (it is AddressBean.LocationBean.CountryRegionBean) {
                        if (mainViewModel.countryItemLiveData.value != null && mainViewModel.countryItemLiveData.value == it.name) {
                            isCheckedChanged = false
                        }
                        mainViewModel.countryItemLiveData.value = it.name
                    }
                    it as AddressBean.LocationBean.CountryRegionBean
                    // A country with a child list opens the province page.
                    if (!ListUtil.isNullOrEmpty(it.state?.city)) {
                        mainViewModel.provinceListLiveData.value = it.state?.city
                        mainViewModel.positionChangeLiveData.value = ADDRESS_TYPE_PROVINCE // 切换显示页面
                        if (isCheckedChanged) {
                            // The trailing slash marks a path still awaiting a lower level, e.g.
                            // "A/".
                            mainViewModel.addressLiveData.value = it.name + "/"
                            mainViewModel.provinceItemLiveData.value = "" // 重置下级
                            mainViewModel.cityItemLiveData.value = ""
                            // Clears the city list so the city page drops the previous country's
                            // cities.
                            mainViewModel.cityListLiveData.value = null
                        }
                    } else {
                        // With no lower level the address is just the name, without a slash.
                        mainViewModel.addressLiveData.value = it.name // 下一层级已经为空
                        mainViewModel.provinceItemLiveData.value = "" // 重置下级
                        mainViewModel.cityItemLiveData.value = ""
                    }
                }
                ADDRESS_TYPE_PROVINCE -> {
                    // Same re-click rule as countries; the province is stored either way.
                    var isCheckedChanged = true
                    if (it is AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean) {
                        if (mainViewModel.provinceItemLiveData.value == null || mainViewModel.provinceItemLiveData.value != it.name) {

                        } else {
                            isCheckedChanged = false
                        }
                        mainViewModel.provinceItemLiveData.value = it.name
                    }
                    it as AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean
                    if (!ListUtil.isNullOrEmpty(it.city)) {
                        mainViewModel.cityListLiveData.value = it.city
                        mainViewModel.positionChangeLiveData.value = ADDRESS_TYPE_CITY // 切换显示页面
                        if (isCheckedChanged) {
                            // Country "A" and province "B" give "A/B/"; Kotlin string
                            // concatenation prints a null country as "null".
                            mainViewModel.addressLiveData.value =
                                mainViewModel.countryItemLiveData.value + "/" + it.name + "/"
                        }
                    } else {
                        // E.g. "A/B", with no trailing slash because no city level follows.
                        mainViewModel.addressLiveData.value =
                            mainViewModel.countryItemLiveData.value + "/" + it.name // 下一层级已经为空
                        mainViewModel.cityItemLiveData.value = "" // 重置下级
                    }
                }
                ADDRESS_TYPE_CITY -> { // 选中area
                    if (it is AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean.AreaBean) {
                        // Last level, so there is no page switch; the path has all three parts,
                        // e.g. "A/B/C".
                        mainViewModel.cityItemLiveData.value = it.name
                        mainViewModel.addressLiveData.value =
                            mainViewModel.countryItemLiveData.value + "/" + mainViewModel.provinceItemLiveData.value + "/" + it.name
                    }
                }
            }
        }
    }

    companion object {

        private const val ADDRESS_TYPE = "address_type"

        /**
         * These values are also posted to positionChangeLiveData to choose the page shown.
         */
        const val ADDRESS_TYPE_COUNTRY = 0 // 国家、地区信息
        const val ADDRESS_TYPE_PROVINCE = 1 // 省、州信息
        const val ADDRESS_TYPE_CITY = 2 // 市、县信息

        /**
         * Keeps the type in the arguments Bundle, which the framework restores when the fragment
         * is recreated.
         */
        fun newInstance(type: Int): AddressEditFragment {
            val args = Bundle()
            args.putInt(ADDRESS_TYPE, type)
            val fragment = AddressEditFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
