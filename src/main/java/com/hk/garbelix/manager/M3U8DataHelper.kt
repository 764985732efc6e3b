/*
 * Collects per-hour M3U8 playlists for a chosen set of recorded videos and turns a selected time
 * into a playback offset. Assigning selectData resets all state and, for each video link, signs
 * its object key and queues the hour taken from the URL path. downCurrentList must then be called
 * to fetch the queued hours one after another through M3U8InfoManger, storing each parsed playlist
 * under its hour. getRealPosition reads only those stored playlists, and the other helpers turn
 * date strings into hour-plus-minute keys.
 */
package com.hk.garbelix.manager

import com.elranor.base.ext.util.loge
import com.hdl.m3u8.M3U8InfoManger
import com.hdl.m3u8.bean.M3U8
import com.hdl.m3u8.bean.M3U8Ts
import com.hdl.m3u8.bean.OnM3U8InfoListener
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.oss.OssHelper
import com.hk.garbelix.util.s3.AwsS3Util
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class M3U8DataHelper {

    /**
     * The setter hands the new list to initData, so only assignment rebuilds the queue; adding to
     * the current list in place changes nothing.
     */
    var selectData: MutableList<VideoListRsp.VideoDataListRsp> = mutableListOf()
        set(value) {
            field = value
            initData(selectData)
        }


    /**
     * Written by getRealPosition as hour start + offset + gap - selected time, in the same units
     * as DateUtil.dateToStamp.
     */
    var diffTime = 0L


    private var hoursListM3U8Map: HashMap<String, String>? = null //键是年月日时/value是数据
    private var hoursListBeanM3U8Map: HashMap<String, M3U8>? = null //解析出的文件的data集合
    private var hoursPeriods: MutableList<String> = mutableListOf() //待下载的年月日时的集合


    private var position = 0

    private var selectDataTime = 0L

    /**
     * Playlist of the hour last looked up by getRealPosition; null when that hour has none.
     */
    private var m3U8Bean: M3U8? = null


    private var data: String? = null

    /**
     * 处理数据源
     *
     * 第一步处理
     */
    private fun initData(data: MutableList<VideoListRsp.VideoDataListRsp>) {
        // The maps are replaced before the empty check, so assigning an empty list still clears
        // every earlier hour and playlist.
        hoursListM3U8Map = HashMap()
        hoursListBeanM3U8Map = HashMap()
        hoursPeriods.clear()
        if (data.isEmpty()) {
            "初始化的当前的数据为空".loge()
            return
        }
        "初始数据的大小： ${data.size}".loge()
        for (item in data) {
            val m3u8LinkR = item.videoM3u8
            parseTime(m3u8LinkR)
        }
        "数据初始化完成".loge()
    }


    private fun parseTime(itemUrl: String) {
        // The first 46 characters are dropped and the rest is signed as the object key; a link
        // shorter than 46 characters throws.
        val key = itemUrl.substring(46, itemUrl.length)
        val sign = this.getSignUrl(key)
        // The hour key is the sixth path segment. An unparsable link gives null and is skipped,
        // but a link with fewer than six segments throws.
        val segments = itemUrl.toHttpUrlOrNull()?.pathSegments

        //拿到年月日小时的数据进行以次进行处理
        val hoursDay = segments?.get(5)

        hoursDay.toString().loge()
        if (hoursDay != null) {
            // A repeated hour overwrites the stored sign but is queued twice, so it is downloaded
            // twice with the later sign.
            hoursListM3U8Map?.put(hoursDay, sign)
            hoursPeriods.add(hoursDay)
        }
    }


    /**
     * 依次下载每个小时的M3U8数据
     *
     */
    fun downCurrentList() {
        // Only the head of the queue is fetched. onSuccess, or onError for a failed hour, removes
        // it and calls this again, so hours download one at a time in list order.
        if (hoursPeriods.isNotEmpty()) {
            val hoursDay = hoursPeriods[0]
            val sign = hoursListM3U8Map?.get(hoursDay)
            sign?.let {
                downloadM3u8Task(it, hoursDay)
            }
        } else {
            "任务完成".loge()
        }
    }

    /**
     * 解析出来时间
     */
    private fun parseTimeStamp(m3u8s: M3U8Ts): Long {
        // The segment start is the file name before any query, with its last three characters
        // removed: "1690000000000.ts?k=v" gives 1690000000000. Any other shape throws
        // NumberFormatException.
        val data = m3u8s.fileName.split("?")[0]
        val timeStamp = data.substring(0, data.length - 3)
        return timeStamp.toLong()

    }

    /**
     * Builds the hour part plus a minute suffix. When AwsS3Util.isOssDevice() is true, the suffix
     * is the tens digit padded to two places, so minute 37 gives "03". Otherwise, minutes of 10
     * and up are kept exactly, giving "37", and minutes below 10 give "00".
     */
    fun getFormatData(date: String): String {
        val hoursDay = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_3)
        val minute = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, "mm").toInt()

        val diffTime = when {
            minute >= 50 -> if (AwsS3Util.isOssDevice()) "05" else minute.toString()
            minute >= 40 -> if (AwsS3Util.isOssDevice()) "04" else minute.toString()
            minute >= 30 -> if (AwsS3Util.isOssDevice()) "03" else minute.toString()
            minute >= 20 -> if (AwsS3Util.isOssDevice()) "02" else minute.toString()
            minute >= 10 -> if (AwsS3Util.isOssDevice()) "01" else minute.toString()
            else -> "00"
        }
        return hoursDay + diffTime
    }

    /**
     * Slots minutes the same way as getFormatData, except that when isOssDevice() is false the
     * minute is rounded down to its ten-minute slot, so 37 gives "30".
     */
    fun getOssFormatData(date: String): String {
        val hoursDay = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_3)
        val minute = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, "mm").toInt()

        val diffTime = when {
            minute >= 50 -> if (AwsS3Util.isOssDevice()) "05" else "50"
            minute >= 40 -> if (AwsS3Util.isOssDevice()) "04" else "40"
            minute >= 30 -> if (AwsS3Util.isOssDevice()) "03" else "30"
            minute >= 20 -> if (AwsS3Util.isOssDevice()) "02" else "20"
            minute >= 10 -> if (AwsS3Util.isOssDevice()) "01" else "10"
            else -> "00"
        }
        return hoursDay + diffTime
    }


    /**
     * 拿到下一个地址
     */
    fun getNestPlayCurrentData(current: String): String {
        // Expects at least 12 characters, yyyyMMddHHmm, and steps forward ten minutes. Minute "50"
        // with hour "12" gives "13:00:00". After hour 23 it gives "", the end of the day.
        val year = current.substring(0, 4)
        val month = current.substring(4, 6)
        val day = current.substring(6, 8)
        var hour = current.substring(8, 10)
        var minutes = current.substring(10, 12)

        // A minute value that is not one of the six slot strings leaves minutes empty, so the
        // result ends in "HH::00".
        when (minutes) {
            "00" -> {
                minutes = "10"
            }
            "10" -> {
                minutes = "20"
            }
            "20" -> {
                minutes = "30"
            }
            "30" -> {
                minutes = "40"
            }
            "40" -> {
                minutes = "50"
            }
            "50" -> {
                val hourNumber = hour.toInt()
                // Hours below 9 get the leading zero by hand, so "08" becomes "09"; from 9 up,
                // toString already gives two digits, so "09" becomes "10".
                if (hourNumber < 9) {
                    minutes = "00"
                    hour = "0${hourNumber + 1}"
                } else if (hourNumber < 23) {
                    minutes = "00"
                    hour = (hourNumber + 1).toString()
                } else {
                    // After hour 23 the day's playback is used up: the callers take "" as its end.
                    return ""
                }
            }
            else -> {
                minutes = ""
            }
        }
        val result = "${year}" + "-" + "$month" + "-" + "$day" + " " + "$hour" + ":" + "$minutes" + ":00"
        "下一个时间的结果： $result".loge()
        return result
    }

    /**
     * 拿到基本的数据
     */
    fun getFormatBaseData(date: String): String {
        val hoursDay = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_3)
        val minute = DateUtil.getCurrent(date, DateUtil.DATE_FOMAT, "mm").toInt()
        val diffTime = when {
            minute >= 50 -> "50"
            minute >= 40 -> "40"
            minute >= 30 -> "30"
            minute >= 20 -> "20"
            minute >= 10 -> "10"
            else -> "00"
        }
        return hoursDay + diffTime
    }

    /**
     * Bucket name and expiry are read from preferences on every call, so each link is signed with
     * the values current at that moment.
     */
    private fun getSignUrl(temp: String): String {
        val bucketname = PreferenceUtil.getBucketname()
        val expireation = PreferenceUtil.getExpireation()
        return OssHelper.getSigner(bucketname, temp, expireation)
    }


    private fun downloadM3u8Task(sign: String, hoursDay: String) {
        //保存在内存里面操作
        M3U8InfoManger.getInstance().getM3U8Info(sign, object : OnM3U8InfoListener {
            override fun onStart() {
                "onStart".loge()
            }

            override fun onError(errorMsg: Throwable?) {
                errorMsg?.message?.let { it.loge() }
                // The failed hour is dropped from the queue, so the hours after it still download.
                hoursPeriods.remove(hoursDay)
                downCurrentList()
            }

            override fun onSuccess(m3u8: M3U8?) {
                "第（$position)个任务执行成功".loge()
                // A null playlist returns before the hour is removed or downCurrentList is called,
                // so no later hour is fetched until downCurrentList is called again, which retries
                // the same hour.
                if (m3u8 == null) return
                position++
                hoursPeriods.remove(hoursDay) //移除当前一个
                hoursListBeanM3U8Map?.put(hoursDay, m3u8)
                downCurrentList() //递归当前下一个内容
            }
        })
    }


    /**
     * 设置当前选择的时间的进度
     */
    fun getRealPosition(date: String): Pair<Long, Long> {
        val selectTimeStamp = DateUtil.dateToStamp(date, DateUtil.DATE_FOMAT)

        //当前选择的小时和分钟
        val currentMinutes = date.substring(0, date.length - 5)

        // Dropping the last five characters, mm:ss, and appending 00:00 gives the start of the
        // selected hour.
        val hoursTimeStamp = DateUtil.dateToStamp("${currentMinutes}00:00", DateUtil.DATE_FOMAT)
        "${currentMinutes}00:00".loge()
        hoursTimeStamp.toString().loge()

        //年月日 时
        val hoursDay = date.replace("-".toRegex(), "").replace(" ".toRegex(), "").replace(":".toRegex(), "")
        // For a yyyy-MM-dd HH:mm:ss input, removing '-', ' ' and ':' leaves yyyyMMddHHmmss, and
        // cutting the last four characters leaves yyyyMMddHH. The lookup succeeds only if this
        // equals the path segment stored by parseTime.
        val key = hoursDay.substring(0, hoursDay.length - 4)
        //时间戳
        m3U8Bean = hoursListBeanM3U8Map?.get(key)
        var duration = 0f//当前的时间
        var index = 0
        var firstTimeStamp = 0L

        var emptyTime = 0L //空缺的时间

        //当前是什么小时
        m3U8Bean?.tsList?.let { list -> //时间戳的集合
            for (item in list) {
                val timeStamp = parseTimeStamp(item)
                if (index == 0) {
                    firstTimeStamp = timeStamp
                }
                // Segment lengths are summed until the first segment that starts after the
                // selected time; then the time since the previous segment's start is added and the
                // loop stops. If the first segment is already later, nothing is added. If no
                // segment is later, all lengths are summed and the gap stays 0.
                if (selectTimeStamp < timeStamp) {
                    "selectTimeStamp； $selectTimeStamp".loge()
                    "最后的校准 timestamp:$timeStamp".loge()
                    if (index == 0) break
                    val data = list[index - 1].toString()
                    data.loge()

                    val lastTimeStamp = parseTimeStamp(list[index - 1])
                    "最后的校准 lastTimeStamp:$lastTimeStamp".loge()
                    "最后的校准 firstTimeStamp:$firstTimeStamp".loge()

                    //计算有效的时间
                    duration += (selectTimeStamp - lastTimeStamp)

                    /**
                     * 查看补充的空缺时间
                     * 直接采用时间戳来进行一个空缺的时间的计算
                     *  selectTimeStamp - firstTimeStamp - duration = empty
                     */
                    val emTime = (selectTimeStamp - firstTimeStamp - duration).toLong()
                    // The gap is the part of selected minus first start that the summed playing
                    // time does not cover, clamped at 0.
                    emptyTime =
                        if (emTime < 0){
                            0
                        }else{
                            emTime
                        }
                    "emptyTime: $emptyTime: ".loge()
                    break
                }
                //所有的时间戳集合
                duration += item.seconds * 1000
                index++
            }
        }

        "最终的总时间 ：$duration".loge()

        val time = DateUtil.parseTime(duration.toLong(), "mm")
        time.loge()

        //校验符合实时时间
        diffTime = hoursTimeStamp + duration.toLong() + emptyTime - selectTimeStamp //源时间戳
        "diffTime: $diffTime: ".loge()

        return Pair(duration.toLong(), emptyTime)
    }


}
