/*
 * Declares the Retrofit endpoints for login, devices, profile, privacy, messages and orders, plus
 * a companion object that holds base URLs and relative paths. The paths are constants so that the
 * annotations and lists such as NO_CHECK_TOKEN_URL_PATH_LIST use the same strings. The environment
 * getters read enableProduction on every access, so flipping the flag changes later reads but not
 * URLs that callers have already captured. Endpoints come in three styles: RxJava Observable,
 * Retrofit Call and suspend functions that return the response directly. Several paths are
 * declared twice, differing only in call style or in the type the response is parsed into.
 */
package com.hk.garbelix.network

import com.hk.garbelix.bean.CountDataBean
import com.hk.garbelix.bean.ElraNorOrderBean
import com.hk.garbelix.bean.ElraNorOrderDataBean
import com.hk.garbelix.bean.TorreLiaAliPayBean
import com.hk.garbelix.bean.TorreLiaOrderBean
import com.hk.garbelix.bean.TorreLiaWxPayBean
import com.hk.garbelix.bean.NewSuborderReqesBean
import com.hk.garbelix.bean.PrivacyUpdateBean
import com.hk.garbelix.bean.TokenInfoBean
import com.hk.garbelix.bean.UserCenterDataBean
import com.hk.garbelix.bean.UserMessageBean
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.bean.base.HyApiResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 定义网络请求
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * The getters below choose between a production and a test constant by reading
     * enableProduction on each call.
     */
    companion object {

        /**
         * 是否是允许测试环境
         */
        var enableTestProduct = false

        /**
         * 是否是生产环境
         */
        var enableProduction = true

        /**
         * Each address goes through ServerSetting.url once, when the companion is initialized; the
         * getters only choose between the stored results.
         */
        private val SERVICE_URL_PRODUCTION = ServerSetting.url("https://ota.camera-cloud.example/")
        /**
         * Test addresses use plain http, while the production service URL uses https.
         */
        private val SERVICE_URL_TEST = ServerSetting.url("http://cloudtest.camera-cloud.example/")
        /**
         * Socket addresses use the ws scheme and end in the /fast path, unlike the HTTP bases that
         * end in a slash.
         */
        private val SOCKET_URL_PRODUCTION = ServerSetting.url("ws://ota.camera-cloud.example/fast")
        private val SOCKET_URL_TEST = ServerSetting.url("ws://cloudtest.camera-cloud.example/fast")

        /**
         * Mall addresses use https in both environments.
         */
        private val MALL_URL = ServerSetting.url("https://mall.camera-cloud.example/")
        private val MALL_URL_TEST = ServerSetting.url("https://malltest.camera-cloud.example/")

        /**
         * A compile-time constant that does not go through ServerSetting.url and has no test
         * variant, so it is the same in both environments.
         */
        const val BASE_URL_TORRELIA: String = "https://websvr.pay-cloud.example/"

        /**
         * The H5 bases add the cloud_H5/ path to the service hosts.
         */
        private val SERVICE_URL_H5_PRODUCTION = ServerSetting.url("https://ota.camera-cloud.example/cloud_H5/")
        private val SERVICE_URL_H5_TEST = ServerSetting.url("http://cloudtest.camera-cloud.example/cloud_H5/")

        /**
         * The production customer address sits on a separate host, also over http.
         */
        private val SERVICE_CUSTOMER_URL_PRODUCTION = ServerSetting.url("http://support.camera-cloud.example/")
        /**
         * In test, the customer address reuses the test service URL, so both getters return the
         * same string there.
         */
        private val SERVICE_CUSTOMER_URL_TEST = SERVICE_URL_TEST

        /**
         * OSS production and test endpoints are both plain http.
         */
        private val OSS_ENDPOINTS_PRODUCTION: String =
            ServerSetting.url("http://oss-prod.storage.example/")
        private val OSS_ENDPOINTS_TEST = ServerSetting.url("http://oss-test.storage.example/")

        /**
         * These are bare host names, with no scheme or trailing slash, for code that needs only
         * the host rather than a full URL.
         */
        private const val OSS_ENDPOINTS__PRODUCTION_HOST = "oss-prod.storage.example"
        /**
         * The test host matches the host inside OSS_ENDPOINTS_TEST.
         */
        private const val OSS_ENDPOINTS__TEST_HOST = "oss-test.storage.example"

        /**
         * 获取 隐私权限列表
         */
        const val URL_QUERY_PRIVACY = "api/user/app/v1/app_protocol"

        /*----------------- 登陆相关 --------------------*/
        const val URL_UPLOAD_REGISTER_INFO = "api/user/app/v1/register"
        /**
         * The paths have no leading slash, so Retrofit resolves them against the base URL's path;
         * the base URLs above end in "/" for this reason. For example, the production base plus
         * this path gives ota.camera-cloud.example/api/user/app/v1/login.
         */
        const val URL_UPLOAD_LOGIN_INFO = "api/user/app/v1/login"
        /**
         * Logout and unregister also appear in NO_CHECK_TOKEN_URL_PATH_LIST below.
         */
        const val URL_UPLOAD_LOGOUT_INFO = "api/user/app/v1/logout"
        const val URL_UPLOAD_UNREGISTER_INFO = "api/user/app/v1/unregister"

        /*----------------- 设备相关 --------------------*/
        const val URL_UPLOAD_ADD_DEVICE_INFO = "api/user/app/v1/dev_add"
        /**
         * Delete, share and list sync are all sent as POST with a JSON body.
         */
        const val URL_UPLOAD_DELETE_DEVICE_INFO = "api/user/app/v1/dev_del"
        const val URL_UPLOAD_SHARE_DEVICE_INFO = "api/user/app/v1/dev_share"
        const val URL_UPLOAD_DEVICE_LIST_INFO = "api/user/app/v1/dev_notify"

        /*----------------- 个人信息相关 --------------------*/
        const val URL_UPDATE_USER_ADDRESS = "api/user/app/user/account"
        /**
         * One path covers both phone and email binding; the body decides which one is changed.
         */
        const val URL_UPDATE_MOBILE_OR_EMAIL = "api/user/app/v1/bind/email_phone"
        /**
         * Profile reads are sent as a GET with query parameters, while profile saves go to
         * URL_UPDATE_USER_ADDRESS as a POST.
         */
        const val URL_QUERY_USER_INFO = "api/user/app/user/account/info"

        /*----------------- 消息、订单相关 --------------------*/
        const val URL_ELRANOR_USER_MESSAGE_LIST = "api/user/app/message_list"
        /**
         * The TorreLia paths have no api/ prefix, unlike the other paths.
         */
        const val URL_TORRELIA_ORDER_LIST = "order/allorderlist"
        /**
         * Both torreliaPayAliAgain and torreliaPayWxAgain post to this path.
         */
        const val URL_TORRELIA_ORDER_PAY_AGAIN = "order/repayorder"
        /**
         * The ElraNor order paths sit under api/cloudpay/.
         */
        const val URL_ELRANOR_ORDER_COUNT = "api/cloudpay/order/tabnum"
        const val URL_ELRANOR_ORDER_LIST = "api/cloudpay/order/list"
        /**
         * Shared by elranorWxPayAgain and elranorAliPayAgain.
         */
        const val URL_ELRANOR_ORDER_PAY_AGAIN = "api/cloudpay/pay/waitForPaid"

        /**
         * 按当前环境返回服务地址
         */
        val SERVICE_URL: String
            get() = if (enableProduction) SERVICE_URL_PRODUCTION else SERVICE_URL_TEST

        /**
         * Like SERVICE_URL, this is chosen again on every read.
         */
        val SERVICE_H5_URL: String
            get() = if (enableProduction) SERVICE_URL_H5_PRODUCTION else SERVICE_URL_H5_TEST

        /**
         * In test mode this returns the same string as SERVICE_URL.
         */
        val SERVICE_CUSTOM_URL: String
            get() = if (enableProduction) SERVICE_CUSTOMER_URL_PRODUCTION else SERVICE_CUSTOMER_URL_TEST

        /**
         * Returns a full http address; OSS_ENDPOINTS_HOST returns the matching bare host.
         */
        val OSS_ENDPOINTS_URL: String
            get() = if (enableProduction) OSS_ENDPOINTS_PRODUCTION else OSS_ENDPOINTS_TEST

        /**
         * Stays paired with OSS_ENDPOINTS_URL, because both read the same flag.
         */
        val OSS_ENDPOINTS_HOST: String
            get() = if (enableProduction) OSS_ENDPOINTS__PRODUCTION_HOST else OSS_ENDPOINTS__TEST_HOST

        /**
         * Despite the name, this returns the full ws URL, including the scheme and the /fast path,
         * not just a host.
         */
        val OSS_SOCKET_HOST: String
            get() = if (enableProduction) SOCKET_URL_PRODUCTION else SOCKET_URL_TEST

        /**
         * Chooses between the two https mall addresses.
         */
        val MALL_URL_ADDDRES: String
            get() = if (enableProduction) MALL_URL else MALL_URL_TEST

        /**
         * 不需要签名的URL路径列表
         */
        val NO_SIGN_URL_PATH_LIST: List<String> by lazy { ArrayList<String>() }

        /**
         * 不需要验证Token的URL路径列表
         */
        val NO_CHECK_TOKEN_URL_PATH_LIST: List<String> by lazy {
            // Built as a mutable list but exposed as a read-only List. Its entries are the same
            // relative strings used in the GET annotations for logout and unregister.
            mutableListOf(URL_UPLOAD_UNREGISTER_INFO, URL_UPLOAD_LOGOUT_INFO)
        }
    }

    /*----------------- 登陆相关 Start--------------------*/


    /**
     * 上传注册信息
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_REGISTER_INFO)
    fun uploadRegisterInfo(
        @Body params: Map<String, Any?>
    ): Observable<ApiResponse<Any>>

    /**
     * 上传登录信息
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_LOGIN_INFO)
    fun uploadLoginInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<TokenInfoBean>>

    /**
     *  异步
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_LOGIN_INFO)
    fun uploadLoginInfoCall(@Body params: Map<String, Any?>): Call<ApiResponse<TokenInfoBean>>


    /**
     * 退出登录  接口
     */
    @GET(URL_UPLOAD_LOGOUT_INFO)
    fun uploadLogoutInfo(): Observable<ApiResponse<Any>>


    /**
     * 注销登录
     */
    @GET(URL_UPLOAD_UNREGISTER_INFO)
    fun uploadUnregisterInfo(): Observable<ApiResponse<Any>>


    /*----------------- 登陆相关 end--------------------*/


    /*----First----增加设备 Start-------------------------------*/

    /**
     * 增加设备
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_ADD_DEVICE_INFO)
    fun uploadAddDeviceInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /*----First----增加设备 End-------------------------------*/
    /*----------------- 设备相关 Start--------------------*/

    /**
     * 删除设备接口
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_DELETE_DEVICE_INFO)
    fun uploadDeleteDeviceInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * 添加分享设备
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_SHARE_DEVICE_INFO)
    fun uploadSharedDeviceInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * 同步设备列表
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPLOAD_DEVICE_LIST_INFO)
    fun uploadDeviceListInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /*----------------- 设备相关 end  -------------------*/
    /*----------------- 个人信息相关 Start--------------------*/

    /**
     * 保存根据用户个人信息
     * @param params
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPDATE_USER_ADDRESS)
    suspend fun saveUserInfo(@Body params: Map<String, Any?>): ApiResponse<Any>


    /**
     * 保存根据用户个人信息
     * @param params
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPDATE_USER_ADDRESS)
    fun saveUserInfoObserver(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>


    /**
     * 保存手机号或邮箱
     * @param params
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPDATE_MOBILE_OR_EMAIL)
    suspend fun saveMobileOrEmail(@Body params: Map<String, Any?>): ApiResponse<Any>


    /**
     * 保存手机号或邮箱
     * @param params
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_UPDATE_MOBILE_OR_EMAIL)
    fun saveMobileOrEmailObserver(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>


    /**
     * 查询个人信息
     */
    @GET(URL_QUERY_USER_INFO)
    fun queryUserInfo(
        @Query("user") user: String,
        @Query("appid") appId: String
    ): Observable<ApiResponse<UserCenterDataBean>>

    /*----------------- 个人信息相关 end-------------------*/


    /*-----------------隐私 Start------------------*/

    /**
     * 查询隐私
     */
    @GET(URL_QUERY_PRIVACY)
    fun queryPrivacy(): Observable<ApiResponse<List<PrivacyUpdateBean>>>

    /*-----------------隐私 end -------------------*/

    /*----------------- 消息相关 Start--------------------*/

    @GET(URL_ELRANOR_USER_MESSAGE_LIST)
    suspend fun queryUserMessageList(
        @Query("user_id") userId: String?,
        @Query("pageIndex") pageIndex: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResponse<List<UserMessageBean>>


    /*----------------- 消息相关 End----------------*/


    /*-----------------订单  Start------------------*/

    /**
     * 查询 订单列表
     */

    @GET(URL_TORRELIA_ORDER_LIST)
    suspend fun queryTorreLiaOrderList(@Query("query") json: String): HyApiResponse<TorreLiaOrderBean>


    /**
     * This and torreliaPayWxAgain post to the same path; which method the caller picks decides
     * whether the data is parsed into the Ali or the Wx bean.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_TORRELIA_ORDER_PAY_AGAIN)
    suspend fun torreliaPayAliAgain(@Body params: Map<String, Any?>): HyApiResponse<TorreLiaAliPayBean>

    /**
     * Same request as torreliaPayAliAgain; only the expected response type differs.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST(URL_TORRELIA_ORDER_PAY_AGAIN)
    suspend fun torreliaPayWxAgain(@Body params: Map<String, Any?>): HyApiResponse<TorreLiaWxPayBean>


    /**
     * 查询 订单数量
     */

    @GET(URL_ELRANOR_ORDER_COUNT)
    suspend fun queryElraNorOrderCount(@Query("app_user_id") userId: String): ApiResponse<CountDataBean>

    /**
     * 查询 订单列表
     */
    @GET(URL_ELRANOR_ORDER_LIST)
    suspend fun getElraNorOrderList(
        @Query("app_user_id") app_user_id: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tab") tab: Int
    ): ApiResponse<ElraNorOrderBean>


    /**
     * Same path as elranorAliPayAgain; here the data is parsed into NewSuborderReqesBean.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    //重新发起支付
    @POST(URL_ELRANOR_ORDER_PAY_AGAIN)
    suspend fun elranorWxPayAgain(@Body params: Map<String, Any?>): ApiResponse<NewSuborderReqesBean>

    /**
     * The Ali variant of the same request expects the data as a plain string.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    //重新发起支付
    @POST(URL_ELRANOR_ORDER_PAY_AGAIN)
    suspend fun elranorAliPayAgain(@Body params: Map<String, Any?>): ApiResponse<String>


    /**
     * 查询 订单详情
     * @param orderNo 订单号
     */
    @GET("api/cloudpay/order/detail")
    suspend fun queryElraNorOrderDetail(@Query("no") orderNo: String): ApiResponse<ElraNorOrderDataBean>


    /*-----------------订单  end------------------*/

}
