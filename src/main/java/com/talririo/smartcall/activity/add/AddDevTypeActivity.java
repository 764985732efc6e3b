/*
 * Shows a three-column grid of device types that can be added, and opens the next setup screen for
 * the tapped type. The list comes from the "dev_type" intent extra. onCreate reads that extra
 * before initView runs, because initView uses showType to choose the series. The chosen series
 * feeds the adapter and later decides which page follows a tap.
 */
package com.talririo.smartcall.activity.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.smartcall.adapter.DevTypeAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class AddDevTypeActivity extends BaseActivity {

    /**
     * Values accepted in the DEV_TYPE extra; a missing extra defaults to TYPE_CAM.
     */
    public static final int TYPE_CAM = 0;
    public static final int TYPE_BELL = 1;
    public static final int TYPE_KAOQIN_CAM = 2;
    public static final String DEV_TYPE = "dev_type";
    @BindView(R.id.device_type_list)
    RecyclerView typeList;
    /**
     * Set once in initView and kept so that a later tap asks the same series for its next page.
     */
    DevTypeSeries devTypeSeries;
    private int showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_type_list);
        ButterKnife.bind(this);
        showType = getIntent().getIntExtra(DEV_TYPE, TYPE_CAM);
        // TYPE_CAM and TYPE_KAOQIN_CAM share the camera title; TYPE_BELL and any other value, such
        // as 5, get the call title.
        setTitle(showType == TYPE_CAM || showType == TYPE_KAOQIN_CAM ? R.string.DOG_CAMERA_NAME : R.string.CALL_CAMERA_NAME);
        this.initView();
    }

    private void initView() {
        typeList.setLayoutManager(new GridLayoutManager(this, 3));
        // Any value other than TYPE_CAM or TYPE_KAOQIN_CAM falls through to BellSeries, which
        // matches the title choice in onCreate.
        if (showType == TYPE_CAM) {
            devTypeSeries = new CameraSeries();
        } else if (showType == TYPE_KAOQIN_CAM) {
            devTypeSeries = new KaoqinCameraSeries();
        } else {
            devTypeSeries = new BellSeries();
        }
        DevTypeAdapter adapter = new DevTypeAdapter(this, devTypeSeries);
        adapter.setOnItemClickListener(new DevTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DevType devType) {
                startActivity(devType);
            }
        });
        typeList.setAdapter(adapter);
    }


    /**
     * Overloads the framework startActivity. The DevType is Parcelable, so it travels to the next
     * screen under the "dev_serise" key, and the receiving screen must read it by that exact name.
     */
    private void startActivity(DevType type) {
        Class nextPage = devTypeSeries.getNextPage(type);
        startActivity(new Intent(this, nextPage).putExtra("dev_serise", type));
    }
}
