package com.hk.garbelix.webrtc.videoengine;

import android.content.Context;
import android.view.TextureView;

public class ViERenderer {

    private ViERenderer() {
    }

    /**
     * The surface the video engine draws a flat picture on. Only an OpenGL ES 2 surface exists,
     * so it is returned whatever useOpenGLES2 says.
     */
    public static TextureView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new ViEAndroidGLES20(context);
    }
}
