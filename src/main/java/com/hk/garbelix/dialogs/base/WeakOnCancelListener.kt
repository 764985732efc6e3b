/*
 * Cancel listener that holds the real listener only weakly and forwards onCancel to it while it is
 * still reachable; otherwise the call is ignored.
 */
package com.hk.garbelix.dialogs.base

import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * 防止Dialog泄漏2的代理
 */
class WeakOnCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
    private var mRef: WeakReference<DialogInterface.OnCancelListener?> = WeakReference(listener)

    override fun onCancel(dialog: DialogInterface) {
        mRef.get()?.onCancel(dialog)
    }
}
