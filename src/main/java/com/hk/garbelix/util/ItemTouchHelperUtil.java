/*
 * Item touch callback that allows only vertical drags and no swipes, and only for rows whose view
 * type is 1. Each move step swaps the two rows in the TrackDragNewAdapter's list and tells the
 * adapter of the move, so the list order follows the drag. The adapter always comes from the
 * RecyclerView given at construction, not from the one passed to the callbacks.
 */
package com.hk.garbelix.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.adapter.TrackDragNewAdapter;

import java.util.Collections;

/**
 * Lets the points of a cruise track (rows of type 1) be dragged up and down to change their
 * order; the other rows stay where they are.
 */
public class ItemTouchHelperUtil extends ItemTouchHelper.Callback {

    private static final int TRACK_POINT = 1;

    private final RecyclerView recyclerView;

    public ItemTouchHelperUtil(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != TRACK_POINT) {
            // Zero flags keep rows of other types from being picked up at all.
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
        // A dragged point is never swapped with a row of another type.
        if (target.getItemViewType() != TRACK_POINT || !(adapter instanceof TrackDragNewAdapter)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // For neighbouring rows a swap and notifyItemMoved describe the same change, and the row
        // is moved without being rebound.
        Collections.swap(((TrackDragNewAdapter) adapter).getList(), from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
