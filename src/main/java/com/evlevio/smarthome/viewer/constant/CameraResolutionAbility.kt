/*
 * Lists camera resolution abilities, each tied to a single-bit flag value, and maps a raw value
 * back to one constant.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * 分辨率能力集
 */
enum class CameraResolutionAbility(var type: Int) {
    /**
     * The 240P flag uses the highest bit, 0x1000, while the others climb from 0x01 for 360P to
     * 0x800 for 1440P, so bit order does not follow resolution order.
     */
    RESOLUTION_ABILITY_240P(0x1000),//240P分辨率
    RESOLUTION_ABILITY_360P(0x01),//360P分辨率
    RESOLUTION_ABILITY_480P(0x02),//480P分辨率
    RESOLUTION_ABILITY_720P(0x04),//720P分辨率
    RESOLUTION_ABILITY_960P(0x08),//960P分辨率
    RESOLUTION_ABILITY_1080P(0x10),//1080P分辨率
    RESOLUTION_ABILITY_1200P(0x20),//1200P分辨率
    RESOLUTION_ABILITY_300W(0x40),//300W分辨率
    RESOLUTION_ABILITY_400W(0x80),//400W分辨率
    RESOLUTION_ABILITY_500W(0x100),//500W分辨率
    RESOLUTION_ABILITY_4K(0x200),//4K分辨率
    RESOLUTION_ABILITY_8K(0x400),//8K分辨率
    RESOLUTION_ABILITY_1440P(0x800);//1440P分辨率

    /**
     * Declared on instances, so a call needs an existing constant as its receiver. Only exact
     * single-flag values match; anything else, such as a combined mask 0x03 or 0, falls back to
     * 480P.
     */
    fun valueOfInt(value: Int): CameraResolutionAbility {
        when (value){
            0x1000 -> return RESOLUTION_ABILITY_240P
            0x01 -> return RESOLUTION_ABILITY_360P
            0x02 -> return RESOLUTION_ABILITY_480P
            0x04 -> return RESOLUTION_ABILITY_720P
            0x08 -> return RESOLUTION_ABILITY_960P
            0x10 -> return RESOLUTION_ABILITY_1080P
            0x20 -> return RESOLUTION_ABILITY_1200P
            0x40 -> return RESOLUTION_ABILITY_300W
            0x80 -> return RESOLUTION_ABILITY_400W
            0x100 -> return RESOLUTION_ABILITY_500W
            0x200 -> return RESOLUTION_ABILITY_4K
            0x400 -> return RESOLUTION_ABILITY_8K
            0x800 -> return RESOLUTION_ABILITY_1440P
            else -> return RESOLUTION_ABILITY_480P
        }
    }
}
