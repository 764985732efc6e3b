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

/**
 * Builds storage paths for the app. Most getters create their folder on every call; the ones that
 * only return a path leave creating it to the caller.
 */
public class PathGetter {

    /**
     * Resolves the name under getRootPath and creates missing folders, nested ones too when the
     * name holds separators. The mkdirs result is ignored, so the returned path may not exist.
     */
    public static String mkdirs(Context paramContext, String paramString) {
        File localFile = new File(getRootPath(paramContext), paramString);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return localFile.getAbsolutePath();
    }

    public static void mkdirs(String paramString) {
        File localFile = new File(paramString);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
    }

    /**
     * Null or empty input gives false, and so does an existing directory.
     */
    public static boolean isFileExist(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return false;
        }
        File localFile = new File(paramString);
        return (localFile.exists()) && (localFile.isFile());
    }

    /**
     * Joins with one separator and no normalising, so "a/" and "b" give "a//b".
     */
    public static String address(String paramString1, String paramString2) {
        return paramString1 + File.separator + paramString2;
    }

    /**
     * mkdir makes only the last level. If its parent is missing, the folder is not made and
     * createNewFile throws. The error is printed and the File is still returned. An existing file
     * is returned as it is.
     */
    public static File create(String paramString1, String paramString2) {
        File localFile1 = new File(paramString1);
        if (!localFile1.exists()) {
            localFile1.mkdir();
        }
        File localFile2 = new File(address(paramString1, paramString2));
        try {
            localFile2.createNewFile();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        return localFile2;
    }

    public static void createFile(String paramString) {
        File localFile = new File(paramString);
        try {
            if (!localFile.exists()) {
                // A path with no parent folder makes getParentFile return null. That exception is
                // caught and printed like any other, and no file is created.
                localFile.getParentFile().mkdirs();
                localFile.createNewFile();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Last segment of the package name between separators, e.g. "a.b.c" gives "/c/". The dot is
     * escaped because split takes a regex.
     */
    public static String getRootDirNameNew(Context paramContext) {
        String[] arrayOfString = paramContext.getPackageName().split("\\.");
        return File.separator + arrayOfString[(arrayOfString.length - 1)] + File.separator;
    }


    /**
     * The result always ends with a separator. When isOverAndroid11 is true, the root moves into
     * the first app-specific external DCIM folder, which needs no storage permission. Otherwise it
     * sits at the top of shared external storage.
     */
    public static String getRootPath(Context paramContext) {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + getRootDirNameNew(paramContext);
        if (AndroidVersionUtils.isOverAndroid11()) {
             str = ContextCompat.getExternalFilesDirs(paramContext,Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + getRootDirNameNew(paramContext);
        }
        File localFile = new File(str);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return str;
    }

    /**
     * Internal files folder. The local, alarm and log folders are rooted here, not under
     * getRootPath.
     */
    public  static  String  getLogPath(Context context){
            return   context.getFilesDir().getAbsolutePath();
    }


    public static String createLocalPath(Context paramContext) {
        return mkLocaldirs(paramContext, "localpath");
    }
    /**
     * The second argument is the subfolder and the first is the file name: ("p", "d") gives
     * "<files>/localpath/d/p.png". The subfolder is not created.
     */
    public static String saveDevicePic(Context paramContext, String paramString1, String paramString2) {
        return createLocalPath(paramContext) + File.separator + paramString2+File.separator+paramString1 + ".png" ;
    }

    /**
     * ("t", "p", "d") gives "<files>/localpath/d/t_p.png". The subfolder is not created.
     */
    public static String savePtzPic(Context paramContext, String  createTime, String paramString1, String paramString2) {
        return createLocalPath(paramContext) + File.separator + paramString2+File.separator+createTime +"_"+paramString1+ ".png" ;
    }

    public static String getPtzFile(Context paramContext, String paramString1, String paramString2) {
        return createLocalPath(paramContext) + File.separator + paramString2 ;
    }


    public static   String   createAlarmPath(Context  paramContext){
         return  mkLocaldirs(paramContext,"alarmpath");
    }



    public  static  String   mkLocaldirs(Context  context, String  dirsName){
        File  file = new  File(getLogPath(context), dirsName);
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * Path only, "<data dir>/data/<package>". Nothing is created.
     */
    public static String getDataPath(Context paramContext) {
        return Environment.getDataDirectory() + File.separator+"data" + File.separator + paramContext.getPackageName();
    }

    public static String mkDataDirs(Context paramContext, String paramString) {
        // Unlike mkdirs, the returned string keeps a trailing "/".
        String str = getDataPath(paramContext) + "/" + paramString + "/";
        File localFile = new File(str);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return str;
    }

    public static String getCoverPath(Context paramContext, String paramString) {
        return getSkinsPath(paramContext) + File.separator + PreferenceUtil.getBindingPhone(paramContext) + "-" + paramString + ".png";
    }

    public static String getLivePicPath(Context paramContext, String paramString) {
        return getSkinsPath(paramContext) + File.separator + "." + PreferenceUtil.getBindingPhone(paramContext) + "_live_" + paramString + ".png";
    }

    /**
     * File name only, without any folder.
     */
    public static String getCoverPathExt(Context paramContext, String paramString) {
        return PreferenceUtil.getBindingPhone(paramContext) + "-" + paramString + ".png";
    }

    /**
     * Each getter from here to getOpenCvModelPath creates its folder under getRootPath on every
     * call.
     */
    public static String getScreenShotPath(Context paramContext) {
        return mkdirs(paramContext, "ScreenShot");
    }

    public static String getImgPath(Context paramContext) {
        return mkdirs(paramContext, "IMG");
    }

    public static String getVideoPath(Context paramContext) {
        return mkdirs(paramContext, "CloudVideo");
    }

    public static String getTsPath(Context paramContext) {
        return mkdirs(paramContext, "ts");
    }


    public static String getTOCORecordVideoPath(Context context) {
        return mkdirs(context, "tocoLocal");
    }


    /***
     * 获取斗智斗勇文件夹
     * @param paramContext
     * @return
     */
    public static String getSmartCallPath(Context paramContext) {
        return mkdirs(paramContext, "smartcall");
    }

    /***
     * 获取斗智故障log日志路径
     * @param paramContext
     * @return
     */
    public static String getSmartLogPath(Context paramContext) {
        File  file = new  File(getLogPath(paramContext),"log");
        if(!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath() ;
    }

    /***
     * 设备日志存放位置
     * @param paramContext
     * @return
     */
    public static String getSmartTarPath(Context paramContext) {
        // Path only; neither the file nor its folder is created.
        return paramContext.getFilesDir().getAbsolutePath()
                +File.separator +"device_log.tar.xz";
    }

    /***
     * 设备日志copy路径
     * @param paramContext
     * @param smartTarDir
     * @return
     */
    public static String getCopyTarPath(Context paramContext, String  smartTarDir) {
        // smartTarDir is relative to the internal files folder and is not created.
        return paramContext.getFilesDir().getAbsolutePath()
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
        // The user name becomes a folder level, one per user. A null name becomes the literal
        // segment "null".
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
        // Only "zh", in any case, picks the Chinese file. Any other language, null included, picks
        // the English one.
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
        // Path only; the one-argument overload creates the per-user folder. getRootPath already
        // ends with a separator, so the string holds "//".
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
        // Path only; the one-argument overload creates the per-user folder.
        return getRootPath(context)+File.separator + "cloud" + File.separator + DeviceInfoUtil.getInstance().getUserName()
                +File.separator+ name+".mp4";
    }


    public static String getSpecialPicPath(Context paramContext) {
        // The dot is part of the argument because getSpecialPicPathNew appends it directly, giving
        // "<ScreenShot>/<millis>.jpeg".
        return getSpecialPicPathNew(paramContext, ".jpeg");
    }

    public static String getSpecialPicPath(Context paramContext, String paramString) {
        return getScreenShotPath(paramContext) + File.separator + "." + PreferenceUtil.getBindingPhone(paramContext) + "-undeter."
                + paramString;
    }

    /**
     * 获取待命画面
     *
     * @param paramContext
     * @return
     */
    public static String getSpecialPicPathNew(Context paramContext, String paramString) {
        // Named by the current time in milliseconds, so two calls in the same millisecond return
        // the same path.
        return getScreenShotPath(paramContext) + File.separator + System.currentTimeMillis() + paramString;
    }

    public static String genTempFilePath(Context paramContext) {
        String str = getScreenShotPath(paramContext) + File.separator + "." + PreferenceUtil.getBindingPhone(paramContext)
                + "-temp.png";
        new File(str).deleteOnExit();
        return str;
    }

    public static String getThemePicPath(Context paramContext) {
        return getScreenShotPath(paramContext) + File.separator + "." + PreferenceUtil.getBindingPhone(paramContext) + ".png";
    }

    public static String getSkinsPath(Context paramContext) {
        return mkdirs(paramContext, "skins");
    }

    public static String getUpgradePath(Context paramContext) {
        return mkdirs(paramContext, "Upgrade");
    }


    public static String  getOpenCvModelPath(Context  paramContext){
        return  mkdirs(paramContext,"Models");
    }

    /**
     * A null or empty path, or any read error, gives "". The file is read into one buffer sized by
     * available(). Flag 0 is Base64.DEFAULT, which wraps the output with newlines.
     */
    public static String getBase64ByPath(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return "";
        FileInputStream localFileInputStream = null;
        String str = "";
        try {
            localFileInputStream = new FileInputStream(paramString);
            byte[] arrayOfByte = new byte[localFileInputStream.available()];
            localFileInputStream.read(arrayOfByte);
            str = Base64.encodeToString(arrayOfByte, 0);
        } catch (Exception localException) {
            localException.printStackTrace();
            str = "";
            return str;
        } finally {
            if (localFileInputStream != null) {
                try {
                    localFileInputStream.close();
                } catch (Exception localException2) {
                }
            }
        }
        return str;
    }

    /**
     * The resource must decode to a bitmap. It is re-encoded as JPEG at quality 100, then Base64
     * with the line-wrapping default flag.
     */
    public static String getBase64byDrawable(Resources paramResources, int paramInt) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        BitmapFactory.decodeResource(paramResources, paramInt).compress(Bitmap.CompressFormat.JPEG, 100,
                localByteArrayOutputStream);
        return Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 0);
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
        return mkdirs(context, "photo" + File.separator + PreferenceUtil.getLoginAccount(context));
    }
}
