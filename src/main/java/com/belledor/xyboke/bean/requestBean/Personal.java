/*
 * Extends PersonalChild with six more fields: names for the school, class and department, an int
 * status, an ApplyRoleBean and a list of Integers in promote. It inherits every PersonalChild
 * field and Serializable, so one object carries both sets of values.
 */
package com.belledor.xyboke.bean.requestBean;

import com.belledor.xyboke.bean.ApplyRoleBean;

import java.util.List;

public class Personal extends PersonalChild{

    public String schoolname;
    /**
     * Unlike the inherited numeric fields this is a primitive int, so an unset status reads as 0
     * rather than null.
     */
    public int status;
    public String clasname;
    public ApplyRoleBean apply;

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String dname;
    public List<Integer> promote;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClasname() {
        return clasname;
    }

    public void setClasname(String clasname) {
        this.clasname = clasname;
    }

    public ApplyRoleBean getApply() {
        return apply;
    }

    public void setApply(ApplyRoleBean apply) {
        this.apply = apply;
    }

    public List<Integer> getPromote() {
        return promote;
    }

    public void setPromote(List<Integer> promote) {
        this.promote = promote;
    }
}
