/*
 * Parses JSON into the given class with a new Gson for each call.
 */
package com.melrilia.xianjindai.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
