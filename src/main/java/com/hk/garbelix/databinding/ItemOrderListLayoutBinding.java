/*
 * Holds typed references to the eleven views of the item_order_list_layout row, plus the
 * PlatformOrderBean that row shows, and offers static ways to build that holder. The inflate
 * overloads create the layout from its resource, and the bind overloads wrap a view already
 * inflated from it; both go through ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil's default component. Callers hand an order to setItem, whose body lives in
 * the concrete subclass, and that subclass then refreshes the text views.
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
import com.hk.garbelix.bean.PlatformOrderBean;

public abstract class ItemOrderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderDeviceId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceLeft;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvStartPay;

  /**
   * The order currently displayed; it is null until the first setItem, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected PlatformOrderBean mItem;

  protected ItemOrderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topLine, TextView tvOrderCreateTime, TextView tvOrderDeviceId, TextView tvOrderName,
      TextView tvOrderNo, TextView tvOrderPayType, TextView tvOrderPrice, TextView tvOrderPriceLeft,
      TextView tvOrderState, TextView tvServerName, TextView tvStartPay) {
    // _localFieldCount is the number of observable fields the binding watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLine = topLine;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderDeviceId = tvOrderDeviceId;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceLeft = tvOrderPriceLeft;
    this.tvOrderState = tvOrderState;
    this.tvServerName = tvServerName;
    this.tvStartPay = tvStartPay;
  }

  /**
   * Implementations store the order and schedule a rebind rather than writing the views at once;
   * null is accepted.
   */
  public abstract void setItem(@Nullable PlatformOrderBean item);

  @Nullable
  public PlatformOrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every overload produces the same view tree.
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, null, false, component);
  }

  @NonNull
  public static ItemOrderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_order_list_layout and casts the library's
    // result to this type.
    return (ItemOrderListLayoutBinding)bind(component, view, R.layout.item_order_list_layout);
  }
}
