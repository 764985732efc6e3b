/*
 * Callback contract that delivers a list of image beans; errors come through the inherited
 * onError.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import java.util.List;

/**
 * A list of pictures.
 */
public interface IImageListCallback extends IBaseCallback {
    void onSuccess(List<ImageBean> imageList);
}
