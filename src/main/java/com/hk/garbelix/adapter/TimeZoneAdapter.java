/*
 * Lists time-zone entries, each showing a name and its trimmed zone text. A marker icon is shown
 * only on rows whose name equals the selected string. tString starts with a fixed default name and
 * is replaced through settString. Tapping a row sends that bean's area and name to the CallBack.
 * settString and setList only store the new value, so the caller must notify the adapter to redraw
 * the rows.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.ZoneAreaBean;

import java.util.List;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder> {
    private CallBack callBack;
    private Context context;
    private List<ZoneAreaBean> list;
    /**
     * Compared with row names by exact text, so the marker appears only on rows whose name matches
     * this string character for character.
     */
    private String tString = "中国/北京";

    public interface CallBack {
        void callBack(String area, String name);
    }

    public TimeZoneAdapter(Context context, List<ZoneAreaBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void settString(String tString) {
        this.tString = tString;
    }

    public void setList(List<ZoneAreaBean> list) {
        this.list = list;
    }

    @Override
    public TimeZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeZoneHolder(LayoutInflater.from(this.context).inflate(R.layout.single_zone_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeZoneHolder holder, int position) {
        ZoneAreaBean bean = this.list.get(position);
        holder.mTimezoune.setText(bean.getName());
        // getTimezone must not return null, because trim is called on its result.
        holder.tvTimeZone.setText(bean.getTimezone().trim());
        String name = bean.getName();
        // TextUtils.equals also treats two nulls as equal, so a row with a null name is marked
        // when tString is null.
        if (TextUtils.equals(name, this.tString)) {
            holder.ivContent.setVisibility(View.VISIBLE);
        } else {
            holder.ivContent.setVisibility(View.GONE);
        }
        // The listener captures this bind's bean and name. A recycled holder gets a new listener
        // on every bind, so a tap always reports the row currently shown.
        holder.viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.callBack(bean.getArea(), name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never asked for a position in it.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    public static class TimeZoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivContent;
        @BindView(R.id.select_name)
        TextView mTimezoune;
        @BindView(R.id.select_tv)
        TextView tvTimeZone;
        @BindView(R.id.re_content)
        View viewContent;

        public TimeZoneHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through TimeZoneAdapter$TimeZoneHolder_ViewBinding. The
            // ids must exist in single_zone_item, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
