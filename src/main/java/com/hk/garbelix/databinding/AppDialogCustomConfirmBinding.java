/*
 * Declares the typed view references for the custom confirm dialog layout and the factory methods
 * that inflate or bind it; the concrete binding for the layout fills these fields through the
 * protected constructor.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class AppDialogCustomConfirmBinding extends ViewDataBinding {
  /**
   * Buttons, groups, texts and divider views from the layout, each assigned once in the
   * constructor.
   */
  public final Button btnLeft;

  public final Button btnMid;

  public final Button btnRight;

  public final Group groupLeft;

  public final Group groupMid;

  public final Group groupRight;

  public final TextView tvTips;

  public final TextView tvTitle;

  public final View verLine;

  public final View verRightLine;

  public final View viewLine;

  /**
   * _localFieldCount tells the base class how many observable sources a subclass may register.
   */
  protected AppDialogCustomConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnMid, Button btnRight, Group groupLeft, Group groupMid,
      Group groupRight, TextView tvTips, TextView tvTitle, View verLine, View verRightLine,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnMid = btnMid;
    this.btnRight = btnRight;
    this.groupLeft = groupLeft;
    this.groupMid = groupMid;
    this.groupRight = groupRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.verLine = verLine;
    this.verRightLine = verRightLine;
    this.viewLine = viewLine;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static AppDialogCustomConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDialogCustomConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<AppDialogCustomConfirmBinding>inflateInternal(inflater, R.layout.app_dialog_custom_confirm, root, attachToRoot, component);
  }

  public static AppDialogCustomConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDialogCustomConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated view is not attached to any container.
    return ViewDataBinding.<AppDialogCustomConfirmBinding>inflateInternal(inflater, R.layout.app_dialog_custom_confirm, null, false, component);
  }

  public static AppDialogCustomConfirmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDialogCustomConfirmBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from app_dialog_custom_confirm.
    return (AppDialogCustomConfirmBinding)bind(component, view, R.layout.app_dialog_custom_confirm);
  }
}
