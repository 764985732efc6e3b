package com.evlevio.smarthome.viewer.callback;

import android.graphics.Bitmap;
import java.util.List;

/**
 * Pictures decoded from a cloud image file.
 */
public interface IImageCloudCallback extends IBaseCallback {
    void onSuccess(String fileName, List<Bitmap> bitmapList);
}
