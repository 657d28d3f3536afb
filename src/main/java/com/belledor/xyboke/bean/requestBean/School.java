/*
 * Holds one school's values as public fields with plain getters and setters: the strings ab and
 * sname and six boxed Integers. Every accessor keeps the boxed type, so any field left unset reads
 * as null, and nothing checks or links the values.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class School {
    /**
     * ab : A
     * cid : 4
     * did : 25853
     * pid : 35
     * sid : 5168
     * sname : 安徽粮食工程职业学院
     * status : 0
     * stype : 31
     */

    public String ab;
    public Integer cid;
    public Integer did;
    public Integer pid;
    public Integer sid;
    public String sname;
    /**
     * status and stype are boxed like the ids, so a caller comparing them as int must handle null
     * first; unboxing null throws NullPointerException.
     */
    public Integer status;
    public Integer stype;

    public String getAb() {
        return ab;
    }

    public Integer getCid() {
        return cid;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStype() {
        return stype;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStype(Integer stype) {
        this.stype = stype;
    }
}
