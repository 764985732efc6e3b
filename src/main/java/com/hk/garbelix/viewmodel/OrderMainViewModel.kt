/*
 * Keeps main-screen order counts in LiveData and refreshes one of them from the server. Each
 * holder starts with a CountDataBean of five zeros, so observers see a value before any reply.
 * queryOrderCount gives the repository's request helper three lambdas: one to make the call, one
 * for success and one for failure.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.ext.request
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.CountDataBean
import com.hk.garbelix.network.apiService
import com.hk.garbelix.repository.OrderListRepository
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

/**
 * @description : 主界面订单相关
 */
class OrderMainViewModel : BaseAppViewModel<OrderListRepository>() {

    val torreliaOrderCountLiveData: MutableLiveData<CountDataBean> by lazy {
        MutableLiveData<CountDataBean>(
            CountDataBean(
            0,0,0,0,0
        )
        )
    }

    val elraNorOrderCountLiveData: MutableLiveData<CountDataBean> by lazy {
        MutableLiveData<CountDataBean>(
            CountDataBean(
                0,0,0,0,0
            )
        )
    }

    // 请求订单计数
    fun queryOrderCount(){
        mRepository.request(
            {
                // The saved login account is read inside the request lambda, so each call uses the
                // account stored at that moment.
                val account = PreferenceUtil.getLoginAccount(MyApp.myApp)
                apiService.queryElraNorOrderCount(account)
            },{
                // The server's CountDataBean replaces the whole elraNor value, and the zero seed
                // is what observers see until a reply arrives.
                elraNorOrderCountLiveData.value = it
            },
            {
                loge("请求失败 ${it.errorMsg}")
            }
        )
    }

}
