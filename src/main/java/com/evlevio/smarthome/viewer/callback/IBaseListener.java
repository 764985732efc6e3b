package com.evlevio.smarthome.viewer.callback;

/**
 * Marker of the notice listeners the SDK keeps in NativeInternal.
 */
public interface IBaseListener {
}
