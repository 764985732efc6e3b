/*
 * Supplies DecimalFormat instances that use a dot as decimal separator and HALF_UP rounding. They
 * are either built fresh on each call or cached per pattern on a shared, lazily created helper.
 * The cached formatter is returned as the same object until a different pattern is asked for, so
 * changes one caller makes to it reach later callers.
 */
package com.evlevio.smarthome.viewer.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class DecimalFormatUtil {
    /**
     * Holds the formatter last built by the pattern overload, together with the pattern it was
     * built for.
     */
    private var formater: DecimalFormat? = null
    private var formaterPattern: String? = null


    fun  getDecimalFromat():DecimalFormat {
        val numberFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        val dfs = DecimalFormatSymbols(Locale.US)
        dfs.decimalSeparator = '.'
        numberFormat.decimalFormatSymbols = dfs

        numberFormat.roundingMode = RoundingMode.HALF_UP;/*设置未位*/
        return numberFormat;
    }

    /**
     * The last pattern's instance is cached; a call with another pattern builds a new one.
     */
    fun getDecimalFromat(pattern: String): DecimalFormat {
        // Rebuilds only when nothing is cached yet or the pattern differs from the cached one.
        if (null == formater || pattern != formaterPattern) {
            formater =
                NumberFormat.getNumberInstance(Locale.CHINA) as DecimalFormat
            formater?.applyPattern(pattern)
            formaterPattern = pattern

            val dfs = DecimalFormatSymbols(Locale.CHINA)
            dfs.decimalSeparator = '.'
            formater?.decimalFormatSymbols = dfs

            // With pattern "0.00", HALF_UP turns 0.125 into 0.13.
            formater?.roundingMode = RoundingMode.HALF_UP;/*设置舍入未位*/

        }
        return formater!!
    }
    companion object {
        /**
         * Single shared helper, created on first access under a lock.
         */
        @JvmStatic
        val instant by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DecimalFormatUtil() }
    }
}
