/*
 * Drives one camera's timeline for a single day. After setParam, getTimeLineCalendar starts a
 * chain: fetch the record calendar, page through the day's recordings, fetch events, place alarm
 * and face thumbnails beside their times, then load those images. The mode set in setParam selects
 * the SDK calls, the new-event listener and several layout rules; 1003 is handled as cloud, 1002
 * as SD card, and other values as device-local. SDK callbacks pass UI work to a handler on the
 * main looper through message codes 1000 to 1003. Layout state such as lastAlarmPicPos and
 * firstImageView carries across placement calls and is reset by release or a zoom; destroy must
 * come last to cancel tasks and unregister the listener.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.annotation.SuppressLint;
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

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ITask;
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
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.hk.garbelix.widget.view.timeview.TimerImageDownloader;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 此类为整体视图，适用于录像定位执行
 */

public final class TimeLineView extends BaseTimeLineView {

    private static final String TAG = TimeLineView.class.getName();
    private Context mContext;

    private int iCam;
    private String mGivenTime;

    /**
     * Set once setTimeLineCurTime has placed the cursor; release clears it so the next load places
     * the cursor again.
     */
    private boolean hasSetCurTime;

    private int pageNum = 30;        // 录像，分页查询时每页个数
    private int imagePageNum = 20;   // 下载图片，分页查询时每页个数

    private boolean drawFilterView; // 是否已绘制过过滤视图

    /**
     * While this is false, a finished record load shows the icon-loading state (if supported),
     * because icons have not reported progress yet.
     */
    private boolean hasCallLoaded; // 是否已完成时间轴图标加载

    /**
     * Until this is true, new-event notices are ignored, so events are not refetched before the
     * timeline's first draw.
     */
    private boolean hasDrawTimeLine; // 是否已绘制时间轴

    private IZJViewerMessage zjViewerMessage;  // 消息查询实例
    private IZJViewerRecord zjViewerRecord;    // 录像查询实例
    private IZJViewerImage zjViewerImage;      // 图片查询实例

    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    public List<EventBean> timeLineEventList = new ArrayList<>(0);
    /**
     * Passed to TimerImageDownloader.startDownload together with the icon list.
     */
    public Map<String, String> timeImageMap = new HashMap<>();
    /**
     * Holds only the events that arrived since the previous fetch; message 1001 draws markers for
     * these alone.
     */
    private List<EventBean> newTimeLineEventList = new ArrayList<>(0);
    /**
     * Accumulates the auto snapshots for the current day across paged queries, then goes to the
     * icon downloader.
     */
    private List<ImageBean> timelineIconList = new ArrayList<>();
    /**
     * Maps each placed event to its views. LinkedHashMap keeps placement order so requestEventJpeg
     * can walk it from the newest placement back. Putting an equal key again replaces its info but
     * keeps its old position.
     */
    private Map<EventBean, ImageViewInfo> imageViewMap = new LinkedHashMap<>();

    private TimerImageDownloader timerImageDownloader;
    /**
     * Set by destroy and cleared when an icon query starts, so a page of icon results arriving
     * after destroy is dropped.
     */
    private boolean destroyed;

    private TimeLineHandler handler;

    private boolean firstImageView = true; //是否为第一个邮戳
    /**
     * OnGetEventList uses this to tell how many leading entries of a fresh list are new.
     */
    private int lastEventSize; //上一次事件总数
    /**
     * setEventImageView and getOffset compare each new position against this to decide whether the
     * next picture has room and how far to raise it.
     */
    private int lastAlarmPicPos; //上一个小图的top位置
    private int curTimeLineMode; //当前时间轴模式
    private String deviceId;

    private int showEventType = 100263;// 显示事件
    /**
     * Maps image time to image name for event snapshots. imageListCallback fills it page by page
     * and getImageName searches it by exact time string.
     */
    public Map<String, String> imageNameMap = new HashMap<>();
    /**
     * Same as imageNameMap but for face snapshots, filled by getTFFaceImageList.
     */
    public Map<String, String> faceImageNameMap = new HashMap<>();
    private int storageDay;

    /**
     * A single-slot out parameter for the old-device icon query; slot 0 is read as the icon path.
     */
    private String[] pathArray = new String[1];

    public boolean showFaceImage = false; //是否优先显示人脸

    /**
     * Static, so every TimeLineView instance shares this lock.
     */
    private static final Object LOCK = new Object();

    /**
     * Holds every request task started here; destroy cancels them together.
     */
    private List<ITask> tasks = new ArrayList<>();

    public TimeLineView(Context context) {
        super(context);
        init(context);

    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * In the layout editor nothing is set up. The handler is bound to the main looper, so message
     * handling and the UI work it does run on the UI thread, whatever thread the SDK calls back
     * on.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        this.mContext = context;
        handler = new TimeLineHandler(Looper.getMainLooper(), this);
    }

    /**
     * currentDay is the GMT-formatted date that record, event and image times are matched against.
     * Set it before getTimeLineCalendar, because the whole chain queries by it.
     */
    public void setCurrentDay(String curDay) {
        this.currentDay = ZJUtil.dateStringGMT(curDay, "yyyy-MM-dd");
        this.latestTime = curDay + " 24:00:00";
    }

    /**
     * Must run before any query, because it creates the message, record and image instances every
     * fetch uses. The listener registered here depends on the mode, and destroy unregisters the
     * one matching the mode at that time, so the mode should stay unchanged in between.
     */
    public void setParam(String deviceId, int iCam, String mGivenTime, int curTimeLineMode, int storageDay) {
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = mGivenTime;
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

    /**
     * 设置事件数据，用于标记图片
     */
    private void OnGetEventList(List<EventBean> eventList) {
        //发送空消息取消进度圈显示
        handler.sendEmptyMessage(1000);
        //云录时过滤事件
        if (curTimeLineMode == 1003) {
            filterCloudEvent(eventList);
        }
        // An empty list skips drawing and only sends 1002, so the host receives the previous
        // timeLineEventList again.
        if (eventList != null && eventList.size() > 0) {
            this.timeLineEventList.clear();
            this.timeLineEventList.addAll(eventList);
            ZJLog.i(TAG, "onGetEventList new eventList:" + eventList.size());

            // Lists are ordered newest first, so the first (size minus lastEventSize) entries are
            // the new ones. For example, with 5 known events and 8 returned, entries 0 to 2 are
            // new. If the list shrank, the loop adds nothing.
            if (lastEventSize > 0) {
                newTimeLineEventList.clear();
                for (int i = 0; i < eventList.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(eventList.get(i));

                }
                newTimeLineEventList.size();
                eventList.size();
            } else {
                newTimeLineEventList.clear();
                newTimeLineEventList.addAll(eventList);
            }

            // Remembered so the next refresh can count the new entries.
            lastEventSize = this.timeLineEventList.size();

            // Only the new events are merged and drawn here. The full list stays in
            // timeLineEventList for zooms and the filter view.
            List<EventBean> eventBeans = mergeTimeEventList(this.currentDay, newTimeLineEventList);

            setTimeLineEventData(eventBeans);
            //发送event获取成功消息
            handler.sendEmptyMessage(1001);
        }
        //发送消息通知获取事件结束
        handler.sendEmptyMessage(1002);

    }

    public void setTimeLineCallback(TimeLineCallback callback) {
        this.timeLineViewCallback = callback;
    }

    private TimeLineCallback timeLineViewCallback;

    /**
     * Callbacks to the host. It must be set before loading, because every path calls it without a
     * null check except the direct event path for device IDs that contain an underscore.
     */
    interface TimeLineCallback {
        void onGetTimeLineCalendar(List<String> days);

        void onGetTimeLineEvent(List<EventBean> eventBeans);

        void onDismissProgressDialog();

        /**
         * Receives -1 after an old-device icon fetch succeeds, 100 when there are no icons to
         * download, and otherwise the position the downloader reports.
         */
        void onTimeLineIconLoaded(int progress);

        void onTimeLineIconLoading();

        void onTimeLineIconFail();

        void onOldGetIconPath(String iconPath);
    }

    /**
     * 获取某日时间轴事件缩略图
     */
    public void getTimeLineTimeImageList(String day) {
        ZJLog.i(TAG, "getTimeLineTimeImageList start startTime = " + day);
        if (curTimeLineMode == 1003) {
            //云录
            return;
        }
        // Old devices get icons from the old SDK, and only in SD-card mode. In every mode they
        // return before the paged query below.
        IZJViewerOld oldViewer = ZJViewerSdk.getInstance().getOldInstance();
        if (oldViewer.isOldDevice(deviceId)) {
            if (curTimeLineMode == 1002) {
                // Cleared here and set again on success, so a record load finishing in the
                // meantime shows the loading state.
                hasCallLoaded = false;
                oldViewer.getTimeLineIcons(deviceId, currentDay, pathArray, new IResultCallback() {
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

                // The path slot is read right after the call returns, so only a path written by
                // then is reported. Success or failure of the fetch arrives through the callback.
                if (pathArray != null && pathArray.length > 0 && !TextUtils.isEmpty(pathArray[0])) {
                    ZJLog.i(TAG, "getTimeLineIcons iconPath:" + pathArray[0]);
                    timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                }
            }
            return;
        }

        // The downloader is created once per view and reused on later loads.
        if (timerImageDownloader == null) {
            timerImageDownloader = new TimerImageDownloader(deviceId);
        }
        destroyed = false;
        timelineIconList.clear();
        ZJLog.d(TAG, "getLocalImageList startTime = " + day + "  imagePageNum = " + imagePageNum);
        // Requests pages of imagePageNum auto snapshots, each starting at the last time of the
        // previous page. The same callback object is passed again, so retryCount and lastImageTime
        // persist across pages.
        zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, day, imagePageNum, new IImageListCallback() {
            private int retryCount;
            private String lastImageTime;

            @Override
            public void onSuccess(List<ImageBean> imageList) {
                retryCount = 0;
                ZJLog.e(TAG, "getLocalImageList imageList = " + imageList.size() + "  currentDay = " + currentDay + "  timelineIconList = " + timelineIconList.size());
                if (destroyed) {
                    ZJLog.e(TAG, "timeline view destroyed");
                    return;
                }
                timelineIconList.addAll(imageList);

                // A full page (20 of 20) may have more after it, so the listing continues from its
                // last image time unless that time is already on another day. A short page ends
                // the listing.
                if (imageList.size() >= imagePageNum) {
                    lastImageTime = imageList.get(imageList.size() - 1).getImageTime();
                    String imageDay = lastImageTime.split(" ")[0];
                    if (!imageDay.equals(currentDay)) {
                        downloadTimeLineIcons();
                    } else {
                        zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, lastImageTime, imagePageNum, this);
                    }
                } else {
                    downloadTimeLineIcons();
                }
            }

            @Override
            public void onError(int code) {
                ZJLog.e(TAG, "getTimeImageList fail:" + code);
                // Failures one to four retry with retryCount rising to 4; the fifth reports
                // failure and resets the count. Each retry resumes from the last page boundary, or
                // from the requested day if no page has arrived yet. Any success resets the count.
                if (retryCount > 3) {
                    retryCount = 0;
                    timeLineViewCallback.onTimeLineIconFail();
                    return;
                }
                retryCount++;
                if (TextUtils.isEmpty(lastImageTime)) {
                    lastImageTime = day;
                }
                zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, lastImageTime, imagePageNum, this);
            }
        });
    }

    /**
     * Holds the views made for one placed event and what is needed to load and later extend them.
     * imageView is for a plain snapshot, faceViews for face circles, and topMargin lets
     * completeFaceImageView line up extra faces.
     */
    class ImageViewInfo {
        public HMRoundedImageView imageView;

        public String createTime;
        public String localEid;
        public boolean isFaceView;
        public List<HMRoundedImageView> faceViews;
        public int topMargin;
        public String picFileId = "";
    }

    /**
     * Keeps each task only once; destroy cancels them all.
     */
    private void addTask(ITask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    /**
     * Resets layout and data so the view can be filled again from scratch. The next load places
     * the cursor again, starts placement with the oldest event and counts every event as new.
     * Pending handler work is dropped, including the delayed image reload, the scheduled icon
     * download and event retries. imageViewMap and the name maps are kept.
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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerImageDownloader != null) {
            timerImageDownloader.destroy();
        }
    }

    /**
     * Sets destroyed before releasing so a late icon page is dropped. It then unregisters the
     * listener chosen in setParam and cancels every tracked task.
     */
    public void destroy() {
        destroyed = true;
        release();
        if (curTimeLineMode == 1003) {
            ZJViewerSdk.getInstance().unregisterEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().unregisterLocalEventNoticeListener(localEventNoticeListener);
        }
        timeLineVideoList.clear();
        timeLineEventList.clear();
        timeImageMap.clear();
        newTimeLineEventList.clear();
        timelineIconList.clear();
        imageViewMap.clear();
        imageNameMap.clear();
        faceImageNameMap.clear();

        for (ITask task : tasks) {
            task.cancelRequest();
        }
    }

    /**
     * Runs only once until release. The time comes from the given time if set, else the first
     * record's start, else the first event's creation time, else the current clock time on
     * currentDay. A time from another day keeps its clock part and takes currentDay as its date,
     * so the cursor lands on the shown day.
     */
    private void setTimeLineCurTime() {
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
                String[] dateArr = curTime.split(" ");
                if (dateArr.length > 1) {
                    curTime = currentDay + " " + dateArr[1];
                }
            }

            locateCurTime(curTime);
        }
    }

    /**
     * Places snapshot markers beside event times. It walks from the last index (the oldest event)
     * to the newest, because the lists are ordered newest first. The first marker of a fresh
     * layout is centred on its time. Later markers are drawn only when they lie more than picDis +
     * picIndicDis above the previous picture, so crowded events are skipped. With showFaceImage, a
     * non-face event close to its linked face event may show as face circles instead.
     */
    private void setEventImageView(List<EventBean> eventBeans) {
        if (showFaceImage) {
            if (eventBeans == null || eventBeans.size() == 0) {
                return;
            }

            // Each event is copied into a LocalEventBean so it can carry a link to a face event.
            List<LocalEventBean> list = new ArrayList<>();
            for (int i = 0; i < eventBeans.size(); i++) {
                EventBean bean = eventBeans.get(i);
                LocalEventBean localEventBean = new LocalEventBean();
                localEventBean.setEventType(bean.getEventType());
                localEventBean.setEventId(bean.getEventId());
                localEventBean.setIoTType(bean.getIoTType());
                localEventBean.setIoTId(bean.getIoTId());
                localEventBean.setCreateTime(bean.getCreateTime());
                localEventBean.setEndTime(bean.getEndTime());
                localEventBean.setPicFileID(bean.getPicFileID());
                localEventBean.setCloudEid(bean.getCloudEid());
                localEventBean.setLocalEid(bean.getLocalEid());
                localEventBean.setDeviceId(bean.getDeviceId());
                localEventBean.setCustomType(bean.getCustomType());
                localEventBean.setDuration(bean.getDuration());
                localEventBean.setFaceInfoList(bean.getFaceInfoList());
                list.add(localEventBean);
            }

            // Walking the list from index 0, each non-face event is linked to the nearest face
            // event before it in the list. Non-face events before the first face event get no
            // link.
            LocalEventBean faceEventBean = null;
            //从最新的移动侦测，遍历
            for (int i = 0; i < list.size(); i++) {
                LocalEventBean bean = list.get(i);
                if (bean.getEventId() == EventTypeID.FACE) { //人脸告警隐藏后，人脸告警在List中
                    faceEventBean = bean;
                } else if (faceEventBean != null) {
                    bean.setFaceEvent(faceEventBean);
                }
            }
            //列表可能无移动侦测，只有人脸告警，所以从后往前遍历
            for (int i = list.size() - 1; i >= 0; i--) {
                LocalEventBean bean = list.get(i);
                String createTime = bean.getCreateTime();
                int topMargin = (int) getPositionByTime(createTime);
                //从最早的时间开始位置
                if (firstImageView && i == list.size() - 1) {
                    // Only the oldest event can start a fresh layout, centred by half the picture
                    // height. After that, every call until a zoom or release treats each event as
                    // a follow-on that needs room.
                    firstImageView = false;
                    if (bean.getEventId() == EventTypeID.FACE) {
                        //SD卡录像或有人脸信息时,显示人脸抓拍
                        if (curTimeLineMode == 1002 || (bean.getFaceInfoList() != null && bean.getFaceInfoList().size() > 0)) {
                            addFaceImageView(bean, topMargin, facePicHeight / 2);
                        } else {
                            addImageView(bean, topMargin, picHeight / 2);
                        }
                    } else {
                        EventBean mEvent = bean.getFaceEvent();

                        // block is how far below the face event's position this event lies. With
                        // picHeight 100, a motion event 40 px below its face event gives block 40
                        // ≤ 50, so the face circles are drawn at the face event's position
                        // instead.
                        int faceTopMargin = (int) getPositionByTime(mEvent.getCreateTime());
                        // A face position of 0 or less counts as having no face picture.
                        boolean hasFacePic = faceTopMargin > 0 && mEvent.getFaceInfoList() != null && mEvent.getFaceInfoList().size() > 0;

                        int block = topMargin - faceTopMargin;
                        //移动侦测距离人脸抓拍位置小于等于picHeight/2时显示人脸，云录时，没有人脸抓拍不显示
                        if (block <= picHeight / 2 && (curTimeLineMode != 1003 || hasFacePic)) {
                            addFaceImageView(bean.getFaceEvent(), faceTopMargin, facePicHeight / 2);
                        } else {
                            addImageView(bean, topMargin, picHeight / 2);
                        }
                    }

                } else {
                    //上一次必须在最前面，上一次是所属事件的，则不用添加（以最前面的为参考点）
                    if (lastAlarmPicPos - topMargin > picDis + picIndicDis) {
                        if (bean.getEventId() == EventTypeID.FACE) {
                            //SD卡录像或有人脸信息时,显示人脸抓拍
                            if (curTimeLineMode == 1002 || (bean.getFaceInfoList() != null && bean.getFaceInfoList().size() > 0)) {
                                addFaceImageView(bean, topMargin, getOffset(topMargin, true));
                            } else {
                                int offset = getOffset(topMargin, false);
                                addImageView(bean, topMargin, offset);
                            }
                        } else {
                            // This offset is computed for a plain picture. If the face view wins,
                            // its circles get their own offset from the face event's position.
                            int offset = getOffset(topMargin, false);

                            EventBean mEvent = bean.getFaceEvent();

                            int faceTopMargin = (int) getPositionByTime(mEvent.getCreateTime());
                            boolean hasFacePic = faceTopMargin > 0 && mEvent.getFaceInfoList() != null && mEvent.getFaceInfoList().size() > 0;

                            int block = topMargin - faceTopMargin;
                            //移动侦测距离人脸抓拍位置大于offset，或云录时没有人脸抓拍，显示告警图
                            if (block > offset || (curTimeLineMode == 1003 && !hasFacePic)) {
                                addImageView(bean, topMargin, offset);
                            } else {
                                addFaceImageView(bean.getFaceEvent(), faceTopMargin, getOffset(faceTopMargin, true));
                            }
                        }
                    }
                }
            }
        } else {
            //从后往前遍历才对
            for (int i = eventBeans.size() - 1; i >= 0; i--) {
                EventBean bean = eventBeans.get(i);
                String createTime = bean.getCreateTime();
                //从最早的时间开始位置
                int topMargin = (int) getPositionByTime(createTime);
                if (firstImageView && i == eventBeans.size() - 1) {
                    firstImageView = false;
                    addImageView(bean, topMargin, picHeight / 2);
                } else {
                    //上一次必须在最前面，上一次是所属事件的，则不用添加（以最前面的为参考点）
                    if (lastAlarmPicPos - topMargin > picDis + picIndicDis) {
                        addImageView(bean, topMargin, getOffset(topMargin, false));
                    }
                }

            }
        }

    }

    private String getChargeStartTime(String deviceId) {
        return "";
    }

    /**
     * Removes, in place, events created before the charge start time, using plain string
     * comparison. That comparison orders correctly for equal-width yyyy-MM-dd HH:mm:ss strings.
     * Each step holds the class-wide LOCK.
     */
    private void filterCloudEvent(List<EventBean> eventList) {
        String startTime = getChargeStartTime(deviceId);
        Iterator<EventBean> itEventList = eventList.iterator();
        while (itEventList.hasNext()) {
            synchronized (LOCK) {
                EventBean next = itEventList.next();
                if (next.getCreateTime().compareTo(startTime) < 0) {
                    itEventList.remove();
                }
            }
        }
    }

    /**
     * Draws up to three face circles for one event: one per face info, or a single default circle
     * when there is none. They sit side by side from dp_201 in dp_30 steps and are recorded in
     * imageViewMap. lastAlarmPicPos is updated first because it anchors these views and the next
     * placement.
     */
    private void addFaceImageView(EventBean bean, int topMargin, int offset) {

        lastAlarmPicPos = topMargin - offset;
        //最多显示3个人脸图，告警图下边
        List<HMRoundedImageView> faceImageViewList = new ArrayList<>();
        //防止越界
        int facePicCount = 1;
        List<EventBean.FaceInfo> faceInfoList = bean.getFaceInfoList();
        if (faceInfoList != null && faceInfoList.size() != 0) {
            facePicCount = faceInfoList.size();
        }

        setAlarmPicIndicate(topMargin);
        for (int i = 0; i < facePicCount && i < 3; i++) {
            //告警图
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params2.gravity = Gravity.START;
            params2.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params2.topMargin = lastAlarmPicPos + indicateLine;

            HMRoundedImageView facePic = new HMRoundedImageView(mContext);
            facePic.setOval(true);
            facePic.setBorderWidth(1.0F);
            facePic.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            facePic.setScaleType(ImageView.ScaleType.FIT_XY);
            facePic.setLayoutParams(params2);
            facePic.setImageResource(R.drawable.hm_face_default);
            // The tag holds the face file ID, which requestEventJpeg later reads for cloud face
            // images; an empty string marks a view with no face info.
            facePic.setTag(R.id.tag_first, faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(i).getFaceFileID());
            container.addView(facePic);
            setAlarmPicClickListener(facePic, bean.getCreateTime());
            faceImageViewList.add(facePic);
        }
        // Views are brought to front from last to first, so the first circle ends up on top of the
        // overlapping ones.
        for (int i = faceImageViewList.size() - 1; i >= 0; i--) {
            HMRoundedImageView roundedImageView = faceImageViewList.get(i);
            roundedImageView.bringToFront();
        }

        ImageViewInfo info = new ImageViewInfo();
        info.isFaceView = true;
        info.picFileId = bean.getPicFileID();
        info.createTime = bean.getCreateTime();
        info.localEid = bean.getLocalEid();
        info.faceViews = faceImageViewList;
        // Saved so completeFaceImageView puts extra circles at the same height.
        info.topMargin = lastAlarmPicPos + indicateLine;

        imageViewMap.put(bean, info);
    }

    /**
     * Draws one rounded rectangular snapshot placeholder whose top is offset above its time
     * position, then records it in imageViewMap for image loading.
     */
    private void addImageView(EventBean bean, int topMargin, int offset) {
        lastAlarmPicPos = topMargin - offset;
        //告警图
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(picWidth, picHeight);
        params2.gravity = Gravity.START;
        params2.setMarginStart(picLeftMargin);
        params2.topMargin = lastAlarmPicPos + indicateLine;
        HMRoundedImageView mTopImage = new HMRoundedImageView(mContext);
        mTopImage.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        mTopImage.setBorderWidth(1.0F);
        mTopImage.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        mTopImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mTopImage.setLayoutParams(params2);
        mTopImage.setImageResource(R.drawable.hm_snap_default);

        setAlarmPicIndicate(topMargin);

        container.addView(mTopImage);

        setAlarmPicClickListener(mTopImage, bean.getCreateTime());

        ImageViewInfo info = new ImageViewInfo();
        info.isFaceView = false;
        info.createTime = bean.getCreateTime();
        info.picFileId = bean.getPicFileID();
        info.localEid = bean.getLocalEid();
        info.imageView = mTopImage;

        imageViewMap.put(bean, info);
    }

    /**
     * Returns how far above topMargin a new picture of height h (face or plain) starts. Let gap =
     * lastAlarmPicPos − topMargin − picDis − picIndicDis. If gap ≥ h, the picture is centred at
     * h/2. Otherwise it is raised by h − gap − picIndicDis so its bottom ends picDis above the
     * previous picture's top, but never less than h/2. Example with h 100 and picIndicDis 10: gap
     * 30 gives 60; gap 80 gives 10, raised to 50.
     */
    private int getOffset(int topMargin, boolean human) {
        boolean hasPrev = lastAlarmPicPos - topMargin - picDis - picIndicDis >= (human ? facePicHeight : picHeight);
        int offset = hasPrev ? (human ? facePicHeight : picHeight) / 2 : (human ? facePicHeight : picHeight) - (lastAlarmPicPos - topMargin - picDis - picIndicDis) - picIndicDis;
        //超出标识要缩短
        offset = offset < (human ? facePicHeight : picHeight) / 2 ? (human ? facePicHeight : picHeight) / 2 : offset;
        return offset;
    }

    /**
     * Loads images for every placed marker, walking imageViewMap from the most recent placement
     * back. Cloud mode asks GlideImageManager by file ID. Other modes look up an image name by
     * event time in the maps filled by the list queries, so a marker whose name has not arrived
     * yet keeps its placeholder until a later call.
     */
    private void requestEventJpeg() {
        if (imageViewMap == null || imageViewMap.size() == 0) {
            return;
        }
        List<Map.Entry<EventBean, ImageViewInfo>> entries = new ArrayList<>(imageViewMap.entrySet());
        ListIterator<Map.Entry<EventBean, ImageViewInfo>> listIterator = entries.listIterator(imageViewMap.size());
        while (listIterator.hasPrevious()) {
            Map.Entry<EventBean, ImageViewInfo> entry = listIterator.previous();
            EventBean key = entry.getKey();
            ImageViewInfo info = entry.getValue();
            // Ensures a list exists for completeFaceImageView to append to.
            if (info.faceViews == null) {
                info.faceViews = new ArrayList<>();
            }
            if (info.isFaceView) {
                //获取抓拍
                if (curTimeLineMode == 1003) {
                    for (HMRoundedImageView face : info.faceViews) {
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) face.getTag(R.id.tag_first), face, R.drawable.hm_face_default);
                    }
                } else {

                    // Local face images are downloaded, then split into bitmaps through
                    // FaceImageLoader and CloudFaceParseCallback.
                    String imageName = getImageNameByTime(key.getCreateTime(), true);
                    if (!TextUtils.isEmpty(imageName)) {
                        ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageName, new FaceImageLoader(this, info));
                    }

                }
            } else {
                //获取抓拍
                String eid = key.getCreateTime();
                if (curTimeLineMode == 1003) {
                    container.post(() -> info.imageView.post(() -> info.imageView.isCover(container)));
                    String picFileID = key.getPicFileID();
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, picFileID, eid, info.imageView, R.drawable.hm_snap_default);
                } else {

                    String imageName = getImageNameByTime(eid, false);
                    //老设备使用localEid
                    if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                        imageName = key.getLocalEid();
                    }
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, info.imageView, R.drawable.hm_snap_default);
                }

            }
        }
    }

    /**
     * 针对已经生成的图片，进行人脸补全
     */
    public void completeFaceImageView(ImageViewInfo info, List<Bitmap> imageList) {

        //防止越界
        for (int i = 1; i < imageList.size() && i < 3; i++) {
            //告警图
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params2.gravity = Gravity.START;
            // Bitmap 0 already fills the first face view, so only bitmaps 1 and 2 get new circles,
            // keeping at most three. Each is shifted right by dp_30 per index and aligned to the
            // saved topMargin.
            params2.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params2.topMargin = info.topMargin;
            HMRoundedImageView facePic = new HMRoundedImageView(mContext);
            facePic.setOval(true);
            facePic.setBorderWidth(1.0F);
            facePic.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            facePic.setScaleType(ImageView.ScaleType.FIT_XY);
            facePic.setLayoutParams(params2);
            facePic.setImageResource(R.drawable.hm_face_default);
            facePic.setImageBitmap(imageList.get(i));
            container.addView(facePic);
            setAlarmPicClickListener(facePic, info.createTime);
            info.faceViews.add(facePic);
        }
        // Uses the same front ordering as addFaceImageView, so the first circle stays on top.
        for (int i = info.faceViews.size() - 1; i >= 0; i--) {
            HMRoundedImageView roundedImageView = info.faceViews.get(i);
            roundedImageView.bringToFront();
        }
    }

    @Override
    protected void showFilterView(List<EventFilterBean> filterBeans) {
        // The filter view is drawn from the full event list at most once, until a zoom or release
        // clears drawFilterView.
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList, scale, filterBeans);
        }
        super.showFilterView(filterBeans);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    //进行时间轴的缩放
    public void zoomIn(int scale, String time) {
        // Only scales 2 and 3 are accepted, each with its scaleValue dimension; other values do
        // nothing. Everything is then redrawn from the full lists. firstImageView is reset so
        // placement restarts with the oldest event. Images are requested again 5 s later through
        // reloadImageRunnable, replacing any earlier pending reload.
        if (scale < 2 || scale > 3) {
            return;
        }
        this.scale = scale;
        switch (scale) {
            case 2:
                this.scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
                break;
            case 3:
                this.scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_720);
                break;
        }
        reload(true);

        if (!TextUtils.isEmpty(time)) {
            locateCurTime(time);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }

        List<RecordBean> timeLineVideos = mergeTimeLineList(currentDay, timeLineVideoList);
        List<EventBean> eventBeans = mergeTimeEventList(currentDay, timeLineEventList);

        setTimeLineVideoData(timeLineVideos);
        setTimeLineEventData(eventBeans);

        firstImageView = true;
        setEventImageView(timeLineEventList);

        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    public void zoomOut(int scale, String time) {
        // Mirrors zoomIn for scales 1 and 2.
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
        if (!TextUtils.isEmpty(time)) {
            locateCurTime(time);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }

        List<RecordBean> timeLineVideos = mergeTimeLineList(currentDay, timeLineVideoList);
        List<EventBean> eventBeans = mergeTimeEventList(currentDay, timeLineEventList);
        setTimeLineVideoData(timeLineVideos);
        setTimeLineEventData(eventBeans);

        firstImageView = true;
        setEventImageView(timeLineEventList);
        //延迟5秒，重新获取图片，防止获取的还是上一屏的图片
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    /**
     * Cloud calendars start calculateQueryCount days before today, so only the retention window is
     * requested. Local calendars start at the epoch date in the call and cover everything on the
     * device. recordCalendarCallback then starts the record query.
     */
    public void getTimeLineCalendar() {
        if (curTimeLineMode == 1003) {
            Date date = ZJUtil.calculateByDate(new Date(), -calculateQueryCount());
            String startTime;
            if (ZJUtil.isRtl()) {
                startTime = ZJUtil.date2StringGMT("yyyy-MM-dd", date);
            } else {
                startTime = ZJUtil.date2StringGMT("yyyy-MM-dd", date);
            }

            zjViewerRecord.getCloudRecordCalendar(startTime, recordCalendarCallback);
        } else {
            zjViewerRecord.getLocalRecordCalendar("1970-01-01", recordCalendarCallback);
        }
    }

    /**
     * Collects event snapshot names page by page. When the listing ends (cloud mode or a short
     * page) it posts 1003 to load images. A full page continues from its last image time while
     * that time is on currentDay, and stops without posting 1003 once it crosses into another day.
     */
    IImageListCallback imageListCallback = new IImageListCallback() {
        @Override
        public void onSuccess(List<ImageBean> imageList) {
            if (imageList == null || imageList.size() == 0) {
                return;
            }
            for (ImageBean imageBean : imageList) {
                imageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
            }

            if (curTimeLineMode == 1003) {
                handler.sendEmptyMessage(1003);
                return;
            }

            if (imageList.size() < imagePageNum) {
                handler.sendEmptyMessage(1003);
                return;
            }

            String startTime = imageList.get(imageList.size() - 1).getImageTime();
            //如果时间不是同一天，就不进行请求
            String imageDay = startTime.split(" ")[0];
            if (!imageDay.equals(currentDay)) {
                return;
            }
            getTimeLineEventImageList(startTime);
        }

        @Override
        public void onError(int code) {

        }
    };

    /**
     * Cloud mode has no local listing, so nothing is requested.
     */
    public void getTimeLineEventImageList(String day) {
        if (curTimeLineMode != 1003) {
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT, day, imagePageNum, imageListCallback);
        }
    }

    /**
     * The delayed image reload used after zooms. It is kept as a single instance so
     * removeCallbacks can cancel a pending run.
     */
    private Runnable reloadImageRunnable = new Runnable() {
        @Override
        public void run() {
            requestEventJpeg();
        }
    };

    IRecordCalendarCallback recordCalendarCallback = new IRecordCalendarCallback() {
        @Override
        public void onError(int nErrorEnum) {
            // Clears the video track, reports no events and marks the timeline as drawn, so later
            // new-event notices are handled.
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
            ZJLog.d(TAG, "recordCalendarCallback errorCode = " + nErrorEnum);
        }

        @Override
        public void onSuccess(List<String> recordCalendar) {
            timeLineViewCallback.onGetTimeLineCalendar(recordCalendar);
            // Starts paging records from the beginning of the shown day.
            getTimeLineVideoList(currentDay + " 00:00:00");
        }
    };

    IRecordListCallback recordListCallback = new IRecordListCallback() {
        @Override
        public void onError(int nErrorEnum) {
            onGetRecordSuccess(false);
        }

        @Override
        public void onSuccess(List<RecordBean> records) {
            // A null list takes the failure path.
            if (records == null) {
                onGetRecordSuccess(false);
                return;
            }

            timeLineVideoList.addAll(records);
            // In SD-card mode records are paged: the next query starts at the last record's end
            // time while that time is on currentDay. It returns early so sorting and drawing
            // happen once, after the last page. Other modes use a single result.
            if (curTimeLineMode == 1002 && records.size() > 0) {
                String startTime = records.get(records.size() - 1).getEndTime();
                if (startTime.split(" ")[0].equals(currentDay)) {
                    getTimeLineVideoList(startTime);
                    return;
                }
            }

            // Sorted by start time string, newest first.
            Collections.sort(timeLineVideoList, (o1, o2) -> o2.getStartTime().compareTo(o1.getStartTime()));
            // Drawing is posted to the main looper, and hasDrawTimeLine becomes true only when
            // that runs.
            handler.post(() -> {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {

                    List<RecordBean> timeLineVideos = mergeTimeLineList(currentDay, timeLineVideoList);
                    setTimeLineVideoData(timeLineVideos);
                    // The icon-loading state appears only when icons have not loaded yet and the
                    // device supports snapshots.
                    if (!hasCallLoaded) {
                        if (isSupportSpeed()) {
                            timeLineViewCallback.onTimeLineIconLoading();
                        }
                    }
                } else {
                    setTimeLineVideoData(null);
                }
                hasDrawTimeLine = true;
            });
            // Called even when the list is empty; the posted block then draws an empty track.
            onGetRecordSuccess(true);
        }
    };

    /**
     * The common end of the record query: events are fetched and the cursor placed whether or not
     * records arrived. On success in SD-card mode with snapshot support, the icon download is
     * scheduled 15 s later; release removes it if it is still pending.
     */
    private void onGetRecordSuccess(boolean b) {
        handler.sendEmptyMessage(1000);
        getTimeLineEventList();
        setTimeLineCurTime();

        if (!b) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
        } else {
            if (isSupportSpeed()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTimeLineTimeImageList(currentDay + " 00:00:00");
                    }
                }, 15 * 1000);
            }
        }
    }

    public void getTimeLineVideoList(String startTime) {

        // Cloud queries cover a whole day. In RTL layouts the date is the first space-separated
        // part of startTime; otherwise ZJUtil's GMT conversion produces it. A day outside the
        // retention window skips the query and clears the track.
        if (curTimeLineMode == 1003) {
            String date = "";
            if (ZJUtil.isRtl()) {
                try {
                    String[] s = startTime.split(" ");
                    date = s[0];

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                date = ZJUtil.dateString2dateStringGMT(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            if (canQueryEvent(date)) {
                ITask task = zjViewerRecord.getCloudRecordList(date, recordListCallback);
                addTask(task);
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else {
            if (zjViewerRecord == null) {
                return;
            }
            // Local queries page pageNum records from startTime; each task is tracked for destroy.
            ITask task = zjViewerRecord.getLocalRecordList(startTime, pageNum, recordListCallback);
            addTask(task);
        }
    }

    /**
     * True when the distance from the given day to now, as ZJUtil.getTimeDistance measures it, is
     * between 0 and calculateQueryCount inclusive. With storageDay 7 the range is 0 to 6. A date
     * that fails to parse gives false.
     */
    private boolean canQueryEvent(String startTime) {

        try {
            @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
            int i = calculateQueryCount();

            Date now = new Date();
            long timeDistance = ZJUtil.getTimeDistance(date, now);
            if (timeDistance >= 0 && timeDistance <= i) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * storageDay 7 gives 6; zero or negative gives 0, which allows only a distance of 0.
     */
    private int calculateQueryCount() {
        //获取存储天数
        if (storageDay > 0) {
            return storageDay - 1;
        }
        return 0;
    }

    /**
     * Queries events for currentDay. The first load, every retry and every new-event notice all
     * come through here.
     */
    public void getTimeLineEventList() {
        ITask task;
        if (curTimeLineMode == 1003) {
            task = zjViewerMessage.getCloudEventList(currentDay, eventListCallback);
        } else {
            task = zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
        addTask(task);
    }

    /**
     * A retry counter shared by all event-list requests; it resets on a final success or when
     * retries give up.
     */
    private int requestEventListCount = 0;

    IEventListCallback eventListCallback = new IEventListCallback() {

        @Override
        public void onSuccess(boolean isNeedRetry, List<EventBean> eventBeans) {
            eventBeans.size();
            // When the SDK asks for a retry, events are refetched after 1 s with no limit; the
            // counter rises but is not checked on this path.
            if (isNeedRetry) {
                if (handler != null) {
                    handler.postDelayed(() -> {
                        requestEventListCount++;
                        getTimeLineEventList();
                    }, 1000);
                }
            } else {
                requestEventListCount = 0;
                List<EventBean> listBeans = new ArrayList<>();
                //筛选后的才保存
                for (EventBean eventBean : eventBeans) {
                    int eventId = eventBean.getEventId();

                    // Only these six event types are kept; all others are dropped before drawing.
                    switch (eventId) {
                        case EventTypeID.MOTION:
                        case EventTypeID.HUMAN_DETECT:
                        case EventTypeID.FACE:
                        case EventTypeID.INNER_DOORBELL:
                        case EventTypeID.BIRD_RECOGNITION:
                        case EventTypeID.SQUIRREL_DETECTION:

                            listBeans.add(eventBean);
                            break;
                    }
                }

                // For device IDs containing an underscore, the filtered list goes straight to the
                // host and no thumbnails are drawn. Otherwise it goes through OnGetEventList.
                if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {

                    if (timeLineViewCallback != null) {
                        timeLineViewCallback.onGetTimeLineEvent(listBeans);
                    }
                } else {
                    OnGetEventList(listBeans);
                }
            }
        }

        @Override
        public void onError(int code) {
            // ERR_TRYAGAIN always retries after 1 s. Other codes retry while the counter is at
            // most 3, which gives four retries from 0; after that the counter resets and the
            // failure is dropped silently.
            if (code == ErrorEnum.ERR_TRYAGAIN.intValue() || requestEventListCount <= 3) {
                if (handler != null) {
                    handler.postDelayed(() -> {
                        requestEventListCount++;
                        getTimeLineEventList();
                    }, 1000);
                }
            } else {
                requestEventListCount = 0;
            }
        }
    };

    /**
     * Refetches events on a device-side new-event notice, except in cloud mode or before the
     * timeline's first draw.
     */
    ILocalEventNoticeListener localEventNoticeListener = new ILocalEventNoticeListener() {
        @Override
        public void onLocalNewEventNotify(String deviceId, int count, String day) {
            if (curTimeLineMode == 1003) {
                return;
            }
            if (!hasDrawTimeLine) {
                return;
            }
            getTimeLineEventList();
        }
    };

    /**
     * The cloud counterpart of the local listener: ignored in SD-card mode and before the first
     * draw.
     */
    IEventNoticeListener cloudEventNoticeListener = new IEventNoticeListener() {
        @Override
        public void onNewEventNotify(String deviceId, int count, String day) {
            ZJLog.e(TAG, "onNewEventNotify deviceId:" + deviceId + ",day:" + day + ",count:" + count + ",hasDrawTimeLine:" + hasDrawTimeLine);
            if (curTimeLineMode == 1002) {
                return;
            }
            if (!hasDrawTimeLine) {
                return;
            }
            getTimeLineEventList();
        }
    };

    /**
     * 下载时间简图，时间轴
     */
    private void downloadTimeLineIcons() {

        // With no icons, reports 100 at once. Otherwise the downloader, created earlier in
        // getTimeLineTimeImageList, works through the list into timeImageMap; each completion
        // report marks icons as loaded and forwards the position.
        if (timelineIconList == null || timelineIconList.size() == 0) {
            timeLineViewCallback.onTimeLineIconLoaded(100);
            return;
        }

        timelineIconList.size();
        timeImageMap.size();
        timerImageDownloader.startDownload(timelineIconList, timeImageMap, new TimerImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadComplete(int position) {
                hasCallLoaded = true;
                timeLineViewCallback.onTimeLineIconLoaded(position);
            }
        });
    }

    /**
     * Finds the stored image name for an event time, allowing a few seconds of difference. It
     * tries the exact time, then 1 to 5 s later, then 1 to 5 s earlier, and returns the first
     * match. Example: an event at 10:00:00 with a snapshot stored at 10:00:02 matches on the third
     * try. If nothing matches, the last lookup's empty string is returned.
     */
    public String getImageNameByTime(String createTime, boolean hasFace) {
        ZJLog.i(TAG, "getImageName imageTime:" + createTime);
        String imageName = getImageName(createTime, 0, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, 1000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, 2000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, 3000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, 4000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, 5000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, -1000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, -2000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, -3000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, -4000, hasFace);

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(createTime, -5000, hasFace);

        ZJLog.i(TAG, "getImageName return:" + imageName);

        return imageName;
    }

    /**
     * Shifts createTime by diffDate milliseconds and formats it back, through NativeClient's stamp
     * conversion in RTL layouts and through ZJUtil otherwise. The result must equal an image-time
     * key exactly to be found.
     */
    private String getImageName(String createTime, long diffDate, boolean hasFace) {
        String key;
        if (ZJUtil.isRtl()) {
            NativeClient nativeClient = NativeClient.getInstance();
            long mil = nativeClient.dateToStamp(createTime) + diffDate;
            key = nativeClient.stampToDate(mil);

        } else {

            key = ZJUtil.calculateByMilliSecond(createTime, "yyyy-MM-dd HH:mm:ss", diffDate);
        }

        Map<String, String> nameMap = hasFace ? faceImageNameMap : imageNameMap;
        if (nameMap.containsKey(key)) {
            return nameMap.get(key);
        }
        return "";
    }

    public void resumeDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.resumeThread();
        }
    }

    public void pauseDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.pauseThread();
        }
    }

    public void setShowEventType(int type) {
        this.showEventType = type;
    }

    /**
     * Icon downloads and the icon-loading state apply only in SD-card mode, on devices that report
     * snapshot JPEG support.
     */
    private boolean isSupportSpeed() {
        boolean supportSnapJpg = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return curTimeLineMode == 1002 && supportSnapJpg;


    }

    /**
     * Runs the view's UI steps by message code: 1000 dismisses the progress dialog, 1001 draws
     * markers for new events and starts the snapshot and face name queries, 1002 hands the full
     * event list to the host, and 1003 loads images for placed markers.
     */
    private static class TimeLineHandler extends Handler {
        private TimeLineView timeLineView;

        public TimeLineHandler(Looper looper, TimeLineView view) {
            super(looper);
            WeakReference<TimeLineView> weakReference = new WeakReference<>(view);
            timeLineView = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    //消除进度圈
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                case 1001:
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    // Loads images at once for names already known; the snapshot query below posts
                    // 1003 again when its listing ends.
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00"); //拿snap
                    if (timeLineView.curTimeLineMode == 1002) {
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");  //拿face
                    }
                    break;
                case 1002:
                    List<EventBean> eventBeans = timeLineView.timeLineEventList;
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(eventBeans);
                    eventBeans.size();
                    break;
                case 1003:
                    timeLineView.requestEventJpeg();
                    break;
            }
        }
    }

    /**
     * Pages face snapshot names into faceImageNameMap the same way imageListCallback does for
     * event snapshots. It posts no 1003 when done, so the names found here are used by the next
     * requestEventJpeg run.
     */
    private void getTFFaceImageList(String day) {

        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE, day, imagePageNum, new IImageListCallback() {
            @Override
            public void onSuccess(List<ImageBean> imageList) {
                if (imageList == null || imageList.size() == 0) {
                    return;
                }
                for (ImageBean imageBean : imageList) {
                    faceImageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                }

                if (curTimeLineMode == 1003) {
                    return;
                }

                if (imageList.size() < imagePageNum) {
                    return;
                }

                String startTime = imageList.get(imageList.size() - 1).getImageTime();
                //如果时间不是同一天，就不进行请求
                String imageDay = startTime.split(" ")[0];
                if (!imageDay.equals(currentDay)) {
                    return;
                }
                getTFFaceImageList(startTime);
            }

            @Override
            public void onError(int code) {

            }
        });
    }

}
