/*
 * Uploads feedback attachments (videos, pictures and log files) to Alibaba OSS with the temporary
 * credentials held by APPConfig, deletes uploaded objects, and submits the finished feedback
 * through HttpManger. Results arrive through LiveData fields rather than return values. The
 * numeric fileType code picks whether an upload reports on videUrl, picUrl or logUri, and whether
 * a deletion reports on deleteVideo or deletePic. A caller uploads first, keeps the object keys
 * posted back, then passes them to gotoSubmit. deviceLiveData must already hold a device for its
 * id to be sent.
 */
package com.hk.garbelix.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.evlevio.smarthome.viewer.api.ZJLog
import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.Device
import com.hk.garbelix.bean.FeedBackPicBean
import com.hk.garbelix.bean.UploadBean
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.bean.oss.OssRequestBean
import com.hk.garbelix.bean.oss.callback.FileErrorCallBack
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.APPConfig
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.OssFileHelper
import com.hk.garbelix.util.PreferenceUtil
import java.io.File

class FeedBackViewModel:BaseViewModel() {
    /**
     * Receives the source uri plus the OSS object key after a successful video upload, and null on
     * failure or when no credentials exist.
     */
    val videUrl by lazy { MutableLiveData<UploadBean>() }
    val deleteVideo by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives the same bean that was passed to deleteOssFile when a picture deletion succeeds,
     * and null on any failed deletion whose fileType is not 1.
     */
    val deletePic by lazy { MutableLiveData<FeedBackPicBean>() }
    val picUrl by lazy { MutableLiveData<UploadBean>() }
    /**
     * Receives the log's object key on success, and an empty string rather than null on failure.
     */
    val logUri by lazy { MutableLiveData<String>() }
    val commitStatus by lazy { MutableLiveData<Boolean>() }
    /**
     * Read only by gotoSubmit, which sends its deviceId, or an empty string when no device or id
     * is set.
     */
    val deviceLiveData by lazy { MutableLiveData<Device>() }

    // fileType: 1 = video, 2 = picture, 3 = log
    fun uploadPic(filePath:String?,uri:Uri?,uploadPath:String,fileType :Int){
        // When APPConfig.ossStsBean is null the upload is skipped and the failure is posted as
        // onFailure posts it.
        APPConfig.getOssStsBean()?.let {
            // The uuid joins the current time in milliseconds with the login account, for example
            // 123_acct. Two uploads by one account differ only if they happen in different
            // milliseconds. dir is the caller's uploadPath.
            val ossInfo =
                OssRequestBean(
                    it.accessKeyId,
                    it.accessKey,
                    it.securityToken,
                    it.expire,
                    it.bucket,
                    uploadPath,
                    System.currentTimeMillis()
                        .toString() + "_" + PreferenceUtil.getLoginAccount(MyApp.myApp),
                    it.enpoint
                )
            var output = ""
            if (fileType != 3){
                // Video and picture keys append the whole last path segment after the uuid,
                // extension included: dir fb, uuid 123_acct and /a/b/clip.mp4 give
                // fb/123_acct.clip.mp4. A null filePath throws here, before any upload starts.
                output = "${ossInfo.dir}${File.separator}${ossInfo.uuid}.${filePath?.split("/")!!.let { parts -> parts[parts.size - 1] }}"
            }else{
                // Log keys keep only the text after the last dot, so /a/b/app.log gives
                // fb/123_acct.log.
                output = "${ossInfo.dir}${File.separator}${ossInfo.uuid}.${filePath?.split(".")!!.let { parts -> parts[parts.size - 1] }}"
            }
            // The same string is both the key the file is stored under in OSS and the value posted
            // to observers.
            var fileRealPath:String = output

            OssFileHelper.updateFileNew(
                fileRealPath,
                filePath!!,
                ossInfo,
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        // postValue works from any thread, so the thread the OSS callback runs on
                        // does not matter. A fileType outside 1 to 3 posts nothing, and observers
                        // get no result.
                        when (fileType) {
                            1 -> {
                                videUrl.postValue(
                                    UploadBean(
                                        uri,
                                        fileRealPath
                                    )
                                )
                            }
                            2 -> {
                                picUrl.postValue(
                                    UploadBean(
                                        uri,
                                        fileRealPath
                                    )
                                )
                            }
                            3 -> {
                                logUri.postValue(
                                    fileRealPath
                                )
                            }
                        }
                        Log.e("info", "=======================updateFileNew onSuccess")
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // Failures mirror the success branches: null for video and picture, an
                        // empty string for logs, and nothing for other codes.
                        when (fileType) {
                            1 -> {
                                videUrl.postValue(
                                    null
                                )
                            }
                            2 -> {
                                picUrl.postValue(
                                    null
                                )
                            }
                            3 -> {
                                logUri.postValue("")
                            }
                        }
                    }
                }, { putObjectRequest: PutObjectRequest?, current: Long, total: Long ->
                    var totalZJWarye: Long = total
                    val curValue = current * 100 / totalZJWarye
                },
                object : FileErrorCallBack<String> {
                    override fun onError(errorMessage: String) {
                    }
                }
            ) { ossTask ->
            }
        } ?: when (fileType) {
            1 -> videUrl.postValue(null)
            2 -> picUrl.postValue(null)
            3 -> logUri.postValue("")
            else -> {}
        }
    }

    /**
     * Removes the object at path using a fixed dir of forever/app/img. path must be non-null or
     * the call throws. With no credentials in APPConfig, nothing is posted at all.
     */
    fun deleteOssFile(path:String?,f: FeedBackPicBean,fileType: Int){
        APPConfig.getOssStsBean()?.let {
            val ossInfo =
                OssRequestBean(
                    it.accessKeyId,
                    it.accessKey,
                    it.securityToken,
                    it.expire,
                    it.bucket,
                    "forever/app/img",
                    System.currentTimeMillis()
                        .toString() + "_" + PreferenceUtil.getLoginAccount(MyApp.myApp),
                    it.enpoint
                )
            OssFileHelper.deleteFile(
                path!!,
                ossInfo,
                object : OSSCompletedCallback<DeleteObjectRequest?, DeleteObjectResult?> {
                    override fun onSuccess(
                        deleteObjectRequest: DeleteObjectRequest?,
                        deleteObjectResult: DeleteObjectResult?
                    ) {
                        // Type 1 reports true on deleteVideo. Type 2 hands back f, which
                        // identifies the removed picture. Other codes post nothing.
                        if (fileType == 1) {
                            deleteVideo.postValue(true)
                        } else if (fileType == 2) {
                            deletePic.postValue(f)
                        }
                    }

                    override fun onFailure(
                        deleteObjectRequest: DeleteObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // Unlike the success branch, every code other than 1, including 3, posts
                        // null to deletePic.
                        if (fileType == 1) {
                            deleteVideo.postValue(false)
                        } else {
                            deletePic.postValue(null)
                        }
                    }
                })
        }
    }
    /**
     * Sends the login account, the content, the non-null ossFile of each picture, the video and
     * log keys passed through unchanged (possibly null), and the device id. A null pics list sends
     * an empty list.
     */
    fun gotoSubmit(pics: MutableList<FeedBackPicBean>?, ossVideoFile:String?, logOssFile: String?, content:String) {
        ZJLog.writeLogToFile("info","============================gotoSubmit ${pics?.size}, ossVideoFile ${ossVideoFile} ,logOssFile ${logOssFile}, content${content}  ")
        val ossFileList = mutableListOf<String>()
        pics?.forEach {
            it?.let {
                it.ossFile?.let {
                    ossFileList.add(it)
                }
            }
        }
        HttpManger(object : IHttpCallListener{
            override fun onSuccess(key: String?, json: JSONObject?) {
                ZJLog.writeLogToFile("info","============================gotoSubmit onSuccess${json}")
                val basebean = GsonUtil.GsonToBean(
                    json.toString(),
                    ApiResponse::class.java
                )
                // True only when the body parses and its code is 200; an unparsable body or any
                // other code gives false. Assigning value rather than calling postValue requires
                // this listener to run on the main thread.
                commitStatus.value = basebean?.code == 200
            }

            override fun onError() {
                ZJLog.writeLogToFile("info","============================gotoSubmit onError")
                commitStatus.value = false
            }
        }).feekBackInfo(PreferenceUtil.getLoginAccount(MyApp.myApp.applicationContext),content,ossFileList,ossVideoFile,logOssFile,deviceLiveData.value?.deviceId?:"")
    }
}
