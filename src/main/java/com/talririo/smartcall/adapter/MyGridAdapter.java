/*
 * Backs a grid of image cells, one per drawable resource id in covers, and shows a check mark on
 * at most one cell, chosen through setPosition. getView inflates each cell once and keeps its two
 * image views in a ViewHolder stored as the view tag, so a reused cell only gets its image and
 * check visibility rebound.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hk.hiseex.R;

public class MyGridAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private int[] covers;
    /**
     * Starts at -1, so no cell is checked until setPosition runs; 0 checks nothing either, since
     * pos-1 must equal a zero-based index.
     */
    private int pos=-1;


    public MyGridAdapter(Context context,int[] c){
        mContext = context;
        this.covers =c;
    }

    @Override
    public int getCount() {
        return covers.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Only stores the value; the check moves when cells are next bound, such as after
     * notifyDataSetChanged.
     */
    public void setPosition(int p){
        pos = p;
    }

    public int getPosition() {
        return pos;
    }

    private class ViewHolder {
        ImageView cover;
        ImageView check;
    }



        @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.cover_grid_item,null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.cover = (ImageView) convertView.findViewById(R.id.grid_item_pic);
            holder.check = (ImageView) convertView.findViewById(R.id.grid_item_checked);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
            holder.cover.setImageResource(covers[position]);
        // pos is one-based, position is zero-based
        if (pos-1==position){
            // Example: pos 3 checks only the cell at index 2, and the else branch hides the check
            // on recycled cells that showed it before.
            holder.check.setVisibility(View.VISIBLE);
        }else {
            holder.check.setVisibility(View.GONE);
        }
        return convertView;
    }
}
