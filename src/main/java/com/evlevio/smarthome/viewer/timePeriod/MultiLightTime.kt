/*
 * Keeps a lamp's timed on-period for one of two policy pairs on a device, as a first segment and
 * an optional second segment held in memory. The constructor loads both segments from the device's
 * stored time policies. saveTimerPolicy splits a period that ends past the day boundary into two
 * segments, deletes the old second slot, then writes segment one and, if needed, segment two
 * through chained SDK callbacks. Switching, deleting and most boolean queries use the cached
 * segments, while isIncludeCurrentTime rereads the device's policy list each time.
 */
package com.evlevio.smarthome.viewer.timePeriod

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.TimeFormatUtil

class MultiLightTime(deviceId: String?, policyId: DefaultPolicyIDEnum) : IBaseTimePolicy() {
    private var deviceId: String? = null
    private var policyId: DefaultPolicyIDEnum? = null
    /**
     * Segment stored under the selected id (CTRL_1 or CTRL_3); timePolicy2 holds the partner id
     * (CTRL_2 or CTRL_4), which exists only for periods that run past the day boundary.
     */
    private var timePolicy1: TimePolicyBean? = null
    private var timePolicy2: TimePolicyBean? = null
    /**
     * Tells the save callbacks whether a second write is still pending; it is reset at the start
     * of each save and, being a field, is shared by every save in flight.
     */
    private var isTwoRequest = false

    /**
     * With a null or empty deviceId both fields stay null, so no policies are loaded and
     * deleteTimerPolicy falls back to CTRL_1.
     */
    init {
        if (!TextUtils.isEmpty(deviceId)) {
            this.deviceId = deviceId
            this.policyId = policyId
            initTimePolicy(deviceId)
        }
    }

    /**
     * Builds a new one-item list on every read: the inner lamp output, ioTId 0, with CtrlType "1"
     * as its JSON param.
     */
    private val outPutList: ArrayList<OutputBean>
        get() {
            val outPutBean = OutputBean()
            outPutBean.ioTType = AIIoTTypeEnum.INNER_LAMP.intValue()
            outPutBean.ioTId = 0
            outPutBean.param = "{\"CtrlType\":\"1\"}"
            val list = ArrayList<OutputBean>()
            list.add(outPutBean)
            return list
        }

    /**
     * Sorts the device's policies into the two slots by id; if policyId is neither CTRL_1 nor
     * CTRL_3, both slots stay null.
     */
    private fun initTimePolicy(deviceId: String?) {
        val list=ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        for (bean in list){
            if(policyId==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1){
                if(bean.policyId ==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()){
                    timePolicy1=bean
                }else if(bean.policyId ==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()){
                    timePolicy2=bean
                }
            }else if(policyId==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3){
                if(bean.policyId ==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()){
                    timePolicy1=bean
                }else if(bean.policyId ==DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()){
                    timePolicy2=bean
                }
            }
        }


    }


    /**
     * The incoming bean's policyId is never read; the ids always come from this.policyId. Example:
     * start 79200, end 21600 gives segment one 79200..86400 and segment two 1..21600 on the next
     * weekdays; end 108000 gives segment two ending at 108000 % 86400 = 21600.
     */
    override fun saveTimerPolicy(timeBean: TimePolicyBean?, callback: IResultCallback) {
        if (null == timeBean) {
            callback.onError(-1)
            return
        }
        // The cached bean is reused and edited in place, so timePolicy1 already holds the new
        // values before any request succeeds.
        val policy1 = if (timePolicy1 == null) {
            TimePolicyBean()
        } else {
            timePolicy1
        }
        policy1?.startTime = timeBean.startTime
        // Any period that ends before it starts, or past 86400, is capped at 86400 here and its
        // remainder goes to segment two below.
        if (timeBean.startTime <= timeBean.endTime && timeBean.endTime <= 86400) {
            policy1?.endTime = timeBean.endTime
        } else {
            policy1?.endTime = 86400
        }
        policy1?.isOpenFlag = timeBean.isOpenFlag
        policy1?.weekFlag  = timeBean.weekFlag
        policy1?.loopType =0
        policy1?.outputList = outPutList
        policy1?.day = ""
        policy1?.policyId  =if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()

        isTwoRequest = false
        var policy2 :TimePolicyBean?= null
        if (timeBean.startTime > timeBean.endTime || timeBean.endTime > 86400) {
            policy2  = if (timePolicy2 == null) {
                TimePolicyBean()
            } else {
                timePolicy2
            }
            // The after-midnight part is shifted onto the following day bits.
            policy2?.weekFlag  =getWeekDay(timeBean.weekFlag)
            policy2?.outputList =outPutList
            policy2?.startTime  =1
            policy2?.endTime =if(timeBean.endTime > 86400 ) timeBean.endTime % 86400 else timeBean.endTime
            policy2?.loopType  =0
            policy2?.isOpenFlag  =timeBean.isOpenFlag
            policy2?.policyId =if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 .intValue()else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4 .intValue()
            isTwoRequest = true
        }
        //保存时间策略是需要替换，所以需要把原来的保存删除
        deleteTimerPolicy(policyId = if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            // The old second slot is removed first, so a save that now needs only one segment
            // leaves no stale second segment behind.
            override fun onSuccess() {
                timePolicy2=null
               ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(policy1, object : IResultCallback{
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess isTwoRequest:$isTwoRequest")
                        // The same callback object is passed to the second write; with the flag
                        // now false, that write's success ends in the else branch and reports
                        // success once.
                        if (isTwoRequest) {
                            timePolicy1=policy1
                            isTwoRequest=false
                            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(policy2, this)
                        }else{
                            timePolicy1=policy1
                            timePolicy2=policy2
                            callback.onSuccess()
                        }
                    }

                })

            }

        })


    }


    /**
     * The flag is written to segment one, then segment two, which gets the caller's callback
     * directly; with no segment one cached, it reports success without any request, even if
     * segment two exists.
     */
    override fun setTimePolicySwitch(isOpen: Boolean,  callback: IResultCallback) {
        if (timePolicy1 != null) {
            timePolicy1?.isOpenFlag =isOpen
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicy1, object : IResultCallback{
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }

                override fun onSuccess() {
                    if (timePolicy2 != null) {
                        timePolicy2?.isOpenFlag  =isOpen

                        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicy2, callback)
                    }else{
                        callback.onSuccess()
                    }
                }

            })
        } else {
            callback.onSuccess()
        }
    }

    /**
     * Deletes the first-slot id, then, through the same callback, the cached second segment before
     * clearing both slots.
     */
    override fun deleteTimerPolicy(callback: IResultCallback) {
        val deletePolicyId = policyId ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(deletePolicyId.intValue(), object : IResultCallback{
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                if (timePolicy2 != null) {
                    // Delete the second period too, then finish on the next success
                    val policy2Id = timePolicy2?.policyId ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    // timePolicy2 is cleared before re-entering, so the next success takes the
                    // else branch and the chain stops after at most two deletes.
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policy2Id, this)
                } else{
                    timePolicy1=null
                    timePolicy2=null
                    callback.onSuccess()
                }

            }

        })


    }

    /**
     * A period counts as partial unless segment one spans 0 to at least 86399 with no segment two;
     * a missing segment one with a second segment still returns true.
     */
    override fun isTimePeriod(): Boolean {
        if (timePolicy1 != null) {
            if (timePolicy1?.startTime!! > 0) {
                return true
            }
            if (timePolicy1?.endTime!! < 86399) {
                return true
            }
        }
        if (timePolicy2 != null) {
            return true
        }
        return false
    }

    override fun isDayLong(): Boolean {
        if (timePolicy1 != null) {
            // Matches what saveDayLong writes: 0..86399 with no second segment.
            if (timePolicy1?.startTime == 0 && timePolicy1?.endTime!!>= 86399 && timePolicy2 == null) {
                return true
            }
        }
        return false
    }

    /**
     * Because 0 <= 86399 <= 86400, saveTimerPolicy writes a single segment, though it still
     * deletes the second slot first; weekFlag 127 sets all seven day bits.
     */
    override fun saveDayLong(callback: IResultCallback){
        val timePolicyBean = TimePolicyBean()
        timePolicyBean.startTime =0
        timePolicyBean.endTime  =86399
        timePolicyBean.isOpenFlag  =true
        timePolicyBean.weekFlag  = 127
        timePolicyBean.loopType =0
        timePolicyBean.outputList =outPutList
        timePolicyBean.day =""
        timePolicyBean.policyId  =DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
        saveTimerPolicy( timePolicyBean, callback)

    }

    /**
     * Only segment one's flag is reported; saveTimerPolicy and setTimePolicySwitch give both
     * segments the same flag.
     */
    override fun isTimePolicyOpen(): Boolean {
        if (timePolicy1 != null){
            return timePolicy1?.isOpenFlag!!
        }
        return false
    }

    override fun isIncludeCurrentTime(): Boolean{
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val timePolicyBeanList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        for (timePolicyBean in timePolicyBeanList){
            var start = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
            var  end = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3
            // Picks the inclusive id range for this pair: CTRL_1..CTRL_2 for CTRL_1, otherwise
            // CTRL_3..CTRL_4.
            if (start == policyId) {
                start = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
                end = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2
            } else {
                start = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3
                end = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4
            }
            if (timePolicyBean.policyId >= start.intValue() && timePolicyBean.policyId <= end.intValue()) {
                val currentTime = TimeFormatUtil.formatHourMin(System.currentTimeMillis())
                val current = DateUtils.timeToMin(currentTime)
               if (contantWeekDay(timePolicyBean.weekFlag) && timePolicyBean.isOpenFlag) {
                    // The period counts as current from 60 before its start time
                    val startTime: Int = timePolicyBean.startTime - 60
                    // For loopType 2, the period matches only when the shifted start lies from
                    // current to current + 10.
                    if (timePolicyBean.isOpenFlag && timePolicyBean.loopType == 2) {
                        if (current <= startTime && startTime <= current + 10) {
                            return true
                        }
                    }else{
                        // time1 is false when a loopType 0 period holds current between startTime
                        // + 1 and endTime, endTime excluded.
                        val time1 =
                                !(timePolicyBean.loopType == 0
                                        && current < timePolicyBean.endTime && startTime + 1 <= current)
                        // time2 is false for a loopType 0 period that wraps (endTime < startTime)
                        // when current is outside the gap from endTime up to startTime; for
                        // example, with startTime 1320 and endTime 360, a current of 100 matches.
                        val time2 = !(timePolicyBean.loopType == 0
                                && timePolicyBean.endTime < startTime
                                && !(current < startTime && timePolicyBean.endTime <= current))
                        if (!time1 || !time2) {
                            return true
                        } else {
                            continue
                        }
                    }
                }
            }
        }
        return false
    }



    /**
     * 周期获取
     * @param weekFlagTmp Int
     * @return Int
     */
    private fun getWeekDay(weekFlagTmp: Int): Int {
        // 0x7f, all days, would rotate to itself, so it is returned early.
        if (weekFlagTmp == 0x7f) {
            return weekFlagTmp
        }
        // Moves bit k to bit k+1 for bits 0 to 5 and bit 6 to bit 0, a one-step rotation within
        // seven bits. Example: 0x05 gives 0x0A, and 0x41 gives 0x03.
        val rotatedUpToBit0 = if ((weekFlagTmp and 0x01) > 0) {
            2
        } else {
            0
        }
        val rotatedUpToBit1 = if ((weekFlagTmp and 0x02) > 0) {
            4 or rotatedUpToBit0
        } else {
            rotatedUpToBit0
        }
        val rotatedUpToBit2 = if ((weekFlagTmp and 0x04) > 0) {
            8 or rotatedUpToBit1
        } else {
            rotatedUpToBit1
        }
        val rotatedUpToBit3 = if ((weekFlagTmp and 0x08) > 0) {
            16 or rotatedUpToBit2
        } else {
            rotatedUpToBit2
        }
        val rotatedUpToBit4 = if ((weekFlagTmp and 0x10) > 0) {
            32 or rotatedUpToBit3
        } else {
            rotatedUpToBit3
        }
        val rotatedUpToBit5: Int = if ((weekFlagTmp and 0x20) > 0) {
            64 or rotatedUpToBit4
        } else {
            rotatedUpToBit4
        }
        return if ((weekFlagTmp and 0x40) > 0) {
            rotatedUpToBit5 or 0x01
        } else {
            rotatedUpToBit5
        }
    }

    /**
     * Deletes the given second-slot id, then the cached second segment if any, and on the final
     * success clears both slots; saveTimerPolicy has already taken its own references to the beans
     * it will write.
     */
    private fun deleteTimerPolicy(policyId: DefaultPolicyIDEnum, callback: IResultCallback) {
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policyId.intValue(), object : IResultCallback{
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                if (timePolicy2 != null) {
                    // Delete the second period too, then finish on the next success
                    val policy2Id = timePolicy2?.policyId ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policy2Id, this)
                } else{
                    timePolicy1=null
                    timePolicy2=null
                    callback.onSuccess()
                }


            }

        })



    }



}
