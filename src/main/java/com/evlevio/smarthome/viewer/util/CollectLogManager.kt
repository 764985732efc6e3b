/*
 * Collects a device's logs into app storage and packs them, together with app logs and the device
 * config folder, into one zip that can be shared through a chooser. startCollectLog wakes the
 * device, has the SDK write device logs under deviceLogPath, then zips whether or not collection
 * succeeded. Devices without log support go straight to zipping. Zipping runs on the IO dispatcher
 * and reports on the main thread. startEmail attaches destZipPath, so it belongs after a
 * successful zip. release stops waking, zipping and collection.
 */
package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import java.io.File
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters

/**
 * @Description: 设备日志处理类
 */


class CollectLogManager(
    private val application: Application,
    val deviceId: String = "",
    private val zipPwd: String = "",//压缩密码，为空代表不加密
) {

    /**
     * All paths sit under filesDir/Care. With deviceId "d1", device logs go to Care/log/d1 inside
     * appLogPath, so zipping appLogPath includes them. Config lives in Care/config/d1 outside it
     * and is added separately. The archive is Care/log.zip, beside the folder rather than inside
     * it.
     */
    val logPath = "${application.filesDir.absolutePath}/Care"
    val configPath = "${logPath}/config/${deviceId}"
    val deviceLogPath = "${logPath}/log/${deviceId}"
    val appLogPath = "${logPath}/log"
    val destZipPath = "${appLogPath}.zip"
    companion object {
        val TAG = "CollectLogManager"
    }

    private var zipJob: Job? = null
    var collectLogFileTask: ITask? = null
    private val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
    private val deviceLowPowerAwakeHelper = DeviceLowPowerAwakeHelper(deviceId)

    /**
     * Device collection needs both the SDK version threshold and the device's log-collect flag;
     * otherwise only local files are zipped.
     */
    val isSupportDeviceLog: Boolean
        get() = deviceInfo.sdkVersion >= 0x01010106 && deviceInfo.isSupportLogCollect

    //压缩日志
    fun startZipLog(onSuccess: Consumer<String>, onError: Runnable) {
        zipJob = CoroutineScope(Dispatchers.IO).launch {
            //压缩
            try {
                val logFileStore = File(appLogPath)
                val zipFileStore = File(destZipPath)
                // A previous archive is deleted so zip4j builds a fresh file instead of adding to
                // the old one.
                if(zipFileStore.exists()){//删除
                    zipFileStore.delete()
                }
                val parameters = ZipParameters().apply {
                    compressionMethod = 8 // deflate
                    compressionLevel = 5 // normal
                    if (!TextUtils.isEmpty(zipPwd)) {
                        isEncryptFiles = true
                        encryptionMethod = 0 // standard zip encryption
                        password = zipPwd.toCharArray()
                    }
                }
                val zipFile = ZipFile(destZipPath)
                if (logFileStore.isDirectory) {
                    zipFile.addFolder(logFileStore, parameters)
                } else {
                    zipFile.addFile(logFileStore, parameters)
                }
                val configFileStore = File(configPath)
                // The config folder is added only when it exists as a directory; if it is missing,
                // the zip still succeeds.
                if (configFileStore!!.exists() && configFileStore.isDirectory) {
                    zipFile.addFolder(configPath, parameters)
                }
                // Callbacks launch as children of zipJob, so cancelling it in release can also
                // drop a pending callback.
                launch(Dispatchers.Main) {
                    onSuccess?.accept(destZipPath)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    onError?.run()
                }
            }
        }
    }

    fun release() {
        deviceLowPowerAwakeHelper.release()
        zipJob?.cancel()
        collectLogFileTask?.cancelRequest()
    }

    /**
     * A wake failure calls onError without zipping, while a collection error still zips whatever
     * logs exist.
     */
    fun startCollectLog(onSuccess: Consumer<String>, onError: Runnable) {
        if (isSupportDeviceLog) {
            deviceLowPowerAwakeHelper.awakeDevice(true, object : IResultCallback {
                override fun onSuccess() {
                    File(deviceLogPath).apply {
                        if (!exists()) {
                            mkdirs()
                        }
                        // An earlier collection task is cancelled before being replaced, so
                        // release only needs to cancel the latest one.
                        collectLogFileTask?.cancelRequest()
                        collectLogFileTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).collectLogFile(
                            absolutePath, object : IResultCallback {
                                override fun onSuccess() {
                                    startZipLog(onSuccess, onError)
                                }

                                override fun onError(code: Int) {
                                    startZipLog(onSuccess, onError)
                                }
                            })
                    }
                }

                override fun onError(code: Int) {
                    onError?.run()
                }
            })
        } else {
            startZipLog(onSuccess, onError)
        }

    }

    /**
     * The authority must name a FileProvider whose paths cover filesDir/Care; otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    fun startEmail(context: Context,requestCode: Int,authority:String,feedBackEmail:String,content: String,tip: String) {
        val emails = arrayOf(feedBackEmail)
        val intent = Intent(Intent.ACTION_SEND)
        // 增加读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT,content)
        intent.putExtra(Intent.EXTRA_EMAIL, emails)//邮件地址
        val uri: Uri = FileProvider.getUriForFile(context, authority,File(destZipPath))
        context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "application/x-zip-compressed"
        //找出所有可用的APP，不一定是电子邮件程序
        val chooserIntent = Intent.createChooser(intent, tip)
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With an Activity context, the chooser result returns to onActivityResult under
        // requestCode. Other contexts just start it, which needs the FLAG_ACTIVITY_NEW_TASK set
        // above.
        if (context is Activity) {
            context.startActivityForResult(chooserIntent, requestCode)
        } else {
            context.startActivity(chooserIntent)
        }
    }




}
