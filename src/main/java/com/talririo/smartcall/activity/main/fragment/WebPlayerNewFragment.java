/*
 * Plays cloud-stored recordings for one device inside a PlayBackActivity host. The device arrives
 * in the arguments. init either logs in and loads cloud info, or first queries the cloud service
 * status, which leads through login, cloud info and an expiry check to a list of days that have
 * video. A clip plays when an AlarmEvent delivers a list of DPHeader entries. The first entry is
 * unpacked into a DPAlarm, and its start and end times fetch a playlist URL; the player is pointed
 * at that URL, and the downloaded playlist is parsed into the host's list. When a clip completes,
 * the next header plays, and cloudErrorStep records which stage failed so the player's retry
 * button resumes there.
 */
package com.talririo.smartcall.activity.main.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.model.GlideUrl;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.activity.main.PlayBackActivity;
import com.talririo.smartcall.activity.main.WebPalyerHelper;
import com.talririo.smartcall.activity.message.AlarmEvent;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.dialog.PlayerTimeSelectDialog;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.oss.CloudAPI;
import com.talririo.smartcall.oss.Oss;
import com.hk.garbelix.util.oss.OssHelper;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.oss.SnCountry;
import com.hk.garbelix.util.BitmapUtil;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ResolveM3u8Utils;
import com.talririo.smartcall.utils.TimeUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.SmartPlayer;
import com.hk.hiseex.R;
import com.nostra13.universalimageloader.utils.IoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * getActivity() is cast to PlayBackActivity throughout, for its time label, list, adapter and
 * content frame, so the fragment only works with that host.
 */
public class WebPlayerNewFragment extends BaseFragment {
    /**
     * Continues the failure-stage numbering 0 to 4 below. It is set when activating the cloud
     * service fails, and retry then calls activityCloudService again.
     */
    private static final int ACTIVITY_OSS_ERROR = 5;
    /**
     * Last alarm handed to getVideoInfoOfDaysNew. The GET_VIDEO_DAYS_ERROR retry replays it.
     */
    private MessageMapper.DPAlarm dpAlarm;

    /**
     * Optional listener. It is null-checked before use and told the new index after each automatic
     * advance.
     */
    private PlayCallBack playCallBack;
    /**
     * Clip list from the most recent AlarmEvent. It stays null until the first event arrives, and
     * the completion handler walks it by currentPos.
     */
    List<MessageMapper.DPHeader> dpHeaders;
    public void setPlayBack(PlayCallBack playCallBack){
        this.playCallBack=playCallBack;
    }

    /**
     * Receives the index into the clip list of the clip that started after the previous one
     * finished.
     */
    public interface PlayCallBack{
       void callBack(int currentPos);
    }

    /**
     * Index into dpHeaders of the clip now playing. Only setCurrentPos and the completion handler
     * change it; a new AlarmEvent plays entry 0 without resetting it.
     */
    private int currentPos;

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    @Override
    public void connectServer() {
        smartPlayer.pause();
    }

    @Override
    public void disconnectServer() {
        smartPlayer.showRefresh();
    }

    /**
     * Stores the device under "dev" and the source under "from". onCreate reads both back from the
     * same bundle.
     */
    public static WebPlayerNewFragment getInstance(MsgCidData cidData, int from) {
        Bundle args = new Bundle();
        args.putSerializable("dev", cidData);
        args.putInt("from", from);
        WebPlayerNewFragment fragment = new WebPlayerNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.smart_player)
    SmartPlayer smartPlayer;

    /**
     * Precision passed to the host adapter by changeOptionModo: 360 for OPTION_NONE, 60 for any
     * other option.
     */
    public static final int scale_max = 360;
    public static final int scale_min = 60;


    @BindView(R.id.video_layout)
    public RelativeLayout videoLayout;
    @BindView(R.id.ll_ctrl_layout)
    public RelativeLayout reBottomBtn;

    private PlayerTimeSelectDialog dialog;

    /**
     * Formats the host's time label. Time fields are separated by dashes, so midnight shows as
     * "00-00-00".
     */
    SimpleDateFormat mShowDateFormat = new SimpleDateFormat("MM-dd HH-mm-ss");
    /**
     * Start-of-day times in seconds for days that have video, newest first. getVideoInfoOfDaysTwo
     * replaces the contents, and the time selector and the time-of-day retry read them.
     */
    private ArrayList<Long> days = new ArrayList<>();

    private int from;

    /**
     * Each network stage writes its constant into cloudErrorStep on failure, and the retry click
     * dispatches on it. Because the default is 0, a retry before any recorded failure re-queries
     * the service status.
     */
    private static final int GET_CLOUD_STATUS_ERROR = 0; //获取状态失败error step
    private static final int LOGIN_CLOUD_ERROR = 1;
    private static final int GET_CLOUD_INFO_ERROR = 2;
    private static final int GET_VIDEO_DAYS_ERROR = 3;
    private static final int GET_VIDEO_TIME_OF_DAY_ERROR = 4;

    int cloudErrorStep = 0;

    /**
     * Cleared each time a new data source is set and set on the first playing state after that. It
     * gates takePic and the one-time success tracking.
     */
    private boolean playStart = false;
    private long snapScrollTime = 0;
    /**
     * False while the day-list request runs and true once it ends, whether it succeeds or fails.
     */
    private boolean isDataFetcherCompleted = false;
    /**
     * Only read, so it stays 0 and the time-of-day retry always uses the newest day in days.
     */
    private int currentDayIndex = 0;
    /**
     * Seconds in a day. getUrlByData asks for value through value + 86399, one full day.
     */
    private static final int ONEDAY = 24 * 60 * 60;
    private static final int OPTION_NONE = 0;
    private String videoPlayUrl;
    /**
     * Playlist URL up to and including its last slash. For example, "a/b/list.m3u8" gives "a/b/".
     * It stays unchanged when the URL has no slash.
     */
    private String httpPrefix = "";
    /**
     * The cloud info entry whose sn equals the device cid. It stays null until getCloudInfo finds
     * a match.
     */
    SnCountry snCountry;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebPalyerHelper recovers the device from the bundle built by getInstance.
        dev = WebPalyerHelper.getDateFromIntent(getArguments());
        // Defaults to 0 when the arguments carry no source.
        from = getArguments().getInt("from", 0);
    }

    /**
     * The running playlist request. getUrlByDataNew disposes a still-active one first, so a late
     * reply for an older clip cannot replace the newer clip's source.
     */
    private Disposable getUrlDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webplayer, container, false);
        ButterKnife.bind(this, view);
        init();
        // Registered after init so events only arrive once the player is bound. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    private MsgCidData dev;

    private void init() {

        // With no device nothing is wired up. With net at zero or below, the player is told not to
        // start and no cloud calls are made.
        if (dev == null) {
            return;
        } else if (dev.net <= 0) {
            smartPlayer.setStartPlay(false);
            return;
        }
        ((PlayBackActivity) getActivity()).mTimeView.setText(mShowDateFormat.format(now() - (now() + TimeZone.getDefault().getRawOffset()) % (1000 * 60 * 60 * 24)));

        smartPlayer.setVideoTitle(dev.getFinalAlias());
        smartPlayer.setActivity(getActivity());
        smartPlayer.setOnVideoPlayingListener((position, duration) -> {
        });
        // The first switch to playing after a new source is tracked once. The capture button's
        // selected state follows every play/pause change.
        smartPlayer.setOnVideoPlayingStateChangeListener(play -> {
            if (play && !playStart) {
                MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Successful_Loading");
                playStart = true;
                snapScrollTime = -1;
            }
            smartPlayer.setCaptureSelect(play);
        });
        // Captures only while the button is selected, which the state listener above ties to
        // playback.
        smartPlayer.setonCaputureClick(v -> {
            if (v.isSelected()) {
                takePic();
            }
        });

        // Auto-advance: with 3 headers and currentPos 1, completion moves to index 2 and plays it;
        // at index 2, completion only pauses. Both flags are false, so the preview image is not
        // changed.
        smartPlayer.setPlayComplete(()->{
            if(currentPos<dpHeaders.size()-1){
                currentPos++;
                try {
                    MessageMapper.DPAlarm dpAlarm = MsgPackUtils.unpack(dpHeaders.get(currentPos).bytes, MessageMapper.DPAlarm.class);
                    getVideoInfoOfDaysNew(dpAlarm,false,false);

                    // Runs right after the request starts; the new source is set later, when
                    // getUrlByDataNew's reply arrives on the main thread.
                    smartPlayer.setPlayCheck();
                    if(playCallBack!=null){
                        playCallBack.callBack(currentPos);
                    }
                } catch (Exception e) {
                    // Any unpack or request failure leaves currentPos already advanced and pauses
                    // the player.
                    e.printStackTrace();
                    smartPlayer.pause();
                    Log.e("info", "==========>播放next视频失败");
                }
            }else{
                smartPlayer.pause();
            }
        });

        // Resumes the chain at the stage recorded in cloudErrorStep. Later stages assume the
        // earlier ones stored their results, such as the cloud token, snCountry and days.
        smartPlayer.setTryClick(view -> {
            if (cloudErrorStep == GET_CLOUD_STATUS_ERROR) {
                getCloudStatus();
            } else if (cloudErrorStep == LOGIN_CLOUD_ERROR) {
                initOssInfo();
            } else if (cloudErrorStep == GET_CLOUD_INFO_ERROR) {
                getCloudInfo(Oss.get().cloudToken.token, false);
            } else if (cloudErrorStep == GET_VIDEO_DAYS_ERROR) {
                if (dpAlarm != null)
                    getVideoInfoOfDaysNew(dpAlarm,false,false);
            } else if(cloudErrorStep == GET_VIDEO_TIME_OF_DAY_ERROR) {
                getUrlByData(snCountry.sn, days.get(currentDayIndex));
            }else if(cloudErrorStep == ACTIVITY_OSS_ERROR){
                activityCloudService(dev.cid);
            }
        });

        smartPlayer.setDeviceOs(dev.cid, dev.os);
        // Inflates the title's right-hand content into the player's title area. Its click calls
        // the player's own takePic(true), not this fragment's takePic.
        getLayoutInflater().inflate(R.layout.title_right_content, smartPlayer.getTitleControlRightArea()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartPlayer.takePic(true);
            }
        });

        // Sizes the video area before any network work starts.
        setReslution();
        // If DevicePropsManager has no entry for the device, it logs in and loads cloud info with
        // the expiry check skipped, so only snCountry is stored and no day list is fetched.
        // Otherwise it starts from the service status.
        if (DevicePropsManager.getInstance().getCidDataByCid(dev.cid) == null) {
            Oss.get().login(token -> {
                if (token != null) {
                    getCloudInfo(token.token, false, true);
                }
            });
        } else {
            getCloudStatus();
        }
    }

    /**
     * Maps service_status to host UI. 2 continues to login and cloud info and opens the cloud
     * view. 3 shows the expiry time. 0 and any other value show the cloud-visible state. Only 2
     * goes on to load video; a failed query shows no video and leaves cloudErrorStep unchanged.
     */
    private void getCloudStatus() {
        DswLog.i("webplay getcloudstatus");
        Oss.getInstance().getOssStatus(dev.cid, (result, content, desc) -> {
            if (result) {
                if (content.service_status == 0) {
                        ((PlayBackActivity) getActivity()).startCloudVisible();
                        smartPlayer.showNoVideo();
                } else if (content.service_status == 2) {
                    initOssInfo();
                    ((PlayBackActivity) getActivity()).startOpenCloud();
                } else if (content.service_status == 3) {
                   ((PlayBackActivity) getActivity()).startCloudOutTime(content.expire_time);
                    smartPlayer.showNoVideo();
                }else {
                    ((PlayBackActivity) getActivity()).startCloudVisible();
                    smartPlayer.showNoVideo();
                }
            } else {
                smartPlayer.showNoVideo();
                MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取云存储状态失败");
                DswLog.d("获取云存储状态失败 ，信息：" + desc);
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void backToWeb() {
        onBackPressed();
    }


    /**
     * The progress dialog is shown here and dismissed in the callback. Success resumes at
     * initOssInfo; failure records step 5 so retry activates again.
     */
    private void activityCloudService(String cid) {
        mProgressDialog.showDialog("");
        Oss.get().activityOssStatus(cid, new Oss.ResultCallback2<String>() {

            @Override
            public void onResult(boolean result, String content, String desc) {
                mProgressDialog.dismissDialog();
                if(result){
                    initOssInfo();
                }else{
                    cloudErrorStep = ACTIVITY_OSS_ERROR;
                    smartPlayer.setNetError();
                    ToastUtil.showFailToast(context,getString(R.string.cloud_storage_activated_failed));
                }
            }
        });
    }

    /**
     * Logs in only when not already logged in. A failed login posts its UI changes to the main
     * thread and records step 1. Either path with a token ends in getCloudInfo with needUpdata
     * false, which leads to the expiry check and the day list.
     */
    private void initOssInfo() {
        if (!Oss.get().isLogin()) {
            Oss.get().login(token -> {
                if (token == null) {
                    DswLog.i("webplay oss login fails");
                    getActivity().runOnUiThread(() -> {
                        if (mProgressDialog != null && mProgressDialog.isShow())
                            mProgressDialog.dismissDialog();

                        smartPlayer.setNetError();
                        cloudErrorStep = LOGIN_CLOUD_ERROR;
                        MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "云存储登录失败");
                    });

                } else
                    getCloudInfo(token.token, false);
            });
        } else {
            getCloudInfo(Oss.get().cloudToken.token, false);
        }
    }

    /**
     * Keeps the expiry check; only init's unknown-device branch skips it.
     */
    private void getCloudInfo(String token, boolean needUpdata) {
        getCloudInfo(token, needUpdata, false);
    }

    private boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Set when the user picks renew in the renew dialog. onResume then reloads cloud info with
     * needUpdata true, which repeats the expiry check without reloading days.
     */
    private boolean needUpdataCloudInfo = false;
    /**
     * When true, onResume clears it and queries the service status again.
     */
    private boolean goPay = false; //是否去支付

    /**
     * The response list is flattened and filtered by sn equal to the device cid, and the first
     * match is taken. If nothing matches, the result completes empty, so neither consumer runs and
     * snCountry keeps its old value. An error posts setNetError to the main thread and records
     * step 2.
     */
    private void getCloudInfo(String token, boolean needUpdata, boolean needSkipJudgeHasExpired) {
        DswLog.i("webplay get cloudInfo by token");

        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(Pair.create("token", token));

        addDisposable(
                CloudAPI.getInstance().getCloudInofRx(params)
                        .flatMap(Observable::fromIterable)
                        .filter(value -> value.sn.equals(dev.cid))
                        .firstElement()
                        .subscribe(snCountries -> {
                                    snCountry = snCountries;
                                    if (null != snCountry) {
                                        if (!needSkipJudgeHasExpired)
                                            checkExpire(snCountry, needUpdata);
                                    }
                                }, throwable -> {
                                    DswLog.i("webplay getCloudInfo Error " + throwable.getMessage());
                                    MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取云存储信息失败");
                                    getActivity().runOnUiThread(() -> smartPlayer.setNetError());
                                    cloudErrorStep = GET_CLOUD_INFO_ERROR;
                                }
                        )
        );
    }

    /**
     * Does nothing until playback has started for the current source. It saves the texture view's
     * current frame, and any exception shows the failure toast instead.
     */
    public void takePic() {
        if (!playStart) return;
        try {
            Bitmap bitmap = smartPlayer.getTextureView().getBitmap();

            BitmapUtil.savePic(context, bitmap);
            ToastUtil.showToast(context, "截图已保存至图库");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "截图保存失败");
        }
    }

    /**
     * Closes the host activity and tracks the page close.
     */
    public void onBackPressed() {
        getActivity().finish();
        MtaManager.trackCustomEvent(context, "CloudStorage_Video", "Cloudstorage_ClosePage");
    }

    /**
     * The remaining time in days is compared in seconds, with exclusive bounds. For example,
     * 200000 falls between 172800 and 259200, so renewal is prompted, but exactly 172800 is not.
     * When renewal is prompted the day list is never loaded. Otherwise days load only when
     * needUpdata is false.
     */
    private void checkExpire(SnCountry snCountry, boolean needUpdata) {
        if (mProgressDialog.isShow())
            mProgressDialog.dismissDialog();

        // 剩余不足一天，或剩余 2~3 天、6~7 天之间时提示续费
        boolean needRenew = snCountry.days < 86400L || (snCountry.days > 172800L && snCountry.days < 259200L) || (snCountry.days > 518400L && snCountry.days < 604800L);

        if (needRenew) {
            DswLog.i("剩余时间不足");
            // Expired, at zero or below: the expired dialog is shown at most once a day per
            // device, keyed by sn + "overDue" through PreferenceUtil.
            if (snCountry.days <= 0) {
                if (!PreferenceUtil.isTodayShowRenewDialog(context, snCountry.sn + "overDue")) {
                    showRenewDialog(getString(R.string.Cloud_Expired));
                    PreferenceUtil.setTodayShowRenewDialog(context, snCountry.sn + "overDue", true);
                }
            } else {
                // The expiring-soon prompt uses a key made of snCountry plus today's date, so it
                // shows at most once for each key.
                SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");
                String date = snCountry + format.format(new Date());
                if (!PreferenceUtil.isTodayShowRenewDialog(context, date)) {
                    showRenewDialog(getString(R.string.Cloud_Expire));
                    PreferenceUtil.setTodayShowRenewDialog(context, date, true);
                }
            }
        } else {
            if(!needUpdata)
                getVideoInfoOfDaysTwo();
        }
    }

    /**
     * Confirm tracks whether days is negative, opens the purchase page and sets
     * needUpdataCloudInfo so that returning refreshes cloud info. Cancel only dismisses and
     * tracks.
     */
    private void showRenewDialog(String content) {
        NotifyDialog dialog = new NotifyDialog(context);
        dialog.setButtonText(R.string.Cloud_Renew, R.string.CANCEL);
        dialog.show(content, v -> {

            DswLog.i("跳转到续费界面");
            dialog.dismiss();
            if (snCountry.days < 0)
                MtaManager.trackCustomEvent(context, "CloudStorage_Pop-ups", "Pop-ups_Expired_Renewals");
            else
                MtaManager.trackCustomEvent(context, "CloudStorage_Pop-ups", "Pop-ups_ExpiringSoon_Renewals");


            Intent webIntent = new Intent(context, WebViewActivity.class);
            MtaManager.trackCustomEvent(context, "cloudStrogeClicked", "主页");
            goOpenCLoud();

            needUpdataCloudInfo = true;
        }, v -> {
            DswLog.i("取消对话框");
            dialog.dismiss();
            if (snCountry.days < 0)
                MtaManager.trackCustomEvent(context, "CloudStorage_Pop-ups", "Pop-ups_Expired_Cancel");
            else
                MtaManager.trackCustomEvent(context, "CloudStorage_Pop-ups", "Pop-ups_ExpiringSoon_Cancel");
        });
    }

    /**
     * Opens page type 3 for this device through OssJumper.
     */
    private void goOpenCLoud() {
        new OssJumper.OssJumperBuilder(context)
                .setPageType(3).setCid(dev.cid).build().jump();
    }

    /**
     * Stores the alarm for retry and resets the pause display when asked. It loads a preview image
     * only for a new day, then requests the playlist for alarm.time to rtmp_end_time, both in
     * seconds since getUrlByDataNew logs them times 1000.
     */
    public void getVideoInfoOfDaysNew(MessageMapper.DPAlarm alarm, boolean needResetProgress, boolean newDay){
        long startTime = alarm.time;
        long endTime = alarm.rtmp_end_time;
        dpAlarm = alarm;
        if (alarm == null)
            return;
        // The player may be unbound if this is called before onCreateView.
        if (smartPlayer != null) smartPlayer.setPauseShow(needResetProgress);
        if(newDay){
            GlideUrl requestUrl = getUrl(alarm);
            smartPlayer.setPreviewImageBackground(requestUrl);
        }
        getUrlByDataNew(dev.cid, startTime, endTime);
    }

    /**
     * isVideo picks the path builder. Value 1 uses the plain time; 2, 3 and any other value use
     * the time with "_1" appended, so 1000 becomes "1000_1". Every path is signed with
     * OssHelper.applySinger for the alarm's ossType.
     */
    private GlideUrl getUrl(MessageMapper.DPAlarm alarm) {
        GlideUrl requestUrl;
        if (alarm.isVideo == 1) {
            String url = BitmapUtil.getImagePath(dev.cid, String.valueOf(alarm.time), context);

            requestUrl = OssHelper.applySinger(alarm.ossType, url);
        } else if (alarm.isVideo == 2) {
            String url = BitmapUtil.getImagePath2(dev.cid, alarm.time + "" + "_" + "1");
            requestUrl = OssHelper.applySinger(alarm.ossType, url);
        } else if (alarm.isVideo==3 ){
            String url = BitmapUtil.getImagePath3(dev.cid, alarm.time + "" + "_" + "1");
            requestUrl = OssHelper.applySinger(alarm.ossType, url);
        }else {
            String url = BitmapUtil.getImagePathForT02(dev.cid, alarm.time + "" + "_" + "1");
            requestUrl = OssHelper.applySinger(alarm.ossType, url);
        }
        return requestUrl;
    }


    /**
     * Asks for days with video from local midnight 7 days back (ossType 2) or 30 days back (other
     * types) up to now, all in seconds. Success replaces days and builds the time selector;
     * failure records step 3 and shows the network error.
     */
    private void getVideoInfoOfDaysTwo() {
        String sn = snCountry.sn;

        long endTime = System.currentTimeMillis() / 1000;

        Calendar calendar = new GregorianCalendar();
        // ossType 为 2 时取最近 7 天，否则取最近 30 天
        calendar.add(Calendar.DATE, snCountry.ossType == 2 ? -7 : -30);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis() / 1000;

        Oss oss = Oss.get();
        addDisposable(
                CloudAPI.getInstance()
                        .getVideoDasRx(sn, oss.cloudInfo.account, oss.cloudToken.token, startTime, endTime)
                        .doOnSubscribe(__ -> isDataFetcherCompleted = false)
                        .map(value -> {
                            // This local list shadows the days field. The field is only replaced
                            // on the main thread in the subscriber.
                            ArrayList<Long> days = new ArrayList<>();
                            DswLog.i(value.data.toString());
                            for (Oss.VideoDay validDay : value.data) {
                                if (validDay.exist) {
                                    // Only days flagged exist are kept, each turned into its
                                    // midnight in seconds by getCalendarTime.
                                    days.add(getCalendarTime(validDay, snCountry));
                                }
                            }
                            // 时间从最近到最远
                            Collections.sort(days, (o1, o2) -> o1 < o2 ? 1 : -1);
                            return days;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> isDataFetcherCompleted = true)
                        .subscribe(value -> {
                            isDataFetcherCompleted = true;
                            days.clear();
                            days.addAll(value);
                            initTimeSeletor();

                        }, error -> {

                            MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取视频天数失败");

                            isDataFetcherCompleted = true;
                            cloudErrorStep = GET_VIDEO_DAYS_ERROR;
                            smartPlayer.setNetError();
                            DswLog.e("获取视频信息：" + error.getMessage());
                        })
        );

    }


    /**
     * With no days no dialog is built, so changeDate shows nothing. The dialog is only built here;
     * changeDate shows it.
     */
    private void initTimeSeletor() {
        if (days == null || days.size() == 0) return;

        dialog = new PlayerTimeSelectDialog();
        dialog.upgradeDays(days);
        dialog.setOnDialogListener(new PlayerTimeSelectDialog.OnDialogListener() {

            @Override
            public void onCancle() {
                if (isLand()) {
                    toggleSystemBarVisibility(false);
                }
            }

            @Override
            public void onConfirm(int pos, long millions) {
                // Passes the picked time on EventBus as an AlarmEvent of type 3 instead of loading
                // it here.
                EventBus.getDefault().post(new AlarmEvent<>(3, millions));
            }
        });
    }

    /**
     * 按照时间查拉取对应的url及其m3u8
     *
     * @param sn      摄像机SN
     * @param value   视频开始时间戳
     * @param endTime 视频结束时间戳
     */

    private void getUrlByDataNew(String sn, long value,long endTime) {
        DswLog.i("getUrl: " + TimeUtils.getTestTime(value * 1000));
        Log.e("info ", "====getUrl:" + TimeUtils.getTestTime(value * 1000));

        Oss oss = Oss.get();

        if (getUrlDisposable != null && !getUrlDisposable.isDisposed()) {
            getUrlDisposable.dispose();
        }
        getUrlDisposable = CloudAPI.getInstance().getPlayListByDate(sn, oss.cloudInfo.account, oss.cloudToken.token, value, endTime, OPTION_NONE)
                .map(url -> {
                    int index = url.lastIndexOf("/");
                    if (index != -1) {
                        httpPrefix = url.substring(0, index + 1);
                        DswLog.i("http url prefix:   " + httpPrefix);
                    }
                    DswLog.i("download m3u8 form url: " + url);
                    Log.e("PLAY_URLNew:", url);
                    return url;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(value1 -> {

                    // Runs on the main thread because it touches the player and the host adapter.
                    changeOptionModo(OPTION_NONE);
                    videoPlayUrl = value1;
                    smartPlayer.setDatasourse(videoPlayUrl);
                    // Cleared so the next playing state counts as a fresh start for tracking and
                    // capture.
                    playStart = false;
                    return value1;
                })
                .observeOn(Schedulers.io())
                .flatMap(url -> CloudAPI.getInstance().downByUrl(url))
                .map(body -> {
                    final long begin = System.currentTimeMillis();
                    InputStream inputStream = body.byteStream();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[2048];
                        int length = -1;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                    } finally {
                        // Closes the stream even when a read throws, and that exception still
                        // fails the chain.
                        IoUtils.closeSilently(inputStream);
                    }
                    byte[] m3u8 = outputStream.toByteArray();
                    String m3u8String = new String(m3u8, "UTF-8");
                    Log.e("read time", String.valueOf((System.currentTimeMillis() - begin)));

                    return ResolveM3u8Utils.parseM3U8String(m3u8String);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ((PlayBackActivity) getActivity()).list.clear();
                    ((PlayBackActivity) getActivity()).list.addAll(list);
                    ((PlayBackActivity) getActivity()).adapter.notifyDataSetChanged();
                    if (mProgressDialog.isShow())
                        mProgressDialog.dismissDialog();
                    if (snapScrollTime != 0) {
                    }
                }, e -> {
                    Log.e("info", "====" + e.getMessage());
                    if (mProgressDialog.isShow())
                        mProgressDialog.dismissDialog();
                    smartPlayer.showNoVideo();
                });
        addDisposable(getUrlDisposable);
    }

    /**
     * Same pipeline as getUrlByDataNew, but it covers the whole day starting at value and does not
     * cancel an earlier request. Failure records step 4 and logs without changing the player, and
     * only the GET_VIDEO_TIME_OF_DAY_ERROR retry calls it.
     */
    private void getUrlByData(String sn, long value) {
        DswLog.i("getUrl: " + TimeUtils.getTestTime(value * 1000));


        Oss oss = Oss.get();

        getUrlDisposable = CloudAPI.getInstance().getPlayListByDate(sn, oss.cloudInfo.account, oss.cloudToken.token, value, value + ONEDAY - 1, OPTION_NONE)
                .map(url -> {
                    int index = url.lastIndexOf("/");
                    if (index != -1) {
                        httpPrefix = url.substring(0, index + 1);
                        DswLog.i("http url prefix:   " + httpPrefix);
                    }
                    DswLog.i("download m3u8 form url: " + url);
                    Log.e("PLAY_URL:", url);
                    return url;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(value1 -> {

                    changeOptionModo(OPTION_NONE);
                    videoPlayUrl = value1;
                    smartPlayer.setDatasourse(videoPlayUrl);
                    playStart = false;
                    return value1;
                })
                .observeOn(Schedulers.io())
                .flatMap(url -> CloudAPI.getInstance().downByUrl(url))
                .map(body -> {
                    final long begin = System.currentTimeMillis();
                    InputStream inputStream = body.byteStream();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[2048];
                        int length = -1;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                    } finally {
                        IoUtils.closeSilently(inputStream);
                    }
                    byte[] m3u8 = outputStream.toByteArray();
                    String m3u8String = new String(m3u8, "UTF-8");
                    Log.e("read time", String.valueOf((System.currentTimeMillis() - begin)));

                    return ResolveM3u8Utils.parseM3U8String(m3u8String);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ((PlayBackActivity) getActivity()).list.clear();
                    ((PlayBackActivity) getActivity()).list.addAll(list);
                    ((PlayBackActivity) getActivity()).adapter.notifyDataSetChanged();
                    if (mProgressDialog.isShow())
                        mProgressDialog.dismissDialog();
                    if (snapScrollTime != 0) {
                    }
                }, e -> {
                    if (mProgressDialog.isShow())
                        mProgressDialog.dismissDialog();

                    MtaManager.trackCustomEvent(context, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取时间轴数据失败");

                    cloudErrorStep = GET_VIDEO_TIME_OF_DAY_ERROR;
                    DswLog.logThrowable(e);
                });
        addDisposable(getUrlDisposable);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player first, then acts on flags set before leaving the page.
        smartPlayer.onResume(false);

        if (goPay) {
            goPay = false;
            getCloudStatus();
        }
        if(needUpdataCloudInfo){
            needUpdataCloudInfo = false;
            // Refresh after a renewal attempt: needUpdata true re-runs only the expiry check.
            getCloudInfo(Oss.get().cloudToken.token, true);

        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the player whenever the fragment is no longer visible.
        smartPlayer.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and stops event delivery to this fragment.
        smartPlayer.onDestory();

        EventBus.getDefault().unregister(this);

    }

    /**
     * 改变选项
     *
     * @param option
     */
    private void changeOptionModo(int option) {
        smartPlayer.setControllerEnable(option == OPTION_NONE);
        ((PlayBackActivity) getActivity()).adapter.setPrecision(option == OPTION_NONE ? scale_max : scale_min);
    }

    /**
     * Placeholder for toggling the SystemBar; currently does nothing.
     *
     * @param enable true->show
     *               false->hide
     */
    protected void toggleSystemBarVisibility(boolean enable) {
        if (enable) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            } else {
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            } else {
            }

        }
    }


    /**
     * Index 0 is the first day of getVideoInfoOfDaysTwo's range. With ossType 2 and index 3, the
     * result is local midnight 4 days ago (today −7 + 3), returned in seconds.
     */
    @NonNull
    private long getCalendarTime(Oss.VideoDay day, SnCountry country) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, (country.ossType == 2 ? -7 : -30) + day.index);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        DswLog.i(TimeUtils.getTestTime(instance.getTimeInMillis()));
        return instance.getTimeInMillis() / 1000;
    }


    /**
     * If isParam is true, the height is the screen width in portrait or the screen height in
     * landscape. Otherwise it is 280 dp in portrait or the screen height plus 2 dp in landscape.
     * The same height goes to the video layout and the host's content frame.
     */
    private void setReslution() {
        int screenWidth = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        if (smartPlayer.isParam()) {
            int height = (isLand() ? screenHeight : screenWidth);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            layoutParams.height = height;
            videoLayout.setLayoutParams(layoutParams);


            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((PlayBackActivity) getActivity()).fLContent.getLayoutParams();
            params.height = height;
            ((PlayBackActivity) getActivity()).fLContent.setLayoutParams(params);
        } else {
            int height = (isLand() ? screenHeight + DensityUtil.dip2px(context, 2) : DensityUtil.dip2px(context, 280));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            layoutParams.height = height;
            videoLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((PlayBackActivity) getActivity()).fLContent.getLayoutParams();
            params.height =height;
            ((PlayBackActivity) getActivity()).fLContent.setLayoutParams(params);
        }
    }

    /**
     * Guards against calls before the player is bound.
     */
    public void pause() {
        if (smartPlayer != null) smartPlayer.pause();
    }

    /**
     * Shows an existing selector under the tag "picktime". Otherwise it only builds one, if days
     * exist, and a later call shows it.
     */
    public void changeDate(){
        if(dialog!=null) {
            dialog.show(getActivity().getSupportFragmentManager(), "picktime");
        }else{
            initTimeSeletor();
        }
    }

    @Subscribe
    public void onEventMainThread(AlarmEvent event) {
        if (event != null) {

            try {
                dpHeaders = (List<MessageMapper.DPHeader>) event.getMessage();
                if(dpHeaders == null || dpHeaders.size() ==0){
                    return;
                }
                dpAlarm = MsgPackUtils.unpack(dpHeaders.get(0).bytes, MessageMapper.DPAlarm.class);
                getVideoInfoOfDaysNew(dpAlarm,false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
