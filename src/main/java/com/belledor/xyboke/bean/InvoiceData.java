/*
 * Wraps an invoice reply: the return code says whether the call worked, and the body is a single
 * InvoiceBean.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/pay/invoiceList.
 */
public class InvoiceData {

    private int returncode;
    private String message;
    private InvoiceBean body;

    public int getReturncode() {
        return returncode;
    }

    public InvoiceBean getBody() {
        return body;
    }
}
