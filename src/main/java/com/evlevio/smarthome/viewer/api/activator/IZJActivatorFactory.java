/*
 * Creates the two kinds of device activator, each set up from its own builder.
 */
package com.evlevio.smarthome.viewer.api.activator;

import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

/**
 * Makes the activators that add a device.
 */
public interface IZJActivatorFactory {
    IZJAPDirectActivator newAPDirectActivator(APDirectActivatorBuilder builder);

    IZJQRActivator newQRActivator(QRActivatorBuilder builder);
}
