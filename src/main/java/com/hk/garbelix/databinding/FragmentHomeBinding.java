package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for fragment_home with eleven views held by id. inflate and bind return the
 * concrete subclass chosen for this layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View barLayout;

  @NonNull
  public final CheckBox changeView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivAdddevice;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout reWarining;

  @NonNull
  public final SmartRefreshLayout srfContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topPicRelativelayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The parameters are positional. The subclass passes bindings slots in exactly this order, so
   * reordering them here without matching it there mixes up fields of the same type.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barLayout, CheckBox changeView, FrameLayout contentContainer, ImageView ivAdddevice,
      ImageView ivTitle, RelativeLayout reWarining, SmartRefreshLayout srfContent, TextView title,
      RelativeLayout topPicRelativelayout, TextView tvClose, RecyclerView videoList) {
    // _localFieldCount counts the observable fields the subclass watches. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barLayout = barLayout;
    this.changeView = changeView;
    this.contentContainer = contentContainer;
    this.ivAdddevice = ivAdddevice;
    this.ivTitle = ivTitle;
    this.reWarining = reWarining;
    this.srfContent = srfContent;
    this.title = title;
    this.topPicRelativelayout = topPicRelativelayout;
    this.tvClose = tvClose;
    this.videoList = videoList;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. Attaching follows attachToRoot, and root
    // may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout_ attributes are not applied
    // until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_home. The layout id passed along selects the
   * binding class.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
