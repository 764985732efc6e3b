/*
 * Converts joystick directions to and from int codes 0 to 3 by a linear search over values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Directions of the VR virtual joystick.
 */
public enum VRVirtualJoysticDirection {
    LEFT(0),
    RIGHT(1),
    UP(2),
    DOWN(3);

    private final int value;

    VRVirtualJoysticDirection(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VRVirtualJoysticDirection valueOfInt(int value) {
        for (VRVirtualJoysticDirection e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code, for example 4 or -1, reads as LEFT, so the lookup never returns null.
        return LEFT;
    }
}
