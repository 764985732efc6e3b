/*
 * Glide model loader that accepts every HMCloudImageModel and pairs each one with a new
 * CloudImageFetcher.
 */
package cloudimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageLoader implements ModelLoader<HMCloudImageModel, ByteBuffer> {

    @Override
    public boolean handles(@NonNull HMCloudImageModel model) {
        // No model is rejected, so Glide routes every HMCloudImageModel here.
        return true;
    }

    @Nullable
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull HMCloudImageModel model, int width, int height,
            @NonNull Options options) {
        // The cache key is the model itself, so models that are equal under equals share cached
        // results. The requested width, height and options play no part.
        return new LoadData<>(new ObjectKey(model), new CloudImageFetcher(model));
    }
}
