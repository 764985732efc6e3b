/*
 * Three extension functions let an activity, a fragment or a dialog fragment open a
 * CustomConfirmDialog with one call. Each forwards its arguments, in the same positions, to
 * CustomConfirmDialog.showCustomConfirmDialog, together with the host's fragment manager, and
 * returns the dialog that call produces. They differ only in which manager they pass. Defaults
 * supply type 2, empty texts, the listed color resources, centered gravity, a shown title and
 * auto-dismiss, so callers name only what they change.
 */
package com.hk.garbelix.ext

import android.view.Gravity
import androidx.annotation.ColorRes
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.callback.MenuClickListener
import com.hk.garbelix.dialogs.CustomConfirmDialog
import com.hk.garbelix.dialogs.base.BaseAppDialogFragment
import com.hk.garbelix.dialogs.base.BaseDialogFragment
import com.hk.garbelix.fragment.base.BaseAppFragment

/**
 * Uses supportFragmentManager, so the dialog is attached to the activity itself. The forwarded
 * list passes gravity before autoDismiss, unlike the declaration order here, so any reordering
 * must follow the target's parameter order, not this signature.
 */
fun BaseAppActivity<*, *>.showCustomConfirmDialog(
    type: Int = 2,
    title: String? = "",
    @ColorRes titleColor: Int = R.color.bg_26,
    message: CharSequence? = "",
    @ColorRes messageColor: Int = R.color.bg_26,
    leftText: String? = "",
    @ColorRes leftTextColor: Int = R.color.color_99999,
    midText: String?="",
    @ColorRes midTextColor: Int = R.color.color_99999,
    rightText: String? = "",
    @ColorRes rightTextColor: Int = R.color.mian_color,
    listener: MenuClickListener? = null,
    dismissListener: BaseDialogFragment.BaseDialogDismissListener? = null,
    titleFlag: Boolean = true,
    autoDismiss: Boolean = true,
    gravity: Int = Gravity.CENTER
): CustomConfirmDialog = CustomConfirmDialog.showCustomConfirmDialog(
    type, title, titleColor, message, messageColor, leftText,
    leftTextColor, midText,midTextColor,rightText, rightTextColor, listener, dismissListener, titleFlag, gravity,autoDismiss, supportFragmentManager
)

/**
 * Uses childFragmentManager, so the dialog is a child of this fragment and follows its lifecycle
 * rather than the activity's. Arguments are forwarded in the same order as the activity version.
 */
fun BaseAppFragment<*, *>.showCustomConfirmDialog(
    type: Int = 2,
    title: String? = "",
    @ColorRes titleColor: Int = R.color.bg_26,
    message: CharSequence? = "",
    @ColorRes messageColor: Int = R.color.bg_26,
    leftText: String? = "",
    @ColorRes leftTextColor: Int = R.color.color_99999,
    midText: String?="",
    @ColorRes midTextColor: Int = R.color.color_99999,
    rightText: String? = "",
    @ColorRes rightTextColor: Int = R.color.mian_color,
    listener: MenuClickListener? = null,
    dismissListener: BaseDialogFragment.BaseDialogDismissListener? = null,
    titleFlag: Boolean = true,
    autoDismiss: Boolean = true,
    gravity: Int = Gravity.CENTER
): CustomConfirmDialog = CustomConfirmDialog.showCustomConfirmDialog(
    type, title, titleColor, message, messageColor, leftText,
    leftTextColor, midText,midTextColor,rightText, rightTextColor, listener, dismissListener, titleFlag, gravity,autoDismiss, childFragmentManager
)

/**
 * Also uses childFragmentManager, which nests the confirm dialog under this dialog fragment
 * instead of opening a sibling dialog through the activity's manager.
 */
fun BaseAppDialogFragment<*, *>.showCustomConfirmDialog(
    type: Int = 2,
    title: String? = "",
    @ColorRes titleColor: Int = R.color.bg_26,
    message: CharSequence? = "",
    @ColorRes messageColor: Int = R.color.bg_26,
    leftText: String? = "",
    @ColorRes leftTextColor: Int = R.color.color_99999,
    midText: String?="",
    @ColorRes midTextColor: Int = R.color.color_99999,
    rightText: String? = "",
    @ColorRes rightTextColor: Int = R.color.mian_color,
    listener: MenuClickListener? = null,
    dismissListener: BaseDialogFragment.BaseDialogDismissListener? = null,
    titleFlag: Boolean = true,
    autoDismiss: Boolean = true,
    gravity: Int = Gravity.CENTER
): CustomConfirmDialog = CustomConfirmDialog.showCustomConfirmDialog(
    type, title, titleColor, message, messageColor, leftText,
    leftTextColor, midText,midTextColor,rightText, rightTextColor, listener, dismissListener, titleFlag, gravity,autoDismiss, childFragmentManager
)
