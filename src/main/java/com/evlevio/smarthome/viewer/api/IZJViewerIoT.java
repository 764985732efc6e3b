package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.List;

/**
 * The IoT modules of one device: the built-in ones (alarm outputs, lamps, PTZ, records) and the
 * hub ones.
 */
public interface IZJViewerIoT {
    InnerIoTInfo getInnerIoTInfo();

    List<HubIoTBean> getIoTHubInfo();

    ITask setInIoTProp(AIIoTTypeEnum ioTType, long ioTId, String prop, IResultCallback callback);

    ITask setInIoTBuss(AIIoTTypeEnum ioTType, long ioTId, String buss, IResultCallback callback);

    ITask ctrlAIIotDevice(AIIoTTypeEnum ioTType, long ioTId, String ctrl, IResultCallback callback);

    ITask getAIIoTStatus(IAIIoTStatusCallback callback);
}
