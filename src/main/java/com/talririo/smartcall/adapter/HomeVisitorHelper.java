package com.talririo.smartcall.adapter;

import android.view.View;
import android.widget.TextView;

import com.hk.hiseex.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The visitors (callers at a doorbell) each device had since the user last looked, shown on its row; the rows'
 * adapters hear of each change.
 */
public class HomeVisitorHelper {
    private static final HomeVisitorHelper INSTANCE = new HomeVisitorHelper();
    private final Map<String, Integer> visitors = new HashMap<>();
    private final CopyOnWriteArrayList<HomeVisitorChangedListener> listeners = new CopyOnWriteArrayList<>();

    public interface HomeVisitorChangedListener {
        void onHomeVisitorChanged();
    }

    public static HomeVisitorHelper getInstance() {
        return INSTANCE;
    }

    public void addHomeVisitorChangedListener(HomeVisitorChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** A visitor called at the device. */
    public synchronized void addVisitor(String cid) {
        Integer n = visitors.get(cid);
        visitors.put(cid, n == null ? 1 : n + 1);
        notifyChanged();
    }

    /** The device was unbound: its visitors go with it. */
    public void deleteVisitorByCID(String cid) {
        synchronized (this) {
            visitors.remove(cid);
        }
        notifyChanged();
    }

    /** Shows the device's visitor count on its row (the view with id tv_visitor, if the row has one). */
    public synchronized void showHomeVisitor(View row, String cid, int os, String alias) {
        TextView count = row.findViewById(R.id.tv_visitor);
        if (count == null) return;
        Integer n = visitors.get(cid);
        count.setVisibility(n == null ? View.GONE : View.VISIBLE);
        count.setText(n == null ? "" : String.valueOf(n));
    }

    private void notifyChanged() {
        for (HomeVisitorChangedListener l : listeners) l.onHomeVisitorChanged();
    }
}
