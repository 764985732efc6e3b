package com.hk.garbelix.widget.view.whellview;

/**
 * WheelView当前项变化的监听
 */
public interface OnWheelChangedListener {

    /**
     * 当前项变化时调用
     * @param wheel     当前的wheelVIew
     * @param oldValue  上一个滚轮的index
     * @param newValue  当前的wheel index
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
