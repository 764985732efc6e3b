/*
 * A PlayerFactory that gives BaseVideoView a new IjkPlayer, built from the view's context, on each
 * start from idle.
 */
package com.hk.zenlavex.ijk;

import android.content.Context;

import com.hk.zenlavex.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public IjkPlayer createPlayer(Context context) {
        return new IjkPlayer(context);
    }
}
