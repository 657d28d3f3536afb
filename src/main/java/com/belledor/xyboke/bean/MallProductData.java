/*
 * Maps a goods-list reply: the code says whether the call worked, and the body holds one page of
 * MallGoodsBean entries with its paging record. There is no message getter here.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of goods/list.do and the seckill goods list.
 */
public class MallProductData {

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
