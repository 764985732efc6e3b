/*
 * Manages camera PTZ preset points. Device calls go to per-device SDK instances, and each preset
 * keeps a JPEG snapshot under the app's external pictures directory, with work still waiting
 * tracked in PresetDao rows. Adding a preset saves the bitmap, then either uploads it to the cloud
 * before registering it on the device, or in AP mode goes straight to the device. A failed upload
 * falls back to the device path, and the device's answer decides which DAO rows are kept or
 * flagged. getPresetList overlays DAO file ids onto the device's list, and chanckIsSyncImage
 * replays pending cloud deletions, uploads and file-id pushes. Call getInstance first, because it
 * sets the context and filePath that most methods read.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.dao.PresetDao
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class PresetManagerImpl : PresetManager {
    /**
     * Only compared against AP; while null or any other value, adds take the cloud-upload path.
     */
    private var netWorkTypeEnum: NetWorkTypeEnum? = null
    private var context: Context? = null

    /**
     * Set to true by chanckIsSyncImage and never cleared here, so that replay pass runs at most
     * once per instance.
     */
    private var isChanckSync = false
    /**
     * Directory path ending in a slash, e.g. ".../Pictures/PresetImg/"; image paths are built by
     * appending the file id and ".jpg".
     */
    var filePath: String? = null


    companion object {
        private var instance: PresetManagerImpl? = null

        /**
         * 获取单例
         */
        @JvmStatic
        fun getInstance(context: Context): PresetManagerImpl {
            // The unlocked check skips the lock once the instance exists; the second check inside
            // the lock stops two racing threads from each creating one.
            if (instance == null) {
                synchronized(PresetManagerImpl::class.java) {
                    if (instance == null) {
                        instance = PresetManagerImpl()
                    }
                }
            }
            // Runs on every call, so the most recently passed context, and the filePath derived
            // from it, replace earlier ones.
            instance?.setContext(context)
            return instance!!
        }
    }


    override fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?) {
        // A null mode is ignored, leaving the previously set mode in place.
        if (netWorkTypeEnum == null)
            return
        this.netWorkTypeEnum = netWorkTypeEnum
    }


    override fun updataPreset(
        deviceId: String,
        presetId: Int,
        presetNewName: String,
        picID: String,
        callback: IResultCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .updataPreset(presetId, presetNewName, picID, callback)

    }

    override fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?) {
        // With an empty id nothing is sent and the callback is never invoked.
        if (TextUtils.isEmpty(deviceId)) return
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .ctrlPtzToPresetPoint(presetId, callback)
    }


    override fun isSupportPreset(deviceId: String): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        try {
            // Any exception while reading the device's preset info is logged and reported as "not
            // supported".
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.isSupportPreset
        } catch (e: Exception) {
            e.apply {
                ZJLog.d("PresetmanagerImpl", "isSupportPreset")
            }
            return false

        }
    }

    override fun isSupportWatchPresetPos(deviceId: String): Boolean {
        // True when the device reports an SDK version at or above this fixed threshold.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() >= 50725632

    }

    override fun isSupportIntelligentCruise(deviceId: String): Boolean {
        var sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion()
        var cruiseAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.cruiseAbility
        // Both the version threshold and a cruise ability of exactly 1 are required.
        return sdkVersion >= 50724864 && cruiseAbility == 1
    }


    override fun deleteWatchedPtz(
        context: Context?,
        deviceId: String,
        presetId: Int,
        resultCallback: IResultCallback?
    ) {
        // The local watched flag is cleared only after the device confirms; with a null context or
        // empty deviceId the DAO is not touched and resultCallback receives nothing.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzWatchPoint(object:IResultCallback{
            override fun onSuccess() {
                if (context != null && !TextUtils.isEmpty(deviceId)) {
                    val presetDao: PresetDao = PresetDao.getInstance(context)
                    presetDao.cancelWatched(deviceId, presetId)
                    resultCallback?.onSuccess()
                }
            }

            override fun onError(errorCode: Int) {
                resultCallback?.onError(errorCode)
            }

        })



    }

    override fun setWatchedPtz(
        context: Context?,
        deviceId: String,
        presetId: Int,
        watchPollTime: Int,
        resultCallback: IResultCallback?
    ) {
        // Mirrors deleteWatchedPtz: the DAO marks the point watched only after the device accepts
        // it, and success is reported only when context and deviceId are present.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .setPtzWatchPoint(presetId, watchPollTime, object : IResultCallback {

                override fun onSuccess() {
                    if (context != null && !TextUtils.isEmpty(deviceId)) {
                        val presetDao: PresetDao = PresetDao.getInstance(context)
                        presetDao.checkWatchedPoint(deviceId, presetId)
                        resultCallback?.onSuccess()
                    }
                }

                override fun onError(errorCode: Int) {
                    resultCallback?.onError(errorCode)
                }

            })


    }

    override fun setPresetName(
        deviceId: String,
        presetId: Int,
        presetName: String,
        callback: IResultCallback?
    ) {
    }


    /**
     * Returns the device's presets sorted by presetId, with each picId replaced by the file id
     * from a matching DAO row if one exists. Returns null for an empty id, a missing context or a
     * device with no presets.
     */
    override fun getPresetList(deviceId: String): List<PresetBean>? {
        if (TextUtils.isEmpty(deviceId)) return null
        if (context != null) {
            val presetDao: PresetDao = PresetDao.getInstance(context!!)
            val daoList = presetDao.qeuryIsSyncCloud(deviceId)
            val addPresetList = presetDao.qeuryIsSyncDeviceFileFlag(deviceId)
            val presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo
            val presetList = presetInfo.presetList

            if (presetList != null && presetList.isNotEmpty()) {
                if (presetList.size > 1) {
                    // Sorts in place by ascending presetId, e.g. ids 3,1,2 become 1,2,3.
                    presetList.sortBy { it.presetId }
                }


                // One model is reused for every preset and overwritten on each pass. contains and
                // indexOf compare it with DAO rows through PresetModel's equals, so only the
                // fields filled here can take part in a match.
                var model: PresetModel = PresetModel()

                presetList.forEach {
                    model.name = it.name
                    model.presetID = it.presetId
                    model.fileID = it.picId
                    model.deviceID = deviceId
                    // Default focal length when the preset has no point; otherwise it becomes the
                    // point's z as text.
                    model.focalLength = "0.0"
                    it.apply {
                        model.isWatched = if (it.presetId == presetInfo.watchPresetId) 1 else 0
                        model.watchPointPollTime = presetInfo.watchTime
                        if (it.presetPoint != null)
                            model.focalLength = it.presetPoint.z.toString()

                    }

                    // Both lookups may match; the file-id list is applied second, so its fileID
                    // wins over the cloud list's.
                    if (daoList.contains(model)) {//同步到云端
                        val indexOf = daoList.indexOf(model)
                        if (indexOf != -1)
                            it.picId =
                                daoList.get(indexOf).fileID
                    }
                    if (addPresetList.contains(model)) {//同步文件id
                        val indexOf = addPresetList.indexOf(model)
                        if (indexOf != -1)
                            it.picId =
                                addPresetList.get(indexOf).fileID
                    }


                }
                ZJLog.d(
                    "PresetManager",
                    "end  presetList = " + presetList.toString() + "   daoList = " + daoList.toString()
                )


                // Returns the list taken from presetInfo after the in-place sort and picId changes
                // above.
                return presetList



            }


        }

        return null


    }


    override fun deletePreset(deviceId: String, presetId: Int, isWatched: Boolean, callback: IResultCallback?) {
        if (TextUtils.isEmpty(deviceId)) return
        // Resolved before the device call so the local and cloud images can be removed after
        // deletion; this is "" when the preset is not in the list.
        val fileID = getFileID(deviceId, presetId)
        if (isWatched) {
            // Clears the watch point without waiting for a result; the preset delete below is sent
            // regardless.
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzWatchPoint(null)


        }

        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deletePtzPresetPoint(presetId, object : IResultCallback {
                override fun onSuccess() {
                    deleteLocalImage(fileID)
                    // Passing false means a failed cloud delete is recorded in the DAO for a later
                    // retry.
                    deleteCloudImage(deviceId, presetId, fileID, false)
                    callback?.onSuccess()
                }

                override fun onError(erroCode: Int) {
                    ZJLog.d("removeDevicePreset", "errorCode = " + erroCode)
                    callback?.onError(erroCode)
                }

            })

    }


    /**
     * Needs a bitmap and a context; without either, nothing happens and the callback gets no call.
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String,
        bitmap: Bitmap?,
        callback: PresetManager.IAddPresetCallback?

    ) {
        //添加到云端 ，同步到AP下 离线缓存更新
        if (TextUtils.isEmpty(deviceId) || bitmap == null || context == null)
            return
        val model = PresetModel()
        model.deviceID = deviceId
        model.presetID = presetId
        // Writes "<presetId>.jpg" and sets fileID to the preset id as text, e.g. preset 5 gives
        // fileID "5".
        savePresetImage(context!!, model, bitmap)

        model.name = presetName
        model.presetID = presetId


        // In AP mode the row is stored with isSyncCloud 2 before the device call, and the cloud
        // upload is skipped.
        if (netWorkTypeEnum == NetWorkTypeEnum.AP) {
            model.isSyncCloud = 2
            ZJLog.d("PresetManager", "presetDao insert = " + PresetDao.getInstance(context!!).insert(model))
            addPresetToDevice(model, callback)
        } else {
            addImgToCloud(model, callback)
        }


    }

    /**
     * Unlike the other overload, the bitmap is optional and deviceId is not checked. Focal length
     * and watch settings are stored on the model before the same AP-or-cloud branch.
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String,
        bitmap: Bitmap?,
        pointZ: Double,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: PresetManager.IAddPresetCallback?

    ) {
        //添加到云端 ，同步到AP下 离线缓存更新
        if (context == null)
            return

        val model = PresetModel()
        model.deviceID = deviceId
        model.presetID = presetId
        // With no bitmap, no image is written and fileID keeps the PresetModel default.
        if (bitmap != null) {
            savePresetImage(context!!, model, bitmap)
        }

        model.name = if (TextUtils.isEmpty(presetName)) "" else presetName


        model.focalLength = pointZ.toString()

        model.isWatched = if (isWatched) 1 else 0
        model.watchPointPollTime = watchedPollTime

        if (netWorkTypeEnum == NetWorkTypeEnum.AP) {
            model.isSyncCloud = 2
            ZJLog.d("PresetManager", "presetDao insert = " + PresetDao.getInstance(context!!).insert(model))
            addPresetToDevice(model, callback)
        } else {
            addImgToCloud(model, callback)
            ZJLog.d("PresetManager", "model = $model")
        }


    }


    /**
     * Uploads the preset image. Whether or not the upload succeeds, control moves on to
     * addPresetToDevice with isSyncCloud 1 (uploaded) or 2 (not uploaded). A null callback is what
     * chanckIsSyncImage passes.
     */
    private fun addImgToCloud(model: PresetModel, callback: PresetManager.IAddPresetCallback?) {
        // An id that fails checkDeviceID is looked up as a license among all groups' devices, and
        // replaced by that device's deviceId.
        if (!checkDeviceID(model.deviceID)) {
            val groupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList
            if (groupList != null) {
                // The labeled break leaves both loops at the first match; with no match deviceID
                // stays unchanged.
                groups@ for (groupBean in groupList) {
                    for (deviceBean in groupBean.deviceList) {
                        if (deviceBean.license == model.deviceID) {//是个license
                            model.deviceID = deviceBean.deviceId
                            break@groups
                        }
                    }
                }
            }
        }

ZJLog.d("uploadFileToCloud", "model = $model")
        //上传到云端 成功后保存到本地
        ZJViewerSdk.getInstance().userInstance.uploadPTZImageToCloud(
            model.deviceID,
            getFilePathUrl(model.fileID),
            object : IUploadFileCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "errorCode = $errorCode")
                    // With a callback, a failed upload still adds the preset to the device,
                    // keeping a row marked isSyncCloud 2. With a null callback nothing changes, so
                    // the DAO row from the replay pass stays as it was.
                    if (context != null && callback != null) {
                        model.isSyncCloud = 2
                        ZJLog.d("PresetManager", "presetDao insert = " + PresetDao.getInstance(context!!).insert(model))
                        addPresetToDevice(model, callback)
                    }

                    ZJLog.d("PresetManager", "addImgToCloud errorCode = $errorCode")
                }

                override fun onSuccess(fileId: String) {
                    ZJLog.d("PresetManagerImpl", "addImgToCloud  model = $model")
                    // Renames the local image from its preset-id name to the cloud file id, e.g.
                    // "5.jpg" to "<fileId>.jpg", so later lookups by the new fileID find the
                    // cached file.
                    val file = File(getFilePathUrl(model.fileID))
                    val fileId2 = File(getFilePathUrl(fileId))
                    if (file.exists()) {
                        file.renameTo(fileId2)
                    }

                    model.fileID = fileId
                    model.isSyncCloud = 1
                    addPresetToDevice(model, callback)
                }

            }
        )


    }

    private fun addPresetToDevice(model: PresetModel, callback: PresetManager.IAddPresetCallback?) {


        ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
            .addPtzPresetPointWithZ(
                model.presetID, model.name, model.fileID, model.focalLength.toDouble(),
                object : IResultCallback {

                    override fun onError(errorCode: Int) {
                        ZJLog.d("PresetManagerImpl", "erroCode = $errorCode")
                        if (context == null)
                            return
                        if (callback != null) {
                            // The image reached the cloud but the device refused the preset.
                            // Delete-cloud-image flag 2 is recorded on the existing row, or a new
                            // row is inserted.
                            if (model.isSyncCloud == 1) {
                                model.isDeleteCloudImagFlag = 2
                                if (PresetDao.getInstance(context!!).isPreset(model.deviceID, model.presetID)) {
                                    PresetDao.getInstance(context!!).updateDelCloudImagFlag(
                                        model.deviceID,
                                        model.presetID,
                                        model.isDeleteCloudImagFlag
                                    )
                                } else {
                                    ZJLog.d(
                                        "PresetManager",
                                        "presetDao insert = " + PresetDao.getInstance(context!!).insert(model)
                                    )

                                }

                            }

                            // A row stored only for this attempt (isSyncCloud 2) is removed, and
                            // so is the local image, before the error is reported.
                            if (model.isSyncCloud == 2)
                                PresetDao.getInstance(context!!).deletePreset(model.deviceID, model.presetID)
                            deleteLocalImage(model.fileID)
                            callback.onError(errorCode)
                        } else {
                            // In a replay, an uploaded image whose device registration failed
                            // keeps its new fileID in the DAO with sync-device-file flag 2, or is
                            // inserted if no row exists.
                            if (model.isSyncCloud == 1) {
                                if (PresetDao.getInstance(context!!).isPreset(model.deviceID, model.presetID)) {
                                    PresetDao.getInstance(context!!).updateSyncDeviceFileFlag(
                                        model.deviceID,
                                        model.presetID,
                                        model.fileID,
                                        2
                                    )
                                } else {
                                    ZJLog.d(
                                        "PresetManager",
                                        "presetDao insert = " + PresetDao.getInstance(context!!).insert(model)
                                    )

                                }

                            }

                        }
                    }

                    override fun onSuccess() {
                        if (context == null)
                            return
                        ZJLog.d("PresetManagerImpl", "addPresetToDevice  onSuccess model = $model")

                        // When the image did not reach the cloud, a row with isSyncCloud 2 is kept
                        // or created so a later replay can upload it. When both steps succeeded,
                        // the row is no longer needed and is deleted.
                        if (model.isSyncCloud == 2) {
                            if (PresetDao.getInstance(context!!).isPreset(model.deviceID, model.presetID)) {
                                PresetDao.getInstance(context!!).updateSyncCloudFlag(
                                    model.deviceID,
                                    model.presetID,
                                    model.isSyncCloud
                                )
                            } else {
                                ZJLog.d(
                                    "PresetManager",
                                    "presetDao insert = " + PresetDao.getInstance(context!!).insert(model)
                                )

                            }


                        } else {
                            PresetDao.getInstance(context!!).deletePreset(model.deviceID, model.presetID)


                        }
                        // The returned bean's picId is the cloud file id after a successful
                        // upload, or the preset-id text otherwise.
                        val presetBean = PresetBean()
                        presetBean.picId = model.fileID
                        presetBean.name = model.name
                        presetBean.presetId = model.presetID
                        if (presetBean.presetPoint == null)
                            presetBean.presetPoint = PresetPointBean()
                        presetBean.presetPoint.z = model.focalLength.toDouble()
                        callback?.onSuccess(presetBean)
                    }


                })

    }

    /**
     * Serves the cached "<filePath><fileID>.jpg" when it exists, and only otherwise asks the SDK
     * to download the image by file id.
     */
    override fun downloadPresetImage(deviceId: String, fileID: String?, callback: IImageLocalCallback?) {

        // A null fileID becomes "", so the checked path is filePath followed by ".jpg".
        val file = File(getFilePathUrl(fileID ?: ""))
        ZJLog.d(
            "downloadPresetImage",
            "file.exists()= " + file.exists() + "  filePath = " + file.absolutePath + "  fileid = " + fileID
        )
        if (file.exists()) {
            callback?.onSuccess(file.absolutePath)

        } else {//下载图片

            ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .downloadImageByFileId(fileID, object : IImageLocalCallback {
                    override fun onError(errorCode: Int) {
                        callback?.onError(errorCode)
                    }

                    override fun onSuccess(filename: String) {
                        val file = File(filename)
                        ZJLog.d(
                            "loadImageShow22212",
                            "file = " + file.exists() + "   lenght = " + file.length() + "  fileid = " + fileID
                        )
                        callback?.onSuccess(filename)
                    }
                })
        }

    }


    /**
     * Goes through getPresetList, so the returned picId already reflects DAO overrides. Returns ""
     * when the list is null or the id is absent.
     */
    private fun getFileID(deviceID: String, presetId: Int): String {
        val presetList = getPresetList(deviceID)
        presetList?.forEach {
            if (presetId == it.presetId)
                return it.picId
        }
        return ""


    }

    @Synchronized
    fun chanckIsSyncImage() {
        if (isChanckSync || context == null)
            return

        isChanckSync = true
        //待删除

        val cloudDeletePreset = PresetDao.getInstance(context!!).qeuryCloudDeletePreset()
        if (cloudDeletePreset != null && cloudDeletePreset.isNotEmpty()) {
            cloudDeletePreset.forEach {
                ZJLog.d("PresetManager", "chanckIsSyncImage  cloudDelete $it")
                // Rows with isSyncCloud 2 are passed as cloud-synced, so a failed delete for them
                // is not recorded again.
                deleteCloudImage(it.deviceID, it.presetID, it.fileID, it.isSyncCloud == 2)
            }

        }


        //待上传
        val syncCloudList = PresetDao.getInstance(context!!).qeuryIsSyncCloud("")
        if (syncCloudList != null && syncCloudList.isNotEmpty()) {
            syncCloudList.forEach {
                ZJLog.d("PresetManager", "chanckIsSyncImage  addImgToCloud $it")
                // A null callback puts addImgToCloud and addPresetToDevice on their replay
                // branches.
                addImgToCloud(it, null)
            }

        }
        val addPresetList = PresetDao.getInstance(context!!).qeuryIsSyncDeviceFileFlag("")
        if (addPresetList != null && addPresetList.isNotEmpty()) {
            addPresetList.forEach {

                ZJLog.d("PresetManager", "chanckIsSyncImage  SyncFileIDList $it")
                syncFileID(it)
            }

        }


    }


    /**
     * Pushes a stored file id to the device again. Success deletes the DAO row, while errors are
     * ignored and leave the row for another pass.
     */
    private fun syncFileID(model: PresetModel) {
        ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
            .addPtzPresetPointWithZ(
                model.presetID, model.name, model.fileID, model.focalLength.toDouble(),
                object : IResultCallback {

                    override fun onError(errorCode: Int) {

                    }

                    override fun onSuccess() {
                        if (context == null)
                            return
                        PresetDao.getInstance(context!!).deletePreset(model.deviceID, model.presetID)
                    }


                })


    }


    /**
     * A new-rule did is exactly 16 hex digits whose top 6 bits are 000100 and whose bits 30-31
     * equal its lowest 2 bits. Example: the first digit must be '1' and the second 0-3, as in
     * "1000000000000000". A first digit of 8-f overflows Long; that, or any non-hex character,
     * makes the check return false.
     */
    fun checkDeviceID(did: String): Boolean { //16位十六进制字符，满足特定运算规则的did才是新规则的did
        val head = 0x4L //高6位为000100
        val length = did.length
        return if (length != 16) {
            false
        } else {
            val value = did.toLongOrNull(16) ?: return false
            if (value shr 58 != head) {
                false
            } else {
                // Example: "1000000040000001" has bit 30 set, so bit1 is 1, and its lowest bits
                // give bit2 = 1, so the check passes.
                val bit1 = value shr 30 and 0x3L
                val bit2 = value and 0x3fffffffL and 0x3L
                bit1 == bit2
            }
        }
    }


    /**
     * Removes the image from the cloud. Success deletes the preset's DAO row; failure, unless
     * isCloudSync is true, records delete-cloud-image flag 2 on the row or inserts a stub row
     * holding only ids and that flag.
     */
    fun deleteCloudImage(
        deviceID: String,
        presetId: Int,
        picID: String,
        isCloudSync: Boolean
    ) {
        ZJViewerSdk.getInstance().userInstance.deleteCloudFile(deviceID, picID,
            object : IResultCallback {

                override fun onError(errorCode: Int) {
                    // Failures are not recorded without a context, or when the caller marks the
                    // row as cloud-synced.
                    if (context == null ||
                        isCloudSync
                    ) {
                        return
                    }
                    ZJLog.d("removeCloudImg", "errorCode = $errorCode")
                    if (PresetDao.getInstance(context!!).isPreset(deviceID, presetId)) {
                        PresetDao.getInstance(context!!).updateDelCloudImagFlag(deviceID, presetId, 2)

                    } else {
                        val model = PresetModel()
                        model.isDeleteCloudImagFlag = 2
                        model.deviceID = deviceID
                        model.presetID = presetId
                        ZJLog.d(
                            "PresetManager",
                            "presetDao insert = " + PresetDao.getInstance(context!!).insert(model)
                        )
                    }
                }

                override fun onSuccess() {
                    if (context != null)
                        PresetDao.getInstance(context!!).deletePreset(deviceID, presetId)
                }

            })


    }

    /**
     * Plain concatenation, e.g. filePath ".../PresetImg/" and fileID "5" give
     * ".../PresetImg/5.jpg".
     */
    private fun getFilePathUrl(fileID: String?): String {
        return ("$filePath$fileID.jpg")

    }


    /**
     * A missing file is left alone, and a failed delete is ignored.
     */
    fun deleteLocalImage(fileID: String) {//删除本地缓存


        val imagePath = File(getFilePathUrl(fileID))
        ZJLog.d("deleteLocalImage", "imagePath = " + imagePath.absolutePath)
        if (imagePath.exists()) {
            imagePath.delete()
        }

    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Creates the directory if needed and writes a JPEG at quality 10 from a mutable ARGB_8888
     * copy of the bitmap, overwriting any earlier image for the same preset id. use closes the
     * stream even if compression throws.
     */
    private fun savePresetImage(context: Context, presetModel: PresetModel, bitmap: Bitmap): PresetModel {

        val presetID = presetModel.presetID

        val file = File(filePath)
        ZJLog.d(
            "savePresetImage",
            "imagPath = " + filePath + "   filePath = " + file.absolutePath
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        val image = File(file, "$presetID.jpg")
        FileOutputStream(image).use {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
                .compress(Bitmap.CompressFormat.JPEG, 10, it)

        }
        presetModel.fileID = presetID.toString()
        return presetModel


    }


    private fun setContext(context: Context?) {
        this.context = context
        // Points filePath at a PresetImg folder inside the app-specific external pictures
        // directory; every image path in this class starts here.
        filePath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/PresetImg/"
    }

}
