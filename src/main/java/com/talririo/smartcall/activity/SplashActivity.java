/*
 * Splash screen that leads the user to the next screen. On start it shows the privacy dialog until
 * the user accepts; after that it starts MyService and loads the splash. Loading clears stale
 * caches and asks SmartAdHelper for an ad, which answers through onReceiveAd or onEmptyAd. A
 * received ad is held until the splash has shown for at least 2000 ms. The activity then opens the
 * guide, downloads and shows a new ad, shows a cached ad, or goes to login or the video list.
 */
package com.talririo.smartcall.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.activity.main.FeatureReddotManger;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.rsp.AdInfoRsp;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.oss.DownLoadFile;
import com.talririo.smartcall.oss.Oss;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.OEMConf;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.widget.dialog.PrivacyPolicyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 引导界面
 */
public class  SplashActivity extends Activity implements RequestCallback, SmartAdHelper.SmartAdListener, PrivacyPolicyDialog.DialogClickListener{

    private String TAG = SplashActivity.class.getSimpleName();

    private PrivacyPolicyDialog privacyPolicyDialog;

    /**
     * Matched in onRequestPermissionsResult to tell this activity's own request from others.
     */
    private final static int REQUEST_PERMISSIONS_CODE = 110;

    /**
     * Set in loadSplashView and read in startActivity(AdInfoRsp) to work out how long the splash
     * has shown.
     */
    private long launchTime;

    /**
     * Minimum splash time in milliseconds.
     */
    private long lanchDuring = 2000;

    /**
     * Only carries the delayed navigation; its pending callbacks are cleared before each new post
     * and in onDestroy.
     */
    private Handler handler = new Handler();

    private SmartAdHelper smartAdHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyService.addObserver(this);
        smartAdHelper = new SmartAdHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The ad listener is registered here and removed in onStop, so the pairing follows the
        // activity's visible life.
        smartAdHelper.addObserver(this);
        if (!OEMConf.checkPrivacyAccepted()){
            // Builds a new dialog only when none exists or the current one is not both added and
            // visible, so repeated onStart calls do not stack dialogs.
            if (privacyPolicyDialog==null||!privacyPolicyDialog.isAdded()||!privacyPolicyDialog.isVisible()) {
                privacyPolicyDialog = OEMConf.openPrivacy(this, true);
                privacyPolicyDialog.setListener(this);
                // First run marks these features as new so their red dots appear.
                FeatureReddotManger.addNewFeature(FeatureReddotManger.FeatrueEvent.FACE_MANAGER_ITEM);
                FeatureReddotManger.addNewFeature(FeatureReddotManger.FeatrueEvent.ACCESS_MANAGER_ITEM);
                FeatureReddotManger.addNewFeature(FeatureReddotManger.FeatrueEvent.SETING_ITEM);
                FeatureReddotManger.addNewFeature(FeatureReddotManger.FeatrueEvent.FEED_BACK);
                FeatureReddotManger.addNewFeature(FeatureReddotManger.FeatrueEvent.MORE_SERVICE_ITEM);
            }
        }else {
            startService(new Intent(this, MyService.class));
            loadSplashView();
        }

        // Runs on every start, whether or not privacy has been accepted.
        Oss.get().login(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        smartAdHelper.removeObserver(this);
    }

    @Override
    public void onAgree() {
        OEMConf.updatePrivacyAccepted(true);
        privacyPolicyDialog.dismiss();
        // Accepting stores the choice, so later starts skip the dialog and go straight to the else
        // branch.
        loadSplashView();
    }

    @Override
    public void disAgree() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_PERMISSIONS_CODE == requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("AAAAA", "onRequestPermissionsResult: loadSplashView");
                }else {
                    Log.e("AAAAA", "onRequestPermissionsResult: some permission not guranteed");
                }
                // Runs once per permission in the result, whether the permission was granted or
                // not.
                loadSplashView();
            }
        }
    }

    /**
     * Activity.requestPermissions exists only from API 23, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermission() {
        List<String> strings = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            strings.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // If nothing is missing, no request is made and loading goes on at once.
        if (strings.size() > 0) {
            String[] strings1 = strings.toArray(new String[strings.size()]);
            requestPermissions(strings1, REQUEST_PERMISSIONS_CODE);
        } else {
            loadSplashView();
        }
    }

    private void initCache() {
        ToastUtil.init(getApplicationContext());
        //检测是否有升级包,如果有,删除项目内的cache
        if (StringUtils.isEmptyOrNull(PreferenceUtil.getVersionName(this)) || !Utils.getAppVersionName(this).equals(PreferenceUtil.getVersionName(this))) {
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
            CacheUtil.clear();
        }
        PreferenceUtil.setVersionName(this, Utils.getAppVersionName(this));
    }

    private void loadSplashView() {
        launchTime = System.currentTimeMillis();
        initCache();
        smartAdHelper.load();
    }

    private void startActivity(AdInfoRsp adInfo) {
        // Drops any navigation already posted, so only the latest ad result leads anywhere.
        handler.removeCallbacksAndMessages(null);
        long during = System.currentTimeMillis() - launchTime;
        // With 500 ms already shown, the wait is 2000 - 500 = 1500 ms; after 2300 ms it is 0.
        long tostart = during > lanchDuring ? 0 : lanchDuring - during;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PreferenceUtil.needShowGuide(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, SmartCall.class));
                    finish();
                }else {
                    String localAdUrl = PreferenceUtil.getAdUrl(SplashActivity.this);
                    // With neither a cached ad nor a new picture, ads are skipped entirely.
                    if (TextUtils.isEmpty(localAdUrl)&&TextUtils.isEmpty(adInfo.picUrl)) {
                        Log.e("AAAAA", "run:normalStartAcitivity");
                        normalStartAcitivity();
                    }else {
                        // A new, different picture URL is downloaded; otherwise the cached ad is
                        // checked for validity.
                        if (needDownAd(adInfo, localAdUrl)) {
                            Log.e("AAAAA", "run:downAdImageAndToAdpage");
                            downAdImageAndToAdpage(adInfo);
                        }else {
                            Log.e("AAAAA", "run: handleLocalAd");
                            handleLocalAd();
                        }
                    }
                }
            }
        }, tostart);
    }
    private void handleLocalAd() {
        String localAdUrl = PreferenceUtil.getAdUrl(SplashActivity.this);
        int times = PreferenceUtil.getAdtimes(this);
        long endTime = PreferenceUtil.getAdEndtime(this);
        // A cached ad is shown only while it is still valid; otherwise normal navigation follows.
        boolean isValiateTime = checkLocalAdValidate(localAdUrl, times, endTime);
        Log.e("AAAAA", "handleLocalAd: "+isValiateTime+",times:"+times+",endTime:"+endTime+",url:"+localAdUrl );
        if (isValiateTime) {
            startActivity(new Intent(this, AdActivity.class));
            finish();
        }else {
            normalStartAcitivity();
        }
    }

    private void downAdImageAndToAdpage(final AdInfoRsp adInfo) {
        new DownLoadFile(new DownLoadFile.OnLoadListener() {
            @Override
            public void loadState(boolean result) {
                if (result) {
                    PreferenceUtil.setAdUrl(SplashActivity.this, adInfo.picUrl);
                    PreferenceUtil.setAdHrefUrl(SplashActivity.this, adInfo.picHrefUrl);
                    Log.i(TAG, "adIndo.picUrl is:" + adInfo.picUrl + "  adInfo.picHrefUrl:" + adInfo.picHrefUrl);
                    // A freshly downloaded ad starts with a show count of 0, so it gets the full
                    // three showings.
                    PreferenceUtil.setAdShowTimes(SplashActivity.this, 0);
                    PreferenceUtil.setAdEndtime(SplashActivity.this, adInfo.endTime);
                    startActivity(new Intent(SplashActivity.this, AdActivity.class));
                    finish();
                } else {
                    // A failed download falls back to whatever ad is already cached.
                    handleLocalAd();
                }
            }
        }, adInfo.picUrl).execute(PathGetter.getAdimagePaht());
    }

    private boolean needDownAd(AdInfoRsp rsp, String mAdUrl) {
        // Uses non-short-circuit & so both sides are evaluated. The result is true only if the new
        // URL is non-empty and differs from the stored one; TextUtils.equals treats two nulls as
        // equal.
        return !TextUtils.isEmpty(rsp.picUrl) & !TextUtils.equals(rsp.picUrl, mAdUrl);
    }

    private boolean checkLocalAdValidate(String adUrl, int adShowtimes, long endTime) {
        // endTime is scaled by 1000 before being compared with the current time in milliseconds.
        // For example, endTime 100 stays valid until 100000 ms. The ad must also have a URL and
        // have been shown fewer than 3 times.
        return (!TextUtils.isEmpty(adUrl)) & (adShowtimes < 3) & (System.currentTimeMillis() < endTime * 1000);
    }

    private void normalStartAcitivity() {
        // A logged-out user, or one with no session id, goes to SmartCall on first login and to
        // LoginActivity otherwise. Anyone else goes to MyVideos. Each path finishes the splash.
        if (PreferenceUtil.getIsLogout(this) || TextUtils.isEmpty(PreferenceUtil.getSessionId(this))) {
            if (PreferenceUtil.getIsFristLogin()) {
                startActivity(new Intent(this, SmartCall.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            startActivity(new Intent(this, MyVideos.class));
        }
        finish();
    }

    /**
     * Left empty so the back key cannot leave the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void handleMsg(int what, Object data) {
        if (what >= CallMessageCallBack.MSG_TO_UI.values().length) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending delayed navigation from firing after the activity is gone, and undoes
        // the observer registration made in onCreate.
        handler.removeCallbacksAndMessages(null);
        MyService.delObserver(this);
    }

    @Override
    public void onReceiveAd(SmartAdHelper.SmartAdItem item) {
        Log.e("AAAAA", "onReceiveAd: "+item);
        // Copies the item's fields into an AdInfoRsp so the shared navigation path can use them.
        AdInfoRsp adInfo = new AdInfoRsp();
        adInfo.endTime = item.EndTime;
        adInfo.picHrefUrl = item.PicHrefUrl;
        adInfo.picUrl = item.PicUrl;
        startActivity(adInfo);
    }

    @Override
    public void onEmptyAd() {
        Log.e("AAAAA", "onEmptyAd: ");
        // With no ad, navigation happens at once, without the minimum splash delay.
        normalStartAcitivity();
    }
}
