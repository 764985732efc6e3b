/*
 * Renders one day of a camera's recordings and alarm events on a vertical timeline and places
 * thumbnails of those events beside it. setParam picks local (1002) or cloud (1003) mode and SDK
 * instances, and setCurrentDay fixes the day to show. getTimeLineCalendar then leads through
 * callbacks: calendar, then paged record list, then event list, then image-name lists, then
 * thumbnail downloads. SDK callbacks hand UI work to a Handler on the main looper through message
 * codes 1000 to 1003. The lists and maps shared by these steps build up across calls and are
 * cleared only in release.
 */
package com.hk.garbelix.widget.view.hiseextime;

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
import com.hk.garbelix.R;
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.widget.view.timeview.TimerImageDownloader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * TimeLineView
 */
public class HiseexNewTimeLineView extends HiseexNewBaseTimeLineView {

    private static final String TAG = HiseexNewTimeLineView.class.getName();

    private Context mContext;

    /**
     * Page size for local record-list queries; a page this full makes the record callback ask for
     * the next page.
     */
    private int pageNum = 100;
    /**
     * Page size for local image-list queries (auto snaps, event snaps and faces); a full page
     * means more may follow.
     */
    private int imagePageNum = 20;

    /**
     * 时间轴控制监听器
     */
    private TimeLineViewCallback timeLineViewCallback;

    /**
     * SDK门限类-视频消息
     */
    private IZJViewerMessage zjViewerMessage;

    /**
     * SDK门限类-录像消息
     */
    private IZJViewerRecord zjViewerRecord;

    /**
     * SDK门限类-图片
     */
    private IZJViewerImage zjViewerImage;

    /**
     * 时间轴时间截图
     */
    private TimerImageDownloader timerImageDownloader;
    /**
     * Set only by destroy and cleared when the icon query starts again; the icon-list callback
     * checks it to drop results that arrive after destroy.
     */
    private boolean destroyed;

    /**
     * 摄像头标识
     */
    private int iCam;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * When set, it takes priority over record and event times in setTimeLineCurTime; its date part
     * is replaced if it is not on currentDay.
     */
    private String mGivenTime; // 指定的初始定位时间

    /**
     * 摄像头存储天数
     */
    private int storageDay;

    /**
     * Compared against 1002 and 1003 all over the class to choose local or cloud SDK calls,
     * listeners and thumbnail paths.
     */
    private int curTimeLineMode;

    // list 缓存
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    /**
     * Holds the whole latest event list after filtering; replaced, not appended, on each event
     * result.
     */
    public List<EventBean> timeLineEventList = new ArrayList<>(0);
    /**
     * Filled by TimerImageDownloader with the timeline snapshots it downloads; cleared in release.
     */
    public Map<String, String> timeImageMap = new HashMap<>();

    /**
     * Only the events new since the last result; handler message 1001 adds thumbnails for these
     * alone, so older thumbnails are not added twice.
     */
    private List<EventBean> newTimeLineEventList = new ArrayList<>(0);
    /**
     * Collects every page of auto snaps before downloadTimeLineIcons hands the whole list to the
     * downloader.
     */
    private List<ImageBean> timelineIconList = new ArrayList<>();

    /**
     * True once timeline icons have loaded; the record callback uses it to report
     * onTimeLineIconLoading only while icons are still missing.
     */
    private boolean hasCallLoaded = false;

    /**
     * Maps each event that got a thumbnail to its views; insertion order is kept so
     * requestEventJpeg can walk it from newest entry back to oldest.
     */
    private Map<EventBean, EventImageBean> imageViewMap = new LinkedHashMap<>();

    /**
     * Gate for the new-event listeners: events are refetched on a notice only after the record
     * step has drawn the timeline, whether with data or empty.
     */
    private boolean hasDrawTimeLine = false;

    /**
     * Makes setTimeLineCurTime position the timeline only once; release resets it so the next load
     * positions again.
     */
    private boolean hasSetCurTime;

    /**
     * Top position of the last thumbnail placed; setEventImageView and getOffset use it to keep
     * the next thumbnail from overlapping.
     */
    private int lastAlarmPicPos;

    /**
     * Event count from the previous result; OnGetEventList uses the difference from it to pick out
     * the new events.
     */
    private int lastEventSize;
    /**
     * When true, the next thumbnail placed is centred on its event (offset of half its height) and
     * the flag is cleared.
     */
    private boolean firstImageView = true;
    /**
     * Bit mask tested with a bitwise AND against each event id; an event is kept only if they
     * share at least one set bit.
     */
    private int showEventType = 100003;

    public Map<String, String> imageNameMap = new HashMap<>(); // 图片名缓存
    public Map<String, String> faceImageNameMap = new HashMap<>(); // 人脸图片名缓存
    /**
     * Single-slot array passed to the legacy icon query; index 0 is read right after that call
     * returns.
     */
    private String[] pathArray = new String[1];

    /**
     * Zoom level from 1 to 3, set only through zoomIn and zoomOut.
     */
    private int scale = 1; // 缩放等级
    public boolean showFaceImage = false; // 开启录播脸图片显示
    /**
     * 事件图片列表回调
     */
    IImageListCallback imageListCallback = new ImageNameCallback();
    /**
     * Posted 5 s after a zoom to ask for thumbnail images again; each zoom removes the pending one
     * first, so only the latest remains.
     */
    private Runnable reloadImageRunnable = new ReloadImageTask();
    /**
     * Cleared on each zoom so that the next showFilterView redraws the filter view once at the new
     * scale.
     */
    private boolean drawFilterView;

    /**
     * 录像日历回调
     */
    IRecordCalendarCallback recordCalendarCallback = new RecordCalendarCallbackImpl();

    /**
     * 录像列表回调
     */
    IRecordListCallback recordListCallback = new RecordListCallbackImpl();


    /**
     * 报警消息回调
     */
    IEventListCallback eventListCallback = new EventListCallbackImpl();

    /**
     * 本地事件通知监听
     */
    ILocalEventNoticeListener localEventNoticeListener = new LocalEventNoticeListenerImpl();

    /**
     * 云端事件通知监听
     */
    IEventNoticeListener cloudEventNoticeListener = new CloudEventNoticeListenerImpl();

    /**
     * 过滤云端事件时使用的锁
     */
    private static final Object LOCK = new Object();

    /**
     * Bound to the main looper in init, so every message and Runnable sent through it runs on the
     * main thread.
     */
    private MyHandler handler;

    /**
     * Stores event image names by capture time for getImageNameByTime, and in local mode pages on
     * through the day.
     */
    class ImageNameCallback implements IImageListCallback {
        @Override public void onSuccess(List<ImageBean> ichVideoList) {
            if (null != ichVideoList && 0 != ichVideoList.size()) {
                for (ImageBean imageBean : ichVideoList) {
                    imageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                }
                // Cloud mode returns the day in one response, so thumbnails are requested right
                // away; an empty or null list does nothing.
                if (curTimeLineMode == 1003) {
                    handler.sendEmptyMessage(1003);
                } else {
                    // A short local page is the last one, so thumbnails are requested now; a full
                    // page whose last image falls on another day ends paging without sending 1003.
                    if (ichVideoList.size() < imagePageNum) {
                        handler.sendEmptyMessage(1003);
                    } else {
                        // The next page starts from the last image's time; the date part before
                        // the space is compared with currentDay to stop at the day's end.
                        String lastTime = ichVideoList.get(ichVideoList.size() - 1).getImageTime();
                        String day = lastTime.split(" ")[0];
                        if (day.equals(currentDay)) { // 仍在当天
                            getTimeLineEventImageList(lastTime);
                        }
                    }
                }
            }
        }

        @Override public void onError(int errorCode) {
        }
    }

    /**
     * Runs requestEventJpeg again, used 5 s after a zoom so that thumbnails for the rebuilt views
     * are loaded.
     */
    class ReloadImageTask implements Runnable {
        @Override public void run() {
            // 重新请求缩图
            requestEventJpeg();
        }

    }

    class RecordCalendarCallbackImpl implements IRecordCalendarCallback {

        /**
         * First step of the load chain: hands the day list to the caller, then asks for the record
         * list of currentDay from midnight.
         */
        @Override
        public void onSuccess(List<String> day) {
            Log.e("info","=========NamelessClass_5 "+day.size());
            timeLineViewCallback.onGetTimeLineCalendar(day);
            getTimeLineVideoList( currentDay + " 00:00:00");
        }

        /**
         * On failure the chain stops here: it closes the progress dialog, shows an empty timeline,
         * reports no events and marks the timeline drawn so event notices can refetch.
         */
        @Override
        public void onError(int errorCode) {
            Log.e("info","=========NamelessClass_5 "+errorCode);
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
        }
    }

    /**
     * Adds each page to timeLineVideoList, pages on in local mode, then sorts, draws and moves to
     * the event step.
     */
    class RecordListCallbackImpl implements IRecordListCallback {
        @Override
        public void onSuccess(final List<RecordBean> recordList) {
            if (null != recordList) {
                timeLineVideoList.addAll(recordList);
                // Local mode only: a page of pageNum records whose last end time is still on
                // currentDay is followed by a request from that end time, and the return holds
                // back drawing until the last page.
                if (curTimeLineMode == 1002 && recordList.size() >= pageNum) {
                    String endtime = recordList.get(recordList.size() - 1).getEndTime();
                    if (endtime.split(" ")[0].equals(currentDay)) { //只查询本地当天录像
                        getTimeLineVideoList(endtime);
                        return;
                    }
                }
                // Sorts newest start time first, so index 0 is the latest record, which
                // setTimeLineCurTime uses as the default position.
                Collections.sort(timeLineVideoList, new Comparator<RecordBean>() {
                    @Override
                    public int compare(RecordBean o1, RecordBean o2) {
                        return o2.getStartTime().compareTo(o1.getStartTime());
                    }
                });
                // Drawing runs on the main thread; hasDrawTimeLine becomes true only when this
                // Runnable has run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                            setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
                            if (!hasCallLoaded && isSupportSpeed()) {
                                timeLineViewCallback.onTimeLineIconLoading();
                            }
                        } else {
                            setTimeLineVideoData(null);
                        }
                        hasDrawTimeLine = true;
                    }
                });
                Log.d("info","=========="+"recordList"+recordList.size());
                // Called after the draw is posted, not after it runs, so the event request and
                // positioning can start before the merged record data is set.
                onGetRecordSuccess(true);
            } else {
                Log.d("info","=========="+"recordList onGetRecordSuccess");
                onGetRecordSuccess(false);
            }
        }

        @Override
        public void onError(int errorCode) {
            Log.d("info","=========="+"recordList errorCode"+errorCode);
            onGetRecordSuccess(false);
        }
    }

    /**
     * Keeps the events that pass the showEventType mask and hands them to OnGetEventList.
     */
    class EventListCallbackImpl implements IEventListCallback {

        @Override
        public void onSuccess(boolean hasMore, List<EventBean> eventList) {
            //过滤事件
            List<EventBean> list = new ArrayList<>();
            int len = eventList.size();
            for (int i = 0; i < len; i++) {
                EventBean eventBean = eventList.get(i);
                int eventType = eventBean.getEventId();
                // The AND must be non-zero; an event whose id shares no bit with the mask is
                // dropped, and a mask of zero drops every event.
                if ((eventType & showEventType) > 0) {
                    list.add(eventBean);
                }
            }
            Log.e("info","================="+list+" "+eventList.size()+" "+showEventType);
            OnGetEventList(list);
        }

        @Override
        public void onError(int errorCode) {
            // Only the try-again error is treated as an empty result, which still closes the
            // dialog and reports the event list; other errors do nothing.
            if (errorCode == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                OnGetEventList(new ArrayList<>());
            }
        }
    }

    /**
     * Views created for one event's thumbnail: a single view when hasFace is false, or up to three
     * round face views plus the top margin of the first one.
     */
    class EventImageBean {
        public boolean hasFace;
        public RoundedImageView roundedImageView;
        public String createTime;
        public String localEid;
        public List<RoundedImageView> roundedImageViewList;
        public int fstTopMargin;
    }

    class LocalEventNoticeListenerImpl implements ILocalEventNoticeListener {
        /**
         * Local notices are ignored in cloud mode (1003) and until the timeline is drawn;
         * otherwise the whole event list for currentDay is fetched again.
         */
        @Override public void onLocalNewEventNotify(String deviceId, int count, String day) {
            if (curTimeLineMode != 1003
                    && hasDrawTimeLine) { //已经绘制完时间轴，再拉取事件消息
                getTimeLineEventList();
            }
        }
    }

    class CloudEventNoticeListenerImpl implements IEventNoticeListener {
        @Override
        public void onNewEventNotify(String deviceId, int count, String day) {
            ZJLog.e(TAG, "onNewEventNotify deviceId:" + deviceId + ",day:" + day + ",count:" + count + ",hasDrawTimeLine:" + hasDrawTimeLine);
            if (curTimeLineMode != 1002
                    && hasDrawTimeLine) { //已经绘制完时间轴，再拉取事件消息
                getTimeLineEventList();
            }
        }
    }

    /**
     * 时间轴控制接口
     */
    interface TimeLineViewCallback {

        void onGetTimeLineCalendar(List<String> calendar);

        void onGetTimeLineEvent(List<EventBean> eventList);

        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onTimeLineIconLoading();

        void onTimeLineIconLoaded(int position);

        void onTimeLineIconFail();

        void onOldGetIconPath(String path);
    }

    /**
     * Runs the four UI steps of the load chain by message code; each case reads the view's fields
     * at the time the message is handled.
     */
    private static class MyHandler extends Handler {
        private HiseexNewTimeLineView timeLineView;

        public MyHandler(Looper looper, HiseexNewTimeLineView view) {
            super(looper);
            timeLineView = new WeakReference<>(view).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: // 关闭进度框
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                // Order matters: thumbnail views must be added first so imageViewMap has entries
                // when message 1003 runs requestEventJpeg.
                case 1001: // 添加事件缩图并请求图片列表
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    // Thumbnails are requested at once with whatever names are cached;
                    // ImageNameCallback sends 1003 again when the name lists arrive, so views are
                    // filled once names are known.
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");
                    // Face image names are needed only in local mode, where face thumbnails are
                    // read from local files and looked up in faceImageNameMap.
                    if (timeLineView.curTimeLineMode == 1002) { // 若是TF录像模式，则请求人脸图片
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                case 1002: // 回调事件列表
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(timeLineView.timeLineEventList);
                    break;
                case 1003: // 请求事件缩图
                    timeLineView.requestEventJpeg();
                    break;
                default:
                    break;
            }
        }
    }


    public HiseexNewTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public HiseexNewTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HiseexNewTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so every instance has a handler before any SDK callback can
     * post to it.
     */
    private void init(Context context) {
        mContext = context;
        handler = new MyHandler(Looper.getMainLooper(), this);
    }

    @Override
    protected void showFilterView(boolean showTime, boolean isMove, boolean show) {
        // Draws the filter view from the current event list only on the first show after a zoom;
        // later shows reuse it.
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList,scale);
        }
        super.showFilterView(showTime, isMove, show);
    }

    /**
     * 初始化常用参数
     * @param deviceId        设备id
     * @param iCam            视频摄像头
     * @param givenTime       初始定位时间
     * @param curTimeLineMode 模式：1002：本地录像；1003：云录像
     * @param storageDay      摄像头存储天数
     */
    public void setParam(String deviceId, int iCam, String givenTime, int curTimeLineMode, int storageDay) {
        // Must run before any query method, since it creates the SDK instances they call; the
        // listener registered here depends on the mode, so destroy must see the same mode to
        // unregister it.
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = givenTime;
        this.curTimeLineMode = curTimeLineMode;
        this.storageDay = storageDay;
        zjViewerMessage = ZJViewerSdk.getInstance().newMessageInstance(deviceId);
        zjViewerRecord = ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
        if (this.curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().registerEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().registerLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
        // The end-of-day bound is the date followed by 24:00:00.
        latestTime = currentDay + " 24:00:00";
    }

    public void setShowEventType(int eventType) {
        showEventType = eventType;
    }

    public void setTimeLineCallback(TimeLineViewCallback timelineCallback) {
        this.timeLineViewCallback = timelineCallback;
    }

    /**
     * 获取录像日历
     */
    public void getTimeLineCalendar() {
        // Cloud mode asks for the calendar from storageDay - 1 days before today, e.g. storageDay
        // 7 gives a start 6 days back; local mode asks from 1970-01-01.
        if (curTimeLineMode == 1003) {
            int count = calculateQueryCount();
            Date startDay = ZJUtil.calculateByDate(new Date(), -count);
            String startTime;
            // In right-to-left locales the date string is built from the Gregorian fields of
            // PersianDate, padding month and day below 10 with a zero, so the SDK still gets
            // yyyy-MM-dd.
            if (ZJUtil.isRtl()) {
                PersianDate persianDate = new PersianDate(startDay);
                int year = persianDate.getGrgYear();
                int month = persianDate.getGrgMonth();
                int day = persianDate.getGrgDay();
                startTime = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            } else {
                startTime = ZJUtil.date2String("yyyy-MM-dd", startDay);
            }
            zjViewerRecord.getCloudRecordCalendar(startTime, recordCalendarCallback);
        } else {
            zjViewerRecord.getLocalRecordCalendar("1970-01-01", recordCalendarCallback);

        }
    }

    /**
     * 获取时间轴时间截图
     */
    public void getTimeLineTimeImageList(String startTime) {
        // Cloud mode fetches no timeline snapshots; legacy devices use one icon query, others page
        // through auto snaps and download them.
        ZJLog.i(TAG, "getTimeLineTimeImageList start");

        if (curTimeLineMode == 1003) { //云录像模式下不拉取时光轴截图

        } else {
            IZJViewerOld instance = ZJViewerSdk.getInstance().getOldInstance();
            if (instance.isOldDevice(deviceId)) { // 旧设备
                if(curTimeLineMode == 1002){
                    hasCallLoaded = false;
                    // hasCallLoaded is cleared just before, so the icon-loading notice can fire
                    // again until this callback succeeds.
                    instance.getTimeLineIcons(deviceId, currentDay, pathArray, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            hasCallLoaded = true;
                            timeLineViewCallback.onTimeLineIconLoaded(-1);
                        }

                        @Override
                        public void onError(int errorCode) {
                            timeLineViewCallback.onTimeLineIconFail();
                        }
                    });
                    // pathArray[0] is read right after getTimeLineIcons returns; only a non-empty
                    // entry is passed to onOldGetIconPath.
                    if(null != pathArray && pathArray.length > 0 && !TextUtils.isEmpty(pathArray[0])){
                        ZJLog.i(TAG, "getTimeLineIcons iconPath:"+pathArray[0]);
                        timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                    }
                }
            } else {
                // 本地模式拉取列表
                if (timerImageDownloader == null) {
                    // Created once per view and kept across loads; release destroys it but leaves
                    // the reference set.
                    timerImageDownloader = new TimerImageDownloader(deviceId);
                }
                destroyed = false;
                // Cleared before the first page so a new load does not mix with icons from an
                // earlier one.
                timelineIconList.clear();
                zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, startTime, imagePageNum, new IImageListCallback() {
                    @Override
                    public void onSuccess(List<ImageBean> imageList) {
                        if (destroyed) {
                            ZJLog.e(TAG, "timeline view destroyed");
                            return;
                        }
                        timelineIconList.addAll(imageList);
                        // Paging reuses this same callback: a full page whose last time is still
                        // on currentDay asks for the next page; otherwise everything collected is
                        // downloaded.
                        if (imageList.size() >= imagePageNum) {
                            String lastTime = imageList.get(imageList.size() - 1).getImageTime();
                            String day = lastTime.split(" ")[0];
                            if (day.equals(currentDay)) { // 仍在当天
                                zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, lastTime, imagePageNum, this);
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
     * pauseDownload and resumeDownload do nothing until the first icon query has created the
     * downloader.
     */
    public void pauseDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.pauseThread();
        }
    }

    public void resumeDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.resumeThread();
        }
    }

    /**
     * Returns without starting anything when no snaps were collected, so onTimeLineIconLoaded is
     * not called in that case.
     */
    private void downloadTimeLineIcons() {
        if (timelineIconList == null || timelineIconList.size() == 0) {
            return;
        }

        timerImageDownloader.startDownload(timelineIconList, timeImageMap, new TimerImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadComplete(int downloadedNum) {
                hasCallLoaded = true;
                timeLineViewCallback.onTimeLineIconLoaded(downloadedNum);
            }
        });
    }


    /**
     * 获取录像列表
     *
     * @param startTime 开始时间
     */
    public void getTimeLineVideoList(String startTime) {
        // Cloud mode asks for one whole day only if it lies in the storage window; otherwise it
        // closes the dialog, draws an empty timeline, reports no events and marks the timeline
        // drawn.
        if (curTimeLineMode == 1003) {
            String day;
            if (ZJUtil.isRtl()) {
                try {
                    // In right-to-left locales the date part before the first space is used as it
                    // is, without reformatting.
                    day = startTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                    day = "";
                }
            } else {
                day = ZJUtil.dateString2dateString(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            if (canQueryEvent(day)) {
                zjViewerRecord.getCloudRecordList(day, recordListCallback);
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else {
            if (null != zjViewerRecord) {
                // Local mode asks for a page of pageNum records starting at startTime; the record
                // callback pages on from there.
                zjViewerRecord.getLocalRecordList(startTime, pageNum, recordListCallback);
            }
        }
    }

    /**
     * Always fetches the whole of currentDay; OnGetEventList works out which events are new.
     */
    public void getTimeLineEventList() {
        ZJLog.i(TAG, "getTimeLineEventList" + deviceId + ",currentDay:" + currentDay);
        if (curTimeLineMode == 1003) {
            zjViewerMessage.getCloudEventList(currentDay, eventListCallback);
        } else {
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    /**
     * Cloud mode takes the whole day in one call and ignores startTime; local mode pages event
     * snaps from startTime.
     */
    public void getTimeLineEventImageList(String startTime) {
        if (curTimeLineMode == 1003) {
            zjViewerImage.getCloudImageList(currentDay, imageListCallback);
        } else {
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT, startTime, imagePageNum, imageListCallback);
        }
    }

    /**
     * Fills faceImageNameMap in pages of imagePageNum by calling itself from the last image time
     * while pages are full and still on currentDay.
     */
    private void getTFFaceImageList(String startTime) { // TF录像请求人脸图片列表
        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE, startTime, imagePageNum, new IImageListCallback() {
            @Override public void onSuccess(List<ImageBean> ichVideoList) {
                if (null != ichVideoList && 0 != ichVideoList.size()) {
                    for (ImageBean imageBean : ichVideoList) {
                        faceImageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                    }
                    if (curTimeLineMode != 1003 && ichVideoList.size() >= imagePageNum) { // 只请求本地
                        String lastTime = ichVideoList.get(ichVideoList.size() - 1).getImageTime();
                        String day = lastTime.split(" ")[0];
                        if (day.equals(currentDay)) { // 仍在当天
                            getTFFaceImageList(lastTime);
                        }
                    }
                }
            }

            @Override public void onError(int errorCode) {

            }
        });
    }

    /**
     * Loads images into the views in imageViewMap, working through a copy of the entries from the
     * last inserted back to the first; returns at once when the map is empty.
     */
    private void requestEventJpeg() {
        if (null == imageViewMap || 0 == imageViewMap.size()) {
            return;
        }
        List<Map.Entry<EventBean, EventImageBean>> list = new ArrayList<>(imageViewMap.entrySet());
        ListIterator<Map.Entry<EventBean, EventImageBean>> listIterator = list.listIterator(imageViewMap.size());
        while (listIterator.hasPrevious()) {
            Map.Entry<EventBean, EventImageBean> element = listIterator.previous();
            EventBean eventBean = element.getKey();
            EventImageBean eventImageBean = element.getValue();
            if (null == eventImageBean.roundedImageViewList) {
                eventImageBean.roundedImageViewList = new ArrayList<>();
            }
            if (eventImageBean.hasFace) { // 人脸缩图
                if (curTimeLineMode == 1003) { // 云录像加载人脸
                    for (RoundedImageView roundedImageView : eventImageBean.roundedImageViewList) {
                        // Cloud face views load by the face file id stored in each view's tag when
                        // the view was created.
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) roundedImageView.getTag(R.id.tag_first), roundedImageView, R.drawable.hm_face_default);
                    }
                } else { // 本地录像模式加载人脸
                    // Local face thumbnails need a file name from faceImageNameMap, matched within
                    // 5 s of the event time; with no match the event keeps its placeholder.
                    String imageName = getImageNameByTime(eventBean.getCreateTime(), true);
                    if (!TextUtils.isEmpty(imageName)) {
                        ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageName, new IImageLocalCallback() {
                            @Override public void onSuccess(String path) {
                                if (!TextUtils.isEmpty(path)) {
                                    // The downloaded file is split into bitmaps; the first goes
                                    // into the existing first view and the rest go to
                                    // completeFaceImageView.
                                    NativeInternal.getInstance().parseCloudImage(path, new NativeInternal.IParseCloudImageCallback() {
                                        @Override public void a(final List<Bitmap> bitmap) {
                                            if (null != bitmap && 0 != bitmap.size()) {
                                                eventImageBean.roundedImageViewList.get(0).setImageBitmap(bitmap.get(0)); // 设置第一张缩图
                                                if (bitmap.size() != 1) {
                                                    completeFaceImageView(eventImageBean, bitmap);
                                                }
                                            }
                                        }

                                        @Override public void a() {

                                        }
                                    });
                                }
                            }

                            @Override public void onError(int errorCode) {

                            }
                        });
                    }
                }
            } else { // 全景缩图
                String imageTime = eventBean.getCreateTime();
                // In cloud mode the name and time go to the cloud request; in local mode legacy
                // devices use the event's local id as the image name instead.
                String imageName = getImageNameByTime(imageTime, false);
                if (curTimeLineMode == 1003) {
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, imageName, imageTime, eventImageBean.roundedImageView, R.drawable.hm_snap_default);
                } else {
                    if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                        imageName = eventBean.getLocalEid();
                    }
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, eventImageBean.roundedImageView, R.drawable.hm_snap_default);
                }
            }
        }
    }

    /**
     * Looks for an image name at the event time, then 1 to 5 s later, then 1 to 5 s earlier,
     * returning the first hit. E.g. an event at 12:00:00 with images at 11:59:58 and 12:00:03 gets
     * the 12:00:03 one, because later offsets are tried first.
     */
    public String getImageNameByTime(String imageTime, boolean isFace) {
        ZJLog.i(TAG, "getImageName imageTime:" + imageTime);
        // 先查当前时间有无对应图片
        String imageName = getImageName(imageTime, 0L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        // 向后查5s的图片
        imageName = getImageName(imageTime, 1000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, 2000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, 3000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, 4000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, 5000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        // 向前查5s的图片
        imageName = getImageName(imageTime, -1000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, -2000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, -3000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        imageName = getImageName(imageTime, -4000L, isFace);
        if (!TextUtils.isEmpty(imageName)) return imageName;
        // The last try is returned as it is, so no match within 5 s yields getImageName's empty
        // result.
        imageName = getImageName(imageTime, -5000L, isFace);
        ZJLog.i(TAG, "getImageName return:" + imageName);
        return imageName;
    }

    /**
     * Shifts imageTime by duration in milliseconds and looks up the result as an exact key in the
     * face or event map, so the key format must match the formatted time.
     */
    private String getImageName(String imageTime, long duration, boolean isFace) {
        String searchDate;
        if (ZJUtil.isRtl()) {
            long stamp = NativeClient.a().dateToStamp(imageTime);
            stamp += duration;
            searchDate = NativeClient.a().stampToDate(stamp);
        } else {
            searchDate = ZJUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", duration);
        }
        return (isFace ? faceImageNameMap : imageNameMap).containsKey(searchDate) ? (isFace ? faceImageNameMap : imageNameMap).get(searchDate) : "";
    }

    /**
     * 放大时间轴
     */
    public void zoomIn(int scale, String curTime) {
        // Only levels 2 and 3 are accepted here; other values return without changing anything.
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
            default:

                break;
        }
        // After the coordinates change, the time is relocated, record and event data are merged
        // again and every thumbnail is rebuilt from the full event list, placing the newest one
        // centred again.
        reload(true);
        if (!TextUtils.isEmpty(curTime)) {
            Log.i("HMTimeLineViewBase", "zoomIn: lastPlayTime:" + curTime);
            locateCurTime(curTime);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        imageViewMap.clear();
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        // Views rebuilt at the new scale start with placeholders, so images are requested again 5
        // s later, replacing any pending request.
        handler.postDelayed(reloadImageRunnable, 5000); // 5s后重新请求图片
        drawFilterView = false;
    }

    /**
     * 缩小时间轴
     */
    public void zoomOut(int scale, String curTime) {
        // Accepts only levels 1 and 2, then rebuilds everything the same way zoomIn does.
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
            default:
                break;
        }
        reload(false); // 重新加载时间轴坐标
        if (!TextUtils.isEmpty(curTime)) {
            Log.i("HMTimeLineViewBase", "zoomOut: lastPlayTime:" + curTime);
            locateCurTime(curTime);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        imageViewMap.clear();
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000); // 5s后重新请求图片
        drawFilterView = false;
    }

    /**
     * Returns the view to its pre-load state: views, lists, maps, pending handler work and the
     * downloader are cleared, so the next load starts from the calendar step. It does not set
     * destroyed or unregister listeners.
     */
    public void release() {
        removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;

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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerImageDownloader != null) {
            timerImageDownloader.destroy();
        }
    }

    public void destroy() {
        destroyed = true;
        release();
        // Unregisters the listener matching the current mode, which must be the mode setParam
        // registered with.
        if (curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().unregisterEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().unregisterLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    /**
     * Positions the timeline once per load. Order of choice: the given time, then the newest
     * record start, then the first event time, then the current clock time on currentDay.
     */
    private void setTimeLineCurTime() {
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String curTime;
            if (TextUtils.isEmpty(mGivenTime)) {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    curTime = timeLineVideoList.get(0).getStartTime();
                } else {
                    if (timeLineEventList != null && timeLineEventList.size() > 0) {
                        curTime = timeLineEventList.get(0).getCreateTime();
                    } else {
                        String time = ZJUtil.parseTimeFormater("HH:mm:ss");
                        curTime = currentDay + " " + time;
                    }
                }
            } else {
                curTime = mGivenTime;
            }
            // A time on another date keeps its clock part with currentDay's date, e.g. "D1
            // 08:15:00" with currentDay D2 becomes "D2 08:15:00"; a time with no space is left
            // unchanged.
            if (!curTime.contains(currentDay)) {
                String[] split = curTime.split(" ");
                if (split.length > 1) {
                    curTime = currentDay + " " + split[1]; // 设置当前播放时间
                }
            }
            Log.i("HMTimeLineViewBase", "setTimeLineCurTime: curTime:" + curTime + "  mGivenTime = " + mGivenTime + "  currentDay = " + currentDay);
            locateCurTime(curTime);
        }
    }

    /**
     * 为事件添加缩图
     */
    private void setEventImageView(List<EventBean> eventList) {
        // Places thumbnails from the last list entry back to the first. The first one placed after
        // a reset is centred on its event; each later one is placed only if there is room above
        // the previous thumbnail.
        if (showFaceImage) {
            if (null == eventList || 0 == eventList.size()) return;
            // The face branch works on new LocalEventBean objects, so the setFaceEvent linking below
            // leaves the EventBeans in timeLineEventList unchanged.
            List<LocalEventBean> localEventList = new ArrayList<>(); // 复制事件列表
            for (int i = 0; i < eventList.size(); i ++) {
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
                localEventList.add(localEventBean);
            }
            LocalEventBean lastEventBean = null;
            // Walks events in index order. Each event whose id is not 100002 is passed to setFaceEvent
            // with the most recent earlier-indexed 100002 event. Events before the first 100002
            // get no such call.
            for (int i = 0; i < localEventList.size(); i ++) {
                LocalEventBean localEventBean = localEventList.get(i);
                if (localEventBean.getEventId() == 100002) {
                    lastEventBean = localEventBean;
                } else {
                    if (lastEventBean != null) {
                        localEventBean.setFaceEvent(lastEventBean);
                    }
                }
            }
            // Same walk order as the plain branch below, but events with id 100002 may get face
            // views and other events may show their linked event's faces instead.
            for (int i = localEventList.size() - 1; i >= 0; i--) {
                LocalEventBean localEventBean = localEventList.get(i);
                int startX = (int) getPositionByTime(localEventBean.getCreateTime());
                if (firstImageView && i == localEventList.size() - 1) { // 第一个报警图片放中间
                    firstImageView = false;
                    if (localEventBean.getEventId() == 100002) { // 模式二带画面
                        // Here an event with id 100002 gets a plain thumbnail only outside mode
                        // 1002 and with no face info; in mode 1002 it always gets face views.
                        if ((curTimeLineMode != 1002 && (localEventBean.getFaceInfoList() == null || localEventBean.getFaceInfoList().size() <= 0))) { // 非录播模式不显示人脸，录播模式没人脸图也显示
                            addImageView(localEventBean, startX, picHeight / 2);
                        } else {
                            addFaceImageView(localEventBean, startX, facePicHeight / 2);
                        }
                    } else {
                        EventBean eventBean = localEventBean.getFaceEvent();
                        int outStartX = (int) getPositionByTime(eventBean.getCreateTime());
                        // Faces are shown for the linked event only if it lies within half a
                        // thumbnail height above this event, and, in cloud mode, only if the
                        // linked position is positive and it has face info.
                        boolean hasFaceImageList = outStartX > 0 && (eventBean.getFaceInfoList() != null && eventBean.getFaceInfoList().size() > 0);
                        if ((startX - outStartX) <= picHeight / 2 && (curTimeLineMode != 1003 || hasFaceImageList)) {
                            addFaceImageView(localEventBean.getFaceEvent(), outStartX, facePicHeight / 2);
                        } else {
                            addImageView(localEventBean, startX, picHeight / 2);
                        }
                    }
                } else { // 后续的图片
                    // Needs a gap larger than picDis + picIndicDis between the previous
                    // thumbnail's top and this event's position; events closer than that get no
                    // thumbnail.
                    if (lastAlarmPicPos - startX > picDis + picIndicDis) { // 后面的图片只有有间断才显示
                        if (localEventBean.getEventId() == 100002) { // 模式二带画面
                            if ((curTimeLineMode != 1002 && (localEventBean.getFaceInfoList() == null || localEventBean.getFaceInfoList().size() <= 0))) { // 非录播模式不显示人脸，录播模式没人脸图也显示
                                addImageView(localEventBean, startX, getOffset(startX, false));
                            } else {
                                addFaceImageView(localEventBean, startX, getOffset(startX, true));
                            }
                        } else { // 模式一事件人脸
                            int offset = getOffset(startX, false);
                            EventBean eventBean = localEventBean.getFaceEvent();
                            int outStartX = (int) getPositionByTime(eventBean.getCreateTime());
                            boolean hasFaceImageList = outStartX > 0 && (eventBean.getFaceInfoList() != null && eventBean.getFaceInfoList().size() > 0);
                            // Same choice as for the first thumbnail, except that the distance
                            // limit is the offset computed for this event rather than half a
                            // picture height.
                            if ((startX - outStartX) <= offset && (curTimeLineMode != 1003 || hasFaceImageList)) {
                                int outLineOffset = getOffset(outStartX, true);
                                addFaceImageView(localEventBean.getFaceEvent(), outStartX, outLineOffset);
                            } else {
                                addImageView(localEventBean, startX, offset);
                            }
                        }
                    }
                }
            }
        } else {
            // Without face display every event is a plain thumbnail, placed under the same
            // centring and spacing rules.
            for (int i = eventList.size() - 1; i >= 0; i--) {
                EventBean eventBean = eventList.get(i);
                int startX = (int) getPositionByTime(eventBean.getCreateTime());
                if (firstImageView && i == eventList.size() - 1) { // 第一个报警图片放中间
                    firstImageView = false;
                    addImageView(eventBean, startX, picHeight / 2);
                } else { // 后续的图片
                    if (lastAlarmPicPos - startX > picDis + picIndicDis) { // 后面的图片只有有间断才显示
                        addImageView(eventBean, startX, getOffset(startX, false));
                    }
                }
            }
        }
    }

    /**
     * Offset above the event for the next thumbnail, with h the face or plain height and gap =
     * lastAlarmPicPos - startX - picDis - picIndicDis. A gap of h or more gives h/2; otherwise h -
     * gap - picIndicDis, but never below h/2. E.g. h=100, picIndicDis=10: gap 30 gives 60, gap 60
     * gives 30, raised to 50.
     */
    private int getOffset(int startX, boolean hasFaceImageList) {
        int offset = (lastAlarmPicPos - startX - picDis - picIndicDis) >= (hasFaceImageList ? facePicHeight : picHeight) ? (hasFaceImageList ? facePicHeight : picHeight) / 2 :  (hasFaceImageList ? facePicHeight : picHeight) - (lastAlarmPicPos - startX - picDis - picIndicDis) - picIndicDis;
        return offset < (hasFaceImageList ? facePicHeight : picHeight) / 2 ? (hasFaceImageList ? facePicHeight : picHeight) / 2 : offset;
    }

    /**
     * 增加报警缩图
     */
    private void addImageView(EventBean curEventBean, int startX, int offset) {
        // The thumbnail's top sits offset above the event position; storing it in lastAlarmPicPos
        // is what spaces the next thumbnail.
        lastAlarmPicPos = startX - offset;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(picWidth, picHeight);
        layoutParams.setMarginStart(picLeftMargin);
        layoutParams.topMargin = lastAlarmPicPos + indicateLine;
        RoundedImageView roundedImageView = new RoundedImageView(mContext);
        roundedImageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        roundedImageView.setBorderWidth(1.0F);
        roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setLayoutParams(layoutParams);
        roundedImageView.setImageResource(R.drawable.hm_snap_default);
        setAlarmPicIndicate(startX);
        container.addView(roundedImageView);
        // Starts with a placeholder and is recorded in imageViewMap so requestEventJpeg can fill
        // it later; tapping it is tied to the event time.
        setAlarmPicClickListener(roundedImageView, curEventBean.getCreateTime());
        EventImageBean eventImageBean = new EventImageBean();
        eventImageBean.hasFace = false;
        eventImageBean.createTime = curEventBean.getCreateTime();
        eventImageBean.localEid = curEventBean.getLocalEid();
        eventImageBean.roundedImageView = roundedImageView;
        imageViewMap.put(curEventBean, eventImageBean);
    }

    private void addFaceImageView(EventBean curEventBean, int startX, int offset) {
        // Creates one face view per face, with at least one and at most three, each further right
        // by a fixed step; the tag holds the face file id, empty when there is no face info.
        lastAlarmPicPos = startX - offset;
        List<EventBean.FaceInfo> faceInfoList = curEventBean.getFaceInfoList();
        int faceNum = faceInfoList == null || faceInfoList.size() == 0 ? 1 : faceInfoList.size();
        List<RoundedImageView> roundedImageViewList = new ArrayList<>();
        setAlarmPicIndicate(startX); // 添加指示条与圆点
        for (int i = 0; i < faceNum; i ++) {
            if (i >= 3) break; // 最多显示三张缩图
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            layoutParams.topMargin = lastAlarmPicPos + indicateLine;
            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setTag(R.id.tag_first, faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(i).getFaceFileID()); // 设置人脸Id
            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, curEventBean.getCreateTime());
            roundedImageViewList.add(roundedImageView);
        }
        // Brings views to the front from last to first, so the first face ends up on top of the
        // overlapping row.
        for (int i = roundedImageViewList.size() - 1; i >= 0; i --) {
            roundedImageViewList.get(i).bringToFront();
        }
        EventImageBean eventImageBean = new EventImageBean();
        eventImageBean.hasFace = true;
        eventImageBean.createTime = curEventBean.getCreateTime();
        eventImageBean.localEid = curEventBean.getLocalEid();
        eventImageBean.roundedImageViewList = roundedImageViewList;
        eventImageBean.fstTopMargin = lastAlarmPicPos + indicateLine;
        imageViewMap.put(curEventBean, eventImageBean);
    }

    /**
     * Fills faces 2 and 3 from bitmaps 1 and 2: an existing view gets the bitmap, and a missing
     * one is created at the first view's top margin. Bitmaps beyond the third are ignored, and the
     * stacking order is then restored.
     */
    public void completeFaceImageView(EventImageBean eventImageBean, List<Bitmap> bitmap) {
        for (int i = 1; i < bitmap.size(); i ++) {
            if (i >= 3) break; // 只显示三张缩图
            if (i < eventImageBean.roundedImageViewList.size()) {
                eventImageBean.roundedImageViewList.get(i).setImageBitmap(bitmap.get(i));
                continue;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            layoutParams.topMargin = eventImageBean.fstTopMargin;
            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setImageBitmap(bitmap.get(i));
            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, eventImageBean.createTime);
            eventImageBean.roundedImageViewList.add(roundedImageView);
        }
        for (int i = eventImageBean.roundedImageViewList.size() - 1; i >= 0; i --) {
            eventImageBean.roundedImageViewList.get(i).bringToFront();
        }
    }

    /**
     * Removes in place the events whose create time sorts before the string from
     * getChargeStartTime; the comparison is a plain string comparison.
     */
    private void filterCloudEvent(List<EventBean> list) {
        String date = getChargeStartTime(deviceId);
        // 移除早于开始时间的事件
        Iterator<EventBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            // The lock is static and shared by all instances, held for one element at a time.
            synchronized (LOCK) {
                EventBean eventBean = iterator.next();
                String day = eventBean.getCreateTime();
                int compareTo = day.compareTo(date);
                if (compareTo < 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns true only if the yyyy-MM-dd date parses and ZJUtil.getTimeDistance from it to now is
     * between 0 and the query count inclusive; a parse failure returns false.
     */
    private boolean canQueryEvent(String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = simpleDateFormat.parse(date);
            int queryCount = calculateQueryCount();
            long distance = ZJUtil.getTimeDistance(startDate, new Date());
            if (distance >= 0 && distance <= queryCount) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One less than storageDay, or 0 when storageDay is 0 or negative; e.g. 7 gives 6.
     */
    private int calculateQueryCount() {
        int storageCloudDay = storageDay;
        int queryCount = 0;
        if (storageCloudDay > 0) {
            queryCount = storageCloudDay - 1;
        }
        return queryCount;
    }

    /**
     * Closes the progress dialog, and in cloud mode filters first. When events remain, it replaces
     * the stored list and draws only the new ones. It always reports the event list through
     * message 1002, and an empty result leaves earlier data in place.
     */
    private void OnGetEventList(List<EventBean> eventList) {
        handler.sendEmptyMessage(1000);
        if (curTimeLineMode == 1003) {
            filterCloudEvent(eventList);
            //过滤结束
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
                // Takes the leading entries, as many as the list grew by; e.g. 5 before and 8 now
                // gives entries 0 to 2. If the list did not grow, no events are treated as new.
                for (int i = 0; i < eventList.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(eventList.get(i));
                }
                Log.i(TAG, "onGetEventList newTimeLineEventList:" + newTimeLineEventList.size() + ",eventList:" + eventList.size());
            }
            lastEventSize = timeLineEventList.size();
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));
            handler.sendEmptyMessage(1001);
        }
        handler.sendEmptyMessage(1002);
    }

    /**
     * Runs once the record step ends, with or without records: it fetches events and positions the
     * timeline, and when records exist and the device supports it, fetches timeline snapshots 15 s
     * later.
     */
    private void onGetRecordSuccess(boolean hasRecord) {
        handler.sendEmptyMessage(1000);
        // 获取时间轴事件
        getTimeLineEventList();
        // 设置当前时间
        setTimeLineCurTime();
        if (!hasRecord) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
        } else {
            if (isSupportSpeed()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTimeLineTimeImageList(currentDay + " 00:00:00"); //获取时间轴图片列表
                    }
                }, 15 * 1000);
            }
        }
    }

    /**
     * True only in local mode (1002) when the device's IoT info reports snap JPEG support.
     */
    private boolean isSupportSpeed(){
        boolean snapJpg = NativeDevice.a().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        if (curTimeLineMode == 1002 && snapJpg){
            return true;
        }else {
            return false;
        }
    }

    private String getChargeStartTime(String deviceId) {
        return "";
    }


}
