/*
 * Loads and draws one day of a camera's timeline: record segments, events and snapshot pictures
 * placed beside their times, using drawing methods inherited from NewBaseTimeLineView. After
 * setParam, setTimeLineCallback and setCurrentDay, getTimeLineCalendar starts a chain: the day
 * list, then the video segments (paged by marker or by page size), then onGetRecordSuccess, which
 * loads events and places the cursor. Mode 1003 goes through HTTP, S3 and the getCloud* SDK calls,
 * and any other mode uses the getLocal* calls. Event results reach OnGetEventList and continue
 * through MyHandler message codes on the main looper, which create picture views and later fill
 * them from the name maps built by the image list callbacks. The lists, maps and flags are shared
 * by all these steps and reset by release, while destroy also unregisters the notice listener.
 */
package com.hk.garbelix.widget.view.timeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.HhSubAlertVideoDataRsp;
import com.hk.garbelix.bean.oss.VideoListBean;
import com.hk.garbelix.bean.wb.HhAlarmPicRsp;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.BeanUtil;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.s3.AwsS3Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class NewTimeLineView extends NewBaseTimeLineView {
    private static final String TAG=NewTimeLineView.class.getName();
    /**
     * Monitor taken by filterCloudEvent around each check-and-remove step on a cloud event list.
     */
    private static final Object LOCK=new Object();
    private TimeLineViewCallback timeLineViewCallback;
    private String deviceId;
    private int iCam;
    /**
     * Time the cursor should open at; when empty, setTimeLineCurTime falls back to the latest
     * record, the first event or the clock.
     */
    private String mGivenTime;
    private IZJViewerRecord zjViewerRecord;
    private IZJViewerMessage zjViewerMessage;
    private IZJViewerImage zjViewerImage;

    /**
     * Selects the data source: 1003 takes the HTTP, S3 and getCloud* paths, any other value the
     * getLocal* calls; 1002 also turns on record paging, face image lists and quick-preview icons.
     */
    private int curTimeLineMode;
    /**
     * Days kept on the device side; calculateQueryCount turns it into how many days back mode 1003
     * may query.
     */
    private int storageDay;

    private MyHandler handler;
    private Context mContext;
    /**
     * Size of the event list handled by the previous OnGetEventList call, so a refresh can take
     * only the added events; release sets it back to 0.
     */
    private int lastEventSize;
    /**
     * Top position of the picture placed last; setEventImageView draws a further picture only if
     * its time mark lies more than picDis + picIndicDis before this value.
     */
    private int lastAlarmPicPos;
    /**
     * True until the first picture of a drawing pass is placed; that picture gets the fixed
     * half-height offset instead of getOffset.
     */
    private boolean firstImageView = true;
    /**
     * Set once a video drawing pass or an empty result has been applied; both notice listeners
     * ignore new-event notices until then.
     */
    private boolean hasDrawTimeLine;
    /**
     * Segment entries collected across marker pages; getTimeLineCalendar creates or clears it, and
     * getVideoList clears it again when called with an empty marker.
     */
    private List<VideoListRsp.VideoDataListRsp> videoDataListRspList;
    /**
     * Record segments for the day, appended by RecordListCallbackImpl or parseTsTime and kept
     * sorted newest start first; only release clears it.
     */
    public List<RecordBean> timeLineVideoList=new ArrayList<>(0);
    /**
     * Full event list from the latest non-empty OnGetEventList call; the filter overlay and zoom
     * redraws read it.
     */
    public List<EventBean> timeLineEventList=new ArrayList<>(0);
    /**
     * Handed to TimerImageDownloader.startDownload for the quick-preview icons; release clears it.
     */
    public Map<String, String> timeImageMap=new HashMap<>();
    /**
     * Only the events added since the previous refresh; these are merged into the event track and
     * given pictures when message 1001 is handled.
     */
    private List<EventBean> newTimeLineEventList=new ArrayList<>(0);
    /**
     * Page size for local record queries; in mode 1002 a full page of 200 triggers a query for the
     * next page.
     */
    private int pageNum=200;
    /**
     * Page size for image list queries; a page of 20 or more whose last image still falls on
     * currentDay triggers the next page.
     */
    private int imagePageNum=20;
    /**
     * Set once preview icons have finished loading, so later drawing passes stop calling
     * onTimeLineIconLoading.
     */
    private boolean hasCallLoaded;
    /**
     * Auto snapshots collected over all pages by getTimeLineTimeImageList before the download
     * starts.
     */
    private List<ImageBean> timelineIconList=new ArrayList<>();
    /**
     * Page index and page size sent with the alarm picture request, so one request of up to 10000
     * entries covers the day.
     */
    private int PIC_PAGE_INDEX = 1;
    private int PIC_PAGE_SIZE = 10000;
    /**
     * Current zoom level, 1 to 3, set by zoomIn and zoomOut and passed to drawFilterView.
     */
    private int scale = 1;
    /**
     * Runs the message codes on the looper given at construction, which init makes the main
     * looper, so the callbacks and view changes they trigger happen on the UI thread.
     */
    private static class MyHandler extends Handler {
        private NewTimeLineView timeLineView;
        public MyHandler(Looper looper, NewTimeLineView view) {
            super(looper);
            timeLineView=new WeakReference<>(view).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Hides the progress dialog; sent at the start of every record and event result.
                case 1000:
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                // Draws pictures for the new events, then queues 1003 and starts the event image
                // list query from midnight, plus the face list in mode 1002. The immediate 1003
                // uses names already in the maps; the image list callbacks send 1003 again once
                // their names arrive.
                case 1001:
                    LogExtKt.loge("handleMessage： 2.0","app_LOG");
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");
                    if (timeLineView.curTimeLineMode == 1002) {
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                // Delivers the full event list, sent at the end of every OnGetEventList call.
                case 1002:
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(timeLineView.timeLineEventList);
                    break;
                // Fills the views waiting in imageViewMap with their pictures.
                case 1003:
                    timeLineView.requestEventJpeg();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receiver of results; every method except onAlarmM3u8List is called without a null check, so
     * the callback must be set before any loading starts.
     */
    public interface TimeLineViewCallback {

        void onGetTimeLineCalendar(List<String> calendarList);

        void onGetTimeLineEvent(List<EventBean> eventList);

        void onDismissProgressDialog();

        void onShowProgressDialog();

        void onTimeLineIconLoaded(int imageCount);

        void onAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> videoDataListRspList);

        void onOldGetIconPath(String iconPath);

        void onTimeLineIconLoading();

        void onTimeLineIconFail();
    }

    public NewTimeLineView(Context context) {
        super(context);
        init(context);

    }

    public NewTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; binds the handler to the main looper.
     */
    private void init(Context context) {
        mContext=context;
        handler=new MyHandler(Looper.getMainLooper(),this);
    }

    /**
     * Whether the filter overlay has been drawn for the current data and zoom; zoomIn, zoomOut and
     * release clear it so the next showFilterView redraws.
     */
    private boolean drawFilterView;


    @Override
    public void showFilterView(boolean withTimeLine, boolean withEventView, boolean withEventImage) {
        // Draws the overlay from timeLineEventList at the current scale only on the first call
        // after a reset, then lets the base class switch the parts on or off.
        if(!drawFilterView){
            drawFilterView=true;
            drawFilterView(timeLineEventList, scale);
        }
        super.showFilterView(withTimeLine,withEventView, withEventImage);
    }

    /**
     * Must run before any loading: it creates the message, record and image instances for deviceId
     * and registers the cloud or local notice listener by mode; destroy unregisters by the mode at
     * that time, so the mode should not change in between.
     */
    public void setParam(String deviceId, int iCam, String mGivenTime, int curTimeLineMode, int storageDay) {
        this.deviceId=deviceId;
        this.iCam=iCam;
        this.mGivenTime=mGivenTime;
        this.curTimeLineMode=curTimeLineMode;
        this.storageDay=storageDay;

        zjViewerMessage=ZJViewerSdk.getInstance().newMessageInstance(deviceId);
        zjViewerRecord=ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        zjViewerImage=ZJViewerSdk.getInstance().newImageInstance(deviceId);

        if (this.curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().registerEventNoticeListener(cloudEventNoticeListener);
        }else {
            ZJViewerSdk.getInstance().registerLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    /**
     * currentDay is a dash-separated day: the S3 paths strip its dashes, query times append "
     * 00:00:00" to it, and paging compares it with the part of a returned time before the space.
     */
    public void setCurrentDay(String currentDay) {
        this.currentDay=currentDay;
        this.latestTime=currentDay + " 24:00:00";
    }

    /**
     * Bit mask tested against each event id in EventListCallbackImpl; an event is kept when any
     * bit overlaps, not only on equality.
     */
    private int showEventType=100003;

    public void setShowEventType(int showEventType) {
        this.showEventType=showEventType;
    }

    public void setTimeLineCallback(TimeLineViewCallback timeLineViewCallback) {
        this.timeLineViewCallback=timeLineViewCallback;
    }

    /**
     * 日期下拉列表
     */
    public void getTimeLineCalendar() {
        // Mode 1003 resets the segment list and continues in getHHCalendData; other modes ask for
        // local record days from 1970-01-01, and RecordCalendarCallbackImpl continues with the
        // record list.
        if(curTimeLineMode == 1003){
            Date beginDate=ZJUtil.calculateByDate(new Date(), -calculateQueryCount());
            String beginDateStr;
            if(ZJUtil.isRtl()){
                PersianDate persianDate = new PersianDate(beginDate);
                int date_year = persianDate.getGrgYear();
                int date_month = persianDate.getGrgMonth();
                int date_day = persianDate.getGrgDay();
                String date_month_rel = date_month < 10 ? "0" + date_month : date_month + "";
                String date_day_rel = date_day < 10 ? "0" + date_day : date_day + "";
            }else{
                beginDateStr = ZJUtil.date2String("yyyy-MM-dd", beginDate);
            }
            // The segment list must exist before getVideoList adds to it; onAlarmM3u8List receives
            // this same list object, so clearing it here also empties what the callback was given
            // earlier.
            if(videoDataListRspList == null)  //视频覆盖时间段集合
            {
                videoDataListRspList = new ArrayList<>();
            } else {
                videoDataListRspList.clear();
            }
            getHHCalendData();
        }else{
            zjViewerRecord.getLocalRecordCalendar("1970-01-01",recordCalendarCallback);
        }
    }
    IRecordCalendarCallback recordCalendarCallback =new RecordCalendarCallbackImpl();
    /**
     * Cleared at the start of every calendar load.
     */
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp>  alarmList=new ArrayList<>();
    // 获取最近30天有录像的日期
    private void getHHCalendData(){
        LogExtKt.loge("获取时间的数据: getHHCalendData  ","app_LOG");
        if(alarmList!=null){
            alarmList.clear();
        }
        List<String> deviceList=new ArrayList<>();
        deviceList.add(DeviceInfoUtil.getInstance().getLicense(deviceId));

        Calendar calendar = Calendar.getInstance();//日历对象
        String endtime = DateUtil.getDataByCalendar(calendar);
        // Both ends come from one Calendar moved back after endtime is read, giving today plus the
        // 29 days before it, 30 days inclusive.
        calendar.add(Calendar.DAY_OF_MONTH, -29);
        String begintime = DateUtil.getDataByCalendar(calendar);

        // Key setup and the storage check run on a pool thread; the HTTP branch then returns to
        // the UI thread through the Activity, so mContext must be an Activity.
        ThreadPoolUtils.execute(() -> {
            // Sets the S3 key from the license, the "00" segment and currentDay without dashes
            // before the branch on isOssDevice.
            AwsS3Util.INSTANCE.setkey(String.format(AwsS3Util.INSTANCE.getS3_KEY(),
                    DeviceInfoUtil.getInstance().getLicense(deviceId), "00",
                    currentDay.replaceAll("-", "")), true);
            if (AwsS3Util.INSTANCE.isOssDevice()) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new HttpManger(new IHttpCallListener() {
                            @Override
                            public void onSuccess(String whichapiType, JSONObject jsonObject) {
                                LogExtKt.loge("getHHCalendData onSuccess "+jsonObject.toString(),"app_LOG");
                                HhSubAlertVideoDataRsp rsp= GsonUtil.GsonToBean(jsonObject.toString(),HhSubAlertVideoDataRsp.class);
                                if(rsp!=null&&rsp.getCode().equals("200")){
                                    if(rsp.getData()!=null&&rsp.getData().size()!=0){
                                        List<String> list=new ArrayList<>();
                                        for (HhSubAlertVideoDataRsp.HhSubAlertItemDataRsp rsp1:rsp.getData()){
                                            // Only days flagged isVideo "yes" reach the calendar,
                                            // each reformatted from DATE_FOMAT_2 to DATE_FOMAT_4;
                                            // an empty data list sends no calendar callback at
                                            // all.
                                            if(rsp1.getIsVideo().equals("yes")){
                                                list.add(DateUtil.getCurrent(rsp1.getDates(),DateUtil.DATE_FOMAT_2,DateUtil.DATE_FOMAT_4));
                                            }
                                        }
                                        timeLineViewCallback.onGetTimeLineCalendar(list);
                                    }
                                }
                                // The video list for currentDay is requested whatever the date
                                // query returned, so a failed calendar still lets the day load.
                                getVideoList("");
                            }

                            @Override
                            public void onError() {
                                LogExtKt.loge("getHHCalendData onError ","app_LOG");
                                getVideoList("");
                            }
                        }).getVideoDate(BeanUtil.getAlarmDatas(deviceList,begintime,endtime));
                    }
                });

            } else {
                // Reads the date list from S3 instead; only callDataBack and onResultError are
                // used by this request, and both continue to getVideoList.
                AwsS3Util.INSTANCE.getDate(String.format(AwsS3Util.INSTANCE.getS3_DATE(),
                        DeviceInfoUtil.getInstance().getLicense(deviceId), "00"), new AwsS3Util.M3u8CallBack() {
                    @Override
                    public void callVideoBack(VideoListRsp videoListRsp) {
                    }

                    @Override
                    public void callDataBack(HhSubAlertVideoDataRsp rsp) {
                        if(rsp!=null&&rsp.getCode().equals("200")){
                            if (rsp.getData() != null && rsp.getData().size() != 0) {
                                List<String> list = new ArrayList<>();
                                for (HhSubAlertVideoDataRsp.HhSubAlertItemDataRsp rsp1 : rsp.getData()) {
                                    if (rsp1.getIsVideo().equals("yes")) {
                                        list.add(DateUtil.getCurrent(rsp1.getDates(), DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4));
                                    }
                                }
                                timeLineViewCallback.onGetTimeLineCalendar(list);
                            }
                        }
                        getVideoList("");
                    }

                    @Override
                    public void onResultError() {
                        getVideoList("");
                    }
                });
            }
        });
    }
    //获取Ts
    public void getVideoList(String marker){
        // An empty marker starts a fresh listing and drops earlier pages; a non-empty one appends
        // the next page to them.
        if(videoDataListRspList!=null && TextUtils.isEmpty(marker)){
            videoDataListRspList.clear();
        }
        // The request carries the "00" segment, an AES string built from the license and the
        // password derived from it, the marker, currentDay and deviceId.
        VideoListBean videoListBean = BeanUtil.getVideoListBean("00",
                OssUtil.getAesString(DeviceInfoUtil.getInstance().getLicense(deviceId),
                        BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getLicense(deviceId))),
                marker,currentDay,deviceId);

        LogExtKt.loge("videoListBean: " + GsonUtil.GsonString(videoListBean),"app_LOG");
        // Storage-backed devices page over HTTP: each response with a next marker recurses with
        // it, and only the last page reports the whole list and parses it. Example: pages
        // returning markers A, then B, then none mean three requests and one parseTsTime.
        if (AwsS3Util.INSTANCE.isOssDevice()) {
            HttpManger manger =new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String whichapiType, JSONObject jsonObject) {
                    LogExtKt.loge("=======================getVideoList"+jsonObject.toString(),"app_LOG");
                    VideoListRsp rsp= GsonUtil.GsonToBean(jsonObject.toString(),VideoListRsp.class);
                    if(rsp!=null&&rsp.getData()!=null&&rsp.getData().getList()!=null){
                        videoDataListRspList.addAll(rsp.getData().getList());
                        if(TextUtils.isEmpty(rsp.getData().getNextMarker())){
                            if(timeLineViewCallback!=null) {
                                timeLineViewCallback.onAlarmM3u8List(videoDataListRspList);
                            }
                            parseTsTime();
                        }else{
                            getVideoList(rsp.getData().getNextMarker());
                        }
                    } else {
                        // A response with no list ends loading as a day without records, even
                        // after earlier pages added entries.
                        onGetRecordSuccess(false);
                    }
                }

                @Override
                public void onError() {
                    LogExtKt.loge("getVideoList  onError","app_LOG");
                    onGetRecordSuccess(false);
                }
            });
            manger.getNewVideoList(videoListBean);
        } else {
            // Other devices fetch the day's m3u8 data from S3 in one call on a pool thread;
            // results move to the UI thread before the list or the view is touched.
            ThreadPoolUtils.execute(() -> {
                AwsS3Util.INSTANCE.setkey(String.format(AwsS3Util.INSTANCE.getS3_KEY(), DeviceInfoUtil
                        .getInstance().getLicense(deviceId), "00", currentDay.replaceAll("-", "")), false);

                AwsS3Util.INSTANCE.getM3U8Data("00", DeviceInfoUtil.getInstance().getLicense
                        (deviceId),currentDay.replaceAll("-", ""), new AwsS3Util.M3u8CallBack() {
                    @Override
                    public void callVideoBack(VideoListRsp videoListRsp) {

                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A missing or empty list counts as a day without records.
                                if (videoListRsp != null && videoListRsp.getData() != null
                                        && videoListRsp.getData().getList() != null
                                        && videoListRsp.getData().getList().size() != 0) {
                                    videoDataListRspList.addAll(videoListRsp.getData().getList());
                                    if(timeLineViewCallback!=null) {
                                        timeLineViewCallback.onAlarmM3u8List(videoDataListRspList);
                                    }
                                    parseTsTime();
                                } else {
                                    onGetRecordSuccess(false);
                                }
                            }
                        });
                    }

                    @Override
                    public void callDataBack(HhSubAlertVideoDataRsp rsp) {

                    }

                    @Override
                    public void onResultError() {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onGetRecordSuccess(false);
                            }
                        });
                    }
                });

            });

        }
    }
    /**
     * Splits each timeSlot string on '-' into a start and an end number, formats both with
     * DATE_FOMAT into a RecordBean, appends it to timeLineVideoList, sorts, posts the drawing,
     * then ends loading. With no segments it returns at once, without calling onGetRecordSuccess.
     */
    private void parseTsTime(){
        List<VideoListRsp.VideoDataListRsp> videoDataListRspList=this.videoDataListRspList;
        if(videoDataListRspList==null||videoDataListRspList.size()==0){
            return;
        }
        for (VideoListRsp.VideoDataListRsp rsp:videoDataListRspList){
            // Entries with an empty timeSlot list are skipped; a slot without '-' or with a
            // non-numeric part throws from the indexing or parseLong.
            if(rsp!=null&&rsp.getTimeSlot().size()!=0){
                for (String time:rsp.getTimeSlot()){
                    String times[]=time.split("-");
                    RecordBean recordBean = new RecordBean();
                    recordBean.setStartTime(DateUtil.parseTime(Long.parseLong(times[0]), DateUtil.DATE_FOMAT));
                    recordBean.setEndTime(DateUtil.parseTime(Long.parseLong(times[1]), DateUtil.DATE_FOMAT));
                    timeLineVideoList.add(recordBean);
                }
            }
        }
        // Descending string comparison: with same-length timestamps a start at 12:30:00 sorts
        // ahead of 08:15:00, so index 0 holds the latest segment that setTimeLineCurTime reads.
        Collections.sort(timeLineVideoList, new Comparator<RecordBean>() {
            @Override
            public int compare(RecordBean o1, RecordBean o2) {
                return o2.getStartTime().compareTo(o1.getStartTime());
            }
        });
        // Drawing runs on the handler; mergeTimeLineList joins the sorted segments for currentDay
        // before setTimeLineVideoData, and onTimeLineIconLoading fires only while icons are not
        // loaded and isSupportSpeed holds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(timeLineVideoList!=null && timeLineVideoList.size()>0){
                    List<RecordBean> timeLineVideoData = mergeTimeLineList(currentDay, timeLineVideoList);
                    setTimeLineVideoData(timeLineVideoData);
                    if(!hasCallLoaded && isSupportSpeed()) {
                        timeLineViewCallback.onTimeLineIconLoading();
                    }
                } else {
                    setTimeLineVideoData(null);
                }
                hasDrawTimeLine = true;
            }
        });
        // Called right after posting, so event loading and cursor placement start while the
        // drawing is still queued.
        onGetRecordSuccess(true);
    }

    /**
     * Makes setTimeLineCurTime place the cursor only once per load; release clears it.
     */
    private boolean hasSetCurTime;
    /**
     * Created on the first preview request and reused after that; pause, resume and release act on
     * it only once it exists.
     */
    private TimerImageDownloader timerImageDownloader;
    /**
     * Set by destroy and cleared by each new preview request, so an image page arriving after
     * destroy is dropped.
     */
    private boolean destroyed;

    /**
     * 时间线快速预览
     *
     * @param lastTime
     */
    public void getTimeLineTimeImageList(String lastTime) {
        ZJLog.i(TAG, "getTimeLineTimeImageList start");
        // Quick-preview icons are never loaded in mode 1003.
        if(curTimeLineMode == 1003){
            return;
        }
        IZJViewerOld old = ZJViewerSdk.getInstance().getOldInstance();
        // Devices answered by isOldDevice never reach the paged auto-snapshot query below; only in
        // mode 1002 are they asked for icons through the old interface.
        if(old.isOldDevice(deviceId)){
            if (curTimeLineMode == 1002) {
                hasCallLoaded = false;
                old.getTimeLineIcons(deviceId, currentDay, pathArray, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        hasCallLoaded = true;
                        timeLineViewCallback.onTimeLineIconLoaded(-1);
                    }

                    @Override
                    public void onError(int error) {
                        timeLineViewCallback.onTimeLineIconFail();
                    }
                });
                // pathArray is the one-element array handed to getTimeLineIcons; whatever it holds
                // when the call returns is reported as the icon path.
                if(pathArray != null && pathArray.length > 0 && !TextUtils.isEmpty(pathArray[0])){
                    ZJLog.i(TAG, "getTimeLineIcons iconPath:" + pathArray[0]);
                    timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                }
            }
            return;
        }
        if(timerImageDownloader == null){
            timerImageDownloader = new TimerImageDownloader(deviceId);
        }
        destroyed = false;
        // Clearing restarts collection, so each call gathers the whole day's set before
        // downloading.
        timelineIconList.clear();
        // Auto snapshots are read 20 at a time from lastTime; for the next page the callback
        // passes itself back in.
        zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, lastTime, imagePageNum, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> imageList) {
                if(destroyed){
                    ZJLog.e(TAG, "timeline view destroyed");
                    return;
                }
                timelineIconList.addAll(imageList);
                // Example: a page of 20 whose last image is still on currentDay asks for the next
                // page from that image's time; a shorter page, or one that has crossed into
                // another day, starts the download.
                if (imageList.size() >= imagePageNum) {
                    String lastImageTime = imageList.get(imageList.size() - 1).getImageTime();
                    if (lastImageTime.split(" ")[0].equals(currentDay)) {
                        zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, lastImageTime, imagePageNum, this);
                    } else {
                        downloadTimeLineIcons();
                    }
                } else {
                    downloadTimeLineIcons();
                }
            }

            @Override
            public void onError(int error) {
                ZJLog.e(TAG, "getTimeImageList fail:" + error);
                timeLineViewCallback.onTimeLineIconFail();
            }
        });
    }

    /**
     * Forwards to the downloader and does nothing before the first preview request; resumeDownload
     * works the same way.
     */
    public void pauseDownload(){
        if(timerImageDownloader != null){
            timerImageDownloader.pauseThread();
        }
    }

    public void resumeDownload(){
        if(timerImageDownloader != null){
            timerImageDownloader.resumeThread();
        }
    }



    /**
     * An empty icon list returns without calling onTimeLineIconLoaded; on completion hasCallLoaded
     * is set and the count reported.
     */
    private void downloadTimeLineIcons() {
        if (timelineIconList == null || timelineIconList.size() == 0) {
            return;
        }
        timerImageDownloader.startDownload(timelineIconList, timeImageMap, new TimerImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadComplete(int size) {
                hasCallLoaded = true;
                timeLineViewCallback.onTimeLineIconLoaded(size);
            }
        });
    }

    /**
     * 获取时间线录像列表
     *
     * @param showTime 查询录像的时间
     */
    public void getTimeLineVideoList(String showTime) {
        // In mode 1003 only the day part of showTime matters: RTL locales take the text before the
        // first space, others reformat from yyyy-MM-dd HH:mm:ss. A day outside the storage window
        // is shown empty with no request.
        if(curTimeLineMode == 1003){
            String date;
            if(ZJUtil.isRtl()){
                try {
                    date=showTime.split(" ")[0];
                } catch (Exception e) {
                    date="";
                    e.printStackTrace();
                }
            }else{
                date=ZJUtil.dateString2dateString(showTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            if(canQueryEvent(date)){
                zjViewerRecord.getCloudRecordList(date, recordListCallback);
            }else{
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }

        }else{
            // Local listing is paged by pageNum from showTime; RecordListCallbackImpl asks for
            // further pages by calling back into this method.
            if(zjViewerRecord != null){
                zjViewerRecord.getLocalRecordList(showTime,pageNum,recordListCallback);
            }
        }
    }

    IRecordListCallback recordListCallback=new RecordListCallbackImpl();

    /**
     * 获取时间线报警列表
     */
    public void getTimeLineEventList() {
        // Re-reads the whole event list for currentDay, and OnGetEventList works out which events
        // are new; both notice listeners use this to refresh.
        ZJLog.i(TAG, "getTimeLineEventList" + deviceId + ",currentDay:" + currentDay);
        if(curTimeLineMode == 1003){
            LogExtKt.loge("getTimeLineEventList: 挂在图片： 4.5.0","app_LOG");
            zjViewerMessage.getCloudEventList(currentDay, eventListCallback);
        }else{
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    IEventListCallback eventListCallback =new EventListCallbackImpl();

    public void getTimeLineEventImageList(String time){

        // Mode 1003 lists cloud images for the whole day and ignores time; other modes page event
        // snapshots from time. Both feed LocalImageCallback, which fills imageNameMap.
        if(curTimeLineMode == 1003){
            zjViewerImage.getCloudImageList(currentDay,imageListCallback);
        }else{
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT,time,imagePageNum,imageListCallback);
        }
    }

    /*
     * 获取时间线录像人脸列表
     * */
    private void getTFFaceImageList(String time) {
        // Pages face snapshots like the event images but into faceImageNameMap, and sends no 1003
        // itself, so face pictures load on a later 1003 from the event image pages or on a zoom
        // reload.
        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE,time,imagePageNum,new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                for (ImageBean imageBean : list) {
                    faceImageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                }

                if (curTimeLineMode == 1003) {
                    return;
                }
                if (list.size() >= imagePageNum) {
                    String lastImageTime = list.get(list.size() - 1).getImageTime();
                    if (lastImageTime.split(" ")[0].equals(currentDay)) {
                        getTFFaceImageList(lastImageTime);
                    }
                }
            }

            @Override
            public void onError(int error) {
            }
        });
    }

    /**
     * On success hands the day list to the callback and loads records from midnight of currentDay;
     * on error it hides the dialog and shows an empty day without querying events.
     */
    class RecordCalendarCallbackImpl implements IRecordCalendarCallback {

        @Override
        public void onSuccess(List<String> calendars) {
            Log.e("info", "=========" + "NamelessClass_5 " + calendars.size() + " " + currentDay);
            timeLineViewCallback.onGetTimeLineCalendar(calendars);
            getTimeLineVideoList(currentDay + " 00:00:00");
        }

        @Override
        public void onError(int error) {
            Log.e("info", "=========" + "NamelessClass_5 " + error + " " + currentDay);
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;

        }
    }

    /**
     * Appends each page to timeLineVideoList. Only mode 1002 pages: a page of 200 whose last end
     * time is still on currentDay asks for more from that end time and returns before drawing, so
     * drawing and onGetRecordSuccess run once, after the final page. A null list ends loading as a
     * day without records.
     */
    class RecordListCallbackImpl implements IRecordListCallback {

        @Override
        public void onSuccess(List<RecordBean> recordList) {
            if (recordList != null) {
                timeLineVideoList.addAll(recordList);
                if (curTimeLineMode == 1002) {
                    if (recordList.size() >= pageNum) {//每次拉取pageNum条, 如果达到pageNum, 就继续拉取
                        String lastTime = recordList.get(recordList.size() - 1).getEndTime();
                        String lastDate = lastTime.split(" ")[0];
                        if (lastDate.equals(currentDay)) {
                            getTimeLineVideoList(lastTime);
                            return;
                        }
                    }
                }
                // Same newest-first ordering as parseTsTime, so index 0 is the latest segment.
                Collections.sort(timeLineVideoList, new Comparator<RecordBean>() {
                    @Override
                    public int compare(RecordBean o1, RecordBean o2) {
                        return o2.getStartTime().compareTo(o1.getStartTime());
                    }
                });
                // Posted so the view is changed only on the main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(timeLineVideoList!=null && timeLineVideoList.size()>0){
                            List<RecordBean> timeLineVideoData = mergeTimeLineList(currentDay, timeLineVideoList);
                            setTimeLineVideoData(timeLineVideoData);
                            if(!hasCallLoaded && isSupportSpeed()) {
                                timeLineViewCallback.onTimeLineIconLoading();
                            }
                        } else {
                            setTimeLineVideoData(null);
                        }
                        hasDrawTimeLine = true;
                    }
                });
                Log.d("info", "==========" + "recordList" + recordList.size());
                onGetRecordSuccess(true);
            } else {
                Log.d("info", "==========" + "recordList onGetRecordSuccess");
                onGetRecordSuccess(false);
            }
        }

        @Override
        public void onError(int error) {
            Log.d("info", "==========" + "recordList errorCode" + error);
            onGetRecordSuccess(false);
        }
    }

    /**
     * Keeps events whose id shares a bit with showEventType; with the default 100003 an id of
     * 100000 passes, since 100000 & 100003 equals 100000.
     */
    class EventListCallbackImpl implements IEventListCallback {

        @Override
        public void onSuccess(boolean eventStatus, List<EventBean> eventList) {
            List<EventBean> shownEvents=new ArrayList<>();
            // eventList is read without a null check, so the SDK must pass a list, empty when
            // there are no events.
            for (int i=0, s=eventList.size(); i < s; i++) {
                EventBean eventBean=eventList.get(i);
                if ((eventBean.getEventId() & showEventType) > 0) {
                    shownEvents.add(eventBean);
                }
            }
            LogExtKt.loge("告警事件  NamelessClass_3:4.1","app_LOG");
            OnGetEventList(shownEvents);
        }

        @Override
        public void onError(int error) {
            // Only ERR_TRYAGAIN is treated as an empty day; other errors leave the event list and
            // the dialog as they were.
            if (error == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                LogExtKt.loge("告警事件  NamelessClass_3:4.0","app_LOG");
                OnGetEventList(new ArrayList<>());
            }
        }
    }


    IImageListCallback imageListCallback=new LocalImageCallback();

    /**
     * Records each image name under its image time for getImageNameByTime. An empty page returns
     * without sending 1003; mode 1003 stops after one page; otherwise the 20-per-page rule decides
     * between another page and 1003.
     */
    class LocalImageCallback implements IImageListCallback {

        @Override
        public void onSuccess(List<ImageBean> list) {
            if (list == null || list.size() == 0) {
                return;
            }
            for (ImageBean imageBean : list) {
                imageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
            }
            if (curTimeLineMode == 1003) {
                handler.sendEmptyMessage(1003);
                return;
            }
            if (list.size() < imagePageNum) {
                handler.sendEmptyMessage(1003);
            } else {
                String lastImageTime = list.get(list.size() - 1).getImageTime();
                if (lastImageTime.split(" ")[0].equals(currentDay)) {
                    getTimeLineEventImageList(lastImageTime);
                } else {
                    handler.sendEmptyMessage(1003);
                }
            }
        }

        @Override
        public void onError(int error) {
        }
    }

    /**
     * Runnable form of requestEventJpeg, posted 5 seconds after a zoom to load pictures into the
     * rebuilt views.
     */
    class ReloadImageTask implements Runnable {

        @Override
        public void run() {
            requestEventJpeg();
        }
    }

    /**
     * Per-event entry in imageViewMap: plain events use roundedImageView, face events use
     * roundedImageViewList, and fstTopMargin keeps the first circle's top margin so
     * completeFaceImageView can line up added circles.
     */
    class EventImageBean {

        public String createTime;
        public String localEid;
        public RoundedImageView roundedImageView;
        public List<RoundedImageView> roundedImageViewList;
        public boolean hasFace;
        public int fstTopMargin;
    }


    /**
     * Refreshes events on any notice, without checking the device id, while interFace is set, the
     * mode is not 1002 and the timeline has been drawn.
     */
    class EventNoticeListenerImpl implements IEventNoticeListener {

        @Override
        public void onNewEventNotify(String snDevIdstr, int type, String time) {
            ZJLog.e(TAG, "onNewEventNotify deviceId:" + snDevIdstr + ",day:" + time + ",count:" + type + ",hasDrawTimeLine:" + hasDrawTimeLine);
            if (interFace && curTimeLineMode != 1002 && hasDrawTimeLine) {
                LogExtKt.loge("NamelessClass_1  挂载图片： 4.6.0","app_LOG");
                getTimeLineEventList();
            }
        }
    }


    /**
     * Ignores notices in mode 1003 and before the first draw; otherwise refreshes, also without
     * checking the device id.
     */
    class LocalEventNoticeListenerImpl implements ILocalEventNoticeListener {

        @Override
        public void onLocalNewEventNotify(String snDevIdstr, int type, String time) {
            if (curTimeLineMode == 1003 || !hasDrawTimeLine) {
                return;
            }
            LogExtKt.loge("NamelessClass_2  挂载图片： 4.6.2","app_LOG");
            getTimeLineEventList();
        }

    }

    /**
     * Accepts only levels 2 and 3, taking scaleValue from dp_480 or dp_720. The rebuild order is:
     * reload the base view, put the cursor back at lastTime, remerge video and events for the new
     * scale, redraw pictures from scratch and reload their images 5 seconds later.
     */
    public void zoomIn(int scale, String lastTime) {
        if(scale < 2 || scale > 3){
            return;
        }
        this.scale = scale;
       if(scale == 2){
           scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
        }else if(scale == 3){
           scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_720);
        }
        reload(true);
        if (!TextUtils.isEmpty(lastTime)) {
            Log.i("HMTimeLineViewBase", "zoomIn: lastPlayTime:" + lastTime);
            locateCurTime(lastTime);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }
        List<RecordBean> timeLineVideoDataNew = mergeTimeLineList(currentDay, timeLineVideoList);
        setTimeLineVideoData(timeLineVideoDataNew);
        List<EventBean> timeLineEventDataNew = mergeTimeEventList(currentDay, timeLineEventList); 
        setTimeLineEventData(timeLineEventDataNew);

        // Reset so the redraw places its first picture at the half-height offset, and emptied so
        // requestEventJpeg only sees views made for the new layout.
        firstImageView = true;
        imageViewMap.clear();
        setEventImageView(timeLineEventList);
        // Removing first keeps a single pending reload when zooms follow each other quickly.
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        // Lets the next showFilterView redraw the overlay at the new scale.
        drawFilterView = false;
    }

    /**
     * Mirror of zoomIn for levels 1 and 2, with scaleValue from dp_240 or dp_480, and the same
     * rebuild order.
     */
    public void zoomOut(int scale, String lastTime) {
        if(scale < 1 || scale > 2){
            return;
        }
        this.scale = scale;
        if(scale == 1){
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        }else if(scale == 2){
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
        }
        reload(false);
        if (!TextUtils.isEmpty(lastTime)) {
            Log.i("HMTimeLineViewBase", "zoomOut: lastPlayTime:" + lastTime);
            locateCurTime(lastTime);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }

        List<RecordBean> timeLineVideoDataNew = mergeTimeLineList(currentDay, timeLineVideoList);
        setTimeLineVideoData(timeLineVideoDataNew);
        List<EventBean> timeLineEventDataNew = mergeTimeEventList(currentDay, timeLineEventList);
        setTimeLineEventData(timeLineEventDataNew);


        firstImageView = true;
        imageViewMap.clear();
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    /**
     * Gate for the cloud notice listener; it starts true and only release changes it, to false.
     */
    private boolean interFace=true;
    /**
     * Returns the view to an empty state for another day: child views, counters, flags, every list
     * and name map, and all pending handler messages and runnables, including the delayed icon and
     * image reloads, then calls destroy on the downloader. SDK instances and the listener
     * registration stay, so loading can restart with setCurrentDay and getTimeLineCalendar.
     */
    public void release() {
        removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;

        // imp only mirrors cloudEventNoticeListener; clearing it unregisters nothing.
        imp = null;
        interFace = false;
        if(timeLineVideoList != null){
            timeLineVideoList.clear();
        }
        if(timeLineEventList != null){
            timeLineEventList.clear();
        }
        if(newTimeLineEventList != null){
            newTimeLineEventList.clear();
        }
        if(timeImageMap != null){
            timeImageMap.clear();
        }
        if(timelineIconList != null){
            timelineIconList.clear();
        }
        imageViewMap.clear();
        imageNameMap.clear();
        faceImageNameMap.clear();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(timerImageDownloader != null){
            timerImageDownloader.destroy();
        }
    }

    /**
     * Final teardown: marks destroyed so pending preview pages are dropped, releases state, and
     * unregisters the listener that setParam registered for the mode.
     */
    public void destroy(){
        destroyed = true;
        release();
        if (curTimeLineMode == 1003) {
            LogExtKt.loge("destroy unregisterEventNoticeListener","app_LOG");
            ZJViewerSdk.getInstance().unregisterEventNoticeListener(cloudEventNoticeListener);
        }else {
            ZJViewerSdk.getInstance().unregisterLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    IEventNoticeListener imp;
    /**
     * Chained assignment: imp and cloudEventNoticeListener start as the same instance.
     */
    IEventNoticeListener cloudEventNoticeListener=imp=new EventNoticeListenerImpl();
    ILocalEventNoticeListener localEventNoticeListener=new LocalEventNoticeListenerImpl();

    private Runnable reloadImageRunnable=new ReloadImageTask();

    /**
     * Removes in place, through the iterator, each event whose create time sorts before
     * getChargeStartTime(deviceId) as a string; LOCK guards each next-and-remove step.
     */
    private void filterCloudEvent(List<EventBean> eventList) {
        String chargeStartTime = getChargeStartTime(deviceId);
        Iterator<EventBean> iterator = eventList.iterator();
        while (iterator.hasNext()) {
            synchronized (LOCK) {
                if (iterator.next().getCreateTime().compareTo(chargeStartTime) < 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * True when the day parses as yyyy-MM-dd and ZJUtil.getTimeDistance to now lies between 0 and
     * calculateQueryCount inclusive; a parse failure returns false.
     */
    private boolean canQueryEvent(String date) {
        try {
            Date queryDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            int queryCount = calculateQueryCount();
            long distance = ZJUtil.getTimeDistance(queryDate, new Date());
            if (distance >= 0 && distance <= queryCount) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 可查询的天数（不含今天）
    private int calculateQueryCount() {
        // Example: storageDay 7 gives 6, so together with today 7 days are queryable; 1 gives 0,
        // only today, and 0 or below also gives 0.
        int storageDay = this.storageDay;
        if (storageDay > 0) {
            storageDay--;
        } else {
            storageDay = 0;
        }
        return storageDay;
    }

    /**
     * Hides the dialog first and filters in mode 1003. A non-empty list replaces
     * timeLineEventList; the first call treats every event as new, later calls only the leading
     * entries beyond the previous size, e.g. 5 known and 8 received gives entries 0 to 2. An empty
     * list keeps the previous full list, which 1002 still reports.
     */
    private void OnGetEventList(List<EventBean> eventList) {
        LogExtKt.loge("获取告警事件  OnGetEventList:3.0","app_LOG");
        handler.sendEmptyMessage(1000);
        if (curTimeLineMode == 1003) {
            filterCloudEvent(eventList);
        }
        if (eventList != null && eventList.size() > 0) {
            timeLineEventList.clear();
            timeLineEventList.addAll(eventList);
            ZJLog.i(TAG, "onGetEventList new eventList:" + eventList.size());
            if (lastEventSize <= 0) {
                newTimeLineEventList.clear();
                newTimeLineEventList.addAll(eventList);
            } else {
                newTimeLineEventList.clear();
                // When the new list is shorter than before the bound is negative, so no event
                // counts as new.
                for (int i = 0; i < eventList.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(eventList.get(i));
                }
                Log.i(TAG, "onGetEventList newTimeLineEventList:" + newTimeLineEventList.size() + ",eventList:" + eventList.size());
            }
            lastEventSize = timeLineEventList.size();
            // Only the new events are merged into the event track, and message 1001 gives them
            // pictures.
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));
            handler.sendEmptyMessage(1001);
        }
        handler.sendEmptyMessage(1002);
    }

    /**
     * Shared end of every record load: hides the dialog, starts event loading and places the
     * cursor once. Without records the video track is cleared; with records and isSupportSpeed,
     * preview icons are fetched 15 seconds later, a delay release removes if the view is cleared
     * first.
     */
    private void onGetRecordSuccess(boolean hasRecord) {
        handler.sendEmptyMessage(1000);
        getAlaraEventList();
        setTimeLineCurTime();
        if (!hasRecord) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
        } else if (isSupportSpeed()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTimeLineTimeImageList(currentDay + " 00:00:00");
                }
            }, 15000);
        }
    }

    private void getAlaraEventList() {
        // Mode 1003 reads alarm pictures over HTTP for this license and currentDay; other modes
        // read the local event list through EventListCallbackImpl.
        if (curTimeLineMode == 1003) {
            new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String whichapiType, JSONObject jsonObject) {
                    LogExtKt.loge("告警事件  getAlaraEventList:4.4","app_LOG");
                    HhAlarmPicRsp rsp = GsonUtil.GsonToBean(jsonObject.toString(), HhAlarmPicRsp.class);
                    if (rsp != null && rsp.getCode().equals("200")) {
                        if (rsp.getData() != null && rsp.getData().getList() != null
                                && rsp.getData().getList().size() != 0) {
                            List<EventBean> eventList = new ArrayList<>();
                            for (HhAlarmPicRsp.HhDataListAlarmPicRsp alarm : rsp.getData().getList()) {
                                LogExtKt.loge("告警事件的原始数据： " + alarm.toString(),"app_LOG");
                                // Only move, human and touchcall alarms become events; human maps
                                // to id 100001, the other two to 100000, and showEventType is not
                                // applied on this path.
                                if (!alarm.getType().equals("move") && !alarm.getType().equals("human")
                                        && !alarm.getType().equals("touchcall")) {
                                    continue;
                                }
                                EventBean eventBean = new EventBean();
                                // Each alarm gets a fixed window: end time is the alarm time plus
                                // 30000 with duration 30, and the image path serves as both
                                // cloudEid and custom message, which addImageView later signs for
                                // display.
                                eventBean.setCreateTime(DateUtil.parseTime(alarm.getTimes(), DateUtil.DATE_FOMAT));
                                eventBean.setEndTime(DateUtil.parseTime(alarm.getTimes() + 30000L, DateUtil.DATE_FOMAT));
                                eventBean.setDuration(30);
                                eventBean.setCloudEid(alarm.getImage_path());
                                eventBean.setDeviceId(alarm.getSn());
                                eventBean.setCustomMsg(alarm.getImage_path());
                                if (alarm.getType().equals("human")) {
                                    eventBean.setEventId(100001);
                                } else {
                                    eventBean.setEventId(100000);
                                }
                                eventList.add(eventBean);
                            }
                            OnGetEventList(eventList);
                        } else {
                            // A 200 response without entries still reaches OnGetEventList with an
                            // empty list, which hides the dialog and reports; a response with
                            // another code goes no further.
                            OnGetEventList(new ArrayList<>());
                        }
                    }
                }

                @Override
                public void onError() {
                    LogExtKt.loge("告警事件  getAlaraEventList:4.3","app_LOG");
                    OnGetEventList(new ArrayList<>());
                }
            }).getAlarmPicList(new ArrayList<String>() {
                {
                    add(DeviceInfoUtil.getInstance().getLicense(deviceId));
                }
            }, PIC_PAGE_INDEX, PIC_PAGE_SIZE, currentDay);
        } else {
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    /**
     * Quick preview needs mode 1002 and the device's isSupportSnapJpg flag.
     */
    private boolean isSupportSpeed() {
        boolean supportSnapJpg = NativeDevice.a().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return curTimeLineMode == 1002 && supportSnapJpg;
    }

    private String getChargeStartTime(String deviceId) {
        return "";
    }

    /**
     * Chooses the cursor time once: mGivenTime if set, else the latest record start, then the
     * first event's create time, then the clock time on currentDay. A time on another day keeps
     * its time part, so "<other day> 13:20:05" becomes currentDay + " 13:20:05".
     */
    private void setTimeLineCurTime() {
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String curTime = null;
            if(TextUtils.isEmpty(mGivenTime)){
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    curTime = timeLineVideoList.get(0).getStartTime(); //开始时间
                } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                    curTime = timeLineEventList.get(0).getCreateTime();
                } else {
                    String today = ZJUtil.parseTimeFormater("HH:mm:ss"); // 格式为HH:mm:ss
                    curTime = currentDay + " " + today;
                }
            }else{
                curTime = mGivenTime;
            }
            // contains is a substring check on the whole string; a value with no space is passed
            // on unchanged.
            if(!curTime.contains(currentDay)){//时间不在当天时，只保留时分秒并换成当天日期
                String date[] = curTime.split(" ");
                if(date.length > 1){
                    curTime = currentDay + " " + date[1];
                }
            }
            Log.i("HMTimeLineViewBase", "setTimeLineCurTime: curTime:" + curTime + "  mGivenTime = "+mGivenTime + "  currentDay = "+currentDay);
            locateCurTime(curTime);
        }
    }
    /**
     * Chooses the face-aware drawing path in setEventImageView; false draws one plain picture per
     * event.
     */
    public boolean showFaceImage = false;
    private void setEventImageView(List<EventBean> eventList) {
        if (showFaceImage) {
            if (eventList == null || eventList.size() == 0) {
                return;
            }

            // Events are copied into LocalEventBean so each can carry a link to a face event
            // without changing the EventBean list.
            List<LocalEventBean> localEventBeanList = new ArrayList<>();
            for (int i = 0; i < eventList.size(); i++) {
                EventBean eventBean = eventList.get(i);
                LocalEventBean localEventBean = new LocalEventBean();
                localEventBean.setEventType(eventBean.getEventType());
                localEventBean.setEventId(eventBean.getEventId());
                localEventBean.setIoTType(eventBean.getIoTType());
                localEventBean.setIoTId(eventBean.getIoTId());
                localEventBean.setCreateTime(eventBean.getCreateTime());
                localEventBean.setEndTime(eventBean.getEndTime());
                localEventBean.setCloudEid(eventBean.getCloudEid());
                localEventBean.setLocalEid(eventBean.getLocalEid());
                localEventBean.setDeviceId(eventBean.getDeviceId());
                localEventBean.setCustomType(eventBean.getCustomType());
                localEventBean.setDuration(eventBean.getDuration());
                localEventBean.setFaceInfoList(eventBean.getFaceInfoList());
                localEventBeanList.add(localEventBean);
            }

            // 非人脸事件关联它之前最近的人脸事件
            LocalEventBean lastFaceEvent = null;
            // Walks in list order, so each non-face event links to the nearest face event (id
            // 100002) at a lower index; events before any face event get no link.
            for(int i=0; i < localEventBeanList.size(); i++){
                LocalEventBean localEventBean = localEventBeanList.get(i);
                if(localEventBean.getEventId() == 100002){
                    lastFaceEvent = localEventBean;
                }else {
                    if(lastFaceEvent != null){
                        localEventBean.setFaceEvent(lastFaceEvent);
                    }
                }
            }

            // Walks from the last index down to 0; each placed picture resets lastAlarmPicPos, and
            // a later event is drawn only when its position lies more than picDis + picIndicDis
            // before it, so events too close together are skipped.
            for (int i = localEventBeanList.size() - 1; i >= 0; i--) {
                LocalEventBean localEventBean = localEventBeanList.get(i);
                long createTime = (long) getPositionByTime(localEventBean.getCreateTime());
                int offset;
                // The first picture of a pass sits half a picture height above its time mark; a
                // face event gets circles in mode 1002 or when it has face info, else a plain
                // picture.
                if (firstImageView && i == localEventBeanList.size() - 1) {
                    firstImageView = false;
                    if (localEventBean.getEventId() == 100002) {
                        if(curTimeLineMode == 1002 || (localEventBean.getFaceInfoList() != null && localEventBean.getFaceInfoList().size() > 0)){
                            addFaceImageView(localEventBean, (int) createTime, facePicHeight / 2);
                        }else{
                            addImageView(localEventBean, (int) createTime, picHeight / 2);
                        }
                    } else {//如果第一个事件不是人脸事件
                        // A non-face event shows its linked face event instead when that face lies
                        // within half a picture height before it and, in mode 1003, has a positive
                        // position and face info.
                        EventBean t = localEventBean.getFaceEvent();

                        long faceLeft = (long) getPositionByTime(t.getCreateTime());

                        boolean hasFace = false;
                        if(faceLeft > 0 && t.getFaceInfoList() != null && t.getFaceInfoList().size() > 0){
                            hasFace = true;
                        }
                        // Example: picHeight 100, createTime 400, faceLeft 360: 40 is within 50,
                        // so the face circles are drawn at faceLeft instead of a picture at 400.
                        if((createTime - faceLeft) <= picHeight / 2 && (curTimeLineMode != 1003 || hasFace)){
                            addFaceImageView(localEventBean.getFaceEvent(), (int) faceLeft, facePicHeight / 2);
                        }else{
                            addImageView(localEventBean, (int) createTime, picHeight / 2);
                        }
                    }

                } else if ((lastAlarmPicPos - createTime) > (picDis + picIndicDis)) {
                    if (localEventBean.getEventId() == 100002) {
                        if(curTimeLineMode == 1002 || (localEventBean.getFaceInfoList() != null && localEventBean.getFaceInfoList().size() > 0)){
                            addFaceImageView(localEventBean, (int) createTime, getOffset((int) createTime, true));
                        }else{
                            addImageView(localEventBean, (int) createTime, getOffset((int) createTime, false));
                        }
                    } else {
                        // Same choice for later events, but the allowed gap is this event's
                        // getOffset rather than half a picture height.
                        offset = getOffset((int) createTime, false);

                        EventBean t = localEventBean.getFaceEvent();
                        long faceLeft = (long) getPositionByTime(t.getCreateTime());

                        boolean hasFace = false;
                        if(faceLeft > 0 && t.getFaceInfoList() != null && t.getFaceInfoList().size() > 0){
                            hasFace = true;
                        }
                        if((createTime - faceLeft) <= offset && (curTimeLineMode != 1003 || hasFace)){
                            int offset2 = getOffset((int) faceLeft, true);
                            addFaceImageView(localEventBean.getFaceEvent(), (int) faceLeft, offset2);
                        }else{
                            addImageView(localEventBean, (int) createTime, offset);
                        }
                    }

                }
            }
        } else {
            // Plain path: one picture per event, the first at the half-height offset, the rest via
            // getOffset when there is room.
            for (int i = eventList.size() - 1; i >= 0; i--) {
                EventBean eventBean = eventList.get(i);
                long createTime = (long) getPositionByTime(eventBean.getCreateTime());
                int offset;
                if (firstImageView && i == eventList.size() - 1) {//第一张图片
                    firstImageView = false;
                    offset = picHeight / 2;
                    addImageView(eventBean, (int) createTime, offset);
                } else if ((lastAlarmPicPos - createTime) > (picDis + picIndicDis)) {
                    offset = getOffset((int) createTime, false);
                    addImageView(eventBean, (int) createTime, offset);
                }
            }
        }
    }

    /**
     * Works out how far above its time mark a picture starts. diff is the room left between the
     * previous picture's top and this mark after both gaps; with room for a full picture the
     * offset is half a height, otherwise it grows by the shortfall, never below half. Example:
     * picHeight 100, picDis 10, picIndicDis 4, lastAlarmPicPos 500, createTime 456: diff 30,
     * offset 100 - 30 - 4 = 66.
     */
    private int getOffset(int createTime, boolean hasFace) {
        int offset;
        int diff = lastAlarmPicPos - createTime - picDis - picIndicDis;
        if (diff >= (hasFace ? facePicHeight : picHeight)) {
            offset = (hasFace ? facePicHeight : picHeight) / 2;
        } else {
            offset = (hasFace ? facePicHeight : picHeight) - diff - picIndicDis;
        }
        if (offset < (hasFace ? facePicHeight : picHeight) / 2) {
            offset = (hasFace ? facePicHeight : picHeight) / 2;
        }
        return offset;
    }

    /**
     * Views waiting for pictures, in insertion order; requestEventJpeg walks it from the newest
     * insert. Plain pictures in mode 1003 load at once and are not added.
     */
    private Map<EventBean, EventImageBean> imageViewMap=new LinkedHashMap<>();
    /**
     * Places one plain picture with its top at createTime - offset plus indicateLine, draws the
     * indicator at createTime and wires clicks to the event's create time; lastAlarmPicPos keeps
     * the new top for the next spacing check.
     */
    private void addImageView(EventBean eventBean, int createTime, int offset) {
        lastAlarmPicPos = createTime - offset;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(picWidth, picHeight);
        params.setMarginStart(picLeftMargin);
        params.topMargin = lastAlarmPicPos + indicateLine;
        RoundedImageView roundedImageView = new RoundedImageView(mContext);
        roundedImageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        roundedImageView.setBorderWidth(1.0F);
        roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setLayoutParams(params);
        roundedImageView.setImageResource(R.drawable.hm_snap_default);
        setAlarmPicIndicate(createTime);

        container.addView(roundedImageView);
        setAlarmPicClickListener(roundedImageView, eventBean.getCreateTime());

        EventImageBean imageBean=new EventImageBean();
        imageBean.hasFace = false;
        imageBean.createTime = eventBean.getCreateTime();
        imageBean.localEid = eventBean.getLocalEid();
        imageBean.roundedImageView = roundedImageView;
        if (curTimeLineMode == 1003) {
            // Removing the OSS endpoint prefix from cloudEid leaves the object key that getSignPic
            // signs with the saved bucket name and expiry.
            String url = OssHelper.getSignPic(PreferenceUtil.getBucketname(), eventBean.getCloudEid()
                    .replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), ""), (int) PreferenceUtil.getExpireation());
            // Glide refuses to start a load for a destroyed Activity, so the picture is skipped in
            // that case.
            if (mContext != null && !((Activity)mContext).isDestroyed()) {
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.previewpage_img_novideo1_n)
                        .into(imageBean.roundedImageView);
            }
        }else{
            imageViewMap.put(eventBean, imageBean);
        }
    }

    /**
     * Draws one circle per face, at least one and at most three, each shifted right by dp_30 from
     * dp_201; each circle is tagged with its face file id, or an empty tag without face info, for
     * the cloud face request.
     */
    private void addFaceImageView(EventBean eventBean, int createTime, int offset) {
        lastAlarmPicPos = createTime - offset;

        List<EventBean.FaceInfo> faceInfoList = eventBean.getFaceInfoList();
        int faceSize = 1;
        if (faceInfoList != null && faceInfoList.size() != 0) {
            faceSize = faceInfoList.size();
        }

        List<RoundedImageView> roundedImageViewList = new ArrayList<>();
        setAlarmPicIndicate(createTime);
        for (int i = 0; i < faceSize; i++) {
            if (i >= 3) {
                break;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params.gravity = Gravity.START;
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) +
                    getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params.topMargin = lastAlarmPicPos + indicateLine;
            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(params);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setTag(R.id.tag_first, faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(i).getFaceFileID());

            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, eventBean.getCreateTime());

            roundedImageViewList.add(roundedImageView);
        }

        // Bringing them forward from last to first leaves circle 0 on top of the overlapping row.
        for (int i = roundedImageViewList.size() - 1; i >= 0; i--) {
            RoundedImageView roundedImageView = roundedImageViewList.get(i);
            roundedImageView.bringToFront();
        }

        EventImageBean imageBean = new EventImageBean();
        imageBean.hasFace = true;
        imageBean.createTime = eventBean.getCreateTime();
        imageBean.localEid = eventBean.getLocalEid();
        imageBean.roundedImageViewList = roundedImageViewList;
        // Kept so completeFaceImageView can add circles on the same row later.
        imageBean.fstTopMargin = lastAlarmPicPos + indicateLine;
        imageViewMap.put(eventBean, imageBean);
    }

    /**
     * Called with the bitmaps parsed from a downloaded face image; no more than three circles are
     * ever shown.
     */
    public void completeFaceImageView(EventImageBean imageBean, List<Bitmap> bitmapList) {
        // Index 0 is filled by the caller. Bitmaps 1 and 2 fill the circles already made, else new
        // views on the same top margin.
        for (int i = 1; i < bitmapList.size(); i++) {
            if (i >= 3) {
                break;
            }
            if (i < imageBean.roundedImageViewList.size()) {
                imageBean.roundedImageViewList.get(i).setImageBitmap(bitmapList.get(i));
                continue;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params.gravity = Gravity.START;
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) +
                    getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params.topMargin = imageBean.fstTopMargin;
            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(params);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setImageBitmap(bitmapList.get(i));

            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, imageBean.createTime);

            imageBean.roundedImageViewList.add(roundedImageView);
        }

        // Restacks so circle 0 stays on top after circles are added.
        for (int i = imageBean.roundedImageViewList.size() - 1; i >= 0; i--) {
            RoundedImageView roundedImageView = imageBean.roundedImageViewList.get(i);
            roundedImageView.bringToFront();
        }
    }

    /**
     * Loads pictures for each view in imageViewMap, walking a copy of its entries from the newest
     * insert backwards; entries stay in the map, so each 1003 or delayed reload requests them
     * again.
     */
    private void requestEventJpeg() {
        if(imageViewMap == null || imageViewMap.size() == 0){
            return;
        }
        List<Map.Entry<EventBean, EventImageBean>> entryList = new ArrayList<>(imageViewMap.entrySet());
        ListIterator<Map.Entry<EventBean, EventImageBean>> li = entryList.listIterator(imageViewMap.size());
        while (li.hasPrevious()) {
            Map.Entry<EventBean, EventImageBean> entry = li.previous();
            EventBean eventBean = entry.getKey();
            EventImageBean imageBean = entry.getValue();
            if (imageBean.roundedImageViewList == null) {
                imageBean.roundedImageViewList = new ArrayList<>();
            }
            // Face entries in mode 1003 request each circle by its face file tag; otherwise the
            // face image name is looked up near the event time, downloaded and parsed into
            // bitmaps, the first set on circle 0 and any others passed to completeFaceImageView.
            if (imageBean.hasFace) {
                if(curTimeLineMode == 1003){
                    for (RoundedImageView roundedImageView : imageBean.roundedImageViewList) {
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) roundedImageView.getTag(R.id.tag_first), roundedImageView, R.drawable.hm_face_default);
                    }
                }else{
                    String imageName = getImageNameByTime(eventBean.getCreateTime(), true);
                    // No face image within five seconds skips this entry until a later pass, when
                    // the face list may have filled the map.
                    if (TextUtils.isEmpty(imageName)) {
                        continue;
                    }
                    IZJViewerImage zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
                    zjViewerImage.downloadLocalImage(imageName, new IImageLocalCallback() {
                        @Override
                        public void onSuccess(String path) {
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            NativeInternal.getInstance().parseCloudImage(path, new NativeInternal.IParseCloudImageCallback() {
                                @Override
                                public void a(List<Bitmap> bitmapList) {
                                    if (bitmapList == null || bitmapList.size() == 0) {
                                        return;
                                    }
                                    imageBean.roundedImageViewList.get(0).setImageBitmap(bitmapList.get(0));
                                    if(bitmapList.size() == 1){
                                        return;
                                    }
                                    completeFaceImageView(imageBean, bitmapList);
                                }

                                @Override
                                public void a() {

                                }
                            });
                        }

                        @Override
                        public void onError(int i) {
                        }
                    });
                }

            } else {
                // Plain pictures: mode 1003 passes the looked-up name and the create time to the
                // cloud request, and old devices use the event's localEid as the name instead.
                String createTime = eventBean.getCreateTime();
                String imageName = getImageNameByTime(createTime, false);
                if(curTimeLineMode == 1003){
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, imageName, createTime, imageBean.roundedImageView, R.drawable.hm_snap_default);
                }else{
                    if(ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)){
                        imageName = eventBean.getLocalEid();
                    }
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, imageBean.roundedImageView, R.drawable.hm_snap_default);
                }
            }
        }
    }

    /**
     * One-element out array filled by the old-device getTimeLineIcons call.
     */
    private String[] pathArray=new String[1];

    /**
     * 按时间查找图片名：
     * 先找准确时间，找不到就找前后5秒
     */

    public Map<String, String> imageNameMap=new HashMap<>();
    public Map<String, String> faceImageNameMap=new HashMap<>();
    /**
     * Tries the exact time, then 1 to 5 seconds later, then 1 to 5 seconds earlier, and returns
     * the first hit; e.g. an event at 10:00:03 whose image is stored at 10:00:05 matches on the
     * +2000 try, before one at 10:00:02 could. A complete miss returns the last lookup's empty
     * string.
     */
    public String getImageNameByTime(String imageTime, boolean isFace) {
        ZJLog.i(TAG, "getImageName imageTime:" + imageTime);
        String name = getImageName(imageTime, 0, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, 1000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, 2000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, 3000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, 4000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, 5000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, -1000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, -2000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, -3000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, -4000, isFace);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        name = getImageName(imageTime, -5000, isFace);
        ZJLog.i(TAG, "getImageName return:" + name);
        return name;
    }

    /**
     * Shifts imageTime by aheadMs and looks the result up in the face or event name map; keys are
     * the image time strings stored by the list callbacks, so the shifted time must come out in
     * that same format.
     */
    private String getImageName(String imageTime, long aheadMs, boolean isFace) {
        String timeAhead = ZJUtil.isRtl() ? NativeClient.a().stampToDate(NativeClient.a().dateToStamp(imageTime) + aheadMs) : ZJUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", aheadMs);
        Map<String, String> nameMap = isFace ? faceImageNameMap : imageNameMap;
        return nameMap.containsKey(timeAhead) ? nameMap.get(timeAhead) : "";
    }

}
