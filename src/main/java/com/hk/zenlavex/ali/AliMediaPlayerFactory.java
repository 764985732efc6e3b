/*
 * Builds AliMediaPlayer instances for code that works through PlayerFactory, each one from the
 * context it is given.
 */
package com.hk.zenlavex.ali;

import android.content.Context;

import com.hk.zenlavex.player.PlayerFactory;

public class AliMediaPlayerFactory extends PlayerFactory<AliMediaPlayer> {

    /**
     * Returns a new factory on every call; no shared instance is kept.
     */
    public static AliMediaPlayerFactory create(){return new AliMediaPlayerFactory();}

    @Override
    public AliMediaPlayer createPlayer(Context context) {
        return new AliMediaPlayer(context);
    }
}
