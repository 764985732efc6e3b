/*
 * Backs a profile-editing screen with four flows: binding a mobile number or email with a
 * verification code and a resend countdown, loading address-picker data from JSON in the
 * background, saving the chosen address, and uploading an avatar to OSS before saving it. The UI
 * writes input values into the LiveData fields, and each method passes them to the repository
 * together with a result LiveData that the repository fills. The countdown is always addressed by
 * one shared tag, so starting, cancelling and clearing act on the same timer. The latest
 * address-loading subscription is kept, so a new query cancels the previous one.
 */
package com.hk.garbelix.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.bean.AddressBean
import com.hk.garbelix.bean.UploadBean
import com.hk.garbelix.bean.oss.OssRequestBean
import com.hk.garbelix.bean.oss.callback.FileErrorCallBack
import com.hk.garbelix.ext.toast
import com.hk.garbelix.ext.io2Main
import com.hk.garbelix.repository.UserInfoEditRepository
import com.hk.garbelix.util.APPConfig
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.FileUtil
import com.hk.garbelix.util.GetJsonDataUtil
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.OssFileHelper
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File

class UserInfoEditViewModel : BaseAppViewModel<UserInfoEditRepository>() {

    companion object {
        /**
         * Countdown length passed to the base timer; each tick shows the remaining value with an
         * "s" suffix.
         */
        private const val VERIFY_CODE_COUNT_DOWN_TIME: Long = 120
        /**
         * Shared tag so that start, cancel and tick callbacks all refer to the same verification
         * timer.
         */
        private const val VERIFY_CODE_COUNT_DOWN_TAG: String = "verify_code_count_down_tag"
    }

    /**
     * Holds the most recent address-parse subscription; because it is lateinit, it is checked with
     * isInitialized before being disposed.
     */
    private lateinit var parseDispose: Disposable

    /**
     * Edit type forwarded to the repository, which receives 0 when nothing has been set.
     */
    val editTypeLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    //手机号码
    val mobileLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 手机验证码
    val verifyCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 获取验证码按钮是否可用
    val verifyCodeEnable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(true) }

    // 验证码显示内容
    val verifyCodeCountDownText: MutableLiveData<String> by lazy { MutableLiveData<String>(string(R.string.GET_CODE)) }

    // 头像地址
    val avatarPathLiveData by lazy { MutableLiveData<String?>() }

    /**
     * Filled by the repository with the outcome of bindMobileOrEmail.
     */
    val resultLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 最后一次地址
    val lastAddressLiveData by lazy { MutableLiveData<String>() }

    //是否手动从assert目录读取数据
    val useAssertLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Address text composed by the UI; it is compared with lastAddressLiveData to decide whether a
     * server save is needed.
     */
    val addressLiveData by lazy { MutableLiveData<String>() }

    val addressDataLiveData by lazy { MutableLiveData<AddressBean>() }

    //省
    val provinceListLiveData by lazy { MutableLiveData<MutableList<AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean>>() }

    //市
    val cityListLiveData by lazy { MutableLiveData<MutableList<AddressBean.LocationBean.CountryRegionBean.StateBean.CityBean.AreaBean>>() }

    val positionChangeLiveData by lazy { MutableLiveData<Int>() }

    //选中的国家
    val countryItemLiveData by lazy { MutableLiveData<String>() }

    //选中的省
    val provinceItemLiveData by lazy { MutableLiveData<String>() }

    //选中的城市
    val cityItemLiveData by lazy { MutableLiveData<String>() }

    //保存地址结果返回
    val saveAddressResult by lazy { MutableLiveData<String?>() }

    /**
     * Receives the repository's result after the uploaded avatar is saved.
     */
    val headImageUrlLiveData by lazy { MutableLiveData<UploadBean>() }

    /**
     * verifyCodeEnable is passed so the repository can change the button state, and the lambda is
     * how the repository starts the local countdown.
     */
    fun queryVerifyCode() {
        mRepository.queryVerifyCode(editTypeLiveData.value ?: 0,
            mobileLiveData.value, verifyCodeEnable) { startVerifyCountDownTimer() }
    }

    //绑定手机号码、邮箱
    fun bindMobileOrEmail() {
        mRepository.bindMobileOrEmail(
            editTypeLiveData.value ?: 0,
            mobileLiveData.value, verifyCodeLiveData.value, resultLiveData
        )
    }
    private fun startVerifyCountDownTimer() {
        // Cancelling first means a repeated request restarts from the full count instead of
        // leaving an older timer running under the same tag.
        stopVerifyCountDownTimer()
        startCountDownTimer(VERIFY_CODE_COUNT_DOWN_TIME, VERIFY_CODE_COUNT_DOWN_TAG)
    }

    override fun doCountChange(aLong: Long, tag: String) {
        super.doCountChange(aLong, tag)
        // For example, a tick with 57 shows the resend label followed by "57s".
        verifyCodeCountDownText.value = string(R.string.ANEW_SEND) + aLong + "s"
    }

    override fun doCountDownNext(number: Long, tag: String) {
        super.doCountDownNext(number, tag)
        // Replaces the numeric label with the plain resend text and makes the button usable again.
        verifyCodeCountDownText.value = string(R.string.ANEW_SEND)
        verifyCodeEnable.value = true
    }

    private fun stopVerifyCountDownTimer() {
        cancelCountDown(VERIFY_CODE_COUNT_DOWN_TAG)
    }

    fun queryAddressData(hasStoragePermission: Boolean) {
        // Disposes any earlier parse still in flight so two loads cannot both post into
        // addressDataLiveData.
        if (::parseDispose.isInitialized) {
            parseDispose.dispose()
        }
        // The dialog is opened here and dismissed in onResultNext whether the load succeeded or
        // failed.
        loadingChange.showDialog.value = string(R.string.LOADING)
        val observable: Observable<Boolean> = Observable.create {
            // Only the language value "en" selects the English file; any other value uses the
            // Chinese one.
            val fileName = if (("en" == PreferenceUtil.getLanugage(MyApp.myApp))) {
                "country_en.json"
            } else {
                "country_zh.json"
            }
            // The file on storage is read only when assets are not forced and permission is
            // granted; readFromSdCard still falls back to assets on its own.
            val result = if (useAssertLiveData.value != true && hasStoragePermission) {
                //读取SD卡上的文件
                readFromSdCard(fileName)
            } else {
                //本地手动读取assert文件
                readFromAssert(fileName)
            }

            // A null parse result triggers a second attempt from the bundled asset, and false is
            // emitted only when both attempts fail.
            val addressBean = GsonUtil.GsonToBean(result, AddressBean::class.java)
            if (addressBean == null) {
                //填充居住地默认数据
                val defaultAddressBean =
                    GsonUtil.GsonToBean(readFromAssert(fileName), AddressBean::class.java)
                if (defaultAddressBean != null) {
                    // postValue is used because it can be called from any thread, including the
                    // thread the observable runs on.
                    addressDataLiveData.postValue(defaultAddressBean)
                    it.onNext(true)
                } else {
                    it.onNext(false)
                }

            } else {
                //设置个人居住地地址数据
                addressDataLiveData.postValue(addressBean)
                it.onNext(true)
            }
        }

        observable.io2Main().subscribe(object : CommonObserver<Boolean>() {

            override fun onResultNext(t: Boolean) {
                // false means neither source produced a usable AddressBean.
                if (!t) {
                    this.toast(string(R.string.Item_LoadFail))
                }
                loadingChange.dismissDialog.value = true
            }

            override fun onResultDisposable(d: Disposable) {
                super.onResultDisposable(d)
                // The disposable is kept so the next query can cancel it, and it is also
                // registered with the base class for clearing.
                parseDispose = d
                addDisposable(d)
            }
        })
    }

    /**
     * filePath is only the asset name used as a fallback; the storage path comes from PathGetter.
     * Assets are used when the file is missing, is zero bytes, or yields blank text.
     */
    private fun readFromSdCard(filePath: String): String {
        val path = PathGetter.getCountryDataFilaPath(MyApp.myApp)
        val file = File(path)
        return if (file.exists() && file.length() > 0) {
            var result = GetJsonDataUtil.getJsonFromSdCard(path)
            if (StringUtils.isBlank(result)) {
                result = readFromAssert(filePath)
            } else {
                "读取SD卡内容".loge()
            }
            result
        } else {
            readFromAssert(filePath)
        }
    }

    private fun readFromAssert(filePath: String): String {
        "读取assert内容".loge()
        // Reads the bundled asset with the given name.
        return GetJsonDataUtil.getJson(MyApp.myApp, filePath)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it does not keep ticking into LiveData after the ViewModel is
        // cleared.
        stopVerifyCountDownTimer()
    }


    /**
     * 保存居住地数据
     */
    fun saveAddressData() {

        //是否需要保存到服务器
        if (StringUtils.isBlank(lastAddressLiveData.value) || lastAddressLiveData.value != addressLiveData.value) {

            // A trailing "/" means the last level was never chosen, so "A/B/" is rejected while
            // "A/B/C" passes.
            if (StringUtils.isBlank(addressLiveData.value) || addressLiveData.value!!.endsWith("/")) {
                toast(string(R.string.app_complete_address_choose))
                return
            }

            // The repository posts its outcome into saveAddressResult, the same field the
            // unchanged branch sets directly.
            mRepository.saveAddress(
                countryItemLiveData.value,
                provinceItemLiveData.value,
                cityItemLiveData.value,
                addressLiveData.value!!,
                saveAddressResult
            )
        } else {
            //服务器数据没有改变，直接调用界面保存逻辑
            saveAddressResult.value = lastAddressLiveData.value
        }

    }



    /**
     * 上传头像
     */
    fun uploadPic(filePath: String?, uri: Uri?, uploadPath: String) {
        // The dialog opens before the credential check, so both the early return and the failure
        // callbacks close it.
        loadingChange.showDialog.value = string(R.string.upload_tip)
        // Without stored STS credentials, no upload is attempted and the loading dialog is closed.
        val ossData = APPConfig.getOssStsBean() ?: run {
            loadingChange.dismissDialog.value = true
            return
        }
        // The timestamp plus "_" plus the login account forms the object name, which keeps
        // repeated uploads from one account distinct.
        val ossRequestBean = OssRequestBean(
            ossData.accessKeyId,
            ossData.accessKey,
            ossData.securityToken,
            ossData.expire,
            ossData.bucket,
            uploadPath,
            System.currentTimeMillis().toString() + "_" + PreferenceUtil.getLoginAccount(MyApp.myApp),
            ossData.enpoint
        )


        val fileNames = filePath?.split("/")
        // Only the last path segment is kept. For example, dir "avatar", uuid "123_u" and path
        // "/x/pic.jpg" give the key "avatar/123_u.pic.jpg".
        val ossFileName =
            ossRequestBean.dir + File.separator + ossRequestBean.uuid + "." + fileNames!![fileNames.size - 1]

        //上传至OSS
        OssFileHelper.updateFileNew(ossFileName, filePath, ossRequestBean,
            //上传成功和失败的回调
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    "上传头像成功  $ossFileName".loge()
                    // The local file is removed in every outcome (success, failure or error) once
                    // the upload attempt ends.
                    FileUtil.deleteFile(filePath)
                    // Passes the same OSS key to the repository so the profile can point to the
                    // uploaded object.
                    updateUserAvatar(uri, ossFileName)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // postValue is used below so the dialog can be closed from whatever thread
                    // delivers this callback.
                    FileUtil.deleteFile(filePath)
                    "上传头像失败  $ossFileName".loge()
                    this.toast(string(R.string.RET_EUPLOADFILE))
                    // 关闭加载框
                    loadingChange.dismissDialog.postValue(true)
                }
            },
            //进度回调
            { request, currentSize, totalSize ->
                val progress = currentSize * 100 / totalSize
            },
            object : FileErrorCallBack<String> {
                // Error path of OssFileHelper: it toasts the message, closes the dialog and
                // deletes the local file, the same cleanup as onFailure.
                override fun onError(errorMessage: String) {
                    this.toast(errorMessage)

                    loadingChange.dismissDialog.postValue(true)
                    "上传头像失败  $errorMessage".loge()
                    FileUtil.deleteFile(filePath)

                }
            }, { })
    }

    internal fun updateUserAvatar(oriUri: Uri?, path: String?) {
        // A null path is sent as an empty string, and the repository reports into
        // headImageUrlLiveData.
        mRepository.saveAvatar(oriUri, path.orEmpty(), headImageUrlLiveData)
    }
}
