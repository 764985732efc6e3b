/*
 * Each invoke returns a new empty ArrayList accepting null strings.
 */
package com.hk.garbelix.viewmodel

import kotlin.jvm.functions.Function0

internal object ImgStrsInitializer : Function0<MutableList<String?>> {
    override fun invoke(): MutableList<String?> = ArrayList()
}
