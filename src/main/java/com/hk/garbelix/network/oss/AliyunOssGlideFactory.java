/*
 * Glide factory that builds a GiphyModelLoader for String-to-InputStream loading. It wraps the
 * GlideUrl-to-InputStream loader taken from the registry, which then fetches the rewritten URLs;
 * teardown is empty because the factory holds nothing.
 */
package com.hk.garbelix.network.oss;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 *  oss
 */
public class AliyunOssGlideFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
        return new GiphyModelLoader(factory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {

    }
}
