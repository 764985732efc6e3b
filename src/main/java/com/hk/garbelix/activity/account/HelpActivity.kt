/*
 * Help menu screen whose rows, wired through ButterKnife click handlers, open the feedback,
 * contact, common-problems and log-sending screens. onCreate reads the DEVICE_LIST parcelable list
 * from the launching intent, and sendLog forwards that same list to SendLogActivity. The
 * common-problems row is shown only when the default locale's language is "zh".
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.CommonProblemActivity
import com.hk.garbelix.activity.WebViewActivity
import com.hk.garbelix.bean.DeviceStatuBean
import com.hk.garbelix.util.Constant
import com.hk.garbelix.widget.view.ConfigItemLayout
import java.util.Locale

class HelpActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.cil_common_proble)
    var cilContent: ConfigItemLayout? = null

    /**
     * Stays null when the launching intent has no DEVICE_LIST extra, and is then forwarded as
     * null.
     */
    var list: ArrayList<DeviceStatuBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = intent.getParcelableArrayListExtra(Constant.DEVICE_LIST)
        setContentView(R.layout.activity_help)
        // Must follow setContentView so the @BindView field and @OnClick handlers can find their
        // views.
        ButterKnife.bind(this)
        setTitle(getString(R.string.USER_HELP_NEW))
        // Compares only the language code, so any "zh" region variant shows the row and every
        // other language hides it.
        if (Locale.getDefault().language == "zh") {
            cilContent?.visibility = View.VISIBLE
        } else {
            cilContent?.visibility = View.GONE
        }
    }


    @OnClick(R.id.cil_feekback)
    fun feekBack() {
        startActivity(Intent(this@HelpActivity, FeedBackActivity::class.java))
    }

    @OnClick(R.id.cil_contact_us)
    fun contactUs() {
        // WebViewActivity receives the page URL, the title and a load-from-cache flag, all as
        // string-keyed extras.
        startActivity(
            Intent(this@HelpActivity, WebViewActivity::class.java).putExtra(
                "load_from_cache",
                true
            )
                .putExtra("web_url", Constant.UrL.CONTACK_US)
                .putExtra("page_title", getString(R.string.CONTACT_US))
        )
    }

    @OnClick(R.id.cil_common_proble)
    fun commonProble() {
        startActivity(
            Intent(
                this@HelpActivity,
                CommonProblemActivity::class.java
            )
        )
    }

    @OnClick(R.id.cil_send_log)
    fun sendLog() {
        // Passes on the list received in onCreate unchanged.
        startActivity(
            Intent(this@HelpActivity, SendLogActivity::class.java).putParcelableArrayListExtra(
                Constant.DEVICE_LIST,
                list
            )
        )
    }
}
