/*
 * Function object that returns a new, empty mutable string map on each call.
 */
package com.hk.garbelix.viewmodel

internal object MapVideoDataInitializer : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> = mutableMapOf()
}
