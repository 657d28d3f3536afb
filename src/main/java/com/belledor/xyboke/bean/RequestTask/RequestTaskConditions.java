/*
 * Describes one entry of RequestTaskList.conditions through three String and seven Integer fields,
 * all public and null until assigned. The accessors only read or write those fields with no
 * checks, so any mix of set and unset values can be held. Code that builds these entries decides
 * which fields matter.
 */
package com.belledor.xyboke.bean.RequestTask;

import java.io.Serializable;

public class RequestTaskConditions implements Serializable{

    public String clas;
    public String mid;
    public String mtype;
    /**
     * Boxed Integer fields such as this one may be null; assigning a getter result to an int
     * unboxes it and throws NullPointerException when the field was never set.
     */
    public Integer cid;
    public Integer grade;
    public Integer pid;
    public Integer sid;
    public Integer stype;
    public Integer gtype;
    public Integer mstype;

    public Integer getCid() {
        return cid;
    }

    public String getClas() {
        return clas;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getGtype() {
        return gtype;
    }

    public String getMid() {
        return mid;
    }

    public Integer getMstype() {
        return mstype;
    }

    public String getMtype() {
        return mtype;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getSid() {
        return sid;
    }

    public Integer getStype() {
        return stype;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setClas(String clas) {
        this.clas = clas;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setGtype(Integer gtype) {
        this.gtype = gtype;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMstype(Integer mstype) {
        this.mstype = mstype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setStype(Integer stype) {
        this.stype = stype;
    }
}
