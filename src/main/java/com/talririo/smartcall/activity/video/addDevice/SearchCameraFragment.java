/*
 * Reuses the search screen from `SearchDeviceFragment`. Once the activity exists, it swaps in the
 * blue-blinking prompt and button text and starts the frame animation from `R.drawable.sureing`.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.hk.hiseex.R;

public class SearchCameraFragment extends SearchDeviceFragment {

    public static SearchCameraFragment newInstance() {
        return new SearchCameraFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSearchPromptView.setText(R.string.BLUE_BLINKING);
        mNextBtn.setText(R.string.BLINKING);
        imageView.setImageResource(R.drawable.sureing);
        mAni = (AnimationDrawable) imageView.getDrawable();
        mAni.start();
    }

}
