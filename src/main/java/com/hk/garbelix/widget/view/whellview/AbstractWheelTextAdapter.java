package com.hk.garbelix.widget.view.whellview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are TextViews: the item layout set with setItemResource (its root a TextView), or a
 * plain centred TextView. type shapes each item's text: a format such as "%02d" for the number, or a unit such as
 * "min" put after it.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    /** Index of the selected item, kept by the subclasses that highlight it. */
    protected int current;
    private final String type;
    private int itemResourceId;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /** The text of item index, or null when there is none. */
    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : newItemView(parent);
        view.setText(formatText(getItemText(index)));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newItemView(parent);
        view.setText("");
        return view;
    }

    private TextView newItemView(ViewGroup parent) {
        if (itemResourceId != 0) {
            return (TextView) inflater.inflate(itemResourceId, parent, false);
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private CharSequence formatText(CharSequence text) {
        if (text == null || type == null) {
            return text;
        }
        if (type.contains("%")) {
            try {
                return String.format(type, Integer.parseInt(text.toString()));
            } catch (NumberFormatException e) {
                return text;
            }
        }
        return text + type;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter to draw its items again. */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
