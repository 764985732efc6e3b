package com.hk.garbelix.util;

public interface OrientationListener {
    /**
     * 监听重力感应方向变化
     * @param orientation ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -- 竖屏<br>
     *                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -- 横屏<br>
     *                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -- 反方向横屏<br>
     *                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -- 反方向竖屏
     */
    void onOrientationChanged(int orientation);
}
