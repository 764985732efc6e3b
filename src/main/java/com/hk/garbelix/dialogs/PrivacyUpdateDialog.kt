/*
 * Shows a privacy-update dialog that the user cannot cancel. The dialog is built from a
 * PrivacyUpdateBean that newInstance puts into the fragment arguments and onCreate reads back.
 * initDialogView fills in the title and body from that bean, and getTextSpanAll and setSpan turn
 * each occurrence of the bean's name in the body into a colored link. Tapping a link opens the
 * bean's URL in WebViewActivity. Both buttons report to the optional MenuClickListener and then
 * dismiss the dialog.
 */
package com.hk.garbelix.dialogs

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.activity.WebViewActivity
import com.hk.garbelix.bean.PrivacyUpdateBean
import com.hk.garbelix.callback.MenuClickListener
import com.hk.garbelix.databinding.AppDialogPrivacyUpdateBinding
import com.hk.garbelix.dialogs.base.BaseAppDialogFragment
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.EmptyAppViewModel

class PrivacyUpdateDialog :
    BaseAppDialogFragment<EmptyAppViewModel, AppDialogPrivacyUpdateBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when no bean was put in the arguments; initDialogView then leaves the title
        // and body as laid out but still wires up both buttons.
        mUpdateBean = arguments?.getSerializable(UPDATE_BEAN) as PrivacyUpdateBean?
    }

    /**
     * Set dialog to be not cancelable.
     *
     * @return set to not cancelable by default
     */
    override fun setCancelable(): Boolean {
        return false
    }
    /**
     * Returns the layout resource of the dialog.
     *
     * @return identifier of the layout.
     */
    override fun layoutId(): Int {
        return R.layout.app_dialog_privacy_update
    }

    override fun initDialogView(dataBinding: AppDialogPrivacyUpdateBinding) {
        //有更新信息才显示
        mUpdateBean?.let { bean ->
            dataBinding.tvTitle.text =
                String.format(
                    string(R.string.app_privacy_update_title),
                    bean.name.orEmpty()
                )
            val content = String.format(
                string(R.string.app_privacy_update_content),
                bean.name,
                bean.name
            )
            val builder = getTextSpanAll(content, bean.name)
            dataBinding.notify.apply {
                text = builder
                // LinkMovementMethod is what makes the ClickableSpans in this text respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // The callback runs before dismiss; if setMenuClickListener was never called, the dialog
        // simply closes.
        dataBinding.btnConfirm.setOnClickListener {
            callback?.rightButtonClick()
            dismiss()
        }
        dataBinding.btnDisgree.setOnClickListener {
            callback?.leftButtonClick()
            dismiss()
        }
    }

    //设置可点击文本
    private fun getTextSpanAll(
        text: String?, textSpan: String?
    ): SpannableStringBuilder {
        // Empty text gives an empty builder, and an empty target gives the text unstyled; the
        // empty-target guard matters because indexOf would keep matching an empty target at the
        // same index and setSpan would recurse without end.
        return if (text.isNullOrEmpty()) {
            SpannableStringBuilder(text.orEmpty())
        } else if (textSpan.isNullOrEmpty()) {
            SpannableStringBuilder(text)
        } else {
            val notifyBuilder = SpannableStringBuilder(text)
            //设置颜色和点击事件
            setSpan(text, textSpan, 0, notifyBuilder)
            notifyBuilder
        }
    }

    private fun setSpan(
        text: String,
        target: String,
        startIndex: Int,
        builder: SpannableStringBuilder
    ): Int {
        // Styles every occurrence from startIndex onward by recursing past each match until
        // indexOf returns -1, so -1 is always the final result. Example: text "X and X" with
        // target "X" marks [0,1), then [6,7), then stops.
        val start = text.indexOf(target, startIndex)
        if (start == -1) return -1
        val end = start + target.length
        val color = ForegroundColorSpan(
            ContextCompat
                .getColor(requireContext(), R.color.mian_color)
        )
        builder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPrivacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Uses the paint's link color and turns off the underline that ClickableSpan would
                // otherwise draw.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return setSpan(text, target, end, builder)
    }


    //隐私政策
    private fun clickPrivacy() {
        mUpdateBean?.let {
            // The page opens only when the URL is not blank, and the bean's name becomes the page
            // title.
            if (!StringUtils.isBlank(it.url)) startActivity(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("load_from_cache", true)
                    .putExtra("web_url", it.url)
                    .putExtra("page_title", it.name)
            )
        }
    }

    private var mUpdateBean: PrivacyUpdateBean? = null//更新信息

    /**
     * The callback is kept only in this field and not in the arguments, so a recreated dialog has
     * no callback until it is set again.
     */
    private var callback: MenuClickListener? = null//回调

    /**
     * Sets menu click callback
     *
     */
    fun setMenuClickListener(callback: MenuClickListener) {
        this.callback = callback
    }

    companion object {
        private const val UPDATE_BEAN = "update_bean"

        /**
         * The bean is stored as a Serializable under UPDATE_BEAN so that onCreate can read it
         * back.
         */
        fun newInstance(updateBean: PrivacyUpdateBean): PrivacyUpdateDialog {
            val args = Bundle().apply {
                putSerializable(UPDATE_BEAN, updateBean)
            }
            return PrivacyUpdateDialog().apply { arguments = args }
        }
    }

}
