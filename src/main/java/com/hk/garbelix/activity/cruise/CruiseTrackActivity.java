/*
 * Lets the user split a device's presets into two lists, those in the cruise track (top) and the
 * rest (bottom), moving entries between them, and returns the top list on save. onCreate reads
 * every preset, the current track and the device id from the intent. initData then works out the
 * bottom list and gives each RecyclerView and its empty-list label a TrackDragAdapter. Adapters
 * report moves through callBack, which shifts the entry between the two backing lists and
 * refreshes both, and empty-state changes through setEmptyListTop/Bottom.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.TrackDragAdapter;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.Listener;

import java.util.ArrayList;

public class CruiseTrackActivity extends BaseActivity implements Listener, TrackDragAdapter.CallBack {

    @BindView(R.id.rv_add_other)
    public RecyclerView rvContentOther;
    @BindView(R.id.rv_add_point)
    public RecyclerView rvContentAdd;
    @BindView(R.id.tvEmptyListTop)
    public TextView tvEmptyListTop;
    @BindView(R.id.tvEmptyListBottom)
    public TextView tvEmptyListBottom;




    private TrackDragAdapter pointTrackAdapter;
    private TrackDragAdapter otherTrackAdapter;
    /**
     * All presets of the device, as passed in the intent.
     */
    private ArrayList<PresetBean> presetBeans;
    /**
     * The track entries; the top adapter is built on this same list object, and callBack changes
     * it in place.
     */
    private ArrayList<PresetBean> pointBeans;
    /**
     * Presets whose id is not in the track, built in initData.
     */
    private ArrayList<PresetBean> otherBeans;
    private String deviceId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cruisetrack);
        // initData loops over pointBeans whenever presets exist, so the caller must supply the
        // 'cruise_track_list' extra.
        presetBeans = getIntent().getParcelableArrayListExtra("ptz_bean");
        pointBeans = getIntent().getParcelableArrayListExtra("cruise_track_list");
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        setTitle(getString(R.string.SETTING_SMART_TRACK));
        initData();

        setRightBtn(R.string.NEW_SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the top adapter's list under the same key it was read from, with result
                // code 0.
                CruiseTrackActivity.this.setResult(0, new Intent().putParcelableArrayListExtra("cruise_track_list", pointTrackAdapter.getList()));
                CruiseTrackActivity.this.finish();
            }
        });

    }


    private void initData() {
        otherBeans = new ArrayList<>();

        // Keeps each preset whose id matches no track entry; e.g. presets with ids 1, 2, 3 and a
        // track holding id 2 give otherBeans ids 1 and 3.
        if (presetBeans != null && presetBeans.size() != 0) {
            for (PresetBean bean : presetBeans) {
                boolean bl = false;
                for (PresetBean bean1 : pointBeans) {
                    if (bean.getPresetId() == bean1.getPresetId()) {
                        bl = true;
                        break;
                    }
                }
                if (!bl) {
                    otherBeans.add(bean);
                }
            }
        }

        // Type 1 marks the track adapter and type 2 the other adapter; callBack tells the sides
        // apart by the same values.
        pointTrackAdapter = new TrackDragAdapter(pointBeans, 1, this);
        pointTrackAdapter.setDeviceId(deviceId);
        pointTrackAdapter.setCallBack(this);
        rvContentAdd.setLayoutManager(new LinearLayoutManager(this));
        rvContentAdd.setAdapter(pointTrackAdapter);
        pointTrackAdapter.setListener(this);
        // The empty-list label gets the same drag listener as the list, because setEmptyListTop
        // hides the list and shows the label, which must then accept drops.
        tvEmptyListTop.setOnDragListener(pointTrackAdapter.getDragInstance());
        rvContentAdd.setOnDragListener(pointTrackAdapter.getDragInstance());

        otherTrackAdapter = new TrackDragAdapter(otherBeans, 2, this);
        otherTrackAdapter.setCallBack(this);
        otherTrackAdapter.setDeviceId(deviceId);
        rvContentOther.setLayoutManager(new LinearLayoutManager(this));
        rvContentOther.setAdapter(otherTrackAdapter);
        otherTrackAdapter.setListener(this);
        tvEmptyListBottom.setOnDragListener(otherTrackAdapter.getDragInstance());
        rvContentOther.setOnDragListener(otherTrackAdapter.getDragInstance());
        // Both labels start hidden; only setEmptyListTop and setEmptyListBottom show them again.
        tvEmptyListTop.setVisibility(View.GONE);
        tvEmptyListBottom.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyListTop(boolean b) {

        // true shows the label and hides the list, false the reverse, so exactly one of the two is
        // visible.
        tvEmptyListTop.setVisibility(b ? View.VISIBLE : View.GONE);
        rvContentAdd.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEmptyListBottom(boolean b) {
        tvEmptyListBottom.setVisibility(b ? View.VISIBLE : View.GONE);
        rvContentOther.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void callBack(int targetType, int position) {
        if (targetType == 1) {
            PresetBean bean = pointBeans.get(position);
            pointBeans.remove(bean);
            otherBeans.add(bean);
        } else {
            PresetBean bean = otherBeans.get(position);
            otherBeans.remove(bean);
            pointBeans.add(bean);
        }
        pointTrackAdapter.notifyDataSetChanged();
        otherTrackAdapter.notifyDataSetChanged();
    }
}
