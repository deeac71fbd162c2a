/*
 * Reports whether a string is non-empty and made only of CJK ideographs in U+4E00–U+9FA5.
 */
package com.melrilia.xianjindai.utils;

public class CharUtil {

    /**
     * 是否全部是汉字
     */
    public static boolean isChinese(String str) {
        return str.matches("[\\u4e00-\\u9fa5]+");
    }
}
