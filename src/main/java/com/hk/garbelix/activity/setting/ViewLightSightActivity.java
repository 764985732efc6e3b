/*
 * Lets the user edit a camera's image settings: picture rotation, camera on/off, work lamp and
 * night-vision mode. On start it reads cached state from DeviceInfoUtil, then, unless isHideBuzzer
 * is true, chains three requests: device ability, then device channel, then light modes. The
 * replies fill viewNightBean, nightSightValue, night_vision and list, which give the night-sight
 * row its label. Choosing a night mode opens LightSettingActivity under request 272, and its
 * result is turned into irModeEnum. Saving sends the work-lamp state, then the camera flag, then
 * the IR mode through a chain of callbacks, and isCanSave lets the screen close only after two
 * successful callbacks.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.bean.output.CommonOutputParam;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceLightInfoBean;
import com.hk.garbelix.bean.DeviceLightInfoDataBean;
import com.hk.garbelix.bean.OpenNightFlagBean;
import com.hk.garbelix.bean.Par;
import com.hk.garbelix.bean.ViewLightBean;
import com.hk.garbelix.bean.ViewNightBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.util.OssUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 视频图像设置
 **/
public class ViewLightSightActivity extends BaseActivity implements IHttpCallListener {

    //device对象
    private Device                  device;
    //夜视选项的文本
    private String[]                defaluRes;
    /**
     * Row for the rotation switch. initData hides it for the models in tempData.
     */
    @BindView(R.id.view_rotate) ConfigItemLayout rotateView;
    //视频夜视设置
    @BindView(R.id.night_sight) ConfigItemLayout nightSight;
    //视频旋转的默认值
    private int                     rotate          = 0;
    //夜视的默认值
    private int                     nightSightValue = 0;
    //关闭摄像机
    @BindView(R.id.view_camera_switch) ConfigItemLayout cameraSwitch;
    //是否可保存
    private boolean isCanSave = false;
    //夜视开关的接口
    private String night_vision = "atuo";
    /**
     * Ability reply from REQ_DEVICE_ABILITY. It stays null when the reply has no data or fails to
     * parse, and every later capability branch first checks for null and code 200.
     */
    private ViewNightBean viewNightBean;

    //在特定的摄像机型号隐藏视频旋转
    private List tempData = new ArrayList<String>() {{
        add("IPC-G6G2D0F1-HK");
        add("IPC-G6G2D1-HK");
        add("IPC-G6G2D0F3-HK");
        add("IPC-G6G2D1-N-HK");

        add("IPW-G5B2D0A1-HY");
        add("IPW-G5B2D1-HY");
        add("IPW-G5B2D0A1-B-HY");
        add("IPW-G5B2D1-B-HY");
    }};
    @BindView(R.id.protect_work) ConfigItemLayout  cilWork;
    /**
     * Work-lamp state to send on save. It is seeded from the cached lamp state and updated by
     * cilWork's listener.
     */
    private boolean workingStatuOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Device must come in the "CIDINFO" extra, because every later step reads its id or
        // license.
        device = (Device)getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_view_light);
        // Views have to be bound before initData, which reads and changes them.
        ButterKnife.bind(this);
        setTitle(getString(DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId()) ? R.string.HM_TITLE : R.string.SETTIG_PICTURE));
        initData();
    }

    /**
     * Light modes shown by LightSettingActivity, filtered by getDeviceData so that a position
     * equals a night-mode index. Each light-mode reply is appended with addAll.
     */
    private ArrayList<DeviceLightInfoDataBean> list = new ArrayList<>();
    /**
     * IR mode that deviceCameraSwitch sends. It is loaded from the cache, reset by the 272 result
     * and then mapped from the chosen index.
     */
    IRModeEnum irModeEnum = IRModeEnum.AUTO;

    private void initData() {
        rotate = DeviceInfoUtil.getInstance().getInversionType(device.getDeviceId());
        // The model is looked up by device id; a model listed in tempData removes the rotation row
        // from the layout.
        rotateView.setVisibility(tempData.contains(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId())) ? View.GONE : View.VISIBLE);
        rotateView.setSwitchState(rotate != 0,true);

        rotateView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Selected state mirrors the camera switch, and deviceCameraSwitch reads isSelected, not
        // isChecked.
        cameraSwitch.setSwitchState(DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId()),false);
        cameraSwitch.setSelected(DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId()));
        irModeEnum = DeviceInfoUtil.getInstance().getIrMode(device.getDeviceId());
        // Devices with isHideBuzzer true get no night-sight row and make none of the ability,
        // channel or light-mode requests.
        if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
            nightSight.setVisibility(View.GONE);
        } else {
            HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String tag, JSONObject response) {
                    Log.i("info", "======" + response.toString());
                    if ("REQ_DEVICE_ABILITY" == tag) {
                        viewNightBean = GsonUtil.GsonToBean(response.toString(), ViewNightBean.class);
                        // A reply without data is no usable reply either.
                        if (viewNightBean != null && viewNightBean.getData() == null) {
                            viewNightBean = null;
                        }
                        // No usable ability data (null, no data, or a code other than 200) falls
                        // back to the cached capabilities in setDeviceAbility.
                        if (viewNightBean == null || viewNightBean.getCode() != 200) {
                            setDeviceAbility();
                        } else {
                            // Ability rules, checked in order. With "aov" power, red and white
                            // light give three options, white only gives a fixed row, and anything
                            // else falls back. Other power with an "RK" chip shows a fixed row
                            // when black_light is 1. Any other chip needs all three flags for two
                            // options.
                            if (viewNightBean.getData().getPower_dissipation().equals("aov")) {
                                if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {
                                    defaluRes = getResources().getStringArray(R.array.show_black_sight_aov);
                                    // Maps the cached IR mode to a row index: AUTO is 0, FULLCOLOR
                                    // is 1 and AUTO_NOLAMP is 2. Any other mode keeps the defaults
                                    // 0 and "atuo".
                                    if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                                        nightSightValue = 0;
                                        night_vision = "atuo";
                                    } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                                        nightSightValue = 1;
                                        night_vision = "on";
                                    } else if (irModeEnum.intValue() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                                        nightSightValue = 2;
                                        night_vision = "off";
                                    }
                                } else if (viewNightBean.getData().is_white_light() == 1) {
                                    // The row shows a fixed black-and-white label and loses its
                                    // arrow drawable and clickability, so this device offers no
                                    // mode choice.
                                    nightSight.setValueText(getString(R.string.VIEW_BLACK_COLOR));
                                    nightSight.setClickable(false);
                                    nightSight.setValueDrawable(null);
                                } else {
                                    setDeviceAbility();
                                }
                            } else {
                                if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                                    if (viewNightBean.getData().getBlack_light() == 1) {
                                        nightSight.setValueText(getString(R.string.VIEW_BLACK_COLOR));
                                        nightSight.setClickable(false);
                                        nightSight.setValueDrawable(null);
                                    } else {
                                        setDeviceAbility();
                                    }

                                } else {
                                    // Only AUTO and FULLCOLOR are mapped here. Any other cached
                                    // mode leaves the row at index 0.
                                    if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {
                                        defaluRes = getResources().getStringArray(R.array.show_black_night);
                                        if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                                            nightSightValue = 0;
                                            night_vision = "atuo";
                                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                                            nightSightValue = 1;
                                            night_vision = "on";
                                        }

                                    } else {
                                        setDeviceAbility();
                                    }
                                }
                            }

                        }
                        // The channel request uses the activity itself as listener, so its reply
                        // lands in onSuccess under REQ_DEVICE_CHN. It is sent after the ability
                        // reply is parsed, whatever that reply held, because the light-mode
                        // filtering later needs viewNightBean.
                        HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                        httpManger.getDeviceChn(device.getLicense());
                    }
                }

                // When the ability request fails, the channel and light-mode requests are never
                // made, so list stays empty and the row keeps its label.
                @Override
                public void onError() {

                }
            });
            // Requests the ability with the license and an OssUtil value derived from the same
            // license; the reply comes back to the anonymous listener above with tag
            // REQ_DEVICE_ABILITY.
            httpManger.getDeviceAbility(device.getLicense(), OssUtil.getDeviceAbility(device.getLicense()));
        }

        // Checking the camera switch only shows a toast and copies the state into isSelected;
        // nothing is sent until save.
        cameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtil.showToast(ViewLightSightActivity.this, getString(isChecked ? R.string.CAMERA_OPEN : R.string.CAMERA_CLOSE));
            cameraSwitch.setSelected(isChecked);
        });
        setRightBtn(R.string.NEW_SAVE, v -> {
            // A sleeping low-battery device is woken first. saveData runs in the wake callback
            // whatever code comes back, so a failed wake still tries to save.
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId())){
                mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
                DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object o) {
                        mProgressDialog.dismissDialog();
                        saveData();
                    }
                });
            }else {
                saveData();
            }
            // The analytics event fires on every tap of save, even when saveData later stops for
            // lack of network.
            MobclickAgent.onEvent(this, "settingSaveSettings", Utils.getMobclickDeviceNew(this, device));
        });

        if (DeviceInfoUtil.getInstance().hasWorkLamp(device.getDeviceId())) {
            cilWork.setVisibility(View.VISIBLE);
            // The cached lamp state counts as on only when it equals 1; any other value shows and
            // stores off.
            cilWork.setSwitchState(DeviceInfoUtil.getInstance().getWOrkLampState(device.getDeviceId())==1,false);
            workingStatuOpen = DeviceInfoUtil.getInstance().getWOrkLampState(device.getDeviceId())==1;
            cilWork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    workingStatuOpen = isChecked;
                }
            });
        } else {
            cilWork.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback used when the ability reply is missing or does not fit a known rule. It picks
     * options from the cached white-lamp and IR-LED support. Both give three options with
     * AUTO_NOLAMP as 2. White only gives two. IR only gives three with IR as 2. Neither hides the
     * row.
     */
    private void setDeviceAbility() {
        //看设备是否支持炫彩 white_light, 设备是否支持红外led ir_led
        if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {//支持炫彩
            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {//支持红外led
                defaluRes = getResources().getStringArray(R.array.show_night_sight);
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                    night_vision = "atuo";
                } else if (irModeEnum.intValue() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                    nightSightValue = 2;
                    night_vision = "off";
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                    night_vision = "on";
                }
            } else {//不支持红外led
                defaluRes = getResources().getStringArray(R.array.show_black_sight);
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                    night_vision = "atuo";
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                    night_vision = "on";
                }
            }
        } else {//不支持炫彩
            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                defaluRes = getResources().getStringArray(R.array.show_night_sight_other);
                if (irModeEnum.intValue() == IRModeEnum.AUTO.intValue()) {
                    nightSightValue = 0;
                    night_vision = "atuo";
                } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                    nightSightValue = 1;
                    night_vision = "on";
                } else if (irModeEnum.intValue() == IRModeEnum.IR.intValue()) {
                    nightSightValue = 2;
                    night_vision = "off";
                }
            } else {
                nightSight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存接口夜视汉克
     */
    private void saveHank(String nightval) {
        ArrayList<Par> parArrayList = new ArrayList<Par>();
        // Pairs the camera on/off word passed in with the current night_vision word inside one
        // Par.
        parArrayList.add(new Par(nightval, night_vision));
        OpenNightFlagBean openNightFlagBean = new OpenNightFlagBean("ipcamera_lens_set_req", parArrayList, "109388");
        // Sends the lens-setting request to the device named by the license through the
        // app_dev_transfer channel; no reply is handled here.
        TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer", device.getLicense(), openNightFlagBean);
    }

    /**
     * @保存发送获取对应的配置
     */
    private void saveData() {
        if (NetUtil.isNetworkAvailable(this)) {
            // isCanSave is cleared first so that finish needs two fresh successful callbacks: the
            // indicator-light call and the camera-flag call.
            isCanSave = false;
            DeviceInfoUtil.getInstance().setIndicatiorLight(device.getDeviceId(),
                                                            JsonSerializer.serialize(new CommonOutputParam(workingStatuOpen ? "1" : "0")), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int result, String msg, Object obj) {
                            // The camera flag is sent only after the indicator-light callback
                            // returns, whatever its result. If this call fails, isCanSave stays
                            // false and the screen does not close.
                            if (result == 1) {
                                if (isCanSave) {
                                    finish();
                                } else {
                                    isCanSave = true;
                                }
                            }
                            deviceCameraSwitch();
                        }
                    });

            // saveHank and setCameraRotate are called here directly, outside the callback chain,
            // so their outcome affects neither isCanSave nor finish.
            saveHank(cameraSwitch.isChecked()? "on" : "off");
            DeviceInfoUtil.getInstance().setCameraRotate(this, device.getDeviceId(), rotateView.isChecked()?1:0);
        } else {
            // Without network nothing is sent and the screen stays open.
            ToastUtil.showToast(this, getString(R.string.GLOBAL_NO_NETWORK));
        }

    }

    /**
     * Second link of the save chain, started from the indicator-light callback. It sends the
     * camera flag and then the IR mode.
     */
    private void deviceCameraSwitch() {
        DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), cameraSwitch.isSelected(), new AddDeviceCallBack() {
            @Override
            public void callBack(int result, String msg, Object obj) {
                // Success after the indicator-light success finishes the screen. A lone success
                // only sets isCanSave, so a failed indicator call keeps the screen open.
                if (result == 1) {
                    if (isCanSave) {
                        finish();
                    } else {
                        isCanSave = true;
                    }
                } else {
                    // On failure the switch is set back to the opposite of the state that was just
                    // sent, showing the device's unchanged state.
                    cameraSwitch.setSwitchState(!cameraSwitch.isSelected(),false);
                }
                // The IR mode is sent only while the night-sight row is visible. finish() does not
                // end this callback, so it is still sent after a successful close.
                if (nightSight.isShown()) {
                    DeviceInfoUtil.getInstance().setIRMode(ViewLightSightActivity.this, device.getDeviceId(), irModeEnum);
                }
            }
        });
    }

    @OnClick({R.id.night_sight})
    public void nightSight() {
        // Sends the current index, the device flags, the ability reply and list to the chooser;
        // the chosen index returns through request 272.
        startActivityForResult(
                new Intent(this, LightSettingActivity.class).putExtra("CIDINFO", device).putExtra(Constant.SELECT_INDEX, nightSightValue).putExtra("devicetype", DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId()))
                        .putExtra("battertype", DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()))
                        .putExtra("isSupportRed", DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId()))
                        .putExtra("type", "night_sight").putExtra("VIEWNIGHT_TYPE",viewNightBean).putExtra("LIGHT_LIST",list), 272);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 265:
                if (data == null)
                    return;
                // The returned rotation is used as an index into video_direction, so it must fall
                // inside that array; an unchanged value returns early and leaves the label alone.
                int rotateValueTemp = data.getIntExtra("rotate", 0);
                if (rotateValueTemp == rotate) {
                    return;
                }
                rotate = rotateValueTemp;
                String[] stringArray = getResources().getStringArray(R.array.video_direction);
                rotateView.setValueText(stringArray[rotate]);
                break;
            case 272:
                if (data == null) {
                    return;
                }
                // Without network the chosen mode is dropped and the previous index and IR mode
                // stay.
                if (NetUtil.isNetworkAvailable(this)) {
                    int nightSightValueTemp = data.getIntExtra(Constant.SELECT_INDEX, 0);
                    Log.e("info", "===========" + nightSightValueTemp);
                    if (nightSightValueTemp == nightSightValue) {

                        return;
                    }
                    // irModeEnum is reset to AUTO first, so index 0 and any case matched below
                    // without an assignment end up as AUTO.
                    irModeEnum = IRModeEnum.AUTO;
                    // The label updates only when the index exists in list, so an empty list
                    // (failed light-mode request) leaves the old text.
                    if (nightSightValueTemp < list.size()) {
                        nightSight.setValueText(list.get(nightSightValueTemp).getMode_name());
                    }
                    nightSightValue = nightSightValueTemp;
                    //判断是否黑白模式的数据
                    if (viewNightBean != null && viewNightBean.getCode() == 200) {
                        if (viewNightBean.getData().getPower_dissipation().equals("aov")) {
                            if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {
                                if (nightSightValueTemp == 1) {
                                    irModeEnum = IRModeEnum.FULLCOLOR;
                                } else if (nightSightValueTemp == 2) {
                                    irModeEnum = IRModeEnum.AUTO_NOLAMP;
                                }
                            } else if (viewNightBean.getData().is_white_light() != 1) {
                                setReslutData(nightSightValueTemp);
                            }
                        } else {
                            if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                                if (viewNightBean.getData().getBlack_light() != 1) {
                                    setReslutData(nightSightValueTemp);
                                }
                            } else {
                                if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {
                                    if (nightSightValueTemp == 1) {
                                        irModeEnum = IRModeEnum.FULLCOLOR;//全彩
                                    }
                                } else {
                                    setReslutData(nightSightValueTemp);
                                }
                            }
                        }
                    } else {
                        setReslutData(nightSightValueTemp);
                    }
                }
                break;
        }
    }

    /**
     * Maps a chosen index to an IR mode from the cached capabilities. Without white-lamp support,
     * 0, 1 and 2 become AUTO, FULLCOLOR and IR and also set night_vision. With white-lamp support,
     * both inner branches map 1 to FULLCOLOR and 2 to AUTO_NOLAMP, and 0 keeps the caller's AUTO.
     */
    private void setReslutData(int nightSightValueTemp) {
        if (!DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
            if (nightSightValueTemp == 0) {
                irModeEnum = IRModeEnum.AUTO;
                night_vision = "atuo";
            } else if (nightSightValueTemp == 1) {
                night_vision = "on";
                irModeEnum = IRModeEnum.FULLCOLOR;
            } else if (nightSightValueTemp == 2) {
                night_vision = "off";
                irModeEnum = IRModeEnum.IR;
            }
        } else {
            if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                if (nightSightValueTemp == 1) {
                    irModeEnum = IRModeEnum.FULLCOLOR;
                } else if (nightSightValueTemp == 2) {
                    irModeEnum = IRModeEnum.AUTO_NOLAMP;
                }
            } else {
                if (nightSightValueTemp == 1) {
                    irModeEnum = IRModeEnum.FULLCOLOR;
                } else if (nightSightValueTemp == 2) {
                    irModeEnum = IRModeEnum.AUTO_NOLAMP;
                }
            }
        }
        Log.i("ViewLightSightActivity", "SET_NIGHT_SETTING type is:" + irModeEnum.intValue());
    }

    @Override
    public void onSuccess(String tag, JSONObject object) {
        switch (tag) {
            case "REQ_DEVICE_CHN":
                // Channel reply. A nonempty chn is used directly; otherwise the license family
                // picks the light-mode key.
                ViewLightBean viewLightBean = GsonUtil.GsonToBean(object.toString(), ViewLightBean.class);
                if (viewLightBean != null && viewLightBean.getCode() == 200) {
                    if (viewLightBean.getData() != null && !TextUtils.isEmpty(viewLightBean.getData().getChn())) {
                        HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                        httpManger.getDeviceLightMode(viewLightBean.getData().getChn(), OssUtil.getLigthMode(viewLightBean.getData().getChn()));
                    } else {
                        if (DeviceUtil.isLicenseJD(device.getLicense())) {
                            HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                            // Fallback key checks run in a fixed order: JD, then XS, then CC, and
                            // "HK" for every other license.
                            httpManger.getDeviceLightMode("JD", OssUtil.getLigthMode("JD"));
                        } else if (DeviceUtil.isLicenseXS(device.getLicense())) {
                            HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                            httpManger.getDeviceLightMode("XS", OssUtil.getLigthMode("XS"));
                        } else if (DeviceUtil.isLicenseCC(device.getLicense())) {
                            HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                            httpManger.getDeviceLightMode("CC", OssUtil.getLigthMode("CC"));
                        } else {
                            HttpManger httpManger = new HttpManger(ViewLightSightActivity.this);
                            httpManger.getDeviceLightMode("HK", OssUtil.getLigthMode("HK"));
                        }
                    }

                }
                break;
            case "REQ_DEVICE_LIGHT_MODE":

                DeviceLightInfoBean deviceLightInfoBean = GsonUtil.GsonToBean(object.toString(), DeviceLightInfoBean.class);
                if (deviceLightInfoBean != null && deviceLightInfoBean.getCode() == 200 && deviceLightInfoBean.getData() != null) {
                    // Filters the light-mode list with the same capability rules as the ability
                    // reply. With no usable ability reply nothing is added, and aov white-only or
                    // RK black_light 1 add nothing either.
                    if (viewNightBean != null && viewNightBean.getCode() == 200) {
                        if (viewNightBean.getData().getPower_dissipation().equals("aov")) {
                            if (viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().is_white_light() == 1) {
                                list.addAll(getDeviceData(1, -1, -1, 3, -1, deviceLightInfoBean.getData()));
                            } else if (viewNightBean.getData().is_white_light() != 1) {
                                list.addAll(getCommonData(deviceLightInfoBean.getData()));
                            }


                        } else {
                            if (viewNightBean.getData().getChip_type().startsWith("RK")) {
                                if (viewNightBean.getData().getBlack_light() != 1) {
                                    list.addAll(getCommonData(deviceLightInfoBean.getData()));
                                }
                            } else {
                                if (viewNightBean.getData().is_white_light() == 1 && viewNightBean.getData().is_red_light() == 1 && viewNightBean.getData().getBlack_light() == 1) {
                                    list.addAll(getDeviceData(-1, -1, -1, 3, 1, deviceLightInfoBean.getData()));

                                } else {
                                    list.addAll(getCommonData(deviceLightInfoBean.getData()));
                                }
                            }
                        }
                    }
                    // The label is set from list at the index worked out from the cached IR mode,
                    // and only when that index exists.
                    if (list.size() > 0 && list.size() > nightSightValue) {
                        nightSight.setValueText(list.get(nightSightValue).getMode_name());
                    }
                }
                break;
        }

    }

    /**
     * Keeps the light modes matching the given light codes and power type and orders them by
     * frame: AUTO goes to the front and other kept frames are appended in input order. An argument
     * of -1 matches only entries whose field is -1. Example with (1,-1,-1,3,-1): entries with
     * is_black_light 0, power 1 and light 3 in frames FULLCOLOR, AUTO, AUTO_NOLAMP come out as
     * AUTO, FULLCOLOR, AUTO_NOLAMP, which matches indices 0, 1 and 2.
     */
    private List<DeviceLightInfoDataBean> getDeviceData(int aov, int whiteFull, int redLight, int blackLight, int blacklightAov, List<DeviceLightInfoDataBean> list) {
        List<DeviceLightInfoDataBean> lists = new ArrayList<>();
        for (DeviceLightInfoDataBean deviceLight : list) {
            // aov -1 sends every entry through the first rule. Otherwise only entries with
            // is_black_light nonzero go there, and entries with 0 use the light-code rules below.
            if (aov == -1 || deviceLight.is_black_light() != 0) {
                // First rule: light must equal blackLight, is_black_light must equal
                // blacklightAov, and the entry's power must equal this device's type from
                // getDeviceBatterType. Only AUTO and FULLCOLOR frames are kept.
                if (deviceLight.getLight() == blackLight && deviceLight.is_black_light() == blacklightAov && getDeviceBatterType() == deviceLight.getPower_dissipation()) {
                    if (deviceLight.getFrame() == IRModeEnum.AUTO.intValue()) {
                        lists.add(0, deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        lists.add(deviceLight);
                    }
                }
            } else {
                // For light-code matches the entry's power must equal aov. The blackLight match
                // keeps AUTO, FULLCOLOR and AUTO_NOLAMP. The whiteFull match keeps AUTO and
                // FULLCOLOR. The redLight match keeps AUTO, IR and FULLCOLOR.
                if (deviceLight.getPower_dissipation() == aov && deviceLight.getLight() == blackLight && aov == 1) {
                    if (deviceLight.getFrame() == IRModeEnum.AUTO.intValue()) {
                        lists.add(0, deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    }
                } else if (deviceLight.getLight() == blackLight && deviceLight.getPower_dissipation() == aov) {
                    if (deviceLight.getFrame() == IRModeEnum.AUTO.intValue()) {
                        lists.add(0, deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.AUTO_NOLAMP.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    }
                } else if (deviceLight.getLight() == whiteFull && deviceLight.getPower_dissipation() == aov) {
                    if (deviceLight.getFrame() == IRModeEnum.AUTO.intValue()) {
                        lists.add(0, deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        lists.add(deviceLight);
                    }
                } else if (deviceLight.getLight() == redLight && deviceLight.getPower_dissipation() == aov) {
                    if (deviceLight.getFrame() == IRModeEnum.AUTO.intValue()) {
                        lists.add(0, deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.IR.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    } else if (deviceLight.getFrame() == IRModeEnum.FULLCOLOR.intValue()) {
                        lists.add(lists.size(), deviceLight);
                    }
                }
            }


        }
        return lists;
    }

    /**
     * Power type compared with each entry's power_dissipation: 1 for an "aov" low-battery device,
     * 3 for any other low-battery device including an empty value, and 2 for a device that is not
     * low-battery.
     */
    private int getDeviceBatterType() {
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            if (!TextUtils.isEmpty(device.getPower_dissipation())) {//aov低功耗
                if ("aov".equals(device.getPower_dissipation())) {
                    return 1;
                } else {
                    return 3;
                }

            } else {
                return 3;//老电池低功耗

            }
        } else {
            return 2;//正常设备
        }
    }

    /**
     * Filters by cached lamp support, with the device's power type as aov. Both lamps match
     * blackLight 3, white only matches whiteFull 2, and no white lamp matches redLight 1. Since
     * the type is 1, 2 or 3 and never -1, only entries with is_black_light 0 reach the light-code
     * rules.
     */
    private List<DeviceLightInfoDataBean> getCommonData(List<DeviceLightInfoDataBean> list) {
        if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
            if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                return getDeviceData(getDeviceBatterType(), -1, -1, 3, -1, list);

            } else {
                return getDeviceData(getDeviceBatterType(), 2, -1, -1, -1, list);

            }

        } else {
            return getDeviceData(getDeviceBatterType(), -1, 1, -1, -1, list);

        }
    }

    /**
     * Failed channel or light-mode requests leave list as it is and the row keeps its current
     * label.
     */
    @Override
    public void onError() {

    }
}
