/*
 * Holds two read-only strings, ipcamera and night_vision; OpenNightFlagBean keeps a list of these
 * in pars.
 */
package com.hk.garbelix.bean

data class Par(
    val ipcamera: String,
    val night_vision: String
)
