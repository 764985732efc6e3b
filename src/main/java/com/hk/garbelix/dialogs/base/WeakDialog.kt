/*
 * Dialog that passes its show, dismiss and cancel listeners through WeakDialogProxy before storing
 * them, so it holds each one only through a weak reference. If nothing else keeps a listener
 * reachable, it may be collected, and its callback then does nothing.
 */
package com.hk.garbelix.dialogs.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * 防止Dialog泄漏，给外部系统引起内存泄漏
 */
class WeakDialog: Dialog {
    constructor(context: Context,themeResId: Int) : super(context,themeResId)
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(WeakDialogProxy.proxy(listener))
    }
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(WeakDialogProxy.proxy(listener))
    }
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(WeakDialogProxy.proxy(listener))
    }

}
