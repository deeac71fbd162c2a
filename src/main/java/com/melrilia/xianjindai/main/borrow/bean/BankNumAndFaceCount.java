/*
 * Response model with code, message and tokenUneffective; code and message are read through
 * getters, and tokenUneffective as a public field.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 核对银行卡号和人脸识别次数的返回
 */
public class BankNumAndFaceCount {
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
