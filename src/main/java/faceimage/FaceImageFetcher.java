/*
 * Loads a face snapshot for Glide as an InputStream. loadData first checks the model's device id
 * and face file id. It then asks the SDK's AI instance for the face image, which is reported back
 * as a local file name that is opened and passed to Glide. The open stream is kept so cleanup can
 * close it after decoding, and the task is kept so cancel can stop the request.
 */
package faceimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class FaceImageFetcher implements DataFetcher<InputStream> {
    private HMFaceImageModel model;
    private final String tag = "a";
    private ITask task;
    private InputStream inputStream;

    public FaceImageFetcher(HMFaceImageModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String faceImageId = model.getFaceFileId();
        ZJLog.i(tag, "loadFaceImage deviceId:" + deviceId + ",faceImageId:" + faceImageId);
        // TextUtils.isEmpty is true for both null and "", so a missing value fails the load at
        // once without any SDK call.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(faceImageId)) {
            task = ZJViewerSdk.getInstance().newAIInstance(deviceId).getFaceImage(faceImageId, new IFaceImageCallback() {
                @Override
                public void onSuccess(String fileName) {
                    try {
                        // The success callback gives a file path. A missing file is reported to
                        // Glide as the load failure.
                        inputStream = new FileInputStream(fileName);
                        callback.onDataReady(inputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void onError(int code) {
                    ZJLog.e(tag, "getFaceImage errorCode:" + code);
                    // The error code is put into the failure message so that Glide's error log
                    // shows it.
                    callback.onLoadFailed(new Exception("getFaceImage errorCode:" + code));

                }
            });
        } else {
            callback.onLoadFailed(new Exception("deviceId or faceImageId is null"));
        }
    }

    @Override
    public void cleanup() {
        // cleanup only closes the stream and does not cancel the task; the request is stopped only
        // through cancel.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload3------------ cancel ---------------");
        // task stays null when the id check failed or when loadData has not run.
        if (task != null) {
            task.cancelRequest();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        // The declared data class must match DataFetcher<InputStream> so that Glide picks stream
        // decoders.
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
