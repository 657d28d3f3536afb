/*
 * Mutable row with a no-argument constructor and a getter and setter for each field. It declares
 * no serialVersionUID, so Java derives one from the class's shape, and changing the fields changes
 * that id.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * One school row of the release-task confirmation list: sid, the school name and the number of
 * people (amount). Serializable because the list travels in an Intent extra.
 */
public class AffirmReleaseItemBean implements Serializable {

    private int sid;
    private String schoolName;
    /**
     * Plain int set by the caller; nothing here checks its range.
     */
    private int amount;

    public AffirmReleaseItemBean() {
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
