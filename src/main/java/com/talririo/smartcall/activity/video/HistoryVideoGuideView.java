/*
 * Lays a full-screen guide over a root ViewGroup and loops a finger image sliding 30 pixels left
 * until the guide is tapped or clearAnim is called. The constructor inflates the guide, attaches
 * it and starts the animation at once, so creating the object is what shows the guide. clearAnim
 * stops the animator and detaches the guide.
 */
package com.talririo.smartcall.activity.video;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.hiseex.R;

import java.lang.ref.WeakReference;

public class HistoryVideoGuideView {
    private WeakReference<ImageView> weakImageView;
    private ObjectAnimator mAnimator;
    private ViewGroup mRoot;
    private View guide;

    public HistoryVideoGuideView(ViewGroup root, SlowHorizontalScrollView slowHorizontalScrollView) {
        mRoot = root;
        LayoutInflater inflate = LayoutInflater.from(root.getContext());
        // Inflated with no parent, so any layout params on the XML root are dropped. The addView
        // call below supplies MATCH_PARENT in both directions.
        guide = inflate.inflate(R.layout.view_historyvideo_guide,null);
        root.addView(guide ,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = guide.findViewById(R.id.guide_finger);
        weakImageView = new WeakReference<>(imageView);
        mAnimator = ObjectAnimator.ofFloat(weakImageView.get(),
                "translationX", 0f, -30f);
        mAnimator.setInterpolator(new LinearInterpolator());
        // One pass takes 2000 ms to move from 0 to -30. RESTART then jumps back to 0, repeating
        // until cancel.
        mAnimator.setDuration(2000).setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.start();
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnim();
            }
        });
    }

    /**
     * Each step checks for null, so it can run more than once. removeView on a guide that was
     * already removed does nothing.
     */
    public void clearAnim(){
        if(mAnimator != null){
            mAnimator.cancel();
        }
        if(weakImageView != null && weakImageView.get() != null){
            weakImageView.get().clearAnimation();
        }
        if(mRoot != null && guide != null){
            mRoot.removeView(guide);
        }
    }
}
