/*
 * Picks the name to show for the current user, and masks account names before they are logged or
 * shown. getUserNick reads the nickname from DeviceInfoUtil and falls back to the saved login
 * account. blurredUserNick replaces part of an email or phone number with four asterisks.
 */
package com.hk.garbelix.util

import com.elranor.base.ext.util.isEmail
import com.elranor.base.ext.util.isPhone
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.adddvice.DeviceInfoUtil

object UserUtil {


    /**
     * 获取用户昵称，昵称为空时取登录账号
     */
    fun getUserNick(): String {
        val currentUserNickName = DeviceInfoUtil.getInstance().currentUserNickName
        // A nickname made only of spaces counts as missing, so the login account is returned
        // instead.
        return if (currentUserNickName.isNullOrEmpty() || currentUserNickName.isBlank()) {
            PreferenceUtil.getLoginAccount(MyApp.myApp)
        } else {
            currentUserNickName
        }
    }

    /**
     * 脱敏用户昵称
     */
    fun blurredUserNick(account: String): String {
        if (account.isEmail()) {
            val asterisk = "****"
            val end = account.indexOf("@")
            // The first four letters show, or the first half of a name shorter than eight ("fay" shows "f").
            val start = minOf(4, end / 2)
            return account.replaceRange(start, end, asterisk).apply {
                this.loge()
            }
        } else if (account.isPhone()) {
            val asterisk = "****"
            // For a phone number, the characters at indexes 4 to 7 become asterisks, so
            // "12345678901" turns into "1234****901".
            val start = 4
            val end = 8
            return account.replaceRange(start, end, asterisk).apply {
                this.loge()
            }
        } else {
            account.loge()
        }
       return account
    }
}
