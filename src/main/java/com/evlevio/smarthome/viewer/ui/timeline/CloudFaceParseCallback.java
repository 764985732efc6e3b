/*
 * Takes the bitmaps parsed from a downloaded face image. The first bitmap fills the loader's
 * existing first face view. Any further bitmaps go to the timeline view, which adds extra face
 * views beside it. Parse failures are ignored.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.business.impl.NativeInternal;

import java.util.List;

class CloudFaceParseCallback implements NativeInternal.IParseCloudImageCallback {

    final FaceImageLoader faceImageLoader;

    CloudFaceParseCallback(FaceImageLoader faceImageLoader) {
        this.faceImageLoader = faceImageLoader;
    }

    @Override
    public void a(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.size() == 0) {
            return;
        }
        //只像缩略图一样，第一个直接展示
        faceImageLoader.imageInfo.faceViews.get(0).setImageBitmap(bitmaps.get(0));
        if (bitmaps.size() == 1) {
            return;
        }
        //后面的补全
        faceImageLoader.timeLineView.completeFaceImageView(faceImageLoader.imageInfo, bitmaps);
    }

    @Override
    public void a() {

    }
}
