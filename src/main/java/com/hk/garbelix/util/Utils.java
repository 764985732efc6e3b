/*
 * Static helpers for an Android app: hashing to lower-case hex MD5, copying streams into files,
 * adding pictures and videos to the system media store, building view and share intents, reading
 * video metadata, parsing version and URL strings, formatting byte sizes, probing device traits
 * through hidden system properties, and assembling string maps of account, app version and device
 * fields for analytics events. File copying runs copyFile, then the writeFile overloads, which
 * call makeDirs and getFolderName and close both streams at the end. Video saving takes one of two
 * paths by SDK level: on Q and later it inserts a row, streams the bytes into it and clears the
 * pending flag; before Q it only inserts a row pointing at the file. The analytics builders stack
 * on one another, and most start from the two-key map of account and version. getMD5 reuses one
 * digest created when the class loads, while md5 makes a fresh digest on each call.
 */
package com.hk.garbelix.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.ZoneAreaBean;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly and it keeps no per-instance data.
 */
public class Utils {

    public static final String  STR_AUTHEN          = "YOUR_AUTH_KEY";
    /**
     * Set once in the static block; it stays null if the platform offers no MD5, and getMD5 then
     * returns null.
     */
    private static MessageDigest sMESSAGEDIGEST;

    /**
     * Indexed by a nibble value 0 to 15, so each byte becomes two lower-case hex characters.
     */
    private static final char[] HEXDIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static {
        try {
            // A failure here is swallowed on purpose so class loading never fails; the null field
            // is the only trace of it.
            sMESSAGEDIGEST = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
    }


    /**
     * Hashes the UTF-8 bytes of str and returns 32 lower-case hex characters. A null str throws
     * inside the try, so the method returns null rather than propagating the exception.
     */
    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes(Charsets.UTF_8));
            digest = md.digest();
            // Signum 1 makes the 16 digest bytes read as a positive number, so a high first bit
            // never produces a minus sign.
            BigInteger bigInt = new BigInteger(1, digest);
            StringBuilder md5 = new StringBuilder(bigInt.toString(16));
            // toString(16) drops leading zeros: a digest starting with byte 0x0a gives 31
            // characters, and one starting 0x00 0x5f gives 29, so zeros are prepended until the
            // length is back to 32.
            while (md5.length() < 32) {
                md5.insert(0, "0");
            }
            return md5.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * md5加密
     *
     * @param data 待加密数据
     * @return String 生成指纹
     */
    public static String getMD5(byte[] data) {
        // Returns null when the class could not obtain an MD5 digest at load time.
        if (sMESSAGEDIGEST == null) {
            return null;
        }
        sMESSAGEDIGEST.update(data);

        // digest() also resets the shared digest, so the next call starts from empty input instead
        // of continuing this one.
        byte[] bytes = sMESSAGEDIGEST.digest();
        char[] chars = new char[32];
        int index = 0;
        for (byte b : bytes) {
            // The byte is sign-extended to int, and the mask after the unsigned shift keeps only
            // the high nibble. For byte 0xA7 (-89) this picks index 10 'a' and then index 7,
            // giving "a7".
            chars[index++] = HEXDIGITS[b >>> 4 & 0xf];
            chars[index++] = HEXDIGITS[b & 0xf];
        }
        return new String(chars);
    }

    /**
     * Returns the manifest version name, or an empty string when it is null, empty, or the lookup
     * throws, because versionName starts as "" and is only replaced on success.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void sendBroad2System(Context context, String path, String infoType) {
        File file = new File(path);
        try {
            //把图片，视频插入到媒体库
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, infoType);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }
        // 发出广播通知媒体库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath()));
        context.sendBroadcast(intent);
    }

    /**
     * Branches on the running SDK level; both branches get their column values from
     * getValuesContentValues.
     */
    public static void saveVideoToAlbum(Context context, String videoPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveVideoToAlbumAfaterQ(context, videoPath);
        } else {
            saveVideoToAlbumBeforeQ(context, videoPath);
        }

    }

    /**
     * Before Q the row only records the existing file's path in DATA; no bytes are copied. The
     * scan broadcast uses the content URI returned by insert, which is null when the insert fails.
     */
    public static void saveVideoToAlbumBeforeQ(Context context, String videoFile) {
        ContentResolver resolver = context.getContentResolver();
        File file = new File(videoFile);
        long currentTimeMillis = System.currentTimeMillis();
        ContentValues values = getValuesContentValues(context, file, currentTimeMillis);

        Uri insert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // 扫描
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert));
    }

    /**
     * Builds the columns for a video row. RELATIVE_PATH, which puts the entry under DCIM/<package
     * name>, is added only on Q and later. All three dates receive the same millisecond value, and
     * SIZE is file.length(), which is 0 for a missing file.
     */
    public static ContentValues getValuesContentValues(Context context, File file, long currentTimeMillis) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, currentTimeMillis);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis);
        values.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis);
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        return values;
    }

    // 保存到相册
    public static void saveVideoToAlbumAfaterQ(Context context, String videoPath) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(videoPath);
            long currentTimeMillis = System.currentTimeMillis();

            ContentValues values = getValuesContentValues(context, file, currentTimeMillis);
            Uri insert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Bytes are written only when the copy helper's SDK and targetSdkVersion checks both
            // pass; otherwise the row is left with no content written here.
            copyFileAfterQ(context, resolver, file, insert);
            // Clearing first means the update below changes only IS_PENDING and does not resend
            // the path, size and dates.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(insert, values, null, null);
            // 扫描
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝文件 ANdroid Q及以上使用
     */
    public static void copyFileAfterQ(Context context, ContentResolver resolver, File file, Uri insert) throws Exception {
        // Copies the file into the media-store URI. The copy needs both a running SDK of Q or
        // later and an app targetSdkVersion of Q or later; try-with-resources closes the output
        // stream even when Files.copy throws, and the exception then reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q){
                try (OutputStream outputStream = resolver.openOutputStream(insert)) {
                    Files.copy(file.toPath(), outputStream);
                }
            }

        }
    }

    /**
     * Registers an existing PNG file in the images collection. Unlike getValuesContentValues,
     * DATE_MODIFIED here is in seconds (milliseconds / 1000). A log line is written only when
     * insert returns a URI.
     */
    public static void addMediaStore(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues(5);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insert != null)
            LogExtKt.loge("安卓Q更新相册完成", "HiSeeX");
    }

    /**
     * Loads the capture animation and starts it on the view when one is given; the animation is
     * returned either way so the caller can attach listeners or reuse it.
     */
    public static Animation startAnimation(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.capture_anim);
        if (view != null) {
            view.startAnimation(animation);
        }
        return animation;
    }

    /**
     * Gathers files into a list, hands it to ZipLog.packZip, and returns ZipLog.logFileName if a
     * file exists at that path, otherwise an empty string. The general log is added only when
     * isGenalLog is true; each id adds its own copy of the shared tar.
     */
    public static String zipLog(Context context, List<String> idList, boolean isGenalLog) {
        ZipLog zipLog = new ZipLog(context.getFilesDir().getAbsolutePath() + File.separator + ZipLog.zipFileName);
        ArrayList files = new ArrayList();
        if (isGenalLog) {
            String logPath = PathGetter.getSmartLogPath(context);
            zipLog.addFile(logPath, files);
        }
        if (!(idList == null || idList.size() == 0)) {
            Iterator it = idList.iterator();
            while (it.hasNext()) {
                String id = (String) it.next();
                // The shared tar is copied to the id-specific path before addFile, so the file is
                // present when it is listed.
                Utils.createDevieIdTar(context, id);
                zipLog.addFile(PathGetter.getCopyTarPath(context, id), files);
            }
        }
        zipLog.packZip(files);
        File zipFile = new File(ZipLog.logFileName);
        return zipFile.exists() ? ZipLog.logFileName : "";
    }

    /**
     * Copies the shared tar to the path for this id. A missing source makes copyFile return false,
     * which is ignored here, and any exception is logged and swallowed.
     */
    public static void createDevieIdTar(Context context, String id) {
        try {
            copyFile(PathGetter.getSmartTarPath(context), PathGetter.getCopyTarPath(context, id));
        } catch (Exception e) {
            Log.e("info", "=============" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the source path is empty or is not an existing regular file. Otherwise it
     * opens the source and hands the stream to writeFile, which closes it and turns I/O errors
     * into RuntimeException.
     */
    public static boolean copyFile(String sourcePath, String destPath) {
        FileInputStream inputStream = null;

        try {
            if (isFileExist(sourcePath)) {
                inputStream = new FileInputStream(sourcePath);
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            // The file can still disappear between the existence check and the open, so this case
            // is rethrown unchecked.
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }

        return writeFile(destPath, (InputStream) inputStream);
    }

    /**
     * True only for an existing regular file; a directory or an empty or null path gives false.
     */
    public static boolean isFileExist(String filePath) {
        boolean exists = false;

        if (TextUtils.isEmpty(filePath)) {
            exists = false;
        } else {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                exists = true;
            }

        }
        return exists;
    }

    /**
     * Overwrites the target rather than appending.
     */
    public static boolean writeFile(String filePath, InputStream stream) {
        return writeFile(filePath, stream, false);
    }

    /**
     * A null path gives a null File, and the File overload then fails with a NullPointerException
     * after its finally block closes the stream.
     */
    public static boolean writeFile(String filePath,
                                    InputStream stream,
                                    boolean append) {
        File file = null;
        if (filePath != null) {
            file = new File(filePath);
        }

        return writeFile(file, stream, append);
    }

    /**
     * Creates the parent folders, copies the stream in 1024-byte chunks, and returns true or
     * throws RuntimeException. The finally block closes both the output and the caller's input
     * stream, so the stream cannot be reused after this call. append chooses between truncating
     * the file and adding to its end.
     */
    public static boolean writeFile(File file,
                                    InputStream stream,
                                    boolean append) {
        FileOutputStream outputStream = null;

        try {
            // The result of makeDirs is ignored; if the folder could not be created, the
            // FileOutputStream constructor below fails instead.
            makeDirs(file.getAbsolutePath());
            outputStream = new FileOutputStream(file, append);
            byte[] buffer = new byte[1024];

            int read;
            while ((read = stream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
        } catch (FileNotFoundException e) {

            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {

            throw new RuntimeException("IOException occurred. ", e);
        } finally {

            close(outputStream);
            close(stream);
        }
        return true;
    }

    /**
     * Returns true when the parent folder already exists as a directory or mkdirs creates it. It
     * returns false when the path has no separator, because getFolderName then yields "".
     */
    public static boolean makeDirs(String filePath) {
        boolean result = false;
        String folderName = getFolderName(filePath);
        if (TextUtils.isEmpty(folderName)) {
            result = false;
        } else {
            File folder = new File(folderName);
            if (folder.exists() && folder.isDirectory()) {
                result = true;
            } else {
                result = folder.mkdirs();
            }

        }
        return result;
    }

    /**
     * Cuts the path at its last separator: "/a/b/c.txt" gives "/a/b", "c.txt" gives "", and a null
     * or empty path is returned unchanged.
     */
    public static String getFolderName(String filePath) {
        String folderName = filePath;

        if (!TextUtils.isEmpty(filePath)) {
            int index = filePath.lastIndexOf(File.separator);
            if (index == -1) {
                folderName = "";
            } else {
                folderName = filePath.substring(0, index);
            }

        }
        return folderName;
    }


    /**
     * Null-tolerant close that swallows any exception, so it can be used in finally blocks without
     * masking the original error.
     */
    public static void close(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {

            }
        }
    }

    public static void close(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Looks up the video row whose DATA equals the file's absolute path and returns base URI plus
     * its id; for example, id 42 gives .../video/media/42. When no row matches and the file
     * exists, a row with only DATA is inserted and its URI returned; otherwise the result is null.
     */
    public static Uri getVedioContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        String[] columns = {MediaStore.Video.Media._ID};
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath},
                null);
        Log.i("Video Share", "cursor:" + cursor);

        if (cursor != null && cursor.moveToFirst()) {
            // _ID is the only projected column, so this index is 0.
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/video/media");
            cursor.close();
            cursor = null;
            Log.i("Video Share", "withAppendedPath baseUri:" + baseUri);
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                Log.i("Video Share", "insert values:" + values);
                return context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static String getApplicationName(Context context) {
        return context.getString(R.string.app_name);
    }


    /**
     * Reads a time-zone list asset, choosing the Chinese file when the default locale language is
     * "zh" and the English file otherwise, and parses it as JSON into ZoneAreaBean objects. Any
     * read or parse failure returns the empty list created at the start.
     */
    public static List<ZoneAreaBean> getAreaDatas(Context mContext) {
        List<ZoneAreaBean> mDatas = new ArrayList<>();
        String language = Locale.getDefault().getLanguage();
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            if (language.equals("zh")) {
                is = mContext.getAssets().open("timezone_zh_CN");
            } else {
                is = mContext.getAssets().open("timezone_en");
            }
            baos = new ByteArrayOutputStream();
            int len = -1;
            byte[] buf = new byte[2048];
            // Reads the whole asset into memory in 2048-byte chunks before decoding, so a
            // character split across two chunks is decoded intact.
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            // The bytes are decoded with the platform default charset, and a failure here leaves
            // mDatas as the empty list.
            mDatas = GsonUtil.jsonToList(new String(baos.toByteArray()), ZoneAreaBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e2) {

            }
        }
        return mDatas;
    }


    /***
     * 系统文件浏览器打开文件
     */
    public static void openSystemType(Context context, String mimeType, String path) {
        Intent intent = new Intent();
        File file = new File(path);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, mimeType);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);

    }

    /**
     * Shares one file through a chooser titled with the file name. On N and later the URI comes
     * from a FileProvider with a fixed authority, which the manifest must declare. NEW_TASK lets a
     * non-activity context start the chooser.
     */
    public static void share(Context context, String path, String type) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.hk.hiseex.fileprovider", file);
        }
        Intent shareIntent = new Intent();
        shareIntent.setType(type);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, file.getName()));
    }


    /**
     * Same as the single-file share but with SEND_MULTIPLE; every path is converted in order, and
     * the chooser title is the formatted string resource filled with the number of paths.
     */
    public static void share(Context context, List<String> filePathList, String type) {
        ArrayList<Uri> fileUri = new ArrayList<Uri>();
        for (String execlPath : filePathList) {
            File file = new File(execlPath);
            Uri uri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.hk.hiseex.fileprovider", file);
            }
            fileUri.add(uri);
        }
        Intent shareIntent = new Intent();
        shareIntent.setType(type);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, String.format(context.getString(R.string.THREE_POSTION_3), filePathList.size())));
    }

    /**
     * 分享到各应用
     *
     * @param context        上下文
     * @param screenshotPath 截屏图片路径
     * @param isWx           是否微信
     */
    public static void share(Context context, Uri screenshotPath, boolean isWx) {
        // 先判断目标应用是否安装
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, screenshotPath);
        intent.addCategory("android.intent.category.DEFAULT");
        if (isWx) {
            intent.setPackage("com.tencent.mm");
        } else {
            intent.setPackage("com.tencent.mobileqq");
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showToast(context, context.getResources().getString(R.string.INSTALL_APPLICATION));
        }
    }


    /**
     * Returns the duration in milliseconds, as reported by the retriever's metadata. An empty
     * path, an unreadable source, or missing or non-numeric metadata gives 0, and the retriever is
     * released in every case.
     */
    public static long getDuration(String path) {
        long duration = 0L;
        if (TextUtils.isEmpty(path)) {
            duration = 0L;
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(durationStr);
            } catch (Exception e) {
                duration = 0L;
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }

        }

        return duration;
    }

    /**
     * Returns a frame chosen by the retriever, or null when the source cannot be read. The
     * retriever is released in every case.
     */
    public static Bitmap getVideoThumb(String path) {
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }

        return bitmap;
    }

    /**
     * Drops the first character and all dots, then parses the rest: "V1.2.3" becomes "123", giving
     * 123. A null or non-numeric input gives 0.
     */
    public static int getVersionCode(String versionCode) {
        int versionName = 0;
        try {
            versionName = Integer.parseInt(versionCode.substring(1).replace(".", ""));
        } catch (Exception e) {

            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same as the String overload above without dropping a prefix: "1.2.3" gives 123, and bad
     * input gives 0.
     */
    public static int getNewVersionCode(String versionCode) {
        int versionName = 0;
        try {
            versionName = Integer.parseInt(versionCode.replace(".", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Uses BluetoothManager from JELLY_BEAN_MR2 on and the static default adapter before that; the
     * adapter is null on hardware without Bluetooth.
     */
    public static BluetoothAdapter getBluetooth(Context mContext) {
        BluetoothAdapter bluetoothAdapter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        return bluetoothAdapter;
    }

    /**
     * Below M permissions are granted at install, so the result is true. Otherwise it returns
     * false at the first permission not granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps the default locale language to a code: zh 0, en 1, ru 2, pt 3, es 4. Any other language
     * also returns 2.
     */
    public static int getLanguageType() {
        String language = Locale.getDefault().getLanguage();

        if (language.equals("zh")) {
            return 0;
        } else if (language.equals("en")) {
            return 1;
        } else if (language.equals("ru")) {
            return 2;
        } else if (language.equals("pt")) {
            return 3;
        } else if (language.equals("es")) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Compares DeviceUtil.getBrand() exactly and case-sensitively against four literals, returning
     * 3, 2, 5 or 4; any other brand returns 2, the same as the second literal.
     */
    public static int getBrandType() {
        if (DeviceUtil.getBrand().equals("OPPO")) {
            return 3;
        } else if (DeviceUtil.getBrand().equals("Huawei")) {
            return 2;
        } else if (DeviceUtil.getBrand().equals("xiaomi")) {
            return 5;
        } else if (DeviceUtil.getBrand().equals("VIVO")) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Disables clicks and re-enables them after 800 ms. new Handler() binds to the calling
     * thread's Looper, so this must be called from a thread that has one, such as the main thread.
     */
    public static void deBounceClick(final View view) {
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 800);
    }

    /**
     * Only the CJK Unified Ideographs block counts; extension blocks and CJK punctuation pass the
     * test.
     */
    private static boolean isChineseChar(char c) {
        return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
    }

    /**
     * Replaces any filters already on the view with two: one that rejects CJK ideographs and one
     * that caps the text at length characters.
     */
    public static void setChineseExclude(TextView e, final int length) {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
                for (int i = start; i < end; i++) {
                    if (isChineseChar(source.charAt(i))) {
                        // Returning "" drops the whole inserted chunk, so pasting "ab" followed by
                        // one ideograph inserts nothing. Returning null below keeps the input
                        // unchanged.
                        return "";
                    }
                }
                return null;
            }
        };

        filters[1] = new InputFilter.LengthFilter(length);
        e.setFilters(filters);
    }

    /**
     * Same swallow-on-failure close as the stream overloads, for any Closeable.
     */
    public static void closeIO(Closeable mCloseabel) {
        if (mCloseabel != null) {
            try {
                mCloseabel.close();
            } catch (IOException e) {
            }
        }
    }


    /**
     * Divides by 1024 until the value is under one unit and prints it with two decimals, rounding
     * half up: 1536 gives "1.50KB", 3145728 gives "3.00MB". Values under 1024 keep the double's
     * text, so 512 gives "512.0B", and a negative size gives "0KB".
     */
    public static String formatFileSize(double size) {
        double KEY_SIZE_BY = 1.0;
        double KEY_SIZE_KB = 1024.0;

        if (size < 0) {
            return "0KB";
        }
        double kiloBytes = size / KEY_SIZE_KB;
        if (kiloBytes < KEY_SIZE_BY) {
            return size + "B";
        } else {
            double megaBytes = kiloBytes / KEY_SIZE_KB;
            if (megaBytes < KEY_SIZE_BY) {
                // The double goes through its string form so BigDecimal rounds the printed value,
                // not its full binary expansion.
                return new BigDecimal(kiloBytes + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            }
            double gigaBytes = megaBytes / KEY_SIZE_KB;
            if (gigaBytes < KEY_SIZE_BY) {
                return new BigDecimal(megaBytes + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            }
            double teraBytes = gigaBytes / KEY_SIZE_KB;
            if (teraBytes < KEY_SIZE_BY) {
                return new BigDecimal(gigaBytes + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            }
            return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    public static String readValueFromUrlStrByParamName(String srcString, String paramName) {
        if (null == srcString || 0 >= srcString.length()) {
            return null;
        }

        int start = srcString.indexOf("?");
        String sub = "";

        if (0 <= start) {
            sub = srcString.substring(start + 1);
        } else {
            sub = srcString;
        }

        String[] paramList = sub.split("&");
        sub = paramName + "=";

        for (String param : paramList) {
            // Requiring the match at index 0 stops "b" from matching "ab=3".
            if (0 == param.indexOf(sub)) {
                return param.substring(sub.length());
            }
        }
        return null;
    }

    /**
     * Encodes to UTF-8 and decodes with UTF-8, so ordinary text comes back equal to the input. A
     * null input throws NullPointerException, which is not caught here.
     */
    public static String toUtf8(String urlStr) {
        String utf8Url = null;
        try {
            utf8Url = new String(urlStr.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return utf8Url;
    }

    public static void openWebmarket(Context context, String packagePath) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packagePath);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (android.content.ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                ZJLog.d("openWebmarket market", "没有应用市场");
                ToastUtil.showToast(context, context.getResources().getString(R.string.INSTALL_APPLICATION));
            }
        } catch (android.content.ActivityNotFoundException ignored) {

        }

    }


    /**
     * Returns the manifest's integer versionCode, or 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * /system/build.prop
     * qemu.hw.mainkeys=1 -- >没有导航
     * qemu.hw.mainkeys=0 -- >有导航
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        boolean receiveHasNavBar = false;
        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                receiveHasNavBar = rs.getBoolean(id);
            }
        } catch (Exception e) {
            return hasNavigationBar;
        }

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = receiveHasNavBar;
            }
        } catch (Exception e) {
            hasNavigationBar = receiveHasNavBar;
        }


        return hasNavigationBar;

    }

    /**
     * @return 判断当前时间点是不是在8:00-24：00
     */
    public static boolean isBetween8To24() {
        // HOUR_OF_DAY runs from 0 to 23, so the result is true from 08:00 through 23:59 and false
        // from midnight to 07:59.
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return hour >= 8 && hour <= 24;
    }


    /**
     * @return 报警类型对应的描述文字
     */
    public static String changeAlarmType2String(int alarmType) {
        String reason = "";
        switch (alarmType) {
            case 100000:
                reason = MyApp.myApp.getResources().getString(R.string.MSG_MOTION_DETECATION);
                break;
            case 100001:
                reason = MyApp.myApp.getResources().getString(R.string.MSG_HUMAN_DETECATION);
                break;
            case 103700:
                reason = MyApp.myApp.getResources().getString(R.string.VOVICE_CALL);
                break;
            case 200002:
                reason = MyApp.myApp.getResources().getString(R.string.SERVICE_BRID);
                break;
            case 200003:
                reason = MyApp.myApp.getResources().getString(R.string.SERVICE_SQUIRREL_DET);
                break;
            default:
                break;
        }
        return reason;
    }

    /**
     * True for a matching manufacturer whose EMUI version property does not contain either marker
     * checked in isHonorOldDevice.
     */
    public static boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    public static boolean isHonorDevice(){
        // Case-insensitive comparison with the Build manufacturer field.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * Old means the ro.build.version.emui property is non-empty and contains one of two fixed
     * markers; an unreadable property gives "" and so false.
     */
    public static boolean isHonorOldDevice() {
        String buildVersion = getBuildVersion("ro.build.version.emui");
        return !TextUtils.isEmpty(buildVersion) && (buildVersion.contains("MagicUI") || buildVersion.contains("MagicOS"));
    }

    /**
     * Reads a system property through reflection. Every failure is logged and leaves the empty
     * string, and the value is logged before it is returned.
     */
    public static String getBuildVersion(String key) {
        String value = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            value = (String) method.invoke(clz, key);
        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + value);
        return value;
    }


    /**
     * Three keys: the login account, the app version name, and the given value stored under
     * "ccid".
     */
    public static Map<String, String> getMobclickAgentData(Context mContext, String device) {
        Map map = new HashMap();
        map.put("account", PreferenceUtil.getLoginAccount(mContext));
        map.put("version", getAppVersionName(mContext));
        map.put("ccid", device);
        return map;
    }


    /**
     * Starts from the two-key account and version map, not the ccid variant, and adds "bluetooth".
     */
    public static Map<String, String> getMobclickAgentBlueData(Context mContext, String bluetooth) {
        Map map = getMobclickAgentData(mContext);
        map.put("bluetooth", bluetooth);
        return map;
    }

    /**
     * Adds "ap" on top of the bluetooth map, so the result has four keys.
     */
    public static Map<String, String> getMobclickAgentBlueWifiData(Context mContext, String bluetooth, String ap) {
        Map map = getMobclickAgentBlueData(mContext, bluetooth);
        map.put("ap", ap);
        return map;
    }


    /**
     * Base map of login account and version name that most of the other builders extend.
     */
    public static Map<String, String> getMobclickAgentData(Context mContext) {
        Map map = new HashMap();
        map.put("account", PreferenceUtil.getLoginAccount(mContext));
        map.put("version", getAppVersionName(mContext));
        return map;
    }

    /**
     * Only the SSID is stored, as "wifiName"; the password argument is not put in the map.
     * Appending "" turns a null SSID into "null".
     */
    public static Map<String, String> getMobclickWifiData(Context mContext, String ssid, String pwd) {
        Map map = getMobclickAgentData(mContext);
        map.put("wifiName", ssid + "");
        return map;
    }


    /**
     * Appending "" turns a null id into the text "null" under "licence".
     */
    public static Map<String, String> getMobclickAddFail(Context context, String deviceId) {
        Map map = getMobclickAgentData(context);
        map.put("licence", deviceId + "");
        return map;
    }


    /**
     * A null device returns only the base map. Device fields come from the SDK's DeviceBean for
     * the device id. Booleans become "1" or "0", and other values become text, so null fields read
     * "null".
     */
    public static Map<String, String> getMobclickDevice(Context context, Device device) {
        Map map = getMobclickAgentData(context);
        if (null == device) return map;
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo();
        try {
            // Because this JSON step runs before any map.put, a failure here leaves only the
            // account and version keys.
            JSONObject jsonObject = new JSONObject(GsonUtil.GsonString(deviceBean));
            jsonObject.put("chn", TextUtils.isEmpty(device.getChn()) ? "" : device.getChn());
            map.put("currentTime", DateUtil.getCurrentTime());
            map.put("isSupport4G", deviceBean.isSupport4G() ? "1" : "0");
            map.put("licence", device.getLicense() + "");
            map.put("hasBattery", deviceBean.isHasBattery() ? "1" : "0");
            map.put("powerLevel", deviceBean.getPowerLevel() + "");
            map.put("deviceMod", deviceBean.getDeviceModel() + "");
            map.put("deviceVersion", deviceBean.getDeviceVersion() + "");
            map.put("ccid", deviceBean.getSimCard() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Same device fields as getMobclickDevice but without "currentTime"; the playback builder adds
     * that itself.
     */
    public static Map<String, String> getMobclickDeviceNew(Context context, Device device) {
        Map map = getMobclickAgentData(context);
        if (null == device) return map;
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo();
        try {
            JSONObject jsonObject = new JSONObject(GsonUtil.GsonString(deviceBean));
            jsonObject.put("chn", TextUtils.isEmpty(device.getChn()) ? "" : device.getChn());
            map.put("licence", device.getLicense() + "");
            map.put("isSupport4G", deviceBean.isSupport4G() ? "1" : "0");
            map.put("hasBattery", deviceBean.isHasBattery() ? "1" : "0");
            map.put("powerLevel", deviceBean.getPowerLevel() + "");
            map.put("deviceMod", deviceBean.getDeviceModel() + "");
            map.put("deviceVersion", deviceBean.getDeviceVersion() + "");
            map.put("ccid", deviceBean.getSimCard() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Device fields plus "video" as text and the current time; a null device still gets video and
     * time added.
     */
    public static Map<String, String> getMobclickPlayBack(Context context, Device device, int video) {
        Map map = getMobclickDeviceNew(context, device);
        map.put("video", video + "");
        map.put("currentTime", DateUtil.getCurrentTime());
        return map;
    }


    /**
     * Base map plus the current time.
     */
    public static Map<String, String> getMobclickAlarm(Context context) {
        Map map = getMobclickAgentData(context);
        map.put("currentTime", DateUtil.getCurrentTime());
        return map;
    }

    /**
     * device must not be null: unlike the two device builders above, there is no early return and
     * getDeviceId is called directly.
     */
    public static Map<String, String> getMobclickSelectDevice(Context context, Device device) {
        Map map = getMobclickAgentData(context);
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo();
        map.put("currentTime", DateUtil.getCurrentTime());
        map.put("licence", device.getLicense() + "");
        map.put("ccid", deviceBean.getSimCard() + "");
        return map;
    }


    /**
     * Removes the view only when its parent is a FrameLayout; a view under any other parent, or
     * with no parent, stays where it is.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Returns the stored id when present, otherwise the system ANDROID_ID. Only when both are
     * blank is a random UUID created and saved, so the fallback stays stable across calls. The
     * ANDROID_ID itself is not stored.
     */
    public static String getAndroidId() {
        String androidDeviceId = PreferenceUtil.getAndroidId();
        if (!StringUtils.isBlank(androidDeviceId)) {
            return androidDeviceId;
        }
        androidDeviceId = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isBlank(androidDeviceId)) {
            return androidDeviceId;
        }
        androidDeviceId = UUID.randomUUID().toString();
        PreferenceUtil.setAndroidId(androidDeviceId);
        return androidDeviceId;
    }

    //当前账号的广告配置类型是否为 2
    public static boolean isYifan(){
        // The account is read through the application's base context, so MyApp.myApp must already
        // be set.
        int type = PreferenceUtil.getAdConfig(PreferenceUtil.getLoginAccount(MyApp.myApp.getBaseContext()));
        return type == 2;
    }

    /** Bytes in a GB, the unit storage sizes are shown in. */
    public static float getGBUnit() {
        // 1024 cubed is 1,073,741,824, which a float represents exactly because it is a power of
        // two.
        return 1024f * 1024f * 1024f;
    }

    /** The language type of getLanguageType() (0 Chinese, 1 English ...). */
    public static int getLanguageType(Context context) {
        // The context is ignored; the result depends only on the default locale.
        return getLanguageType();
    }

    /** The phone's country as the help pages name theirs: its two letters in lower case, "en" when unknown. */
    public static String getShortCountryName(Context context) {
        // Locale.ROOT makes the lower-casing independent of the device's own language, so "US"
        // always becomes "us". An empty country from the configuration locale falls back to "en".
        String country = context.getResources().getConfiguration().locale.getCountry();
        return TextUtils.isEmpty(country) ? "en" : country.toLowerCase(Locale.ROOT);
    }

    public static boolean isNetworkConnected(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives false when the service is unavailable or there is no active network, without
        // throwing.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Where the app posts its logs for the session. */
    public static String getPostLogUrl(String session) {
        // The session is appended as given, without URL encoding, to the address returned by the
        // RobotAddressV2 singleton.
        return com.talririo.smartcall.entity.msg.dp.RobotAddressV2.get().getFinalAddress() + "/log/v1/upload?sessid=" + session;
    }

    /** A picture saved to the gallery. */
    public static void sendBroad2System(Context context, String path) {
        // Uses a fixed JPEG MIME type for the media-store row.
        sendBroad2System(context, path, "image/jpeg");
    }

    /** A video saved to the gallery. */
    public static void sendVideoBroad2System(Context context, String path) {
        // Goes through saveVideoToAlbum, so the video path follows the SDK-dependent save rather
        // than the picture broadcast above.
        saveVideoToAlbum(context, path);
    }
}
