/*
 * Shows a confirm dialog with a title, a message and up to three buttons, all configured through a
 * fragment arguments Bundle. The companion's newInstance packs every option into that Bundle,
 * onCreate reads it back into fields with fallbacks for blank text, and initView applies those
 * fields to the bound views. Button clicks pass through a fast-click guard, call the optional
 * MenuClickListener, then dismiss unless autoDismiss is false. showCustomConfirmDialog wraps
 * newInstance, attaches the listeners and shows the dialog in one call.
 */
package com.hk.garbelix.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.elranor.base.ext.string
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.callback.MenuClickListener
import com.hk.garbelix.databinding.AppDialogCustomConfirmBinding
import com.hk.garbelix.dialogs.base.BaseAppDialogFragment
import com.hk.garbelix.dialogs.base.BaseDialogFragment
import com.hk.garbelix.ext.getScreenPercentWidth
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.viewmodel.EmptyAppViewModel

/**
 * 自定义通用dialog
 */

class CustomConfirmDialog : BaseAppDialogFragment<EmptyAppViewModel, AppDialogCustomConfirmBinding>() {

    /**
     * Set only through setOnMenuClickListener, never from the arguments, so it is not part of what
     * the Bundle carries.
     */
    private var listener: MenuClickListener? = null
    private var title: String? = null
    /**
     * A CharSequence rather than a String, so styled text and clickable spans reach tvTips
     * unchanged.
     */
    private var message: CharSequence? = null
    private var leftText: String? = null
    private var midText: String? = null
    private var rightText: String? = null

    /**
     * Chooses which button groups initView shows; any value other than 1, 2 or 5 shows all three.
     */
    private var type: Int = MENU_TYPE_SURE_CANCEL //显示类型
    /**
     * The -1 here is always replaced in onCreate when arguments exist, by the Bundle value or
     * START|CENTER_VERTICAL.
     */
    private var tipGravity: Int = -1 //内容显示方式
    private var titleFlag: Boolean = false //标题显示方式

    /**
     * These five hold color resource IDs, not ARGB values, because initView resolves each one
     * through ContextCompat.getColor.
     */
    var titleColor = 0 //标题颜色
    var messageColor = 0 //内容颜色
    var leftTextColor = 0 //左边按钮颜色
    var midTextColor = 0 //中间按钮颜色
    var rightColor = 0 // 右边按钮颜色

    override fun layoutId(): Int {
        return R.layout.app_dialog_custom_confirm
    }

    override fun initDialogView(dataBinding: AppDialogCustomConfirmBinding) {
        initView()
        initEvent()
    }

    /**
     * Reads only fields filled in onCreate, so it depends on onCreate having run first to apply
     * the Bundle values.
     */
    private fun initView() {
        mDataBinding.run {
            btnLeft.text = leftText
            btnMid.text = midText
            btnRight.text = rightText
            tvTitle.text = title
            // LinkMovementMethod makes clickable spans inside the message respond to taps; without
            // it, links in message would render but do nothing.
            tvTips.movementMethod = LinkMovementMethod.getInstance()
            tvTips.text = message
            // All three groups are hidden first, so the when block below only has to switch on the
            // ones each type needs.
            groupLeft.gone()
            groupMid.gone()
            groupRight.gone()
            tvTitle.visibility = if (titleFlag) View.VISIBLE else View.GONE
            tvTitle.setTextColor(ContextCompat.getColor(MyApp.myApp, titleColor))
            tvTips.setTextColor(ContextCompat.getColor(MyApp.myApp, messageColor))
            btnLeft.setTextColor(ContextCompat.getColor(MyApp.myApp, leftTextColor))
            btnMid.setTextColor(ContextCompat.getColor(MyApp.myApp, midTextColor))
            btnRight.setTextColor(ContextCompat.getColor(MyApp.myApp, rightColor))
            // If setting the gravity throws, the message falls back to START|CENTER_VERTICAL
            // alignment instead of failing the whole view setup.
            try {
                tvTips.gravity = tipGravity
            } catch (e: Exception) {
                tvTips.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                e.printStackTrace()
            }


            // Example: type 1 shows only the right group; 2 shows left and right; 5 leaves all
            // hidden; 3, 4 or any other number shows left, middle and right.
            when (type) {
                //只显示确定按钮
                1 -> {
                    groupRight.visible()
                }
                //显示取消和确定按钮
                MENU_TYPE_SURE_CANCEL -> {
                    groupLeft.visible()
                    groupRight.visible()
                }
                //隐藏左中右三个按钮
                5 -> {
                    groupLeft.gone()
                    groupMid.gone()
                    groupRight.gone()
                }
                else -> {
                    groupLeft.visible()
                    groupMid.visible()
                    groupRight.visible()
                }
            }
        }
    }

    private fun initEvent() {
        // Each handler works the same way: ViewUtils.isClickFast drops rapid repeat taps, the
        // listener runs before any dismiss, and autoDismiss false keeps the dialog open so the
        // caller can close it.
        mDataBinding.btnLeft.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                listener?.leftButtonClick()
                // Compared with == false, so any value other than false, null included, still
                // dismisses.
                if (autoDismiss == false) {
                    return@setOnClickListener
                }
                dismiss()
            }
        }

        mDataBinding.btnMid.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                listener?.midButtonClick()
                if (autoDismiss == false) {
                    return@setOnClickListener
                }
                dismiss()
            }
        }

        mDataBinding.btnRight.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                listener?.rightButtonClick()
                if (autoDismiss == false) {
                    return@setOnClickListener
                }
                dismiss()
            }
        }
    }

    override fun setDialogWidth(): Int {
        // The dialog is sized to 80 percent of the screen width.
        return getScreenPercentWidth(0.8f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments set, every field keeps its declared default. With arguments, each
        // getter's second parameter is the fallback for a missing key.
        arguments?.let { bundle ->
            type = bundle.getInt(DIALOG_INPUT_TYPE, MENU_TYPE_SURE_CANCEL)
            val titleArg = bundle.getString(DIALOG_INPUT_TITLE)
            val messageArg = bundle.getCharSequence(DIALOG_INPUT_CONTENT)
            val leftArg = bundle.getString(DIALOG_INPUT_LEFT_TEXT)
            val midArg = bundle.getString(DIALOG_INPUT_MID_TEXT)
            val rightArg = bundle.getString(DIALOG_INPUT_RIGHT_TEXT)
            // Missing keys default to a visible title, auto-dismiss on click and a hidden status
            // bar.
            titleFlag = bundle.getBoolean(DIALOG_INPUT_TITLE_FLAG, true)
            autoDismiss = bundle.getBoolean(DIALOG_AUTO_DISMISS, true)
            hideStateBarFlag = bundle.getBoolean(DIALOG_INPUT_HIDE_STATEBAR_FLAG, true)
            tipGravity = bundle.getInt(DIALOG_INPUT_TIP_GRAVITY, Gravity.START or Gravity.CENTER_VERTICAL)
            // These fallbacks match the defaults of newInstance, so a Bundle without color keys
            // looks like one built with default colors.
            titleColor = bundle.getInt(DIALOG_INPUT_TITLE_COLOR, R.color.bg_26)
            messageColor = bundle.getInt(DIALOG_INPUT_MESSAGE_COLOR, R.color.bg_26)
            leftTextColor = bundle.getInt(DIALOG_INPUT_LEFT_TEXT_COLOR, R.color.color_99999)
            midTextColor = bundle.getInt(DIALOG_INPUT_MID_TEXT_COLOR, R.color.color_99999)
            rightColor = bundle.getInt(DIALOG_INPUT_RIGHT_TEXT_COLOR, R.color.mian_color)
            // A blank or null title becomes R.string.tips. A blank left text becomes
            // R.string.CANCEL and a blank right text becomes R.string.OK, so newInstance's default
            // "" still produces labeled buttons. A blank middle text stays "", and a null message
            // becomes "".
            title = if (StringUtils.isBlank(titleArg)) string(R.string.tips) else titleArg
            message = messageArg ?: ""
            leftText = if (StringUtils.isBlank(leftArg)) string(R.string.CANCEL) else leftArg
            midText = if (StringUtils.isBlank(midArg)) "" else midArg
            rightText = if (StringUtils.isBlank(rightArg)) string(R.string.OK) else rightArg

        }
    }

    /**
     * Returning false keeps back presses and outside touches from closing the dialog, so only a
     * button or code can close it.
     */
    override fun setCancelable(): Boolean {
        return false
    }

    override fun setTransparent(): Boolean {
        return true
    }

    /**
     * Call before the user can click. The handlers read the field at click time, so a later call
     * replaces the earlier listener.
     */
    fun setOnMenuClickListener(listeners: MenuClickListener?) {
        listener = listeners
    }

    /**
     * Updates the message on a dialog that is already showing; a blank message is replaced by
     * R.string.app_res_input_null instead of leaving tvTips empty.
     */
    fun changeMessage(message: String) {
        if (mDataBinding != null && mDataBinding.tvTips != null) {
            mDataBinding.tvTips.text = if (StringUtils.isBlank(message)) string(R.string.app_res_input_null) else message
        }
    }

    companion object {

        /**
         * MENU_TYPE_SURE_MID has no branch of its own in initView and falls into the branch that
         * shows all three buttons.
         */
        const val MENU_TYPE_SURE_ONLY = 1//只有确定按钮
        const val MENU_TYPE_SURE_CANCEL = 2//确定和取消按钮
        const val MENU_TYPE_TRIPLE = 3//左中右三个按钮
        const val MENU_TYPE_SURE_MID = 4//左中右三个按钮
        const val MENU_TYPE_NONE = 5//不显示按钮

        /**
         * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
         */
        const val DIALOG_INPUT_TYPE = "dialog_input_type"//类型，决定按钮的布局
        const val DIALOG_INPUT_TITLE = "dialog_input_title"//标题
        const val DIALOG_INPUT_TITLE_FLAG = "title_flag" //是否显示标题
        const val DIALOG_INPUT_CONTENT = "dialog_input_content"//内容
        const val DIALOG_INPUT_LEFT_TEXT = "left_text" //左边按钮文字
        const val DIALOG_INPUT_MID_TEXT = "mid_text"//中间按钮文字
        const val DIALOG_INPUT_RIGHT_TEXT = "right_text" //右边按钮文字

        const val DIALOG_INPUT_SECOND_CONTENT = "dialog_input_second_content" //第二行内容
        const val DIALOG_AUTO_DISMISS = "dialog_auto_dismiss"//是否将自己消费掉 默认是true

        const val DIALOG_INPUT_HIDE_STATEBAR_FLAG = "hideStateBarFlag" //是否隐藏状态栏
        const val DIALOG_CONTENT_TYPE = "dialog_content_type" //content类型
        const val DIALOG_INPUT_MAX_COUNT = "dialog_input_max_count"
        const val DIALOG_INPUT_TIP_GRAVITY = "tip_gravity" //内容显示方式
        const val DIALOG_INPUT_TITLE_COLOR = "title_color" //标题颜色
        const val DIALOG_INPUT_MESSAGE_COLOR = "message_color" //内容颜色
        const val DIALOG_INPUT_LEFT_TEXT_COLOR = "left_text_color" //左边按钮颜色
        const val DIALOG_INPUT_MID_TEXT_COLOR = "mid_text_color" //中间按钮颜色
        const val DIALOG_INPUT_RIGHT_TEXT_COLOR = "right_text_color" // 右边按钮颜色

        const val DIALOG_BTN_TYPE = "dialog_btn_type"

        const val DIALOG_EXTRA_TYPE = "dialog_extra_type"

        const val DIALOG_INPUT_SECOND_CONTENT_COLOR = "dialog_input_second_content_color"

        /**
         * @param type 类型，决定按钮的布局
         * @param title 标题
         * @param message 内容
         * @param leftText 左边按钮文字
         * @param rightText 右边按钮文字
         * @param listener 监听事件
         */

        fun showCustomConfirmDialog(
                type: Int = MENU_TYPE_SURE_CANCEL,
                title: String? = "",
                titleColor: Int = R.color.bg_26,
                message: CharSequence? = "",
                messageColor: Int = R.color.bg_26,
                leftText: String? = "",
                leftTextColor: Int = R.color.color_99999,
                midText: String? = "",
                midTextColor: Int = R.color.color_99999,
                rightText: String? = "",
                rightTextColor: Int = R.color.mian_color,
                listener: MenuClickListener? = null,
                dismissListener: BaseDialogFragment.BaseDialogDismissListener? = null,
                titleFlag: Boolean = true,
                gravity: Int = Gravity.CENTER,
                autoDismiss: Boolean = true,
                fragmentManager: FragmentManager
        ): CustomConfirmDialog {
            // hideStateBarFlag is not a parameter here, so dialogs built by this method always get
            // newInstance's default of true.
            val customDialog: CustomConfirmDialog = newInstance(
                    type = type,
                    title = title,
                    titleColor = titleColor,
                    message = message,
                    messageColor = messageColor,
                    leftText = leftText,
                    leftTextColor = leftTextColor,
                    midText = midText,
                    midTextColor = midTextColor,
                    rightText = rightText,
                    rightTextColor = rightTextColor,
                    titleFlag = titleFlag,
                    contentGravity = gravity,
                    autoDismiss = autoDismiss
            )
            if (listener != null) {
                customDialog.setOnMenuClickListener(listener)
            }
            // The current time in milliseconds is used as the fragment tag, so two dialogs shown
            // at different moments get different tags.
            customDialog.show(fragmentManager, System.currentTimeMillis().toString())
            // The dismiss listener is attached after show is called; the dialog is returned so the
            // caller can later call changeMessage or dismiss it.
            if (dismissListener != null) {
                customDialog.setOnDismissListener(dismissListener)
            }
            return customDialog
        }

        /**
         * Builds the dialog without showing it. Every option goes into the arguments Bundle rather
         * than fields, and onCreate turns the values back into fields with its blank-text
         * fallbacks.
         */
        fun newInstance(
                type: Int = MENU_TYPE_SURE_CANCEL,
                title: String? = "",
                titleColor: Int = R.color.bg_26,
                message: CharSequence? = "",
                messageColor: Int = R.color.bg_26,
                leftText: String? = "",
                leftTextColor: Int = R.color.color_99999,
                midText: String? = "",
                midTextColor: Int = R.color.color_99999,
                rightText: String? = "",
                rightTextColor: Int = R.color.mian_color,
                titleFlag: Boolean = true,
                contentGravity: Int = Gravity.CENTER,
                autoDismiss: Boolean = true,
                hideStateBarFlag: Boolean = true
        ): CustomConfirmDialog {
            return CustomConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(DIALOG_INPUT_TITLE, title)
                    putCharSequence(DIALOG_INPUT_CONTENT, message)
                    //按钮文字
                    putString(DIALOG_INPUT_LEFT_TEXT, leftText)
                    putString(DIALOG_INPUT_MID_TEXT, midText)
                    putString(DIALOG_INPUT_RIGHT_TEXT, rightText)

                    putBoolean(DIALOG_INPUT_TITLE_FLAG, titleFlag)
                    putInt(DIALOG_INPUT_TYPE, type)
                    putInt(DIALOG_INPUT_TITLE_COLOR, titleColor)
                    putInt(DIALOG_INPUT_MESSAGE_COLOR, messageColor)
                    putInt(DIALOG_INPUT_LEFT_TEXT_COLOR, leftTextColor)
                    putInt(DIALOG_INPUT_MID_TEXT_COLOR, midTextColor)
                    putInt(DIALOG_INPUT_RIGHT_TEXT_COLOR, rightTextColor)
                    // The factory default for alignment is Gravity.CENTER, unlike the
                    // START|CENTER_VERTICAL fallback in onCreate that applies only when this key
                    // is absent.
                    putInt(DIALOG_INPUT_TIP_GRAVITY, contentGravity)
                    putBoolean(DIALOG_INPUT_HIDE_STATEBAR_FLAG, hideStateBarFlag)
                    putBoolean(DIALOG_AUTO_DISMISS, autoDismiss)
                }
            }
        }
    }

}
