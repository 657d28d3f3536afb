/*
 * Supplies one major type as a picker entry labelled with mtname, holding the Major entries that
 * belong under it. stype is an int beside the string ids.
 */
package com.belledor.xyboke.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One major type of the school picker with its majors.
 */
public class MajorTypeBean implements IPickerViewData {

    private String mtid;
    private String mtname;
    private int stype;
    /**
     * Null until set or parsed. setMajor stores the caller's list itself, not a copy, so later
     * changes to that list show up here.
     */
    private List<Major> major;

    public MajorTypeBean() {
    }

    public String getMtid() {
        return mtid;
    }

    public void setMtid(String mtid) {
        this.mtid = mtid;
    }

    public String getMtname() {
        return mtname;
    }

    public void setMtname(String mtname) {
        this.mtname = mtname;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public List<Major> getMajor() {
        return major;
    }

    public void setMajor(List<Major> major) {
        this.major = major;
    }

    @Override
    public String getPickerViewText() {
        return mtname;
    }
}
