/*
 * Lists strings as tappable text rows with one highlighted entry. The highlighted index lives in
 * defalutSelect; setDefalutSelect and taps both update it and then redraw every row.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

import java.util.List;

public class ItemTextAdapter extends RecyclerView.Adapter<ItemTextAdapter.ViewHolder> {
    Context context;
    List<String> data;
    /**
     * -1 highlights no row, because positions start at 0.
     */
    private int defalutSelect = -1;

    public void setDefalutSelect(int defalutSelect) {
        this.defalutSelect = defalutSelect;
        notifyDataSetChanged();
    }

    ItemClickListener listener;
    public ItemTextAdapter(Context context, List<String> data, ItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view  = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The color is set in both branches on every bind, so a recycled view never keeps an old
        // highlight.
        holder.getTextView().setTextColor(defalutSelect==position? context.getResources().getColor(R.color.common_blue): context.getResources().getColor(R.color.contents_text));
        holder.getTextView().setText(data.get(position));
        holder.getTextView().setOnClickListener(view -> {
            // The selection moves only when a listener was given. The listener runs before
            // defalutSelect is updated, so a null listener leaves taps without any effect.
            if(listener!=null){
                listener.onClick(position);
                defalutSelect = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;

        public ViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    public interface ItemClickListener{
        public void onClick(int position);
    }
}
