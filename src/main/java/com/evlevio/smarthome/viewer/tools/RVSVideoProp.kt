package com.evlevio.smarthome.viewer.tools

/**
 * Prop of a device's RVS video entry: the codec it decodes (VideoEncTypeEnum value) and its
 * resolution ability (CameraResolutionAbility type).
 */
data class RVSVideoProp(val decAbility: Int?, val resolvAbility: Int?)
