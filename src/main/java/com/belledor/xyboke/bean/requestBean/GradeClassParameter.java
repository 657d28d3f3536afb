/*
 * Holds five values as public fields with plain getters and setters, and is Serializable. Four
 * fields are boxed Integers and every accessor keeps that type, so null passes through unchanged
 * and an unset field reads as null rather than 0.
 */
package com.belledor.xyboke.bean.requestBean;

import java.io.Serializable;

/**
 * 实体类，用于请求体
 */
public class GradeClassParameter implements Serializable {
    /**
     * clasid : 1001
     * clasname : 1001
     * depart : 0
     * grade : 17
     * sid : 1
     */

    public Integer clasid;
    public String clasname;
    public Integer depart;
    public Integer grade;
    public Integer sid;

    public Integer getClasid() {
        return clasid;
    }

    public String getClasname() {
        return clasname;
    }

    public Integer getDepart() {
        return depart;
    }

    public Integer getGrade() {
        return grade;
    }

    public Integer getSid() {
        return sid;
    }

    public void setClasid(Integer clasid) {
        this.clasid = clasid;
    }

    public void setClasname(String clasname) {
        this.clasname = clasname;
    }

    public void setDepart(Integer depart) {
        this.depart = depart;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }
}
