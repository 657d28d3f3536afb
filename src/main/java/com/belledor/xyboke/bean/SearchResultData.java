/*
 * Goods search page: the body pairs the page's MallGoodsBean list with a PageBean that describes
 * the paging, so one reply gives both the results and the paging record.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of goods/search.do: a page of goods.
 */
public class SearchResultData {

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
     * Page of goods with its paging record.
     */
    public static class BodyBean {

        private List<MallGoodsBean> list;
        private PageBean page;

        public List<MallGoodsBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }
    }
}
