/*
 * Bottom sheet offering two actions, delay time and linked camera, each forwarded to
 * DialogCallBack. Tapping the surrounding content_click area dismisses it.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

public class CruiseTaskDialog extends BottomDialog {
    private DialogCallBack callBack;


    public void setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }

    public CruiseTaskDialog(Context context, int type) {
        // Only the type is passed to BottomDialog, whose view must contain content_click,
        // re_delay_time and re_camera for initView's lookups.
        super(context, type);
    }

    @Override
    void initView(View view) {
        // 点击周围 dismiss
        view.findViewById(R.id.content_click).setOnClickListener(v -> dismiss());
        // Dismissal happens only inside the null check, so with no callback set these rows neither
        // act nor close the dialog.
        view.findViewById(R.id.re_delay_time).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.delayTimeCallBack();
                dismiss();
            }
        });
        view.findViewById(R.id.re_camera).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.camearaCallBack();
                dismiss();
            }
        });
    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isRealTimePlay) {

    }

    public interface DialogCallBack {
        //延时时间
        void delayTimeCallBack();

        //关联摄像机
        void camearaCallBack();
    }

}
