/*
 * Looks up AreaCheckActivity's views inside a source view, assigns them to the activity's fields,
 * and attaches listeners that forward clicks, touches and switch changes to activity methods.
 * unbind undoes all of this. Each view that gets a listener is also kept in a private field, so
 * unbind can detach exactly those listeners; views that only fill a field are not kept. The
 * constructor runs on the UI thread before the activity uses its bound fields, and unbind may run
 * only once.
 */
package com.talririo.smartcall.activity.video.setting;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.garbelix.widget.view.crop.CropLayout;
import com.hk.garbelix.widget.view.crop.EffectLayout;
import com.hk.hiseex.R;

public class AreaCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AreaCheckActivity target;

  private View view7f0905af;

  private View view7f0906bb;

  private View view7f090100;

  private View view7f090206;

  private View view7f0905a3;

  private View view7f0903c2;

  private View view7f0903ca;

  private View view7f0902b2;

  @UiThread
  public AreaCheckActivity_ViewBinding(AreaCheckActivity target) {
    // Binds against the window's decor view, so each id is searched for across the whole activity
    // layout; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AreaCheckActivity_ViewBinding(final AreaCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this description when the id is absent, so a
    // layout missing any of these ids stops binding at that point.
    view = Utils.findRequiredView(source, R.id.set_area_root_layout, "field 'rootLayout' and method 'touchView'");
    target.rootLayout = Utils.castView(view, R.id.set_area_root_layout, "field 'rootLayout'", LinearLayout.class);
    view7f0905af = view;
    // Each touch listener returns the result of the activity's touchView, so that method decides
    // whether the event is consumed before the view's own handling sees it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchView(p0, p1);
      }
    });
    target.backPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'backPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver', method 'over', and method 'touchView'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view7f0906bb = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.over();
      }
    });
    // tvOver has both a click and a touch listener; when touchView returns true, the view's own
    // touch handling is skipped and the click is not delivered.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cL_contain, "field 'cropLayout' and method 'touchView'");
    target.cropLayout = Utils.castView(view, R.id.cL_contain, "field 'cropLayout'", CropLayout.class);
    view7f090100 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchView(p0, p1);
      }
    });
    target.loadding = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadding'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.effect_view, "field 'effectLayout' and method 'touchView'");
    target.effectLayout = Utils.castView(view, R.id.effect_view, "field 'effectLayout'", EffectLayout.class);
    view7f090206 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchView(p0, p1);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'selectAll'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", SwitchButton.class);
    view7f0905a3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.selectAll(p0, p1);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tvTip'", TextView.class);
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'selectAll'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'cancelSelect'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back, "method 'touchView'");
    view7f0902b2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchView(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCheckActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so it cannot reach its views after unbinding; the
    // listeners are removed next, so the views no longer hold the anonymous classes that reference
    // target.
    target.rootLayout = null;
    target.backPic = null;
    target.tvOver = null;
    target.cropLayout = null;
    target.loadding = null;
    target.effectLayout = null;
    target.rvContent = null;
    target.selectAll = null;
    target.tvTip = null;

    view7f0905af.setOnTouchListener(null);
    view7f0905af = null;
    view7f0906bb.setOnClickListener(null);
    view7f0906bb.setOnTouchListener(null);
    view7f0906bb = null;
    view7f090100.setOnTouchListener(null);
    view7f090100 = null;
    view7f090206.setOnTouchListener(null);
    view7f090206 = null;
    ((CompoundButton) view7f0905a3).setOnCheckedChangeListener(null);
    view7f0905a3 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0902b2.setOnTouchListener(null);
    view7f0902b2 = null;
  }
}
