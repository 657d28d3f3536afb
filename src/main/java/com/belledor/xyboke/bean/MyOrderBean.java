/*
 * Holds the list of MyOrderTask entries that MyOrderData exposes as its body.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyOrderBean {
    public List<MyOrderTask> list;

    public List<MyOrderTask> getList() {
        return list;
    }

    public void setList(List<MyOrderTask> list) {
        this.list = list;
    }
}
