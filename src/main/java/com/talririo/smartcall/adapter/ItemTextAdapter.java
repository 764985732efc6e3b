/*
 * Shows a list of strings as text rows and colours the last tapped one blue. Selection is kept as
 * 0 or 1 flags in dataMap, which a tap rewrites before it redraws the whole list.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemTextAdapter extends RecyclerView.Adapter<ItemTextAdapter.ViewHolder> {
    /**
     * Keyed by string, so equal strings share one flag. The click loop walks every row.
     */
    Map<String, Integer> dataMap = new LinkedHashMap<>();
    List<String> data ;
    Context context ;
    ItemClickListener listener;
    /**
     * Seeds a 0 flag for every string, so binding can look any row up.
     */
    public ItemTextAdapter(@NonNull Context context, @NonNull List<String> data, ItemClickListener listener) {
        for (String info : data) {
            dataMap.put(info, 0);
        }
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        public ViewHolder(View itemView) {
            super(itemView) ;
            textView = itemView.findViewById(R.id.textView);
        }

        public TextView getTextView() {
            return textView;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view is cast straight to TextView, so it must be a TextView.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_layout, parent, false);
        ItemTextAdapter.ViewHolder holder = new ItemTextAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A flag of 1 turns the text blue; any other row uses the normal text colour.
        if (dataMap.get(data.get(position)) == 1) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_blue));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.contents_text));
        }
        holder.textView.setText(data.get(position));
        holder.textView.setOnClickListener(
                (v) -> {
                    if (listener != null) {
                        listener.onClick(position);
                        for (int index = 0; index < data.size();index++) {
                            if (index != position) {
                                dataMap.put(data.get(index), 0);
                            }
                        }
                        dataMap.put(data.get(position), 1);
                        notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

}
