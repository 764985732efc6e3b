/*
 * Keeps one shared, in-memory catalogue of the user's devices, rebuilt from the SDK's group list
 * and split into gateways, NVRs and all other devices. Public getters call query(), which rebuilds
 * at most once per 2000 ms using a start time kept in EasySP. Each rebuild resolves every device's
 * type, status and name from the SDK, with EasySP values as overrides or fallbacks. Each newly
 * listed device also starts a one-time cloud charge query, which waits until serverStatus is
 * SUCCESS.
 */
package com.evlevio.smarthome.viewer.function

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.GroupBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.EasySP
import com.evlevio.smarthome.viewer.util.TimeUtil
import java.util.Collections
import kotlin.comparisons.compareValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceListEntity private constructor() {
    /**
     * Cleared and refilled in place by each rebuild, and returned as is by getGatewayDeviceList,
     * so callers hold the live list.
     */
    private val gatewayDeviceList = Collections.synchronizedList<Device>(ArrayList())
    private val nvrDeviceList = Collections.synchronizedList<Device>(ArrayList())
    /**
     * Holds every device that is neither gateway nor NVR. A rebuild replaces its contents all at
     * once, and updateDeviceModel appends to it.
     */
    private val deviceList = Collections.synchronizedList<Device>(ArrayList())
    @JvmField
    var serverStatus = ServerStatusEnum.UNKNOWN
    /**
     * Device IDs whose charge query has already been started. Nothing removes entries, so each ID
     * is queried at most once for the singleton's lifetime.
     */
    private val deviceChar: MutableList<String> = ArrayList()

    // Queries the cloud charge package once per device, after the server status reports success
    private fun getDeviceCharge(context: Context, deviceId: String) {
        // The ID is recorded before the coroutine starts, so a repeat call for the same device
        // returns at once even while the first query is still waiting.
        if (!deviceChar.contains(deviceId)){
            deviceChar.add(deviceId)
        }else{
            return
        }
       CoroutineScope(Dispatchers.IO).launch{
           // Polls once a second with no limit, so the query runs only after a SUCCESS status and
           // waits as long as the status is anything else.
           while (serverStatus != ServerStatusEnum.SUCCESS){
               delay(1000)
           }
               CloudChargePackageManager.getInstance().getCloudChargePackage(context.applicationContext, deviceId, null)
        }
    }

    /**
     * Locks the singleton so two rebuilds cannot interleave their clearing and filling of the
     * lists.
     */
    @Synchronized
    private fun getDeviceList(context: Context) {
        val start = System.currentTimeMillis()
        // The start time is saved before the work; query() compares against it to throttle
        // rebuilds.
        EasySP.init(context).putLong("get_device_list_starttime", start)
        // Other devices are gathered here and swapped into deviceList only at the end, so readers
        // keep seeing the previous list until then.
        val devices = ArrayList<Device>()
        nvrDeviceList.clear()
        gatewayDeviceList.clear()
        val groups = ZJViewerSdk.getInstance().groupManagerInstance.groupList
        if (groups.size > 0) {
            for (i in groups.indices) {
                val group: GroupBean = groups[i]
                val userId = group.ownerId
                val subDevices = group.deviceList
                if (subDevices!!.size > 0) {
                    for (j in subDevices.indices) {
                        val subDevice = subDevices[j]
                        // A null entry yields an empty ID, which the check below skips.
                        val deviceId = if (subDevice != null) subDevice.deviceId else ""
                        if (!TextUtils.isEmpty(deviceId)) {
                            ZJLog.i("getDeviceList", "deviceId: $deviceId")
                            // A type stored under "sdk_device_type_<id>" (0 if absent) overrides
                            // the SDK. Stored GATEWAY gives GATEWAY; stored NVR or SDK NVR gives
                            // NVR; otherwise the SDK type stands. For example, an SDK type of NVR
                            // with a stored GATEWAY value ends up GATEWAY.
                            val devType = EasySP.init(context).getInt("sdk_device_type_" + deviceId, 0)
                            var deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
                            if (DeviceTypeEnum.GATEWAY.intValue() == devType) {
                                deviceType = DeviceTypeEnum.GATEWAY
                            } else if (DeviceTypeEnum.NVR.intValue() == devType || DeviceTypeEnum.NVR == deviceType) {
                                deviceType = DeviceTypeEnum.NVR
                            }
                            val device = Device()
                            device.lastOfflineTime = subDevice!!.lastOfflineTime
                            device.deviceId = deviceId
                            device.groupId = group.groupId
                            device.joinTime = subDevice.joinTime
                            device.ownerId = userId
                            val deviceStatus = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
                            device.deviceStatus = deviceStatus
                            var deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceName
                            // An empty SDK name falls back to the locally stored name, and
                            // saveDeviceName may push that name back to the device.
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = EasySP.init(context.applicationContext).getString("sdk_device_name" + deviceId, deviceName ?: "")
                                saveDeviceName(context, deviceId, deviceStatus)
                            }
                            device.deviceName = deviceName
                            device.deviceType = deviceType.intValue()
                            device.isOwner = ZJViewerSdk.getInstance().userInstance.userId == userId
                            if (DeviceTypeEnum.GATEWAY == deviceType) {
                                // Duplicates, as judged by Device equality, are skipped. This
                                // matters when one device appears in several groups, and the
                                // skipped copy triggers no charge query.
                                if (gatewayDeviceList.contains(device)) {
                                    continue
                                }
                                gatewayDeviceList.add(device)
                            } else if (DeviceTypeEnum.NVR == deviceType) {
                                if (nvrDeviceList.contains(device)) {
                                    continue
                                }
                                nvrDeviceList.add(device)
                            } else {
                                if (devices.contains(device)) {
                                    continue
                                }
                                devices.add(device)
                            }
                            getDeviceCharge(context, deviceId)
                        }
                    }
                }
            }
        }
        deviceList.clear()
        deviceList.addAll(devices)
    }

    private fun query(context: Context) {
        val oldTime = EasySP.init(context).getLong("get_device_list_starttime", -1)
        val currentTime = System.currentTimeMillis()
        // Rebuilds only when no start time is stored (-1) or more than 2000 ms have passed. For
        // example, a last start at 10000 and a call at 11500 gives 1500, so the cached lists are
        // returned unchanged.
        if (currentTime - oldTime > 2000 || oldTime == -1L) {
            getDeviceList(context)
        }
    }

    private fun saveDeviceName(context: Context, deviceId: String, state: DeviceStatusEnum) {
        val oldName = EasySP.init(context).getString("sdk_device_name" + deviceId)
        // The name is pushed only when the device is CANUSE and a name is stored. Success clears
        // the stored name to "", so it is sent once; errors are ignored, so the name is tried
        // again on a later rebuild.
        if (state.intValue() == DeviceStatusEnum.CANUSE.intValue() && !TextUtils.isEmpty(oldName)) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setDeviceName(context, oldName, object : IResultCallback {
                override fun onSuccess() {
                    EasySP.init(context).putString("sdk_device_name" + deviceId, "")
                }

                override fun onError(code: Int) {}
            })
        }
    }

    fun getCameraDeviceList(context: Context): List<Device> {
        query(context)
        // The sort works on an array copy, and the returned list is a fresh copy built from
        // deviceList in its stored order.
        val devices = deviceList.toTypedArray<Device>()
        if (devices.size > 1) {
            devices.sortWith(JoinTimeComparator())
        }
        val result: MutableList<Device> = ArrayList()
        result.addAll(deviceList)
        return result
    }

    fun getGatewayDeviceList(context: Context): List<Device> {
        query(context)
        // Returns the internal list itself, which the next rebuild clears and refills.
        return gatewayDeviceList
    }

    fun getNVRDeviceList(context: Context): List<Device> {
        query(context)
        if (nvrDeviceList.size > 1) {
            // Sorts the internal list in place, so the order is also visible to earlier callers
            // holding it.
            nvrDeviceList.sortWith(OfflineStatusComparator())
        }
        return nvrDeviceList
    }

    /**
     * Replaces any equal entry and re-resolves status, name and type with the same rules as
     * getDeviceList. The device is then appended to deviceList whatever its type, even GATEWAY or
     * NVR. An empty ID appends it unchanged.
     */
    fun updateDeviceModel(context: Context, device: Device): Device {
        if (deviceList.contains(device)) {
            deviceList.remove(device)
        }
        if (!TextUtils.isEmpty(device.deviceId)) {
            val deviceId = device.deviceId
            val devType = EasySP.init(context).getInt("sdk_device_type_" + deviceId, 0)
            var deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
            if (DeviceTypeEnum.GATEWAY.intValue() == devType) {
                deviceType = DeviceTypeEnum.GATEWAY
            } else if (DeviceTypeEnum.NVR.intValue() == devType || DeviceTypeEnum.NVR == deviceType) {
                deviceType = DeviceTypeEnum.NVR
            }
            device.deviceId = deviceId
            val deviceStatus = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
            device.deviceStatus = deviceStatus
            var deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceName
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = EasySP.init(context.applicationContext).getString("sdk_device_name" + deviceId, deviceName ?: "")
                saveDeviceName(context, deviceId, deviceStatus)
            }
            device.deviceName = deviceName
            device.deviceType = deviceType.intValue()
            getDeviceCharge(context, deviceId)
        }
        deviceList.add(device)
        return device
    }

    companion object {
        @Volatile
        private var instance: DeviceListEntity? = null
        @JvmStatic
        fun getInstance(): DeviceListEntity {
            // Double-checked locking; the @Volatile field lets other threads see the finished
            // instance without taking the lock.
            if (instance == null) {
                synchronized(DeviceListEntity::class) {
                    if (instance == null) {
                        instance = DeviceListEntity()
                    }
                }
            }
            return instance!!
        }
    }

    internal class JoinTimeComparator : Comparator<Device?> {
        override fun compare(lhs: Device?, rhs: Device?): Int {
            if (lhs != null) {
                TimeUtil.checkJoinTime(lhs.joinTime)
            }
            if (rhs != null){
                TimeUtil.checkJoinTime(rhs.joinTime)
            }
            // compareValues("", "") is 0, so every pair compares equal and the stable sortWith
            // keeps the existing order.
            return compareValues("", "")
        }
    }

    internal class OfflineStatusComparator : Comparator<Device> {
        override fun compare(lhs: Device, rhs: Device): Int {
            val lstatus = java.lang.Boolean.valueOf(ZJViewerSdk.getInstance().newDeviceInstance(lhs.deviceId).currDeviceStatus == DeviceStatusEnum.OFFLINE)
            val rstatus = java.lang.Boolean.valueOf(ZJViewerSdk.getInstance().newDeviceInstance(rhs.deviceId).currDeviceStatus == DeviceStatusEnum.OFFLINE)
            // false sorts before true, so devices not OFFLINE come first. For example, an online
            // lhs and an offline rhs give compareValues(false, true) < 0, putting lhs first.
            // Status is fetched from the SDK on each comparison.
            return compareValues(lstatus, rstatus)
        }
    }
}
