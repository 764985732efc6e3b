package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.smartcall.activity.video.setting.AreaCheckActivity;

import java.util.List;

/** The cells of the detection-area grid: a tap selects or clears a cell, and the screen hears of it. */
public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<AreaCheckActivity.ItemData> list;
    private SelectCallBack selectCallBack;

    public interface SelectCallBack {
        void callBack();
    }

    public AreaAdapter(Context context, List<AreaCheckActivity.ItemData> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectCallBack(SelectCallBack callBack) {
        selectCallBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = new View(context);
        // 8 rows over the camera's 16:9 picture, which the screen draws in the grid's bounds (the width is measured
        // before the list lays out its first cells)
        int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() : (int) (320 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16 / 8));
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaCheckActivity.ItemData item = list.get(position);
        // a selected cell tinted, each cell edged so that the grid shows over the picture
        android.graphics.drawable.GradientDrawable cell = new android.graphics.drawable.GradientDrawable();
        cell.setColor(item.isSelect() ? 0x662E9D4F : 0x00000000);
        cell.setStroke(Math.max(1, (int) context.getResources().getDisplayMetrics().density), 0x99FFFFFF);
        holder.itemView.setBackground(cell);
        holder.itemView.setOnClickListener(v -> {
            item.setSelect(!item.isSelect());
            notifyItemChanged(holder.getAdapterPosition());
            if (selectCallBack != null) selectCallBack.callBack();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
