/*
 * Wraps the class reply: a status code and the class body.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/myClas.
 */
public class MyGradeClassData {

    private int returncode;
    /**
     * Has no getter, so the message text never reaches callers.
     */
    private String message;
    private MyGradeClassBean body;

    public int getReturncode() {
        return returncode;
    }

    public MyGradeClassBean getBody() {
        return body;
    }
}
