/*
 * Read-only group entry whose type codes 2 and 4 match those of TaskGroupBean; the int fields read
 * 0 when the reply leaves them out.
 */
package com.belledor.xyboke.bean;

/**
 * One group the user can share a task to. type 2 is a WeChat group, 4 a QQ group; index is the
 * group id.
 */
public class ShareCrowdBean {

    private int index;
    private int type;
    private String groupName;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getGroupName() {
        return groupName;
    }
}
