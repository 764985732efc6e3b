/*
 * Bottom sheet with a cancel button that dismisses it and a bt_konws button that notifies the
 * optional CallBack. Unlike cancel, the bt_konws handler leaves the dialog open, so the callback
 * owner must dismiss it if needed.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

public class CorrentDialog extends BottomDialog {
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CorrentDialog(Context context) {
        super(context, R.layout.dialog_corrent);
    }

    @Override
    void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        // Does not dismiss, and with a null callback this tap does nothing.
        view.findViewById(R.id.bt_konws).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callBack();
            }
        });
    }

    @Override
    void initView(View view, List<PresetBean> rawPresetBean, boolean pausePlayback) {

    }

    public interface CallBack {
        void callBack();
    }

}
