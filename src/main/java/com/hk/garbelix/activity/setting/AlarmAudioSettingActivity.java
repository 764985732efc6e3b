/*
 * Lists the alarm sounds a device reports, keeps only nine known file names, and lets the user
 * pick one and save it to the device. onCreate calls initData, which loads the display labels and
 * the device's current motion-event sound name, sets up the save button and binds the adapter to
 * soundList. Each onStart fetches the device's sound list asynchronously, rebuilds soundList and
 * reselects the current sound. The adapter's selected position is an index into soundList, and the
 * save handler reads the chosen entry from it. A successful save returns the label and file name
 * to the caller and closes the screen.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.RecommendAudiaoAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 报警音乐
 */
public class AlarmAudioSettingActivity extends BaseActivity {


    private String                    selectVoiceName;
    /**
     * File name of the device's current sound for the motion event. It is read once in initData
     * and matched against soundList by getDefalutIndex.
     */
    private String                    defalutVoiceName;
    /**
     * Rows shown by the adapter. Only onStart's callback fills it; it clears and refills the list
     * in place, and the save handler indexes it by the adapter's selection.
     */
    private List<RingFileBn>          soundList = new ArrayList<>();
    private RecommendAudiaoAdapter    recommendAudiaoAdapter;
    @BindView(R.id.rv_audio_recommend)
    public  RecyclerView              rvAlarmAudio;


    private       String[]        recommendStr;
    /**
     * The nine recognised file names. Position i pairs with recommendStr[i], so the custom_voice
     * array needs at least nine entries in the same order.
     */
    private       List<String>    datas           = new ArrayList<String>(){
        {
            add("alarm1.g711u");
            add("alarm2.g711u");
            add("alarm3.g711u");
            add("alarm4.g711u");
            add("alarm5.g711u");
            add("alarm6.g711u");
            add("alarm7.g711u");
            add("alarm8.g711u");
            add("alarm9.g711u");
        }
    };
    private       InputStream     inputStream     = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting_home);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the list is fetched again each time the screen becomes
        // visible. recommendStr is already loaded because onCreate runs before onStart.
        DeviceInfoUtil.getInstance().getSoundList(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String message, Object data) {
                // Only code 1 is handled; any other code leaves soundList and the selection as
                // they were.
                if (code == 1) {
                    List<RingFileBn> ringBns = (List<RingFileBn>) data;
                    // The list is cleared before the null check, so a null or empty reply leaves
                    // an empty list.
                    soundList.clear();
                    if (ringBns != null && ringBns.size() != 0) {
                        for (RingFileBn bn : ringBns) {
                            // A known name gets its matching label as file content. Any other name
                            // hits continue and is left out, and kept entries stay in the device's
                            // order. For example, a reply of alarm3.g711u and custom.g711u yields
                            // one row whose content is recommendStr[2].
                            if (bn.getFileName().equals(datas.get(0))) {
                                bn.setFileContent(recommendStr[0]);
                            } else if (bn.getFileName().equals(datas.get(1))) {
                                bn.setFileContent(recommendStr[1]);
                            } else if (bn.getFileName().equals(datas.get(2))) {
                                bn.setFileContent(recommendStr[2]);
                            } else if (bn.getFileName().equals(datas.get(3))) {
                                bn.setFileContent(recommendStr[3]);
                            } else if (bn.getFileName().equals(datas.get(4))) {
                                bn.setFileContent(recommendStr[4]);
                            } else if (bn.getFileName().equals(datas.get(5))) {
                                bn.setFileContent(recommendStr[5]);
                            } else if (bn.getFileName().equals(datas.get(6))) {
                                bn.setFileContent(recommendStr[6]);
                            } else if (bn.getFileName().equals(datas.get(7))) {
                                bn.setFileContent(recommendStr[7]);
                            } else if (bn.getFileName().equals(datas.get(8))) {
                                bn.setFileContent(recommendStr[8]);
                            } else {
                                continue;
                            }
                            soundList.add(bn);
                        }
                    }
                    // The adapter is notified after every refresh, with the device's current file selected.
                    if (recommendAudiaoAdapter != null) {
                        int defalutIndex = getDefalutIndex();
                        recommendAudiaoAdapter.setDefaultSelect(defalutIndex == -1 ? 0 : defalutIndex);
                        recommendAudiaoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initData() {
        setTitle(getString(R.string.ALARM_AUDIO));
        // The labels must be loaded before onStart's callback indexes into recommendStr.
        recommendStr = getResources().getStringArray(R.array.custom_voice);
        defalutVoiceName = DeviceInfoUtil.getInstance().getDeviceCurrentSound(device.getDeviceId(), EventTypeID.MOTION);
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a selection outside soundList, which includes any selection while the
                // list is still empty.
                if (recommendAudiaoAdapter.getDefaultSelect() < 0 || recommendAudiaoAdapter.getDefaultSelect() >= soundList.size()) {
                    return;
                }
                DeviceInfoUtil.getInstance().setDeviceSound(device.getDeviceId(), soundList.get(recommendAudiaoAdapter.getDefaultSelect()).getFileName(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String message, Object data) {
                        if (code == 1) {
                            ToastUtil.showToast(AlarmAudioSettingActivity.this, getString(R.string.SETTING_SAVE_SUC));
                            // Result code 0 returns the label under AUDIO_STR and the file name
                            // under AUDIO_TYPE. A failed save only shows a toast and keeps the
                            // screen open.
                            setResult(0, new Intent().putExtra("AUDIO_STR", soundList.get(recommendAudiaoAdapter.getDefaultSelect()).getFileContent()).putExtra("AUDIO_TYPE", soundList.get(recommendAudiaoAdapter.getDefaultSelect()).getFileName()));
                            finish();
                        }else {
                            ToastUtil.showToast(AlarmAudioSettingActivity.this,getString(R.string.SETTING_SAVE_FAILED));
                        }
                    }
                });
            }
        });

        recommendAudiaoAdapter = new RecommendAudiaoAdapter(soundList, this);

        rvAlarmAudio.setLayoutManager(new LinearLayoutManager(this));
        rvAlarmAudio.setAdapter(recommendAudiaoAdapter);
        // This index is a position in soundList. When nothing matches, the first row
        // is selected.
        int defalutIndex = getDefalutIndex();

        // soundList is still empty at this point, so the index is -1 and row 0 is selected;
        // onStart's callback applies the real selection once data arrives.
        if (defalutIndex == -1) {
            recommendAudiaoAdapter.setDefaultSelect(0);
        }else {
            recommendAudiaoAdapter.setDefaultSelect(defalutIndex);
        }
        recommendAudiaoAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the position in soundList of the file named defalutVoiceName, or -1 when it is absent
     * or null.
     */
    private int getDefalutIndex(){
        int index = -1;
        // The loop does not stop at the first match, so if a name appears twice the last position
        // wins.
        for (int i = 0; i < soundList.size(); i++) {
            if (soundList.get(i).getFileName().equals(defalutVoiceName)) {
                index = i;
            }
        }

        return index;
    }

}
