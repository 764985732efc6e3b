/*
 * Wraps one private SharedPreferences file with static helpers. put and get pick the typed
 * accessor from the runtime type of the value or of the default. The list helpers store
 * collections as Gson JSON arrays, and the remaining helpers remove, clear, check or dump keys.
 * put, remove and clear write through SharedPreferencesCompat, which calls apply found by
 * reflection and falls back to commit. putDataList calls commit directly instead.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPUtils {

    /**
     * Every method opens this same file, so all callers share one key namespace; clear wipes keys
     * written by any of them.
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据的方法，根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {

        // The value's runtime type picks the typed putter. Example: Integer 5 is stored with
        // putInt, so it must later be read with an Integer default or with getInt.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as Double, are stored as their toString text and read back only as
            // a String. A null object reaches this branch and throws here.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 存入数组
     *
     * @param context
     * @param key     键
     * @param datas   对象数组
     * @param <T>
     */
    public static <T> void putDataList(Context context, String key, List<T> datas) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();


        // A null or empty list removes the key rather than storing an empty array, so getDataList
        // returns an empty list in both cases. commit blocks until the file is written.
        if (datas != null && datas.size() > 0) {
            Gson gson = new Gson();
            //转换成json数据，再保存
            String strJson = gson.toJson(datas);
            editor.putString(key, strJson);
            editor.commit();
        } else {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The default's type picks the getter. A key stored with another type makes
        // SharedPreferences throw ClassCastException, for example an int read with a String
        // default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached when the default is null or of any other type, such as Double; the result is
        // null even if the key exists.
        return null;
    }

    /**
     * 获取保存的数组，解析后直接返回对象集合
     *
     * @param context
     * @param key
     * @param <T>
     * @return
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz, String defaultObject) {
        List<T> datas = new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // A missing key falls back to the given default string, which is parsed like a stored
        // value when it is not empty.
        String strJson = sp.getString(key, defaultObject);
        if (TextUtils.isEmpty(strJson)) {
            return datas;
        }

        Gson gson = new Gson();
        try {
            // The text must be a JSON array. If parsing fails partway, the elements converted so
            // far are returned and the error is only printed.
            for (final JsonElement elem : new JsonParser().parse(strJson).getAsJsonArray()) {
                datas.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @return
     */
    public static String get(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // A missing key reads as an empty string, the same as a stored empty value.
        return sp.getString(key, "");
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // A missing key reads as -1, so a stored -1 looks the same as an absent key; contains
        // tells them apart.
        return sp.getInt(key, -1);
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // This is the map SharedPreferences returns, and its contents must not be changed by the
        // caller.
        return sp.getAll();
    }

    /**
     * 创建一个解决 SharedPreferencesCompat.apply 方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Editor.apply is looked up once, when this class loads. The field stays null if the
         * method cannot be found.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 反射查找 apply 的方法
         *
         * @return
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用，找不到则直接使用 commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Any reflection failure falls through to commit, so the write still happens, only
            // synchronously.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
