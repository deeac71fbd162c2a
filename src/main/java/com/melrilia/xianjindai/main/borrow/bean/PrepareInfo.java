/*
 * Same three-field shape as the other replies; code is a String, so compare it with equals rather
 * than ==.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 人脸照片上传（人脸识别）的返回：code "0" 通过，"1" 未通过（message 说明原因）
 */
public class PrepareInfo {
    private String code;
    private String message;
    public String tokenUneffective;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
