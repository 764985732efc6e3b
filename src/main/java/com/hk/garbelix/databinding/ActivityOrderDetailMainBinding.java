/*
 * Declares the typed handle for the order detail screen layout. Final fields expose each TextView
 * and the included title bar binding. Three bindable variables (order item, host activity, title
 * bar model) sit in protected fields that the getters read, while their setters are left to a
 * subclass. Every static inflate and bind method resolves to R.layout.activity_order_detail_main
 * through ViewDataBinding. The views are ready as soon as inflate or bind returns; the order
 * values reach them only after setItem and a binding pass.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.OrderDetailMainActivity;
import com.hk.garbelix.bean.PlatformOrderBean;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class ActivityOrderDetailMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartPay;

  /**
   * This is the binding of the included common title bar layout, not a view, and its own bindings
   * run as part of this binding's pass.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final TextView tvOrderCreateTime;

  /**
   * The ...Left views form the label column beside each value. Of these, only tvOrderPriceLeft has
   * its text written by the binding pass.
   */
  @NonNull
  public final TextView tvOrderCreateTimeLeft;

  @NonNull
  public final TextView tvOrderDeviceId;

  @NonNull
  public final TextView tvOrderDeviceIdLeft;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNameLeft;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLeft;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderPayTypeLeft;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceLeft;

  @NonNull
  public final TextView tvOrderState;

  /**
   * This is the order shown on screen. While it is null, the value views get null text and the pay
   * button is hidden once bindings run.
   */
  @Bindable
  protected PlatformOrderBean mItem;

  /**
   * This receives the pay button click; while it is null, taps on btnStartPay do nothing.
   */
  @Bindable
  protected OrderDetailMainActivity mHost;

  /**
   * This title bar model is forwarded to the included titleBar binding.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 2.
   */
  protected ActivityOrderDetailMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartPay, CommonTitlebarBinding titleBar, TextView tvOrderCreateTime,
      TextView tvOrderCreateTimeLeft, TextView tvOrderDeviceId, TextView tvOrderDeviceIdLeft,
      TextView tvOrderName, TextView tvOrderNameLeft, TextView tvOrderNo, TextView tvOrderNoLeft,
      TextView tvOrderPayType, TextView tvOrderPayTypeLeft, TextView tvOrderPrice,
      TextView tvOrderPriceLeft, TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPay = btnStartPay;
    this.titleBar = titleBar;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderCreateTimeLeft = tvOrderCreateTimeLeft;
    this.tvOrderDeviceId = tvOrderDeviceId;
    this.tvOrderDeviceIdLeft = tvOrderDeviceIdLeft;
    this.tvOrderName = tvOrderName;
    this.tvOrderNameLeft = tvOrderNameLeft;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLeft = tvOrderNoLeft;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderPayTypeLeft = tvOrderPayTypeLeft;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceLeft = tvOrderPriceLeft;
    this.tvOrderState = tvOrderState;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind instead of writing views
   * directly.
   */
  public abstract void setItem(@Nullable PlatformOrderBean Item);

  @Nullable
  public PlatformOrderBean getItem() {
    return mItem;
  }

  public abstract void setHost(@Nullable OrderDetailMainActivity Host);

  @Nullable
  public OrderDetailMainActivity getHost() {
    return mHost;
  }

  public abstract void setTitlebar(@Nullable TitleBar Titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  /**
   * This uses the default DataBindingComponent; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityOrderDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it.
    return ViewDataBinding.<ActivityOrderDetailMainBinding>inflateInternal(inflater, R.layout.activity_order_detail_main, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, so the caller has to attach the returned root itself.
   */
  @NonNull
  public static ActivityOrderDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailMainBinding>inflateInternal(inflater, R.layout.activity_order_detail_main, null, false, component);
  }

  /**
   * This wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityOrderDetailMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_order_detail_main.
    return (ActivityOrderDetailMainBinding)bind(component, view, R.layout.activity_order_detail_main);
  }
}
