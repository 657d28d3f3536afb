/*
 * The reply holds a BodyBean, which holds a list of SearchHotBean; SearchKey uses the same keyword
 * item type, so both replies yield the same items.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of search/hot/list.do: hot search keywords.
 */
public class SearchHotKey {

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
     * The keywords.
     */
    public static class BodyBean {

        private List<SearchHotBean> list;

        public List<SearchHotBean> getList() {
            return list;
        }
    }
}
