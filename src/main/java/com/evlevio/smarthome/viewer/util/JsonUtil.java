/*
 * Holds one shared Gson for serialising and parsing. The parse methods turn any RuntimeException
 * from Gson, such as malformed JSON, into null, while serialize and deserialize only delegate.
 */
package com.evlevio.smarthome.viewer.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON of the SDK's beans through Gson; text that does not parse gives null.
 */
public class JsonUtil {

    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String serialize(Object object) {
        return toJson(object);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
