/*
 * Wires a HomeFragment to its layout: the constructor looks up each required view in the given
 * root, stores it in the fragment's fields, and attaches debounced click listeners that call
 * fragment methods. The four click views are also kept here so that unbind can later detach their
 * listeners. unbind clears the fragment fields and listeners and may be called only once per
 * binding.
 */
package com.hk.garbelix.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These four references exist so that unbind can remove listeners. closeRef is the only
     * reference to its view, because that view is never stored on the fragment.
     */
    private View changeViewRef;
    private View noVideoLayoutRef;
    private View addDeviceRef;
    private View closeRef;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, with the description string in its message, if the id is
        // missing from source. A layout without any of these ids therefore fails here rather than
        // leaving a field null.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'srlContent'", SmartRefreshLayout.class);
        // A single lookup serves both the field and the click handler, so the description names
        // both uses.
        view = Utils.findRequiredView(source, R.id.change_view, "field 'mChangeView' and method 'ChangeOrientation'");
        target.mChangeView = Utils.castView(view, R.id.change_view, "field 'mChangeView'", CheckBox.class);
        changeViewRef = view;
        // The anonymous listener captures target, which is why unbind must remove it. The
        // debouncing base class drops repeat clicks that arrive before the first one has been
        // released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangeOrientation();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_video_layout, "field 'mNoVideoLayout' and method 'startEmptyAddDevice'");
        // The view is assigned with no cast, so any View type is accepted here.
        target.mNoVideoLayout = view;
        noVideoLayoutRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startEmptyAddDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adddevice, "field 'ivAdd' and method 'startAddDevice'");
        target.ivAdd = Utils.castView(view, R.id.iv_adddevice, "field 'ivAdd'", ImageView.class);
        addDeviceRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startAddDevice();
            }
        });
        target.wramView = Utils.findRequiredView(source, R.id.re_warining, "field 'wramView'");
        // This view is bound only for its click handler and never appears as a field.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'changeWifi'");
        closeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeWifi();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading target and then nulling the field makes a second unbind call throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlContent = null;
        target.mChangeView = null;
        target.mNoVideoLayout = null;
        target.ivAdd = null;
        target.wramView = null;

        // Removing the listeners means these views no longer hold the fragment through the
        // captured target.
        changeViewRef.setOnClickListener(null);
        changeViewRef = null;
        noVideoLayoutRef.setOnClickListener(null);
        noVideoLayoutRef = null;
        addDeviceRef.setOnClickListener(null);
        addDeviceRef = null;
        closeRef.setOnClickListener(null);
        closeRef = null;
    }
}
