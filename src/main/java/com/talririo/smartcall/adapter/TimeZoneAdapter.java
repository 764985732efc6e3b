/*
 * Lists time zones as rows that show the trimmed zone name followed by its offset in parentheses.
 * A check icon appears only on the row whose timezone id matches the string set through
 * settString. Rows reuse convertView through a tagged ViewHolder. Each bind also clears the
 * isChecked flag of every bean that is not the selected one.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talririo.smartcall.entity.TimeZoneBean;
import com.hk.hiseex.R;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter<TimeZoneBean> {

    private String tString;
    public void settString(String tString) {
        this.tString = tString;
    }
    private int tOffset;
    public void settOffset(int tOffset) {
        this.tOffset = tOffset;
    }
    public TimeZoneAdapter(Activity activity, List<TimeZoneBean> list) {
        super(activity, list);
    }

    class ViewHolder {
        TextView mTimezoune;
        ImageView ivContent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        TimeZoneBean bean = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_text_list_item_new, parent, false);
            holder = new ViewHolder();
            holder.mTimezoune = (TextView) convertView.findViewById(R.id.select_tv);
            holder.ivContent = convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = getItem(position);
        // The offset from getTimezone is appended in parentheses after the trimmed name.
        holder.mTimezoune.setText(bean.getTimezonename().trim() + "(" + bean.getTimezone() + ")");
        // TextUtils.equals treats two nulls as equal, so when no selection string is set, a bean
        // with a null id still shows the check.
        if (TextUtils.equals(bean.getTimezoneid(), tString)){
            holder.ivContent.setVisibility(View.VISIBLE);
        } else {
            // Only unselected beans are changed here; the matching bean's isChecked is left as it
            // was.
            bean.setIsChecked(false);
            holder.ivContent.setVisibility(View.GONE);
        }
        return convertView;
    }

}
