/*
 * Binds NearSharedActivity's swipe list to its field and routes clicks on the add-share row to
 * addShareDetail() through a debouncing listener. unbind() clears both and rejects a second call.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NearSharedActivity_ViewBinding implements Unbinder {
  private NearSharedActivity target;

  private View addShareItemView;

  public NearSharedActivity_ViewBinding(NearSharedActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public NearSharedActivity_ViewBinding(final NearSharedActivity target, View source) {
    this.target = target;

    View view;
    target.mSharedListView = Utils.findRequiredViewAsType(source, R.id.shared_list, "field 'mSharedListView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_share_item, "method 'addShareDetail'");
    // The row view is kept so unbind() can detach its listener.
    addShareItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addShareDetail();
      }
    });
  }

  @Override
  public void unbind() {
    NearSharedActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSharedListView = null;

    addShareItemView.setOnClickListener(null);
    addShareItemView = null;
  }
}
