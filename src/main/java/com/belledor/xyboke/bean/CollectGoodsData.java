/*
 * Read-only envelope whose body has only the goods list and no page field, unlike
 * CollectCouponData.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of user/collect/goods/list.do.
 */
public class CollectGoodsData {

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
         * list stays null if nothing sets it, so check it before iterating.
         */
        private List<MallGoodsBean> list;

        public List<MallGoodsBean> getList() {
            return list;
        }
    }
}
