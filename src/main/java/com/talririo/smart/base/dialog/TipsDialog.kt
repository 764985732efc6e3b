package com.talririo.smart.base.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import com.hk.hiseex.R

/** A tip with an OK button; a screen already closing shows it as a toast. */
object TipsDialog {
    @JvmStatic
    fun showCommonTipsDialog(msg: String, activity: Activity) {
        if (activity.isFinishing) Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
        else AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(R.string.OK, null).show()
    }
}
