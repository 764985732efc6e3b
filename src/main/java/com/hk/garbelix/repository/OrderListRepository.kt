/*
 * Builds one paged order list from two order backends, TorreLia through apiOtherService and
 * ElraNor through apiService. It also maps their pay types, statuses and currency symbols onto
 * shared values, and re-requests payment data for an existing order. queryOrderList is the entry
 * point. It fetches remote pages of pageCommonSize into the buffer held by orderListTotalBean,
 * TorreLia first with ElraNor chained from its success callback, and setAdapterData then sorts the
 * buffer and hands out pageSize items per UI page. Each platform keeps its own page counter and
 * has-more flag, and results and errors reach the caller only through the LiveData arguments.
 */
package com.hk.garbelix.repository

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.bean.CountDataBean
import com.hk.garbelix.bean.DataX
import com.hk.garbelix.bean.ElraNorOrderBean
import com.hk.garbelix.bean.ElraNorOrderDataBean
import com.hk.garbelix.bean.TorreLiaAliPayBean
import com.hk.garbelix.bean.TorreLiaOrderBean
import com.hk.garbelix.bean.TorreLiaWxPayBean
import com.hk.garbelix.bean.NewSuborderReqesBean
import com.hk.garbelix.bean.OrderListTotalBean
import com.hk.garbelix.bean.PlatformOrderBean
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.bean.base.HyApiResponse
import com.hk.garbelix.bean.state.ListDataUiState
import com.hk.garbelix.ext.request
import com.hk.garbelix.ext.requestTorreLiaNet
import com.hk.garbelix.ext.signParams
import com.hk.garbelix.ext.toast
import com.hk.garbelix.network.apiOtherService
import com.hk.garbelix.network.apiService
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Keeps paging state across calls, so one instance serves a whole list session; calling
 * queryOrderList with isRefresh true restarts it.
 */
class OrderListRepository(loadingChange: BaseViewModel.UiLoadingChange?) : BaseAppRepository(loadingChange) {

    /**
     * Orders requested per remote page from either platform; ElraNor paging also treats a page
     * shorter than this as its last.
     */
    internal val pageCommonSize = 20
    /**
     * Orders handed to the list per UI page, and the per-platform buffer level below which
     * queryOrderList fetches more.
     */
    private val pageSize = 10

    /**
     * Next remote page to request from TorreLia; advanced only after a successful non-null
     * response.
     */
    private var torreliaPageIndex = 1
    /**
     * Next remote page to request from ElraNor; advanced only after a successful non-null
     * response.
     */
    private var elraNorPageIndex = 1
    /**
     * Next UI page to post; 1 means the next post is a first page, and setAdapterData advances it
     * after each page it delivers.
     */
    private var pageIndex = 1

    /**
     * Null until the first query, then holds the two has-more flags and the buffer of fetched but
     * not yet shown orders. Most methods dereference it with !!, so they must run only after
     * queryOrderList has created it.
     */
    private var orderListTotalBean: OrderListTotalBean? = null


    /**
     * 查询订单列表
     * @param isRefresh 是否下拉刷新
     */
    fun queryOrderList(isRefresh: Boolean, userId: String, orderTypeIndex: Int = 0,
                       torreliaOrderCountLiveData: MutableLiveData<CountDataBean>,
                       adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>) {
        // A refresh rewinds all three counters and swaps in a new aggregate, dropping earlier
        // buffered orders and finished flags.
        if (isRefresh) {
            elraNorPageIndex = 1
            torreliaPageIndex = 1
            pageIndex = 1
            if (orderListTotalBean != null){
                orderListTotalBean = null
                orderListTotalBean = OrderListTotalBean()
            }
        }
        // The first query goes to TorreLia with needQueryElraNor true, so both platforms are
        // loaded before the first page is posted.
        if (orderListTotalBean == null) { //为空说明第一次查询
            orderListTotalBean = OrderListTotalBean()
            queryTorreLiaOrderList(true, userId, orderTypeIndex, torreliaOrderCountLiveData, adapterListStateLiveData)
            return
        }
        // With both platforms finished only the buffer remains; setAdapterData posts from it or
        // reports the end.
        if (!orderListTotalBean!!.isHasElraNorOrders && !orderListTotalBean!!.isHasTorreLiaOrders) { //全部没有订单了
            setAdapterData(adapterListStateLiveData)
            return
        }
        // Example: the first load buffers 20 orders from each platform and shows 10, say 6
        // TorreLia and 4 ElraNor. The buffer then holds 14 and 16, neither below 10, so the next
        // load-more posts from the buffer without a request.
        val torreLiaDataCount = getDataCount(false)
        val elraNorDataCount = getDataCount(true)
        // The combined case must be checked first, or a short TorreLia buffer would take the
        // TorreLia-only branch and skip the ElraNor refill.
        when {
            torreLiaDataCount < pageSize && elraNorDataCount < pageSize -> { //当前都不够，因此一起查
                queryTorreLiaOrderList(true, userId, orderTypeIndex, torreliaOrderCountLiveData, adapterListStateLiveData)
            }
            torreLiaDataCount < pageSize -> { //汇云不够，只查汇云
                queryTorreLiaOrderList(false, userId, orderTypeIndex, torreliaOrderCountLiveData, adapterListStateLiveData)
            }
            elraNorDataCount < pageSize -> { //汉辉云不够，只查汉辉云
                queryElraNorOrderList(orderTypeIndex, adapterListStateLiveData)
            }
            else -> { //都足够
                setAdapterData(adapterListStateLiveData)
            }
        }
    }

    /** 查询汇云设备订单列表 */
    private fun queryTorreLiaOrderList(needQueryElraNor: Boolean, userId: String, orderTypeIndex: Int = 0,
                                     torreliaOrderCountLiveData: MutableLiveData<CountDataBean>,
                                     adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>){
        // A null aggregate counts as having orders, so the request is still made.
        val hasTorreLiaOrders = if (orderListTotalBean == null) {
            true
        } else{
            orderListTotalBean!!.isHasTorreLiaOrders
        }
        // Filter index 3 never queries 汇云 (getElraNorState gives -1 for it), so that platform is
        // marked finished below.
        if (hasTorreLiaOrders && (3 != orderTypeIndex)){
            // The lambda builds the JSON body; a JSONException while filling it is only printed,
            // and the request goes out with the fields already set.
            requestTorreLiaNet({
                val param = JSONObject()
                try {
                    param.put("uid", userId)
                    param.put("page", torreliaPageIndex)
                    param.put("limit", pageCommonSize)
                    // status comes from the TorreLia column of getElraNorState; for example,
                    // filter 1 sends 2.
                    param.put("status", getElraNorState(orderTypeIndex,false))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val queryOrderList = apiOtherService.queryTorreLiaOrderList(param.toString())
                queryOrderList
            }, {
                "请求成功汇云订单".loge()
                torreLiaQuerySuccess(it, torreliaOrderCountLiveData, needQueryElraNor, orderTypeIndex, adapterListStateLiveData)
            }, {
                "请求失败汇云订单".loge()
                // The error state carries an empty list and ElraNor is not queried in this round;
                // pageIndex is not advanced, so a retry asks for the same UI page. This path
                // assigns value, which LiveData allows only on the main thread, unlike the
                // postValue calls elsewhere.
                adapterListStateLiveData.value = ListDataUiState(
                    false,
                    it.errorMsg,
                    pageIndex == 1,
                    true,
                    false,
                    pageIndex == 1,
                    arrayListOf()
                )
                toast(R.string.order_list_get_error)
            })
        } else{
            // Reached when TorreLia is finished or filter 3 applies; the chain then continues as
            // it would after a successful fetch.
            if (3 == orderTypeIndex) orderListTotalBean!!.isHasTorreLiaOrders = false
            if (needQueryElraNor){
                queryElraNorOrderList(orderTypeIndex,adapterListStateLiveData)
            } else{
                setAdapterData(adapterListStateLiveData)
            }
        }

    }

    /** 汇云查询加载成功数据 */
    private fun torreLiaQuerySuccess(it: TorreLiaOrderBean?, torreliaOrderCountLiveData: MutableLiveData<CountDataBean>, needQueryElraNor: Boolean, orderTypeIndex: Int,
                             adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>){
        // Counts fall back to 0 on a null response; the arguments pass count0, count2, count1,
        // count3 in that order and a fixed 0 last.
        val countDataBean = CountDataBean(
            it?.count0 ?: 0,
            it?.count2 ?: 0,
            it?.count1 ?: 0,
            it?.count3 ?: 0,
            0
        )
        // Counts are posted even when the response is null.
        torreliaOrderCountLiveData.postValue(countDataBean)

        if (it != null) {
            // Either pageinfo flag ends TorreLia paging; a missing pageinfo leaves the flag set,
            // so another page will be requested.
            if (it.pageinfo?.isLastPage == true || it.pageinfo?.hasNextPage == false) {
                orderListTotalBean!!.isHasTorreLiaOrders = false
            }
            torreliaPageIndex += 1 //页码加1在请求
            val dataList = it.data
            // Appends to the existing buffer so unshown orders from earlier pages stay; a new list
            // is made only when none exists.
            val aggregateList = orderListTotalBean!!.totalList
                ?: arrayListOf()
            if (dataList != null) {
                dataList.forEach { torreliaDataBean ->
                    val orderBean = initTorreLiaOrderBean(torreliaDataBean)
                    aggregateList.add(orderBean)
                }
            }
            orderListTotalBean!!.totalList = aggregateList
        }
        if (needQueryElraNor){  //开始查询汉辉
            queryElraNorOrderList(orderTypeIndex,adapterListStateLiveData)
        } else{ //无需查询汉辉，直接刷新
            setAdapterData(adapterListStateLiveData)
        }
    }

    /** 初始化汇云订单实体 */
    fun initTorreLiaOrderBean(torreliaDataBean: DataX): PlatformOrderBean{
        val platformOrderBean = PlatformOrderBean()
        platformOrderBean.isElraNorPlatForm = false
        platformOrderBean.orderName = torreliaDataBean.name
        platformOrderBean.orderPrice = torreliaDataBean.price
        platformOrderBean.orderCreateTime = torreliaDataBean.createTime
        platformOrderBean.orderNo =  torreliaDataBean.orderno
        platformOrderBean.status = getPlatformStatus(false, torreliaDataBean.status)
        platformOrderBean.payType = getPayType(torreliaDataBean.payment, false)
        platformOrderBean.deviceId = torreliaDataBean.DID
        // A blank cardno marks a cloud service order; any other value marks a traffic order.
        platformOrderBean.serverType = if (StringUtils.isBlank(torreliaDataBean.cardno)) string(R.string.CLOUD_SERVICE_OLD) else string(R.string.order_server_type_traffic)
        platformOrderBean.symbolType = torreliaDataBean.currency_symbol
        return platformOrderBean
    }

    /** 查询汉辉设备订单列表 */
    private fun queryElraNorOrderList(orderTypeIndex: Int,
                                     adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>){
        // When ElraNor is finished, setAdapterData still posts from whatever TorreLia just added
        // to the buffer.
        val hasHuiHanOrders = if (orderListTotalBean == null){
            true
        } else {
            orderListTotalBean!!.isHasElraNorOrders
        }
        if (!hasHuiHanOrders){
            setAdapterData(adapterListStateLiveData)
            return
        }
        // The account comes from PreferenceUtil, not from the userId passed to queryOrderList.
        request({
            "请求中 ${Looper.myLooper() == Looper.getMainLooper()}".loge()
            apiService.getElraNorOrderList(PreferenceUtil.getLoginAccount(MyApp.myApp),
                elraNorPageIndex, pageCommonSize, getElraNorState(orderTypeIndex,true))
        }, {
            elraNorQuerySuccess(it, adapterListStateLiveData)
        }, {
            "请求失败 ${it.errorMsg}  ${Looper.myLooper() == Looper.getMainLooper()}".loge()
            // Posts an empty error state even if TorreLia orders were just buffered; those stay
            // buffered for the next call, and pageIndex is unchanged.
            adapterListStateLiveData.postValue(
                ListDataUiState(
                    false,
                    it.errorMsg,
                    pageIndex == 1,
                    true,
                    false,
                    pageIndex == 1,
                    arrayListOf()
                )
            )
            toast(R.string.order_list_get_error)
        })
    }

    /** 汉辉查询加载成功数据 */
    private fun elraNorQuerySuccess(it: ElraNorOrderBean?,
                                   adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>){
        // A null response changes no paging state but still leads to setAdapterData.
        if (it != null) {
            // ElraNor paging ends when lastIndex equals the page just fetched, when the page holds
            // fewer than pageCommonSize orders, or when data is null. For example, 13 orders on
            // page 2 end it even if lastIndex is larger.
            if (it.lastIndex == elraNorPageIndex){
                orderListTotalBean!!.isHasElraNorOrders = false
            }
            elraNorPageIndex += 1 //页码加1在请求
            val aggregateList = orderListTotalBean!!.totalList ?: arrayListOf()
            it.data?.run {
                if (size < pageCommonSize) orderListTotalBean!!.isHasElraNorOrders = false
                forEach { elraNorDataBean ->
                    val orderBean = initElraNorOrderBean(elraNorDataBean)
                    aggregateList.add(orderBean)
                }
            } ?: let {
                orderListTotalBean!!.isHasElraNorOrders = false
            }

            orderListTotalBean!!.totalList = aggregateList
        }
        setAdapterData(adapterListStateLiveData)
    }


    /** 初始化汉辉订单实体 */
    fun initElraNorOrderBean(elraNorOrderDataBean: ElraNorOrderDataBean): PlatformOrderBean{
        // Maps one ElraNor record; its numeric pay_type is turned into a string for getPayType and
        // also picks the currency symbol.
        val platformOrderBean = PlatformOrderBean()
        platformOrderBean.isElraNorPlatForm = true
        platformOrderBean.orderName = elraNorOrderDataBean.describe
        platformOrderBean.orderPrice = elraNorOrderDataBean.total_fee
        platformOrderBean.orderCreateTime = elraNorOrderDataBean.create_at
        platformOrderBean.orderNo =  elraNorOrderDataBean.no
        platformOrderBean.status = getPlatformStatus(true, elraNorOrderDataBean.status)
        platformOrderBean.payType = getPayType(elraNorOrderDataBean.pay_type.toString(), true)
        platformOrderBean.deviceId = elraNorOrderDataBean.sn
        // service_type 1 marks an AI alarm order; every other value is shown as a cloud service.
        platformOrderBean.serverType = if (1 == elraNorOrderDataBean.service_type) string(R.string.order_server_type_ai_alarm) else string(R.string.CLOUD_SERVICE_OLD)
        platformOrderBean.symbolType = getElraNorSymbolType(elraNorOrderDataBean.pay_type)
        return platformOrderBean
    }

    /**
     * 设置Adapter当前数据
     */
    private fun setAdapterData(adapterListStateLiveData: MutableLiveData<ListDataUiState<PlatformOrderBean>>){
        val totalList = orderListTotalBean?.totalList
        // When the buffer is empty, both platforms are done and this is still the first page, the
        // empty state is posted and pageIndex stays 1.
        if (hasNoMore(totalList) && pageIndex == 1) {
            adapterListStateLiveData.postValue(
                ListDataUiState(
                    true,
                    null,
                    true,
                    true,
                    false,
                    true,
                    arrayListOf()
                )
            )
            return
        }
        val shouldShowList = arrayListOf<PlatformOrderBean>()
        //对总数据进行排序
        if (!totalList.isNullOrEmpty()) {
            // Collections.sort requires PlatformOrderBean to be Comparable; its compareTo decides
            // how the two platforms' orders interleave.
            Collections.sort(totalList)
            // Shown items are removed from the buffer, so the next call starts after them. For
            // example, 23 buffered gives 10 shown and 13 left, while 7 buffered are all shown and
            // the buffer is emptied.
            if (totalList.size <= pageSize) { //全部添加到显示list中
                shouldShowList.addAll(totalList)
                totalList.clear()
            } else {
                val iterator = totalList.iterator()
                var i = 0
                while (iterator.hasNext() && i < pageSize) {
                    val platformOrderBean = iterator.next()
                    shouldShowList.add(platformOrderBean)
                    iterator.remove()
                    i++
                }
            }
        }
        // The branches differ only in the third argument, true for the first page; has-more is
        // computed after the shown items were removed.
        if (pageIndex == 1) { //第一页
            adapterListStateLiveData.postValue(
                ListDataUiState(
                    true,
                    null,
                    true,
                    false,
                    !hasNoMore(totalList),
                    false,
                    shouldShowList
                )
            )
        } else {
            adapterListStateLiveData.postValue(
                ListDataUiState(
                    true,
                    null,
                    false,
                    false,
                    !hasNoMore(totalList),
                    false,
                    shouldShowList
                )
            )
        }
        // Advanced after every posted page, including an empty later one, so first-page checks in
        // the error paths become false.
        pageIndex += 1
    }

    /**
     * 是否列表彻底没数据了
     */
    private fun hasNoMore(totalList: MutableList<PlatformOrderBean>?): Boolean{
        // True only when both platforms are finished and the buffer is empty; while either
        // platform is open, more can be fetched even with an empty buffer.
        val noElraNorOrders = !orderListTotalBean!!.isHasElraNorOrders
        val noTorreLiaOrders = !orderListTotalBean!!.isHasTorreLiaOrders
        return when {
            noElraNorOrders && noTorreLiaOrders && totalList.isNullOrEmpty() -> true
            else -> false
        }
    }


    /**
     * 获取当前集合数
     */
    private fun getDataCount(isElraNor: Boolean): Int{
        // Counts only orders still buffered, split by isElraNorPlatForm.
        return if (orderListTotalBean == null || orderListTotalBean!!.totalList == null){
            // With no buffer both counts are 0, so queryOrderList takes its first branch and
            // queries both platforms.
            0
        } else{
            val totalList = orderListTotalBean!!.totalList!!
            var elraNorCount = 0
            var torreLiaCount = 0
            // Counts both platforms in one pass over the whole buffer and returns only the one
            // asked for.
            totalList.forEach {
                if (it.isElraNorPlatForm){
                    elraNorCount++
                } else{
                    torreLiaCount++
                }
            }
            if (isElraNor) elraNorCount else torreLiaCount
        }
    }

    /** 将平台支付方式转换为统一的支付方式标识 */
    fun getPayType(payType: String, isElraNor: Boolean): String{
        // ElraNor sends numeric codes 1 to 5, and TorreLia sends names, of which wechat and iospay
        // are renamed. Unknown values pass through unchanged; for example, ElraNor "9" stays "9".
        return if (isElraNor) {
            when {
                "1" == payType -> {
                    "weixin"
                }
                "2" == payType -> {
                    "alipay"
                }
                "3" == payType -> {
                    "paypal"
                }
                "4" == payType -> {
                    "googlepay"
                }
                "5" == payType -> {
                    "applepay"
                }
                else -> payType
            }
        } else{
            when {
                "wechat" == payType -> {
                    "weixin"
                }
                "alipay" == payType -> {
                    "alipay"
                }
                "paypal" == payType -> {
                    "paypal"
                }
                "iospay" == payType -> {
                    "applepay"
                }
                else -> payType
            }
        }
    }

    /**
     * 将统一的支付方式标识转换为订单所属平台的支付方式参数
     */
    fun getPayType(orderBean: PlatformOrderBean): String? {
        // The reverse mapping covers only weixin and alipay. Any other pay type yields null, which
        // the pay requests below turn into an empty platform or a paid_type of -1.
        return if (orderBean.isElraNorPlatForm){
            when {
                "weixin" == orderBean.payType -> {  //1微信， 2支付宝，3PayPal支付（paypal钱包支付），4Google支付（Google钱包支付），5Apple支付（Apple钱包支付）
                    "1"
                }
                "alipay" == orderBean.payType -> {
                    "2"
                }
                else -> null
            }
        } else{  //alipay 支付宝 wechat 微信 paypal paypal大陆外paypal支付 iospay 苹果大陆外
            // For TorreLia the result is the unified name itself, weixin or alipay.
            when {
                "weixin" == orderBean.payType -> {
                    "weixin"
                }
                "alipay" == orderBean.payType -> {
                    "alipay"
                }
                else -> null
            }
        }
    }

    /**
     * 汇云再次获取微信支付信息
     */
    suspend fun queryTorreLiaWxPay(userId: String, orderBean: PlatformOrderBean): HyApiResponse<TorreLiaWxPayBean> {
        // TreeMap keeps the keys sorted: orderno, platform, uid.
        val parmas = TreeMap<String, Any>()
        parmas["uid"] = userId
        parmas["orderno"] = orderBean.orderNo
        parmas["platform"] = getPayType(orderBean) ?: ""
        return apiOtherService.torreliaPayWxAgain(parmas)
    }

    /**
     * 汇云再次获取支付宝信息
     */
    suspend fun queryTorreLiaAliPay(userId: String, orderBean: PlatformOrderBean): HyApiResponse<TorreLiaAliPayBean> {
        val parmas = TreeMap<String, Any>()
        parmas["uid"] = userId
        parmas["orderno"] = orderBean.orderNo
        parmas["platform"] = getPayType(orderBean) ?: ""
        return apiOtherService.torreliaPayAliAgain(parmas)
    }

    /**
     * 汉辉再次获取微信支付请求实体
     */
    suspend fun queryElraNorWxOrderPay(orderBean: PlatformOrderBean, appId: String, loginAccount: String?): ApiResponse<NewSuborderReqesBean> {
        // LinkedHashMap hands the fields to signParams in insertion order: no, appid, paid_type,
        // app_user_id. paid_type is 1 or 2, or -1 when getPayType has no code.
        val parmas = LinkedHashMap<String, Any?>()
        parmas["no"] = orderBean.orderNo
        parmas["appid"] = appId
        parmas["paid_type"] = getPayType(orderBean)?.toInt() ?: -1
        parmas["app_user_id"] = loginAccount ?: ""
        return apiService.elranorWxPayAgain(signParams(parmas))
    }

    /**
     * 汉辉再次获取支付宝请求实体
     */
    suspend fun queryElraNorAliOrderPay(orderBean: PlatformOrderBean, appId: String, loginAccount: String?): ApiResponse<String> {
        // Same fields as the WeChat variant, but the TreeMap hands them to signParams in sorted
        // key order: app_user_id, appid, no, paid_type.
        val parmas = TreeMap<String, Any?>()
        parmas["no"] = orderBean.orderNo
        parmas["appid"] = appId
        parmas["paid_type"] = getPayType(orderBean)?.toInt() ?: -1
        parmas["app_user_id"] = loginAccount ?: ""
        return apiService.elranorAliPayAgain(signParams(parmas))
    }

    /**
     * 获取汉辉请求的组合状态
     * @param index 当前筛选栏对应的0-4
     * @param isElraNor 是否是汉辉平台
     */
    internal fun getElraNorState(index: Int, isElraNor: Boolean): Int{
        // The default, -1 for ElraNor and 0 for TorreLia, covers index 0 and any index outside 1
        // to 4. For example, index 1 gives 0 for ElraNor and 2 for TorreLia, index 4 gives 2 and
        // 3, and index 2 gives 1 for both.
        var state = if (isElraNor) -1 else 0
        when(index){
            1 -> {
                state = if (!isElraNor) 2 else 0
            }
            2 -> {
                state = 1
            }
            3 -> {
                state = if (isElraNor) 3 else -1
            }
            4 -> {
                state = if (isElraNor) 2 else 3
            }
        }
        return state
    }

    /**
     * 获取汉辉币种类型符号
     * @param payType 1微信，2支付宝，3paypal，4Google，5Apple
     */
    private fun getElraNorSymbolType(payType: Int): String{
        // Pay types 1 and 2 get the escaped symbol; all others, including unknown codes, get the
        // dollar sign.
        return if (1 == payType || 2 == payType) "\uffe5" else "$"
    }


    /**
     * 获取对应平台的订单状态值
     * @param isElraNor 是否是汉辉平台
     * @param status 平台返回的原始订单状态
     */
    private fun getPlatformStatus(isElraNor: Boolean, status: Int): Int{
        // Maps both platforms onto one status scale: ElraNor 2 and TorreLia 3 both become 4, and
        // ElraNor 0 and TorreLia 2 both become 1. No TorreLia value maps to 3, and any unlisted
        // value yields -1.
        return if (isElraNor){
            when (status) {
                0 -> 1
                1 -> 2
                2 -> 4
                3 -> 3
                else -> -1
            }
        } else{
            when (status) {
                2 -> 1
                1 -> 2
                3 -> 4
                else -> -1
            }
        }
    }


}
