package com.hk.garbelix.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's vertical layout manager. The device list is refilled in place and only a range
 * change is announced, so a layout pass can meet positions that no longer exist; such a pass is
 * dropped instead of crashing, and the next one lays out the new list.
 */
public class CustomerLinearLayout extends LinearLayoutManager {

    public CustomerLinearLayout(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("CustomerLinearLayout", "layout skipped: " + e.getMessage());
        }
    }
}
