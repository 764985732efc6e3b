/*
 * Glide model loader that accepts every RecordImageModel and builds load data from a model-based
 * cache key and a new RecordDataFetcher.
 */
package com.hk.garbelix.glide.recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

public class RecordImageLoader implements ModelLoader<RecordImageModel, ByteBuffer> {
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull RecordImageModel recordImageModel, int width, int height, @NonNull Options options) {
        // Size and options are not used; the key uses RecordImageModel's equals and hashCode,
        // which compare the device id, local id and cloud id.
        return new LoadData<>(new ObjectKey(recordImageModel), new RecordDataFetcher(recordImageModel));
    }

    @Override
    public boolean handles(@NonNull RecordImageModel recordImageModel) {
        return true;
    }
}
