/*
 * Holds the single text view of the item_pop_alarm_type_choice layout and the AlarmTypeBean it
 * shows. The inflate overloads create that layout from its resource and the bind overloads wrap an
 * existing view; both go through ViewDataBinding. Overloads without a component argument use
 * DataBindingUtil's default component, and setItem is left to the concrete subclass, which
 * refreshes the text.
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
import com.hk.garbelix.bean.AlarmTypeBean;

public abstract class ItemPopAlarmTypeChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlarmType;

  /**
   * The alarm type currently shown; it is null until setItem runs, and getItem returns it as
   * stored.
   */
  @Bindable
  protected AlarmTypeBean mItem;

  protected ItemPopAlarmTypeChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAlarmType) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlarmType = tvAlarmType;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable AlarmTypeBean item);

  @Nullable
  public AlarmTypeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPopAlarmTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopAlarmTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource.
    return ViewDataBinding.<ItemPopAlarmTypeChoiceBinding>inflateInternal(inflater, R.layout.item_pop_alarm_type_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopAlarmTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopAlarmTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the root view itself.
    return ViewDataBinding.<ItemPopAlarmTypeChoiceBinding>inflateInternal(inflater, R.layout.item_pop_alarm_type_choice, null, false, component);
  }

  @NonNull
  public static ItemPopAlarmTypeChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopAlarmTypeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_pop_alarm_type_choice and casts the library's result to
    // this type.
    return (ItemPopAlarmTypeChoiceBinding)bind(component, view, R.layout.item_pop_alarm_type_choice);
  }
}
