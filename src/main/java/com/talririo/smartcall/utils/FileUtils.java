package com.talririo.smartcall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Files of SmartCall's downloads and pictures. */
public class FileUtils {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean makeDirs(String path) {
        if (path == null) return false;
        File f = new File(path);
        File dir = path.endsWith("/") ? f : f.getParentFile();
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }

    /** Writes the bitmap (PNG for a .png path, else JPEG); false when there is none or its folder can't be made. */
    public static boolean saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null || !makeDirs(path)) return false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A content address of a video file other apps may read (the app's file provider). */
    public static Uri getVedioContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.hk.hiseex.fileprovider", file);
    }
}
