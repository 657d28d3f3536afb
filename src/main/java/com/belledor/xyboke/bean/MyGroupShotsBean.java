/*
 * Pairs a boxed Integer group with a shot string. group stays null until set, and unboxing it to
 * int before then throws NullPointerException.
 */
package com.belledor.xyboke.bean;

public class MyGroupShotsBean {
    public Integer group;
    public String shot;

    public Integer getGroup() {
        return group;
    }

    public String getShot() {
        return shot;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }
}
