/*
 * Shows a device's volume, data point 574, and lets the user change it with a 0 to 100 slider
 * dialog. getDPValue reads the current value asynchronously into index, which defaults to 80.
 * Tapping the value opens a dialog built on first use. Its confirm button reads the slider,
 * updates the text and passes the value to setVoluemDP. The screen reuses the language layout,
 * with the title row relabelled and language_text holding the volume.
 */
package com.talririo.smartcall.activity.video.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.utils.DPManager;
import com.hk.hiseex.R;

import io.reactivex.functions.Consumer;

import java.io.IOException;

public class SetDevVolumeActivity extends BaseActivity implements View.OnClickListener {
    private TextView valueText;
    private TextView titleText;
    String mCid = "";
    /**
     * Volume shown on screen, 0 to 100; it stays 80 until the device answers.
     */
    private int index = 80;
    private int preIndex = index;
    Dialog mSettingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_set_dev_lan);
        titleText   = findViewById(R.id.title_text);
        titleText.setText(getString(R.string.greenpass_audio));
        valueText   = findViewById(R.id.language_text);
        valueText.setOnClickListener(this);
        setTitle(R.string.greenpass_audiosetting);
        mCid        = getIntent().getStringExtra("cid");
        // An empty cid skips the query, but the click listener is already set, so the dialog still
        // opens at 80.
        if ("".equals(mCid)) {  return; }
        getDPValue();
    }

    private void getDPValue() {
        addDisposable(DPManager.get().getTargetObservable(
                DPManager.get().querySingleDP(mCid, 574L, now()))
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader pack) throws Exception {
                        DP.QueryDPRsp rsp = MsgPackUtils.unpack(pack.source, DP.QueryDPRsp.class);
                        // With no stored value, 80 is shown and kept.
                        if (!DP.hasDpById(rsp.map, 574)) {
                            preIndex = 80;
                            index    = 80;
                            valueText.setText(String.valueOf(preIndex));
                            return;
                        }
                        DP.MapArray mapArray = rsp.map.get(574);
                        int volume = 80;
                        if (mapArray != null) {
                            if (mapArray.size() == 0) {
                                volume = 80;
                            } else {
                                volume = MsgPackUtils.unpackInt(mapArray.get(0).value);
                            }
                        }
                        // An empty value list leaves volume at 80, and that is shown and used as the
                        // starting progress. preIndex is not updated from the device here.
                        index = volume;
                        valueText.setText(String.valueOf(volume));
                    }
                }));
    }

    /**
     * API 26 is required because pickupVolume calls SeekBar.setMin, which was added in that level.
     */
    @Override
    @RequiresApi(api = 26)
    public void onClick(View v) {
        if (v == valueText) {
            pickupVolume(index);
        }
    }


    @RequiresApi(api = 26)
    void pickupVolume(int index) {
        // Label and slider are set from index only when the dialog is first built, so a later open
        // shows where the slider was last left.
        if (mSettingDialog == null) {
            mSettingDialog = new Dialog(this, R.style.func_custom_dialog);
            View view = View.inflate(this, R.layout.dialog_pickup_volume, null);
            TextView cancle = view.findViewById(R.id.cancle);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSettingDialog.dismiss();
                }
            });
            TextView seekbarValue   = view.findViewById(R.id.seekbar_value);
            seekbarValue.setText(String.valueOf(index));
            SeekBar bar = view.findViewById(R.id.seekbar);
            // The slider range matches the volume range, 0 to 100.
            bar.setMax(100);
            bar.setMin(0);
            bar.setProgress(index);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The dialog label follows the slider when the drag ends. The screen text
                    // and the stored value change only on confirm.
                    seekbarValue.setText(String.valueOf(seekBar.getProgress()));
                }
            });
            TextView confirm  = view.findViewById(R.id.confirm);
            // Confirm always passes the value, even if it is unchanged. For example, progress 65
            // sets the text to "65" and passes 65.
            confirm.setOnClickListener(v -> {
                this.index = bar.getProgress();
                valueText.setText(String.valueOf(this.index));
                setVoluemDP(this.index);
                mSettingDialog.dismiss();
            });
            mSettingDialog.setContentView(view);
            mSettingDialog.setOwnerActivity(this);
            mSettingDialog.setCanceledOnTouchOutside(true);
        }

        try {
            mSettingDialog.show();
            Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = mSettingDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = display.getWidth(); // 宽度设置为全屏
            mSettingDialog.getWindow().setAttributes(p); // 设置生效
        } catch (Exception ex) {
            DswLog.ex(ex.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so that its window does not
        // outlive the activity.
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Packs the volume with MessagePack into a set request for data point 574; a packing
     * IOException is only printed.
     */
    private void setVoluemDP(int index){
        try {
            DPManager.get().getTargetObservable(
                    DPManager.get().setSingleDP(mCid, 574L, MsgPackUtils.pack(index)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
