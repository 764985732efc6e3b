/*
 * Edits an address as a three-step picker, each step an AddressEditFragment page in a ViewPager2
 * with index 0, 1 and 2. The starting address arrives as a "/"-separated intent extra, is split
 * into country, province and city, and is written into UserInfoEditViewModel's LiveData. Page
 * changes go through positionChangeLiveData, which is observed here to move the pager, and back
 * navigation steps one page back before leaving. Saving starts from the title bar's right text.
 * When saveAddressResult emits, the activity returns the view model's address as RESULT_ADDRESS
 * with RESULT_OK and finishes.
 */
package com.hk.garbelix.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.adapter.ElraNorPlayBackViewPagerAdapter
import com.hk.garbelix.databinding.AppActivityAddressEditBinding
import com.hk.garbelix.fragment.AddressEditFragment
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.UserInfoEditViewModel
import com.hk.garbelix.widget.titlebar.TitleBar

class AddressEditActivity : BaseAppActivity<UserInfoEditViewModel, AppActivityAddressEditBinding>(),
    TitleBar.RightTexteViewListener, TitleBar.LeftImageViewListener {

    private var mPagerAdapter: ElraNorPlayBackViewPagerAdapter? = null
    /**
     * Created lazily and refilled in initViewPager2; index i holds the fragment made by
     * newInstance(i).
     */
    private val fragmentList: MutableList<Fragment> by lazy { arrayListOf<Fragment>() }

    /**
     * Runs first in initView, because it also binds the view model into the layout before the
     * pages are built.
     */
    private fun getBundle() {
        mDatabind.viewModel = mViewModel
        val addressData = intent.getStringExtra(ADDRESS_DATA)
        // Defaults to true when the caller does not pass the flag.
        val useAssert = intent.getBooleanExtra(ADDRESS_DATA_FROM_ASSERT, true)
        val lastaddress = addressData
        // The last address and the current address both start from the same extra.
        mViewModel.lastAddressLiveData.value = lastaddress
        mViewModel.addressLiveData.value = addressData
        mViewModel.useAssertLiveData.value = useAssert
        // A blank or missing extra still sets the three LiveData above, but leaves the country,
        // province and city LiveData untouched.
        if (StringUtils.isBlank(addressData) || addressData == null) {
            return
        }
        // "A/B/C" sets country A, province B and city C; "A/B" sets country and province; "A" sets
        // country only. Any parts after the third are ignored.
        val addressList = addressData.split("/")
        if (addressList != null) {
            if (addressList.isEmpty()) {
                return
            }
            if (addressList.size == 1) {
                val addressItem: String = addressList[0]
                (mViewModel.countryItemLiveData as MutableLiveData<String>).value = addressItem
            } else if (addressList.size == 2) {
                val countryItem = addressList[0]
                val provinceItem = addressList[1]
                (mViewModel.countryItemLiveData as MutableLiveData<String>).value = countryItem
                (mViewModel.provinceItemLiveData as MutableLiveData<String>).value = provinceItem
            } else {
                val countryItem = addressList[0]
                val provinceItem = addressList[1]
                val cityItem = addressList[2]
                (mViewModel.countryItemLiveData as MutableLiveData<String>).value = countryItem
                (mViewModel.provinceItemLiveData as MutableLiveData<String>).value = provinceItem
                (mViewModel.cityItemLiveData as MutableLiveData<String>).value = cityItem
            }
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        getBundle()

        mTitleBar.title.set(string(R.string.app_address_edit_title))
        mTitleBar.isFinishActivity.set(false)
        mTitleBar.rightTextVisible.set(true)
        mTitleBar.rightTextString.set(string(R.string.NEW_SAVE))
        mTitleBar.setOnRightTexteViewListener(this)
        // Left icon clicks go to onLeftImageClick, which steps back a page before finishing.
        mTitleBar.setOnLeftImageViewListener(this)


        initViewPager2()
    }

    private fun initViewPager2() {
        fragmentList.clear()
        fragmentList.add(AddressEditFragment.newInstance(0))
        fragmentList.add(AddressEditFragment.newInstance(1))
        fragmentList.add(AddressEditFragment.newInstance(2))
        mPagerAdapter = ElraNorPlayBackViewPagerAdapter(
            this.lifecycle,
            supportFragmentManager,
            fragmentList
        )
        mDatabind.viewPager.adapter = mPagerAdapter
        // A limit of 2 keeps all three pages alive whichever page is current.
        mDatabind.viewPager.offscreenPageLimit = 2
        // Swiping is turned off, so pages change only through positionChangeLiveData.
        mDatabind.viewPager.isUserInputEnabled = false
        mDatabind.viewPager.setCurrentItem(0, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The current storage-permission state is passed to the view model's address query.
        mViewModel.queryAddressData(PermissionUtil.hasStoragePermission(this))
    }

    override fun layoutId(): Int {
        return R.layout.app_activity_address_edit
    }

    override fun shouldFinish(): Boolean {
        return false
    }

    override fun createObserver() {
        mViewModel.positionChangeLiveData.observe(this, {
            if (it in 0..fragmentList.size) {
                mDatabind.viewPager.setCurrentItem(it)
            }
        })
        // Each emission returns the current value of addressLiveData to the caller and closes the
        // screen.
        mViewModel.saveAddressResult.observe(this, {
            val intent = Intent()
            intent.putExtra(
                RESULT_ADDRESS,
                mViewModel.addressLiveData.value as String?
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    override fun onRightTextClick() {
        mViewModel.saveAddressData()
    }

    override fun onLeftImageClick() {
        // From page 2 this goes to 1, and from 1 to 0, and the position observer turns each value
        // into a page change. On page 0, or before any position is set, the activity finishes.
        if (mViewModel.positionChangeLiveData.value != null && mViewModel.positionChangeLiveData.value!! > 0) {
            mViewModel.positionChangeLiveData.value = mViewModel.positionChangeLiveData.value!! - 1
        } else {
            finish()
        }
    }

    /**
     * The hardware back button follows the same step-back path as the title bar's left icon.
     */
    override fun onActivityBackPressed() {
        super.onActivityBackPressed()
        onLeftImageClick()
    }

    companion object {
        /**
         * Intent extra holding the starting address in "country/province/city" form.
         */
        const val ADDRESS_DATA = "address_data"
        /**
         * Boolean extra passed on to the view model's useAssertLiveData.
         */
        const val ADDRESS_DATA_FROM_ASSERT = "address_data_from_assert"
        /**
         * Result extra carrying the saved address.
         */
        const val RESULT_ADDRESS = "result_address"
    }
}
