/*
 * Loads an image recorded on the device for Glide as an InputStream. loadData checks the device id
 * and image name, then asks the SDK to download the named image. The SDK reports the image as a
 * local file name, which is opened and passed to Glide. The stream and the task handle are both
 * kept in fields, so cleanup can cancel the request and close the file, and cancel can stop the
 * request early.
 */
package recordimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class RecordImageFetcher implements DataFetcher<InputStream> {
    private HMRecordImageModel model;
    private final String tag = "a";
    private ITask task;
    private InputStream inputStream;

    public RecordImageFetcher(HMRecordImageModel model) {
        this.model = model;
        // Calling toString here means the model passed in must not be null.
        ZJLog.i(tag, "model:" + model.toString());
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String name = model.getImageName();
        // A null or empty device id or image name fails the load immediately, and no download is
        // started.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(name)) {
            task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(name, new IImageLocalCallback() {
                @Override
                public void onSuccess(String filename) {
                    ZJLog.e(tag, "downloadLocalImage success filename:" + filename + ",model:" + model.toString());

                    try {
                        // The catch covers any Exception, so an exception from onDataReady is also
                        // turned into a load failure.
                        inputStream = new FileInputStream(filename);
                        callback.onDataReady(inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void onError(int code) {
                    ZJLog.e(tag, "downloadLocalImage errorCode:" + code);
                    try {
                        // The code appears only in the log, and Glide gets a fixed message. The
                        // try/catch stops an exception thrown by onLoadFailed from leaving this
                        // callback.
                        callback.onLoadFailed(new Exception("load image timeout"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } else {
            callback.onLoadFailed(new Exception("deviceId or imageName is null"));
        }
    }

    @Override
    public void cleanup() {
        // The request is cancelled before the stream is closed. An IOException from close is
        // ignored, because the load has already ended by this point.
        if (task != null) {
            task.cancelRequest();
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload4------------ cancel ---------------");
        // task is null if the id check failed or if loadData has not run yet.
        if (task != null) {
            task.cancelRequest();
        }

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE lets Glide's automatic strategy cache the source data on disk.
        return DataSource.REMOTE;
    }
}
