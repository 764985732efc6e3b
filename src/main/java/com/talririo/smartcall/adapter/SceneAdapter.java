/*
 * Fills a grid with scene cells: each shows the scene name, a check when the scene is enabled, and
 * a cover image loaded by scene id, while the last position is drawn as an add button. Item data
 * is replaced by the matching scene from DevicePropsManager when one exists, so the grid can show
 * newer data than the list it was given.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talririo.smartcall.activity.main.HomeCoverHelper;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.hiseex.R;

import java.util.List;

public class SceneAdapter extends BaseAdapter<MsgSceneData> {

    public SceneAdapter(Activity context, List<MsgSceneData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_grid_item, null);
            convertView.setTag(holder);
            holder.mChecked = (ImageView) convertView.findViewById(R.id.item_check);
            holder.name = (TextView) convertView.findViewById(R.id.item_scene_name);
            holder.pic = (ImageView) convertView.findViewById(R.id.pic);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MsgSceneData item = getItem(position);
        if (item != null) {
            // prefer the latest scene data held by DevicePropsManager
            MsgSceneData scene = DevicePropsManager.getInstance().getSceneById(item.scene_id);
            if (scene != null) {
                item = scene;
            }
        }
        // A null item returns the view without rebinding any of its fields.
        if (item == null) return convertView;

        // the last cell is the "add" button
        if (position == getCount() - 1) {
            // This branch needs a non-null item at the last position too, because the null check
            // above returns before it is reached.
            holder.pic.setImageResource(R.drawable.bg_add_selector);
            holder.name.setVisibility(View.GONE);
            holder.mChecked.setVisibility(View.GONE);
            holder.pic.setBackgroundDrawable(null);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            // Only enable 1 shows the check; any other value hides it, including on recycled
            // cells.
            if (item.enable == 1) {
                holder.mChecked.setVisibility(View.VISIBLE);
            } else {
                holder.mChecked.setVisibility(View.GONE);
            }
            holder.name.setText(item.scene_name);
            // The same drawable derived from the scene id serves as the placeholder while loading
            // and as the fallback when the cover request fails.
            int errorId = HomeCoverHelper.buildHomeCoverErrorDrawable(item.scene_id);
            HomeCoverHelper.buildHomeCoverRequest(item.scene_id)
                    .placeholder(errorId)
                    .error(errorId)
                    .into(holder.pic);
        }
        return convertView;
    }

    class Holder {
        ImageView mChecked;
        TextView name;
        ImageView pic;
    }
}
