/*
 * Holds six values for one class entry as public fields with matching accessors, and its setters
 * store values without checks.
 */
package com.belledor.xyboke.bean;

public class MyGradeClass_ClassBean {
    /**
     * Every numeric field is a primitive int, so a field that was never set reports 0 rather than
     * null. A caller cannot tell an unset value from a real zero.
     */
    public int clasid;
    public String clasname;
    public int depart;
    public int fee;
    public int grade;
    public int sid;
    public int getClasid() {
        return clasid;
    }

    public String getClasname() {
        return clasname;
    }

    public int getDepart() {
        return depart;
    }

    public int getFee() {
        return fee;
    }

    public int getGrade() {
        return grade;
    }

    public int getSid() {
        return sid;
    }

    public void setClasid(int clasid) {
        this.clasid = clasid;
    }

    public void setClasname(String clasname) {
        this.clasname = clasname;
    }

    public void setDepart(int depart) {
        this.depart = depart;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
