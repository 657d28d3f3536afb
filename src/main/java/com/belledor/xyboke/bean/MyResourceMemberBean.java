/*
 * Holds one member entry of a MyResourceMemberObject list: name, nick, mobile, icon and uid
 * strings, int counters and money values, a long regtime, and an isSelect flag. All of these sit
 * behind public fields and plain accessors.
 */
package com.belledor.xyboke.bean;

public class MyResourceMemberBean {
    public String icon;
    /**
     * issueTask and issueTaskCost are independent ints. Nothing here derives one from the other,
     * so each must be set on its own.
     */
    public int issueTask;
    public int issueTaskCost;
    public int level;
    public String mobile;
    public int money;
    public String name;
    public String nick;
    public int receiveTask;
    /**
     * Held as a long, so it reads 0 until set.
     */
    public long regtime;
    public String uid;

    /**
     * isSelect starts false on every new instance. Its accessors isSelect() and setSelect follow
     * JavaBeans naming for a property named select, so tools that map by accessor and tools that
     * map by field name see different names.
     */
    public boolean isSelect;

    public String getIcon() {
        return icon;
    }

    public int getIssueTask() {
        return issueTask;
    }

    public int getIssueTaskCost() {
        return issueTaskCost;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIssueTask(int issueTask) {
        this.issueTask = issueTask;
    }

    public void setIssueTaskCost(int issueTaskCost) {
        this.issueTaskCost = issueTaskCost;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
