package com.hk.garbelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.cloud.NewAlarmFragment;
import com.hk.garbelix.adapter.HankFragmentViewPager;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AdConfgBean;
import com.hk.garbelix.bean.AdListBean;
import com.hk.garbelix.bean.AdListDataBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HomePopuBean;
import com.hk.garbelix.bean.HomePopuDataBean;
import com.hk.garbelix.fragment.AccountFragment;
import com.hk.garbelix.fragment.HomeFragment;
import com.hk.garbelix.fragment.WebViewFragment;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.MyService;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.dialog.HomeDialog;
import com.hk.garbelix.widget.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four tabs (devices, alarm messages, services, account) over one pager that does
 * not swipe. It opens the screen a push notification was tapped for, loads the ad configuration,
 * the home pop-ups and the storage credentials, and starts the websocket keeper.
 */
public class MainActivity extends BaseActivity {
    /** Ad positions of the ad list, one per stored slot (AD_SPLSAH_1..5 in PreferenceUtil). */
    private static final int AD_HOME_FOOTER = 1;
    private static final int AD_HOME_HEADER = 2;
    private static final int AD_ACCOUNT = 3;
    private static final int AD_PLAYBACK = 4;
    private static final int AD_SPLASH = 5;

    public RadioGroup tabGroup;
    public RadioButton homeRb;
    public RadioButton messageRb;
    public RadioButton cloudRb;
    public RadioButton accountRb;
    public ImageView mMsgRemind;
    public View HomeView;
    public TextView tvMsgCount;
    public NoScrollViewPager nsvpContentHasDevice;

    private HomeFragment homeFragment;
    private NewAlarmFragment alarmFragment;
    /**
     * The services tab is WebViewFragment, the service store page: like the home cards and banners
     * it sends cloud purchases to CloudDeviceActivity and 4G ones to FourDeviceActivity.
     * NewWebViewFragment sends them to CloudWebViewActivity instead, and ServiceFragment only
     * links the older platform's pages.
     */
    private WebViewFragment serviceFragment;
    private AccountFragment accountFragment;

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeFragment = new HomeFragment();
        alarmFragment = new NewAlarmFragment();
        serviceFragment = new WebViewFragment();
        accountFragment = new AccountFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(alarmFragment);
        fragments.add(serviceFragment);
        fragments.add(accountFragment);
        nsvpContentHasDevice.setNoScroll(true);
        // All four pages stay created, so a tab switch can hand its page the device list at once.
        nsvpContentHasDevice.setOffscreenPageLimit(fragments.size() - 1);
        nsvpContentHasDevice.setAdapter(new HankFragmentViewPager(fragments, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        homeRb.setChecked(true);

        startService(new Intent(this, MyService.class));
        // the storage credentials that the uploads (feedback, its logs, the avatar) read from APPConfig
        com.hk.garbelix.config.TaskExcutor.INSTANCE.getTempOssData(null);
        getAdConfig();
        getPopuList();
        openNotice(getIntent());
    }

    /**
     * A tapped push notification (NOTICE_CLICK from SplashActivity): 1 is a voice call with its
     * event, any other value opens live view of the device.
     */
    private void openNotice(Intent intent) {
        int clickType = intent.getIntExtra(Constant.NOTICE_CLICK, 0);
        Device noticeDevice = (Device) intent.getSerializableExtra("CIDINFO");
        if (clickType == 0 || noticeDevice == null) {
            return;
        }
        EventBean eventBean = intent.getParcelableExtra(Constant.EVNET_BEAN);
        Intent open;
        if (clickType == 1 && eventBean != null) {
            open = new Intent(this, VoiceCallActivity.class).putExtra(Constant.EVNET_BEAN, eventBean);
        } else if (DeviceInfoUtil.getInstance().isGunBallDevice(noticeDevice.getDeviceId())) {
            open = new Intent(this, GunHiseexPlayerVideoActivity.class);
        } else {
            open = new Intent(this, HiseexPlayerVideoActivity.class);
        }
        startActivity(open.putExtra("CIDINFO", noticeDevice));
    }

    public void homeClick() {
        nsvpContentHasDevice.setCurrentItem(0, false);
    }

    public void msgClick() {
        showMessages(null);
    }

    public void ossClick() {
        serviceFragment.setDevicData(homeFragment.deviceList);
        nsvpContentHasDevice.setCurrentItem(2, false);
    }

    public void albumClick() {
        accountFragment.setDevicData(homeFragment.deviceList);
        nsvpContentHasDevice.setCurrentItem(3, false);
    }

    /**
     * The messages tab filtered to one device (a card's message button).
     */
    public void goToMsgNew(Device device) {
        showMessages(device);
    }

    private void showMessages(Device device) {
        // The message layout covers tab_rb_2, so the tab is checked here.
        messageRb.setChecked(true);
        nsvpContentHasDevice.setCurrentItem(1, false);
        alarmFragment.setDevicData(device, new ArrayList<>(homeFragment.deviceList), "");
    }

    /**
     * Clears the unread alarm counts of every card, the tab counter and the launcher badge.
     */
    public void ClearMsg() {
        homeFragment.clearMsgCount();
        tvMsgCount.setText("0");
        tvMsgCount.setVisibility(View.GONE);
    }

    /** Explains the add menu once while no device is bound. */
    public void showNoDeviceGuide() {
        PreferenceUtil.addShowGuide(this, false);
        showGuide(R.string.home_guide_no_device);
    }

    /** Explains the add menu once after the first device is bound. */
    public void showDeviceGuide() {
        PreferenceUtil.hasDeviceGuide(this, false);
        showGuide(R.string.home_guide_device);
    }

    /** The guide shown over the devices page, one at a time: a new one takes its place, a tap closes it. */
    private View guide;

    private void showGuide(int tipRes) {
        ViewGroup page = (ViewGroup) homeFragment.getView();
        if (guide != null) page.removeView(guide);
        guide = LayoutInflater.from(this).inflate(R.layout.home_main_guide, page, false);
        ((TextView) guide.findViewById(R.id.tv_guide_tip)).setText(tipRes);
        guide.setOnClickListener(page::removeView);
        page.addView(guide);
    }

    /**
     * The ad SDK chosen for this account (ad_type, 2 is YF), then the ad slots of that SDK.
     */
    private void getAdConfig() {
        String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String requestCode, JSONObject jsonObject) {
                if (jsonObject == null) return;
                if (Constant.REQCONTENT.REQ_AD_CONFIG.equals(requestCode)) {
                    AdConfgBean bean = GsonUtil.GsonToBean(jsonObject.toString(), AdConfgBean.class);
                    if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                        PreferenceUtil.setAdConfig(PreferenceUtil.getLoginAccount(MainActivity.this), bean.getData().getAd_type());
                    }
                    getAdList(userId);
                }
            }

            @Override
            public void onError() {
            }
        }).getAdConfig();
    }

    private void getAdList(String userId) {
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String requestCode, JSONObject jsonObject) {
                if (jsonObject == null) return;
                AdListBean bean = GsonUtil.GsonToBean(jsonObject.toString(), AdListBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    setAdList(bean.getData());
                }
            }

            @Override
            public void onError() {
            }
        }).getAdList(userId, PreferenceUtil.getAdConfig(PreferenceUtil.getLoginAccount(this)));
    }

    /**
     * Stores each enabled slot as "id_strategy_accounts" where its screen reads it; the splash
     * slot gets today's date as a fourth field, and the home rows go straight to the device list.
     */
    private void setAdList(List<AdListDataBean> list) {
        DeviceListManager.getInstance().setAdListDataBean(list);
        String today = DateUtil.getCurrentDate();
        String headId = "", footId = "", headAccounts = "", footAccounts = "";
        int headStrategy = 0, footStrategy = 0;
        PreferenceUtil.removesetAdSplash(today);
        for (AdListDataBean ad : list) {
            String slot = ad.getAdvertising_id() + "_" + ad.getStrategy() + "_" + ad.getReceive_accounts();
            switch (ad.getPosition_id()) {
                case AD_HOME_FOOTER:
                    footId = ad.getAdvertising_id();
                    footStrategy = ad.getStrategy();
                    footAccounts = ad.getReceive_accounts();
                    break;
                case AD_HOME_HEADER:
                    headId = ad.getAdvertising_id();
                    headStrategy = ad.getStrategy();
                    headAccounts = ad.getReceive_accounts();
                    break;
                case AD_ACCOUNT:
                    PreferenceUtil.setAdSplash3(today, slot);
                    break;
                case AD_PLAYBACK:
                    PreferenceUtil.setAdSplash4(today, slot);
                    break;
                case AD_SPLASH:
                    PreferenceUtil.setAdSplash5(slot + "_" + today);
                    break;
            }
        }
        homeFragment.updateView(headId, headStrategy, footId, footStrategy, headAccounts, footAccounts);
    }

    /**
     * Notices for this account (free cloud time, alarms...): each opens a dialog with a link.
     */
    private void getPopuList() {
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String requestCode, JSONObject jsonObject) {
                if (jsonObject == null || isFinishing()) return;
                HomePopuBean bean = GsonUtil.GsonToBean(jsonObject.toString(), HomePopuBean.class);
                if (bean == null || bean.getCode() != 200 || bean.getData() == null) return;
                for (HomePopuDataBean popu : bean.getData()) {
                    HomeDialog dialog = new HomeDialog(MainActivity.this);
                    // The bean's fields are non-null in Kotlin but may be absent from the JSON.
                    dialog.setHomeTitle(TextUtils.isEmpty(popu.getTitle()) ? "" : popu.getTitle());
                    dialog.setHomeContent(TextUtils.isEmpty(popu.getContent()) ? "" : popu.getContent());
                    dialog.setHomeHeadImg(TextUtils.isEmpty(popu.getTitle_image_url()) ? "" : popu.getTitle_image_url());
                    dialog.setBodyImg(TextUtils.isEmpty(popu.getBg_image_url()) ? "" : popu.getBg_image_url());
                    dialog.setUrl(popu.getExternal_link());
                    dialog.showBottomDialog(MainActivity.this);
                }
            }

            @Override
            public void onError() {
            }
        }).getPopuList(ZJViewerSdk.getInstance().getUserInstance().getUserId());
    }
}
