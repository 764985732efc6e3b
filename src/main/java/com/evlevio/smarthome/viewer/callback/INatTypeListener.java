package com.evlevio.smarthome.viewer.callback;

/**
 * NAT type notices of the client.
 */
public interface INatTypeListener extends IBaseListener {
}
