/*
 * Reply with a code and a DataBean of four strings shared by the top-up and withdrawal screens.
 * balance and repaymentMoney are strings, so any comparison between them, such as "100.00" against
 * "80.50", needs both parsed as decimals first; comparing the strings themselves puts "9" after
 * "10".
 */
package com.melrilia.xianjindai.main.mine.bean;

/**
 * 充值、提现页的账户信息：银行代码（见 BanksMap）、卡号尾号、可用余额和应还金额
 */
public class WithdrawInfo {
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
        /**
         * Looked up in BanksMap to turn the code into a bank name or icon.
         */
        private String bankCode;
        private String bankNo;
        private String balance;
        private String repaymentMoney;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBalance() {
            return balance;
        }

        public String getRepaymentMoney() {
            return repaymentMoney;
        }
    }
}
