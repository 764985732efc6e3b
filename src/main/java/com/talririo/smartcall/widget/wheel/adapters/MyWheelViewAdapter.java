/*
 * Serves a fixed array of strings to a wheel and keeps a current index in the base adapter's
 * current field.
 */
package com.talririo.smartcall.widget.wheel.adapters;

import android.content.Context;

import com.hk.garbelix.widget.view.whellview.AbstractWheelTextAdapter;

/** A wheel of texts that shows which one is current (setCurrent). */
public class MyWheelViewAdapter extends AbstractWheelTextAdapter {
    private final String[] items;

    public MyWheelViewAdapter(Context context, String[] items) {
        super(context, "");
        this.items = items;
    }

    public MyWheelViewAdapter(Context context, String item) {
        // A single text becomes a one-element array, giving a wheel with one item.
        this(context, new String[] {item});
    }

    public void setCurrent(int current) {
        // Stores the index without notifying; notifyDataSetChanged forwards a change event to the
        // base adapter.
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside the array give null rather than throwing.
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public void notifyDataSetChanged() {
        notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
