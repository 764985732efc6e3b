/*
 * Lists SelectItem rows as text with a selection mark, in one of two layouts fixed at
 * construction: a plain row with an icon, or, when a second list is given, a row with a
 * description line and a check drawn at the right of the text. Rows come from the copied itemList
 * when a list was passed, otherwise from ArrayAdapter's own storage. Selection is single, driven
 * by the public index field, or multiple, read from each item's isSelected flag, depending on
 * setIsRepeatSelect.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talririo.smart.base.R;
import com.hk.garbelix.bean.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MySelectItmAdapter extends ArrayAdapter<SelectItem> {

    /**
     * Without a list, itemList stays null, so getCount, getItem and getView fall back to the items
     * held by ArrayAdapter itself.
     */
    public MySelectItmAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Rows are read from this copy, so items added later through ArrayAdapter's add methods are
     * not counted by getCount.
     */
    public MySelectItmAdapter(Context context, List<SelectItem> list) {
        super(context, 0);
        itemList = new ArrayList<>();
        itemList.addAll(list);
    }

    private int type = 0;
    private int TYPE2 = 2;

    /**
     * Switches to the two-line layout; itemList2 is kept as passed, not copied, and needs an entry
     * for every row position, because its diaplay text is read at the same index.
     */
    public MySelectItmAdapter(Context context, List<SelectItem> list, List<SelectItem> itemList2) {
        super(context, 0);
        type = TYPE2;
        itemList = new ArrayList<>();
        itemList.addAll(list);
        this.itemList2 = itemList2;
    }

    private boolean isRepeatSelect = false;

    public void setIsRepeatSelect(boolean isRepeatSelect) {
        this.isRepeatSelect = isRepeatSelect;
    }

    /**
     * Position of the single selected row when repeat selection is off; -1 means none.
     */
    public int index = -1;
    List<SelectItem> itemList;
    List<SelectItem> itemList2;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectItem item = itemList == null ? getItem(position) : itemList.get(position);
        ViewHolder holder = null;
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            // type never changes after construction, so every recycled view carries the holder
            // class that this branch expects.
            if (type == TYPE2) {
                holder2 = new ViewHolder2();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item2, parent, false);
                holder2.selectTv = (TextView) convertView.findViewById(R.id.select_tv);
                holder2.desc = (TextView) convertView.findViewById(R.id.desc);
                convertView.setTag(holder2);
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item_new, parent, false);
                holder.selectTv = (TextView) convertView.findViewById(R.id.select_tv);
                holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            }
        } else {
            if (type == TYPE2) {
                holder2 = (ViewHolder2) convertView.getTag();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

        }


        if (type == TYPE2) {
            // Shows value alone when diaplay is empty, otherwise value and diaplay joined by a
            // space, e.g. value "5" and diaplay "min" give "5 min".
            holder2.selectTv.setText((TextUtils.isEmpty(item.diaplay) ? item.value : item.value + " " + item.diaplay));
            holder2.desc.setText(itemList2.get(position).diaplay);
            if (!isRepeatSelect) {
                if (index != -1 && index == position) {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_settingcheck_n, 0);
                } else {
                    // Binding also clears isSelected on each drawn row other than index, so the
                    // item flags follow the single selection as rows appear.
                    item.isSelected = false;
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // In repeat mode the mark follows each item's own isSelected flag, which this
                // adapter never sets to true itself.
                if (item.isSelected) {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_settingcheck_n, 0);
                } else {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

        } else {
            holder.selectTv.setText((TextUtils.isEmpty(item.diaplay) ? item.value : item.value + " " + item.diaplay));
            if (!isRepeatSelect) {
                if (index != -1 && index == position) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    item.isSelected = false;
                    holder.ivIcon.setVisibility(View.GONE);
                }
            } else {
                if (item.isSelected) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivIcon.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return itemList == null ? super.getCount() : itemList.size();
    }

    @Override
    public SelectItem getItem(int position) {
        return itemList == null ? super.getItem(position) : itemList.get(position);
    }

    class ViewHolder {
        TextView selectTv;
        ImageView ivIcon;
    }

    class ViewHolder2 {
        TextView selectTv;
        TextView desc;
    }
}
