/*
 * Reply envelope where only the body is exposed. returncode and message have no getters, so
 * callers cannot check the code through this class.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of adsense/get.do.
 */
public class AdData {

    private int returncode;
    private String message;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of results: the list plus the paging record.
     */
    public static class BodyBean {

        private List<ADBean> list;

        public List<ADBean> getList() {
            return list;
        }
    }
}
