package com.evlevio.smarthome.viewer.constant

/**
 * 面板算法ID
 */
enum class AlgorithmIdEnum(private val value: Int) {
    UNKNOWN(0),
    MOTION(1),//移动侦测
    HUMAN(2),//人形侦测
    FACE(3),//人脸侦测
    RECOGNITION(4),//人脸识别
    BIRD(10);//鸟类识别

    fun intValue(): Int {
        return value
    }
    /**
     * Ignores the constant it is called on; codes 5 to 9 and any other unlisted value, including
     * 0, give UNKNOWN.
     */
    fun valueOfInt(value:Int):AlgorithmIdEnum {
       return when (value) {
            1 -> MOTION//移动侦测
            2 -> HUMAN//人形侦测
            3 -> FACE//人脸侦测
            4 -> RECOGNITION//人脸识别
            10 -> BIRD//鸟类识别
            else -> UNKNOWN
        }
    }
}
