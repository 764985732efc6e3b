/*
 * Bottom sheet asking for Bluetooth permission: the cancel button only dismisses, while the
 * confirm button calls CallBack.gotoSetting when a callback is set and then dismisses in either
 * case.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

public class BlutToothPermissonDialog extends BottomDialog{
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BlutToothPermissonDialog(Context context) {
        super(context, R.layout.dialog_blue_tooth_permisson);
    }

    @Override
    void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.bt_konws).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it fires while the dialog is still showing;
                // with no callback set, the button just closes the sheet.
                if(callBack!=null){
                    callBack.gotoSetting();
                }
                dismiss();
            }
        });
    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isShared) {

    }

    public interface CallBack{
        void gotoSetting();
    }
}
