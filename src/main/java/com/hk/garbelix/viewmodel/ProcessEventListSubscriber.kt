/*
 * Turns an alarm picture response into EventBean items inside an Rx subscribe callback. Only
 * "move" and "human" entries are kept, and each becomes a 30-unit event. Each event goes either to
 * viewModel.loopVideoList, which is given the timeline video list and a running video index, or to
 * addWithOutChoice. Both calls receive the local list and eventSearchList. Afterwards the results
 * replace viewModel.alarmEventList and are posted to the view model's LiveData, with an EMPTY or
 * SUCCESS state chosen from eventSearchList. Disposal is checked before each entry and before each
 * post, so a cancelled run stops without publishing anything more.
 */
package com.hk.garbelix.viewmodel

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.elranor.base.network.state.LoadState
import com.elranor.base.network.state.StateType
import com.hk.garbelix.bean.ChoiceEventBean
import com.hk.garbelix.bean.wb.HhAlarmPicRsp
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.ListUtil

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ProcessEventListSubscriber internal constructor(private val hhAlarmPicRsp: HhAlarmPicRsp, private val viewModel: CloudPlayBackViewModel,
    private val motionDetectionType: Int,
    private val humanDetectionType: Int,
    private val eventSearchList: MutableList<ChoiceEventBean>): ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val list = ArrayList<EventBean>()
        // position in the timeline video list, carried over from one event to the next
        var videoIndex = 0
        val hhDataListAlarmPicRsps = hhAlarmPicRsp.data.list
        for (index in hhDataListAlarmPicRsps.indices) {

            if (emitter.isDisposed){
                return
            }

            val hhDataListAlarmPicRsp = hhDataListAlarmPicRsps[index]
            // Entries of any other type are skipped and produce no event.
            if (hhDataListAlarmPicRsp.type == "move" || hhDataListAlarmPicRsp.type == "human") {

                val eventBean = EventBean()
                eventBean.createTime = DateUtil.parseTime(hhDataListAlarmPicRsp.times, DateUtil.DATE_FOMAT)
                // Adds 30 000 to times. With times in milliseconds, the end falls 30 s after the
                // start, which matches duration = 30.
                val endTime = hhDataListAlarmPicRsp.times + (1000 * 30)
                eventBean.endTime = DateUtil.parseTime(endTime, DateUtil.DATE_FOMAT)
                eventBean.duration = 30
                eventBean.cloudEid = hhDataListAlarmPicRsp.image_path
                eventBean.deviceId = hhDataListAlarmPicRsp.sn
                eventBean.customMsg = hhDataListAlarmPicRsp.image_path
                // "human" maps to 100001 and "move" to 100000, and the filter below tests these
                // ids.
                if (hhDataListAlarmPicRsp.type == "human") {
                    eventBean.eventId = 100001
                } else if (hhDataListAlarmPicRsp.type == "move") {
                    eventBean.eventId = 100000
                } else if (hhDataListAlarmPicRsp.type == "touchcall") {
                    eventBean.eventId = 103700
                } else if (hhDataListAlarmPicRsp.type == "squirrel") {
                    eventBean.eventId = 200003
                } else if (hhDataListAlarmPicRsp.type == "bird") {
                    eventBean.eventId = 200002
                }

                // Timeline matching needs showEventTag to be true (a null value counts as false)
                // and a non-empty timeline list. In any other case the event goes to
                // addWithOutChoice with the raw filter types.
                if (true == viewModel.showEventTag.value && !ListUtil.isNullOrEmpty(viewModel.timeLineVideoListLiveData.value)) {
                    // With no filter (-1, -1), both off (0, 0) or both on (1, 2), every event is
                    // matched. Otherwise only the flagged type passes. For example, motion 1 with
                    // human 0 passes move events (100000) and drops human events.
                    if (-1 == motionDetectionType && -1 == humanDetectionType || motionDetectionType == 0 && humanDetectionType == 0 || 1 == motionDetectionType && 2 == humanDetectionType) {
                        // The returned index becomes the starting index for the next event's call.
                        videoIndex = viewModel.loopVideoList(videoIndex, viewModel.timeLineVideoListLiveData.value!!, eventBean, eventSearchList, list)
                    } else if (eventBean.eventId == 100000 && 1 == motionDetectionType) {
                        videoIndex = viewModel.loopVideoList(videoIndex, viewModel.timeLineVideoListLiveData.value!!, eventBean, eventSearchList, list)
                    } else if (eventBean.eventId == 100001 && 2 == humanDetectionType) {
                        videoIndex = viewModel.loopVideoList(videoIndex, viewModel.timeLineVideoListLiveData.value!!, eventBean, eventSearchList, list)
                    }
                } else {
                    viewModel.addWithOutChoice(motionDetectionType, humanDetectionType, eventBean, eventSearchList, list)
                }
            }
        }
        // The view model's list is refilled only after the loop ends, so a disposal inside the
        // loop leaves it unchanged.
        viewModel.alarmEventList.clear()
        viewModel.alarmEventList.addAll(list)

        if (emitter.isDisposed){
            return
        }
        // postValue hands the value over to the main thread, so it can be called from the thread
        // running subscribe.
        viewModel.alarmEventListLiveData.postValue(viewModel.alarmEventList)
        // The EMPTY or SUCCESS state depends on eventSearchList, not on alarmEventList. The
        // adapter receives eventSearchList in both branches.
        if (eventSearchList.isEmpty()){

            if (emitter.isDisposed){
                return
            }
            viewModel.alarmEventListState.postValue(LoadState(StateType.EMPTY))
            viewModel.alarmEventAdapterListLiveData.postValue(eventSearchList)
        }else{

            if (emitter.isDisposed){
                return
            }
            viewModel.alarmEventListState.postValue(LoadState(StateType.SUCCESS))
            viewModel.alarmEventAdapterListLiveData.postValue(eventSearchList)
        }
    }
}
