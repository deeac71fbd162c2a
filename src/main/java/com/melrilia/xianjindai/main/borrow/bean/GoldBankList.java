/*
 * Wraps a list of id/value pairs. getData() hands back the stored list itself, so a change one
 * caller makes to it is seen by every other holder.
 */
package com.melrilia.xianjindai.main.borrow.bean;

import java.util.List;

/**
 * 存管系统支持的银行列表：id 为银行代码，value 为银行名称
 */
public class GoldBankList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
