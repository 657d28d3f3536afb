/*
 * Reply whose body is the list of ShareCrowdBean groups itself, with no paging wrapper in between.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/task/taskGroup: the user's groups for a task.
 */
public class ShareCrowdData {

    private int returncode;
    private String message;
    private List<ShareCrowdBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<ShareCrowdBean> getBody() {
        return body;
    }
}
