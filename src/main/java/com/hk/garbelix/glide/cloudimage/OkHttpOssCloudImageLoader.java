/*
 * Glide model loader that gives each CloudImageModel a load keyed by the model itself and fetched
 * by OkHttpOssCloudImageFetcher over an OkHttp call factory. The nested Factory creates a single
 * OkHttpClient on first use and hands it to every loader it builds.
 */
package com.hk.garbelix.glide.cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Loads a CloudImageModel as a stream from its signed OSS url through OkHttp.
 */
public class OkHttpOssCloudImageLoader implements ModelLoader<CloudImageModel, InputStream> {

    private final Call.Factory client;

    public OkHttpOssCloudImageLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull CloudImageModel model, int width, int height, @NonNull Options options) {
        // The ObjectKey wraps the model, so cache hits follow CloudImageModel's equals and
        // hashCode: the same device and event id give the same key, whatever the width, height or
        // options.
        return new LoadData<>(new ObjectKey(model), new OkHttpOssCloudImageFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull CloudImageModel model) {
        return true;
    }

    /** Registered in MyAppGlideModule; all loaders share one OkHttpClient. */
    public static class Factory implements ModelLoaderFactory<CloudImageModel, InputStream> {
        /**
         * volatile so the double-checked creation in getClient publishes a fully built client to
         * other threads.
         */
        private static volatile Call.Factory internalClient;

        private static Call.Factory getClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        @NonNull
        @Override
        public ModelLoader<CloudImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpOssCloudImageLoader(getClient());
        }

        @Override
        public void teardown() {
        }
    }
}
