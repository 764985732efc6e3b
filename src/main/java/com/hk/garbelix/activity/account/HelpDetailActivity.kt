/*
 * Shows one help topic chosen by the integer HELP_TYPE extra, filling the title bar and a pair of
 * title and content TextViews. Types 1 to 5 each map to a pair of string resources. Type 6 also
 * reveals a second title/content pair holding hardcoded text. Part of that text becomes a link
 * into BindDeviceActivity.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.adddevice.BindDeviceActivity
import com.hk.garbelix.bean.DevType
import com.hk.garbelix.util.Constant

class HelpDetailActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.tv_content)
    var tvContent: TextView? = null

    @JvmField
    @BindView(R.id.tv_content_t)
    var tvContentNew: TextView? = null

    @JvmField
    @BindView(R.id.tv_title_n)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R.id.tv_title_t)
    var tvTitleNew: TextView? = null

    /**
     * Topic selector; overwritten in onCreate before initView reads it.
     */
    var type = 1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_detail)
        val bundle = intent.extras
        // Only a missing extras bundle gives 1; extras without the key make Bundle.getInt return
        // 0, which, like any value outside 1 to 6, matches no branch and leaves the views as
        // inflated.
        type = bundle?.getInt(Constant.HELP_TYPE) ?: 1
        // Binds before initView, otherwise the @BindView fields would still be null and every ?.
        // assignment would be skipped.
        ButterKnife.bind(this)
        initView()
    }


    fun initView() {
        // Each branch sets the title bar and tvTitle to the same string; tvTitleNew and
        // tvContentNew are touched only by branch 6.
        when (type) {
            1 -> {
                setTitle(getString(R.string.HELP_ADD));
                tvTitle?.text = getString(R.string.HELP_ADD)
                tvContent?.text = getString(R.string.HELP_ADD_CONTENT)
            }
            2 -> {
                setTitle(getString(R.string.OFFLINE_ERR));
                tvTitle?.text = getString(R.string.OFFLINE_ERR)
                tvContent?.text = getString(R.string.HELP_OFFLINE_CONTENT)
            }
            3 -> {
                setTitle(getString(R.string.HELP_PUSH));
                tvTitle?.text = getString(R.string.HELP_PUSH)
                tvContent?.text = getString(R.string.HELP_PUSH_CONTENT)

            }
            4 -> {
                setTitle(getString(R.string.HELP_VOICE))
                tvTitle?.text = getString(R.string.HELP_VOICE)
                tvContent?.text = getString(R.string.HELP_VOICE_CONTENT)

            }
            5 -> {
                setTitle(getString(R.string.HELP_SDCARD));
                tvTitle?.text = getString(R.string.HELP_SDCARD)
                tvContent?.text = getString(R.string.HELP_SDCARD_CONTENT)

            }
            6 -> {
                // Only this branch makes the second title/content pair visible.
                tvTitleNew?.visibility = View.VISIBLE
                tvContentNew?.visibility = View.VISIBLE
                setTitle(getString(R.string.SEE_HELP));
                tvTitle?.text = "1.设备是否正常连接电源"
                tvContent?.text = "检查您的设备是否正常连接电源，或者电量是否充足。设备状态指示灯是否已点亮。"
                tvTitleNew?.text = "2.网络是否正常"
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A fresh DevType is built on each tap from fixed resource ids and
                        // numbers, then gets addDeviceType 6 before being sent as a Parcelable
                        // under "dev_serise".
                        var cato =
                                    DevType(
                                        R.drawable.adddevice_icon_wificamera_n,
                                        R.string.Camera_Standard,
                                        R.string.DOG_CAMERA_NAME,
                                        R.drawable.adddevice_icon_wificamera_n,
                                        R.raw.wifi_camera,
                                        R.string.BINDING_SCAN_AP_ADD_TIPS,
                                        R.string.NEXT,
                                        R.string.BINDING_SCAN_NET_ADD_TIPS,
                                        R.string.NEXT,
                                        R.raw.wire_link,
                                        0,
                                        R.string.WIFI_CAMERA_ADD,
                                        3,
                                        1
                                    )
                        cato.addDeviceType = 6
                        startActivity(
                            Intent(
                                this@HelpDetailActivity,
                                BindDeviceActivity::class.java
                            ).putExtra("dev_serise", cato as Parcelable)
                        )
                    }
                }
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                tvContentNew?.movementMethod = LinkMovementMethod.getInstance()
                val ssb = SpannableStringBuilder("① 若设备使用Wi-Fi连接，请确认Wi-Fi网络是否可以正常连接Internet。\n" +
                        "② 若设备使用Wi-Fi连接，请确认是否修改过Wi-Fi名称、密码等设置，如修改过，请重新配置Wi-Fi。\n" +
                        "③ 若设备使用4G流量卡连接，请确认SIM信号是否良好，SIM流量是否充足，是否可以正常连接Internet。\n" +
                        "④ 若设备使用有线网络连接，请确认网线是否可以正常连接Internet。")
                // The span covers characters 85 through 94 of the joined text (end exclusive), so
                // editing the text before or inside that range moves the link; EXCLUSIVE_EXCLUSIVE
                // keeps it from growing when text is inserted at its edges.
                ssb.setSpan(clickableSpan, 85, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Setting the builder keeps its span, so the linked range stays tappable in the
                // view.
                tvContentNew?.text = ssb
            }
        }
    }
}
