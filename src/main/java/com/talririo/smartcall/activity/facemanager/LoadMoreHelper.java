/*
 * Registers a scroll listener on the list in the constructor; the listener set later is read on
 * each scroll, so it can be set or replaced at any time.
 */
package com.talririo.smartcall.activity.facemanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Tells the listener when a list is scrolled to its last row, with the place of that row. */
public class LoadMoreHelper {
    private OnLoadMoreListener listener;

    public interface OnLoadMoreListener {
        void onLoadMore(int itemPosition);
    }

    public LoadMoreHelper(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The layout manager must be a LinearLayoutManager or a subclass such as
                // GridLayoutManager, or this cast throws.
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // A zero dy, as in layout-triggered scroll callbacks, or an upward scroll does
                // nothing.
                if (listener == null || layout == null || adapter == null || dy <= 0) return;
                int last = layout.findLastVisibleItemPosition();
                // This fires on every downward scroll step while the last row is visible, so the
                // listener can be called several times for the same position.
                if (last == adapter.getItemCount() - 1) listener.onLoadMore(last);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }
}
