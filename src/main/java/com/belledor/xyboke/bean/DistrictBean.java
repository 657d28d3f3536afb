/*
 * Represents one district with its own did plus the parent cid and pid, and gives its dname to the
 * pickerview library as display text through IPickerViewData.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

import com.bigkoo.pickerview.model.IPickerViewData;

public class DistrictBean implements IPickerViewData, Serializable {
    public int cid;//市id
    public int did;//区县id
    public String dname;
    public int pid;//省id
    /**
     * isSelect starts false and, as a non-transient field, is serialized along with the ids.
     */
    public boolean isSelect;

    public int getCid() {
        return cid;
    }

    public int getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }

    @Override
    public String getPickerViewText() {
        return dname;
    }

    public int getPid() {
        return pid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
