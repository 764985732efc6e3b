package com.evlevio.smarthome.viewer.util

import android.os.ParcelUuid
import android.util.ArrayMap
import android.util.Log
import android.util.SparseArray
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.UUID

/**
 * Holds the fields parsed from one BLE advertisement or scan response; a field not found in the
 * record keeps its default (-1 flags, Int.MIN_VALUE power, null name).
 */
class ScanRecordUtil private constructor(
    /**
     * Returns a list of service UUIDs within the advertisement that are used to identify the
     * bluetooth GATT services.
     */
    val serviceUuids: List<ParcelUuid?>?,
    /**
     * Returns a sparse array of manufacturer identifier and its corresponding manufacturer specific
     * data.
     */
    val manufacturerSpecificData: SparseArray<ByteArray>?,
    /**
     * a map of service UUID and its corresponding service data.
     */
    val serviceData: MutableMap<ParcelUuid?, ByteArray>?,
    /**
     * Returns the advertising flags indicating the discoverable mode and capability of the device.
     * Returns -1 if the flag field is not set.
     */
    val advertiseFlags: Int,
    /**
     * Returns the transmission power level of the packet in dBm. Returns [Integer.MIN_VALUE] if
     * the field is not set. This value can be used to calculate the path loss of a received
     * packet using the following equation:
     *
     *
     * `pathloss = txPowerLevel - rssi`
     */
    val txPowerLevel: Int,
    /**
     * Returns the local name of the BLE device. The is a UTf-8 encoded string.
     */
    val deviceName: String?,
    /**
     * Returns raw bytes of scan record.
     */
    val bytes: ByteArray?,
    /**
     * Returns the bluetooth broadcast details of the BLE device.
     */
    val bluetoothBroadcastDetailss: MutableList<BluetoothBroadcastDetails>? = ArrayList<BluetoothBroadcastDetails>(),
    val company: String? = "",
    val appID: String? = ""
) {

    /**
     * Returns a string representation of the scan record.
     */
    override fun toString(): String {
        return ("ScanRecord [mAdvertiseFlags=" + advertiseFlags
                + ", mServiceUuids=" + serviceUuids
                + ", mManufacturerSpecificData="
                + toString(manufacturerSpecificData)
                + ", mServiceData=" + toString(
            serviceData
        )
                + ", mTxPowerLevel=" + txPowerLevel
                + ", mDeviceName=" + deviceName + "]")
    }

    /**
     * Returns the manufacturer specific data associated with the manufacturer id. Returns
     * `null` if the `manufacturerId` is not found.
     */
    fun getManufacturerSpecificData(manufacturerId: Int): ByteArray? {
        // Returns null on a record built by the parse-failure path, where this field is null.
        return manufacturerSpecificData?.get(manufacturerId)
    }

    /**
     * Returns the service data byte array associated with the serviceUuid. Returns `null`
     * if the `serviceDataUuid` is not found.
     */
    fun getServiceData(serviceDataUuid: ParcelUuid?): ByteArray? {
        // A null key returns null before the map is touched; a null map also returns null.
        if (serviceDataUuid == null) {
            return null
        }
        return serviceData?.get(serviceDataUuid)
    }

    companion object {
        private const val TAG = "ScanRecordUtil"
        private const val DATA_TYPE_FLAGS = 0x01
        private const val DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02
        private const val DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03
        private const val DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04
        private const val DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05
        private const val DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06
        private const val DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07
        private const val DATA_TYPE_LOCAL_NAME_SHORT = 0x08
        private const val DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09
        private const val DATA_TYPE_TX_POWER_LEVEL = 0x0A
        private const val DATA_TYPE_SERVICE_DATA = 0x16
        private const val DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF
        /**
         * 16- and 32-bit UUIDs are widened by adding them into the top 32 bits of this base value.
         */
        private val BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB")

        /**
         * 将byte[]转为十六进制字符串
         *
         * @param bytes byte[]
         * @return 转换后的结果
         */
        fun bytesToHex(bytes: ByteArray): String {
            // Two chars per byte, high nibble first: {0x0A, 0xFF} gives "0AFF".
            val result = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                val aByte = bytes[i].toInt() and 0xFF //一个byte为8位，可用两个十六进制位标识
                result[i * 2] = hexArray[aByte ushr 4]
                result[i * 2 + 1] = hexArray[aByte and 0x0f]
            }
            return String(result)
        }

        /**
         * Each byte is formatted as "0xHH" and decoded back, so the result equals the input: 0xFF
         * becomes "0xFF", then 255, then the byte -1.
         */
        fun bytesToHexByteArray(bytes: ByteArray): ByteArray {
            var hexText: String
            var decodedBytes: ByteArray? = ByteArray(bytes.size)
            for (i in bytes.indices) {
                val aByte = bytes[i].toInt() and 0xFF //一个byte为8位，可用两个十六进制位标识
                hexText = "0x" + hexArray[aByte ushr 4] + hexArray[aByte and 0x0f]
                decodedBytes!![i] = Integer.decode(hexText).toByte()
            }
            return decodedBytes!!
        }

        fun bytesToLisense(bytes: ByteArray): String {
            val CarNumber = StringBuffer()
            var hexBuffer: StringBuffer
            var decimalBuffer: StringBuffer
            var decimal: Int
            var temp: String
            for (i_bytes in bytes) {
                //做与运算,取得每个16进制的值
                val digital_first: Int = i_bytes.toInt() and 0xff shr 4
                val digital_Behind: Int = i_bytes.toInt() and 0xff and 0xf
                //初始化临时缓冲区
                hexBuffer = StringBuffer()
                decimalBuffer = StringBuffer()
                //将换之前的字节取出组合成字符串
                hexBuffer.append(hexArrayAscc[digital_first])
                hexBuffer.append(hexArrayAscc[digital_Behind])
                //将组合后的字符串直接转换为10进制
                temp = hexBuffer.toString()
                // The two hex digits rebuild the unsigned byte value, 0..255.
                decimal = Integer.parseInt(temp, 16)
                //连接10进制和缓冲区的字符串
                decimalBuffer.append(decimal.toChar()).toString()
                //将每个结果依次取出放到结果字符串中
                CarNumber.append(decimalBuffer)
            }
            //返回结果
            return CarNumber.toString()
        }

        private val hexArray = "0123456789ABCDEF".toCharArray()
        /**
         * Only the first sixteen characters are ever indexed, since each index is a nibble.
         */
        private val hexArrayAscc = "0123456789ABCDEFGHIJKLNMOPQRSTUVWXYZ".toCharArray()

        fun getBASE_UUID(): ParcelUuid {
            return BASE_UUID
        }

        /**
         * Parse scan record bytes to [ScanRecordUtil].
         *
         * @param scanRecord The scan record of Bluetooth LE advertisement and/or scan response.
         */
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecordUtil? {
            if (scanRecord == null) {
                return null
            }
            Log.e("ScanRecordUtilMYX23P", "进入parseFromBytes")
            // At the top of each pass currentPos points at a length byte; after reading length and
            // type it points at the first data byte.
            var currentPos = 0
            var advertiseFlag = -1
            val serviceUuids: MutableList<ParcelUuid> = ArrayList()
            val manufacturerData = SparseArray<ByteArray>()
            val serviceData: MutableMap<ParcelUuid?, ByteArray> = ArrayMap<ParcelUuid?, ByteArray>()

            var txPowerLevel = Int.MIN_VALUE
            var deviceName: String? = null
            val bluetoothBroadcastDetailss: MutableList<BluetoothBroadcastDetails> = ArrayList()
            var company = ""
            var appID = ""
            return try {
                while (currentPos < scanRecord.size) {
                    // length is unsigned int.
                    val length: Int = scanRecord[currentPos++].toInt() and 0xFF
                    // A zero length marks padding after the last field and ends parsing.
                    if (length == 0) {
                        break
                    }
                    // One details entry is added per field, including types ignored below.
                    val bluetoothBroadcastDetails = BluetoothBroadcastDetails()
                    // Note the length includes the length of the field type itself.
                    val dataLength = length - 1
                    // fieldType is unsigned int.
                    val fieldType = scanRecord[currentPos++].toInt() and 0xFF
                    //上报的数据 数据类型 及其它数据 变成可视化字符串
                    bluetoothBroadcastDetails.length = length
                    bluetoothBroadcastDetails.type = fieldType
                    // For service data the text skips the first two data bytes and covers the
                    // remaining dataLength - 2.
                    if (fieldType == DATA_TYPE_SERVICE_DATA) {//提取scanRecord[currentPos + 2]开始的length - 3个字节并转换为字符串
                        val temp: ByteArray = extractBytes(scanRecord, currentPos + 2, length - 3)
                        bluetoothBroadcastDetails.data = bytesToLisense(temp)
                    } else {
                        bluetoothBroadcastDetails.data = bytesToHex(
                            extractBytes(
                                scanRecord,
                                currentPos, dataLength)
                        )
                    }
                    bluetoothBroadcastDetailss.add(bluetoothBroadcastDetails)
                    when (fieldType) {
                        // Example: bytes 02 01 06 give length 2, type 0x01, flags 6.
                        DATA_TYPE_FLAGS -> advertiseFlag = scanRecord[currentPos].toInt() and 0xFF
                        DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE -> {
                            parseServiceUuid(scanRecord, currentPos, dataLength, 2, serviceUuids)
                        }
                        DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE -> {
                            parseServiceUuid(scanRecord, currentPos, dataLength, 4, serviceUuids)
                        }
                        DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE -> {
                            parseServiceUuid(scanRecord, currentPos, dataLength, 16, serviceUuids)
                        }
                        // Decoded with the platform default charset, UTF-8 on Android. A later
                        // name field replaces an earlier one.
                        DATA_TYPE_LOCAL_NAME_SHORT, DATA_TYPE_LOCAL_NAME_COMPLETE -> deviceName =
                            String(
                                extractBytes(scanRecord, currentPos, dataLength)
                            )
                        // Signed byte: 0xF4 gives -12 dBm.
                        DATA_TYPE_TX_POWER_LEVEL -> txPowerLevel = scanRecord[currentPos].toInt()
                        DATA_TYPE_SERVICE_DATA -> {

                            // The first 2 bytes of the service data are the 16-bit service data
                            // UUID in little endian, followed by the service data.
                            val serviceUuid: ParcelUuid =
                                parseUuidFrom(extractBytes(scanRecord, currentPos, 2))
                            // A field shorter than 2 data bytes makes extractBytes throw, and the
                            // whole record falls to the catch below.
                            val serviceDataBytes: ByteArray =
                                extractBytes(scanRecord, currentPos + 2, dataLength - 2)
                            serviceData.put(serviceUuid, serviceDataBytes)
                        }
                        // Example: id bytes 4C 00 give 0x004C = 76.
                        DATA_TYPE_MANUFACTURER_SPECIFIC_DATA -> {
                            // The first two bytes of the manufacturer specific data are
                            // manufacturer ids in little endian.
                            val manufacturerId =
                                (scanRecord[currentPos + 1].toInt() and 0xFF shl 8 or (scanRecord[currentPos].toInt() and 0xFF))

                            val manufacturerDataBytes: ByteArray =
                                extractBytes(scanRecord, currentPos + 2, dataLength - 2)
                            if (fieldType == 255) {
                                // company holds the two id bytes as chars. appID starts four bytes
                                // into the field and takes at most length bytes, cut at the end of
                                // the whole record. A later manufacturer field overwrites both.
                                val head: ByteArray = extractBytes(scanRecord, currentPos, 2)
                                company = bytesToLisense(head)
                                if (scanRecord.size - (currentPos + 4) < length) {//从currentPos + 4开始提取length个字节，不足时截到记录末尾
                                    appID =
                                        bytesToLisense(extractBytes(scanRecord, currentPos + 4,
                                            scanRecord.size - (currentPos + 4)))
                                } else {
                                    appID =
                                        bytesToLisense(extractBytes(scanRecord, currentPos + 4, length))
                                }
                            }
                            // A repeated manufacturer id replaces the earlier data.
                            manufacturerData.put(manufacturerId, manufacturerDataBytes)
                        }
                        else ->
                            // Just ignore, we don't handle such data type.
                            Unit
                    }
                    // Skips the data, leaving currentPos on the next length byte.
                    currentPos += dataLength
                }
                // No UUIDs yields null, not an empty list.
                if (serviceUuids.isEmpty()) {
                    var serviceUuidslocal: MutableList<ParcelUuid?>? = null
                    return ScanRecordUtil(
                        serviceUuidslocal,
                        manufacturerData,
                        serviceData,
                        advertiseFlag,
                        txPowerLevel,
                        deviceName,
                        scanRecord,
                        bluetoothBroadcastDetailss,
                        company,
                        appID
                    )
                }
                return ScanRecordUtil(
                    serviceUuids as List<ParcelUuid?>?,
                    manufacturerData,
                    serviceData,
                    advertiseFlag,
                    txPowerLevel,
                    deviceName,
                    scanRecord,
                    bluetoothBroadcastDetailss,
                    company,
                    appID
                )
            } catch (e: Exception) {
                // Any exception, such as a length running past the array, discards all parsed
                // fields. Only the raw bytes are kept, with an empty details list and empty
                // company and appID.
                Log.e(TAG, "unable to parse scan record: " + Arrays.toString(scanRecord))
                // As the record is invalid, ignore all the parsed results for this packet
                // and return an empty record with raw scanRecord bytes in results
                ScanRecordUtil(
                    null, null, null, -1, Int.MIN_VALUE, null,
                    scanRecord
                )
            }
        }

        /**
         * Helper method to extract bytes from byte array.
         */
        private fun extractBytes(scanRecord: ByteArray, start: Int, length: Int): ByteArray {
            // Throws IndexOutOfBoundsException if start + length runs past the array or length is
            // negative.
            val bytes = ByteArray(length)
            System.arraycopy(scanRecord, start, bytes, 0, length)
            return bytes
        }

        private fun parseServiceUuid(
            scanRecord: ByteArray, currentPos: Int, dataLength: Int,
            uuidLength: Int, serviceUuids: MutableList<ParcelUuid>
        ): Int {
            var currentPos = currentPos
            var dataLength = dataLength
            // Takes uuidLength bytes per step while any data remains. The returned position is
            // just past the last UUID read.
            while (dataLength > 0) {
                val uuidBytes: ByteArray = extractBytes(scanRecord, currentPos, uuidLength)
                serviceUuids.add(parseUuidFrom(uuidBytes))
                dataLength -= uuidLength
                currentPos += uuidLength
            }
            return currentPos
        }

        /**
         * Parse UUID from bytes. The `uuidBytes` can represent a 16-bit, 32-bit or 128-bit UUID,
         * but the returned UUID is always in 128-bit format.
         *
         * @param uuidBytes Byte representation of uuid.
         * @return [ParcelUuid] parsed from bytes.
         * @throws IllegalArgumentException If the `uuidBytes` cannot be parsed.
         */
        fun parseUuidFrom(uuidBytes: ByteArray?): ParcelUuid {
            require(!(uuidBytes == null)) { "uuidBytes cannot be null" }
            val uuidLength = uuidBytes.size
            // uuidLength is the array size in bytes; only 2, 4 and 16 are accepted.
            require(!(uuidLength != 2 && uuidLength != 4 && uuidLength != 16)) { "uuidBytes length invalid - $uuidLength" }

            // Construct a 128 bit UUID.
            if (uuidLength == 16) {
                // Little-endian: bytes 8..15 form the high 64 bits, bytes 0..7 the low 64 bits.
                val buf: ByteBuffer = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN)
                val msb: Long = buf.getLong(8)
                val lsb: Long = buf.getLong(0)
                return ParcelUuid(UUID(msb, lsb))
            }

            // For 16 bit and 32 bit UUID we need to convert them to 128 bit value.
            // 128_bit_value = uuid * 2^96 + BASE_UUID
            var shortUuid: Long
            // The 16-bit path reads bytes 0 and 1 little-endian. Example: 0D 18 gives 0x180D and
            // 0000180D-0000-1000-8000-00805F9B34FB.
            shortUuid = if (uuidLength == 2) {
                ((uuidBytes[0].toInt() and 0xFF) + ((uuidBytes[1].toInt() and 0xFF) shl 8)).toLong()
            } else {
                // The 32 path reads bytes 0..3 little-endian. A negative Int sign-extends on
                // toLong, but shl 32 drops those upper bits.
                val length = (uuidBytes[0].toInt() and 0xFF) + ((uuidBytes[1].toInt() and 0xFF) shl 8) +
                        ((uuidBytes[2].toInt() and 0xFF) shl 16) + ((uuidBytes[3].toInt() and 0xFF) shl 24)
                length.toLong()
            }
            // The base high 32 bits are zero, so the addition just places shortUuid there.
            val msb: Long = BASE_UUID.uuid.mostSignificantBits + (shortUuid shl 32)
            val lsb: Long = BASE_UUID.uuid.leastSignificantBits
            return ParcelUuid(UUID(msb, lsb))
        }

        // Helper method to print the Sparse array.
        fun toString(array: SparseArray<ByteArray>?): String {
            if (array == null) {
                return "null"
            }
            if (array.size() == 0) {
                return "{}"
            }
            val buffer = StringBuilder()
            buffer.append('{')
            // Entries are appended with no separator between them.
            for (i in 0 until array.size()) {
                buffer.append(array.keyAt(i)).append("=").append(Arrays.toString(array.valueAt(i)))
            }
            buffer.append('}')
            return buffer.toString()
        }

        // Helper method to print the Map.
        fun <T> toString(map: Map<T, ByteArray>?): String {
            if (map == null) {
                return "null"
            }
            if (map.isEmpty()) {
                return "{}"
            }
            val buffer = StringBuilder()
            buffer.append('{')
            val it: Iterator<T> = map.keys.iterator()
            while (it.hasNext()) {
                val key = it.next()
                buffer.append(key).append("=").append(Arrays.toString(map[key]))
                if (it.hasNext()) {
                    buffer.append(", ")
                }
            }
            buffer.append('}')
            return buffer.toString()
        }
    }
}
