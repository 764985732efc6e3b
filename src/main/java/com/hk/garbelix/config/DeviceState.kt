/*
 * Holds one shared string constant, FRANCHISE_CC, for other code.
 */
package com.hk.garbelix.config

object DeviceState {
    const val FRANCHISE_CC = "CC"
}
