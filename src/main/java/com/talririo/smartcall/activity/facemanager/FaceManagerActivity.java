package com.talririo.smartcall.activity.facemanager;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.main.FeatureReddotManger;
import com.talririo.smartcall.base.BaseActivity;

/**
 * The face manager (the feature FACE_MANAGER_ITEM): the account's faces by group, a tab each (VIP, block list, allow
 * list: a FaceFragment of that type, whose tap opens the face's detail), the groups' counts on the tabs and the
 * count of all in the title; the right button switches deleting on and off, the list's register button adds a face.
 */
public class FaceManagerActivity extends BaseActivity implements FaceFragment.Callback {
    private static final GroupPresent.DATA_TYPE[] GROUPS = {GroupPresent.DATA_TYPE.VIP, GroupPresent.DATA_TYPE.BLACKLIST,
            GroupPresent.DATA_TYPE.WHITELIST};
    private static final int[] NAMES = {R.string.FACE_MANAGEMENT_VIPLIST, R.string.scm_blocklist, R.string.FACE_MANAGEMENT_WHITELIST};
    private FaceFragment faceFragment;
    private TabLayout tabs;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_manager);
        FeatureReddotManger.hideFeatureInApp(FeatureReddotManger.FeatrueEvent.FACE_MANAGER_ITEM);
        setTitle(R.string.scm_face_manager);
        tabs = findViewById(R.id.tabLayout);
        for (int name : NAMES) tabs.addTab(tabs.newTab().setText(name));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showGroup(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showGroup(0);
        setRightBtn(R.string.DELETE, v -> faceFragment.setEditMode(!editMode));
    }

    /** The group's faces in place of the shown ones. */
    private void showGroup(int group) {
        FaceFragment shown = faceFragment;
        faceFragment = new FaceFragment();
        faceFragment.setType(GROUPS[group]);
        faceFragment.setCallback(this);
        if (shown != null) shown.setCallback(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, faceFragment).commitAllowingStateLoss();
    }

    @Override
    public void updateTitleView(int count) {
        setTitle(getString(R.string.scm_face_manager) + " (" + count + ")");
    }

    @Override
    public void updateSubTitleView(int[] count) {
        for (int i = 0; i < NAMES.length; i++) tabs.getTabAt(i).setText(getString(NAMES[i]) + " (" + count[i] + ")");
    }

    @Override
    public void updateEditMode(boolean editMode, boolean enable) {
        this.editMode = editMode;
        setRightBtn(editMode ? R.string.CANCEL : R.string.DELETE);
        mRightView.setEnabled(enable);
    }
}
