/*
 * Handles a drop on either of two RecyclerViews, on one of their rows or on their empty hints. The
 * dragged row comes from the drag's local state and must be a row view whose tag is its list
 * index. The code then works out the target list and index, moves the PresetBean between the two
 * TrackDragAdapter lists and refreshes both adapters. Last, it finds both lists by id from the
 * root view and reports their emptiness to the Listener.
 */
package com.hk.garbelix.util;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.TrackDragAdapter;

import java.util.List;

/**
 * Drop handling of the two cruise track lists (track points above, other presets below): a
 * preset dragged from one list and dropped on a row, on a list or on a list's empty hint moves
 * there, and the Listener is told which lists are empty afterwards.
 */
public class DragListener implements View.OnDragListener {

    private final Listener listener;

    public DragListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every other event keeps this view receiving the drag until the drop.
        if (event.getAction() != DragEvent.ACTION_DROP) {
            return true;
        }
        Object state = event.getLocalState();
        // A drop whose local state isn't a tagged row of a list is refused.
        if (!(state instanceof View) || !(((View) state).getParent() instanceof RecyclerView)
                || !(((View) state).getTag() instanceof Integer)) {
            return false;
        }
        View source = (View) state;
        RecyclerView sourceList = (RecyclerView) source.getParent();
        RecyclerView targetList;
        // Stays −1 unless the drop lands on a row, which means append at the end.
        int targetPosition = -1;
        if (v instanceof RecyclerView) {
            targetList = (RecyclerView) v;
        } else if (v.getId() == R.id.tvEmptyListTop) {
            targetList = v.getRootView().findViewById(R.id.rv_add_point);
        } else if (v.getId() == R.id.tvEmptyListBottom) {
            targetList = v.getRootView().findViewById(R.id.rv_add_other);
        } else if (v.getParent() instanceof RecyclerView && v.getTag() instanceof Integer) {
            targetList = (RecyclerView) v.getParent();
            targetPosition = (Integer) v.getTag();
        } else {
            return false;
        }
        if (targetList == null || !(sourceList.getAdapter() instanceof TrackDragAdapter)
                || !(targetList.getAdapter() instanceof TrackDragAdapter)) {
            return false;
        }
        TrackDragAdapter sourceAdapter = (TrackDragAdapter) sourceList.getAdapter();
        TrackDragAdapter targetAdapter = (TrackDragAdapter) targetList.getAdapter();
        List<PresetBean> from = sourceAdapter.getList();
        List<PresetBean> to = targetAdapter.getList();
        int sourcePosition = (Integer) source.getTag();
        if (sourcePosition < 0 || sourcePosition >= from.size()) {
            return false;
        }
        // The bean is removed before it is inserted, so within one list the later rows shift up
        // first: dragging row 0 of [A,B,C] onto row 2 inserts A at index 2 of [B,C], giving
        // [B,C,A].
        PresetBean bean = from.remove(sourcePosition);
        // An index past the end, or none at all, puts the bean last.
        if (targetPosition < 0 || targetPosition > to.size()) {
            targetPosition = to.size();
        }
        to.add(targetPosition, bean);
        sourceAdapter.notifyDataSetChanged();
        targetAdapter.notifyDataSetChanged();
        // Each list's count is read after both adapters are told of the change.
        if (listener != null) {
            RecyclerView top = v.getRootView().findViewById(R.id.rv_add_point);
            RecyclerView bottom = v.getRootView().findViewById(R.id.rv_add_other);
            if (top != null && top.getAdapter() != null) {
                listener.setEmptyListTop(top.getAdapter().getItemCount() == 0);
            }
            if (bottom != null && bottom.getAdapter() != null) {
                listener.setEmptyListBottom(bottom.getAdapter().getItemCount() == 0);
            }
        }
        return true;
    }
}
