/*
 * Makes the render view that BaseVideoView.addDisplay creates on each start or replay.
 */
package com.hk.zenlavex.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
