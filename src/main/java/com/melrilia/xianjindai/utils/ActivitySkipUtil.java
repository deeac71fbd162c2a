/*
 * Starts another activity from the given one, optionally copying a map into the Intent's extras.
 */
package com.melrilia.xianjindai.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面跳转
 */
public class ActivitySkipUtil {

    public static void skipAnotherActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 带参数跳转，参数都以 String 放入 Intent
     */
    public static void skipAnotherActivity(Activity activity, Class<?> cls, HashMap<String, Object> hashMap) {
        Intent intent = new Intent(activity, cls);
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            // Each value goes in through String.valueOf, so 100 arrives as "100" and a null value
            // arrives as the text "null"; receivers must read String extras and parse them back.
            intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
        }
        activity.startActivity(intent);
    }
}
