/*
 * Envelope with an int body. If the reply omits it, the field keeps the Java default 0, which
 * cannot be told apart from a real index 0.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/groupBind: body is the index of the bound resource.
 */
public class BindResourceMediaData {

    private int returncode;
    private String message;
    private int body;

    public int getReturncode() {
        return returncode;
    }

    public int getBody() {
        return body;
    }
}
