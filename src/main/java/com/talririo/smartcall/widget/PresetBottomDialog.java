/*
 * Shows preset items as a three-column grid in a bottom dialog, forwarding item taps to the
 * listener it was built with. initView(View, List) creates the grid, its IconTextAdapter, the
 * manage link and the dismiss handlers, so notifyDataChanged and setRecycleHeight need it to have
 * run first, since before that adapter and listView are null. setRightClickListener instead
 * silently does nothing while the manage view is missing.
 */
package com.talririo.smartcall.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.smartcall.adapter.IconTextAdapter;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.utils.DensityUtil;
import com.hk.hiseex.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PresetBottomDialog extends BottomDialog<MIDClientListCidPresetRsp.PresetItem> {

    /** Hears a tap on a preset (its position); deleting is the manage dialog's. */
    public interface OnPresetClickListener extends CustomItemClickListener {
        void onItemClick(int position);

        @Override
        default void onClick(int position) {
            // Routes the generic click to onItemClick, so a caller only has to implement that one
            // method, while onDelete stays a no-op.
            onItemClick(position);
        }

        @Override
        default void onDelete(int position) {
        }
    }



    RecyclerView listView;
    IconTextAdapter adapter;
    TextView collectManage;

    List<MIDClientListCidPresetRsp.PresetItem> presetList;

    static Map<MIDClientListCidPresetRsp.PresetItem,Integer> dataMap = new LinkedHashMap<>();

    public PresetBottomDialog(@NonNull Context context, List<MIDClientListCidPresetRsp.PresetItem> presetList, CustomItemClickListener itemClickListener) {
        super(context, R.layout.preset_dialog_layout,presetList, itemClickListener);
        this.presetList = presetList;
    }
    /**
     * This constructor gets no list or listener, so presetList stays null here.
     */
    public PresetBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public void notifyDataChanged(){

        adapter.notifyDataChanged();
    }


   public void setRightClickListener(View.OnClickListener listener){
       if (collectManage!=null)
        collectManage.setOnClickListener(listener);
    }
    @Override
    void initView(View contentView) {

    }

    @Override
    void initView(View v, List<MIDClientListCidPresetRsp.PresetItem> list) {
        listView = v.findViewById(R.id.list_view);
        GridLayoutManager layoutManager= new GridLayoutManager(context,3);
        listView.setLayoutManager(layoutManager);

        GridSpaceDecoration decoration = new GridSpaceDecoration(2);
        listView.addItemDecoration(decoration);
        adapter = new IconTextAdapter(context,list);
        adapter.setItemType(IconTextAdapter.GRID_TYPE);
        collectManage = v.findViewById(R.id.collect_manage);

        listView.setAdapter(adapter);
        // With a null listener the grid still shows items, but taps reach no one.
        if (null!=listener)
            adapter.setItemClickListener(listener);
        // Tapping the content_click area or the cancel button both close the dialog.
        v.findViewById(R.id.content_click).setOnClickListener(v_ -> PresetBottomDialog.this.dismiss());

        Button btnCancel = v.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(v_ -> PresetBottomDialog.this.dismiss());

    }

    /**
     * When full is true the grid gets a fixed 200dp height, otherwise it wraps its content; both
     * cases share 12dp side and 22dp top margins. The adapter's horizontal flag follows full, and
     * the final notify rebinds items under the new mode.
     */
    public void setRecycleHeight(boolean full){
        RelativeLayout.LayoutParams layoutParams = null;
        if (full)
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int) DensityUtil.dp2xp(200));
        else
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins((int) DensityUtil.dp2xp(12),(int) DensityUtil.dp2xp(22),(int) DensityUtil.dp2xp(12),0);
        adapter.setHorizontal(full);
        listView.setLayoutParams(layoutParams);
        adapter.notifyDataChanged();
    }

    /**
     * Both show methods pass straight through to BottomDialog with no added behaviour.
     */
    public void showBottomDialog(Activity activity) {
        super.showBottomDialog(activity);
    }
    public void showBottomDialogHorizontal(Activity activity) {
        super.showBottomDialogHorizontal(activity);
    }
}
