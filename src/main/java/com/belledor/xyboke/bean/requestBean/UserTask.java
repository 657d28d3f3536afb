/*
 * Holds one task entry as public fields with plain getters and setters: three boxed Integers and
 * three strings. Because the numeric fields are boxed, an unset group, status or utid reads as
 * null, and a negative status, such as the -1 in the sample above, is stored unchanged.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class UserTask {


    /**
     * group : 0
     * shot :
     * status : -1
     * task : 完善个人信息
     * tid : jjnVn9XmRwmugvrCh0n5UCp2gzDUZHah
     * utid : 0
     */

    public Integer group;
    /**
     * shot may hold an empty string, as in the sample, which differs from null.
     */
    public String shot;
    public Integer status;
    public String task;
    public String tid;
    public Integer utid;

    public Integer getGroup() {
        return group;
    }

    public String getShot() {
        return shot;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTask() {
        return task;
    }

    public String getTid() {
        return tid;
    }

    public Integer getUtid() {
        return utid;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUtid(Integer utid) {
        this.utid = utid;
    }
}
