package com.talririo.smartcall.activity.facemanager;

import android.os.Bundle;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.main.FeatureReddotManger;
import com.talririo.smartcall.base.BaseActivity;

/**
 * The face manager (the feature FACE_MANAGER_ITEM): all the account's faces (FaceFragment) with their count in the
 * title; the right button switches deleting on and off, the list's register button adds a face.
 */
public class FaceManagerActivity extends BaseActivity implements FaceFragment.Callback {
    private FaceFragment faceFragment;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_manager);
        FeatureReddotManger.hideFeatureInApp(FeatureReddotManger.FeatrueEvent.FACE_MANAGER_ITEM);
        setTitle(R.string.scm_face_manager);
        faceFragment = new FaceFragment();
        faceFragment.setCallback(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, faceFragment).commitAllowingStateLoss();
        setRightBtn(R.string.DELETE, v -> faceFragment.setEditMode(!editMode));
    }

    @Override
    public void updateTitleView(int count) {
        setTitle(getString(R.string.scm_face_manager) + " (" + count + ")");
    }

    @Override
    public void updateSubTitleView(int[] count) {
    }

    @Override
    public void updateEditMode(boolean editMode, boolean enable) {
        this.editMode = editMode;
        setRightBtn(editMode ? R.string.CANCEL : R.string.DELETE);
        mRightView.setEnabled(enable);
    }
}
