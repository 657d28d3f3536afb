/*
 * Holds one record with icon, nick and uid strings, int identity and role values, and a nested
 * MyResourcePrice. MyResourceData carries it as body.
 */
package com.belledor.xyboke.bean;

public class MyResourceBean {
    public String icon;
    public int identity;
    public String nick;
    /**
     * res stays null until set, so reading its counts through getRes() needs a null check first.
     */
    public MyResourcePrice res;
    public int role;
    public String uid;

    public String getIcon() {
        return icon;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNick() {
        return nick;
    }

    public MyResourcePrice getRes() {
        return res;
    }

    public int getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRes(MyResourcePrice res) {
        this.res = res;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
