package com.talririo.smartcall.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.smartcall.entity.AlarmInfo;

import java.util.ArrayList;

/**
 * The alarm periods of a device, one row each with its start and end time; a tap on a time asks to change it
 * ("start_time", "end_time"), and the row being changed shows which of its times (setClick).
 */
public class AlarmSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<AlarmInfo.MultiAlarmInfo> list;
    private final OnClick onClick;
    private int clickedField = -1;
    private int clickedRow = -1;
    private boolean editable = true;

    public interface OnClick {
        void onClick(String what, AlarmInfo.MultiAlarmInfo info, int position);
    }

    public AlarmSettingAdapter(ArrayList<AlarmInfo.MultiAlarmInfo> list, OnClick onClick) {
        this.list = list;
        this.onClick = onClick;
    }

    public AlarmSettingAdapter(ArrayList<AlarmInfo.MultiAlarmInfo> list, OnClick onClick, android.content.Context context) {
        this(list, onClick);
    }

    /** The time being changed: field 0 the start, 1 the end, of row; -1 none. */
    public void setClick(int field, int row) {
        clickedField = field;
        clickedRow = row;
        notifyDataSetChanged();
    }

    /** Whether the rows can be changed (the alarm is on). */
    public void checkState(boolean enabled) {
        editable = enabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            TextView t = new TextView(parent.getContext());
            t.setPadding(pad, pad, pad, pad);
            t.setGravity(Gravity.CENTER);
            row.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return new Row(row);
    }

    /** A row's title, start and end (the list may wrap the row in its swipe menu). */
    private static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView start;
        final TextView end;

        Row(LinearLayout row) {
            super(row);
            title = (TextView) row.getChildAt(0);
            start = (TextView) row.getChildAt(1);
            end = (TextView) row.getChildAt(2);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlarmInfo.MultiAlarmInfo info = list.get(position);
        TextView title = ((Row) holder).title;
        TextView start = ((Row) holder).start;
        TextView end = ((Row) holder).end;
        title.setText(info.alarmTitle);
        start.setText(info.startTime);
        end.setText(info.endTime);
        start.setSelected(clickedRow == position && clickedField == 0);
        end.setSelected(clickedRow == position && clickedField == 1);
        start.setEnabled(editable);
        end.setEnabled(editable);
        start.setOnClickListener(v -> onClick.onClick("start_time", info, holder.getAdapterPosition()));
        end.setOnClickListener(v -> onClick.onClick("end_time", info, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            onClick.onClick("delete", info, holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
