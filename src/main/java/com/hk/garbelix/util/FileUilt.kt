/*
 * Static helpers that build external-storage paths, write bitmaps to JPEG files, delete files or
 * whole directory trees, and turn content URIs into file paths. The two save methods branch on
 * AndroidVersionUtils.isOverAndroid11(): one branch hands off to BitmapUtil, the other writes
 * through saveBitmap2file and then passes the path to Utils.sendBroad2System. deleteFile calls
 * itself on subdirectories so each directory is empty before it is removed. Everything lives in a
 * companion object, mostly @JvmStatic, so Java callers can use FileUilt.method() directly.
 */
package com.hk.garbelix.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class FileUilt {

    companion object {
        @JvmStatic
        fun getFile(context: Context, fileName: String): String {
            // When storage is not mounted the caller gets an empty string rather than a path, so
            // callers must check for it.
            if (hasSdCardPermission()) {
                // Above API 29, index 0 of getExternalCacheDirs is the primary volume's app cache
                // dir, so "a.jpg" becomes that dir plus "/a.jpg"; at 29 and below the shared
                // storage root is used.
                return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ContextCompat.getExternalCacheDirs(context).get(0).absolutePath+File.separator+fileName
                } else {
                    Environment.getExternalStorageDirectory().absolutePath+File.separator+fileName
                }
            }
            return ""
        }

        @JvmStatic
        fun hasSdCardPermission(): Boolean {
            // Only the mount state is checked, and a read-only mount returns false.
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }

        @JvmStatic
        fun savePic(context: Context?, bitmap: Bitmap, url: String) {
            if (AndroidVersionUtils.isOverAndroid11()) {
                BitmapUtil.saveBitmap(bitmap, url)
            } else {
                saveBitmap2file(bitmap, url)
                Utils.sendBroad2System(context, url)
            }
        }


        @JvmStatic
        @Throws(IOException::class)
        fun savePicAndUpdateAlbum(context: Context?, bitmap: Bitmap, url: String) {
            if (AndroidVersionUtils.isOverAndroid11()) {
                BitmapUtil.saveBitmap(bitmap, url)
            } else {
                saveBitmap2file(bitmap, url)
                Utils.sendBroad2System(context, url)
            }
        }


        @JvmStatic
         fun saveBitmap2file(bmp: Bitmap?, filename: String): Boolean {
            // A null bitmap returns false and creates no file.
            if (bmp == null) return false
            // JPEG at quality 80 of 100; any transparency in the bitmap is not kept.
            val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            val quality = 80
            var stream: OutputStream? = null
            try {
                // Creates or truncates the target; a missing parent directory throws here and ends
                // in the catch, returning false.
                stream = FileOutputStream(filename)
                // compress reports whether encoding succeeded; that value is returned only after
                // the stream is flushed and closed.
                val bool = bmp.compress(format, quality, stream)
                stream.run {
                    flush()
                    close()
                }
                return bool
            } catch (e: Exception) {
                // The stream may still be open after a failure, so it is closed here, and a close
                // error is ignored so the original exception is the one printed.
                try { stream?.close() } catch (ignored: IOException) { }
                e.printStackTrace()
                return false
            }
        }



        @JvmStatic
        fun deleteAbsoluteFile(path: String?): Boolean {
            // Null or empty paths count as nothing to delete and return true.
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path)
            // A missing path counts as success, while an existing directory returns false and is
            // left in place.
            return if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                } else {
                    false
                }
            } else {
                true
            }
        }

        @JvmStatic
        fun deleteFile(path: String): Boolean {
            // Logs every call at error level with an empty tag.
            Log.e("", "delete file: $path")
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path)
            //判断文件是否存在，存在则删除
            return if (!file.exists()) {
                true
            } else {
                //如果它是一个文件，则直接删除
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    //如果file是一个目录
                    //获取其下的所有文件对象
                    val files = file.listFiles()
                    // listFiles gives null on an I/O error, and then only the directory delete
                    // below is attempted.
                    if (files != null) {
                        // Child delete results are ignored; only the final directory delete is
                        // returned, which is false if any child remained.
                        for (f in files) {
                            if (f.isFile) {
//                调用删除文件的方法
                                f.delete()
                            } else if (f.isDirectory) {
//                是目录时递归调用deleteFile，传入其绝对路径
                                deleteFile(f.absolutePath)
                            }
                        }
                    }
//  删除当前目录,如果是最外层目录经历上面方法后只剩空的当前目录，删除就可以了
                    file.delete()
                } else {
                    // Reached when the path exists but is neither a regular file nor a directory.
                    false
                }
            }
        }

        /**
         * A null contentURI throws NullPointerException at the !!, and only the DATA column is
         * queried.
         */
        fun getRealPathFromURI(context: Context, contentURI: Uri?): String? {
            var result: String?
            val cursor = context.contentResolver.query(contentURI!!, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null)
            if (cursor == null) {
                result = contentURI.path
            } else {
                val idx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                // The URI's own path is used if the DATA column is absent (index -1) or the cursor
                // is empty.
                result = if (idx >= 0 && cursor.moveToFirst()) cursor.getString(idx) else contentURI.path
                cursor.close()
            }
            return result
        }

    }

}
