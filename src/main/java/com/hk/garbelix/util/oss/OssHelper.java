/*
 * Wraps the Alibaba Cloud OSS SDK to find HLS playlists, sign object URLs and download public
 * files. One lazily created singleton holds the playlist-search state, while the OSSClient and its
 * credential provider are static and shared by every static method. The client must be built
 * first, through initBucketSts or, inside getSafeSigner, from saved preferences; until then the
 * other OSS-based public methods return an empty string, do nothing or report failure. Playlist
 * search runs in order: getRealPrefix builds a prefix, getData lists its subfolders
 * asynchronously, joinSuffix turns them into playlist.m3u8 keys, and getEffectiveM3u8Paths keeps
 * only the keys that exist. Downloads go through either the OSS client or OkHttp and report to an
 * OssFileDownloadCallback.
 */
package com.hk.garbelix.util.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.callback.OssFileDownloadCallback;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.widget.player.aliyun.videoview.SignUrlRequestCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OssHelper {

    private String BASE_PREFIX_PRODUCT_FLAG = "hkcloud";
    private String BASE_PREFIX_TEST_FLAG = "hkcloudtest";

    /**
     * The three %s slots are filled by getRealPrefix with license, channel and selectDate; with
     * the production flag set, "A1", "2" and "d1" give "hkcloud/video/A1/2/d1/playlist/". The flag
     * is read once, when the singleton is constructed.
     */
    private String BASE_PREFIX_PRODUCT = (ApiService.Companion.getEnableProduction() == true ? BASE_PREFIX_PRODUCT_FLAG : BASE_PREFIX_TEST_FLAG) + "/video/%s/%s/%s/playlist/";

    // 获取这个前缀名下的所有视频的最大数量
    private static int MAX_KEYS  = 144;
    /**
     * Chosen by the same production flag as the prefix, and also fixed at construction; getData
     * and checkObject use it.
     */
    private String bucket = ApiService.Companion.getEnableProduction() == true?"hankv-com":"hkcloudtest";

    /**
     * Never changed in the shown code, so checkObject always reads the head of realPaths.
     */
    private int index = 0;
    private String license, channel;
    private  String selectDate;
    private  String realPrefix ;
    /**
     * Keys built by joinSuffix, which checkObject then uses up one by one.
     */
    private ArrayList<String> realPaths;
    /**
     * Keys from realPaths that checkObject confirmed exist in the bucket.
     */
    private ArrayList<String> effectivePaths;


    private static OssHelper instance;
    /**
     * Static, so a later initBucketSts call replaces the client and credentials for every caller
     * at once.
     */
    private static OSSClient ossClient;
    private static OSSCredentialProvider credentialProvider;

    private  OssHelper() {
    }

    public static OssHelper getInstance() {
        // The lock is taken only while no instance exists; later calls return the same object.
        if (instance == null) {
            synchronized (OssHelper.class) {
                if (instance == null) {
                    instance = new OssHelper();
                }
            }
        }
        return instance;
    }

    /**
     *     String endpoint = "oss-cn-hangzhou.aliyuncs.com";
     *     String accessId = "用户的 AccessKeyId";
     *     String accessSecret = "用户的 AccessKeySecret";
     *     String stsToken = "用户拥有读权限的 StsToken";
     */
    public void initBucketSts(Context context, String endpoint, String accessId, String accessSecret, String stsToken, long expireation) {
        // Each call builds a new provider and client from the given values, discarding the
        // previous ones.
        credentialProvider = createCrenetial(accessId,accessSecret,stsToken,expireation);
        ossClient = new OSSClient(context, endpoint, credentialProvider);
    }

    /**
     * All three arguments are stored even when invalid. On bad input, "" is returned and
     * realPrefix keeps its earlier value, which getData will still list.
     */
    public String getRealPrefix(String license, String channel, String selectDate) {
        this.license = license;
        this.channel = channel;
        this.selectDate = selectDate;
        if(license == null || license.isEmpty() || channel == null || channel.isEmpty() || selectDate == null || selectDate.isEmpty()) {
            LogExtKt.loge("输入数据有误，请重新输入", "app_LOG");
        }else {
            realPrefix = String.format(BASE_PREFIX_PRODUCT,license,channel,selectDate);
            LogExtKt.loge("realPrefix: " + realPrefix, "app_LOG");
            return realPrefix;
        }
        return "";
    }

    /**
     * 这是一个异步方法，结果在回调中处理
     */
    public void getData() {
        // Lists at most MAX_KEYS entries under realPrefix; the "/" delimiter makes only the
        // immediate subfolders come back, as common prefixes. The result arrives later on the SDK
        // callback, so realPaths is not ready when this method returns. Request failures are only
        // logged; exceptions while building the request are rethrown unchecked.
        if (ossClient == null) {
            return;
        }
        try {
            ListObjectsRequest listObjects = new ListObjectsRequest(bucket);
            listObjects.setPrefix(realPrefix); //路径筛选
            listObjects.setDelimiter("/"); //按照 / 分级
            listObjects.setMaxKeys(MAX_KEYS);
            ossClient.asyncListObjects(listObjects, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
                @Override
                public void onSuccess(ListObjectsRequest o, ListObjectsResult result) {
                    //获取文件夹名
                    ArrayList<String> folders = (ArrayList<String>) result.getCommonPrefixes();
                    // Each common prefix is a folder key ending in the delimiter, which joinSuffix
                    // extends to a playlist key.
                    joinSuffix(folders);
                }

                @Override
                public void onFailure(ListObjectsRequest o, ClientException clientException, ServiceException serviceException) {
                    // Request exception
                    if (clientException != null) {
                        // Client exception
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // Service exception
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    private void joinSuffix(ArrayList<String> folders) {
        // On a null or empty list, realPaths keeps its previous contents; otherwise they are fully
        // replaced.
        if(folders == null || folders.isEmpty()) {
            return;
        }
        if(realPaths == null) {
            realPaths = new ArrayList<>(60);
        }
        realPaths.clear();
        for(String path: folders) {
            // For example, "p/x/" becomes "p/x/playlist.m3u8".
            String realPath = path + "playlist.m3u8";
            realPaths.add(realPath);
        }
        LogExtKt.loge("joinSuffix: 执行完成，数据大小： " + realPaths.size(), "app_LOG");
    }
    // 检查原始数据，找出有效的数据
    private Boolean getEffectiveM3u8Paths() {
        // Returns false only when there is nothing to check. Otherwise it returns true, even if no
        // path exists. checkObject empties realPaths, so a second call returns false until getData
        // refills it.
        if(realPaths == null || realPaths.isEmpty()) {
            LogExtKt.loge("原始数据为空，请检查第一次的数据", "app_LOG");
            return false;
        }
        if(effectivePaths == null) {
            effectivePaths = new ArrayList<>(60);
        }
        effectivePaths.clear();
        // 检查文件是否存在
        checkObject();
        // 查看所有的有效数据
        for(String path: effectivePaths) {
            LogExtKt.loge("有效数据: " + path, "app_LOG");
        }
        return true;
    }

    // 逐个检查原始路径在 bucket 中是否存在，存在的加入有效数据
    private void checkObject() {
        // Recurses once per remaining key. Each step checks the head of realPaths with a blocking
        // existence request, records it in effectivePaths if found, removes it, and continues
        // until the list is empty. For example, ["a","b"] where only "a" exists leaves
        // effectivePaths as ["a"] and realPaths empty.
        if(realPaths.isEmpty()) {
            return;
        }
        String path = realPaths.get(index);
        Boolean exists = false;
        try {
            exists = ossClient.doesObjectExist(bucket, path);
            if(exists) {
                effectivePaths.add(path);
            }
            realPaths.remove(path);
            checkObject();
        } catch (ClientException | ServiceException e) {
            // On an error, the key is still dropped and the rest are checked first; only then is
            // the exception rethrown unchecked.
            realPaths.remove(path);
            checkObject();
            throw new RuntimeException(e);
        }
    }

    /**
     * 包装阿里云的STS认证的结构
     */
    private static OSSCredentialProvider createCrenetial(String accessId, String accessSecret, String stsToken, long expireTime){
        // Each call returns a fresh token from the same captured values, so the credentials stay
        // those given to initBucketSts.
        return  new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                return new OSSFederationToken(accessId, accessSecret, stsToken, expireTime);
            }
        };
    }

    /** SmartCall: the address of a stored picture (path) in the cloud storage of a region, from the service's web server. */
    public static com.bumptech.glide.load.model.GlideUrl applySinger(int regionType, String path) {
        // Builds an image-loader URL from the address RobotAddressV2 returns, adding
        // "/oss/v1/object" with region and the URI-encoded path as query parameters; a null path
        // is sent as empty.
        return new com.bumptech.glide.load.model.GlideUrl(com.talririo.smartcall.entity.msg.dp.RobotAddressV2.get().getFinalAddress()
                + "/oss/v1/object?region=" + regionType + "&path=" + android.net.Uri.encode(path == null ? "" : path));
    }

    /**
     * 为 m3u8 对象生成带 hls/sign 处理的签名地址
     */
    public static String getSigner(String bucketName, String prefix, long expiration_seconds) {
        // Builds a presigned GET URL that asks OSS to apply the "hls/sign" process to the m3u8
        // object. It runs on the caller's thread and rethrows SDK errors unchecked.
        if(ossClient == null) {
            return "";
        }
        try {
            GeneratePresignedUrlRequest req = new GeneratePresignedUrlRequest(bucketName, prefix, expiration_seconds, HttpMethod.GET);
            req.setProcess("hls/sign");
            return ossClient.presignConstrainedObjectURL(req);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置成RXJAVA 的安全函数
     */
    public static void getSafeSigner(String bucketName, String prefix, long expiration_seconds, SignUrlRequestCallback callback) {
        // The signing runs inside an Observable scheduled by ObservableUtil.io2Main. A missing
        // client is first rebuilt from preferences. Any signing error is turned into an empty
        // string, which the observer reports as a failure. A null callback is ignored.
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if(ossClient == null) {
                    // This call is outside the try block, so its exceptions reach the observer
                    // through RxJava's error path, not as an empty string.
                    initOssClientFromSp();
                }
                try {
                    GeneratePresignedUrlRequest req = new GeneratePresignedUrlRequest(bucketName, prefix, expiration_seconds, HttpMethod.GET);
                    req.setProcess("hls/sign");
                    e.onNext(ossClient.presignConstrainedObjectURL(req));
                }catch (Exception exception) {
                    e.onNext("");
                }
            }
        });
        ObservableUtil.io2Main(observable).subscribe(new CommonObserver<String>() {
            @Override
            public void onResultNext(String result) {
                // A blank result means signing failed; failure is always reported with an empty
                // message.
                if(StringUtils.isBlank(result)) {
                    if(callback != null) {
                        callback.onSignUrlRequestFail("");
                    }
                }else {
                    if(callback != null) {
                        callback.onSignUrlRequestSuccess(result);
                    }
                }
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
                if(callback != null) {
                    callback.onSignUrlRequestFail("");
                }
            }
        });
    }

    private static void initOssClientFromSp() {
        // Rebuilds the shared client from the endpoint, keys, security token and expiration saved
        // in PreferenceUtil.
        getInstance().initBucketSts(MyApp.myApp.getApplicationContext(),
                PreferenceUtil.geEndPoint(),
                PreferenceUtil.getAccessKeyId(),
                PreferenceUtil.getAccessKey(),
                PreferenceUtil.getSecurityToken(),
                PreferenceUtil.getExpireation());
    }

    /**
     * 生成对象的签名地址
     */
    public static String getSignPic(String bucketName, String path, int expiration_seconds) {
        // A plain presigned URL with no process step; the int lifetime in seconds is widened to
        // long for the SDK.
        if(ossClient == null) {
            return "";
        }
        long time = expiration_seconds;
        try {
            return ossClient.presignConstrainedObjectURL(bucketName, path, time);
        } catch (ClientException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 列出前缀下的对象并打印数量
     */
    public static void getData(String urlPrefix) {
        // Runs synchronously on the caller's thread against the bucket saved in preferences.
        // Because of the "/" delimiter, the logged count covers only objects directly under
        // urlPrefix, up to 1000.
        if (ossClient == null) {
            return;
        }
        try {
            ListObjectsRequest listObjects = new ListObjectsRequest(PreferenceUtil.getBucketname());
            listObjects.setPrefix(urlPrefix);
            listObjects.setMaxKeys(1000);
            listObjects.setDelimiter("/");
            ListObjectsResult result = ossClient.listObjects(listObjects);
            Log.e("info", "==================onSuccess " + result.getObjectSummaries().size());
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 下载oss-pub 公开文件
     */
    public static void downloadPubOssFile(String pubOssFilePath, String localFilePath, OssFileDownloadCallback callback) {
        // Fails at once when there is no client or either path is blank, so the callback is told
        // before any request is made.
        if(ossClient == null || StringUtils.isBlank(localFilePath) || StringUtils.isBlank(pubOssFilePath)) {
            if(callback !=  null) {
                callback.downloadFail();
            }
            return;
        }
        // 构造下载请求
        GetObjectRequest get = new GetObjectRequest("hankv-com-pub", pubOssFilePath);
        // Progress is only logged; the callback receives no progress updates.
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                LogExtKt.loge("下载进度：" + currentSize + "  totalSize:" + totalSize, "app_LOG");
            }
        });
        // 异步下载
        ossClient.asyncGetObject(get,new OSSCompletedCallback<GetObjectRequest,GetObjectResult>(){
            // Runs on the SDK callback thread. It copies the object to localFilePath in 1 KB
            // chunks, overwriting any existing file, and reports success only after the copy
            // completes.
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                // 设置下载路径和名称
                try (BufferedInputStream in = new BufferedInputStream(inputStream);
                     BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(localFilePath))) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    out.close();
                    LogExtKt.loge("下载成功" , "app_LOG");
                    if(callback != null) {
                        callback.downloadSuccess(localFilePath);
                    }
                } catch (IOException e) {
                    // 处理异常
                    LogExtKt.loge("下载失败，出现异常", "app_LOG");
                    if(callback != null) {
                        callback.downloadFail();
                    }
                }
            }
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                LogExtKt.loge("下载失败:" + (serviceException != null ? serviceException.toString() : String.valueOf(clientException)), "app_LOG");
                if(callback != null) {
                    callback.downloadFail();
                }
            }
        });
    }
    /**
     * 使用okHttp 下载公开文件
     */
    public static void downloadPubOssFileByOkHttp(String urlPrefix, String locaPath,OssFileDownloadCallback callback) {
        // urlPrefix is used as the complete download URL. A new OkHttpClient is created for each
        // call, and the callbacks run on OkHttp's thread.
        if(StringUtils.isBlank(locaPath) || StringUtils.isBlank(urlPrefix)) {
            if(callback != null) {
                callback.downloadFail();
            }
            return;
        }
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(urlPrefix)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callback != null) {
                    callback.downloadFail();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses and null bodies both end in downloadFail, with no status
                // detail passed on.
                if(response.isSuccessful()) {
                    ResponseBody body =  response.body();
                    if(body != null) {
                        InputStream inputStream = body.byteStream();
                        File file = new File(locaPath);
                        // Streams the body to locaPath in 4 KB chunks. A write or read error
                        // closes the response and reports failure before the success callback is
                        // reached.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                        } catch (IOException e) {
                            response.close();
                            if(callback != null) {
                                callback.downloadFail();
                            }
                            return;
                        }
                        if(callback != null) {
                            callback.downloadSuccess(locaPath);
                        }
                    }else {
                        if(callback != null) {
                            callback.downloadFail();
                        }
                    }
                }else {
                    response.close();
                    if(callback != null) {
                        callback.downloadFail();
                    }
                }
            }
        });
    }

}
