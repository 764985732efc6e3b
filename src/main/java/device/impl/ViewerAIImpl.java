/*
 * Wraps one device id. getAIInfo reads the native device layer synchronously and returns its bean,
 * while getFaceImage starts a BaseTask that asks the native user layer to download the named cloud
 * file and reports to the callback.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;

/**
 * AI abilities and face pictures of one device over the native layer.
 */
class ViewerAIImpl implements IZJViewerAI {

    private final String deviceId;

    ViewerAIImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public AIInfoBean getAIInfo() {
        return NativeDevice.getInstance().getAIInfo(deviceId);
    }

    @Override
    public ITask getFaceImage(String fileName, IFaceImageCallback callback) {
        BaseTask baseTask = new BaseTask();
        // fileName goes to the same native cloud file download that
        // ViewerImageImpl.downloadImageByFileId uses for file ids.
        baseTask.startRequest(() -> NativeUser.getInstance().downloadCloudFile(deviceId, fileName), callback);
        return baseTask;
    }
}
