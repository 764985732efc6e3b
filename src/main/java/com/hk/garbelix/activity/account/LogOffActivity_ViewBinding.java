/*
 * Connects the log-off screen's tip text and confirm button to the activity and undoes this on
 * unbind. Confirm clicks go through a debouncing listener to commit().
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class LogOffActivity_ViewBinding
    implements Unbinder {
    private LogOffActivity target;

    /**
     * 点击触发事件
     */
    private View viewConfirm;

    public LogOffActivity_ViewBinding(LogOffActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public LogOffActivity_ViewBinding(LogOffActivity target, View source)
    {
        this.target = target;

        View view;
        // Both lookups are required, so a layout lacking tv_tip or btn_confirm fails here with an
        // exception rather than later with a null.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'commit'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.commit();
            }
        });
    }

    @Override
    public void unbind()
    {
        LogOffActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTip = null;

        // Removing the listener means the button no longer holds a reference back to the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
