package com.talririo.smartcall.utils;

import android.content.Context;

import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

/** What the server's answer to a binding step means to the user. */
public class ErrorCodeUtils {
    /** Says why the binding failed: the device belongs to another account, else the code's general failure. */
    public static void dealBindErrorCode(Context context, int ret, String account) {
        if (account != null && !account.isEmpty()) {
            ToastUtil.showFailToast(context, context.getString(R.string.BIND_OTHER_ACCOUNT) + " " + account);
        } else {
            ToastUtil.showFailToast(context, context.getString(R.string.ADD_FAILED) + " (" + ret + ")");
        }
    }
}
