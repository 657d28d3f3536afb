/*
 * Read-only holder of one past search keyword.
 */
package com.belledor.xyboke.bean;

/**
 * One search-history entry.
 */
public class RecordBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
