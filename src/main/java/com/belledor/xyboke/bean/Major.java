/*
 * Supplies one major as a picker entry. The wheel labels it with mname, while mid and mtype
 * identify it; all three have setters, so a list can also be built by hand.
 */
package com.belledor.xyboke.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One major of the school picker. mid and mtype are code strings.
 */
public class Major implements IPickerViewData {

    private String mid;
    private String mname;
    private String mtype;

    public Major() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    @Override
    public String getPickerViewText() {
        return mname;
    }
}
