/*
 * Bottom sheet that lists cached Wi-Fi entries and reports the user's choice through CallBack.
 * initView reads the list from CacheUtil and fills a vertical RecyclerView through WifiListAapter.
 * Each of its three actions dismisses the dialog: cancel, the bt_konws button (which asks the
 * caller to go to settings), and tapping a row (which hands that WifiListBean back).
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.WifiListAapter;
import com.hk.garbelix.bean.WifiListBean;
import com.hk.garbelix.util.CacheUtil;

import java.util.List;

public class ChooseWifiDialog extends BottomDialog {
    private CallBack callBack;
    private List<WifiListBean> directList;
    private RecyclerView rvContent;



    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ChooseWifiDialog(Context context) {
        super(context, R.layout.dialog_choose_wifi);
    }

    @Override
    void initView(View view) {
        // The list is read once per initView call, so later changes to the cache are not shown
        // until the view is built again.
        directList = CacheUtil.getWifList(getContext());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rvContent = view.findViewById(R.id.rv_content);
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.bt_konws).setOnClickListener(v -> {
            // The callback is optional; without it, both this button and row taps still dismiss.
            if (callBack != null) {
                callBack.gotoSetting();
            }
            dismiss();
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        WifiListAapter aapter = new WifiListAapter(directList, getContext());
        aapter.setCallBack(bean -> {
            if (callBack != null) {
                callBack.setWifiBean(bean);
            }
            dismiss();
        });
        rvContent.setAdapter(aapter);
        aapter.notifyDataSetChanged();
    }

    @Override
    void initView(View view, List<PresetBean> rawPresetBean, boolean pausePlayback) {

    }

    public interface CallBack {
        void gotoSetting();

        void setWifiBean(WifiListBean bean);
    }
}
