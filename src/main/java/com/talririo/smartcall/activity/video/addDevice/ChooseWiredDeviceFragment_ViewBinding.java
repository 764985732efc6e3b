/*
 * Connects ChooseWiredDeviceFragment to its inflated layout. It looks up the RecyclerView and the
 * next TextView, stores both in the fragment's fields, and sends debounced clicks on the next view
 * to next(). unbind clears the fields and the listener, and it may run only once.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class ChooseWiredDeviceFragment_ViewBinding implements Unbinder {
  private ChooseWiredDeviceFragment target;

  private View tvNextView;

  @UiThread
  public ChooseWiredDeviceFragment_ViewBinding(final ChooseWiredDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the tvNext field and the click handler; a missing view throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWiredDeviceFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
