/*
 * Reply wrapping a body whose list holds CategoryBean entries; body or list may be null when the
 * reply leaves them out.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of subcategory/list.do: the store categories.
 */
public class StoreCategoryData {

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
     * The categories.
     */
    public static class BodyBean {

        private List<CategoryBean> list;

        public List<CategoryBean> getList() {
            return list;
        }
    }
}
