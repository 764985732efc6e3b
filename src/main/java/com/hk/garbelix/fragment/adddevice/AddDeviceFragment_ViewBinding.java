/*
 * Links AddDeviceFragment's annotated fields and click handlers to the inflated layout, and undoes
 * the links in unbind. The constructor looks up each id in source, stores the views in the
 * target's fields, and wraps each click handler in a DebouncingOnClickListener. A lookup that
 * fails reports the quoted field or method description. Clickable views are also kept here so that
 * unbind can remove their listeners and then drop every reference.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AddDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private AddDeviceFragment target;

    /**
     * Each clickable view is kept here so its listener can be removed in unbind.
     */
    private View ivBluetoothRefreshView;

    private View tvOpenBluetoothView;

    private View tvBluetoothRefreshView;

    private View rlAddDeviceScanView;

    public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.viewOpenBluetooth = Utils.findRequiredView(source, R.id.ll_open_bluetooth, "field 'viewOpenBluetooth'");
        target.viewCloseBluetooth = Utils.findRequiredView(source, R.id.ll_close_bluetooth, "field 'viewCloseBluetooth'");
        target.viewBluetoothNone = Utils.findRequiredView(source, R.id.ll_bluetooth_none, "field 'viewBluetoothNone'");
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // iv_bluetooth_refresh is both the freshView field and a click target, so a single lookup
        // serves both and its description names both.
        view = Utils.findRequiredView(source, R.id.iv_bluetooth_refresh, "field 'freshView' and method 'refreshBlueTooth'");
        target.freshView = view;
        ivBluetoothRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshBlueTooth();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_bluetooth, "method 'openBlueTooth'");
        tvOpenBluetoothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBlueTooth();
            }
        });
        // The text and icon refresh controls both call refreshBlueTooth.
        view = Utils.findRequiredView(source, R.id.tv_bluetooth_refresh, "method 'refreshBlueTooth'");
        tvBluetoothRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshBlueTooth();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_device_Scan, "method 'scanDeviceAdd'");
        rlAddDeviceScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanDeviceAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_device_ap, "method 'apAddDevice'");
        rlAddDeviceApView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apAddDevice();
            }
        });
        // rl_device_scan leads to scanAddDevice, which checks camera permission before reaching
        // the host.
        view = Utils.findRequiredView(source, R.id.rl_device_scan, "method 'scanAddDevice'");
        rlDeviceScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanAddDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_device_net, "method 'netAddDevice'");
        rlAddDeviceNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.netAddDevice();
            }
        });
    }

    private View rlDeviceScanView;

    private View rlAddDeviceApView;

    private View rlAddDeviceNetView;

    @Override
    public void unbind() {
        AddDeviceFragment target = this.target;
        // A second unbind call throws here instead of touching the fields that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields removes its references to the views once the binding
        // is released.
        target.imageView = null;
        target.viewOpenBluetooth = null;
        target.viewCloseBluetooth = null;
        target.viewBluetoothNone = null;
        target.rvContent = null;
        target.freshView = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the fragment.
        ivBluetoothRefreshView.setOnClickListener(null);
        ivBluetoothRefreshView = null;
        tvOpenBluetoothView.setOnClickListener(null);
        tvOpenBluetoothView = null;
        tvBluetoothRefreshView.setOnClickListener(null);
        tvBluetoothRefreshView = null;
        rlAddDeviceScanView.setOnClickListener(null);
        rlAddDeviceScanView = null;
        rlAddDeviceApView.setOnClickListener(null);
        rlAddDeviceApView = null;
        rlDeviceScanView.setOnClickListener(null);
        rlDeviceScanView = null;
        rlAddDeviceNetView.setOnClickListener(null);
        rlAddDeviceNetView = null;
    }
}
