/*
 * Fetches a cloud-stored camera image for Glide and returns it as PNG bytes. loadData asks the
 * viewer SDK to download the image identified by the model's device id, image name and image time.
 * The asynchronous callback takes only the first returned bitmap, crops it first for fish-eye
 * devices, compresses it and hands Glide a ByteBuffer, or reports a failure. The request handle is
 * kept in a field so that cancel and cleanup can stop the download.
 */
package cloudimage;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

class CloudImageFetcher implements DataFetcher<ByteBuffer> {
    private HMCloudImageModel model;
    private final String tag = "a";
    private ITask task;
    private int status = 3;

    public CloudImageFetcher(HMCloudImageModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
        String deviceId = model.getDeviceId();
        String name = model.getImageName();
        String imageTime = model.getImageTime();
        // The SDK returns a task handle at once and reports the result later through the callback,
        // so task is set before either callback method can run.
        task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadCloudImage(name, imageTime, new IImageCloudCallback() {
            @Override
            public void onSuccess(String requestId, List<Bitmap> bitmapList) {
                status = 0;
                Log.e(tag, "downloadCloudImage imageSize:" + bitmapList.size() + "load image deviceId:" + deviceId + ",name:" + name + ",imageTime:" + imageTime);

                // Checked before get(0), which would throw on an empty list; an empty result is
                // reported to Glide as a failed load.
                if (bitmapList.size() == 0) {
                    callback.onLoadFailed(new Exception("no image returned"));
                    return;
                }
                Bitmap bitmap = bitmapList.get(0);
                if (bitmap == null) {
                    callback.onLoadFailed(new Exception("no image returned"));
                    return;
                }
                //鱼眼相机圆形透明处裁剪掉
                bitmap = ZJUtil.isFishCamera(deviceId) ? ZJUtil.cropFishBitmap(bitmap) : bitmap;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // If cropping yields null, nothing is written and a zero-length ByteBuffer is
                // still passed to onDataReady.
                if (bitmap != null) {
                    // PNG is lossless, so Android ignores the quality value of 100 for this
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                }
                byte[] bytes = baos.toByteArray();
                // wrap shares the byte array rather than copying it; the buffer's position is 0
                // and its limit is the array length.
                ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
                callback.onDataReady(byteBuffer);

            }

            @Override
            public void onError(int code) {
                ZJLog.e(tag, "downloadCloudImage errorCode:" + code + "load image deviceId:" + deviceId + ",name:" + name + ",imageTime:" + imageTime);
                try {
                    // The numeric error code goes only to the log, and Glide always receives the
                    // same fixed message. The try/catch keeps any exception thrown from
                    // onLoadFailed inside this callback.
                    callback.onLoadFailed(new Exception("load image timeout"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void cleanup() {
        // Glide calls cleanup once a load has finished, failed or been cancelled, so this also
        // stops a download that is still in flight.
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload1------------ cancel ---------------");
        // task is null if cancel runs before loadData has started the SDK request.
        if (task != null) {
            task.cancelRequest();
        }

    }


    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        // Tells Glide which decoders can turn this fetcher's output into an image.
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE lets Glide's automatic disk cache strategy store the fetched source data.
        return DataSource.REMOTE;
    }
}
