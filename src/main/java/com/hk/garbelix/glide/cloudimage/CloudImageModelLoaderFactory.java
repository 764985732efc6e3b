/*
 * Glide calls this factory to get a loader from CloudImageModel to ByteBuffer; each build returns
 * a new CloudImageLoader without using the multi-model factory, and teardown has nothing to
 * release.
 */
package com.hk.garbelix.glide.cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class CloudImageModelLoaderFactory implements ModelLoaderFactory<CloudImageModel, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<CloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new CloudImageLoader();
    }

    @Override
    public void teardown() {

    }
}
