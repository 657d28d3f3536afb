/*
 * Groups four int fields with two lists for one request: arealist carries ArealistBean entries,
 * each pairing a pid with its own clist, and plist is a bare list of Integers. The accessors store
 * and return the list references as given, so changing a returned list changes this object's
 * contents.
 */
package com.belledor.xyboke.bean.requestBean;

import java.util.List;

public class AreaListRequest {
    /**
     * arealist : [{"clist":[650604,650606],"pid":650600},{"clist":[],"pid":610000},{"clist":[],"pid":410000},{"clist":[],"pid":130000},{"clist":[],"pid":120000},{"clist":[],"pid":110000},{"clist":[],"pid":440000},{"clist":[],"pid":450000},{"clist":[],"pid":330000},{"clist":[],"pid":640000}]
     * groupType : 0
     * limit : 0
     * plist : []
     * start : 0
     * stype : 0
     */

    public int groupType;
    /**
     * The int fields default to 0 when never set, matching the zeros in the sample above.
     */
    public int limit;
    public int start;
    public int stype;
    public List<ArealistBean> arealist;
    public List<Integer> plist;

    public List<ArealistBean> getArealist() {
        return arealist;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getLimit() {
        return limit;
    }

    public List<Integer> getPlist() {
        return plist;
    }

    public int getStart() {
        return start;
    }

    public int getStype() {
        return stype;
    }

    public void setArealist(List<ArealistBean> arealist) {
        this.arealist = arealist;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPlist(List<Integer> plist) {
        this.plist = plist;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

}
