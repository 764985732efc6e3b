/*
 * Supplies Glide with RecordImageLoader instances for recorded-image models.
 */
package recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.InputStream;

public class RecordImageLoaderFactory implements ModelLoaderFactory<HMRecordImageModel, InputStream> {

    @NonNull
    @Override
    public ModelLoader<HMRecordImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // The multiFactory argument is unused, and each call creates a new loader with no state.
        return new RecordImageLoader();
    }

    /**
     * The factory holds nothing, so there is nothing to release on teardown.
     */
    @Override
    public void teardown() {

    }
}
