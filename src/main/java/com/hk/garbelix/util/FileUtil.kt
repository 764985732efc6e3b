/*
 * Static file helpers built on java.io and Android storage APIs. They delete a file or a whole
 * tree, build a path under external storage, write a Bitmap as JPEG and announce it to the system,
 * resolve a content Uri to a path, and read a file as text. Failures mostly come back as false or
 * an empty string rather than as exceptions.
 */
package com.hk.garbelix.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * @Description:文件模块
 */
class FileUtil {
    companion object {
        /**
         * 删除一个绝对路径的文件
         */
        @JvmStatic
        fun deleteAbsoluteFile(path: String?): Boolean {
            // A null, empty or missing path counts as success; an existing directory returns false
            // and is left untouched.
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path)
            return if (file.exists()) {
                if (file.isFile) {
                    return file.delete()
                }
                false
            } else true
        }

        /**
         * 删除一个文件或文件目录
         */
        @JvmStatic
        fun deleteFile(path: String): Boolean {
            Log.e("", "delete file: $path")
            // An empty or missing path returns true, since nothing is left to delete.
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path)
            if (!file.exists()) {
                return true
            }
            if (file.isFile) {
                return file.delete()
            } else if (file.isDirectory) {
                // Children are removed first because File.delete fails on a non-empty directory;
                // listFiles gives null when the directory can't be listed.
                val files = file.listFiles()
                if (files != null) {
                    for (indexFile in files) {
                        if (indexFile.isFile) {
                            // Child results are ignored, and anything left behind makes the final
                            // delete of this directory return false.
                            indexFile.delete()
                        } else if (indexFile.isDirectory) {
                            deleteFile(indexFile.absolutePath)
                        }
                    }
                }
            } else {
                return false
            }
            return file.delete()
        }

        @JvmStatic
        fun getFile(context: Context, fileName: String): String {
            // Returns an empty string when external storage isn't mounted.
            return if (hasSdCardPermission()) {
                // API 30 and up use the app's first external cache dir; older versions use the
                // shared external storage root.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ContextCompat.getExternalCacheDirs(context)[0].absolutePath + File.separator + fileName
                } else {
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + fileName
                }
            } else {
                ""
            }
        }

        @JvmStatic
        fun hasSdCardPermission(): Boolean{
            // Checks only that the storage state equals MEDIA_MOUNTED, not any runtime permission.
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }


        @JvmStatic
        fun savePic(
            context: Context?,
            bitmap: Bitmap,
            url: String,
        ) {
            savePicAndUpdateAlbum(context, bitmap, url)
        }

        /**
         * 保存一张图片到url路径，并刷新相册
         */
        @JvmStatic
        @Throws(IOException::class)
        fun savePicAndUpdateAlbum(
            context: Context?,
            bitmap: Bitmap,
            url: String,
        ) {
            // Android 11 and up hand the write to BitmapUtil.saveBitmap; older versions write the
            // JPEG here and then pass the path with type image/jpeg to Utils.sendBroad2System.
            if (AndroidVersionUtils.isOverAndroid11()) {
                BitmapUtil.saveBitmap(bitmap, url)
            } else {
                saveBitmap2file(bitmap, url)
                Utils.sendBroad2System(context, url, "image/jpeg")
            }
        }

        @JvmStatic
        fun saveBitmap2file(bmp: Bitmap?, filename: String): Boolean {
            if (bmp == null) return false
            val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            val quality = 80
            var stream: OutputStream? = null
            return try {
                stream = FileOutputStream(filename)
                // Compresses as JPEG at quality 80 and returns Bitmap.compress's own success flag
                // after flush and close; a null bitmap returned false earlier.
                val ret = bmp.compress(format, quality, stream)
                stream.flush()
                stream.close()
                ret
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception closes the stream quietly, if it was opened, and returns false.
                try {
                    stream?.close()
                } catch (ignored: IOException) {
                }
                false
            }
        }

        /**
         *  根据图片的uri路径获取图片真实路径
         */
        fun getRealPathFromURI(context: Context, contentURI: Uri?): String? {
            val result: String?
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // A null Uri throws at the !! before the query runs.
            val cursor: Cursor? =
                context.contentResolver.query(contentURI!!, proj, null, null, null)
            if (cursor == null) {
                result = contentURI.path
            } else {
                result = try {
                    val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    // Takes the DATA column of the first row; with no cursor, no row or no such
                    // column it falls back to the Uri's path, and the cursor is closed either way.
                    if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else contentURI.path
                } finally {
                    cursor.close()
                }
            }
            return result
        }

        /**
         * 根据文件的绝对路径读取文件内容
         */
        fun readFile(fileName: String?): String {
            // Any exception, including one from a null or missing file, is printed and leaves the
            // empty string as the result.
            var res = ""
            try {
                val file = File(fileName)
                val fis = FileInputStream(file)
                val buffer = ByteArray(1024)
                // 先收集全部字节再解码，避免多字节字符被分块截断
                val bytes = ByteArrayOutputStream()
                var len: Int
                try {
                    while (fis.read(buffer).also { len = it } > 0) {
                        bytes.write(buffer, 0, len)
                    }
                } finally {
                    fis.close()
                }
                // Decodes with the platform default charset.
                res = String(bytes.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        }
    }
}
