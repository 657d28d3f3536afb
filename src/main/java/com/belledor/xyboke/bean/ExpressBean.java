/*
 * Holds the shipping details shown for an order. Only the name can change after parsing, through
 * setName; code and number stay as received.
 */
package com.belledor.xyboke.bean;

/**
 * Express (shipping) information of an order: company code and name plus the waybill number.
 */
public class ExpressBean {

    private String code;
    private String name;
    private String number;

    public ExpressBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }
}
