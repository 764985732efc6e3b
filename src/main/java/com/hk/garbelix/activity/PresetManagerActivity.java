/*
 * Manages a device's saved presets, read from the intent as the "preset_List" parcelable list and
 * the "CIDINFO" Device, shown in a RecyclerView. The user can rename one, delete one, or clear all
 * after a confirm dialog. Each change is sent through the DeviceInfoUtil singleton, and the local
 * list and adapter change only when the callback code is 1. Deletes remove the entry whose id
 * matches the callback's data. When the list becomes empty and the device supports preset cruise,
 * the stored cruise is deleted too.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.Iterator;
import java.util.List;

public class PresetManagerActivity extends BaseActivity implements CustomItemClickListener {

    /**
     * Null until ButterKnife.bind runs in onCreate, so initView has to come after that call.
     */
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    /**
     * Changed only inside success callbacks, and each change is followed by
     * adapter.notifyDataChanged.
     */
    private List<PresetBean> dataList;
    public Device device;
    private IconTextAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_preset_dialog_layout);
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        dataList = getIntent().getExtras().getParcelableArrayList("preset_List");
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setTitle(getString(R.string.COLLECT_MANAGE));
        // Binding comes before initView because initView uses recyclerView at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IconTextAdapter(this, dataList, false, (device.getDeviceId()));
        adapter.setItemType(IconTextAdapter.LINEAR_TYPE);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The clear button is added only when the screen opens with at least one preset. It is
        // hidden later when clearing empties the list on a device without preset cruise.
        if (dataList != null && dataList.size() != 0) {
            setRightBtn(R.string.CLEAR, (view) -> {
                NotifyDialog dialog = new NotifyDialog(PresetManagerActivity.this);
                dialog.show(getResources().getString(R.string.DELETE_COLLECT_CONFIRM),
                        (view1) -> {
                            // The progress dialog is shown once for the whole batch, and every
                            // callback dismisses it, successful or not.
                            mProgressDialog.showDialog("");
                            deletePreset();
                            dialog.dismiss();
                        }, view12 -> dialog.dismiss());
            });
        }
    }

    private void deletePreset() {
        // Sends one delete request per preset. Each callback handles only its own result, so
        // failed presets stay in the list.
        for (PresetBean bean : dataList
        ) {
            DeviceInfoUtil.getInstance().deletePreset(device.getDeviceId(), bean.getPresetId(), (code, message, data) -> {

                if (code == 1) {

                    Iterator<PresetBean> it = dataList.iterator();
                    while (it.hasNext()) {
                        PresetBean x = it.next();
                        // data holds the deleted preset's id. Matching by id rather than by
                        // position keeps the right entry even after earlier removals shift the
                        // indices.
                        if (x.getPresetId() == (Integer) data) {
                            //仅仅用这个语句就可以，不用i--
                            it.remove();
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                }
                mProgressDialog.dismissDialog();
                // Only the callback that empties the list gets here. For example, with 3 presets
                // and 3 successes, the third one does. Devices with preset cruise clear the cruise
                // and the screen stays open; other devices hide the button and finish.
                if (dataList.size() == 0) {
                    if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                        deleteCruise();
                    } else {
                        setRighBtnShow(false);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onSelectCallBack(int position) {

    }

    @Override
    public void onClick(int pos) {
        NotifyDialog gotoSet = new NotifyDialog(this);
        // The dialog is prefilled with the preset's current name.
        gotoSet.setEditText(dataList.get(pos).getName(), getResources().getString(R.string.INPUT_COLLECT_NAME), getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS));
        gotoSet.show("",
                (view1) -> {
                    // The emoji check runs before the empty check. Either failure returns early
                    // and leaves the dialog open for correction.
                    if (StringUtils.isEmoji(gotoSet.getEditText())) {
                        gotoSet.setErrorFormat();
                        return;
                    } else if (TextUtils.isEmpty(gotoSet.getEditText())) {
                        gotoSet.setContentEmpty();
                        return;
                    }
                    // The dialog closes as soon as the request is sent. The new name reaches the
                    // list and adapter only if the callback later reports code 1.
                    DeviceInfoUtil.getInstance().modifyPresetName(device.getDeviceId(), dataList.get(pos).getPresetId(), gotoSet.getEditText(), dataList.get(pos).getPicId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String msg, Object data) {
                            if (code == 1) {
                                dataList.get(pos).setName(gotoSet.getEditText());
                                adapter.notifyDataChanged();
                            }
                        }
                    });
                    gotoSet.dismiss();
                }, view12 -> gotoSet.dismiss());
    }

    @Override
    public void openCruise(boolean open) {

    }

    @Override
    public void showStopCruise() {

    }

    @Override
    public void onDelete(int position) {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.show(getResources().getString(R.string.DELETE_COLLECT_CONFIRM),
                (view1) -> {
                    // Deletes just the tapped preset and, on success, removes it by the returned
                    // id. deleteCruise then acts only if that was the last preset.
                    DeviceInfoUtil.getInstance().deletePreset(device.getDeviceId(), dataList.get(position).getPresetId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String msg, Object data) {
                            if (code == 1) {

                                Iterator<PresetBean> it = dataList.iterator();
                                while (it.hasNext()) {
                                    PresetBean x = it.next();
                                    if (x.getPresetId() == (Integer) data) {
                                        //仅仅用这个语句就可以，不用i--
                                        it.remove();
                                    }
                                }
                                adapter.notifyDataChanged();
                                deleteCruise();
                            }

                        }
                    });
                    dialog.dismiss();
                }, view12 -> dialog.dismiss());
    }


    private void deleteCruise() {
        // Acts only when the list is empty and the device supports preset cruise. It then drops
        // the cruise time and deletes the device's cruise by its id.
        if (dataList != null && dataList.size() == 0 && DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            DeviceInfoUtil.getInstance().deleteCruiseTime(device.getDeviceId());
            CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
            DeviceInfoUtil.getInstance().deleteCruise(device.getDeviceId(), cruiseBean.getCruiseId());
        }
    }


}
