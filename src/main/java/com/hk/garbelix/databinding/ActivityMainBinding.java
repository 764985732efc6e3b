/*
 * Binds the views of the activity_main layout to typed fields so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of thirteen child views by id, stops at the first one that is absent and
 * throws NullPointerException naming that id. When all are present, the private constructor stores
 * them, and getRoot returns the RelativeLayout that bind received.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind itself, not one found by id; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView msgRemind;

  @NonNull
  public final RelativeLayout tabMsgLly;

  @NonNull
  public final RadioButton tabRb1;

  @NonNull
  public final RadioButton tabRb2;

  @NonNull
  public final RadioButton tabRb3;

  @NonNull
  public final RadioButton tabRb4;

  @NonNull
  public final RadioGroup tabRgMenu;

  @NonNull
  public final TextView tvMsgCont;

  /**
   * Both pagers are typed as NoScrollViewPager, so a view of another class under either id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpContentHasDevice;

  @NonNull
  public final NoScrollViewPager vpContentNoDevice;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull FrameLayout mainFrameLayout, @NonNull LinearLayout mainLayout,
      @NonNull ImageView msgRemind, @NonNull RelativeLayout tabMsgLly, @NonNull RadioButton tabRb1,
      @NonNull RadioButton tabRb2, @NonNull RadioButton tabRb3, @NonNull RadioButton tabRb4,
      @NonNull RadioGroup tabRgMenu, @NonNull TextView tvMsgCont,
      @NonNull NoScrollViewPager vpContentHasDevice, @NonNull NoScrollViewPager vpContentNoDevice) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.mainFrameLayout = mainFrameLayout;
    this.mainLayout = mainLayout;
    this.msgRemind = msgRemind;
    this.tabMsgLly = tabMsgLly;
    this.tabRb1 = tabRb1;
    this.tabRb2 = tabRb2;
    this.tabRb3 = tabRb3;
    this.tabRb4 = tabRb4;
    this.tabRgMenu = tabRgMenu;
    this.tvMsgCont = tvMsgCont;
    this.vpContentHasDevice = vpContentHasDevice;
    this.vpContentNoDevice = vpContentNoDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the parent only supplies layout params and addView
    // below does the attaching; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message if it is missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, skipping the return;
    // only a run in which all thirteen lookups succeed reaches the constructor.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the first
      // one; for example, if both tab_rb_2 and tv_msg_cont are missing, only tab_rb_2 is reported.
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.main_frameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.msg_remind;
      ImageView msgRemind = ViewBindings.findChildViewById(rootView, id);
      if (msgRemind == null) {
        break missingId;
      }

      id = R.id.tab_msg_lly;
      RelativeLayout tabMsgLly = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgLly == null) {
        break missingId;
      }

      id = R.id.tab_rb_1;
      RadioButton tabRb1 = ViewBindings.findChildViewById(rootView, id);
      if (tabRb1 == null) {
        break missingId;
      }

      id = R.id.tab_rb_2;
      RadioButton tabRb2 = ViewBindings.findChildViewById(rootView, id);
      if (tabRb2 == null) {
        break missingId;
      }

      id = R.id.tab_rb_3;
      RadioButton tabRb3 = ViewBindings.findChildViewById(rootView, id);
      if (tabRb3 == null) {
        break missingId;
      }

      id = R.id.tab_rb_4;
      RadioButton tabRb4 = ViewBindings.findChildViewById(rootView, id);
      if (tabRb4 == null) {
        break missingId;
      }

      id = R.id.tab_rg_menu;
      RadioGroup tabRgMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabRgMenu == null) {
        break missingId;
      }

      id = R.id.tv_msg_cont;
      TextView tvMsgCont = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCont == null) {
        break missingId;
      }

      id = R.id.vp_content_has_device;
      NoScrollViewPager vpContentHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (vpContentHasDevice == null) {
        break missingId;
      }

      id = R.id.vp_content_no_device;
      NoScrollViewPager vpContentNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (vpContentNoDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // even after every child was found.
      return new ActivityMainBinding((RelativeLayout) rootView, llProgress, mainFrameLayout,
          mainLayout, msgRemind, tabMsgLly, tabRb1, tabRb2, tabRb3, tabRb4, tabRgMenu, tvMsgCont,
          vpContentHasDevice, vpContentNoDevice);
    }
    // Turns the int id into its resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
