// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: loads ad images into views
// with Glide.
package com.pribefen.android.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ViewUtils {
    private ViewUtils() {
    }

    public interface ImageLoadListener {
        void onLoaded();
    }

    public static void loadImage(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view, ImageLoadListener listener) {
        Glide.with(view).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                listener.onLoaded();
                return false;
            }
        }).into(view);
    }

    /** The backdrop image, dimmed; the stand-in does not blur it. */
    public static void loadBlurImage(String url, ImageView view, int radius) {
        view.setAlpha(0.4f);
        Glide.with(view).load(url).into(view);
    }

    public static void loadCircleImage(String url, ImageView view, int size) {
        Glide.with(view).load(url).transform(new CircleCrop()).into(view);
    }

    public static void loadImageByLocal(int resId, ImageView view) {
        view.setImageResource(resId);
    }

    public static boolean isHorizontal(int width, int height) {
        return width > height;
    }
}
