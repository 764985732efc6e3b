package com.elranor.base.network.state

/**
 * Load state of a list or page.
 */
enum class StateType {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
