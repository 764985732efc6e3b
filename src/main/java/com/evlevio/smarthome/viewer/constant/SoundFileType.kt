/*
 * Defines five sound file type codes, 0 through 4, and validates an integer against them.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

/**
 * Sound file type
 * 声音文件类型
 */
object SoundFileType {

    /**
     * With source retention, the annotation is dropped at compile time and checks nothing at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SOUND_FILE_TYPE

    /**
     * 设备提示音
     */
    const val DEVICE_SOUND_FILE = 0
    /**
     * 自定义提示音
     */
    const val CUSTOM_SOUND_FILE =1

    /**
     * 本地提示音
     */
    const val LOCAL_SOUND_FILE =2

    /**
     * 文生音
     */
    const val TEXT_TO_SOUND_FILE =3

    /**
     * 默认铃声
     */
    const val DEFAULT_SOUND_FILE =4

    @SOUND_FILE_TYPE
    @JvmStatic
    fun getSoundFileType(@SOUND_FILE_TYPE type: Int): Int {
        // Returns the input unchanged when it is one of the five codes and -1 otherwise, so 5 or
        // any negative value becomes -1.
        return when (type) {
            DEVICE_SOUND_FILE -> DEVICE_SOUND_FILE
            CUSTOM_SOUND_FILE -> CUSTOM_SOUND_FILE
            LOCAL_SOUND_FILE -> LOCAL_SOUND_FILE
            TEXT_TO_SOUND_FILE -> TEXT_TO_SOUND_FILE
            DEFAULT_SOUND_FILE -> DEFAULT_SOUND_FILE
            else -> -1
        }
    }
}
