/*
 * Glide URL loader for String models. A model containing ApiService's endpoint URL is rewritten
 * into a signed URL from OssHelper, other strings pass through unchanged, and the wrapped GlideUrl
 * loader fetches the result.
 */
package com.hk.garbelix.network.oss;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.oss.OssHelper;

import java.io.InputStream;

public class GiphyModelLoader extends BaseGlideUrlLoader<String> {

    protected GiphyModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        try {
            if (model.contains(ApiService.Companion.getOSS_ENDPOINTS_URL())) {
                // The object name is the model with the endpoint removed, so <endpoint>dir/a.jpg
                // gives dir/a.jpg; replace removes every occurrence.
                String objectName = model.replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
                model = OssHelper.getSignPic(PreferenceUtil.getBucketname(), objectName,(int) PreferenceUtil.getExpireation());
            }
        } catch (Exception e) {

        }
        // On any exception, including a failed signing, the original model string is returned
        // unchanged.
        return model;
    }

    @Override
    public boolean handles(String model) {
        // Returning true makes this loader claim every String model.
        return true;
    }
}
