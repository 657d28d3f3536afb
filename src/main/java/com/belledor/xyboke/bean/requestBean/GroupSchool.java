/*
 * Holds eight values as public Serializable fields with plain getters and setters: two strings and
 * six boxed Integers. Because the fields are boxed and every accessor keeps the boxed type, an
 * unset field reads as null instead of 0. Nothing ties the fields together or checks them, so
 * callers fill whichever ones the request needs.
 */
package com.belledor.xyboke.bean.requestBean;

import java.io.Serializable;

/**
 * 实体类，用于请求体
 */
public class GroupSchool implements Serializable {
    /**
     * year : 2000
     * mtype : mp-weixin
     * mstype : 20
     * sid : 3
     * stype : 20
     * grade : 3
     * gindex : 3
     */

    public Integer year;
    /**
     * The only field with no sample in the doc comment above; like the others it starts as null.
     */
    public String mid;
    public String mtype;
    public Integer mstype;
    public Integer sid;
    public Integer stype;
    public Integer grade;
    public Integer gindex;

    public Integer getGindex() {
        return gindex;
    }

    public Integer getGrade() {
        return grade;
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

    public Integer getSid() {
        return sid;
    }

    public Integer getStype() {
        return stype;
    }

    public Integer getYear() {
        return year;
    }

    public void setGindex(Integer gindex) {
        this.gindex = gindex;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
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

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setStype(Integer stype) {
        this.stype = stype;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
