/*
 * Information bottom sheet inflated from dialog_ap_flow whose single button dismisses it; the back
 * key and a touch outside also dismiss it.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

public class ApFlowDilaog extends BottomDialog{
    private BlueToothDialog.CallBack callBack;

    public void setCallBack(BlueToothDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    public ApFlowDilaog(Context context) {
        super(context, R.layout.dialog_ap_flow);
    }

    @Override
    void initView(View view) {
      // These flags are set during construction, because the BottomDialog constructor calls
      // initView; showBottomDialog later turns outside-touch cancelling on again.
      setCancelable(true);
      setCanceledOnTouchOutside(true);
        view.findViewById(R.id.bt_konws).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isShared) {

    }

    public interface CallBack{
        void setSetting();
    }
}
