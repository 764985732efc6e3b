/*
 * ButterKnife binding for UrlPlayerActivity that looks up the player view in the given view, or
 * the window decor view by default, and clears it on unbind.
 */
package com.hk.garbelix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.VideoView;

public final class UrlPlayerActivity_ViewBinding implements Unbinder {
    private UrlPlayerActivity target;

    public UrlPlayerActivity_ViewBinding(UrlPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UrlPlayerActivity_ViewBinding(UrlPlayerActivity target, View source) {
        this.target = target;

        // The optional lookup leaves mVideoView null instead of throwing when the layout has no
        // player view.
        target.mVideoView = Utils.findOptionalViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        UrlPlayerActivity target = this.target;
        // A second unbind throws, since target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
    }
}
