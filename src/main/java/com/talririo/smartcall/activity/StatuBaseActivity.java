/*
 * Base activity that makes the status bar translucent and white each time a layout is set, and
 * turns on the common title. Its view, data and storage-permission hooks are empty for subclasses
 * to override.
 */
package com.talririo.smartcall.activity;

import com.talririo.smartcall.base.NotLoginBaseActivity;
import com.hk.hiseex.R;

public class StatuBaseActivity extends NotLoginBaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setTranslucentStatus();
        setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void storagePermissionGuranted(boolean isAccect) {

    }

    @Override
    protected void initData() {

    }
}
