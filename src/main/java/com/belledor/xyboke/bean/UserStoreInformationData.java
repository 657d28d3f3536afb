/*
 * Wraps the own-store reply: a return code and a MallStoreBean body. The message field has no
 * getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of store/info/mine.do: the user's own store.
 */
public class UserStoreInformationData {

    private int returncode;
    private String message;
    private MallStoreBean body;

    public int getReturncode() {
        return returncode;
    }

    public MallStoreBean getBody() {
        return body;
    }
}
