/*
 * Maps a paged article reply: a return code and message wrap a body that holds the article list
 * and two flags marking the first and last page.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of cxo/v1/index and cxo/v1/user/index: a page of articles.
 */
public class CommunityListBean {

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
     * Page of articles.
     */
    public static class BodyBean {

        private List<ArticleListBean> list;
        /**
         * Both flags are taken from the reply as sent; nothing here works them out from the size
         * of the list.
         */
        private boolean isFirstPage;
        private boolean isLastPage;

        public List<ArticleListBean> getList() {
            return list;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }
    }
}
