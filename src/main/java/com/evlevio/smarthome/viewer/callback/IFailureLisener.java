package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;

/**
 * A video-view action the device can't do now, such as a PTZ move during a cruise.
 */
public interface IFailureLisener {
    void failureAlert(FunctionFailureEnum failure);
}
