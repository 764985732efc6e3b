/*
 * Android file helpers that check storage, delete files or directory trees, resolve a Care cache
 * folder with an internal-storage fallback, read asset text and copy one file. createFile relies
 * on getCachePath, which falls back to getConfigPath. Most methods catch their own exceptions and
 * log or print them rather than throwing.
 */
package com.hm.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.evlevio.smarthome.viewer.api.ZJLog
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {

    private val TAG = FileUtils::class.simpleName

    /**
     * SD卡是否存在
     */
    fun checkSDCard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * clear file dir
     *
     * @param file
     */
    fun deleteAllFiles(file: File) {
        try {
            val list = file.listFiles()
            // A plain file or an empty directory returns here and is not itself deleted.
            if (list == null || list.isEmpty()) {
                return
            }
            // This pass removes files and empty directories; non-empty ones survive until the
            // recursion below empties them.
            for (f in list) {
                f.delete()
            }
            for (f in list) {
                if (f.isDirectory) {
                    // Recurse so deeper trees and their parents are removed as well.
                    deleteAllFiles(f.absoluteFile)
                }
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteFile(fileName: String?) {
        try {
            val f = File(fileName)
            val result = f.delete()
            Log.e("FileUtil", "deletefile: result:$result")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteFiles(file: File) {
        try {
            val list = file.listFiles()
            if (list == null || list.isEmpty()) {
                return
            }
            // Only one level is removed: a subdirectory with contents stays, and the parent delete
            // then quietly fails.
            for (f in list) {
                f.delete()
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getCachePath(context: Context, url: String): String {
        //获取应用对应的文件夹目录
        val file = context.getExternalFilesDir(url)

        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // Care folder is used instead.
        return file?.absolutePath ?: getConfigPath(context)
    }

    fun getConfigPath(context: Context): String {
        return context.filesDir.absolutePath + "/Care"
    }


    fun getLocalFile(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            val inputStream = context.assets.open(fileName)
            BufferedReader(InputStreamReader(inputStream)).use {
                while (true) {
                    val line = it.readLine() ?: break
                    // Lines are joined without separators, so an asset holding "a" and "b" on two
                    // lines gives "ab"; on error the text read so far is returned.
                    sb.append(line)
                }
            }
        } catch (e: Exception) {
            ZJLog.d(TAG, "error:${e.message}")
        }
        return sb.toString()
    }

    fun createFile(context: Context, url: String?): File {
        // A null url resolves to the Care cache folder itself.
        val fileUrl = url ?: ""
        val path: String = getCachePath(context, "Care")
        val dir = File(path, fileUrl)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        ZJLog.d("FileUtil", "createFile path exists = ${dir.exists()}")
        return dir
    }


    /**
     * 复制文件
     *
     * @param input
     * 源文件
     * @param output
     * 目标文件夹
     */
    @Throws(IOException::class)
    fun copyFile(input: File, output: File) {
        val fileName = "splash.jpg"
        // The copy always lands as splash.jpg in the output folder, whatever the input is called.
        val outFile = File(output, fileName)
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // 新建文件输入流
            inputStream = FileInputStream(input)

            // 新建文件输出流
            outputStream = FileOutputStream(outFile)

            BufferedReader(InputStreamReader(inputStream))
            // 缓冲数组
            val b = ByteArray(1024 * 2)
            var len: Int = inputStream.read(b)
            // read returns -1 at end of stream, so each chunk of up to 2048 bytes is written until
            // then.
            while (len > -1) {
                outputStream.write(b, 0, len)
                len = inputStream.read(b)
            }
        } catch (e: Exception) {
            // Open and copy failures are logged here, so callers see an exception only if closing
            // a stream fails.
            ZJLog.i("copyFile", "失败$e")
        } finally {
            inputStream?.close()
            outputStream?.close()
        }

    }
}
