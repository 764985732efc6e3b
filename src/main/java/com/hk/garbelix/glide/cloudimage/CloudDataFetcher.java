/*
 * Glide data fetcher built once per load for a CloudImageModel; it declares ByteBuffer data from a
 * remote source, and its cancel and cleanup calls only write log lines.
 */
package com.hk.garbelix.glide.cloudimage;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ZJLog;

import java.nio.ByteBuffer;

public class CloudDataFetcher implements DataFetcher<ByteBuffer> {

    private final String TAG = "CloudDataFetcher";

    /**
     * Read only by the cancel log line; nothing in this class assigns it, so the logged value is
     * 0.
     */
    private int imageReqId;

    private CloudImageModel cloudImageModel;

    public CloudDataFetcher(CloudImageModel cloudImageModel){
        this.cloudImageModel = cloudImageModel;
    }
    //清理图片数据
    @Override
    public void cleanup() {
        ZJLog.i(TAG,"cleanup");
    }
    //取消下载图片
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
    //加载数据
    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {

    }
}
