/*
 * Holds one department entry: the did and sid ids, a dname label, and an isSelect flag that starts
 * false and is changed through setSelect.
 */
package com.belledor.xyboke.bean;

public class DepartmentBean {
    public int did;
    public String dname;
    public boolean isSelect;
    public int sid;
    
    public int getDid() {
        return did;
    }
    
    public String getDname() {
        return dname;
    }
    
    public int getSid() {
        return sid;
    }
    
    public boolean isSelect() {
        return isSelect;
    }
    
    public void setDid(int did) {
        this.did = did;
    }
    
    public void setDname(String dname) {
        this.dname = dname;
    }
    
    /**
     * The setter is named setSelect, not setIsSelect, so the accessor pair is
     * isSelect()/setSelect(boolean).
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
    
    public void setSid(int sid) {
        this.sid = sid;
    }
}
