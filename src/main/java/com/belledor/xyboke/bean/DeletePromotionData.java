/*
 * Exposes only the return code of a promotion-delete reply; its Object body has no getter.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/task/delTask.
 */
public class DeletePromotionData {

    private int returncode;
    private String message;
    private Object body;

    public int getReturncode() {
        return returncode;
    }
}
