/*
 * Places event thumbnails and face circles beside a one-day timeline and loads their bitmaps.
 * setEventImageView walks the events from the last index down, converts each time to a pixel
 * position with getPositionByTime, and keeps pictures apart using lastAlarmPicPos and getOffset.
 * addImageView and addFaceImageView create the views and record them in an ordered map, which
 * requestEventJpeg then loads in one batch through Glide, resolving image names from imageNameMap
 * within five seconds of each event time. setTimeLineCurTime picks the first play position once
 * per release cycle. release removes the views, resets the placement state, clears the name maps
 * and disposes the pending batch load.
 */
package com.hk.garbelix.widget.view.timeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.glide.ILoadCallback;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.wb.HhAlarmPicRsp;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.oss.OssHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Extends the base timeline view and reads and writes its fields (container, picWidth, picHeight,
 * facePicHeight, picDis, picIndicDis, indicateLine, currentDay, latestTime, showFaceImage,
 * showColorRectMap, beforeLastEvent) while placing pictures.
 */
public class PlayerTimeLineView extends PlayerBaseTimeLineView {

    private static final String TAG = PlayerTimeLineView.class.getName();

    /**
     * 15 * 60 * 1000 = 900000 ms, which is 15 minutes. When the first recording lasts at least
     * this long, setTimeLineCurTime starts playback this far before the recording's end instead of
     * at its start.
     */
    public static final long PRE_SPOT_DURATION = 15 * 60 * 1000;
    private static final Object LOCK = new Object();
    private Context mContext;
    private String deviceId;
    private String mGivenTime;
    /**
     * Makes setTimeLineCurTime act only once. Only release sets it back to false.
     */
    private boolean hasSetCurTime;

    /**
     * Replaced in place by setTimeLineVideoList. setTimeLineCurTime reads its first entry when no
     * given time is set.
     */
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    public List<EventBean> timeLineEventList = new ArrayList<>(0);

    public Map<String, String> timeImageMap = new HashMap<>();

    private TimeLineViewCallback timeLineViewCallback;
    /**
     * Compared with 1002 and 1003 when choosing between a thumbnail and face circles. It also
     * decides whether thumbnails load at once from a signed URL (1003) or later in the batch.
     */
    private int curTimeLineMode;
    /**
     * Subscription of the latest requestEventJpeg batch. Disposing it in release makes the loading
     * loop return at its next isDisposed check.
     */
    private Disposable imageDispose;
    /**
     * Top in pixels of the last picture placed, before indicateLine is added. Because events are
     * walked from the last index down, each new picture must sit more than picDis + picIndicDis
     * above this value or it is skipped. release resets it to 0.
     */
    private int lastAlarmPicPos;
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp> alarmList = new ArrayList<>();
    /**
     * True until the first picture after a release is placed. That picture is centred on its point
     * without the spacing test.
     */
    private boolean firstImageView = true;
    /**
     * Shared by every Glide load here: caches decoded resources on disk, skips animations, and
     * shows the snapshot placeholder while loading and the default snapshot on error.
     */
    private RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
            .placeholder(R.drawable.previewpage_img_novideo1_n)
            .error(R.drawable.hm_snap_default);
    /**
     * Maps a time string in the form "yyyy-MM-dd HH:mm:ss" to an image name, read through
     * getImageName. The setters store the caller's map itself, so release clears the caller's map
     * too.
     */
    public Map<String, String> imageNameMap = new HashMap<>();
    public Map<String, String> faceImageNameMap = new HashMap<>();

    public PlayerTimeLineView(Context context) {
        super(context);
        // Face placement stays off until setShowFaceImage(true), so by default setEventImageView
        // draws thumbnails only.
        showFaceImage = false;
        init(context);
    }

    public PlayerTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showFaceImage = false;
        init(context);
    }

    public PlayerTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showFaceImage = false;
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * A non-empty mGivenTime here overrides every other start-time choice in setTimeLineCurTime.
     */
    public void setParam(String deviceId, int mode, String mGivenTime, int curTimeLineMode) {
        this.deviceId = deviceId;
        this.mGivenTime = mGivenTime;
        this.curTimeLineMode = curTimeLineMode;
    }

    public void setTimeLineMode(int mode) {
        this.curTimeLineMode = mode;
    }

    /**
     * A null or empty day falls back to today's date. latestTime becomes the day plus " 24:00:00",
     * and setTimeLineCurTime later forces start times onto this day.
     */
    public void setCurrentDay(String currentDay) {
        if (currentDay == null || currentDay.isEmpty()) {
            currentDay = DateUtil.parseTime(System.currentTimeMillis(), DateUtil.DATE_FOMAT_4);
        }
        this.currentDay = currentDay;
        latestTime = currentDay + " " + "24:00:00";
    }

    public void setTimeLineCallback(TimeLineViewCallback callback) {
        this.timeLineViewCallback = callback;
    }

    /**
     * Records the views made for one event: a single thumbnail in roundedImageView, or up to three
     * circles in roundedImageViewList when hasFace is set. fstTopMargin keeps the circles' shared
     * top so completeFaceImageView can line up extra circles.
     */
    class EventImageBean {
        public RoundedImageView roundedImageView;
        public List<RoundedImageView> roundedImageViewList;
        public String createTime;
        public String localEid;
        public String localImagePath;
        public boolean hasFace;
        public int fstTopMargin;
    }


    /**
     * The emitter body blocks on FutureTarget.get for each thumbnail, so it must not run on the
     * main thread. Each result is emitted as a (view, bitmap) pair, and the observer applies it to
     * the view.
     */
    private void requestEventJpeg(Map<EventBean, EventImageBean> imageBeanMap) {
        LogExtKt.loge("开始请求图片:" + imageBeanMap.size(), "elranor_LOG");
        ObservableUtil.io2Main(Observable.<Pair<ImageView, Bitmap>>create(emitter -> {
            Map<EventBean, EventImageBean> map = new LinkedHashMap<>(imageBeanMap);
            if (map.size() != 0) {
                LogExtKt.loge("图片总数：" + map.size(), "elranor_LOG");
                List<Map.Entry<EventBean, EventImageBean>> cacheList = new ArrayList<>(imageBeanMap.entrySet());
                //时间由后往前，因此从后往前加载
                ListIterator<Map.Entry<EventBean, EventImageBean>> iterator = cacheList.listIterator(imageBeanMap.size());
                while (iterator.hasPrevious()) {

                    // A disposal from release stops the loop before the next entry. A get()
                    // already in progress still runs to completion.
                    if (emitter.isDisposed()) {
                        return;
                    }

                    Map.Entry<EventBean, EventImageBean> entry = iterator.previous();
                    EventBean eventBean = entry.getKey();
                    EventImageBean imageBean = entry.getValue();

                    // Thumbnail entries from addImageView have no list, so an empty one is made
                    // before the face loop below reads it.
                    if (imageBean.roundedImageViewList == null) {
                        imageBean.roundedImageViewList = new ArrayList<>();
                    }
                    // On the cloud timeline, face circles load by the face file id each one holds;
                    // Glide starts them on the main thread.
                    if (imageBean.hasFace && curTimeLineMode == 1003) {
                        for (RoundedImageView face : imageBean.roundedImageViewList) {
                            face.post(() -> GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId, (String) face.getTag(R.id.tag_first), face, R.drawable.hm_face_default));
                        }
                    }
                    // Looks for a thumbnail name up to five seconds either side of the event time.
                    // When the SDK reports the device as old, the event's localEid is used as the
                    // image name instead.
                    String targetImageName = getImageNameByTime(eventBean.getCreateTime(), false);
                    if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                        targetImageName = eventBean.getLocalEid();
                    }

                    // Face entries never set roundedImageView, so they take this branch after
                    // their circle loads are posted. The observer only logs a null view.
                    if (mContext == null || imageBean.roundedImageView == null || deviceId == null) {
                        emitter.onNext(new Pair<>(null, null));
                    } else {
                        if (!StringUtils.isBlank(targetImageName)) {

                            HMRecordImageModel imageModel = new HMRecordImageModel();
                            imageModel.setDeviceId(deviceId);
                            imageModel.setImageName(targetImageName);

                            // Requests a bitmap sized picWidth by picHeight. get() below waits for
                            // the load to finish or throws if it fails.
                            FutureTarget<Bitmap> target = Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageModel)
                                    .override(picWidth, picHeight)
                                    .apply(options)
                                    .submit(picWidth, picHeight);
                            try {
                                Bitmap bitmap = target.get();
                                if (bitmap == null) {
                                    LogExtKt.loge("图片加载失败：", "elranor_LOG");
                                    emitter.onNext(new Pair<>(null, null));
                                } else {
                                    LogExtKt.loge("获取图片成功：" + emitter.isDisposed(), "elranor_LOG");
                                    emitter.onNext(new Pair<>(imageBean.roundedImageView, bitmap));
                                }
                            } catch (Exception e) {
                                LogExtKt.loge("获取图片失败：" + e.toString(), "elranor_LOG");
                                // tryOnError ends the stream, and the emitter then reports
                                // disposed. The loop therefore returns at its next check, and
                                // later entries get no bitmap.
                                emitter.tryOnError(new Exception("image loading fail unknown exception"));
                            }
                        } else {
                            emitter.onNext(new Pair<>(null, null));
                        }
                        // Removes the handled entry from the local copy of the entries. The
                        // caller's map is not changed.
                        iterator.remove();
                    }

                }
                map.clear();
            } else {
                emitter.onNext(new Pair<>(null, null));
            }
        })).subscribe(new CommonObserver<Pair<ImageView, Bitmap>>() {
            @Override
            public void onResultError(Throwable throwable) {
                super.onResultError(throwable);
                LogExtKt.loge("observer失败报错：" + (throwable == null ? "" : throwable.toString()), "elranor_LOG");
            }

            @Override
            public void onResultNext(Pair<ImageView, Bitmap> pair) {
                // A view removed by release's removeAllViews before its bitmap arrived is no
                // longer attached, so the result is dropped instead of being set on a view nobody
                // sees.
                if (pair == null || pair.first == null || !pair.first.isAttachedToWindow()) {
                    if (pair == null) {
                        LogExtKt.loge("设置图片失败2：", "elranor_LOG");
                    } else if (pair.first == null) {
                        LogExtKt.loge("设置图片失败3：", "elranor_LOG");
                    } else {
                        LogExtKt.loge("设置图片失败4：" + pair.first.isAttachedToWindow(), "elranor_LOG");
                    }
                } else {
                    // A view with no bitmap, for example when no image name was found, gets the
                    // default snapshot.
                    if (pair.second == null) {
                        pair.first.setImageResource(R.drawable.hm_snap_default);
                        LogExtKt.loge("设置图片失败1：", "elranor_LOG");
                    } else {
                        pair.first.setImageBitmap(pair.second);
                        LogExtKt.loge("设置图片成功：", "elranor_LOG");
                    }
                }

            }

            @Override
            public void onResultDisposable(Disposable d) {
                super.onResultDisposable(d);
                // Kept so that release can cancel a batch that is still running.
                imageDispose = d;
            }
        });
    }

    private void setCardImage(String imageName, ImageView targetImageView) {
        if (mContext == null || targetImageView == null) {
            return;
        }
        if (!StringUtils.isBlank(imageName)) {
            HMRecordImageModel imageModel = new HMRecordImageModel();
            imageModel.setDeviceId(deviceId);
            imageModel.setImageName(imageName);
            imageModel.setLoadCallback(new ILoadCallback() {
                @Override
                public void onLoadSuccess() {

                }

                @Override
                public void onError(int reqId) {
                    LogExtKt.loge("卡回放图片加载失败回调：" + reqId, "elranor_LOG");
                }
            });

            Glide.with(mContext)
                    .load(imageModel)
                    .override(picWidth, picHeight)
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(new ImageViewTarget<Drawable>(targetImageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            LogExtKt.loge("卡回放图片加载成功：" + imageName, "elranor_LOG");
                            targetImageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            LogExtKt.loge("卡回放图片加载失败：" + imageName, "elranor_LOG");
                            targetImageView.setImageResource(R.drawable.hm_snap_default);
                        }

                        @Override
                        protected void setResource(Drawable resource) {

                        }
                    });
        } else {
            targetImageView.setImageResource(R.drawable.hm_snap_default);
        }
    }

    private void setPreLoadCardImage(String imageName, ImageView targetImageView) {
        if (mContext == null || targetImageView == null) {
            return;
        }
        if (!StringUtils.isBlank(imageName)) {
            HMRecordImageModel imageModel = new HMRecordImageModel();
            imageModel.setDeviceId(deviceId);
            imageModel.setImageName(imageName);

            Glide.with(mContext)
                    .load(imageModel)
                    .override(picWidth, picHeight)
                    .thumbnail(0.5f)
                    .apply(options)
                    .preload(picWidth, picHeight);
        }
    }


    //绘制本地联动事件图片
    public void setEventImageView(List<EventBean> eventList) {
        // Insertion order matters because requestEventJpeg walks the entries backward, so this
        // must stay a LinkedHashMap.
        Map<EventBean, EventImageBean> imageBeanMap = new LinkedHashMap<>();

        if (showFaceImage) {
            if (eventList == null || eventList.size() == 0) {
                return;
            }

            // Copies each event into a LocalEventBean so that the pass below can attach a linked
            // event with setFaceEvent.
            List<LocalEventBean> eventBeanList = new ArrayList<>();
            for (int i = 0; i < eventList.size(); i++) {
                EventBean eventBean = eventList.get(i);
                LocalEventBean locaEventBean = new LocalEventBean();
                locaEventBean.setEventType(eventBean.getEventType());
                locaEventBean.setEventId(eventBean.getEventId());
                locaEventBean.setIoTType(eventBean.getIoTType());
                locaEventBean.setIoTId(eventBean.getIoTId());
                locaEventBean.setCreateTime(eventBean.getCreateTime());
                locaEventBean.setEndTime(eventBean.getEndTime());
                locaEventBean.setCloudEid(eventBean.getCloudEid());
                locaEventBean.setLocalEid(eventBean.getLocalEid());
                locaEventBean.setDeviceId(eventBean.getDeviceId());
                locaEventBean.setCustomType(eventBean.getCustomType());
                locaEventBean.setDuration(eventBean.getDuration());
                locaEventBean.setFaceInfoList(eventBean.getFaceInfoList());
                eventBeanList.add(locaEventBean);
            }
            LocalEventBean lastCryEventBean = null;
            // Links each event that does not have id 100002 to the nearest earlier-index event
            // that does. For example, ids [100002 A, X, Y, 100002 B, Z] give X and Y the link A,
            // and Z the link B. Events before the first 100002 get no link.
            for (int i = 0; i < eventBeanList.size(); i++) {
                LocalEventBean eventBean = eventBeanList.get(i);
                if (eventBean.getEventId() == 100002) {
                    //记录最近的哭声事件
                    lastCryEventBean = eventBean;
                } else {
                    if (lastCryEventBean != null) {
                        eventBean.setFaceEvent(lastCryEventBean);
                    }
                }
            }
            //处理时间轴联动图片
            for (int i = eventBeanList.size() - 1; i >= 0; i--) {
                LocalEventBean eventBean = eventBeanList.get(i);
                int marginTop = (int) getPositionByTime(eventBean.getCreateTime());

                // The first picture since release uses half its own height as offset, centring it
                // on the event point.
                if (firstImageView && i == eventList.size() - 1) {
                    firstImageView = false;

                    // An event with id 100002 gets a thumbnail only when the mode is not 1002 and
                    // it has no face info. Otherwise it gets face circles.
                    if (eventBean.getEventId() == 100002) {
                        if (curTimeLineMode != 1002
                                && (eventBean.getFaceInfoList() == null || eventBean.getFaceInfoList().size() <= 0)) {
                            addImageView(imageBeanMap, eventBean, marginTop, picHeight / 2);
                        } else {
                            addFaceImageView(imageBeanMap, eventBean, marginTop, facePicHeight / 2);
                        }
                    } else {
                        //人形 或者人脸
                        EventBean cryEvent = eventBean.getFaceEvent();
                        // With no link, cryMarginTop stays 0, so hasFace is false.
                        int cryMarginTop = cryEvent == null ? 0 : (int) getPositionByTime(cryEvent.getCreateTime());
                        boolean hasFace = cryMarginTop > 0 && cryEvent.getFaceInfoList() != null && cryEvent.getFaceInfoList().size() > 0;
                        // If the linked 100002 event lies no more than half a thumbnail height
                        // above this event, and either the mode is not 1003 or the linked event
                        // has faces, the linked event's circles are drawn at its own position in
                        // place of this event's thumbnail.
                        if (cryEvent != null && marginTop - cryMarginTop <= picHeight / 2 && (curTimeLineMode != 1003 || hasFace)) {
                            addFaceImageView(imageBeanMap, eventBean.getFaceEvent(), cryMarginTop, facePicHeight / 2);
                        } else {
                            addImageView(imageBeanMap, eventBean, marginTop, picHeight / 2);
                        }
                    }

                } else if (lastAlarmPicPos - marginTop > (picDis + picIndicDis)) {
                    //这块逻辑比较复杂，需要根据当前的模式进行判断（人形 人脸）去和哭声做比较
                    if (eventBean.getEventId() == 100002) {
                        //哭声事件
                        if (curTimeLineMode != 1002
                                && (eventBean.getFaceInfoList() == null || eventBean.getFaceInfoList().size() <= 0)) {
                            addImageView(imageBeanMap, eventBean, marginTop, getOffset(marginTop, false));
                        } else {
                            addFaceImageView(imageBeanMap, eventBean, marginTop, getOffset(marginTop, true));
                        }

                    } else {
                        //人形 或者人脸
                        int normalOff = getOffset(marginTop, false);
                        //判断和哭声事件的距离
                        EventBean cryEvent = eventBean.getFaceEvent();
                        int cryMarginTop = cryEvent == null ? 0 : (int) getPositionByTime(cryEvent.getCreateTime());
                        boolean hasFace = cryMarginTop > 0 && cryEvent.getFaceInfoList() != null && cryEvent.getFaceInfoList().size() > 0;
                        if (cryEvent != null && marginTop - cryMarginTop <= normalOff && (curTimeLineMode != 1003 || hasFace)) {
                            int faceOff = getOffset(cryMarginTop, true);
                            addFaceImageView(imageBeanMap, eventBean.getFaceEvent(), cryMarginTop, faceOff);

                        } else {
                            addImageView(imageBeanMap, eventBean, marginTop, normalOff);
                        }
                    }
                }
            }


            // All views are created first, then their bitmaps load in one batch.
            requestEventJpeg(imageBeanMap);
        } else {
            // Without face placement, every event that passes the spacing test gets a thumbnail.
            // Mode 1003 thumbnails load right away inside addImageView.
            for (int i = eventList.size() - 1; i >= 0; i--) {
                EventBean eventBean = eventList.get(i);
                int marginTop = (int) getPositionByTime(eventBean.getCreateTime());

                if (firstImageView && i == (eventList.size() - 1)) {
                    firstImageView = false;
                    addImageView(imageBeanMap, eventBean, marginTop, picHeight / 2);
                } else if (lastAlarmPicPos - marginTop > (picDis + picIndicDis)) {
                    addImageView(imageBeanMap, eventBean, marginTop, getOffset(marginTop, false));
                }
            }
            requestEventJpeg(imageBeanMap);
        }
    }

    /**
     * Returns how far above marginTop the picture's top goes. value is the space left under the
     * last picture after the required gap. If value is at least the picture height H, the picture
     * is centred (H/2). Otherwise, H - value - picIndicDis puts its bottom exactly picDis above
     * the last picture's top. The result is never less than H/2. Example: H 100, picDis 20,
     * picIndicDis 10, last 500, marginTop 460 gives value 10 and offset 80, so the top is 380 and
     * the bottom is 480. With marginTop 420, value 50 gives 40, which is raised to 50.
     */
    private int getOffset(int marginTop, boolean isFaceView) {
        int value = lastAlarmPicPos - marginTop - picDis - picIndicDis;
        int info = value >= (isFaceView ? facePicHeight : picHeight) ? (isFaceView ? facePicHeight : picHeight) / 2 : ((isFaceView ? facePicHeight : picHeight) - value - picIndicDis);
        return info < ((isFaceView ? facePicHeight : picHeight) / 2) ? ((isFaceView ? facePicHeight : picHeight) / 2) : info;
    }

    /**
     * 添加人形事件图片
     */
    private void addImageView(Map<EventBean, EventImageBean> imageBeanMap, EventBean eventBean, int marginTop, int offset) {
        // lastAlarmPicPos is updated before indicateLine is added, so later spacing checks work in
        // the same coordinates as getPositionByTime.
        lastAlarmPicPos = marginTop - offset;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(picWidth, picHeight);
        layoutParams.gravity = Gravity.END;
        layoutParams.topMargin = lastAlarmPicPos + indicateLine;

        RoundedImageView roundedImageView = new RoundedImageView(mContext);
        roundedImageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        roundedImageView.setBorderWidth(1.0F);
        roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setLayoutParams(layoutParams);
        roundedImageView.setImageResource(R.drawable.hm_snap_default);

        // Draws the indicator at the event point itself, not at the shifted picture.
        setAlarmPicIndicate(marginTop);
        container.addView(roundedImageView);
        roundedImageView.bringToFront();
        setAlarmPicClickListener(roundedImageView, eventBean.getCreateTime());

        EventImageBean eventImageBean = new EventImageBean();
        eventImageBean.hasFace = false;
        eventImageBean.createTime = eventBean.getCreateTime();
        eventImageBean.localEid = eventBean.getLocalEid();
        eventImageBean.roundedImageView = roundedImageView;

        // In mode 1003 the thumbnail loads at once from a signed URL, built from cloudEid with the
        // endpoint prefix removed, and is not put into the map. Other modes leave loading to
        // requestEventJpeg. Glide refuses loads for a destroyed activity, hence the isDestroyed
        // check.
        if (curTimeLineMode == 1003) {
            String cloudEid = eventBean.getCloudEid();
            String objectKey = cloudEid.replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
            String url = OssHelper.getSignPic(PreferenceUtil.getBucketname(), objectKey, (int) PreferenceUtil.getExpireation());
            if (mContext != null && !((Activity) mContext).isDestroyed()) {

                Glide.with(mContext)
                        .load(url)
                        .override(picWidth, picHeight)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(eventImageBean.roundedImageView);
            }

        } else {
            imageBeanMap.put(eventBean, eventImageBean);
        }
    }

    /**
     * 添加人脸图片
     *
     * @param offsetFace   faceImage page2 和 page3 和第一个比 需要参照位置是根据当前计算得到的第一个位置为基准设置
     */
    private void addFaceImageView(Map<EventBean, EventImageBean> imageBeanMap, EventBean eventBean, int marginTop, int offsetFace) {
        // At least one circle is drawn even without face info, and at most three are drawn. All
        // circles share one top, and only the point's indicator is drawn.
        lastAlarmPicPos = marginTop - offsetFace;
        List<EventBean.FaceInfo> faceInfoList = eventBean.getFaceInfoList();
        int faceSize = faceInfoList == null || faceInfoList.size() == 0 ? 1 : faceInfoList.size();
        int faceTop = lastAlarmPicPos + indicateLine;

        List<RoundedImageView> roundedImageViewList = new ArrayList<>();
        setAlarmPicIndicate(marginTop);

        //最多三张图，后面的图参照第一张图偏移
        for (int i = 0; i < faceSize && i < 3; ++i) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            // Each circle moves right by dp_30 from a dp_201 start. For example, the third circle
            // (i = 2) starts at dp_201 + 2 × dp_30.
            int start = getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i;
            layoutParams.setMarginStart(start);
            layoutParams.topMargin = faceTop;

            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setTag(R.id.tag_first, faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(i).getFaceFileID());

            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, eventBean.getCreateTime());
            roundedImageViewList.add(roundedImageView);
        }
        // Brings circles forward from last to first, so the first circle ends up on top of the
        // overlapping row.
        for (int i = roundedImageViewList.size() - 1; i >= 0; i--) {
            roundedImageViewList.get(i).bringToFront();
        }

        EventImageBean eventImageBean = new EventImageBean();
        eventImageBean.hasFace = true;
        eventImageBean.createTime = eventBean.getCreateTime();
        eventImageBean.localEid = eventBean.getLocalEid();
        eventImageBean.roundedImageViewList = roundedImageViewList;
        // completeFaceImageView reuses this top so added circles stay on the same row.
        eventImageBean.fstTopMargin = faceTop;
        imageBeanMap.put(eventBean, eventImageBean);
    }


    /**
     * Tries offsets 0, +1 to +5 s, then -1 to -5 s, and returns the first name found. For example,
     * an event at hh:mm:03 with names only at :05 and :01 resolves to :05 at +2000, before any
     * negative offset is tried. If nothing matches, it returns the last lookup's "".
     */
    public String getImageNameByTime(String targetTime, boolean isFace) {
        ZJLog.i(TAG, "getImageName imageTime:" + targetTime);
        String imageName = getImageName(targetTime, 0, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, 1000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, 2000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, 3000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, 4000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, 5000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageName(targetTime, -1000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, -2000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, -3000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, -4000, isFace);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(targetTime, -5000, isFace);
        ZJLog.i(TAG, "getImageName return:" + imageName);
        return imageName;
    }

    /**
     * Shifts the time by diffTime milliseconds and rebuilds the key. In RTL layouts it uses
     * NativeClient's date and stamp conversions; otherwise it uses ZJUtil with the explicit
     * pattern. The key must match the map's time strings exactly.
     */
    private String getImageName(String imageTime, long diffTime, boolean isFace) {
        String imageTimeTmp;
        if (ZJUtil.isRtl()) {
            long timeMillis = NativeClient.a().dateToStamp(imageTime)/**millisecond*/ + diffTime;
            imageTimeTmp = NativeClient.a().stampToDate(timeMillis);
        } else {
            imageTimeTmp = ZJUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", diffTime);
        }
        return (isFace ? faceImageNameMap : imageNameMap).containsKey(imageTimeTmp) ? (isFace ? faceImageNameMap : imageNameMap).get(imageTimeTmp) : "";
    }

    /**
     * Removing the views first makes any bitmap still arriving hit the detached check. Resetting
     * firstImageView, lastAlarmPicPos and hasSetCurTime lets the next setEventImageView and
     * setTimeLineCurTime start from scratch.
     */
    public void release() {
        /**
         * 释放资源：
         * 1.清空缓存图片数据
         * 2.取消所有image请求
         * 3.清空所有绘制资源
         */
        removeAllViews();
        showColorRectMap.put(currentDay, false);
        lastAlarmPicPos = 0;
        beforeLastEvent = null;
        hasSetCurTime = false;
        firstImageView = true;
        if (timeImageMap != null) {
            timeImageMap.clear();
        }
        if (faceImageNameMap != null) {
            faceImageNameMap.clear();
        }
        if (imageDispose != null) {
            imageDispose.dispose();
        }
        if (imageNameMap != null) {
            imageNameMap.clear();
        }
    }

    public void destroy() {
        release();
    }

    public List<RecordBean> getTimeLineVideoList() {
        return timeLineVideoList;
    }

    /**
     * A null list is ignored and the previous recordings are kept. Otherwise the entries are
     * copied into this view's own list.
     */
    public void setTimeLineVideoList(List<RecordBean> timeLineVideoList) {
        if (timeLineVideoList == null) {
            return;
        }
        this.timeLineVideoList.clear();
        this.timeLineVideoList.addAll(timeLineVideoList);
        LogExtKt.loge("视频数量：" + this.timeLineVideoList.size(), "elranor_LOG");
    }

    /**
     * Chooses the start time in this order: the given time, then the first recording, then the
     * first event's time, then currentDay with the current clock time. Example: a recording from
     * 10:00:00 to 10:40:00 lasts at least 15 minutes, so playback starts at 10:25:00. A
     * 10:00–10:10 recording starts at 10:00:00.
     */
    public void setTimeLineCurTime() {
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String startTime;

            //根据给定时间、视频、事件的不同来获取开始时间播放
            if (TextUtils.isEmpty(mGivenTime)) {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    RecordBean recordBean = timeLineVideoList.get(0);
                    long startCurTime = DateUtil.dateToStamp(recordBean.getStartTime());
                    long endCurTime = DateUtil.dateToStamp(recordBean.getEndTime());
                    LogExtKt.loge("数据内容：" + recordBean.toString(), "elranor_LOG");
                    // When either stamp comes back as 0, the recording's raw start string is used
                    // without the 15-minute rule.
                    if (startCurTime == 0l || endCurTime == 0l) {
                        startTime = recordBean.getStartTime();
                        LogExtKt.loge("11开始时间 :" + startTime, "elranor_LOG");
                    } else {
                        if (endCurTime - startCurTime >= PRE_SPOT_DURATION) {
                            startTime = DateUtil.parseTime(endCurTime - PRE_SPOT_DURATION, "yyyy-MM-dd HH:mm:ss");
                            LogExtKt.loge("22开始时间 :" + startTime, "elranor_LOG");
                        } else {
                            startTime = recordBean.getStartTime();
                            LogExtKt.loge("33开始时间 :" + startTime, "elranor_LOG");
                        }
                    }
                } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                    EventBean eventBean = timeLineEventList.get(0);
                    startTime = eventBean.getCreateTime();
                    LogExtKt.loge("44开始时间 :" + startTime, "elranor_LOG");
                } else {
                    startTime = currentDay + " " + ZJUtil.parseTimeFormater("HH:mm:ss");
                    LogExtKt.loge("55开始时间 :" + startTime, "elranor_LOG");
                }
            } else {
                startTime = mGivenTime;
                LogExtKt.loge("66开始时间 :" + startTime, "elranor_LOG");
            }

            //判断返回的时间是否和当前一天吻合
            if (!startTime.contains(currentDay)) {
                String[] split = startTime.split(" ");
                if (split.length > 1) {
                    startTime = currentDay + " " + split[1];
                    LogExtKt.loge("77开始时间 :" + startTime, "elranor_LOG");
                }
            }
            Log.e("HMTimeLineViewBase", "111111setTimeLineCurTime: curTime:" + startTime + "  mGivenTime = " + mGivenTime + "  currentDay = " + currentDay);
            locateCurTime(startTime);
        }
    }


    /**
     * Adds circles only for bitmap indexes 1 and 2, each at fstTopMargin and shifted like
     * addFaceImageView. Index 0 is skipped. All circles are then brought forward from last to
     * first so the first stays on top.
     */
    public void completeFaceImageView(EventImageBean imageBean, List<Bitmap> bitmapList) {
        for (int i = 1; i < bitmapList.size() && i < 3; ++i) {
            //需要动态偏移 参照第一张图进行偏移
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            int start = getResources().getDimensionPixelSize(R.dimen.dp_201) + getResources().getDimensionPixelSize(R.dimen.dp_30) * i;
            layoutParams.setMarginStart(start);
            layoutParams.topMargin = imageBean.fstTopMargin;

            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            roundedImageView.setOval(true);
            roundedImageView.setBorderWidth(1.0F);
            roundedImageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundedImageView.setLayoutParams(layoutParams);
            roundedImageView.setImageResource(R.drawable.hm_face_default);
            roundedImageView.setImageBitmap(bitmapList.get(i));

            container.addView(roundedImageView);
            setAlarmPicClickListener(roundedImageView, imageBean.createTime);
            if (imageBean.roundedImageViewList == null) {
                imageBean.roundedImageViewList = new ArrayList<>();
            }
            imageBean.roundedImageViewList.add(roundedImageView);
        }
        if (imageBean.roundedImageViewList != null) {
            for (int i = imageBean.roundedImageViewList.size() - 1; i >= 0; i--) {
                imageBean.roundedImageViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * Listener type stored by setTimeLineCallback.
     */
    public interface TimeLineViewCallback {
        public void onOldGetIconPath(String eid);

        public void onTimeLineIconLoaded(int hand);

        public void onGetTimeLineCalendar(List<String> list);

        public void onAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> alarmList);

        public void onSecondAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> cryList);

        public void onShowProgressDialog();

        public void onDismissProgressDialog();

        public void onTimeLineIconLoading();

        public void onTimeLineIconFail();

        public void onGetTimeLineEvent(List<EventBean> eventBeanList);
    }


    @Override
    public void showFilterView(boolean showVideo, boolean showCloudEvent, boolean showAlarmPic) {
        // Redraws the filter from the current event list before the base class applies the
        // visibility flags.
        drawFilterView(timeLineEventList, 1);
        super.showFilterView(showVideo, showCloudEvent, showAlarmPic);
    }

    public Map<String, String> getImageNameMap() {
        return imageNameMap;
    }

    /**
     * Stores the given map itself, so the caller's later changes are seen by getImageName and
     * release clears it.
     */
    public void setImageNameMap(Map<String, String> imageNameMap) {
        this.imageNameMap = imageNameMap;
    }

    public Map<String, String> getFaceImageNameMap() {
        return faceImageNameMap;
    }

    public void setFaceImageNameMap(Map<String, String> faceImageNameMapTmp) {
        this.faceImageNameMap = faceImageNameMapTmp;
    }

    public boolean isShowFaceImage() {
        return showFaceImage;
    }

    /**
     * Takes effect on the next setEventImageView call and chooses between its face branch and its
     * thumbnail-only branch.
     */
    public void setShowFaceImage(boolean showFaceImage) {
        this.showFaceImage = showFaceImage;
    }

    private String getChargeStartTime(String eventId) {
        String startTime = "";
        return startTime;
    }
}
