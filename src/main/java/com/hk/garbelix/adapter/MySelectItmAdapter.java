/*
 * Shows a list of SelectItem rows with a check marker, in either single-choice or multi-choice
 * mode. Rows come from the private list itemList when it exists, otherwise from the ArrayAdapter's
 * own storage, and getView, getCount and getItem all read that same source. The public field index
 * holds the current choice. In single-choice mode it is a row position; after
 * setIsRepeatSelect(true) it is a bit mask of positions, and tapping a row of the default layout
 * flips that row's bit and redraws the list. The three-list constructor switches to a second
 * layout that adds a description line to each row.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MySelectItmAdapter extends ArrayAdapter<SelectItem> {

    /**
     * In single-choice mode this is the chosen position, or -1 for none; in multi-choice mode it
     * is a bit mask that getView both reads and changes. Callers read it through getIndex.
     */
    public int index = -1;
    /**
     * Set only in the constructors: TYPE2 selects the layout with a description line, and any
     * other value selects the layout with an icon.
     */
    private int type = 0;
    private final int TYPE2 = 2;

    /**
     * Description rows are matched to itemList by position, so this list must hold at least as
     * many entries as itemList.
     */
    List<SelectItem> descList;

    private boolean isRepeatSelect = false;

    public void setIsRepeatSelect(boolean isRepeatSelect){
        this.isRepeatSelect = isRepeatSelect;
    }

    public MySelectItmAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Copies the caller's list, so later changes to that list do not show here; add() appends to
     * this copy.
     */
    public MySelectItmAdapter(Context context, List<SelectItem> list) {
        super(context, 0);
        itemList = new ArrayList<>();
        itemList.addAll(list);
    }

    public MySelectItmAdapter(Context context, List<SelectItem> list, List<SelectItem> descList) {
        super(context, 0);
        type = TYPE2;
        itemList = new ArrayList<>();
        itemList.addAll(list);
        this.descList = descList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectItem item = null;
        if(itemList == null){
            item = getItem(position);
        }else{
            item = itemList.get(position);
        }

        ViewHolder holder = null;
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            if(type == TYPE2){
                holder2 = new ViewHolder2();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item2,
                        parent, false);
                holder2.selectTv = convertView.findViewById(R.id.select_tv);
                holder2.desc = convertView.findViewById(R.id.desc);
                convertView.setTag(holder2);
            }else{
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item_new,
                        parent, false);
                holder.selectTv = convertView.findViewById(R.id.select_tv);
                holder.ivIcon = convertView.findViewById(R.id.iv_icon);
                holder.reContent = convertView.findViewById(R.id.re_content);
                convertView.setTag(holder);
            }
        } else {
            if(type == TYPE2){
                holder2 = (ViewHolder2)convertView.getTag();
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
        }

        if(type == TYPE2){
            // Shows "value display" when display is non-empty, otherwise value alone.
            holder2.selectTv.setText(TextUtils.isEmpty(item.diaplay) ? item.value : item.value + " " + item.diaplay);
            holder2.desc.setText(descList.get(position).diaplay);
            // Only the row at index gets the check, and every other bound row has isSelected
            // cleared; this branch never sets isSelected to true.
            if (!isRepeatSelect) {
                if(index != -1 && index == position){
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_settingcheck_n, 0);
                }else{
                    item.isSelected = false;
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // In multi-choice mode this layout registers no click handler and only shows the
                // isSelected value already on the item.
                if (item.isSelected) {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_settingcheck_n, 0);
                } else {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }
            }
        }else{
            holder.selectTv.setText(TextUtils.isEmpty(item.diaplay) ? item.value : item.value + " " + item.diaplay);
            if (!isRepeatSelect) {
                if(index != -1 && index == position){
                    holder.ivIcon.setVisibility(View.VISIBLE);
                }else{
                    item.isSelected = false;
                    holder.ivIcon.setVisibility(View.GONE);
                }
            } else {
                // index is a bit mask: bit n marks item n as selected
                if (((position == 0 ? 1 : (int) Math.pow(2, (double) position)) & index) != 0) {
                    item.isSelected = true;
                    holder.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    item.isSelected = false;
                    holder.ivIcon.setVisibility(View.GONE);
                }
                // The listener adds or subtracts the row's bit depending on isSelected at the last
                // bind, then notifyDataSetChanged rebinds the rows so the icons follow the new
                // mask. For example, with index 5, tapping row 1 adds 2 to give 7, and tapping row
                // 2 subtracts 4 to give 1.
                final SelectItem temp = item;
                holder.reContent.setOnClickListener(v -> {
                    if (temp.isSelected) {
                        if (position == 0) {
                            index--;
                        } else {
                            index = (int) (index - Math.pow(2, position));
                        }
                    } else {
                        if (position == 0) {
                            index++;
                        } else {
                            index = (int) (index + Math.pow(2, position));
                        }
                    }
                    notifyDataSetChanged();
                });

            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView selectTv;
        ImageView ivIcon;
        RelativeLayout reContent;
    }


    class ViewHolder2 {
        TextView selectTv;
        TextView desc;
    }

    @Override
    public int getCount() {

        // Uses the same source as getView, so the row count matches the rows that can be read.
        if(itemList == null){
            return super.getCount();
        }else{
            return itemList.size();
        }
    }

    /**
     * Reads the same source that getView reads from.
     */
    @Override
    public SelectItem getItem(int position) {
        return itemList == null ? super.getItem(position) : itemList.get(position);
    }

    public int getIndex() {
        return index;
    }

    List<SelectItem> itemList;

    /**
     * Appends to itemList, creating it on first use, rather than to the ArrayAdapter storage;
     * after this, getView reads only itemList. The list view is not notified of the change.
     */
    @Override
    public void add(SelectItem item) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.add(item);
    }

    /**
     * Returns the live list, so changes made through it show in the adapter; it is null only when
     * neither a list constructor nor add() has run.
     */
    public List<SelectItem> getItemList(){
        if(itemList != null){
            return itemList;
        }
        return null;
    }

}
