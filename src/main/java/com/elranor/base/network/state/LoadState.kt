package com.elranor.base.network.state

/**
 * A load state with an optional code and message (e.g. why it failed).
 */
data class LoadState(
    var state: StateType,
    var code: Int = 0,
    var message: String? = null
)
