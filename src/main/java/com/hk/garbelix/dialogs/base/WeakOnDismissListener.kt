/*
 * Dismiss listener that holds its delegate through a weak reference set once in init. onDismiss
 * passes the dialog on, possibly null, only if the delegate was not null and has not been
 * collected.
 */
package com.hk.garbelix.dialogs.base

import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * 防止Dialog泄漏2的代理
 */
class WeakOnDismissListener(listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
    private val mRef: WeakReference<DialogInterface.OnDismissListener?>

    init {
        mRef = WeakReference(listener)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        mRef.get()?.onDismiss(dialog)
    }
}
