/*
 * Single message string plus a public tokenUneffective field read without a getter.
 */
package com.melrilia.xianjindai.main.mine.bean;

/**
 * 取消借款的返回，message 无论成败都会显示
 */
public class CancelBorrow {
    private String message;
    public String tokenUneffective;

    public String getMessage() {
        return message;
    }
}
