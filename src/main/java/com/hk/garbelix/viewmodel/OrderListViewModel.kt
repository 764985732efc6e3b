/*
 * Loads and refreshes a user's order list and drives payment for single orders on two order
 * platforms, picking between them by each order's isElraNorPlatForm flag. Every network call goes
 * through the repository's request or requestTorreLiaNet, and results come back to observers only
 * through the LiveData fields. The page sets userIdLiveData and orderTypeIndexLiveData before
 * calling queryOrderList. WeChat or Alipay data, or a refreshed single order, then lands in the
 * matching LiveData for the page to act on.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hk.garbelix.ext.request
import com.hk.garbelix.ext.requestTorreLiaNet
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.bean.CountDataBean
import com.hk.garbelix.bean.TorreLiaAliPayBean
import com.hk.garbelix.bean.TorreLiaWxPayBean
import com.hk.garbelix.bean.PlatformOrderBean
import com.hk.garbelix.bean.state.ListDataUiState
import com.hk.garbelix.ext.toast
import com.hk.garbelix.network.apiOtherService
import com.hk.garbelix.network.apiService
import com.hk.garbelix.repository.OrderListRepository
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

class OrderListViewModel : BaseAppViewModel<OrderListRepository>() {
    //订单数量统计
    val torreliaOrderCountLiveData by lazy { MutableLiveData(CountDataBean(0, 0, 0, 0, 0)) }

    //列表的请求数据
    val adapterListStateLiveData by lazy { MutableLiveData<ListDataUiState<PlatformOrderBean>>() }

    //用户id
    val userIdLiveData by lazy { MutableLiveData<String>("") }

    //订单类型下标
    val orderTypeIndexLiveData by lazy { MutableLiveData<Int>(0) }

    //微信支付数据
    val torreliaWxPayLiveData by lazy { MutableLiveData<TorreLiaWxPayBean>() }

    //支付宝支付数据
    val torreliaAliPayLiveData by lazy { MutableLiveData<TorreLiaAliPayBean>() }

    //待微信支付的订单
    val elranorWxPayLiveData by lazy { MutableLiveData<PlatformOrderBean>() }

    //支付宝支付数据
    val elranorAliPayLiveData by lazy { MutableLiveData<String>() }

    //更新列表中某个订单
    val refreshElraNorOrderBean by lazy { MutableLiveData<PlatformOrderBean?>() }

    //查询列表
    fun queryOrderList(isRefresh: Boolean) {
        // An unset user id or type index falls back to "" or 0, and the repository writes both the
        // counts and the list state into the LiveData passed here.
        val userId = userIdLiveData.value ?: ""
        val orderTypeIndex = orderTypeIndexLiveData.value ?: 0
        mRepository.queryOrderList(
            isRefresh,
            userId,
            orderTypeIndex,
            torreliaOrderCountLiveData,
            adapterListStateLiveData
        )
    }

    //开始支付
    fun startPay(orderBean: PlatformOrderBean) {
        // Both this and queryOrderDetail choose the platform path only from isElraNorPlatForm.
        if (orderBean.isElraNorPlatForm) {
            startElraNorPay(orderBean)
        } else {
            startTorreLiaPay(orderBean)
        }
    }

    fun startTorreLiaPay(orderBean: PlatformOrderBean) {
        //支付类型
        if (StringUtils.isBlank(mRepository.getPayType(orderBean))) {
            toast(R.string.PAY_FAILD)
            return
        }
        // Any pay type that is not blank and not "weixin" takes the Alipay branch below.
        if ("weixin" == (mRepository.getPayType(orderBean))) {
            // The user id is read inside the request block, so each call takes it from ZJViewerSdk
            // at that moment rather than from userIdLiveData.
            mRepository.requestTorreLiaNet({
                val userId = ZJViewerSdk.getInstance().userInstance.userId
                mRepository.queryTorreLiaWxPay(userId, orderBean)
            }, {
                torreliaWxPayLiveData.value = it
            }, {
                toast(it.errorMsg)
            }, true)
        } else {
            //支付宝支付
            mRepository.requestTorreLiaNet({
                val userId = ZJViewerSdk.getInstance().userInstance.userId
                mRepository.queryTorreLiaAliPay(userId, orderBean)
            }, {
                torreliaAliPayLiveData.value = it
            }, {
                toast(it.errorMsg)
            }, true)
        }
    }

    fun startElraNorPay(orderBean: PlatformOrderBean) {
        if (StringUtils.isBlank(mRepository.getPayType(orderBean))) {
            toast(R.string.PAY_FAILD)
            return
        }
        // The blank check above goes through the repository, but this branch compares
        // orderBean.payType directly.
        if ("weixin" == orderBean.payType) {
            //先查询订单详情
            queryElraNorOrderDetail(orderBean, true)
        } else {
            //支付宝支付
            mRepository.request({
                // The login account is read from preferences at request time and sent with the
                // order.
                val loginAccount = PreferenceUtil.getLoginAccount(MyApp.myApp)
                mRepository.queryElraNorAliOrderPay(
                    orderBean,
                    "1001100170485623",
                    loginAccount
                )
            }, {
                elranorAliPayLiveData.value = it
            }, {
                toast(it.errorMsg)
            }, true)
        }
    }

    /**
     * With startWxPay false this only refreshes the order. With true it also turns the fresh
     * status into either a payment start or a message.
     */
    fun queryElraNorOrderDetail(orderBean: PlatformOrderBean, startWxPay: Boolean = false) {
        mRepository.request({
            return@request apiService.queryElraNorOrderDetail(orderBean.orderNo)
        }, {
            val data = mRepository.initElraNorOrderBean(it)
            // The refreshed order is published before the status check, so the list item updates
            // whatever the status is.
            refreshElraNorOrderBean.value = data
            val status = data.status
            if (startWxPay) {
                // For example, status 1 emits the order for WeChat payment, while 2, 4 and 3 show
                // the paid, canceled and refunded messages. Any other status shows nothing.
                if (1 == status) {
                    elranorWxPayLiveData.value = data
                } else if (2 == status) {
                    toast(R.string.order_has_paid)
                } else if (4 == status) {
                    toast(R.string.order_has_canceled)
                } else if (3 == status) {
                    toast(R.string.order_has_refunded)
                }
            }
        }, {
            toast(it.errorMsg)
        }, true)
    }

    /**
     * 通过订单列表接口按订单号查询单个订单，取返回列表的第一条
     */
    fun queryTorreLiaOrderDetail(orderBean: PlatformOrderBean) {
        mRepository.requestTorreLiaNet({
            val jsonObject = JSONObject()
            try {
                // The query reuses the list endpoint, filtered by order number, at page 1 with a
                // limit of 10 and status 0. The uid comes from userIdLiveData, falling back to "".
                jsonObject.put("uid", userIdLiveData.value ?: "")
                jsonObject.put("page", 1)
                jsonObject.put("limit", 10)
                jsonObject.put("status", 0)
                jsonObject.put("orderno", orderBean.orderNo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Unlike the other requests in this class, this call passes no fourth argument to
            // requestTorreLiaNet.
            return@requestTorreLiaNet apiOtherService.queryTorreLiaOrderList(jsonObject.toString())
        }, {
            loge("请求成功汇云订单")
            val data = it.data
            // An empty list or a null first entry shows an error and leaves refreshElraNorOrderBean
            // unchanged.
            if (data == null || ListUtil.isNullOrEmpty(data) || data[0] == null) {
                toast(R.string.order_list_get_error)
                return@requestTorreLiaNet
            }
            // Only the first match is used, even if the filter returns more than one entry.
            val dataOfZero = data[0]
            val updateItem = mRepository.initTorreLiaOrderBean(dataOfZero)
            // Orders from both platforms are published through this same LiveData, so one observer
            // updates the item whichever platform it came from.
            refreshElraNorOrderBean.value = updateItem
        }, {
            loge("请求失败汇云订单  ${it.errorMsg}")
            toast(it.errorMsg)
        })
    }

    fun queryOrderDetail(orderBean: PlatformOrderBean) {
        if (orderBean.isElraNorPlatForm) {
            // Passing false means no payment is started from a plain detail refresh.
            queryElraNorOrderDetail(orderBean, false)
        } else {
            queryTorreLiaOrderDetail(orderBean)
        }
    }

}
