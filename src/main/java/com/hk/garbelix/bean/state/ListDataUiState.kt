package com.hk.garbelix.bean.state

/**
 * Des: UI界面状态类
 */
data class ListDataUiState<T>(
        val isSuccess: Boolean,
        val errMessage: String? = "",
        val isRefresh: Boolean = false,
        val isEmpty: Boolean = false,
        val hasMore: Boolean = false,
        val isFirstEmpty: Boolean = false,
        val listData: MutableList<T> = arrayListOf()
)
