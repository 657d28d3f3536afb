/*
 * One sort key for a list request. The field can only be written, the order can also be read back,
 * and both stay null until set.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * One sort key of a mall list request: field (order, sale, price) and order (asc or desc).
 */
public class SortBean {

    private String field;
    private String order;

    public SortBean() {
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
