package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.RootActivity;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.utils.HtmlUrlGetter;

/**
 * SmartCall's main screen after login: the tabs home (the device list, HomeFragment), messages (MessageFragment),
 * cloud (the cloud-storage pages, WebViewFragment) and me (AccountFragment), bound by MyVideos_ViewBinding.
 */
public class MyVideos extends RootActivity {
    RadioGroup tabGroup;
    RadioButton homeRb;
    RadioButton messageRb;
    RadioButton cloudRb;
    RadioButton accountRb;
    ImageView mMsgRemind;
    public View HomeView;

    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private WebViewFragment webViewFragment;
    private AccountFragment accountFragment;
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, MyService.class));
        setContentView(R.layout.activity_smartcall_main);
        new MyVideos_ViewBinding(this);
        setTranslucentStatus();
        // a recreated screen keeps the tabs the system restored, linked again
        accountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag("account");
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        if (homeFragment == null) homeFragment = new HomeFragment();
        if (accountFragment == null) {
            accountFragment = new AccountFragment(this);
            // the account tab keeps the device list (it hears the list's answers), so it is there from the start, hidden
            getSupportFragmentManager().beginTransaction().add(R.id.main_frameLayout, accountFragment, "account").hide(accountFragment).commitNow();
        }
        homeFragment.setRelateFragment(accountFragment);
        accountFragment.setHomeFragment(homeFragment);
        homeClick();
    }

    /** The server's messages reach the device list (HomeFragment) once its view is there. */
    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        if (homeFragment.getView() != null) homeFragment.handleMsgpackMsg(what, header);
    }

    /** The top bar of a tab leaves the status bar free. */
    public void setBarPaddingHeight(View bar) {
        bar.setPadding(bar.getPaddingLeft(), getStatusBarHeight(), bar.getPaddingRight(), bar.getPaddingBottom());
    }

    public void homeClick() {
        changeFragment("home", homeFragment, null);
        setStatusBarStyle(1);
    }

    public void msgClick() {
        if (messageFragment == null) messageFragment = new MessageFragment();
        changeFragment("message", messageFragment, null);
        mMsgRemind.setVisibility(View.GONE);
        setStatusBarStyle(2);
    }

    /** The cloud-storage pages, once logged in to the cloud server. */
    public void ossClick() {
        setStatusBarStyle(3);
        if (Oss.get().isLogin()) {
            showCloud();
        } else {
            Oss.get().login(token -> {
                if (!isFinishing()) showCloud();
            });
        }
    }

    private void showCloud() {
        if (webViewFragment == null) {
            Bundle args = new Bundle();
            args.putString(WebViewFragment.URL, Oss.get().isLogin() ? HtmlUrlGetter.getOssPageUrlByType(1, "") : "about:blank");
            args.putString(WebViewFragment.TITLE, getString(R.string.sc_tab_cloud));
            args.putBoolean(WebViewFragment.MUTI_PAGE_WEB, true);
            webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(args);
        }
        changeFragment("cloud", webViewFragment, null);
    }

    public void albumClick() {
        changeFragment("account", accountFragment, null);
        setStatusBarStyle(4);
    }

    private void changeFragment(String tag, Fragment show, Bundle args) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            if (args != null) show.setArguments(args);
            ft.add(R.id.main_frameLayout, show, tag);
            fragment = show;
        }
        if (current != null && current != fragment) ft.hide(current);
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        current = fragment;
    }

    /** Tab n (1 to 4, left to right) in the accent colour with its selected icon, the others grey. */
    private void setStatusBarStyle(int tab) {
        setRbStyle(homeRb, tab == 1, R.drawable.bottom_icon_devicelist_sel, R.drawable.bottom_icon_devicelist_nw);
        setRbStyle(messageRb, tab == 2, R.drawable.bottom_icon_alarm_sel, R.drawable.bottom_icon_alarm_nw);
        setRbStyle(cloudRb, tab == 3, R.drawable.bottom_icon_serve_sel, R.drawable.bottom_icon_serve_nw);
        setRbStyle(accountRb, tab == 4, R.drawable.bottom_icon_me_sel, R.drawable.bottom_icon_me_nw);
    }

    private void setRbStyle(RadioButton rb, boolean on, @DrawableRes int sel, @DrawableRes int normal) {
        @ColorRes int color = on ? R.color.common_blue : R.color.bg_b2;
        rb.setChecked(on);
        rb.setTextColor(getResources().getColor(color));
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(on ? sel : normal), null, null);
    }
}
