package com.hihonor.adsdk.base.common;

/**
 * The meaning of name and value is left to each implementation.
 */
public interface EventListener {
    /**
     * Receives a named event with an integer value.
     */
    void onEvent(String name, int value);
}
