/*
 * Enumerates ringtone types with codes 1 to 3 and converts between constants and their codes.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * 铃声类型
 */
enum class SoundType(private var value: Int) {
    CUSTOMIZE_PROMPT_TONE(1),
    LOCAL_TONE(2),
    WORD_TO_LANGUAGE(3);

    fun intValue(): Int {
        return value
    }

    companion object {
        /**
         * Any code other than 2 or 3, including 0, yields CUSTOMIZE_PROMPT_TONE, so invalid input
         * is never reported.
         */
        fun valueOfInt(value: Int): SoundType {
            return when(value) {
                1 -> CUSTOMIZE_PROMPT_TONE
                2 -> LOCAL_TONE
                3 -> WORD_TO_LANGUAGE
                else -> CUSTOMIZE_PROMPT_TONE
            }
        }
    }
}
