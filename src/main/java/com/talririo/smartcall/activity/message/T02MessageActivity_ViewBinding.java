/*
 * Wires T02MessageActivity to its layout. It finds the tab radio group, ten type buttons, the
 * fragment container, the delete bar and the two delete-bar buttons, and stores each in the
 * activity's field. The select-all button gets a click handler that calls selectAllClick, and the
 * delete button gets one that calls delMsg. unbind sets every one of these fields to null and
 * removes both handlers. It may run only once.
 */
package com.talririo.smartcall.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

/** Binds T02MessageActivity's @BindView fields and its @OnClick methods (select all, delete). */
public class T02MessageActivity_ViewBinding implements Unbinder {
  private T02MessageActivity target;

  /**
   * Kept so unbind can remove the listener from the view after the activity's field is already
   * null.
   */
  private View delAllClickView;

  private View delMsgClickView;

  @UiThread
  public T02MessageActivity_ViewBinding(T02MessageActivity target) {
    // With no source view given, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public T02MessageActivity_ViewBinding(final T02MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tabRg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRg'", RadioGroup.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'allBtn'", RadioButton.class);
    target.outlineBtn = Utils.findRequiredViewAsType(source, R.id.outline_rb, "field 'outlineBtn'", RadioButton.class);
    target.carBtn = Utils.findRequiredViewAsType(source, R.id.car_rb, "field 'carBtn'", RadioButton.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_rb, "field 'faceBtn'", RadioButton.class);
    target.cryBtn = Utils.findRequiredViewAsType(source, R.id.cry_rb, "field 'cryBtn'", RadioButton.class);
    target.moveBtn = Utils.findRequiredViewAsType(source, R.id.move_rb, "field 'moveBtn'", RadioButton.class);
    target.cellphoneBtn = Utils.findRequiredViewAsType(source, R.id.cellphone_rb, "field 'cellphoneBtn'", RadioButton.class);
    target.animalBtn = Utils.findRequiredViewAsType(source, R.id.animal_rb, "field 'animalBtn'", RadioButton.class);
    target.decibelBtn = Utils.findRequiredViewAsType(source, R.id.decibel_rb, "field 'decibelBtn'", RadioButton.class);
    target.helmetBtn = Utils.findRequiredViewAsType(source, R.id.helmet_rb, "field 'helmetBtn'", RadioButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    // The view is looked up once and then used twice, as the field and as the click target, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.del_all_msg, "field 'mDelAllView' and method 'selectAllClick'");
    target.mDelAllView = Utils.castView(view, R.id.del_all_msg, "field 'mDelAllView'", Button.class);
    delAllClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has settled, so
    // a fast double tap runs selectAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_msg, "field 'mDelMsg' and method 'delMsg'");
    target.mDelMsg = Utils.castView(view, R.id.del_msg, "field 'mDelMsg'", Button.class);
    delMsgClickView = view;
    // The delete button gets the same debouncing, so one quick double tap cannot start two
    // deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delMsg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T02MessageActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRg = null;
    target.allBtn = null;
    target.outlineBtn = null;
    target.carBtn = null;
    target.faceBtn = null;
    target.cryBtn = null;
    target.moveBtn = null;
    target.cellphoneBtn = null;
    target.animalBtn = null;
    target.decibelBtn = null;
    target.helmetBtn = null;
    target.container = null;
    target.deleteLayout = null;
    target.mDelAllView = null;
    target.mDelMsg = null;

    // The handlers capture the activity, so they are removed to stop the views from keeping it
    // reachable after unbind.
    delAllClickView.setOnClickListener(null);
    delAllClickView = null;
    delMsgClickView.setOnClickListener(null);
    delMsgClickView = null;
  }
}
