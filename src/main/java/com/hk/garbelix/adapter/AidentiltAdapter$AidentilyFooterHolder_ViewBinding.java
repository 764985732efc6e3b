/*
 * Connects the footer row's text view and image view to the holder's fields, checking that each id
 * exists and has the expected type. unbind clears both fields and the target, so it may be called
 * only once; a later call throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AidentiltAdapter$AidentilyFooterHolder_ViewBinding implements Unbinder {
    private AidentiltAdapter.AidentilyFooterHolder target;

    public AidentiltAdapter$AidentilyFooterHolder_ViewBinding(AidentiltAdapter.AidentilyFooterHolder target, View source) {
        this.target = target;

        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    }

    @Override
    public void unbind() {
        AidentiltAdapter.AidentilyFooterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetail = null;
        target.ivDetail = null;
    }
}
