/*
 * Wraps the region reply: a status code and a body holding one level of regions.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of region/list.do.
 */
public class RegionData {

    private int returncode;
    /**
     * Has no getter, so only returncode and body reach callers.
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
     * The regions.
     */
    public static class BodyBean {

        /**
         * Null until the reply fills it; check it before binding a picker.
         */
        private List<RegionBean> list;

        public List<RegionBean> getList() {
            return list;
        }
    }
}
