/*
 * Binds the password-change screen's three password fields, their clear and show/hide icons and
 * its next button to fields of a ModifyPwd, and routes each icon and the button to a handler
 * method through debounced click listeners. The constructor must run on the UI thread after the
 * layout is in place, because each lookup is required and throws if its id is absent. unbind
 * undoes the work by nulling the target's fields and detaching every listener, and it may be
 * called only once.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class ModifyPwd_ViewBinding implements Unbinder {
  private ModifyPwd target;

  /**
   * The clickable views are held here, apart from the target's fields, so that unbind can still
   * reach them to remove their listeners after the target's references are cleared.
   */
  private View oldClearView;

  private View oldEyeView;

  private View newClearView;

  private View newEyeView;

  private View againClearView;

  private View againEyeView;

  private View nextView;

  @UiThread
  public ModifyPwd_ViewBinding(ModifyPwd target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwd_ViewBinding(final ModifyPwd target, View source) {
    this.target = target;

    View view;
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'mOldPwd'", EditText.class);
    // findRequiredView throws if R.id.iv_pwd_old is not found; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_pwd_old, "field 'ivOldClear' and method 'oldClear'");
    target.ivOldClear = Utils.castView(view, R.id.iv_pwd_old, "field 'ivOldClear'", ImageView.class);
    oldClearView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
    // quick double tap calls oldClear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_old, "field 'ivOldEye' and method 'oldEye'");
    target.ivOldEye = Utils.castView(view, R.id.iv_eye_old, "field 'ivOldEye'", ImageView.class);
    oldEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldEye();
      }
    });
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'mNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivNewClear' and method 'newClear'");
    target.ivNewClear = Utils.castView(view, R.id.iv_pwd, "field 'ivNewClear'", ImageView.class);
    newClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivNewEye' and method 'newEye'");
    target.ivNewEye = Utils.castView(view, R.id.iv_eye, "field 'ivNewEye'", ImageView.class);
    newEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newEye();
      }
    });
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_newagain, "field 'mConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_again, "field 'ivAgainClear' and method 'againClear'");
    target.ivAgainClear = Utils.castView(view, R.id.iv_pwd_again, "field 'ivAgainClear'", ImageView.class);
    againClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_again, "field 'ivAgainEye' and method 'againEye'");
    target.ivAgainEye = Utils.castView(view, R.id.iv_eye_again, "field 'ivAgainEye'", ImageView.class);
    againEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againEye();
      }
    });
    // next_step is cast to TextView, so the layout can use any TextView subclass for it, such as a
    // Button.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.next_step, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwd target = this.target;
    // A second call fails here because the first call set target to null, which makes this binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.ivOldClear = null;
    target.ivOldEye = null;
    target.mNewPwd = null;
    target.ivNewClear = null;
    target.ivNewEye = null;
    target.mConfirmPwd = null;
    target.ivAgainClear = null;
    target.ivAgainEye = null;
    target.tvNext = null;

    // Removing each listener drops the anonymous class and with it the captured target, so the
    // view no longer keeps the activity reachable.
    oldClearView.setOnClickListener(null);
    oldClearView = null;
    oldEyeView.setOnClickListener(null);
    oldEyeView = null;
    newClearView.setOnClickListener(null);
    newClearView = null;
    newEyeView.setOnClickListener(null);
    newEyeView = null;
    againClearView.setOnClickListener(null);
    againClearView = null;
    againEyeView.setOnClickListener(null);
    againEyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
