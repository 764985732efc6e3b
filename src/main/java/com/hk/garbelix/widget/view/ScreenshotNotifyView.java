/*
 * Shows a captured image as a card that later shrinks into a small corner thumbnail and hides
 * itself after a few seconds. setPath adds an ImageView, sizes the card and, once layout has
 * measured it, loads the image with Glide and starts a 5 s hide timer. On the camera page, a
 * finished or failed load starts anim(true): a 100 ms dip to 90% scale, a 1 s pause, then a 500 ms
 * scale-and-move into the bottom-left corner. The delayed steps share mHandler, so
 * startTick(false) and resetView cancel the pause and the hide timer together.
 */
package com.hk.garbelix.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hk.garbelix.util.ScreenUtils;

/**
 * 截图的通知View
 */
public class ScreenshotNotifyView extends CardView {
    /**
     * Runs on the main looper. It holds both the 1 s pre-shrink delay and the 5 s hide timer, so
     * clearing its callbacks cancels both.
     */
    private Handler mHandler;
    /**
     * These run from full size to 0.9. mScaleXAnim and mScaleYAnim then continue from 0.9 down to
     * the thumbnail ratio.
     */
    private ObjectAnimator mScaleXAnimBefore;
    private ObjectAnimator mScaleYAnimBefore;
    private ObjectAnimator mScaleXAnim;
    private ObjectAnimator mScaleYAnim;
    private ObjectAnimator mTranslationXAnim;
    private ObjectAnimator mTranslationYAnim;
    private AnimatorSet mAnimatorSet;
    /**
     * Thumbnail size in px: 90 dp wide, with the height keeping the source aspect ratio (see
     * setPath).
     */
    private int mFinalW;
    private int mFinalH;

    public ScreenshotNotifyView(Context context) {
        super(context);
        this.mScaleXAnimBefore = null;
        this.mScaleYAnimBefore = null;
        this.mScaleXAnim = null;
        this.mScaleYAnim = null;
        this.mTranslationXAnim = null;
        this.mTranslationYAnim = null;
        init(context);
    }

    public ScreenshotNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScaleXAnimBefore = null;
        this.mScaleYAnimBefore = null;
        this.mScaleXAnim = null;
        this.mScaleYAnim = null;
        this.mTranslationXAnim = null;
        this.mTranslationYAnim = null;
        init(context);
    }

    public ScreenshotNotifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScaleXAnimBefore = null;
        this.mScaleYAnimBefore = null;
        this.mScaleXAnim = null;
        this.mScaleYAnim = null;
        this.mTranslationXAnim = null;
        this.mTranslationYAnim = null;
        init(context);
    }

    /**
     * Hiding with 8 (GONE) also clears the image and pending callbacks. The 5 s tick ends the
     * display this way.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == 8) {
            resetView();
        }
    }

    /**
     * Cancels animators and handler callbacks so no delayed step touches a detached view.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anim(null, false);
        startTick(false);
    }

    private void init(Context context) {
        this.mHandler = new Handler(Looper.getMainLooper());
        setCardElevation(0.0f);
    }

    /**
     * The parent must give FrameLayout.LayoutParams because of the cast, and width must be
     * non-zero because it is the divisor for mFinalH. isCameraPage decides between a full-size
     * card that animates down and a card that is thumbnail-sized from the start.
     */
    public void setPath(final Uri path, int width, int height, int radiusDip, final boolean isCameraPage) {
        setClickable(false);
        // Clears any earlier image and animator state before a new child is added.
        anim(null, false);
        final ImageView itemImg = new ImageView(getContext());
        FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(-1, -1);
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) getLayoutParams();
        int margin = ScreenUtils.dip2px(getContext(), 2.0f);
        int margin2 = ScreenUtils.dip2px(getContext(), 2.0f);
        this.mFinalW = ScreenUtils.dip2px(getContext(), 90.0f);
        // Example: at density 3, mFinalW = 270 px. A 1080x2340 source gives mFinalH =
        // 270*2340/1080 = 585.
        this.mFinalH = (int) (((float) this.mFinalW) * ((float) height)) / width;
        if (!isCameraPage) {
            // The card is the thumbnail plus a 2 dp border on each side, and the image is centred
            // inside it.
            rootParams.setMargins(margin, margin, margin, margin);
            int border = ScreenUtils.dip2px(getContext(), 2.0f) * 2;
            rootParams.width = this.mFinalW + border;
            rootParams.height = this.mFinalH + border;
            rootParams.gravity = 8388691;
            ivParams.width = this.mFinalW;
            ivParams.height = this.mFinalH;
            ivParams.gravity = 17;
        } else {
            // The card fills the parent (-1 is MATCH_PARENT), and the image is inset 2 dp inside
            // it.
            ivParams.setMargins(margin, margin, margin, margin);
            rootParams.setMargins(0, 0, 0, 0);
            rootParams.width = -1;
            rootParams.height = -1;
        }
        setLayoutParams(rootParams);
        requestLayout();
        itemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        itemImg.setLayoutParams(ivParams);
        addView(itemImg);
        final int radiusDip2 = radiusDip;
        final Uri uri = path;
        // Posted because getMeasuredWidth is only valid after the layout pass that the new params
        // request.
        post(new Runnable() {
            public void run() {
                int screenshotRadius;
                // On the camera page the card will later be scaled by this ratio, so the radius is
                // enlarged to match. With 270 px over a 1080 px width, scale = 0.25 and 4 dip
                // becomes 16 dip, which looks like 4 dip once shrunk.
                float scale = ((float) ScreenshotNotifyView.this.mFinalW) / ((float) ScreenshotNotifyView.this.getMeasuredWidth());
                if (isCameraPage) {
                    screenshotRadius = (int) (((float) radiusDip2) / scale);
                } else {
                    screenshotRadius = radiusDip2;
                }
                ScreenshotNotifyView.this.setRadius((float) ScreenUtils.dip2px(ScreenshotNotifyView.this.getContext(), (float) screenshotRadius));
                Glide.with(ScreenshotNotifyView.this.getContext()).load(uri).transform(new RoundedCorners(ScreenUtils.dip2px(ScreenshotNotifyView.this.getContext(), (float) screenshotRadius))).listener(new RequestListener<Drawable>() {
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (isCameraPage) {
                            ScreenshotNotifyView.this.anim(itemImg, true);
                        }
                        // Returning false lets Glide carry on with its normal handling of the
                        // failure for itemImg.
                        return false;
                    }

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (itemImg.getDrawable() == null) {
                            itemImg.setImageDrawable(resource);
                        }
                        if (isCameraPage) {
                            ScreenshotNotifyView.this.anim(itemImg, true);
                        }
                        // Returning false lets Glide still hand the drawable to itemImg itself.
                        return false;
                    }
                }).into(itemImg);
                // The timer starts whether or not the load succeeds, so the card always hides 5 s
                // after this point unless the handler is cleared first.
                ScreenshotNotifyView.this.startTick(true);
            }
        });
    }

    /**
     * With isEnableAnim false, imageView is ignored: the view returns to identity scale and
     * translation and the animators are cancelled and dropped. With true, the shrink sequence is
     * built and started for imageView.
     */
    private void anim(final ImageView imageView, boolean isEnableAnim) {
        if (!isEnableAnim) {
            // resetView also clears handler callbacks, which cancels a pending shrink or hide.
            if (getChildCount() > 0) {
                resetView();
            }
            setScaleX(1.0f);
            setScaleY(1.0f);
            setTranslationX(0.0f);
            setTranslationY(0.0f);
            clearAnimation();
            if (this.mScaleXAnim != null) {
                this.mScaleXAnim.cancel();
                this.mScaleXAnim = null;
            }
            if (this.mScaleYAnim != null) {
                this.mScaleYAnim.cancel();
                this.mScaleYAnim = null;
            }
            if (this.mTranslationXAnim != null) {
                this.mTranslationXAnim.cancel();
                this.mTranslationXAnim = null;
            }
            if (this.mTranslationYAnim != null) {
                this.mTranslationYAnim.cancel();
                this.mTranslationYAnim = null;
                return;
            }
            return;
        }
        // Posted so the measured size is current. It is skipped if the image was removed or
        // detached meanwhile.
        imageView.post(new Runnable() {
            public void run() {
                if (imageView.isAttachedToWindow()) {
                    ScreenshotNotifyView.this.setCardBackgroundColor(-1);
                    float marginPx = (float) ScreenUtils.dip2px(ScreenshotNotifyView.this.getContext(), 10.0f);
                    float offsetScale = ((float) ScreenshotNotifyView.this.mFinalW) / ((float) ScreenshotNotifyView.this.getMeasuredWidth());
                    float vOffsetScale = ((float) ScreenshotNotifyView.this.mFinalH) / ((float) ScreenshotNotifyView.this.getMeasuredHeight());
                    // Scaling pivots on the centre, so the shrunk card is centred and then moved
                    // to sit 10 dp from the left and bottom edges. Example: width 1080, mFinalW
                    // 270 and margin 30 px give -(540 - (135 + 30)) = -375. Height 2340 and
                    // mFinalH 585 give vTranslation = 1170 - (292.5 + 30) = 847.5.
                    float hTranslation = -((((float) ScreenshotNotifyView.this.getMeasuredWidth()) / 2.0f) - (((float) (ScreenshotNotifyView.this.mFinalW / 2)) + marginPx));
                    float vTranslation = (((float) ScreenshotNotifyView.this.getMeasuredHeight()) / 2.0f) - ((((float) ScreenshotNotifyView.this.mFinalH) / 2.0f) + marginPx);
                    float left = hTranslation;
                    ScreenshotNotifyView.this.mScaleXAnimBefore = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "scaleX", new float[]{1.0f, 0.9f});
                    ScreenshotNotifyView.this.mScaleYAnimBefore = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "scaleY", new float[]{1.0f, 0.9f});
                    ScreenshotNotifyView.this.mScaleXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "scaleX", new float[]{0.9f, offsetScale});
                    ScreenshotNotifyView.this.mScaleYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "scaleY", new float[]{0.9f, vOffsetScale});
                    ScreenshotNotifyView.this.mTranslationXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "translationX", new float[]{1.0f, left});
                    ScreenshotNotifyView.this.mTranslationYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this, "translationY", new float[]{1.0f, vTranslation});
                    ScreenshotNotifyView.this.mScaleXAnimBefore.setDuration(100);
                    ScreenshotNotifyView.this.mScaleYAnimBefore.setDuration(100);
                    // The 100 ms dip runs first. When it ends, the main move is scheduled on
                    // mHandler 1 s later, so clearing that handler cancels it.
                    AnimatorSet tempSet = new AnimatorSet();
                    tempSet.play(ScreenshotNotifyView.this.mScaleXAnimBefore).with(ScreenshotNotifyView.this.mScaleYAnimBefore);
                    tempSet.start();
                    tempSet.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (!imageView.isAttachedToWindow()) {
                                return;
                            }
                            ScreenshotNotifyView.this.mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    ScreenshotNotifyView.this.showScaleAndTranslateAnim();
                                }
                            }, 1000);
                        }
                    });
                }
            }
        });
    }

    /**
     * Uses the four animators built in anim(), so it must only run after that setup.
     */
    private void showScaleAndTranslateAnim() {
        this.mScaleXAnim.setDuration(500);
        this.mScaleYAnim.setDuration(500);
        this.mTranslationXAnim.setDuration(500);
        this.mTranslationYAnim.setDuration(500);
        this.mAnimatorSet = new AnimatorSet();
        this.mAnimatorSet.play(this.mScaleXAnim).with(this.mScaleYAnim).with(this.mTranslationXAnim).with(this.mTranslationYAnim);
        this.mAnimatorSet.start();
        // The view stays disabled while the move runs. The listener re-enables it on end or
        // cancel, and makes it clickable only on a normal end, undoing setPath's
        // setClickable(false).
        setEnabled(false);
        this.mScaleXAnim.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ScreenshotNotifyView.this.setEnabled(true);
            }

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ScreenshotNotifyView.this.setEnabled(true);
                ScreenshotNotifyView.this.setClickable(true);
            }
        });
    }

    /**
     * Removes the image and clears the white background set during animation (0 is transparent),
     * then cancels all handler callbacks.
     */
    public void resetView() {
        setCardBackgroundColor(0);
        removeAllViews();
        startTick(false);
    }

    /**
     * false clears every pending handler task. true schedules a hide 5 s later.
     */
    private void startTick(boolean show) {
        if (!show) {
            this.mHandler.removeCallbacksAndMessages(null);
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public void run() {
                    ScreenshotNotifyView.this.setVisibility(8);
                }
            }, 5000);
        }
    }

    /**
     * Clears the handler before hiding, then calls resetView as well. setVisibility(8) already
     * runs resetView, so it runs twice.
     */
    public void reset() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        setVisibility(8);
        resetView();
    }
}
