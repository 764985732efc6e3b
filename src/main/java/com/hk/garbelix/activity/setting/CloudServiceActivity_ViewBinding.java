/*
 * Binds CloudServiceActivity's annotated view fields and its two click methods to views found by
 * id, and undoes both on unbind. The two-argument constructor does every lookup, wiring cil_order
 * to orderRecorde and tv_goto_order to gotoOrder; the clicked views are kept in fields so unbind
 * can detach their listeners.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.MyCircleProgressView;

public class CloudServiceActivity_ViewBinding implements Unbinder {
  private CloudServiceActivity target;

  private View cilOrderClickView;
  private View tvGotoOrderClickView;

  public CloudServiceActivity_ViewBinding(CloudServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudServiceActivity_ViewBinding(final CloudServiceActivity target, View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.npvCircle = Utils.findRequiredViewAsType(source, R.id.pd_connecting, "field 'npvCircle'", MyCircleProgressView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemaingDay = Utils.findRequiredViewAsType(source, R.id.tv_expire_next, "field 'tvRemaingDay'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails at bind time if an id is missing, naming the method in its message.
    // The DebouncingOnClickListener wrappers filter out a rapid repeat click before it reaches the
    // activity method.
    View view;
    view = Utils.findRequiredView(source, R.id.cil_order, "method 'orderRecorde'");
    cilOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.orderRecorde();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_order, "method 'gotoOrder'");
    tvGotoOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CloudServiceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.npvCircle = null;
    target.tvTime = null;
    target.tvRemaingDay = null;
    target.tvTip = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity, and nulling the fields releases the views themselves.
    cilOrderClickView.setOnClickListener(null);
    cilOrderClickView = null;
    tvGotoOrderClickView.setOnClickListener(null);
    tvGotoOrderClickView = null;
  }
}
