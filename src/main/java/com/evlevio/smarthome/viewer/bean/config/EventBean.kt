/*
 * Holds one smart-home event record, with its metadata, a list of detected faces and a JSON
 * custom-message string, and moves it between Android components as a Parcelable. The deleted,
 * answered and refused flags live inside customMsg. Their getters deserialize customMsg into
 * EventCustomMsg, and their setters deserialize it, change it and serialize it back, so the
 * private fields only cache the last value read or written. writeToParcel and the nested Creator
 * classes must handle fields in exactly the same order. Equality uses only a subset of identity
 * fields.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import com.evlevio.smarthome.viewer.internal.bean.EventCustomMsg
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.JsonUtil
import java.util.Objects

/**
 * 事件消息
 */
open class EventBean(
    /**
     * 事件类型
     */
    var eventType: Int = 0,

    /**
     * 事件Id
     */
    var eventId: Int = 0,

    /**
     * 条目类型
     */
    var IoTType: Int = 0,

    /**
     * 条目ID
     */
    var IoTId: Long = 0L,

    /**
     * 创建时间
     */
    var createTime: String = "",

    /**
     * 结束时间
     */
    var endTime: String = "",

    /**
     * 云端事件ID
     */
    var cloudEid: String = "",

    /**
     * 本地事件ID
     */
    var localEid: String = "",

    /**
     * 设备ID
     */
    var deviceId: String = "",

    /**
     * 事件图片的FileId
     */
    var picFileID: String = "",

    /**
     * 自定义事件类型拓展
     */
    var customType: Int = 0,

    /**
     * 推送标志位
     */
    var pushFlag: Int = 0,

    /**
     * 事件时长
     */
    var duration: Int = 0,

    /**
     * 显示标志位
     */
    var showFlag: Int = 0,

    /**
     * 人脸信息，详见[FaceInfo]
     */
    var faceInfoList: List<FaceInfo> = ArrayList(),

    /**
     * 自定义消息，JSON序列化的[EventCustomMsg]
     */
    var customMsg: String = "",

    var deviceName: String = "",

    /**
     * 关联事件时间
     */
    var relateEventTime: String = "",

    /**
     * 关联事件ID
     */
    var relateEventID: Int = 0
) : Cloneable, Parcelable {

    /**
     * 是否删去
     */
    private var isDeleted = false

    /**
     * 是否被选中
     */
    private var isSelect = false

    /**
     * 是否已接听
     */
    private var isAnswered = false

    /**
     * super.clone() is Object.clone, a shallow copy: the clone shares the same faceInfoList
     * instance and FaceInfo objects with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // 时长为0时按30处理
    fun duration(): Int {
        // The getter writes 30 back into the field, so after one call to duration(), writeToParcel
        // and toString report 30 instead of 0.
        if (duration == 0) {
            duration = 30
        }
        return duration
    }

    fun duration(duration: Int) {
        this.duration = duration
    }

    fun isDeleted(): Boolean {
        // When customMsg does not deserialize, this returns false without touching the cached
        // field; otherwise it refreshes the cache from getDel().
        val customMsg = JsonUtil.deserialize(customMsg, EventCustomMsg::class.java) ?: return false
        isDeleted = customMsg.getDel()
        return isDeleted
    }

    fun isDeleted(isDeleted: Boolean) {
        this.isDeleted = isDeleted
        // If customMsg cannot be deserialized, a new EventCustomMsg is used, so the unreadable
        // content is replaced by the serialization of a fresh message that has only this flag set.
        var customMsg = JsonUtil.deserialize(customMsg, EventCustomMsg::class.java)
        if (customMsg == null) {
            customMsg = EventCustomMsg()
        }
        customMsg.setDel(isDeleted)
        this.customMsg = JsonUtil.serialize(customMsg)
    }

    /**
     * Selection state exists only in memory: writeToParcel does not write it, so a parcel round
     * trip resets it to false.
     */
    fun isSelect(): Boolean {
        return isSelect
    }

    fun setSelect(select: Boolean) {
        isSelect = select
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that Creator.createFromParcel reads back. The face
     * list is written as its size followed by each FaceInfo, so adding or reordering a field means
     * changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eventType)
        dest.writeInt(eventId)
        dest.writeInt(IoTType)
        dest.writeLong(IoTId)
        dest.writeString(createTime)
        dest.writeString(endTime)
        dest.writeString(cloudEid)
        dest.writeString(localEid)
        dest.writeString(deviceId)
        dest.writeString(picFileID)
        dest.writeInt(customType)
        dest.writeInt(pushFlag)
        dest.writeInt(duration)
        dest.writeInt(showFlag)
        dest.writeInt(faceInfoList.size)
        for (faceInfo in faceInfoList) {
            faceInfo.writeToParcel(dest, flags)
        }
        dest.writeString(customMsg)
        dest.writeString(deviceName)
        dest.writeString(relateEventTime)
        dest.writeInt(relateEventID)
    }

    /**
     * Only seven fields are compared, so two events that differ only in customMsg, duration, faces
     * or flags are equal. The javaClass check also keeps a subclass instance from ever equalling a
     * base EventBean.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as EventBean

        if (eventType != other.eventType) return false
        if (eventId != other.eventId) return false
        if (IoTType != other.IoTType) return false
        if (IoTId != other.IoTId) return false
        if (createTime != other.createTime) return false
        if (endTime != other.endTime) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two consistent. The usual
     * multiply-by-31 fold wraps on Int overflow, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = eventType
        result = 31 * result + eventId
        result = 31 * result + IoTType
        result = 31 * result + IoTId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Although this is a data class, its explicit equals, hashCode and toString replace the
     * generated ones. copy() and componentN still come from the data class.
     */
    data class FaceInfo(
        /**
         * 人脸文件Id
         */
        var faceFileID: String = "",

        /**
         * 人脸位置的X坐标
         */
        var pointX: Double = 0.0,

        /**
         * 人脸位置的Y坐标
         */
        var pointY: Double = 0.0,

        /**
         * 人脸图片本身的宽
         */
        var width: Double = 0.0,

        /**
         * 人脸图片本身的高
         */
        var height: Double = 0.0,

        /**
         * 人脸标签Id，默认为""
         */
        var faceLabelId: String = "",

        /**
         * 人脸名称
         */
        var labelName: String = "",

        /**
         * 人脸分组Id
         */
        var AIGroupId: String = "",

        /**
         * 人脸图片在事件图中的index
         */
        var picIndex: Int = 0,

        /**
         * 人脸标注是否正确的标志
         */
        var correctFlag: Int = 0,

        /**
         * 人脸识别结果
         */
        var identifyList: List<AiIdentifyBean>? = null
    ) : Cloneable, Parcelable {

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This layout must match FaceInfo.Creator. The nullable identifyList is written as a
         * marker int, 0 for null, or 1 followed by the list size and each AiIdentifyBean.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(faceFileID)
            dest.writeDouble(pointX)
            dest.writeDouble(pointY)
            dest.writeDouble(width)
            dest.writeDouble(height)
            dest.writeString(faceLabelId)
            dest.writeString(labelName)
            dest.writeString(AIGroupId)
            dest.writeInt(picIndex)
            dest.writeInt(correctFlag)
            if (identifyList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(identifyList?.size ?: 0)
                for (bean in identifyList!!) {
                    bean.writeToParcel(dest, flags)
                }
            }
        }

        /**
         * identifyList is rendered through List.toString, which calls toString on each
         * AiIdentifyBean.
         */
        override fun toString(): String {
            return "FaceInfo{" +
                    "faceFileID='" + faceFileID + '\'' +
                    ", pointX=" + pointX +
                    ", pointY=" + pointY +
                    ", width=" + width +
                    ", height=" + height +
                    ", faceLabelId='" + faceLabelId + '\'' +
                    ", labelName='" + labelName + '\'' +
                    ", AIGroupId='" + AIGroupId + '\'' +
                    ", picIndex=" + picIndex +
                    ", correctFlag=" + correctFlag +
                    ", identifyList=" + identifyList +
                    '}'
        }

        /**
         * Faces are equal when faceFileID, faceLabelId and AIGroupId match. Coordinates, size,
         * label name, picIndex and identification results are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as FaceInfo
            return faceFileID == other.faceFileID &&
                    faceLabelId == other.faceLabelId &&
                    AIGroupId == other.AIGroupId

        }

        /**
         * Objects.hash over the same three fields that equals uses.
         */
        override fun hashCode(): Int {
            return Objects.hash(faceFileID, faceLabelId, AIGroupId)
        }

        class Creator : Parcelable.Creator<FaceInfo> {
            override fun createFromParcel(parcel: Parcel) = FaceInfo().apply {
                // The !! calls assume the writer never wrote a null string. That holds for parcels
                // produced by writeToParcel, because these fields are non-null Strings.
                faceFileID = parcel.readString()!!
                pointX = parcel.readDouble()
                pointY = parcel.readDouble()
                width = parcel.readDouble()
                height = parcel.readDouble()
                faceLabelId = parcel.readString()!!
                labelName = parcel.readString()!!
                AIGroupId = parcel.readString()!!
                picIndex = parcel.readInt()
                correctFlag = parcel.readInt()
                // 0表示识别结果为null
                identifyList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size follows the non-null marker; the ArrayList is created with that
                    // capacity and then filled by reading each entry in turn.
                    val size = parcel.readInt()
                    ArrayList<AiIdentifyBean>(size).apply {
                        repeat(size) {
                            add(AiIdentifyBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            override fun newArray(size: Int): Array<FaceInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FaceInfo> = Creator()
        }
    }

    /**
     * Reads the duration field directly rather than calling duration(), so printing does not turn
     * 0 into 30. customMsg, deviceName and the related-event fields are left out.
     */
    override fun toString(): String {
        return "EventBean{" +
                "eventType=$eventType" +
                ", eventId=$eventId" +
                ", IoTType=$IoTType" +
                ", IoTId=$IoTId" +
                ", createTime='$createTime'" +
                ", endTime='$endTime'" +
                ", cloudEid='$cloudEid'" +
                ", pushFlag='$pushFlag'" +
                ", localEid='$localEid'" +
                ", deviceId='$deviceId'" +
                ", customType=$customType" +
                ", duration=${duration}" +
                ", picFileID=$picFileID" +
                ", showFlag=$showFlag" +
                ", faceInfoList[$faceInfoList]" +
                "}"
    }

    /**
     * 设置是否已接听
     */
    fun isAnswered(answer: Boolean) {
        // Uses the same read-modify-write on customMsg as the isDeleted setter: it falls back to a
        // new EventCustomMsg, sets the answered flag and stores the re-serialized JSON.
        isAnswered = answer
        var customMsg = JsonUtil.deserialize(customMsg, EventCustomMsg::class.java)
        if (customMsg == null) {
            customMsg = EventCustomMsg()
        }
        customMsg.setAns(answer)
        this.customMsg = JsonUtil.serialize(customMsg)
    }

    /**
     * 是否已接听
     */
    fun isAnswered(): Boolean {
        // Falls back to false when customMsg does not deserialize, and stores the result in the
        // cache.
        isAnswered = JsonUtil.deserialize(customMsg, EventCustomMsg::class.java)?.getAns() ?: false
        return isAnswered
    }

    // 是否被拒绝接听
    fun isRefuseAnswer(): Boolean =
        JsonUtil.deserialize(customMsg, EventCustomMsg::class.java)?.isRefuseAns() ?: false

    /**
     * Takes no argument: the refusal is only ever set through setRefuseAns. It uses the same
     * deserialize-or-create fallback before writing customMsg back.
     */
    fun setRefusedAnswer() {
        val msg = JsonUtil.deserialize(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
        msg.setRefuseAns()
        customMsg = JsonUtil.serialize(msg)
    }

    fun getCreateTimeStamp(): Long {
        // An empty createTime yields 0 instead of being passed to DateUtils.dateToMillis.
        return if (createTime.isEmpty()) 0 else DateUtils.dateToMillis(createTime)
    }

    class Creator : Parcelable.Creator<EventBean> {
        /**
         * Starts from a default EventBean and overwrites each field in writer order. The cached
         * flags stay false, but isDeleted() and isAnswered() recompute them from the restored
         * customMsg.
         */
        override fun createFromParcel(parcel: Parcel) = EventBean().apply {
            eventType = parcel.readInt()
            eventId = parcel.readInt()
            IoTType = parcel.readInt()
            IoTId = parcel.readLong()
            createTime = parcel.readString()!!
            endTime = parcel.readString()!!
            cloudEid = parcel.readString()!!
            localEid = parcel.readString()!!
            deviceId = parcel.readString()!!
            picFileID = parcel.readString()!!
            customType = parcel.readInt()
            pushFlag = parcel.readInt()
            duration = parcel.readInt()
            showFlag = parcel.readInt()
            // The count written before the face entries tells the reader how many FaceInfo records
            // to consume before customMsg.
            val faceInfoCount = parcel.readInt()
            faceInfoList = ArrayList<FaceInfo>(faceInfoCount).apply {
                repeat(faceInfoCount) {
                    add(FaceInfo.CREATOR.createFromParcel(parcel))
                }
            }
            customMsg = parcel.readString()!!
            deviceName = parcel.readString()!!
            relateEventTime = parcel.readString()!!
            relateEventID = parcel.readInt()
        }

        override fun newArray(size: Int): Array<EventBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static CREATOR used by Android to rebuild EventBean instances from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventBean> = Creator()
    }
}
