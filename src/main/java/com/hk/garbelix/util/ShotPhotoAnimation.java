/*
 * Adds a full-size white view to parent and fades it from opaque to transparent over 300 ms. When
 * the fade ends the view is hidden and then removed on a later pass of the message loop. Each
 * construction adds its own layer, so nobody needs to keep the object.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Snapshot flash: a white layer over the given parent that fades out and removes itself. It
 * starts as soon as it is constructed.
 */
public class ShotPhotoAnimation {

    private static final long DURATION = 300;

    public ShotPhotoAnimation(Context context, ViewGroup parent) {
        View flash = new View(context);
        flash.setBackgroundColor(Color.WHITE);
        // Added as the last child so it draws over the parent's other children.
        parent.addView(flash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(DURATION);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter the view returns to full alpha when the animation ends, so
                // hiding it keeps a white frame from showing before the removal runs.
                flash.setVisibility(View.GONE);
                // Posting defers the removal until the end callback, which runs while drawing, has
                // finished.
                parent.post(() -> parent.removeView(flash));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        flash.startAnimation(fade);
    }
}
