/*
 * Callbacks for a min/max range: live changes, the final pair, and movement.
 */
package com.hk.garbelix.widget.view.timeview;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);

    void finalValue(Number minValue, Number maxValue);

    void onActionMove();
}
