/*
 * Read-only per-channel summary: type names the channel, count its groups and member its members,
 * each 0 when the reply leaves it out.
 */
package com.belledor.xyboke.bean;

/**
 * Per-channel totals of a group search: group count and members.
 */
public class TaskTotalBean {

    private int type;
    private int count;
    private int member;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getMember() {
        return member;
    }
}
