/*
 * Glide calls this factory to get a loader from RecordImageModel to ByteBuffer; each build returns
 * a new RecordImageLoader, and teardown has nothing to release.
 */
package com.hk.garbelix.glide.recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class RecordImageModelLoaderFactory implements ModelLoaderFactory<RecordImageModel, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<RecordImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new RecordImageLoader();
    }

    @Override
    public void teardown() {

    }
}
