/*
 * A dialog at the bottom of the screen offering to download a message's picture and, when cloud
 * storage is supported, its video. Taps are forwarded to a Callback, which must be set with
 * setCallback before a tap counts; with no callback, taps do nothing.
 */
package com.talririo.smartcall.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hk.hiseex.R;

class DownloadMsgDialog extends Dialog {

    private Callback mCallback;

    public DownloadMsgDialog(@NonNull Context context, boolean isSupportCloud) {
        super(context, R.style.func_custom_dialog);
        setContentView(R.layout.dialog_download_pic_video);
        TextView tv1 = findViewById(R.id.download_pic);
        TextView tv2 = findViewById(R.id.download_video);
        tv2.setVisibility(isSupportCloud ? View.VISIBLE : View.GONE);

        tv1.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.downloadPic();
            }
        });
        // The video entry gets a listener only when it is shown, so a hidden entry can never
        // trigger downloadVideo.
        if (isSupportCloud) {
            tv2.setOnClickListener(view -> {
                if (mCallback != null) {
                    mCallback.downloadVideo();
                }
            });
        }
        getWindow().setGravity(Gravity.BOTTOM);
        // Tapping outside the dialog closes it without calling the callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    interface Callback {
        void downloadPic();

        void downloadVideo();
    }
}
