/*
 * Shows a sorted list of time zones for one device and returns the user's choice. onCreate seeds
 * the adapter with the device's cached timezone offset and string, and it takes the initial
 * selection from the intent. Each row tap replaces the chosen bean, position and adapter string,
 * and back returns the position and bean to the caller.
 */
package com.talririo.smartcall.activity.video.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.adapter.TimeZoneAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.TimeZoneBean;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.TimeZoneUtils;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.Collections;

public class TimeZoneActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private TimeZoneAdapter mAdapter;
    /**
     * -1 means no position was chosen; it stays -1 if the intent has no TIMEZONE_SET_POS and
     * nothing is tapped.
     */
    private int pos = -1;
    TimeZoneBean tzb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SmartCall's own list (the camera app's screen of this name lays out other views under these ids)
        setContentView(R.layout.sc_activity_timezone);
        setTitle(R.string.TIMEZONE_CHOOSE);
        ArrayList<TimeZoneBean> tzbs = TimeZoneUtils.getTimeZoneBeans(this);
        Collections.sort(tzbs);
        String cid = getIntent().getStringExtra("CIDINFO");
        // The cached config is keyed by the device's cid; when nothing is cached, the adapter's
        // offset and string are left unset.
        MsgDeviceConfig mdc = (MsgDeviceConfig) CacheUtil.readObject(CacheUtil.getMSG_VIDEO_CONFIG_KEY(
                JFGDevices.getInstance().getDeviceInfoByCid(cid).cid));

        pos = getIntent().getIntExtra("TIMEZONE_SET_POS", pos);
        DswLog.i("postion: " + pos);
        tzb = (TimeZoneBean) getIntent().getSerializableExtra("TimeZoneBean");
        ListView mListView = findViewById(R.id.timezone_lsit);
        mListView.setOnItemClickListener(this);
        this.mAdapter = new TimeZoneAdapter(this, tzbs);
        if(mdc!=null){
            mAdapter.settOffset(mdc.timezone);
            mAdapter.settString(mdc.timezonestr);
        }
        // An in-range position overrides the bean from the intent. For example, pos 3 with 10 rows
        // takes row 3, while pos 12 keeps the intent's bean.
        if (pos != -1 && mAdapter.getCount() > pos) {
            tzb = mAdapter.getItem(pos);
        }
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tzb = this.mAdapter.getItem(position);
        // The flag is only ever set to true here; earlier tapped beans are not cleared.
        if(!tzb.getIsChecked()){
            tzb.setIsChecked(!tzb.getIsChecked());
        }
        pos = position;
        mAdapter.settString(mAdapter.getItem(position).getTimezoneid());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title-bar back button goes through onBackPressed, so it returns the result too.
        setBackBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so its original extras travel back
        // alongside timezone and TimeZoneBean.
        Intent intent = getIntent();
        intent.putExtra("timezone", pos);
        intent.putExtra("TimeZoneBean", tzb);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
