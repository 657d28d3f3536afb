/*
 * Carries a list of MyResourceMemberBean entries between two int fields, first and second. These
 * are stored apart from the list and read 0 until set, and setList keeps the caller's list
 * reference.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyResourceMemberObject {
    public int first;
    public List<MyResourceMemberBean> list;
    public int second;

    public int getFirst() {
        return first;
    }

    public List<MyResourceMemberBean> getList() {
        return list;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setList(List<MyResourceMemberBean> list) {
        this.list = list;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
