/*
 * Runs the cloud playback screen for one device. It works out the selected day, finds which recent
 * days hold cloud recordings, pages through the recording list for channel "00" (and for "01" when
 * isGunBallDeviceLiveData is true), and turns the slot timestamps into merged timeline segments.
 * Each stage is published through LiveData for the view. When AwsS3Util.isOssDevice() is true the
 * data comes from HttpManger requests; otherwise AwsS3Util is queried on a ThreadPoolUtils worker,
 * and callback classes that are handed this view model receive the result. The playlist maps built
 * by initAlarM3u8Data feed realStartDownload, which signs playlist paths, reports progress through
 * downloadStateLiveData and chains into the second channel for multi-lens devices. Separate flows
 * check the cloud service package, fetch temporary OSS access and filter the alarm event list; the
 * list and download flows derive their keys and paths from mDeviceIdLiveData and
 * mCurrentDateLiveData, so those must be set first.
 */
package com.hk.garbelix.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.haibin.calendarview.Calendar
import com.elranor.base.callback.livedata.event.EventLiveData
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.network.state.LoadState
import com.elranor.base.network.state.StateType
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.AlarmTypeBean
import com.hk.garbelix.bean.ChoiceEventBean
import com.hk.garbelix.bean.DownloadState
import com.hk.garbelix.bean.HhSubAlertVideoDataRsp
import com.hk.garbelix.bean.oss.HhChargePackageBean
import com.hk.garbelix.bean.wb.HhAlarmPicRsp
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.callback.OssTempDataCallback
import com.hk.garbelix.config.TaskExcutor
import com.hk.garbelix.ext.io2Main
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.manager.M3U8DataHelper
import com.hk.garbelix.network.ApiService
import com.hk.garbelix.repository.BaseAppRepository
import com.hk.garbelix.util.BeanUtil
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.M3U8Helper
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.ThreadPoolUtils
import com.hk.garbelix.util.torrelia.PersianDate
import com.hk.garbelix.util.oss.M3u8Download
import com.hk.garbelix.util.oss.OssHelper
import com.hk.garbelix.util.s3.AwsS3Util
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.Date

/**
 * State lives in lazily created LiveData fields and plain lists. The two record lists gather pages
 * across recursive getVideoList and getSecondVideoList calls and are published by reference in
 * onGetRecordSuccess, so observers hold the same instances that later clear() calls empty.
 */
class CloudPlayBackViewModel : BaseAppViewModel<BaseAppRepository>() {

    val showTimeDateTextLiveData by lazy { MutableLiveData<String>() }

    val motionDetectionTypeChangeLiveData by lazy { MutableLiveData<AlarmTypeBean>() }

    val humanDetectionTypeChangeLiveData by lazy { MutableLiveData<AlarmTypeBean>() }

    val playerStateLiveData by lazy { MutableLiveData<Int>() }

    val stopVideoStreamFlag by lazy { MutableLiveData<Boolean>() }

    val playTimeLiveData by lazy { EventLiveData<String>() }

    /**
     * Created only for downloads whose start and end map to two different playlist keys in
     * realStartDownload; each such download replaces it, and onCleared releases it.
     */
    private var m3U8Helper: M3U8Helper? = null

    /**
     * Turns a "date time" string into the key form that realStartDownload uses to look up
     * mapVideoData and mapSecondVideoData.
     */
    private val m3U8DataHelper: M3U8DataHelper by lazy { M3U8DataHelper() }

    /**
     * Passed to DeviceInfoUtil.getLicense to build the recording list requests, the S3 keys and
     * the download hosts.
     */
    val mDeviceIdLiveData by lazy { MutableLiveData<String>() }

    /**
     * Optional time from the caller in "yyyy-MM-dd HH:mm:ss" form; initCurrentDate derives the
     * selected day from it, or uses today when it is null or empty.
     */
    val mGivenTimeLiveData by lazy { MutableLiveData<String>() }

    /**
     * 日历控件被选择的日期
     */
    val mCurrentDateLiveData by lazy { MutableLiveData<String>() }

    /**
     * Copy of the raw date strings handed to setSchemeDates; it is posted only when that list is
     * non-empty.
     */
    val calendarInfoListLiveData by lazy { MutableLiveData<List<String>>() }

    /**
     * 日历上有视频数据的号码
     */
    val mSchemeDateListLiveData by lazy { MutableLiveData<MutableMap<String, Calendar>>() }

    /**
     * 时间轴LiveData
     */
    val timeLineVideoListLiveData by lazy { MutableLiveData<MutableList<RecordBean>>() }

    /**
     * 时间轴LiveData
     */
    val timeLineTotalData by lazy { MutableLiveData<MutableList<RecordBean>>() }

    /**
     * Gathers the channel "00" pages. Only a getVideoList call with isFirst = true clears it, so
     * paging calls with isFirst = false append to it.
     */
    val videoDataListRspList: MutableList<VideoListRsp.VideoDataListRsp> by lazy { ArrayList<VideoListRsp.VideoDataListRsp>() }

    /**
     * Same role for channel "01"; only getSecondVideoList with isFirst = true clears it.
     */
    val secondVideoDataListRspList: MutableList<VideoListRsp.VideoDataListRsp> by lazy { ArrayList<VideoListRsp.VideoDataListRsp>() }

    /**
     * Receives videoDataListRspList itself, not a copy, from onGetRecordSuccess.
     */
    val videoDataListRspListLiveData by lazy { MutableLiveData<MutableList<VideoListRsp.VideoDataListRsp>>() }

    val secondVideoDataListRspListLiveData by lazy { MutableLiveData<MutableList<VideoListRsp.VideoDataListRsp>>() }

    /**
     * queryVideoList sets LOADING; onGetRecordSuccess ends the load with ERROR, EMPTY or SUCCESS.
     */
    val videoListDataStateLiveData by lazy { MutableLiveData<LoadState>() }

    /**
     * Read by startDownNew on every progress callback to choose which state code is reported.
     */
    val cancelDownloadClickLiveData by lazy { MutableLiveData<Boolean>() }

    val rangeSeekFlagLiveData by lazy { MutableLiveData<Boolean>() }

    val timeTextLiveData by lazy { MutableLiveData<String>() }

    /**
     * When true, the list flow also loads channel "01", and a finished first-channel download
     * starts the second-channel download.
     */
    val isGunBallDeviceLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 是否隐藏标题上的线
     */
    val hideTitleLineLiveData by lazy { MutableLiveData<Boolean>() }

    val eventDownloadClick by lazy { MutableLiveData<Boolean>() }

    /**
     * Read by checkDuration to decide whether events must be checked against the merged timeline
     * segments before they are kept.
     */
    val showEventTag by lazy { MutableLiveData<Boolean>() }

    /**
     * 第一个通道
     */
    val mapVideoData: MutableMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * 第2个通道
     */
    private val mapSecondVideoData: MutableMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Used only for non-OSS devices: it maps each record's first time slot string to that record's
     * playlist path. initAlarM3u8Data clears and refills it.
     */
    val awsVideoData: MutableMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Second-channel counterpart of awsVideoData, filled by initAlarM3u8Data from
     * getSecondVideoList.
     */
    private val awsSecondVideoData: MutableMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * 合并下载的图片
     */
    val imgStrs: MutableList<String> by lazy { ArrayList<String>() }

    /**
     * 下载状态
     */
    val downloadStateLiveData by lazy { MutableLiveData<DownloadState>() }

    /**
     * 下载开关
     */
    val downloadEnableLiveData by lazy { MutableLiveData<Boolean>() }

    val downloadProgressEvent by lazy { MutableLiveData<Boolean>() }

    /**
     * 判断是否已经开通了云服务
     * -1 是否开通状态异常
     * 5 未开通服务
     * 6 三天内到期
     * 7 已到期
     * 8 服务未过期
     */
    val cloudServiceStateLiveData by lazy { MutableLiveData<LoadState>() }

    /**
     * Set to true once TaskExcutor reports that temporary OSS data was obtained in getTempOSSData.
     */
    val mInitOssResultLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Holds storageType from a valid package response in queryCloudServiceStatus.
     */
    val mStorageTypeLiveData by lazy { MutableLiveData<Int>() }

    /**
     * queryEventList always requests page PIC_PAGE_INDEX (1) with up to PIC_PAGE_SIZE (10000)
     * entries; nothing in this class changes either value.
     */
    private var PIC_PAGE_SIZE = 10000
    private var PIC_PAGE_INDEX = 1

    /**
     * 报警详情的LiveData
     */
    val alarmEventListState by lazy { MutableLiveData<LoadState>() }

    private var isLoadingEvent = false

    /**
     * queryEventList clears it when the request fails or returns a code other than "200".
     */
    internal val alarmEventList: MutableList<EventBean> by lazy { mutableListOf<EventBean>() }

    val alarmEventListLiveData by lazy { MutableLiveData<List<EventBean>>() }

    /**
     * Receives an empty list when a successful event response holds no events.
     */
    val alarmEventAdapterListLiveData by lazy { MutableLiveData<MutableList<ChoiceEventBean>>() }

    /**
     * 初始化当前日期
     */
    fun initCurrentDate() {
        /**
         * 如果传递的时间为null或者为空，那么就假设为今天
         */
        if (mGivenTimeLiveData.value.isNullOrEmpty()) {
            // In RTL locales the date is built from PersianDate's grgYear, grgMonth and grgDay
            // fields, with month and day padded to two digits; month 3 and day 7 become "03" and
            // "07".
            if (ZJUtil.isRtl()) {
                val persianDate = PersianDate(Date())
                val year = persianDate.grgYear
                val month = persianDate.grgMonth
                val day = persianDate.grgDay
                mCurrentDateLiveData.value = StringBuilder().append("${year}-").append(
                    "${if (month < 10) "0$month" else month}-"
                ).append(
                    "${if (day < 10) "0$day" else day}"
                ).toString()
            } else {
                // Otherwise today's date is formatted by ZJUtil.date2String as yyyy-MM-dd.
                mCurrentDateLiveData.value = ZJUtil.date2String("yyyy-MM-dd")
            }
            loge("设置日期")
        } else {
            if (ZJUtil.isRtl()) {
                // In RTL locales the text before the first space is taken as the date, as is and
                // without reformatting. An exception is only printed, and mCurrentDateLiveData
                // keeps its earlier value.
                try {
                    /**
                     * 波斯时间
                     */
                    mCurrentDateLiveData.value = mGivenTimeLiveData.value?.split(" ".toRegex())
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
                } catch (e:Exception){
                    e.printStackTrace()
                }
            } else {
                // Keeps only the date part, so a value such as "yyyy-MM-dd 08:15:00" becomes
                // "yyyy-MM-dd".
                mCurrentDateLiveData.value = ZJUtil.dateString2dateString(
                    mGivenTimeLiveData.value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                )
            }
        }
    }

    /**
     * 设置日历控点
     *
     * @param list
     */
    fun setSchemeDates(list: List<String>) {
        // Empty input posts an empty map so the calendar loses its markers;
        // calendarInfoListLiveData is left unchanged in that case. Because the map is empty, the
        // next checkSchemeData call queries the calendar again.
        if (list.isEmpty()) {
            loge("getTimeLineCalendar null")
            mSchemeDateListLiveData.postValue(mutableMapOf())
            return
        }
        // ArrayList(list) copies the entries, so later changes to the caller's list do not alter
        // the posted value.
        val dateList = ArrayList(list)
        calendarInfoListLiveData.postValue(dateList)
        val map: MutableMap<String, Calendar> = HashMap()
        // Each entry is expected in zero-padded yyyy-MM-dd form. In non-RTL locales an entry that
        // fails to parse throws to the outer catch and is skipped.
        for (d in dateList) {
            var year = 0
            var month = 0
            var day = 0
            try {
                loge("onGetTimeLineCalendar: $d")
                if (ZJUtil.isRtl()) {
                    try {
                        // RTL entries are read at fixed character positions 0–4, 5–7 and 8–10, so
                        // a month "02" becomes 2; the string must follow the exact yyyy-MM-dd
                        // layout.
                        year = d.substring(0, 4).toInt()
                        month = d.substring(5, 7).toInt()
                        day = d.substring(8, 10).toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Non-RTL entries are reformatted three times from yyyy-MM-dd to pick out
                    // year, month and day as integers.
                    year = ZJUtil.dateString2dateString(d, "yyyy-MM-dd", "yyyy").toInt()
                    month = ZJUtil.dateString2dateString(d, "yyyy-MM-dd", "MM").toInt()
                    day = ZJUtil.dateString2dateString(d, "yyyy-MM-dd", "dd").toInt()
                }
                val calendar = getSchemeCalendar(year, month, day)
                // The map is keyed by the Calendar's toString(), so two entries with equal strings
                // overwrite each other.
                map[calendar.toString()] = calendar
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // postValue is used because this runs from network and worker callbacks as well as from
        // the main thread.
        mSchemeDateListLiveData.postValue(map)
    }

    /**
     * 通过日期构造日历控件对象
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return
     */
    private fun getSchemeCalendar(
        year: Int, month: Int, day: Int
    ): com.haibin.calendarview.Calendar {
        // Only year, month and day are set; no scheme text or colour is attached.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    fun queryVideoList() {
        // Uses setValue, so this must be called on the main thread; the load then continues
        // through checkSchemeData.
        videoListDataStateLiveData.value = LoadState(state = StateType.LOADING)
        checkSchemeData()
    }

    /**
     * 请求轴数据
     */
    fun checkSchemeData() {
        // The calendar lookup runs only while no markers are stored. Once mSchemeDateListLiveData
        // holds a non-empty map, later calls go straight to getAllVideoList.
        if (mSchemeDateListLiveData.value.isNullOrEmpty()) {
            val listStr: MutableList<String> = ArrayList()
            // The calendar request carries a single-entry list holding the device's license.
            val device: String = DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value)
            listStr.add(device)
            // nowDay is today and preDay is 29 days earlier, so the window spans 30 days counting
            // both ends.
            val cal: java.util.Calendar = java.util.Calendar.getInstance()
            val nowDay = DateUtil.getDataByCalendar(cal)
            cal.add(java.util.Calendar.DAY_OF_MONTH, -29)
            val preDay = DateUtil.getDataByCalendar(cal)
            // The selected day's S3 key is built from getS3_KEY() with the license, channel "00"
            // and the date with dashes removed (yyyy-MM-dd becomes yyyyMMdd). AwsS3Util.setkey
            // stores it inside an Observable run through io2Main.
            val observable = Observable.create<Boolean> { emmite: ObservableEmitter<Boolean> ->

                val key = String.format(
                    AwsS3Util.getS3_KEY(), DeviceInfoUtil.getInstance()
                        .getLicense(mDeviceIdLiveData.value), "00",
                    mCurrentDateLiveData.value?.replace("-", "")
                )
                AwsS3Util.setkey(key, true)
                emmite.onNext(true)
            }
            // Both the result callback and the error callback call querySchemaData with the same
            // arguments, so a failure while setting the key does not stop the calendar and list
            // from loading.
            observable.io2Main().subscribe(object : CommonObserver<Boolean>() {
                override fun onResultNext(t: Boolean) {
// 请求云录像日期
                    querySchemaData(listStr, preDay, nowDay)
                }

                override fun onResultError(e: Throwable) {
                    super.onResultError(e)
                    loge("设置异常 : ${e?.message}")
// 请求云录像日期
                    querySchemaData(listStr, preDay, nowDay)
                }
            })
        } else {
            getAllVideoList()
        }
    }

    private fun querySchemaData(listStr: MutableList<String>, preDay: String, nowDay: String) {
        // OSS devices ask the HTTP API for the dates. Other devices read them from S3 on a pool
        // thread, and QuerySchemaDataCallback receives the result together with this view model.
        if (AwsS3Util.isOssDevice()) {
            HttpManger(object : IHttpCallListener {
                override fun onSuccess(key: String, jsonObject: JSONObject) {
                    loge("getHHCalendData onSuccess $jsonObject", "ElraNorCloudViewModel")
                    val hhSubAlertVideoDataRsp = GsonUtil.GsonToBean(
                        jsonObject.toString(),
                        HhSubAlertVideoDataRsp::class.java
                    )
                    // Only code "200" with non-empty data updates the calendar; any other response
                    // leaves the markers as they were. getAllVideoList runs afterwards in every
                    // case, so the recording list loads whether or not the calendar did.
                    if (hhSubAlertVideoDataRsp != null && hhSubAlertVideoDataRsp.code == "200") {
                        if (hhSubAlertVideoDataRsp.data != null && hhSubAlertVideoDataRsp.data.size != 0) {
                            /**
                             * 将拥有录像的日期返回给日历控件
                             */
                            val currentDateList: MutableList<String> = ArrayList()
                            for (rsp in hhSubAlertVideoDataRsp.data) {
                                /**
                                 * 只有当isVideo为yes时才表示有回看
                                 */
                                if ("yes" == rsp.isVideo) {
                                    // Each dates value is converted from DateUtil.DATE_FOMAT_2 to
                                    // DATE_FOMAT_4 before it reaches setSchemeDates, which then
                                    // parses it as yyyy-MM-dd.
                                    currentDateList.add(
                                        DateUtil.getCurrent(
                                            rsp.dates,
                                            DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4
                                        )
                                    )
                                }
                            }
                            /**
                             * 将日历信息返回给日历控件
                             */
                            setSchemeDates(currentDateList)
                        }
                    }
                    getAllVideoList()
                }

                // A failed calendar request still moves on to the list load.
                override fun onError() {
                    loge("getHHCalendData onError ", "ElraNorCloudViewModel")
                    getAllVideoList()
                }
            }).getVideoDate(BeanUtil.getAlarmDatas(listStr, preDay, nowDay))
        } else {
            /**
             * 格式化日期串的key
             */
            ThreadPoolUtils.execute(Runnable {
                // The date key fills getS3_DATE() with the license and channel "00" only; unlike
                // the list key it carries no date part.
                val key = String.format(
                    AwsS3Util.getS3_DATE(), DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value),
                    "00"
                )
                AwsS3Util.getDate(key, QuerySchemaDataCallback(this))
            })
        }
    }

    /**
     * Starts a fresh first-page load of channel "00" with an empty page marker.
     */
    fun getAllVideoList() {
        getVideoList(true, "")
    }

    /**
     * 调用这个是获取第一通道的列表
     *
     * @param isFirst
     * @param marsker
     */
    fun getVideoList(isFirst: Boolean, marsker: String) {
        //第一次请求要先清空数据
        if (videoDataListRspList != null && isFirst) videoDataListRspList.clear()
        // The request bean carries channel "00", the OssUtil.getAesString value built from the
        // license and BeanUtil.getNewPwd, the page marker, the selected date and the license.
        val license = DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value)
        val listBean = BeanUtil.getVideoListBean(
            "00",
            OssUtil.getAesString(
                license, BeanUtil.getNewPwd(
                    DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value)
                )
            ), marsker, mCurrentDateLiveData.value, license
        )
        if (AwsS3Util.isOssDevice()) {
            HttpManger(object : IHttpCallListener {
                override fun onSuccess(key: String, jsonObject: JSONObject) {
                    loge(
                        "=======================getVideoList$jsonObject",
                        "ElraNorCloudViewModel"
                    )
                    val listRsp = GsonUtil.GsonToBean(
                        jsonObject.toString(),
                        VideoListRsp::class.java
                    )

                    // Each page is appended. A non-empty nextMarker triggers a recursive request
                    // with isFirst = false, so pages keep piling up until nextMarker is empty;
                    // pages of 50 and 20 entries give 70 entries before parsing.
                    if (listRsp != null && listRsp.data != null && listRsp.data.list != null) {
                        videoDataListRspList.addAll(listRsp.data.list)
                        if (TextUtils.isEmpty(listRsp.data.nextMarker)) {
                            /**
                             * 下载器返回一个初始的列表
                             */
                            val cardRecordListData = parseTsTime(false, videoDataListRspList)
                            initAlarM3u8Data(videoDataListRspList, mapVideoData, awsVideoData)
                            /**
                             * 是否是多镜头的情况下
                             */
                            if (true == isGunBallDeviceLiveData.value) {
                                /**
                                 * 如果是多镜头的情况下，那么在这里就获取其他镜头的数据
                                 */
                                getSecondVideoList(true, "", cardRecordListData)
                            } else {
                                // On single-lens devices the load states are published before the
                                // timeline. On multi-lens devices the channel "00" timeline is
                                // passed to getSecondVideoList and posted only after channel "01"
                                // finishes.
                                onGetRecordSuccess(true)
                                timeLineVideoListLiveData.postValue(cardRecordListData)
                            }
                        } else {
                            getVideoList(false, listRsp.data.nextMarker)
                        }
                    } else {
                        // A page with no list ends the load as a success with whatever has piled
                        // up so far. With nothing gathered, onGetRecordSuccess reports EMPTY, and
                        // no timeline is posted on this path.
                        onGetRecordSuccess(true)
                    }
                }

                override fun onError() {
                    loge("getVideoList  onError", "ElraNorCloudViewModel")
                    // A request error reports ERROR even when earlier pages had arrived.
                    onGetRecordSuccess(false)
                }
            }).getNewVideoList(listBean)
        } else {
            // Non-OSS devices load the day's playlist data for channel "00" from S3 on a pool
            // thread, and VideoListM3u8Callback receives the result. datelenth is the date without
            // dashes, or "" when no date is set.
            ThreadPoolUtils.execute(Runnable {
                val device: String = DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value)
                val datelenth = mCurrentDateLiveData.value?.replace("-", "") ?: ""
                val key = String.format(
                    AwsS3Util.getS3_KEY(), DeviceInfoUtil.getInstance()
                        .getLicense(mDeviceIdLiveData.value), "00",
                    mCurrentDateLiveData.value?.replace("-", "")
                )
                AwsS3Util.getM3U8DataByKey(
                    "00", device, datelenth, key, VideoListM3u8Callback(this)
                )
            })
        }
    }

    /**
     * 请求视频数据成功
     *
     * @param isSuccess
     */
    fun onGetRecordSuccess(isSuccess: Boolean) {
        // Posts with postValue, so it may be called from any thread.
        if (!isSuccess) {
            videoListDataStateLiveData.postValue(
                LoadState(
                    state = StateType.ERROR, message = string(R.string.Item_LoadFail)
                )
            )
        } else {
            // EMPTY depends on channel "00" alone, so a multi-lens device with data only on
            // channel "01" still reports EMPTY.
            if (videoDataListRspList.isEmpty()) {
                videoListDataStateLiveData.postValue(LoadState(state = StateType.EMPTY))
            } else {
                // The second-channel list is published only for multi-lens devices, and ahead of
                // the first-channel list.
                if (true == isGunBallDeviceLiveData.value) {
                    secondVideoDataListRspListLiveData.postValue(secondVideoDataListRspList)
                }
                videoDataListRspListLiveData.postValue(videoDataListRspList)
                videoListDataStateLiveData.postValue(LoadState(state = StateType.SUCCESS))
            }
        }
    }

    /**
     * 获取第2通道数据 OSS
     *
     * @param isFirst
     * @param marsker
     */
    fun getSecondVideoList(
        isFirst: Boolean, marsker: String, timeLineListData: MutableList<RecordBean>?
    ) {
        //第一次请求要先清空数据
        if (secondVideoDataListRspList != null && isFirst) secondVideoDataListRspList.clear()
        // The request bean carries channel "01", the same getAesString value and the page marker;
        // its last argument is mDeviceIdLiveData.value.
        val listBean = BeanUtil.getVideoListBean(
            "01", OssUtil.getAesString(
                DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value),
                BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value))
            ), marsker, mCurrentDateLiveData.value, mDeviceIdLiveData.value
        )
        if (AwsS3Util.isOssDevice()) {
            HttpManger(object : IHttpCallListener {
                override fun onSuccess(key: String, jsonObject: JSONObject) {
                    loge(
                        "=======================getSecondVideoList$jsonObject",
                        "ElraNorCloudViewModel"
                    )
                    val listRsp = GsonUtil.GsonToBean(
                        jsonObject.toString(),
                        VideoListRsp::class.java
                    )
                    // Pages are gathered exactly as in getVideoList: appended to
                    // secondVideoDataListRspList and followed by recursion while nextMarker is
                    // non-empty.
                    if (listRsp != null && listRsp.data != null && listRsp.data.list != null) {
                        secondVideoDataListRspList.addAll(listRsp.data.list)
                        if (TextUtils.isEmpty(listRsp.data.nextMarker)) {
                            initAlarM3u8Data(
                                secondVideoDataListRspList, mapSecondVideoData,
                                awsSecondVideoData
                            )
                            // Once the last page arrives, the states are reported and the channel
                            // "00" timeline that was passed in is posted. Channel "01" never adds
                            // segments of its own to the timeline.
                            onGetRecordSuccess(true)
                            timeLineVideoListLiveData.postValue(timeLineListData)
                        } else {
                            getSecondVideoList(false, listRsp.data.nextMarker, timeLineListData)
                        }
                    } else {
                        // Missing second-channel data does not fail the load; the states are
                        // reported as success and the channel "00" timeline is still posted.
                        onGetRecordSuccess(true)
                        timeLineVideoListLiveData.postValue(timeLineListData)
                    }
                }

                override fun onError() {
                    loge("getSecondVideoList  onError", "ElraNorCloudViewModel")
                    // A request error on channel "01" is also reported as success, so the first
                    // channel's results stay on screen.
                    onGetRecordSuccess(true)
                    timeLineVideoListLiveData.postValue(timeLineListData)
                }
            }).getNewVideoList(listBean)
        } else {
            // Non-OSS devices run the same S3 playlist lookup with channel "01", and
            // SecondVideoListM3u8Callback receives the result.
            ThreadPoolUtils.execute(Runnable {
                val device: String = DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value)
                val datelenth = mCurrentDateLiveData.value?.replace("-", "") ?: ""
                val key = String.format(
                    AwsS3Util.getS3_KEY(), DeviceInfoUtil.getInstance()
                        .getLicense(mDeviceIdLiveData.value), "01",
                    mCurrentDateLiveData.value?.replace("-", "")
                )
                AwsS3Util.getM3U8DataByKey(
                    "01", device, datelenth, key,
                    SecondVideoListM3u8Callback(
                        this
                    )
                )
            })
        }
    }

    /**
     * 初始化所有时间段下对应的m3u8地址
     */
    fun initAlarM3u8Data(
        vdl: List<VideoListRsp.VideoDataListRsp>?, mapVideoData: MutableMap<String, String>,
        awsVideoData: MutableMap<String, String>
    ) {
        // Null or empty input leaves both maps untouched. Otherwise both are cleared first, so
        // they always reflect the last full list that was handed in.
        if (vdl == null || vdl.size == 0) return
        mapVideoData.clear()
        awsVideoData.clear()
        for (v in vdl) {
            if (AwsS3Util.isOssDevice()) {
                // Stripping OSS_ENDPOINTS_URL leaves the object path. A path that splits into
                // exactly 8 segments is keyed by its seventh segment (index 6); for
                // "a/b/c/d/e/f/g/h" the key is "g".
                val strSum = v.videoM3u8.replace(ApiService.Companion.OSS_ENDPOINTS_URL, "")
                val sumStr = strSum.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (8 == sumStr.size) {
                    mapVideoData[sumStr[6]] = strSum
                }
                // Key "" is overwritten for every record, so after the loop it holds the last
                // record's path.
                mapVideoData[""] = strSum
            } else {
                val strSum = v.videoM3u8.replace(ApiService.Companion.OSS_ENDPOINTS_URL, "")
                // awsVideoData is keyed by the record's first timeSlot string; timeSlot[0] throws
                // when a record has no slots.
                awsVideoData[v.timeSlot[0]] = strSum
                val sumStr = strSum.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var hour = ""
                // For a 6-segment path, the file name up to the first "." is parsed as a Long
                // timestamp and formatted with DATE_FOMAT_6 to form the key; a non-numeric name
                // throws NumberFormatException. Paths of any other shape use key "", so they
                // overwrite each other.
                if (6 == sumStr.size) {
                    val m3u8Str = sumStr[5].substring(0, sumStr[5].indexOf("."))
                    hour = DateUtil.stampToDate(m3u8Str.toLong(), DateUtil.DATE_FOMAT_6)
                    Log.e(
                        "info",
                        "===================m3u8Str " + sumStr[5].substring(
                            0,
                            sumStr[5].indexOf(".")
                        ) + " " + hour
                    )
                }
                // The same map serves both device types, so realStartDownload can look up either
                // kind of key in mapVideoData.
                mapVideoData[hour] = strSum
            }
        }
    }

    /**
     * 将得到的完整的视频播放地址解析之后，会得到时间切片
     *
     */
    internal fun parseTsTime(
        isSecondVideo: Boolean, rspList: MutableList<VideoListRsp.VideoDataListRsp>?
    ): MutableList<RecordBean> {
        // isSecondVideo is not read; both channels are parsed the same way.
        val list: MutableList<RecordBean> = ArrayList()
        // An empty or null input returns an empty list without posting timeLineTotalData and
        // without merging.
        if (rspList == null || rspList.size == 0) return list
        for (r in rspList) {
            if (r != null) {
                if (r.timeSlot.size == 0) continue
                for (s in r.timeSlot) {
                    // Each slot is a "start-end" pair of numbers that are parsed as Long and
                    // formatted with DateUtil.DATE_FOMAT. A slot without "-" throws on strings[1].
                    val strings = s.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val recordBean = RecordBean()
                    recordBean.startTime = DateUtil.parseTime(strings[0].toLong(), DateUtil.DATE_FOMAT)
                    recordBean.endTime = DateUtil.parseTime(strings[1].toLong(), DateUtil.DATE_FOMAT)
                    list.add(recordBean)
                }
            }
        }
        /**
         * 时间排序
         */
        Collections.sort(list, ParseTsTimeComparator())
        // timeLineTotalData receives the sorted slots before merging, while the caller receives
        // the merged segments for the selected day.
        timeLineTotalData.postValue(list)
        /**
         * 一个时间节点的合并，即将视频段重新进行合并
         */
        return mergeTimeLineList(mCurrentDateLiveData.value ?: "", list)
    }

    /**
     * 由于拼接的视频流会出现很多的小块，将很多小块的数据合并起来并显示在视频轴上，这样展示才能比较合适
     *
     * @param currentDay 当前访问的数据是哪一天
     * @param dateList 由于拼接的视频流会出现很多的小块，将很多小块的数据合并起来并显示在视频轴上，这样展示才能比较合适
     * @return
     */
    private fun mergeTimeLineList(
        currentDay: String, dateList: MutableList<RecordBean>?
    ): MutableList<RecordBean> {
        // StartTime holds the previous kept item's start and endTime the end of the open segment;
        // both begin as "00:00:00" to mean that no item has been kept yet.
        var StartTime = "00:00:00"
        var endTime = "00:00:00"
        /**
         * 备份时间轴的列表
         */
        val copylineData: MutableList<RecordBean> = ArrayList()

        // dateList must be non-null. When no item is kept, the method returns one segment whose
        // start and end are both "00:00:00".
        val size = dateList!!.size
        for (i in 0 until size) {
            val currenetItem = dateList[i]
            var startTime = currenetItem.startTime
            var endtime = currenetItem.endTime
            var first = startTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // Only items whose start date or end date equals currentDay are kept. An item that
            // began the day before and ends today starts at 00:00:00.
            if (first == currentDay) {
            } else {
                first = endtime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                if (first == currentDay) {
                } else {
                    continue
                }
            }
            val startDay = startTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            if (startDay == currentDay) {
                if (endtime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0] != currentDay) {
                    //将结束时间替换为当天日期的最后一个时间点
                    endtime = "$currentDay 23:59:59"
                }
            } else {
                startTime = "$currentDay 00:00:00"
            }
            /**
             * 将开始时间和结束时间连起来
             */
            if (StartTime == "00:00:00" && endTime == "00:00:00") {
                endTime = endtime
            } else if ((NativeClient.a().dateToStamp(StartTime) - NativeClient.a()
                    .dateToStamp(endtime)) >= 35 * 1000
            ) {
                val item = RecordBean()
                item.setStartTime(StartTime)
                item.setEndTime(endTime)
                copylineData.add(item)
                endTime = endtime
            }
            // StartTime always takes the current item's start, so the closing segment starts at
            // the last kept item's start.
            StartTime = startTime
        }
        /**
         * 将最后一组数据添加进去
         */
        val item = RecordBean()
        item.startTime = StartTime
        item.endTime = endTime
        copylineData.add(item)
        return copylineData
    }

    /**
     * 开始下载
     *
     * @param downloadStartTime
     * @param downloadEndTime
     */
    fun startDownload(downloadStartTime: String, downloadEndTime: String) {
        // Does nothing when no day is selected, which also guards the !! in realStartDownload.
        if (mCurrentDateLiveData.value == null || mCurrentDateLiveData.value!!.isEmpty()) return
        // imgStrs is cleared so that it collects only the output paths of this download. The
        // download always starts with channel "00"; startDownNew chains the second channel.
        if (imgStrs != null)
            imgStrs.clear()
        realStartDownload(false, downloadStartTime, downloadEndTime, mapVideoData)
    }

    /**
     * 真正开始下载
     *
     *
     */
    private fun realStartDownload(
        isSecondChannel: Boolean, downloadStartTime: String, downloadEndTime: String,
        map: MutableMap<String, String>?
    ) {
        // The selected date must be non-null. The caller's times are appended to its date part, so
        // a download never crosses into another day.
        val mCurrentDate = mCurrentDateLiveData.value!!
        val spDate = mCurrentDate.split(" ")
        //起始日期
        val startTime = spDate[0] + " " + downloadStartTime
        //结束日期
        val endTime = spDate[0] + " " + downloadEndTime
        if (map == null) return
        // Start and end are turned into map keys; equal keys mean that one playlist entry covers
        // the whole range.
        val startSign = m3U8DataHelper.getOssFormatData(startTime)

        val endSign = m3U8DataHelper.getOssFormatData(endTime)
        val startKey = DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6)
        val endKey = DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_6)
        if (startSign == endSign) {
            //同一小时
            val m3u8Str: String
            // In the same-key case, a missing key means nothing is downloaded and no download
            // state is posted.
            if (map.containsKey(startSign)) {
                m3u8Str = map[startSign]!!
                // The stored path is signed with the bucket name and expiration from
                // PreferenceUtil. M3u8Download fetches from the host built for startSign (the
                // channel "01" form for the second channel) and reports sum, complete and outPath
                // to startDownNew.
                val signer: String = OssHelper.getSigner(
                    PreferenceUtil.getBucketname(), m3u8Str,
                    PreferenceUtil.getExpireation()
                )
                loge("临时签名的数据已生成", "ElraNorCloudViewModel")
                M3u8Download.getM3u8Content(
                    if (isSecondChannel) getNewHost(
                        startSign, "01"
                    ) else getHost(startSign),
                    signer,
                    DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT)
                ) { sum, complete, outPath ->
                    Log.e("info", "=================progress  " + sum + " " + complete)
                    startDownNew(
                        complete, sum, false, outPath, isSecondChannel, downloadStartTime,
                        downloadEndTime
                    )
                }
            }
        } else {
            // When only one of the two keys exists, that single playlist is used for the whole
            // range; when neither exists, nothing is started.
            if (map.containsKey(startSign) && !map.containsKey(endSign)) {
                val m3u8Str = map[startSign]!!
                val signer: String = OssHelper.getSigner(
                    PreferenceUtil.getBucketname(), m3u8Str,
                    PreferenceUtil.getExpireation()
                )
                M3u8Download.getM3u8Content(
                    if (isSecondChannel) getNewHost(
                        startSign, "01"
                    ) else getHost(startSign),
                    signer,
                    DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT)
                ) { sum, complete, outPath ->
                    Log.e("info", "=================progress  " + sum + " " + complete)
                    startDownNew(
                        complete, sum, false, outPath, isSecondChannel, downloadStartTime,
                        downloadEndTime
                    )
                }
            } else if (map.containsKey(endSign) && !map.containsKey(startSign)) {
                val m3u8Str = map[endSign]!!
                val signer: String = OssHelper.getSigner(
                    PreferenceUtil.getBucketname(), m3u8Str,
                    PreferenceUtil.getExpireation()
                )
                M3u8Download.getM3u8Content(
                    if (isSecondChannel) getNewHost(
                        startSign, "01"
                    ) else getHost(startSign),
                    signer,
                    DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT), DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT)
                ) { sum, complete, outPath ->
                    Log.e("info", "=================progress  " + sum + " " + complete)
                    startDownNew(
                        complete, sum, false, outPath, isSecondChannel, downloadStartTime,
                        downloadEndTime
                    )
                }
            } else if (map.containsKey(endSign) && map.containsKey(startSign)) {
                //跨两个小时段
                val m3u8Str = map[startSign]!!
                val endM3u8Str = map[endSign]!!
                val startM3u8Url: String = OssHelper.getSigner(
                    PreferenceUtil.getBucketname(), m3u8Str,
                    PreferenceUtil.getExpireation()
                )
                val endM3u8Url: String = OssHelper.getSigner(
                    PreferenceUtil.getBucketname(), endM3u8Str,
                    PreferenceUtil.getExpireation()
                )
                m3U8Helper = M3U8Helper(MyApp.myApp)
                m3U8Helper?.setHost(
                    if (isSecondChannel) getNewHost(
                        startSign, "01"
                    ) else getHost(startSign)
                )
                m3U8Helper?.setTwoHost(
                    if (isSecondChannel) getNewHost(
                        endSign, "01"
                    ) else getHost(endSign)
                )
                m3U8Helper?.setCallBack { sum, complete, outPath ->
                    startDownNew(
                        complete, sum, false, outPath, isSecondChannel, downloadStartTime,
                        downloadEndTime
                    )
                }
                m3U8Helper?.setUrl(
                    startM3u8Url, endM3u8Url, DateUtil.getCurrent(startTime, DateUtil.DATE_FOMAT),
                    DateUtil.getCurrent(endTime, DateUtil.DATE_FOMAT)
                )
                m3U8Helper?.downloadM3U8(startM3u8Url, 0)
            }
        }
    }

    private fun startDownNew(
        complete: Int, sum: Int, merge: Boolean, outPath: String?, isSecondChannel: Boolean,
        downloadStartTime: String, downloadEndTime: String
    ) {
        // DownloadState codes used here are 1 while in progress and 4 when finished. Either
        // becomes 3 once the cancel flag is set. A null outPath is a failed playlist or merge: 2.
        if (outPath == null) {
            downloadStateLiveData.postValue(DownloadState(2, complete, sum, null))
        } else if (complete < sum) {
            downloadStateLiveData.postValue(
                DownloadState(
                    if (true != cancelDownloadClickLiveData.value) 1 else 3, complete,
                    sum, outPath
                )
            )
        } else {
            // When the first channel of a multi-lens device finishes, its path is kept and channel
            // "01" is downloaded over the same times, so state 4 is posted only after the second
            // channel completes; that completion has isSecondChannel true and takes the else
            // branch.
            if (true == isGunBallDeviceLiveData.value && !isSecondChannel) {
                if (imgStrs != null && outPath != null) imgStrs.add(outPath)
                downloadSecondVideo(downloadStartTime, downloadEndTime)
            } else {
                if (imgStrs != null && outPath != null) imgStrs.add(outPath)
                downloadStateLiveData.postValue(
                    DownloadState(
                        if (true != cancelDownloadClickLiveData.value) 4 else 3, complete, sum,
                        outPath
                    )
                )
            }
        }
    }

    /**
     * 下载第2个通道的视频
     *
     * @param downloadStartTime 下载的开始时间
     * @param downloadEndTime 下载的结束时间
     */
    private fun downloadSecondVideo(downloadStartTime: String, downloadEndTime: String) {
        realStartDownload(true, downloadStartTime, downloadEndTime, mapSecondVideoData)
    }

    private fun getVideoPath(): String {
        return PathGetter.getHiseexCloudVideo(MyApp.myApp)
    }

    /**
     * 获取云录像第一个通道的host
     *
     * @return
     */
    private fun getHost(startHour: String?): String {
        // startHour must be non-null and at least 8 characters long. Its first 8 characters fill
        // the template's date placeholder and the full value the next one, in the OSS or S3
        // template chosen by device type.
        val host: String
        if (AwsS3Util.isOssDevice()) {
            //oss服务器
            host = String.format(
                Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST,
                DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value),
                startHour!!.substring(0, 8), startHour
            )
        } else {
            host = String.format(
                Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST_S3,
                DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value),
                startHour!!.substring(0, 8), startHour
            )
        }
        return host
    }

    /**
     * 获取云录像在多通道设备上的host
     *
     * @param startHour
     * @param channel
     * @return
     */
    private fun getNewHost(startHour: String, channel: String): String {
        // Used for every second-channel download whatever the device type. The channel sits
        // between the license and the 8-character date part taken from startHour.
        return String.format(
            Constant.BaseURL.OSS_NEW_DOWNLOAD_NEW_HOST,
            DeviceInfoUtil.getInstance().getLicense(mDeviceIdLiveData.value), channel,
            startHour.substring(0, 8), startHour
        )
    }

    /**
     * 请求是否已经开通了云服务
     */
    fun queryCloudServiceStatus() {
        // Uses setValue, so this must be called on the main thread.
        cloudServiceStateLiveData.value = LoadState(state = StateType.LOADING)
        HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String, jsonObject: JSONObject) {
                loge("初始化成功")
                val hhChargePackage = GsonUtil.GsonToBean(
                    jsonObject.toString(),
                    HhChargePackageBean::class.java
                )
                // loadState starts as LOADING, and every branch below replaces its state and code
                // before it is published.
                val loadState = LoadState(state = StateType.LOADING)
                if (hhChargePackage != null && hhChargePackage.data != null && hhChargePackage.code == "200") {
                    // Status 1 gives code 6 when fewer than 3 days lie between now and serviceEnd
                    // and code 8 otherwise; 2 days left gives 6, 10 days left gives 8.
                    if (hhChargePackage.data.status == 1) {
                        /**
                         * 1 到期3天昭告
                         */
                        if (DateUtil.daysBetweenNew(
                                Date(),
                                DateUtil.string2Date(hhChargePackage.data.serviceEnd)
                            ) < 3
                        ) {
                            loadState.state = StateType.SUCCESS
                            loadState.code = 6
                        } else {
                            loadState.state = StateType.SUCCESS
                            loadState.code = 8
                        }
                    } else if (hhChargePackage.data.status == 2) {
                        /**
                         * 2 已到期弹窗
                         */
                        loadState.state = StateType.SUCCESS
                        loadState.code = 7
                        // For code 7 the response's viewTime travels to the view as the message.
                        loadState.message = hhChargePackage.data.viewTime
                    } else if (hhChargePackage.data.status == 0) {
                        /**
                         * 未购买过套餐
                         */
                        loadState.state = StateType.SUCCESS
                        loadState.code = 5
                    } else {
                        // Any status other than 0, 1 or 2 is reported like an active service, with
                        // code 8.
                        loadState.state = StateType.SUCCESS
                        loadState.code = 8
                    }
                    // storageType is published only for a valid "200" response with data.
                    mStorageTypeLiveData.value = hhChargePackage.data.storageType
                } else {
                    loadState.state = StateType.ERROR
                    loadState.code = -1
                    // An invalid response carries the server's msg, or "" when the response could
                    // not be parsed at all.
                    loadState.message = hhChargePackage?.msg ?: ""
                }
                cloudServiceStateLiveData.value = loadState
            }

            override fun onError() {
                loge("初始化失败")
                cloudServiceStateLiveData.value = LoadState(
                    state = StateType.ERROR,
                    code = -1,
                    message = string(R.string.Item_LoadFail)
                )
            }
        }).getBuyCharage(BeanUtil.getCloudBean(mDeviceIdLiveData.value))
    }

    /**
     * 检查是否获取到了临时的oss访问权限
     */
    fun checkSocketConnect() {
        // Sets LOADING and then requests temporary OSS data. Success is signalled on
        // mInitOssResultLiveData, while failure ends the LOADING state with an error on
        // cloudServiceStateLiveData.
        cloudServiceStateLiveData.value = LoadState(state = StateType.LOADING)
        getTempOSSData()
    }

    fun getTempOSSData() {
        TaskExcutor.getTempOssData(object : OssTempDataCallback {
            override fun getOssTempDataSuccess() {
                // Success leaves cloudServiceStateLiveData in LOADING; only mInitOssResultLiveData
                // changes here.
                mInitOssResultLiveData.value = true

            }

            override fun getOssTempDataFail() {
                loge("获取临时授权信息失败:")
                cloudServiceStateLiveData.value = LoadState(
                    state = StateType.ERROR,
                    code = -1,
                    message = string(R.string.Item_LoadFail)
                )
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any two-playlist download helper when the view model is cleared.
        m3U8Helper?.onDetroy()
        m3U8Helper = null
    }

    /**
     * 下载报警事件
     *
     * @param eventBean
     */
    fun startDownloadEvent(eventBean: EventBean) {
        // The event's createTime and endTime are converted from DATE_FOMAT to DATE_FOMAT_7 and
        // then appended to the selected day in realStartDownload, not to the event's own date.
        val startTime =
            DateUtil.dateString2dateString(eventBean.createTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_7)
        val endTime =
            DateUtil.dateString2dateString(eventBean.endTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_7)
        startDownload(startTime, endTime)
    }

    /**
     * 请求报警详情列表
     */
    fun queryEventList(
        deviceId: String?, day: String?, motionDetectionType: Int, humanDetectionType: Int
    ) {
        /**
         * 如果正在加载中，那么这次就不加载了，不然数据会重复
         */
        if (true == isLoadingEvent) {
            return
        }
        // The request asks for page PIC_PAGE_INDEX with PIC_PAGE_SIZE entries for the day,
        // converted from DATE_FOMAT_2 to DATE_FOMAT_4.
        alarmEventListState.value = LoadState(state = StateType.LOADING)
        HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String, jsonObject: JSONObject) {
                val hhAlarmPicRsp = GsonUtil.GsonToBean(jsonObject.toString(), HhAlarmPicRsp::class.java)
                if (hhAlarmPicRsp != null && "200" == hhAlarmPicRsp.code) {
                    val eventSearchList: MutableList<ChoiceEventBean> = ArrayList()
                    if (!((hhAlarmPicRsp.data == null) || (hhAlarmPicRsp.data.list
                            ?: null) == null || hhAlarmPicRsp.data.list.size == 0)) {
                        // With events present, processing runs asynchronously and
                        // alarmEventListState is not changed here.
                        processEventList(hhAlarmPicRsp, motionDetectionType, humanDetectionType, eventSearchList)
                    } else {
                        // An empty result sets EMPTY and an empty adapter list, so the view drops
                        // any earlier events.
                        alarmEventListState.value = LoadState(state = StateType.EMPTY)
                        alarmEventAdapterListLiveData.value = eventSearchList
                    }
                } else {
                    // A non-200 or unparsable response sets ERROR and clears alarmEventList, while
                    // the adapter list keeps its previous value.
                    alarmEventListState.value = LoadState(
                        state = StateType.ERROR,
                        message = string(R.string.Item_LoadFail)
                    )
                    alarmEventList.clear()
                }
                isLoadingEvent = false
            }

            override fun onError() {
                alarmEventListState.value = LoadState(
                    state = StateType.ERROR,
                    message = string(R.string.Item_LoadFail)
                )
                alarmEventList.clear()
                isLoadingEvent = false
            }
        }).getAlarmPicList(
            EventLicenseList(deviceId),
            PIC_PAGE_INDEX, PIC_PAGE_SIZE, DateUtil.getDateFomat(day, DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4)
        )
    }

    /**
     * Holds the subscription of the latest processing run so that the next run can dispose it
     * first.
     */
    private var eventListProcessDispose: Disposable? = null

    /**
     * 将报警列表转换为可以展示的格式
     */
    private fun processEventList(
        hhAlarmPicRsp: HhAlarmPicRsp,
        f: Int, h: Int, eventSearchList: MutableList<ChoiceEventBean>
    ) {
        /**
         * 将上次的事件销毁
         */
        eventListProcessDispose?.dispose()
        // ProcessEventListSubscriber receives the response, this view model, both filter types and
        // the output list, and does the processing when subscribed through io2Main.
        val oberserver =
            Observable.create(
                ProcessEventListSubscriber(
                    hhAlarmPicRsp, this, f, h, eventSearchList
                )
            )
        oberserver.io2Main().subscribe(object : CommonObserver<Boolean>() {
            // The emitted value is not used; the results are not read in this callback.
            override fun onResultNext(t: Boolean) {

            }

            // The disposable is stored so that a later processEventList call cancels this run.
            override fun onResultDisposable(d: Disposable) {
                super.onResultDisposable(d)
                eventListProcessDispose = d
            }
        })
    }

    fun loopVideoList(
        recordIndex: Int, cardRecordListData: List<RecordBean>, event: EventBean,
        eventSearchList: MutableList<ChoiceEventBean>, eventList: MutableList<EventBean>
    ): Int {
        /**
         * 当当前事件属于这个录像段时
         */
        var index = recordIndex
        // isContain becomes true only when the event falls inside one of the scanned records.
        var isContain = false

        val recordListLen = cardRecordListData.size
        // A recordIndex at or beyond the list size adds nothing and returns recordIndex unchanged.
        if (recordIndex < recordListLen) {
            // Scanning starts at recordIndex. A match adds the event and stops, but index keeps
            // its starting value. When compareStringTime(createTime, endTime) is true the scan
            // stops and index becomes that record's position. A full scan without either case also
            // returns recordIndex.
            for (i in index until recordListLen) {
                val recordBean = cardRecordListData[i]
                if (eventContain(event, recordBean)
                ) {
                    isContain = true
                    eventSearchList.add(ChoiceEventBean(event))
                    break
                } else {
                    /**
                     * 如果事件比这个录像段大，那么事件可能属于下一个录像段
                     */
                    if (DateUtil.compareStringTime(event.createTime, recordBean.endTime)) {
                        index = i
                        break
                    }
                }
            }
        }

        if (isContain) {
            eventList.add(event)
        }
        return index
    }

    private fun eventContain(event: EventBean, recordBean: RecordBean): Boolean {
        // True when compareStringTime(startTime, createTime) is false and
        // compareStringTime(endTime, createTime) is true; checkDuration applies the same test to
        // each timeline segment.
        return (!DateUtil.compareStringTime(
            recordBean.startTime,
            event.createTime
        ) && DateUtil.compareStringTime(recordBean.endTime, event.createTime))
    }

    /**
     * 无论是否有录像记录，都添加
     *
     * @param m
     * @param h
     * @param eventBean
     * @param alarmList
     * @param eventList
     */
    fun addWithOutChoice(
        m: Int, h: Int, eventBean: EventBean, alarmList: MutableList<ChoiceEventBean>,
        eventList: MutableList<EventBean>
    ) {
        // The filter pairs (-1,-1), (0,0) and (1,2) keep every event. Otherwise m == 1 keeps
        // eventId 100000 and h == 2 keeps 100001, and anything else is dropped; with m = 1 and h =
        // 0, event 100000 is kept and 100001 is dropped. Unlike searchEventByEventType, there is
        // no timeline check.
        if ((-1 == m && -1 == h) || (0 == m && 0 == h) || (1 == m && 2 == h)) {
            alarmList.add(ChoiceEventBean(eventBean))
            eventList.add(eventBean)
        } else if ((100000 == eventBean.eventId) && 1 == m) {
            alarmList.add(ChoiceEventBean(eventBean))
            eventList.add(eventBean)
        } else if ((100001 == eventBean.eventId) && 2 == h) {
            alarmList.add(ChoiceEventBean(eventBean))
            eventList.add(eventBean)
        }
    }

    /**
     * 通过事件类型进行事件筛选
     *
     * @param m 当前选中的移动侦测报警类型
     * @param h 当前选中的人体侦测报警类型
     * @param eventBean 当前遍历到的事件对象
     * @param alarmList 筛选的报警列表
     * true代表选中了报警
     */
    private fun searchEventByEventType(
        m: Int, h: Int, eventBean: EventBean, alarmList: MutableList<ChoiceEventBean>
    ): Boolean {
        // Applies the same type selection as addWithOutChoice and returns false when the type is
        // rejected; accepted events are then passed to checkDuration, which decides.
        if ((-1 == m && -1 == h) || (0 == m && 0 == h) || (1 == m && 2 == h)) {
            //忽略模式
            return checkDuration(alarmList, eventBean)
        } else if ((100000 == eventBean.eventId) && 1 == m) {
            //移动侦测
            return checkDuration(alarmList, eventBean)

        } else if ((100001 == eventBean.eventId) && 2 == h) {
            //人体侦测
            return checkDuration(alarmList, eventBean)
        }
        return false
    }

    private fun checkDuration(
        alarmList: MutableList<ChoiceEventBean>, eventBean: EventBean
    ): Boolean {
        // With the tag on and a null or empty timeline, the event is still kept. With a timeline
        // present, it is kept only when it falls inside a segment. The method returns true only
        // when the event was added.
        if (true == showEventTag.value) {
            /**
             * 事件要和录像刻度进行核实，看看有没有录像，如果不存在录像，那么就不展示
             */
            if (ListUtil.isNullOrEmpty(timeLineVideoListLiveData.value)) {
                alarmList.add(ChoiceEventBean(eventBean))
                return true
            } else {
                for (bean in timeLineVideoListLiveData.value!!) {
                    if (!DateUtil.compareStringTime(
                            bean.startTime,
                            eventBean.createTime
                        ) && DateUtil.compareStringTime(bean.endTime, eventBean.createTime)
                    ) {
                        alarmList.add(ChoiceEventBean(eventBean))
                        return true
                    }
                }
            }
        } else {
            alarmList.add(ChoiceEventBean(eventBean))
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "ElraNorCloudViewModel"
    }
}
