/*
 * Holds one page of a store's orders: a status code, then a body with the order list and the
 * shared PageBean paging record.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of store/goods/order/list.do.
 */
public class MallStoreOrderData {

    private int returncode;
    /**
     * Has no getter, so the message text never reaches callers.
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
        private List<MallOrderListBean> list;
        private PageBean page;

        public List<MallOrderListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }
    }
}
