/*
 * Gives typed access to the views of the baseview layout, so callers can reach them without
 * looking them up again. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each required child once and builds the binding through the private constructor. bind
 * can also be called directly on a view that is already inflated. All fields are fixed at
 * construction. The included title bar is exposed as its own LayoutTitlebarBinding rather than as
 * a raw view.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class BaseviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout StandardViewAbstract;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final LayoutTitlebarBinding titleLayoutAbstract;

  @NonNull
  public final View viewContent;

  @NonNull
  public final ViewStub viewstub;

  private BaseviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout StandardViewAbstract, @NonNull LinearLayout llEventLayout,
      @NonNull LayoutTitlebarBinding titleLayoutAbstract, @NonNull View viewContent,
      @NonNull ViewStub viewstub) {
    this.rootView = rootView;
    this.StandardViewAbstract = StandardViewAbstract;
    this.llEventLayout = llEventLayout;
    this.titleLayoutAbstract = titleLayoutAbstract;
    this.viewContent = viewContent;
    this.viewstub = viewstub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters while
    // this method decides on the add. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.baseview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.StandardView_Abstract;
      LinearLayout StandardViewAbstract = ViewBindings.findChildViewById(rootView, id);
      if (StandardViewAbstract == null) {
        break missingId;
      }

      id = R.id.ll_event_layout;
      LinearLayout llEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEventLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout_Abstract;
      // The included title bar is found as a plain View and then wrapped by
      // LayoutTitlebarBinding.bind, so the field holds that nested binding rather than the view.
      View titleLayoutAbstract = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutAbstract == null) {
        break missingId;
      }
      LayoutTitlebarBinding binding_titleLayoutAbstract = LayoutTitlebarBinding.bind(titleLayoutAbstract);

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewstub;
      ViewStub viewstub = ViewBindings.findChildViewById(rootView, id);
      if (viewstub == null) {
        break missingId;
      }

      return new BaseviewBinding((RelativeLayout) rootView, StandardViewAbstract, llEventLayout,
          binding_titleLayoutAbstract, viewContent, viewstub);
    }
    // id still holds the last ID tried, so the message names the first view that was absent. For
    // example, if only StandardView_Abstract was found, the message ends in
    // com.hk.garbelix:id/ll_event_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
