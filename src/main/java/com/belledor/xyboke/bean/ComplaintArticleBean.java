/*
 * Exposes only the return code of a complaint reply; the Object body has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of interaction/v1/complaint.
 */
public class ComplaintArticleBean {

    private int returncode;
    private String message;
    private Object body;

    public int getReturncode() {
        return returncode;
    }
}
