/*
 * Read-only envelope for a page of drafts: returncode and message report the outcome, and body
 * wraps the drafts as ArticleListBean items plus the isLastPage flag.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of cxo/v1/draft: a page of drafts.
 */
public class ArticleDraftData {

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
     * Page of drafts; isLastPage ends loading more.
     */
    public static class BodyBean {

        private List<ArticleListBean> list;
        private boolean isLastPage;

        public List<ArticleListBean> getList() {
            return list;
        }

        /**
         * A false value, which is also the Java default when nothing sets the field, means another
         * page may still be requested.
         */
        public boolean isLastPage() {
            return isLastPage;
        }
    }
}
