/*
 * Pairs a list of MyResourceMediaBean entries with an int size. size is stored separately, so it
 * need not equal list.size().
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyResourceMediaObject {
    public List<MyResourceMediaBean> list;
    public int size;

    public List<MyResourceMediaBean> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public void setList(List<MyResourceMediaBean> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
