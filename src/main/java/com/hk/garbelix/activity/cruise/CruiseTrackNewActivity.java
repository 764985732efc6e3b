/*
 * Shows a device's presets as one drag-reorderable list and, on save, returns the rows marked as
 * track entries. initData builds the rows in order: track presets (type 1), type-0 placeholders
 * for presets minus track count, a single type-2 row, type-0 placeholders for the track count,
 * then every preset not in the track (type 4). For example, 5 presets and a 2-entry track give 2 +
 * 3 + 1 + 2 + 3 = 11 rows, so each side of the type-2 row has 5 slots. An ItemTouchHelper on the
 * list handles the dragging, and the save button collects the type-1 rows through findUpShow.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.TrackDragNewAdapter;
import com.hk.garbelix.bean.PresetBeanNew;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ItemTouchHelperUtil;

import java.util.ArrayList;

public class CruiseTrackNewActivity extends BaseActivity {
    @BindView(R.id.rv_add_point)
    public RecyclerView rvData;
    private TrackDragNewAdapter trackDragNewAdapter;
    private ArrayList<PresetBean> presetBeans;
    private ArrayList<PresetBean> pointBeans;
    /**
     * The rows given to the adapter; findUpShow reads this same list on save.
     */
    private ArrayList<PresetBeanNew> showPresetBean;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cruisetrack_new);
        presetBeans = getIntent().getParcelableArrayListExtra("ptz_bean");
        pointBeans = getIntent().getParcelableArrayListExtra("cruise_track_list");
        deviceId = getIntent().getStringExtra(Constant.DEVICEID);
        setTitle(getString(R.string.SETTING_SMART_TRACK));
        initData();
        setRightBtn(R.string.NEW_SAVE
                , v -> {
                    // findUpShow reads showPresetBean when save is tapped, so the returned order
                    // is the order that list holds at that moment.
                    setResult(0, new Intent().putParcelableArrayListExtra("cruise_track_list", findUpShow()));
                    finish();
                }
        );

    }

    private ArrayList<PresetBean> findUpShow() {
        ArrayList<PresetBean> upPresetBean = new ArrayList<>();
        for (PresetBeanNew presetBeanNew : showPresetBean) {
            if (presetBeanNew.getType() == 1) {
                // PresetBeanNew is added straight to a PresetBean list, so it is a subtype; the
                // returned items are the copies made in initData, not the beans from the intent.
                upPresetBean.add(presetBeanNew);
            }
        }
        return upPresetBean;
    }

    private void initData() {
        showPresetBean = new ArrayList<>();
        if (pointBeans != null && pointBeans.size() != 0) {
            for (PresetBean showBean : pointBeans) {
                // Copies id, point, name and picture into a new row so the type can be set without
                // changing the intent's beans.
                PresetBeanNew presetBeanNew = new PresetBeanNew();
                presetBeanNew.setPresetId(showBean.getPresetId());
                presetBeanNew.setPresetPoint(showBean.getPresetPoint());
                presetBeanNew.setName(showBean.getName());
                presetBeanNew.setPicId(showBean.getPicId());
                presetBeanNew.setType(1);
                showPresetBean.add(presetBeanNew);
            }
        }
        // Both intent lists must be non-null here, since size() is called on each without a check.
        int diff = presetBeans.size() - pointBeans.size();
        if (diff != 0) {
            for (int i = 0; i < diff; i++) {
                PresetBeanNew presetBeanNew = new PresetBeanNew();
                presetBeanNew.setType(0);
                showPresetBean.add(presetBeanNew);
            }
        }
        // The single type-2 row divides the track section from the remaining presets.
        PresetBeanNew presetBeanNew = new PresetBeanNew();
        presetBeanNew.setType(2);
        showPresetBean.add(presetBeanNew);
        // Pads the lower section with one empty row per track entry, which gives both sections the
        // same slot count when every track preset is also in presetBeans.
        for (int i = 0; i < pointBeans.size(); i++) {
            presetBeanNew = new PresetBeanNew();
            presetBeanNew.setType(0);
            showPresetBean.add(presetBeanNew);
        }
        if (presetBeans != null && presetBeans.size() != 0) {
            for (PresetBean bean : presetBeans) {
                boolean bl = false;
                for (PresetBean bean1 : pointBeans) {
                    // Same id test as CruiseTrackActivity, so a preset is left out of the lower
                    // section only when its id matches a track entry.
                    if (bean.getPresetId() == bean1.getPresetId()) {
                        bl = true;
                        break;
                    }
                }
                if (!bl) {
                    presetBeanNew = new PresetBeanNew();
                    presetBeanNew.setPresetId(bean.getPresetId());
                    presetBeanNew.setPresetPoint(bean.getPresetPoint());
                    presetBeanNew.setName(bean.getName());
                    presetBeanNew.setPicId(bean.getPicId());
                    presetBeanNew.setType(4);
                    showPresetBean.add(presetBeanNew);
                }
            }
        }
        trackDragNewAdapter = new TrackDragNewAdapter(showPresetBean, deviceId, this);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(trackDragNewAdapter);
        // ItemTouchHelperUtil is given rvData and supplies the drag behaviour that ItemTouchHelper
        // applies once attached.
        ItemTouchHelperUtil itemTouchHelperUtil = new ItemTouchHelperUtil(rvData);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperUtil);
        itemTouchHelper.attachToRecyclerView(rvData);
    }
}
