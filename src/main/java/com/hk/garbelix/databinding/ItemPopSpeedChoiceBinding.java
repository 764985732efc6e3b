/*
 * Holds the speed name text view and divider view of the item_pop_speed_choice layout, and the
 * PlayerSpeedBean being shown. The inflate overloads create that layout from its resource and the
 * bind overloads wrap an existing view; both go through ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component. setItem is implemented by the
 * concrete subclass, which refreshes the text.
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
import com.hk.garbelix.bean.PlayerSpeedBean;

public abstract class ItemPopSpeedChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpeedName;

  @NonNull
  public final View viewLine;

  /**
   * The speed entry currently shown; it is null until setItem runs, and getItem returns it as
   * stored.
   */
  @Bindable
  protected PlayerSpeedBean mItem;

  protected ItemPopSpeedChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpeedName, View viewLine) {
    // The subclass passes 0 for the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpeedName = tvSpeedName;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable PlayerSpeedBean item);

  @Nullable
  public PlayerSpeedBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPopSpeedChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopSpeedChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource.
    return ViewDataBinding.<ItemPopSpeedChoiceBinding>inflateInternal(inflater, R.layout.item_pop_speed_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopSpeedChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopSpeedChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view to a container.
    return ViewDataBinding.<ItemPopSpeedChoiceBinding>inflateInternal(inflater, R.layout.item_pop_speed_choice, null, false, component);
  }

  @NonNull
  public static ItemPopSpeedChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopSpeedChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_pop_speed_choice and casts the library's result to this
    // type.
    return (ItemPopSpeedChoiceBinding)bind(component, view, R.layout.item_pop_speed_choice);
  }
}
