/*
 * Passes one fixed scan-record byte array to ScanRecordUtil.parseFromBytes and discards the parsed
 * result.
 */
package com.evlevio.smarthome.viewer.api.addDevice

import com.evlevio.smarthome.viewer.util.ScanRecordUtil

object BTTest {
    fun btTest(){
        val data = byteArrayOf(
            2,1,6,3,2,1,10,16,22,1,10,72,67,48,56,50,50
            ,66,75,89,56,54,55,65,7,9,67,77,56,54,55,65,21,-1,72,77,1,1,49,54
            ,56,57,54,54,57,50,53,49,55,54,54,57,56,53)

        ScanRecordUtil.parseFromBytes(data)

    }
}
