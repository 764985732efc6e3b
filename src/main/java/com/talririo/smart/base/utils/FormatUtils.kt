/*
 * Converts between base-2 strings and Ints, printing each intermediate result to stdout.
 */
package com.talririo.smart.base.utils

object FormatUtils {
    private var TAG = FormatUtils::class.java.simpleName

    /*****
     * 把二进制字符串转为整数
     * @param str,类型：String
     * @return Int
     */
    fun byteToInt(str: String): Int {
        // Non-binary or empty input throws NumberFormatException; "101" parses to 5, becomes "5",
        // then 5.
        val builder = Integer.valueOf(str, 2).toString()
        println("${TAG}builder is $builder")
        return Integer.valueOf(builder)
    }

    /*****
     * 把整数转二进制，不足七位时左补0
     * @param num,类型：int
     * @return String
     */
    fun intToByte(num: Int): String {
        val binaryString = Integer.toBinaryString(num)
        val builder = StringBuilder()
        // For 5, "101" gets four zeros from 1..4, giving "0000101"; seven or more digits get none.
        for (i in 1..7 - binaryString.length) builder.append("0")
        builder.append(binaryString)
        println("${TAG}builder is $builder")
        return builder.toString()
    }

}
