/*
 * Static facade over JsonUtils under other method names; it holds no state and adds no behaviour,
 * so any change to parsing belongs in JsonUtils.
 */
package com.zalravik.merchant.app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The names the Kotlin presenters use for {@link JsonUtils}; every method hands on to it.
 */
public final class GsonUtils {

    /**
     * Private constructor, since only the static methods are used.
     */
    private GsonUtils() {
    }

    /** See {@link JsonUtils#fromJson(String, Class)}. */
    public static <T> T fromJson(String json, Class<T> cls) {
        return JsonUtils.fromJson(json, cls);
    }

    /** See {@link JsonUtils#toJson(Object)}. */
    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }

    /**
     * The list in a response's data, given as a JSON array; see
     * {@link JsonUtils#fromJsonList(String, TypeToken)}.
     */
    public static <T> List<T> getListFromBaseJson(String json, TypeToken<?> typeToken) {
        return JsonUtils.fromJsonList(json, typeToken);
    }
}
