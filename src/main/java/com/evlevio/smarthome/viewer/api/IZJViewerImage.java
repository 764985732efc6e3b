/*
 * Lists and downloads one device's pictures. Each call returns an ITask and answers through a
 * callback that depends on the picture's source.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;

/**
 * Pictures of one device: snapshots on its TF card, cloud pictures and the live picture.
 */
public interface IZJViewerImage {
    /**
     * The TF-card listing pages by startTime and count within one snap type, while the cloud
     * listing below takes a whole day.
     */
    ITask getLocalImageList(SnapTypeEnum snapType, String startTime, int count, IImageListCallback callback);

    ITask getCloudImageList(String day, IImageListCallback callback);

    /**
     * Local downloads, whether by image name or by file id, share IImageLocalCallback. Cloud
     * downloads need both the file name and its creation time.
     */
    ITask downloadLocalImage(String imageName, IImageLocalCallback callback);

    ITask downloadCloudImage(String fileName, String createTime, IImageCloudCallback callback);

    ITask downloadImageByFileId(String fileId, IImageLocalCallback callback);

    ITask getLiveStreamImage(PictureTypeEnum pictureType, ILiveImageCallback callback);
}
