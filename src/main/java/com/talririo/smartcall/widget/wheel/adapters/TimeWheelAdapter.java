/*
 * Serves any array of values to a wheel, turning each one into text with String.valueOf.
 */
package com.talririo.smartcall.widget.wheel.adapters;

import android.content.Context;

import com.hk.garbelix.widget.view.whellview.AbstractWheelTextAdapter;

/** A wheel of values (numbers or units), each shown as its text. */
public class TimeWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] items;

    public TimeWheelAdapter(Context context, T[] items) {
        super(context, "");
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, and a null element shows as the text "null".
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
