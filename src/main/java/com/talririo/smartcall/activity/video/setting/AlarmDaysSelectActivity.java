package com.talririo.smartcall.activity.video.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientConstants;

/**
 * Picks days of the week ("title" as the title): ALARM_WEEKS holds them as bits, Monday the highest of seven (bit 6)
 * and Sunday the lowest; OK returns the days picked.
 */
public class AlarmDaysSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_select);
        setTitle(getIntent().getStringExtra("title"));
        int weeks = getIntent().getIntExtra(ClientConstants.ALARM_WEEKS, 0);
        LinearLayout list = findViewById(R.id.days_list);
        String[] names = getResources().getStringArray(R.array.weeks);
        for (int i = 0; i < names.length; i++) {
            CheckBox day = new CheckBox(this);
            day.setText(names[i]);
            day.setChecked((weeks >> (6 - i) & 1) == 1);
            list.addView(day);
        }
        setRightBtn(R.string.OK, v -> {
            int picked = 0;
            for (int i = 0; i < list.getChildCount(); i++) if (((CheckBox) list.getChildAt(i)).isChecked()) picked |= 1 << (6 - i);
            setResult(RESULT_OK, new Intent().putExtra(ClientConstants.ALARM_WEEKS, picked));
            finish();
        });
    }
}
