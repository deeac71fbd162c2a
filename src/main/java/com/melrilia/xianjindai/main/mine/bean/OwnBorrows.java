/*
 * Holds one page of the user's loans, each DataBean carrying identifiers, status, amounts, term,
 * due date and a contract flag, all as strings. getData() may be null, and every field can be null
 * too. Status and flag values are codes, so callers compare them as strings.
 */
package com.melrilia.xianjindai.main.mine.bean;

import java.util.List;

/**
 * 我的借款的一页（每页 20 条）
 */
public class OwnBorrows {
    private List<DataBean> data;
    public String tokenUneffective;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status "1".."9"：待审核、审核中、审核通过、审核未通过、还款中、已完成、已取消、逾期、已充值；
     * hasContract "0" 表示还没有合同
     */
    public static class DataBean {
        /**
         * borrowId and borrowNo are separate values; keep them apart when one is needed for a
         * request and the other for display.
         */
        private String borrowId;
        private String borrowNo;
        /**
         * Compare with equals against "1" to "9"; a missing status matches none of them.
         */
        private String status;
        /**
         * Amounts arrive as strings; parse them as decimals before any sum, for example "1000"
         * plus a fee of "50.00" gives 1050.00.
         */
        private String borrowMoney;
        private String duration;
        private String repaymentMoney;
        private String fee;
        private String endDate;
        private String expiredMoney;
        /**
         * Read it with "0".equals(hasContract) so that a null value counts as having a contract
         * only if the caller decides so.
         */
        private String hasContract;

        public String getBorrowId() {
            return borrowId;
        }

        public String getBorrowNo() {
            return borrowNo;
        }

        public String getStatus() {
            return status;
        }

        public String getBorrowMoney() {
            return borrowMoney;
        }

        public String getDuration() {
            return duration;
        }

        public String getRepaymentMoney() {
            return repaymentMoney;
        }

        public String getFee() {
            return fee;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExpiredMoney() {
            return expiredMoney;
        }

        public String getHasContract() {
            return hasContract;
        }
    }
}
