/*
 * Lets the user bind or change the account's mobile number or email. The mode comes from the
 * edit_type extra and is kept in editTypeLiveData. initView picks the title from that mode, and
 * createObserver waits for resultLiveData to turn true. If the saved value replaces the account
 * the user signs in with, it is stored as the new login account and a re-login dialog is shown;
 * otherwise the type and value go back to the caller and the screen finishes.
 */
package com.hk.garbelix.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.callback.MenuClickListener
import com.hk.garbelix.databinding.AppActivityMobileEditBinding
import com.hk.garbelix.ext.showCustomConfirmDialog
import com.hk.garbelix.util.ActivityUtils
import com.hk.garbelix.util.CloudChargePackage
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.SocketUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.UserInfoEditViewModel

class MobileAndEmailEditActivity :
    BaseAppActivity<UserInfoEditViewModel, AppActivityMobileEditBinding>() {

    /**
     * Callers launch with EDIT_TYPE and read RESULT_EDIT_TYPE and RESULT_EDIT_CONTENT from the OK
     * result.
     */
    companion object {
        const val EDIT_TYPE = "edit_type"
        const val RESULT_EDIT_TYPE = "result_edit_type"
        const val RESULT_EDIT_CONTENT = "result_edit_content"

        const val EDIT_TYPE_MOBILE_BIND = 0
        const val EDIT_TYPE_MOBILE_CHANGE = 1
        const val EDIT_TYPE_EMAIL_BIND = 2
        const val EDIT_TYPE_EMAIL_CHANGE = 3
    }

    /**
     * Must run before anything reads editTypeLiveData; a missing extra defaults to 0, mobile
     * binding.
     */
    private fun getBundle() {

        mDatabind.viewModel = mViewModel
        val editType = intent.getIntExtra(EDIT_TYPE, 0)
        mViewModel.editTypeLiveData.value = editType
    }

    override fun layoutId() = R.layout.app_activity_mobile_edit

    override fun initView(savedInstanceState: Bundle?) {

        getBundle()

        // Any mode outside 0 to 3 falls back to the change-mobile title.
        mTitleBar.title.set(
            when (mViewModel.editTypeLiveData.value) {
                EDIT_TYPE_EMAIL_BIND -> {
                    string(R.string.app_bind_email)
                }

                EDIT_TYPE_EMAIL_CHANGE -> {
                    string(R.string.app_change_email)
                }

                EDIT_TYPE_MOBILE_CHANGE -> {
                    string(R.string.app_change_mobile)
                }

                EDIT_TYPE_MOBILE_BIND -> {
                    string(R.string.app_bind_mobile)
                }
                else -> {
                    string(R.string.app_change_mobile)
                }
            }
        )

    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun createObserver() {
        mViewModel.resultLiveData.observe(this, Observer {

            // Only a true result continues; false leaves the screen open.
            if(!it){
                return@Observer
            }

            val usedAccount = PreferenceUtil.getLoginAccount(this)
            //判断是否修改了当前用户绑定的手机号 邮箱 并展示重新登录弹框
            when (mViewModel.editTypeLiveData.value) {
                EDIT_TYPE_MOBILE_BIND, EDIT_TYPE_MOBILE_CHANGE -> {
                    if (null != usedAccount && StringUtils.isPhoneNumber(usedAccount)
                        && usedAccount != mViewModel.mobileLiveData.value
                    ) {
                        // The observer then returns without setResult or finish, so the dialog
                        // stays over this screen.
                        showReLoginDialog()
                        PreferenceUtil.setLoginAccount(this, mViewModel.mobileLiveData.value ?: "")
                        return@Observer
                    }
                }
                // mobileLiveData holds the entered value in both modes, so email edits are
                // compared against it too; if the stored account is a phone number and the user
                // binds an email, this check fails and the screen finishes with the result.
                EDIT_TYPE_EMAIL_BIND, EDIT_TYPE_EMAIL_CHANGE -> {
                    if (null != usedAccount && StringUtils.isEmail(usedAccount)
                        && usedAccount != mViewModel.mobileLiveData.value
                    ) {
                        showReLoginDialog()
                        PreferenceUtil.setLoginAccount(this, mViewModel.mobileLiveData.value ?: "")
                        return@Observer
                    }
                }
            }
            val intent = Intent()
            intent.putExtra(RESULT_EDIT_TYPE, mViewModel.editTypeLiveData.value)
            intent.putExtra(RESULT_EDIT_CONTENT, mViewModel.mobileLiveData.value)
            setResult(Activity.RESULT_OK, intent)
            finish()


        })
    }

    /**
     * Only the right button acts, closing the socket and then running logout and clearPrefreshce
     * in that order; the other buttons leave the user here.
     */
    private fun showReLoginDialog() {
        val title = string(R.string.RELOGIN_AGIN)
        val content = string(R.string.app_change_account_message)
        val listener = object : MenuClickListener {
            override fun rightButtonClick() {
                SocketUtil.getInstance().close()
                logout()
                clearPrefreshce()
            }

            override fun leftButtonClick() {

            }
            override fun midButtonClick() {}

        }

        // The account-changed message is the dialog body and the re-login string labels the right
        // button.
        showCustomConfirmDialog(1, title = content, listener = listener, rightText = title)

    }

    /**
     * Ends the session in preferences and in the viewer SDK, then resets device list state so no
     * upload timer or cached device carries into the next login.
     */
    fun logout() {
        PreferenceUtil.setIsLogout(this, true)
        ZJViewerSdk.getInstance().userInstance.logout()
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue())
        ActivityUtils.startActivityToSmartCall(this)
        PreferenceUtil.setUploadDeviceInfoValue(0L)
        DeviceListManager.getInstance().stopUploadDeviceListTimer()
        DeviceListManager.getInstance().setUserIdEmpty()
        DeviceListManager.getInstance().clear()
        DeviceListManager.getInstance().setHasOpenCloud(false)
    }

    /**
     * Drops the token, the cloud package date map and two saved keys so the next login starts
     * without the old account's cached values.
     */
    private fun clearPrefreshce() {
        PreferenceUtil.setUploadDeviceInfoValue(0L)
        PreferenceUtil.setToken("")
        CloudChargePackage.getInstance().clearDateMap()
        PreferenceUtil.remove(this, "un_encode_pwd")
        PreferenceUtil.remove(this, "SHOW_ADVERTISEMENT")
    }


}
