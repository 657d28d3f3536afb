/*
 * Reply wrapper whose body is a TaskScheduleBean; body itself is null when the reply leaves it
 * out.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/task/findTaskSchedule.
 */
public class TaskScheduleData {

    private int returncode;
    private String message;
    private TaskScheduleBean body;

    public int getReturncode() {
        return returncode;
    }

    public TaskScheduleBean getBody() {
        return body;
    }
}
