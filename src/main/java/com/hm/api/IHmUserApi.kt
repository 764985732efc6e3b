package com.hm.api

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.UserBean
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum

/**
 * Account operations for the signed-in user. Network operations return an ITask and report their
 * outcome through the callback. isLogin, getUserId, getUserToken and the get…Info methods instead
 * return a cached value at once, with no callback. Most parameters are nullable. This layer passes
 * them through without null or format checks, so validation is left to the SDK behind it.
 * countryCode is written as bare digits, as in the example 84, without a leading plus. There are
 * two registerByEmail overloads: one takes only email and password, and the other also takes a
 * verify code with its platform as a plain Int. Every other method takes the platform as
 * VerifyCodePlatEnum. getShareUserVCardInfo and setOwnerVCardInfo require non-null arguments,
 * while refreshUserVCardInfo accepts a null userId. The card returned by getShareUserVCardInfo
 * comes from the local cache, so call refreshUserVCardInfo first when a current copy is needed.
 */
interface IHmUserApi {
    /**
     * 根据手机号+密码注册新用户.
     *
     * @param countryCode        手机号国家码，如：84
     * @param mobile             用户手机号
     * @param password           登录密码
     * @param verifyCode         验证码
     * @param verifyCodePlatform 验证码平台
     * @param callback           回报接口
     */
    fun registerByMobile(
        countryCode: String?,
        mobile: String?,
        password: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask

    /**
     * 根据邮箱+密码注册新用户.
     *
     * @param email    邮箱
     * @param password 登录密码
     * @param callback 回报接口
     */
    fun registerByEmail(
        email: String?,
        password: String?,
        callback: IResultCallback?
    ): ITask

    /**
     * 根据邮箱+密码+验证码注册新用户.
     *
     * @param email              邮箱
     * @param password           登录密码
     * @param verifyCode         验证码
     * @param verifyCodePlatform 验证码平台
     * @param callback           回报接口
     */
    fun registerByEmail(
        email: String?,
        password: String?,
        verifyCode: String?,
        verifyCodePlatform: Int,
        callback: IResultCallback?
    ): ITask

    /**
     * 删除用户帐号.
     *
     * @param callback 回报接口
     */
    fun deleteAccount(callback: IResultCallback?): ITask

    /**
     * 根据邮箱地址给当前登录的帐号绑定邮箱地址.
     *
     * @param email      用户邮箱
     * @param verifyCode 验证码
     * @param callback   回报接口
     */
    fun bindEmail(email: String?, verifyCode: String?, callback: IResultCallback?): ITask

    /**
     * 根据手机号给当前登录的帐号绑定手机号.
     *
     * @param countryCode        手机号国家码，如：84
     * @param mobile             用户手机号
     * @param verifyCode         验证码
     * @param verifyCodePlatform 验证码平台
     * @param callback           回报接口
     */
    fun bindMobile(
        countryCode: String?,
        mobile: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask

    /**
     * 根据邮箱地址+密码登录系统.
     *
     * @param email    邮箱
     * @param password 帐号密码
     * @param callback 回报接口
     */
    fun loginByEmail(email: String?, password: String?, callback: IResultCallback?): ITask

    /**
     * 根据手机号+密码登录系统.
     *
     * @param countryCode 手机号国家码，如：84
     * @param mobile      用户手机号
     * @param password    帐号密码
     * @param callback    回报接口
     */
    fun loginByMobile(
        countryCode: String?,
        mobile: String?,
        password: String?,
        callback: IResultCallback?
    ): ITask

    /**
     * 根据第三方登录帐号 + token登录系统.
     *
     * @param accountType     帐号类型
     * @param thirdPartyUid   第三方帐号UID
     * @param thirdPartyToken 第三方帐号Token
     * @param callback        回报接口
     */
    fun loginByThirdParty(
        accountType: AccountTypeEnum?,
        thirdPartyUid: String?,
        thirdPartyToken: String?,
        callback: IResultCallback?
    ): ITask

    /**
     * 当前用户是否已经登录，从NativeUser的本地缓存值判断
     */
    fun isLogin(): Boolean

    /**
     * 根据邮箱地址获取userId.
     *
     * @param email    邮箱
     * @param callback 回报接口
     */
    fun getUserIdByEmail(email: String?, callback: IGetUserIdCallback?): ITask

    /**
     * 根据手机号获取userId.
     *
     * @param countryCode 手机号国家码，如：84
     * @param mobile      用户手机号
     * @param callback    回报接口
     */
    fun getUserIdByMobile(countryCode: String?, mobile: String?, callback: IGetUserIdCallback?): ITask

    /**
     * 根据邮箱地址取验证码.
     *
     * @param email          邮箱
     * @param verifyCodeType 验证码的类型
     * @param callback       回报接口
     */
    fun getVerifyCodeByEmail(
        email: String?,
        verifyCodeType: VerifyCodeTypeEnum?,
        callback: IResultCallback?
    ): ITask

    /**
     * 根据手机号取手机验证码.
     *
     * @param countryCode        手机号国家码，如：84
     * @param mobile             用户手机号
     * @param verifyCodeType     验证码的类型
     * @param verifyCodePlatform 验证码平台
     * @param callback           回报接口
     */
    fun getVerifyCodeByMobile(
        countryCode: String?,
        mobile: String?,
        verifyCodeType: VerifyCodeTypeEnum?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask

    /**
     * 获取当前登录用户的userId.
     */
    fun getUserId(): String?

    /**
     * 获取当前登录用户的userToken.
     */
    fun getUserToken(): String?

    /**
     * 退出用户帐号的登录.
     */
    fun logout()

    /**
     * 重置 登录密码.
     *
     * @param email       邮箱
     * @param newPassword 新密码
     * @param verifyCode  验证码
     * @param callback    回报接口
     */
    fun resetPasswordByEmail(
        email: String?,
        newPassword: String?,
        verifyCode: String?,
        callback: IResultCallback?
    ): ITask

    /**
     * 重置 登录密码.
     *
     * @param countryCode        手机号国家码，如：84
     * @param mobile             用户手机号
     * @param newPassword        新密码
     * @param verifyCode         验证码
     * @param verifyCodePlatform 验证码平台
     * @param callback           回报接口
     */
    fun resetPasswordByMobile(
        countryCode: String?,
        mobile: String?,
        newPassword: String?,
        verifyCode: String?,
        verifyCodePlatform: VerifyCodePlatEnum?,
        callback: IResultCallback?
    ): ITask


    /**
     * 设置本地缓存中的帐号名片信息.
     */
    fun setOwnerVCardInfo(vCardInfo: UserVCardBean)

    /**
     * 获取本地缓存中当前用户帐号基本信息.
     */
    fun getOwnerAccountInfo(): UserBean?

    /**
     * 获取本地缓存中当前用户帐号名片信息.
     */
    fun getOwnerVCardInfo(): UserVCardBean?

    /**
     * 获取本地缓存中共享用户的名片信息.
     */
    fun getShareUserVCardInfo(userId: String): UserVCardBean?


    /**
     * 刷新指定用户的名片信息.
     * @param userId 用户id.
     */
    fun refreshUserVCardInfo(userId: String?, callback: IRefreshVcardCallback?): ITask


}
