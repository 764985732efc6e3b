/*
 * Offers take-photo, choose-photo, optional save and cancel actions in a dialog built from a
 * caller-supplied layout. ButterKnife binds the text views in init, and showBottomDialog attaches
 * the caller's click listeners, shows the dialog and stretches it to the activity's display width.
 * Whether the save option is visible depends on the showSave flag, which is applied both after
 * showing and whenever showSave is called, so it can be set before or after showing.
 */
package com.hk.garbelix.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.hk.garbelix.R

/**
 * 图片选择
 * @property tvTakePhoto TextView
 * @property tvShowSave TextView
 * @property tvChoosePhoto TextView
 * @constructor
 */
class PicSelectDialog(context: Context, resLayout:Int) : Dialog(context, R.style.func_custom_dialog) {
    @JvmField
    @BindView(R.id.tv_takephoto)
    var tvTakePhoto: TextView? = null
    @JvmField
    @BindView(R.id.tv_save_photo)
    var tvShowSave: TextView? = null
    @JvmField
    @BindView(R.id.tv_choose_photo)
    var tvChoosePhoto: TextView? = null


    /**
     * Below the field declarations so their = null initializers do not wipe the bound views; the
     * layout is expected to contain the bound ids.
     */
    init {
        val view = View.inflate(context, resLayout, null)
        ButterKnife.bind(this, view)
        setContentView(view)
    }

    /**
     * 底部弹窗
     * @param activity Activity
     * @param type Int
     * @param takePhotoListener OnClickListener
     * @param choosePhotoListener OnClickListener
     */
    fun showBottomDialog(
        activity: Activity, type: Int, takePhotoListener: View.OnClickListener,
        choosePhotoListener: View.OnClickListener,
        savePhotoListener: View.OnClickListener? = null
    ) {
        // Only type 1 hides the take-photo option; any other value shows it.
        tvTakePhoto?.visibility = if (1 == type) View.GONE else View.VISIBLE
        tvTakePhoto?.setOnClickListener(takePhotoListener)
        tvChoosePhoto?.setOnClickListener(choosePhotoListener)
        // Without a save listener, the save view keeps whatever listener it already had.
        savePhotoListener?.run {
            tvShowSave?.setOnClickListener(this)
        }
        setOwnerActivity(activity)
        setCanceledOnTouchOutside(true)
        try {
            show()
            //设置dialog的大小
            val window: Window  = window!!
            val params: WindowManager.LayoutParams  = window.getAttributes();
            params.width = ownerActivity!!.windowManager.defaultDisplay.width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.attributes = params;
        } catch (e: Exception) {

        }

        // Runs after show so the save view's visibility reflects the current flag.
        showSaveTv()

    }

    private fun showSaveTv() {
        if (showSave) {
            tvShowSave?.visible()
        } else {
            tvShowSave?.gone()
        }
    }


    /**
     * Defaults to false, so the save option stays hidden until showSave(true) is called.
     */
    private var showSave: Boolean  = false
    fun showSave(show: Boolean) {
        showSave = show
        showSaveTv()
    }

    @OnClick(R.id.tv_cancel)
    fun gotosetCancel() {
        dismiss()
    }

}
