/*
 * Supplies Glide with CloudImageLoader instances.
 */
package cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageLoaderFactory implements ModelLoaderFactory<HMCloudImageModel, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<HMCloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // multiFactory is not used, and each call returns a new loader that holds no state.
        return new CloudImageLoader();
    }

    /**
     * Nothing is held, so there is nothing to release on teardown.
     */
    @Override
    public void teardown() {

    }
}
