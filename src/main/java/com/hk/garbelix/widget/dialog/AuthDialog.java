/*
 * Static helpers that show a NotifyDialog saying the app, named by its application label, needs
 * the given permission.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import com.hk.garbelix.R;
import com.hk.garbelix.util.Utils;

public class AuthDialog {
    public static void show(Context context, PermissionRequest request, String permission) {
        // The PermissionRequest is not read, and this overload always passes true, so the negative
        // button is always hidden.
        show(context, permission, true);
    }


    public static void show(Context context, String permission, final boolean finishOnCancel) {
        final NotifyDialog dialog = new NotifyDialog(context);
        // When this is true only the positive button remains; both listeners below just dismiss
        // the dialog.
        if (finishOnCancel) {
            dialog.hideNegButton();
        }
        dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        dialog.show(String.format(context.getString(R.string.permission_auth), Utils.getApplicationName(context), permission), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
