/*
 * Lets the user choose between two image orientations using four switches and two tip labels,
 * keeping the default and reverse sides mutually exclusive. The value starts from the launching
 * intent's "rotate" extra. It changes on any switch toggle or label tap, and it is returned as the
 * "rotate" result when the user leaves with back.
 */
package com.talririo.smartcall.activity.video.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.base.BaseActivity;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.hiseex.R;

public class SettingRotateActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.default_img)
    SwitchButton positiveImgCheck;
    @BindView(R.id.rotate_img)
    SwitchButton reverseImageCheck;
    @BindView(R.id.rotate_default)
    SwitchButton positiveCheck;
    @BindView(R.id.rotate)
    SwitchButton reverseCheck;

    @BindView(R.id.tips1)
    TextView tvTip1;

    @BindView(R.id.tips2)
    TextView tvTip2;
    /**
     * Holds POSITION_DIRECTION (0) or REVERSE_DIRECTION (1), and it is the only value returned to
     * the caller.
     */
    int direction;
    int POSITION_DIRECTION = 0;
    int REVERSE_DIRECTION = 1;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_device_rotation_layout);
        ButterKnife.bind(this);
        setTitle("图像翻转");
        // A missing extra defaults to 0, so the default side starts checked. Any other int, such
        // as 2, starts the reverse side checked, yet 2 stays in direction and is returned unless
        // the user changes it.
        direction = getIntent().getIntExtra("rotate", POSITION_DIRECTION);
        positveChecked(direction == POSITION_DIRECTION);
        // Listeners are attached only after the initial state is drawn, so the setup cannot
        // trigger onCheckedChanged.
        positiveImgCheck.setOnCheckedChangeListener(this);
        positiveCheck.setOnCheckedChangeListener(this);
        reverseCheck.setOnCheckedChangeListener(this);
        reverseImageCheck.setOnCheckedChangeListener(this);
    }

    /**
     * The default-side switches and tvTip2 always take the opposite state of the reverse-side
     * switches and tvTip1.
     */
    private void positveChecked(boolean positive) {
        positiveImgCheck.setChecked(positive,false);
        positiveCheck.setChecked(positive,false);
        tvTip2.setSelected(positive);
        reverseImageCheck.setChecked(!positive,false);
        reverseCheck.setChecked(!positive,false);
        tvTip1.setSelected(!positive);
    }

    @OnClick(R.id.tips1)
    public void defaultClick(){
        direction = REVERSE_DIRECTION;
        positveChecked (false);
    }

    @OnClick(R.id.tips2)
    public void reverseClick(){
        direction = POSITION_DIRECTION;
        positveChecked(true);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.rotate || buttonView.getId() == R.id.rotate_img) {
            direction = REVERSE_DIRECTION;
            positveChecked(false);
        } else if (buttonView .getId() == R.id.rotate_default || buttonView.getId() == R.id.default_img) {
            direction = POSITION_DIRECTION;
            positveChecked(true);
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity.
        setResult(RESULT_OK,new Intent().putExtra("rotate",direction));
        super.onBackPressed();
    }
}
