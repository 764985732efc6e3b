/*
 * Binding class used by ButterKnife.bind for CustomToolbar. The constructor looks up each required
 * child view by id inside source, checks its type, and writes it into the toolbar's
 * package-private fields; unbind clears them. The one-argument constructor uses the toolbar itself
 * as the search root.
 */
package com.talririo.smartcall.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class CustomToolbar_ViewBinding implements Unbinder {
    private CustomToolbar target;

    @UiThread
    public CustomToolbar_ViewBinding(CustomToolbar target) {
        this(target, target);
    }

    @UiThread
    public CustomToolbar_ViewBinding(CustomToolbar target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.mTitleBackground = Utils.findRequiredViewAsType(source, R.id.title_background, "field 'mTitleBackground'", ImageView.class);
        target.mIconBack = Utils.findRequiredViewAsType(source, R.id.ico_back, "field 'mIconBack'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TextView.class);
        target.mRightButton = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightButton'", TextView.class);
        target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title_view, "field 'mSubTitleView'", TextView.class);
        target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_ico, "field 'mRightIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomToolbar target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBackground = null;
        target.mIconBack = null;
        target.mTitleView = null;
        target.mRightButton = null;
        target.mSubTitleView = null;
        target.mRightIcon = null;
    }
}
