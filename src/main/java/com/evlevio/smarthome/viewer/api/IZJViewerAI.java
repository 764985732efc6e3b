package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;

/**
 * AI abilities of one device and its face pictures.
 */
public interface IZJViewerAI {
    AIInfoBean getAIInfo();

    ITask getFaceImage(String fileName, IFaceImageCallback callback);
}
