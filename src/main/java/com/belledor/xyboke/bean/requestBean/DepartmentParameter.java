/*
 * Holds a department's did, dname and sid as public fields; did and sid are boxed Integers while
 * their accessors take and return int.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class DepartmentParameter {
    /**
     * did : 0
     * dname : 未分配
     * sid : 1
     */

    public Integer did;
    public String dname;
    public Integer sid;

    /**
     * Unboxes did, so calling it while did is still null throws NullPointerException.
     */
    public int getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }

    public int getSid() {
        return sid;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
