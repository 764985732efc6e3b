/*
 * Binds a ChooesConnectTypeNewActivity's ListView field and routes its item clicks to the
 * activity's clickItem with the same four arguments. The list view is kept so that unbind can
 * remove the item listener as well as clear the field. unbind may run only once.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class ChooesConnectTypeNewActivity_ViewBinding implements Unbinder {
  private ChooesConnectTypeNewActivity target;

  /**
   * The same view as target.lv, held here so the listener can still be removed after the field is
   * cleared.
   */
  private View lvView;

  @UiThread
  public ChooesConnectTypeNewActivity_ViewBinding(ChooesConnectTypeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooesConnectTypeNewActivity_ViewBinding(final ChooesConnectTypeNewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_select_connect_type, "field 'lv' and method 'clickItem'");
    target.lv = Utils.castView(view, R.id.lv_select_connect_type, "field 'lv'", ListView.class);
    lvView = view;
    ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooesConnectTypeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    ((AdapterView<?>)lvView).setOnItemClickListener(null);
    lvView = null;
  }
}
