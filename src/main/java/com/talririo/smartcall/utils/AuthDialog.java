/*
 * Shows a NotifyDialog that asks for a permission, naming the app and the given items, and passes
 * the user's choice on to a PermissionsDispatcher PermissionRequest.
 */
package com.talririo.smartcall.utils;

import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.Utils;

import android.content.Context;
import android.view.View;

import com.hk.hiseex.R;

import permissions.dispatcher.PermissionRequest;

public class AuthDialog {
    /**
     * This overload hides the negative button.
     */
    public static void show(Context context, PermissionRequest request, String items) {
        show(context, request, items, true);
    }

    public static void show(Context context, PermissionRequest request, String items, boolean hideNeg) {
        final NotifyDialog dialog = new NotifyDialog(context);
        if(hideNeg)
            dialog.hideNegButton();
        dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        // The permission_auth string gets the application name as its first argument and items as
        // its second.
        dialog.show(String.format(context.getString(R.string.permission_auth), Utils.getApplicationName(context),items),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button proceeds with the request and the negative one
                        // cancels it; with a null request either button only dismisses.
                        if (request != null) request.proceed();
                        dialog.dismiss();
                    }
                },new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (request != null) request.cancel();
                        dialog.dismiss();
                    }
                });
    }
}
