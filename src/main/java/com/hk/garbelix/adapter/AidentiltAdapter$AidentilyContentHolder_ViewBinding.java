/*
 * Connects the three text views of an AI-result content row to the holder's public fields by
 * looking up each required id in the row view. unbind releases them again.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AidentiltAdapter$AidentilyContentHolder_ViewBinding implements Unbinder {
    private AidentiltAdapter.AidentilyContentHolder target;

    public AidentiltAdapter$AidentilyContentHolder_ViewBinding(AidentiltAdapter.AidentilyContentHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvSubTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        AidentiltAdapter.AidentilyContentHolder target = this.target;
        // Only one unbind is allowed per binding, because target is cleared before the fields are
        // nulled. A second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDetail = null;
    }
}
