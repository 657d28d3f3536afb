/*
 * Holds a person's profile values as public fields with plain getters and setters and is
 * Serializable, serving as the base type that Personal extends. Ten fields are boxed Integers, six
 * are Strings and one is a list, so every field reads as null until set and each accessor keeps
 * the field's own type. Nothing checks or links the values, so a caller must fill each field the
 * request needs.
 */
package com.belledor.xyboke.bean.requestBean;

import com.belledor.xyboke.bean.ResourceInformationBean;

import java.io.Serializable;
import java.util.List;

public class PersonalChild implements Serializable{
    /**
     * cid and did are boxed Integers; a caller unboxing them to int must check for null first, or
     * a NullPointerException follows.
     */
    public Integer cid;
    public Integer clas;
    public Integer did;
    public String duty;
    public Integer grade;
    public String idnum;
    public String major;
    public String majortype;
    public String name;
    public Integer pid;
    public Integer respep;
    public Integer role;
    public Integer school;
    public Integer schooltype;
    /**
     * uid is a String here, unlike the Integer ids around it.
     */
    public String uid;
    public Integer year;
    /**
     * Stores the list reference as given, so setResInfo and getResInfo share one list with the
     * caller; serializing this object also needs that list and its ResourceInformationBean items
     * to be serializable.
     */
    public List<ResourceInformationBean> resInfo;

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getClas() {
        return clas;
    }

    public void setClas(Integer clas) {
        this.clas = clas;
    }

    public Integer getDid() {
        return did;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajortype() {
        return majortype;
    }

    public void setMajortype(String majortype) {
        this.majortype = majortype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getRespep() {
        return respep;
    }

    public void setRespep(Integer respep) {
        this.respep = respep;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getSchool() {
        return school;
    }

    public void setSchool(Integer school) {
        this.school = school;
    }

    public Integer getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(Integer schooltype) {
        this.schooltype = schooltype;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public List<ResourceInformationBean> getResInfo() {
        return resInfo;
    }

    public void setResInfo(List<ResourceInformationBean> resInfo) {
        this.resInfo = resInfo;
    }
}
