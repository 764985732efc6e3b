/*
 * Shows and edits the signed-in user's profile: nickname, email, phone, age, country/province/city
 * address and avatar. initData asks the server for the profile, and initUserData first sends up
 * any blank nickname, phone or email using device-known values, then fills each row through the
 * init* helpers. Those helpers keep the cached userDataBean and the visible rows in step, and the
 * lazy getUserDataBean getter lets them run even when the query failed. Each row click opens an
 * editor for a result or calls the server directly, and onActivityResult routes results back by
 * request code. The EventBus registration from onCreate must be undone in onDestroy.
 */
package com.hk.garbelix.activity.account

import ando.widget.pickerview.builder.TimePickerBuilder
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.network.ExceptionHandle
import com.elranor.base.util.ObservableUtil
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.UserCenterDataBean
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.bean.eventbus.AvatarChangeEvent
import com.hk.garbelix.callback.OssFileDownloadCallback
import com.hk.garbelix.ext.signParams
import com.hk.garbelix.ext.toast
import com.hk.garbelix.network.ApiService
import com.hk.garbelix.network.ServerSetting
import com.hk.garbelix.network.apiService
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.CommonUtil
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.oss.OssHelper
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.widget.view.ConfigItemLayout
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyAccountCenterActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.cil_nick_name)
    var cilNickName: ConfigItemLayout? = null

    @JvmField
    @BindView(R.id.cil_email)
    var cilEmail: ConfigItemLayout? = null

    @JvmField
    @BindView(R.id.cil_phone)
    var cilPhone: ConfigItemLayout? = null

    @JvmField
    @BindView(R.id.cil_address)
    var cilAddress: ConfigItemLayout? = null

    @JvmField
    @BindView(R.id.cil_age)
    var cilAge: ConfigItemLayout? = null

    @JvmField
    @BindView(R.id.pic22)
    var ivAvatar: ImageView? = null

    /**
     * Holds the disposable of the most recent user-info or age request; updateUserAge overwrites
     * it, so only the latest one is disposed in onDestroy.
     */
    private var userInfoDispose: Disposable? = null

    private var parseDispose: Disposable? = null

    /**
     * Cached profile that the row helpers write into and the editors read from; null until the
     * query succeeds or getUserDataBean creates an empty one.
     */
    private var userDataBean: UserCenterDataBean? = null

    /**
     * Request codes for startActivityForResult. The nickname editor uses the separate literal 291,
     * which onActivityResult matches directly.
     */
    companion object {
        private const val REQ_CODE_ADDRESS_EDIT = 221
        private const val REQ_CODE_MOBILE_OR_EMAIL = 222
        private const val REQ_CODE_AVATAR_PATH = 223
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accountcenter)
        // Registered before initData so the AvatarChangeEvent posted later by initUserData reaches
        // avatarChange in this same activity.
        EventBus.getDefault().register(this)
        title = getString(R.string.PERSON_CENTER)
        initData()
    }

    /************************************************基本初始化**********************************************************/
    fun initData() {
        // Shows a provisional nickname before the server answers, falling back to the login
        // account when the device nickname is blank.
        cilNickName?.value?.text = DeviceInfoUtil.getInstance().currentUserNickName.let {
            if (it.isBlank()) {
                PreferenceUtil.getLoginAccount(this@MyAccountCenterActivity)
            } else {
                it
            }
        }
        queryUserInfo()
    }

    private fun queryUserInfo() {
        showLoadingDialog()
        // Runs the request on the IO scheduler and delivers results on the main thread, so the
        // observer can touch views and dialogs directly.
        ObservableUtil.io2Main(
            apiService.queryUserInfo(
                user = PreferenceUtil.getLoginAccount(MyApp.myApp),
                appId = CommonUtil.getPackageName()
            )
        )
            .subscribe(object : CommonObserver<ApiResponse<UserCenterDataBean>>() {
                override fun onResultNext(t: ApiResponse<UserCenterDataBean>) {
                    dismissLoadingDialog()
                    val userData = t.data
                    // A response counts as success only when its flag is set and it carries data;
                    // anything else gives the same query-failed toast.
                    if (t.isSucces && userData != null) {
                        userDataBean = userData
                        initUserData(userDataBean)
                    } else {
                        toast(string(R.string.app_query_failed))
                    }
                }

                override fun onResultError(e: Throwable) {
                    super.onResultError(e)
                    dismissLoadingDialog()
                    val errorInfo = ExceptionHandle.handleException(e)
                    toast(errorInfo.errorMsg)
                }

                override fun onResultDisposable(d: Disposable) {
                    super.onResultDisposable(d)
                    userInfoDispose = d
                }
            })
    }

    /**
     * Order matters: the server is backfilled from device values first, then every row is rendered
     * from the bean, whose blank fields the init* helpers fill from the same device values.
     */
    private fun initUserData(userDataBean: UserCenterDataBean?) {
        if (userDataBean == null) {
            return
        }
        val avatar = PreferenceUtil.getUserAvatar(MyApp.myApp)
        // The server avatar is saved and broadcast only when nothing is stored locally or the
        // stored value already matches it; a different non-blank local avatar is left alone. The
        // event makes avatarChange reload the avatar from preferences.
        if (StringUtils.isBlank(avatar) || avatar == userDataBean.avatar) {
            PreferenceUtil.setUserAvatar(MyApp.myApp, userDataBean.avatar)
            EventBus.getDefault().post(AvatarChangeEvent())
        }
        // A blank server nickname is replaced with the device nickname or, failing that, the login
        // account, and sent up once; the reply is only logged.
        if (StringUtils.isBlank(userDataBean.nickname)) {
            var userNickName = DeviceInfoUtil.getInstance().currentUserNickName
            if (userNickName.isBlank()) {
                userNickName = PreferenceUtil.getLoginAccount(this)
            }
            if (!StringUtils.isBlank(userNickName)) {
                updateUserNickName(userNickName)
            }
        }
        if (StringUtils.isBlank(userDataBean.phone)) {
            val moblie = DeviceInfoUtil.getInstance().currentMoblie
            if (!StringUtils.isBlank(moblie)) {
                updateUserMobile(moblie)
            }
        }
        if (StringUtils.isBlank(userDataBean.email)) {
            val email = DeviceInfoUtil.getInstance().currentEmail
            if (!StringUtils.isBlank(email)) {
                updateUserEmail(email)
            }
        }
        initNickName(userDataBean.nickname)
        initEmail(userDataBean.email)
        initMobile(userDataBean.phone)
        initAge(userDataBean.age)
        initAddress(userDataBean.country, userDataBean.province, userDataBean.city)
        initAvatar(userDataBean.avatar)

    }

    private fun updateUserEmail(email: String) {
        if (StringUtils.isBlank(email)) {
            return
        }
        updateMobileOrEmail("email", email)
    }

    /**
     * Keeps only the text after the last dash, so "1-555-0100" is sent as "0100"; a value without
     * a dash is sent unchanged.
     */
    private fun updateUserMobile(moblie: String) {
        if (StringUtils.isBlank(moblie)) {
            return
        }
        var tempMoblie = moblie
        if (tempMoblie.contains("-")) {
            val split = tempMoblie.split("-")
            tempMoblie = split[split.size - 1]
        }
        updateMobileOrEmail("phone", tempMoblie)
    }

    /**
     * The user, app id and nickname go into a TreeMap, so the map passed to signParams is sorted
     * by key.
     */
    private fun updateUserNickName(userNickName: String) {
        if (StringUtils.isBlank(userNickName)) {
            return
        }
        val params = TreeMap<String, Any>()
        params["user"] = PreferenceUtil.getLoginAccount(MyApp.myApp)
        params["app_id"] = CommonUtil.getPackageName()
        params["nickname"] = userNickName
        val signParams = signParams(params)
        ObservableUtil.io2Main(apiService.saveUserInfoObserver(signParams))
            .subscribe(object : CommonObserver<ApiResponse<Any>>() {
                override fun onResultNext(t: ApiResponse<Any>) {
                    loge("用户初次更新昵称 $userNickName  ${t.code}")
                }

                override fun onResultError(e: Throwable) {
                    super.onResultError(e)
                    loge("用户初次更新昵称失败 $userNickName")
                }
            })
    }

    /**
     * Fire-and-forget backfill used by the email and phone paths. type is "email" or "phone", and
     * success or failure is only logged.
     */
    private fun updateMobileOrEmail(type: String, value: String) {
        val params = TreeMap<String, Any>()
        params["type"] = type
        params["value"] = value
        val signParams = signParams(params)
        ObservableUtil.io2Main(apiService.saveMobileOrEmailObserver(signParams))
            .subscribe(object : CommonObserver<ApiResponse<Any>>() {
                override fun onResultNext(t: ApiResponse<Any>) {
                    loge("用户初次更新 $type $value  ${t.code}")
                }

                override fun onResultError(e: Throwable) {
                    super.onResultError(e)
                    loge("用户初次更新失败 $type")
                }
            })
    }

    /**
     * A null age is stored as 0, and the row then shows "0".
     */
    private fun initAge(age: Int?) {
        getUserDataBean().age = age ?: 0
        cilAge?.value?.text = userDataBean?.age?.toString()
    }

    /**
     * Same fallback as initData: a blank nickname becomes the device nickname, then the login
     * account. The resolved value is written to both the bean and the row.
     */
    private fun initNickName(nickName: String?) {
        if (StringUtils.isBlank(nickName)) {
            var userNickName = DeviceInfoUtil.getInstance().currentUserNickName
            if (userNickName.isBlank()) {
                userNickName = PreferenceUtil.getLoginAccount(this)
            }
            getUserDataBean().nickname = userNickName
            cilNickName?.value?.text = userNickName
        } else {
            getUserDataBean().nickname = nickName
            cilNickName?.value?.text = nickName
        }
    }

    /**
     * A blank email is replaced by the device email, which may itself be blank; the bean and the
     * row always get the same value.
     */
    private fun initEmail(email: String?) {
        if (StringUtils.isBlank(email)) {
            val currentEmail = DeviceInfoUtil.getInstance().currentEmail
            getUserDataBean().email = currentEmail
            cilEmail?.value?.text = currentEmail
        } else {
            getUserDataBean().email = email
            cilEmail?.value?.text = email
        }
    }

    private fun initMobile(mobile: String?) {
        if (StringUtils.isBlank(mobile)) {
            val currentMoblie = DeviceInfoUtil.getInstance().currentMoblie
            getUserDataBean().phone = currentMoblie
            cilPhone?.value?.text = currentMoblie
        } else {
            getUserDataBean().phone = mobile
            cilPhone?.value?.text = mobile
        }
    }

    /**
     * Builds a slash-joined label that skips blank parts. For example, country "A", blank province
     * and city "C" give "A/C", and a blank country with province "B" gives "/B".
     */
    private fun initAddress(country: String?, province: String?, city: String?) {
        getUserDataBean().apply {
            this.country = country
            this.province = province
            this.city = city
        }
        var tempAddressContent = ""
        if (!StringUtils.isBlank(country)) {
            tempAddressContent += country
        }
        if (!StringUtils.isBlank(province)) {
            tempAddressContent += "/$province"
        }
        if (!StringUtils.isBlank(city)) {
            tempAddressContent += "/$city"
        }
        cilAddress?.value?.text = tempAddressContent

    }

    /**
     * Stores the raw avatar value in the bean, then strips the OSS endpoint prefix to get the
     * object key and asks OssHelper for a signed URL that uses the stored expiration.
     */
    private fun initAvatar(userAvatar: String?) {
        getUserDataBean().avatar = userAvatar
        if (StringUtils.isBlank(userAvatar)) {
            ivAvatar?.setImageResource(R.drawable.personal_img_avatar_n)
        } else {
            val bucketname = PreferenceUtil.getBucketname()
            val imgUrl = userAvatar!!.replace(ApiService.OSS_ENDPOINTS_URL, "")
                .run {
                    OssHelper.getSignPic(bucketname, this, PreferenceUtil.getExpireation().toInt())
                }
            ivAvatar?.run {
                // Glide loads only when a signed URL came back. The default avatar drawable serves
                // as placeholder, and both original and transformed images are disk-cached.
                imgUrl?.let {
                    val requestOptions = RequestOptions()
                        .placeholder(R.drawable.personal_img_avatar_n)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    Glide.with(this@MyAccountCenterActivity)
                        .load(it)
                        .apply(requestOptions)
                        .into(this)
                }
            }
            loge("头像地址：$userAvatar    $imgUrl")
        }
    }

    /************************************************点击监听**********************************************************/

    private fun getUserDataBean(): UserCenterDataBean {
        if (userDataBean == null) {
            userDataBean = UserCenterDataBean()
        }
        return userDataBean!!
    }

    @OnClick(R.id.cil_delete_user)
    fun deleteUser() {
        startActivity(Intent(this, LogOffActivity::class.java))
    }

    @OnClick(R.id.cil_nick_name)
    fun goToPlayer() {
        // Passes the current row text to the nickname editor. Its reply comes back under 291 and
        // is applied without checking the result code.
        startActivityForResult(
            Intent(
                this,
                ModifyNickNameActivity::class.java
            ).putExtra(Constant.SETTING_NICKNAME, cilNickName?.textValue),
            291
        );
    }

    @OnClick(R.id.cil_phone)
    fun goChangeMobile() {
        // edit_type 1 means a device mobile already exists and 0 means none. The email path uses 3
        // and 2 the same way, and onActivityResult reads 2 or 3 back as email.
        var editType = if (!StringUtils.isBlank(DeviceInfoUtil.getInstance().currentMoblie)) 1 else 0
        val intent = Intent(this, MobileAndEmailEditActivity::class.java)
        intent.putExtra("edit_type", editType)
        startActivityForResult(intent, REQ_CODE_MOBILE_OR_EMAIL)
    }

    @OnClick(R.id.cil_email)
    fun goChangeEmail() {
        var editType = if (!StringUtils.isBlank(DeviceInfoUtil.getInstance().currentEmail)) 3 else 2
        val intent = Intent(this, MobileAndEmailEditActivity::class.java)
        intent.putExtra("edit_type", editType)
        startActivityForResult(intent, REQ_CODE_MOBILE_OR_EMAIL)
    }

    @OnClick(R.id.cil_age)
    fun ageSelect() {
        // DateUtil.getAge converts the picked date into an age; zero or negative ages, such as a
        // date in the future, are rejected with a toast before any request.
        TimePickerBuilder(
            this
        ) { date, _ ->
            val age = DateUtil.getAge(date)
            loge("年龄:$age")
            if (age <= 0) {
                toast(string(R.string.app_age_setting_error))
            } else {
                updateUserAge(age)
            }
        }.build().show()
    }

    /**
     * The age row is updated only after the server reports success, by calling initAge with the
     * picked value.
     */
    private fun updateUserAge(age: Int) {
        showLoadingDialog()
        loge("请求中 ${Looper.myLooper() == Looper.getMainLooper()}")
        val params = TreeMap<String, Any>()
        params["user"] = PreferenceUtil.getLoginAccount(MyApp.myApp)
        params["app_id"] = CommonUtil.getPackageName()
        params["age"] = age
        loge("打印参数 $params")
        signParams(params)
        ObservableUtil.io2Main(apiService.saveUserInfoObserver(params))
            .subscribe(object : CommonObserver<ApiResponse<Any>>() {
                override fun onResultNext(t: ApiResponse<Any>) {
                    dismissLoadingDialog()
                    if (t.isSucces) {
                        initAge(age)
                    } else {
                        toast(string(R.string.NO_NETWORK_4))
                    }
                }

                override fun onResultError(e: Throwable) {
                    super.onResultError(e)
                    dismissLoadingDialog()
                    val errorInfo = ExceptionHandle.handleException(e)
                    toast(errorInfo.errorMsg)
                }

                override fun onResultDisposable(d: Disposable) {
                    super.onResultDisposable(d)
                    userInfoDispose = d;
                }
            })
    }

    @OnClick(R.id.cl_head_pic)
    fun onHeaderClick() {
        val intent = Intent(this, AvatarEditActivity::class.java)
        intent.putExtra("head_image", getUserDataBean().avatar)
        startActivityForResult(intent, REQ_CODE_AVATAR_PATH)
    }

    @OnClick(R.id.cil_address)
    fun onAddressClick() {
        val acitvityJump: Boolean
        // The country file is downloaded only with storage permission and only when the cached
        // file is missing, empty, or not yet downloaded in this process, as tracked by
        // MyApp.downloadAddressFileTag.
        if (PermissionUtil.hasStoragePermission(this)) {
            val countryDataFilaPath = PathGetter.getCountryDataFilaPath(this)
            val file = File(countryDataFilaPath)

            acitvityJump = !file.exists() || file.length() <= 0 || !MyApp.downloadAddressFileTag
        } else {
            acitvityJump = false
        }

        if (acitvityJump) {
            showLoadingDialog()
            // Chooses the Chinese or the English country list according to the stored language
            // setting; the file is saved to the same local path that the existence check reads.
            val address = if ("zh" == PreferenceUtil.getLanugage(this)) {
                ServerSetting.url("https://assets.example/app_data/country_zh.json")
            } else {
                ServerSetting.url("https://assets.example/app_data/country_en.json")
            }
            val countryDataFilaPath = PathGetter.getCountryDataFilaPath(this)
            OssHelper.downloadPubOssFileByOkHttp(address, countryDataFilaPath, object :
                OssFileDownloadCallback {
                override fun downloadSuccess(savePath: String) {
                    // Sets the process-wide flag so later clicks open the editor without
                    // downloading again. A failed download opens the editor with the bundled asset
                    // data instead.
                    MyApp.downloadAddressFileTag = true
                    dismissLoadingDialog()
                    startAddressActivity(false)
                }

                override fun downloadFail() {
                    dismissLoadingDialog()
                    startAddressActivity(true)
                }
            })
        } else {
            // Without storage permission the editor is told to use the asset data; with permission
            // and a valid cached file it reads that file.
            startAddressActivity(!PermissionUtil.hasStoragePermission(this))
        }
    }

    private fun startAddressActivity(useAssetFile: Boolean) {
        val intent = Intent(this, AddressEditActivity::class.java)
        // Sends the current slash-joined address label, so the editor receives the same format
        // that initAddress builds.
        intent.putExtra("address_data", cilAddress?.value?.text ?: "")
        intent.putExtra("address_data_from_assert", useAssetFile)
        startActivityForResult(intent, REQ_CODE_ADDRESS_EDIT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            291 -> {
                if (data == null) {
                    return
                }
                // The nickname result is applied whenever it carries the extra, whatever the
                // result code.
                val modNickname = data.getStringExtra(Constant.SETTING_NICKNAME) ?: return
                initNickName(modNickname)
            }
            REQ_CODE_ADDRESS_EDIT -> {
                if (RESULT_OK != resultCode) {
                    return
                }
                val addressContent = data?.getStringExtra("result_address") ?: return
                // Splits the returned "country/province/city" string; missing trailing parts
                // become empty strings. For example, "A/B" gives province "B" and a blank city.
                val addressArrs = addressContent.split("/")
                if (addressArrs.isEmpty()) {
                    return
                }
                val country = addressArrs[0]
                val province = if (addressArrs.size > 1) addressArrs[1] else ""
                val city = if (addressArrs.size > 2) addressArrs[2] else ""
                initAddress(country, province, city)
            }
            REQ_CODE_MOBILE_OR_EMAIL -> {
                if (RESULT_OK != resultCode || data == null) {
                    return
                }
                val editType = data.getIntExtra("result_edit_type", -1)
                if (editType == -1) {
                    return
                }
                val editContent = data.getStringExtra("result_edit_content") ?: return
                if (StringUtils.isBlank(editContent)) {
                    return
                }
                // The editor reports its edit type back: 2 or 3 updates the email row, and any
                // other non-negative type updates the phone row.
                if (3 == editType || 2 == editType) {
                    initEmail(editContent)
                } else {
                    initMobile(editContent)
                }
            }
            REQ_CODE_AVATAR_PATH -> {
                if (RESULT_OK != resultCode || data == null) {
                    return
                }
                val editType = data.getIntExtra("result_avatar_path", -1)
                if (editType == -1) {
                    return
                }
                val editContent = data.getStringExtra("result_edit_content") ?: return
                if (StringUtils.isBlank(editContent)) {
                    return
                }
                if (3 == editType || 2 == editType) {
                    initEmail(editContent)
                } else {
                    initMobile(editContent)
                }
            }
        }
    }

    /**
     * Both dialog helpers do nothing when mProgressDialog is null.
     */
    private fun dismissLoadingDialog() {
        mProgressDialog?.dismissDialog()
    }

    private fun showLoadingDialog() {
        mProgressDialog?.showDialog(R.string.common_requesting)
    }

    /**
     * Unregisters from EventBus and disposes the pending requests so that no callbacks touch this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        userInfoDispose?.let {
            it.dispose()
        }
        parseDispose?.let {
            it.dispose()
        }
        parseDispose = null
    }

    /**
     * Delivered on the main thread because it updates views; it reloads the avatar from
     * preferences rather than from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarChange(avatarChangeEvent: AvatarChangeEvent) {
        val userAvatar = PreferenceUtil.getUserAvatar(MyApp.myApp)
        initAvatar(userAvatar)
    }

}
