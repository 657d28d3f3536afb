/*
 * Maps a cart reply: the code and message report the outcome, and the body holds the store groups
 * of the cart together with the paging record.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of cart/list.do.
 */
public class MallCarData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of results: the list plus the paging record.
     */
    public static class BodyBean {

        private List<MallCarBean> list;
        /**
         * Read through getPage beside the list; either can be null until assigned.
         */
        private PageBean page;

        public List<MallCarBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }
    }
}
