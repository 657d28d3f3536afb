/*
 * Write-only request body for an invoice application: an empty instance from the no-argument
 * constructor is filled through setters, and with no getters the values leave the object only
 * through reflection, for example a serializer reading the private fields by name.
 */
package com.belledor.xyboke.bean;

/**
 * Request payload of boke/pay/applyInvoice. money is in hundredths of a yuan, type is the invoice
 * type code.
 */
public class ApplyInvoiceBean {

    private int type;
    private String title;
    private String taxid;
    private String addr;
    private String bank;
    private String contact;
    private String mobile;
    /**
     * Example: an invoice for 12.50 yuan is sent as 1250. Any field never set keeps 0 or null.
     */
    private int money;

    public ApplyInvoiceBean() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaxid(String taxid) {
        this.taxid = taxid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
