package com.evlevio.smarthome.viewer.constant;

/**
 * Which server the SDK signs in to.
 */
public enum ServerEnvEnum {
    PRODUCTION,
    TEST
}
