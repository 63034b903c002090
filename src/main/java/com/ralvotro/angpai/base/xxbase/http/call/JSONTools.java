package com.ralvotro.angpai.base.xxbase.http.call;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion with Gson.
 */
public class JSONTools {

    private static final Gson GSON = new Gson();

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Copies a into a new B through JSON, field by field of the same name.
     */
    public static <B> B modelAconvertoB(Object a, Class<B> clazz) {
        return GSON.fromJson(GSON.toJson(a), clazz);
    }
}
