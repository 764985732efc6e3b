package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import java.util.List;

/**
 * States of the IoT modules of a device.
 */
public interface IAIIoTStatusCallback extends IBaseCallback {
    void onGetIoTStatus(List<IoTStatusBean> list);
}
