/*
 * Holds the parsed reply of the borrow-centre request used by the "mine" screen: a top-level code
 * and message, a DataBean with the account figures, and a tokenUneffective marker. Every value is
 * kept as a String, so amounts, dates and flags reach the screen as text and are not parsed here.
 */
package com.melrilia.xianjindai.main.mine.bean;

public class BorrowCenter {
    private String code;
    private DataBean data;
    private String message;
    /**
     * Public and without accessors, unlike the other fields. The fragment treats any non-null
     * value as an expired login and opens the login screen, whatever the string holds.
     */
    public String tokenUneffective;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Account figures for the screen. The fragment compares existJzhNo and existMemberMsg with "0"
     * to disable recharge and withdraw or to block personal data. It shows the repayment row only
     * while showMsg is non-null.
     */
    public static class DataBean {
        private String caBalance;
        private String existMemberMsg;
        private String paymentAmount;
        private String repaymentDate;
        private String phoneNum;
        private String existRepaymentPlan;
        private String existJzhNo;
        private String showMsg;

        public String getExistRepaymentPlan() {
            return existRepaymentPlan;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setExistRepaymentPlan(String existRepaymentPlan) {
            this.existRepaymentPlan = existRepaymentPlan;
        }

        public String getExistJzhNo() {
            return existJzhNo;
        }

        public void setExistJzhNo(String existJzhNo) {
            this.existJzhNo = existJzhNo;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getExistMemberMsg() {
            return existMemberMsg;
        }

        public void setExistMemberMsg(String existMemberMsg) {
            this.existMemberMsg = existMemberMsg;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public void setRepaymentDate(String repaymentDate) {
            this.repaymentDate = repaymentDate;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getCaBalance() {
            return caBalance;
        }

        public void setCaBalance(String caBalance) {
            this.caBalance = caBalance;
        }
    }
}
