package com.hk.garbelix.util;

import com.google.gson.Gson;

/**
 * JSON form of the device properties (MotionProp, task params...) the SDK carries as strings.
 */
public class JsonSerializer {
    private static final Gson gson = new Gson();

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    public static <T> T deSerialize(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
