/*
 * List of title/content pairs; getData() returns the stored list itself, or null if none was set.
 */
package com.melrilia.xianjindai.main.more.bean;

import java.util.List;

/**
 * 使用帮助的文章：标题和正文
 */
public class HelpenterContent {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
