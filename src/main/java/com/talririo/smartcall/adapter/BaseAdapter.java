/*
 * Holds the context and backing list for adapters built on android.widget.BaseAdapter. The count,
 * items and ids are all read from the list, and each id is simply the item's position. A null list
 * becomes a new empty one, so no method sees null. addAll and clear change the list and then
 * refresh the views attached to it.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over items of type T: subclasses make each row's view (getView). */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        // A non-null list is kept as given, not copied, so changes made by the caller show after
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public BaseAdapter(Activity context, List<T> list) {
        this((Context) context, list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public List<T> getList() {
        return list;
    }

    public void addAll(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
