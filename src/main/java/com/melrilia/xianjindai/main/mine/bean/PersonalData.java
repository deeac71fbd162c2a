/*
 * Holds the profile reply as one flat DataBean covering identity, residence, two contacts, work
 * details and bank card, plus a message string and a public tokenUneffective field. getData() must
 * be checked for null before any getter is used. The identity and bank fields line up one to one
 * with BorrowBaseMessage.DataBean, so the same values can be carried between the two types.
 */
package com.melrilia.xianjindai.main.mine.bean;

/**
 * 我的资料：保存借款资料时留下的个人信息、联系人、工作和银行卡；没有资料时 data 为空，message 说明
 */
public class PersonalData {
    private String message;
    /**
     * Null when no profile exists; callers then show the message instead of reading fields.
     */
    private DataBean data;
    public String tokenUneffective;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These four fields match the first four of BorrowBaseMessage.DataBean by name and
         * meaning.
         */
        private String realName;
        private String idCard;
        private String mobilePhone;
        private String censusAddress;
        /**
         * Kept separate from censusAddress; the two addresses may differ and each has its own
         * getter.
         */
        private String residenceAddress;
        /**
         * Contacts are numbered 1 and 2 with parallel name, phone and relationship fields; code
         * that handles one contact should treat the other the same way.
         */
        private String contactRealName1;
        private String contactMobilePhone1;
        private String relationShip1;
        private String contactRealName2;
        private String contactMobilePhone2;
        private String relationShip2;
        /**
         * Work details are plain strings; no range or code list is enforced here.
         */
        private String workIndustry;
        private String workYear;
        /**
         * The field and getter are spelled incomeRage and getIncomeRage(); the getter name must be
         * used as written.
         */
        private String incomeRage;
        /**
         * The same six bank fields as BorrowBaseMessage.DataBean, in the same order from parent
         * bank down to card number.
         */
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

        public String getResidenceAddress() {
            return residenceAddress;
        }

        public String getContactRealName1() {
            return contactRealName1;
        }

        public String getContactMobilePhone1() {
            return contactMobilePhone1;
        }

        public String getRelationShip1() {
            return relationShip1;
        }

        public String getContactRealName2() {
            return contactRealName2;
        }

        public String getContactMobilePhone2() {
            return contactMobilePhone2;
        }

        public String getRelationShip2() {
            return relationShip2;
        }

        public String getWorkIndustry() {
            return workIndustry;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getIncomeRage() {
            return incomeRage;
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
