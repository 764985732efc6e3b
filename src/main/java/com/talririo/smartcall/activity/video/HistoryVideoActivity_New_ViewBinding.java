/*
 * Binds the container, load progress and empty tip views of the history video layout onto the
 * activity's fields, and nulls them again in unbind. Lookups go through ButterKnife's Utils, which
 * throws if an id is missing or a view has the wrong class.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.HiseexVideoContainer;
import com.hk.hiseex.R;

public class HistoryVideoActivity_New_ViewBinding implements Unbinder {
    private HistoryVideoActivity_New target;

    @UiThread
    public HistoryVideoActivity_New_ViewBinding(HistoryVideoActivity_New target) {
        // The window's decor view is used as the search root, so views anywhere in the content
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryVideoActivity_New_ViewBinding(HistoryVideoActivity_New target, View source) {
        this.target = target;

        // All three fields are required, so the layout must contain container, load_progress and
        // empty_tip with matching types.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", HiseexVideoContainer.class);
        target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
        target.emptyTip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'emptyTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryVideoActivity_New target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.loadProgress = null;
        target.emptyTip = null;
    }
}
