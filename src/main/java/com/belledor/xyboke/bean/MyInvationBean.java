/*
 * Holds one entry of the list carried by MyInvationData.body. It has uid, nick and icon strings,
 * int counters and a long regtime, each reachable through its public field or its getter and
 * setter pair.
 */
package com.belledor.xyboke.bean;

public class MyInvationBean {
    public String icon;
    /**
     * issueTask, level, money and receiveTask are primitive ints that default to 0 when not set.
     * Setters accept negative values unchanged.
     */
    public int issueTask;
    public int level;
    public int money;
    public String nick;
    public int receiveTask;
    /**
     * Stored as a long, so values beyond the int range fit, and it reads 0 until set.
     */
    public long regtime;
    public String uid;

    public String getIcon() {
        return icon;
    }

    public int getIssueTask() {
        return issueTask;
    }

    public int getLevel() {
        return level;
    }

    public int getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public int getReceiveTask() {
        return receiveTask;
    }

    public long getRegtime() {
        return regtime;
    }

    public String getUid() {
        return uid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIssueTask(int issueTask) {
        this.issueTask = issueTask;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setReceiveTask(int receiveTask) {
        this.receiveTask = receiveTask;
    }

    public void setRegtime(long regtime) {
        this.regtime = regtime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
