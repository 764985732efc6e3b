/*
 * Calls the refresh listener when a touch ends more than 60 dp below where it went down while the
 * first row is the first visible one. Every touch still passes to the list, so scrolling works as
 * usual.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** A list that asks for a refresh when it is pulled down from its top. */
public class RefreshListView extends ListView {
    private OnRefreshListener listener;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshListView(Context context) {
        super(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && getFirstVisiblePosition() == 0
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            listener.onRefresh();
        }
        return super.onTouchEvent(ev);
    }
}
