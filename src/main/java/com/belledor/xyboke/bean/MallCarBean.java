/*
 * Groups cart lines by store: one store record plus the product lines bought from it, both
 * read-only here.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * One store group of the shopping cart: the store and its product lines.
 */
public class MallCarBean {

    private MallStoreBean store;
    private List<CarProductBean> products;

    public MallStoreBean getStore() {
        return store;
    }

    public List<CarProductBean> getProducts() {
        return products;
    }
}
