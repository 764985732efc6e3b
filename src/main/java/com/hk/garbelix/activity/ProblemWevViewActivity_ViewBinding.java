/*
 * Binds ProblemWevViewActivity's wvContent field to the wv_webview view, using the window's decor
 * view when no source is given. unbind clears the field.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ProblemWevViewActivity_ViewBinding implements Unbinder {
    private ProblemWevViewActivity target;

    @UiThread
    public ProblemWevViewActivity_ViewBinding(ProblemWevViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemWevViewActivity_ViewBinding(ProblemWevViewActivity target, View source) {
        this.target = target;

        // Throws if wv_webview is missing or is not a WebView.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemWevViewActivity target = this.target;
        // The first unbind nulls target, so every later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;
    }
}
