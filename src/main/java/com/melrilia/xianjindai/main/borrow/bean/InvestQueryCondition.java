/*
 * Holds a product-condition reply in two parts: DatesBean with the amount, duration and rate
 * limits, and a list of ImagesBean entries that each pair an image address with a link target.
 * getData(), getDates() and getImages() can each return null, so each level needs its own check
 * before the next is read.
 */
package com.melrilia.xianjindai.main.borrow.bean;

import java.util.List;

/**
 * 借款产品条件（金额、期限、费率）和首页轮播图
 */
public class InvestQueryCondition {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every limit below is a String, so callers must parse it before any arithmetic and handle
         * a null or non-numeric value themselves.
         */
        private DatesBean dates;
        private List<ImagesBean> images;

        public DatesBean getDates() {
            return dates;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * 所有值都是字符串：金额、期限及其步长为整数，费率为小数，durationType "0" 为天，其他为月
         */
        public static class DatesBean {
            /**
             * Compare with "0".equals(durationType) so that a null value falls into the non-day
             * branch instead of throwing.
             */
            private String durationType;
            private String overdueFee;
            private String productFee;
            private String productInterest;
            private String maxMoney;
            private String minMoney;
            /**
             * Read as a step between minMoney and maxMoney: with minMoney "500", maxMoney "5000"
             * and moneyUnit "500" the choices are 500, 1000, ... 5000, ten values in all.
             */
            private String moneyUnit;
            private String maxDuration;
            private String minDuration;
            /**
             * Works the same way for minDuration and maxDuration; for example "7" to "28" with
             * unit "7" gives 7, 14, 21 and 28.
             */
            private String durationUnit;

            public String getDurationType() {
                return durationType;
            }

            public String getOverdueFee() {
                return overdueFee;
            }

            public String getProductFee() {
                return productFee;
            }

            public String getProductInterest() {
                return productInterest;
            }

            public String getMaxMoney() {
                return maxMoney;
            }

            public String getMinMoney() {
                return minMoney;
            }

            public String getMoneyUnit() {
                return moneyUnit;
            }

            public String getMaxDuration() {
                return maxDuration;
            }

            public String getMinDuration() {
                return minDuration;
            }

            public String getDurationUnit() {
                return durationUnit;
            }
        }

        public static class ImagesBean {
            /**
             * Both strings are passed on as they are; a null forwardURL leaves the image with
             * nothing to open.
             */
            private String imgURL;
            private String forwardURL;

            public String getImgURL() {
                return imgURL;
            }

            public String getForwardURL() {
                return forwardURL;
            }
        }
    }
}
