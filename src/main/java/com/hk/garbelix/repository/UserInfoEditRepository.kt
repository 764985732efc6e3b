/*
 * Runs the profile-editing flows: requesting a verification code, binding a phone number or email
 * through the viewer SDK, recording that value on the app server, and saving address and avatar
 * fields. Each method checks its input, shows a loading dialog through shared loading state, and
 * reports the outcome by setting a LiveData the caller passes in. Binding has a fixed order:
 * queryVerifyCode sends a code, bindMobileOrEmail submits it, and only an SDK success leads on to
 * uploadMobileOrEmail, which closes the dialog. An editType of 2 or 3 selects the email path in
 * every method; any other value selects the phone path.
 */
package com.hk.garbelix.repository

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.bean.UploadBean
import com.hk.garbelix.ext.request
import com.hk.garbelix.ext.signParams
import com.hk.garbelix.ext.toast
import com.hk.garbelix.network.apiService
import com.hk.garbelix.util.CommonUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import java.util.TreeMap

/**
 * loadLiveData is passed on to BaseAppRepository and drives the loading dialog in most methods;
 * saveAvatar posts through the inherited loadingChange instead.
 */
class UserInfoEditRepository(var loadLiveData: BaseViewModel.UiLoadingChange) : BaseAppRepository(loadLiveData) {


    /**
     * 获取验证码
     * @param editType 请求验证码类型，2、3 为邮箱，其余为手机号
     * @param mobile  手机号或邮箱
     */
    fun queryVerifyCode(
        editType: Int,
        mobile: String?,
        verifyCodeEnable: MutableLiveData<Boolean>,
        successCallback: (Any) -> Unit,
    ) {

        // The value is trimmed before checking. Both checks return before verifyCodeEnable or the
        // dialog is touched, so a rejected input leaves the UI unchanged.
        if (StringUtils.isBlank(mobile?.trim())) {
            toast(string(R.string.app_mobile_input_null))
            return
        }
        // A value passes if it is either a phone number or an email, whatever editType is, so an
        // email given with a phone editType still reaches getVerifyCodeByMobile.
        if (!StringUtils.isPhoneNumber(mobile?.trim()) && !StringUtils.isEmail(mobile?.trim())) {
            toast(R.string.app_input_username_null)
            return
        }
        // The send control is disabled before the SDK call. Only onError turns it back on, so
        // after a success it stays off until whatever handles successCallback enables it again.
        verifyCodeEnable.value = false
        val userInstance = ZJViewerSdk.getInstance().userInstance
        //显示加载中圈圈
        loadLiveData.showDialog.value = string(R.string.LOADING)
        // 2 and 3 both send the code by email, the same split that bindMobileOrEmail and
        // uploadMobileOrEmail use.
        if (2 == editType || 3 == editType) {
            userInstance.getVerifyCodeByEmail(
                //邮箱
                mobile, //邮箱
                //验证码类型
                VerifyCodeTypeEnum.BIND, object : IResultCallback {
                    override fun onSuccess() {
                        "获取邮箱验证码成功".loge()
                        // The callback always gets true; failures never reach it and are reported
                        // through toasts instead.
                        successCallback(true)
                        loadLiveData.dismissDialog.value = true
                    }

                    override fun onError(errCode: Int) {
                        "获取邮箱验证码失败 $errCode".loge()
                        // Known SDK error codes map to specific messages, and any other code falls
                        // through to the generic fetch-failed text. The phone branch repeats this
                        // table, so the two must be changed together.
                        when (errCode) {
                            2001 -> toast(
                                string(R.string.app_has_bind)
                            )
                            2002 -> toast(string(R.string.RET_ELOGIN_VCODE_ERROR))
                            2009 -> toast(string(R.string.GetCode_FrequentlyTips))
                            2015 -> toast(string(R.string.LOGIN_USERNAME_FORMAT_ERROR))
                            2033 -> toast(string(R.string.login_frequent))
                            2207 -> toast(string(R.string.LOGIN_VERFICATION_CODE_NOT_EXIST))
                            else -> toast(
                                string(
                                    R.string.app_get_verify_code_fail
                                )
                            )
                        }
                        // Turns sending back on so the user can ask for a new code after an error.
                        verifyCodeEnable.value = true
                        loadLiveData.dismissDialog.value = true
                    }
                }
            )
        } else {
            // The country code is fixed at "86", so every number is sent under that code.
            userInstance.getVerifyCodeByMobile(
                "86",  //国家码
                mobile,  //手机号
                //验证码类型
                VerifyCodeTypeEnum.BIND,
                VerifyCodePlatEnum.AUTO,
                object : IResultCallback {
                    override fun onSuccess() {
                        "获取手机号验证码成功".loge()
                        successCallback(true)
                        loadLiveData.dismissDialog.value = true
                    }

                    // Same error table as the email branch.
                    override fun onError(errCode: Int) {
                        "获取手机号验证码失败 $errCode".loge()
                        when (errCode) {
                            2001 -> toast(
                                string(R.string.app_has_bind)
                            )
                            2002 -> toast(string(R.string.RET_ELOGIN_VCODE_ERROR))
                            2009 -> toast(string(R.string.GetCode_FrequentlyTips))
                            2015 -> toast(string(R.string.LOGIN_USERNAME_FORMAT_ERROR))
                            2033 -> toast(string(R.string.login_frequent))
                            2207 -> toast(string(R.string.LOGIN_VERFICATION_CODE_NOT_EXIST))
                            else -> toast(
                                string(
                                    R.string.app_get_verify_code_fail
                                )
                            )
                        }

                        verifyCodeEnable.value = true
                        loadLiveData.dismissDialog.value = true
                    }
                }
            )
        }
    }

    /**
     * 绑定手机号，或者绑定邮箱，成功后需要返回到个人信息云端,
     * @param editType 修改手机号或者修改邮箱
     * @param mobile 手机号
     * @param verifyCode 验证码
     */
    fun bindMobileOrEmail(
        editType: Int, mobile: String?,
        verifyCode: String?,
        resultLiveData: MutableLiveData<Boolean>
    ) {
        // Checks run in this order: target blank, code blank, target format. The first one that
        // fails produces the only toast shown.
        if (StringUtils.isBlank(mobile?.trim())) {
            toast(string(R.string.app_mobile_input_null))
            return
        }
        if (StringUtils.isBlank(verifyCode?.trim())) {
            toast(string(R.string.app_input_verify_code_null))
            return
        }
        if (!StringUtils.isPhoneNumber(mobile?.trim()) && !StringUtils.isEmail(mobile?.trim())) {
            toast(R.string.app_input_username_null)
            return
        }

        ///显示加载中圈圈
        loadLiveData.showDialog.value = string(R.string.LOADING)
        //绑定接口
        val userInstance = ZJViewerSdk.getInstance().userInstance
        // The same split as queryVerifyCode: 2 binds an email and 3 changes it; the other values
        // handle a phone number.
        if (2 == editType || 3 == editType) {
            userInstance.bindEmail(
                mobile, //邮箱号
                verifyCode, //验证码
                object : IResultCallback {
                    // The dialog is deliberately left open here. uploadMobileOrEmail closes it
                    // once the server call finishes, so one spinner covers both requests.
                    override fun onSuccess() {
                        // Only the log text depends on the value; both values continue in the same
                        // way.
                        if (2 == editType) {
                            "绑定邮箱成功".loge()
                        } else {
                            "修改邮箱成功".loge()
                        }
                        //将手机号邮箱保存到服务端
                        uploadMobileOrEmail(editType, mobile, resultLiveData)
                    }

                    override fun onError(errCode: Int) {
                        when (editType) {
                            2 -> "绑定邮箱失败 $errCode".loge()
                            else -> "修改邮箱失败 $errCode".loge()
                        }
                        // Only 2001 (already bound) gets its own message; every other code shows
                        // the general set-failed text.
                        if (errCode == 2001) {
                            toast(string(R.string.app_has_bind))
                        } else {
                            toast(string(R.string.set_failed))
                        }
                        // On an SDK failure the upload is skipped, observers receive false, and
                        // the dialog is closed.
                        resultLiveData.value = false
                        loadLiveData.dismissDialog.value = true
                    }
                }
            )
        } else {
            userInstance.bindMobile(
                "86", mobile, verifyCode, VerifyCodePlatEnum.AUTO, object : IResultCallback {
                    override fun onSuccess() {
                        // 0 is logged as a new binding and any other phone editType as a change.
                        if (0 == editType) {
                            "绑定手机号成功".loge()
                        } else {
                            "修改手机号成功".loge()
                        }
                        //将手机号邮箱保存到服务端
                        uploadMobileOrEmail(editType, mobile, resultLiveData)
                    }

                    override fun onError(errCode: Int) {
                        when (editType) {
                            0 -> "绑定手机号失败 $errCode".loge()
                            else -> "修改手机号失败 $errCode".loge()
                        }
                        if (errCode == 2001) {
                            toast(string(R.string.app_has_bind))
                        } else {
                            toast(string(R.string.set_failed))
                        }
                        resultLiveData.value = false
                        loadLiveData.dismissDialog.value = true
                    }
                }
            )
        }

    }

    /**
     * 上传手机号或邮箱到服务端
     */
    fun uploadMobileOrEmail(
        editType: Int, mobile: String?,
        resultLiveData: MutableLiveData<Boolean>
    ) {
        // request takes three lambdas: the network block, a success handler and an error handler.
        // Both handlers close the dialog opened in bindMobileOrEmail.
        request({
            "请求中 ${Looper.myLooper() == Looper.getMainLooper()}".loge()
            // A TreeMap iterates its keys in sorted order, so "type" comes before "value" when the
            // map is logged and signed.
            val params: MutableMap<String, Any?> = TreeMap()
            params["type"] = if (2 == editType || 3 == editType) "email" else "phone"
            params["value"] = mobile
            "打印参数 $params".loge()
            // Signing comes after every field has been put into the map.
            signParams(params)
            apiService.saveMobileOrEmail(params)
        }, {
            resultLiveData.value = true
            loadLiveData.dismissDialog.value = true
        }, {
            // The server's error message is shown, and false is reported even though the SDK
            // binding has already succeeded.
            toast(it.errorMsg)
            resultLiveData.value = false
            loadLiveData.dismissDialog.value = true
        })
    }

    /**
     * 地址保存
     */
    fun saveAddress(
        country: String?,
        province: String?,
        city: String?,
        address: String,
        saveAddressResult: MutableLiveData<String?>
    ) {
        // No loading dialog is shown for this request, unlike the avatar and binding flows.
        request({
            "请求中 ${Looper.myLooper() == Looper.getMainLooper()}".loge()
            val params: MutableMap<String, Any?> = TreeMap()
            params["user"] = PreferenceUtil.getLoginAccount(MyApp.myApp)
            params["app_id"] = CommonUtil.getPackageName()
            params["country"] = country
            // Blank province or city values are sent as an empty string, so the key is still
            // present. Country is sent as given.
            params["province"] = if (StringUtils.isBlank(province)) "" else province
            params["city"] = if (StringUtils.isBlank(city)) "" else city
            "打印参数 $params".loge()
            signParams(params)
            apiService.saveUserInfo(params)
        }, {
            // The value posted on success is the caller's address argument, not data read from the
            // response.
            saveAddressResult.value = address
        }, {
            // A failure only shows a toast. saveAddressResult is not set, so its observers are not
            // notified.
            toast(it.errorMsg)
        })
    }

    /**
     * 用户头像保存
     */
    fun saveAvatar(uri: Uri?,name: String, headImageUrlLiveData: MutableLiveData<UploadBean>) {
        // postValue is used, so this works from any thread. The safe calls mean nothing is shown
        // if loadingChange is null.
        loadingChange?.showDialog?.postValue(string(R.string.LOADING))
        request({
            "请求中 ${Looper.myLooper() == Looper.getMainLooper()}".loge()
            val params: MutableMap<String, Any?> = TreeMap()
            params["user"] = PreferenceUtil.getLoginAccount(MyApp.myApp)
            params["app_id"] = CommonUtil.getPackageName()
            params["avatar"] = name
            "打印参数 $params".loge()
            signParams(params)
            apiService.saveUserInfo(params)
        }, {
            loadingChange?.dismissDialog?.postValue(true)
            // The original uri and the name that was sent are wrapped in an UploadBean so the view
            // can show the new avatar.
            headImageUrlLiveData.postValue(UploadBean(uri,name))
        }, {
            // The dialog is closed on the failure path as well, so it never stays open after a
            // request.
            loadingChange?.dismissDialog?.postValue(true)
            toast(it.errorMsg)
        })
    }


}
