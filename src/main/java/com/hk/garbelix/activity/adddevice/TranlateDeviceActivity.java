/*
 * Shows the outcome of a device transfer. An intent flag chooses the failure look; otherwise the
 * layout is left as it is. The confirm button hands control to AppManager with MainActivity.class.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.AppManager;

public class TranlateDeviceActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    public ImageView ivContent;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_sure)
    public TextView tvSure;

    /**
     * Defaults to true, matching the default used when reading the extra.
     */
    private boolean tranlateType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translatedevice);
        setTitle(getString(R.string.SETTING_TRANSFER));
        // A missing TRANLATE_TYPE extra reads as true, so the failure look is applied only when
        // false is passed explicitly.
        tranlateType = getIntent().getBooleanExtra("TRANLATE_TYPE", true);
        // The failure case swaps the icon, greys the text to color_999999, and replaces the
        // message and button label. The success case keeps whatever the layout defines.
        if(!tranlateType){
            ivContent.setImageResource(R.drawable.transferdevice_icon_transferfail_n);
            tvContent.setTextColor(getResources().getColor(R.color.color_999999));
            tvContent.setText(getString(R.string.DEVICE_TRANSLATE_FAULT));
            tvSure.setText(getString(R.string.OK));
        }
    }

    @OnClick(R.id.tv_sure)
    public void sure(){
        // Returning goes through AppManager with MainActivity.class rather than finish(), so this
        // confirm affects the activity stack and not only this screen.
        AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
    }
}
