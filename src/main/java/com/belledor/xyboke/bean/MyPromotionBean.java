/*
 * Carries a list of MyPromotionTask entries with an int ident, and is what MyPromotionData holds
 * as body. ident reads 0 until set.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MyPromotionBean {
    public int ident;
    public List<MyPromotionTask> list;

    public int getIdent() {
        return ident;
    }

    public List<MyPromotionTask> getList() {
        return list;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public void setList(List<MyPromotionTask> list) {
        this.list = list;
    }
}
