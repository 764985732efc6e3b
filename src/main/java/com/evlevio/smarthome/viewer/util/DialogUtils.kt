/*
 * Keeps at most one loading dialog per instance: createLoadingDialog inflates the layout,
 * dismisses any dialog this instance is still showing, then creates, shows and sizes a new one,
 * and returns the same instance so calls can chain. The dialog reference is the only shared state:
 * dismissDialog clears it, and setCanceledOnTouchOutside acts only while it is set.
 */
package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.R

class DialogUtils {


    private var mMBuilder: AlertDialog? = null
    private var view: View? = null

    fun createLoadingDialog(activity: Activity): DialogUtils {
        view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null, false)
        if (mMBuilder?.isShowing == true) {
            mMBuilder?.dismiss()
        }

        mMBuilder = AlertDialog.Builder(activity, R.style.dialogNoBg).create()
        mMBuilder?.setCanceledOnTouchOutside(false)
        // The window is set up after show(), so the content view and the 96dp square size are
        // applied to the dialog already on screen.
        mMBuilder?.show()
        val window = mMBuilder?.window
        window?.setContentView(view)
        val layoutParams = window?.attributes
        layoutParams?.width = DisplayUtil.dpToPx(activity, 96f)
        layoutParams?.height = DisplayUtil.dpToPx(activity, 96f)
        window?.attributes = layoutParams
        window?.setGravity(Gravity.CENTER)
        return this
    }

    fun dismissDialog() {
        try {
            if (mMBuilder?.isShowing == true) {
                mMBuilder!!.dismiss()
                mMBuilder = null
            }
        } catch (e: Exception) {

        }
    }



    fun setCanceledOnTouchOutside(isOnTouch : Boolean){
        try {
            if (mMBuilder != null){
                mMBuilder?.setCanceledOnTouchOutside(isOnTouch)
            }
        } catch (e: Exception) {

        }
    }




}
