package com.hk.garbelix.widget.view.whellview;

/**
 * Wheel scrolled listener interface.
 *
 * 当滚动开始或者结束时

 */
public interface OnWheelScrollListener {
    /**
     * 当滚动开始时，这个方法才会被调用
     * @param wheel 这是滚动的WheelView
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 当滚动完成，这个方法会被调用
     * @param wheel  这是滚动的WheelView
     */
    void onScrollingFinished(WheelView wheel);
}
