package com.hk.zenlavex.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A BaseVideoView for any engine; the engine comes from setPlayerFactory.
 */
public class VideoView extends BaseVideoView<AbstractPlayer> {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
