/*
 * Single-field item shared by the hot-keyword and recommended-keyword replies.
 */
package com.belledor.xyboke.bean;

/**
 * One hot or recommended search keyword.
 */
public class SearchHotBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
