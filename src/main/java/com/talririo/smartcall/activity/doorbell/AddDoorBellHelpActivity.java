/*
 * A help screen explains what each LED state means while a device is being bound. The device type
 * comes from the DEV_BIND_TYPE intent extra and defaults to 1. For type 12, initView swaps in four
 * doorbell icons and texts and hides the fifth tip. Any other type keeps the tips already in the
 * layout. Both the title-bar back button and the bottom button go through onBackPressed, which
 * closes the screen with a slide-down exit animation.
 */
package com.talririo.smartcall.activity.doorbell;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class AddDoorBellHelpActivity extends BaseActivity {

    TextView tvTips1;
    TextView tvTips2;
    TextView tvTips3;
    TextView tvTips4;
    TextView tvTips5;
    int devType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doorbell_ledprompt);

        tvTips1 = findViewById(R.id.tv_tips_1);
        tvTips2 = findViewById(R.id.tv_tips_2);
        tvTips3 = findViewById(R.id.tv_tips_3);
        tvTips4 = findViewById(R.id.tv_tips_4);
        tvTips5 = findViewById(R.id.tv_tips_5);

        // This must be read before initView, because it decides which tips are shown. A missing
        // extra gives 1, which keeps the layout's default tips.
        devType = getIntent().getIntExtra("DEV_BIND_TYPE", 1);

        setTitle(R.string.WIFI_HINT);

        initView();



        setBackBtnImageRes(R.drawable.btn_return_selector);
        setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Device type 12 is the doorbell
        if (devType == 12){
            // Each icon is set as the left drawable of its text, and the other three drawable
            // positions are cleared with null.
            tvTips1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_bluelight_half),null,null,null);
            tvTips2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_graylight),null,null,null);
            tvTips3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable( R.drawable.ico_blue_led_light),null,null,null);
            tvTips4.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ico_blue_led_twinkle),null,null,null);
            // The doorbell needs only four LED states, so the fifth tip is removed from the layout
            // rather than left empty.
            tvTips5.setVisibility(View.GONE);

            tvTips1.setText(getText(R.string.DOORBELL_LIGTH_WEAK_STEADY_BOOT));
            tvTips2.setText(getText(R.string.DOORBELL_LIGTH_OFF_SHUT_DOWN));
            tvTips3.setText(getText(R.string.DOORBELL_LIGTH_BRIGHT_WIFI));
            tvTips4.setText(getText(R.string.DOORBELL_LIGTH_FLASH_CONNECT));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set right after the finish begins. A value of 0 gives the screen
        // underneath no enter animation, while this screen slides down.
        overridePendingTransition(0, R.anim.slide_down_out);
        finish();
    }

}
