package com.hk.garbelix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hk.garbelix.R;

/**
 * Confirmation dialogs built on the dialog_view layout.
 */
public class DialogUtil {

    /**
     * Shows title with two buttons: ok (the right one) and local (the left one). Each button dismisses the dialog
     * and then calls its listener, so neither listener may be null.
     */
    public static void showDialog(Context context, String title, String ok, View.OnClickListener listener,
                                  String local, View.OnClickListener localListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnLocal = view.findViewById(R.id.cancel);
        Button btnOk = view.findViewById(R.id.confirm);
        tvContent.setText(title);
        btnLocal.setText(local);
        btnOk.setText(ok);
        btnLocal.setOnClickListener(v -> {
            alertDialog.dismiss();
            localListener.onClick(v);
        });
        btnOk.setOnClickListener(v -> {
            alertDialog.dismiss();
            listener.onClick(v);
        });
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }
}
