/*
 * Each invoke returns a new empty LinkedHashMap of nullable string keys and values, iterated in
 * insertion order.
 */
package com.hk.garbelix.viewmodel

import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0

internal object AwsVideoDataInitializer : Function0<MutableMap<String?, String?>> {
    override fun invoke(): MutableMap<String?, String?> {
        return LinkedHashMap();
    }
}
