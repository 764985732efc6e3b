/*
 * Lists Wi-Fi scan results by SSID with a three-level signal icon, and reports the tapped
 * network's SSID to the CallBack set through setCallBack. The ScanResult list is held by reference
 * and read on every bind and count. The callback field is read at tap time, so a null callback
 * simply ignores taps.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;

import java.util.List;

public class ConncetWifiAdapter extends RecyclerView.Adapter<ConncetWifiAdapter.ConnectWifiHolder> {
    private Context context;
    private List<ScanResult> list;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ConncetWifiAdapter(Context context, List<ScanResult> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ConnectWifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_connect_wifi, parent, false);
        return new ConnectWifiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectWifiHolder holder, int position) {
        final ScanResult wiFiBean = list.get(position);
        holder.tvName.setText(wiFiBean.SSID);

        // The icon depends on how far level, in dBm, lies from -96. A distance over 20 gives
        // wifi_length3, over 10 gives wifi_length2, and anything else gives wifi_length1. For
        // example, -60 is 36 away, giving wifi_length3, and -90 is 6 away, giving wifi_length1.
        // Because the absolute value is used, a level below -96 by the same distance picks the
        // same icon.
        if (Math.abs(wiFiBean.level + 96) > 20) {
            holder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length3));
        } else if (Math.abs(wiFiBean.level + 96) > 10) {
            holder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length2));
        } else {
            holder.ivSignal.setImageDrawable(context.getResources().getDrawable(R.drawable.wifi_length1));

        }
        // Every bind attaches a new listener that captures this row's ScanResult, replacing the
        // listener from the view's previous row.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callBack != null) {
                    // Only the SSID is passed on; no other field of the scan result reaches the
                    // callback.
                    callBack.callBack(wiFiBean.SSID);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ConnectWifiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wifi_name)
        public TextView tvName;
        @BindView(R.id.iv_single)
        public ImageView ivSignal;
        @BindView(R.id.re_content)
        public View view;

        public ConnectWifiHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the SSID of the tapped row exactly as ScanResult.SSID holds it.
     */
    public interface CallBack {
        void callBack(String ssid);
    }
}
