/*
 * Attaches the nickname screen's field, clear icon, commit button and error label to the activity.
 * Taps on the commit button go through a debouncing listener to commit(). Every lookup is
 * required, so a missing id throws during binding. unbind clears the fields and the listener, and
 * a second unbind throws.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ModifyNickNameActivity_ViewBinding
    implements Unbinder {
    private ModifyNickNameActivity target;

    /**
     * 点击触发事件
     */
    private View viewCommit;

    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source)
    {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etContent'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivClear'", ImageView.class);
        // tv_commit is both the tvCommit field and the click source, so it is found once and then
        // cast rather than looked up twice.
        view =
            Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.commit();
            }
        });
        target.tvError =
            Utils.findRequiredViewAsType(source, R.id.tv_error_name, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // Copied to a local so the field can be nulled first; that null is what makes a repeated
        // call fail.
        ModifyNickNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etContent = null;
        target.ivClear = null;
        target.tvCommit = null;
        target.tvError = null;

        // Removing the listener drops the button's reference to the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
