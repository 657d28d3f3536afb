/*
 * Holds an int no and the strings aliname and aliaccount behind public fields and plain accessors;
 * unlike the request beans it does not implement Serializable.
 */
package com.belledor.xyboke.bean.RequestTask;

public class AliAccountBean {

    public int no;

    public String aliname;

    public String aliaccount;

    public String getAliaccount() {
        return aliaccount;
    }

    public String getAliname() {
        return aliname;
    }

    public int getNo() {
        return no;
    }

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public void setAliname(String aliname) {
        this.aliname = aliname;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
