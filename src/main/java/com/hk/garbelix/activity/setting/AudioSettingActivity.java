/*
 * Lets the user set the device's microphone flag and, where the device supports audio, choose a
 * buzzer volume, then saves both. The volume comes from the Volume property of the device's first
 * BUZZER IoT entry, and that entry object is kept in recordIoT so saving can write the new value
 * back into it. The save button reads the switch's selected state, which follows each toggle.
 * Saving needs a network connection and closes the page from the save callback, or at once when
 * audio is unsupported.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.List;

import org.json.JSONObject;

public class AudioSettingActivity extends BaseActivity {
    @BindView(R.id.view_voice_switch)
    ConfigItemLayout voiceSwitch;
    @BindView(R.id.view_devie_voice)
    LinearLayout cilAudio;
    @BindView(R.id.acsb_content)
    AppCompatSeekBar acsbContent;
    @BindView(R.id.tv_number)
    TextView tvPercent;
    /**
     * Clamped to 0 through 10 on load and then set by the seek bar; it also indexes the
     * voice_level string array.
     */
    private int voiceLevel;
    /**
     * Set as a side effect of getVoiceLevel; stays null when the device has no BUZZER entry.
     */
    private InnerIoTBean recordIoT = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting);
        initData();
        setTitle(getString(R.string.DEVICE_VOICE));
    }

    private void initData() {
        cilAudio.setVisibility(DeviceInfoUtil.getInstance().isSupportAudio(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        // getVoiceLevel can run three times here, each a fresh SDK lookup; a stored Volume of 12
        // becomes 10, -3 becomes 0, and 7 stays 7.
        if (getVoiceLevel() >= 10) {
            voiceLevel = 10;
        } else if (getVoiceLevel() < 0) {
            voiceLevel = 0;
        } else {
            voiceLevel = getVoiceLevel();
        }
        voiceSwitch.setSwitchState(DeviceInfoUtil.getInstance().getMicOpenFlag(device.getDeviceId()), false);
        voiceSwitch.setSelected(DeviceInfoUtil.getInstance().getMicOpenFlag(device.getDeviceId()));
        voiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            voiceSwitch.setSelected(isChecked);
        });
        showPercent();
        setRightBtn(R.string.NEW_SAVE, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (NetUtil.isNetworkAvailable(AudioSettingActivity.this)) {
                    DeviceInfoUtil.getInstance().setMicOpenFlag(device.getDeviceId(), voiceSwitch.isSelected());
                    try {
                        if (DeviceInfoUtil.getInstance().isSupportAudio(device.getDeviceId())) {
                            JSONObject json = new JSONObject();
                            // The volume is stored as a string, so level 7 gives {"Volume":"7"},
                            // and this replaces the entry's whole prop rather than merging keys.
                            json.put("Volume", String.valueOf(voiceLevel));
                            // When no BUZZER entry was found, nothing is sent and the page stays
                            // open.
                            if (recordIoT != null) {
                                recordIoT.setProp(json.toString());
                                DeviceInfoUtil.getInstance().saveIOTInfo(device.getDeviceId(), recordIoT, new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int errorCode, String errorMsg, Object data) {
                                        // finish runs whatever errorCode comes back.
                                        finish();
                                    }
                                });
                            }
                        } else
                            finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(AudioSettingActivity.this, getString(R.string.GLOBAL_NO_NETWORK));
                }
            }
        });
        acsbContent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                voiceLevel = progress;
                showPercent();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is attached before this call, so a progress change here goes through
        // onProgressChanged and refreshes the label.
        acsbContent.setProgress(voiceLevel);
    }

    private void showPercent() {
        // The label changes only for audio-capable devices; for others its container was hidden in
        // initData.
        if (DeviceInfoUtil.getInstance().isSupportAudio(device.getDeviceId()))
            tvPercent.setText(getResources().getStringArray(R.array.voice_level)[voiceLevel]);
    }

    private int getVoiceLevel() {
        List<InnerIoTBean> iotBeans = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean item : iotBeans) {
            // Only the first BUZZER entry is used: the loop returns on it whether or not its
            // Volume parses, giving 0 on a parse failure.
            if (item.getIoTType() == AIIoTTypeEnum.BUZZER) {
                recordIoT = item;
                try {
                    JSONObject propObj = new JSONObject(item.getProp());
                    return Integer.parseInt(propObj.getString("Volume"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
        return 0;
    }
}
