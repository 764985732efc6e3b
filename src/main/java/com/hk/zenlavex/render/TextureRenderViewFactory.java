/*
 * The default RenderViewFactory, also used when no factory is set: each call makes a new
 * TextureRenderView.
 */
package com.hk.zenlavex.render;

import android.content.Context;

public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
