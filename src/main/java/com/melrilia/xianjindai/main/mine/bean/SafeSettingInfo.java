/*
 * Reply with a string code and a DataBean of three strings. Both data and each field may be null,
 * so a blank jzhNo needs handling as well as a null one.
 */
package com.melrilia.xianjindai.main.mine.bean;

/**
 * 安全设置信息：手机号、存管账户号（没开户时为空）和绑定的银行卡
 */
public class SafeSettingInfo {
    private String code;
    private DataBean data;
    public String tokenUneffective;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobilePhone;
        /**
         * Test with a null check and an isEmpty() check together, since either form can appear.
         */
        private String jzhNo;
        private String bankNo;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getJzhNo() {
            return jzhNo;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
