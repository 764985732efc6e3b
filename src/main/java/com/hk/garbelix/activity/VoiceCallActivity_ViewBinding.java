/*
 * Connects VoiceCallActivity to its layout, ButterKnife style. The constructor looks up three
 * views by ID into the activity's public fields and puts click listeners on the hang-up and answer
 * views that call hangUp and answer. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.R;

public class VoiceCallActivity_ViewBinding implements Unbinder {
  private VoiceCallActivity target;

  private View hangUpView;

  private View answerView;

  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // VoiceCallActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    // The description string names the field or method in the error raised when a required view is
    // missing.
    target.zjMediaRenderView = Utils.findRequiredViewAsType(source, R.id.zrv_content, "field 'zjMediaRenderView'", ZJMediaRenderView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivConent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivConent'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hang_up, "method 'hangUp'");
    hangUpView = view;
    // The debouncing listener drops rapid repeat taps, so one burst runs hangUp or answer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "method 'answer'");
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceCallActivity target = this.target;
    // target is set to null first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zjMediaRenderView = null;
    target.tvTime = null;
    target.ivConent = null;

    // The two clickable views are kept only so their listeners can be removed here.
    hangUpView.setOnClickListener(null);
    hangUpView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
