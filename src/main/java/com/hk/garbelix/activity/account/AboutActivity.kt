/*
 * Shows the app's about screen: installed version, local cache size, links to the user agreement
 * and privacy policy, a cache-clearing action and an update check. onCreate binds the views and
 * calls initData, which fills the fixed labels and starts two asynchronous requests: a cache-size
 * query to ZJViewerSdk and an update query through HttpManger. HttpManger replies to this
 * activity's onSuccess or onError, since the activity is its IHttpCallListener. onSuccess sets
 * isCanUpdate, which update() reads, so the store link does nothing until a newer version has been
 * reported. Clearing the cache goes through a confirmation dialog and resets the shown size when
 * it succeeds.
 */
package com.hk.garbelix.activity.account

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.fastjson.JSONObject
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.bean.HHAppUpdateBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.ActivityUtils
import com.hk.garbelix.util.DecimalUtil
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.HankPlatformURL
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.Utils
import com.hk.garbelix.widget.dialog.NotifyDialog

import java.io.File
import java.util.Locale

class AboutActivity : BaseActivity(), IHttpCallListener {
    @JvmField
    @BindView(R.id.tv_version)
    var tvCurrentVersion: TextView? = null

    @JvmField
    @BindView(R.id.tv_version_n)
    var tvVersion: TextView? = null

    @JvmField
    @BindView(R.id.new_version_remind)
    var redRemind: ImageView? = null

    @JvmField
    @BindView(R.id.tv_cache_size)
    var tvCacheSize: TextView? = null

    /**
     * Becomes true only in onSuccess, when the server reports a version code higher than the
     * installed one.
     */
    var isCanUpdate = false
    /**
     * Language code set in initData; "zh" selects the remote agreement and policy pages, and any
     * other value selects the bundled English HTML assets.
     */
    var locale = ""
    var appUpdateBean : HHAppUpdateBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        ButterKnife.bind(this)


        setTitle(getString(R.string.ABOUT_APP))
        initData()
    }

    fun initData() {
        locale = Locale.getDefault().language

        if (tvVersion != null)
            // Placeholder text, hidden by onSuccess once a newer version is found.
            tvVersion!!.text = getString(R.string.NEW_NO_VERSION)


        // Asynchronous; the label keeps its layout default until this callback runs, and an error
        // leaves it unchanged.
        ZJViewerSdk.getInstance().userInstance.getLocalCacheSize(object : ICacheSizeCallback {
            override fun onGetDiskCacheSize(size: Int) {
                Log.e("info", "======onGetDiskCacheSize $size")
                if (tvCacheSize != null)

                    tvCacheSize!!.text = getFileSize(size)

            }

            override fun onError(errorCode: Int) {

            }
        })


        if (tvCurrentVersion != null)
            tvCurrentVersion!!.text = "V" + Utils.getAppVersionName(this)


        // The reply arrives at this activity's onSuccess or onError, because the activity is
        // passed in as the listener.
        val httpManger = HttpManger(this)
        httpManger.getAppUpdata(OssUtil.getSign(1))
    }

    /**
     * Treats the input as kilobytes and picks a unit by size: below 1024 it is printed as is (512
     * gives "512 KB"). From 1024 to 1024*1024-1 it is divided by 1024 and labelled MB, and from
     * 1024*1024 up it is divided by 1024*1024 and labelled GB. DecimalUtil.divideOther does the
     * division and its formatting.
     */
    private fun getFileSize(fileSize: Int): String {
        return if (fileSize < 1024) {
            fileSize.toString() + " KB"

        } else if (fileSize >= 1024 && fileSize < 1024 * 1024) {
            DecimalUtil.divideOther(fileSize, 1024).toString() + " MB"
        } else if (fileSize >= 1024 * 1024) {
            DecimalUtil.divideOther(fileSize, 1024 * 1024).toString() + " GB"
        } else {
            "0 KB"
        }


    }

    @OnClick(R.id.tv_user_agreement)
    fun startAgreement() {
        ActivityUtils.startIntent(
            this, getString(R.string.TERM_OF_USE_OTHER),
            if (locale == "zh") HankPlatformURL.USER_PRIVACY_PROTOCOLS2 else "file:///android_asset/user_en.html"
        )
    }

    @OnClick(R.id.tv_privacy_policy)
    fun startPrivacy() {
        ActivityUtils.startIntent(
            this, getString(R.string.PRIVACY_POLICY_OTHER),
            if (locale == "zh") HankPlatformURL.USER_PRIVACY_PROTOCOLS else "file:///android_asset/privace_en.html"
        )
    }

    /**
     * Asks for confirmation first; only the confirm button starts the SDK clean, while cancel just
     * closes the dialog.
     */
    @OnClick(R.id.tv_clear_cache)
    fun clearCache() {
        val dialog = NotifyDialog(this)
        dialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL))
        dialog.changeNetColor()
        // Kept as a BaseActivity reference so the nested callbacks can reach mProgressDialog and
        // string resources.
        val activity: BaseActivity = this
        dialog.show(getString(R.string.CLEAR_CACHE), View.OnClickListener {
            when (it.id) {
                R.id.confirm -> {
                    // Progress is shown before the dialog closes, and both the success and the
                    // error callbacks dismiss it.
                    activity.mProgressDialog.showDialog(activity.getString(R.string.DELETEING))
                    dialog.dismiss()
                    ZJViewerSdk.getInstance().userInstance.cleanLocalCache(
                        0,
                        object : IResultCallback {
                            override fun onSuccess() {
                                activity.mProgressDialog.dismissDialog()
                                if (tvCacheSize != null)
                                    // Set directly instead of querying the SDK for the size again.
                                    tvCacheSize!!.text = "0 KB"
                                // After a successful clean, the timesicon folder under the app's
                                // files directory is created again before the toast.
                                val filePath = activity.getFilesDir().absolutePath + File.separator + "timesicon"
                                PathGetter.mkdirs(filePath)
                                ToastUtil.showToast(activity, activity.getString(R.string.DELETED_1))
                            }

                            override fun onError(errorCode: Int) {
                                activity.mProgressDialog.dismissDialog()
                                ToastUtil.showToast(
                                    activity,
                                    activity.getString(R.string.Cloud_Delete_fail)
                                )
                            }
                        })


                }
                R.id.cancel -> {
                    dialog.dismiss()
                }
            }
        }, null)
    }

    @OnClick(R.id.tv_update)
    fun update() {
        if (isCanUpdate) {
            val pkNames = packageName
            Utils.openWebmarket(this, pkNames)
        }
    }

    /**
     * Parses the raw reply into HHAppUpdateBean and keeps it in appUpdateBean.
     */
    override fun onSuccess(key: String?, json: JSONObject?) {
        appUpdateBean = GsonUtil.GsonToBean(json.toString(),HHAppUpdateBean::class.java)

        // An update is offered only when data and its name are present and data.number is greater
        // than the installed version code. For example, 12 against an installed 11 enables it, but
        // 11 against 11 does not. On that path the red dot appears and the placeholder label is
        // hidden.
        if (appUpdateBean?.data != null && appUpdateBean?.data?.name != null && appUpdateBean!!.data!!.number > Utils.getVersionCode(this)) {
            isCanUpdate = true
            if (redRemind != null) {
                redRemind!!.visibility = View.VISIBLE
            }
            if (tvVersion != null) {
                tvVersion!!.visibility = View.GONE
            }
        }
    }

    /**
     * A failed update check changes nothing, so isCanUpdate stays false and the placeholder text
     * remains.
     */
    override fun onError() {

    }
}
