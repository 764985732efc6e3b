/*
 * Shows the current avatar and lets the user replace it with a camera or gallery image that is
 * cropped and uploaded, or save the current avatar into the device album. The incoming avatar path
 * goes into avatarPathLiveData, and initAvatar turns it into a signed OSS URL for Glide. The
 * title-bar icon opens PicSelectDialog, and each choice asks for permissions before starting a
 * system activity. Results return through onActivityResult with request code 312 for gallery, 313
 * for camera and 321 for crop, chaining pick or capture, then crop, then uploadPic. imageUri is
 * the state these steps share, and the upload result comes back through createObserver, which
 * stores the new path and redraws.
 */
package com.hk.garbelix.activity.account

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.bean.eventbus.AvatarChangeEvent
import com.hk.garbelix.databinding.AppActivityHeadEditBinding
import com.hk.garbelix.ext.toast
import com.hk.garbelix.network.ApiService
import com.hk.garbelix.util.BitmapUtil
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.FileUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.oss.OssHelper
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.UserInfoEditViewModel
import com.hk.garbelix.widget.dialog.PicSelectDialog
import com.hk.garbelix.widget.titlebar.TitleBar
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

class AvatarEditActivity : BaseAppActivity<UserInfoEditViewModel, AppActivityHeadEditBinding>(),
    TitleBar.RightImageViewListener {

    companion object {
        const val RESULT_AVATAR_PATH = "result_avatar_path"

        /*传入头像地址 */
        const val HEAD_IMAGE = "head_image"
    }

    /**
     * Set to true once an upload result arrives in createObserver.
     */
    private var hasChangeAvatar: Boolean = false //是否修改过头像

    /**
     * Holds the camera output target, then the crop output target, so the crop result with code
     * 321 uploads whatever this points to when that result arrives.
     */
    private  var imageUri: Uri? = null


    override fun layoutId(): Int = R.layout.app_activity_head_edit
    var picSelectDialog: PicSelectDialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        getBundle()
        mTitleBar.title.set(string(R.string.app_head_edit_title))
        mTitleBar.rightImageVisible.set(true)
        mTitleBar.rightImageResId.set(R.drawable.app_title_right_more)
        mTitleBar.setOnRightImageViewListener(this)
        initAvatar()
    }

    /**
     * Binds the view model to the layout and copies the HEAD_IMAGE extra into avatarPathLiveData;
     * a missing extra leaves it null, which initAvatar treats as blank.
     */
    private fun getBundle() {
        mDatabind.viewModel = mViewModel
        val bundle = intent.getStringExtra(HEAD_IMAGE)
        //传入头像地址
        mViewModel.avatarPathLiveData.value = bundle
    }

    /**
     * A blank path shows the default drawable; otherwise the OSS endpoint prefix is stripped so
     * only the object key is signed, using the stored bucket name and expiry. If signing returns
     * null nothing is loaded and the previous image stays; a Glide load error falls back to the
     * default avatar.
     */
    private fun initAvatar() {
        if (StringUtils.isBlank(mViewModel.avatarPathLiveData.value)) {
            mDatabind.ivHeaderImage.setImageResource(R.drawable.personal_img_avatar_n)
        } else {

            val signPic = OssHelper.getSignPic(
                PreferenceUtil.getBucketname(),
                mViewModel.avatarPathLiveData.value!!.replace("${ApiService.OSS_ENDPOINTS_URL}",""), //删除前缀
                PreferenceUtil.getExpireation().toInt()
            )
            signPic?.let { it->
                val options = RequestOptions()
                    .error(R.drawable.personal_img_avatar_n)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                Glide.with(this).load(it).apply(options)
                    .into(mDatabind.ivHeaderImage)
            }
            loge("头像地址：${mViewModel.toString()}.avatarPathLiveData.value    $signPic")
        }

    }

    /**
     * The upload result's ossFile is an object path, not a full URL; it is saved to preferences
     * and announced with AvatarChangeEvent before the screen redraws.
     */
    override fun createObserver() {
        //监听上传结果
        mViewModel.headImageUrlLiveData.observe(this) {
            PreferenceUtil.setUserAvatar(
                MyApp.myApp, it.ossFile
            )  //保存的是头像路径，而非完整url
            /*保存头像后需要更新自己页面*/
            EventBus.getDefault().post(AvatarChangeEvent())  //通知头像已更改
            // Must be set before initAvatar, which reads the path from this LiveData to build the
            // signed URL.
            mViewModel.avatarPathLiveData.value = it.ossFile //同步下最新头像地址
            initAvatar() //保存完后需要显示头像
            hasChangeAvatar = true
        }
    }

    override fun onRightImageClick() {

        // Type 2 is the value that makes the dialog's second button open the gallery.
        showBottomDialog(2)
    }
    /**
     * The dialog is created once and reused. Its three listeners are, in order, camera, gallery
     * (acting only when type is 2) and save, and each dismisses the dialog before starting its
     * permission request.
     */
    fun showBottomDialog(type: Int) {
        if (picSelectDialog == null) {
            picSelectDialog = PicSelectDialog(
                this,
                R.layout.dialog_feedback_pic
            );
        }
        picSelectDialog?.showSave(true)
        picSelectDialog?.showBottomDialog(
            this, type,
            View.OnClickListener {
                picSelectDialog?.dismiss()
                checkOrTakPhoto()
            },
            View.OnClickListener {
                picSelectDialog?.dismiss()
                if (2 == type) {
                    selectPhoto()
                }
            },
            View.OnClickListener {
                picSelectDialog?.dismiss()
                checkSavePermission()
            })

    }

    /**
     * 选择图库中的图片
     */
    private fun selectPhoto() {

        PermissionUtil.requestNormalPermission(
            this,
            string(R.string.PERMISSION_STORGE),
            object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    // Request code 312 sends the picked image's URI into cropPhoto from
                    // onActivityResult.
                    intent = Intent(Intent.ACTION_PICK)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(intent, 312)
                }

                override fun onPermissionDenied() {}
            }, PermissionUtil.getStoragePermissions().toTypedArray()
        )
    }

    /*判断是否开启了存储读写权限*/
    private fun checkSavePermission() {
        // Saving only proceeds after the storage permissions are granted; a denial does nothing.
        PermissionUtil.requestNormalPermission(
            this,
            string(R.string.PERMISSION_STORGE_AND_CAMERA),
            object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    savePhoto()
                }

                override fun onPermissionDenied() {}
            }, PermissionUtil.getStoragePermissions().toTypedArray()
        )
    }

    /**
     * Needs a stored avatar path, otherwise it asks the user to set one first. The target file is
     * a timestamped .png in the avatar photos directory. The avatar is signed the same way as in
     * initAvatar and fetched as a Bitmap with submit(), so no view is involved, and the listener
     * writes it out with BitmapUtil.savePicAndUpdateAlbum. A null signed URL, a failed load, a
     * null bitmap or a null save result each end in the set_failed toast.
     */
    private fun savePhoto() {
        if (StringUtils.isBlank(mViewModel.avatarPathLiveData.value)){
           toast(R.string.app_set_avatart_first)
            return
       }

        val pictureName = PathGetter.getHiseexAvatarPhotos(this)+ File.separator+ DateUtil.getTime()+".png"
        val signPic = OssHelper.getSignPic(
            PreferenceUtil.getBucketname(),
            mViewModel.avatarPathLiveData.value!!.replace("${ApiService.OSS_ENDPOINTS_URL}",""), //删除前缀
            PreferenceUtil.getExpireation().toInt()
        )

        if (signPic != null) {

            Glide.with(this).asBitmap()
                .load(signPic)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The log records whether this callback runs on the main looper.
                        loge("保存失败  线程  ${(Looper.myLooper() == Looper.getMainLooper())}")
                        toast(string(R.string.set_failed)) //下载失败
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        resource?.let {
                            BitmapUtil.savePicAndUpdateAlbum(this@AvatarEditActivity,
                                resource,
                                pictureName)?.let {
                                toast(string(R.string.SETTING_SAVE_SUC))
                                loge("保存成功  线程  ${(Looper.myLooper() == Looper.getMainLooper())}")
                            } ?: kotlin.run {
                                loge("保存失败3  线程  ${(Looper.myLooper() == Looper.getMainLooper())}")
                                toast(string(R.string.set_failed))
                            }
                        } ?: kotlin.run { loge("保存失败2  线程  ${(Looper.myLooper() == Looper.getMainLooper())}");toast(string(R.string.set_failed)) }
                        // Returning false leaves the result unconsumed, so Glide still delivers it
                        // to the submitted target.
                        return false
                    }


                }).submit()
        } else {
            toast(string(R.string.set_failed)) //下载失败
        }
    }

    /**
     * The storage list is mutable, so CAMERA is added to it and both are requested in one prompt.
     */
    private fun checkOrTakPhoto() {

        val permissions: MutableList<String> = PermissionUtil.getStoragePermissions()
        permissions.add("android.permission.CAMERA")
        PermissionUtil.requestNormalPermission(
            this,
            string(R.string.PERMISSION_STORGE_AND_CAMERA),
            object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    takePhoto()
                }

                override fun onPermissionDenied() {}
            },permissions.toTypedArray())
    }

    /**
     * 调用相机拍照
     */
    private fun takePhoto() {
        val pictureName: String =
            Pattern.compile("[@]").matcher(PathGetter.getSpecialPicPath(this)).replaceAll("")
                .trim { it <= ' ' }
        // Capture only starts when external storage is mounted; otherwise a toast explains that it
        // is missing.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Creates the empty target file first; if that throws IOException, the set_failed
                // toast is shown.
                File(pictureName).createNewFile()
                imageUri = createCameraTempPathCompat(pictureName)
                //指定照片输出的路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                intent.putExtra("return-dateList", false)
                // With EXTRA_OUTPUT set, the camera returns no data, so the 313 branch crops
                // imageUri instead.
                startActivityForResult(intent, 313)
                picSelectDialog?.dismiss()
            } catch (e: IOException) {
                toast(string(R.string.set_failed))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    getString(R.string.not_found_the_album_application),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.the_memory_card_is_not_present),
                Toast.LENGTH_LONG
            ).show()

        }
    }


    /**
     *  使用拍照时，兼容处理Uri
     */
    private fun createCameraTempPathCompat(picturePath: String): Uri? {
        return if (Build.VERSION.SDK_INT >= 24) {
            val values = ContentValues(1)
            values.put(MediaStore.Images.Media.DATA, picturePath)
            val contentResolver = contentResolver
            // The same path is reused on every capture and crop, so existing MediaStore rows for
            // it are deleted before inserting to avoid duplicates.
            contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " LIKE ?",
                arrayOf(picturePath)
            )
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            Uri.fromFile(File(picturePath))
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored, which ends the pick, crop,
     * upload chain at that step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                312 -> {
                    //系统相册返回浏览
                    data?.let { newData ->
                        newData.data?.let {
                            cropPhoto(false, it)
                        }
                    }
                }

                313 -> {
                    //相机返回浏览
                    imageUri?.let {
                        cropPhoto(true, it)
                    }
                }

                321 -> {


                    // The crop wrote into imageUri; its file path and URI are uploaded under the
                    // "forever/app/img" folder.
                    mViewModel.uploadPic(
                        FileUtil.getRealPathFromURI(this,imageUri),
                        imageUri,
                        "forever/app/img"
                    )
                }
            }
        }
    }


    /**
     * 裁剪图片
     */
    private fun cropPhoto(isPhoto: Boolean = true, uri: Uri?) {
        // For a camera shot (isPhoto true) the crop overwrites the captured file in place. A
        // gallery image gets a new MediaStore target at the special path, so the picked original
        // is not written over. imageUri is updated in both cases so code 321 uploads the cropped
        // file.
        if (uri == null) {
            return
        }
        val filePath: String
        imageUri = if (isPhoto) {
            uri
        } else {
            filePath =
                Pattern.compile("[@]").matcher(PathGetter.getSpecialPicPath(this)).replaceAll("")
                    .trim { it <= ' ' }
            createCameraTempPathCompat(filePath)
        }
        val intent = Intent("com.android.camera.action.CROP")
        // The crop app needs read access to the source URI and write access to the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // Aspect 1:1 with a 300×300 output gives a square avatar.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("return-data", true)
        startActivityForResult(intent, 321)
    }

}
