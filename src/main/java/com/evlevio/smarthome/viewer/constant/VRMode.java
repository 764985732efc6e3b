package com.evlevio.smarthome.viewer.constant;

/**
 * VR (fish-eye) display modes of the render view; None shows the plain picture.
 */
public enum VRMode {
    None,
    SideHemisphereCamber
}
