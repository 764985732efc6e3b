/*
 * Glide model loader that accepts every HMRecordImageModel and creates a RecordImageFetcher for
 * each request.
 */
package recordimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.InputStream;

public class RecordImageLoader implements ModelLoader<HMRecordImageModel, InputStream> {

    @Override
    public boolean handles(@NonNull HMRecordImageModel model) {
        // No model is refused, so every HMRecordImageModel goes through this loader.
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull HMRecordImageModel model, int width, int height, @NonNull Options options) {
        // The model itself is the cache key, so equal models share cache entries. The width,
        // height and options are not used.
        return new LoadData<>(new ObjectKey(model), new RecordImageFetcher(model));
    }
}
