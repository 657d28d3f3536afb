/*
 * Read-only envelope: callers check returncode, then read body.list. The body holds only the list
 * and has no paging record.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of category/list.do.
 */
public class CategoryData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of results: the list plus the paging record.
     */
    public static class BodyBean {

        private List<CategoryBean> list;

        public List<CategoryBean> getList() {
            return list;
        }
    }
}
