/*
 * Maps the numeric sub-device protocol codes 0 to 3 to enum constants and back: intValue gives the
 * stored code, and valueOfInt decodes a code.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * 子设备协议
 */
enum class SubDeviceProtoEnum (private var value: Int){
    /**
     * 未知协议
     */
    UNKNOWN_PROTOCOL (0),
    /**
     *  私有协议
     */
    PRIVATE_PROTOCOL (1),
    /**
     * ONVIF 协议
     */
    ONVIF_PROTOCOL (2),

    /**
     * 国标28181 协议
     */
    NATIONAL_STANDARD_28181_PROTOCOL (3);

    fun intValue():Int {
        return value
    }

    companion object{

        /**
         * Every branch yields a constant even though the return type is nullable; an unmatched
         * code such as 9 falls back to UNKNOWN_PROTOCOL.
         */
        fun valueOfInt(value : Int):SubDeviceProtoEnum? {
            return when (value) {
                0 -> UNKNOWN_PROTOCOL
                1 -> PRIVATE_PROTOCOL
                2 -> ONVIF_PROTOCOL
                3 -> NATIONAL_STANDARD_28181_PROTOCOL
                else -> {
                    UNKNOWN_PROTOCOL
                }

            }
        }
    }
}
