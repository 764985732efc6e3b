package com.hk.zenlavex.render;

import android.view.View;

import com.hk.zenlavex.player.AbstractPlayer;

/**
 * The surface a player draws on.
 */
public interface IRenderView {

    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    /**
     * One of BaseVideoView's SCREEN_SCALE_* values.
     */
    void setScaleType(int scaleType);

    View getView();

    void release();
}
