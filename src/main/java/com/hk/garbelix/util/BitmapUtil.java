package com.hk.garbelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Saving pictures (snapshots, QR codes, avatars) and turning them into bytes.
 */
public class BitmapUtil {
    private static final int QR_SIZE = 500;

    /** Writes bitmap to path (PNG for a ".png" path, JPEG otherwise), making its folder; false if it can't encode. */
    public static boolean saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        }
    }

    /** Saves bitmap to path and lets the gallery pick it up; the Uri of the file, or null if it could not be saved. */
    public static Uri savePicAndUpdateAlbum(Context context, Bitmap bitmap, String path) {
        try {
            if (!saveBitmap(bitmap, path)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        return Uri.fromFile(new File(path));
    }

    /** A black on white QR code of content, or null if it can't be encoded. */
    public static Bitmap createZxingqrCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** All bytes of stream (those read before an error, if one comes). */
    public static byte[] getBytesByInputStream(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /** bitmap as PNG bytes; needRecycle frees the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** Saves a snapshot to SmartCall's photo folder and the gallery. */
    public static Uri savePic(Context context, Bitmap bitmap) {
        return savePicAndUpdateAlbum(context, bitmap, PathGetter.getJiaFeiGouPhotos() + File.separator + System.currentTimeMillis() + ".jpg");
    }

    /** A panoramic picture's two halves, side by side as one frame. */
    public static Bitmap mergeBitmap(Bitmap bitmap) {
        int half = bitmap.getHeight() / 2;
        Bitmap merged = Bitmap.createBitmap(bitmap.getWidth() * 2, half, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(merged);
        canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), half), 0, 0, null);
        canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, half, bitmap.getWidth(), half), bitmap.getWidth(), 0, null);
        return merged;
    }

    /**
     * Keeps a device's picture at path and in the image loader's memory cache (the view shows it); the cache key
     * (the file's URI) is returned.
     */
    public static String addBitmapToLruCache(String path, android.widget.ImageView view,
                                             com.nostra13.universalimageloader.core.assist.ImageSize size, Bitmap bitmap) {
        try {
            saveBitmap(bitmap, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String key = "file://" + path;
        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(key, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().put(key, bitmap);
        if (view != null) view.setImageBitmap(bitmap);
        return key;
    }

    /** The cloud path of an alarm's picture: the device's folder and the alarm's time. */
    public static String getImagePath(String cid, String time, Context context) {
        return cid + "/" + time + ".jpg";
    }

    /** The alarm's second picture. */
    public static String getImagePath2(String cid, String time) {
        return cid + "/" + time + "_2.jpg";
    }

    /** The alarm's third picture. */
    public static String getImagePath3(String cid, String time) {
        return cid + "/" + time + "_3.jpg";
    }

    /** An AI camera's alarm pictures, named by the time and their number ("1700000000_1"). */
    public static String getImagePathForT02(String cid, String timeAndIndex) {
        return cid + "/ai/" + timeAndIndex + ".jpg";
    }
}
