/*
 * Sets up the screen for naming a face: it inflates its layout, binds the app bar container and
 * configures the title bar with a title, style 3 and a menu label.
 */
package com.talririo.smartcall.activity.ai;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.smartcall.base.RootActivity;
import com.talririo.smartcall.widget.AppTitleBarHelper;
import com.hk.hiseex.R;

public class SetupFaceNameActivity extends RootActivity {

    @BindView(R.id.app_bar)
    ViewGroup mAppBarContainer;

    AppTitleBarHelper mAppTitleBarHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_face_name);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        mAppTitleBarHelper = new AppTitleBarHelper(mAppBarContainer);
        mAppTitleBarHelper.setAppBarTitle(R.string.unregistered_remember_set_name);
        mAppTitleBarHelper.setAppBarStyle(3);
        mAppTitleBarHelper.setAppBarMenuText(R.string.FINISHED);
    }
}
