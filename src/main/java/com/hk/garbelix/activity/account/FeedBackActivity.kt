/*
 * Builds a feedback report from a typed description, attached photos, an optional video and
 * optionally zipped device logs, and submits it through FeedBackViewModel. Attachments are
 * uploaded as soon as they are picked: camera or gallery results reach onActivityResult, which
 * calls mViewModel.uploadPic with a folder name and a type flag (1 video, 2 image, 3 logs). The
 * LiveData observers in createObserver then update the picture grid, the video preview and the
 * picVideoOSS field. On submit, the description is checked first; if the log option is selected,
 * setDeviceLog uploads zipped logs, and the logUri observer triggers the actual submission. A
 * successful commitStatus closes the screen.
 */
package com.hk.garbelix.activity.account

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.adapter.FeedBackPicAdapter
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.Device
import com.hk.garbelix.bean.FeedBackPicBean
import com.hk.garbelix.databinding.ActivityFeekBackBinding
import com.hk.garbelix.ext.toast
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.FileUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.Utils
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.FeedBackViewModel
import com.hk.garbelix.widget.dialog.NotifyDialog
import com.hk.garbelix.widget.dialog.PicSelectDialog
import com.hk.garbelix.widget.dialog.UploadDialog
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

/**
 * Relies on BaseAppActivity to call layoutId, initView, initData and createObserver and to supply
 * mDatabind, mViewModel and mTitleBar.
 */
class FeedBackActivity : BaseAppActivity<FeedBackViewModel, ActivityFeekBackBinding>() {
    companion object{
        /**
         * Result code for the device picker; the other request codes are literals: 257 video pick,
         * 312 gallery image, 313 camera photo, 320 picture detail screen, 256 camera permission.
         */
        const val REQ_DEVICE_CODE = 221
        /**
         * These three folder names are passed to uploadPic together with the matching type flag:
         * video with 1, images with 2, logs with 3.
         */
        const val DIR_VIDEO_NAME = "forever/app/video"
        const val DIR_PIC_NAME = "forever/app/img"
        const val DIR_LOGS_NAME = "forever/app/logs"
    }

    /**
     * Progress dialog for uploads and submission; the videUrl, picUrl and commitStatus observers
     * dismiss it.
     */
    private var dialog: UploadDialog? = null

    /**
     * Local Uri of the picked video, used for the preview after upload and for playback in
     * gotoSetVideo; set to null when the video is deleted.
     */
    var picVideo: Uri? = null
    /**
     * The ossFile of the uploaded video, sent with the submission and used for deletion; it is
     * null before any upload and "" after a deletion.
     */
    var picVideoOSS: String? = null
    /**
     * Holds the last value delivered by the logUri observer.
     */
    var logOss: String? = null
    var picSelectDialog: PicSelectDialog? = null
    var coverRequestOptions: RequestOptions

    /**
     * Center-crops and rounds the corners by 8; the video preview applies these options but
     * overrides the caching settings.
     */
    init {
        coverRequestOptions = RequestOptions().transforms(
            CenterCrop(),
            RoundedCorners(8)
        ).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
    }

    /**
     * The adapter's data list is the set of uploaded pictures sent with the submission.
     */
    var feedBackPicAdapter: FeedBackPicAdapter? = null

    private var device: Device? = null
    /**
     * Device ids that pass the filter in onLineDevices; this stays null when the server list is
     * empty.
     */
    var listOnlineDevice: List<String>? = null
    override fun layoutId(): Int {
        return R.layout.activity_feek_back
    }

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.title.set(resources.getString(R.string.feedback_title))
        // Binds this activity as host so the layout can call gotoLog, gotoSetVideo, gotoClearVideo
        // and gotoSubmit.
        mDatabind.host = this
        mDatabind.viewModel = mViewModel
        mDatabind.deviceChooseContainer.setOnClickListener {
            startChooseDevice()
        }
    }

    /**
     * Passes the current selection so the picker can show it; the choice comes back under
     * REQ_DEVICE_CODE.
     */
    private fun startChooseDevice() {
        val intent = Intent(this, DeviceChooseActivity::class.java)
        intent.putExtra("last_device", mViewModel.deviceLiveData.value)
        startActivityForResult(intent, REQ_DEVICE_CODE)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The counter starts at 0, and afterTextChanged recomputes it from the trimmed length, so
        // "  hi  " shows 2.
        mDatabind.tvDescribe?.text = String.format(getString(R.string.feedback_describe_count,0))
        mDatabind.etDescribe?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mDatabind.tvDescribe?.text = String.format(
                        getString(
                                R.string.feedback_describe_count,
                                editable.toString().trim().length
                        )
                )

            }

            override fun beforeTextChanged(
                    charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                    charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
        feedBackPicAdapter = FeedBackPicAdapter()
        feedBackPicAdapter?.setItemWidth(this)
        // Each adapter action is routed here: adding needs storage permission, deleting goes
        // through the view model, and tapping opens the detail screen.
        feedBackPicAdapter?.setCallback(object : FeedBackPicAdapter.FeedBackPicCallBack {
            override fun addPic() {
                PermissionUtil.requestNormalPermission(
                        this@FeedBackActivity,
                        string(
                                this@FeedBackActivity,
                                R.string.PERMISSION_STORGE
                        ),
                        object : OnPermissionResultListener {
                            override fun onPermissionGranted() {
                                // Flag 2 makes the bottom dialog offer image sources.
                                showBottomDialog(2)
                            }

                            override fun onPermissionDenied() {

                            }
                        },
                        PermissionUtil.getStoragePermissions().toTypedArray()
                )
            }

            override fun deletePic(data: FeedBackPicBean) {
                // Type 2 marks a picture; the deletePic observer removes the item from the grid
                // only after the deletion succeeds.
                mViewModel.deleteOssFile(data.ossFile, data, 2)
            }

            override fun showPic() {

            }

            // Sends the tapped position and a copy of the whole list; the detail screen returns a
            // list under the same key with code 320, which then replaces the grid data.
            override fun gotoDetail(pos: Int) {
                val list = feedBackPicAdapter?.data
                startActivityForResult(
                    Intent(this@FeedBackActivity, FeedBackDetailActivity::class.java).putExtra(Constant.TEMP_BEAN,pos).putParcelableArrayListExtra(
                        "FEED_BACK_PIC", ArrayList(list)
                    ),
                    320
                )
            }

        })
        mDatabind.rvContent.adapter = feedBackPicAdapter
        // Three-column grid for the attached pictures.
        mDatabind.rvContent.layoutManager = GridLayoutManager(this, 3)
        // The log option starts selected, so logs are attached unless the user toggles it off with
        // gotoLog.
        mDatabind.cbLog.isSelected = true
        dialog = UploadDialog(this)
        // The online list is computed once here, so setDeviceLog uses the devices known when the
        // screen was created.
        onLineDevices()
    }

    /**
     * For example, devices (addType 0, CANUSE), (addType 4, CANUSE) and (addType 2, a net value
     * other than CANUSE or SLEEP) leave only the first id.
     */
    fun onLineDevices() {
        val serverList = DeviceListManager.getInstance().serverList
        if (serverList.isNotEmpty()) {
            listOnlineDevice = serverList.filter {
                // A device is kept when its addType is neither 1 nor 4 and its net is CANUSE or
                // SLEEP.
                it.addType != 1 && it.addType != 4 &&
                        (it.net == DeviceStatusEnum.CANUSE.intValue() ||
                        it.net == DeviceStatusEnum.SLEEP.intValue())
            }.map { it.deviceId }
        }
    }

    override fun createObserver() {
        // A non-null value means the video upload succeeded; the preview is loaded from the local
        // picVideo with disk and memory caching turned off.
        mViewModel.videUrl.observe(this, {
            dialog?.dismiss()
            if (it != null) {
                mDatabind.ivVideoEmtpy?.visibility = View.GONE
                mDatabind.rlVideo?.visibility = View.VISIBLE
                picVideoOSS = it.ossFile
                mDatabind.ivVideo?.let { it1 ->
                    Glide.with(this).load(picVideo).apply(coverRequestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(it1)
                }
                toast(this, getString(R.string.feed_question_upload_suc))
            } else {
                toast(this, getString(R.string.feed_question_upload_fail))
            }
        })
        // After a successful deletion the empty placeholder is shown again, which also makes
        // gotoSetVideo open the picker instead of the player.
        mViewModel.deleteVideo.observe(this, {
            if (it == true) {
                mDatabind.ivVideoEmtpy?.visibility = View.VISIBLE
                mDatabind.rlVideo?.visibility = View.GONE
                picVideo = null
                picVideoOSS = ""
                toast(this, R.string.feed_question_delete)
            } else {
                toast(this, R.string.feed_question_delete_fail)

            }
        })
        // Emits the deleted bean, which is removed from the grid by identity with the adapter's
        // item.
        mViewModel.deletePic.observe(this, {
            if (it != null) {
                feedBackPicAdapter?.remove(it)
                toast(this, R.string.feed_question_delete)
            } else {
                toast(this, R.string.feed_question_delete_fail)

            }
        })

        mViewModel.picUrl.observe(this, {
            dialog?.dismiss()
            if (it != null) {
                // The new item keeps both the local uri for display and the ossFile for
                // submission.
                feedBackPicAdapter?.addData(FeedBackPicBean(it.uri, false, it.ossFile))
                toast(this, getString(R.string.feed_question_upload_suc))
            } else {
                toast(this, getString(R.string.feed_question_upload_fail))
            }
        })
        // Delivers the result of the type-3 log upload and immediately submits it with the current
        // pictures, video and trimmed description; the upload dialog stays open until commitStatus
        // arrives.
        mViewModel.logUri.observe(this,{
            logOss = it
            mViewModel.gotoSubmit(feedBackPicAdapter?.data,picVideoOSS,it,mDatabind.etDescribe.text.toString().trim())
        })

        mViewModel.commitStatus.observe(this,{
            dialog?.dismiss()
            // Only a true value counts as success and closes the screen; false or null keeps the
            // form so the user can retry.
            if (it == true) {
                toast(this, getString(R.string.feed_question_upload_suc))
                finish()
            } else {
                toast(this, getString(R.string.feed_question_upload_fail))
            }
        })
    }

    fun gotoLog() {
        // The selected state, not a checked state, is what gotoSubmit reads.
        mDatabind.cbLog.isSelected = !mDatabind.cbLog.isSelected
    }


    /**
     * uridFlag 1 offers video and 2 offers images for the gallery action; the camera action
     * captures a photo for either flag.
     */
    fun showBottomDialog(uridFlag: Int) {
        if (picSelectDialog == null) {
            picSelectDialog = PicSelectDialog(this, R.layout.dialog_feedback_pic)
        }
        picSelectDialog?.showBottomDialog(this, uridFlag, {
            // Without camera permission, an explanation dialog is shown first; once the permission
            // is granted, onRequestPermissionsResult retries takPhoto.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requirCameraPermisson()
            } else {
                takPhoto()
            }
        }, {
            // A video pick returns under 257; an image pick returns under 312.
            val getImageByCamera = Intent(Intent.ACTION_PICK)
            if (1 == uridFlag) {
                getImageByCamera.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                startActivityForResult(getImageByCamera, 257)
            } else {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                )
                startActivityForResult(
                    intent, 312
                )
            }
        })

    }


    /**
     * Set by takPhoto and read when result 313 arrives.
     */
    private var takePhotoUri: Uri? = null
    private fun takPhoto() {
        val context = this
        val mVideoFileName =
                Pattern.compile("[@]").matcher(PathGetter.getSpecialPicPath(context)).replaceAll("")
                        .trim { it <= ' ' }
        var path = mVideoFileName
        // Requires mounted external storage; otherwise only a toast is shown.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val file = File(path)
                file.createNewFile()
                takePhotoUri = createCameraTempPathCompat(path)
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
                openCameraIntent.putExtra("return-dateList", false)
                startActivityForResult(
                        openCameraIntent, 313
                )
                // The picker dialog is dismissed only after the camera has been launched.
                picSelectDialog?.dismiss()
            } catch (e: IOException) {
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                        context, getString(R.string.not_found_the_album_application),
                        Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                    context, getString(R.string.the_memory_card_is_not_present),
                    Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * 兼容不同版本的拍摄Uri获取
     */
    private fun createCameraTempPathCompat(filePath: String): Uri? {
        // On N and above, this inserts a MediaStore image row with DATA set to the path and
        // returns its content Uri, which may be null if the insert fails; older versions use a
        // plain file Uri.
        var photoUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentValues = ContentValues(1)
            contentValues.put(MediaStore.Images.Media.DATA, filePath)
            //先删除同路径的已有记录,再重新插入
            val resolver = contentResolver
            val where = MediaStore.Images.Media.DATA + " LIKE ?"
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, Array(1) { filePath })
            photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            //7.0以下直接使用文件Uri
            photoUri = Uri.fromFile(File(filePath))
        }

        return photoUri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled pick, leaves all state unchanged.
        if (Activity.RESULT_OK != resultCode) return
        when (requestCode) {
            312 -> {
                // Assumes the image picker always returns an Intent with data.
                val selectImage = data!!.data
                picSelectDialog?.dismiss()
                dialog?.showDialog(getString(R.string.upload_tip))
                mViewModel.uploadPic(FileUtil.getRealPathFromURI(this, selectImage), selectImage,DIR_PIC_NAME,2)
            }
            // A null takePhotoUri means no target was prepared, so nothing is uploaded.
            313 -> if (takePhotoUri == null) {
                return
            } else {
                dialog?.showDialog(getString(R.string.upload_tip))
                // Uploads the photo at the path resolved from the capture Uri, with image type 2.
                mViewModel.uploadPic(FileUtil.getRealPathFromURI(this, takePhotoUri), takePhotoUri,DIR_PIC_NAME,2)
                picSelectDialog?.dismiss()

            }
            257 -> {
                picVideo = data?.data
                // A video pick needs a resolvable file path. Without one, nothing is uploaded.
                val videoPath = FileUtil.getRealPathFromURI(this, picVideo)
                if (videoPath == null) {
                    toast(this, getString(R.string.feed_question_upload_fail))
                    return
                }
                dialog?.showDialog(getString(R.string.upload_tip))
                // Type 1 routes the result to the videUrl observer instead of picUrl.
                mViewModel.uploadPic(videoPath, picVideo,DIR_VIDEO_NAME,1)
                picSelectDialog?.dismiss()
            }

            320->{
              // The detail screen's list fully replaces the grid, so any removals made there take
              // effect here.
              val list=  data?.getParcelableArrayListExtra<FeedBackPicBean>("FEED_BACK_PIC")!!
                feedBackPicAdapter?.setNewInstance(list)
            }
            REQ_DEVICE_CODE -> {
                data?.let {
                    // Anything other than a Device under this key is ignored.
                    val device = it.getSerializableExtra("device_choose_result")
                    if (device is Device) {
                        mViewModel.deviceLiveData.value = device
                    }
                }
            }
        }
    }

    /**
     * While the placeholder is visible, no video exists yet, so storage permission is requested
     * and the video picker opened; otherwise picVideo is opened in a viewer.
     */
    fun gotoSetVideo() {
        if (mDatabind.ivVideoEmtpy?.isShown == true) {
            PermissionUtil.requestNormalPermission(
                    this, string(this, R.string.PERMISSION_STORGE),
                    object : OnPermissionResultListener {
                        override fun onPermissionGranted() {
                            showBottomDialog(1)
                        }

                        override fun onPermissionDenied() {

                        }
                    }, PermissionUtil.getStoragePermissions().toTypedArray()
            )

        } else {
            picVideo?.let {
                // The MIME type is looked up from the extension in the Uri string.
                val extension: String = MimeTypeMap.getFileExtensionFromUrl(it.toString())
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(picVideo, mimeType)
                startActivity(intent)
            }
        }
    }

    fun gotoClearVideo() {
        // Type 1 with an empty placeholder bean deletes the video file named by picVideoOSS; the
        // result arrives on deleteVideo.
        mViewModel.deleteOssFile(picVideoOSS,FeedBackPicBean(null,false,""),1)
    }

    fun gotoSubmit() {
        // At least 10 characters are required after trimming, so "  too short " (9 characters) is
        // rejected.
        if (mDatabind.etDescribe.text.toString().trim().length < 10) {
            toast(this, R.string.feedback_detail_tip)
            return
        }

        // Shown before either branch; commitStatus dismisses it.
        dialog?.showDialog(getString(R.string.upload_tip))
        if (mDatabind.cbLog.isSelected){
            setDeviceLog()
        }else{
            mViewModel.gotoSubmit(feedBackPicAdapter?.data,picVideoOSS,null, mDatabind.etDescribe.text.toString().trim())
        }

    }

    /**
     * If the chosen device is online, only its log is fetched and zipped. If it is not, logs from
     * all online devices are fetched and zipped once. With no online devices, the zip is built
     * with a null list. Each path uploads with type 3, and the logUri observer then submits.
     */
    fun setDeviceLog() {
        val onlines = listOnlineDevice
        if (onlines != null && onlines.isNotEmpty()) {
            val deviceId = if (mViewModel.deviceLiveData.value?.deviceId != null) mViewModel.deviceLiveData.value!!.deviceId else null
            var choose = -1
            if (deviceId != null) {
                // Keeps the index of the last match, so a duplicated id selects its later
                // position.
                for (index in 0 until onlines.size) {
                    val temp = onlines[index]
                    if (temp == mViewModel.deviceLiveData.value?.deviceId) {
                        choose = index
                    }
                }
            }

            //未匹配到所选设备时,获取全部在线设备的日志
            if (choose == -1) {
                // Counts finished callbacks; for example, with 3 online ids the third callback
                // makes position 3, and the zip of all three is uploaded once.
                var position = 0
                for (index in 0 until onlines.size) {
                    DeviceInfoUtil.getInstance().sendDeviceLog(onlines[index],filesDir.absolutePath) { _, _, _ ->
                        position++
                        listOnlineDevice?.let {
                            if (position == it.size) {
                                val zipPath = Utils.zipLog(this,listOnlineDevice,true)
                                mViewModel.uploadPic(zipPath,null, DIR_LOGS_NAME,3)
                            }
                        }
                    }
                }

            } else {
                DeviceInfoUtil.getInstance().sendDeviceLog(listOnlineDevice?.get(choose),filesDir.absolutePath) { _, _, _ ->
                    val onlineId=  mutableListOf(listOnlineDevice?.get(choose))
                    val zipPath = Utils.zipLog(this,onlineId,true)
                    mViewModel.uploadPic(zipPath,null, DIR_LOGS_NAME,3)
                }
            }
        }else{
            val zipPath = Utils.zipLog(this,null,true)
            mViewModel.uploadPic(zipPath,null, DIR_LOGS_NAME,3)
        }
    }



    /**
     * Explains the request in a NotifyDialog; confirming asks for Constant.CAMERA_PERMISSON with
     * code 256, and either button closes the dialog.
     */
    private fun requirCameraPermisson() {
        val dialog = NotifyDialog(this)
        dialog.setButtonText(
                resources.getString(R.string.PERMISSION_OK),
                resources.getString(R.string.PERMISSION_No)
        )
        dialog.show(
                resources.getString(R.string.PERMISSION_CAMERA), {
            ActivityCompat.requestPermissions(
                    this, Constant.CAMERA_PERMISSON, 256
            )
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        })
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 256 is handled, and only the first grant result is checked before the photo
        // capture is retried.
        if (requestCode == 256) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takPhoto()
            } else {
                toast(this, getString(R.string.OPEN_CAMERA_PERMISSON))
            }
        }
    }
}
