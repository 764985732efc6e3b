/*
 * Glide fetcher built once per load for a RecordImageModel; it declares ByteBuffer data from a
 * remote source. loadData and cancel log the request id, and cleanup does nothing.
 */
package com.hk.garbelix.glide.recordimage;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ZJLog;

import java.nio.ByteBuffer;

public class RecordDataFetcher implements DataFetcher<ByteBuffer> {

    private final String TAG = "RecordDataFetcher";

    /**
     * Used only in log lines; no code here assigns it, so the logged value is 0.
     */
    private int imageReqId;

    private RecordImageModel recordImageModel;

    public RecordDataFetcher(RecordImageModel recordImageModel){
        this.recordImageModel = recordImageModel;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {

        // Logs through android.util.Log, while cancel logs through ZJLog.
        Log.i(TAG,"loadData imageReqId:"+ imageReqId);

    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

        ZJLog.i(TAG,"cancel:"+ imageReqId);
    }
    //图片数据类型
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }
    //图片数据资源
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

}
