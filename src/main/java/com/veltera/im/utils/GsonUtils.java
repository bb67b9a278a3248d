/*
 * Parses JSON text into an instance of a given class through one shared Gson.
 */
package com.veltera.im.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
