/*
 * Fills the four view fields of a TrackDragHolder from its item view, and empties them again on
 * unbind. Each id is looked up with ButterKnife's required-view helpers, which throw an exception
 * naming the field when the view is missing or has the wrong type. unbind can run only once: after
 * target is set to null, a second call throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class TrackDragAdapter$TrackDragHolder_ViewBinding implements Unbinder {
    private TrackDragAdapter.TrackDragHolder target;

    public TrackDragAdapter$TrackDragHolder_ViewBinding(TrackDragAdapter.TrackDragHolder target2, View source) {
        this.target = target2;
        // frameLayout is found without a type check, because the holder declares it as a plain
        // View.
        target2.frameLayout = Utils.findRequiredView(source, R.id.re_content, "field 'frameLayout'");
        target2.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target2.customAngleImageView = Utils.findRequiredViewAsType(source, R.id.caiv_content, "field 'customAngleImageView'", CustomAngleImageView.class);
        target2.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and then clearing the field makes any later unbind reach the
        // throw below.
        TrackDragAdapter.TrackDragHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.frameLayout = null;
            target2.tvName = null;
            target2.customAngleImageView = null;
            target2.ivContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
