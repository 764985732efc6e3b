/*
 * Bottom sheet with a playback row and a settings row that pass taps to a CallBack, plus a cancel
 * entry that only dismisses it; the caller supplies the layout id, and that layout must contain
 * all three views.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;

public class ApConnectDialog extends BottomDialog{
    private CallBack callBack;
    public ApConnectDialog(Context context, int view) {
        super(context, view);
    }

    @Override
    void initView(View view) {
        // initView runs inside the BottomDialog constructor, before setCallBack can be called, so
        // each listener reads callBack when it is tapped and ignores the tap while it is still
        // null.
        RelativeLayout playbackItem=view.findViewById(R.id.re_playback);
        RelativeLayout settingItem=view.findViewById(R.id.re_setting);
        playbackItem.setOnClickListener(v ->{
            if(callBack!=null){
                callBack.playBack();
            }
        });
        settingItem.setOnClickListener(v -> {
            if(callBack!=null){
                callBack.settingCallBack();
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isShared) {

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void playBack();
        void settingCallBack();

    }
}
