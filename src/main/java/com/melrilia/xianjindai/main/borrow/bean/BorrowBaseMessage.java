/*
 * Holds the reply that prefills a borrower's identity and bank-card fields: a message string, a
 * nested DataBean with the values, and a public tokenUneffective string read directly rather than
 * through a getter. getData() returns null when no data object was set, so check it before calling
 * any DataBean getter.
 */
package com.melrilia.xianjindai.main.borrow.bean;

/**
 * 借款人回显的基本信息和银行卡
 */
public class BorrowBaseMessage {
    private String message;
    private DataBean data;
    /**
     * Public and without a getter, unlike the private fields beside it, so callers read the field
     * itself.
     */
    public String tokenUneffective;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The bank location is split into parent bank, province, city and county, followed by branch
     * name and card number.
     */
    public static class DataBean {
        private String realName;
        private String idCard;
        private String mobilePhone;
        private String censusAddress;
        private String bankParent;
        private String bankProvince;
        private String bankCity;
        private String bankCounty;
        private String bankName;
        private String bankNo;

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCensusAddress() {
            return censusAddress;
        }

        public String getBankParent() {
            return bankParent;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankCounty() {
            return bankCounty;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
