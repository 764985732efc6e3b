/*
 * Drives playback of recordings stored on a device's card. It works out which day to show, loads
 * the days that have recordings and that day's clips, merges the clips into continuous spans, and
 * downloads a chosen time range to a file. zjViewerRecord must hold a record instance before
 * getCardData runs, because the safe calls skip the request when it is null. The calendar callback
 * marks the days that have recordings and then starts getTimeLineVideoList, which pages records
 * into videoDataListRspList before merging them into cardRecordListData. A download's progress
 * goes to startDownNew, and the file paths collected in imgStrs are reported with each state.
 */
package com.hk.garbelix.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.IZJViewerRecord
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.tools.FileTools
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
import com.hk.garbelix.bean.CardEventWrapperBean
import com.hk.garbelix.bean.ChoiceEventBean
import com.hk.garbelix.bean.DownloadListState
import com.hk.garbelix.bean.state.NormalDataUiState
import com.hk.garbelix.ext.toast
import com.hk.garbelix.repository.CardPlayBackRepository
import com.hk.garbelix.util.FileUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.torrelia.PersianDate
import com.hk.garbelix.viewmodel.base.BaseAppViewModel
import java.util.Collections
import java.util.Date

class CardMainPlayBackViewModel : BaseAppViewModel<CardPlayBackRepository>() {
    /**
     * 播放时间
     */
    val playTimeLiveData by lazy { EventLiveData<String>() }
    /**
     * Device id used to open the download record instance and to pick the gun-ball branches of a
     * download.
     */
    val mDeviceIdLiveData by lazy { MutableLiveData<String>() }
    /**
     * Optional "yyyy-MM-dd HH:mm:ss" time that initCurrentDate reads; when it is null or empty,
     * today's date is used instead.
     */
    val mGivenTimeLiveData by lazy { MutableLiveData<String>() }
    val isGunBallDeviceLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Selected day as "yyyy-MM-dd"; startDownload puts this date in front of the time-of-day
     * strings it is given.
     */
    val mCurrentDateLiveData by lazy { MutableLiveData<String>() }
    val videoListDataStateLiveData by lazy { MutableLiveData<LoadState>() }
    val mStorageTypeLiveData by lazy { MutableLiveData<Int>() }
    val eventDownloadClick by lazy { MutableLiveData<Boolean>() }
    val showTimeDateTextLiveData by lazy { MutableLiveData<String>() }
    val timeTextLiveData by lazy { MutableLiveData<String>() }
    /**
     * When true during a download, startDownNew reports state 3 in place of 1 for progress that is
     * not finished.
     */
    val cancelDownloadClickLiveData by lazy { MutableLiveData<Boolean>() }
    val isFullScreen by lazy { MutableLiveData(false) }
    val rangeSeekFlagLiveData by lazy { MutableLiveData<Boolean>() }
    val downloadEnableLiveData by lazy { MutableLiveData(false) }
    val mSchemeDateListLiveData by lazy { MutableLiveData<Map<String, Calendar>>() }
    val calendarInfoListLiveData by lazy { MutableLiveData<List<String>>() }
    val downloadStateLiveData by lazy { MutableLiveData<DownloadListState>() }
    val downloadProgressEvent by lazy { MutableLiveData(false) }
    val showEventTag by lazy { MutableLiveData<Boolean>() }
    val stopVideoStreamFlag by lazy { MutableLiveData<Boolean>() }

    /**
     * Current download request; a new download cancels it first, and it stays assigned after being
     * cancelled.
     */
    private var mITask: ITask? = null
    /**
     * Page size for getLocalRecordList; a page this full makes getTimeLineVideoList ask for the
     * next page.
     */
    private var pageNum = 250
    private var PIC_PAGE_INDEX = 1
    val zjViewerRecord by lazy { MutableLiveData<IZJViewerRecord>() }
    val getCardRecordData by lazy { MutableLiveData<Boolean>() }
    val cardRecordListData by lazy { MutableLiveData<List<RecordBean>>() }
    /**
     * Accumulates raw records across pages; only getCardData clears it, so each paging chain
     * starts empty.
     */
    val videoDataListRspList: MutableList<RecordBean> by lazy { ArrayList() }
    val calendarInfoList: MutableList<String> by lazy { ArrayList() }
    /**
     * Paths of the files the SDK reports while a download runs, reported with every download state
     * and replaced by one merged file after a successful merge.
     */
    private val imgStrs: MutableList<String> by lazy {
        ArrayList()
    }
    /**
     * Keeps every non-null path the SDK reports, whatever the result code, in the order the paths
     * arrive.
     */
    private val recordMP4Listener = object : IRecordMP4Listener{
        override fun onRecordResult(code: Int, path: String?) {
            if (path != null) {
                imgStrs.add(path)
            }
        }

    }

    /**
     * Sets mCurrentDateLiveData to "yyyy-MM-dd" from either today's date or the given time.
     */
    fun initCurrentDate() {
        if (mGivenTimeLiveData.value.isNullOrEmpty()) {

            if (ZJUtil.isRtl()) {
                // In RTL locales, today's date is built from PersianDate's grg fields, and the
                // month and day are padded to two digits, so month 7 becomes "07".
                val persianDate = PersianDate(Date())
                val year = persianDate.grgYear
                val month = persianDate.grgMonth
                val monthString = if (month < 10) "0$month" else "$month"
                val day = persianDate.grgDay
                val dayString = if (day < 10) "0$day" else "$day"
                mCurrentDateLiveData.value = "$year-$monthString-$dayString"
            } else {
                mCurrentDateLiveData.value = ZJUtil.date2String("yyyy-MM-dd")
            }

            "设置日期".loge()
        } else {
            // In RTL, the date is the text before the first space of the given time, so
            // "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; an exception here leaves the previous
            // value in place.
            if (ZJUtil.isRtl()) {
                try {
                    mCurrentDateLiveData.value =
                        mGivenTimeLiveData.value?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()?.get(0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                mCurrentDateLiveData.value =
                    ZJUtil.dateString2dateString(
                        mGivenTimeLiveData.value,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"
                    )
            }
        }
    }

    /**
     * Loads the days that have card recordings and, on success, loads the clips for currentDate
     * from midnight; clears the raw record list first so that pages from an earlier day are not
     * mixed in.
     */
    fun getCardData(currentDate: String) {
        Log.e("info","============CloudPlayBackViewModel start")
        videoDataListRspList.clear()
        videoListDataStateLiveData.value = LoadState(StateType.LOADING)
        // "1970-01-01" is passed as the start of the calendar query.
        zjViewerRecord.value?.getLocalRecordCalendar(
            "1970-01-01",
            object : IRecordCalendarCallback {
                override fun onError(code: Int) {
                    "加载日期数据失败: $code".loge()
                    videoListDataStateLiveData.postValue(
                        LoadState(
                            StateType.ERROR,
                            message = string(R.string.Item_LoadFail)
                        )
                    )
                }
                // The timeline request starts before the calendar map is built, so the two results
                // can arrive in either order.
                override fun onSuccess(list: List<String>?) {
                    "加载时间轴数据成功: ${list}?.size".loge()
                    getTimeLineVideoList(currentDate, "$currentDate 00:00:00")
                    calendarInfoListLiveData.postValue(list)
                    if (list?.isNotEmpty() == true) {
                        // calendarInfoList is not cleared here, so dates from earlier calls stay
                        // in it and are mapped again; equal dates give the same key and fold into
                        // one map entry.
                        for (date in list) {
                            calendarInfoList.add(date)
                        }
                        val map: MutableMap<String, Calendar> = HashMap()
                        for (calendar in calendarInfoList) {
                            try {
                                var year = 0
                                var month = 0
                                var day = 0
                                // In RTL, the fields are read by fixed positions of "yyyy-MM-dd",
                                // the year from 0..4, the month from 5..7 and the day from 8..10;
                                // a parse failure leaves zeros for the Calendar.
                                if (ZJUtil.isRtl()) {
                                    try {
                                        year = calendar.substring(0, 4).toInt()
                                        month = calendar.substring(5, 7).toInt()
                                        day = calendar.substring(8, 10).toInt()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    year = ZJUtil.dateString2dateString(
                                        calendar,
                                        "yyyy-MM-dd",
                                        "yyyy"
                                    ).toInt()
                                    month = ZJUtil.dateString2dateString(
                                        calendar,
                                        "yyyy-MM-dd",
                                        "MM"
                                    ).toInt()
                                    day = ZJUtil.dateString2dateString(
                                        calendar,
                                        "yyyy-MM-dd",
                                        "dd"
                                    ).toInt()
                                }
                                val calendarObj = getSchemeCalendar(year, month, day)
                                // The key is the Calendar's own string form, so it matches the
                                // keys the calendar view looks up for each day.
                                val schemeDate = calendarObj.toString()
                                map[schemeDate] = calendarObj
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        mSchemeDateListLiveData.postValue(map)
                    } else {
                        // An empty map is posted when there are no dates, which clears the
                        // previous markings.
                        mSchemeDateListLiveData.postValue(LinkedHashMap<String, Calendar>())
                    }
                }

            })

    }

    /**
     * Builds a calendar-view day holding only year, month and day, for use as a scheme marker.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Requests up to pageNum records from startTime; the recursive calls follow pages, and only
     * the final page sorts, merges and publishes.
     */
    fun getTimeLineVideoList(currentDate: String?, startTime: String) {
        zjViewerRecord.value?.getLocalRecordList(startTime, pageNum, object :
            IRecordListCallback {
            override fun onError(code: Int) {
                "加载视频数据失败: $code".loge()

                videoListDataStateLiveData.postValue(
                    LoadState(
                        StateType.ERROR,
                        message = string(R.string.Item_LoadFail)
                    )
                )

                getCardRecordData.value = false
            }

            override fun onSuccess(recordList: MutableList<RecordBean>?) {
                Log.e("info","============getTimeLineVideoList recordList ${recordList?.size}" )
                // When the list is null, cardRecordListData keeps its old value, so the EMPTY or
                // SUCCESS check below depends on what an earlier load left there.
                if (recordList == null) {
                    getCardRecordData.value = false
                } else {
                    videoDataListRspList.addAll(recordList)
                    // A full page whose last clip ends on the same day means more clips may
                    // follow. The next request starts at that end time, and return skips
                    // publishing until a shorter page or a page that crosses into the next day
                    // arrives.
                    if (recordList.size >= pageNum) {
                        val lastEndTime = recordList[recordList.size - 1].endTime
                        if (lastEndTime.split(" ".toRegex())[0] == currentDate) {
                            getTimeLineVideoList(currentDate, lastEndTime)
                            return
                        }
                    }
                    // Sorts newest start first, which mergeTimeLineList relies on when it grows a
                    // span backwards in time.
                    Collections.sort(videoDataListRspList) { o1, o2 -> o2.startTime.compareTo(o1.startTime) }
                    val videoModelList =
                        mergeTimeLineList(
                            currentDate ?: startTime.split(" ")[0],
                            videoDataListRspList
                        )
                    for (s in videoModelList) {
                        "数据：".plus(s).loge()
                    }

                    "合并后数据 ${videoModelList.size}".loge()
                    cardRecordListData.value = videoModelList
                    getCardRecordData.value = true
                }
                if (cardRecordListData.value.isNullOrEmpty()) {
                    videoListDataStateLiveData.postValue(
                        LoadState(
                            StateType.EMPTY
                        )
                    )
                } else {
                    videoListDataStateLiveData.postValue(
                        LoadState(
                            StateType.SUCCESS
                        )
                    )
                }
            }
        })
    }

    /**
     * Walks clips from newest to oldest, clamps each one to currentDay, and joins clips whose gap
     * to the pending span is under the threshold. "00:00:00" marks that no span is pending; real
     * values always carry a date, so they never equal it.
     */
    private fun mergeTimeLineList(currentDay: String, dataList: List<RecordBean>): List<RecordBean> {
        val mergeList = mutableListOf<RecordBean>()
        "总数量： ${dataList.size}  $currentDay".loge()

        if (dataList.isNotEmpty())
            "第一个片段  ${dataList[0].endTime}".loge()

        var last_start_time = "00:00:00"
        var last_end_time = "00:00:00"
        for (data in dataList) {
            "遍历  $data".loge()
            var start_time = data.startTime
            val startParts = start_time.split(" ")
            var end_time = data.endTime
            val endParts = end_time.split(" ")
            "遍历2  ${startParts.size}  ${endParts.size}".loge()
            // Clips that neither start nor end on currentDay are skipped.
            if (startParts[0] == currentDay || endParts[0] == currentDay) {
                // A clip that starts on this day but ends on a later day is cut at 23:59:59, so
                // the span stays inside the selected day. A clip that starts the day before and
                // ends on this day starts at 00:00:00.
                if (startParts[0] == currentDay && endParts[0] != startParts[0]) {
                    end_time = "$currentDay 23:59:59"
                    "日期不一致".loge()
                } else if (startParts[0] != currentDay) {
                    start_time = "$currentDay 00:00:00"
                }
                if (last_start_time == "00:00:00" && last_end_time == "00:00:00") {
                    last_start_time = start_time
                    last_end_time = end_time
                    "第一次设置开始和结束时间  $last_start_time  $last_end_time".loge()
                } else {
                    // Compares the start of the pending span with the end of this older clip. With
                    // 35 * 1000 read as 35 seconds of milliseconds, a span starting at 10:05:00
                    // and a clip ending at 10:04:40 are 20 s apart, so the span becomes the clip's
                    // start through the span's unchanged end.
                    if (NativeClient.a().dateToStamp(last_start_time) - NativeClient.a()
                            .dateToStamp(end_time) < 35 * 1000
                    ) {
                        "片段小于35秒 $start_time".loge()
                        last_start_time = start_time
                    } else {
                        // A gap at or above the threshold closes the pending span, which is stored
                        // as a new record, and this clip starts a new pending span.
                        val videoModel = RecordBean()
                        videoModel.startTime = last_start_time
                        videoModel.endTime = last_end_time
                        mergeList.add(videoModel)
                        last_start_time = start_time
                        last_end_time = end_time
                        "中间设置开始和结束时间  $last_start_time  $last_end_time".loge()
                    }
                }
            } else {
                //片段不是今天，不添加
            }
        }
        val record = RecordBean()
        record.startTime = last_start_time
        record.endTime = last_end_time

        "最后添加片段 $last_start_time  $last_end_time".loge()
        // The pending span is appended only when a clip matched the day, so a day with no clips
        // gives an empty list.
        if (last_start_time != "00:00:00" || last_end_time != "00:00:00") {
            mergeList.add(record)
        }
        return mergeList
    }

    /**
     * Downloads the time range between two time-of-day values on the selected day; it does nothing
     * when no day is set.
     */
    fun startDownload(downloadStartTime: String, downloadEndTime: String) {
        if (mCurrentDateLiveData.value == null || mCurrentDateLiveData.value!!.isEmpty()) {
            return
        }
        imgStrs.clear()
        val split = mCurrentDateLiveData.value!!.split(" ")

        // The date part of the selected day plus a time such as "HH:mm:ss" gives the full start
        // and end strings for the SDK.
        realStartDownload("${split[0]} $downloadStartTime","${split[0]} $downloadEndTime")
    }


    /**
     * Cancels any running download, resets path collection, and starts a new card download into
     * the video path. Progress goes to startDownNew, with merging enabled only for devices that
     * are not gun-ball devices.
     */
    fun realStartDownload(startTime: String, endTime: String) {
        if (mITask != null) {
            mITask?.cancelRequest()
        }
        // Registration also clears imgStrs, so paths from an earlier download are not merged into
        // this one.
        registerMp4Listener()
        val path = getVideoPath()
        mITask = ZJViewerSdk.getInstance().newRecordInstance(mDeviceIdLiveData.value)
            .downloadLocalRecord(
                startTime, endTime, if (DeviceInfoUtil.getInstance()
                        .isGunBallDevice(mDeviceIdLiveData.value)
                ) 0xffff else 0, path, object : IDownloadProgressCallback {
                    override fun onError(code: Int) {
                        ZJLog.d("info", "==========onError$code")
                        // 2 tells the page the download failed, so it leaves the progress view.
                        downloadStateLiveData.postValue(DownloadListState(2, 0, 0, imgStrs))
                    }

                    override fun onDownloadProgress(
                        completedTime: Int,
                        totalTime: Int
                    ) {
                        ZJLog.d(
                            "info",
                            "==========onDownloadProgress $completedTime $totalTime$path"
                        )
                        startDownNew(
                            completedTime,
                            totalTime,
                            !DeviceInfoUtil.getInstance().isGunBallDevice(mDeviceIdLiveData.value)
                        )
                    }
                })

    }

    /**
     * Unregisters before registering, so that calling this on every download leaves one
     * registration of the listener.
     */
    private fun registerMp4Listener(){
        imgStrs.clear()
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener)
        ZJViewerSdk.getInstance().registerRecordMP4Listener(recordMP4Listener)
    }

    /**
     * Converts SDK progress into a DownloadListState. When completedTime reaches totalTime, it
     * merges if asked and reports 4. Otherwise it reports 1, or 3 when the cancel flag is set. For
     * example, 10 of 30 with the flag true reports 3.
     */
    fun startDownNew(completedTime: Int, totalTime: Int, isMerge: Boolean) {
        if (completedTime >= totalTime) { //下载结束
            if (isMerge) {
                mergeFilePath()
            }
            downloadStateLiveData.postValue(
                DownloadListState(
                    4,
                    completedTime,
                    totalTime,
                    imgStrs
                )
            )
        } else {
            var type = 1
            if (true == cancelDownloadClickLiveData.value) { //取消下载
                type = 3
            }
            downloadStateLiveData.postValue(
                DownloadListState(
                    type,
                    completedTime,
                    totalTime,
                    imgStrs
                )
            )
        }
    }

    /**
     * Joins the collected files into one file at a new timestamped path. A result of 0 deletes the
     * parts and leaves only the merged path in imgStrs; any other result keeps the parts. The
     * target path is returned either way.
     */
    fun mergeFilePath(): String {
        val list: MutableList<MediaFileBean> = ArrayList()
        for (str in imgStrs) {
            val mediaFileBean = MediaFileBean()
            mediaFileBean.filePath = str
            list.add(mediaFileBean)
        }
        val mediaFileBean = MediaFileBean()
        val header: String =  getVideoMergePath()

        mediaFileBean.filePath = header
        if (FileTools.mergeMediaFile(list, mediaFileBean) == 0) {
            // The iterator's remove empties imgStrs while the loop walks it, which avoids
            // modifying the list during a for loop.
            val it = imgStrs.iterator()
            while (it.hasNext()) {
                val next = it.next()
                FileUtil.deleteFile(next)
                it.remove()
            }
            imgStrs.add(mediaFileBean.filePath)
        }
        return header
    }
    /**
     * The current time in milliseconds is passed as a name, so calls made in different
     * milliseconds get different merge targets.
     */
    fun getVideoMergePath(): String {
        return PathGetter.getHiseexScardVideo(MyApp.myApp, System.currentTimeMillis().toString())
    }
    fun getVideoPath(): String {
        return PathGetter.getHiseexScardVideo(MyApp.myApp)
    }

    /**
     * Shows the cancel toast and cancels the request; it does not set cancelDownloadClickLiveData.
     */
    fun cancelDownload() {
        toast(string(R.string.download_cancel))
        cancelDownloadRequest()
    }


    /**
     * Stops any running download and removes the SDK listener, so that the listener does not keep
     * this ViewModel alive after it is cleared.
     */
    override fun onCleared() {
        cancelDownloadRequest()
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(recordMP4Listener)
        super.onCleared()
    }

    private fun cancelDownloadRequest() {
        if (mITask != null) {
            mITask?.cancelRequest()
        }
    }

    val cardEventListStateLiveData by lazy { MutableLiveData<NormalDataUiState<CardEventWrapperBean<ChoiceEventBean>>>() }

    /**
     * The repository receives these LiveData holders and the current showEventTag value, and it
     * publishes the event results into them.
     */
    fun queryEventList(deviceId: String?,date: String?,motionDetectionType: Int,humanDetectionType: Int){
        mRepository.queryCardEventList(deviceId,date,motionDetectionType,humanDetectionType,alarmEventListLiveData,cardEventListStateLiveData,cardImageMapLiveData,cardRecordListData,showEventTag.value)
    }

    val motionDetectionTypeChangeLiveData by lazy { MutableLiveData<AlarmTypeBean>() }
    val humanDetectionTypeChangeLiveData by lazy { MutableLiveData<AlarmTypeBean>() }
    /**
     * This and the fields around it are created lazily on first access, so declaring them below
     * queryEventList still gives the repository live instances.
     */
    val alarmEventListLiveData by lazy { MutableLiveData<List<EventBean>>() }
    val cardImageMapLiveData by lazy { MutableLiveData<Map<String,Map<String,String>>>() }

}
