/*
 * Gives a player a drawing surface and sizes itself to the video. A Surface is made whenever the
 * texture becomes available and handed to the attached player, whichever of the two comes first.
 * onMeasure shrinks or grows the offered space to match the scale type and the last video size, so
 * setVideoSize and setScaleType only store values and request a layout.
 */
package com.hk.zenlavex.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.hk.zenlavex.player.AbstractPlayer;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * A TextureView that hands its surface to the attached player and sizes itself to the video
 * after the scale type.
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {

    /**
     * Null after release, so a surface that arrives later goes to no player.
     */
    private AbstractPlayer mPlayer;
    private Surface mSurface;
    /**
     * 0 until a positive size arrives; the default, original and center-crop types use them.
     */
    private int mVideoWidth, mVideoHeight;
    private int mScaleType = BaseVideoView.SCREEN_SCALE_DEFAULT;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        mPlayer = player;
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Sizes that are not positive are ignored, keeping the last good size.
        if (videoWidth > 0 && videoHeight > 0) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        // Only the Surface is freed here; the texture itself stays with the TextureView.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mPlayer = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the offered space: 1080x1080 with 16:9 gives width/ratio = 607.5, which is
        // not above 1080, so the height becomes 607.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A ratio of 0 means no fitting step at the end.
        float ratio = 0;
        switch (mScaleType) {
            case BaseVideoView.SCREEN_SCALE_16_9:
                ratio = 16f / 9;
                break;
            case BaseVideoView.SCREEN_SCALE_4_3:
                ratio = 4f / 3;
                break;
            // MATCH_PARENT leaves the ratio at 0, so the full offered size is used.
            case BaseVideoView.SCREEN_SCALE_MATCH_PARENT:
                break;
            case BaseVideoView.SCREEN_SCALE_ORIGINAL:
                // Each side is capped at the video's size: a 640x360 video in 1080x1920 measures
                // 640x360.
                if (mVideoWidth > 0) {
                    width = Math.min(width, mVideoWidth);
                    height = Math.min(height, mVideoHeight);
                }
                break;
            case BaseVideoView.SCREEN_SCALE_CENTER_CROP:
                // One side grows past the offered space so the video covers it: a 1920x1080 video
                // in 1080x1080 has 1.78 > 1.0, so the width becomes 1920.
                if (mVideoWidth > 0 && height > 0) {
                    float video = (float) mVideoWidth / mVideoHeight;
                    if (video > (float) width / height) {
                        width = (int) (height * video);
                    } else {
                        height = (int) (width / video);
                    }
                }
                break;
            default:
                // The default and any unknown value keep the video's own ratio once it is known;
                // before that the offered space is used.
                if (mVideoHeight > 0) {
                    ratio = (float) mVideoWidth / mVideoHeight;
                }
                break;
        }
        if (ratio > 0 && height > 0) {
            // Fits inside the space: 1920x1080 at 4:3 gives 1920/1.33 = 1440 > 1080, so the width
            // becomes (int)(1080 * 1.33) = 1440.
            if (width / ratio > height) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new texture replaces the old surface, which is released first.
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; mSurface stays
        // until the next texture or release().
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
