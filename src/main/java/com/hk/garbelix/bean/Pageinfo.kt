/*
 * Holds three read-only paging flags and a total count, compared by value.
 */
package com.hk.garbelix.bean

data class Pageinfo(
    val hasNextPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val total: Int
)
