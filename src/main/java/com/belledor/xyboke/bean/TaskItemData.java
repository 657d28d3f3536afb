/*
 * Reply whose body is a single Order, or null when the reply leaves it out.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/task/taskItem: one task.
 */
public class TaskItemData {

    private int returncode;
    private String message;
    private Order body;

    public int getReturncode() {
        return returncode;
    }

    public Order getBody() {
        return body;
    }
}
