/*
 * Carries one mutable phone string in a single-field data class.
 */
package com.hk.garbelix.bean

data class MallSignBean(var phone: String)
