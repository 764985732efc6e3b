package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientConstants;
import com.talririo.smartcall.entity.AlarmInfo;

/**
 * The sound a camera plays when it alarms (started with its AlarmInfo, ClientConstants.ALARMINFO): the sounds it has
 * (device_set_voice_name, the first none), the chosen one ticked; back returns the AlarmInfo with it as sound.
 */
public class DeviceVoiceActivity extends BaseActivity {
    private AlarmInfo info;
    private ListView sounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_device_voice);
        setTitle(R.string.ALARM_AUDIO);
        info = getIntent().getParcelableExtra(ClientConstants.ALARMINFO);
        sounds = findViewById(R.id.lv_sounds);
        sounds.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.device_set_voice_name)));
        sounds.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        sounds.setItemChecked(info.sound, true);
    }

    @Override
    public void onBackPressed() {
        info.sound = sounds.getCheckedItemPosition();
        setResult(RESULT_OK, getIntent().putExtra(ClientConstants.ALARMINFO, info));
        super.onBackPressed();
    }
}
