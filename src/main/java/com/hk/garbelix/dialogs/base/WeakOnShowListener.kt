/*
 * Show listener that forwards onShow to a weakly held delegate; a null or collected delegate makes
 * the call a no-op.
 */
package com.hk.garbelix.dialogs.base

import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * 防止Dialog泄漏2的代理
 */
class WeakOnShowListener(listener: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
    private var mRef: WeakReference<DialogInterface.OnShowListener?> = WeakReference(listener)

    override fun onShow(dialog: DialogInterface?) {
        mRef.get()?.onShow(dialog)
    }
}
