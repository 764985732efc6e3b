/*
 * Registers the app's two custom model types with Glide so that load calls on them can be
 * resolved: record models are fetched as a ByteBuffer and cloud models as an InputStream.
 */
package com.hk.garbelix.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.hk.garbelix.glide.cloudimage.CloudImageModel;
import com.hk.garbelix.glide.cloudimage.OkHttpOssCloudImageLoader;
import com.hk.garbelix.glide.recordimage.RecordImageModel;
import com.hk.garbelix.glide.recordimage.RecordImageModelLoaderFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Prepending places these loaders ahead of any already registered for the same model and
        // data class, so they are tried first.
        registry
          .prepend(RecordImageModel.class, ByteBuffer.class, new RecordImageModelLoaderFactory());
        registry.prepend(CloudImageModel.class, InputStream.class, new OkHttpOssCloudImageLoader.Factory());
    }
}
