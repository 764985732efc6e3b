package com.hk.garbelix.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.oss.OssRequestBean
import com.hk.garbelix.bean.oss.callback.FileErrorCallBack
import java.io.File

/**
 * Uploads files to and deletes them from OSS with the temporary (STS) credentials in an
 * OssRequestBean.
 */
object OssFileHelper {

    private fun client(info: OssRequestBean): OSSClient {
        val provider = OSSStsTokenCredentialProvider(info.accessKeyId, info.accessKeySecret, info.securityToken)
        return OSSClient(MyApp.myApp, info.endPoint, provider, ClientConfiguration())
    }

    /**
     * Uploads the file at filePath under the key objectKey of the bucket in info. A missing file
     * goes to error and nothing is sent; otherwise the upload runs in the background, reports to
     * completed and progress, and its task is handed to onTask (so it can be cancelled).
     */
    @JvmStatic
    fun updateFileNew(
        objectKey: String,
        filePath: String,
        info: OssRequestBean,
        completed: OSSCompletedCallback<in PutObjectRequest, in PutObjectResult>,
        progress: OSSProgressCallback<PutObjectRequest?>,
        error: FileErrorCallBack<String>,
        onTask: (OSSAsyncTask<PutObjectResult>) -> Unit
    ) {
        val file = File(filePath)
        if (!file.isFile) {
            error.onError("file not found: $filePath")
            return
        }
        val request = PutObjectRequest(info.bucket, objectKey, filePath)
        request.progressCallback = progress
        @Suppress("UNCHECKED_CAST")
        val task = client(info).asyncPutObject(request, completed as OSSCompletedCallback<PutObjectRequest, PutObjectResult>)
        onTask(task)
    }

    /**
     * Deletes the object path from the bucket in info; the result goes to completed.
     */
    @JvmStatic
    fun deleteFile(
        path: String,
        info: OssRequestBean,
        completed: OSSCompletedCallback<in DeleteObjectRequest, in DeleteObjectResult>
    ) {
        @Suppress("UNCHECKED_CAST")
        client(info).asyncDeleteObject(
            DeleteObjectRequest(info.bucket, path),
            completed as OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>
        )
    }
}
