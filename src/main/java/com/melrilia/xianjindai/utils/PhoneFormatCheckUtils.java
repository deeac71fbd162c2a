/*
 * Matches the whole string, so spaces or a +86 prefix make a number fail.
 */
package com.melrilia.xianjindai.utils;

public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isPhoneLegal(String str) {
        return str.matches("1[3-9]\\d{9}");
    }
}
