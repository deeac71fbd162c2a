// 替代品：Face++ SDK 活体检测库的常量（图片缓存目录名）
package com.megvii.livenesslib.util;

public class Constant {
    public static String cacheImage = "livenessImage";
}
