/*
 * Static helpers for the panorama view. They locate and decode images at native pixel size, check
 * GL errors, read the GL framebuffer back into a Bitmap, time and log under one tag, and test for
 * OpenGL ES 2.0. The decoders return null rather than throw when a file is absent, and
 * createBitmapFromGLSurface returns null when the read fails.
 */
package com.hk.garbelix.panorama;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLUtils {
    /**
     * Public and mutable; Logi, Loge and the other helpers read it at each call.
     */
    public static String TAG = "PANORAMA";

    public static boolean USE_YUV_TEXTURE = false;

    /// getsdpath
    public static String getSDPath() {
        File sdDir = null;
        // When storage is not mounted this logs and returns null, and getImageFromSDCard then
        // returns null too.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist)
            sdDir = Environment.getExternalStorageDirectory();
        else {
            Log.e(TAG, "not found sdcard");
        }
        return sdDir == null ? null : sdDir.toString();
    }

    public static Bitmap getImageFromSDCard(String name) {
        String sdPath = getSDPath();
        if (sdPath == null)
            return null;
        // Images are looked up in a vr folder of external storage; name a.jpg gives
        // <sdPath>/vr/a.jpg.
        String picPath = sdPath + "/vr/" + name;
        File file_texture = new File(picPath);
        if (file_texture.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false stops the decoder resizing for screen density, so the bitmap keeps
            // the file's pixel size.
            options.inScaled = false;
            return BitmapFactory.decodeFile(picPath, options);
        }
        return null;
    }

    public static Bitmap getImageFromPath(String path) {
        File file_texture = new File(path);
        // A missing path returns null, and decodeFile also returns null for an existing file it
        // cannot decode.
        if (file_texture.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            return BitmapFactory.decodeFile(path, options);
        }
        return null;
    }

    public static Bitmap getImageFromResource(Context context, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), id, options);
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        // Logs and throws; createBitmapFromGLSurface relies on the throw to return null.
        if (error != GLES20.GL_NO_ERROR) {
            GLUtils.Loge(op + ": glError " + error);
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public static Bitmap createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) throws OutOfMemoryError {
        // Two full-size arrays are needed: 1280 by 960 takes 1,228,800 ints each, about 4.9 MB
        // apiece.
        int bitmapBuffer[] = new int[w * h];
        int bitmapSource[] = new int[w * h];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);

        try {
            // Each RGBA pixel lands in one int, which in little-endian order reads as 0xAABBGGRR.
            gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
            GLUtils.checkGlError("glReadPixels");
        } catch (RuntimeException e) {
            return null;
        }

        /// flip vertically and swap red/blue channels
        int offset1, offset2;
        for (int i = 0; i < h; i++) {
            offset1 = i * w;
            // GL rows start at the bottom, so row i goes to row h-1-i; with h 960, row 0 becomes
            // row 959.
            offset2 = (h - i - 1) * w;
            for (int j = 0; j < w; j++) {
                int texturePixel = bitmapBuffer[offset1 + j];
                int blue = (texturePixel >> 16) & 0xff;
                int red = (texturePixel << 16) & 0x00ff0000;
                // Swaps bytes 0 and 2 and keeps alpha and green, so 0x80302010 becomes 0x80102030,
                // the ARGB order ARGB_8888 expects.
                int pixel = (texturePixel & 0xff00ff00) | red | blue;
                bitmapSource[offset2 + j] = pixel;
            }
        }
        return Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
    }

    public static long now() {
        // Wall-clock milliseconds, so elapsed can jump if the system clock is changed.
        return System.currentTimeMillis();
    }

    public static long elapsed(long t0) {
        return now() - t0;
    }

    public static void Logi(String info) {
        Log.i(TAG, info);
    }

    public static void Loge(String info) {
        Log.e(TAG, info);
    }

    /// Check GL ES 2.0 support.
    public static boolean IsSupportedGLES20(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        Log.e(TAG, "req gl " + configurationInfo.reqGlEsVersion);
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means 2.0 and
        // 0x30000 also passes.
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

}
