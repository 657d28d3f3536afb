/*
 * Read-only region record, one per level.
 */
package com.belledor.xyboke.bean;

/**
 * One province, city or district of region/list.do. id is the parent id for the next level; code is
 * the region code.
 */
public class RegionBean {

    private String id;
    /**
     * Both id and code are Strings, so compare them with equals.
     */
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
