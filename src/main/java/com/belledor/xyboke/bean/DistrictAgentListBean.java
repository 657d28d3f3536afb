/*
 * Holds one per-area row: three region ids, counts of schools, tasks and downline agents, and an
 * accumulated money total.
 */
package com.belledor.xyboke.bean;

public class DistrictAgentListBean {
    /**
     * The region ids are boxed Integer while the counts are primitive int; an id can be null, and
     * unboxing getCid() into an int then throws NullPointerException, whereas an unset count
     * simply reads 0.
     */
    public Integer cid;//市id
    public Integer did;//区（县）id
    public int doTaskNum;//需执行任务数
    /**
     * money is an int here, unlike the Long money fields in DistrictSchoolBean, so mixing the two
     * needs a widening step.
     */
    public int money;//累计佣金
    public Integer pid;//省id
    public int schoolNum;//学校数
    public int sendTaskNum;//需派任务数
    public int userselfNum;//下线代理数

    public Integer getCid() {
        return cid;
    }

    public Integer getDid() {
        return did;
    }

    public int getDoTaskNum() {
        return doTaskNum;
    }

    public int getMoney() {
        return money;
    }

    public Integer getPid() {
        return pid;
    }

    public int getSchoolNum() {
        return schoolNum;
    }

    public int getSendTaskNum() {
        return sendTaskNum;
    }

    public int getUserselfNum() {
        return userselfNum;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setDoTaskNum(int doTaskNum) {
        this.doTaskNum = doTaskNum;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setSchoolNum(int schoolNum) {
        this.schoolNum = schoolNum;
    }

    public void setSendTaskNum(int sendTaskNum) {
        this.sendTaskNum = sendTaskNum;
    }

    public void setUserselfNum(int userselfNum) {
        this.userselfNum = userselfNum;
    }
}
