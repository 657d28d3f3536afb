/*
 * Maps a bind reply whose body is a plain int, which stays 0 until a value is assigned.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/highBind: body is the result code of the bind.
 */
public class HighBindData {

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
