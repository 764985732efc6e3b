/*
 * Shows wired devices found by PingDevice in a RecyclerView, one row per LocalFPong with a display
 * name, its ID and a checkbox. The list is held by reference, and each entry's select flag is the
 * selection state; tapping a checkbox makes that entry the only selected one and redraws all rows.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.smartcall.activity.video.addDevice.ChooseWiredDeviceFragment;
import com.talririo.smartcall.bind.PingDevice;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

public class NetDeviceAdapter extends RecyclerView.Adapter<NetDeviceAdapter.ViewHolder> {

    private List<PingDevice.LocalFPong> list;
    private Context context;
    private String preName;
    /**
     * Invoked on every checkbox tap, before the selection flags change.
     */
    private ChooseWiredDeviceFragment.CallBack callBack;


    public NetDeviceAdapter(Context context, ArrayList<PingDevice.LocalFPong> list, String preName, ChooseWiredDeviceFragment.CallBack callBack) {
        this.callBack = callBack;
        this.list = list;
        this.preName = preName;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_net_device_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PingDevice.LocalFPong localFPong = list.get(position);
        if (localFPong != null) {
            // The name is preName followed by the device ID from index 8 onward, so mCid must have
            // at least 8 characters; with preName "Cam-" and a 12-character ID the name is "Cam-"
            // plus the ID's last 4 characters.
            String name = preName + localFPong.fpong.mCid.substring(8, localFPong.fpong.mCid.length());
            holder.tvName.setText(name);
            holder.tvId.setText("ID: " + localFPong.fpong.mCid);
            // The checkbox is set on every bind, so a recycled row never keeps another device's
            // check.
            if (localFPong.getSelect()) {
                holder.cbBox.setChecked(true);
            } else {
                holder.cbBox.setChecked(false);
            }

            // single selection: clear all, then mark the clicked device
            holder.cbBox.setOnClickListener(v -> {
                if (callBack != null) callBack.callBack();
                for (PingDevice.LocalFPong localFPong1 : list) {
                    localFPong1.setSelect(false);
                }
                // Checks the box at once; notifyDataSetChanged then rebinds every row from the
                // flags, so the previous selection is cleared on screen.
                holder.cbBox.setChecked(true);
                localFPong.setSelect(true);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvId;
        private CheckBox cbBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tv_device_id);
            tvName = itemView.findViewById(R.id.tv_device_name);
            cbBox = itemView.findViewById(R.id.cb_check);
        }
    }
}
