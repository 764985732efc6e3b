/*
 * Binds the add-device screen's views into NewAddDeviceActivity's fields and wires three clickable
 * views: the refresh icon, the refresh text and the open-Bluetooth text. Refresh icon and refresh
 * text both call refreshBlueTooth. unbind clears the fields, detaches the listeners and may run
 * only once.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class NewAddDeviceActivity_ViewBinding implements Unbinder {
    private NewAddDeviceActivity target;

    /**
     * Kept separately from the activity fields because two of the three clickable views have no
     * activity field, and unbind needs all of them.
     */
    private View refreshIconView;

    private View openBluetoothView;

    private View refreshTextView;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set.
     */
    public NewAddDeviceActivity_ViewBinding(NewAddDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAddDeviceActivity_ViewBinding(final NewAddDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.viewOpenBluetooth = Utils.findRequiredView(source, R.id.ll_open_bluetooth, "field 'viewOpenBluetooth'");
        target.viewCloseBluetooth = Utils.findRequiredView(source, R.id.ll_close_bluetooth, "field 'viewCloseBluetooth'");
        target.viewBluetoothNone = Utils.findRequiredView(source, R.id.ll_bluetooth_none, "field 'viewBluetoothNone'");
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // iv_bluetooth_refresh is both stored as freshView, whose visibility the activity toggles,
        // and wired to refreshBlueTooth.
        view = Utils.findRequiredView(source, R.id.iv_bluetooth_refresh, "field 'freshView' and method 'refreshBlueTooth'");
        target.freshView = view;
        refreshIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshBlueTooth();
            }
        });
        // tv_open_bluetooth exists here only for its click; openBlueTooth leads to
        // setRequestPermission.
        view = Utils.findRequiredView(source, R.id.tv_open_bluetooth, "method 'openBlueTooth'");
        openBluetoothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openBlueTooth();
            }
        });
        // The refresh text and the refresh icon share one handler, so tapping either rescans.
        view = Utils.findRequiredView(source, R.id.tv_bluetooth_refresh, "method 'refreshBlueTooth'");
        refreshTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshBlueTooth();
            }
        });
    }

    @Override
    public void unbind() {
        NewAddDeviceActivity target = this.target;
        // A repeated unbind throws instead of acting on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.viewOpenBluetooth = null;
        target.viewCloseBluetooth = null;
        target.viewBluetoothNone = null;
        target.rvContent = null;
        target.freshView = null;

        // Detaching the listeners releases the anonymous listeners that capture the activity.
        refreshIconView.setOnClickListener(null);
        refreshIconView = null;
        openBluetoothView.setOnClickListener(null);
        openBluetoothView = null;
        refreshTextView.setOnClickListener(null);
        refreshTextView = null;
    }
}
