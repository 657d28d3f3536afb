/*
 * Pairs one int pid with a list of Integers in clist; the class is Serializable, so serializing it
 * also needs the list object set in clist to be serializable.
 */
package com.belledor.xyboke.bean.requestBean;

import java.io.Serializable;
import java.util.List;

public class ArealistBean implements Serializable{
    /**
     * clist : [650604,650606]
     * pid : 650600
     */

    public int pid;
    public List<Integer> clist;

    public List<Integer> getClist() {
        return clist;
    }

    public int getPid() {
        return pid;
    }

    public void setClist(List<Integer> clist) {
        this.clist = clist;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
