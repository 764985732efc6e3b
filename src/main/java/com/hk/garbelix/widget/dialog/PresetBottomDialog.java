/*
 * A bottom sheet for a camera's preset points: a 3-column grid of presets plus a smart-cruise
 * panel. Both panels share one content area, and showPop switches between them. The cruise switch,
 * the start/stop label and the once button all read and write the device's CruiseBean through
 * DeviceInfoUtil. Each request's callback updates the task view and label only on code 1.
 * listener, deviceId, isShared, isOpen and context are inherited state that the superclass holds
 * before initView runs.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.cruise.SmartCruiseActivity;
import com.hk.garbelix.adapter.IconTextAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.GridSpaceDecoration;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomTaskView;
import com.hk.garbelix.widget.view.SwitchButton;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 预置点的底部弹窗
 */
public class PresetBottomDialog extends BottomDialog implements View.OnClickListener {
    View viewSmart;
    TextView collectManage;
    IconTextAdapter adapter;
    RecyclerView listView;
    private View spaceView;
    private View cruiseContent;
    private View collectContent;
    private TextView tvStart;
    private TextView tvTaskNum, tvTitleTip, tvEmpty;
    private SwitchButton sbOpenCruise;
    private CustomTaskView customTaskView;

    private Disposable disposable;

    /**
     * Stores the state for the next initView and, once the switch exists, syncs it without
     * touching the label or task view.
     */
    public void isOpenCruise(boolean flag) {
        isOpen = flag;
        if (sbOpenCruise != null) {
            sbOpenCruise.setChecked(isOpen, false);
        }
    }

    List<PresetBean> presetList;

    /**
     * viewSmart is assigned only in initView, so this line relies on the superclass constructor
     * having already run initView. The cruise row appears only when there is at least one preset
     * and the device supports preset cruise.
     */
    public PresetBottomDialog(String deviceId, boolean shared, Context context, List<PresetBean> list, boolean isOpen, CustomItemClickListener listener) {
        super(context, R.layout.preset_dialog_layout, list, listener, shared, deviceId, isOpen);
        presetList = list;
        if (list != null && list.size() != 0) {
            viewSmart.setVisibility(DeviceInfoUtil.getInstance().isSupportPresetCruise(deviceId) ? View.VISIBLE : View.GONE);
        } else {
            viewSmart.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is recomputed from presetList, the reference the constructor was given. Callers
     * change that list and then call this method.
     */
    public void notifyDataChanged() {
        adapter.notifyDataChanged();
        if (presetList != null && presetList.size() != 0) {
            viewSmart.setVisibility(DeviceInfoUtil.getInstance().isSupportPresetCruise(deviceId) ? View.VISIBLE : View.GONE);
        } else {
            viewSmart.setVisibility(View.GONE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (collectManage != null) {
            collectManage.setOnClickListener(listener);
        }
    }

    @Override
    void initView(View contentView, List<PresetBean> listPreArr, boolean fromPlaylive) {
        listView = contentView.findViewById(R.id.list_view);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        listView.setLayoutManager(manager);
        GridSpaceDecoration decoration = new GridSpaceDecoration(2);
        listView.addItemDecoration(decoration);
        adapter = new IconTextAdapter(context, listPreArr, fromPlaylive, deviceId);
        adapter.setItemType(IconTextAdapter.GRID_TYPE);

        collectManage = contentView.findViewById(R.id.collect_manage);
        viewSmart = contentView.findViewById(R.id.re_content_smart);
        tvTaskNum = contentView.findViewById(R.id.tv_task_num);
        sbOpenCruise = contentView.findViewById(R.id.sb_content);
        customTaskView = contentView.findViewById(R.id.ll_status);
        tvTitleTip = contentView.findViewById(R.id.tv_title_tip);
        tvEmpty = contentView.findViewById(R.id.tv_title_empty);
        contentView.findViewById(R.id.iv_pop).setOnClickListener(this);
        cruiseContent = contentView.findViewById(R.id.cruise_content);
        collectContent = contentView.findViewById(R.id.ll_collect);
        tvStart = contentView.findViewById(R.id.tv_start);

        listView.setAdapter(adapter);
        if (listener != null) {
            adapter.setItemClickListener(listener);
        }
        spaceView = contentView.findViewById(R.id.content_click);
        // A tap on the blank area first closes the cruise panel. Only when that panel is not shown
        // does it dismiss the sheet.
        spaceView.setOnClickListener(v -> {
            if (cruiseContent.isShown()) {
                showPop(false);
            } else {
                this.dismiss();
            }
        });
        Button mCancel = contentView.findViewById(R.id.cancel);
        mCancel.setOnClickListener(v -> this.dismiss());
        collectManage.setVisibility(isShared ? View.GONE : View.VISIBLE);
        tvTitleTip.setVisibility(isShared ? View.GONE : View.VISIBLE);
        // The empty hint shows only when opened from live play with a null or empty preset list.
        tvEmpty.setVisibility(fromPlaylive && (listPreArr == null || listPreArr.size() == 0) ? View.VISIBLE : View.GONE);
        // This bean is read once and captured by the switch listener below, so every later toggle
        // writes to this same object.
        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
        tvStart.setText(isOpen ? context.getString(R.string.SETTING_SMART_CRUISE_STOP) : context.getString(R.string.SETTING_SMART_CRUISE_START));
        sbOpenCruise.setChecked(isOpen, false);
        // The task count is the size of the bean's cruise action list. For example, 4 actions
        // fills 4 into the format string.
        tvTaskNum.setText(String.format(context.getResources().getString(R.string.SETTING_SMART_NUMBER_TASK), Integer.valueOf(cruiseBean.getCruiseActionList().size())));
        customTaskView.setData(cruiseBean.getCruiseActionList(), isOpen);
        // listener.openCruise is told the new state before the request. It is not told when the
        // switch is pushed back off below.
        sbOpenCruise.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null && (!isChecked || DeviceInfoUtil.getInstance().isSettingCruiseTime(deviceId))) {
                listener.openCruise(isChecked);
            }
            // Turning on needs a cruise time set for the device. Otherwise the switch is put back
            // off and the tip dialog offers the settings screen.
            if (isChecked && DeviceInfoUtil.getInstance().isSettingCruiseTime(deviceId)) {
                cruiseBean.setOpenFlag(1);
                DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object res) {
                        if (code == 1) {
                            customTaskView.setData(cruiseBean.getCruiseActionList(), true);
                            tvStart.setText(context.getString(R.string.SETTING_SMART_CRUISE_STOP));
                        }
                    }
                });

            } else if (isChecked && !DeviceInfoUtil.getInstance().isSettingCruiseTime(deviceId)) {
                sbOpenCruise.setChecked(false, false);
                showCruiseTip();

            } else if (!isChecked) {
                cruiseBean.setOpenFlag(0);
                DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object res) {
                        if (code == 1) {
                            customTaskView.setData(cruiseBean.getCruiseActionList(), false);
                            tvStart.setText(context.getString(R.string.SETTING_SMART_CRUISE_START));
                        }
                    }
                });
            }

        });
        contentView.findViewById(R.id.tv_cruise_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cruise_once).setOnClickListener(this);
        tvStart.setOnClickListener(this);
        contentView.findViewById(R.id.tv_setting).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cruise_cancel).setOnClickListener(this);
        // The sheet stays fully opaque while the screen behind it is dimmed to 25%.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
        getWindow().setDimAmount(0.25f);
    }

    /**
     * true shows the cruise panel in place of the preset panel; false does the reverse.
     */
    private void showPop(boolean isShow) {
        collectContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        cruiseContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Both button texts are set before show because setButtonText only changes visible buttons.
     * Settings dismisses the tip and opens the cruise screen.
     */
    private void showCruiseTip() {
        NotifyDialog notifyDialog = new NotifyDialog(getContext());
        notifyDialog.setTitle(getContext().getString(R.string.TIPS));
        notifyDialog.setButtonText(getContext().getString(R.string.TIPS_SETTING), getContext().getString(R.string.CANCEL));
        notifyDialog.show(context.getString(R.string.SETTING_SMART_CRUISE_TIME), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                goToCruise();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
    }

    /**
     * Resets to the preset panel, opens the cruise settings screen for this device, and closes the
     * sheet.
     */
    private void goToCruise() {
        showPop(false);
        getContext().startActivity(new Intent(getContext(), SmartCruiseActivity.class).putExtra(Constant.DEVICEID, deviceId));
        this.dismiss();
    }

    /**
     * In landscape the grid is fixed at 200dp high; otherwise it wraps its content. The margins
     * are 12dp at the sides and 28dp on top in both cases.
     */
    public void setRecycleHeight(boolean isHorizotal) {
        RelativeLayout.LayoutParams layoutParams;
        if (isHorizotal) {
            //横屏设置高度为200dp
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dp2xp(200));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins((int) ScreenUtils.dp2xp(12), (int) ScreenUtils.dp2xp(28), (int) ScreenUtils.dp2xp(12), 0);
        adapter.setHorizontal(isHorizotal);
        listView.setLayoutParams(layoutParams);
        adapter.notifyDataChanged();
    }

    @Override
    public void showBottomDialog(Activity activity) {
        super.showBottomDialog(activity);
    }

    @Override
    public void showBottomDialogHorizontal(Activity activity) {
        super.showBottomDialogHorizontal(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pop:
                showPop(true);
                break;
            case R.id.tv_cruise_cancel:
                showPop(false);
                break;

            // The current state is read from the label text: if it reads START, this click starts
            // cruising. It then needs a cruise time, or only the tip is shown and nothing is sent.
            case R.id.tv_start:
                CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(deviceId);
                if (tvStart.getText().toString().equals(context.getString(R.string.SETTING_SMART_CRUISE_START))) {
                    if (!DeviceInfoUtil.getInstance().isSettingCruiseTime(deviceId)) {
                        //弹窗去设置时间
                        showCruiseTip();
                        return;
                    } else {
                        cruiseBean.setOpenFlag(1);
                    }
                    if (listener != null) {
                        listener.openCruise(true);
                    }
                } else {
                    cruiseBean.setOpenFlag(0);
                    if (listener != null) {
                        listener.openCruise(false);
                    }
                }
                // The callback still sees the old label. For example, if the label read START and
                // the code is 1, the switch is checked and the label becomes STOP. The panel
                // closes whatever the code is, and on failure the label is left as it was.
                DeviceInfoUtil.getInstance().addPtzCruise(deviceId, cruiseBean, (code, msg, res) -> {
                    if (code == 1) {
                        customTaskView.setData(cruiseBean.getCruiseActionList(), cruiseBean.getOpenFlag() == 1);
                        sbOpenCruise.setChecked(tvStart.getText().toString().equals(context.getString(R.string.SETTING_SMART_CRUISE_START)), false);
                        tvStart.setText(tvStart.getText().toString().equals(context.getString(R.string.SETTING_SMART_CRUISE_START)) ? context.getString(R.string.SETTING_SMART_CRUISE_STOP) : context.getString(R.string.SETTING_SMART_CRUISE_START));
                    }
                    showPop(false);
                });
                break;

            case R.id.tv_setting:
                goToCruise();
                break;
            case R.id.tv_cruise_once:
                // A one-off cruise runs only when the device's cruise is on. Otherwise a toast
                // asks the user to turn it on first.
                if (DeviceInfoUtil.getInstance().isOPenCruise(deviceId)) {
                    CruiseBean bean = DeviceInfoUtil.getInstance().getCruise(deviceId);
                    DeviceInfoUtil.getInstance().ctrlPtzToCruise(deviceId, bean.getCruiseId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String msg, Object res) {
                            // res must be an Integer or the cast throws. Code 1145 shows a toast
                            // instead of calling showStopCruise, and the sheet is dismissed in
                            // both cases.
                            if ((int) res == 1145) {
                                ToastUtil.showToast(getContext(), context.getString(R.string.SETTING_SMART__HAS_OPEN_CRUISE));
                            } else {
                                if (listener != null) {
                                    listener.showStopCruise();
                                }
                            }
                            PresetBottomDialog.this.dismiss();
                        }
                    });
                } else {
                    ToastUtil.showToast(getContext(), context.getString(R.string.SETTING_SMART_OPEN_CRUISE));
                }
                break;
        }
    }

    /**
     * Left empty: all the setup is done in the three-argument initView.
     */
    @Override
    void initView(View view) {
    }
}
