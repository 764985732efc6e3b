/*
 * Each invoke returns a new empty LinkedHashMap of nullable strings, which keeps entries in
 * insertion order.
 */
package com.hk.garbelix.viewmodel

import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0

internal object AwsSecondVideoDataInitializer : Function0<MutableMap<String?, String?>> {
    override fun invoke(): MutableMap<String?, String?> {
        return LinkedHashMap();
    }
}
