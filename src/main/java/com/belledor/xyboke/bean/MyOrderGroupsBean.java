/*
 * Describes one group inside the groups list of a MyOrderTask, with int counters, name and shot
 * strings, and an isDefault flag. It is Serializable, so a task holding these groups can be
 * serialized as a whole.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

public class MyOrderGroupsBean implements Serializable {
    public int count;
    public int fee;
    public String gname;
    public int group;
    public int money;
    public String shot;
    public int status;
    /**
     * The accessors isDefault() and setDefault follow JavaBeans naming for a property called
     * default, not isDefault. Tools that map by accessor and tools that map by field name
     * therefore see different names for this flag.
     */
    public boolean isDefault;

    public int getCount() {
        return count;
    }

    public int getFee() {
        return fee;
    }

    public String getGname() {
        return gname;
    }

    public int getGroup() {
        return group;
    }

    public int getMoney() {
        return money;
    }

    public String getShot() {
        return shot;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
