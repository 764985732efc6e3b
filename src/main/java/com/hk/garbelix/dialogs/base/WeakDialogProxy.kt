/*
 * Factory with one overload per dialog listener type. Each overload wraps the given listener, null
 * included, in the matching weak listener class, and the overload is chosen by the argument's
 * static type.
 */
package com.hk.garbelix.dialogs.base

import android.content.DialogInterface

/**
 * 防止Dialog泄漏1的代理
 */
class WeakDialogProxy {

    companion object {

        fun proxy(real: DialogInterface.OnCancelListener?): WeakOnCancelListener {
            return WeakOnCancelListener(real)
        }

        fun proxy(real: DialogInterface.OnDismissListener?): WeakOnDismissListener {
            return WeakOnDismissListener(real)
        }

        fun proxy(real: DialogInterface.OnShowListener?): WeakOnShowListener {
            return WeakOnShowListener(real)
        }
    }
}
