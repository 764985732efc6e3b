/*
 * Settings dialog with one switch that turns human tracking on or off in a device's motion alarm
 * policy. initView inflates the layout and wires the switch, then loads the policy through
 * detectionAlarmConfig and sets the switch from it. The policy is the first SDK entry with the
 * motion IoT type and the default motion-alarm policy id, or a new one from the policy factory if
 * none matches; its JSON prop is parsed into motionProp. A switch change edits motionProp and
 * alarmPolicyBean in place, serializes the prop again and saves the policy, closing the dialog
 * when the save callback returns, whatever the result.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.widget.view.SwitchButton;

import java.util.List;

public class TrackMoveDialog extends BaseDialog {
    private AlarmPolicyBean alarmPolicyBean;
    private SwitchButton sbTackMove;
    private MotionProp motionProp;
    /**
     * Trace state read from the stored prop; it stays false if the prop or its human part is
     * missing.
     */
    private boolean humanTraceFlag = false;

    public TrackMoveDialog(Context context, Device device) {
        super(context,device);
    }

    @Override
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_track_move, null);
        setContentView(view);
        sbTackMove = view.findViewById(R.id.cil_track_move);
        sbTackMove.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With no parsed prop or no human section there is nothing to edit, so the change is
            // not saved.
            if (motionProp == null || motionProp.getHuman() == null) {
                return;
            }
            List<PolicyEventBean> policyList = alarmPolicyBean.getPolicyEventList();
            // Turning the switch on also enables motion and human detection, the policy itself and
            // the three listed event entries. Turning it off only clears the trace value and
            // leaves all other settings as they were.
            if (isChecked){
                motionProp.getMotion().setStatus("1");
                // human组装
                motionProp.getHuman().setStatus("1");
                alarmPolicyBean.setOpenFlag(true);
                for (PolicyEventBean policyBean : policyList) {
                    if (policyBean.getEventId() == 100000) {
                        policyBean.setOpenFlag(true);
                    } else if (policyBean.getEventId() == 100001) {
                        policyBean.setOpenFlag(true);
                    } else if (policyBean.getEventId() == 100002) {
                        policyBean.setOpenFlag(true);
                    }
                }
            }
            // Trace is written as the string "1" or "0", while initDetectionAlarm reads it back
            // through getTrace as a boolean.
            motionProp.getHuman().setTrace(isChecked?"1":"0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
            DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
                @Override
                public void callBack(int result, String msg, Object object) {
                    dissmissView();
                }
            });
        });

        detectionAlarmConfig();
        // The switch shows on only when both the policy's open flag and the human trace value are
        // true.
        sbTackMove.setChecked(alarmPolicyBean.isOpenFlag()&&humanTraceFlag,false);
    }

    public void detectionAlarmConfig(){
        List<AlarmPolicyBean> detection = ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getAlarmPolicyInfo();
        if (detection != null && detection.size() > 0) {
            for (AlarmPolicyBean alarm : detection) {
                // The first entry matching both the IoT type and the policy id wins, and break
                // stops the search.
                if (alarm.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && alarm.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()){
                    alarmPolicyBean = alarm;
                    break;
                }
            }
        }
        // Also reached when the SDK list is null or empty.
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                    .createMotionAlarmPolicy(device.getDeviceId()).getAlarmPolicyBean();
        }

        initDetectionAlarm();
    }
    private void initDetectionAlarm() {
        // If parsing yields null, motionProp stays null and the switch listener skips every
        // change.
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getHuman() != null) {
                humanTraceFlag = motionProp.getHuman().getTrace();
            }
        }
    }
}
