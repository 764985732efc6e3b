/*
 * Feeds an expandable list from groups of light prompts. Each group has an optional title string
 * resource, and each child has a text resource and an icon resource. Groups and children are
 * addressed by position into the list, and neither can be selected. The style set by setStyle
 * picks which title layout new group views are inflated with.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talririo.smartcall.entity.LightPromptFactory;
import com.hk.hiseex.R;

import java.util.ArrayList;

public class LightPromptAdapter extends BaseExpandableListAdapter {

    Context ctx;
    ArrayList<LightPromptFactory.LightGroup> list;
    /**
     * Read only when a group view is inflated, so a new style reaches only views created after
     * setStyle is called; recycled views keep their layout.
     */
    int TYPE = 0;

    public LightPromptAdapter(Context ctx, ArrayList<LightPromptFactory.LightGroup> list){
        this.ctx = ctx;
        this.list = list;
    }

    /**
     * @param type 0,默认标题;1，灰色文本左对齐
     */
    public void setStyle(int type){
        this.TYPE = type;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).list.get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
        GroupVH holder;
        // The holder is stored in the view's tag, so a recycled view skips the findViewById
        // lookup.
        if (convertView == null){
            if (1 == TYPE)
                convertView = LayoutInflater.from(ctx).inflate(R.layout.layout_light_left_grey_title, null);
            else
                convertView = LayoutInflater.from(ctx).inflate(R.layout.layout_light_title, null);
            holder = new GroupVH();
            holder.title = convertView.findViewById(R.id.tv_light_title);
            convertView.setTag(holder);
        }else {
            holder = (GroupVH) convertView.getTag();
        }

        // A resource id of 0 means the group has no title, so the text is cleared and the title is
        // hidden.
        if (list.get(groupPosition).tetleRid != 0){
            holder.title.setText(list.get(groupPosition).tetleRid);
            holder.title.setVisibility(View.VISIBLE);
        }else {
            holder.title.setText("");
            holder.title.setVisibility(View.GONE);
        }

        // Every group view gets the selector background on each bind.
        convertView.setBackgroundResource(R.drawable.group_selector);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemVH holder;
        if (convertView == null){
            // Inflated with no parent, so the layout root's own layout parameters are not applied.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.layout_light_item, null);
            holder = new ItemVH();
            holder.item = convertView.findViewById(R.id.tv_light_tips);
            convertView.setTag(holder);
        }else {
            holder = (ItemVH) convertView.getTag();
        }

        holder.item.setText(list.get(groupPosition).list.get(childPosition).strRid);
        // The child's icon is set as a left compound drawable at its intrinsic size, next to the
        // text.
        holder.item.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(list.get(groupPosition).list.get(childPosition).imgRid),
                null, null, null);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so the list does not treat taps on them as selections.
        return false;
    }

    class GroupVH{
        TextView title;
    }
    class ItemVH{
        TextView item;
    }
}
