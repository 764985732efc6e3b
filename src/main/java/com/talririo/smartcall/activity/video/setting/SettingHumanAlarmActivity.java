/*
 * Person-detection settings for the device in the "cid" extra. A switch is bound to data point
 * 543, and a sensitivity row bound to 577 opens a bottom list dialog. BaseDpPresenter reads both
 * values at start and submits each change. The switch state shows or hides the sensitivity row.
 */
package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import java.util.Arrays;
import java.util.List;

public class SettingHumanAlarmActivity extends BaseActivity {

    @BindView(R.id.item_person_detect)
    ConfigItemLayout personDetect;
    @BindView(R.id.item_sensitivity)
    ConfigItemLayout sensitiveItem;

    BaseDpPresenter dpPresenter;
    String          cid;
    /**
     * Index into the show_sensitive array; it follows the value read from the device and each
     * choice made in the dialog.
     */
    private int     moveSensitivity = 0;

    SettingBottomDialog sensitiveDialog;
    int previewSensitive;


    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_human_alarm_layout);
        ButterKnife.bind(this);
        cid             = getIntent().getStringExtra("cid");
        setTitle("人形侦测");

        dpPresenter     = new BaseDpPresenter();
        // A stored 0 turns the switch on and shows the sensitivity row; any other value turns it
        // off and hides the row.
        dpPresenter.querySingleDp(cid, sensitiveItem, 543, null, value ->{
            int state   = (int) value;
            personDetect.setSwitchState(state == 0, false);
            sensitiveItem.setVisibility(( state == 0) ? View.VISIBLE : View.GONE);
        });

        // Toggling submits isChecked for 543 and shows or hides the row right away.
        personDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dpPresenter.submitDp(cid, isChecked, 543);
            sensitiveItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        dpPresenter.querySingleDp(cid, sensitiveItem, 577, null, value -> {
            String[]    sensitive   = getResources().getStringArray(R.array.show_sensitive);
            // The device value is used directly as an array index, so it must fall within
            // show_sensitive.
            moveSensitivity         = (int) value;
            sensitiveItem.setValueText(sensitive[moveSensitivity]);
        });
    }

    @OnClick(R.id.item_sensitivity)
    public void clickSensitivity(){
        // One dialog is created and reused on every tap.
        if (sensitiveDialog == null){
            sensitiveDialog = new SettingBottomDialog(this);
        }
        String[] sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
        List     sensitiveList = Arrays.asList(sensitiveArr);
        sensitiveDialog.showBottomDialog(this, sensitiveList, moveSensitivity, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the current position only closes the dialog. For example, moving from 1
                // to 2 shows sensitiveArr[2] and submits 2 for 577.
                if (moveSensitivity != position){
                    moveSensitivity = position;
                    sensitiveItem.setValueText(sensitiveArr[moveSensitivity]);
                    dpPresenter.submitDp(cid, moveSensitivity, 577);
                }
                sensitiveDialog.dismiss();
            }

        }, v -> {
            // The cancel button closes the dialog through cancel().
            sensitiveDialog.cancel();
        });
    }
}
