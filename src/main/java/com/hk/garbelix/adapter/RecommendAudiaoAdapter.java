/*
 * Lists RingFileBn entries by their file content, with one row marked as selected. defaultSelect
 * holds the marked index, and binding shows the check icon only on that row and hides the divider
 * under the last row. A tap moves the mark, redraws every row so the old mark disappears, then
 * reports the tapped index to CallBack.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.hk.garbelix.R;

import java.util.List;

public class RecommendAudiaoAdapter extends RecyclerView.Adapter<RecommendAudiaoAdapter.ReCommendHolder> {
    private List<RingFileBn>list;
    private Context context;
    /**
     * Starts at 0, so the first row is marked until set; a value outside 0..size-1 marks no row.
     */
    private int defaultSelect;
    private CallBack callBack;

    public int getDefaultSelect() {
        return defaultSelect;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setDefaultSelect(int defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public RecommendAudiaoAdapter(List<RingFileBn> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ReCommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false keeps the layout's root params without attaching the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_audio,parent,false);
        return new ReCommendHolder(view);
    }

    @Override
    public int getItemCount() {
        return null==list?0:list.size();
    }

    @Override
    public void onBindViewHolder(ReCommendHolder holder, int position) {
        holder.ivSelect.setVisibility(defaultSelect == position? View.VISIBLE:View.GONE);
        holder.tvName.setText(list.get(position).getFileContent());
        // With three items, rows 0 and 1 show the divider and row 2 hides it.
        holder.viewLine.setVisibility(position==list.size()-1? View.GONE:View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the marked row again skips the redraw but still reports the index.
                if(defaultSelect!=position){
                    defaultSelect = position;
                    // A full redraw is used because both the old and the new marked rows must
                    // change.
                    notifyDataSetChanged();
                }
                if(null!=callBack){
                    callBack.callBack(position);
                }

            }
        });
    }
    public class ReCommendHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_recommend_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.view_line)
        View viewLine;
        public ReCommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface CallBack {
        /**
         * Receives the tapped row's index, after defaultSelect has already been updated to it.
         */
        void callBack( int postion);
    }
}
