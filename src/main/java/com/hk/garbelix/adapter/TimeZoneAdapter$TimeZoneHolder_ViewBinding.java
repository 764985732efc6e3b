/*
 * Fills the four view fields of a TimeZoneHolder from its item view, and empties them again on
 * unbind. The constructor looks up each id with ButterKnife's required-view helpers, which fail
 * with an exception naming the field when the view is missing. unbind can run only once: it sets
 * target to null, so a second call finds nothing and throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class TimeZoneAdapter$TimeZoneHolder_ViewBinding implements Unbinder {
    private TimeZoneAdapter.TimeZoneHolder target;

    public TimeZoneAdapter$TimeZoneHolder_ViewBinding(TimeZoneAdapter.TimeZoneHolder target2, View source) {
        this.target = target2;
        // The quoted text names the field in the error raised if the view with this id is absent
        // or of the wrong type.
        target2.mTimezoune = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'mTimezoune'", TextView.class);
        target2.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'tvTimeZone'", TextView.class);
        target2.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivContent'", ImageView.class);
        target2.viewContent = Utils.findRequiredView(source, R.id.re_content, "field 'viewContent'");
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields, so any later call to unbind reaches the throw
        // below.
        TimeZoneAdapter.TimeZoneHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mTimezoune = null;
            target2.tvTimeZone = null;
            target2.ivContent = null;
            target2.viewContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
