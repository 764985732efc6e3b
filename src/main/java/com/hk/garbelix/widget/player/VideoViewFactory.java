/*
 * Creates one TextureView renderer from a type code: 0 makes a flat renderer through ViERenderer,
 * 1 a fisheye Panoramic360View, and 2 a Panoramic360ViewRS. The stored viewType then routes every
 * call by casting the view to the matching class. Panoramic-only operations do nothing for type 0,
 * and type 0 gets the ViEAndroidGLES20 listener and snapshot calls instead. onDestroy releases the
 * view and clears it, after which getView returns null.
 */
package com.hk.garbelix.widget.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;

import com.hk.garbelix.panorama.CameraParam;
import com.hk.garbelix.panorama.CommonPanoramicView;
import com.hk.garbelix.panorama.Panoramic360View;
import com.hk.garbelix.panorama.Panoramic360ViewRS;
import com.hk.garbelix.webrtc.videoengine.ViEAndroidGLES20;
import com.hk.garbelix.webrtc.videoengine.ViERenderer;

public class VideoViewFactory {
    /**
     * 平面图像
     */
    public static int VIEW_TYPE_RECTANGLE_0 = 0;

    /**
     * 圆形图，鱼眼
     */
    public static int VIEW_TYPE_ROUND_1 = 1;

    /**
     * 水晶球
     */
    public static int VIEW_TYPE_RS_2 = 2;
    public Context ctx;
    private TextureView playerView;
    /**
     * Stored as given; a value other than 0, 1 or 2 creates no view.
     */
    private int viewType;

    public VideoViewFactory(Context ctx, int viewType) {
        this.viewType = viewType;
        if (viewType == VIEW_TYPE_RECTANGLE_0) {
            // For type 0, later calls cast this view to ViEAndroidGLES20.
            playerView = ViERenderer.CreateRenderer(ctx, true);
        } else if (viewType == VIEW_TYPE_ROUND_1) {
            playerView = new Panoramic360View(ctx);
        } else if (viewType == VIEW_TYPE_RS_2) {
            playerView = new Panoramic360ViewRS(ctx);
        }
    }

    public TextureView getView() {
        return playerView;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Camera parameters go only to the panoramic types; type 0 and a destroyed view are ignored.
     */
    public void configV360(CameraParam param) {
        if (playerView == null) {
            return;
        }
        if (viewType == 2) {
            ((Panoramic360ViewRS) playerView).configV360(param);
        } else if (viewType == 1) {
            ((Panoramic360View) playerView).configV360(param);
        }
    }

    /**
     * Each panoramic view runs its own teardown; otherwise only the view's posted callbacks are
     * removed. Clearing the field turns repeated calls into no-ops and makes configV360 and
     * setMountMode return early.
     */
    public void onDestroy() {
        if (playerView != null) {
            if (playerView instanceof Panoramic360ViewRS) {
                ((Panoramic360ViewRS) playerView).onDestroy();
            } else if (playerView instanceof Panoramic360View) {
                ((Panoramic360View) playerView).onDestroy();
            } else playerView.removeCallbacks(null);
            playerView = null;
        }
    }

    /**
     * Types 1 and 2 share CommonPanoramicView, so one cast serves both.
     */
    public void setPanoramaEventListener(CommonPanoramicView.PanoramaEventListener listener) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).setEventListener(listener);
    }

    public void setViEAndroidGLES20Listener(ViEAndroidGLES20.ViEAndroidGLES20Listener listener) {
        if (viewType == 0)
            ((ViEAndroidGLES20) playerView).setViEAndroidGLES20Listener(listener);
    }

    /**
     * Because VideoEventListener implements all three interfaces, one object can be passed
     * whatever the type; for type 0 it also receives touch events.
     */
    public void setVideoEventListener(VideoEventListener listener) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).setEventListener(listener);
        else {
            ((ViEAndroidGLES20) playerView).setViEAndroidGLES20Listener(listener);
            ((ViEAndroidGLES20) playerView).setOnTouchListener(listener);
        }
    }

    public void detectOrientationChange() {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).detectOrientationChange();
    }

    /**
     * Width and height reach only the flat renderer; the panoramic views take just isDPhoto.
     */
    public void takeSnapshot(boolean isDPhoto, int width, int height) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).takeSnapshot(isDPhoto);
        else
            ((ViEAndroidGLES20) playerView).takeSnapshot(isDPhoto, width, height);
    }

    public void resetFirstFrameFlag() {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).resetFirstFrameFlag();
    }

    public void loadImage(int resourceId) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).loadImage(resourceId);
    }

    public void loadImage(Bitmap bitmap) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).loadImage(bitmap);
    }

    public void loadImage(String filePath) {
        if (viewType != 0)
            ((CommonPanoramicView) playerView).loadImage(filePath);
    }

    public interface VideoEventListener extends CommonPanoramicView.PanoramaEventListener, ViEAndroidGLES20.ViEAndroidGLES20Listener, View.OnTouchListener {

    }

    public enum MountMode {
        TOP,
        WALL
    }

    /**
     * WALL maps to each view's own WALL value, and any other mode becomes TOP; type 0 ignores the
     * call.
     */
    public void setMountMode(MountMode mode) {
        if (playerView == null) {
            return;
        }
        if (viewType == 1) {
            ((Panoramic360View) playerView).setMountMode(mode == MountMode.WALL ? Panoramic360View.MountMode.WALL : Panoramic360View.MountMode.TOP);
        } else if (viewType == 2) {
            ((Panoramic360ViewRS) playerView).setMountMode(mode == MountMode.WALL ? Panoramic360ViewRS.MountMode.WALL : Panoramic360ViewRS.MountMode.TOP);
        }
    }
}
