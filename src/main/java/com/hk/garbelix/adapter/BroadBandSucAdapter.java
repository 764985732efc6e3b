/*
 * Shows LAN search results in a RecyclerView, one row per LanSearchDevice, with its IP and id
 * placed into format strings. The constructor keeps a reference to the caller's list, and
 * getItemCount and onBindViewHolder read that list directly, so the owner must notify the adapter
 * after changing it. Tapping a row's add view passes that row's device to the CallBack set through
 * setCallBack.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.LanSearchDevice;

import java.util.List;

public class BroadBandSucAdapter extends RecyclerView.Adapter<BroadBandSucAdapter.BroadBandViewHolder> {

    private Context context;
    private List<LanSearchDevice> list;
    private CallBack callBack;

    /**
     * The click listener reads this field when the view is tapped, not when the row is bound. A
     * callback set after binding therefore still takes effect, and null makes taps do nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BroadBandSucAdapter(Context context, List<LanSearchDevice> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BroadBandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_broad_band_suc, parent, false);
        return new BroadBandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BroadBandViewHolder holder, int position) {

        final LanSearchDevice lanSearchDevice = list.get(position);
        // Each string resource is used as a String.format pattern with the device's value as its
        // only argument.
        holder.tvIp.setText(String.format(context.getString(R.string.SERACH_DEVICE_IP), lanSearchDevice.getDeviceIp()));
        holder.tvDeviceId.setText(String.format(context.getString(R.string.SERACH_DEVICE_ID), lanSearchDevice.getDeviceId()));
        // Every bind attaches a new listener, replacing the one left from the view's previous row.
        // The listener captures this row's device, not its position.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(lanSearchDevice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * BroadBandSucAdapter$BroadBandViewHolder_ViewBinding.
     */
    public class BroadBandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_type)
        public TextView tvDeviceType;
        @BindView(R.id.tv_device_ip)
        public TextView tvIp;
        @BindView(R.id.tv_device_id)
        public TextView tvDeviceId;
        @BindView(R.id.tv_add)
        public TextView tvAdd;

        public BroadBandViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the device whose add view was tapped.
     */
    public interface CallBack {
        void callBack(LanSearchDevice lanSearchDevice);
    }

}
