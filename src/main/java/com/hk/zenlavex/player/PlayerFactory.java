package com.hk.zenlavex.player;

import android.content.Context;

/**
 * Makes the engine a BaseVideoView plays with.
 */
public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
