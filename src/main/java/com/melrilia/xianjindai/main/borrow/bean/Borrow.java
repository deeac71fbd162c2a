/*
 * Response model for the borrow check: message and a nested DataBean whose idCardAuth and bankAuth
 * status strings are read through getters, plus a public tokenUneffective field that is read
 * directly.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 校验能否借款的返回：message 为 "获取成功" 时 data 给出身份证和银行卡的认证状态（"0" 未认证，"1" 已认证）
 */
public class Borrow {
    private String message;
    private DataBean data;
    public String tokenUneffective;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String idCardAuth;
        private String bankAuth;

        public String getIdCardAuth() {
            return idCardAuth;
        }

        public String getBankAuth() {
            return bankAuth;
        }
    }
}
