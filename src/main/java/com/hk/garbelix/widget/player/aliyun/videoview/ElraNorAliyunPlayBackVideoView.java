/*
 * Plays back recorded segments for a chosen date-time. setAlarM3u8Data takes the segment list and
 * indexes each m3u8 path by a time key: OSS devices use a path component and other devices use
 * their first time slot. setCurrentData looks up the path for the chosen time and asks
 * querySignUrl for a signed URL. It then plays that URL, or only seeks when the path is already
 * playing, and computes the seconds to skip inside the file from the slot list. On completion it
 * moves to the helper's next time segment, and the player's position reports are turned back into
 * wall-clock time for the listener using crrentDate and emttyTime.
 */
package com.hk.garbelix.widget.player.aliyun.videoview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.aliyun.player.bean.InfoCode;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.s3.AwsS3Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 主要完成 1.选择时间片段播放
 * </pre>
 */
public class ElraNorAliyunPlayBackVideoView extends AliyunVideoView{

    /**
     * Segment list from the last setAlarM3u8Data call; both offset calculators search it.
     */
    private List<VideoListRsp.VideoDataListRsp> rspList;
    /**
     * Paths keyed by a date string; the OSS lookup in setCurrentData reads it.
     */
    private Map<String,String> mapVideoData;
    /**
     * Non-OSS paths keyed by their first time-slot string, which holds a start and an end stamp
     * joined by '-'. getUrlByTime scans it.
     */
    private Map<String,String> awsVideoData;
    /**
     * Seconds from the base date stamp to media position 0, set by the offset calculators.
     * Position reports add it to the player position to get wall-clock time.
     */
    private long emttyTime;
    /**
     * Last position reported or set, in whole seconds.
     */
    private long crrtPosition;

    private OnInfoChangeListener infoChangeListener;

    /**
     * Host callbacks: the formatted wall-clock time while playing, and a notice when no recording
     * covers the chosen time.
     */
    public interface OnInfoChangeListener{
        void currentPositionCallBack(String currentTime);

        void noVideoCallback();
    }

    public long getCrrtPosition() {
        return crrtPosition;
    }

    public void setCrrtPosition(long crrtPosition) {
        this.crrtPosition = crrtPosition;
    }

    public long getEmttyTime() {
        return emttyTime;
    }

    public void setEmttyTime(long emttyTime) {
        this.emttyTime = emttyTime;
    }

    public ElraNorAliyunPlayBackVideoView(Context context) {
        this(context,null);
    }

    public ElraNorAliyunPlayBackVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ElraNorAliyunPlayBackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        mapVideoData = new HashMap<>();
        awsVideoData = new HashMap<>();
    }

    public Map<String, String> getM3u8Date() {
        return mapVideoData;
    }


    private long diffTime;
    private String crrentDate;
    private List<String> currentSlot;

    private String getCurrentDate(String currentM3u8) {
        if(TextUtils.isEmpty(currentM3u8))return "";
        if(currentM3u8.contains("?")){
            String url = currentM3u8.substring(0,currentM3u8.indexOf("?"));
            String baseArr[] = url.split("/");
            if(baseArr.length==10){
                return baseArr[8];
            }
        }
        return "";
    }

    /**
     * 跳转到选中的进度播放
     * @param position 秒数
     */
    public void seekToPosition(long position){
        // Converts seconds into the milliseconds that onPrepared passes to seekTo.
        setSeekToPosition(position * 1000);
    }

    public void setAlarM3u8Data(List<VideoListRsp.VideoDataListRsp> data) {
        if(data != null && data.size() != 0){
            LogExtKt.loge("设置播放器的播放源列表 setAlarM3u8Data "+data.size()+"\n" +data.get(0).toString(),"elranor_LOG");
        }
        // The list is cleared rather than replaced. Null or empty input still empties it, but the
        // method then returns before the maps are rebuilt, so the old map entries remain.
        if(rspList != null){
            rspList.clear();
        }else{
            rspList = new ArrayList<>();
        }
        if(data != null){
            rspList.addAll(data);
        }

        if(data == null || data.size() == 0) return;

        mapVideoData.clear();
        awsVideoData.clear();
        for (VideoListRsp.VideoDataListRsp m3u8Data : data) {

            String m3u8Str = "";
            String key = "";
            // For OSS devices, the endpoint prefix is stripped, and a path with exactly eight
            // '/'-separated parts is keyed by its seventh part.
            if(AwsS3Util.INSTANCE.isOssDevice()){
                m3u8Str = m3u8Data.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(),"");
                String time[] = m3u8Str.split("/");
                if(time!=null&&8==time.length) {
                    mapVideoData.put(time[6],m3u8Str);
                }
            }else{
                m3u8Str = m3u8Data.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(),"");
                // Every non-OSS segment must have at least one time slot; its first slot becomes
                // the key that getUrlByTime matches against.
                awsVideoData.put(m3u8Data.getTimeSlot().get(0),m3u8Str);

                String aws[] = m3u8Str.split("/");
                if(aws!=null&&6==aws.length) {
                    // The last part of a six-part path is read up to its first dot as a stamp and
                    // formatted with DATE_FOMAT_6 as the key. For example, a last part of
                    // 12345.m3u8 is read as 12345.
                    key = DateUtil.stampToDate(Long.parseLong(aws[5].substring(0,aws[5].indexOf("."))),DateUtil.DATE_FOMAT_6);
                    LogExtKt.loge("info","===================m3u8Str "+aws[5].substring(0,aws[5].indexOf("."))+" "+key);
                }
            }

            mapVideoData.put(key,m3u8Str);



        }

    }

    /**
     * 选择需要看的日期时间，加载对应的m3u8 文件用于播放
     * @param data 日期时间
     */
    public void setCurrentData(String data) {
        LogExtKt.loge("setCurrentData：  播放当前的日期： "+data,"elranor_LOG");

        // crrentData is the exact key for the OSS map. crrentDate keeps the base date used by
        // playNextVideo and by the position-to-time conversion.
        String crrentData = m3U8DataHelper.getFormatData(data);

        crrentDate = m3U8DataHelper.getFormatBaseData(data);
        if(mapVideoData != null){
            String videoUrl = "";
            if(AwsS3Util.INSTANCE.isOssDevice()){
                videoUrl = mapVideoData.get(crrentData);
            }else{
                // Non-OSS devices find the path by time range, not by exact key.
                videoUrl = getUrlByTime(data);
            }

            LogExtKt.loge("播放地址： "+videoUrl,"elranor_LOG");

            if(!TextUtils.isEmpty(videoUrl)){
                String finalVideoUrl = videoUrl;

                // Handles three outcomes: a new signed URL is played from a pending seek, a
                // failure reports an error, and an unchanged path only seeks the running player.
                querySignUrl(videoUrl, new SignUrlRequestCallback() {
                    @Override
                    public void onSignUrlRequestSuccess(String signUrl) {
                        LogExtKt.loge("主播放器  当前时段的播放地址 url：  " + signUrl,"elranor_LOG");
                        // 同时记录当前正在播放的 m3u8 地址
                        currentM3u8 = finalVideoUrl;
                        setLocalSource(signUrl);
                        long pos = 0;
                        if(AwsS3Util.INSTANCE.isOssDevice()){
                            pos = getEmptyTimeNew(data);
                        }else{
                            pos = getEmptyTimeNewNew(data);
                        }
                        LogExtKt.loge("setCurrentData：  播放当前的日期： "+data+" "+crrentData + " position "+pos,"elranor_LOG");
                        // The offset in seconds becomes the pending seek, which onPrepared applies
                        // once the new source is ready.
                        seekToPosition(pos);
                    }

                    @Override
                    public void onSignUrlRequestFail(String signUrl) {
                        onError();
                    }

                    @Override
                    public void onSignUrlNoChange() {
                        long pos = 0;
                        if(AwsS3Util.INSTANCE.isOssDevice()){
                            pos = getEmptyTimeNew(data);
                        }else{
                            pos = getEmptyTimeNewNew(data);
                        }
                        LogExtKt.loge("已经在当前时间段,直接seekTo  setCurrentData：  播放当前的日期： "+data+" "+crrentData + " position "+pos,"elranor_LOG");
                        // The path is already loaded, so the offset is applied directly to the
                        // running player, converted to milliseconds.
                        seekTo(pos * 1000);
                    }
                });


            }else{
                // No path covers the chosen time, so the host is told there is no recording.
                if(infoChangeListener != null){
                    infoChangeListener.noVideoCallback();
                }
            }
        }
    }


    private String currentM3u8;
    /**
     * 查询签名后的链接
     *
     * @param sourceUrl 链接
     */
    private void querySignUrl(String sourceUrl,final SignUrlRequestCallback callback) {
        // 如果已经在当前时间段，则不再重复查询
        if (!TextUtils.isEmpty(currentM3u8) && currentM3u8.equals(sourceUrl)){
            if (callback != null)callback.onSignUrlNoChange();
            return;
        }
        final String source = sourceUrl;
        // The callback is passed straight to the signer together with the stored bucket name and
        // expiration.
        OssHelper.getSafeSigner(PreferenceUtil.getBucketname(),
                source, PreferenceUtil.getExpireation(),

                callback);
    }
    /**
     * Returns the first non-OSS path whose first-slot range, widened by 1000 on each side,
     * contains the chosen time. For example, slot 5000-9000 matches times 4000 through 10000.
     * HashMap order decides the winner when ranges overlap, and an empty string means no match.
     */
    private String getUrlByTime(String data) {

        if(awsVideoData!=null) {
            for (Map.Entry<String, String> entry : awsVideoData.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                String[] timeVal = key.split("-");
                long  timeTemp = DateUtil.getCurrent(data,DateUtil.DATE_FOMAT);
                if((Long.parseLong(timeVal[0])-1000)<=timeTemp&&(Long.parseLong(timeVal[1])+1000)>=timeTemp){
                    LogExtKt.loge("getUrlByTime：  播放当前的日期：1 "+key+" position "+timeTemp,"elranor_LOG");
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * 计算所选时间在当前m3u8文件中的播放偏移
     * @param data 日期时间
     * @return 秒
     */
    private long getEmptyTimeNew(String data) {
        // Finds the segment whose path contains the formatted date. It then counts the seconds of
        // recorded media before the chosen time: the time elapsed since the first slot's start,
        // minus each gap between consecutive qualifying slots.
        long timeTemp = 0;
        emttyTime = 0;
        diffTime = 0;

        String crrentData = m3U8DataHelper.getFormatData(data);

        VideoListRsp.VideoDataListRsp m3u8Data = null;
        if(rspList != null && rspList.size() != 0){
            for(VideoListRsp.VideoDataListRsp temp:rspList){
                if(temp.getVideoM3u8().contains(crrentData)){
                    m3u8Data = temp;
                    break;
                }
            }
        }
        long startStmp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(data), DateUtil.DATE_FOMAT_6);
        // Adds 999 ms to the parsed stamp, so the offset reaches the end of the chosen second.
        long currentStmp = DateUtil.dateToStamp(data,DateUtil.DATE_FOMAT)+999;

        if(m3u8Data != null){
            currentSlot = m3u8Data.getTimeSlot();

            List<String> timeLine = new ArrayList<>();

            if(m3u8Data.getTimeSlot() != null && m3u8Data.getTimeSlot().size() != 0){
                for(String time:m3u8Data.getTimeSlot()){
                    // A slot qualifies if it starts no more than 3000 after the chosen time, so a
                    // time just before a slot still lands in it.
                    if(!TextUtils.isEmpty(time) && currentStmp + 3000 >= Long.parseLong(time.split("-")[0])){
                        timeLine.add(time);
                    }
                }
            }

            long firstStmp = 0;
            if(timeLine.size() != 0){
                String timeArr[] = timeLine.get(0).split("-");
                if(currentStmp + 3000 >= Long.parseLong(timeArr[0])){
                    firstStmp = Long.parseLong(timeArr[0]);
                    LogExtKt.loge("1 第一个起始时间戳的："+0L,"elranor_LOG");
                    timeTemp = (currentStmp - Long.parseLong(timeArr[0]))/1000;
                    LogExtKt.loge("该m3u8文件中的我们选择的时间戳 距离第一个起始时间戳的总时间： "+timeTemp,"elranor_LOG");
                    if(timeLine.size() >= 2){
                        for(int i = 1;i<timeLine.size();i++){
                            String[] prevBounds = timeLine.get(i -1).split("-");
                            //计算相邻两段时间戳之间的时间间隔
                            String[] bounds = timeLine.get(i).split("-");
                            long space = Long.parseLong(bounds[0]) - Long.parseLong(prevBounds[1]);
                            // Worked example with relative stamps: slots 0-10000 and 20000-30000,
                            // chosen time 25000. Elapsed time is 25 s, the gap is 10 s, and the
                            // result is 15 s, which is 10 s from the first slot plus 5 s from the
                            // second.
                            timeTemp = timeTemp - (space/1000);
                        }
                    }
                }else {
                    timeTemp = 0;
                }
            }else{
                // No slot qualifies, so currentStmp moves to the first slot's start; emttyTime is
                // then computed from there with an offset of 0.
                try{
                    if(m3u8Data.getTimeSlot() != null && !m3u8Data.getTimeSlot().isEmpty()){
                        currentStmp = Long.parseLong(m3u8Data.getTimeSlot().get(0).split("-")[0]);
                    }
                }catch (Exception e){
                    // 解析失败时保持所选时间戳
                }
                timeTemp = 0;
            }

            diffTime = (firstStmp - startStmp)/1000;
            LogExtKt.loge("diffTime: "+diffTime,"elranor_LOG");

            // The base-relative second at which media position 0 plays. For example, a chosen time
            // 3600 s after the base with an offset of 15 gives 3585.
            emttyTime = (currentStmp - startStmp)/1000 - timeTemp;

            LogExtKt.loge("===================setOnCompletionListener timeTemp2 "+timeTemp+" "+data+" emttyTime "+emttyTime,"elranor_LOG");
        }else{
            currentSlot = null;
        }

        return timeTemp;
    }


    /**
     * Slots of the segment found by the last OSS offset calculation, or null when none matched.
     * The non-OSS calculator leaves this unchanged.
     */
    public List<String> getCurrentSlot() {
        return currentSlot;
    }
    /**
     * 计算所选时间在当前m3u8文件中的播放偏移
     * @param data 日期时间
     * @return 秒
     */
    private long getEmptyTimeNewNew(String data) {
        // Uses the same offset arithmetic as getEmptyTimeNew, but picks the segment by its
        // first-slot range widened by 1000 on each side, as getUrlByTime does. When no slot
        // qualifies, firstStmp falls back to the base start and currentStmp keeps the chosen time.
        long timeTemp = 0;
        emttyTime = 0;
        diffTime = 0;
        long time = DateUtil.getCurrent(data,DateUtil.DATE_FOMAT);
        VideoListRsp.VideoDataListRsp m3u8Data = null;
        if(rspList != null && rspList.size() != 0){
            for(VideoListRsp.VideoDataListRsp temp:rspList){
                String timeVal[] = temp.getTimeSlot().get(0).split("-");
                if((Long.parseLong(timeVal[0])-1000)<=time&&(Long.parseLong(timeVal[1])+1000)>=time){
                    m3u8Data = temp;
                    break;
                }
            }
        }
        long startStmp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(data), DateUtil.DATE_FOMAT_6);
        long currentStmp = DateUtil.dateToStamp(data,DateUtil.DATE_FOMAT)+999;

        if(m3u8Data != null){


            List<String> timeLine = new ArrayList<>();

            if(m3u8Data.getTimeSlot() != null && m3u8Data.getTimeSlot().size() != 0){
                for(String time2:m3u8Data.getTimeSlot()){
                    if(!TextUtils.isEmpty(time2) && currentStmp + 3000 >= Long.parseLong(time2.split("-")[0])){
                        timeLine.add(time2);
                    }
                }
            }

            long firstStmp;
            if(timeLine.size() != 0){
                String timeArr[] = timeLine.get(0).split("-");
                if(currentStmp + 3000 >= Long.parseLong(timeArr[0])){
                    firstStmp = Long.parseLong(timeArr[0]);
                    LogExtKt.loge("2 第一个起始时间戳的："+0L,"elranor_LOG");
                    timeTemp = (currentStmp - Long.parseLong(timeArr[0]))/1000;
                    LogExtKt.loge("该m3u8文件中的我们选择的时间戳 距离第一个起始时间戳的总时间： "+timeTemp,"elranor_LOG");
                    if(timeLine.size() >= 2){
                        for(int i = 1;i<timeLine.size();i++){
                            String[] prevBounds = timeLine.get(i -1).split("-");
                            //计算相邻两段时间戳之间的时间间隔
                            String[] bounds = timeLine.get(i).split("-");
                            long space = Long.parseLong(bounds[0]) - Long.parseLong(prevBounds[1]);
                            timeTemp = timeTemp - (space/1000);
                        }
                    }
                }else {
                    firstStmp = 0;
                }
            }else{
                firstStmp = startStmp;
            }

            diffTime = (firstStmp - startStmp)/1000;
            LogExtKt.loge("diffTime: "+diffTime,"elranor_LOG");

            emttyTime = (currentStmp - startStmp)/1000 - timeTemp;

            LogExtKt.loge("===================setOnCompletionListener timeTemp2 "+timeTemp+" "+data+" emttyTime "+emttyTime,"elranor_LOG");
        }
        return timeTemp;
    }
    @Override
    public void onCompletion() {
        super.onCompletion();
        // Each finished file chains into the next time segment, so playback continues through the
        // day.
        playNextVideo();
    }

    /**
     * 当前播放时长完成,再接着播放下一个时间段的视频
     */
    private void playNextVideo() {
        // 当前地址一天的内容播放完成了就不再请求下面的地址了
        String ss = m3U8DataHelper.getNestPlayCurrentData(crrentDate);
        LogExtKt.loge("当前播放地址已经完成播放 currentM3u8: "+currentM3u8+"\n播放crrentDate: "+crrentDate+"  下一个时间段:"+ss,"elranor_LOG");
        // An empty result ends the chain with a toast. Otherwise setCurrentData loads the next
        // segment exactly as a chosen time would.
        if(ss.isEmpty()){
            ToastUtil.showToast(getContext(),"当日回放已经播放完成");
        }else{
            setCurrentData(ss);

        }
    }


    @Override
    public void onInfo(int infoCode, long value) {
        super.onInfo(infoCode, value);
        sourceVideoPlayerInfo(infoCode,value);
    }

    public String getCrrentDate() {
        return crrentDate;
    }

    public void setCrrentDate(String crrentDate) {
        this.crrentDate = crrentDate;
    }

    private void sourceVideoPlayerInfo(int infoCode, long value) {
        // The position value is in milliseconds. Wall-clock time is the base date stamp plus the
        // position plus emttyTime seconds. For example, position 5000 with emttyTime 3585 reports
        // the base plus 3590 s.
        if(infoCode == InfoCode.CurrentPosition.getValue()){
            crrtPosition = (int)(value/1000);
            long timetemp = DateUtil.getCurrent(crrentDate,DateUtil.DATE_FOMAT_6);
            timetemp = timetemp+value+(emttyTime*1000);
            String currentTime = DateUtil.stampToDate(timetemp,DateUtil.DATE_FOMAT);
            if(infoChangeListener != null){
                infoChangeListener.currentPositionCallBack(currentTime);
            }
        }
    }

    public void setPositionChange(long position){
        // Applies the same conversion as the position reports, for a position supplied by the
        // host.
        crrtPosition = (int)(position/1000);
        long timetemp = DateUtil.getCurrent(crrentDate,DateUtil.DATE_FOMAT_6);
        timetemp = timetemp+position+(emttyTime*1000);
        String currentTime = DateUtil.stampToDate(timetemp,DateUtil.DATE_FOMAT);
        if(infoChangeListener != null){
            infoChangeListener.currentPositionCallBack(currentTime);
        }
    }

    public void setOnInfoChangeListener(OnInfoChangeListener listener){
        infoChangeListener = listener;
    }

    @Override
    public void startFullScreen() {
        // Entering full screen here only hides the system bars and sets player state 11; nothing
        // is moved into the decor view. The flag stays unset when no decor view is found.
        if (mIsFullScreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        mIsFullScreen = true;
        hideSysBar(decorView);
        setPlayerState(11);
    }

    @Override
    public void stopFullScreen() {
        // Shows the system bars again and returns to player state 10, only when full screen was on
        // and a decor view exists.
        if (!mIsFullScreen) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        mIsFullScreen = false;
        showSysBar(decorView);
        setPlayerState(10);
    }

    @Override
    public void release() {
        super.release();
        // Clears the listener after the base release, so no position or no-video callbacks reach
        // the host afterwards.
        infoChangeListener = null;
    }
}
