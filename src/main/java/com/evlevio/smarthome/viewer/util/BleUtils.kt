/*
 * Builds the byte payload sent over BLE to provision a device, and picks the GATT service, write
 * and read UUIDs. Two UUID sets exist, and the isLangtong flag chooses between them.
 * getBleWriteData joins length-type-value records for SSID, password, bind code and the default
 * time-zone ID. Each of the first three records is built by getBleByteData. For the isLangtong
 * variant, a 0x66 byte goes in front of the payload.
 */
package com.evlevio.smarthome.viewer.util

import com.hm.utils.HmLogUtils
import java.util.TimeZone

object BleUtils {
    private const val SERVICE_UUID = "00002010-0000-1000-8000-00805f9b34fb"
    private const val WRITE_UUID = "00002c11-0000-1000-8000-00805f9b34fb"
    private const val READ_UUID = "00002c10-0000-1000-8000-00805f9b34fb"

    private const val LT_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private const val LT_WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    private const val LT_READ_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"


    /**
     * Each getter returns the isLangtong constant when the flag is true and the default one
     * otherwise, so callers should pass the same flag here and to getBleWriteData.
     */
    fun getWriteUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_WRITE_UUID
        } else {
            WRITE_UUID
        }
    }

    fun getServiceUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_SERVICE_UUID
        } else {
            SERVICE_UUID
        }
    }

    fun getReadUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_READ_UUID
        } else {
            READ_UUID
        }
    }

    fun getBleByteData(originData: String, type: Byte): ByteArray {
        try {
            var dataArray = originData.toByteArray()
            HmLogUtils.d("BleUtils", "dataArray==:${ScanRecordUtil.bytesToHex(dataArray)}")

            HmLogUtils.d("BleUtils", "liscense dataArray:${ScanRecordUtil.bytesToLisense(dataArray)}")
            // The length byte is the raw UTF-8 byte count plus one for the type byte, counted
            // before the hex conversion. For example, "abc" with type 0x01 starts 0x04 0x01. Any
            // exception yields an empty array, which drops that field from the combined payload.
            var newArray = byteArrayOf((dataArray.size + 1).toByte(), type)
            newArray += ScanRecordUtil.bytesToHexByteArray(dataArray)
            return newArray
        } catch (e: Exception) {
            HmLogUtils.d("BleUtils", "e:${e.message}")
        }
        return byteArrayOf()
    }

    fun getBleWriteData(ssid: String, pwd: String, bindCode: String, isLangtong: Boolean): ByteArray {
        val ssid = getBleByteData(ssid, 0x01)
        val pwd = getBleByteData(pwd, 0x02)
        val bindCode = getBleByteData(bindCode, 0x03)
        // 时区
        val id = TimeZone.getDefault().id
        // The time-zone record uses tag 0x06, and its length counts characters plus one, so
        // "Asia/Shanghai" gives 14.
        val timeId = byteArrayOf(
            (id.length + 1).toByte(), 0x06
        ) + ScanRecordUtil.bytesToHexByteArray(id.toByteArray())
        var dataArray = ssid + pwd + bindCode + timeId
        HmLogUtils.d("BleUtils", "dataArray:${ScanRecordUtil.bytesToHex(dataArray)}")
        var resultArray = dataArray
        if (isLangtong) {
            resultArray = byteArrayOf(0x66) + resultArray
            HmLogUtils.d("BleUtils", "resultArray:${ScanRecordUtil.bytesToHex(resultArray)}")
        }
        return resultArray
    }

}
