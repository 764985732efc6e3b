/*
 * Glide model loader that accepts every CloudImageModel and pairs it with a cache key built from
 * the model and a new CloudDataFetcher.
 */
package com.hk.garbelix.glide.cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

public class CloudImageLoader implements ModelLoader<CloudImageModel, ByteBuffer> {

    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull CloudImageModel cloudImageModel, int width, int height, @NonNull Options options) {
        // Width, height and options are not used; ObjectKey compares models by equals and
        // hashCode, so equal models share one cache entry.
        return new LoadData<>(new ObjectKey(cloudImageModel), new CloudDataFetcher(cloudImageModel));
    }

    @Override
    public boolean handles(@NonNull CloudImageModel cloudImageModel) {
        return true;
    }
}
