/*
 * A list of title/url pairs; OwnBorrowContractAdapter shows each title and passes the url to
 * JdWebViewActivity when its row is tapped.
 */
package com.melrilia.xianjindai.main.mine.bean;

import java.util.List;

/**
 * 一笔借款的合同：标题和合同页面地址
 */
public class OwnBorrowContracts {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
