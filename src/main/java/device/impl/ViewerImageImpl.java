/*
 * Each method wraps one native call for the bound device in a new BaseTask and returns it.
 * Device-side lists, downloads and live snapshots go through NativeCommand, and cloud lists and
 * downloads through NativeUser. Enum arguments are turned into their int codes inside the lambda,
 * so the conversion happens when the task runs the request.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;

/**
 * Pictures of one device: from its TF card through the device commands, from the cloud through
 * the user's cloud requests.
 */
class ViewerImageImpl implements IZJViewerImage {

    private final String deviceId;

    ViewerImageImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask getLocalImageList(SnapTypeEnum snapType, String startTime, int count, IImageListCallback callback) {
        BaseTask baseTask = new BaseTask();
        // snapType is converted inside the lambda, so a null snapType fails when the task runs the
        // request rather than at this call.
        baseTask.startRequest(() -> NativeCommand.getInstance().getLocalImageList(deviceId, snapType.intValue(), startTime, count), callback);
        return baseTask;
    }

    @Override
    public ITask getCloudImageList(String day, IImageListCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().getCloudImageList(deviceId, day), callback);
        return baseTask;
    }

    @Override
    public ITask downloadLocalImage(String imageName, IImageLocalCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().downloadLocalImage(deviceId, imageName), callback);
        return baseTask;
    }

    @Override
    public ITask downloadCloudImage(String fileName, String createTime, IImageCloudCallback callback) {
        BaseTask baseTask = new BaseTask();
        // A cloud download by name also passes createTime, which the TF-card download does not
        // take.
        baseTask.startRequest(() -> NativeUser.getInstance().downloadCloudImage(deviceId, fileName, createTime), callback);
        return baseTask;
    }

    @Override
    public ITask downloadImageByFileId(String fileId, IImageLocalCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Uses the cloud file download by id, the same native call ViewerAIImpl uses for face
        // pictures, yet reports through a local-image callback.
        baseTask.startRequest(() -> NativeUser.getInstance().downloadCloudFile(deviceId, fileId), callback);
        return baseTask;
    }

    @Override
    public ITask getLiveStreamImage(PictureTypeEnum pictureType, ILiveImageCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Only the picture type's int code goes to the device; the device id comes from the
        // object.
        baseTask.startRequest(() -> NativeCommand.getInstance().getLiveStreamImage(deviceId, pictureType.intValue()), callback);
        return baseTask;
    }
}
