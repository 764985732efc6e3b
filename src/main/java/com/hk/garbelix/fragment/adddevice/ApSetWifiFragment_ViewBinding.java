/*
 * Stores the fragment's RecyclerView and SmartRefreshLayout from the inflated layout when
 * constructed, and clears both fields on unbind, which throws if run a second time.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApSetWifiFragment_ViewBinding implements Unbinder {
  private ApSetWifiFragment target;

  public ApSetWifiFragment_ViewBinding(ApSetWifiFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the error
    // message names the field.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApSetWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.smartRefreshLayout = null;
  }
}
