/*
 * Keeps data in the app's files directory between runs in two ways: lists as Gson JSON files under
 * fixed names, and single Serializable objects in the object_cache folder, one file per key. The
 * list readers return an empty list for a missing, empty or unreadable file, so their callers
 * never get null, while readObject returns null instead. Every file access goes through static
 * synchronized methods, so reads and writes from different threads of the process do not
 * interleave. The key builders join a prefix with the logged-in account or a cid, so cached
 * objects of different accounts and devices stay apart.
 */
package com.hk.garbelix.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.WifiListBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept in the app's files between runs, as JSON: the account's device list (shown before the server answers),
 * the devices added by direct (AP) link, and the Wi-Fi networks entered while adding devices.
 */
public class CacheUtil {
    private static final String DEVICE_LIST = "device_list.json";
    private static final String DIRECT_DEVICE_LIST = "direct_device_list.json";
    private static final String WIFI_LIST = "wifi_list.json";
    private static final Gson gson = new Gson();
    /**
     * The TypeToken keeps the element type, so Gson builds Device and WifiListBean objects rather
     * than generic maps, which a plain List type would give.
     */
    private static final Type DEVICES = new TypeToken<ArrayList<Device>>() { }.getType();
    private static final Type WIFIS = new TypeToken<ArrayList<WifiListBean>>() { }.getType();

    public static void saveDeviceList(Context context, List<Device> list) {
        write(context, DEVICE_LIST, list);
    }

    /** The device list saved last; empty when there is none. */
    public static List<Device> restoreFromFileAsync(Context context) {
        return read(context, DEVICE_LIST, DEVICES);
    }

    public static void saveDirectDeviceList(Context context, List<Device> list) {
        write(context, DIRECT_DEVICE_LIST, list);
    }

    public static List<Device> getDirecetDeviceList(Context context) {
        return read(context, DIRECT_DEVICE_LIST, DEVICES);
    }

    public static void saveWifiList(Context context, List<WifiListBean> list) {
        write(context, WIFI_LIST, list);
    }

    public static List<WifiListBean> getWifList(Context context) {
        return read(context, WIFI_LIST, WIFIS);
    }

    private static synchronized void write(Context context, String name, List<?> list) {
        // FileOutputStream truncates the file, so each save replaces the whole list.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            // A null list is written as an empty JSON array, so the next read returns an empty
            // list.
            out.write(gson.toJson(list == null ? new ArrayList<>() : list).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * T is not checked against type; each caller pairs its file name with the matching element
     * type.
     */
    private static synchronized <T> List<T> read(Context context, String name, Type type) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is read into a string first. An empty file parses to null, which is
            // handled on the next line.
            List<T> list = gson.fromJson(new String(BitmapUtil.getBytesByInputStream(in), StandardCharsets.UTF_8), type);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Keeps an object in the app's files under key (SmartCall's caches: account, device settings, relay masks...). */
    public static synchronized void saveObject(java.io.Serializable object, String key) {
        // Every field of object must be serializable. A failure is only printed, and the caller is
        // not told.
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new FileOutputStream(objectFile(key)))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object kept under key, null when there is none. */
    public static synchronized Object readObject(String key) {
        File file = objectFile(key);
        if (!file.exists()) return null;
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A file cut short or written by an incompatible class version reads as null, like a
            // missing one.
            return null;
        }
    }

    public static synchronized void remove(String key) {
        // Deleting a key that has no file does nothing.
        objectFile(key).delete();
    }

    /** Drops every kept object (a new version of the app). */
    public static synchronized void clear() {
        // listFiles returns null if the folder can't be listed, so the check keeps clear from
        // throwing.
        File[] files = objectDir().listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private static File objectDir() {
        // mkdirs runs on every call, so the folder exists before any write; it does nothing when
        // the folder is already there.
        File dir = new File(com.talririo.smartcall.base.MyApp.getContext().getFilesDir(), "object_cache");
        dir.mkdirs();
        return dir;
    }

    private static File objectFile(String key) {
        // Every character other than letters, digits, underscore, dot and hyphen becomes '_', so
        // the key always names a file inside object_cache; for example "msg_center_+86 138"
        // becomes "msg_center__86_138".
        return new File(objectDir(), key.replaceAll("[^\\w.-]", "_"));
    }

    private static String account() {
        // The account is read from preferences on each call, so the keys follow a change of
        // logged-in account.
        return PreferenceUtil.getLoginAccount(com.talririo.smartcall.base.MyApp.getContext());
    }

    public static String getMSG_ACCOUNT_KEY() {
        return "msg_account_" + account();
    }

    public static String getMSG_CENTER_KEY() {
        return "msg_center_" + account();
    }

    public static String getMSG_VIDEO_CONFIG_KEY(String cid) {
        return "msg_video_config_" + cid;
    }

    public static String getMSG_DETAIL_KEY(String cid) {
        return "msg_detail_" + cid;
    }

    public static String getMsg_MagneticList_Key(String cid) {
        return "msg_magnetic_list_" + cid;
    }

    public static String getCID_RELAYMASKINFO_KEY(String cid) {
        return "cid_relaymaskinfo_" + cid;
    }

    public static String getListLowpower() {
        return "list_lowpower_" + account();
    }

    public static String getADD_DEVICE_CACHE() {
        return "add_device_cache";
    }

    /** The address of a device's preview picture, by the key (the account's phone and the cid). */
    public static String getVideoPreviewKey(String key) {
        Object url = readObject("video_preview_" + key);
        // A missing entry, or one that is not a String, gives "" rather than null.
        return url instanceof String ? (String) url : "";
    }

    public static void setVideoPreviewKey(String key, String url) {
        saveObject(url, "video_preview_" + key);
    }
}
