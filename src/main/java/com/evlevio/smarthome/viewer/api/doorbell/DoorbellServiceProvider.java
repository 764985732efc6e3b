package com.evlevio.smarthome.viewer.api.doorbell;

/**
 * The doorbell service of the SDK ("doorbell_service"); a doorbell is driven through the device and
 * stream APIs, so the service holds no state of its own.
 */
public class DoorbellServiceProvider {

    private static final DoorbellServiceProvider INSTANCE = new DoorbellServiceProvider();

    public static DoorbellServiceProvider getInstance() {
        return INSTANCE;
    }
}
