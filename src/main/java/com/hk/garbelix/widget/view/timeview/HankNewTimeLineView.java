/*
 * Builds the day timeline for one camera: it loads the days that have recordings, the recorded
 * spans and alarm events of currentDay, and draws them with event thumbnails beside the axis. Mode
 * 1003 fetches cloud data over HTTP (calendar, paged video lists, alarm pictures), while any other
 * mode asks the device SDK for card records page by page. Both paths end in onGetRecordSuccess,
 * which sets the cursor, loads events and after 15 seconds may fetch scrub thumbnails. Events flow
 * through OnGetEventList and MyHandler messages 1001 to 1003 into setEventImageView, addImageView
 * and requestEventJpeg, which share imageViewMap, the image name maps and lastAlarmPicPos.
 * setParam must run before any query; release resets the per-day state and destroy also
 * unregisters the notice listener.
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
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.util.oss.OssHelper;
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

/**
 * One instance serves one device and one day at a time. The lists and maps below are filled by SDK
 * and HTTP callbacks and read again by drawing, zoom and image loading, so release is what starts
 * a clean day.
 */
public class HankNewTimeLineView extends HankNewBaseTimeLineView {

    private final static String TAG = "com.hk.garbelix.widget.view.timeview.HankNewTimeLineView";
    /**
     * Monitor held for each step of filterCloudEvent; being static, it is shared by every instance
     * of this view.
     */
    private final static Object LOCK = new Object();

    private int iCam;
    /**
     * Page size for card record queries; in mode 1002 a page holding this many records or more
     * triggers a follow-up query.
     */
    private int pageNum = 30;
    /**
     * Page size for every local image query; a full page means another page may follow, starting
     * from the last image's time.
     */
    private int imagePageNum = 20;
    // 当前天的数据
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    /**
     * Full filtered event list of the current day, replaced on each non-empty result in
     * OnGetEventList and drawn again from scratch on zoom.
     */
    public List<EventBean> timeLineEventList = new ArrayList<>(0);
    /**
     * Filled by TimerImageDownloader with the scrub thumbnails of card recordings; release clears
     * it.
     */
    public Map<String, String> timeImageMap = new HashMap<>();
    /**
     * Events to turn into image views on the next 1001 message: the whole list on the first load,
     * afterwards only the new prefix.
     */
    private List<EventBean> newTimeLineEventList = new ArrayList<>(0);
    /**
     * Auto snapshots collected page by page before they are handed to TimerImageDownloader.
     */
    private List<ImageBean> timelineIconList = new ArrayList<>();

    private String deviceId;
    /**
     * Time the cursor is placed at on the first draw; when it is empty, setTimeLineCurTime picks a
     * time from the loaded data.
     */
    private String mGivenTime;

    private IZJViewerMessage zjViewerMessage;
    private IZJViewerRecord zjViewerRecord;
    private IZJViewerImage zjViewerImage;
    /**
     * 1003 selects the cloud path everywhere below, 1002 the card path that pages records and
     * supports thumbnails; other values only take the non-cloud branches.
     */
    private int curTimeLineMode;

    private TimeLineViewCallback timeLineViewCallback;
    private HankNewTimeLineView.MyHandler handler;
    private TimerImageDownloader timerImageDownloader;
    /**
     * Set by destroy so a local image page that arrives later stops its chain instead of growing
     * timelineIconList.
     */
    private boolean destroyed;
    private Context mContext;

    /**
     * Accumulates every page returned by getVideoList until no next marker remains; it is the list
     * that gets parsed into spans.
     */
    private List<VideoListRsp.VideoDataListRsp> videoDataListRspList;
    /**
     * Accumulates every page of getSecondVideoList; it is only handed to the callback and never
     * drawn.
     */
    private List<VideoListRsp.VideoDataListRsp> secondVideoDataListRspList;
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp> alarmList = new ArrayList<>();
    /**
     * Maps event image time strings, as the SDK returns them, to image names; getImageName needs
     * an exact key match.
     */
    public Map<String, String> imageNameMap = new HashMap<>();
    /**
     * Same mapping for face snapshots, filled by getTFFaceImageList and read for face views.
     */
    public Map<String, String> faceImageNameMap = new HashMap<>();
    /**
     * Set once the video layer has been drawn or found empty; both notice listeners ignore new
     * events until then.
     */
    private boolean hasDrawTimeLine;

    /**
     * Insertion-ordered so requestEventJpeg can walk views from the newest entry back; plain cloud
     * views are never stored here because addImageView loads their images itself.
     */
    private Map<EventBean, EventImageBean> imageViewMap = new LinkedHashMap<>();
    private int lastEventSize;
    /**
     * True until the first view of a layout pass is placed; that view skips the spacing test and
     * is centred on its event.
     */
    private boolean firstImageView = true;
    /**
     * Keeps setTimeLineCurTime to one run per load cycle; release clears it.
     */
    private boolean hasSetCurTime;
    /**
     * Whether the filter layer has been drawn at the current scale; zoom and release clear it.
     */
    private boolean drawFilterView;
    private int storageDay;
    private boolean interFace = true; //是否响应新事件通知
    private int lastAlarmPicPos;//上一个最后个图片的位置

    public HankNewTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public HankNewTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HankNewTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The handler is bound to the main looper, so every message and posted runnable below runs on
     * the UI thread, where the view building in them must happen.
     */
    private void init(Context context) {
        this.mContext = context;
        handler = new HankNewTimeLineView.MyHandler(Looper.getMainLooper(), this);
    }


    @Override
    public void showFilterView(boolean drawFilter, boolean drawScaleLine, boolean enableDraw) {
        // Draws the filter layer from the current events only once; zoomIn and zoomOut clear the
        // flag so the next call draws again at the new scale.
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList, scale);
        }
        super.showFilterView(drawFilter, drawScaleLine, enableDraw);
    }

    /**
     * Dispatches four message codes: 1000 hides the progress dialog, 1001 builds views for new
     * events, 1002 hands the event list to the callback and 1003 loads images into the views.
     */
    private static class MyHandler extends Handler {
        private HankNewTimeLineView timeLineView;

        public MyHandler(Looper looper, HankNewTimeLineView timeLineView) {
            super(looper);
            this.timeLineView = new WeakReference<>(timeLineView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    if (timeLineView.timeLineViewCallback != null) {
                        timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    }
                    break;
                case 1001:
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    // Views are built first so 1003 can fill those whose image names are already
                    // known; the name query that follows ends by sending 1003 again, which fills
                    // the rest.
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");

                    // Face snapshots are only queried in mode 1002; their names go to
                    // faceImageNameMap for the face rows.
                    if (timeLineView.curTimeLineMode == 1002) {
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                case 1002:
                    if (timeLineView.timeLineViewCallback != null) {
                        timeLineView.timeLineViewCallback.onGetTimeLineEvent(timeLineView.timeLineEventList);
                    }
                    break;
                case 1003:
                    timeLineView.requestEventJpeg();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Must run before any query method, since each of them uses the three SDK instances made here.
     * Only one notice listener is registered, chosen by mode, and destroy unregisters by the same
     * test, so the mode has to stay unchanged until then.
     */
    public void setParam(String deviceId, int iCam, String givenTime, int curTimeLineMode, int storageDay) {
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = givenTime;
        this.curTimeLineMode = curTimeLineMode;
        this.storageDay = storageDay;
        this.zjViewerMessage = ZJViewerSdk.getInstance().newMessageInstance(deviceId);
        this.zjViewerRecord = ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        this.zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
        if (this.curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().registerEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().registerLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    /**
     * A null or empty day falls back to today in DATE_FOMAT_4. latestTime becomes that day
     * followed by 24:00:00, a bound that lies after every clock time of the day.
     */
    public void setCurrentDay(String currentDay) {
        if (currentDay == null || currentDay.isEmpty()) {
            currentDay = DateUtil.parseTime(System.currentTimeMillis(), DateUtil.DATE_FOMAT_4);
        }
        this.currentDay = currentDay;
        latestTime = this.currentDay + " 24:00:00";
    }

    /**
     * Bit mask read by eventListCallback: an event is kept when its id shares any set bit with
     * this value, so an id of 0 is never kept.
     */
    private int showEventType = 100003;

    public void setShowEventType(int showEventType) {
        this.showEventType = showEventType;
    }

    public void setTimeLineCallback(TimeLineViewCallback callback) {
        this.timeLineViewCallback = callback;
    }


    /**
     * Cloud mode empties both video buffers and starts the HTTP chain in getHHCalendData. Other
     * modes ask the SDK for every day with card recordings, and its callback then loads
     * currentDay.
     */
    public void getTimeLineCalendar() {
        if (curTimeLineMode == 1003) {
            Date dateBefor = ZJUtil.calculateByDate(new Date(), -calculateQueryCount());
            String year = "2000";
            String month = "00";
            String day = "00";
            if (ZJUtil.isRtl()) {
                PersianDate pDate = new PersianDate(dateBefor);
                year = pDate.getGrgYear() + "";
                month = pDate.getGrgMonth() + "";
                day = pDate.getGrgDay() + "";
                if (pDate.getGrgMonth() < 10) month = "0" + pDate.getGrgMonth();
                if (pDate.getGrgDay() < 10) day = "0" + pDate.getGrgDay();
            } else {
                String timeFormat = "yyyy-MM-dd";
                String time = ZJUtil.date2String(timeFormat, dateBefor);
            }
            if (videoDataListRspList == null) {
                videoDataListRspList = new ArrayList<>();
            } else {
                videoDataListRspList.clear();
            }
            if (secondVideoDataListRspList == null) {
                secondVideoDataListRspList = new ArrayList<>();
            } else {
                secondVideoDataListRspList.clear();
            }
            getHHCalendData();
        } else {
            // 本地录像从最早日期开始查询全部日期
            String dateStr = "1970-01-01";
            zjViewerRecord.getLocalRecordCalendar(dateStr, recordCalendarCallback);
        }

    }

    /**
     * The window covers 30 days including today: endDate is today and startDate 29 days earlier,
     * so a query on day 30 of a month starts on day 1.
     */
    private void getHHCalendData() {
        LogExtKt.loge("获取时间的数据: getHHCalendData  ", "elranor_LOG");
        if (alarmList != null) {
            alarmList.clear();
        }

        List<String> snList = new ArrayList<>();
        snList.add(DeviceInfoUtil.getInstance().getLicense(deviceId));
        Calendar calendar = Calendar.getInstance();
        String endDate = DateUtil.getDataByCalendar(calendar);
        calendar.add(Calendar.DATE, -29);
        String startDate = DateUtil.getDataByCalendar(calendar);


        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject jsonObject) {
                LogExtKt.loge("getHHCalendData onSuccess " + jsonObject.toString(), "elranor_LOG");

                HhSubAlertVideoDataRsp rsp = GsonUtil.GsonToBean(jsonObject.toString(), HhSubAlertVideoDataRsp.class);
                // Only entries flagged isVideo "yes" reach the calendar, converted from
                // DATE_FOMAT_2 to DATE_FOMAT_4. A non-200 or empty answer skips the callback but
                // still goes on to load the videos.
                if (rsp != null && rsp.getCode().equals("200") && rsp.getData() != null && rsp.getData().size() != 0) {
                    List<String> list = new ArrayList<>();
                    for (HhSubAlertVideoDataRsp.HhSubAlertItemDataRsp hhSubAlertItemDataRsp : rsp.getData()) {
                        if (hhSubAlertItemDataRsp.getIsVideo().equals("yes")) {
                            String date = DateUtil.getCurrent(hhSubAlertItemDataRsp.getDates(), DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4);
                            list.add(date);
                        }
                    }
                    if (timeLineViewCallback != null)
                        timeLineViewCallback.onGetTimeLineCalendar(list);
                }

                // Both stream lists are requested whatever the calendar returned; only the main
                // list goes on to draw the timeline and call onGetRecordSuccess.
                getSecondVideoList("");
                getVideoList("");
            }

            @Override
            public void onError() {
                LogExtKt.loge("getHHCalendData onError ", "elranor_LOG");
                getSecondVideoList("");
                getVideoList("");
            }
        }).getVideoDate(BeanUtil.getAlarmDatas(snList, startDate, endDate));
    }

    /**
     * 获取视频列表
     *
     * @param marker 下一页标记，首页传空
     */
    public void getVideoList(String marker) {
        // An empty marker starts a new day, so the buffer is cleared; later pages keep appending
        // to it. The request password is derived from the license and encrypted with it before
        // each request.
        if (videoDataListRspList != null && TextUtils.isEmpty(marker)) {
            videoDataListRspList.clear();
        }
        String live = "00";
        String license = DeviceInfoUtil.getInstance().getLicense(deviceId);
        String pwd = OssUtil.getAesString(license, BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getLicense(deviceId)));
        VideoListBean videoListBean = BeanUtil.getVideoListBean(live, pwd, marker, currentDay, license);
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject jsonObject) {
                LogExtKt.loge("=======================getVideoList" + jsonObject.toString(), "elranor_LOG");

                VideoListRsp rsp = GsonUtil.GsonToBean(jsonObject.toString(), VideoListRsp.class);
                if (rsp != null && rsp.getData() != null && rsp.getData().getList() != null) {
                    videoDataListRspList.addAll(rsp.getData().getList());
                    // An empty next marker marks the last page: the whole list goes to the
                    // callback and is parsed into spans. Otherwise the next page is requested
                    // recursively with that marker.
                    if (TextUtils.isEmpty(rsp.getData().getNextMarker())) {
                        if (timeLineViewCallback != null) {
                            timeLineViewCallback.onAlarmM3u8List(videoDataListRspList);
                        }
                        parseTsTime();
                    } else {
                        getVideoList(rsp.getData().getNextMarker());
                    }
                } else {
                    // Missing data ends the chain as a day with no recording, which still loads
                    // events and places the cursor.
                    onGetRecordSuccess(false);
                }
            }

            @Override
            public void onError() {
                LogExtKt.loge("getVideoList  onError", "elranor_LOG");
                onGetRecordSuccess(false);
            }
        }).getNewVideoList(videoListBean);
    }

    /**
     * Same paging as getVideoList but for the second list; it only reports the finished list,
     * never draws or calls onGetRecordSuccess, and an error is just logged.
     */
    public void getSecondVideoList(String marker) {
        if (secondVideoDataListRspList != null && TextUtils.isEmpty(marker)) {
            secondVideoDataListRspList.clear();
        }
        String doubleStream = "01";
        String license = DeviceInfoUtil.getInstance().getLicense(deviceId);
        String pwd = OssUtil.getAesString(license, BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getLicense(deviceId)));
        VideoListBean videoListBean = BeanUtil.getVideoListBean(doubleStream, pwd, marker, currentDay, deviceId);
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String url, JSONObject jsonObject) {
                LogExtKt.loge("=======================getSecondVideoList" + jsonObject.toString(), "elranor_LOG");

                VideoListRsp rsp = GsonUtil.GsonToBean(jsonObject.toString(), VideoListRsp.class);
                if (rsp != null && rsp.getData() != null && rsp.getData().getList() != null) {
                    secondVideoDataListRspList.addAll(rsp.getData().getList());
                    if (TextUtils.isEmpty(rsp.getData().getNextMarker())) {
                        if (timeLineViewCallback != null) {
                            timeLineViewCallback.onSecondAlarmM3u8List(secondVideoDataListRspList);
                        }
                    } else {
                        getSecondVideoList(rsp.getData().getNextMarker());
                    }
                }
            }

            @Override
            public void onError() {
                LogExtKt.loge("getSecondVideoList  onError", "elranor_LOG");
            }
        }).getNewVideoList(videoListBean);
    }

    /**
     * Turns each time slot into a RecordBean whose start and end are formatted with DATE_FOMAT.
     * The spans are appended to timeLineVideoList, which only release empties.
     */
    private void parseTsTime() {
        if (videoDataListRspList == null || videoDataListRspList.size() == 0)
            return;

        for (VideoListRsp.VideoDataListRsp videoDataListRsp : videoDataListRspList) {
            if (videoDataListRsp != null && videoDataListRsp.getTimeSlot().size() != 0) {
                List<String> timeSlot = videoDataListRsp.getTimeSlot();
                for (int i = 0; i < timeSlot.size(); i++) {
                    // Each slot must hold exactly a numeric start and end separated by "-", since
                    // split[1] is read and both parts go through Long.parseLong.
                    String[] split = timeSlot.get(i).split("-");
                    RecordBean recordBean = new RecordBean();
                    recordBean.setStartTime(DateUtil.parseTime(Long.parseLong(split[0]), DateUtil.DATE_FOMAT));
                    recordBean.setEndTime(DateUtil.parseTime(Long.parseLong(split[1]), DateUtil.DATE_FOMAT));
                    timeLineVideoList.add(recordBean);
                }
            }
        }

        // Sorted by start-time string, newest first, so timeLineVideoList.get(0) is the latest
        // span that setTimeLineCurTime uses.
        Collections.sort(timeLineVideoList, (lhs, rhs) -> rhs.getStartTime().compareTo(lhs.getStartTime()));
        // Drawing runs on the main looper; onGetRecordSuccess below is called right away and does
        // not wait for this runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
                    // The loading callback only fires when thumbnails are supported and have not
                    // yet been loaded in this cycle.
                    if (!hasCallLoaded) {
                        if (isSupportSpeed()) {
                            timeLineViewCallback.onTimeLineIconLoading();
                        }
                    }
                } else {
                    setTimeLineVideoData(null);
                }
                hasDrawTimeLine = true;
            }
        });
        onGetRecordSuccess(true);

    }


    /**
     * Scrub thumbnails exist only outside cloud mode. Older devices hand the day to the SDK's old
     * API, and only in mode 1002; newer devices page the auto snapshots of the day and pass them
     * to TimerImageDownloader.
     */
    public void getTimeLineTimeImageList(String curTime) {
        ZJLog.i(TAG, "getTimeLineTimeImageList start");
        // 目前只有本地卡录像才具备详情图显示缩略图，云录像不支持
        if (curTimeLineMode != 1003) {
            IZJViewerOld oldZjViewer = ZJViewerSdk.getInstance().getOldInstance();
            if (oldZjViewer.isOldDevice(deviceId)) {
                if (this.curTimeLineMode == 1002) {
                    hasCallLoaded = false;
                    // pathArray is a one-slot array handed to the old API; its first entry is read
                    // right after the call and, when set, reported as the icon path.
                    oldZjViewer.getTimeLineIcons(deviceId, currentDay, pathArray, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            hasCallLoaded = true;
                            timeLineViewCallback.onTimeLineIconLoaded(-1);
                        }

                        @Override
                        public void onError(int errCode) {
                            timeLineViewCallback.onTimeLineIconFail();
                        }
                    });

                    if (pathArray != null && pathArray.length > 0 && !TextUtils.isEmpty(pathArray[0])) {
                        ZJLog.i(TAG, "getTimeLineIcons iconPath:" + pathArray[0]);
                        timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                    }
                }

            } else {
                if (timerImageDownloader == null) {
                    timerImageDownloader = new TimerImageDownloader(deviceId);
                }
                // Cleared here because destroy sets it; a page that arrives after destroy ends the
                // paging.
                destroyed = false;
                // 查询卡录像的缩略图
                timelineIconList.clear();
                zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, curTime, imagePageNum, new IImageListCallback() {
                    @Override
                    public void onSuccess(List<ImageBean> list) {
                        if (destroyed) {
                            ZJLog.e(TAG, "timeline view destroyed");
                            return;
                        }
                        timelineIconList.addAll(list);
                        // A full page continues from its last image's time while that time still
                        // falls on currentDay; a short page, or a page reaching another day,
                        // starts the download.
                        if (list.size() >= imagePageNum) {
                            String curTime = list.get(list.size() - 1).getImageTime();
                            if (curTime.split(" ")[0].equals(currentDay)) {
                                zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, curTime, imagePageNum, this);
                            } else {
                                downloadTimeLineIcons();
                            }
                        } else {
                            downloadTimeLineIcons();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.e(TAG, "getTimeImageList fail:" + errorCode);
                        timeLineViewCallback.onTimeLineIconFail();
                    }
                });
            }
        }
    }

    /**
     * 暂停下载TimerImageDownloader。
     * <p>
     * 只针对卡录像
     */
    public void pauseDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.pauseThread();
        }
    }

    /**
     * 恢复下载TimerImageDownloader。
     * <p>
     * 只针对卡录像
     */
    public void resumeDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.resumeThread();
        }
    }

    /**
     * Uses the downloader made in getTimeLineTimeImageList. An empty icon list starts nothing, so
     * no loaded callback fires for that day.
     */
    private void downloadTimeLineIcons() {
        if (timelineIconList != null && timelineIconList.size() != 0) {
            timerImageDownloader.startDownload(timelineIconList, timeImageMap,
                    new TimerImageDownloader.DownloadCallback() {
                        @Override
                        public void onDownloadComplete(int lostCount) {
                            hasCallLoaded = true;
                            timeLineViewCallback.onTimeLineIconLoaded(lostCount);
                        }
                    });
        }
    }

    // 获取天的时间轴(视频片段)
    public void getTimeLineVideoList(String time) {
        // Cloud mode reduces time to its date: in RTL the text is cut at the first space,
        // otherwise it is reparsed from yyyy-MM-dd HH:mm:ss. Dates outside the storage window skip
        // the query and draw an empty day at once. Card modes query one page of pageNum records
        // starting at time.
        if (curTimeLineMode == 1003) {
            String dateStr = "";
            if (ZJUtil.isRtl()) {
                try {
                    dateStr = time.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dateStr = ZJUtil.dateString2dateString(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            // 限制用户取的天数
            if (canQueryEvent(dateStr)) {
                zjViewerRecord.getCloudRecordList(dateStr, recordListCallback);
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                // 设置事件数据
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else {
            if (zjViewerRecord != null) {
                zjViewerRecord.getLocalRecordList(time, pageNum, recordListCallback);
            }
        }
    }

    // 获取天的时间轴(事件)
    public void getTimeLineEventList() {
        // Reloads the events of currentDay from the SDK into eventListCallback; both notice
        // listeners call it when new events arrive.
        ZJLog.i(TAG, "getTimeLineEventList" + deviceId + ",currentDay:" + currentDay);
        // 云录像
        if (curTimeLineMode == 1003) {
            zjViewerMessage.getCloudEventList(currentDay, eventListCallback);
        } else {
            LogExtKt.loge("getTimeLineEventList() 获取卡录像事件", "elranor_LOG");
            // tf卡录像
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    //重新加载事件图片数据
    public void getTimeLineEventImageList(String startTime) {
        // Fills imageNameMap: cloud mode asks for the whole day at once, card modes page event
        // snapshots from startTime and imageListCallback carries the paging on.
        if (curTimeLineMode == 1003) {
            zjViewerImage.getCloudImageList(currentDay, imageListCallback);
        } else {
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT, startTime, imagePageNum, imageListCallback);
        }
    }

    /**
     * Pages face snapshots into faceImageNameMap from startTime in the same way; errors and short
     * pages end it silently, and no image load is requested when it finishes.
     */
    private void getTFFaceImageList(String startTime) {
        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE, startTime, imagePageNum, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> list) {
                if (list != null && list.size() != 0) {
                    for (ImageBean bean : list) {
                        faceImageNameMap.put(bean.getImageTime(), bean.getImageName());
                    }
                    if (curTimeLineMode != 1003) {
                        if (list.size() >= imagePageNum) {
                            String curTime = list.get(list.size() - 1).getImageTime();
                            if (curTime.split(" ")[0].equals(currentDay)) {
                                getTFFaceImageList(curTime);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * One-slot array the old SDK API writes the icon path into.
     */
    private String[] pathArray = new String[1];
    /**
     * Zoom level, 1 to 3, set by zoomIn and zoomOut and passed to drawFilterView.
     */
    private int scale = 1;
    /**
     * Chooses the face-aware layout in setEventImageView; only set from outside this class.
     */
    public boolean showFaceImage = false;

    /**
     * An empty result ends the chain without sending 1003. A page shorter than imagePageNum, or
     * one whose last image lies on another day, sends 1003 so requestEventJpeg runs again with the
     * fuller map; otherwise the next page is requested from the last image time.
     */
    IImageListCallback imageListCallback = new IImageListCallback() {
        @Override
        public void onSuccess(List<ImageBean> list) {
            if (list == null || list.size() == 0) return;
            for (ImageBean bean : list) {
                imageNameMap.put(bean.getImageTime(), bean.getImageName());
            }

            if (curTimeLineMode == 1003) {
                handler.sendEmptyMessage(1003);
            } else {
                if (list.size() < imagePageNum) {
                    handler.sendEmptyMessage(1003);
                } else {
                    String curTime = list.get(list.size() - 1).getImageTime();
                    //判断是否同一天
                    if (curTime.split(" ")[0].equals(currentDay)) {
                        getTimeLineEventImageList(curTime);
                    } else {
                        handler.sendEmptyMessage(1003);
                    }
                }
            }
        }

        @Override
        public void onError(int errorCode) {
        }
    };

    /**
     * One shared runnable, so a zoom can cancel a pending reload with removeCallbacks before
     * posting a new one.
     */
    private Runnable reloadImageRunnable = new Runnable() {
        @Override
        public void run() {
            requestEventJpeg();
        }
    };

    // 加载图片
    private void requestEventJpeg() {
        // Walks imageViewMap from its last inserted entry back to its first and loads each entry's
        // image: face entries by face file id in cloud mode or by a decoded local snapshot
        // otherwise, plain entries by the matched image name. Entries whose name is not known yet
        // are simply requested again on the next 1003 or reload.
        if (imageViewMap == null || imageViewMap.size() == 0) return;
        List<Map.Entry<EventBean, EventImageBean>> entryList = new ArrayList<>(imageViewMap.entrySet());
        // listIterator(size) starts after the last element, so hasPrevious walks the entries in
        // reverse.
        ListIterator<Map.Entry<EventBean, EventImageBean>> it = entryList.listIterator(imageViewMap.size());
        while (it.hasPrevious()) {
            Map.Entry<EventBean, EventImageBean> bean = it.previous();
            EventBean event = bean.getKey();
            EventImageBean imageBean = bean.getValue();
            // A list is ensured for every entry, including plain ones that never use it.
            if (imageBean.roundedImageViewList == null) {
                imageBean.roundedImageViewList = new ArrayList<>();
            }
            if (imageBean.hasFace) {
                if (curTimeLineMode == 1003) {
                    for (RoundedImageView view : imageBean.roundedImageViewList) {
                        // The face file id was stored in the view tag by addFaceImageView; an
                        // empty tag is passed on as it is.
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) view.getTag(R.id.tag_first), view, R.drawable.hm_face_default);
                    }

                } else {
                    String imageName = getImageNameByTime(event.getCreateTime(), true);
                    if (!TextUtils.isEmpty(imageName)) {
                        // The downloaded file is parsed into face bitmaps: the first fills the
                        // existing circle, and more than one go to completeFaceImageView, which
                        // fills or adds the other circles.
                        ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageName,
                                new IImageLocalCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            NativeInternal.getInstance().parseCloudImage(s, new NativeInternal.IParseCloudImageCallback() {
                                                @Override
                                                public void a() {

                                                }

                                                @Override
                                                public void a(List<Bitmap> list) {
                                                    if (list == null || list.size() == 0)
                                                        return;
                                                    imageBean.roundedImageViewList.get(0).setImageBitmap(list.get(0));
                                                    if (list.size() != 1)
                                                        completeFaceImageView(imageBean, list);
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(int i) {

                                    }
                                });
                    }
                }
            } else {
                String imageName = getImageNameByTime(event.getCreateTime(), false);
                if (curTimeLineMode == 1003) {//根据时间获取图片
                    //请求云录像事件图片
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, imageName, event.getCreateTime(), imageBean.roundedImageView, R.drawable.hm_snap_default);
                } else {
                    // Older devices key card images by the event's local id instead of the matched
                    // image name.
                    if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                        imageName = event.getLocalEid();
                    }
                    //请求TF卡抓拍的图片
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, imageBean.roundedImageView, R.drawable.hm_snap_default);
                }
            }
        }
    }

    /**
     * 根据时间获取图片名称，找不到时在前后5秒内查找
     */
    public String getImageNameByTime(String createTime, boolean isFace) {
        // Offsets are tried in the order 0, +1 to +5 s, then -1 to -5 s, and the first match wins.
        // For an event at 10:00:00 whose snapshot is stored at 09:59:58, the eighth try (-2000)
        // finds it. When all eleven miss, the empty result of the last try is returned.
        ZJLog.i(TAG, "getImageName imageTime:" + createTime);
        String imageName = getImageName(createTime, 0, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, 1000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, 2000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, 3000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, 4000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, 5000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, -1000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, -2000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, -3000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, -4000, isFace);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(createTime, -5000, isFace);
        ZJLog.i(TAG, "getImageName return:" + imageName);
        return imageName;
    }

    /**
     * 获取偏移毫秒数后的时间对应的图片名称
     */
    private String getImageName(String createTime, long milliSecond, boolean isFace) {
        // Shifts createTime by milliSecond and rebuilds the string, then needs an exact key match,
        // so the rebuilt text has to match the SDK's image time format. RTL locales convert
        // through stamps in NativeClient instead of ZJUtil.
        String calStartTime = "";
        if (ZJUtil.isRtl()) {
            long longTime = NativeClient.a().dateToStamp(createTime);
            longTime += milliSecond;
            calStartTime = NativeClient.a().stampToDate(longTime);
        } else {
            calStartTime = ZJUtil.calculateByMilliSecond(createTime, "yyyy-MM-dd HH:mm:ss", milliSecond);
        }
        if (isFace) {
            if (faceImageNameMap.containsKey(calStartTime))
                return faceImageNameMap.get(calStartTime);
        } else {
            if (imageNameMap.containsKey(calStartTime))
                return imageNameMap.get(calStartTime);
        }

        return "";
    }


    /**
     * Keeps the events that pass the showEventType mask and hands them on. Only ERR_TRYAGAIN
     * reports an empty list; other errors send nothing, so the dialog is not dismissed and no 1002
     * message follows from here.
     */
    IEventListCallback eventListCallback = new IEventListCallback() {
        @Override
        public void onSuccess(boolean complete, List<EventBean> eventList) {
            LogExtKt.loge("获取卡回放事件:" + complete + "   " + eventList.size(), "elranor_LOG");
            List<EventBean> newEventList = new ArrayList<>();
            int count = eventList.size();
            for (int i = 0; i < count; i++) {
                EventBean eventBean = eventList.get(i);
                if ((eventBean.getEventId() & showEventType) > 0) {
                    newEventList.add(eventBean);
                }
            }
            OnGetEventList(newEventList);
        }

        @Override
        public void onError(int errorCode) {
            LogExtKt.loge("获取卡回放事件失败", "elranor_LOG");
            if (errorCode == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                OnGetEventList(new ArrayList<>());
            }
        }
    };

    /**
     * Removes events whose create time sorts before the string from getChargeStartTime, compared
     * as text. Removal goes through the iterator so the list can shrink while it is walked, and
     * each step holds the shared LOCK.
     */
    private void filterCloudEvent(List<EventBean> eventList) {
        String mPath = getChargeStartTime(deviceId);
        Iterator<EventBean> it = eventList.iterator();
        while (it.hasNext()) {
            synchronized (LOCK) {
                EventBean eventBean = it.next();
                if (eventBean.getCreateTime().compareTo(mPath) < 0) {
                    it.remove();
                }
            }
        }
    }

    /**
     * True when the date lies between today and calculateQueryCount days back. With storageDay 7
     * the limit is 6, so dates 0 to 6 days old pass, while a negative distance fails. A date that
     * does not parse returns false.
     */
    private boolean canQueryEvent(String queryDate) {
        try {
            // 查询过去几天的录像（支持为0）
            Date beginDate = new SimpleDateFormat("yyyy-MM-dd").parse(queryDate);
            Date endDate = new Date();
            long day = ZJUtil.getTimeDistance(beginDate, endDate);
            int queryDay = calculateQueryCount();
            if (day >= 0 && day <= queryDay) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * storageDay minus one, never below 0: 7 gives 6, while 1 and 0 both give 0.
     */
    private int calculateQueryCount() {
        int storeDay = storageDay;
        storeDay = storeDay > 0 ? storeDay - 1 : 0;

        return storeDay;
    }

    /**
     * Ignores notices in cloud mode and before the first draw; otherwise it reloads the day's card
     * events, whatever device or date the notice names.
     */
    ILocalEventNoticeListener localEventNoticeListener = new ILocalEventNoticeListener() {
        @Override
        public void onLocalNewEventNotify(String deviceId, int count, String date) {
            //获取卡录像记录的事件
            if (curTimeLineMode != 1003 && hasDrawTimeLine) {
                getTimeLineEventList();
            }
        }
    };


    /**
     * imp is assigned the same listener; release sets imp to null, while cloudEventNoticeListener
     * keeps its reference for unregistering.
     */
    IEventNoticeListener imp = null;
    IEventNoticeListener cloudEventNoticeListener = imp = new IEventNoticeListener() {
        @Override
        public void onNewEventNotify(String deviceId, int count, String date) {

            ZJLog.e(TAG, "onNewEventNotify deviceId:" + deviceId + ",day:" + date + ",count:" + count + ",hasDrawTimeLine:" + hasDrawTimeLine);
            // interFace goes false in release, which stops the reload even while the listener is
            // still registered; mode 1002 never reloads from here.
            if (interFace)
                if (curTimeLineMode != 1002) {
                    // 收到新增事件通知，重新获取一下当前天的录像事件
                    if (hasDrawTimeLine) {
                        getTimeLineEventList();
                    }
                }
        }
    };

    /**
     * Publishes the card calendar, then loads currentDay's records from midnight. On error the day
     * is drawn empty and the event callback gets null, without any event query.
     */
    IRecordCalendarCallback recordCalendarCallback = new IRecordCalendarCallback() {
        @Override
        public void onSuccess(List<String> dayList) {
            Log.e("info", "=========NamelessClass_5 " + dayList.size() + " " + currentDay);
            if (timeLineViewCallback != null) {
                timeLineViewCallback.onGetTimeLineCalendar(dayList);
            }
            getTimeLineVideoList(currentDay + " 00:00:00");


        }

        @Override
        public void onError(int errorCode) {
            Log.e("info", "=========NamelessClass_5 " + errorCode + " " + currentDay);
            // 没有录像，或者查询错误
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            // 设置事件数据
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
        }
    };


    /**
     * Appends each page. In mode 1002, a page of pageNum records whose last end time is still on
     * currentDay queues the next page from that time and returns, so sorting and drawing happen
     * once, after the last page. With 30 records ending at 13:20:05 on currentDay, the next query
     * starts at 13:20:05.
     */
    IRecordListCallback recordListCallback = new IRecordListCallback() {
        @Override
        public void onSuccess(List<RecordBean> list) {
            if (list != null) {
                timeLineVideoList.addAll(list);
                if (curTimeLineMode == 1002) {
                    if (list.size() >= pageNum) {
                        String loadDay = list.get(list.size() - 1).getEndTime();
                        String curDay = loadDay.split(" ")[0];
                        if (curDay.equals(currentDay)) {
                            getTimeLineVideoList(loadDay);
                            return;
                        }
                    }
                }
                // 进行排序
                Collections.sort(timeLineVideoList, new Comparator<RecordBean>() {
                    @Override
                    public int compare(RecordBean lhs, RecordBean rhs) {
                        return rhs.getStartTime().compareTo(lhs.getStartTime());
                    }
                });
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                            setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
                            if (!hasCallLoaded) {
                                if (isSupportSpeed()) {
                                    timeLineViewCallback.onTimeLineIconLoading();
                                }
                            }
                        } else {
                            setTimeLineVideoData(null);
                        }
                        hasDrawTimeLine = true;
                    }
                });
                Log.d("info", "==========recordList" + list.size());
                // An empty but non-null page also lands here, so thumbnails may still be scheduled
                // with nothing drawn.
                onGetRecordSuccess(true);
            } else {
                Log.d("info", "==========recordList onGetRecordSuccess");
                onGetRecordSuccess(false);
            }
        }

        @Override
        public void onError(int errorCode) {
            Log.d("info", "==========recordList errorCode" + errorCode);
            onGetRecordSuccess(false);
        }
    };

    /**
     * Common end of both record paths. It dismisses the dialog, starts the event query, places the
     * cursor once, and then either clears the video layer or, when thumbnails are supported, waits
     * 15000 ms before fetching them for the day. The delayed runnable is not kept, so only
     * removeCallbacksAndMessages in release cancels it.
     */
    private void onGetRecordSuccess(boolean hasRecord) {
        // 录像获取成功后，开始获取事件信息
        handler.sendEmptyMessage(1000);
        getAlaraEventList();
        setTimeLineCurTime();
        if (!hasRecord) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
        } else {
            if (isSupportSpeed()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTimeLineTimeImageList(currentDay + " 00:00:00");
                    }
                }, 15000);
            }
        }
    }

    /**
     * Cloud mode reads the alarm picture list over HTTP in one page of up to 10000 and turns it
     * into events; card modes ask the SDK. A non-200 answer leaves OnGetEventList uncalled, so no
     * 1000 or 1002 message follows.
     */
    private void getAlaraEventList() {
        if (curTimeLineMode == 1003) {
            new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String url, JSONObject jsonObject) {
                    HhAlarmPicRsp rsp = GsonUtil.GsonToBean(jsonObject.toString(), HhAlarmPicRsp.class);
                    if (rsp != null && rsp.getCode().equals("200")) {
                        if (rsp.getData() != null && rsp.getData().getList() != null && rsp.getData().getList().size() != 0) {

                            List<EventBean> eventBeanList = new ArrayList<>();
                            for (HhAlarmPicRsp.HhDataListAlarmPicRsp hhDataListAlarmPicRsp : rsp.getData().getList()) {
                                // Only move, human and touchcall alarms become events. Each gets
                                // an end time 30000 after its time and a duration of 30; human
                                // maps to id 100001 and the other two to 100000. The image path
                                // doubles as cloudEid, which addImageView turns into a signed URL.
                                if (hhDataListAlarmPicRsp.getType().equals("move") || hhDataListAlarmPicRsp.getType().equals("human") || hhDataListAlarmPicRsp.getType().equals("touchcall")) {
                                    EventBean eventBean = new EventBean();
                                    eventBean.setCreateTime(DateUtil.parseTime(hhDataListAlarmPicRsp.getTimes(), DateUtil.DATE_FOMAT));
                                    eventBean.setEndTime(DateUtil.parseTime(hhDataListAlarmPicRsp.getTimes() + 30000L, DateUtil.DATE_FOMAT));
                                    eventBean.setDuration(30);
                                    eventBean.setCloudEid(hhDataListAlarmPicRsp.getImage_path());
                                    eventBean.setDeviceId(hhDataListAlarmPicRsp.getSn());
                                    eventBean.setCustomMsg(hhDataListAlarmPicRsp.getImage_path());
                                    if (hhDataListAlarmPicRsp.getType().equals("human")) {
                                        eventBean.setEventId(100001);
                                    } else
                                        eventBean.setEventId(100000);
                                    eventBeanList.add(eventBean);
                                }
                            }
                            OnGetEventList(eventBeanList);
                        } else
                            OnGetEventList(new ArrayList<>());
                    }
                }

                @Override
                public void onError() {
                    OnGetEventList(new ArrayList<>());
                }

            }).getAlarmPicList(new ArrayList<String>() {{
                // The request lists only this device's license.
                add(DeviceInfoUtil.getInstance().getLicense(deviceId));
            }}, PIC_PAGE_INDEX, PIC_PAGE_SIZE, currentDay);
        } else {
            LogExtKt.loge("getAlaraEventList() 获取卡录像事件", "elranor_LOG");
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    /**
     * Fixed page index and page size for the alarm picture request.
     */
    private int PIC_PAGE_INDEX = 1;
    private int PIC_PAGE_SIZE = 10000;

    /**
     * Every call dismisses the dialog and ends with message 1002, which hands timeLineEventList to
     * the callback. An empty list keeps the previous events and draws nothing new.
     */
    private void OnGetEventList(List<EventBean> eventList) {
        handler.sendEmptyMessage(1000);
        // 云录像过滤掉计费开始时间之前的事件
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
                // After the first batch, only a prefix of the list is rebuilt as new image views.
                // With 10 events and a previous count of 7, the loop takes indices 0 to 2.
                // lastEventSize goes back to 0 only in release.
                for (int i = 0; i < eventList.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(eventList.get(i));
                }
                Log.i(TAG, "onGetEventList newTimeLineEventList:" + newTimeLineEventList.size() + ",eventList:" + eventList.size());
            }
            // 设置到时间轴上去
            this.lastEventSize = timeLineEventList.size();

            // Only the new events are merged into the event layer here; zoom draws the full list
            // again.
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));


            // View building is posted to the handler, so it runs after this call has returned.
            handler.sendEmptyMessage(1001);
        }

        handler.sendEmptyMessage(1002);
    }

    /**
     * Set when thumbnails finish loading; it limits onTimeLineIconLoading to the time before that
     * in a cycle, and release clears it.
     */
    private boolean hasCallLoaded;


    /**
     * 是否支持极速回放。
     * <p>
     * 卡录像并且设备支持抓拍jpg时才支持。
     */
    private boolean isSupportSpeed() {
        // 是否支持极速回放。
        boolean isSupportSuperPlayBack = NativeDevice.a().getInnerIoTInfo(deviceId).isSupportSnapJpg();

        return (curTimeLineMode == 1002 ? true : false) && isSupportSuperPlayBack;
    }

    /**
     * Runs once until release. The cursor comes from mGivenTime, else the newest recording start,
     * else the first event, else the present clock time on currentDay. A time from another day
     * keeps its clock part, so a given time ending in 08:15:00 becomes currentDay 08:15:00; a time
     * with no space is used unchanged.
     */
    private void setTimeLineCurTime() {
        // 只设置一次当前定位时间
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String curTime;
            if (TextUtils.isEmpty(mGivenTime)) {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    curTime = timeLineVideoList.get(0).getStartTime();
                } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                    curTime = timeLineEventList.get(0).getCreateTime();
                } else {
                    curTime = currentDay + " " + ZJUtil.parseTimeFormater("HH:mm:ss");
                }
            } else {
                curTime = mGivenTime;
            }
            if (!curTime.contains(currentDay)) {
                String[] data = curTime.split(" ");
                if (data.length > 1) {
                    curTime = currentDay + " " + data[1];
                }
            }
            Log.i("HMTimeLineViewBase", "setTimeLineCurTime: curTime:" + curTime + "  mGivenTime = " + mGivenTime + "  currentDay = " + currentDay);
            locateCurTime(curTime);
        }
    }

    /**
     * Walks events from the last index to the first and places views: the first view of a pass is
     * always placed, centred on its event; each later one only when its position lies more than
     * picDis + picIndicDis above lastAlarmPicPos, the top of the previous view. Events that fail
     * this gap test get no view.
     */
    private void setEventImageView(List<EventBean> eventList) {
        if (showFaceImage) {
            if (eventList == null || eventList.size() == 0)
                return;

            // Copies events into LocalEventBean so each one can carry a link to a face event.
            List<LocalEventBean> newList = new ArrayList<>();
            for (int i = 0; i < eventList.size(); i++) {
                EventBean bean = eventList.get(i);
                LocalEventBean localEventBean = new LocalEventBean();
                localEventBean.setEventType(bean.getEventType());
                localEventBean.setEventId(bean.getEventId());
                localEventBean.setIoTType(bean.getIoTType());
                localEventBean.setIoTId(bean.getIoTId());
                localEventBean.setCreateTime(bean.getCreateTime());
                localEventBean.setEndTime(bean.getEndTime());
                localEventBean.setCloudEid(bean.getCloudEid());
                localEventBean.setLocalEid(bean.getLocalEid());
                localEventBean.setDeviceId(bean.getDeviceId());
                localEventBean.setCustomType(bean.getCustomType());
                localEventBean.setDuration(bean.getDuration());
                localEventBean.setFaceInfoList(bean.getFaceInfoList());
                newList.add(localEventBean);
            }

            // Links every non-face event to the nearest face event (id 100002) at a lower index;
            // events before the first face event keep no link.
            LocalEventBean faceEvent = null;
            for (int i = 0; i < newList.size(); i++) {
                LocalEventBean bean = newList.get(i);
                if (bean.getEventId() == 100002) {
                    faceEvent = bean;
                } else if (faceEvent != null) {
                    bean.setFaceEvent(faceEvent);
                }
            }

            for (int i = newList.size() - 1; i >= 0; i--) {
                LocalEventBean bean = newList.get(i);
                int position = (int) getPositionByTime(bean.getCreateTime());

                if (firstImageView && i == newList.size() - 1) {
                    firstImageView = false;
                    // Face events get a face row, except outside mode 1002 when they list no
                    // faces, in which case they get a plain view.
                    if (bean.getEventId() == 100002) {
                        if (curTimeLineMode != 1002 && (bean.getFaceInfoList() == null || bean.getFaceInfoList().size() <= 0)) {
                            addImageView(bean, position, (picHeight / 2));
                        } else {
                            addFaceImageView(bean, position, (facePicHeight / 2));
                        }
                    } else {
                        // A non-face event close to its linked face event shows that face row
                        // instead, at the face event's position; in cloud mode only when the face
                        // event has faces and a positive position. The link must exist here, since
                        // getFaceEvent() is dereferenced.
                        boolean hasFaceView = false;
                        EventBean localEventBean = bean.getFaceEvent();
                        int prePos = (int) getPositionByTime(localEventBean.getCreateTime());
                        if (prePos > 0 && localEventBean.getFaceInfoList() != null && localEventBean.getFaceInfoList().size() > 0)
                            hasFaceView = true;
                        if (position - prePos <= (picHeight / 2) && (curTimeLineMode != 1003 || hasFaceView)) {
                            addFaceImageView(bean.getFaceEvent(), prePos, (facePicHeight / 2));
                        } else {
                            addImageView(bean, position, (picHeight / 2));
                        }
                    }
                } else if ((lastAlarmPicPos - position) > (picDis + picIndicDis)) {
                    if (bean.getEventId() == 100002) {
                        if (curTimeLineMode != 1002 && (bean.getFaceInfoList() == null || bean.getFaceInfoList().size() <= 0)) {
                            addImageView(bean, position, getOffset(position, false));
                        } else {
                            addFaceImageView(bean, position, getOffset(position, true));
                        }
                    } else {
                        // Same choice as in the first-view branch, but with offsets from getOffset
                        // so the new view clears the previous one.
                        int offset = getOffset(position, false);
                        boolean hasFaceView = false;
                        EventBean localEventBean = bean.getFaceEvent();
                        int prePos = (int) getPositionByTime(localEventBean.getCreateTime());
                        if (prePos > 0 && localEventBean.getFaceInfoList() != null && localEventBean.getFaceInfoList().size() > 0)
                            hasFaceView = true;
                        if (position - prePos <= offset && (curTimeLineMode != 1003 || hasFaceView)) {
                            int faceOffset = getOffset(prePos, true);
                            addFaceImageView(bean.getFaceEvent(), prePos, faceOffset);
                        } else {
                            addImageView(bean, position, offset);
                        }
                    }
                }
            }
        } else {

            // Without the face layout, each event that passes the gap test gets a plain view.
            for (int i = eventList.size() - 1; i >= 0; i--) {
                EventBean bean = eventList.get(i);
                int position = (int) getPositionByTime(bean.getCreateTime());
                if (firstImageView && i == eventList.size() - 1) {
                    firstImageView = false;
                    addImageView(bean, position, (picHeight / 2));
                } else if ((lastAlarmPicPos - position) > (picDis + picIndicDis)) {
                    addImageView(bean, position, getOffset(position, false));
                }
            }
        }
    }

    /**
     * Returns how far above position the view's top is set. diff is the room between position and
     * the previous view's top after spacing; with enough room the view is centred, otherwise it is
     * pushed up, never by less than half its height. With height 100, picDis 10, picIndicDis 5 and
     * lastAlarmPicPos 500, position 470 gives diff 15 and offset 100 - 15 - 5 = 80, so the top is
     * 390; position 300 gives diff 185 and offset 50.
     */
    private int getOffset(int position, boolean hasFaceView) {
        int offset;
        int diff = lastAlarmPicPos - position - picDis - picIndicDis;
        if (diff >= (hasFaceView ? facePicHeight : picHeight)) {
            offset = (hasFaceView ? facePicHeight : picHeight) / 2;
        } else {
            offset = (hasFaceView ? facePicHeight : picHeight) - diff - picIndicDis;
        }

        if (offset < (hasFaceView ? facePicHeight : picHeight) / 2) {
            offset = (hasFaceView ? facePicHeight : picHeight) / 2;
        }

        return offset;
    }

    /**
     * Stores the new view's top in lastAlarmPicPos, lays the view out at picLeftMargin, draws the
     * indicator at position and shows a placeholder. Cloud mode loads a signed OSS URL built from
     * cloudEid with the endpoint prefix removed, and needs mContext to be an Activity; card modes
     * store the view in imageViewMap for requestEventJpeg.
     */
    private void addImageView(EventBean bean, int position, int offsetHeight) {
        lastAlarmPicPos = position - offsetHeight;
        FrameLayout.LayoutParams lyImage = new FrameLayout.LayoutParams(picWidth, picHeight);
        lyImage.setMarginStart(picLeftMargin);
        lyImage.topMargin = lastAlarmPicPos + indicateLine;

        RoundedImageView imageView = new RoundedImageView(mContext);
        imageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        imageView.setBorderWidth(1.0F);
        imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(lyImage);
        imageView.setImageResource(R.drawable.hm_snap_default);

        setAlarmPicIndicate(position);
        container.addView(imageView);
        setAlarmPicClickListener(imageView, bean.getCreateTime());
        EventImageBean eventImage = new EventImageBean();
        eventImage.hasFace = false;
        eventImage.createTime = bean.getCreateTime();
        eventImage.localEid = bean.getLocalEid();
        eventImage.roundedImageView = imageView;
        if (curTimeLineMode == 1003) {//根据时间获取图片
            String cloudEid = bean.getCloudEid().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
            String imageUrl = OssHelper.getSignPic(PreferenceUtil.getBucketname(), cloudEid, (int) PreferenceUtil.getExpireation());
            //请求缩略图
            if (mContext != null && !((Activity) mContext).isDestroyed()) {
                // Glide is only started while the activity has not been destroyed.
                Glide.with(mContext).load(imageUrl).placeholder(R.drawable.previewpage_img_novideo1_n).into(eventImage.roundedImageView);
            }
        } else {
            imageViewMap.put(bean, eventImage);
        }
    }

    /**
     * Draws one circle per listed face, at least one and at most three, each dp_30 further right
     * starting from dp_201, all with the same top margin. That margin is kept in fstTopMargin so
     * completeFaceImageView can add circles in line.
     */
    private void addFaceImageView(EventBean bean, int position, int offsetHeight) {
        lastAlarmPicPos = position - offsetHeight;
        List<EventBean.FaceInfo> faceList = bean.getFaceInfoList();
        int faceCount = 1;
        if (faceList != null && faceList.size() != 0) {
            faceCount = faceList.size();
        }
        List<RoundedImageView> imageViewList = new ArrayList<>();
        setAlarmPicIndicate(position);
        for (int i = 0; i < faceCount && i < 3; i++) {
            FrameLayout.LayoutParams lyImage = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            lyImage.gravity = Gravity.START;
            lyImage.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            lyImage.topMargin = lastAlarmPicPos + indicateLine;

            RoundedImageView imageView = new RoundedImageView(mContext);
            imageView.setOval(true);
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(lyImage);
            imageView.setImageResource(R.drawable.hm_face_default);
            // The face file id travels in the view tag for requestEventJpeg; events without faces
            // get an empty tag.
            imageView.setTag(R.id.tag_first, faceList == null || faceList.size() == 0 ? "" : faceList.get(i).getFaceFileID());

            container.addView(imageView);
            setAlarmPicClickListener(imageView, bean.getCreateTime());
            imageViewList.add(imageView);
        }

        // Bringing views to the front from the last to the first leaves the first circle on top
        // where they overlap.
        for (int i = imageViewList.size() - 1; i >= 0; i--) {
            imageViewList.get(i).bringToFront();
        }

        EventImageBean eventImage = new EventImageBean();
        eventImage.hasFace = true;
        eventImage.createTime = bean.getCreateTime();
        eventImage.localEid = bean.getLocalEid();
        eventImage.roundedImageViewList = imageViewList;
        eventImage.fstTopMargin = lastAlarmPicPos + indicateLine;

        imageViewMap.put(bean, eventImage);
    }

    /**
     * roundedImageViewList must already hold the first face view. Bitmap 0 was already set by the
     * caller; bitmaps 1 and 2 fill the face views already made, else get new views.
     */
    public void completeFaceImageView(EventImageBean imageBean, List<Bitmap> list) {
        // With three bitmaps and one circle, bitmaps 1 and 2 each get a new circle in slots 1 and
        // 2; with three circles already there, their images are only replaced.
        for (int i = 1; i < list.size() && i < 3; i++) {
            if (i < imageBean.roundedImageViewList.size()) {
                imageBean.roundedImageViewList.get(i).setImageBitmap(list.get(i));
                continue;
            }
            FrameLayout.LayoutParams lyImage = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            lyImage.gravity = Gravity.START;
            lyImage.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            lyImage.topMargin = imageBean.fstTopMargin;

            RoundedImageView imageView = new RoundedImageView(mContext);
            imageView.setOval(true);
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(lyImage);
            imageView.setImageResource(R.drawable.hm_face_default);
            imageView.setImageBitmap(list.get(i));

            container.addView(imageView);
            setAlarmPicClickListener(imageView, imageBean.createTime);
            imageBean.roundedImageViewList.add(imageView);
        }
        // Same reverse order as in addFaceImageView, so the first circle stays on top after new
        // ones are added.
        for (int i = imageBean.roundedImageViewList.size() - 1; i >= 0; i--) {
            imageBean.roundedImageViewList.get(i).bringToFront();
        }
    }

    /**
     * Returns an empty string for every device; filterCloudEvent compares create times against it.
     */
    private String getChargeStartTime(String deviceId) {
        return "";
    }

    /**
     * Accepts only 2 or 3 and sets scaleValue to dp_480 or dp_720; other values return with
     * nothing changed. It reloads the base layout, moves the cursor to lastPlayTime, draws both
     * layers again from the full lists, rebuilds every image view from scratch and reloads their
     * images after 5 seconds.
     */
    public void zoomIn(int scale, String lastPlayTime) {
        if (scale < 2 || scale > 3) {
            return;
        }

        this.scale = scale;
        switch (scale) {
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
                break;
            case 3:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_720);
                break;
        }

        reload(true);

        if (!TextUtils.isEmpty(lastPlayTime)) {
            Log.i("HMTimeLineViewBase", "zoomIn: lastPlayTime:" + lastPlayTime);
            locateCurTime(lastPlayTime);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }

        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));

        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));

        firstImageView = true;
        imageViewMap.clear();

        setEventImageView(timeLineEventList);

        // A reload still pending from an earlier zoom is dropped, so only one runs, 5000 ms after
        // the last zoom.
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);

        drawFilterView = false;

    }

    /**
     * Accepts only 1 or 2, mapped to dp_240 or dp_480, then follows the same steps as zoomIn.
     */
    public void zoomOut(int scale, String lastPlayTime) {
        if (scale < 1 || scale > 2) {
            return;
        }

        this.scale = scale;
        switch (scale) {
            case 1:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
                break;
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
                break;
        }
        reload(false);

        if (!TextUtils.isEmpty(lastPlayTime)) {
            Log.i("HMTimeLineViewBase", "zoomOut: lastPlayTime:" + lastPlayTime);
            locateCurTime(lastPlayTime);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }

        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));

        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));

        firstImageView = true;
        imageViewMap.clear();

        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);

        drawFilterView = false;
    }

    /**
     * Resets the per-day state so the view can load another day: child views, flags, cached lists
     * and name maps, pending handler work and the thumbnail downloader. interFace stays false
     * afterwards, since nothing in this class sets it true again, so cloud notices no longer
     * reload events.
     */
    public void release() {
        removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;
        imp = null;
        interFace = false;
        if (timeLineVideoList != null) {
            timeLineVideoList.clear();
        }
        if (timeLineEventList != null) {
            timeLineEventList.clear();
        }
        if (newTimeLineEventList != null) {
            newTimeLineEventList.clear();
        }
        if (timeImageMap != null) {
            timeImageMap.clear();
        }

        if (timelineIconList != null) {
            timelineIconList.clear();
        }
        imageViewMap.clear();
        imageNameMap.clear();
        faceImageNameMap.clear();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerImageDownloader != null) {
            timerImageDownloader.destroy();
        }

    }

    /**
     * Marks the view destroyed first so pending local image pages stop, then releases it and
     * unregisters the listener that setParam registered for this mode.
     */
    public void destroy() {
        this.destroyed = true;
        release();
        if (curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().unregisterEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().unregisterLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    /**
     * Receives loading state and results from this view. Several calls, such as
     * onTimeLineIconLoaded, onTimeLineIconFail and onGetTimeLineEvent in the error paths, are made
     * without a null check, so setTimeLineCallback has to come before any loading.
     */
    public interface TimeLineViewCallback {
        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onGetTimeLineCalendar(List<String> dayList);

        void onGetTimeLineEvent(List<EventBean> eventList);

        void onTimeLineIconLoading();

        void onTimeLineIconFail();

        void onTimeLineIconLoaded(int lostCount);

        void onOldGetIconPath(String iconUrl);

        void onAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> videoDataListRspList);

        void onSecondAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> videoDataListRspList);

    }

    /**
     * Holds the views drawn for one event: a single rounded view for plain events, or a list of
     * face circles plus their shared top margin for face events; hasFace tells requestEventJpeg
     * which one to use.
     */
    class EventImageBean {
        public boolean hasFace;
        public String createTime;
        public String localEid;
        public RoundedImageView roundedImageView;
        public int fstTopMargin;
        public List<RoundedImageView> roundedImageViewList;
    }


}
