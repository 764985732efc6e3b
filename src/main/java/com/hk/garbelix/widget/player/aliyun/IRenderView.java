package com.hk.garbelix.widget.player.aliyun;

import android.view.Surface;
import android.view.View;

/**
 * 用于播放的显示view，剥离视频的具体显示实现
 * Render View
 */
public interface IRenderView {

    /**
     * get view
     */
    View getView();

    /**
     * add render callback
     */
    void addRenderCallback(IRenderCallback callback);

    /**
     * 抽象render 到底使用什么api render, 比如是gl es
     */
    interface IRenderCallback {
        /**
         * when create
         */
        void onSurfaceCreate(Surface surface);

        /**
         * when changed
         */
        void onSurfaceChanged(int width, int height);

        /**
         * when destroyed
         */
        void onSurfaceDestroyed();
    }

}
