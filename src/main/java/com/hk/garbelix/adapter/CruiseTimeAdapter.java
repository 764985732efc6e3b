/*
 * Shows time policies in a RecyclerView, one row per TimePolicyBean, each drawn in a
 * ConfigItemLayout. onBindViewHolder formats the title from the start and end seconds through
 * TimeUtil, the subtitle from the week flag, and the switch from the open flag. Switch changes go
 * back to the host through the optional TimeItemClick listener, which gets the row position and
 * the new state. The list is held by reference and never copied, so the caller must notify the
 * adapter after changing it.
 */
package com.hk.garbelix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.hk.garbelix.R;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.List;

public class CruiseTimeAdapter extends RecyclerView.Adapter<CruiseTimeAdapter.CruiseTimeHolder> {
    private Context context;
    private List<TimePolicyBean> timePolicyBeanList;
    /**
     * Optional listener. While it is null, switch changes in rows are ignored.
     */
    private  TimeItemClick timeItemClick;

    public void setTimeItemClick(TimeItemClick timeItemClick) {
        this.timeItemClick = timeItemClick;
    }

    public CruiseTimeAdapter(Context context, List<TimePolicyBean> timePolicyBeanList) {
        this.context = context;
        this.timePolicyBeanList = timePolicyBeanList;
    }

    @NonNull
    @Override
    public CruiseTimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cruise_time, parent, false);
        return new CruiseTimeHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any policies are loaded.
        if (timePolicyBeanList != null){
            return timePolicyBeanList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseTimeHolder holder, @SuppressLint("RecyclerView") int position) {
        TimePolicyBean mBean = timePolicyBeanList.get(position);
        // Loop type 2 shows only the start time, and loop type 0 shows a start-end range. Any
        // other loop type sets no title in this method.
        if (mBean.getLoopType() == 2) {
            holder.configItemLayout.setTitleText(TimeUtil.secToTime(mBean.getStartTime()));
        }else if (mBean.getLoopType() == 0) {
            // The end time goes through getEndTime before formatting, so an end value above 86400
            // is shown wrapped back by 86400.
            holder.configItemLayout.setTitleText(TimeUtil.secToTime(mBean.getStartTime())+"-"+TimeUtil.secToTime(getEndTime(mBean)));
        }
        holder.configItemLayout.setSubTitleText(TimeUtil.getWeekDay(context,mBean.getWeekFlag()));
        // The switch state comes from the bean before the row's listener is attached.
        holder.configItemLayout.setSwitchState(mBean.isOpenFlag(), false);
        // The lambda captures the position from bind time, and callBack receives that index with
        // the switch's new checked state.
        holder.configItemLayout.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (this.timeItemClick != null){
                timeItemClick.callBack(position,isChecked);
            }
        });
    }

    /**
     * Takes off one 86400 step when the end time is above 86400. For example, 90000 returns 3600.
     * Exactly 86400 and any smaller value return unchanged, and only one step is taken, so 180000
     * returns 93600.
     */
    private int getEndTime(TimePolicyBean mBean){
        int endTIme = mBean.getEndTime();
        if (endTIme > 86400){
            endTIme = mBean.getEndTime() - 86400;
        }
        return endTIme;
    }



    /**
     * Host-side receiver for switch toggles. position is the adapter position captured when the
     * row was bound.
     */
    public interface TimeItemClick{
        void callBack(int position,boolean isOpen);
    }

    /**
     * Holder for one row. ButterKnife fills configItemLayout from the cli_content view when the
     * holder is built.
     */
    public class CruiseTimeHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cli_content)
        public ConfigItemLayout configItemLayout;

        public CruiseTimeHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here means configItemLayout is set before onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
