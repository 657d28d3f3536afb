/*
 * Reply whose body is a single MallStoreBean rather than a list, with message available alongside
 * returncode.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/info/detail.do: one store.
 */
public class StoreDetailData {

    private int returncode;
    private String message;
    private MallStoreBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public MallStoreBean getBody() {
        return body;
    }
}
