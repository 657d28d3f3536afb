/*
 * All three fields are read-only. canApply is an int rather than a boolean, and sum is an int, so
 * it cannot hold a fraction.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Body of boke/pay/invoiceList: the invoiceable sum, whether a new application is allowed (canApply
 * 1) and the history.
 */
public class InvoiceBean {

    private int sum;
    private int canApply;
    private List<InvoiceHistoryBean> list;

    public int getSum() {
        return sum;
    }

    public int getCanApply() {
        return canApply;
    }

    public List<InvoiceHistoryBean> getList() {
        return list;
    }
}
