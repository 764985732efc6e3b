/*
 * Playback screen that switches one container between a cloud player fragment and an SD card
 * history fragment, plus an alarm-history list that drives playback only while the cloud tab is
 * shown. onCreate binds the views before initData, which reads the device and starting mode from
 * the intent, creates the three fragments and builds the title-bar tabs, whose clicks call
 * setPlayType and changeFragment. current holds the visible fragment and gates most banner
 * updates. isStartOpen, isOverTime and overTime remember the cloud banner state reported through
 * this activity's public methods, so that banner can be restored on returning to the cloud tab.
 * WebPlayerNewFragment reports its page position back through callBack.
 */
package com.talririo.smartcall.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.activity.main.fragment.HistoryFragment;
import com.talririo.smartcall.activity.main.fragment.WebPlayerNewFragment;
import com.talririo.smartcall.activity.message.AlarmMessageFragment;
import com.talririo.smartcall.base.RootActivity;
import com.talririo.smartcall.calendar.DateUtil;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.oss.CloudVideo;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.widget.CustomProgressView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.talririo.smartcall.widget.wheel.HistoryWheelView;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlayBackActivity extends RootActivity implements
        HistoryWheelView.HistoryListener, HistoryWheelView.SelectionChangeListener
        , View.OnClickListener, WebPlayerNewFragment.PlayCallBack {

    @BindView(R.id.progress_layout)
    public CustomProgressView mProgressLayout;

    @BindView(R.id.time)
    public TextView mTimeView;

    @BindView(R.id.progress_hs)
    public SlowHorizontalScrollView mProgressView;

    @BindView(R.id.hs_layout)
    public RelativeLayout reHistoryView;

    @BindView(R.id.ll_start_cloud)
    public  LinearLayout llStartCloud;

    @BindView(R.id.ll_cloud_outtime)
    public  LinearLayout llCloudOutTime;

    @BindView(R.id.tv_out_time)
    public TextView tvExpireTime;

    @BindView(R.id.fl_playfragment)
    public  FrameLayout fLContent;

    @BindView(R.id.ll_no_sdcard)
    public LinearLayout llNoSdcard;

    @BindView(R.id.ll_center)
    public LinearLayout llCenter;

    @BindView(R.id.tv_date)
    public TextView historyTime;

    @BindView(R.id.rl_web_bottom)
    public RelativeLayout rlWebBottom;

    public HistoryWheelView.HistoryDataAdapter adapter;

    /**
     * Playback start time read from the intent, 0 when absent, and handed to the alarm fragment.
     */
    public long time;

    public static final int scale_max = 360;

    private MsgCidData msgCidData;

    private HistoryFragment historyFragment;

    private FragmentManager fragmentManager;

    private WebPlayerNewFragment webPlayFragment;

    private FragmentManager fragmentTransaction;

    private Fragment current;

    public AlarmMessageFragment alarmMessageFragment;

    public ArrayList<CloudVideo> list = new ArrayList<>();

    /**
     * isStartOpen, isOverTime and overTime are set by startCloudVisible and startCloudOutTime and
     * read by changeFragment to re-show the matching banner after a tab switch.
     */
    private boolean isStartOpen = false;//开启云存

    private boolean isOverTime = false;//云存过期

    private long overTime = 0L;

    private  int playType = 0;//0 云播  1 sd卡播

    private TextView tvYun, tvSdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        findViewById(R.id.iv_launcher).setVisibility(View.GONE);
        // Binding must come before initData, which writes to mTimeView, llCenter and the tab
        // views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The device comes from the serializable "dev" extra, with WebPalyerHelper as fallback.
        // With neither, the method returns before any fragment or tab exists.
        msgCidData = (MsgCidData) getIntent().getExtras().getSerializable("dev");
        if (msgCidData == null) {
            msgCidData = WebPalyerHelper.getDateFromIntent(getIntent());
        }
        if (msgCidData == null) return;
        playType = getIntent().getExtras().getInt("playType",0);
        time = getIntent().getExtras().getLong("playBack_time", 0);
        fragmentManager = getSupportFragmentManager();
        //历史告警
        alarmMessageFragment = AlarmMessageFragment.getInstance(2, msgCidData.cid, time);
        // Alarm item taps and date changes act only while the cloud fragment is current and are
        // ignored on the SD tab.
        alarmMessageFragment.setItemClickBack(new AlarmMessageFragment.ItemClickBack() {
            @Override
            public void callBack(int pos, MessageMapper.DPAlarm dpAlarm) {//点击item 进行历史告警的播放
                if(dpAlarm!=null&&current==webPlayFragment){//云存播放时可以播放历史告警
                    webPlayFragment.setCurrentPos(pos);
                    webPlayFragment.getVideoInfoOfDaysNew(dpAlarm,false,true);
                }
            }

            @Override
            public void timeCallBack() {
                if(current==webPlayFragment){
                    webPlayFragment.changeDate();
                }
            }
        });
        //视频历史记录
        historyFragment = HistoryFragment.getInstance(msgCidData);
        //云存储
        webPlayFragment= WebPlayerNewFragment.getInstance(msgCidData, 1);
        webPlayFragment.setPlayBack(this);//关联对象
        fragmentTransaction = getSupportFragmentManager();
        // current must be set before initCenter, because setPlayType calls changeFragment, which
        // hides current in its transaction.
        current = webPlayFragment;
        setWebHistory();
        mTimeView.setText(DateUtil.getCurrentTime());
        initCenter();
    }

    private void initCenter(){
        View view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_black_new, llCenter, false);
        tvYun = view.findViewById(R.id.tv_cloud);
        tvSdCard = (TextView)view.findViewById(R.id.tv_sdcard);
        // playType 0 opens the cloud tab; any other value opens the SD tab.
        setPlayType(playType==0);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        llCenter.removeAllViews();
        llCenter.addView(view);
        tvYun.setOnClickListener(this);
        tvSdCard.setOnClickListener(this);
    }

    /**
     * The selected tab is drawn at size 17 and the other at 14. The clock, date and timeline show
     * only for SD playback, and the web bottom bar only for cloud playback.
     */
    private  void  setPlayType(boolean isCloudPlay){//选中修改
        tvYun.setSelected(isCloudPlay);
        tvSdCard.setSelected(!isCloudPlay);
        mTimeView.setVisibility(isCloudPlay ? View.GONE : View.VISIBLE);
        historyTime.setVisibility(isCloudPlay ? View.GONE : View.VISIBLE);
        rlWebBottom.setVisibility(isCloudPlay ? View.VISIBLE : View.GONE);
        tvSdCard.setTextSize(isCloudPlay ? 14 : 17);
        tvYun.setTextSize(isCloudPlay ? 17 : 14);
        reHistoryView.setVisibility(!isCloudPlay ? View.VISIBLE : View.GONE);
        changeFragment(isCloudPlay ? webPlayFragment : historyFragment);//切换fragment
    }


    /**
     * The adapter returns the live list field, so the wheel sees later changes to list without
     * needing a new adapter.
     */
    private void setWebHistory() {
        adapter = new HistoryWheelView.HistoryDataAdapter() {

            @Override
            public Collection<CloudVideo> getDataSet() {
                return list;
            }
        };
        adapter.setPrecision(scale_max);
        adapter.setPrecisionInterval(10);
    }

    @OnClick(R.id.ico_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_start_cloud, R.id.tv_cloud_outtime})
    public void startCloud() {
        new OssJumper.OssJumperBuilder(this)
                .setPageType(3)
                .setCid(msgCidData.cid)
                .build()
                .jump();
    }


    /**
     * A fragment is added on its first selection and afterwards only shown or hidden, so each one
     * keeps its state across switches. commitAllowingStateLoss lets the switch go through even
     * after the activity state has been saved. Leaving the SD tab stops its playback and restores
     * the last cloud banner, with not-opened checked before expiry. Entering the SD tab rechecks
     * the card.
     */
    private void changeFragment(Fragment checked) {
        FragmentTransaction transaction = fragmentTransaction.beginTransaction();
        if (!checked.isAdded()) {
            transaction.hide(current).add(R.id.fl_playfragment, checked).show(checked);
        } else {
            transaction.hide(current).show(checked);
        }
        transaction.commitAllowingStateLoss();
        current = checked;
        if (current != historyFragment) {
            historyFragment.stopPlay();
            llNoSdcard.setVisibility(View.GONE);
            if (isStartOpen) {
                startCloudVisible();
            } else if (isOverTime) {
                startCloudOutTime(overTime);
            }
        }else  if(current !=webPlayFragment){//切换到sd卡播放，需要先判断有没有sd卡
            hasSdCard();
        }
    }

    @OnClick(R.id.iv_launcher)
    public void test() {
        // Each tap widens the progress view's minute spacing by 10. onCreate hides this button.
        mProgressLayout.setMinuteDis(mProgressLayout.getMinuteDis()+10);
    }

    public void setHistotyDays(List<MsgTimeData> list) {
        mProgressLayout.setList(list);
    }

    @Override
    public void onScrolling(long unixTimestamp) {

    }

    @Override
    public void onSelectionChanged(HistoryWheelView.SelectionTime selectionTime) {

    }

    @Override
    public void onHistoryTimeChanged(long unixTimestamp) {

    }

    /**
     * Ignored unless the cloud tab is current, so the flag is recorded only while that tab shows.
     */
    public  void  startCloudVisible(){
        if (current == webPlayFragment) {
            isStartOpen = true;
            llNoSdcard.setVisibility(View.GONE);
            llCloudOutTime.setVisibility(View.GONE);
            llStartCloud.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every banner and attaches the alarm list to fl_alarmfragment. The isAdded guard keeps
     * repeated calls from adding it twice.
     */
    public  void  startOpenCloud(){
        if (current == webPlayFragment) {
            llNoSdcard.setVisibility(View.GONE);
            llStartCloud.setVisibility(View.GONE);
            llCloudOutTime.setVisibility(View.GONE);
            //显示历史告警
            if(!alarmMessageFragment.isAdded()){
                fragmentManager.beginTransaction().add(R.id.fl_alarmfragment, alarmMessageFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * A card counts as present only when sdcard == 1 and the SD tab is current. In that case cloud
     * playback is paused. Otherwise the no-card banner replaces the timeline and the history
     * fragment is told there is no card.
     */
    public void hasSdCard() {
        if (current == historyFragment && msgCidData.sdcard == 1) {
            mTimeView.setVisibility(View.VISIBLE);
            reHistoryView.setVisibility(View.VISIBLE);
            llNoSdcard.setVisibility(View.GONE);
            llStartCloud.setVisibility(View.GONE);
            llCloudOutTime.setVisibility(View.GONE);
            webPlayFragment.pause();//停止播放历史告警回放
        } else {
            mTimeView.setVisibility(View.GONE);
            reHistoryView.setVisibility(View.GONE);
            llNoSdcard.setVisibility(View.VISIBLE);
            llStartCloud.setVisibility(View.GONE);
            llCloudOutTime.setVisibility(View.GONE);
            historyFragment.hasNoSdcard();
        }
    }

    /**
     * The expiry is stored so changeFragment can rebuild this banner later. The label is the
     * formatted expiry followed by a fixed suffix.
     */
    public void startCloudOutTime(long overTime) {
        if (current == webPlayFragment) {
            this.overTime = overTime;
            isOverTime = true;
            tvExpireTime.setText(DateUtil.getExpireTime(overTime) + " 已过期，已停止录像");
            llNoSdcard.setVisibility(View.GONE);
            llStartCloud.setVisibility(View.GONE);
            llCloudOutTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picked day shows as "今日" when it equals today's date string. Otherwise everything up to
     * and including the first '-' is dropped, so a year-month-day string shows as month-day. An
     * empty or null day leaves the label as it was.
     */
    @OnClick(R.id.tv_date)
    public void changeDate(){
        if(current==historyFragment){
            historyFragment.changeDate(day->{
                if (!TextUtils.isEmpty(day)) {
                    if (day.equals(DateUtil.getCurrentDate(  System.currentTimeMillis()))) {
                        historyTime.setText("今日");
                    } else {
                        historyTime.setText(day.substring(day.indexOf("-") + 1));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_cloud:
                setPlayType(true);
                break;
            case  R.id.tv_sdcard:
                setPlayType(false);
                break;
        }
    }

    /**
     * alarmMessageFragment stays null when initData returned early without a device.
     */
    @Override
    public void callBack(int pos) {//设置当前滚动的页
        if(alarmMessageFragment!=null){
            alarmMessageFragment.setCurrentPos(pos);
        }
    }
}
