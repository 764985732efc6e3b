/*
 * Gives Glide a FaceImageLoader for face-image models.
 */
package faceimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.InputStream;

public class FaceImageLoaderFactory implements ModelLoaderFactory<HMFaceImageModel, InputStream> {


    @NonNull
    @Override
    public ModelLoader<HMFaceImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // The multiFactory argument is ignored, and a new loader with no state is returned on each
        // call.
        return new FaceImageLoader();
    }

    /**
     * No resources are held, so teardown does nothing.
     */
    @Override
    public void teardown() {

    }
}
