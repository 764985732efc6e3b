/*
 * Keeps per-device lists of paid cloud packages and answers questions about them.
 * getCloudChargePackage fetches a device's packages from the SDK charge instance, marks overdue
 * ones expired and orders them by category. It stores the result both in deviceChargePackageMap
 * and in the "package_info" preferences, keyed by device id. The package queries read through
 * getChargePackageBeans, which prefers the in-memory map and falls back to preferences, and they
 * copy that list before filtering so the cached list is never altered.
 * queryAllDeviceChargePackages refreshes devices one after another in a coroutine, and
 * requestAllDeviceChargeName fills the shared poid-to-name map read by getChargeName.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetGoodsNameResp
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.EasySP
import com.evlevio.smarthome.viewer.util.TimeUtils
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import purchase.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 云服务套餐管理类
 */
class CloudChargePackageManager private constructor() {
    /**
     * In-memory cache of each device's ordered package list, filled by getCloudChargePackage and
     * emptied per device by deleteDeviceCharge; it is read before the persisted copy.
     */
    internal val deviceChargePackageMap: MutableMap<String, List<ChargePackageBean>> = HashMap()
    /**
     * Id whose persisted entry is dropped at the start of getCloudChargePackage; nothing here
     * resets it, so each later fetch repeats that removal until another id is set.
     */
    private var removeDeviceID: String? = null
    private val TAG = "CloudChargePackage"

    /**
     * Looks up the memory cache first, then the "package_info" preferences, then falls back to an
     * empty list when no context is given; a preferences hit is not copied into the map. Callers
     * get the cached list itself and must copy it before removing items.
     */
    private fun getChargePackageBeans(deviceId: String?, context: Context?): List<ChargePackageBean> {
        val beans: List<ChargePackageBean>
        if (deviceChargePackageMap.containsKey(deviceId)) {
            beans = deviceChargePackageMap[deviceId]!!
        } else {
            if (context != null) {
                val easySP = EasySP.init(context, "package_info")
                beans = easySP.getListData(deviceId, ChargePackageBean::class.java)
            } else {
                beans = ArrayList()
            }
        }
        return beans
    }

    /**
     * Turns the callback-based getCloudChargePackage into a suspend call, resuming with the device
     * id on success or throwing an Exception whose message is the device id on error; context must
     * be non-null because of the !! below.
     */
    private suspend fun getCloudPackage(context: Context?, deviceId: String) =
        suspendCancellableCoroutine<String> { cancellableContinuation ->
            getCloudChargePackage(context!!, deviceId, object : IResultCallback {
                override fun onSuccess() {
                    // The isActive checks keep a callback that arrives after cancellation from
                    // resuming the continuation a second time.
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(deviceId)
                    }
                }

                override fun onError(errorCode: Int) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resumeWithException(Exception(deviceId))
                    }
                }
            })
        }


    /**
     * True for every type except EVENT_CLOUD and DAY_CLOUD, the inverse of
     * isCloudStorePackageType.
     */
    private fun isNotStorageService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return (chargePackageType == ChargePackageTypeEnum.EVENT_CLOUD ||
                chargePackageType == ChargePackageTypeEnum.DAY_CLOUD).not()
    }


    /**
     * 复制服务列表，列表为空时返回空列表
     */
    private fun mergeChargePackage(beans: List<ChargePackageBean>?): MutableList<ChargePackageBean> {
        // A fresh list is returned even for a null input, so callers can addAll into the result
        // without touching the source.
        val list: MutableList<ChargePackageBean> = ArrayList()
        if (beans.isNullOrEmpty()) {
            return list
        }
        list.addAll(beans)
        return list
    }

    /**
     * 是否有事件权限可以查询
     */
    fun canQueryEvent(deviceId: String?, selectDay: String?): Boolean {
        try {
            if (TextUtils.isEmpty(selectDay)) {
                return false
            }
            // selectDay must be in yyyy-MM-dd form; a string that fails to parse lands in the
            // ParseException branch and yields false.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val startDay = format.parse(selectDay!!)
            val chargeDay = DeviceAbilityTools.INSTANCE.getDeviceChargeDay(deviceId)
            val days = TimeUtils.daysBetween(startDay, Date())
            // The window is inclusive at both ends: with a charge day count of 7, a day 7 days
            // back is allowed and one 8 days back is not.
            if (days in 0..chargeDay) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 删除设备收费信息
     */
    fun deleteDeviceCharge(deviceId: String?) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        // Only the memory entry goes here; the persisted copy is removed lazily by the next
        // getCloudChargePackage call through removeDeviceID.
        deviceChargePackageMap.remove(deviceId)
        removeDeviceID = deviceId
    }

    /**
     * 获取未过期的存储服务列表
     */
    fun getAllCloudStorygeChargePackages(context: Context, deviceId: String?): List<ChargePackageBean> {
        val list = getChargePackageBeans(deviceId, context)

        // Works on a copy so that removing through the iterator leaves the cached list untouched.
        val servicesList = ArrayList<ChargePackageBean>(list)
        val it = servicesList.iterator()
        while (it.hasNext()) {
            val targetService: ChargePackageBean = it.next()
            val targetStatus = targetService.status
            // A bean survives only when it is not expired and is an event or all-day cloud type;
            // every other bean is removed in one of the two branches.
            if (targetStatus.intValue() != ChargeStatusEnum.EXPIRED.intValue()) {
                val chargePackageType: ChargePackageTypeEnum = targetService.packageType
                if (isNotStorageService(chargePackageType)) {
                    it.remove()
                }
            } else {
                it.remove()
            }
        }
        return servicesList
    }

    /**
     *
     * 获取自动续费服务列表
     */
    fun getAutomaticRenewalPackages(context: Context, deviceId: String?): ArrayList<ChargePackageBean> {
        val tempList = ArrayList<ChargePackageBean>()
        // Unfiltered list, because the loop below keeps only IN_EFFECT or UNUSED items that also
        // carry the auto-pay flag.
        val chargeServices = getChargePackages(context, deviceId, false)
        tempList.addAll(chargeServices)
        if (chargeServices.isEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in tempList) {
            if (item.status == ChargeStatusEnum.IN_EFFECT
                || item.status == ChargeStatusEnum.UNUSED
            ) {
                if (item.isAutoPayFlag) {
                    result.add(item)
                }
            }
        }
        return result
    }


    /**
     * 获得云服务列表
     */
    fun getChargePackages(
        context: Context?,
        deviceId: String?,
        isFilterExpiredPackages: Boolean
    ): List<ChargePackageBean> {
        // The returned list is always a new ArrayList, so callers may change it freely; with the
        // flag set, only EXPIRED beans are left out.
        var list = getChargePackageBeans(deviceId, context)
        val servicesList = ArrayList<ChargePackageBean>(list)
        val it = servicesList.iterator()
        if (isFilterExpiredPackages) {
            while (it.hasNext()) {
                if (it.next().status.intValue() == ChargeStatusEnum.EXPIRED.intValue()) {
                    it.remove()
                }
            }
        }
        return servicesList
    }

    /**
     * 获得已缓存收费信息的设备数量
     */
    val chargeStorageCount: Int
        get() {
            // Counts devices with a cached entry, not packages; a device whose fetch produced an
            // empty list is not counted.
            return deviceChargePackageMap.size
        }

    /**
     * 获得云服务信息
     */
    fun getCloudChargePackage(
        context: Context,
        deviceId: String,
        resultCallback: IResultCallback?
    ) {
        // Clears the persisted list of the device last passed to deleteDeviceCharge before any new
        // data is fetched.
        if (!TextUtils.isEmpty(removeDeviceID)) {
            EasySP.init(context, "package_info").remove(removeDeviceID)
        }
        if (TextUtils.isEmpty(deviceId)) {
            if (resultCallback != null) {
                // A blank device id is reported with error code 404 and no request is sent.
                resultCallback.onError(404)
            }
            return
        }
        ZJViewerSdk.getInstance().chargeInstance.getDeviceChargePackage(
            deviceId,
            object : IChargePackageCallback {
                override fun onSuccess(poiDs: MutableList<ChargePackageBean>?, flag: Int) {
                    try {
                        // Counts successful responses; queryAllDeviceChargePackages resets it to 0
                        // at the start of each batch, and it appears only in log lines.
                        requestCount++
                        val allList = ArrayList<ChargePackageBean>() // 云存
                        EasySP.init(context.applicationContext, "package_info")
                            .putListData(deviceId, allList)
                        // buffer at this point holds the poIds collected by earlier successful
                        // responses, since this response's ids are appended further down.
                        ZJLog.i("queryDeviceChargePackages", "deviceID = ${deviceId} poids = ${buffer.toString()}  requestCount = $requestCount")
                        // An empty answer means the device has no packages: both the persisted
                        // list and the cache entry are cleared and the call still counts as
                        // success.
                        if (poiDs.isNullOrEmpty()) {
                            EasySP.init(context.applicationContext, "package_info")
                                .putListData(deviceId, null)
                            if (deviceChargePackageMap.containsKey(deviceId)) {
                                deviceChargePackageMap.remove(deviceId)
                            }
                            resultCallback?.onSuccess()
                            return
                        }

                        val deadlineList = ArrayList<ChargePackageBean>() // 过期
                        val faceList = ArrayList<ChargePackageBean>() // 人脸
                        val birdList = ArrayList<ChargePackageBean>() // 鸟类
                        val intelligentList = ArrayList<ChargePackageBean>() // 智能服务
                        val it = poiDs.iterator()
                        while (it.hasNext()) {
                            val bean = it.next()
                            val expireTime = bean.expireTime
                            val expireDate = DateUtils.convertUtcToLocalDate(expireTime)
                            //没有状态，人为判断是否过期
                            if (expireDate != null && (bean.status == ChargeStatusEnum.IN_EFFECT || bean.status == ChargeStatusEnum.UNUSED) && expireDate.time < Date().time) {
                                bean.setStatus(ChargeStatusEnum.EXPIRED.intValue())
                            }

                            if (bean.status != ChargeStatusEnum.EXPIRED) {
                                // The order of checks matters: BIRD_RECOGNITION also satisfies
                                // isIntelligentService, but the bird test runs first, so birds
                                // never reach intelligentList. A non-expired bean matching none of
                                // the four tests is not kept in any list.
                                if (isAIPackageType(bean.packageType)) { // 人脸
                                    faceList.add(bean)
                                } else if (isCloudStorePackageType(bean.packageType)) { // 云存
                                    allList.add(bean)
                                } else if (isBirdPackageType(bean.packageType)) { // 鸟类
                                    birdList.add(bean)
                                } else if (isIntelligentService(bean.packageType)) { // 智能服务
                                    intelligentList.add(bean)
                                }
                            } else { // 过期
                                deadlineList.add(bean)
                                // Expired beans are also removed from poiDs itself, so only active
                                // poIds are added to buffer below.
                                it.remove()
                            }
                        }
                        //初始化用来合并服务的列表
                        val cloudPackageList = mergeChargePackage(allList)//云存
                        val faceListList = mergeChargePackage(faceList) //人脸
                        val birdListList = mergeChargePackage(birdList) //鸟类
                        val interListList = mergeChargePackage(intelligentList) //智能服务
                        // Final order is cloud storage, bird, face, intelligent, then expired; for
                        // example, inputs [face, day cloud, expired event cloud] are stored as
                        // [day cloud, face, expired event cloud].
                        cloudPackageList.addAll(birdListList) //鸟类
                        cloudPackageList.addAll(faceListList) //人脸
                        cloudPackageList.addAll(interListList) // 智能
                        cloudPackageList.addAll(deadlineList) // 过期
                        // When nothing is kept, the map is not updated and any earlier entry for
                        // this device stays, while the persisted list below is still overwritten
                        // with the empty list.
                        if (cloudPackageList.isNotEmpty()) {
                            deviceChargePackageMap.put(deviceId, cloudPackageList)
                        }
                        EasySP.init(context.applicationContext, "package_info")
                            .putListData(deviceId, cloudPackageList)
                        if (!poiDs.isNullOrEmpty()) {
                            poiDs.forEach {
                                if (buffer.isEmpty()) {
                                    buffer.append(it.poId)
                                } else {
                                    // Ids are joined with commas, and an id is skipped when its
                                    // text already occurs anywhere in the buffer string.
                                    if (!buffer.toString().contains(it.poId.toString())) {
                                        buffer.append(",").append(it.poId)
                                    }
                                }
                            }
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess()
                        }
                    } catch (e: Exception) {
                        // Any exception while processing the response is reported as ErrorEnum.ERR
                        // instead of propagating into the SDK callback.
                        if (resultCallback != null) {
                            resultCallback.onError(ErrorEnum.ERR.intValue())
                        }
                    }
                }

                override fun onError(errorCode: Int) {
                    if (resultCallback != null) {
                        // Passes the SDK's error code through unchanged; the cache and preferences
                        // are left as they were.
                        resultCallback!!.onError(errorCode)
                    }
                    ZJLog.i("queryDeviceChargePackages", "deviceID = ${deviceId} poids = ${buffer.toString()}  requestCount = $requestCount  errorCode = ${errorCode}")
                }
            })
    }

    @Throws(ParseException::class)
    fun getCloudPackageStatus(context: Context?, deviceId: String?): Int {
        // Starts at HAVE_NOT_OPENED_STATUS, which is also the result for a null context or a
        // device with no storage packages.
        var status = HAVE_NOT_OPENED_STATUS
        getChargePackageBeans(deviceId, context)
        if (context == null) {
            return status
        }
        // Only event and all-day cloud packages in IN_EFFECT, UNUSED or EXPIRED state take part in
        // the status.
        val beans = getCurrentCloudPackage(context, deviceId)
        var pauseNum = 0
        var remainDay = 0
        if (!beans.isNullOrEmpty()) {
            for (item in beans) {
                if (item.status == ChargeStatusEnum.UNUSED) {
                    // Unused packages add their full duration, and active ones add the days from
                    // now until their local expiry. For example, an unused 30-day package plus an
                    // active one ending in 5 days gives 35, so the result is HAVE_OPENED_STATUS.
                    remainDay += item.duration
                } else if (item.status == ChargeStatusEnum.IN_EFFECT) {
                    val expireDate = DateUtils.convertUtcToLocalDate(item.expireTime)
                    remainDay += TimeUtils.daysBetween(Date(), expireDate)
                } else if (item.status == ChargeStatusEnum.EXPIRED) {
                    pauseNum += 1
                }
            }
            // The expired test runs first: if every package is expired, the result is
            // EXPIRED_STATUS regardless of remaining days. Otherwise 0 days gives not opened, 1 to
            // 7 gives about to expire, and more than 7 gives opened.
            if (pauseNum == beans.size) {
                status = EXPIRED_STATUS
            } else if (remainDay == 0) {
                status = HAVE_NOT_OPENED_STATUS
            } else if (remainDay <= 7) {
                status = ABOUT_TO_EXPIRE_STATUS
            } else {
                status = HAVE_OPENED_STATUS
            }
        }

        return status
    }

    /**
     * 获取在开通生效的存储服务
     */

    fun getCurEffectCloudStorygePackage(context: Context, deviceId: String?): List<ChargePackageBean> {
        // Holds at most one bean, the first IN_EFFECT event or all-day cloud package, because the
        // loop breaks after adding it.
        val empty: MutableList<ChargePackageBean> = ArrayList()
        val list = getChargePackageBeans(deviceId, context)
        val servicesList = ArrayList<ChargePackageBean>(list)
        for (item in servicesList) {
            if (item.status.intValue() != ChargeStatusEnum.IN_EFFECT.intValue()) continue
            val chargePackageType: ChargePackageTypeEnum = item.packageType
            if (isCloudStorePackageType(chargePackageType)) {
                empty.add(item)
                break
            }
        }
        return empty
    }

    /**
     * 获得存储的所有全天云套餐
     */
    fun getCurrentAllDayPackage(
        context: Context,
        deviceId: String?
    ): ArrayList<ChargePackageBean> {
        val tempList = ArrayList<ChargePackageBean>()
        val chargeServices = getChargePackages(context, deviceId, false)
        tempList.addAll(chargeServices)
        if (chargeServices.isEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in tempList) {
            // Beans in any status other than these three are left out.
            if (item.status == ChargeStatusEnum.IN_EFFECT
                || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isDayCloudType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * 获得存储的所有云存套餐
     */
    fun getCurrentCloudPackage(
        context: Context,
        deviceId: String?
    ): ArrayList<ChargePackageBean> {
        val tempList = ArrayList<ChargePackageBean>()
        val chargeServices = getChargePackages(context, deviceId, false)
        tempList.addAll(chargeServices)
        if (chargeServices.isEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in tempList) {
            if (item.status == ChargeStatusEnum.IN_EFFECT
                || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isCloudStorePackageType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * 获得当前生效的套餐
     */
    fun getCurrentEffectivePlans(
        context: Context,
        deviceId: String?
    ): List<ChargePackageBean> {
        val curServices = ArrayList<ChargePackageBean>()
        val list = getChargePackageBeans(deviceId, context)
        val servicesList = ArrayList<ChargePackageBean>(list)
        // Returns at most one bean: the first IN_EFFECT package of any type, in the stored
        // category order.
        for (item in servicesList) {
            if (item.status.intValue() != ChargeStatusEnum.IN_EFFECT.intValue()) continue
            curServices.add(item)
            break
        }
        return curServices
    }

    /**
     * 获得存储的所有事件云套餐
     */
    fun getCurrentEventPackage(
        context: Context,
        deviceId: String?
    ): ArrayList<ChargePackageBean> {
        val tempList = ArrayList<ChargePackageBean>()
        val chargeServices = getChargePackages(context, deviceId, false)
        tempList.addAll(chargeServices)
        if (chargeServices.isEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in tempList) {
            if (item.status == ChargeStatusEnum.IN_EFFECT
                || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isEventCloudType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * 获取第一个生效中的人脸识别服务
     */
    fun getFaceCharge(context: Context, deviceId: String?): ChargePackageBean? {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        // Expired beans are filtered out first, and the first IN_EFFECT face recognition bean in
        // stored order is returned.
        val beans = getChargePackages(context, deviceId, true)
        for (item in beans) {
            if (item.status == ChargeStatusEnum.IN_EFFECT) {
                if (isAIPackageType(item.packageType)) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * 获取所有生效中的人脸识别服务
     */
    fun getFaceCharges(context: Context, deviceId: String?): List<ChargePackageBean>? {
        val result = ArrayList<ChargePackageBean>()
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        // A blank id returns null, while a device without active face packages returns an empty
        // list.
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        val beans = getChargePackages(context, deviceId, false)
        for (item in beans) {
            if (item.status == ChargeStatusEnum.IN_EFFECT) {
                if (isAIPackageType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * 判断是否人脸识别服务
     */
    fun isAIPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType == ChargePackageTypeEnum.FACE_RECOGNITION
    }

    /**
     * 判斷是否鳥類識別服務
     */
    fun isBirdIdentificationService(context: Context, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val result = getChargePackages(context, deviceId, true)
        if (result.isEmpty()) return false
        for (item in result) {
            // Accepts bird packages whose status code lies strictly between 0 and 4, that is 1, 2
            // or 3.
            if (isBirdPackageType(item.packageType) && item.status.intValue() > 0 && item.status.intValue() < 4
            ) return true
        }
        return false
    }

    fun isBirdPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType == ChargePackageTypeEnum.BIRD_RECOGNITION
    }

    fun isCloudStorePackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType == ChargePackageTypeEnum.EVENT_CLOUD || chargePackageType == ChargePackageTypeEnum.DAY_CLOUD
    }

    /**
     * 是否是全天云
     */
    fun isDayCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType == ChargePackageTypeEnum.DAY_CLOUD
    }

    /**
     * 是否是事件云
     */
    fun isEventCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType == ChargePackageTypeEnum.EVENT_CLOUD
    }

    /**
     * 判断是否有人脸识别服务
     */
    fun isFaceCharge(context: Context, deviceId: String?): Boolean {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val beans = getChargePackages(context, deviceId, true)
        for (item in beans) {
            if (item.status == ChargeStatusEnum.IN_EFFECT) {
                if (isAIPackageType(item.packageType)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 是否是智能服务
     */
    fun isIntelligentService(chargePackageType: ChargePackageTypeEnum): Boolean {
        // Includes BIRD_RECOGNITION, but getCloudChargePackage tests isBirdPackageType earlier, so
        // this check matters there only for the other listed types.
        return (chargePackageType == ChargePackageTypeEnum.BIRD_RECOGNITION
                || chargePackageType == ChargePackageTypeEnum.SQUIRREL_RECOGNITION
                || chargePackageType == ChargePackageTypeEnum.ZONE_ENTER
                || chargePackageType == ChargePackageTypeEnum.ZONE_LEAVE
                || chargePackageType == ChargePackageTypeEnum.STAY_REMINDER
                || chargePackageType == ChargePackageTypeEnum.FLOW_STATISTICS
                || chargePackageType == ChargePackageTypeEnum.FACE_DETECTION
                || chargePackageType == ChargePackageTypeEnum.GESTURE_CALL
                || chargePackageType == ChargePackageTypeEnum.REGULAR_REMINDER)
    }

    fun isPaidCloudService(context: Context?, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val result = getChargePackages(context, deviceId, true)
        if (result.isEmpty()) return false
        for (item in result) {
            // Same status range as the bird check: codes 1 to 3 for event or all-day cloud
            // packages.
            if (isCloudStorePackageType(item.packageType) && item.status.intValue() > 0 && item.status.intValue() < 4
            ) return true
        }
        return false
    }

    /**
     * 本地保存的付费云存是否仍在有效期内
     */
    fun localPaidCloudService(context: Context?, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId) || context == null) return false
        // The "PaidCloud" preferences hold a start time per device in yyyy-MM-dd HH:mm:ss form.
        val time = EasySP.init(context, "PaidCloud").getString(deviceId?:"", "")
        if (TextUtils.isEmpty(time)) return false
        // TimeUtils.shiftDate moves that time forward by 2 units; a blank result means the stored
        // time could not be used, and the method returns false.
        val targetTime = TimeUtils.shiftDate(time, "yyyy-MM-dd HH:mm:ss", 2)
        if (TextUtils.isEmpty(targetTime)) return false
        val currentTime = TimeUtils.nowString()
        // Times are compared as strings. Before the stored time the result is false and the entry
        // is kept. Between it and the shifted time the result is true. After that the entry is
        // deleted and false is returned.
        return if (currentTime < time) false else if (currentTime < targetTime!!) true else {
            EasySP.init(context, "PaidCloud").remove(deviceId)
            false
        }
    }

    fun queryAllDeviceChargePackages(context: Context?, devicesList: List<Device>?) {

        if(devicesList.isNullOrEmpty() || context ==null){
            return
        }
        // Runs on the main dispatcher, but each getCloudPackage suspends until its callback, so
        // devices are queried strictly one after another.
        CoroutineScope(Dispatchers.Main).launch {
            val deviceList = ArrayList<Device>()
            // Snapshot of the caller's list, so changes to it while the coroutine runs do not
            // affect this loop.
            deviceList.addAll(devicesList.toTypedArray())
            requestCount = 0
            for (resultItem in deviceList) {
                if(resultItem == null){
                    continue
                }
                try {
                    val deviceId = resultItem.deviceId
                    getCloudPackage(context, deviceId)
                } catch (error: Exception) {
                    // 单个设备查询失败时继续查询下一个设备
                }
            }
        }
    }

    /**
     * 根据poids 请求名字
     */
    fun requestAllDeviceChargeName(context: Context, poids: String, resultCallback: IResultCallback?) {
        val map: MutableMap<String, String> = HashMap()
        // Query parameters are the comma-joined poid list and the current language.
        map["poids"] = poids
        map["lang"] = ZJUtil.getCurLanguage().toString()
        RetrofitClient.getInstance()
            .createApi()
            .getGoodsName(map)
            .enqueue(object : Callback<GetGoodsNameResp?> {
                override fun onResponse(call: Call<GetGoodsNameResp?>, response: Response<GetGoodsNameResp?>) {
                    response.toString()
                    // The IO coroutine fills packageName, a synchronized map, keyed by poid; an
                    // entry for an existing poid is replaced.
                    CoroutineScope(Dispatchers.IO).launch {
                        val resp = response.body()!!
                        val list = resp.data
                        // Destructuring takes the third and fourth components of each item as the
                        // service name and the poid.
                        for ((_, _, cloudServiceName, poid) in list) {
                            val bean = CloudServiceNameBean()
                            bean.cloudServiceName = cloudServiceName
                            bean.poid = poid
                            packageName[poid] = bean
                        }
                    }
                    resultCallback?.onSuccess()
                }

                override fun onFailure(call: Call<GetGoodsNameResp?>, t: Throwable) {}
            })
    }
    /**
     * 查询套餐信息，失败时最多再重试3次
     */
    fun requestStoreService(context: Context, deviceId: String) {
        // Shared by every retry because the same callback object is passed back in. Errors
        // decrement it 3, 2, 1, 0, -1, so there are at most 4 attempts in total and no retry after
        // the fourth failure.
        var needCheckCount = 3
        getCloudChargePackage(context, deviceId, object : IResultCallback {
            override fun onSuccess() {
            }

            override fun onError(errorCode: Int) {
                if (--needCheckCount >= 0) {
                    getCloudChargePackage(context, deviceId, this)
                }
            }
        })
    }

    /**
     * 获取当前生效的非人脸识别套餐ID
     */
    fun getCurChargePackageID(context: Context?, deviceId: String?): Int {
        // -1 means a blank device id.
        if (TextUtils.isEmpty(deviceId)) return -1
        val result = getChargePackages(context, deviceId, true)
        // With no non-expired cached packages, falls back to the local paid-cloud marker:
        // HAS_CLOUD_SERVICE if it is still within its window, otherwise NONE_CLOUD_SERVICE.
        if (result.isEmpty()) return if (localPaidCloudService(context, deviceId)) HAS_CLOUD_SERVICE else NONE_CLOUD_SERVICE
        else for (item in result) {
            // The first IN_EFFECT package that is not face recognition supplies the id; if none is
            // found, the result is NONE_CLOUD_SERVICE.
            if (item.status == ChargeStatusEnum.IN_EFFECT && isAIPackageType(item.packageType).not()) {
                return item.packageId
            }
        }
        return NONE_CLOUD_SERVICE
    }

    companion object {
        /**
         * Two separate code sets: the *_STATUS values come from getCloudPackageStatus, and
         * HAS_CLOUD_SERVICE and NONE_CLOUD_SERVICE come from getCurChargePackageID. That is why
         * value 2 appears in both.
         */
        const val ABOUT_TO_EXPIRE_STATUS = 2
        const val EXPIRED_STATUS = 3
        const val HAS_CLOUD_SERVICE = 2
        const val HAVE_NOT_OPENED_STATUS = 0
        const val HAVE_OPENED_STATUS = 1
        const val NONE_CLOUD_SERVICE = -99
        const val NO_SUPPORT_STATUS = -1
        const val WAIT_EFFECT_STATUS = 4
        @Volatile
        private var instance: CloudChargePackageManager? = null
        internal var requestCount = 0
        /**
         * Comma-joined poIds gathered across all successful fetches of every device; it is only
         * appended to and is used in log lines.
         */
        internal  val buffer = StringBuffer()
        internal val packageName: MutableMap<String, CloudServiceNameBean> = Collections.synchronizedMap(HashMap())
        /**
         * Returns "" for a poid that requestAllDeviceChargeName has not loaded yet.
         */
        fun getChargeName(context: Context, poid: String): String {
            return try {
                val name = packageName[poid]
                name?.cloudServiceName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun getInstance(): CloudChargePackageManager {
            if (instance == null) {
                synchronized(CloudChargePackageManager::class.java) {
                    if (instance == null) {
                        instance = CloudChargePackageManager()
                    }
                }
            }
            return instance!!
        }
    }
}
