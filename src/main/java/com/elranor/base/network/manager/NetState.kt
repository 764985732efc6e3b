package com.elranor.base.network.manager

/**
 * Network state handed to BaseVmActivity.onNetworkStateChanged.
 */
class NetState(val isSuccess: Boolean = true)
