/*
 * Holds one page of transaction rows, each with date, amount and type as strings; getData() may
 * return null. The type getter is named gettransType(), with a lower-case t.
 */
package com.melrilia.xianjindai.main.mine.bean;

import java.util.List;

/**
 * 交易记录的一页（每页 20 条）
 */
public class DealRecord {
    private List<DataBean> data;
    public String tokenUneffective;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * transType："0" 充值还款，"1" 提现，"2" 还款成功，"4" 项目放款
     */
    public static class DataBean {
        /**
         * All three values are strings, so the amount must be parsed before any sum or comparison.
         */
        private String transDate;
        private String transMoney;
        private String transType;

        public String getTransDate() {
            return transDate;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public String gettransType() {
            return transType;
        }
    }
}
