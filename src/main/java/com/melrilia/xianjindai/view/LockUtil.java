/*
 * Stores a gesture pattern and an on/off flag in a private SharedPreferences file, writing
 * synchronously with commit.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手势密码的存取：密码存为 "0,1,2" 形式的字符串
 */
public class LockUtil {
    private static final String FILE_NAME = "lock";
    private static final String KEY_PWD = "lock_pwd";
    private static final String KEY_STATUS = "lock_status";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setPwdToDisk(Context context, int[] pwd) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pwd.length; i++) {
            // A comma goes before every element but the first, e.g. {0,4,8} becomes "0,4,8"; an
            // empty array stores "", which getPwd reads back as an empty array.
            sb.append(i == 0 ? "" : ",").append(pwd[i]);
        }
        sp(context).edit().putString(KEY_PWD, sb.toString()).commit();
    }

    /**
     * 没有设置时返回空数组
     */
    public static int[] getPwd(Context context) {
        String str = sp(context).getString(KEY_PWD, "");
        if (str.length() == 0) {
            return new int[0];
        }
        // "0,4,8" splits into three items that parse to {0,4,8}; a non-numeric item would make
        // parseInt throw.
        String[] items = str.split(",");
        int[] pwd = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            pwd[i] = Integer.parseInt(items[i]);
        }
        return pwd;
    }

    public static void clearPwd(Context context) {
        // Afterwards getPwd returns an empty array; the status flag is not touched.
        sp(context).edit().remove(KEY_PWD).commit();
    }

    public static void setPwdStatus(Context context, boolean status) {
        sp(context).edit().putBoolean(KEY_STATUS, status).commit();
    }

    public static boolean getPwdStatus(Context context) {
        // False when never set.
        return sp(context).getBoolean(KEY_STATUS, false);
    }
}
