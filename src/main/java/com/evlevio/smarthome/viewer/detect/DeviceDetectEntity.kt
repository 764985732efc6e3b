/*
 * Keeps one in-memory copy of a single device's motion-alarm settings, and converts between the
 * SDK's alarm policy objects and the flat fields a settings page reads and writes. getInstance
 * loads the state when the requested device id changes: it resets the fields, pulls SDK snapshots
 * and parses the policy's events, outputs and prop JSON into flags. Callers then change the public
 * fields or the sound setters. saveAlarmParam writes those fields back into the policy's events,
 * prop and outputs, in that order, and sends the result to the SDK. All methods share the
 * companion deviceId as the current device, so a stale id means stale data.
 */
package com.evlevio.smarthome.viewer.detect

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.bean.prop.MotionPropOld
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.util.JsonUtil
import org.json.JSONObject

/**
 * Instances come only from getInstance; the single object is reused for every device and its
 * fields are overwritten whenever the device id changes.
 */
class DeviceDetectEntity private constructor() {
    /**
     * Motion alarm policy being edited; read by the init methods and by saveAlarmParam(callback),
     * which creates a default one when this is null.
     */
    private var alarmPolicyBean: AlarmPolicyBean? = null
    /**
     * Every alarm policy of the device; getPolicyEventBean and getPolicyBeanByEventId pick the
     * sign-language or default motion policy from it.
     */
    private var alarmPolicyList: MutableList<AlarmPolicyBean> = mutableListOf()  //报警策略
    private var innerIoTInfo: InnerIoTInfo? = null                         //业务策略
    private var deviceInfo: DeviceBean? = null
    var isCrossDay: Boolean = false                                     //跨天标识
    var isBuzzerOpenFlag: Boolean = false                               //报警声音开关
    var isWhiteLampAlarmOpenFlag: Boolean = false                       //白光灯开关
    var isAlarmLampOpenFlag: Boolean = false                       //声光灯开关
    var recordDuration: Int = 30                      //录像时间
    /**
     * Seconds from midnight where the alarm window opens; with endTime, whose default 86399 is the
     * last second of a day, it forms the window setTimer copies into events.
     */
    var startTime: Int = 0                       //报警时间段
    var endTime: Int = 86399                      //报警时间段结束时间
    /**
     * Bitmask of active days, bit 0 for day 1 up to bit 6 for day 7, so 127 means every day;
     * weekArray expands it.
     */
    var weekFlag: Int = 127                         //每周哪天
    var time: String = ""                         //报警时间
    var mainOpenFlag = false                         //页面主开关
    var fenceIDs: MutableList<Int> = mutableListOf()    //防区id
    var isSuppportFence: Boolean = isSupportFence()
    private var aiInfo: AIInfoBean? = null
    //页面的侦测开关
    var isMotionTraceOpen = false
    var isMotionOpen = false
    var isDetectFaceOpen = false
    var isHumanTraceOpen = false
    var isHumanOpen = false
    var isOpenDetectFence = false
    var isSettingFence = false
    var isSupportMotionTrace = false
    var isSupportHumanTrace = false
    var isSupportMotion = false
        private set
    var isSupportHuman = false
        private set
    var isSupportFace = false
        private set
    var isSupportBuzzer = false
        private set
    /**
     * Null means the sound has not been read yet; getSoundName loads it lazily on that condition.
     */
    private var soundName: String? = null
    /**
     * Zero means the loop count has not been read yet; getSoundLoopCount loads it lazily and
     * reports 1 if it stays zero.
     */
    private var soundLoopCnt = 0
    /**
     * Also written as the human interval and human sensitivity in setDetectEventSwitch, not only
     * the motion sensitivity.
     */
    var sensitivity = Sensitivity.LOW
    var faceSensitivity = Sensitivity.LOW //人脸侦测灵敏度
    /********************鸟巢检测开关***********************/
    var isBirdDetection = false
    var isBirdRecognition = false
    var isSquirrelDetection = false
    var isSupportAlarmLamp = false
    /*********end**********/

    private var motionProp: MotionProp? = null
    /**
     * AlarmMotionProp view of the same prop; supplies the trace capability flags and the raw face
     * entry for face sensitivity.
     */
    private var motionPropStr: AlarmMotionProp? = null

    companion object {
        @Volatile
        private var instance: DeviceDetectEntity? = null
        /**
         * Current device shared by every method; compared in getInstance to decide whether state
         * must be reloaded.
         */
        private var deviceId: String? = null

        @JvmStatic
        fun getInstance(deviceId: String?): DeviceDetectEntity {
            // A different id, including the first non-null one, reloads all state for that device.
            // The same id returns the cached object untouched, even if the device's policy changed
            // on the SDK side since it was loaded.
            if (DeviceDetectEntity.deviceId != deviceId) {
                DeviceDetectEntity.deviceId = deviceId
                if (null == instance) {
                    // Double-checked creation under the class lock, with the volatile field, so
                    // concurrent first calls build only one object.
                    synchronized(DeviceDetectEntity::class) {
                        if (null == instance) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
                // Runs after deviceId is stored, because the init methods read the companion id
                // rather than only the parameter.
                instance?.initAlarmPolicyBean(deviceId)
            } else {
                if (null == instance) {
                    synchronized(DeviceDetectEntity::class) {
                        if (null == instance) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Resets first so nothing from the previous device survives. It then snapshots device, IoT, AI
     * and policy data from the SDK, and runs initDetectInfo last because that step reads all of
     * these snapshots.
     */
    private fun initAlarmPolicyBean(deviceId: String?) {
        initDefaultValue()
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
        alarmPolicyBean = GetDetectAlarmPolicyBean.getAlarmPolicy(deviceId)
        alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(DeviceDetectEntity.deviceId).alarmPolicyInfo
        isSuppportFence = isSupportFence()
        initDetectInfo()
    }

    /**
     * 设置报警时间段
     */
    private fun initAlarmTime(policyEventBean: PolicyEventBean) {
        // Copies the event's window into the shared fields; the clamps below keep them in the
        // ranges weekArray and formattedAlarmPeriod expect.
        startTime = policyEventBean.startTime
        endTime = policyEventBean.endTime
        // An endTime of 0 is treated as unset and widened to 86399, so the window covers the whole
        // day.
        if (endTime == 0) {
            endTime = 86399
        }
        weekFlag = policyEventBean.weekFlag
        // A mask with no day bits, or one with bits beyond the seventh day, falls back to 127,
        // meaning every day.
        if (weekFlag > 127 || weekFlag == 0) {
            weekFlag = 127
        }
        isCrossDay = policyEventBean.spanFlag
    }


    /**
     * Restores every page flag to its default; it leaves the policy objects and SDK snapshots
     * alone, which initAlarmPolicyBean replaces next.
     */
    private fun initDefaultValue() {
        mainOpenFlag = false
        soundLoopCnt = 0
        soundName = null
        isBuzzerOpenFlag = false
        isWhiteLampAlarmOpenFlag = false
        recordDuration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 127
        isCrossDay = false
        time = ""
        isAlarmLampOpenFlag = false
        isSupportAlarmLamp = false
        isBirdDetection = false
        isBirdRecognition = false
        isSquirrelDetection = false
        isMotionOpen = false
        isMotionTraceOpen = false
        isHumanOpen = false
        isHumanTraceOpen = false
        isDetectFaceOpen = false
        isOpenDetectFence = false
        isSettingFence = false
        if (fenceIDs.size > 0) {
            fenceIDs.clear()
        }
        isSupportMotionTrace = false
        isSupportHumanTrace  = false
        isSupportMotion      = false
        isSupportHuman       = false
        isSupportFace        = false
        isSupportBuzzer      = false
        sensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
    }

    /**
     * First pass reads the buzzer output of the motion event; an unparseable param gives loop
     * count 1 and name "". The second pass in getDeviceCurrentSound can then overwrite both
     * fields.
     */
    private fun initSoundInfo() {
        alarmPolicyBean?.let {
            val eventList = it.policyEventList
            if (eventList != null) {
                for (event in eventList) {
                    if (event.eventId == EventTypeID.MOTION) {
                        val outputList = event.outputList
                        for (output in outputList) {
                            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val outputParam = JsonUtil.fromJson(output.param, BuzzerOutputParam::class.java)
                                soundLoopCnt = if (outputParam != null) outputParam.loopCnt else 1
                                soundName = outputParam?.soundName?: ""
                            }
                        }
                    }
                }
            }
        }
        // Throws after the first pass has already updated the fields, so callers of getSoundName
        // or getSoundLoopCount need a device id set.
        if (TextUtils.isEmpty(deviceId)) {
            throw NullPointerException("deviceId is null")
        }
        // Called only for its side effect on soundName and soundLoopCnt; the returned name is
        // discarded.
        getDeviceCurrentSound(deviceId, 0)
    }

    /**
     * Scans the buzzer outputs of every event and updates soundLoopCnt on each buzzer it parses.
     * With eventId 0, the last buzzer found supplies the name. Example: events MOTION with sound
     * "a" and HUMAN with sound "b" end with soundName "b".
     */
    private fun getDeviceCurrentSound(deviceId: String?, eventId: Int): String {
        val eventList: List<PolicyEventBean> = alarmPolicyBean?.policyEventList?: return ""
        if (eventList.isEmpty()) {
            return ""
        }
        for (event in eventList) {
            val outputList = event.outputList
            // An event with no outputs ends the whole scan with "", keeping whatever the fields
            // held from earlier events.
            if (outputList.isEmpty()) {
                return ""
            }
            for (output in outputList) {
                if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                    // An unparseable buzzer param also stops the scan; the loop count is set
                    // before the eventId filters, so every parsed buzzer updates it.
                    val outputParam = JsonUtil.fromJson(output.param, BuzzerOutputParam::class.java) ?: return ""
                    val name: String? = outputParam.soundName
                    soundLoopCnt = outputParam.loopCnt
                    // With a positive id, motion and human events both set the name, so a motion
                    // or human query reads one shared sound.
                    if (eventId > 0 && (event.eventId == EventTypeID.MOTION || event.eventId == EventTypeID.HUMAN_DETECT)) {   //一次性设置所有
                        soundName = if (TextUtils.isEmpty(name)) {
                            ""
                        } else {
                            name
                        }
                        continue
                    }
                    if (eventId > 0 && event.eventId != eventId) {
                        continue
                    }
                    //如果是eventId为0的时候 就是获取当前的铃声信息
                    soundName = if (TextUtils.isEmpty(name)) {
                        ""
                    } else {
                        name
                    }
                }
            }
        }
        return soundName ?: ""
    }

    private fun initDetectInfo() {
        alarmPolicyBean?.run {
            // Any value other than true, null included, leaves the main switch off.
            mainOpenFlag = alarmPolicyBean?.isOpenFlag == true
            initPolicyEventInIot()
            initSwitch()
        }
    }

    private fun initPolicyEventInIot() {
        val eventList = alarmPolicyBean?.policyEventList
        eventList?.run {
            for (policyEventBean in this) {
                // Only the motion event feeds the buzzer, lamp, record and time fields. The other
                // listed ids only set the bird and squirrel switches; all other events are
                // ignored.
                when (policyEventBean.eventId) {
                    EventTypeID.MOTION -> {
                        refrenshMotionPolicyInIotState(policyEventBean)
                        initAlarmTime(policyEventBean)
                    }
                    200001 -> isBirdDetection = policyEventBean.isOpenFlag
                    200002 -> isBirdRecognition = policyEventBean.isOpenFlag
                    200003 -> isSquirrelDetection = policyEventBean.isOpenFlag
                }
            }
        }
    }

    //报警策略中的业务策略
    private fun refrenshMotionPolicyInIotState(policyEventBean: PolicyEventBean) {
        // Each output type updates one flag. Unparseable params leave that flag at the default set
        // by initDefaultValue.
        val alarmOutputBeans = policyEventBean.outputList
        for (alarmOutputBean in alarmOutputBeans) {
            val ioTType = alarmOutputBean.ioTType
            when {
                ioTType == AIIoTTypeEnum.BUZZER.intValue() -> {
                    JsonUtil.fromJson(alarmOutputBean.param, BuzzerOutputParam::class.java)?.run {
                        // Buzzer ctrlType is a Boolean here, while the lamp params below use the
                        // strings "1" and "0".
                        isBuzzerOpenFlag = ctrlType
                    }
                }
                ioTType == AIIoTTypeEnum.INNER_LAMP.intValue() -> {
                    JsonUtil.fromJson(alarmOutputBean.param, LampOutputParam::class.java)?.run {
                        isWhiteLampAlarmOpenFlag = "1" == ctrlType
                    }
                }
                ioTType == AIIoTTypeEnum.RECORD.intValue() -> {
                    JsonUtil.fromJson(alarmOutputBean.param, RecordOutputParam::class.java)?.run {
                        recordDuration = duration
                    }
                }
                ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue() -> {
                    try {
                        // Read through a raw JSONObject; getString throws when a key is missing. A
                        // missing Duration still keeps the flag set from CtrlType, because that
                        // assignment happens first. The Duration value itself is not stored.
                        val output = JSONObject(alarmOutputBean.param)
                        isAlarmLampOpenFlag = output.getString("CtrlType") == "1"
                        output.getString("Duration")
                    } catch (e: Exception) {
                        ZJLog.d("DeviceDetectSetting", "AIIoTTypeEnum.ALARM_LAMP exception e = ${e.message}")
                    }
                }
            }
        }
        //声光灯开关
        isSupportAlarmLamp = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null
    }

    /**
     * 侦测开关
     */
    private fun initSwitch() {
        alarmPolicyBean?.run {
            // Parse order: as-is, then with a leading '{' added, then through the MotionPropOld
            // format. motionProp is non-null after this block.
            motionProp = JsonUtil.fromJson(prop, MotionProp::class.java)
            if (motionProp == null) {
                //解析失败时在前面补上'{'再解析
                motionProp = JsonUtil.fromJson("{${prop}", MotionProp::class.java)
            }
            if (motionProp == null) {
                val motionPropOld = JsonUtil.fromJson(prop, MotionPropOld::class.java)
                motionProp = MotionProp(motionPropOld)
            }
            motionPropStr = JsonUtil.fromJson(prop, AlarmMotionProp::class.java)
            // A motion entry in the prop is what marks motion detection as supported; without it,
            // the motion flags keep their reset values.
            if (motionProp?.motion != null) {
                isSupportMotion = true
                isMotionOpen = motionProp?.motion?.status ?: false
                sensitivity = Sensitivity.valueOfInt(motionProp!!.motion.sensitive)
                isMotionTraceOpen = motionProp!!.motion.trace
            }
            if (motionProp?.human != null) {
                isSupportHuman = true
                isHumanOpen = motionProp!!.human.status
                isHumanTraceOpen = motionProp!!.human.trace
            }
            if (motionProp?.face != null) {
                // Face support also needs the device's AI face capability, so the face switch can
                // load while support stays false.
                isSupportFace = aiInfo?.isSupportAIFace ?: false
                isDetectFaceOpen = motionProp!!.face.status
                // Face sensitivity comes from the raw face entry of the AlarmMotionProp view,
                // parsed separately as FaceTraceBean.
                if (motionPropStr?.face != null) {
                    val faceTraceBean = JsonUtil.fromJson(motionPropStr!!.face, FaceTraceBean::class.java)
                    faceSensitivity = Sensitivity.valueOfInt(faceTraceBean.sensitive)
                }
            }
            //防区设置
            if (motionProp?.fence != null) {
                // Only the string "1" turns the fence switch on.
                isOpenDetectFence = motionProp?.fence?.status?.let{it == "1"}?:false
                val fenceIdCount = motionProp?.fence?.fenceID?.size?: 0
                // Fence ids are copied only when present; an empty list leaves isSettingFence
                // false and fenceIDs as emptied by initDefaultValue.
                if (fenceIdCount > 0) {
                    isSettingFence = fenceIdCount > 0
                    fenceIDs.clear()
                    fenceIDs.addAll(motionProp!!.fence.fenceID)
                }
            }
            isSupportBuzzer = innerIoTInfo?.isSupportBuzzer ?: false
            val ptz = ZJViewerSdk.getInstance().newDeviceInstance(DeviceDetectEntity.deviceId).camInfo.isSupportPtz
            // Motion trace is offered only when the prop advertises it and the camera supports
            // PTZ.
            isSupportMotionTrace = motionPropStr?.isMotionTrace == true && ptz
            // Human trace support changes only when the prop advertises it; otherwise it keeps the
            // false set by initDefaultValue.
            if (motionPropStr?.isHumanTrace == true) {
                isSupportHumanTrace = ptz
            }
        }
    }

    /**
     * 判断设备是否支持防区编辑开关
     */
    private fun isSupportFence(): Boolean {
        // This runs as a property initializer when the instance is created, and again from
        // initAlarmPolicyBean whenever a device's policy is loaded.
        val fencePtzBean = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId)
        // Example: rgnAbility 2 has bit 1 set and returns true; 4 has neither low bit set and
        // returns false.
        if (null != fencePtzBean && fencePtzBean.isFenceAbility) {
            return ((fencePtzBean.rgnAbility and 0x0001) == 0x0001) || ((fencePtzBean.rgnAbility and 0x0002) == 0x0002)
        }
        return false
    }

    /**
     * Writes the page buzzer switch into each buzzer output of the event by re-serializing its
     * param; params that do not parse are skipped unchanged.
     */
    private fun setBuzzerSwitch(eventbean: PolicyEventBean) {
        for (outputBean in eventbean.outputList) {
            val ioTType = outputBean.ioTType
            if (ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzerOutputParam = JsonUtil.fromJson(outputBean.param, BuzzerOutputParam::class.java) ?: continue
                buzzerOutputParam.ctrlType = isBuzzerOpenFlag
                outputBean.param = JsonUtil.toJson(buzzerOutputParam)
            }
        }
    }

    /**
     * Event 0 updates only the cached name here; -1 tells setSoundInfo to leave loop counts alone.
     */
    fun setSoundName(soundName: String?, eventId: Int) {
        if (eventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, eventId)
    }

    /**
     * A null name tells setSoundInfo to leave sound names alone.
     */
    fun setSoundLoopCount(loopCount: Int, eventId: Int) {
        if (eventId == 0) {
            this.soundLoopCnt = loopCount
        }
        setSoundInfo(null, loopCount, eventId)
    }

    /**
     * Writes the name and/or loop count into matching buzzer outputs. A motion id also targets
     * human-detect events, so both share one sound. The cached fields change only for that human
     * event, or through the caller when eventId is 0.
     */
    private fun setSoundInfo(soundName: String?, loopCount: Int, eventId: Int) {
        // "a1" and null are both written as an empty name.
        val name: String = if ("a1".equals(soundName) || soundName == null) {
            ""
        } else {
            soundName
        }
        alarmPolicyBean?.run {
            val eventList = policyEventList
            eventList?.run {
                for (event in this) {
                    // Example: eventId MOTION matches MOTION and HUMAN_DETECT events; any other id
                    // matches only events with that exact id.
                    if ((eventId == EventTypeID.MOTION && event.eventId == EventTypeID.HUMAN_DETECT) || event.eventId == eventId) {
                        val outputList = event.outputList
                        for (output in outputList) {
                            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val outputParam = JsonUtil.fromJson(output.param, BuzzerOutputParam::class.java)
                                outputParam?.run {
                                    if (soundName != null) {
                                        this.soundName = name
                                        if (eventId == EventTypeID.MOTION && event.eventId == EventTypeID.HUMAN_DETECT) {   //一次性设置所有
                                            this@DeviceDetectEntity.soundName = name
                                        }
                                    }
                                    if (loopCount != -1) {
                                        this.setLoopCnt(loopCount.toString())
                                        if (eventId == EventTypeID.MOTION && event.eventId == EventTypeID.HUMAN_DETECT) {   //一次性设置所有
                                            this@DeviceDetectEntity.soundLoopCnt = loopCount
                                        }
                                    }
                                    // The param is re-serialized even when nothing changed.
                                    output.param = JsonUtil.toJson(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills in missing events and outputs, then writes the lamp, white-lamp and record fields into
     * the motion and human outputs. Both callers pass a non-null bean, which the final assignment
     * requires.
     */
    private fun setMotionPolicyInIotState(alarmPolicyBean: AlarmPolicyBean? = null) {
        var eventList = alarmPolicyBean?.policyEventList
        // With no events, the factory's default motion policy supplies the list, so a fresh device
        // still gets motion and human events.
        if (eventList == null || eventList.isEmpty()) {
            ZJLog.i("DeviceDetectSetting", "policyEventList is null, so add default events")
            eventList = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
        }
        eventList?.run {
            if (size > 0) {
                //只处理移动侦测和人形侦测事件
                for (event in this) {
                    // Events other than motion and human detection keep their outputs untouched.
                    if (EventTypeID.MOTION != event.eventId && EventTypeID.HUMAN_DETECT != event.eventId) {
                        continue
                    }
                    val outputList = event.outputList
                    // An empty output list is replaced by the default list and not adjusted
                    // further, so those outputs carry factory values rather than the page's lamp
                    // or record settings.
                    if (outputList.isEmpty()) {
                        event.outputList = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).defaultOutputList
                        continue
                    }
                    // Runs before the loop and appends to the same list, so outputs added here are
                    // also adjusted by the loop.
                    completeOutput(deviceId, outputList)
                    //设置业务赋值
                    for (output in outputList) {
                        val ioTType = output.ioTType
                        // The alarm-lamp param is rebuilt only when the device reports an
                        // alarm-lamp bean; Duration is always written as "30".
                        if (null != innerIoTInfo && null != innerIoTInfo!!.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) && ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                            isSupportAlarmLamp = true
                            output.param = "{\"CtrlType\":\"${if (isAlarmLampOpenFlag) 1 else 0}\",\"Duration\":\"30\"}"
                        }
                        if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                            val ledOutputBean = JsonUtil.fromJson(output.param, LampOutputParam::class.java)
                            ledOutputBean?.run {
                                ctrlType = if (isWhiteLampAlarmOpenFlag) {
                                    "1"
                                } else {
                                    "0"
                                }
                                output.param = JsonUtil.toJson(this)
                            }
                        }
                        if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                            val recordOutputBean = JsonUtil.fromJson(output.param, RecordOutputParam::class.java)
                            recordOutputBean?.run {
                                // The page duration replaces whatever the record output held.
                                duration = recordDuration
                                output.param = JsonUtil.toJson(this)
                            }
                        }
                    }
                }
            }
        }
        alarmPolicyBean!!.policyEventList = eventList
    }

    /**
     * Appends a default output for each capability the device supports but the list lacks.
     * Existing outputs are only indexed by ioTType, so duplicates of one type count once.
     */
    private fun completeOutput(deviceId: String?, outputList: MutableList<OutputBean>) {
        val innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val map: MutableMap<Int, OutputBean> = HashMap()
        for (bean in outputList) {
            map[bean.ioTType] = bean
        }
        val policy: IMotionAlarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
        // Each check pairs a missing type with the SDK capability flag; alarm lamp uses the
        // isSupportAlarmLamp field, set while loading or in setMotionPolicyInIotState.
        if (!map.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add buzzer")
            val type = AIIoTTypeEnum.BUZZER
            val buzzerBean = policy.getDefaultOutput(type)
            outputList.add(buzzerBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add record")
            val type = AIIoTTypeEnum.RECORD
            val recordBean = policy.getDefaultOutput(type)
            outputList.add(recordBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add snap")
            val type = AIIoTTypeEnum.SNAP_SHORT
            val snapBean = policy.getDefaultOutput(type)
            outputList.add(snapBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add event")
            val type = AIIoTTypeEnum.EVENT
            val eventBean = policy.getDefaultOutput(type)
            outputList.add(eventBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_snap")
            val type = AIIoTTypeEnum.CLOUD_SNAP
            val eventBean = policy.getDefaultOutput(type)
            outputList.add(eventBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val type = AIIoTTypeEnum.CLOUD_RECORD
            val cloudRecordBean = policy.getDefaultOutput(type)
            outputList.add(cloudRecordBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && innerIoTInfo.isSupportWhiteLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val type = AIIoTTypeEnum.INNER_LAMP
            val eventBean = policy.getDefaultOutput(type)
            outputList.add(eventBean)
        }
        if (!map.containsKey(AIIoTTypeEnum.ALARM_LAMP.intValue()) && isSupportAlarmLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val type = AIIoTTypeEnum.ALARM_LAMP
            val eventBean = policy.getDefaultOutput(type)
            outputList.add(eventBean)
        }
    }

    /**
     * Applies the page switches, shared time window and buzzer switch to the motion and human
     * events.
     */
    private fun setPolicyEvntList(alarmPolicyBean: AlarmPolicyBean? = null) {
        val sdkVersion: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        val eventList = alarmPolicyBean?.policyEventList
        eventList?.run {
            for (event in this) {
                if (EventTypeID.MOTION == event.eventId) {
                    event.isOpenFlag = isMotionOpen
                    setTimer(event)
                    setBuzzerSwitch(event)
                } else if(EventTypeID.HUMAN_DETECT == event.eventId) {
                    event.isOpenFlag = isHumanOpen
                    setTimer(event)
                    setBuzzerSwitch(event)
                }
                ZJLog.d("saveAlarmParam", "sdkVersion:$sdkVersion")
                // Devices below this SDK version keep one time window for all events, so every
                // event, not just motion and human, gets setTimer.
                if (sdkVersion < 50856960) {
                    setTimer(event)
                }
            }
        }
    }

    /**
     * A zero count triggers a reload; if it is still zero, 1 is reported, so callers never see 0.
     */
    fun getSoundLoopCount(): Int {
        if (soundLoopCnt == 0) {
            initSoundInfo()
        }
        return if (soundLoopCnt == 0) 1 else soundLoopCnt
    }

    /**
     * May throw NullPointerException through initSoundInfo when no device id is set.
     */
    fun getSoundName(): String{
        if (soundName == null) {
            initSoundInfo()
        }
        return soundName ?: ""
    }

    /**
     * Converts weekFlag to day numbers 1 to 7. Example: weekFlag 5 has bits 0 and 2 set and gives
     * [1, 3].
     */
    val weekArray: Array<Int>
        get() {
            val list: MutableList<Int> = java.util.ArrayList()
            // 127 and 0 both mean every day; the three time branches all return the same array.
            return if (weekFlag == 127 || weekFlag == 0) {
                if (startTime == 0 && endTime == 86399) {
                    arrayOf(1, 2, 3, 4, 5, 6, 7)
                } else if (startTime == 0 && endTime == 86340) {
                    arrayOf(1, 2, 3, 4, 5, 6, 7)
                } else {
                    arrayOf(1, 2, 3, 4, 5, 6, 7)
                }
            } else {
                // Bits above the seventh day are ignored; a mask without any of the low seven bits
                // ends up with every day.
                if (weekFlag and 1 > 0) {
                    list.add(1)
                }
                if (weekFlag and 2 > 0) {
                    list.add(2)
                }
                if (weekFlag and 4 > 0) {
                    list.add(3)
                }
                if (weekFlag and 8 > 0) {
                    list.add(4)
                }
                if (weekFlag and 16 > 0) {
                    list.add(5)
                }
                if (weekFlag and 32 > 0) {
                    list.add(6)
                }
                if (weekFlag and 64 > 0) {
                    list.add(7)
                }
                if (list.isEmpty()) {
                    arrayOf(1, 2, 3, 4, 5, 6, 7)
                } else list.toTypedArray()
            }
        }

    /**
     * Shortcut that edits the cached motion policy.
     */
    fun setPolicyEventBean(eventBean: PolicyEventBean?): AlarmPolicyBean? {
        return setPolicyEventBean(true, eventBean)
    }

    /**
     * Copies one event's settings onto the matching event of the chosen policy and returns that
     * policy. Returns null when eventBean is null or, for a lookup, no matching policy exists.
     */
    fun setPolicyEventBean(useMotionPolicy: Boolean = true, eventBean: PolicyEventBean?): AlarmPolicyBean? {
        if (eventBean != null) {
            val alarmPolicyBean = if(useMotionPolicy) {
                this.alarmPolicyBean
            } else {
                // Lookup through alarmPolicyList, so a sign-language event edits that policy
                // rather than the motion one.
                getPolicyBeanByEventId(eventBean.eventId)
            }
            val sdkVersion: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
            val eventList = alarmPolicyBean?.policyEventList
            eventList?.run {
                for (event in this) {
                    ZJLog.d("setPolicyEventBean", "sdkVersion:$sdkVersion")
                    if (event.eventId == eventBean.eventId) {
                        event.endTime = eventBean.endTime
                        event.startTime = eventBean.startTime
                        event.outputList = eventBean.outputList
                        event.isOpenFlag = eventBean.isOpenFlag
                        event.spanFlag = eventBean.spanFlag
                        event.weekFlag = eventBean.weekFlag
                        event.fenceList = eventBean.fenceList
                        event.sceneList = eventBean.sceneList
                        event.triggerList = eventBean.triggerList
                    } else {
                        // Below this SDK version the edited event's time window is also copied
                        // onto every other event of the policy.
                        if (sdkVersion < 50856960) {
                            event.endTime = eventBean.endTime
                            event.startTime = eventBean.startTime
                            event.spanFlag = eventBean.spanFlag
                            event.weekFlag = eventBean.weekFlag
                        }
                    }
                }
            }
            return alarmPolicyBean
        }
        return null
    }

    /**
     * 保存当前设置的报警参数
     */
    fun saveAlarmParam(eventBean: PolicyEventBean?, callback: IResultCallback) {
        // When no policy is found, a fresh default motion policy is saved instead.
        val alarmPolicyBean: AlarmPolicyBean = setPolicyEventBean(false, eventBean) ?: ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(DeviceDetectEntity.deviceId).alarmPolicyBean
        alarmPolicyBean.isOpenFlag = true
        // Order: event flags and timers first, then the prop switches, then outputs completed and
        // filled. The last step may swap in default events that the first two steps never saw.
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        // The SDK reports back through the wrapped callback, which forwards the result to the
        // caller.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
            override fun onError(errorCode: Int) {
                ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
                //失败后重置并重新加载当前设备的策略
                val lastDeviceId = deviceId
                // Clearing the id makes getInstance see a different device, so it discards the
                // unsaved edits and reloads that device's stored policy before the error is
                // reported.
                deviceId = ""
                initDefaultValue()
                getInstance(lastDeviceId)
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    /**
     * 保存当前设置的报警参数
     */
    fun saveAlarmParam(callback: IResultCallback) {
        // A created default policy is stored, so later edits and saves reuse it. Unlike the other
        // overload, an error here does not reload state.
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
            override fun onError(errorCode: Int) {
                ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    /**
     * Writes the page switches back into the policy's prop JSON through AlarmMotionProp, retrying
     * the parse with a leading '{' the same way initSwitch does.
     */
    private fun setDetectEventSwitch(alarmPolicyBean: AlarmPolicyBean? = null) {
        var motionStr = JsonUtil.fromJson(alarmPolicyBean?.prop, AlarmMotionProp::class.java)
        if (motionStr == null) {
            motionStr = JsonUtil.fromJson("{${alarmPolicyBean?.prop}", AlarmMotionProp::class.java)
        }
        motionStr?.setMotionStatus(isMotionOpen)
        //已设置防区时关闭移动追踪
        if (isSupportMotionTrace) {
            motionStr?.setMotionTrace(if (isSettingFence) false else isMotionTraceOpen)
        }
        motionStr?.setMotionSensitive(sensitivity.intValue())

        // Human and face settings are written only when the device supports them, so an
        // unsupported feature keeps its stored prop values.
        if (isSupportHuman) {
            motionStr?.setHumanStatus(isHumanOpen)
            motionStr?.setHumanInterval(sensitivity.intValue())
            // On devices below this SDK version, turning human detection off also turns human
            // trace off, and that change also updates the page field.
            val oldSdk = (deviceInfo?.sdkVersion ?: 0) < 50726912
            if(!isHumanOpen && oldSdk) {
                isHumanTraceOpen = false
            }
            motionStr?.setHumanSensitive(sensitivity.intValue())
            motionStr?.setmHumanTrace(isHumanTraceOpen)
        }

        if (isSupportFace) {
            motionStr?.setFaceStatus(isDetectFaceOpen)
            motionStr?.setFaceDiscernFlag(if (isDetectFaceOpen) 1 else 0)
            motionStr?.setFaceSensitive(faceSensitivity.intValue())
        }

        // The edited prop replaces the policy's prop string.
        alarmPolicyBean?.prop = motionStr?.prop
    }

    /**
     * 根据事件获取对应的报警策略中的事件bean对象
     *
     * @param eventId 事件id
     */
    fun getPolicyEventBean(eventId: Int): PolicyEventBean? {
        // Sign-language events use the sign-language policy; every other id uses the default
        // motion alarm policy, which is also marked open here.
        var bean: AlarmPolicyBean? = null
        if (alarmPolicyList.isNotEmpty()) {
            for (info in alarmPolicyList) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (info != null && info.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        bean = info
                        break
                    }
                } else {
                    if (info != null && info.ioTType == AIIoTTypeEnum.MOTION.intValue() &&
                        info.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        bean = info
                        bean?.isOpenFlag = true
                        break
                    }
                }
            }
        }
        val eventList = bean?.policyEventList
        if (eventList != null && eventList.isNotEmpty()) {
            for (event in eventList) {
                if (eventId == event.eventId) {
                    val buzzerOutputBean = event.getEventOutputBean((AIIoTTypeEnum.BUZZER))
                    innerIoTInfo?.run {
                        // If the device has a buzzer but the event has no buzzer output, a default
                        // one is appended to the event's own list before it is returned.
                        if(isSupportBuzzer && buzzerOutputBean == null) {
                            val policy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(DeviceDetectEntity.deviceId)
                            val type = AIIoTTypeEnum.BUZZER
                            val buzzerBean = policy.getDefaultOutput(type)
                            event.outputList.add(buzzerBean)
                        }
                    }
                    return event
                }
            }
        }
        return null
    }

    /**
     * Same policy choice as getPolicyEventBean, but it only returns the policy and leaves its open
     * flag alone.
     */
    private fun getPolicyBeanByEventId(eventId: Int): AlarmPolicyBean? {
        var bean: AlarmPolicyBean? = null
        if (alarmPolicyList.isNotEmpty()) {
            for (info in alarmPolicyList) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (info != null && info.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        bean = info
                        break
                    }
                } else {
                    if (info != null && info.ioTType == AIIoTTypeEnum.MOTION.intValue() &&
                        info.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        bean = info
                        break
                    }
                }
            }
        }
        return bean
    }

    /**
     * Uses the given id, not the companion one. It reports supported events by substring checks on
     * the motion IoT bean's prop, in the order motion, human, face, electric vehicle. The list is
     * empty when there is no bean or the prop is empty.
     */
    fun getAPSupportEvent(deviceId: String?): MutableList<EventInfBean> {
        val innerInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val innerIotBean = innerInfo.getInnerIotBean(AIIoTTypeEnum.MOTION)
        val eventList: MutableList<EventInfBean> = mutableListOf()
        if ( null == innerIotBean  ) {
            return eventList
        }
        val prop = innerIotBean.prop
        if (!TextUtils.isEmpty(prop)) {
            if (prop.contains("Motion")) {
                val motionEvent = EventInfBean()
                motionEvent.eventId = EventTypeID.MOTION
                eventList.add(motionEvent)
            }
            if (prop.contains("Human")) {
                val humanEvent = EventInfBean()
                humanEvent.eventId = EventTypeID.HUMAN_DETECT
                eventList.add(humanEvent)
            }
            if (prop.contains("Face")) {
                val faceEvent = EventInfBean()
                faceEvent.eventId = EventTypeID.FACE
                eventList.add(faceEvent)
            }
            if (prop.contains("EBike")) {
                val eBikeEvent = EventInfBean()
                eBikeEvent.eventId = EventTypeID.ELECTRIC_VEHICLE
                eventList.add(eBikeEvent)
            }
        }
        return eventList
    }

    //格式化的报警时段
    val formattedAlarmPeriod: String
        get() {
            //计算开始 结束 时间
            var startHour = startTime / (60 * 60)
            // Example: startTime 30600 gives hour 8 and minute 510 - 480 = 30; endTime 64800 gives
            // 18:00, so the result is "08:30-18:00".
            var startMin = startTime / 60 - startHour * 60
            //结束时间为24:00时按23:59:59处理
            val tmp = if (86400 == endTime) (endTime - 1) else endTime
            var endHour = tmp / 60 / 60
            var endMin = tmp / 60 % 60
            return java.lang.String.format("%02d:%02d", startHour, startMin) + "-" + String.format("%02d:%02d", endHour, endMin)
        }

    /**
     * Copies the shared window, cross-day flag and day mask into one event.
     */
    private fun setTimer(it: PolicyEventBean) {
        it.endTime = endTime
        it.startTime = startTime
        it.outputList = it.outputList
        it.spanFlag = isCrossDay
        it.weekFlag = weekFlag
    }

    /**
     * Clears the device id so the next getInstance reloads, and resets the page flags; the policy
     * objects stay until that reload.
     */
    fun onDestory() {
        deviceId = ""
        initDefaultValue()
    }

}
