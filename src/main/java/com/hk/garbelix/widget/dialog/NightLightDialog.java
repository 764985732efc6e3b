/*
 * Shows a bottom dialog listing night-vision light modes for a device and saves the chosen mode as
 * an IRModeEnum. setDevice starts a chain of HTTP calls: first the device ability reply, kept in
 * viewNightBean, then the device channel, then the light-mode catalogue for that channel, which
 * fills the RecyclerView list. Along the way the stored mode is turned into a row index,
 * nightSightValue, which preselects a row in the adapter. On confirm, saveLight turns the selected
 * row back into a mode by the same capability rules, and the mode is stored through
 * DeviceInfoUtil.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.SettingLampAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceLightInfoBean;
import com.hk.garbelix.bean.DeviceLightInfoDataBean;
import com.hk.garbelix.bean.ViewLightBean;
import com.hk.garbelix.bean.ViewNightBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the HTTP listener for the channel and light-mode replies; the ability reply goes to a
 * separate anonymous listener in initData.
 */
public class NightLightDialog extends BottomDialog implements IHttpCallListener {

    private RecyclerView rvContent;
    private SettingLampAdapter settingLampAdapter;
    /**
     * Mode stored for the device: AUTO at first, replaced by the stored value in setDevice and by
     * the mapped selection in saveLight.
     */
    IRModeEnum irModeEnum = IRModeEnum.AUTO;
    /**
     * Row index in the adapter list that matches irModeEnum; saveLight compares the selection with
     * it to skip a choice that did not change.
     */
    private int nightSightValue = 0;
    /**
     * Backing list shared with every SettingLampAdapter built here; it is cleared and refilled in
     * place, and notifyDataSetChanged makes the adapter show the new rows.
     */
    private ArrayList<DeviceLightInfoDataBean> list = new ArrayList<>();
    /**
     * Ability reply from initData; null before it arrives or when it carried no data, and then the
     * capability checks fall back to DeviceInfoUtil.
     */
    private ViewNightBean viewNightBean;

    public NightLightDialog(Context context, Device device) {
        super(context, R.layout.dialog_night_light, device);
    }

    @Override
    void initView(View rootView) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        rvContent = rootView.findViewById(R.id.rv_content);

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.content_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is stored even when saveLight returns early, so an unchanged choice
                // writes back the same mode.
                saveLight();
                DeviceInfoUtil.getInstance().setIRMode(context, device.getDeviceId(), irModeEnum);
                dismiss();
            }
        });
    }

    @Override
    void initView(View rootView, List<PresetBean> presetBeanList, boolean supportPresetPoint) {

    }

    /**
     * Only this path loads the stored mode and starts the requests, so the list stays empty until
     * it is called.
     */
    public void setDevice(Device device) {
        this.device = device;
        irModeEnum = DeviceInfoUtil.getInstance().getIrMode(this.device.getDeviceId());
        initData();
    }

    /**
     * Maps the selected row to irModeEnum and updates nightSightValue; it does nothing until a
     * light-mode or fixed-row adapter exists.
     */
    private void saveLight() {
        if (settingLampAdapter == null) {
            return;
        }
        int position = settingLampAdapter.getSelectPosition();
        // The row is unchanged, so irModeEnum keeps the value loaded in setDevice.
        if (position == nightSightValue) {
            return;
        }

        // Reset first, so a row or branch below that assigns nothing ends as AUTO; for example,
        // row 0 always does.
        irModeEnum = IRModeEnum.AUTO;
        nightSightValue = position;
        if (viewNightBean != null && viewNightBean.getCode() == 200) {
            // Runs the capability branches of initData in reverse, from row to mode. Example: a
            // low-power device with red and white light maps row 2 to AUTO_NOLAMP.
            if (viewNightBean.getData().getPower_dissipation().equals("aov")) {//低功耗
                if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {//支持白光,红光
                    if (position == 1) {
                        irModeEnum = IRModeEnum.FULLCOLOR;
                    } else if (position == 2) {
                        irModeEnum = IRModeEnum.AUTO_NOLAMP;
                    }
                } else if (viewNightBean.getData().is_white_light() == 1) {//仅白光
                    // These devices get the single row from updateAdapter at index 0, which equals
                    // the nightSightValue set there, so that row returns early above.
                    irModeEnum = IRModeEnum.FULLCOLOR;
                } else {
                    setReslutData(position);
                }
            } else {//非低功耗
                // RK chips with black light also show the single-row list from updateAdapter.
                if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                    if (viewNightBean.getData().getBlack_light() == 1) {
                        irModeEnum = IRModeEnum.FULLCOLOR;
                    } else {
                        setReslutData(position);
                    }
                } else {
                    if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {//支持白光,红光
                        // Only row 1 changes the mode; any other row stays AUTO.
                        if (position == 1) {
                            irModeEnum = IRModeEnum.FULLCOLOR;
                        }
                    } else {
                        setReslutData(position);
                    }
                }
            }
        } else {
            setReslutData(position);
        }

    }

    /**
     * Fallback from row to mode that uses DeviceInfoUtil capabilities, the reverse of
     * setDeviceAbility. Without a white lamp, rows 0, 1 and 2 become AUTO, FULLCOLOR and IR. With
     * one, row 1 is FULLCOLOR and row 2 is AUTO_NOLAMP in both inner branches. Row 0 keeps the
     * AUTO that saveLight set before calling.
     */
    private void setReslutData(int position) {
        if (!DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
            if (position == 0) {
                irModeEnum = IRModeEnum.AUTO;
            } else if (position == 1) {
                irModeEnum = IRModeEnum.FULLCOLOR;
            } else if (position == 2) {
                irModeEnum = IRModeEnum.IR;
            }
        } else {
            if (DeviceInfoUtil.getInstance().isLowBatterDevice(context, device.getDeviceId()) && DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                if (position == 1) {
                    irModeEnum = IRModeEnum.FULLCOLOR;
                } else if (position == 2) {
                    irModeEnum = IRModeEnum.AUTO_NOLAMP;
                }
            } else {
                if (position == 1) {
                    irModeEnum = IRModeEnum.FULLCOLOR;
                } else if (position == 2) {
                    irModeEnum = IRModeEnum.AUTO_NOLAMP;
                }
            }
        }

        Log.i("ViewLightSightActivity", "SET_NIGHT_SETTING type is:" + irModeEnum.intValue());
    }

    /**
     * Sends the ability request. Its reply sets viewNightBean, maps irModeEnum to nightSightValue,
     * and then asks for the channel with the dialog as listener, so onSuccess continues the chain.
     */
    private void initData() {
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String request, JSONObject result) {
                if (request == "REQ_DEVICE_ABILITY") {
                    viewNightBean = GsonUtil.GsonToBean(result.toString(), ViewNightBean.class);
                    // A reply without data is no usable reply either.
                    if (viewNightBean != null && viewNightBean.getData() == null) {
                        viewNightBean = null;
                    }
                    // The branches below call getData() without a null check, which relies on the
                    // clearing just above.
                    if (viewNightBean != null && viewNightBean.getCode() == 200) {
                        if (viewNightBean.getData().getPower_dissipation().equals("aov")) {//低功耗
                            if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {//支持白光,红光
                                // From mode to row: AUTO 0, FULLCOLOR 1, AUTO_NOLAMP 2, the same
                                // order getDeviceData builds for this case; any other mode leaves
                                // nightSightValue unchanged.
                                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                                    nightSightValue = 0;
                                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                                    nightSightValue = 1;
                                } else if (irModeEnum.intValue() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                                    nightSightValue = 2;
                                }
                            } else if (viewNightBean.getData().is_white_light() == 1) {//仅白光
                                // These devices show one fixed row and return here, so no channel
                                // or light-mode request is sent.
                                updateAdapter();
                                return;
                            } else {
                                setDeviceAbility();
                            }
                        } else {//非低功耗
                            if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                                if (viewNightBean.getData().getBlack_light() == 1) {
                                    updateAdapter();
                                    return;
                                } else {
                                    setDeviceAbility();
                                }
                            } else {
                                if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {//支持白光,红光
                                    if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                                        nightSightValue = 0;
                                    } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                                        nightSightValue = 1;
                                    }
                                } else {
                                    setDeviceAbility();
                                }
                            }
                        }
                    } else {
                        // With no usable ability reply, the mode is mapped from DeviceInfoUtil
                        // capabilities instead.
                        setDeviceAbility();
                    }

                    // Reached by every branch that did not return above.
                    new HttpManger(NightLightDialog.this).getDeviceChn(device.getLicense());
                }
            }

            @Override
            public void onError() {

            }
        }).getDeviceAbility(device.getLicense(), OssUtil.getDeviceAbility(device.getLicense()));

    }

    /**
     * Shows one fixed row in place of the server catalogue and selects it. The adapter is created
     * over the emptied list before the row is added, and notifyDataSetChanged makes it show the
     * row.
     */
    private void updateAdapter() {
        nightSightValue = 0;
        if (list != null) {
            list.clear();
        }
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        settingLampAdapter = new SettingLampAdapter(list, getContext(), new SettingLampAdapter.LightCallback() {
            @Override
            public void callBack(int pos) {

            }
        });
        rvContent.setAdapter(settingLampAdapter);
        list.add(new DeviceLightInfoDataBean(0, 0, context.getString(R.string.VIEW_BLACK_COLOR), "", 0, 0, 0, 0, "", "", "", "", "", 0));
        settingLampAdapter.setSelectPosition(nightSightValue);
        settingLampAdapter.notifyDataSetChanged();
    }


    /**
     * Turns irModeEnum into a row index from the lamp support that DeviceInfoUtil reports.
     * Example: a white lamp plus IR LED with a stored AUTO_NOLAMP gives row 2. A device with
     * neither white lamp nor IR LED, or a mode not listed in its branch, keeps the current
     * nightSightValue.
     */
    private void setDeviceAbility() {
        if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {//支持红外，白光
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                } else if (irModeEnum.intValue() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                    nightSightValue = 2;
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                }
            } else {//仅白光
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                }
            }
        } else {
            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {//仅支持红外,
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                } else if (irModeEnum.intValue() == IRModeEnum.IR.intValue()) {
                    nightSightValue = 2;
                }
            }
        }
    }


    /**
     * Handles the last two steps of the chain: a channel reply sends the light-mode request, and a
     * light-mode reply rebuilds the list and the adapter.
     */
    @Override
    public void onSuccess(String request, JSONObject result) {
        switch (request) {
            case "REQ_DEVICE_LIGHT_MODE":
                DeviceLightInfoBean light = GsonUtil.GsonToBean(result.toString(), DeviceLightInfoBean.class);
                // A failed light-mode reply leaves the list as it was; a good one clears the list
                // before refilling it.
                if (light != null && light.getCode() == 200 && light.getData() != null) {
                    if (list != null) {
                        list.clear();
                    }
                } else {
                    return;
                }
                // Filters the catalogue with the same capability branches as initData, so row
                // positions line up with nightSightValue.
                if (viewNightBean != null && viewNightBean.getCode() == 200) {
                    if (viewNightBean.getData().getPower_dissipation().equals("aov")) {//低功耗
                        if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {//支持白光,红光
                            // batte 1 and white 3 keep entries without black light that have light
                            // 3 and power 1; AUTO goes first, then FULLCOLOR and AUTO_NOLAMP.
                            list.addAll(getDeviceData(1, -1, -1, 3, -1, light.getData()));
                        } else if (viewNightBean.getData().is_white_light() == 1) {//仅白光
                        } else {
                            list.addAll(getCommonData(light.getData()));
                        }
                    } else {
                        if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                            if (viewNightBean.getData().getBlack_light() == 1) {
                            } else {
                                list.addAll(getCommonData(light.getData()));
                            }
                        } else {
                            if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {//支持白光,红光
                                // batte -1 sends every entry to the first filter: light 3,
                                // is_black_light 1, and a power value equal to
                                // getDeviceBatterType().
                                list.addAll(getDeviceData(-1, -1, -1, 3, 1, light.getData()));
                            } else {
                                list.addAll(getCommonData(light.getData()));
                            }
                        }
                    }
                } else {
                    return;
                }

                // A new adapter is built on each reply and then given the row that initData worked
                // out.
                rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
                settingLampAdapter = new SettingLampAdapter(list, getContext(), new SettingLampAdapter.LightCallback() {
                    @Override
                    public void callBack(int pos) {
                    }
                });
                rvContent.setAdapter(settingLampAdapter);
                Log.e("info", "========================nightSightValue00 " + nightSightValue);
                settingLampAdapter.setSelectPosition(nightSightValue);
                settingLampAdapter.notifyDataSetChanged();
                break;
            case "REQ_DEVICE_CHN":
                ViewLightBean bean = GsonUtil.GsonToBean(result.toString(), ViewLightBean.class);
                // A missing or failed reply ends the chain, and no light modes are loaded.
                if (bean == null || bean.getCode() != 200) {
                    return;
                }
                // If the reply names no channel, the channel is picked from the license: JD, XS or
                // CC, and HK otherwise.
                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getChn())) {
                    if (DeviceUtil.isLicenseJD(device.getLicense())) {
                        new HttpManger(this).getDeviceLightMode("JD", OssUtil.getLigthMode("JD"));
                    } else if (DeviceUtil.isLicenseXS(device.getLicense())) {
                        new HttpManger(this).getDeviceLightMode("XS", OssUtil.getLigthMode("XS"));
                    } else if (DeviceUtil.isLicenseCC(device.getLicense())) {
                        new HttpManger(this).getDeviceLightMode("CC", OssUtil.getLigthMode("CC"));
                    } else {//默认
                        new HttpManger(this).getDeviceLightMode("HK", OssUtil.getLigthMode("HK"));
                    }
                } else {
                    new HttpManger(this).getDeviceLightMode(bean.getData().getChn(), OssUtil.getLigthMode(bean.getData().getChn()));
                }
                break;
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Filters catalogue entries into display order: an AUTO entry is inserted at index 0, and
     * other accepted frames are appended in data order. Example: frames FULLCOLOR, AUTO,
     * AUTO_NOLAMP give rows AUTO, FULLCOLOR, AUTO_NOLAMP at 0, 1, 2. A -1 argument is compared
     * against entry values like any other number.
     */
    private List<DeviceLightInfoDataBean> getDeviceData(int batte, int red, int black, int white, int blackColor, List<DeviceLightInfoDataBean> data) {
        List<DeviceLightInfoDataBean> list = new ArrayList();
        for (DeviceLightInfoDataBean bean : data) {
            // Entries with black light, or every entry when batte is -1, must match light == white
            // and is_black_light == blackColor, and the device's own supply code instead of batte.
            if (batte == -1 || bean.is_black_light() != 0) {
                if (bean.getLight() == white && bean.is_black_light() == blackColor) {
                    if (getDeviceBatterType() == bean.getPower_dissipation()) {
                        if (bean.getFrame() == IRModeEnum.AUTO.intValue()) {
                            list.add(0, bean);
                        } else if (bean.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                            list.add(bean);
                        }
                    }
                }
            } else {
                // Entries without black light must match power == batte and are then tried as
                // white, red and black light in that order; the first two tests accept the same
                // frames.
                if (bean.getPower_dissipation() == batte && bean.getLight() == white && batte == 1) {
                    if (bean.getFrame() == IRModeEnum.AUTO.intValue()) {
                        list.add(0, bean);
                    } else if (bean.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        list.add(list.size(), bean);
                    } else if (bean.getFrame() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                        list.add(list.size(), bean);
                    }
                } else if (bean.getLight() == white && bean.getPower_dissipation() == batte) {
                    if (bean.getFrame() == IRModeEnum.AUTO.intValue()) {
                        list.add(0, bean);
                    } else if (bean.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        list.add(list.size(), bean);
                    } else if (bean.getFrame() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                        list.add(list.size(), bean);
                    }
                } else if (bean.getLight() == red && bean.getPower_dissipation() == batte) {
                    if (bean.getFrame() == IRModeEnum.AUTO.intValue()) {
                        list.add(0, bean);
                    } else if (bean.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        list.add(bean);
                    }
                } else if (bean.getLight() == black && bean.getPower_dissipation() == batte) {
                    // For black-light rows, IR and FULLCOLOR are appended in data order, so their
                    // row positions follow the catalogue order.
                    if (bean.getFrame() == IRModeEnum.AUTO.intValue()) {
                        list.add(0, bean);
                    } else if (bean.getFrame() == IRModeEnum.IR.intValue()) {
                        list.add(list.size(), bean);
                    } else if (bean.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        list.add(list.size(), bean);
                    }
                }
            }
        }
        return list;
    }

    //获取设备的供电方式
    private int getDeviceBatterType() {
        // Gives 1 for a low-battery device whose power_dissipation is "aov", 3 for other
        // low-battery devices and 2 otherwise; these codes are compared with the catalogue's
        // power_dissipation values.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(getContext(), device.getDeviceId())) {
            if (!TextUtils.isEmpty(device.getPower_dissipation()) && "aov".equals(device.getPower_dissipation())) {
                return 1;
            }
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Chooses the getDeviceData filter from DeviceInfoUtil capabilities, with batte set to the
     * device's supply code. A white lamp plus IR LED keeps light 3 entries; a white lamp only
     * keeps light 2, passed as red; no white lamp keeps light 1, passed as black, with AUTO, IR
     * and FULLCOLOR frames.
     */
    private List<DeviceLightInfoDataBean> getCommonData(List<DeviceLightInfoDataBean> data) {
        if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {

            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                return getDeviceData(getDeviceBatterType(), -1, -1, 3, -1, data);
            } else {
                return getDeviceData(getDeviceBatterType(), 2, -1, -1, -1, data);
            }
        } else {
            return getDeviceData(getDeviceBatterType(), -1, 1, -1, -1, data);
        }
    }

}
