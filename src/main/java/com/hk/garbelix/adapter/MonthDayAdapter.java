/*
 * Renders a month's days as tappable cells, marking the selected day, today and the days that have
 * records. The selected position is kept in selectDay; setSelectDay or a tap changes it and
 * redraws every cell, and a tap also reports the position to the Callback.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.MothDayBean;

import java.util.List;

public class MonthDayAdapter extends RecyclerView.Adapter<MonthDayAdapter.MonthDayHolder> {


    private Context context;

    private List<MothDayBean> mothDayBeans;

    /**
     * Holds a position, not a day number. It starts at 0, so the first cell is highlighted until
     * something else is selected.
     */
    private int selectDay;

    private Callback callback;


    /**
     * Compared with each bean's getDayAndMonth() to find today; it must not be null because equals
     * is called on it.
     */
    private String currentDay;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MonthDayAdapter(Context context, List<MothDayBean> mothDayBeans, String currentDay) {
        this.context = context;
        this.mothDayBeans = mothDayBeans;
        this.currentDay = currentDay;
    }

    public void setSelectDay(int selectDay) {
        this.selectDay = selectDay;
        notifyDataSetChanged();
    }

    public int getSelectDay() {
        return selectDay;
    }

    @Override
    public MonthDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_month_day,parent,false);
        return new MonthDayHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthDayHolder holder, int position) {
        holder.tvDay.setText(mothDayBeans.get(position).getDay());
        // The selection style takes priority over the today style, so a selected today shows the
        // blue round background.
        if(position==selectDay){
            holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.round_shape_blue_15));
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            if(currentDay.equals(mothDayBeans.get(position).getDayAndMonth())){
                // The background and color are set in every branch because holders are recycled.
                holder.tvDay.setBackground(context.getResources().getDrawable(R.color.white));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.mian_color));
            }else{
                holder.tvDay.setBackground(context.getResources().getDrawable(R.color.white));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.bg_6c));
            }

        }

        // The record marker appears only for days whose bean reports a record, and is hidden on
        // every other bind.
        holder.hasDay.setVisibility(mothDayBeans.get(position).isHasRecord() ? View.VISIBLE : View.GONE);

        holder.content.setOnClickListener(view -> {
            // selectDay is updated before the callback runs, so getSelectDay inside the callback
            // already returns the tapped position.
            selectDay = position;
            if(callback!=null) callback.callBack(position);
            notifyDataSetChanged();
        });



    }

    @Override
    public int getItemCount() {
        return mothDayBeans.size();
    }

    public interface Callback{
        void callBack(int position);
    }

    public static class MonthDayHolder extends RecyclerView.ViewHolder{

     TextView tvDay;

     View hasDay;
     View content;



        public MonthDayHolder(View itemView){
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
          hasDay=  itemView.findViewById(R.id.view_has_data);
          content=itemView.findViewById(R.id.re_content);
        }


    }


}
