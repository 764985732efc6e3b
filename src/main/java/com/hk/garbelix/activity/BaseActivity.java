/*
 * Wraps every subclass layout in a shared frame that holds a title bar, a status bar spacer and an
 * area for event banners, and gives subclasses setters for the back button, title, right-hand
 * button and icons. setContentView builds the frame and binds its views. It also registers a
 * receiver for in-app event broadcasts; onDestroy unregisters it, and onStop hides any banner and
 * releases the alert sound. While this activity is on top of AppManager's stack, each event
 * becomes a banner that hides itself after 7000 ms and, when tapped, opens or retargets a player
 * or voice-call screen. Other helpers cover storage permission, data-plan pages, and low-battery
 * and firmware-update dialogs with daily limits kept in preferences.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.UpgradeActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.AndroidVersionUtils;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.HankPlatformURL;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.SoftkeyboardUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.CbDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.Locale;

public class BaseActivity extends RootActivity {
    /**
     * Request code used by the no-argument requestStoragePermission. onRequestPermissionsResult
     * here only forwards to super, so a subclass that needs the outcome overrides it and checks
     * for this value.
     */
    public static final int REQUEST_STORAGE = 1;
    protected RelativeLayout rootLayout;
    protected RelativeLayout mTitlebarLayout;
    protected View statusBar;
    protected ImageView mBackView; //页面左侧返回按钮
    protected TextView mTitleView; //页面标题
    protected TextView mRightView; //页面标题右侧按钮
    protected ImageView mRightImageView; //页面标题右侧ImageView
    protected ImageView mRemindView;
    protected ImageView iconOpenOss;
    protected LinearLayout mContainerView;
    protected ViewStub mViewStub;//页面提示信息布局
    protected ImageView mTitleBackground;
    /**
     * Read in setContentView from the "CIDINFO" intent extra and null when the intent has none.
     * showLowLevel and showFirmUpadate use it without a check, so they need an intent that carries
     * a device.
     */
    public Device device;

    /**
     * Status bar spacer. setContentView sets its height to the status bar height, or to 0 when
     * useCommonTitle returns false.
     */
    private View viewContent;
    /**
     * Holds the event banner built in MyEventReceiver. The banner is cleared on close, when its
     * 7000 ms timer fires, and in onStop.
     */
    private LinearLayout reEventLayout;

    public TextView tvTopSelect;
    public ImageView ivTopSelect;
    public LinearLayout llScan;

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Every call replaces the configuration of the returned Resources with a fresh default
        // Configuration. The system font scale setting is therefore reset on each lookup,
        // including every getResources call made in this class.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//重置
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZJLog.e("info", "=====================" + (AppStatusManager.getInstance().getAppStatus() == -1));
        // Pairs with finishActivity in onDestroy. The isActivityTop checks in this method and in
        // MyEventReceiver depend on the stack that AppManager keeps.
        AppManager.getAppManager().addActivity(this);
        // An app status of -1 restarts the app from SplashActivity in a new, cleared task and
        // finishes this activity, unless a VoiceCallActivity is on top. finish() returns normally,
        // so subclass code after super.onCreate still runs.
        if (!AppManager.getAppManager().isActivityTop(VoiceCallActivity.class.getName())&&AppStatusManager.getInstance().getAppStatus() == -1) {
            Intent intent = new Intent(this, SplashActivity.class);
            //设置Intent的启动模式
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        }
    }

    /**
     * Adds the subclass layout at full size into mContainerView inside R.layout.baseview, and
     * installs that wrapper as the real content view. super.setContentView must run before
     * initItems, because initItems finds mRemindView, iconOpenOss and mViewStub through the
     * activity's own findViewById, which only sees views after a content view is set.
     * ButterKnife.bind comes after both for the same reason.
     */
    @Override
    public void setContentView(int layoutResID) { // 重写setContentView，初始化标题栏
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        LayoutInflater inflater = getLayoutInflater();
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.baseview, null);
        mContainerView = rootLayout.findViewById(R.id.StandardView_Abstract);
        mTitleBackground = rootLayout.findViewById(R.id.title_background);
        reEventLayout = rootLayout.findViewById(R.id.ll_event_layout);
        llScan = rootLayout.findViewById(R.id.ll_add);
        ivTopSelect = rootLayout.findViewById(R.id.iv_top_select);
        tvTopSelect = rootLayout.findViewById(R.id.tv_top_select);
        View contentView = inflater.inflate(layoutResID, null);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0, 0, 0, 0);
        // 添加原有布局
        mContainerView.addView(contentView, layoutParam);
        super.setContentView(rootLayout);
        // The translucent status bar and the white status color apply only with the shared title
        // bar.
        if (useCommonTitle()) {
            setTranslucentStatus();
            setStatusBarColor(getResources().getColor(R.color.white));
        }
        this.initItems();
        // The spacer follows the same switch. With the shared title it is as tall as the status
        // bar; without it, it is 0 high, so the content starts at the top edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, useCommonTitle() ? getStatusBarHeight() : 0);
        viewContent.setLayoutParams(params);
        mTitlebarLayout.setVisibility(!useCommonTitle() ? View.GONE : View.VISIBLE);

        ButterKnife.bind(this);
        // Only senders that hold the package-specific permission passed as the third argument are
        // delivered. The null scheduler makes onReceive run on the main thread, which the view
        // changes in MyEventReceiver need. The receiver is unregistered in onDestroy.
        myEventReceiver = new MyEventReceiver();
        IntentFilter intentFilter = new IntentFilter(getPackageName() + ".sdk.event.broadcast.MyReceiver");
        registerReceiver(myEventReceiver,intentFilter,getPackageName() + ".sdk.event.MyReceiver",null);
    }
    /**
     * Subclasses return false to hide the title bar, skip the status bar styling and collapse the
     * spacer to 0. setContentView reads this value three times, so it must not change between
     * calls.
     */
    protected boolean useCommonTitle() {
        return true;
    }

    /**
     * Checked in onBackPressed after super.onBackPressed has run. Returning false leaves finishing
     * to the super call.
     */
    protected boolean shouldFinish() {
        return true;
    }
    protected void hideBack() {
        // The null check is needed because mBackView is only assigned once setContentView has run.
        if (mBackView != null)
            mBackView.setVisibility(View.GONE);
    }

    protected void fullScreen(Activity activity) {
        // From API 21 the layout extends under a transparent status bar with stable insets. On API
        // 19 and 20 the translucent status flag is set instead. Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }



    /**
     * Compares the language saved in preferences with the current default locale language. On a
     * mismatch it calls AppManager.onLocaleChanged and saves the new language. With nothing saved
     * yet it only saves, so the first start never triggers the change handling. Example: saved
     * "en", device now "de" → onLocaleChanged runs, then "de" is saved.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String lanuage = PreferenceUtil.getLanugage(this);
        Log.d("info","============== " + lanuage + " " + Locale.getDefault().getLanguage());
        if(!TextUtils.isEmpty(lanuage)){
            if(!lanuage.equals(Locale.getDefault().getLanguage())){
                AppManager.getAppManager().onLocaleChanged();
                PreferenceUtil.setLanguageKey(this,Locale.getDefault().getLanguage());
            }
        }else{
            PreferenceUtil.setLanguageKey(this,Locale.getDefault().getLanguage());
        }
    }



    /**
     * Removes this activity from AppManager and unregisters the receiver that setContentView
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        unregisterReceiver(myEventReceiver);
    }

    /**
     * Releases the alert player and nulls it, so the next voice-call event creates a new one. A
     * banner that is still showing is also hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (reEventLayout.isShown()) {
            reEventLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏高度和背景色
     */
    public void setTitlePadding(int statueHeight, int color) {
        // Height is the given status bar height plus half of 45 dp in pixels, using integer
        // division. Example: statueHeight 60 and 135 px for 45 dp → 60 + 67 = 127 px.
        ViewGroup.LayoutParams layoutParam = mTitlebarLayout.getLayoutParams();
        layoutParam.height = statueHeight + ScreenUtils.dp2px(BaseActivity.this, 45) / 2;
        mTitlebarLayout.setLayoutParams(layoutParam);
        mTitlebarLayout.setBackgroundColor(color);
    }

    /**
     * Must run after rootLayout is installed as the content view. The back button's default action
     * is onBackPressed; setBackBtnOnClickListener replaces it.
     */
    private void initItems() {
        mTitlebarLayout = rootLayout.findViewById(R.id.titleLayout_Abstract);
        viewContent = rootLayout.findViewById(R.id.view_content);
        //头部标题左侧
        mBackView = rootLayout.findViewById(R.id.ico_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleView = rootLayout.findViewById(R.id.titleview);
        //头部标题右侧
        mRightView = rootLayout.findViewById(R.id.right_btn);
        //头部标题右侧
        mRightImageView = rootLayout.findViewById(R.id.right_ico);
        //头部标题右侧
        mRemindView = findViewById(R.id.ico_remind);
        iconOpenOss = findViewById(R.id.ico_open_oss);
        mViewStub = findViewById(R.id.viewstub);
    }

    /**
     * Writes to the shared title view directly, so it must run on the main thread after
     * setContentView. The Activity's own title is left untouched because super is not called.
     */
    @Override
    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }
    /**
     * 改变标题栏风格
     */
    public void changeHeaderStyle(boolean isBlackStyle) {
        // The black style gives a black bar, a white back arrow and a white title. The other
        // branch restores the white bar, the standard arrow and the contents_text color.
        if (isBlackStyle) {
            mTitlebarLayout.setBackgroundColor(getResources().getColor(R.color.black));
            mBackView.setImageDrawable(getResources().getDrawable(R.drawable.white_btn_return_selector));
            mTitleView.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTitlebarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            mBackView.setImageDrawable(getResources().getDrawable(R.drawable.btn_return_selector));
            mTitleView.setTextColor(getResources().getColor(R.color.contents_text));
        }
    }

    /**
     * Posting to the title view's queue lets any thread call this. The text is applied on the main
     * thread after work already queued there.
     */
    public void setTitle(final String str) {
        mTitleView.post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setText(str);
            }
        });
    }

    public void setTitleMagin(int margin) {
        // Sets equal left and right margins, with top and bottom at 0, when the parameters are
        // RelativeLayout or LinearLayout ones. Any other parameter type is reapplied unchanged.
        ViewGroup.LayoutParams layoutParam = mTitleView.getLayoutParams();
        if(layoutParam instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams) layoutParam).setMargins(margin,0 , margin, 0);
        }else if(layoutParam instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams) layoutParam).setMargins(margin,0 , margin, 0);
        }
        mTitleView.setLayoutParams(layoutParam);
    }

    public void setBackBtnOnClickListener(View.OnClickListener clickListener) {
        mBackView.setOnClickListener(clickListener);
    }

    public void setBackBtnImageRes(int resid) {
        mBackView.setImageResource(resid);
    }

    /**
     * str is a string resource id. Unlike the other variants, this one neither makes the button
     * visible nor sets a listener.
     */
    public void setRightBtn(int str, int color) {
        mRightView.setText(getString(str));
        mRightView.setTextColor(color);
    }

    public void setRightBtn(int str, View.OnClickListener listener) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(str));
        mRightView.setOnClickListener(listener);
    }

    public void setRightBtn(int str, int color, View.OnClickListener listener) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(str));
        mRightView.setOnClickListener(listener);
        mRightView.setTextColor(color);
    }

    public void setRightBtn(String rightStr, int color, View.OnClickListener listener) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(rightStr);
        mRightView.setOnClickListener(listener);
        mRightView.setTextColor(color);
    }

    /**
     * The enable flag changes only clickability, not the opacity that setRightBtnEnabled adjusts.
     */
    public void setRightBtn(int str, int color, View.OnClickListener listener, boolean enable) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setEnabled(enable);
        mRightView.setText(getString(str));
        mRightView.setOnClickListener(listener);
        mRightView.setTextColor(color);
    }

    public void changeRightBtn(int color, boolean enable) {
        // Same as setRightBtn with a color and a flag: the enabled state changes but the opacity
        // stays as it is.
        this.mRightView.setTextColor(color);
        mRightView.setEnabled(enable);
    }

    public void setSecondIcon(int resId, View.OnClickListener listener) {
        iconOpenOss.setImageResource(resId);
        iconOpenOss.setOnClickListener(listener);
        iconOpenOss.setVisibility(View.VISIBLE);
    }

    public void setSecondIconVisible(boolean isShow) {
        iconOpenOss.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnEnabled(boolean enable) {
        mRightView.setEnabled(enable);
        // A disabled button is drawn at 20% opacity; an enabled one at full opacity.
        mRightView.setAlpha(enable ? 1.0f : 0.2f);
    }


    public void setRighBtnShow(boolean isShow) {
        mRightView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightBtn(int str) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText(getString(str));
    }

    public String getRightText() {
        return mRightView.getText().toString();
    }

    public void setBaseTitlebarVisbitly(boolean isShow) {
        mTitlebarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When shouldFinish returns true, finish() is called after super's back handling.
        super.onBackPressed();
        if(shouldFinish()){
            finish();
        }
    }

    public void setRightImageView(int resId, View.OnClickListener listener) {
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resId);
        mRightImageView.setOnClickListener(listener);
    }

    public void setRightImageViewVisibility(boolean isShow) {
        if (isShow) {
            mRightImageView.setVisibility(View.VISIBLE);
        } else {
            mRightImageView.setVisibility(View.GONE);
        }
    }

    public void setRightRemindVisiblty(boolean isShow) {
        if (isShow) {
            mRemindView.setVisibility(View.VISIBLE);
        } else {
            mRemindView.setVisibility(View.GONE);
        }
    }

    public void setContainerBackgroudNull() {
        // Resource id 0 removes the container's background.
        mContainerView.setBackgroundResource(0);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so tapping an empty area
     * closes the soft keyboard before default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SoftkeyboardUtils.closeInoutDecorView(this);
        return super.onTouchEvent(event);
    }


    /**
     * Returns true without a check when AndroidVersionUtils.isOverAndroid11() is true, and below
     * API 23, where permissions are granted at install. Otherwise returns true only if
     * WRITE_EXTERNAL_STORAGE is granted.
     */
    public boolean checkStoragePermission() {
        //检查是否有权限
        if (AndroidVersionUtils.isOverAndroid11()) {
            return true;
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * android 6.0以上申请权限
     */
    public void requestStoragePermission() {
        // Below API 23 nothing is requested and no result callback follows, so callers must not
        // wait for one there.
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQUEST_STORAGE);
        }
    }

    /**
     * Same request with a code chosen by the caller, so several requests can be told apart in
     * onRequestPermissionsResult.
     */
    public void requestStoragePermission(int code) {
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, code);
        }
    }

    /**
     * Only forwards to super; handling a storage result is left to overriding subclasses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 申请权限弹窗
     * @param tips
     */
    public void requirStorgePermisson(String tips) {
        // tips becomes the label of the positive button, and the message is always the
        // PERMISSION_STORGE string. Positive requests the permission with REQUEST_STORAGE and then
        // dismisses; negative only dismisses.
        final NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(tips, getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_STORGE),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestStoragePermission();
                        if (null != notifyDialog && notifyDialog.isShowing()) {
                            notifyDialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != notifyDialog && notifyDialog.isShowing()) {
                            notifyDialog.dismiss();
                        }
                    }
                });
    }

    public void requirStorgePermisson(int code) {
        // Same dialog with the default OK label. The listener captures the caller's request code
        // and passes it on to requestStoragePermission(int).
        final NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_STORGE),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestStoragePermission(code);
                        if (null != notifyDialog && notifyDialog.isShowing()) {
                            notifyDialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != notifyDialog && notifyDialog.isShowing()) {
                            notifyDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Runs two independent steps. First, when DeviceInfoUtil's license check passes and the device
     * has SIM card info, that info is copied to the clipboard and a toast confirms it. Second, a
     * data-plan page opens in WebViewActivity with the device and a page title, chosen by
     * platform. The copy happens even when no page opens.
     */
    public void chargeJump(Device device) {
        if(DeviceInfoUtil.getInstance().getIsGysLisence(device)&&!TextUtils.isEmpty(device.getSimCardInfo())) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // When getIccIdPlatCard() returns 14, the last character is dropped before copying:
            // "ABCD1" becomes "ABCD". For any other value the full string is copied.
            ClipData clip = device.getIccIdPlatCard() == 14 ? ClipData.newPlainText("", device.getSimCardInfo().substring(0, device.getSimCardInfo().length() - 1)) : ClipData.newPlainText("", device.getSimCardInfo());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast(BaseActivity.this, getString(R.string.SCARD_HAS_FZ));
        }
        // Platforms other than "hank" and "torrelia" open nothing.
        if("hank".equalsIgnoreCase(device.getPlatform())) {
            startActivity(new Intent(BaseActivity.this, WebViewActivity.class)
                    .putExtra("web_url", HankPlatformURL.INSTANCE.getFourCompleteURL(device))
                    .putExtra("CIDINFO", device)
                    .putExtra("page_title", getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
        }else if("torrelia".equalsIgnoreCase(device.getPlatform())){
            // The channel value decides when it is non-empty; the license decides only when the
            // channel is empty. A CC match uses getTianChen4GURl with the SIM info; anything else
            // uses DeviceInfoUtil.get4GByDevice.
            if((!TextUtils.isEmpty(device.getChn()) && DeviceUtil.isChnCC(device.getChn()))||(TextUtils.isEmpty(device.getChn()) && DeviceUtil.isLicenseCC(device.getLicense()))) {
                startActivity(new Intent(BaseActivity.this, WebViewActivity.class)
                        .putExtra("web_url", HankPlatformURL.INSTANCE.getTianChen4GURl(device.getSimCardInfo()))
                        .putExtra("CIDINFO", device)
                        .putExtra("page_title", getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
            }else{
                startActivity(new Intent(BaseActivity.this, WebViewActivity.class)
                        .putExtra("web_url", DeviceInfoUtil.getInstance().get4GByDevice(device))
                        .putExtra("CIDINFO", device)
                        .putExtra("page_title", getResources().getString(R.string.SETTING_FLOWCARD_INFO)));
            }
        }
    }

    /**
     * 电量不足
     * @param tip
     */
    protected void showLowBatterTip(String tip) {
        // One-button notice. The negative button is hidden and confirm only dismisses.
        final NotifyDialog notifyDialog=new NotifyDialog(this);
        notifyDialog.setButtonText(getString(R.string.SURE), "");
        notifyDialog.hideNegButton();
        notifyDialog.show(tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDialog.dismiss();
            }
        }, null);
    }

    /**
     * Time of the last isClickFast call that returned false. Starting at 0 makes the first call
     * return false.
     */
    private long lastClickTime = 0; // 上次点击的时间

    /**
     * 极速点击
     *
     * @return true 快速点击，false 正常点击
     */
    protected  boolean isClickFast() {
        // The window is 30 * 1000 ms, counted from the last call that returned false; calls that
        // return true do not move it. Example: false at t=0, true at 10 s and at 29.9 s, false
        // again at 30 s, which restarts the window.
        if ((System.currentTimeMillis() - lastClickTime) < 30 * 1000) {
            return  true;
        }
        lastClickTime = System.currentTimeMillis();
        return  false;
    }

    /**
     * Created and registered in setContentView, unregistered in onDestroy.
     */
    private MyEventReceiver myEventReceiver;
    /**
     * 接收事件广播，在页面顶部弹出事件通知
     */
    class MyEventReceiver extends BroadcastReceiver {
        /**
         * Ignores broadcasts unless AppManager reports this activity's local class name on top, so
         * only that instance shows a banner. Nothing is shown without a parcelable "eventbean"
         * extra.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(getPackageName() + ".sdk.event.broadcast.MyReceiver")) {
                if(!AppManager.getAppManager().isActivityTop(getLocalClassName())){
                    return;
                }
                EventBean eventBean = intent.getParcelableExtra("eventbean");
                LogExtKt.loge("收到事件通知 旧版:" + GsonUtil.GsonString(eventBean),"DevTag");
                Log.e("info", "=========eventBean" + eventBean);
                if(eventBean != null){
                    View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.notion_layout, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ImageView ivAlarmLevel = view.findViewById(R.id.iv_msg_type);
                    TextView msgType = view.findViewById(R.id.tv_msg_type);
                    TextView msgTimee = view.findViewById(R.id.tv_msg_content);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    // By default the banner text is the push message naming the device. Each event
                    // id listed below sets its own icon and title, and voice-call and low-battery
                    // events also replace the text. Other ids keep the layout's own icon and
                    // title.
                    msgTimee.setText(Html.fromHtml(String.format(getString(R.string.ADD_DEVICE_METHOD_PUSH_N), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()))));
                    // Close only empties the container; the 7000 ms task still hides it later.
                    ivClose.setOnClickListener(view1 -> {
                        reEventLayout.removeAllViews();
                    });

                    if(eventBean.getEventId() == EventTypeID.MOTION) {
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.alarmmessage_icon_move_n));
                        msgType.setText(getString(R.string.MSG_MOTION_DETECATION));

                    }else if(eventBean.getEventId() == EventTypeID.HUMAN_DETECT){
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.alarmmessage_icon_humanoid_n));
                        msgType.setText(getString(R.string.MSG_HUMAN_DETECATION));

                    }else if(eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION){
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_bird_n));
                        msgType.setText(getString(R.string.SERVICE_BRID));
                    }else if(eventBean.getEventId() == EventTypeID.SQUIRREL_DETECTION){
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_squirrel_n));
                        msgType.setText(getString(R.string.SERVICE_SQUIRREL_DET));
                    }else if(eventBean.getEventId() == EventTypeID.TOUCHCALL){
                        // One MediaPlayer is reused across events until onStop releases it. It
                        // starts only if not already playing, and the banner's timer pauses it.
                        msgType.setText(getString(R.string.VOVICE_CALL));
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.pushalert_icon_voicecall_n));
                        msgTimee.setText(Html.fromHtml(String.format(getString(R.string.VOVICE_CALL_CONTENT), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()))));
                        if(mMediaPlayer == null){
                            mMediaPlayer = MediaPlayer.create(BaseActivity.this, R.raw.voice);
                        }
                        if(!mMediaPlayer.isPlaying()){
                            mMediaPlayer.start();
                        }
                    }else if(eventBean.getEventId() == EventTypeID.LOW_POWER_ALARM){
                        ivAlarmLevel.setImageDrawable(getResources().getDrawable(R.drawable.alarmmessage_icon_lowbattery_n));
                        msgType.setText(getString(R.string.ALARM_BATTER_LOW));
                        msgTimee.setText(Html.fromHtml(String.format(getString(R.string.ALARM_BATTER_LOW_TIP), DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()))));

                    }

                    // A tap builds a new Device from the event id, looking up name, network state
                    // and owner flag by that id. A gun-ball device gets
                    // GunHiseexPlayerVideoActivity; otherwise a voice-call event gets
                    // VoiceCallActivity; otherwise HiseexPlayerVideoActivity. The gun-ball check
                    // comes first, so a voice-call event from a gun-ball device starts the gun
                    // player with the event attached.
                    view.findViewById(R.id.ll_content).setOnClickListener(view1 -> {
                        Device device = new Device();
                        device.setDeviceId(eventBean.getDeviceId());
                        device.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(eventBean.getDeviceId()));
                        device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(),eventBean.getDeviceId()));
                        device.setOwner(DeviceInfoUtil.getInstance().isOwer(eventBean.getDeviceId()));
                        Intent openIntent;
                        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                            openIntent = new Intent(BaseActivity.this, GunHiseexPlayerVideoActivity.class);

                        }else if(eventBean.getEventId() == EventTypeID.TOUCHCALL){
                            openIntent = new Intent(BaseActivity.this, VoiceCallActivity.class);
                        } else {
                            openIntent = new Intent(BaseActivity.this, HiseexPlayerVideoActivity.class);
                        }
                        openIntent.putExtra("CIDINFO", device);
                        if(eventBean.getEventId() == EventTypeID.TOUCHCALL){
                            openIntent.putExtra("EVNET_BEAN", eventBean);
                            startActivity(openIntent);
                        }else {
                            // If a player is on top and the event's device differs from this
                            // activity's device, the banner is removed. A new player starts when
                            // the device type doesn't fit the player on top; otherwise the player
                            // on top switches via setDeviceId to the DeviceListManager device. If
                            // the device matches or this device is null, the tap starts nothing.
                            // Example: HiseexPlayerVideoActivity shows A and non-gun-ball B sends
                            // an event → the player switches to B.
                            if (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName()) || AppManager.getAppManager().isActivityTop(GunHiseexPlayerVideoActivity.class.getName())) {
                                if (BaseActivity.this.device != null && !eventBean.getDeviceId().equals(BaseActivity.this.device.getDeviceId())) {
                                    reEventLayout.removeAllViews();
                                    reEventLayout.setVisibility(View.GONE);
                                    Device listedDevice = DeviceListManager.getInstance().getDeviceById(eventBean.getDeviceId());
                                    if (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName())) {
                                        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                                            startActivity(openIntent);
                                        } else {
                                            HiseexPlayerVideoActivity pvideoactivity = (HiseexPlayerVideoActivity) AppManager.getAppManager().currentActivity();
                                            if (pvideoactivity != null) {
                                                pvideoactivity.setDeviceId(listedDevice);
                                            }
                                        }
                                    } else {
                                        if (!DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.getDeviceId())) {
                                            startActivity(openIntent);
                                        } else {
                                            GunHiseexPlayerVideoActivity pvideoactivity = (GunHiseexPlayerVideoActivity) AppManager.getAppManager().currentActivity();
                                            if (pvideoactivity != null) {
                                                pvideoactivity.setDeviceId(listedDevice);
                                            }
                                        }
                                    }
                                }
                            } else {
                                startActivity(openIntent);
                            }
                        }
                    });

                    // A banner shows when neither HiseexPlayerVideoActivity nor VoiceCallActivity
                    // is on top, or when HiseexPlayerVideoActivity shows another device.
                    // GunHiseexPlayerVideoActivity is not checked, so it is handled like any other
                    // screen. device here is the outer activity's field.
                    if ((!AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName()) && !AppManager.getAppManager().isActivityTop(VoiceCallActivity.class.getName())) || (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity.class.getName()) && device != null && !eventBean.getDeviceId().equals(device.getDeviceId()))) {
                        // On MainActivity the banner moves down by 45 dp; on any other screen it
                        // has no margin.
                        if(AppManager.getAppManager().isActivityTop(MainActivity.class.getName())){
                            params.setMargins(0, (int) ScreenUtils.dp2xp(45), 0, 0);
                        }else{
                            params.setMargins(0, 0, 0, 0);
                        }
                        // Removing the old banner first keeps only one in the container. The
                        // delayed task hides it after 7000 ms and pauses the alert sound.
                        reEventLayout.removeAllViews();
                        reEventLayout.setVisibility(View.VISIBLE);
                        reEventLayout.addView(view, params);
                        reEventLayout.postDelayed(() -> {
                            reEventLayout.removeAllViews();
                            reEventLayout.setVisibility(View.GONE);
                            if(mMediaPlayer != null){
                                mMediaPlayer.pause();
                            }
                        }, 7000);  //7s

                    }
                }

            }

        }
    }

    /**
     * Alert sound for voice-call events: created lazily in onReceive, released and set to null in
     * onStop.
     */
    private MediaPlayer mMediaPlayer ;
    static float fontScale=1;
    /**
     * Hold the counts last read or written by showLowLevel and showFirmUpadate; the persisted
     * values in PreferenceUtil decide what is shown.
     */
    int levelTipCount=0,firmUpdateTipCount=0;

    /**
     * Returns whether the location permissions are held: above API 30 it checks
     * Constant.PERMISSION_LOCATION, up to API 30 Constant.PERMISSION_LOCATION_NEW.
     */
    public boolean getAndroidVersion() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return Utils.hasPermissions(this, Constant.PERMISSION_LOCATION);
        } else {
            return Utils.hasPermissions(this, Constant.PERMISSION_LOCATION_NEW);
        }
    }


    /**
     * Needs a non-null device. Skipped for 4G devices and when the user chose to hide it for this
     * device and app version code. The daily key joins device id, version code and date. The
     * stored count goes 0→1→2→3→4 over the first four calls, each returning without a dialog. From
     * the fifth call of the day, with the count at 4, the dialog shows on every call.
     */
    protected void showLowLevel(String tip) {
        if(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
            return;
        }
        if(PreferenceUtil.getDeviceLevelHide(this,device.getDeviceId()+"_"+Utils.getVersionCode(this))){
            return;
        }
        String symbolTime=device.getDeviceId()+"_"+Utils.getVersionCode(this)+"_"+ DateUtil.getCurrentDate();
        levelTipCount=PreferenceUtil.getDeviceLevelTip(this,symbolTime);
        Log.e("info","================================showLowLevel "+levelTipCount);
        if(levelTipCount<=3){
            levelTipCount++;
            PreferenceUtil.setDeviceLevelTip(this,symbolTime,levelTipCount);
            return;
        }
        // Ticking the checkbox before confirming hides the dialog for this device and app version
        // code; a new version code shows it again.
        final CbDialog notifyDialog=new CbDialog(this);
        notifyDialog.setButtonText(getString(R.string.KNOW), "");
        notifyDialog.hideNegButton();
        notifyDialog.show(tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notifyDialog.isCbCheck()){
                    PreferenceUtil.setDeviceLevelHide(BaseActivity.this,device.getDeviceId()+"_"+Utils.getVersionCode(BaseActivity.this),true);
                }
                notifyDialog.dismiss();
            }
        }, null);
    }


    /**
     * Never shown once the user has hidden it for this device and current firmware. Shown while
     * the daily count is 0 or 1. Update and "later" without the checkbox each add 1, so it appears
     * at most twice a day: count 0 → later → 1 → shown again → later → 2 → skipped for the rest of
     * the day. Update also opens UpgradeActivity with the device and both firmware versions.
     */
    protected void showFirmUpadate(String tip,String newFirmWareVersion,String curfirmWareVersion) {
        if(PreferenceUtil.getFirmStatu(this,device.getDeviceId()+"_"+curfirmWareVersion)){
            return;
        }
        String symbolTime=device.getDeviceId()+"_"+curfirmWareVersion+"_"+ DateUtil.getCurrentDate();
        firmUpdateTipCount=PreferenceUtil.getFIRMUPDATE(this,symbolTime);
        if(firmUpdateTipCount>1){
            return;
        }
        final CbDialog notifyDialog=new CbDialog(this);
        notifyDialog.setButtonText(getString(R.string.APP_Update), getString(R.string.UPDATE_IMPORTANT_AFTER));
        notifyDialog.setNegRedTheme(getResources().getColor(R.color.text_999999));
        notifyDialog.show(tip, view -> {
                firmUpdateTipCount+=1;
                PreferenceUtil.setFIRMUPDATE(this,symbolTime,firmUpdateTipCount);
                startActivity(new Intent(this, UpgradeActivity.class)
                        .putExtra("CIDINFO", device)
                        .putExtra("FIRMWAREVERSION", curfirmWareVersion)
                        .putExtra("NEW_FIRMVERSION", newFirmWareVersion));
                notifyDialog.dismiss();
        }, view -> {
                if(notifyDialog.isCbCheck()){
                    PreferenceUtil.setFirmStatu(this,device.getDeviceId()+"_"+curfirmWareVersion,true);
                }else{
                    firmUpdateTipCount+=1;
                    PreferenceUtil.setFIRMUPDATE(this,symbolTime,firmUpdateTipCount);
                }
                notifyDialog.dismiss();
        });
    }



}
