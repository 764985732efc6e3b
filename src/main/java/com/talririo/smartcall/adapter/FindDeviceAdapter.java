/*
 * Shows one code-built TextView row per scan result: the SSID passed through
 * NetUtils.removeDoubleQuotes, with 16dp padding. A tap reports the row's current adapter position
 * to the listener set with setOnItemClick. The list is the caller's own and is not copied, so the
 * caller maps the position back into it and must notify the adapter after changing it.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.entity.MyScanResult;

import java.util.List;

/** The device hotspots the phone found, one row each (its name); a tap picks one. */
public class FindDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller; this adapter only reads it.
     */
    private final List<MyScanResult> list;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(int pos);
    }

    public FindDeviceAdapter(Context context, List<MyScanResult> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 16dp in pixels: on a screen with density 2.0 the padding is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyScanResult result = list.get(position);
        ((TextView) holder.itemView).setText(result.scanResult == null ? "" : NetUtils.removeDoubleQuotes(result.scanResult.SSID));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it stays current after insertions; during a
            // removal it can be -1 (NO_POSITION), which is passed on as is.
            if (onItemClick != null) onItemClick.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
