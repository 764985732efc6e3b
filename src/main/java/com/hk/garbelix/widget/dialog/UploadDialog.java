/*
 * Built without a title, and neither back nor an outside touch cancels it. showDialog may be
 * called again while it is up, which only replaces the message.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hk.garbelix.R;

/**
 * Modal "uploading" notice shown while feedback or a suggestion is sent: a spinner and a message.
 */
public class UploadDialog extends Dialog {
    private final TextView tvMessage;

    public UploadDialog(AppCompatActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload, null);
        tvMessage = view.findViewById(R.id.tv_upload_message);
        setContentView(view);
        // Only a dismiss call from code closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog(String message) {
        tvMessage.setText(message);
        if (!isShowing()) {
            show();
        }
    }
}
