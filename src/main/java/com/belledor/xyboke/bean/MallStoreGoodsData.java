/*
 * Holds one page of a store's goods: a status code and message at the top, then a body with the
 * goods list and the shared PageBean paging record.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of store/goods/list.do.
 */
public class MallStoreGoodsData {

    private int returncode;
    /**
     * No getter exposes message, so callers see only returncode and body.
     */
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
         * Null until the reply fills it; check it before iterating.
         */
        private List<MallStoreGoodBean> list;
        private PageBean page;

        public List<MallStoreGoodBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }
    }
}
