/*
 * Each invoke constructs and returns a new M3U8DataHelper with its no-argument constructor.
 */
package com.hk.garbelix.viewmodel

import com.hk.garbelix.manager.M3U8DataHelper
import kotlin.jvm.functions.Function0

internal object M3u8DataHelperInitializer : Function0<M3U8DataHelper> {
    override fun invoke(): M3U8DataHelper {
        return M3U8DataHelper();
    }
}
