package com.talririo.smartcall.activity.main;

import com.talririo.smartcall.base.BaseActivity;

/**
 * The screen that picks a picture for a cover; it hands the picked file's path back under PIC_POSITION. The account
 * centre reads that key; nothing in the tree starts the screen itself.
 */
public class SetCoverActivity extends BaseActivity {
    public static final String PIC_POSITION = "pic_position";
}
