/*
 * Shows a four-tab bottom bar where any tab tap first checks the write-storage permission. If the
 * permission is missing it is requested, and a grant reported in the permission callback opens
 * LoginActivity and finishes this screen; if it is already held, LoginActivity opens at once. Each
 * tap handler also restyles the tab bar through setStatusBarStyle and setRbStyle, so the tapped
 * button gets the blue color and its selected icon, and each handler also sets the main layout
 * background. The view fields are filled by ButterKnife.bind in onCreate, so the handlers depend
 * on that bind having run.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.activity.main.AccountFragment;
import com.talririo.smartcall.activity.main.HomeFragment;
import com.talririo.smartcall.activity.main.MessageFragment;
import com.talririo.smartcall.activity.main.WebViewFragment;
import com.talririo.smartcall.base.RootActivity;
import com.hk.hiseex.R;

public class NoLoginMyVideos extends RootActivity {
    @BindView(R.id.tab_rb_4)
    RadioButton accountRb;
    @BindView(R.id.tab_rb_3)
    RadioButton cloudRb;
    @BindView(R.id.msg_remind)
    ImageView mMsgRemind;
    @BindView(R.id.tab_rb_1)
    RadioButton homeRb;
    @BindView(R.id.tab_rb_2)
    RadioButton messageRb;
    @BindView(R.id.main_layout)
    public View HomeView;
    @BindView(R.id.tabGroup)
    RadioGroup tabGroup;

    private HomeFragment mHomeFragment;
    private FragmentManager supportFragmentManager;
    /**
     * The fragment last shown by changeFragment, hidden at the next switch; null until the first
     * switch.
     */
    private Fragment current;
    private MessageFragment mMessageFragment;
    private WebViewFragment mWebviewFragment;
    private AccountFragment mAccountFragment;
    /**
     * Request code passed to requestPermissions and compared in onRequestPermissionsResult to pick
     * out the storage request.
     */
    public static int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Fills the @BindView fields and wires the @OnClick handlers; before this line every bound
        // view field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tab_msg_lly, R.id.tab_rb_2})
    public void msgClick() {
        // Created on the first tap only, so later taps reuse the same instance.
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
        }
        // When permission is already held this starts LoginActivity and calls finish, but finish
        // does not return early, so the styling below still runs on the closing screen.
        checkPermisson();
        setStatusBarStyle(2);
        // Hides the message reminder badge once the message tab is tapped.
        mMsgRemind.setVisibility(View.GONE);
        super.setTranslucentStatus();
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @OnClick(R.id.tab_rb_1)
    public void homeClick() {
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        checkPermisson();
        setStatusBarStyle(1);
        super.setTranslucentStatus();
        // Only the home tab uses a drawable background; the other tabs set plain white.
        HomeView.setBackground(getResources().getDrawable(R.drawable.hiseex_bg_light));
    }

    @OnClick(R.id.tab_rb_3)
    public void ossClick() {
        // The third tab builds no fragment and skips setTranslucentStatus, unlike the other three.
        checkPermisson();
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
        setStatusBarStyle(3);
    }

    private void checkPermisson() {
        // The result of the request comes back asynchronously in onRequestPermissionsResult, not
        // here, so nothing after this call waits for the user's answer.
        if (!checkStoragePermission()) {
            // 如果没有权限, 申请权限
            requestStoragePermission();
        } else {
            // 有权限直接跳转页面
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }


    /**
     * 检查文件读写权限
     */
    public boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(NoLoginMyVideos.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求读写权限
     */
    public void requestStoragePermission() {
        // Uses the framework requestPermissions, so the answer arrives in
        // onRequestPermissionsResult with REQUEST_STORAGE as the code.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Scans the two arrays in step, since grantResults[i] belongs to permissions[i]; a
            // denial or empty arrays leave the user on this screen with nothing else done.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    // Returns after the first match so LoginActivity is started only once.
                    return;
                }
            }
        }
    }

    @OnClick(R.id.tab_rb_4)
    public void albumClick() {
        if (mAccountFragment == null) {
            // Unlike the other fragments, the account fragment is built with this activity passed
            // in.
            mAccountFragment = new AccountFragment(this);
        }
        checkPermisson();
        setStatusBarStyle(4);
        super.setTranslucentStatus();
        HomeView.setBackgroundColor(getResources().getColor(R.color.white));
    }


    public void changeFragment(String tag, Fragment showFragment, Bundle args) {
        // Looks up by tag first so a fragment is added to main_frameLayout only the first time its
        // tag is seen; later calls show the existing instance.
        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        if (fragment == null) {
            ft.add(R.id.main_frameLayout, showFragment, tag);
            fragment = showFragment;
        }
        if (current != null) {
            ft.hide(current);
        }
        if (args != null) {
            showFragment.setArguments(args);
        }
        ft.show(fragment);
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, with the change possibly missing after a restore.
        ft.commitAllowingStateLoss();
        current = fragment;
    }

    private void setStatusBarStyle(int styleType) {
        // Values 1 to 4 match the tabs left to right: the chosen tab gets common_blue text and its
        // _sel icon, the rest get bg_b2 text and _nw icons. For example, 3 highlights cloudRb
        // only; any other value leaves the bar unchanged.
        switch (styleType) {
            //从左到右
            case 1:
                //主页
                setRbStyle(homeRb, R.color.common_blue, R.drawable.bottom_icon_devicelist_sel);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 2:
                //消息
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.common_blue, R.drawable.bottom_icon_alarm_sel);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 3:
                //云服务
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.common_blue, R.drawable.bottom_icon_serve_sel);
                setRbStyle(accountRb, R.color.bg_b2, R.drawable.bottom_icon_me_nw);
                break;
            case 4:
                //个人中心
                setRbStyle(homeRb, R.color.bg_b2, R.drawable.bottom_icon_devicelist_nw);
                setRbStyle(messageRb, R.color.bg_b2, R.drawable.bottom_icon_alarm_nw);
                setRbStyle(cloudRb, R.color.bg_b2, R.drawable.bottom_icon_serve_nw);
                setRbStyle(accountRb, R.color.common_blue, R.drawable.bottom_icon_me_sel);
                break;
        }

    }

    private void setRbStyle(RadioButton rb, @ColorRes int color, @DrawableRes int drawable) {
        rb.setTextColor(getResources().getColor(color));
        // Places the icon above the text at its intrinsic size and clears any start, end or bottom
        // drawable.
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(drawable), null, null);
    }


}
