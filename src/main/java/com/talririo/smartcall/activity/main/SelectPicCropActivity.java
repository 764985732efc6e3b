package com.talririo.smartcall.activity.main;

import com.talririo.smartcall.base.BaseActivity;

/**
 * The screen that picks and crops the account's picture; the account centre closes it once a picture comes back.
 * Nothing in the tree starts it.
 */
public class SelectPicCropActivity extends BaseActivity {
}
