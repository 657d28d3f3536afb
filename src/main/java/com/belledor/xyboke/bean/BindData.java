/*
 * Callers can test only returncode and message; the Object-typed body has no accessor.
 */
package com.belledor.xyboke.bean;

/**
 * Generic reply whose body is not read.
 */
public class BindData {

    private int returncode;
    private String message;
    private Object body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }
}
