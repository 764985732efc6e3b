/*
 * Builds file and folder paths for the app under three bases: an external root from getRootPath,
 * the internal files folder from getLogPath, and the data folder from getDataPath. The external
 * root is the last segment of the package name placed under shared storage, or under the app's own
 * DCIM files folder when AndroidVersionUtils.isOverAndroid11() is true. Getters that name a folder
 * go through mkdirs or mkLocaldirs, so the folder exists when the path comes back; getters that
 * name a file only build the string. Per-user folders are keyed by DeviceInfoUtil's user name, and
 * some file names by PreferenceUtil's binding phone.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.hk.garbelix.adddvice.DeviceInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PathGetter {

    /**
     * Resolves dirName against getRootPath, which ends in a separator and already exists; nested
     * names such as "photo" plus a separator plus a user name work because mkdirs creates every
     * missing level. The path is returned whether or not mkdirs succeeded.
     */
    public static String mkdirs(Context context, String dirName) {
        File dir = new File(getRootPath(context), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Works like the overload above but takes a full path and returns nothing, so the caller
     * cannot see whether creation worked.
     */
    public static void mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Null or empty paths and directories give false, so only an existing regular file counts.
     */
    public static boolean isFileExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return (file.exists()) && (file.isFile());
    }

    /**
     * Joins with File.separator only, so a dir that already ends in a separator gives a doubled
     * one, e.g. "a/" and "b" give "a//b".
     */
    public static String address(String dir, String name) {
        return dir + File.separator + name;
    }

    /**
     * mkdir creates only the last level, so dirPath's parent must already exist. createNewFile
     * leaves an existing file alone; an IOException is printed and the File is still returned.
     */
    public static File create(String dirPath, String name) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(address(dirPath, name));
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Unlike create, this makes every missing parent level first, and it leaves an existing file
     * untouched.
     */
    public static void createFile(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text after the last dot of the package name and wraps it in separators, e.g.
     * package "x.y.z" gives "/z/".
     */
    public static String getRootDirNameNew(Context context) {
        String[] packageParts = context.getPackageName().split("\\.");
        return File.separator + packageParts[(packageParts.length - 1)] + File.separator;
    }


    public static String getRootPath(Context context) {
        // The default root is the shared external storage folder plus that name.
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getRootDirNameNew(context);
        if (AndroidVersionUtils.isOverAndroid11()) {
             // Index 0 of getExternalFilesDirs is the primary volume's app-specific DCIM folder,
             // which replaces the shared location.
             rootPath = ContextCompat.getExternalFilesDirs(context,Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + getRootDirNameNew(context);
        }
        File rootDir = new File(rootPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootPath;
    }

    /**
     * Internal app storage; it is the base for mkLocaldirs and the log folders.
     */
    public  static  String  getLogPath(Context context){
            return   context.getFilesDir().getAbsolutePath();
    }


    public static String createLocalPath(Context context) {
        return mkLocaldirs(context, "localpath");
    }
    /**
     * Builds localpath/<account>/<deviceId>.png. Only localpath is created here, not the account
     * folder.
     */
    public static String saveDevicePic(Context context, String deviceId, String account) {
        return createLocalPath(context) + File.separator + account+File.separator+deviceId + ".png" ;
    }

    public static String savePtzPic(Context context, String  deviceId, String presetIndex, String account) {
        // Uses the same layout with "_<presetIndex>" before the extension, e.g. device "d1" and
        // preset "2" give d1_2.png.
        return createLocalPath(context) + File.separator + account+File.separator+deviceId +"_"+presetIndex+ ".png" ;
    }

    /**
     * Returns the account folder under localpath, the parent of the files from saveDevicePic and
     * savePtzPic, without creating it.
     */
    public static String getPtzFile(Context context, String deviceId, String account) {
        return createLocalPath(context) + File.separator + account ;
    }


    public static   String   createAlarmPath(Context  context){
         return  mkLocaldirs(context,"alarmpath");
    }



    /**
     * Works like mkdirs(Context, String) but is based on the internal files folder instead of the
     * external root.
     */
    public  static  String   mkLocaldirs(Context  context, String  dirsName){
        File  file = new  File(getLogPath(context), dirsName);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * Environment.getDataDirectory() plus data/<package name>; nothing is created here.
     */
    public static String getDataPath(Context context) {
        return Environment.getDataDirectory() + File.separator+"data" + File.separator + context.getPackageName();
    }

    public static String mkDataDirs(Context context, String dirName) {
        // Unlike the other folder helpers, the returned path keeps a trailing "/".
        String dirPath = getDataPath(context) + "/" + dirName + "/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    public static String getCoverPath(Context context, String cid) {
        // The cover file in skins is named "<binding phone>-<cid>.png"; getCoverPathExt returns
        // just this file name.
        return getSkinsPath(context) + File.separator + PreferenceUtil.getBindingPhone(context) + "-" + cid + ".png";
    }

    public static String getLivePicPath(Context context, String cid) {
        // The leading dot hides the file from normal listings, and "_live_" keeps it apart from
        // the cover of the same cid.
        return getSkinsPath(context) + File.separator + "." + PreferenceUtil.getBindingPhone(context) + "_live_" + cid + ".png";
    }

    public static String getCoverPathExt(Context context, String cid) {
        return PreferenceUtil.getBindingPhone(context) + "-" + cid + ".png";
    }

    public static String getScreenShotPath(Context context) {
        return mkdirs(context, "ScreenShot");
    }

    public static String getImgPath(Context context) {
        return mkdirs(context, "IMG");
    }

    public static String getVideoPath(Context context) {
        return mkdirs(context, "CloudVideo");
    }

    public static String getTsPath(Context context) {
        return mkdirs(context, "ts");
    }


    public static String getTOCORecordVideoPath(Context context) {
        return mkdirs(context, "tocoLocal");
    }


    /***
     * 获取斗智斗勇文件夹
     * @param context
     * @return
     */
    public static String getSmartCallPath(Context context) {
        return mkdirs(context, "smartcall");
    }

    /***
     * 获取斗智故障log日志路径
     * @param context
     * @return
     */
    public static String getSmartLogPath(Context context) {
        File  file = new  File(getLogPath(context),"log");
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath() ;
    }

    /***
     * 设备日志存放位置
     * @param context
     * @return
     */
    public static String getSmartTarPath(Context context) {
        return context.getFilesDir().getAbsolutePath()
                +File.separator +"device_log.tar.xz";
    }

    /***
     * 设备日志copy路径
     * @param context
     * @param smartTarDir
     * @return
     */
    public static String getCopyTarPath(Context context, String  smartTarDir) {
        return context.getFilesDir().getAbsolutePath()
                +File.separator +smartTarDir+File.separator
                +"device_log.tar.xz";
    }
    /**
     * 购机信息拍照保存路径
     *
     * @param context
     * @return
     */
    public static String getHiseexGouPhotos(Context context) {
        // The per-user folder is named from DeviceInfoUtil.getInstance().getUserName(); avatar,
        // video, sdcardvideo and cloud use the same scheme.
        return mkdirs(context, "photo" + File.separator + DeviceInfoUtil.getInstance().getUserName());
    }

    /***
     *  头像路径
     * @param context
     * @return
     */
    public static String getHiseexAvatarPhotos(Context context) {
        return mkdirs(context, "avatar" + File.separator + DeviceInfoUtil.getInstance().getUserName());
    }

    /***
     * 录屏或者拍照文件夹路径
     * @param context
     * @return
     */
    public static String getHiseexVideo(Context context) {
        return mkdirs(context, "video" + File.separator + DeviceInfoUtil.getInstance().getUserName());
    }


    /***
     * SD卡存储的视频
     * @param context
     * @return
     */
    public  static  String  getHiseexScardVideo(Context context){
        return   mkdirs(context,"sdcardvideo" + File.separator + DeviceInfoUtil.getInstance().getUserName());
    }


    /**
     * 国家信息存储
     * @param context
     * @return
     */
    public  static  String  getCountryDataDir(Context context){
        return  mkdirs(context,"address");
    }
    /***
     * 获取文件的绝对路径
     * @param context
     * @return
     */
    public  static   String  getCountryDataFilaPath(Context  context){
        // Any language other than "zh", in any case and including null, picks the English file.
        String  name = "zh".equalsIgnoreCase(PreferenceUtil.getLanugage(context)) ?  "country_zh.json" :"country_en.json";
        File    file = new  File(getCountryDataDir(context),name);
        return  file.getAbsolutePath();
    }
    /***
     * sd卡视频下载路径
     * @param context
     * @param name
     * @return
     */
    public  static   String getHiseexScardVideo(Context  context,String  name){
        // Builds the file path without creating its folder; the one-argument overload creates that
        // folder.
        return  getRootPath(context) +File.separator + "sdcardvideo" + File.separator + DeviceInfoUtil.getInstance().getUserName() +File.separator +name+".mp4";
    }

    /**
     * 云存储录屏或者拍照文件夹路径
     * @param context
     * @return
     */
    public static String getHiseexCloudVideo(Context context) {
        return mkdirs(context, "cloud" + File.separator + DeviceInfoUtil.getInstance().getUserName());
    }

    /**
     * 云存储保存路径
     * @param context
     * @return
     */
    public static String getHiseexCloudVideo(Context context,String  name) {
        // Places name plus ".mp4" in the folder of the one-argument overload, but does not create
        // that folder.
        return getRootPath(context)+File.separator + "cloud" + File.separator + DeviceInfoUtil.getInstance().getUserName()
                +File.separator+ name+".mp4";
    }


    public static String getSpecialPicPath(Context context) {
        // Delegates to getSpecialPicPathNew, so the name is a timestamp followed by ".jpeg".
        return getSpecialPicPathNew(context, ".jpeg");
    }

    /**
     * A dot is inserted before extension, so pass it without one, e.g. "png" gives
     * ".<phone>-undeter.png".
     */
    public static String getSpecialPicPath(Context context, String extension) {
        return getScreenShotPath(context) + File.separator + "." + PreferenceUtil.getBindingPhone(context) + "-undeter."
                + extension;
    }

    /**
     * 获取待命画面
     *
     * @param context
     * @return
     */
    public static String getSpecialPicPathNew(Context context, String suffix) {
        // Here the suffix must carry its own dot. The millisecond time gives each call a new name
        // unless two calls fall in the same millisecond.
        return getScreenShotPath(context) + File.separator + System.currentTimeMillis() + suffix;
    }

    public static String genTempFilePath(Context context) {
        String tempPath = getScreenShotPath(context) + File.separator + "." + PreferenceUtil.getBindingPhone(context)
                + "-temp.png";
        // deleteOnExit only registers the path for deletion when the VM exits normally; the file
        // itself is not created here.
        new File(tempPath).deleteOnExit();
        return tempPath;
    }

    public static String getThemePicPath(Context context) {
        return getScreenShotPath(context) + File.separator + "." + PreferenceUtil.getBindingPhone(context) + ".png";
    }

    public static String getSkinsPath(Context context) {
        return mkdirs(context, "skins");
    }

    public static String getUpgradePath(Context context) {
        return mkdirs(context, "Upgrade");
    }


    public static String  getOpenCvModelPath(Context  context){
        return  mkdirs(context,"Models");
    }

    /**
     * A null or empty path, or any read error, gives "". The file is read into one buffer sized by
     * available(). Base64.DEFAULT wraps the output with newlines.
     */
    public static String getBase64ByPath(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        FileInputStream input = null;
        String base64 = "";
        try {
            input = new FileInputStream(path);
            byte[] bytes = new byte[input.available()];
            input.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            base64 = "";
            return base64;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }
        return base64;
    }

    public static String getBase64byDrawable(Resources resources, int resId) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The decoded bitmap is re-encoded as JPEG at quality 100, so any alpha channel is dropped
        // before the Base64 step.
        BitmapFactory.decodeResource(resources, resId).compress(Bitmap.CompressFormat.JPEG, 100,
                output);
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    /** SmartCall's folders, under the root of its own context. */
    public static String getVideoPath() {
        return getVideoPath(com.talririo.smartcall.base.MyApp.getContext());
    }

    public static String getTsPath() {
        return getTsPath(com.talririo.smartcall.base.MyApp.getContext());
    }

    /** Where the splash ad's picture is kept (one file). */
    public static String getAdimagePaht() {
        return mkdirs(com.talririo.smartcall.base.MyApp.getContext(), "ad") + File.separator + "splash_ad.jpg";
    }

    /** Where SmartCall saves its snapshots, one folder per account. */
    public static String getJiaFeiGouPhotos() {
        Context context = com.talririo.smartcall.base.MyApp.getContext();
        // Unlike getHiseexGouPhotos, the folder is named by PreferenceUtil.getLoginAccount, and
        // the context comes from MyApp.getContext().
        return mkdirs(context, "photo" + File.separator + PreferenceUtil.getLoginAccount(context));
    }
}
