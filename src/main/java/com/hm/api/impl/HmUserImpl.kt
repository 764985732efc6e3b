/*
 * Exposes the account features declared in IHmUserApi, such as registration, login, binding,
 * verify codes, password reset and business cards, through one shared object. Each call is handed
 * to the user object returned by ZJViewerSdk.getInstance().userInstance. Methods that return ITask
 * pass their arguments and callback straight through and return the SDK's ITask unchanged, keeping
 * no state here. Three members use NativeUser.a() instead: getUserId, isLogin and
 * setOwnerVCardInfo. Callers reach the class through the companion's instance.
 */
package com.hm.api.impl

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.UserBean
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.api.IHmUserApi
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Has no fields, and every method looks up the SDK singleton on each call, so no user object is
 * cached between calls.
 */
class HmUserImpl : IHmUserApi {
    companion object {
        /**
         * Created on first access. SYNCHRONIZED mode makes concurrent first reads share one
         * HmUserImpl. The constructor stays public, so other instances can still be built, but
         * they hold no state of their own.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HmUserImpl() }
    }

    override fun bindEmail(email: String?, verifyCode: String?, callback: IResultCallback?): ITask {
        // Arguments, null ones included, are handed on unchanged, and no check is done here before
        // the call.
        return ZJViewerSdk.getInstance().userInstance.bindEmail(email,verifyCode,callback)

    }

    override fun bindMobile(
        countryCode: String?,
        mobile: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.bindMobile(countryCode,mobile,verifyCode, verifyCodePlatform,callback)

    }

    override fun deleteAccount(callback: IResultCallback?): ITask {
        return ZJViewerSdk.getInstance().userInstance.deleteAccount(callback)
    }

    override fun getOwnerAccountInfo(): UserBean? {
        return ZJViewerSdk.getInstance().userInstance.ownerAccountInfo
    }

    override fun getOwnerVCardInfo(): UserVCardBean? {
        return ZJViewerSdk.getInstance().userInstance.ownerVCardInfo
    }

    override fun getShareUserVCardInfo(userId: String): UserVCardBean? {
        return ZJViewerSdk.getInstance().userInstance.getShareUserVCardInfo(userId)
    }

    /**
     * Reads the id from NativeUser.a() rather than from userInstance, which getUserToken uses.
     */
    override fun getUserId(): String? {
        return NativeUser.a().usrId
    }

    override fun getUserIdByEmail(email: String?, callback: IGetUserIdCallback?): ITask {
        return ZJViewerSdk.getInstance().userInstance.getUserIdByEmail(email,callback)

    }

    override fun getUserIdByMobile(
        countryCode: String?,
        mobile: String?,
        callback: IGetUserIdCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.getUserIdByMobile(countryCode,mobile,callback)

    }

    /**
     * The token comes from userInstance, whereas isLogin tests the token held by NativeUser.a(),
     * so the two read from different objects.
     */
    override fun getUserToken(): String? {
        return ZJViewerSdk.getInstance().userInstance.userToken
    }

    override fun getVerifyCodeByEmail(
        email: String?,
        verifyCodeType: VerifyCodeTypeEnum?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.getVerifyCodeByEmail(email,verifyCodeType,callback)

    }

    override fun getVerifyCodeByMobile(
        countryCode: String?,
        mobile: String?,
        verifyCodeType: VerifyCodeTypeEnum?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.getVerifyCodeByMobile(
            countryCode,mobile,verifyCodeType, verifyCodePlatform,callback
        )

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing token and an empty token both
     * give false. Any other token string, whatever its content, counts as logged in, and the SDK
     * user object is not consulted.
     */
    override fun isLogin(): Boolean {
       return !TextUtils.isEmpty(NativeUser.a().getUsrToken())
    }

    override fun loginByEmail(email: String?, password: String?, callback: IResultCallback?): ITask {
        return ZJViewerSdk.getInstance().userInstance.loginByEmail(email,password,callback)
    }

    override fun loginByMobile(
        countryCode: String?,
        mobile: String?,
        password: String?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.loginByMobile(countryCode,mobile,password,callback)

    }

    override fun loginByThirdParty(
        accountType: AccountTypeEnum?,
        thirdPartyUid: String?,
        thirdPartyToken: String?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.loginByThirdParty(accountType, thirdPartyUid, thirdPartyToken, callback)

    }

    /**
     * Returns nothing, so a caller cannot tell from this call when logout has finished. isLogin
     * turns false only once NativeUser.a() reports a null or empty token.
     */
    override fun logout() {
        ZJViewerSdk.getInstance().userInstance.logout()
    }

    /**
     * userId is passed as given, null included, and the SDK's ITask is returned unchanged.
     */
    override fun refreshUserVCardInfo(
        userId: String?,
        callback: IRefreshVcardCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.refreshUserVCardInfo(userId,callback)
    }

    override fun registerByEmail(
        email: String?,
        password: String?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.registerByEmail(email,password,callback)
    }

    override fun registerByMobile(
        countryCode: String?,
        mobile: String?,
        password: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.registerByMobile(countryCode,mobile,password,verifyCode,verifyCodePlatform,callback)

    }

    override fun resetPasswordByEmail(
        email: String?,
        newPassword: String?,
        verifyCode: String?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.resetPasswordByEmail(email,newPassword,verifyCode,callback)

    }

    override fun resetPasswordByMobile(
        countryCode: String?,
        mobile: String?,
        newPassword: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.resetPasswordByMobile(
            countryCode,mobile,newPassword,verifyCode,verifyCodePlatform,callback
        )

    }

    /**
     * Writes straight to NativeUser.a() rather than to userInstance. getOwnerVCardInfo reads
     * userInstance.ownerVCardInfo, so setting and getting the owner card go through different
     * objects.
     */
    override fun setOwnerVCardInfo(vCardInfo: UserVCardBean) {
        NativeUser.a().setOwnerVCardInfo(vCardInfo)
    }

    /**
     * This overload is chosen by the extra verifyCode and Int platform. Unlike registerByMobile,
     * the platform here is a raw Int rather than a VerifyCodePlatEnum, and it is forwarded as is.
     */
    override fun registerByEmail(
        email: String?,
        password: String?,
        verifyCode: String?,
        verifyCodePlatform: Int,
        callback: IResultCallback?
    ): ITask {
        return ZJViewerSdk.getInstance().userInstance.registerByEmail(email,password,verifyCode, verifyCodePlatform, callback)
    }
}
