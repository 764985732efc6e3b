/*
 * Lets the user choose a normal or flipped camera image and returns that choice to the caller. The
 * start direction comes from the "rotate" extra, where 0 is POSITION_DIRECTION and 1 is
 * REVERSE_DIRECTION. Four switches in two pairs show that state, and two tip views can also pick
 * it. Every switch change and tip click goes through changeDirection, which ignores repeats and a
 * missing network, updates the switches, and sends setCameraRotate. onBackPressed hands the
 * current direction back under "rotate" with RESULT_OK.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.view.SwitchButton;

public class SettingRotateActivity extends com.hk.garbelix.activity.BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Device device;
    @BindView(R.id.default_img)
    SwitchButton positiveImgCheck;
    @BindView(R.id.rotate_img)
    SwitchButton reverseImageCheck;
    @BindView(R.id.rotate_default)
    SwitchButton positiveCheck;
    @BindView(R.id.rotate)
    SwitchButton reverseCheck;
    /**
     * 该rotate为和预览区域同方向的翻转效果
     */
    @BindView(R.id.tips1)
    TextView tvTip1;
    //该rotate为和预览区域的产生翻转效果
    @BindView(R.id.tips2)
    TextView tvTip2;
    /**
     * Always holds 0 or 1, set from the extra and then only by changeDirection.
     */
    private int direction = 0;
    int POSITION_DIRECTION = 0;
    int REVERSE_DIRECTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        direction = getIntent().getIntExtra("rotate", 0);
        setContentView(R.layout.activity_device_rotation);
        // Unlike SdCardInfoActivity, this class binds explicitly, right after setContentView, so
        // the listeners on the next lines find their fields filled.
        ButterKnife.bind(this);
        setTitle(getString(R.string.IMAGE_FLIP));
        positiveImgCheck.setOnCheckedChangeListener(this);
        positiveCheck.setOnCheckedChangeListener(this);
        reverseCheck.setOnCheckedChangeListener(this);
        reverseImageCheck.setOnCheckedChangeListener(this);
        positveChecked(direction == POSITION_DIRECTION);

        initData();

    }

    private void initData() {
    }

    /**
     * The positive pair shows the given state and the reverse pair the opposite. Each tip's
     * selected state follows its pair.
     */
    private void positveChecked(boolean positive) {
        positiveImgCheck.setChecked(positive, false);
        positiveCheck.setChecked(positive, false);
        tvTip1.setSelected(positive);

        reverseImageCheck.setChecked(!positive, false);
        reverseCheck.setChecked(!positive, false);
        tvTip2.setSelected(!positive);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The checked value is never read. The switch's id alone picks the direction, so any
        // change on a reverse switch asks for reverse.
        if (buttonView.getId() == R.id.rotate || buttonView.getId() == R.id.rotate_img) {
            //反转
            changeDirection(REVERSE_DIRECTION);
            return;
        }
        if (buttonView.getId() == R.id.rotate_default || buttonView.getId() == R.id.default_img) {
            changeDirection(POSITION_DIRECTION);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The direction is returned even when it never changed.
        intent.putExtra("rotate", direction);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Tapping tips1 requests positive.
     */
    @OnClick(R.id.tips1)
    public void defaultClick() {
        changeDirection(POSITION_DIRECTION);
    }

    @OnClick(R.id.tips2)
    public void reverseClick() {
        changeDirection(REVERSE_DIRECTION);
    }

    /**
     * A repeat request or no network returns with no visible message. Otherwise direction is
     * updated before the device call is sent, and rotate 0 shows the positive pair while 1 shows
     * the reverse pair.
     */
    private void changeDirection(int rotate) {
        if (direction == rotate) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            return;
        }
        direction = rotate;
        positveChecked(rotate != 1);
        DeviceInfoUtil.getInstance().setCameraRotate(this, device.getDeviceId(), rotate);
    }
}
