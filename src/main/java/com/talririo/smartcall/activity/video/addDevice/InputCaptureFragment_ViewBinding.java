/*
 * Connects InputCaptureFragment to its inflated layout. It stores the commit TextView and the
 * CustomEditView in the fragment's fields and routes debounced clicks on commit to commit().
 * unbind clears these and may run only once.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomEditView;
import com.hk.hiseex.R;

public class InputCaptureFragment_ViewBinding implements Unbinder {
  private InputCaptureFragment target;

  private View tvCommitView;

  @UiThread
  public InputCaptureFragment_ViewBinding(final InputCaptureFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the tvCommit field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.customEditView = Utils.findRequiredViewAsType(source, R.id.cev_top_content, "field 'customEditView'", CustomEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCaptureFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.customEditView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
