/*
 * Read-only envelope: callers check returncode and then read body.list. message is held but has no
 * getter.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of banner/list.do.
 */
public class BannerData {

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

        /**
         * BodyBean holds only this list; it has no paging field.
         */
        private List<BannerBean> list;

        public List<BannerBean> getList() {
            return list;
        }
    }
}
