/*
 * Same layout as SearchHotKey, a body holding a list of SearchHotBean, but for the
 * recommended-keyword reply; the classes are separate even though their shapes match.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of search/recommend/list.do: keywords recommended for the typed text.
 */
public class SearchKey {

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
