/*
 * Loads the alarm events recorded on a device's storage card for one day and publishes them,
 * filtered and tied to image files, through LiveData supplied by the caller. queryCardEventList
 * sets a LOADING state, then either pages through the day's event images with queryLocalImageTime
 * to build a time-to-file-name map, or reuses a map it already holds, before calling
 * exactQueryEventList. exactQueryEventList lets only one event query per date run at a time, and
 * startQueryCardEventList fetches the events and filters them on an RxJava worker through
 * processEventList. Several paths share state: imageNameMap (image names per date),
 * eventLoadingMap (per-date busy flags) and imageDispose (the running filter job).
 * onRepositoryDestroy disposes the filter job, drops the SDK handles and clears the busy flags.
 */
package com.hk.garbelix.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.IZJViewerImage
import com.evlevio.smarthome.viewer.api.IZJViewerMessage
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.callback.IImageListCallback
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.util.loge
import com.elranor.base.network.state.LoadState
import com.elranor.base.network.state.StateType
import com.elranor.base.util.ObservableUtil
import com.hk.garbelix.bean.CardEventWrapperBean
import com.hk.garbelix.bean.ChoiceEventBean
import com.hk.garbelix.bean.state.NormalDataUiState
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.StringUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Collections

/**
 * Keeps the SDK message and image handles, the per-date image maps and the query flags for its
 * whole lifetime; mLoadingChange is only passed on to BaseAppRepository.
 */
class CardPlayBackRepository(val mLoadingChange: BaseViewModel.UiLoadingChange? = null) :
    BaseAppRepository(mLoadingChange) {


    /**
     * Created on the first queryCardEventList call for the deviceId given then, and reused by
     * every later call until onRepositoryDestroy sets it to null.
     */
    private var zjViewerMessage: IZJViewerMessage? = null
    private var zjViewerImage: IZJViewerImage? = null
    /**
     * Holds the subscription of the latest event-filtering job, so that a newer result set or
     * onRepositoryDestroy can dispose it before it posts.
     */
    private var imageDispose: Disposable? = null

    /**
     * Outer key is the date string exactly as passed to queryCardEventList, time part included;
     * inner map goes from image time (yyyy-MM-dd HH:mm:ss) to image file name. getImageName reads
     * it, and the whole map is posted to cardImageMapLiveData each time a date's images are
     * stored.
     */
    var imageNameMap = mutableMapOf<String, MutableMap<String, String>>()


    /**
     * Every outcome is delivered through the LiveData arguments rather than a return value: an
     * ERROR, LOADING, EMPTY or SUCCESS state in cardEventListStateLiveData, the filtered EventBean
     * list in alarmEventListLiveData, and the image map in cardImageMapLiveData. The last two are
     * posted only on paths that reach them. showFlag and cardRecordListData only matter later, in
     * processEventList.
     */
    fun queryCardEventList(
        deviceId: String?, date: String?, motionDetectionType: Int, humanDetectionType: Int,
        alarmEventListLiveData: MutableLiveData<List<EventBean>>,
        cardEventListStateLiveData: MutableLiveData<NormalDataUiState<CardEventWrapperBean<ChoiceEventBean>>>,
        cardImageMapLiveData: MutableLiveData<Map<String, Map<String, String>>>,
        cardRecordListData: MutableLiveData<List<RecordBean>>, showFlag: Boolean?
    ) {
        // With a blank device or date nothing is queried; an ERROR state with an empty event list
        // is set at once.
        if (StringUtils.isBlank(deviceId) || StringUtils.isBlank(date)) {
            val loadState = LoadState(StateType.ERROR)
            cardEventListStateLiveData.value = NormalDataUiState(
                loadState, CardEventWrapperBean(date, deviceId, motionDetectionType, humanDetectionType, mutableListOf())
            )

            return
        }
        // LOADING is set synchronously, before any SDK call, so observers see it ahead of the
        // asynchronous result.
        val loadState = LoadState(StateType.LOADING)
        cardEventListStateLiveData.value = NormalDataUiState(
            loadState, CardEventWrapperBean(date, deviceId, motionDetectionType, humanDetectionType, mutableListOf())
        )
        //判断是不是当天 且是否已经获取到了图片时间数据
        if (zjViewerMessage == null) {
            zjViewerMessage = ZJViewerSdk.getInstance().newMessageInstance(deviceId)
        }
        if (zjViewerImage == null) {
            zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId)
        }
        val currentDate = DateUtil.getDay()
        // Images are fetched again when the date is today (either bare or followed by a time,
        // whose day part is then compared with DateUtil.getDay()) or when no non-empty image map
        // is stored under this exact date key. The elvis binds tighter than ==, so a missing map
        // counts as size 0. Past days with a stored map skip straight to the event query.
        if ((date!!.contains(" ") && date.split(" ")[0] == currentDate) || date == currentDate
            || imageNameMap[date]?.size ?: 0 == 0
        ) {
            "如果是当天,或者未获取到图片时间数据".loge()
            //避免重复
            val imageNameStampMap: MutableMap<String, String> = mutableMapOf()
            //当天或者未获取过改天的图片时间数据,获取图片事件
            val startTime = if (date.contains(" ")) {
                "${date.split(" ")[0]} 00:00:00"
            } else {
                "$date 00:00:00"
            }
            // The first page starts at midnight of the date's day part, with isCircle false and a
            // fresh map that later pages fill in.
            queryLocalImageTime(
                date,
                startTime,
                alarmEventListLiveData,
                cardEventListStateLiveData,
                cardImageMapLiveData,
                deviceId,
                motionDetectionType,
                humanDetectionType,
                false,
                imageNameStampMap,
                cardRecordListData,
                showFlag
            )
        } else {
            "非当天并且已经获取到图片时间数据".loge()
            // Reuses the image names already stored in imageNameMap for this date.
            exactQueryEventList(
                date, deviceId!!,
                alarmEventListLiveData, cardEventListStateLiveData, cardImageMapLiveData,
                motionDetectionType, humanDetectionType, cardRecordListData, showFlag
            )
        }

    }

    /**
     * 查询当天图片事件
     */
    private fun queryLocalImageTime(
        date: String, startTime: String,
        alarmEventListLiveData: MutableLiveData<List<EventBean>>,
        cardEventListStateLiveData: MutableLiveData<NormalDataUiState<CardEventWrapperBean<ChoiceEventBean>>>,
        cardImageMapLiveData: MutableLiveData<Map<String, Map<String, String>>>,
        deviceId: String?, motionDetectionType: Int, humanDetectionType: Int,
        isCircle: Boolean, imageNameStampMap: MutableMap<String, String>,
        cardRecordListData: MutableLiveData<List<RecordBean>>, showFlag: Boolean?
    ) {
        // Fetches the day's event images in pages of IMAGE_PAGE_SIZE and calls itself with the
        // last image time as the new start until a page is short or leaves the day. Every way out
        // stores nothing or stores the map, then calls exactQueryEventList, so the event query
        // runs whether the images loaded or not.
        zjViewerImage?.getLocalImageList(
            SnapTypeEnum.EVENT, startTime, IMAGE_PAGE_SIZE,
            object : IImageListCallback {
                override fun onError(errorCode: Int) {
                    "获取报警图片Map失败： $errorCode".loge()
                    // A failure on the first page (isCircle false) stores no map, so the next
                    // query for this date fetches the images again. A failure on a later page
                    // stores the images already collected.
                    if (isCircle) {
                        imageNameMap[date] = imageNameStampMap
                        cardImageMapLiveData.postValue(imageNameMap)
                    }
                    //不管获取成功获取失败都要继续走事件获取流程
                    exactQueryEventList(
                        date, deviceId!!,
                        alarmEventListLiveData, cardEventListStateLiveData, cardImageMapLiveData, motionDetectionType,
                        humanDetectionType, cardRecordListData, showFlag
                    )
                }

                override fun onSuccess(imageList: MutableList<ImageBean>?) {
                    "获取报警图片Map成功： ${imageList?.size}".loge()

                    // An empty page still stores the (possibly empty) map. On the first page this
                    // leaves an empty entry, which makes the next query for this date fetch again.
                    if (imageList == null || imageList.size == 0) {
                        //一张图都没有
                        imageNameMap[date] = imageNameStampMap
                        cardImageMapLiveData.postValue(imageNameMap)
                        //不管获取成功获取失败都要继续走事件获取流程
                        exactQueryEventList(
                            date, deviceId!!,
                            alarmEventListLiveData, cardEventListStateLiveData, cardImageMapLiveData,
                            motionDetectionType,
                            humanDetectionType, cardRecordListData, showFlag
                        )
                        return
                    }
                    // Keying by image time means an image that turns up again on the next page,
                    // whose start is the previous last time, overwrites its entry instead of
                    // adding a second one.
                    for (imageBean in imageList) {
                        val imageTime = imageBean.imageTime
                        val imageFileName = imageBean.imageName
                        imageNameStampMap[imageTime] = imageFileName
                    }
                    // A page shorter than 100, for example 37 images, is taken as the last page;
                    // exactly 100 means more may follow.
                    if (imageList.size < IMAGE_PAGE_SIZE) {
                        //剩余的小于一页,就不用继续获取了
                        imageNameMap[date] = imageNameStampMap
                        cardImageMapLiveData.postValue(imageNameMap)
                        //不管获取成功获取失败都要继续走事件获取流程
                        exactQueryEventList(
                            date, deviceId!!,
                            alarmEventListLiveData, cardEventListStateLiveData, cardImageMapLiveData,
                            motionDetectionType,
                            humanDetectionType, cardRecordListData, showFlag
                        )
                    } else {
                        //如果每页的大小是100 的话，一般到这里都说明还有
                        //最后一张仍是当天的才从它的时间继续获取
                        val lastTime = imageList[imageList.size - 1].imageTime
                        // Takes the day part of the last image's time, the text before the first
                        // space.
                        val lastTimeDate = lastTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        // The next page is requested only while the last image still falls on the
                        // requested day. The same imageNameStampMap is passed on, so all pages
                        // collect into one map.
                        if (lastTimeDate == date.split(" ")[0]) {
                            queryLocalImageTime(
                                date,
                                lastTime,
                                alarmEventListLiveData,
                                cardEventListStateLiveData,
                                cardImageMapLiveData,
                                deviceId,
                                motionDetectionType,
                                humanDetectionType,
                                true,
                                imageNameStampMap,
                                cardRecordListData,
                                showFlag
                            )
                        } else {
                            // The last page already reached the next day, so the paging stops here
                            // and the images collected so far are stored.
                            imageNameMap[date] = imageNameStampMap
                            cardImageMapLiveData.postValue(imageNameMap)
                            //不管获取成功获取失败都要继续走事件获取流程
                            exactQueryEventList(
                                date, deviceId!!,
                                alarmEventListLiveData, cardEventListStateLiveData, cardImageMapLiveData,
                                motionDetectionType,
                                humanDetectionType, cardRecordListData, showFlag
                            )
                        }

                    }
                }
            })


    }


    /**
     * 该日期的事件正在查询时不重复查询
     */
    private fun exactQueryEventList(
        date: String, deviceId: String?,
        alarmEventListLiveData: MutableLiveData<List<EventBean>>,
        cardEventListStateLiveData: MutableLiveData<NormalDataUiState<CardEventWrapperBean<ChoiceEventBean>>>,
        cardImageMapLiveData: MutableLiveData<Map<String, Map<String, String>>>,
        motionDetectionType: Int, humanDetectionType: Int, cardRecordListData: MutableLiveData<List<RecordBean>>,
        showFlag: Boolean?
    ) {
        // The check and the set happen under one lock, so two callers for the same date cannot
        // both start a query. A later call for a date still in flight returns and publishes
        // nothing.
        synchronized(eventLoadingMap) {
            if (eventLoadingMap[date] == true) return
            eventLoadingMap[date] = true
        }
        startQueryCardEventList(
            date, deviceId, alarmEventListLiveData,
            cardEventListStateLiveData, motionDetectionType, humanDetectionType,
            cardRecordListData, showFlag
        )

    }

    /**
     * Per-date busy flag set by exactQueryEventList. It is reset to false on the empty, success,
     * error and cancel paths of startQueryCardEventList; a date whose flag stays true is never
     * queried again until onRepositoryDestroy clears the map.
     */
    val eventLoadingMap = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

    /**
     * 本地查询卡回放事件列表
     */
    private fun startQueryCardEventList(
        date: String, deviceId: String?,
        alarmEventListLiveData: MutableLiveData<List<EventBean>>,
        cardEventListStateLiveData: MutableLiveData<NormalDataUiState<CardEventWrapperBean<ChoiceEventBean>>>,
        motionDetectionType: Int, humanDetectionType: Int, cardRecordListData: MutableLiveData<List<RecordBean>>,
        showFlag: Boolean?
    ) {
        // Asks the SDK for the day's card events. The busy flag for the date stays set through
        // every retry and is cleared only once a final state is published or the job is cancelled.
        zjViewerMessage?.getLocalEventList(date, object : IEventListCallback {

            override fun onSuccess(needRefresh: Boolean, list: MutableList<EventBean>?) {
                "是否需要重新获取卡回放事件: $needRefresh  ${list?.size}  $date  $motionDetectionType $humanDetectionType".loge()
                // When the SDK reports that its data needs refreshing, the same query is issued
                // again and this result is ignored.
                if (needRefresh) {
                    startQueryCardEventList(
                        date, deviceId, alarmEventListLiveData,
                        cardEventListStateLiveData,
                        motionDetectionType,
                        humanDetectionType, cardRecordListData, showFlag
                    )
                    return
                }
                val loadState = LoadState(StateType.SUCCESS)
                // No events at all: EMPTY is set directly on the callback thread, and the heavier
                // filtering is skipped.
                if (ListUtil.isNullOrEmpty(list)) {
                    loadState.state = StateType.EMPTY
                    cardEventListStateLiveData.value = NormalDataUiState(
                        loadState, CardEventWrapperBean(
                            date, deviceId, motionDetectionType, humanDetectionType, mutableListOf()
                        )
                    )
                    eventLoadingMap[date] = false
                } else {
                    //关闭查询图片的rxJava
                    if (imageDispose != null) {
                        imageDispose!!.dispose()
                    }
                    // The previous filtering job is disposed first. The work below runs on an io
                    // thread through ObservableUtil.io2Main, which is why it posts with postValue.
                    // setCancellable resets this date's busy flag if the job is disposed before it
                    // finishes.
                    val observable = Observable.create<Boolean> { emitter ->
                        emitter.setCancellable { eventLoadingMap[date] = false }
                        val currentTime = System.currentTimeMillis()
                        val eventList = mutableListOf<ChoiceEventBean>()
                        val eventTotalList = mutableListOf<EventBean>()
                        val size = list!!.size
                        "事件数量：${size}   片段数量: ${cardRecordListData.value?.size}".loge()
                        // Filling eventList (for the card UI) and eventTotalList (for
                        // alarmEventListLiveData) with the same kept events, in the same order.
                        processEventList(
                            size, list, eventTotalList, date, deviceId, motionDetectionType,
                            humanDetectionType,
                            eventList, cardRecordListData, showFlag
                        )
                        // Each disposed check stops a cancelled job before it posts, so a newer
                        // job's results are not overwritten by stale ones.
                        if (emitter.isDisposed) {
                            return@create
                        }

                        // The alarm list is posted even when filtering left it empty, so observers
                        // of alarmEventListLiveData also see an empty day.
                        alarmEventListLiveData.postValue(eventTotalList)
                        // Events existed but none passed the type filter or fell inside a recorded
                        // segment, so the state becomes EMPTY instead of SUCCESS.
                        if (ListUtil.isNullOrEmpty(eventList)) {
                            loadState.state = StateType.EMPTY
                            if (emitter.isDisposed) {
                                return@create
                            }
                            cardEventListStateLiveData.postValue(
                                NormalDataUiState(
                                    loadState, CardEventWrapperBean(
                                        date, deviceId, motionDetectionType, humanDetectionType, mutableListOf()
                                    )
                                )
                            )
                            eventLoadingMap[date] = false
                            return@create
                        }
                        loadState.state = StateType.SUCCESS
                        if (emitter.isDisposed) {
                            return@create
                        }

                        val nextCurrentTime = System.currentTimeMillis()
                        "测试耗时时间： ${nextCurrentTime - currentTime}".loge()
                        cardEventListStateLiveData.postValue(
                            NormalDataUiState(
                                loadState, CardEventWrapperBean(
                                    date, deviceId, motionDetectionType, humanDetectionType,
                                    eventList
                                )
                            )

                        )
                        eventLoadingMap[date] = false
                    }
                    // The observable emits nothing, so onResultNext is empty. Its Disposable is
                    // kept in imageDispose so the next result set or onRepositoryDestroy can
                    // cancel it.
                    ObservableUtil.io2Main(observable)
                        .subscribe(object : CommonObserver<Boolean>() {
                            override fun onResultNext(t: Boolean) {
                            }

                            override fun onResultDisposable(d: Disposable) {
                                super.onResultDisposable(d)
                                imageDispose = d
                            }
                        })

                }

            }

            // A failed event query clears the busy flag first, so the date can be queried again,
            // then reports ERROR with an empty list.
            override fun onError(errorCode: Int) {
                eventLoadingMap[date] = false
                val loadState = LoadState(StateType.ERROR)
                cardEventListStateLiveData.value = NormalDataUiState(
                    loadState, CardEventWrapperBean(date, deviceId, motionDetectionType, humanDetectionType, mutableListOf())
                )
            }
        })
    }

    /**
     * 判断事件在不在 片段中
     */
    private fun eventContain(
        event: EventBean,
        cardRecordBean: RecordBean
    ): Boolean {
        // Applies DateUtil.compareStringTime to the segment's start and to its end against the
        // event's creation time; the event belongs to the segment when the first result is false
        // and the second true.
        return !DateUtil.compareStringTime(cardRecordBean.startTime, event.createTime) // 在开始时间前面
                && DateUtil.compareStringTime(cardRecordBean.endTime, event.createTime)
    }

    /**
     * With showFlag true and recorded segments available, an event is kept only if loopVideoList
     * finds it in a segment. In every other case, addWithOutChoice keeps events by type alone.
     * Kept events are appended to both output lists.
     */
    fun processEventList(
        size: Int, list: MutableList<EventBean>?, eventTotalList: MutableList<EventBean>, date: String,
        deviceId: String?,
        motionDetectionType: Int, humanDetectionType: Int,
        eventList: MutableList<ChoiceEventBean>,
        cardRecordListData: MutableLiveData<List<RecordBean>>, showFlag: Boolean?
    ) {

        if (showFlag == true) {
            if (ListUtil.isNullOrEmpty(cardRecordListData.value)) {
                addWithOutChoice(
                    size, list, eventTotalList, date, deviceId, motionDetectionType,
                    humanDetectionType, eventList
                )
                return
            }
            // The segment index to start from is carried from one event to the next, so each
            // event's segment search resumes where loopVideoList left it.
            var isJumpIndex = 0
            for (i in 0 until list!!.size) {
                val event = list[i]
                // Only event ids 100000 and 100001 are considered; every other id is dropped.
                if (event.eventId == 100000 || event.eventId == 100001) {
                    var localEid = event.localEid
                    // picFileID is set before filtering, so it changes even for events that are
                    // then rejected. Devices the SDK does not report as old get the image name
                    // found near the event time, possibly an empty string, in place of localEid.
                    if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                        localEid = getImageNameByTime(event.createTime, date)
                    }
                    event.picFileID = localEid
                    // Three filter pairs, (-1,-1), (0,0) and (1,2), keep both ids. Otherwise id
                    // 100000 is kept only when motionDetectionType is 1, and id 100001 only when
                    // humanDetectionType is 2.
                    if ((-1 == motionDetectionType && -1 == humanDetectionType)
                        || (motionDetectionType == 0 && humanDetectionType == 0)
                        || (1 == motionDetectionType && 2 == humanDetectionType)
                    ) {
                        //都没开启的话 全部直接算过
                        isJumpIndex = loopVideoList(isJumpIndex, cardRecordListData, event, eventList, eventTotalList)
                    } else if (event.eventId == 100000 && 1 == motionDetectionType) {
                        //只开启了动检
                        isJumpIndex = loopVideoList(isJumpIndex, cardRecordListData, event, eventList, eventTotalList)
                    } else if (event.eventId == 100001 && 2 == humanDetectionType) {
                        //只开启了人检
                        isJumpIndex = loopVideoList(isJumpIndex, cardRecordListData, event, eventList, eventTotalList)
                    }
                }
            }
        } else {
            addWithOutChoice(
                size, list, eventTotalList, date, deviceId, motionDetectionType,
                humanDetectionType, eventList
            )
        }
    }

    /**
     * 跳过上次循环做引
     * @param isJumpIndex 上次循环做引
     * @param event 事件
     * @return 跳过上次循环做引
     */
    private fun loopVideoList(
        isJumpIndex: Int,
        cardRecordListData: MutableLiveData<List<RecordBean>>,
        event: EventBean,
        eventList: MutableList<ChoiceEventBean>,
        eventTotalList: MutableList<EventBean>
    ): Int {
        // Scans segments from jumpIndex and stops at the first segment that contains the event, or
        // at the first where compareStringTime(event time, segment end) is true. Only the second
        // kind of stop moves jumpIndex, to that segment. For example, with segments 0–4 and a stop
        // of that kind at index 2, the next event starts at index 2; a match at index 3 returns
        // the index unchanged.
        var jumpIndex = isJumpIndex
        var eventContain = false
        // Once jumpIndex has reached the segment count, the event is dropped without any
        // comparison.
        if (jumpIndex < cardRecordListData.value!!.size) {
            //循环判断 是否事件在片段中
            for (j in jumpIndex until cardRecordListData.value!!.size) {
                val cardRecordBean = cardRecordListData.value!![j]
                if (eventContain(event, cardRecordBean)) {
                    eventContain = true
                    eventList.add(ChoiceEventBean(event))
                    break
                }
                if (DateUtil.compareStringTime(event.createTime, cardRecordBean.endTime)) {
                    //如果event的时间在片段终止时间前面 下次事件判断 就不要在循环判断了
                    jumpIndex = j
                    break
                }
            }
        }
        // The event goes into eventTotalList only when a containing segment was found; the
        // matching ChoiceEventBean was already added inside the loop.
        if (eventContain) {
            eventTotalList.add(event)
        }
        return jumpIndex
    }

    private fun addWithOutChoice(
        size: Int, list: MutableList<EventBean>?, eventTotalList: MutableList<EventBean>, date: String,
        deviceId: String?, motionDetectionType: Int, humanDetectionType: Int,
        eventList: MutableList<ChoiceEventBean>
    ) {
        // Loops over the size argument rather than list.size, and assumes list is non-null. Unlike
        // processEventList, picFileID is set only on events that pass the filter.
        for (i in 0 until size) {
            val event = list!![i]
            if (event.eventId == 100000 || event.eventId == 100001) {
                var localEid = event.localEid
                // Same filter pairs as in processEventList: (-1,-1), (0,0) and (1,2) keep both
                // ids, and otherwise each id needs its own flag value.
                if ((-1 == motionDetectionType && -1 == humanDetectionType)
                    || (motionDetectionType == 0 && humanDetectionType == 0)
                    || (1 == motionDetectionType && 2 == humanDetectionType)
                ) {
                    if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                        localEid = getImageNameByTime(event.createTime, date)
                    }
                    event.picFileID = localEid
                    eventList.add(ChoiceEventBean(event))
                    eventTotalList.add(event)
                } else if (event.eventId == 100000 && 1 == motionDetectionType) {
                    //只开启了动检
                    if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                        localEid = getImageNameByTime(event.createTime, date)
                    }
                    event.picFileID = localEid
                    eventList.add(ChoiceEventBean(event))
                    eventTotalList.add(event)
                } else if (event.eventId == 100001 && 2 == humanDetectionType) {
                    //只开启了人检
                    if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                        localEid = getImageNameByTime(event.createTime, date)
                    }
                    event.picFileID = localEid
                    eventList.add(ChoiceEventBean(event))
                    eventTotalList.add(event)
                }
            }
        }
    }

    /**
     * 更加开关进行分类查询报警事件
     */
    private fun searchEventByEventType(
        date: String, deviceId: String?, motionDetectionType: Int, humanDetectionType: Int,
        eventBean: EventBean, alarmList: MutableList<ChoiceEventBean>,
        cardRecordListData: MutableLiveData<List<RecordBean>>, showFlag: Boolean?
    ): Boolean {
        val localEid = eventBean.localEid
        if (-1 == motionDetectionType && -1 == humanDetectionType
            || (motionDetectionType == 0 && humanDetectionType == 0)
            || (1 == motionDetectionType && 2 == humanDetectionType)
        ) {
            //都没开启的话 全部直接算过
            eventBean.picFileID = (
                if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(
                        deviceId
                    )
                ) getImageNameByTime(eventBean.createTime, date) else localEid
            )
            return checkEvent(alarmList, eventBean, cardRecordListData, showFlag)
        }
        if (eventBean.eventId == 100000 && 1 == motionDetectionType) {
            //只开启了动检
            eventBean.picFileID = (
                if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(
                        deviceId
                    )
                ) getImageNameByTime(eventBean.createTime, date) else localEid
            )
            return checkEvent(alarmList, eventBean, cardRecordListData, showFlag)
        }
        if (eventBean.eventId == 100001 && 2 == humanDetectionType) {
            //只开启了人检
            eventBean.picFileID = (
                if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(
                        deviceId
                    )
                ) getImageNameByTime(eventBean.createTime, date) else localEid
            )
            return checkEvent(alarmList, eventBean, cardRecordListData, showFlag)
        }
        //其他类型事件
        return false
    }

    /**
     * 分片不为空,且选中了，需要根据事件时间判断落点位置
     */
    private fun checkEvent(
        alarmList: MutableList<ChoiceEventBean>, eventBean: EventBean,
        cardRecordListData: MutableLiveData<List<RecordBean>>, showFlag: Boolean?
    ): Boolean {
        if (showFlag == true) {
            if (!ListUtil.isNullOrEmpty(cardRecordListData.value)) {
                for (cardRecordBean in cardRecordListData.value.orEmpty()) {
                    val eventBeforeStartTime =
                        DateUtil.compareStringTime(cardRecordBean.startTime, eventBean.createTime)
                    // 在开始时间前面
                    val eventBeforeEndTime =
                        DateUtil.compareStringTime(cardRecordBean.endTime, eventBean.createTime)
                    //在结束时间前面
                    if (!eventBeforeStartTime && eventBeforeEndTime) {
                        //这里说明，事件的时间在 在开始时间后面，结束时间前面
                        alarmList.add(ChoiceEventBean(eventBean))
                        return true
                    }
                }
            } else {
                alarmList.add(ChoiceEventBean(eventBean))
                return true
            }
        } else {
            alarmList.add(ChoiceEventBean(eventBean))
            return true
        }
        return false
    }


    /**
     * @param imageTime 报警时间
     */
    private fun getImageName(imageTime: String, milliSecond: Long, date: String): String {
        // Shifts the alarm time by milliSecond and looks the result up in the date's image map.
        // Returns an empty string when the date has no map or no image has exactly that time.
        var shiftedTime = imageTime
        //RTL版本用底层处理
        if (ZJUtil.isRtl()) {
            // For RTL layouts the shift goes through NativeClient's stamp conversions instead of
            // formatting with the yyyy-MM-dd HH:mm:ss pattern.
            val timeStamp = NativeClient.a().dateToStamp(imageTime)
            shiftedTime = NativeClient.a().stampToDate(timeStamp + milliSecond)
        } else {
            shiftedTime =
                ZJUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", milliSecond)
        }
        val stringStringMap = imageNameMap[date] ?: return ""
        return stringStringMap[shiftedTime] ?: ""
    }

    /**
     * 按报警时间前后几秒查找图片名称
     */
    fun getImageNameByTime(imageTime: String, date: String): String {
        // Tries at most eleven offsets in a fixed order: 0, then +1 s to +5 s, then −1 s to −5 s,
        // and returns the first name found. If images exist at both +2 s and −1 s, the +2 s one is
        // chosen, because all later offsets are tried first.
        var imageName: String?
        imageName = getImageName(imageTime, 0, date)
        if (TextUtils.isEmpty(imageName)) {
            imageName = getImageName(imageTime, 1000, date)
            if (TextUtils.isEmpty(imageName)) {
                imageName = getImageName(imageTime, 2000, date)
                if (TextUtils.isEmpty(imageName)) {
                    imageName = getImageName(imageTime, 3000, date)
                    if (TextUtils.isEmpty(imageName)) {
                        imageName = getImageName(imageTime, 4000, date)
                        if (TextUtils.isEmpty(imageName)) {
                            imageName = getImageName(imageTime, 5000, date)
                            if (TextUtils.isEmpty(imageName)) {
                                imageName = getImageName(imageTime, -1000, date)
                                if (TextUtils.isEmpty(imageName)) {
                                    imageName = getImageName(imageTime, -2000, date)
                                    if (TextUtils.isEmpty(imageName)) {
                                        imageName = getImageName(imageTime, -3000, date)
                                        if (TextUtils.isEmpty(imageName)) {
                                            imageName = getImageName(imageTime, -4000, date)
                                            if (TextUtils.isEmpty(imageName)) {
                                                imageName = getImageName(imageTime, -5000, date)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Falls back to an empty string when no offset matched.
        return imageName?:""
    }


    /**
     * Dispose runs first so a running filter job stops before the SDK handles are dropped.
     * Clearing eventLoadingMap lets every date be queried again; imageNameMap is kept.
     */
    override fun onRepositoryDestroy() {
        super.onRepositoryDestroy()
        imageDispose?.dispose()
        zjViewerMessage = null
        zjViewerImage = null
        eventLoadingMap.clear()
    }

    companion object {
        /**
         * A full page of 100 images is what makes queryLocalImageTime request another page.
         */
        private const val IMAGE_PAGE_SIZE = 100
    }


}
