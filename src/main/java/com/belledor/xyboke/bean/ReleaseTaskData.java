/*
 * Same read-only shape as the other replies: a returncode plus a body string, here the id of the
 * task just created.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/task/newTask: body is the new task id.
 */
public class ReleaseTaskData {

    private int returncode;
    private String message;
    private String body;

    public int getReturncode() {
        return returncode;
    }

    public String getBody() {
        return body;
    }
}
