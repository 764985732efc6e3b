/*
 * Glide model loader that accepts every HMFaceImageModel and builds a new FaceImageFetcher for
 * each request.
 */
package faceimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.InputStream;

public class FaceImageLoader implements ModelLoader<HMFaceImageModel, InputStream> {

    @Override
    public boolean handles(@NonNull HMFaceImageModel model) {
        // Always true, so every HMFaceImageModel is handed to this loader.
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull HMFaceImageModel model, int width, int height, @NonNull Options options) {
        // The model serves as the cache key through its equals and hashCode. The target size and
        // options are not used.
        return new LoadData<>(new ObjectKey(model), new FaceImageFetcher(model));
    }
}
