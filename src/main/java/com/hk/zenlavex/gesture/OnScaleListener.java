package com.hk.zenlavex.gesture;

/**
 * <br> ClassName:   OnScaleListener
 * <br> Description: 缩放监听
 */
public interface OnScaleListener {
    /**
     * Receives the clamped scale on every step; onScaleEnd gets the value the next pinch starts
     * from.
     */
    void onScaleChange(float scale);

    void onScaleEnd(float scale);
}
