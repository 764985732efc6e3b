/*
 * Base screen that uses the common title, leaves initData and initView empty, and after each
 * setContentView makes the status bar translucent and white.
 */
package com.hk.garbelix.activity;

import com.hk.garbelix.R;

public class StatuBaseActivity extends NotLoginBaseActivity {

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setTranslucentStatus();
        setStatusBarColor(getResources().getColor(R.color.white));
    }

}
