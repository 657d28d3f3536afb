/*
 * Carries one member record as a mutable holder. Every field is public and also has a plain getter
 * and setter, so callers may read or write either way and both reach the same state. No setter
 * checks its input, so null strings and any int or long value are stored as given.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding, removing or retyping a field makes instances serialized earlier fail to deserialize.
 */
public class MyGradeClassMember implements Serializable {
    public String clasname;
    public String dname;
    public String icon;
    public String mobile;
    public String name;
    public long reqtime;
    public int role;
    public String schoolname;
    public int status;
    public String uid;

    public String getClasname() {
        return clasname;
    }

    public String getDname() {
        return dname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getReqtime() {
        return reqtime;
    }

    public int getRole() {
        return role;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setClasname(String clasname) {
        this.clasname = clasname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReqtime(long reqtime) {
        this.reqtime = reqtime;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
