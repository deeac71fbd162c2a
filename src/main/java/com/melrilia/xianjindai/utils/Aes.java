/*
 * Turns a Base64 AES ciphertext back into UTF-8 text with a fixed key; ServerTestBase.addMember
 * encrypts tokens with the same key and mode, so the two must change together.
 */
package com.melrilia.xianjindai.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务器返回的 token 经 AES 加密（AES/ECB/PKCS5Padding，Base64 编码），这里解出明文 token
 */
public class Aes {

    private static final String KEY = "XianJinDai2017Ky";

    public static String Decrypt(String sSrc) throws Exception {
        // 未登录或已退出时存的是空串，解出来也是空串
        if (sSrc == null || sSrc.length() == 0) {
            return "";
        }
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // The method declares throws Exception, so Base64 or cipher failures on malformed input go
        // to the caller.
        byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(original, "UTF-8");
    }
}
