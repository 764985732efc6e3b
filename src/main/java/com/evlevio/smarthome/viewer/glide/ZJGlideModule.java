/*
 * Registers a loader factory for each image model type so Glide can fetch them. prepend puts these
 * ahead of any loaders already registered for the same model and data type. Record and face models
 * are fetched as InputStream and cloud event models as ByteBuffer, which Glide's built-in decoders
 * then turn into images.
 */
package com.evlevio.smarthome.viewer.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import cloudimage.CloudImageLoaderFactory;
import faceimage.FaceImageLoaderFactory;
import recordimage.RecordImageLoaderFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ZJGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(HMRecordImageModel.class, InputStream.class, new RecordImageLoaderFactory());
        registry.prepend(HMCloudImageModel.class, ByteBuffer.class, new CloudImageLoaderFactory());
        registry.prepend(HMFaceImageModel.class, InputStream.class, new FaceImageLoaderFactory());
    }
}
