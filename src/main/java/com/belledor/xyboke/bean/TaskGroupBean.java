/*
 * Read-only group record from the search reply plus one local flag, isSelect, which only setSelect
 * changes; every other field has just a getter.
 */
package com.belledor.xyboke.bean;

/**
 * One group found by boke/task/taskGroupList. type 1 WeChat, 2 WeChat group, 3 QQ zone, 4 QQ group,
 * 5 Weibo; index is the group id; pid the province id (may be null).
 */
public class TaskGroupBean {

    private int index;
    private int type;
    private String groupName;
    private String icon;
    private String tradeName;
    private String ext;
    private int memberNum;
    private int readCount;
    private int readTotal;
    /**
     * Boxed, so a missing province stays null; unboxing it into an int throws
     * NullPointerException, so check it before use.
     */
    private Integer pid;
    /**
     * Holds local selection state rather than data from the reply; it starts false.
     */
    private boolean isSelect;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return icon;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getExt() {
        return ext;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public Integer getPid() {
        return pid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
