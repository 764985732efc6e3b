/*
 * Holds a recording policy whose output list has local record, timed snapshot and cloud record
 * entries, each an OutputBean with a JSON param string. The duration setters keep each field and
 * its output's JSON in step. changeOutput finds or appends the output with the matching IoT type,
 * and the setter rewrites that output's param with the new Duration. The constructor fills default
 * ids, schedule fields and outputs, with openFlag false.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeRecordPolicyBean extends TimePolicyBean {
    /**
     * Both defaults are set before the constructor body runs, so buildDefaultOutputs puts 600 and
     * 6000 into the default CLOUD_RECORD and RECORD params.
     */
    private int cloudRecordDuration = 10 * 60;
    private int recordDuration = 100 * 60;

    public TimeRecordPolicyBean() {
        this.policyId = DefaultPolicyIDEnum.TIME_RECORD_1.intValue();
        this.policyName = "TimeRecordPolicy";
        this.openFlag = false;
        this.weekFlag = 127;
        this.startTime = 0;
        this.endTime = 86399;
        this.outputList = buildDefaultOutputs();
    }

    /**
     * Returns the first output whose IoT type matches, or appends a new one with IoT id 0 and no
     * param, so the caller always gets an entry in outputList to edit. A null list is first
     * rebuilt from the defaults, which read the current duration fields.
     */
    private OutputBean changeOutput(AIIoTTypeEnum aiIoTTypeEnum) {
        if (this.outputList == null) {
            this.outputList = buildDefaultOutputs();
        }
        for (OutputBean outputBean : this.outputList) {
            if (aiIoTTypeEnum.intValue() == outputBean.getIoTType()) {
                return outputBean;
            }
        }
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(aiIoTTypeEnum.intValue());
        outputBean.setIoTId(0L);

        this.outputList.add(outputBean);
        return outputBean;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCloudRecordDuration() {
        return cloudRecordDuration;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setCloudRecordDuration(int cloudRecordDuration) {
        this.cloudRecordDuration = cloudRecordDuration;
        // The field is assigned first, so if outputList was null the rebuilt defaults already
        // carry the new value.
        OutputBean outputBean = changeOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        // When getParamObj yields null, for example on an output just appended without a param, a
        // new RecordOutputParam is created and only its duration is set here.
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        recordOutputParam.setDuration(this.cloudRecordDuration);
        outputBean.setParam(JsonUtil.toJson(recordOutputParam));
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
        OutputBean outputBean = changeOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordOutputParam = outputBean.getParamObj(RecordOutputParam.class);
        if (recordOutputParam == null) {
            recordOutputParam = new RecordOutputParam();
        }
        recordOutputParam.setDuration(this.recordDuration);
        outputBean.setParam(JsonUtil.toJson(recordOutputParam));
    }

    private List<OutputBean> buildDefaultOutputs() {
        List<OutputBean> outputList = new ArrayList<>();
        //添加本地录像
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTId(0L);
        outputBean.setIoTType(AIIoTTypeEnum.RECORD.intValue());
        // Params are built as JSON text with every value quoted as a string; for example,
        // recordDuration 6000 gives "Duration":"6000".
        outputBean.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"" + 0 + "\",\"Duration\":\"" + recordDuration + "\"}");
        outputList.add(outputBean);
        //添加定时抓拍
        OutputBean snapShortBean = new OutputBean();
        snapShortBean.setIoTId(0L);
        snapShortBean.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
        snapShortBean.setParam("{\"PicType\":\"2\",\"Interval\":\"" + 180 + "\",\"GifFlag\":\"" + 0 + "\"}");
        outputList.add(snapShortBean);

        //添加云录像
        OutputBean outputBean2 = new OutputBean();
        outputBean2.setIoTId(0L);
        outputBean2.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        outputBean2.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"" + 0 + "\",\"Duration\":\"" + cloudRecordDuration + "\"}");
        outputList.add(outputBean2);


        return outputList;
    }
}
