/*
 * Wires each of the five help rows to its HelpActivity click method and undoes that wiring on
 * unbind. The constructor looks up every row in the source view, keeps it in a field and sets a
 * debouncing listener that calls the matching target method. unbind then clears the target, each
 * listener and each stored view, so it can run only once.
 */
package com.talririo.smartcall.activity.main.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131297245;

  private View view2131297252;

  private View view2131297253;

  private View view2131297234;

  private View view2131297233;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With only an activity given, rows are looked up from the window's decor view, which holds
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the row, and the string names the
    // handler for that error message.
    view = Utils.findRequiredView(source, R.id.ll_o, "method 'addFail'");
    view2131297245 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two detail
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t, "method 'offLine'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'push'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.push();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'voice'");
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "method 'scard'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
