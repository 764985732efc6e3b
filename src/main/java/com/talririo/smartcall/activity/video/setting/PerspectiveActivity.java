/*
 * Shows a two-choice view angle setting for one device, vertical as mode 0 and horizontal as mode
 * 1, stored per device id through PreferenceUtil. onCreate looks up the device by the "CIDINFO"
 * extra, then initView reads the saved mode, shows the matching check image and registers the two
 * row handlers. Each row click writes its mode immediately and swaps the check images, and back
 * returns RESULT_OK with no data.
 */
package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.view.View;

import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;

public class PerspectiveActivity extends BaseActivity implements View.OnClickListener {

    private MsgCidData mData;
    /**
     * Stays -1 until initView reads the saved mode; any value other than 0 or 1 leaves both check
     * images invisible.
     */
    private int tmpMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perspective);

        String cid = getIntent().getStringExtra("CIDINFO");

        mData = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        setTitle(getString(R.string.Tap1_Camera_ViewAngle));
        initView();
    }

    private void initView() {
        // With no device for the cid, the row handlers are never registered, so the mData.cid
        // writes in onClick are not reached from the rows.
        if (mData == null) {
            return;
        }
        tmpMode = PreferenceUtil.getPerspectiveMode(getApplicationContext(), mData.cid);
        findViewById(R.id.imv_perspective_vertical_check).setVisibility(tmpMode == 0 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.imv_perspective_horizontal_check).setVisibility(tmpMode == 1 ? View.VISIBLE : View.INVISIBLE);

        findViewById(R.id.rLayout_perspective_vertical).setOnClickListener(this);
        findViewById(R.id.rLayout_perspective_horizontal).setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // The result carries no extras; the chosen mode lives only in the preference written on
        // each click.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ico_back:
                onBackPressed();
                break;
            case R.id.rLayout_perspective_vertical:
                // The mode is saved on the click itself rather than on leaving, so backing out
                // keeps the last choice.
                PreferenceUtil.setPerspectiveMode(getApplicationContext(), mData.cid, 0);
                findViewById(R.id.imv_perspective_vertical_check).setVisibility(View.VISIBLE);
                findViewById(R.id.imv_perspective_horizontal_check).setVisibility(View.INVISIBLE);
                break;
            case R.id.rLayout_perspective_horizontal:
                findViewById(R.id.imv_perspective_horizontal_check).setVisibility(View.VISIBLE);
                findViewById(R.id.imv_perspective_vertical_check).setVisibility(View.INVISIBLE);
                PreferenceUtil.setPerspectiveMode(getApplicationContext(), mData.cid, 1);
                break;
            default:
                break;
        }
    }
}
