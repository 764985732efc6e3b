package com.hk.garbelix.bean.state

import com.elranor.base.network.state.LoadState

/**
 * 返回单个基础数据类型和错误提示
 */
data class NormalDataUiState<T> constructor(val loadingState: LoadState?,val data: T)
