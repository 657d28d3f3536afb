/*
 * Read-only envelope: callers test returncode and message, then take body, which reuses
 * ArticleListBean so that a detail, a list row and a draft share one model.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of cxo/v1/index/info and cxo/v1/draft/info: one article.
 */
public class ArticleDetailBean {

    private int returncode;
    private String message;
    private ArticleListBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public ArticleListBean getBody() {
        return body;
    }
}
