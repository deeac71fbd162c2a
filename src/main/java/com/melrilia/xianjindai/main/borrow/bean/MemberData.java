/*
 * Carries a code and message string plus a public tokenUneffective field read without a getter.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 保存借款资料的返回
 */
public class MemberData {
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
