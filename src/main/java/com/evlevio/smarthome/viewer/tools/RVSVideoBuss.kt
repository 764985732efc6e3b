package com.evlevio.smarthome.viewer.tools

/**
 * Setting of a device's RVS video entry: how long the screen stays on, in seconds.
 */
data class RVSVideoBuss(val screenTime: String?)
