/*
 * Holds two strings and one int as public fields, each readable and writable directly or through a
 * getter and setter that does no checks, so an unset no reads as 0.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class AliAccountRequestBean {
    /**
     * no : 1
     */

    public String aliaccount;
    public String aliname;
    public int no;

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
