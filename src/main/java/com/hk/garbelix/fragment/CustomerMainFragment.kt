/*
 * Shows the common problems in a vertical RecyclerView. initData attaches the adapter and asks
 * CustomerMainViewModel to load. The observer set up in createObserver then puts the loaded list
 * into the adapter. Each tap on a row goes to the constructor callback if there is one, otherwise
 * to the host activity.
 */
package com.hk.garbelix.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.hk.garbelix.R
import com.hk.garbelix.adapter.CustomerMainAdapter
import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.CustomerServiceCallBack
import com.hk.garbelix.viewmodel.CustomerMainViewModel
import com.hk.garbelix.databinding.FragmentCustomerMainBinding

/**
 * Built with the callback that receives the common-problem item the user taps in the list; one
 * the system recreates has none and hands the item to its host activity.
 */
class CustomerMainFragment(var callBack: CustomerServiceCallBack? = null) :
    BaseAppFragment<CustomerMainViewModel, FragmentCustomerMainBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_customer_main
    }

    /**
     * Stays null until initData runs. The observer reaches it through a safe call, so a response
     * that arrives before then changes nothing.
     */
    private var customerMainAdatepr: CustomerMainAdapter? = null

    override fun initData() {
        customerMainAdatepr = CustomerMainAdapter().apply {
            callBack = object : CustomerMainAdapter.CustomerMainCallBack {
                override fun callBack(hhCommonProblemBean: HhCommonProblemBean.HhCommonProblemDataBean) {
                    (this@CustomerMainFragment.callBack ?: activity as CustomerServiceCallBack).mainItemCallBack(hhCommonProblemBean)
                }
            }
        }
        mDatabind.rvContent.layoutManager = LinearLayoutManager(context)
        mDatabind.rvContent.adapter = customerMainAdatepr
        mViewModel.getLoadData()
    }

    override fun createObserver() {
        mViewModel.hhData.observe(this) {
            if (it != null) {
                // Null responses and any code other than 200 leave the list as it was.
                if (it.code == 200) {
                    customerMainAdatepr?.setNewInstance(it.data)
                }
            }
        }
    }

    /**
     * Nothing is deferred here, because initData already starts the load.
     */
    override fun lazyLoadData() {}
}
