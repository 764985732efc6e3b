/*
 * Links a local image download to face parsing. When the download returns a non-empty path, it
 * asks NativeInternal to parse that file. CloudFaceParseCallback then routes the resulting bitmaps
 * into the timeline view and image info this loader was built with. Download errors are ignored.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

class FaceImageLoader implements IImageLocalCallback {

    final TimeLineView timeLineView;
    final TimeLineView.ImageViewInfo imageInfo;

    FaceImageLoader(TimeLineView timeLineView, TimeLineView.ImageViewInfo imageInfo){
        this.timeLineView = timeLineView;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onSuccess(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        NativeInternal.getInstance().parseCloudImage(imagePath, new CloudFaceParseCallback(this));
    }

    @Override
    public void onError(int i) {

    }
}
