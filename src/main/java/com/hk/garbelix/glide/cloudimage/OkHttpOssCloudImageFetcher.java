/*
 * Glide fetcher that streams a cloud image over OkHttp. loadData turns the model's cloud id into a
 * signed object URL, runs the call synchronously and passes the body stream to Glide. The call,
 * body and stream are kept in fields so that cancel can stop the call from another thread and
 * cleanup can close whatever loadData opened.
 */
package com.hk.garbelix.glide.cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.oss.OssHelper;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpOssCloudImageFetcher implements DataFetcher<InputStream> {

  private static final String TAG = "OkHttpFetcher";

  private final CloudImageModel cloudImageModel;
  private final Call.Factory client;

  private InputStream stream;
  private ResponseBody responseBody;
  /**
   * Volatile because cancel can run on a different thread from the one running loadData.
   */
  private volatile Call call;

  public OkHttpOssCloudImageFetcher(Call.Factory client,CloudImageModel cloudImageModel) {
    this.client = client;
    this.cloudImageModel = cloudImageModel;
  }

  @Override
  public void loadData(
      @NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {

    // The OSS endpoint prefix is removed from the cloud id to leave the object key. That key is
    // signed with the stored bucket name and the stored expiry, cast to int.
    String signPic = OssHelper.getSignPic(PreferenceUtil.getBucketname(),cloudImageModel.getCloudEid().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(),""), (int) PreferenceUtil.getExpireation());

    Request request = new Request.Builder().url(signPic).build();

    call = client.newCall(request);

    Response response;
    try {
      response = call.execute();
      responseBody = response.body();
      // A non-2xx status is reported as an HttpException with the status message and code;
      // responseBody is already set, so cleanup still closes it.
      if (!response.isSuccessful()) {
        callback.onLoadFailed(new HttpException(response.message(), response.code()));
        return;
      }
      stream = responseBody.byteStream();
      callback.onDataReady(stream);

    } catch (IOException e) {

      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      // Ignored
    }
    if (responseBody != null) {
      responseBody.close();
    }
  }

  @Override
  public void cancel() {
    // Copied to a local variable so that the null check and the cancel both act on the same call.
    Call local = call;
    if (local != null) {
      local.cancel();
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
    return DataSource.REMOTE;
  }
}
